/*
 * Shows the user's page and acts on the presenter's view callbacks. It finds its views in initView
 * and wires taps in initClick. The avatar and name open login only while mIsLogin is false. The
 * other entries each open their own screen. mPresenter.start runs on every onResume, and the
 * presenter then pushes the name, icon, gold, shelf count and reading times back through the on*
 * methods.
 */
package com.landalia.reader.shg.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.presenter.contract.MineContract;
import com.landalia.reader.shg.ui.activity.LuckyDrawActivity;
import com.landalia.reader.shg.ui.activity.ReadPreferenceActivity;
import com.landalia.reader.shg.ui.activity.ReadRecordActivity;
import com.landalia.reader.shg.ui.activity.SettingActivity;
import com.landalia.reader.shg.ui.activity.TaskCenterActivity;
import com.landalia.reader.shg.ui.activity.UiHelper;
import com.landalia.reader.shg.ui.activity.UiHelpers;
import com.landalia.reader.shg.ui.activity.VipActivity;
import com.landalia.reader.shg.ui.base.BaseMVPFragment;

import unnamed.MinePresenter;

/**
 * Tab 3, the user's own page: who is signed in, gold, shelf and reading time, and the user's
 * screens. Refreshed each time it shows, so a sign-in or logout elsewhere is seen on return.
 */
public class MineFragment extends BaseMVPFragment<MineContract.Presenter> implements MineContract.View {

    public ImageView mIvIcon;
    public TextView mTvName;
    public TextView mTvGold;
    public TextView mTvShelf;
    public TextView mTvTotalRead;
    public TextView mTvTodayRead;

    /**
     * Set only through isLogin. Until the presenter first reports, it stays false, so a tap on the
     * avatar or name opens login.
     */
    public boolean mIsLogin;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public MineContract.Presenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mIvIcon = mRootView.findViewById(R.id.iv_mine_icon);
        mTvName = mRootView.findViewById(R.id.tv_mine_name);
        mTvGold = mRootView.findViewById(R.id.tv_mine_gold);
        mTvShelf = mRootView.findViewById(R.id.tv_mine_shelf);
        mTvTotalRead = mRootView.findViewById(R.id.tv_mine_total_read);
        mTvTodayRead = mRootView.findViewById(R.id.tv_mine_today_read);
    }

    @Override
    public void initClick() {
        // One listener serves both the avatar and the name. Once signed in, tapping either does
        // nothing.
        View.OnClickListener toLogin = v -> {
            if (!mIsLogin) {
                UiHelper.startLoginActivity(getActivity());
            }
        };
        mIvIcon.setOnClickListener(toLogin);
        mTvName.setOnClickListener(toLogin);
        mRootView.findViewById(R.id.tv_mine_task).setOnClickListener(v -> UiHelpers.startActivity(getActivity(), TaskCenterActivity.class));
        mRootView.findViewById(R.id.tv_mine_lucky_draw).setOnClickListener(v -> UiHelpers.startActivity(getActivity(), LuckyDrawActivity.class));
        mRootView.findViewById(R.id.tv_mine_vip).setOnClickListener(v -> UiHelpers.startActivity(getActivity(), VipActivity.class));
        mRootView.findViewById(R.id.tv_mine_preference).setOnClickListener(v -> UiHelpers.startActivity(getActivity(), ReadPreferenceActivity.class));
        mRootView.findViewById(R.id.tv_mine_history).setOnClickListener(v -> UiHelpers.startActivity(getActivity(), ReadRecordActivity.class));
        mRootView.findViewById(R.id.tv_mine_setting).setOnClickListener(v -> SettingActivity.startSettingActivity(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starting the presenter on every resume rather than once reloads the profile each time
        // the page comes back into view.
        mPresenter.start();
    }

    @Override
    public void onBookshelf(String count) {
        mTvShelf.setText(count);
    }

    @Override
    public void onTotalRead(String time) {
        // onTotalRead and onUsedTime both write mTvTotalRead, so the value from whichever call
        // comes last stays on screen.
        mTvTotalRead.setText(time);
    }

    @Override
    public void onGold(String gold) {
        mTvGold.setText(gold);
    }

    /**
     * The total reading time kept from the last profile.
     */
    @Override
    public void onUsedTime(String time) {
        mTvTotalRead.setText(time);
    }

    @Override
    public void onTodayRead(String time) {
        mTvTodayRead.setText(time);
    }

    @Override
    public void isLogin(boolean isLogin) {
        // Only stores the flag for the click listener; the views are left as they are.
        mIsLogin = isLogin;
    }

    @Override
    public void onUserName(String userName) {
        mTvName.setText(userName);
    }

    @Override
    public void onUserIcon(int resId, String imgUrl) {
        // resId serves as both the placeholder and the error image, so a null or failing URL still
        // shows the default avatar. circleCrop trims the image to a circle.
        Glide.with(this).load(imgUrl).placeholder(resId).error(resId).circleCrop().into(mIvIcon);
    }

    @Override
    public void showError() {
    }

    @Override
    public void complete() {
    }
}
