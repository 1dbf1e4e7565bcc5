/*
 * Shows the end-of-round page, and builds no data in initView. The back button closes it, and
 * fl_play_video opens RoundVideoActivity on top of it. The refresh, load-more and success
 * callbacks have empty bodies, and there is no refresh layout.
 */
package com.pelnoren.topstudent.view.activity.roundpractice;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.R;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.TestData;

import java.util.ArrayList;
import java.util.List;

public class RoundEndActivity extends BaseMvpActivity implements BaseView {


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
		return R.layout.activity_round_end;
	}

	/**
	 * Builds 30 TestData items numbered from "1" to "30" using i + 1.
	 */
	private List<TestData> getRefreashData() {
		List<TestData> cityData = new ArrayList<>();
		for (int i = 0; i < 30; i++) {
			TestData data = new TestData();
			data.setTestsNumber(String.valueOf(i+1));
			cityData.add(data);
		}
		return cityData;
	}


	@Override
	public void initView(Bundle savedInstanceState) {

	}

	@OnClick(R.id.iv_back)
	public void onBackClicked(){
		finish();
	}

	@OnClick(R.id.fl_play_video)
	public void onClickePlayVideo(){
		// This page is not finished, so returning from the video lands back here.
		startActivity(new Intent(this, RoundVideoActivity.class));
	}

}
