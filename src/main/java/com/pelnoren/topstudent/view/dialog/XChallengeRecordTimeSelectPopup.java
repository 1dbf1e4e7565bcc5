/*
 * Shows an attached popup listing ExamRecordTimeBean entries vertically. Tapping one marks it
 * selected in the adapter, tells the optional listener its position and closes the popup. The list
 * given at construction becomes the adapter data in onCreate, and setData appends to that same
 * list afterwards.
 */
package com.pelnoren.topstudent.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopupext.R;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.bean.ability_level.ExamRecordTimeBean;
import com.pelnoren.topstudent.view.abilitylevel.ExamRecordTimeAdapter;

import java.util.List;

/**
 * The only constructor takes an Activity and a list, so the popup cannot be inflated from XML, and
 * the lint check for that is suppressed.
 */
@SuppressLint("ViewConstructor")
public class XChallengeRecordTimeSelectPopup extends MyAttachPopupView {
    private OnRecordSelectListener selectListener;
    private ExamRecordTimeAdapter adapter;
    private List<ExamRecordTimeBean> records;
    
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    
    public XChallengeRecordTimeSelectPopup(Activity activity, List<ExamRecordTimeBean> records) {
        super(activity);
        this.records = records;
    }
    
    /**
     * The selection is stored before the listener runs, the list is then redrawn to show it, and
     * dismiss comes last.
     */
    private void handleRecordClick(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.setSelectedPosition(position);
        if (selectListener != null) {
            selectListener.onRecordSelected(position);
        }
        this.adapter.notifyDataSetChanged();
        dismiss();
    }
    
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_view_recycleview;
    }
    
    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        
        // 设置RecyclerView布局
        recyclerView.setLayoutManager(new XLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        
        // 初始化并设置适配器
        adapter = new ExamRecordTimeAdapter(R.layout.item_customtext, this.records);
        recyclerView.setAdapter(adapter);
        
        // 设置点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> handleRecordClick(adapter, view, position));
    }
    
    /**
     * Ignored before onCreate has built the adapter and when the new list is empty. Otherwise the
     * records are appended, not replaced: 3 existing plus 2 new gives 5 rows, with no check for
     * duplicates.
     */
    public void setData(List<ExamRecordTimeBean> records) {
        if (adapter != null && !CollectionUtils.isEmpty(records)) {
            this.records.addAll(records);
            adapter.setNewData(this.records);
        }
    }

    public interface OnRecordSelectListener {
        void onRecordSelected(int position);
    }
    
    public void setOnItemSelectListener(OnRecordSelectListener listener) {
        this.selectListener = listener;
    }
}
