/*
 * Holds the index constants and attribute-id arrays for two styleables, TagGroup and Themes. Each
 * TagGroup_* value from 0 to 18 is a position in the 19-entry TagGroup array. Themes_tagGroupStyle
 * 0 is the only position in Themes. Reading values by these constants relies on the order of the
 * arrays matching them exactly.
 */
package unnamed;

/**
 * The class only holds constants and is final, so it cannot be extended.
 */
public final class TagGroupAttrIds
{
    /**
     * The TagGroup indices run without gaps from 0 up to 18. Adding or reordering an entry means
     * updating both the constant and the array.
     */
    public static final int TagGroup_atg_backgroundColor = 0;
    public static final int TagGroup_atg_borderColor = 1;
    public static final int TagGroup_atg_borderStrokeWidth = 2;
    public static final int TagGroup_atg_checkedBackgroundColor = 3;
    public static final int TagGroup_atg_checkedBorderColor = 4;
    public static final int TagGroup_atg_checkedMarkerColor = 5;
    public static final int TagGroup_atg_checkedTextColor = 6;
    public static final int TagGroup_atg_dashBorderColor = 7;
    public static final int TagGroup_atg_horizontalPadding = 8;
    public static final int TagGroup_atg_horizontalSpacing = 9;
    public static final int TagGroup_atg_inputHint = 10;
    public static final int TagGroup_atg_inputHintColor = 11;
    public static final int TagGroup_atg_inputTextColor = 12;
    public static final int TagGroup_atg_isAppendMode = 13;
    public static final int TagGroup_atg_pressedBackgroundColor = 14;
    public static final int TagGroup_atg_textColor = 15;
    public static final int TagGroup_atg_textSize = 16;
    public static final int TagGroup_atg_verticalPadding = 17;
    public static final int TagGroup_atg_verticalSpacing = 18;
    /**
     * The Themes indices start again at 0, because they point into the separate Themes array and
     * not into TagGroup.
     */
    public static final int Themes_tagGroupStyle = 0;
    /**
     * Attribute ids of the TagGroup styleable, indexed by the TagGroup_* constants above.
     */
    public static final int[] TagGroup = {
        0x7f04002c,
        0x7f04002d,
        0x7f04002e,
        0x7f04002f,
        0x7f040030,
        0x7f040031,
        0x7f040032,
        0x7f040033,
        0x7f040034,
        0x7f040035,
        0x7f040036,
        0x7f040037,
        0x7f040038,
        0x7f040039,
        0x7f04003a,
        0x7f04003b,
        0x7f04003c,
        0x7f04003d,
        0x7f04003e
    };
    /**
     * Attribute ids of the Themes styleable, indexed by {@link #Themes_tagGroupStyle}.
     */
    public static final int[] Themes = {
        0x7f0402b4
    };
}
