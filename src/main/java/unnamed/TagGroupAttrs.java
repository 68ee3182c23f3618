/*
 * Holds the integer attribute ids for a tag-group view's styling: colors for the normal, checked,
 * pressed and dashed states, border stroke, padding, spacing, text size, input hint and append
 * mode, plus a style attribute.
 */
package unnamed;

public final class TagGroupAttrs {
    /**
     * The atg_ ids go up by one from here to atg_verticalSpacing, in alphabetical order of name.
     */
    public static final int atg_backgroundColor = 2130968620;
    public static final int atg_borderColor = 2130968621;
    public static final int atg_borderStrokeWidth = 2130968622;
    public static final int atg_checkedBackgroundColor = 2130968623;
    public static final int atg_checkedBorderColor = 2130968624;
    public static final int atg_checkedMarkerColor = 2130968625;
    public static final int atg_checkedTextColor = 2130968626;
    public static final int atg_dashBorderColor = 2130968627;
    public static final int atg_horizontalPadding = 2130968628;
    public static final int atg_horizontalSpacing = 2130968629;
    public static final int atg_inputHint = 2130968630;
    public static final int atg_inputHintColor = 2130968631;
    public static final int atg_inputTextColor = 2130968632;
    public static final int atg_isAppendMode = 2130968633;
    public static final int atg_pressedBackgroundColor = 2130968634;
    public static final int atg_textColor = 2130968635;
    public static final int atg_textSize = 2130968636;
    public static final int atg_verticalPadding = 2130968637;
    public static final int atg_verticalSpacing = 2130968638;
    /**
     * This id lies outside that consecutive run.
     */
    public static final int tagGroupStyle = 2130969268;
}
