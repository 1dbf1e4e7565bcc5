/*
 * Shows an anchored list of the subjects in homeBean.subjectList and reports the tapped one.
 * onCreate() binds recyclerView through ButterKnife and builds an adapter that marks the row whose
 * subjectId equals selectedSubjectId. Taps on each row's llContain child go to listener.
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
import com.pelnoren.topstudent.bean.paper_train.PaperTrainHomeBean;

public class ChangeSubjectPopupView extends MyAttachPopupView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Only its subjectList is used, and it is read once in onCreate() as the adapter's data.
     */
    PaperTrainHomeBean homeBean;
    SubjectSelectListener listener;
    public interface SubjectSelectListener {
        void onSubjectSelected(PaperTrainHomeBean.SubjectListBean subjectListBean);
    }

    /**
     * Compared with each item's subjectId. A value that matches no item leaves every row unmarked.
     */
    long selectedSubjectId;

    public ChangeSubjectPopupView(Activity context, PaperTrainHomeBean homeBean, SubjectSelectListener listener, long selectedSubjectId) {
        super(context);
        this.homeBean = homeBean;
        this.listener = listener;
        this.selectedSubjectId = selectedSubjectId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.diy_popup_change_subject;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // This call assigns recyclerView through ChangeSubjectPopupView_ViewBinding, so it has to
        // come before recyclerView is used below.
        ButterKnife.bind(this);
        // 初始化recyclerview
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter adapter = new BaseQuickAdapter<PaperTrainHomeBean.SubjectListBean, BaseViewHolder>(R.layout.item_popup_select_subject, homeBean.subjectList) {
            @Override
            protected void convert(BaseViewHolder helper, PaperTrainHomeBean.SubjectListBean item) {
                if (selectedSubjectId == item.subjectId) {
                    helper.setBackgroundRes(R.id.tvSubjectName, R.drawable.saas_btn_selected);
                } else {
                    // Fully transparent, so a recycled row loses any selected background left from
                    // an earlier bind.
                    helper.setBackgroundColor(R.id.tvSubjectName, Color.parseColor("#00ffffff"));
                }
                helper.setText(R.id.tvSubjectName, item.subjectName);
                // Registers llContain, so its taps reach the item-child listener set below.
                helper.addOnClickListener(R.id.llContain);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // The item comes from adapter.getData() at the tapped position. The popup is
                    // not dismissed here.
                    listener.onSubjectSelected((PaperTrainHomeBean.SubjectListBean) adapter.getData().get(position));
                }
            }
        });
    }
}
