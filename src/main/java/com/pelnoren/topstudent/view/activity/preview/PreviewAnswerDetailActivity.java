/*
 * Hosts two fixed tabs of preview answer results: an errors tab first and an all tab second. Each
 * tab is a fragment that gets the same LimitTimeTrainBean, previewType and videoId from the
 * launching intent. initView builds both fragments, attaches them to a non-swipeable pager through
 * the SlidingTabLayout and enlarges the selected tab's title. The fragments report question counts
 * by posting QuestionTypeCountBean events, which onRefreshPreviewTabTitleEvent writes into the
 * matching title. The tab code reaches into the SlidingTabLayout's child views by position, so
 * fragments and titles must keep the same order.
 */
package com.pelnoren.topstudent.view.activity.preview;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.NoScrollViewPager;
import com.pelnoren.topstudent.event.QuestionTypeCountBean;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.preview.PracticeViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预习练习的作答情况(包含全部和错题)
 */
public class PreviewAnswerDetailActivity extends BaseMvpActivity<PracticeViewModel> implements BaseView {

    @BindView(R.id.fl_page_bg)
    FrameLayout fl_page_bg;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Index 0 is the errors fragment and index 1 the all fragment; this order must match titles
     * and the child indexes used in onRefreshPreviewTabTitleEvent.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private PreviewAnswerDetailErrorsFragment answerDetailErrorsFragment;
    private PreviewAnswerDetailAllFragment answerDetailAllFragment;
    //错题的tab标题
    private String errorTitle = "查看错题";
    //全部题目的tab标题
    private String allTitle = "查看全部";
    private LimitTimeTrainBean limitTimeTrainBean;

    /**
     * 0 unless the intent says otherwise; 1 picks the auxiliary indicator colour here, and the
     * value is passed to both fragments.
     */
    private int previewType = 0;
    private int secondTreeId;
    private int previewId;//预习id
    /**
     * -1 when the intent has no videoId; it is passed unchanged to both fragments.
     */
    private int videoId = -1;//视频id

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_answer_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        mPresenter=new PracticeViewModel();
        mPresenter.attachView(this);

        Intent intent = getIntent();
        if (intent != null) {
            previewType = intent.getIntExtra("previewType", 0);
            videoId = intent.getIntExtra("videoId", -1);
            // This is null when the caller sent no bean, and both fragments then receive null.
            limitTimeTrainBean = (LimitTimeTrainBean) getIntent().getSerializableExtra("LimitTimeTrainBean");
        }
        // Both branches empty the container and inflate the same background layout into it; only
        // the indicator colour differs, auxiliaryColor for previewType 1 and the purple resource
        // otherwise.
        if(previewType ==1){
            fl_page_bg.removeAllViews();
            View contentView = LayoutInflater.from(mBaseActivity).inflate(R.layout.layout_preview_video_page_bg, null);
            fl_page_bg.addView(contentView);
            slidingTabLayout.setIndicatorColor(AppUtils.getColorRes(R.color.auxiliaryColor));
        }else {
            fl_page_bg.removeAllViews();
            View contentView = LayoutInflater.from(mBaseActivity).inflate(R.layout.layout_preview_video_page_bg, null);
            fl_page_bg.addView(contentView);
            slidingTabLayout.setIndicatorColor(AppUtils.getColorRes(R.color.preview_purple_9D91FF));
        }
        tv_title.setText(R.string.look_paper_answer_count);

        //tab标题
        String[] titles = new String[]{errorTitle + " 0", allTitle + " 0"};

        //未设置指示器宽度时使用默认宽度
        if(slidingTabLayout.getIndicatorWidth()==0){
            slidingTabLayout.setIndicatorWidth(DensityUtils.dpToPx(40));
        }
        //初始化Fragment
        answerDetailErrorsFragment = new PreviewAnswerDetailErrorsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("previewType", previewType);
        bundle.putInt("videoId", videoId);
        answerDetailErrorsFragment.setArguments(bundle);
        answerDetailErrorsFragment.setTrainInfo(limitTimeTrainBean ,1 ,0);

        answerDetailAllFragment = new PreviewAnswerDetailAllFragment();
        bundle = new Bundle();
        bundle.putInt("previewType", previewType);
        bundle.putInt("videoId", videoId);
        answerDetailAllFragment.setArguments(bundle);
        answerDetailAllFragment.setTrainBean(limitTimeTrainBean ,1);

        // The errors fragment is added first so it becomes tab 0, paired with titles[0].
        fragments.add(answerDetailErrorsFragment);
        fragments.add(answerDetailAllFragment);

        //不可滑动
        viewPager.setNoScroll(true);

        // The titles array and the fragments list are paired by index, so they must have the same
        // length and order.
        slidingTabLayout.setViewPager(viewPager, titles, this, fragments);

        // Tapping a tab first resizes the titles, then switches the pager to that page.
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                changeTabTextSize(position);
                slidingTabLayout.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // The first tab is selected at start, so it gets the large size without waiting for a tap.
        changeTabTextSize(0);
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            onBackPressed();
        }
    }

    /**
     * 改变tab的文本大小
     */
    private void changeTabTextSize(int index) {
        // Walks the tab strip through its view tree: the SlidingTabLayout's first child holds one
        // RelativeLayout per tab, and that layout's first child is the title. If the structure
        // differs, the cast or lookup failure is caught and printed, and the sizes stay as they
        // were.
        try {
            //导航栏TextView大小统一
            LinearLayout tabLayout = (LinearLayout) slidingTabLayout.getChildAt(0);
            for (int i = 0; i < slidingTabLayout.getTabCount(); i++) {
                RelativeLayout relativeLayout = (RelativeLayout) tabLayout.getChildAt(i);
                AppCompatTextView tvTabTitle = (AppCompatTextView) relativeLayout.getChildAt(0);
                if (i == index) {
                    // Example: with index 1, tab 1 becomes 17sp and tab 0 becomes 15sp.
                    tvTabTitle.setTextSize(17);
                } else {
                    tvTabTitle.setTextSize(15);
                }
                // -1 equals MATCH_PARENT, so the title fills its tab cell after the size change;
                // postInvalidate then asks for a redraw.
                int titleWidth = -1;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTabTitle.getLayoutParams();
                layoutParams.width = titleWidth;
                tvTabTitle.postInvalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 1 updates tab 1, the all tab, and every other type updates tab 0, the errors tab.
     * Example: QuestionTypeCountBean(1, 12) sets tab 1 to "查看全部 12". The text size is kept, and
     * the width is reset to MATCH_PARENT as in changeTabTextSize.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPreviewTabTitleEvent(QuestionTypeCountBean questionTypeCountBean) {
        // Any failure in the lookups or casts is caught and printed, leaving the title unchanged.
        try {
            LinearLayout tabLayout = (LinearLayout) slidingTabLayout.getChildAt(0);
            if (questionTypeCountBean.type == 1) {
                RelativeLayout relativeLayout = (RelativeLayout) tabLayout.getChildAt(1);
                AppCompatTextView tvTabTitle = (AppCompatTextView) relativeLayout.getChildAt(0);
                tvTabTitle.setText(allTitle + " " + questionTypeCountBean.count);
                int titleWidth = -1;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTabTitle.getLayoutParams();
                layoutParams.width = titleWidth;
                tvTabTitle.postInvalidate();
            } else {
                RelativeLayout relativeLayout = (RelativeLayout) tabLayout.getChildAt(0);
                AppCompatTextView tvTabTitle = (AppCompatTextView) relativeLayout.getChildAt(0);
                tvTabTitle.setText(errorTitle + " " + questionTypeCountBean.count);
                int titleWidth = -1;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTabTitle.getLayoutParams();
                layoutParams.width = titleWidth;
                tvTabTitle.postInvalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This activity has no refresh layout of its own; the all fragment supplies one through
     * createRefreshLayout.
     */
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    /**
     * Loading happens in the fragments; the activity's refresh, load-more and success callbacks do
     * nothing.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object o) {

    }
}
