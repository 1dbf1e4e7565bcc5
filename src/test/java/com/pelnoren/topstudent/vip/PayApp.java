package com.pelnoren.topstudent.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.pelnoren.topstudent.AppRun;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.lanvelin.googboys.parent.wxapi.WXPayEntryActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the VIP and payment tests share, beside AppRun's: the answer WeChat hands back to the
 * app, tapping inside a list item, and a tap whose work ends in a toast.
 */
final class PayApp {
    private PayApp() {
    }

    /** What the WeChat app sends back to WXPayEntryActivity after a payment (errCode 0 paid, -2 cancelled). */
    static Intent payResp(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
    }

    /**
     * Waits until this screen shows, for up to a minute: the Alipay SDK pays on a thread of its own, and
     * its answer reaches the app whenever that thread ends.
     */
    static void awaitScreen(AppRun app, Class<? extends Activity> screen) {
        for (long end = System.currentTimeMillis() + 60000; app.current().getClass() != screen && System.currentTimeMillis() < end; ) {
            app.waitFor(200);
        }
    }

    /** A view of the current screen by id name, shown or not. */
    static View view(AppRun app, String id) {
        Activity a = app.current();
        return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }

    /** Taps the view with this id in the list item that shows this text. */
    static void tapIn(AppRun app, String text, String id) {
        View v = app.reveal(text);
        int res = v.getResources().getIdentifier(id, "id", v.getContext().getPackageName());
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            View in = ((View) p).findViewById(res);
            if (in != null) {
                while (!in.isClickable() && in.getParent() instanceof View) {
                    in = (View) in.getParent();
                }
                in.performClick();
                app.settle();
                return;
            }
        }
        throw new AssertionError("no " + id + " beside " + text + "\n" + app.screen());
    }

    /**
     * Taps the view, lets the app run until it shows this toast (work on its own threads, such as a
     * download, ends with one) and returns the activity it then asked another app for (a viewer),
     * or null: AppRun follows only the app's own screens and drops the others.
     */
    static Intent tapUntilToast(AppRun app, String id, String toast) throws InterruptedException {
        View v = view(app, id);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        Thread.sleep(550); // the app's click throttle
        v.performClick();
        for (int i = 0; i < 300 && !toast.equals(app.toast()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (!toast.equals(app.toast())) {
            throw new AssertionError("no toast " + toast + "\n" + app.screen());
        }
        app.settle();
        return asked;
    }

    /** The text of the screen's view with this id (the first in the layout). */
    static String text(AppRun app, String id) {
        View v = view(app, id);
        if (!(v instanceof TextView)) {
            throw new AssertionError("no text " + id + "\n" + app.screen());
        }
        return ((TextView) v).getText().toString();
    }
}
