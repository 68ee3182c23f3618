package unnamed;

import android.text.TextUtils;

public class DisplayTextUtils {
    /**
     * The first text that is neither null nor empty; an empty text when there is none.
     */
    public static String firstNonEmpty(String... texts) {
        // Called with no arguments, the loop is skipped and the result is an empty text.
        for (String text : texts) {
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
        }
        return "";
    }

    /**
     * Keywords written with the separator, shown apart by spaces.
     */
    public static String formatKeywords(String keywords, String separator) {
        if (TextUtils.isEmpty(keywords)) {
            return "";
        }
        // The separator is a regular expression. With ",", "玄幻,修仙" becomes "玄幻 修仙", and two
        // separators in a row leave a double space.
        return TextUtils.join(" ", keywords.split(separator));
    }
}
