package unnamed;

import android.widget.Toast;

import com.landalia.reader.shg.App;

public class ToastUtil {
    public static void show2(String str) {
        // Duration 0 is Toast.LENGTH_SHORT; uses the application context so no activity is
        // required.
        Toast.makeText(App.getAppContext(), str, 0).show();
    }
}
