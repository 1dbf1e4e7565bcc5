/*
 * Returns Glide's request manager for context cast to GlideRequestManager, which throws
 * ClassCastException otherwise.
 */
package com.norbelix.app.library.util;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideHelper {

    public static GlideRequestManager with(Context context) {
        return (GlideRequestManager) Glide.with(context);
    }
}
