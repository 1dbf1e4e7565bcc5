/*
 * Connects an AbilityChallengePopup to its inflated layout. The constructor looks up each required
 * view by id and stores it in the popup's matching field. Clicks on the close icon, video area, OK
 * area and cancel area all go to the popup's one onViewClicked(View) handler. unbind may run only
 * once: it nulls the popup's view fields and detaches the four listeners, and a second call
 * throws.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class AbilityChallengePopup_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeat unbind is detected.
     */
    private AbilityChallengePopup target;

    /**
     * These four are kept apart from the popup's typed fields because unbind nulls those fields
     * first and still needs these views to remove their listeners.
     */
    private View ivCloseView;
    private View rlVideoView;
    private View rlOkView;
    private View rlCancelView;

    public AbilityChallengePopup_ViewBinding(AbilityChallengePopup target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException, naming the field, if the id is missing from
        // source or the view has another type. A layout change that drops or retypes one of these
        // views fails here instead of leaving a null field.
        target.tvAbilityName = Utils.findRequiredViewAsType(source, R.id.tv_ability_name, "field 'tvAbilityName'", CustomFontTextView.class);
        target.tvDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_difficulty, "field 'tvDifficulty'", CustomFontTextView.class);
        target.tvKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_knowledge, "field 'tvKnowledge'", CustomFontTextView.class);
        target.tvChallengeTimes = Utils.findRequiredViewAsType(source, R.id.tv_challenge_times, "field 'tvChallengeTimes'", CustomFontTextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", CustomFontTextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", TextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
        // Clickable views are found untyped first and then cast. The same View both fills the
        // typed field and gets the listener, and the description names the field and the method
        // for the error message.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // DebouncingOnClickListener drops a second click that arrives before it re-arms on the
        // next main-thread post, so a double tap calls onViewClicked once. The clicked view is
        // passed on so the handler can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClicked'");
        target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
        rlVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btnOkNum and btnCancelNum only get field binding; no listener is attached to them.
        target.btnOkNum = Utils.findRequiredViewAsType(source, R.id.btn_ok_num, "field 'btnOkNum'", CustomFontTextView.class);
        view = Utils.findRequiredView(source, R.id.rl_ok, "field 'rlOk' and method 'onViewClicked'");
        target.rlOk = Utils.castView(view, R.id.rl_ok, "field 'rlOk'", RelativeLayout.class);
        rlOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.btnCancelNum = Utils.findRequiredViewAsType(source, R.id.btn_cancel_num, "field 'btnCancelNum'", CustomFontTextView.class);
        view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'onViewClicked'");
        target.rlCancel = Utils.castView(view, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
        rlCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AbilityChallengePopup target = this.target;
        // target is cleared before anything else, so a repeated unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAbilityName = null;
        target.tvDifficulty = null;
        target.tvKnowledge = null;
        target.tvChallengeTimes = null;
        target.tvState = null;
        target.llContent = null;
        target.ivVideo = null;
        target.btnOk = null;
        target.btnCancel = null;
        target.llBtn = null;
        target.ivClose = null;
        target.rlVideo = null;
        target.btnOkNum = null;
        target.rlOk = null;
        target.btnCancelNum = null;
        target.rlCancel = null;

        // Listeners are removed too, because each anonymous listener reaches the popup through
        // target and would keep it reachable from the views.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        rlVideoView.setOnClickListener(null);
        rlVideoView = null;
        rlOkView.setOnClickListener(null);
        rlOkView = null;
        rlCancelView.setOnClickListener(null);
        rlCancelView = null;
    }
}
