/*
 * Butter Knife binding that finds the splash ad container in the activity's layout and clears it
 * on unbind.
 */
package com.landalia.reader.shg.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;

public class YLHSplashActivity_ViewBinding implements Unbinder {
    public YLHSplashActivity target;

    @UiThread
    public YLHSplashActivity_ViewBinding(YLHSplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YLHSplashActivity_ViewBinding(YLHSplashActivity target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or it is not a ViewGroup, and names the field in that
        // error.
        target.container = Utils.findRequiredViewAsType(source, R.id.splash_fl_container, "field 'container'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YLHSplashActivity target = this.target;
        // Calling unbind twice throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
    }
}
