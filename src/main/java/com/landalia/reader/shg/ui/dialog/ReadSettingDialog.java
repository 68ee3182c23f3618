/*
 * Declares the bound views of a reading settings dialog: a seek bar, two image views and a check
 * box, three text views and a RecyclerView. It defines no behavior, and the fields are meant to be
 * filled by view binding.
 */
package com.landalia.reader.shg.ui.dialog;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.landalia.reader.shg.R;

public class ReadSettingDialog extends Dialog {
    @BindView(R.id.read_setting_sb_brightness)
    public SeekBar mSbBrightness;
    @BindView(R.id.read_setting_iv_brightness_minus)
    public ImageView mIvBrightnessMinus;
    @BindView(R.id.read_setting_iv_brightness_plus)
    public ImageView mIvBrightnessPlus;
    @BindView(R.id.read_setting_cb_brightness_auto)
    public CheckBox mCbBrightnessAuto;
    @BindView(R.id.read_setting_tv_font_minus)
    public TextView mTvFontMinus;
    @BindView(R.id.read_setting_tv_font)
    public TextView mTvFont;
    @BindView(R.id.read_setting_tv_font_plus)
    public TextView mTvFontPlus;
    @BindView(R.id.read_setting_rv_bg)
    public RecyclerView mRvBg;

    /**
     * The protected constructor passes null as the context, so only subclasses or code in this
     * package can create an instance.
     */
    protected ReadSettingDialog() {
        super(null);
    }
}
