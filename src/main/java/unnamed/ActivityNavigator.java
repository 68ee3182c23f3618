package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Readies the splash for opening the next screen.
 */
public class ActivityNavigator {

    /**
     * Gives back the status bar the splash hid (StatusBarHelper.setup), so it does not jump in
     * during the switch to the next screen.
     */
    public static void prepare(Activity activity) {
        // Clearing a flag that is not set changes nothing, so calling this twice does no harm.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
