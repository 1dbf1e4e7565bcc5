/*
 * Lists 30 placeholder rounds in a three-column grid. Tapping any round shows a bottom popup with
 * two choices: one opens the answer-practice screen and the other opens the round detail screen.
 * The popup's content view is inflated and given its click handlers once in initView. The popup
 * itself is built on the first tap and reused afterwards. Pull-to-refresh and load-more only
 * finish their animation after a delay; no data is loaded.
 */
package com.pelnoren.topstudent.view.activity.roundpractice;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhouwei.library.CustomPopWindow;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.TestData;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.pelnoren.topstudent.view.adapter.roundpractice.RoundDifficultyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择关卡
 */

public class SelectRoundActivity extends BaseMvpActivity implements BaseView {

    @BindView(R.id.smart_refresh_layout_3)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Stays null until the first item tap, which builds it; later taps reuse the same instance.
     */
    private CustomPopWindow mCustomPopWindow;
    /**
     * Inflated once and shared by every showing of the popup. Its buttons can only be clicked
     * while the popup is on screen, so mCustomPopWindow is already set when their handlers dismiss
     * it.
     */
    private View contentView;


    /**
     * Entry i gets round label "第(i+1)关", question count "共(i+1)题" and difficulty (i % 4) + 1. The
     * difficulty cycles 1 to 4, so i = 5 gives round 6, 6 questions and difficulty 2.
     */
    private List<TestData> getRefreashData() {
        List<TestData> list = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            TestData data = new TestData();
            data.setRoundNumber("第" + (i + 1) + "关");
            data.setTestsNumber("共" + (i + 1) + "题");
            data.setRoundDifficulty((i % 4) + 1);
            list.add(data);
        }
        return list;
    }

    /**
     * Each option first dismisses the popup, then starts its target activity with the application
     * context.
     */
    private void handlePopupWindowView(View view) {
        View tvOne = view.findViewById(R.id.tv_one);
        View tvTwo = view.findViewById(R.id.tv_two);
        tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                startActivity(new Intent(BaseApplication.getAppContext(), AnswerPracticeActivity.class));
            }
        });
        tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                startActivity(new Intent(BaseApplication.getAppContext(), RoundDetailActivity.class));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_round;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        //处理popwindow的布局
        contentView = LayoutInflater.from(this).inflate(R.layout.popup_window_round_explaint, null);
        //处理popWindow的事件
        handlePopupWindowView(contentView);

        BaseQuickAdapter<TestData, BaseViewHolder> adapter = new RoundDifficultyAdapter(R.layout.item_select_round, getRefreashData());
        recyclerView.setAdapter(adapter);
        // XGridLayoutManager lays the rounds out three per row.
        recyclerView.setLayoutManager(new XGridLayoutManager(this, 3));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item view is only the anchor for the window token; Gravity.BOTTOM
                // with zero offsets pins the popup to the bottom edge whichever item was tapped.
                if (mCustomPopWindow == null)
                    mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(SelectRoundActivity.this)
                            .setView(contentView)
                            .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                            .setBgDarkAlpha(0.75f)//控制亮度
                            .setAnimationStyle(R.style.select_round_activity_style)//显示的动画
                            .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT) //显示大小
                            .create()
                            .showAtLocation(view, Gravity.BOTTOM, 0, 0);
                else
                    mCustomPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }
        });


        // After 2000 ms, load-more is marked finished with no added delay and a log line is
        // written; the list keeps the same 30 items.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishLoadMore(0);
                        LogUtils.error("setOnLoadMoreListener");
                    }
                }, 2000);
            }
        });
        // Refresh works the same way: after 2000 ms it is marked finished and logged, without
        // reloading data.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smartRefreshLayout.finishRefresh(0);
                        LogUtils.error("setOnRefreshListener");
                    }
                }, 2000);
            }
        });

    }


    /**
     * These BaseView callbacks are left empty because refresh is handled directly by the listeners
     * set in initView.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // Returns null even though the activity has a bound refresh layout, so the base class does
        // not get that layout through this method.
        return null;
    }

    @Override
    public void onSuccess(Object data) {

    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {

        // The back arrow just finishes the activity; there is no popup or other state to clear
        // first.
        finish();

    }
}
