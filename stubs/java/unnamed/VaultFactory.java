// Stands in for the embedded SDK's store factory that SdkManager calls: its interceptor handles no uri.
package unnamed;

import android.content.Context;
import android.net.Uri;

public class VaultFactory {

    public static UriInterceptor create() {
        return new UriInterceptor() {
            @Override
            public boolean handle(Context context, Uri uri, AdCallback callback) {
                return false;
            }
        };
    }
}
