package com.landalia.reader.shg.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments: inflates getLayoutId, binds it with ButterKnife and then runs the steps
 * of setUp.
 */
public abstract class BaseFragment extends Fragment {

    public View mRootView;
    public Unbinder mUnbinder;
    public boolean mLazyLoaded;

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the view to the container.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the bound views exist in every step.
        setUp(savedInstanceState);
    }

    /**
     * The steps run once the view exists, in order.
     */
    public void setUp(Bundle savedInstanceState) {
        initData(savedInstanceState);
        initView(savedInstanceState);
        initListener();
        loadData();
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initListener() {
    }

    public void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs once for each created view.
        if (!mLazyLoaded) {
            mLazyLoaded = true;
            onLazyLoad();
        }
    }

    /**
     * Runs the first time the fragment is resumed with its view (for a page of a pager, the first
     * time it is shown); the lazy fragments load their data here.
     */
    public void onLazyLoad() {
    }

    @Override
    public void onDestroyView() {
        // The bound view fields are null after this.
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Reset so that a view created again loads again on its next resume.
        mLazyLoaded = false;
    }
}
