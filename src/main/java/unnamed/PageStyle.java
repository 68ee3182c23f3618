package unnamed;

import androidx.annotation.ColorRes;

import com.landalia.reader.shg.R;

/**
 * The reader's background styles, in the order of the picker in the reader's style panel:
 * each pairs a text colour with a background colour.
 */
public enum PageStyle {
    /**
     * A swatch's position in the picker is its constant's ordinal, so keep this order when adding
     * a style.
     */
    BG_0(R.color.nb_read_font_1, R.color.nb_read_bg_1),
    BG_1(R.color.nb_read_font_2, R.color.nb_read_bg_2),
    BG_2(R.color.nb_read_font_3, R.color.nb_read_bg_3),
    BG_3(R.color.nb_read_font_4, R.color.nb_read_bg_4),
    BG_4(R.color.nb_read_font_5, R.color.nb_read_bg_5),
    BG_5(R.color.nb_read_font_6, R.color.nb_read_bg_6),
    BG_6(R.color.nb_read_font_7, R.color.nb_read_bg_7),
    BG_7(R.color.nb_read_font_8, R.color.nb_read_bg_8),
    BG_8(R.color.nb_read_font_9, R.color.nb_read_bg_9),
    /**
     * NIGHT is not a picker swatch: the loader uses it instead of the chosen style while night
     * mode is on.
     */
    NIGHT(R.color.nb_read_font_night, R.color.nb_read_bg_night);

    /**
     * Both fields are colour resource ids, not colours; resolve them with ContextCompat.getColor.
     */
    public final int fontColor;
    public final int bgColor;

    PageStyle(@ColorRes int fontColor, @ColorRes int bgColor) {
        this.fontColor = fontColor;
        this.bgColor = bgColor;
    }
}
