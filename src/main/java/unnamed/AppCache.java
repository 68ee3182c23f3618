package unnamed;

import android.os.Environment;

import com.landalia.reader.shg.model.bean.ActorBean;
import com.landalia.reader.shg.model.bean.StoreTabBean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * App-wide state kept in memory for the life of the process: ids set at start-up, the session
 * token sent as a header map, the last store tab, and the paths and hosts the code builds on.
 */
public class AppCache {
    /**
     * The book server. A setting, not a constant: tests point it at their own server before the
     * first request.
     */
    public static String baseUrl = System.getProperty("app.baseUrl", "http://localhost:8080/");

    /**
     * Covers are loaded from the URLs the server gives, so no host is put in front of them.
     */
    public static String IMG_BASE_URL = "";

    /**
     * Chapter text files, one folder per book id (see BookUtils.getBookFile).
     */
    public static String BOOK_CACHE_PATH = Environment.getExternalStorageDirectory()
            + File.separator + "landalia_book" + File.separator;

    /**
     * APP_ID is the only constant here. Every other field is a plain static that any code may
     * reassign, with no locking.
     */
    public static final String APP_ID = "1";
    public static String agentId = "0";

    /** Set from ChannelUtils at start-up; an empty channel found there keeps this one. */
    public static String channel = "default";
    public static String oaid = "";

    /** The login token, passed to the server as a header map. */
    public static Map<String, String> token = new HashMap<>();

    /**
     * Both are null until something assigns them, so readers must check before use.
     */
    public static StoreTabBean storeTab;
    public static ActorBean cachedUserInfo;
}
