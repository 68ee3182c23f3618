/*
 * Read-only view of a book record: getters for its texts, flags, times, rank, type, headers and
 * JSON config and extras, and for its detail, stats and badge parts. It declares no setters, so
 * changes go through the implementing class.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Read side of a book record (BookInfo).
 */
public interface BookModel {
    String getCategory();
    List<String> getKeywords();
    String getAuthor();
    long getStartTime();
    long getTimestamp();
    String getSource();
    String getCoverUrl();
    Map<String, String> getHeaders();
    boolean isSearchable();
    boolean isFeatured();
    boolean isVisible();
    String getLabel();
    String getLink();
    JSONObject getConfig();
    boolean isVerified();
    int getRank();
    String getNote();
    boolean isEnabled();
    String getTitle();
    String getSubtitle();
    BookDetail getDetail();
    List<String> getTags();
    JSONObject getExtras();
    BookStats getStats();
    int getType();
    BookBadge getBadge();
    boolean isSponsored();
}
