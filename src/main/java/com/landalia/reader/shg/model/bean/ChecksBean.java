package com.landalia.reader.shg.model.bean;

/**
 * One day of the sign-in week in the profile reply: its date, whether it is signed, and the type
 * of what was done that day ("2" in it when today's video is done too).
 */
public class ChecksBean {
    /**
     * Kept as the reply's text; no date format is parsed here.
     */
    public String date;
    public boolean checked;
    /**
     * Held as text, so test it as a string rather than as a number.
     */
    public String type;

    public String getDate() {
        return date;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getType() {
        return type;
    }
}
