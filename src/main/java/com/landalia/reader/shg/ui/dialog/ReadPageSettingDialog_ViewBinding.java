/*
 * Fills and clears the seven view fields of a ReadPageSettingDialog. The constructor looks up each
 * view by id in the source view and casts it to the field's type. unbind sets every field to null
 * and drops the target, so this object no longer references the dialog.
 */
package com.landalia.reader.shg.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;

public class ReadPageSettingDialog_ViewBinding implements Unbinder {
    public ReadPageSettingDialog target;

    @UiThread
    public ReadPageSettingDialog_ViewBinding(ReadPageSettingDialog target, View source) {
        this.target = target;

        // The lookup order here differs from the order the fields are declared in. Each lookup is
        // independent, so the order decides only which missing view is reported first, since the
        // first failing lookup throws.
        target.mRgPageMode = Utils.findRequiredViewAsType(source, R.id.read_page_setting_rg_page_mode, "field 'mRgPageMode'", RadioGroup.class);
        target.mRbSimulation = Utils.findRequiredViewAsType(source, R.id.read_page_setting_rb_simulation, "field 'mRbSimulation'", RadioButton.class);
        target.mRbCover = Utils.findRequiredViewAsType(source, R.id.read_page_setting_rb_cover, "field 'mRbCover'", RadioButton.class);
        target.mRbSlide = Utils.findRequiredViewAsType(source, R.id.read_page_setting_rb_slide, "field 'mRbSlide'", RadioButton.class);
        target.mRbScroll = Utils.findRequiredViewAsType(source, R.id.read_page_setting_rb_scroll, "field 'mRbScroll'", RadioButton.class);
        target.mRbNone = Utils.findRequiredViewAsType(source, R.id.read_page_setting_rb_none, "field 'mRbNone'", RadioButton.class);
        target.mScVolume = Utils.findRequiredViewAsType(source, R.id.page_other_volume, "field 'mScVolume'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadPageSettingDialog target = this.target;
        // Bindings can be cleared only once: the first call nulls target, so any later call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRgPageMode = null;
        target.mRbSimulation = null;
        target.mRbCover = null;
        target.mRbSlide = null;
        target.mRbScroll = null;
        target.mRbNone = null;
        target.mScVolume = null;
    }
}
