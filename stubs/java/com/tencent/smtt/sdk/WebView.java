// Stands in for the X5 browser SDK's web view (com.tencent.smtt.sdk.WebView): Android's WebView, usable in layouts.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
