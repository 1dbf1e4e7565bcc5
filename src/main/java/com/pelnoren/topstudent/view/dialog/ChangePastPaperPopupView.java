/*
 * Attached popup that lists the subjects of a past-paper home bean, highlights the one whose id
 * equals selectedSubjectId, and passes a tapped subject to a listener. Everything is given in the
 * constructor and read once in onCreate, after ButterKnife binds the list. The popup does not
 * close itself after a tap.
 */
package com.pelnoren.topstudent.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainHomeBean;

public class ChangePastPaperPopupView extends MyAttachPopupView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    OnSubjectClickListener listener;
    PaperTrainHomeBean homeBean;
    /**
     * Compared with each item's subjectId; a value that no subject has leaves every row
     * unhighlighted.
     */
    long selectedSubjectId;

    public ChangePastPaperPopupView(Activity context, PaperTrainHomeBean homeBean, OnSubjectClickListener listener, long selectedSubjectId) {
        super(context);
        this.homeBean = homeBean;
        this.listener = listener;
        this.selectedSubjectId = selectedSubjectId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_change_past_paper_subject;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // homeBean must be non-null by onCreate, because its subjectList goes straight to the
        // adapter.
        BaseQuickAdapter<PaperTrainHomeBean.SubjectListBean, BaseViewHolder> adapter = new BaseQuickAdapter<PaperTrainHomeBean.SubjectListBean, BaseViewHolder>(R.layout.item_pop_past_paper_subject, homeBean.subjectList) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, @Nullable PaperTrainHomeBean.SubjectListBean item) {
                // Rows are rebound when reused, so each branch sets the background to undo
                // whatever a previous item left.
                if (selectedSubjectId == item.subjectId) {
                    holder.setBackgroundRes(R.id.tv_subject_name, R.drawable.selected_bg_pastpaper_subject);
                } else {
                    // #00ffffff has zero alpha, which gives a transparent background.
                    holder.setBackgroundColor(R.id.tv_subject_name, Color.parseColor("#00ffffff"));
                }
                holder.setText(R.id.tv_subject_name, item.subjectName);
                // Registers the row's root child for clicks, which the item-child listener below
                // receives.
                holder.addOnClickListener(R.id.cl_root_view_2);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data, which is homeBean.subjectList. With no
                // listener the tap is ignored.
                if (listener != null) listener.onSubjectClick((PaperTrainHomeBean.SubjectListBean) adapter.getData().get(position));
            }
        });
    }

    public interface OnSubjectClickListener {
        void onSubjectClick(PaperTrainHomeBean.SubjectListBean bean);
    }
}
