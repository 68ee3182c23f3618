/*
 * Shows a web page whose URL and optional toolbar title come from intent extras set by
 * startActivity. initData reads both extras before initWidget configures the web view with its
 * default clients and before processLogic loads the URL. The web view is destroyed before the base
 * teardown runs.
 */
package com.landalia.reader.shg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ui.base.BaseActivity;
import com.tencent.smtt.sdk.WebView;

import unnamed.WebViewHelper;

/**
 * 通用的Web H5页面
 */
public class GeneralWebActivity extends BaseActivity {

    @BindView(R.id.general_web_ctl)
    public WebView mWebView;

    public static final String NAME = "text";
    public static final String URL = "url";

    public String name;  // 标题的名字
    public String url;   // 需要加载的网址

    @Override
    public int getContentId() {
        return R.layout.activity_general_web;
    }

    public static void startActivity(Context context, String url, String text) {
        Intent intent = new Intent(context, GeneralWebActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(NAME, text);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        url = getIntent().getStringExtra(URL);
        name = getIntent().getStringExtra(NAME);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        WebViewHelper.setupWebView(this, mWebView);

        WebViewHelper.setWebViewClient(mWebView, null);
        WebViewHelper.setWebChromeClient(mWebView, null);
    }

    @Override
    public void processLogic() {
        // Skips the base processLogic and only loads the URL read in initData.
        mWebView.loadUrl(url);

    }

    @Override
    public void setUpToolbar(Toolbar toolbar) {
        super.setUpToolbar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Without a title extra, the toolbar keeps whatever title the base setup gave it.
        if (name != null) {
            actionBar.setTitle(name);
        }
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onNavigateUp() {
        // finish() runs before the base handling, so up navigation always closes this screen.
        finish();
        return super.onNavigateUp();
    }

}
