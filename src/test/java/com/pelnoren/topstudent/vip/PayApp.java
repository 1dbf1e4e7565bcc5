package com.pelnoren.topstudent.vip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelix.app.library.common.GuideConfig;
import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.view.MainMyFragment;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.lanvelin.googboys.parent.wxapi.WXPayEntryActivity;

/**
 * Steps the VIP and payment tests share, beside AppRun's: a start that also works after another
 * test of the same JVM, the answer WeChat hands back to the app, scrolling a view into sight and
 * reading the app's own toasts.
 */
final class PayApp {
    private PayApp() {
    }

    /**
     * AppRun.startLoggedIn. An earlier test in this JVM leaves the app's singletons behind (guide
     * seen, the user of a stopped server cached): then the app's own logout clearing runs first, and
     * the same SMS login follows the start.
     */
    static AppRun loggedIn() {
        AppRun app = new AppRun();
        if (!GuideConfig.getInstance().readBoolean("GO_GUIDE", false)) {
            return app.startLoggedIn();
        }
        MainMyFragment.clearAllCache();
        app.launch();
        app.waitFor(4000);
        app.dismissReminder();
        app.tap("我的");
        app.tap("mStuName");
        app.tap("cb_choose");
        app.type("et_phone", "13800138000");
        app.tap("获取验证码");
        app.type("et_verify_code", "666666");
        app.waitFor(1000);
        app.dismissReminder();
        return app;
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

    /** A view of the current screen by id name, shown or not. */
    static View view(AppRun app, String id) {
        Activity a = app.current();
        return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }

    /** Scrolls the view into sight, as a person's swipe up does. */
    static void reveal(AppRun app, String id) {
        View v = view(app, id);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        app.settle();
    }

    /** Scrolls the screen's list until the item that shows this text is in sight. */
    static void showItem(AppRun app, String text) {
        RecyclerView list = null;
        for (View v : app.visibleViews()) {
            list = list == null && v instanceof RecyclerView ? (RecyclerView) v : list;
        }
        for (int i = 0; list != null && !app.shows(text) && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            app.settle();
            View item = withText(list, text);
            if (item != null) {
                item.requestRectangleOnScreen(new Rect(0, 0, item.getWidth(), item.getHeight()), true);
                app.settle();
            }
        }
        if (!app.shows(text)) {
            throw new AssertionError("no item " + text + "\n" + app.screen());
        }
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view with this id in the list item that shows this text. */
    static void tapIn(AppRun app, String text, String id) {
        showItem(app, text);
        View v = app.find(text);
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

    /** The text of the latest toast the app showed with its own layout (AppUtils.showTextToast), or null. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) {
            return null;
        }
        TextView message = t.getView().findViewById(t.getView().getResources().getIdentifier("tv_message", "id",
                RuntimeEnvironment.getApplication().getPackageName()));
        return message == null ? null : message.getText().toString();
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
