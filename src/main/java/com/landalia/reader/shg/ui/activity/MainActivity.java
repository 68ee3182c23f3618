/*
 * Hosts the app's four main tabs (home, shelf, category, mine) and chooses which tab to show from
 * an intent extra, from presenter results or from a returning activity. On startup it reads the
 * requested tab, shows the privacy dialog until a stored flag is set, and asks for storage and
 * location permissions. It also posts a tracking event and has the presenter load shelf books and
 * check for updates. Back needs two presses within two seconds to exit. Books are added to the
 * shelf by id, and links are routed through a lazily created callback.
 */
package com.landalia.reader.shg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.landalia.reader.shg.App;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.AppUpdateBean;
import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.presenter.contract.MainContract;
import com.landalia.reader.shg.ui.base.BaseMainActivity;
import com.landalia.reader.shg.ui.dialog.PrivacyPolicyDialog;
import com.landalia.reader.shg.ui.fragment.BookShelfFragment;
import com.landalia.reader.shg.ui.fragment.CategoryFragment;
import com.landalia.reader.shg.ui.fragment.HomeFragment;
import com.landalia.reader.shg.ui.fragment.MineFragment;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.LinkCallback;
import unnamed.LinkRouter;
import unnamed.LogUtils;
import unnamed.MainPresenter;
import unnamed.StatusBarHelper;
import unnamed.TrackEvent;
import unnamed.ToastUtil;
import unnamed.UpdateManager;
import unnamed.PreferenceManager;
import unnamed.EventBus;

/**
 * <p>
 * 应用主界面
 */
public class MainActivity extends BaseMainActivity {

    public static final String TAB_INDEX = "TAB_INDEX";// 跳转到主界面某个tab
    /**
     * These indices follow the order in which initFragment adds the fragments.
     */
    public static final int TAB_MAIN = 0;// 跳转到主界面
    public static final int TAB_BOOK_SHELF = 1;// 跳转到书架
    public static final int TAB_CATEGORY = 2;// 跳转到分类
    public static final int TAB_MINE = 3;// 跳转到我的
    public static final int WAIT_INTERVAL = 2000;// 双击返回的间隔时间

    /**
     * Filled by initFragment when the base class asks for tab fragments; each list index equals
     * its tab constant.
     */
    public final ArrayList<Fragment> mFragmentList = new ArrayList<>();
    /**
     * True during the two-second window after the first back press.
     */
    public boolean isPrepareFinish = false;
    public UpdateManager mUpdateManager;

    /**
     * -1 means no tab was requested; initData overwrites it from the launch intent, and initWidget
     * passes it to setTabIndex.
     */
    public int defaultTabIndex = -1;

    /**
     * onNewIntent reads the same extra when the intent reaches an existing instance.
     */
    public static void startMainActivityTab(Context context, int tabIndex) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(TAB_INDEX, tabIndex);
        context.startActivity(intent);
    }


    @Override
    public MainContract.Presenter bindPresenter() {
        return new MainPresenter();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_base_tab;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Keeps -1 when the launch intent has no tab extra.
        defaultTabIndex = getIntent().getIntExtra(TAB_INDEX, defaultTabIndex);
    }

    @Override
    public void initWidget() {
        super.initWidget();

        mVp.setNoScroll(true);
        setTabIndex(defaultTabIndex);

        showPrivacyPolicyDialog();
    }

    @Override
    public void initClick() {
        super.initClick();
    }

    @Override
    public void processLogic() {
        super.processLogic();

        // The shelf load answers through finishLoadCollectBook and the update check through
        // onUpdate.
        requestPermission();
        EventBus.getDefault().post(new TrackEvent("home", 1));
        mPresenter.loadCollectBooks();
        mPresenter.update();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code 2, whatever the request code, switches to the shelf tab.
        if (resultCode == 2) setTabIndex(TAB_BOOK_SHELF);
    }

    @Override
    public void onBackPressed() {
        //获取当前显示的Fragment
        Fragment fragment = fragmentAdapter.getCurrentFragment();
        LogUtils.debug("fragment  " + fragment);
        //后退键的点击处理
        if (!(fragment instanceof HomeFragment) && fragment instanceof BookShelfFragment) {
            ((BookShelfFragment) fragment).handleBackPressed();
        }
        // The shelf fragment gets its own back handling first, and the press still falls through
        // to the exit check below.
        if (!isPrepareFinish) {             //双击退出
            // The delayed reset re-arms the guard after WAIT_INTERVAL; a second press within 2000
            // ms exits, and a later press shows the toast again.
            mVp.postDelayed(() -> isPrepareFinish = false, WAIT_INTERVAL);
            isPrepareFinish = true;
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) return;
        // A missing extra selects the home tab, unlike initData, which falls back to -1.
        setTabIndex(intent.getIntExtra(TAB_INDEX, TAB_MAIN));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The update manager only exists once onUpdate has run, hence the null check.
        if (mUpdateManager != null)
            mUpdateManager.destroy();
    }

    @Override
    public void onUpdate(AppUpdateBean.DataBean updateBean) {
        // Created on the first update notice and reused for later ones.
        if (mUpdateManager == null) {
            mUpdateManager = new UpdateManager(this);
        }
        mUpdateManager.showUpdate(updateBean);
    }

    @Override
    public void finishRefresh(List<CollBookBean> collBooks) {

    }

    @Override
    public void finishAddCollectBook() {
        ToastUtil.show("加入书架成功!");
    }

    @Override
    public void finishLoadCollectBook(boolean haveCollectBook) {
        // Switches to the shelf only when the presenter reports saved books; otherwise the current
        // tab stays.
        if (haveCollectBook)
            setTabIndex(TAB_BOOK_SHELF);
    }

    @Override
    public void complete() {
    }

    @Override
    public void showError() {
    }

    public void addToShelf(String bookId) {
        // Rejects empty ids and the literal string "undefined" with a toast before any presenter
        // call.
        if (TextUtils.isEmpty(bookId) || "undefined".equals(bookId)) {
            ToastUtil.show("数据错误！");
            return;
        }
        // Requests a detail refresh and then the shelf add; success is reported through
        // finishAddCollectBook.
        mPresenter.refreshBookDetail(bookId);
        mPresenter.addCollectBook(bookId);
    }

    @Override
    public void onTabSelect(int position) {
        // The mine tab gets a red status bar with light text; every other tab gets white with dark
        // text.
        if (position == TAB_MINE) {
            StatusBarHelper.setColor(this, ContextCompat.getColor(App.getAppContext(), R.color.commom_red));
            StatusBarHelper.setTextLight(this);
        } else {
            StatusBarHelper.setColor(this, ContextCompat.getColor(App.getAppContext(), R.color.white));
            StatusBarHelper.setTextDark(this);
        }

    }

    public int getCurrentItemIndex() {
        return mVp.getCurrentItem();
    }


    /**
     * 展示隐私协议框
     */
    private void showPrivacyPolicyDialog() {
        // The dialog shows while the stored privacy_policy flag is false or unset; the flag is not
        // written here.
        boolean needShow = !PreferenceManager.getInstance().getBoolean("privacy_policy", false);
        if (needShow) {
            PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(this);
            privacyPolicyDialog.show();
        }
    }

    public void setCurrentItem(int index) {
        mVp.setCurrentItem(index);
    }

    @Override
    public void setUpToolbar(Toolbar toolbar) {
        super.setUpToolbar(toolbar);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the menu key so it does nothing; all other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Adds the fragments in tab-constant order: home, shelf, category, mine.
     */
    private void initFragment() {
        HomeFragment homeFragment = new HomeFragment();
        BookShelfFragment bookShelfFragment = new BookShelfFragment();
        CategoryFragment categoryFragment = new CategoryFragment();
        MineFragment mineFragment = new MineFragment();
        mFragmentList.add(homeFragment);
        mFragmentList.add(bookShelfFragment);
        mFragmentList.add(categoryFragment);
        mFragmentList.add(mineFragment);

    }


    /**
     * Returns the fragment the adapter is showing; getCurrentItemIndex gives the pager index
     * instead.
     */
    public Fragment getCurrentItem() {
        return fragmentAdapter.getCurrentFragment();
    }

    /**
     * 请求权限
     */
    public void requestPermission() {
        // Requests the storage and location groups together. Only a permanent denial shows a toast
        // and opens the app's permission settings; other outcomes are just logged.
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE, Permission.Group.LOCATION)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            LogUtils.debug("获取权限成功");
                        } else {
                            LogUtils.debug("获取权限成功，部分权限未正常授予");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        if (never) {
                            ToastUtil.show("被永久拒绝授权，请手动授予权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.gotoPermissionSettings(MainActivity.this);
                        } else {
                            LogUtils.debug("获取权限失败");
                        }
                    }
                });
    }

    @Override
    public List<Fragment> createTabFragments() {
        initFragment();
        return mFragmentList;
    }

    @Override
    public List<String> createTabTitles() {
        // One title per fragment, all empty.
        return Arrays.asList("", "", "", "");
    }


    /**
     * Created on the first processLink call and reused for later links.
     */
    public LinkCallback mLinkImpl;

    // 处理链接跳转
    public void processLink(String value) {
        // Any exception during routing is logged and shown as a toast, so a bad link does not end
        // the activity.
        try {
            if (mLinkImpl == null) {
                mLinkImpl = new LinkCallback(this);
            }
            LinkRouter.route(value, mLinkImpl);
        } catch (Exception e) {
            LogUtils.error(e);
            ToastUtil.show("无法打开链接");
        }
    }
}
