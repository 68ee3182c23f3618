/*
 * Settings screen that shows the user's avatar and nickname and offers nickname editing, cache
 * clearing and sign-out. processLogic first draws the header from UserSession when signed in. It
 * then listens for ActorUpdatedEvent on the main thread to redraw and store the new actor. The
 * presenter's finishLoadActor callback redraws through the same refreshUi. Cache clearing runs the
 * disk step on an io thread, then the memory step on the main thread. Sign-out blanks the stored
 * tokens and user records, then leaves through onBackPressed.
 */
package com.landalia.reader.shg.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.ActorBean;
import com.landalia.reader.shg.presenter.contract.ActorContract;
import com.landalia.reader.shg.ui.base.BaseMVPActivity;
import com.coorchice.library.SuperTextView;

import unnamed.ActorUpdatedEvent;
import unnamed.AppCache;
import unnamed.EventBus;
import unnamed.PreferenceManager;
import unnamed.DateUtils;
import unnamed.ToastUtil;
import unnamed.UpdateActorPresenter;
import unnamed.UserSession;
import com.bumptech.glide.Glide;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

public class SettingActivity extends BaseMVPActivity<ActorContract.Presenter>
    implements ActorContract.View{


  /**
   * Filled by SettingActivity_ViewBinding, which assigns these fields directly.
   */
  @BindView(R.id.iv_user_icon)
  public ImageView mIvUserIcon;
  @BindView(R.id.tv_nickname)
  public TextView mTvNickName;
  @BindView(R.id.layout_nickname)
  public RelativeLayout mLayoutNickName;
  @BindView(R.id.layout_clear_cache)
  public RelativeLayout mLayoutClearCache;
  @BindView(R.id.tv_quit)
  public SuperTextView mTvQuit;


  /**
   * 从缓存中加载数据
   */
  private void loadFromCache() {
    // When no user is signed in nothing is drawn, so the layout's default avatar and text stay.
    if (UserSession.isLoggedIn()) {
      refreshUi(UserSession.loadUserInfo());
    }
  }

  /**
   * Cache loading, the presenter callback and update events all use this method. The actor must be
   * non-null because its getters are called directly.
   */
  private void refreshUi(ActorBean actor) {
    // The nickname goes through DateUtils.safeText before display, so whatever that helper
    // returns is what appears.
    mTvNickName.setText(DateUtils.safeText(actor.getNickName()));
    // Glide.with(this) ties the request to this activity. circleCrop trims the icon to a circle
    // before it goes into the image view.
    Glide.with(this)
            .load(actor.getIcon())
            .circleCrop()
        .into(mIvUserIcon);

  }

  private void showClearCacheDialog() {
    new AlertDialog.Builder(this)
    .setMessage("是否清除缓存？")
    .setPositiveButton("确定", (dialog, which) -> {
      // The chain is handed to the base class's addDisposable instead of being left as an
      // untracked subscription.
      addDisposable(
          Observable.create(
              emitter -> {

                // Disk cache clearing runs inside the task that is subscribed on the io
                // scheduler, as Glide requires a background thread for it.
                Glide.get(this).clearDiskCache();
                // The emitted 1 has no meaning of its own. It only triggers the main-thread
                // memory-clearing step.
                emitter.onNext(1);
              }
          ).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(o ->{
            // Memory cache clearing runs in the main-thread observer (Glide requires the main
            // thread for it) after the disk step emits, and the success toast follows it.
            Glide.get(this).clearMemory();
            ToastUtil.show("清除成功");
          }));
    })
    .setNegativeButton("取消", null)
    .create()
    .show();
  }

  private void showQuitDialog() {
    new AlertDialog.Builder(this)
        .setMessage("是否退出当前账号？")
        .setPositiveButton("确定", (dialog, which) -> {
          // The token values are overwritten with empty strings, not removed.
          AppCache.token.put("token", "");
          PreferenceManager.getInstance().putString("token_head","");
          PreferenceManager.getInstance().putString("token_info","");
          // Both the user record and the third-party record are set to null.
          UserSession.saveUserInfo(null);
          UserSession.saveThirdPartyInfo(null);
          // The screen is closed only after all stored credentials have been overwritten.
          onBackPressed();
        })
        .setNegativeButton("取消", null)
        .create()
        .show();
  }

  /**
   * 打开设置页面
   */
  public static void startSettingActivity(Activity activity){
    // No extras are passed because the screen reads its data from UserSession.
    Intent intent  = new Intent(activity,SettingActivity.class);
    activity.startActivity(intent);
  }


  @Override
  public ActorContract.Presenter bindPresenter() {
    // Each call builds a new UpdateActorPresenter. This activity is the view side that receives
    // finishLoadActor and finishUpdateActor.
    return new UpdateActorPresenter();
  }



  /**
   * Presenter errors and completion produce no visible response on this screen.
   */
  @Override
  public void showError() {

  }

  @Override
  public void complete() {

  }

  @Override
  public int getContentId() {
    return R.layout.activity_setting;
  }

  @Override
  public void finishLoadActor(ActorBean actor) {
    refreshUi(actor);
  }

  @Override
  public void finishUpdateActor(boolean result) {
    ToastUtil.show(result ? "修改成功" : "修改失败");
  }

  @Override
  public void initClick() {
    // The base class's click setup runs before these listeners are attached.
    super.initClick();
    mLayoutNickName.setOnClickListener(v -> {
      // The edit screen gets no extras. This screen shows an edit only through the event
      // subscription in processLogic.
      startActivity(new Intent(SettingActivity.this,UpdateActorActivity.class));
    });
    mTvQuit.setOnClickListener(v -> {
      showQuitDialog();
    });

    mLayoutClearCache.setOnClickListener(v -> {
      showClearCacheDialog();
    });
  }

  @Override
  public void initWidget() {
    super.initWidget();
    // mTvTitle comes from the base class.
    mTvTitle.setText("设置");
  }

  @Override
  public void processLogic() {
    super.processLogic();
    // The cached actor is drawn before the subscription starts, so any later event overwrites it.
    loadFromCache();
    // Events are moved to the main thread because refreshUi changes views.
    addDisposable(EventBus.getDefault().toObservable(ActorUpdatedEvent.class)
    .observeOn(AndroidSchedulers.mainThread())
    .subscribe(actorUpdatedEvent -> {
      refreshUi(actorUpdatedEvent.actor);
      // The actor is stored after the redraw, so a later loadFromCache shows the edited values.
      UserSession.saveUserInfo(actorUpdatedEvent.actor);
    }));
  }
}
