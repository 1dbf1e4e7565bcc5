/*
 * Shows round details in a ViewPager with two pages, both inflated from viewpaper_round_detail.
 * initView inflates the popup content once and fills its grid with the question numbers 1 to 30
 * through TestsNumberAdapter. The answer-card view on either page opens a single shared
 * CustomPopWindow at the bottom of the screen. The popup is built on the first tap and reused on
 * every later tap.
 */
package com.pelnoren.topstudent.view.activity.roundpractice;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.R;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.TestData;
import com.pelnoren.topstudent.view.adapter.roundpractice.TestsNumberAdapter;
import com.pelnoren.topstudent.view.pager.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RoundDetailActivity extends BaseMvpActivity implements BaseView {
	@BindView(R.id.viewPager)
	ViewPager viewPager;
	/**
	 * Holds the two page views built in initView.
	 */
	private ViewPagerAdapter roundDetailPagerAdapter;
	/**
	 * Null until the first answer-card tap; after that, the same instance is shown again.
	 */
	private CustomPopWindow mCustomPopWindow;
	/**
	 * One content view shared by both pages' popup. initView assigns it before any tap can reach
	 * the click handlers.
	 */
	private View contentView;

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
		return R.layout.activity_round_detail;
	}

	/**
	 * 30 items whose question number is i + 1, written as the strings "1" to "30".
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

		List<View> viewList = new ArrayList<>();
		// Each inflate call builds a separate view tree, so the two pages do not share child
		// views.
		View roundDetailView = LayoutInflater.from(this).inflate(R.layout.viewpaper_round_detail, null);
		View roundDetailView2 = LayoutInflater.from(this).inflate(R.layout.viewpaper_round_detail, null);

		viewList.add(roundDetailView);
		viewList.add(roundDetailView2);
		roundDetailPagerAdapter = new ViewPagerAdapter(viewList);
		viewPager.setAdapter(roundDetailPagerAdapter);

		// Must run after the pages are inflated, because it looks up mtv_answer_card inside each
		// one.
		setClickListener(viewList);

		contentView = LayoutInflater.from(this).inflate(R.layout.popup_window_answer_car, null);
		//处理 PopupWindow 的View
		handlePopupWindowView(contentView);
	}

	private void handlePopupWindowView(View contentView) {
		GridView gridView = contentView.findViewById(R.id.gv_grid_view);
		TestsNumberAdapter testsNumberAdapter = new TestsNumberAdapter(this,getRefreashData());

		gridView.setAdapter(testsNumberAdapter);
	}

	/**
	 * 给每个页面的底部菜单添加点击事件，点击后弹出 PopupWindow
	 *
	 * @param viewList
	 */
	private void setClickListener(List<View> viewList) {

		for (View view : viewList) {
			// Each page is expected to contain mtv_answer_card; the lookup result is used without
			// a null check.
			View menuItemLayout = view.findViewById(R.id.mtv_answer_card);
			menuItemLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The builder chain ends in showAtLocation, whose result is stored, so the
					// first tap both builds and shows the popup.
					if(mCustomPopWindow == null){
						mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(RoundDetailActivity.this)
								.setView(contentView)
								.enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
								.setBgDarkAlpha(0.75f) // 控制亮度
								.setAnimationStyle(R.style.select_round_activity_style)
								.size(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
								.create()//创建PopupWindow
								.showAtLocation(v, Gravity.BOTTOM,0,0);
					}else{
						// Later taps on either page show the existing popup at the bottom,
						// anchored to the view that was tapped.
						mCustomPopWindow.showAtLocation(v, Gravity.BOTTOM,0,0);
					}
				}
			});
		}

	}



	@OnClick(R.id.iv_back)
	public void onBackClicked(){
		finish();
	}
}
