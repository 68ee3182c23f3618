// Stands in for the embedded SDK's ad callback that SdkManager, Downloader and UriInterceptor pass on (no member is called).
package unnamed;

public interface AdCallback {
}
