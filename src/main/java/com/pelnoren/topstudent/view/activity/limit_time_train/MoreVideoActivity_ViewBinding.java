/*
 * Connects MoreVideoActivity's annotated fields and click handlers to the views of its inflated
 * layout, and unbind undoes that link. The constructor looks up each required view by id and casts
 * it into the activity's field. It wraps the back and search targets in debouncing listeners that
 * call onBackClicked and onClickedSearch. It also keeps both clickable views so that unbind can
 * detach their listeners. Unbind may run only once, and it clears the activity fields so the views
 * can no longer be reached through them.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelnoren.topstudent.R;

public class MoreVideoActivity_ViewBinding implements Unbinder {
    private MoreVideoActivity target;

    private View backView;
    private View searchView;

    public MoreVideoActivity_ViewBinding(final MoreVideoActivity target, View source) {
        this.target = target;

        View view;
        // Binding fails with an exception that names the field when the id is absent or the view
        // has another type, so a layout change shows up at bind time rather than as a later null.
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        // The back view is both the iv_back field and a click target, so it is looked up once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBackClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClicked();
            }
        });
        target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
        // tv_search has no field in the activity; it is kept here only so that unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClickedSearch'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedSearch();
            }
        });
    }

    @Override
    public void unbind() {
        MoreVideoActivity target = this.target;
        // A second call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slidingTabLayout = null;
        target.mViewPager = null;
        target.iv_back = null;
        target.etKeyword = null;

        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
