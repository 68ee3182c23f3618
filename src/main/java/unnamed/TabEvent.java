package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class TabEvent {

    public String eventName;
    public int level;
    public String category;
    public String message;
    public String detail;
    public String process;

    public String stack;
    public String version;

    public Map<String, String> params;

    public TabEvent(@NonNull String eventName, @NonNull int level) {
        this.eventName = eventName;
        this.level = level;

        params = new HashMap<>();
        // Every event is stamped with its creation time in epoch milliseconds. addParam("when", …)
        // would overwrite it.
        params.put("when", Long.toString(System.currentTimeMillis()));
    }

    public void report() {
        EventBus.getDefault().post(this);
    }

    public TabEvent addParam(String key, Object value) {
        // A null value is stored as the text "null". Returns this for chaining.
        params.put(key, (value != null)? value.toString(): "null");
        return this;
    }


    public void setDetail(String detail) {
        this.detail = detail;
    }
}
