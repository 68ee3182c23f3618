/*
 * Declares the bound views of a page setting dialog: a radio group, five radio buttons and a check
 * box. It defines no behavior, and its fields are meant to be set from outside by view binding.
 */
package com.landalia.reader.shg.ui.dialog;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.landalia.reader.shg.R;

public class ReadPageSettingDialog extends Dialog {

    @BindView(R.id.read_page_setting_rg_page_mode)
    public RadioGroup mRgPageMode;

    @BindView(R.id.page_other_volume)
    public CheckBox mScVolume;

    @BindView(R.id.read_page_setting_rb_simulation)
    public RadioButton mRbSimulation;
    @BindView(R.id.read_page_setting_rb_cover)
    public RadioButton mRbCover;
    @BindView(R.id.read_page_setting_rb_slide)
    public RadioButton mRbSlide;
    @BindView(R.id.read_page_setting_rb_scroll)
    public RadioButton mRbScroll;
    @BindView(R.id.read_page_setting_rb_none)
    public RadioButton mRbNone;

    /**
     * The only constructor is protected and passes null as the context, so only subclasses or code
     * in this package can create an instance.
     */
    protected ReadPageSettingDialog() {
        super(null);
    }
}
