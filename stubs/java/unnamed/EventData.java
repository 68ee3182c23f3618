// Stands in for the embedded SDK's event data that SdkManager and Downloader pass on (no member is called).
package unnamed;

public interface EventData {
}
