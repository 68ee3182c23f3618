// Stands in for the embedded SDK's event callback that SdkManager and Downloader pass on (no member is called).
package unnamed;

public interface EventCallback {
}
