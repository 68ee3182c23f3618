// Stands in for the embedded SDK's image loader that SdkManager initialises: it loads nothing.
package unnamed;

import android.content.Context;

public class SdkImageLoader {

    public static void init(Context context) {
    }
}
