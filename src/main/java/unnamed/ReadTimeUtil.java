/*
 * Tracks reading for the current day: how many times the reader was shown and how long it was
 * read, stored in PreferenceManager under a yyyyMMdd date key. recordRead starts a timing stretch
 * when the reader comes to the front. save adds that stretch to readMillis and writes the
 * counters. getReadMinutes reports the total without stopping the clock. The single enum constant
 * makes one shared instance.
 */
package unnamed;

import android.text.TextUtils;

public enum  ReadTimeUtil {
    INSTANCE;

    public String dateKey;
    public int showCount;
    /** Today's reading time up to the last save(). */
    public long readMillis;
    /** When the reader last came to the front; 0 while it is not there. */
    public long startTime;


     /**
      * Runs once, on first use of INSTANCE. With no stored date it stores today's, so the counts
      * loaded next are treated as belonging to that date key.
      */
     private ReadTimeUtil() {
        String oldDate = PreferenceManager.getInstance().getString("old_read_date");
        if (TextUtils.isEmpty(oldDate)) {
            oldDate = DateUtils.format(System.currentTimeMillis(), "yyyyMMdd");
            PreferenceManager.getInstance().putString("old_read_date", oldDate);
        }

        this.dateKey = oldDate;
        this.showCount = PreferenceManager.getInstance().getInt("show_read_time", 0);
        this.readMillis = PreferenceManager.getInstance().getLong("read_millis", 0);
    }

    public int getShowCount() {
        return this.showCount;
    }

    public void recordRead() {

        String nowKey = DateUtils.format(System.currentTimeMillis(), "yyyyMMdd");
        // On a new day the count restarts at 0 rather than 1. readMillis is zeroed in memory but
        // reaches preferences only at the next save.
        if (!nowKey.equals(this.dateKey)) {

            this.showCount = 0;
            this.readMillis = 0;
            this.dateKey = nowKey;
            PreferenceManager.getInstance().putInt("show_read_time", this.showCount);
            PreferenceManager.getInstance().putString("old_read_date", this.dateKey);
        } else {

            this.showCount++;
            PreferenceManager.getInstance().putInt("show_read_time", this.showCount);
        }
        // Each call restarts the stretch, so time since an earlier recordRead is counted only if
        // save ran in between.
        this.startTime = System.currentTimeMillis();
    }

    /**
     * Minutes read today: the saved time plus the stretch since the reader came to the front.
     */
    public int getReadMinutes() {
        // If the day has changed since the last recordRead, no time is recorded for today yet, so
        // the result is 0.
        if (!DateUtils.format(System.currentTimeMillis(), "yyyyMMdd").equals(this.dateKey)) {
            return 0;
        }
        long millis = this.readMillis + (this.startTime > 0 ? System.currentTimeMillis() - this.startTime : 0);
        // Integer division rounds down: 90000 ms saved plus 60000 ms running gives 150000 ms,
        // which is 2 minutes.
        return (int) (millis / 60000);
    }

    public void save() {
        // Zeroing startTime keeps a second save from adding the same stretch twice.
        if (this.startTime > 0) {
            this.readMillis += System.currentTimeMillis() - this.startTime;
            this.startTime = 0;
        }
        PreferenceManager.getInstance().putLong("read_millis", this.readMillis);
        PreferenceManager.getInstance().putInt("show_read_time", this.showCount);
    }
}
