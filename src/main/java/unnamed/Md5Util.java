/*
 * Produces MD5 digests of strings, either as full lowercase hex or as a 16-character slice taken
 * from the middle.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String md5Middle16(String code){
        String result=md5Hex(code);
        if (result!=null){
            // Takes characters 8 to 23 of the 32-character hex string, which are its middle 16. A
            // null result passes through unchanged.
            result= result.substring(8,8+16);
        }
        return result;
    }
    public static String md5Hex(String code){
        String result=null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform's default charset. A null code throws
            // NullPointerException.
            byte[] enbyte = md5.digest(code.getBytes());
            StringBuffer stringBuffer = new StringBuffer();
            for (byte b : enbyte) {
                int i = b & 0xff;
                // Each byte becomes exactly two digits: byte 0x0a masks to 10, gets a leading "0"
                // and appends "a", giving "0a".
                if (i < 0x10) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(Integer.toHexString(i));
            }
            result = stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

}
