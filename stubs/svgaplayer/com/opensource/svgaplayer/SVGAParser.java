// Stand-in for SVGAPlayer, written for this app from its calls. It decodes nothing: a parse of a
// named animation completes, on the main thread, with an empty SVGAVideoEntity; a parse without a
// name reports an error.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    /** An animation from the app's assets. */
    public void decodeFromAssets(String name, ParseCompletion callback) {
        parse(name, callback);
    }

    /** An animation from the assets or a URL. */
    public void parse(String name, ParseCompletion callback) {
        handler.post(() -> {
            if (TextUtils.isEmpty(name)) callback.onError();
            else callback.onComplete(new SVGAVideoEntity());
        });
    }
}
