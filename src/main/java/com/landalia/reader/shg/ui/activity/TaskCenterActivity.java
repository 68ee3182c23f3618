/*
 * Task-center screen that shows profile-based tasks in a custom recycler view and keeps them
 * current from event-bus traffic. processLogic subscribes to check-in events, which become
 * presenter check-in requests, and to task-progress events, which either patch reading progress
 * and gold in place or reload the profile. Each profile result replaces the list data through
 * onProfileMine. A pop-up manager is attached under the "welfare" key at start and reset on
 * destroy.
 */
package com.landalia.reader.shg.ui.activity;

import android.content.Intent;

import butterknife.BindView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.ProfileMineBean;
import com.landalia.reader.shg.presenter.contract.TaskCenterContract;
import com.landalia.reader.shg.ui.base.BaseMVPActivity;
import com.landalia.reader.shg.ui.dialog.SignInSuccessDialog;
import com.landalia.reader.shg.ui.recyclerview.task.TaskCenterRecyclerView;

import unnamed.CheckInEvent;
import unnamed.EventBus;
import unnamed.PopManager;
import unnamed.TaskProgressEvent;
import unnamed.ToastUtil;
import unnamed.TaskCenterPresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 任务中心
 */
public class TaskCenterActivity extends BaseMVPActivity<TaskCenterContract.Presenter>
        implements TaskCenterContract.View {
    @BindView(R.id.recycler_view)
    public TaskCenterRecyclerView mRecyclerView;

    @Override
    public int getContentId() {
        return R.layout.activity_task_center;
    }

    @Override
    public TaskCenterContract.Presenter bindPresenter() {
        return new TaskCenterPresenter();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mTvTitle.setText("任务中心");
    }

    @Override
    public void processLogic() {
        super.processLogic();
        // Both subscriptions observe on the main thread because their handlers touch the presenter
        // and the views, and they go through addDisposable.
        addDisposable(EventBus.getDefault().toObservable(CheckInEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> mPresenter.checkIn(event.date, event.type, event.source)));
        addDisposable(EventBus.getDefault().toObservable(TaskProgressEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    String message = event.message;
                    // Example: a message containing "minutes:" updates the read step and gold in
                    // place; any other message, including null, triggers a full profile reload.
                    if (message != null && message.contains("minutes:")) {
                        mRecyclerView.updateReadStep(event.message);
                        mRecyclerView.updateGold(event.amount);
                    }
                    else {
                        mPresenter.getProfileMine();
                    }
                }));
        mPresenter.getProfileMine();
        PopManager.getInstance().attach("welfare", this);
    }

    @Override
    public void onCheckIn(boolean success, int type, int gold) {
        // A failed check-in changes nothing on screen.
        if (!success) {
            return;
        }

        // Reloads the profile so the list shows the new check-in state.
        mPresenter.getProfileMine();

        // Type 0 shows a success dialog with the gold earned, type 1 a toast for a make-up
        // check-in, and any other type only refreshes.
        switch (type) {
            case 0:
                new SignInSuccessDialog(this, gold).show();
                break;
            case 1:
                ToastUtil.show("补签成功");
                break;
            default:
                break;
        }
    }

    @Override
    public void onProfileMine(ProfileMineBean.DataBean data) {
        mRecyclerView.setData(data);
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PopManager.getInstance().reset();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads the profile when the screen is brought back with a new intent, skipping this if
        // no presenter is bound.
        if (mPresenter != null) {
            mPresenter.getProfileMine();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
