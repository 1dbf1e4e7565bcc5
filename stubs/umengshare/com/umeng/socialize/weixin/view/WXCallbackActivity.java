/*
 * Stand-in for Umeng Share's WeChat callback screen (WXCallbackActivity), written for this app
 * from its calls. WeChat would open it to return a share or login result; no share or login is
 * ever started here, so it has nothing to hand on and closes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
