package unnamed;

/**
 * One share target of the ShareDialog: the share SDK's platform name, its icon and its label.
 */
public class SharePlatform {
    private final String name;
    private final int iconRes;
    private final String title;

    /**
     * Immutable: all three fields are fixed here, so one object can serve several dialogs.
     */
    public SharePlatform(String name, int iconRes, String title) {
        this.name = name;
        this.iconRes = iconRes;
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }
}
