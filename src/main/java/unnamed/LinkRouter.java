package unnamed;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Routes the app's internal links (the jump targets of pops and ads) to the callback:
 * <ul>
 * <li>a link whose path is {@code /bookid=<id>}, the form of the app's VIEW links: that book's
 * detail;</li>
 * <li>any other http or https address: that web page;</li>
 * <li>an in-app link whose path is {@code /tab=<0-3>}, {@code /task} or {@code /video}: that tab
 * of the main screen, the task center, or the reward video of the watch-video mission.</li>
 * </ul>
 * An empty or unknown target does nothing.
 */
public class LinkRouter {

    public static final String BOOK_PATH = "/bookid=";

    public static void route(String target, LinkCallback callback) {
        if (TextUtils.isEmpty(target)) {
            return;
        }
        // getPath is null for a link without a path part, which is why each path rule checks for
        // null.
        Uri uri = Uri.parse(target);
        String path = uri.getPath();
        // The book rule comes before the web rule, so an http link with a /bookid= path opens the
        // book. For example, "/bookid=42" opens book "42", while a bare "/bookid=" falls through.
        if (path != null && path.startsWith(BOOK_PATH) && path.length() > BOOK_PATH.length()) {
            callback.openBook(path.substring(BOOK_PATH.length()));
        } else if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            callback.openWeb(target);
        } else if (path != null && path.matches("/tab=[0-3]")) {
            // Subtracting '0' turns the digit character into its value, e.g. '2' gives 2.
            callback.openTab(path.charAt(path.length() - 1) - '0');
        } else if ("/task".equals(path)) {
            callback.openTaskCenter();
        } else if ("/video".equals(path)) {
            callback.openVideo();
        }
    }
}
