/*
 * Receives the one-key SDK result and posts its code and content to the helper's main-thread
 * handler as a LoginVerifyRunnable. The runnable carries this listener, whose helper and config
 * let it continue the flow.
 */
package com.pelnoren.topstudent.base;

import android.os.Bundle;

import cn.jiguang.verifysdk.api.VerifyListener;

import com.pelnoren.topstudent.bean.BigParamConfigBean;

class LoginVerifyListener implements VerifyListener {

    final LoginFlowHelper helper;
    final BigParamConfigBean bean;

    LoginVerifyListener(LoginFlowHelper helper, BigParamConfigBean bean) {
        this.helper = helper;
        this.bean = bean;
    }

    @Override
    public void onResult(int code, String content, String operator) {
        String message = "[" + code + "]message=" + content + ", operator=" + operator;
        Bundle bundle = new Bundle();
        bundle.putInt("login_code", code);
        bundle.putString("login_content", content);
        bundle.putString("login_operator", operator);
        helper.handler.post(new LoginVerifyRunnable(this, code, content));
    }
}
