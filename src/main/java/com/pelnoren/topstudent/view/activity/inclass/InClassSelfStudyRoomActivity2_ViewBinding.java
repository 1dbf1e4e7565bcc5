/*
 * Connects InClassSelfStudyRoomActivity2's fields and click handling to views found in a source
 * view. The constructor looks up each view by id, casts it to the field's type and assigns it. For
 * six clickable views it also installs a debouncing listener that forwards to
 * target.onViewClicked, and it keeps those views in its own fields. unbind later nulls every
 * assigned field and removes each listener, and it can run only once per binding.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.umeng.R;
import com.norbelix.app.library.listener.MyWebView;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.progress.RoundCornerImageView;
import com.pelnoren.topstudent.view.custom.DragConstraintLayout;

public class InClassSelfStudyRoomActivity2_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private InClassSelfStudyRoomActivity2 target;
    /**
     * The six view fields keep the clickable views so unbind can detach their listeners even after
     * the target's own fields are cleared.
     */
    private View dclLiveView;
    private View exitFullScreenView;
    private View answerQuestionView;
    private View fullScreenView;
    private View videoCloseView;
    private View clickOnlyView;

    /**
     * Each findRequired call throws an IllegalStateException naming the quoted field or method if
     * the id is missing from source. The cast helpers throw if the view has a different type, so
     * the layout must contain every id bound here.
     */
    public InClassSelfStudyRoomActivity2_ViewBinding(InClassSelfStudyRoomActivity2 target, View source) {
        this.target = target;

        target.cl_loading = Utils.findRequiredViewAsType(source, R.id.cl_loading, "field 'cl_loading'", ConstraintLayout.class);
        target.ivProgressBg = Utils.findRequiredViewAsType(source, R.id.ivProgressBg, "field 'ivProgressBg'", ImageView.class);
        target.ivProgress = Utils.findRequiredViewAsType(source, R.id.ivProgress, "field 'ivProgress'", RoundCornerImageView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", CustomFontTextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebView.class);
        View view;
        // Clickable views are found once as plain Views, then cast into the target field, stored
        // here and given a listener; the description names both the field and the handler for the
        // error message.
        view = Utils.findRequiredView(source, R.id.dcl_live, "field 'dcl_live' and method 'onViewClicked'");
        target.dcl_live = Utils.castView(view, R.id.dcl_live, "field 'dcl_live'", DragConstraintLayout.class);
        this.dclLiveView = view;
        // The listener captures target. ButterKnife's debouncing base class ignores further clicks
        // until its re-enable, posted to the main thread, has run, so a quick double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.fl_live_view = Utils.findRequiredViewAsType(source, R.id.fl_live_view, "field 'fl_live_view'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.cftv_exit_full_screen, "field 'cftvExitFullScreen' and method 'onViewClicked'");
        target.cftvExitFullScreen = Utils.castView(view, R.id.cftv_exit_full_screen, "field 'cftvExitFullScreen'", TextView.class);
        this.exitFullScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.flVideoBtns = Utils.findRequiredViewAsType(source, R.id.flVideoBtns, "field 'flVideoBtns'", FrameLayout.class);
        target.mllVideoBtnsBg = Utils.findRequiredViewAsType(source, R.id.mll_video_btns_bg, "field 'mllVideoBtnsBg'", MyLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ivAnswerQuestion, "field 'ivAnswerQuestion' and method 'onViewClicked'");
        target.ivAnswerQuestion = Utils.castView(view, R.id.ivAnswerQuestion, "field 'ivAnswerQuestion'", DragConstraintLayout.class);
        this.answerQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivFullScreen, "field 'ivFullScreen' and method 'onViewClicked'");
        target.ivFullScreen = Utils.castView(view, R.id.ivFullScreen, "field 'ivFullScreen'", ImageView.class);
        this.fullScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivMike = Utils.findRequiredViewAsType(source, R.id.ivMike, "field 'ivMike'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivVideoClose, "field 'ivVideoClose' and method 'onViewClicked'");
        target.ivVideoClose = Utils.castView(view, R.id.ivVideoClose, "field 'ivVideoClose'", ImageView.class);
        this.videoCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cftv_mike = Utils.findRequiredViewAsType(source, R.id.cftv_mike, "field 'cftv_mike'", CustomFontTextView.class);
        // ivExitScreen gets only a click listener and no target field, so clickOnlyView is its
        // sole reference here.
        view = Utils.findRequiredView(source, R.id.ivExitScreen, "method 'onViewClicked'");
        this.clickOnlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    public void unbind() {
        InClassSelfStudyRoomActivity2 target = this.target;
        // A second unbind finds target null and throws instead of clearing the fields twice.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is read into a local first, so clearing this.target does not stop the
            // fields below from being nulled.
            this.target = null;
            target.cl_loading = null;
            target.ivProgressBg = null;
            target.ivProgress = null;
            target.tvProgress = null;
            target.webView = null;
            target.dcl_live = null;
            target.fl_live_view = null;
            target.cftvExitFullScreen = null;
            target.flVideoBtns = null;
            target.mllVideoBtnsBg = null;
            target.ivAnswerQuestion = null;
            target.ivFullScreen = null;
            target.ivMike = null;
            target.ivVideoClose = null;
            target.cftv_mike = null;
            // Removing the listeners drops the references they hold to the activity through the
            // captured target. No null checks are needed because the constructor either sets all
            // six views or throws.
            this.dclLiveView.setOnClickListener(null);
            this.dclLiveView = null;
            this.exitFullScreenView.setOnClickListener(null);
            this.exitFullScreenView = null;
            this.answerQuestionView.setOnClickListener(null);
            this.answerQuestionView = null;
            this.fullScreenView.setOnClickListener(null);
            this.fullScreenView = null;
            this.videoCloseView.setOnClickListener(null);
            this.videoCloseView = null;
            this.clickOnlyView.setOnClickListener(null);
            this.clickOnlyView = null;
        }
    }
}
