package unnamed;

import android.widget.Toast;

import com.landalia.reader.shg.App;

public class ToastUtil {
    public static void show(String str) {
        // Uses the application context so no activity is required.
        Toast.makeText(App.getAppContext(), str, Toast.LENGTH_SHORT).show();
    }
}
