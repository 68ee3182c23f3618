/*
 * Shows a placeholder withdrawal screen whose toolbar title is a string built from two parts, with
 * only the second part styled.
 */
package com.landalia.reader.shg.ui.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ui.base.BaseActivity;

// 金币提现页面
public class GoldWithdrawActivity extends BaseActivity {


    @Override
    public int getContentId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mTvTitle.setText(getSpannableString());
    }

    private SpannableStringBuilder getSpannableString() {
        SpannableStringBuilder ssb = new SpannableStringBuilder("提现");
        ssb.append("（功能开发中）");
        // The span covers the last 7 characters, which is exactly the appended parenthesised note.
        // Only that note turns grey, and 提现 keeps the default color.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), ssb.length() - 7, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }
}
