/*
 * Answer screen that shows a grid of selectable pictures through SelectPictureAdapter, with a back
 * button that closes the screen and a submit button that opens RoundEndActivity. The refresh and
 * load-more hooks required by BaseMvpActivity are empty, and getSmartRefreshLayout returns null,
 * so this screen has no pull-to-refresh layout. gridView must already be bound when initView runs,
 * since it is used there straight away.
 */
package com.pelnoren.topstudent.view.activity.realtestpractice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.bean.TestData;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.contract.realtest.RealTestAnswerView;
import com.pelnoren.topstudent.view.activity.roundpractice.RoundEndActivity;
import com.pelnoren.topstudent.view.adapter.roundpractice.SelectPictureAdapter;

import java.util.ArrayList;
import java.util.List;

public class RealTestAnswerActivity extends BaseMvpActivity<BasePresenter> implements RealTestAnswerView {
    private SelectPictureAdapter selectPictureAdapter;
    @BindView(R.id.gridView)
    GridView gridView;

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_test_answer;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The adapter is built with this activity as its context; the item click listener below
        // has an empty body, so tapping a cell does nothing in this class.
        selectPictureAdapter = new SelectPictureAdapter(this);
        gridView.setAdapter(selectPictureAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

    /**
     * Builds 30 TestData entries whose test numbers are index + 1 turned into text, so index 0
     * gives "1" and index 29 gives "30".
     */
    private List<TestData> getRefreashData() {
        List<TestData> list = new ArrayList<>();
        for (int index = 0; index < 30; index++) {
            TestData testData = new TestData();
            testData.setTestsNumber((index + 1) + "");
            list.add(testData);
        }
        return list;
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }

    /**
     * Submit only starts RoundEndActivity and does not call finish, so this screen stays on the
     * back stack beneath it.
     */
    @OnClick(R.id.tv_submit)
    public void onClickeSubmit(){
        startActivity(new Intent(this, RoundEndActivity.class));
    }


    @Override
    public void onSuccess(Object o) {

    }
}
