/*
 * Fixed set of item styles, each pairing a numeric code with enabled and legacy flags. VALUES
 * lists the five predefined styles in code order.
 */
package unnamed;

public class ItemStyle {

    public static final ItemStyle DEFAULT = new ItemStyle(0, true, false);
    @Deprecated
    public static final ItemStyle LEGACY = new ItemStyle(1, true, true);
    public static final ItemStyle PLAIN = new ItemStyle(2, false, false);
    public static final ItemStyle OUTLINED = new ItemStyle(3, true, false);
    public static final ItemStyle FILLED = new ItemStyle(4, true, false);

    /**
     * All values about {@link ItemStyle}.
     */
    public static final ItemStyle[] VALUES = {DEFAULT, LEGACY, PLAIN, OUTLINED, FILLED};

    /**
     * For the predefined styles, codes run from 0 to 4 and match each constant's position in
     * VALUES.
     */
    public final int code;
    public final boolean enabled;
    public final boolean legacy;

    public ItemStyle(int value, boolean enabled, boolean legacy) {
        this.code = value;
        this.enabled = enabled;
        this.legacy = legacy;
    }
}
