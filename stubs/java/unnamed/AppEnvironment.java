// Stands in for the embedded SDK's environment that SdkManager initialises first: it keeps the
// application context and names the app's files directory as the SDK's root.
package unnamed;

import android.content.Context;

public class AppEnvironment {

    private static Context context;

    public static void init(Context context) {
        AppEnvironment.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getRootPath() {
        return context.getFilesDir().getAbsolutePath();
    }
}
