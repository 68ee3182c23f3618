package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates, counts and short texts as the screens show them.
 */
public class DateUtils {
    public static final String DAY_PATTERN = "yyyy-MM-dd";

    public static String format(long millis, String pattern) {
        // A new formatter per call, as SimpleDateFormat is not thread-safe. Locale.CHINA keeps the
        // output the same whatever the device language is. The device's default time zone applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * The day as the sign-in requests send it, such as 2026-12-13.
     */
    public static String formatDate(long millis) {
        return format(millis, DAY_PATTERN);
    }

    /**
     * A sign-in day (yyyy-MM-dd) as the calendar cell shows it, such as 12.13; any other text is
     * shown as it is.
     */
    public static String formatDate(String date) {
        long millis = parseTime(date, DAY_PATTERN);
        // A parse result of 0 counts as a failure, so the original text is shown instead of a
        // date.
        return millis == 0 ? safeText(date) : format(millis, "MM.dd");
    }

    /**
     * 0 when the text is empty or does not match the pattern.
     */
    public static long parseTime(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            // Parsing is lenient: text after the date is ignored, and out-of-range fields roll
            // over, so 2026-13-01 becomes a day of the next year.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Compared in the device's default time zone, so two instants can be the same day on one
     * device and not on another.
     */
    public static boolean isSameDay(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Null shows as an empty text.
     */
    public static String safeText(String text) {
        return text == null ? "" : text;
    }

    /**
     * The first count items of a list written with the separator, joined by it again.
     */
    public static String limitItems(String items, String separator, int count) {
        if (TextUtils.isEmpty(items)) {
            return "";
        }
        // split treats the separator as a regular expression, while append writes it literally. A
        // separator such as "|" or "." must be passed escaped, and it then comes back escaped in
        // the result. Trailing empty items are dropped. A count of 0 or less gives an empty text.
        String[] parts = items.split(separator);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length && i < count; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(parts[i]);
        }
        return sb.toString();
    }

    /**
     * Below ten thousand as it is, above in 万 with one decimal.
     */
    public static String formatCount(long count) {
        // 9999 shows as "9999". 12345 shows as "1.2万", and 99999 rounds to "10.0万".
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.CHINA, "%.1f万", count / 10000f);
    }

    public static String formatWordCount(int wordCount) {
        return formatCount(wordCount) + "字";
    }

    public static String formatSearchCount(int searchCount) {
        return formatCount(searchCount) + "人在搜";
    }

    public static String formatFavorCount(int favorCount) {
        return formatCount(favorCount) + "人收藏";
    }

    public static String formatScore(double score) {
        return String.format(Locale.CHINA, "%.1f分", score);
    }

    /**
     * The gold a mission reply carries as text; 0 when it is not a number.
     */
    public static int toGold(String data) {
        try {
            // Null data and text such as "12.5" both end in the catch and give 0.
            return Integer.parseInt(data.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A phone number of the mainland: 11 digits starting with 1.
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * An SMS code: the 6 digits the server sends.
     */
    public static boolean isValidCode(String code) {
        return code != null && code.matches("\\d{6}");
    }

    /**
     * The text drawn at the given size in dp.
     */
    public static SpannableString textWithSize(String text, int sizeDp) {
        SpannableString span = new SpannableString(text);
        // The true flag makes the size count in dp rather than pixels.
        span.setSpan(new AbsoluteSizeSpan(sizeDp, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
