/*
 * Connects the rank screen's layout to a WrongTopicBookRankActivity through ButterKnife. The
 * constructor looks up each view by id under source and stores it in the activity's fields. It
 * also routes clicks from six views into the activity's single OnViewClicked method. The binding
 * keeps its own references to those six clickable views so that unbind can detach their listeners
 * later. unbind clears the activity fields and the listeners, and it may run only once, since a
 * second call throws.
 */
package com.pelnoren.topstudent.view.activity.wrong_topic_book;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyLinearLayout;
import com.pelnoren.topstudent.R;

/**
 * Implements Unbinder so the owner can hold it through that interface and release every binding
 * with one unbind() call.
 */
public class WrongTopicBookRankActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes this field the marker that detects a second unbind
     * call.
     */
    private WrongTopicBookRankActivity target;

    /**
     * Kept only so unbind can remove the listener. mll_gift points at the same view, but unbind
     * nulls that target field before it reaches the listeners, so this copy is the handle that
     * remains.
     */
    private View giftView;
    private View rankAllView;
    private View rankWeekView;
    /**
     * The next three views have no field on the target. They exist here only as click sources, so
     * these references are the only handle unbind has on them.
     */
    private View firstClickOnlyView;
    private View secondClickOnlyView;
    private View thirdClickOnlyView;

    /**
     * source is the root that every lookup searches. Each lookup is required, so a missing id, or
     * a view of a different class, ends construction with an IllegalStateException whose message
     * quotes the description string passed in.
     */
    public WrongTopicBookRankActivity_ViewBinding(final WrongTopicBookRankActivity target, View source) {
        this.target = target;

        View view;
        target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", ConstraintLayout.class);
        // findRequiredView followed by castView is used instead of findRequiredViewAsType because
        // the untyped view is needed for the listener and for the saved reference as well as for
        // the typed field.
        view = Utils.findRequiredView(source, R.id.mll_gift, "field 'mll_gift' and method 'OnViewClicked'");
        target.mll_gift = Utils.castView(view, R.id.mll_gift, "field 'mll_gift'", MyLinearLayout.class);
        giftView = view;
        // The anonymous listener captures target, so the view keeps the activity reachable until
        // unbind removes it. Taps that arrive before the debouncer re-enables are dropped instead
        // of reaching OnViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Each listener forwards the clicked view itself, so OnViewClicked has to tell the
                // six sources apart from that argument.
                target.OnViewClicked(clickedView);
            }
        });
        target.aciv_gift_img = Utils.findRequiredViewAsType(source, R.id.aciv_gift_img, "field 'aciv_gift_img'", AppCompatImageView.class);
        target.cftv_gift_text = Utils.findRequiredViewAsType(source, R.id.cftv_gift_text, "field 'cftv_gift_text'", CustomFontTextView.class);
        // Same pattern as the gift view: a typed field on the target plus an untyped copy kept
        // here for unbind.
        view = Utils.findRequiredView(source, R.id.cftv_rank_all, "field 'cftv_rank_all' and method 'OnViewClicked'");
        target.cftv_rank_all = Utils.castView(view, R.id.cftv_rank_all, "field 'cftv_rank_all'", CustomFontTextView.class);
        rankAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cftv_rank_week, "field 'cftv_rank_week' and method 'OnViewClicked'");
        target.cftv_rank_week = Utils.castView(view, R.id.cftv_rank_week, "field 'cftv_rank_week'", CustomFontTextView.class);
        rankWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClicked(clickedView);
            }
        });
        // From here to cl_title_top the views are display-only. They get a field but no listener,
        // so unbind only needs to null them.
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.mll_wrong_topic_rank_tab = Utils.findRequiredViewAsType(source, R.id.mll_wrong_topic_rank_tab, "field 'mll_wrong_topic_rank_tab'", MyLinearLayout.class);
        target.cftv_wrong_topic_rank_tips = Utils.findRequiredViewAsType(source, R.id.cftv_wrong_topic_rank_tips, "field 'cftv_wrong_topic_rank_tips'", CustomFontTextView.class);
        target.cftv_start_tab1 = Utils.findRequiredViewAsType(source, R.id.cftv_start_tab1, "field 'cftv_start_tab1'", CustomFontTextView.class);
        target.cftv_start_tab2 = Utils.findRequiredViewAsType(source, R.id.cftv_start_tab2, "field 'cftv_start_tab2'", CustomFontTextView.class);
        target.cftv_start_tab3 = Utils.findRequiredViewAsType(source, R.id.cftv_start_tab3, "field 'cftv_start_tab3'", CustomFontTextView.class);
        target.cftv_start_tab4 = Utils.findRequiredViewAsType(source, R.id.cftv_start_tab4, "field 'cftv_start_tab4'", CustomFontTextView.class);
        target.cftv_start_tab5 = Utils.findRequiredViewAsType(source, R.id.cftv_start_tab5, "field 'cftv_start_tab5'", CustomFontTextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svgaImageView, "field 'svgaImageView'", SVGAImageView.class);
        target.riv_my_head = Utils.findRequiredViewAsType(source, R.id.riv_my_head, "field 'riv_my_head'", RoundedImageView.class);
        target.cftv_my_ranking = Utils.findRequiredViewAsType(source, R.id.cftv_my_ranking, "field 'cftv_my_ranking'", CustomFontTextView.class);
        target.cftv_my_name = Utils.findRequiredViewAsType(source, R.id.cftv_my_name, "field 'cftv_my_name'", CustomFontTextView.class);
        target.cftv_my_des = Utils.findRequiredViewAsType(source, R.id.cftv_my_des, "field 'cftv_my_des'", CustomFontTextView.class);
        target.cftv_my_text1 = Utils.findRequiredViewAsType(source, R.id.cftv_my_text1, "field 'cftv_my_text1'", CustomFontTextView.class);
        target.cftv_my_text2 = Utils.findRequiredViewAsType(source, R.id.cftv_my_text2, "field 'cftv_my_text2'", CustomFontTextView.class);
        target.cftv_my_text3 = Utils.findRequiredViewAsType(source, R.id.cftv_my_text3, "field 'cftv_my_text3'", CustomFontTextView.class);
        target.cl_title_top = Utils.findRequiredViewAsType(source, R.id.cl_title_top, "field 'cl_title_top'", ConstraintLayout.class);
        // The description names only the method because iv_back has no field on the target. The
        // same holds for the next two views.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnViewClicked'");
        firstClickOnlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cftv_change_grade, "method 'OnViewClicked'");
        secondClickOnlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rules, "method 'OnViewClicked'");
        thirdClickOnlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local before clearing the field, so the nulling below can still
        // reach the activity while this binding already counts as released.
        WrongTopicBookRankActivity target = this.target;
        // A second call finds target null and fails, so each binding must be paired with exactly
        // one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity holds none of its views. Code in the activity that
        // reads these fields after unbind sees null.
        target.cl_root = null;
        target.mll_gift = null;
        target.aciv_gift_img = null;
        target.cftv_gift_text = null;
        target.cftv_rank_all = null;
        target.cftv_rank_week = null;
        target.slidingTabLayout = null;
        target.mll_wrong_topic_rank_tab = null;
        target.cftv_wrong_topic_rank_tips = null;
        target.cftv_start_tab1 = null;
        target.cftv_start_tab2 = null;
        target.cftv_start_tab3 = null;
        target.cftv_start_tab4 = null;
        target.cftv_start_tab5 = null;
        target.viewPager = null;
        target.svgaImageView = null;
        target.riv_my_head = null;
        target.cftv_my_ranking = null;
        target.cftv_my_name = null;
        target.cftv_my_des = null;
        target.cftv_my_text1 = null;
        target.cftv_my_text2 = null;
        target.cftv_my_text3 = null;
        target.cl_title_top = null;

        // Listeners are removed explicitly because each anonymous listener holds target, and a
        // view that outlived the activity would otherwise keep it alive. All six fields are
        // assigned in the constructor, so none is null on the first unbind.
        giftView.setOnClickListener(null);
        giftView = null;
        rankAllView.setOnClickListener(null);
        rankAllView = null;
        rankWeekView.setOnClickListener(null);
        rankWeekView = null;
        firstClickOnlyView.setOnClickListener(null);
        firstClickOnlyView = null;
        secondClickOnlyView.setOnClickListener(null);
        secondClickOnlyView = null;
        thirdClickOnlyView.setOnClickListener(null);
        thirdClickOnlyView = null;
    }
}
