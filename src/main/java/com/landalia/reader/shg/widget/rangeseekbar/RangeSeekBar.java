package com.landalia.reader.shg.widget.rangeseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A progress bar of 0 to 100 with a thumb; shown disabled, it only displays the progress.
 */
public class RangeSeekBar extends SeekBar {

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after the XML attributes are read, so a max set in the layout is replaced by
        // 100.
        setMax(100);
    }
}
