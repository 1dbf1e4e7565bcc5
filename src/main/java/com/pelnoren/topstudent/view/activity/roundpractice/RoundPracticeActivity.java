/*
 * Shows the chapter list of the round practice as a two-column grid. initView fills a
 * ChapterProgressAdapter with 30 placeholder chapters from getRefreashData. Tapping any item logs
 * its position and starts SelectRoundActivity. The back button closes the page. The bound
 * SmartRefreshLayout is returned to the base class, while the refresh and load-more callbacks have
 * empty bodies.
 */
package com.pelnoren.topstudent.view.activity.roundpractice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.R;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.TestData;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.pelnoren.topstudent.view.adapter.roundpractice.ChapterProgressAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:学生端->循环训练界面
 */
public class RoundPracticeActivity extends BaseMvpActivity implements BaseView {
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.smartRefreshLayout)
	SmartRefreshLayout smartRefreshLayout;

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
		// Returns the bound layout, unlike the other pages here, which return null.
		return smartRefreshLayout;
	}


	@Override
	public int getLayoutId() {
		return R.layout.activity_round_practice;
	}

	/**
	 * Chapter labels use i + 1 (1 to 30) while titles use i (0 to 29), so the first item pairs
	 * chapter 1 with title 0. Every item's progress is the fixed text "8/10".
	 */
	private List<TestData> getRefreashData() {
		List<TestData> cityData = new ArrayList<>();
		for (int i = 0; i < 30; i++) {
			TestData data = new TestData();
			data.setChapter("第"+(i+1)+"章");
			data.setTitle("标题"+i);
			data.setProgress("8/10");
			cityData.add(data);
		}
		return cityData;
	}

	@Override
	public void initView(Bundle savedInstanceState) {

		BaseQuickAdapter<TestData, BaseViewHolder> testProgressAdapter = new ChapterProgressAdapter(R.layout.item_round_practice,getRefreashData());
		recyclerView.setAdapter(testProgressAdapter);

		// The grid has two columns; each row holds two chapters.
		recyclerView.setLayoutManager(new XGridLayoutManager(this, 2));

		testProgressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The position is only logged; SelectRoundActivity starts the same way for every
				// item.
				LogUtils.error("onItemChildClick:" + position);
				startActivity(new Intent(RoundPracticeActivity.this,SelectRoundActivity.class));
			}
		});

	}

	@OnClick(R.id.iv_back)
	public void onBackClicked(){
		finish();
	}
}
