/*
 * Wraps PreferenceManager with typed getters and setters for reader settings, each under one
 * SHARED_READ_ key. getInstance lazily builds one shared object with double-checked locking. Enums
 * are stored by ordinal and read back through values(), so saved numbers depend on each enum's
 * declaration order. A getter returns its stated default when its key was never written.
 */
package unnamed;

/**
 * The reader's settings, kept in the app's preferences.
 */
public class ReadSettingManager {
    public static final String SHARED_READ_BG = "shared_read_bg";
    public static final String SHARED_READ_BRIGHTNESS = "shared_read_brightness";
    public static final String SHARED_READ_IS_BRIGHTNESS_AUTO = "shared_read_is_brightness_auto";
    public static final String SHARED_READ_TEXT_SIZE = "shared_read_text_size";
    public static final String SHARED_READ_IS_TEXT_DEFAULT = "shared_read_text_default";
    public static final String SHARED_READ_PAGE_MODE = "shared_read_mode";
    public static final String SHARED_READ_NIGHT_MODE = "shared_night_mode";
    public static final String SHARED_READ_VOLUME_TURN_PAGE = "shared_read_volume_turn_page";
    public static final String SHARED_READ_FULL_SCREEN = "shared_read_full_screen";

    /**
     * Text size in px, the same value the size label shows.
     */
    public static final int DEFAULT_TEXT_SIZE = DimenUtil.dpToPx(18);

    /**
     * Volatile, so a thread that skips the lock in getInstance sees a fully built instance.
     */
    public static volatile ReadSettingManager instance;
    public PreferenceManager prefs;

    public static ReadSettingManager getInstance() {
        if (instance == null) {
            synchronized (ReadSettingManager.class) {
                if (instance == null) {
                    instance = new ReadSettingManager();
                }
            }
        }
        return instance;
    }

    public ReadSettingManager() {
        prefs = PreferenceManager.getInstance();
    }

    public void setPageStyle(PageStyle pageStyle) {
        prefs.putInt(SHARED_READ_BG, pageStyle.ordinal());
    }

    public PageStyle getPageStyle() {
        // A saved number maps to whatever constant now has that ordinal, so reordering or
        // inserting PageStyle constants changes the style read back. A number out of range makes
        // values()[] throw ArrayIndexOutOfBoundsException.
        return PageStyle.values()[prefs.getInt(SHARED_READ_BG, PageStyle.BG_0.ordinal())];
    }

    public void setBrightness(int progress) {
        prefs.putInt(SHARED_READ_BRIGHTNESS, progress);
    }

    /**
     * The saved brightness, or the given value (the screen's) when none was saved.
     */
    public int getBrightness(int defaultBrightness) {
        // The caller supplies the fallback, so no brightness is stored until setBrightness runs.
        return prefs.getInt(SHARED_READ_BRIGHTNESS, defaultBrightness);
    }

    public void setBrightnessAuto(boolean isAuto) {
        prefs.putBoolean(SHARED_READ_IS_BRIGHTNESS_AUTO, isAuto);
    }

    public boolean isBrightnessAuto() {
        return prefs.getBoolean(SHARED_READ_IS_BRIGHTNESS_AUTO, false);
    }

    /**
     * Saving a size other than the default clears the "default size" mark.
     */
    public void setTextSize(int textSize) {
        prefs.putInt(SHARED_READ_TEXT_SIZE, textSize);
        // Saving exactly DEFAULT_TEXT_SIZE stores true here; any other value stores false.
        prefs.putBoolean(SHARED_READ_IS_TEXT_DEFAULT, textSize == DEFAULT_TEXT_SIZE);
    }

    public int getTextSize() {
        return prefs.getInt(SHARED_READ_TEXT_SIZE, DEFAULT_TEXT_SIZE);
    }

    public boolean isTextDefault() {
        // Defaults to true, matching getTextSize, which returns DEFAULT_TEXT_SIZE until a size is
        // saved.
        return prefs.getBoolean(SHARED_READ_IS_TEXT_DEFAULT, true);
    }

    public void setPageMode(PageMode mode) {
        prefs.putInt(SHARED_READ_PAGE_MODE, mode.ordinal());
    }

    public PageMode getPageMode() {
        // With nothing saved this returns SLIDE, whose stored ordinal is 2.
        return PageMode.values()[prefs.getInt(SHARED_READ_PAGE_MODE, PageMode.SLIDE.ordinal())];
    }

    public void setNightMode(boolean isNight) {
        prefs.putBoolean(SHARED_READ_NIGHT_MODE, isNight);
    }

    public boolean isNightMode() {
        return prefs.getBoolean(SHARED_READ_NIGHT_MODE, false);
    }

    public void setVolumeTurnPage(boolean isTurn) {
        prefs.putBoolean(SHARED_READ_VOLUME_TURN_PAGE, isTurn);
    }

    public boolean isVolumeTurnPage() {
        return prefs.getBoolean(SHARED_READ_VOLUME_TURN_PAGE, false);
    }

    public boolean isFullScreen() {
        return prefs.getBoolean(SHARED_READ_FULL_SCREEN, false);
    }
}
