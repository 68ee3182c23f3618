// Stands in for the JShare SDK's WeChat answer screen (cn.jiguang.share.wechat.WeChatHandleActivity): no WeChat answers here, so it closes.
package cn.jiguang.share.wechat;

import android.app.Activity;
import android.os.Bundle;

public class WeChatHandleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
