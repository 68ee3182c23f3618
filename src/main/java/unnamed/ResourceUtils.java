package unnamed;

import com.landalia.reader.shg.App;
import com.landalia.reader.shg.R;

public class ResourceUtils {
    /**
     * The label on a recommended book of the shelf.
     */
    public static String getRecommendTag() {
        // Resolved through the application context, so no activity is needed.
        return App.getAppContext().getString(R.string.recommend_tag);
    }
}
