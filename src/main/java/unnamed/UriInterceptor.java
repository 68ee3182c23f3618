/*
 * Contract for handling a Uri given a context and an AdCallback, with the outcome reported as a
 * boolean.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public interface UriInterceptor {

    boolean handle(Context context, Uri uri, AdCallback callback);
    
}
