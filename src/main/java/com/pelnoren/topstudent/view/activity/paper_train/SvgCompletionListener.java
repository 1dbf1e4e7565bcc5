/*
 * Receives the decoded first-stage rank animation, shows the one-shot view and hides the looping
 * one, then plays the animation once. After one second it posts `SvgRetryRunnable` on the
 * activity's handler so the looping second stage replaces it.
 */
package com.pelnoren.topstudent.view.activity.paper_train;

import android.view.View;
import android.widget.ImageView;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

class SvgCompletionListener implements SVGAParser.ParseCompletion {
    final PaperTrainLearningConditionActivity activity;
    final String svgaName;

    SvgCompletionListener(PaperTrainLearningConditionActivity activity, String svgaName) {
        this.activity = activity;
        this.svgaName = svgaName;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        // A null view skips both playback and the scheduled switch to the looping stage.
        if (this.activity.svgaAnalysisPlusLevel != null) {
            this.activity.svgaAnalysisPlusLevel.setVisibility(View.VISIBLE);
            this.activity.svgaAnalysisPlusLevel2.setVisibility(View.GONE);
            SVGADrawable drawable = new SVGADrawable(videoItem);
            this.activity.svgaAnalysisPlusLevel.setImageDrawable(drawable);
            this.activity.svgaAnalysisPlusLevel.setScaleType(ImageView.ScaleType.FIT_START);
            this.activity.svgaAnalysisPlusLevel.setClearsAfterStop(false);
            this.activity.svgaAnalysisPlusLevel.setLoops(1);
            this.activity.svgaAnalysisPlusLevel.startAnimation();
            // 一秒后切换到循环播放的第二段
            this.activity.handler.postDelayed(new SvgRetryRunnable(this), 1000L);
        }
    }

    /**
     * A decode failure shows nothing and schedules no second stage.
     */
    @Override
    public void onError() {
    }
}
