/*
 * Callback with two success forms, one carrying a URL string and one a BookInfo2, plus an error
 * carrying a string.
 */
package unnamed;

public interface LoadCallback {
    void onSuccess(String url);
    void onSuccess(BookInfo2 bookInfo);
    void onError(String str);
}
