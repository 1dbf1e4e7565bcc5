/*
 * Inherits all of its WeChat callback handling from Umeng's WXCallbackActivity.
 */
package cn.lanvelin.googboys.parent.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
