package com.pelnoren.topstudent.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.pelnoren.topstudent.bean.special_promote.SearchTreeBean;
import com.pelnoren.topstudent.bean.special_promote.SubjectListBean;

/**
 * 专项提升 科目选择框
 */
public class SpecialPromoteSubjectPopupView extends MyAttachPopupView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    SearchTreeBean searchTree;
    SubjectSelectListener listener;
    Integer selectedSubjectId;

    public SpecialPromoteSubjectPopupView(Activity activity, SearchTreeBean searchTree, SubjectSelectListener listener, Integer selectedSubjectId) {
        super(activity);
        this.searchTree = searchTree;
        this.listener = listener;
        this.selectedSubjectId = selectedSubjectId;
    }

    @Override
    protected int getImplLayoutId() {
        return 2131493774;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // searchTree must be non-null here, unlike in SpecialPromoteDialog. subjectList is used
        // directly as the adapter's data.
        BaseQuickAdapter<SubjectListBean, BaseViewHolder> adapter = new BaseQuickAdapter<SubjectListBean, BaseViewHolder>(2131493575, searchTree.subjectList) {
            @Override
            protected void convert(BaseViewHolder helper, SubjectListBean item) {
                // Unselected rows get a fully transparent colour (alpha 00) so a recycled row does
                // not keep the selected background.
                if (selectedSubjectId == item.nodeId) {
                    helper.setBackgroundRes(2131299420, 2131231241);
                } else {
                    helper.setBackgroundColor(2131299420, Color.parseColor("#00ffffff"));
                }
                helper.setText(2131299420, item.showName);
                // Only this child view is clickable, which is why selection arrives through the
                // item-child listener below.
                helper.addOnClickListener(2131297067);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The choice is only reported. This popup does not dismiss itself and does not
                // move the highlight.
                if (listener != null) {
                    listener.onSubjectSelected((SubjectListBean) adapter.getData().get(position));
                }
            }
        });
    }

    public interface SubjectSelectListener {
        void onSubjectSelected(SubjectListBean bean);
    }
}
