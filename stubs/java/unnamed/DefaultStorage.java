// Stands in for the embedded SDK's default storage that SdkManager creates.
package unnamed;

public class DefaultStorage implements StorageBackend {
}
