/*
 * List screen that shows 30 locally built practice items in a RecyclerView through
 * PracticeItemAdapter, where tapping any item opens RealTestAnswerActivity. Its SmartRefreshLayout
 * is handed to BaseMvpActivity through getSmartRefreshLayout. The refresh and load-more callbacks
 * are empty, so the list stays as it was built in initView.
 */
package com.pelnoren.topstudent.view.activity.realtestpractice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.bean.TestData;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.MyApplication;
import com.pelnoren.topstudent.contract.realtest.PracticeItemView;
import com.pelnoren.topstudent.view.list.realtest.PracticeItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectChapterPracticeItemActivity extends BaseMvpActivity<BasePresenter> implements PracticeItemView {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView title;

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_chapter_practice;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title.setText("真题训练-答题");
        // Each row is inflated from layout_chapter_practice_item and filled from the list returned
        // by getRefreashData.
        BaseQuickAdapter<TestData, BaseViewHolder> baseQuickAdapter = new PracticeItemAdapter(R.layout.layout_chapter_practice_item, getRefreashData());
        recyclerView.setAdapter(baseQuickAdapter);
        // The layout manager is set after the adapter; RecyclerView lays out nothing until both
        // are present, so this order still shows the rows.
        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is ignored, so every row opens the same answer screen; it is
                // started through the application instance as the context.
                startActivity(new Intent(MyApplication.getInstance(), RealTestAnswerActivity.class));
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onSuccess(Object o) {

    }

    /**
     * Names each item with a fixed chapter label followed by its 1-based number, so index 0 ends
     * in "1" and index 29 ends in "30".
     */
    private List<TestData> getRefreashData() {
        List<TestData> list = new ArrayList<>();
        for (int index = 0; index < 30; index++) {
            TestData testData = new TestData();
            testData.setName("加、减、乘、除法的综合运用" + (index + 1));
            list.add(testData);
        }
        return list;
    }
}
