/*
 * Nickname editing screen: the commit button takes the entered text, writes it into the user info
 * loaded from UserSession and asks the presenter to save it. On success, finishUpdateActor posts
 * an ActorUpdatedEvent carrying the changed bean and closes the screen; on failure it only shows a
 * toast.
 */
package com.landalia.reader.shg.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.ActorBean;
import com.landalia.reader.shg.presenter.contract.ActorContract;
import com.landalia.reader.shg.ui.base.BaseMVPActivity;
import com.coorchice.library.SuperTextView;

import unnamed.ActorUpdatedEvent;
import unnamed.EventBus;
import unnamed.ToastUtil;
import unnamed.UpdateActorPresenter;
import unnamed.UserSession;

public class UpdateActorActivity extends BaseMVPActivity<ActorContract.Presenter> implements ActorContract.View {

    @BindView(R.id.edit_text)
    public EditText mEditText;
    @BindView(R.id.tv_commit)
    public SuperTextView mTvCommit;

    public ActorBean mActorBean;

    @Override
    public int getContentId() {
        return R.layout.activity_update_actor;
    }

    @Override
    public ActorContract.Presenter bindPresenter() {
        return new UpdateActorPresenter();
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void initWidget() {
        super.initWidget();
        mTvTitle.setText("修改昵称");
    }

    @Override
    public void initClick() {
        super.initClick();
        mTvCommit.setOnClickListener(v -> {
            String nickName = mEditText.getText().toString();
            // An empty nickname is ignored with no message.
            if (TextUtils.isEmpty(nickName)) {
                return;
            }
            // Kept in a field because finishUpdateActor later posts this same bean.
            mActorBean = UserSession.loadUserInfo();
            // With no stored user info there is nothing to update, so the click does nothing.
            if (mActorBean == null) {
                return;
            }
            mActorBean.setNickName(nickName);
            mPresenter.updateActor(mActorBean);
        });
    }

    @Override
    public void finishLoadActor(ActorBean actorBean) {

    }

    @Override
    public void finishUpdateActor(boolean success) {
        ToastUtil.show(success ? "修改成功" : "修改失败");
        if (success) {
            // The event carries the bean with the new nickname so other screens can update without
            // reloading.
            EventBus.getDefault().post(new ActorUpdatedEvent(mActorBean));
            finish();
        }
    }
}
