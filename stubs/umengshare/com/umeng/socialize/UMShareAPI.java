/*
 * Stand-in for Umeng Share (UMShareAPI), written for this app from its calls.
 * No share or login screen of another app is ever started here, so no activity result belongs to
 * it and onActivityResult has nothing to deliver.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    /**
     * The common library (UMConfigure.checkShareSdk) looks this field up by reflection: a share
     * library that declares it is one it supports (7.1.0 and later); without it, it warns by toast.
     */
    private static boolean isZyb;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
