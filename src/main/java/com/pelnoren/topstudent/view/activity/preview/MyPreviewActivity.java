/*
 * Shows the student's preview assignments for a subject in two swipeable tabs, one for unfinished
 * chapters and one for finished ones, each a ListView inside a ViewPager driven by a
 * SlidingTabLayout. initView builds the pages once. onRefresh restores both list pages and asks
 * StudentRequests2.getMyPreview for data, which comes back through onSuccess or onError. onSuccess
 * reveals the pager and fills the header and both lists from a MyPreviewBean, while onError hides
 * the pager and shows a network error whose retry calls onRefresh. Tapping a chapter opens
 * MyPreviewSubsectionActivity, and a HomeRefreshEvent reloads the page.
 */
package com.pelnoren.topstudent.view.activity.preview;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.api2.StudentRequests2;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.pelnoren.topstudent.bean.preview.ChapterInfoBean;
import com.pelnoren.topstudent.bean.preview.MyPreviewBean;
import com.pelnoren.topstudent.event.main.HomeRefreshEvent;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.preview.PracticeViewModel;
import com.pelnoren.topstudent.view.pager.ViewPagerAdapter;
import com.pelnoren.topstudent.view.custom.XEmptyView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的预习 作用：未完成 以及 完成预习的布置
 */
public class MyPreviewActivity extends BaseMvpActivity<PracticeViewModel> implements BaseView {

    /**
     * Handed to the base class through getSmartRefreshLayout.
     */
    @BindView(R.id.smart_refresh_layout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_correct_rate)
    TextView tvCorrectRate;
    @BindView(R.id.tv_all_count)
    TextView tvAllCount;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * 未完成的预习
     */
    private ListView unfinishedView;

    /**
     * 已经完成的预习
     */
    private ListView finishedView;

    /**
     * Holds the two pages; onRefresh and initViewByMyPreviewBean change its views in place rather
     * than creating a new adapter.
     */
    private ViewPagerAdapter commonViewPaperAdapter;
    /**
     * 空数据页面
     */
    @BindView(R.id.xEmptyView)
    XEmptyView xEmptyView;

    @Override
    public int getLayoutId() {//加载界面
        return R.layout.activity_my_preview;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }//SmartRefreshLayout刷新,加载

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        mPresenter = new PracticeViewModel();
        unfinishedView = new ListView(this);
        unfinishedView.setDivider(null);
        unfinishedView.setVerticalScrollBarEnabled(false);
        unfinishedView.setHorizontalScrollBarEnabled(false);
        finishedView = new ListView(this);
        finishedView.setDivider(null);
        finishedView.setVerticalScrollBarEnabled(false);
        finishedView.setHorizontalScrollBarEnabled(false);
        // Page order matters: index 0 is unfinished and index 1 is finished, matching the tab
        // titles and the indexes passed to replaceView.
        List<View> viewList = new ArrayList<>();
        viewList.add(unfinishedView);//添加到未完成view
        viewList.add(finishedView);//添加到已完成view
        commonViewPaperAdapter = new ViewPagerAdapter(viewList);
        viewPager.setAdapter(commonViewPaperAdapter);
        // Runs only when the layout gave no indicator width, so each tab's indicator takes an
        // equal share of the screen: a width of 1080 with two pages gives 540.
        if (slidingTabLayout.getIndicatorWidth() == 0){
            slidingTabLayout.setIndicatorWidth(DensityUtils.getScreenWidth() / viewList.size());
        }
        slidingTabLayout.setViewPager(viewPager, new String[]{"本科目未完成预习", "本科目已完成预习"});
        unfinishedView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 // The adapter item at that row is the tapped chapter, passed on with
                 // complete=false; the finished list below passes true.
                 ChapterInfoBean infoBean = (ChapterInfoBean) parent.getAdapter().getItem(position);//获得章节数据
                goMyPreviewSubsectionActivity(infoBean, false);
            }
        });

        finishedView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 ChapterInfoBean infoBean = (ChapterInfoBean) parent.getAdapter().getItem(position);
                goMyPreviewSubsectionActivity(infoBean, true);
            }
        });
    }


    /**
     *
     * @param infoBean 章节数据
     * @param isComplete 是否已完成预习
     */
    private void goMyPreviewSubsectionActivity(ChapterInfoBean infoBean, boolean isComplete) {
        // The next screen receives the chapter as the "treeId" extra and its finished state as the
        // "complete" extra.
        Intent intent = new Intent(this, MyPreviewSubsectionActivity.class);
        intent.putExtra("treeId", infoBean.treeId);
        intent.putExtra("complete", isComplete);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {//重置viewpager页面，并请求数据
        // Puts both ListViews back, because an earlier load may have swapped a page for the
        // no-data layout; without this, a list that has data again would stay hidden.
        List<View> viewList = new ArrayList<>();
        viewList.add(unfinishedView);
        viewList.add(finishedView);
        commonViewPaperAdapter.setViews(viewList);
         // Passes this activity as the view that receives onSuccess or onError.
         StudentRequests2.getMyPreview(this);//访问网络数据
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object data) {
         // The empty view is set to its no-data state, though showVp hides it right after.
         PushNotificationHandler.updateEmptyView(this, xEmptyView, XEmptyView.EmptyStateEnum.NO_DATA, XEmptyView.ImageEnum.NO_DATA_BLUE, null, null);
        showVp();
        // Data of any other type leaves the lists unchanged and only ends the load.
        if (data instanceof MyPreviewBean) {
             MyPreviewBean bean = (MyPreviewBean) data;
            //填充数据到预习列表
            initViewByMyPreviewBean(bean);
        }
        finishLoad();
    }

    /**填充数据
     *
     * @param bean 我的预习数据
     */
    private void initViewByMyPreviewBean(MyPreviewBean bean) {
         // The title shows only the first display name; with none, it keeps its previous text.
         if (!FormatUtils.isListEmpty(bean.displayNames)) {
             tvTitle.setText(bean.displayNames.get(0));
        }
        // Rendered as HTML so the number gets its own colour; an accuracyRate of 85 reads "正确率
        // 85%", with "85%" coloured.
        AppUtils.setHtmlTextPlain(tvAllCount, "答题总量 <font color='#FCB800'>" + bean.allCount + "</font>", false);
        AppUtils.setHtmlTextPlain(tvCorrectRate, "正确率 <font color='#6FC194'>" + bean.accuracyRate + "%</font>", false);
        List<ChapterInfoBean> unFinishedList = bean.notCompletedChapterInfoList;//未完成预习
        // An empty list is replaced by a new ArrayList so the adapter always gets a list, and page
        // 0 shows the empty_no_data layout instead of the ListView.
        if (FormatUtils.isListEmpty(unFinishedList)) {
            unFinishedList = new ArrayList<>();
            View layout = LayoutInflater.from(this).inflate(R.layout.empty_no_data, null);//显示此布局
            commonViewPaperAdapter.replaceView(layout, 0);
         }
          CommonAdapter<ChapterInfoBean> unfinishedAdapter = new CommonAdapter<ChapterInfoBean>(this, R.layout.list_item_preview_chapter, unFinishedList) {
            @Override
            protected void convert(ViewHolder viewHolder, ChapterInfoBean infoBean, int position) {
                viewHolder.setText(R.id.tvChapterName, infoBean.treeName);//章节名称
                viewHolder.setText(R.id.tv_sub_text, infoBean.subsectionCount + "个小节，" + infoBean.videoCount + "个视频，" + infoBean.questionCount + "道题");
                // The sub-text is filled in and then hidden, so the counts never show.
                viewHolder.setVisible(R.id.tv_sub_text, false);
                viewHolder.setText(R.id.tv_chapter_time, infoBean.showStarTime + " 至 " + infoBean.showEndTime);//开始时间 结束时间
                TextView textView = viewHolder.getView(R.id.tvChapterName);
                int status = infoBean.rewardStatus;
                // rewardStatus picks the icon left of the chapter name: 1 gives none (resource 0
                // clears it), 2 gives ic_available, and any other value, such as 0 or 3, gives
                // ic_no_claim.
                int drawableLeft = status == 1 ? 0 : status == 2 ? R.mipmap.ic_available : R.mipmap.ic_no_claim;
                textView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, 0, 0, 0);
                // The two adapters differ only in this icon: weiwancheng_icon here, yiwancheng in
                // the finished one.
                viewHolder.setImageResource(R.id.aciv_num, R.mipmap.weiwancheng_icon);
             }
         };

        List<ChapterInfoBean> finishedList = bean.completedChapterInfoList;//已经完成预习
        // Same handling as above, but for page 1.
        if (FormatUtils.isListEmpty(finishedList)) {
            finishedList = new ArrayList<>();
             View layout = LayoutInflater.from(this).inflate(R.layout.empty_no_data, null);//显示此布局
            commonViewPaperAdapter.replaceView(layout, 1);
          }
         CommonAdapter<ChapterInfoBean> finishedAdapter = new CommonAdapter<ChapterInfoBean>(this, R.layout.list_item_preview_chapter, finishedList) {
            @Override
            protected void convert(ViewHolder viewHolder, ChapterInfoBean infoBean, int position) {
                viewHolder.setText(R.id.tvChapterName, infoBean.treeName);//章节名称
                viewHolder.setText(R.id.tv_sub_text, infoBean.subsectionCount + "个小节，" + infoBean.videoCount + "个视频，" + infoBean.questionCount + "道题");
                viewHolder.setVisible(R.id.tv_sub_text, false);
                viewHolder.setText(R.id.tv_chapter_time, infoBean.showStarTime + " 至 " + infoBean.showEndTime);
                TextView textView = viewHolder.getView(R.id.tvChapterName);
                int status = infoBean.rewardStatus;
                int drawableLeft = status == 1 ? 0 : status == 2 ? R.mipmap.ic_available : R.mipmap.ic_no_claim;
                textView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, 0, 0, 0);
                viewHolder.setImageResource(R.id.aciv_num, R.mipmap.yiwancheng);
            }
        };
        // Adapters are set even for empty lists, so a later onRefresh that restores the ListViews
        // shows them empty rather than stale.
        unfinishedView.setAdapter(unfinishedAdapter);
         finishedView.setAdapter(finishedAdapter);
     }

    @Override
    public void onError(Object errorInfo) {
        super.onError(errorInfo);
         initErrorView();//网络错误展示
    }

    /**
     * Ends the load before switching to the error state.
     */
    private void initErrorView() {
        finishLoad();
        viewPager.setVisibility(View.GONE);
        slidingTabLayout.setVisibility(View.GONE);
        // The retry reruns onRefresh; the pager and tabs come back only when onSuccess calls
        // showVp.
        PushNotificationHandler.updateEmptyView(this, xEmptyView, XEmptyView.EmptyStateEnum.NETWORK_ERROR, null, null, new Callback() {
            @Override
            public void run() {
                onRefresh();
            }
        });
    }

    /**
     * Undoes initErrorView: the pager and tabs become visible and the empty view is hidden.
     */
    private void showVp() {
        viewPager.setVisibility(View.VISIBLE);
        xEmptyView.setVisibility(View.GONE);
        slidingTabLayout.setVisibility(View.VISIBLE);
     }

    @OnClick({R.id.iv_back})
    public void onClickedBack() {//页面关闭
        finish();
    }

    /**
     * Delivered on the main thread, so the reload can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRewardEvent(HomeRefreshEvent event) {//收到事件后重新请求数据
        onRefresh();
    }

}
