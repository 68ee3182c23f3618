package com.landalia.reader.shg.wxapi;

import cn.jiguang.share.wechat.WeChatHandleActivity;

/**
 * 微信回调接口
 *
 */
public class WXEntryActivity extends WeChatHandleActivity {
}
