package unnamed;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sets up the app's web views: scripts and storage on, pages fitted to the screen, links kept in
 * the view.
 */
public class WebViewHelper {

    public static void setupWebView(Activity activity, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Together with overview mode, pages wider than the screen are zoomed out to fit its
        // width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // LOAD_DEFAULT serves from cache or network as the HTTP cache headers allow.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /**
     * A null client gets one that opens every link in the same view.
     */
    public static void setWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client != null ? client : new WebViewClient());
    }

    public static void setWebChromeClient(WebView webView, WebChromeClient client) {
        webView.setWebChromeClient(client != null ? client : new WebChromeClient());
    }
}
