// Stands in for the embedded SDK's storage type that SdkManager holds (no member is called).
package unnamed;

public interface StorageBackend {
}
