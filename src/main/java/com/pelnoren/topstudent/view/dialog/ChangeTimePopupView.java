/*
 * Shows an anchored list of time ranges and reports the tapped one. The constructor copies the
 * given list. onCreate() binds recyclerView through ButterKnife and adapts that copy, marking each
 * range whose name occurs in selectedNames, and sends taps on a row's llContain child to listener.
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
import com.pelnoren.topstudent.bean.main.TimeRangeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * :选择时间弹框
 */
public class ChangeTimePopupView extends MyAttachPopupView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public interface TimeSelectListener {
        void onTimeSelected(TimeRangeBean timeRangeBean);
    }

    List<TimeRangeBean> times;
    TimeSelectListener listener;
    //已选中的日期
    String selectedNames;

    public ChangeTimePopupView(Activity context, List<TimeRangeBean> times, TimeSelectListener listener, String selectedNames) {
        super(context);
        // A copy, so later changes to the caller's list do not reach the adapter.
        this.times = new ArrayList<>();
        this.times.addAll(times);
        this.listener = listener;
        this.selectedNames = selectedNames;
    }

    @Override
    protected int getImplLayoutId() {
        // Uses the same popup and item layouts as ChangeSubjectPopupView, which provide
        // recyclerView, tvSubjectName and llContain.
        return R.layout.diy_popup_change_subject;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // This call assigns recyclerView through ChangeTimePopupView_ViewBinding, so it has to
        // come before the field is used.
        ButterKnife.bind(this);
        // 初始化recyclerview
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter adapter = new BaseQuickAdapter<TimeRangeBean, BaseViewHolder>(R.layout.item_popup_select_subject, times) {
            @Override
            protected void convert(BaseViewHolder helper, TimeRangeBean item) {
                // A substring test on one string. E.g. selectedNames "Mon,Tue" marks both the
                // "Mon" and the "Tue" rows.
                if (selectedNames.contains(item.name)) {
                    helper.setBackgroundRes(R.id.tvSubjectName, R.drawable.saas_btn_selected);
                } else {
                    // Transparent, clearing a selected background a recycled row may still carry.
                    helper.setBackgroundColor(R.id.tvSubjectName, Color.parseColor("#00ffffff"));
                }
                helper.setText(R.id.tvSubjectName, item.name);
                helper.addOnClickListener(R.id.llContain);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // Taken from adapter.getData(), which holds the copied list, at the tapped
                    // position.
                    listener.onTimeSelected((TimeRangeBean) adapter.getData().get(position));
                }
            }
        });
    }
}
