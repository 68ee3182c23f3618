/*
 * Turns a byte array into a string using an algorithm named by the caller.
 */
package unnamed;

public interface ByteConverter {
    String convert(String algorithm, byte[] data);
}
