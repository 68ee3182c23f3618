/*
 * Connects LuckyDrawActivity's view fields to views in its layout and later clears them. The
 * one-argument constructor searches from the activity window's decor view, and the two-argument
 * one looks up each id under the given root, requiring the view to exist and to match the field's
 * type. unbind clears the stored target first and then every field, so a second call throws.
 */
package com.landalia.reader.shg.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.widget.rangeseekbar.RangeSeekBar;

public class LuckyDrawActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; it becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    public LuckyDrawActivity target;

    @UiThread
    public LuckyDrawActivity_ViewBinding(LuckyDrawActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // layout can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LuckyDrawActivity_ViewBinding(LuckyDrawActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing or the view has a different type; the
        // quoted field name is used in that failure message.
        target.mIvLogin = Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'mIvLogin'", ImageView.class);
        target.mTvLogined = Utils.findRequiredViewAsType(source, R.id.tv_logined, "field 'mTvLogined'", TextView.class);
        target.mLayoutBookRecord = Utils.findRequiredViewAsType(source, R.id.layout_book_record, "field 'mLayoutBookRecord'", ConstraintLayout.class);
        target.mTvContinueRead = Utils.findRequiredViewAsType(source, R.id.tv_continue_read, "field 'mTvContinueRead'", TextView.class);
        target.mTvBookShelf = Utils.findRequiredViewAsType(source, R.id.tv_book_shelf, "field 'mTvBookShelf'", TextView.class);
        target.mIvBookIcon = Utils.findRequiredViewAsType(source, R.id.iv_book_icon, "field 'mIvBookIcon'", ImageView.class);
        target.mTvBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_book_title, "field 'mTvBookTitle'", TextView.class);
        target.mTvBookRecordChapter = Utils.findRequiredViewAsType(source, R.id.tv_book_record_chapter, "field 'mTvBookRecordChapter'", TextView.class);
        target.mTvBookRecordDateTime = Utils.findRequiredViewAsType(source, R.id.tv_book_record_date_time, "field 'mTvBookRecordDateTime'", TextView.class);
        // Each lookup is independent, so the order of these assignments does not affect the
        // result.
        target.mRangeSeekBar = Utils.findRequiredViewAsType(source, R.id.range_seek_bar, "field 'mRangeSeekBar'", RangeSeekBar.class);
        target.mTvToVideo = Utils.findRequiredViewAsType(source, R.id.tv_to_video, "field 'mTvToVideo'", TextView.class);
        target.mTvLotteryPhone = Utils.findRequiredViewAsType(source, R.id.tv_lucky_draw1, "field 'mTvLotteryPhone'", TextView.class);
        target.mTvLotteryReadTime = Utils.findRequiredViewAsType(source, R.id.tv_lucky_draw2, "field 'mTvLotteryReadTime'", TextView.class);
        target.mTvPhoneCount = Utils.findRequiredViewAsType(source, R.id.tv_lottery_count1, "field 'mTvPhoneCount'", TextView.class);
        target.mTvReadTimeCount = Utils.findRequiredViewAsType(source, R.id.tv_lottery_count2, "field 'mTvReadTimeCount'", TextView.class);
        target.mLayoutBookList = Utils.findRequiredViewAsType(source, R.id.layout_book_list, "field 'mLayoutBookList'", LinearLayout.class);
        target.mRvBookList = Utils.findRequiredViewAsType(source, R.id.rv_book_list, "field 'mRvBookList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views are released,
        // so later calls see null and throw.
        LuckyDrawActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every field drops the activity's references to its views, so they must not be
        // used after unbind.
        target.mIvLogin = null;
        target.mTvLogined = null;
        target.mLayoutBookRecord = null;
        target.mTvContinueRead = null;
        target.mTvBookShelf = null;
        target.mIvBookIcon = null;
        target.mTvBookTitle = null;
        target.mTvBookRecordChapter = null;
        target.mTvBookRecordDateTime = null;
        target.mRangeSeekBar = null;
        target.mTvToVideo = null;
        target.mTvLotteryPhone = null;
        target.mTvLotteryReadTime = null;
        target.mTvPhoneCount = null;
        target.mTvReadTimeCount = null;
        target.mLayoutBookList = null;
        target.mRvBookList = null;
    }
}
