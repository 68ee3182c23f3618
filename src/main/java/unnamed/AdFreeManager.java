package unnamed;

/**
 * Ad-free time: rewards, lottery prizes and VIP add to it, and the reader shows no ads until it
 * runs out.
 */
public class AdFreeManager {
    public static final String SHARED_AD_FREE_END = "shared_ad_free_end";

    /**
     * Adds time to what is left; once the old time has run out it counts from now.
     */
    public static synchronized void addAdFreeTime(long millis) {
        // synchronized keeps two adds from reading the same end and losing one of the two amounts.
        long now = System.currentTimeMillis();
        // If the end is 10:00 and it is now 9:00, adding an hour gives 11:00. If the end was 8:00,
        // the hour counts from now and gives 10:00.
        long end = Math.max(now, PreferenceManager.getInstance().getLong(SHARED_AD_FREE_END, 0));
        PreferenceManager.getInstance().putLong(SHARED_AD_FREE_END, end + millis);
    }

    public static boolean shouldShowAd() {
        // With no end stored, the default of 0 means ads show. Ads also show at the very moment
        // the time runs out.
        return System.currentTimeMillis() >= PreferenceManager.getInstance().getLong(SHARED_AD_FREE_END, 0);
    }
}
