/*
 * Builds a tracking event with a name, an id, optional fields and a string parameter map stamped
 * with its creation time, and posts itself on the default event bus when reported.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class TrackEvent {

    public String eventName;
    public int eventId;
    public String bookId;
    public String readLike;
    public String source;
    public String chapterId;

    public String chapterPage;
    public String keyword;

    public Map<String, String> params;

    public TrackEvent(@NonNull String eventName, int eventId) {
        this.eventName = eventName;
        this.eventId = eventId;

        params = new HashMap<>();
        // Every event carries its creation time in milliseconds as text under the when key, even
        // with no other parameters.
        params.put("when", Long.toString(System.currentTimeMillis()));
    }

    public void report() {
        EventBus.getDefault().post(this);
    }

    public TrackEvent addParam(String key, Object value) {
        // Null values are stored as the text null. Returning this lets calls be chained.
        params.put(key, (value != null)? value.toString(): "null");
        return this;
    }


    public void setSource(String source) {
        this.source = source;
    }
}
