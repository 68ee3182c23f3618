// Stands in for the embedded SDK's config store that SdkManager initialises: it holds nothing.
package unnamed;

public class ConfigStore {

    private static final ConfigStore INSTANCE = new ConfigStore();

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public void init() {
    }
}
