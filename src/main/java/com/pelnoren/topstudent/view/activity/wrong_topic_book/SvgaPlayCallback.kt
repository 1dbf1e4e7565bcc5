/*
 * Plays a parsed SVGA animation once on the given view: on completion the view is shown, given a
 * drawable built from the parsed entity, aligned to its start and started; parse errors are
 * ignored.
 */
package com.pelnoren.topstudent.view.activity.wrong_topic_book

import android.view.View
import android.widget.ImageView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaPlayCallback(svAnim: SVGAImageView?) : SVGAParser.ParseCompletion {

    private val view=svAnim
    override fun onError() {

    }

    override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
        view?.apply {
            visibility = View.VISIBLE
            val drawable = SVGADrawable(svgaVideoEntity)
            setImageDrawable(drawable)
            scaleType = ImageView.ScaleType.FIT_START
            // Keeps the last frame on screen after the single loop ends instead of clearing the
            // view.
            clearsAfterStop = false
            loops=1
            startAnimation()
        }
    }

}
