/*
 * Binds the fragment's list, count text and refresh layout by id when constructed, and clears
 * those fields in unbind so the views are no longer held.
 */
package com.pelnoren.topstudent.view.fragment.wrong_topic_book;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

/**
 * 错题本-首页
 */
public class WrongTopicHomeFragment_ViewBinding implements Unbinder {
    private WrongTopicHomeFragment target;

    /**
     * findRequiredViewAsType throws if a view is missing or of another type, and its message names
     * the field.
     */
    public WrongTopicHomeFragment_ViewBinding(WrongTopicHomeFragment target, View source) {
        this.target = target;

        target.mWrongTopicFragmentHomeRv = Utils.findRequiredViewAsType(source, R.id.mWrongTopicFragmentHomeRv, "field 'mWrongTopicFragmentHomeRv'", RecyclerView.class);
        target.mWrongQuestionCount = Utils.findRequiredViewAsType(source, R.id.mWrongQuestionCount, "field 'mWrongQuestionCount'", CustomFontTextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WrongTopicHomeFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWrongTopicFragmentHomeRv = null;
        target.mWrongQuestionCount = null;
        target.smartRefreshLayout = null;
    }
}
