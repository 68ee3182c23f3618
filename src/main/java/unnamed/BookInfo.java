/*
 * Holds one book entry's display and search data, which callers read through the BookModel
 * getters. A Builder collects values in public fields, using chainable setters and a few defaults,
 * and build() passes the builder to the constructor. The constructor copies each builder field
 * through the Builder's static accessors. The copies are references, so lists, maps and JSON
 * objects stay shared with the builder that supplied them. After construction every field stays
 * public and mutable, and setTimestamp lets callers replace the timestamp on its own.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BookInfo implements BookModel{

    public String category;

    /**
     * Copied from Builder.startTime and paired with timestamp, which is filled from
     * Builder.endTime rather than from a field of the same name.
     */
    public long startTime;

    public long timestamp;

    /**
     * True unless the builder turned it off, because Builder.enabled starts as true.
     */
    public boolean enabled;

    public int type;

    public String title;

    public String subtitle;

    public BookDetail detail;
	
    /**
     * This is the same list instance the builder held, so an edit made through either object is
     * seen by both and by every entry built from that builder.
     */
    public List<String> tags;

    public  JSONObject extras;

    public  List<String> keywords;

    public String author;

    public String source;

    public String coverUrl;

    public  Map<String, String> headers;

    /**
     * Defaults to true in the builder, as searchable does; featured defaults to false.
     */
    public boolean visible;

    public boolean searchable;

    public boolean featured;
 
    public JSONObject config;

    public String label;

    public String link;

    public boolean verified;

    public int rank;

    public String note;

    public BookBadge badge;

    public boolean sponsored;

    public  BookStats stats;

    /**
     * The getters return the stored values as they are, with no copy and no null substitution. A
     * member never set on the builder therefore reads as null, 0 or false, apart from the builder
     * defaults.
     */
    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public List<String> getKeywords() {
        return keywords;
    }

    @Override
    public String getAuthor() {
        return author;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public String getCoverUrl() {
        return coverUrl;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public boolean isSearchable() {
        return searchable;
    }

    @Override
    public boolean isFeatured() {
        return featured;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getLink() {
        return link;
    }

    @Override
    public JSONObject getConfig() {
        return config;
    }

    @Override
    public boolean isVerified() {
        return verified;
    }

    @Override
    public int getRank() {
        return rank;
    }

    @Override
    public String getNote() {
        return note;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public BookDetail getDetail() {
        return detail;
    }

    @Override
    public List<String> getTags() {
        return tags;
    }

    @Override
    public JSONObject getExtras() {
        return extras;
    }

    @Override
    public BookStats getStats() {
        return stats;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public BookBadge getBadge() {
        return badge;
    }

    @Override
    public boolean isSponsored() {
        return sponsored;
    }

    /**
     * Nothing is validated here, so a null title, a zero time or a null list passes through
     * unchanged. Reading through the static accessors gives the same result as reading the builder
     * fields directly.
     */
    public BookInfo(Builder builder) {
        this.startTime = Builder.getStartTime(builder);
        // The builder's end time becomes timestamp; for example
        // setStartTime(1000).setEndTime(5000) gives getStartTime() == 1000 and getTimestamp() ==
        // 5000.
        this.timestamp = Builder.getEndTime(builder);
        this.enabled = Builder.getEnabled(builder);
        this.type = Builder.getType(builder);
        this.title = Builder.getTitle(builder);
        this.subtitle = Builder.getSubtitle(builder);
        Builder.getCoverUrl(builder);
        this.detail = Builder.getDetail(builder);
        this.tags = Builder.getTags(builder);
        this.extras = Builder.getExtras(builder);
        this.category = Builder.getCategory(builder);
        this.keywords = Builder.getKeywords(builder);
        this.author = Builder.getAuthor(builder);
        this.source = Builder.getSource(builder);
        this.coverUrl = Builder.getCoverUrl(builder);
        this.headers = Builder.getHeaders(builder);
        this.searchable = Builder.getSearchable(builder);
        this.featured = Builder.getFeatured(builder);
        this.visible = Builder.getVisible(builder);
        this.config = Builder.getConfig(builder);
        Builder.getShowTitle(builder);
        this.label = Builder.getLabel(builder);
        this.link = Builder.getLink(builder);
        this.verified = Builder.getVerified(builder);
        this.rank = Builder.getRank(builder);
        this.note = Builder.getNote(builder);
        this.badge = Builder.getBadge(builder);
        this.sponsored = Builder.getSponsored(builder);
        this.stats = Builder.getStats(builder);
    }

    /**
     * Changes only this entry's timestamp; startTime and the builder it came from are left as they
     * were.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Values are set either through the chainable setters or by assigning the public fields
     * directly. Direct assignment is the only way to set members that have no setter, such as
     * type, tags, keywords, source, headers, config, link, badge and stats.
     */
    public static final class Builder {
        public long startTime;
        public long endTime;
        /**
         * Starts as true, so an entry is enabled unless setEnabled(false) is called before
         * build().
         */
        public boolean enabled = true;
        public int type;
        public String title;
        public String subtitle;
        public String coverUrl;
        public BookDetail detail;
        public String category;
        public String source;
        public String region;
        public  String author;
        public List<String> keywords;
        public List<String> tags;
        public  JSONObject extras;
        public  Map<String, String> headers;

        /**
         * Because of these defaults, a plain new Builder().build() yields an entry that is
         * visible, searchable and not featured, with every other field null, zero or false.
         */
        public boolean visible = true;
        public boolean searchable = true;
        public boolean featured = false;

        public JSONObject config;
        public boolean showTitle = true;
        public String label;
        public String link;
        public boolean verified;
        public int rank;
        public String note;
        public BookBadge badge;
        public boolean sponsored;
        public BookStats stats;


        /**
         * Each setter stores its argument and returns this so that calls chain, for example new
         * Builder().setTitle(t).setRank(3).build().
         */
        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
            return this;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setAuthor(String author) {
            this.author = author;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setNote(String note) {
            this.note = note;
            return this;
        }

       
        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setVerified(boolean verified) {
            this.verified = verified;
            return this;
        }

        public Builder setSponsored(boolean sponsored) {
            this.sponsored = sponsored;
            return this;
        }

        public Builder setSearchable(boolean searchable) {
            this.searchable = searchable;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDetail(BookDetail detail) {
            this.detail = detail;
            return this;
        }

        public Builder setExtras(JSONObject extras) {
            this.extras = extras;
            return this;
        }

        public Builder setRank(int rank) {
            this.rank = rank;
            return this;
        }

        /**
         * Every call creates a new BookInfo from the builder's current values. Entries built at
         * different times from one builder can therefore differ in scalar fields while sharing the
         * same list, map and JSON instances.
         */
        public BookInfo build() {
            return new BookInfo(this);
        }

        /**
         * These static accessors serve the BookInfo constructor. Each one takes a builder and
         * returns one of its fields unchanged.
         */
        public static long getStartTime(Builder builder) {
            return builder.startTime;
        }

        public static long getEndTime(Builder builder) {
            return builder.endTime;
        }

        public static boolean getEnabled(Builder builder) {
            return builder.enabled;
        }

        public static int getType(Builder builder) {
            return builder.type;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static String getSubtitle(Builder builder) {
            return builder.subtitle;
        }

        public static String getCoverUrl(Builder builder) {
            return builder.coverUrl;
        }

        public static BookDetail getDetail(Builder builder) {
            return builder.detail;
        }

        /**
         * The return types are raw List and Map, so the constructor's assignment to generically
         * typed fields is an unchecked conversion that the element types do not guard.
         */
        public static List getTags(Builder builder) {
            return builder.tags;
        }

        public static JSONObject getExtras(Builder builder) {
            return builder.extras;
        }

        public static String getCategory(Builder builder) {
            return builder.category;
        }

        public static List getKeywords(Builder builder) {
            return builder.keywords;
        }

        public static String getRegion(Builder builder) {
            return builder.region;
        }

        public static Map getHeaders(Builder builder) {
            return builder.headers;
        }

        public static boolean getVisible(Builder builder) {
            return builder.visible;
        }

        public static boolean getSearchable(Builder builder) {
            return builder.searchable;
        }

        public static boolean getFeatured(Builder builder) {
            return builder.featured;
        }

        public static JSONObject getConfig(Builder builder) {
            return builder.config;
        }

        public static boolean getShowTitle(Builder builder) {
            return builder.showTitle;
        }

        public static String getLabel(Builder builder) {
            return builder.label;
        }

        public static String getLink(Builder builder) {
            return builder.link;
        }

        public static boolean getVerified(Builder builder) {
            return builder.verified;
        }

        public static int getRank(Builder builder) {
            return builder.rank;
        }

        public static String getNote(Builder builder) {
            return builder.note;
        }

        public static BookBadge getBadge(Builder builder) {
            return builder.badge;
        }

        public static boolean getSponsored(Builder builder) {
            return builder.sponsored;
        }

        public static BookStats getStats(Builder builder) {
            return builder.stats;
        }

        public static String getAuthor(Builder builder) {
            return builder.author;
        }

        public static String getSource(Builder builder) {
            return builder.source;
        }
    }
}
