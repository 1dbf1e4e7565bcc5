/*
 * Handles the one-key result on the main thread. Code 6000 continues to token login, while any
 * other code except 6002 falls back to SMS-code or password login according to the config's SMS
 * flag. Every non-6000 code hides the loading indicator afterwards.
 */
package com.pelnoren.topstudent.base;

class LoginVerifyRunnable implements Runnable {

    final LoginVerifyListener listener;
    final int code;
    final String message;

    LoginVerifyRunnable(LoginVerifyListener listener, int code, String message) {
        this.listener = listener;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        // 6000：一键登录取号成功，message 即登录 token
        if (code == 6000) {
            listener.helper.loginWithVerifyToken(message);
        } else {
            // 6004 and every unlisted code take the same fallback choice.
            if (code == 6004) {
                if (listener.bean.meetingBigSmsLoginParam) {
                    listener.helper.openCodeLogin();
                } else {
                    listener.helper.openPasswordLogin();
                }
            } else if (code != 6002) {
                if (listener.bean.meetingBigSmsLoginParam) {
                    listener.helper.openCodeLogin();
                } else {
                    listener.helper.openPasswordLogin();
                }
            }
            listener.helper.hideLoading2();
        }
    }
}
