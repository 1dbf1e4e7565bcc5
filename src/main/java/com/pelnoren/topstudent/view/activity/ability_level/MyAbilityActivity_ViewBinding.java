/*
 * Wires MyAbilityActivity to its layout. The constructor looks up each required view under the
 * given root, stores it in a field of the activity, and attaches debounced click listeners that
 * forward to the activity's handler methods. References to the clickable views are also kept in
 * this object's own fields, so unbind can detach their listeners later. unbind must follow the
 * constructor exactly once: it clears both the activity's view fields and the listeners, and a
 * second call throws.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.custom.AbilitySievaView;

public class MyAbilityActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value here marks the bindings as already cleared.
     */
    private MyAbilityActivity target;

    /**
     * Clickable views are kept here as well as on the activity, because several have no activity
     * field at all yet still need their listener removed in unbind.
     */
    private View viewFlDog;

    private View viewAsvScore;

    private View viewRank;

    private View viewChallenge;

    private View viewQualificationChallenge;

    private View viewMyAppellation;

    private View viewBack;

    private View viewRule;

    /**
     * Every lookup is required. If an id is missing from the layout, or the view has the wrong
     * class, the library throws with the quoted field or method description, so the activity fails
     * at binding time instead of later with a null field.
     */
    public MyAbilityActivity_ViewBinding(final MyAbilityActivity target, View source) {
        this.target = target;

        target.fl_fruits_container = Utils.findRequiredViewAsType(source, R.id.fl_fruits_container, "field 'fl_fruits_container'", FrameLayout.class);
        target.fl_tree_container = Utils.findRequiredViewAsType(source, R.id.fl_tree_container, "field 'fl_tree_container'", FrameLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAppellationName = Utils.findRequiredViewAsType(source, R.id.tv_appellation_name, "field 'tvAppellationName'", TextView.class);
        target.ivAppellationIcon = Utils.findRequiredViewAsType(source, R.id.iv_appellation_icon, "field 'ivAppellationIcon'", ImageView.class);
        target.tv_star_number = Utils.findRequiredViewAsType(source, R.id.tv_star_number, "field 'tv_star_number'", TextView.class);
        // One local is reused for each clickable view: it is found once, cast into an activity
        // field where there is one, remembered in a member field, and then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.fl_dog, "field 'fl_dog' and method 'onClickView'");
        target.fl_dog = Utils.castView(view, R.id.fl_dog, "field 'fl_dog'", FrameLayout.class);
        viewFlDog = view;
        // The debouncing listener drops a repeat click that arrives before the previous click has
        // been handled, so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // fl_dog's handler is the only one here that receives the clicked view; the other
                // handlers take no argument.
                target.onClickView(v);
            }
        });
        target.iv_star = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'iv_star'", ImageView.class);
        target.fl_bg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'fl_bg'", FrameLayout.class);
        target.iv_challenge_dot = Utils.findRequiredViewAsType(source, R.id.iv_challenge_dot, "field 'iv_challenge_dot'", ImageView.class);
        target.iv_rank_dot = Utils.findRequiredViewAsType(source, R.id.iv_rank_dot, "field 'iv_rank_dot'", ImageView.class);
        target.fl_guide_root = Utils.findRequiredViewAsType(source, R.id.fl_guide_root, "field 'fl_guide_root'", FrameLayout.class);
        target.fl_root_view = Utils.findRequiredViewAsType(source, R.id.fl_root_view, "field 'fl_root_view'", FrameLayout.class);
        target.ll_icon_container = Utils.findRequiredViewAsType(source, R.id.ll_icon_container, "field 'll_icon_container'", LinearLayout.class);
        target.ll_navigate = Utils.findRequiredViewAsType(source, R.id.ll_navigate, "field 'll_navigate'", LinearLayout.class);
        target.tv_continue_challenge = Utils.findRequiredViewAsType(source, R.id.tv_continue_challenge, "field 'tv_continue_challenge'", TextView.class);
        // asv_score is both stored as asvScore and made clickable, but its handler onViewClicked
        // does not get the view.
        view = Utils.findRequiredView(source, R.id.asv_score, "field 'asvScore' and method 'onViewClicked'");
        target.asvScore = Utils.castView(view, R.id.asv_score, "field 'asvScore'", AbilitySievaView.class);
        viewAsvScore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
        // The ids from here to the end are bound only for clicks. The activity has no field for
        // them, so the view is reachable only through this object's field.
        view = Utils.findRequiredView(source, R.id.fl_rank, "method 'onClickRank'");
        viewRank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRank();
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_challenge, "method 'onClickChallenge'");
        viewChallenge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickChallenge();
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_qualification_challenge, "method 'onClickQualificationChallenge'");
        viewQualificationChallenge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickQualificationChallenge();
            }
        });
        view = Utils.findRequiredView(source, R.id.my_appellation0, "method 'onClickMyAppellation'");
        viewMyAppellation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMyAppellation();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickedBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rule, "method 'onClickRule'");
        viewRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRule();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying the target to a local and nulling the field first means a repeated unbind hits
        // the null check and throws, instead of touching the views again.
        MyAbilityActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's view fields lets the old view tree be collected even if the
        // activity object outlives it.
        target.fl_fruits_container = null;
        target.fl_tree_container = null;
        target.tvName = null;
        target.tvAppellationName = null;
        target.ivAppellationIcon = null;
        target.tv_star_number = null;
        target.fl_dog = null;
        target.iv_star = null;
        target.fl_bg = null;
        target.iv_challenge_dot = null;
        target.iv_rank_dot = null;
        target.fl_guide_root = null;
        target.fl_root_view = null;
        target.ll_icon_container = null;
        target.ll_navigate = null;
        target.tv_continue_challenge = null;
        target.asvScore = null;
        target.mTitleLayout = null;

        // The listeners are removed because each anonymous listener captures the activity, and the
        // views would otherwise keep holding it.
        viewFlDog.setOnClickListener(null);
        viewFlDog = null;
        viewAsvScore.setOnClickListener(null);
        viewAsvScore = null;
        viewRank.setOnClickListener(null);
        viewRank = null;
        viewChallenge.setOnClickListener(null);
        viewChallenge = null;
        viewQualificationChallenge.setOnClickListener(null);
        viewQualificationChallenge = null;
        viewMyAppellation.setOnClickListener(null);
        viewMyAppellation = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRule.setOnClickListener(null);
        viewRule = null;
    }
}
