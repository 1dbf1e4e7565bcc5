/*
 * Runs after the delay, deriving the looping stage's asset name by replacing every "1" in the
 * first stage's name with "2".
 */
package com.pelnoren.topstudent.view.activity.paper_train;

class SvgRetryRunnable implements Runnable {
    final SvgCompletionListener listener;

    SvgRetryRunnable(SvgCompletionListener svgCompletionListener) {
        this.listener = svgCompletionListener;
    }

    @Override
    public void run() {
        SvgCompletionListener svgCompletionListener = this.listener;
        svgCompletionListener.activity.initCaskSVG2(svgCompletionListener.svgaName.replace("1", "2"));
    }
}
