// Stand-in for SVGAPlayer, written for this app from its calls. An ImageView that "plays" its
// SVGADrawable: it draws nothing, and a started animation ends at once. After one pass it reports
// onFinished when it has a loop count (setLoops > 0), or onRepeat once when it loops for ever
// (0, the default) and then runs until stopAnimation. A view from a layout with a "source"
// attribute (an asset name) starts that animation when attached, unless "autoPlay" is false;
// "loopCount" gives its loops.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable pass = this::onPass;
    private int loops;
    private boolean clearsAfterStop = true;
    private boolean animating;
    private SVGACallback callback;
    private String source;
    private boolean autoPlay = true;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null) return;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("source".equals(name)) source = attrs.getAttributeValue(i);
            else if ("autoPlay".equals(name)) autoPlay = !"false".equals(attrs.getAttributeValue(i));
            else if ("loopCount".equals(name)) loops = Integer.parseInt(attrs.getAttributeValue(i));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (source != null && autoPlay && !animating) {
            new SVGAParser(getContext()).decodeFromAssets(source, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    setImageDrawable(new SVGADrawable(videoItem));
                    startAnimation();
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    public void startAnimation() {
        handler.removeCallbacks(pass);
        animating = true;
        handler.post(pass);
    }

    private void onPass() {
        if (!animating) return;
        if (loops > 0) {
            animating = false;
            if (callback != null) callback.onFinished();
        } else if (callback != null) {
            callback.onRepeat();
        }
    }

    public void stopAnimation() {
        handler.removeCallbacks(pass);
        animating = false;
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }
}
