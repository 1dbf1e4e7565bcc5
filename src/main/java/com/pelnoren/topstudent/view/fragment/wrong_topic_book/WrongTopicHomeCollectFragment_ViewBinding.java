/*
 * Copies the three views needed by the fragment out of its inflated layout into the fragment's
 * fields, and sets them back to null on unbind.
 */
package com.pelnoren.topstudent.view.fragment.wrong_topic_book;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class WrongTopicHomeCollectFragment_ViewBinding implements Unbinder {
    private WrongTopicHomeCollectFragment target;

    public WrongTopicHomeCollectFragment_ViewBinding(WrongTopicHomeCollectFragment target, View source) {
        this.target = target;

        // Each lookup is required. A missing view or a wrong view type fails here, and the field
        // name appears in the error.
        target.mWrongTopicFragmentHomeRv = Utils.findRequiredViewAsType(source, R.id.mWrongTopicFragmentHomeRv, "field 'mWrongTopicFragmentHomeRv'", RecyclerView.class);
        target.mWrongQuestionCount = Utils.findRequiredViewAsType(source, R.id.mWrongQuestionCount, "field 'mWrongQuestionCount'", CustomFontTextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WrongTopicHomeCollectFragment target = this.target;
        // A second unbind call throws, because the target reference is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWrongTopicFragmentHomeRv = null;
        target.mWrongQuestionCount = null;
        target.smartRefreshLayout = null;
    }
}
