/*
 * Stand-in for JVerification (one-tap login by the carrier, JVerifyUIClickCallback), written for this app from its
 * calls. Click callback of a custom view on the authorisation page; the
 * page never opens here.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
