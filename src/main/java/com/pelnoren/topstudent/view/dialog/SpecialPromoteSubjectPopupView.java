/*
 * Attached popup that lists the subjects of a search tree. The selected subject is drawn on a
 * highlighted background and the others on a transparent one. onCreate binds the list, builds a
 * BaseQuickAdapter over searchTree.subjectList, and passes a tap on an item's root view to the
 * SubjectSelectListener with that item's bean. The popup does not dismiss itself on selection.
 */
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
        return R.layout.popup_window_special_promote_subject;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // searchTree must be non-null here, and its subjectList is handed to the adapter as its
        // data.
        BaseQuickAdapter<SubjectListBean, BaseViewHolder> adapter = new BaseQuickAdapter<SubjectListBean, BaseViewHolder>(R.layout.item_subject, searchTree.subjectList) {
            @Override
            protected void convert(BaseViewHolder helper, SubjectListBean item) {
                // selectedSubjectId is fixed at construction, so tapping another subject does not
                // move the highlight while the popup is open.
                if (selectedSubjectId == item.nodeId) {
                    helper.setBackgroundRes(R.id.tv_subject_2, R.drawable.shape_bg_32c5ff_r100);
                } else {
                    helper.setBackgroundColor(R.id.tv_subject_2, Color.parseColor("#00ffffff"));
                }
                helper.setText(R.id.tv_subject_2, item.showName);
                // Registering the root view as a child click target is what makes onItemChildClick
                // below fire for a tap on the row.
                helper.addOnClickListener(R.id.cl_root_view_2);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // The bean is taken from the adapter's own data at the tapped position, which
                    // is the subjectList passed in above.
                    listener.onSubjectSelected((SubjectListBean) adapter.getData().get(position));
                }
            }
        });
    }

    public interface SubjectSelectListener {
        void onSubjectSelected(SubjectListBean bean);
    }
}
