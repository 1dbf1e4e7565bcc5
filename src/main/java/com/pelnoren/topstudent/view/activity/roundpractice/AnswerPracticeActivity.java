/*
 * Shows the level-answering page of the round practice. initView starts the IndicatorProgressBar
 * animation at 50 and fills the GridView with a SelectPictureAdapter built from this activity.
 * Back closes the page, and view_28 starts RoundEndActivity on top of it. The refresh, load-more
 * and success callbacks have empty bodies, and there is no refresh layout.
 */
package com.pelnoren.topstudent.view.activity.roundpractice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.R;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.TestData;
import com.norbelix.app.library.view.IndicatorProgressBar;
import com.pelnoren.topstudent.view.adapter.roundpractice.SelectPictureAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:
 * 1、循环练习，选择关卡答题页面
 */
public class AnswerPracticeActivity extends BaseMvpActivity implements BaseView {

	@BindView(R.id.indicatorProgressBar)
	IndicatorProgressBar indicatorProgressBar;
	@BindView(R.id.gridView)
	GridView gridView;
	private SelectPictureAdapter selectPictureAdapter;

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {

	}

	@Override
	public void onSuccess(Object object) {

	}

	@Override
	public SmartRefreshLayout getSmartRefreshLayout() {
		return null;
	}


	@Override
	public int getLayoutId() {
		return R.layout.activity_answer_practice;
	}

	/**
	 * Builds 30 placeholder TestData items. The level number is i + 1, so it runs from 1 to 30,
	 * and each level has the same number of questions. Difficulty cycles 1, 2, 3, 4 through i % 4
	 * + 1; for example, i = 5 gives 2.
	 */
	private List<TestData> getRefreashData() {
		List<TestData> cityData = new ArrayList<>();
		for (int i = 0; i < 30; i++) {
			TestData data = new TestData();
			int number = i +1;
			data.setRoundNumber("第"+number+"关");
			data.setTestsNumber("共"+number+"题");
			data.setRoundDifficulty(i%4+1);
			cityData.add(data);
		}
		return cityData;
	}


	@Override
	public void initView(Bundle savedInstanceState) {
		// 50 is the progress value the bar animates to.
		indicatorProgressBar.setProgressAndStartAnim(50);

		selectPictureAdapter = new SelectPictureAdapter(this);
		gridView.setAdapter(selectPictureAdapter);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			}
		});

	}

	@OnClick(R.id.iv_back)
	public void onBackClicked(){
		finish();
	}

	@OnClick(R.id.view_28)
	public void onClickeSubmit(){
		// This page is not finished, so it stays beneath RoundEndActivity on the back stack.
		startActivity(new Intent(this,RoundEndActivity.class));
	}
}
