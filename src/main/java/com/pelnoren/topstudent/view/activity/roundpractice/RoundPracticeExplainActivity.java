/*
 * Shows the round-practice explanation text in a scrollable TextView. view_9 opens
 * RoundPracticeActivity, and the back button closes the page. The refresh, load-more and success
 * callbacks have empty bodies, and there is no refresh layout.
 */
package com.pelnoren.topstudent.view.activity.roundpractice;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.R;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;

/**
 * 描述: 循环练习说明界面
 */
public class RoundPracticeExplainActivity extends BaseMvpActivity implements BaseView {

	@BindView(R.id.explain)
	TextView explain;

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
		return R.layout.activity_round_practice_explain;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		// Lets the TextView scroll its own text when the content is taller than the view.
		explain.setMovementMethod(ScrollingMovementMethod.getInstance());
	}


	@OnClick(R.id.view_9)
	public void onStartRoundPractice(){
		// This page is not finished, so back from the practice list returns here.
		startActivity(new Intent(this,RoundPracticeActivity.class));
	}

	@OnClick(R.id.iv_back)
	public void onBackClicked(){
		finish();
	}
}
