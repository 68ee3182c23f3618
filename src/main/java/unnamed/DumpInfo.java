/*
 * A plain holder of one dumped request's four values, with no checks in its setters. Until a
 * setter runs, the three objects are null and encrypt is false.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A dumped request read back by FileUtils2.parseDumpInfo: its url, body, dump file and encrypt flag.
 */
public class DumpInfo {
    private String url;
    private JSONObject body;
    private String dumpFile;
    /**
     * This stays false unless setEncrypt(true) is called.
     */
    private boolean encrypt;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public JSONObject getBody() {
        return body;
    }

    public void setBody(JSONObject body) {
        this.body = body;
    }

    public String getDumpFile() {
        return dumpFile;
    }

    public void setDumpFile(String dumpFile) {
        this.dumpFile = dumpFile;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }
}
