package com.landalia.reader.shg.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.landalia.reader.shg.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every screen: sets the layout of getContentId, binds it with ButterKnife, then runs
 * initData, setUpToolbar (when the layout has a {@code toolbar}), initWidget, initClick and
 * processLogic in that order.
 * <p>
 * A layout that includes {@code layout_title_bar} gets its title views: {@code tv_title}
 * (mTvTitle), {@code tv_title_left} (mTvTitleLeft) and the back arrow {@code iv_back}.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public TextView mTvTitle;
    public TextView mTvTitleLeft;

    public Unbinder mUnbinder;
    public CompositeDisposable mDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife binds and before any step, so every step can use
        // its views.
        setContentView(getContentId());
        mUnbinder = ButterKnife.bind(this);
        initData(savedInstanceState);
        // A layout without a toolbar id gets no support action bar.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setUpToolbar(toolbar);
        }
        initWidget();
        initClick();
        processLogic();
    }

    public abstract int getContentId();

    public void initData(Bundle savedInstanceState) {
    }

    public void setUpToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The arrow's clicks arrive at onSupportNavigateUp.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void initWidget() {
        // Both are null when the layout lacks these ids. Subclasses must call super.initWidget
        // before using mTvTitle.
        mTvTitle = findViewById(R.id.tv_title);
        mTvTitleLeft = findViewById(R.id.tv_title_left);
    }

    public void initClick() {
        // A layout without iv_back gets no back listener.
        View back = findViewById(R.id.iv_back);
        if (back != null) {
            back.setOnClickListener(v -> onBackPressed());
        }
    }

    public void processLogic() {
    }

    /**
     * The toolbar's up arrow: the screen's own onNavigateUp, or else back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        // onNavigateUp returns false when there is no parent to go up to, and then it acts as
        // back.
        if (!onNavigateUp()) {
            onBackPressed();
        }
        // The arrow counts as handled either way.
        return true;
    }

    /**
     * Kept until the screen is destroyed, then disposed with the others.
     */
    public void addDisposable(Disposable disposable) {
        // Created on the first add only.
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            // Once disposed, a CompositeDisposable disposes anything added to it later right away.
            mDisposable.dispose();
        }
        if (mUnbinder != null) {
            // Unbinding sets the bound view fields back to null.
            mUnbinder.unbind();
        }
    }
}
