// Stands in for the embedded SDK's ad request that SdkManager and Downloader pass on (no member is called).
package unnamed;

public interface AdRequest {
}
