/*
 * Shows a two-tab answer review screen whose pager holds AnswerDetailErrorsFragment2 and
 * AnswerDetailAllFragment2 behind a SlidingTabLayout. initView reads the launch extras, including
 * a type that defaults to 1, and copies them into each fragment's arguments. It then links the
 * tabs to the pager and calls changeTabTextSize so the selected title is larger; tab clicks and
 * page swipes also call it. In preview mode the titles carry counts, which onRefreshTabTitleEvent
 * rewrites from ReviewTypeCountBean events posted on the event bus.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.util.DensityUtils;
import com.pelnoren.topstudent.contract2.PracticeDetailView;
import com.pelnoren.topstudent.event.ReviewTypeCountBean;
import com.pelnoren.topstudent.presenter.limit_time_train.VideoByQuestionPresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnswerDetailActivity3 extends BaseMvpActivity<VideoByQuestionPresenter> implements PracticeDetailView {
    /**
     * Launch mode that starts the titles with counts and lets onRefreshTabTitleEvent update them.
     * Any other fromActivity keeps plain labels.
     */
    public static final int FROM_ACTIVITY_PREVIEW_ANSWER_QUESTION_ACTIVITY=1;

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private AnswerDetailErrorsFragment2 answerDetailErrorsFragment;
    private AnswerDetailAllFragment2 answerDetailAllFragment;
    private SubmitAnswerAllBean submitAnswerAllBean;
    /**
     * Index 0 is the errors fragment and index 1 is the all fragment. changeTabTextSize loops over
     * this list, and onRefreshTabTitleEvent relies on these two positions.
     */
    private ArrayList<Fragment> fragments =new ArrayList<>();
    private LimitTimeTrainBean limitTimeTrainBean;
    private int fromActivity;
    /**
     * Base labels. In preview mode a count is appended after a space, e.g. errorTitle + " 3".
     */
    private String errorTitle="查看错题";
    private String allTitle="查看全部";
    private int previewType;
    /**
     * Read from the intent with a default of 1, and forwarded to both fragments as "type".
     */
    private int type;

    @OnClick({R.id.iv_back})
    public void onBackClicked(){
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_limit_time_train_answer_detail3;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.question_detail);
        Intent intent = getIntent();
        // Stays 0 without an intent or an "id" extra, and is given only to the errors fragment.
        int id = 0;
        if (intent != null) {
            type = intent.getIntExtra("type", 1);
            //练习的内容
            limitTimeTrainBean = (LimitTimeTrainBean) intent.getSerializableExtra("LimitTimeTrainBean");
            fromActivity = intent.getIntExtra("fromActivity", 0);
            id = intent.getIntExtra("id", 0);
            previewType = intent.getIntExtra("previewType", 0);
            type = intent.getIntExtra("type", 1);
        }
        answerDetailErrorsFragment = new AnswerDetailErrorsFragment2();

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("previewType", previewType);
        bundle.putInt("type",type);
        bundle.putInt("fromActivity", fromActivity);
        bundle.putInt("id", id);

        bundle.putSerializable("LimitTimeTrainBean",limitTimeTrainBean);
        // The errors fragment always receives videoId -1. The all fragment's bundle carries
        // neither videoId nor id.
        bundle.putInt("videoId",-1);
        answerDetailErrorsFragment.setArguments(bundle);

        answerDetailAllFragment = new AnswerDetailAllFragment2();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", type);
        bundle2.putInt("previewType", previewType);
        bundle2.putInt("type",type);
        bundle2.putInt("fromActivity", fromActivity);
        bundle2.putSerializable("LimitTimeTrainBean",limitTimeTrainBean);
        answerDetailAllFragment.setArguments(bundle2);


        fragments.add(answerDetailErrorsFragment);
        fragments.add(answerDetailAllFragment);
        String[] mTitles;
        // Preview mode shows a starting count of 0 on both tabs until events replace it. Other
        // modes show the bare labels.
        if (fromActivity==FROM_ACTIVITY_PREVIEW_ANSWER_QUESTION_ACTIVITY){
            mTitles=new String[]{
                    errorTitle+" 0",
                    allTitle+" 0"
            };
        }else {
            mTitles=new String[]{
                    errorTitle,
                    allTitle
            };
        }
        // Only a zero indicator width is replaced with 16dp converted to pixels. A width the view
        // already has is kept.
        if (slidingTabLayout.getIndicatorWidth()==0.0f){
            slidingTabLayout.setIndicatorWidth(DensityUtils.dp2px(16.0f));
        }
        // Builds the tabs from mTitles and links them to the pager. changeTabTextSize depends on
        // those tab views existing, so this must run first.
        slidingTabLayout.setViewPager(viewPager,mTitles, this, fragments);

        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                changeTabTextSize(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The starting tab is sized by hand because the tab-select listener is not called for it.
        changeTabTextSize(0);
        // Keeps title sizes in step when the page changes by swiping rather than by clicking a
        // tab.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeTabTextSize(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onSuccess(Object data) {

    }

    /**
     * Assumes the strip's first child is a LinearLayout of RelativeLayouts, one per fragment, each
     * with its title TextView at index 0. The selected index gets 17sp and the rest get 15sp; with
     * curItem 0 of two tabs, tab 0 is 17sp and tab 1 is 15sp. A mismatched view tree throws, and
     * the exception is caught and printed, stopping at the failing tab.
     */
    private void changeTabTextSize(int curItem) {
        try {
            LinearLayout tab = (LinearLayout) slidingTabLayout.getChildAt(0);
            for (int i = 0; i < fragments.size(); i++) {
                RelativeLayout tabIndex = (RelativeLayout) tab.getChildAt(i);
                AppCompatTextView tabTitle = (AppCompatTextView) tabIndex.getChildAt(0);
                if (i == curItem) {
                    tabTitle.setTextSize(17f);
                } else {
                    tabTitle.setTextSize(15f);
                }
                // Makes the title fill its tab cell's width, then queues a redraw.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabTitle.getLayoutParams();
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                tabTitle.postInvalidate();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The activity supplies no refresh layout, and its refresh and load-more callbacks are empty.
     */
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

    /**
     * Delivered on the main thread since it changes views. It does nothing outside preview mode.
     * Type 1 sets tab 1 to allTitle plus the count; any other type sets tab 0 to errorTitle plus
     * the count. For example, type 0 with count 5 gives errorTitle + " 5". View-tree mismatches
     * throw and are caught and printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTabTitleEvent(ReviewTypeCountBean reviewTypeCountBean) {
        try {
            if (fromActivity==FROM_ACTIVITY_PREVIEW_ANSWER_QUESTION_ACTIVITY) {
                LinearLayout tab = (LinearLayout) slidingTabLayout.getChildAt(0);
                if (reviewTypeCountBean.type == 1) {

                    RelativeLayout tabIndex = (RelativeLayout) tab.getChildAt(1);
                    AppCompatTextView tabTitle = (AppCompatTextView) tabIndex.getChildAt(0);
                    tabTitle.setText(allTitle + " " + reviewTypeCountBean.count);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabTitle.getLayoutParams();
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    tabTitle.postInvalidate();
                } else {
                    RelativeLayout tabIndex = (RelativeLayout) tab.getChildAt(0);
                    AppCompatTextView tabTitle = (AppCompatTextView) tabIndex.getChildAt(0);
                    tabTitle.setText(errorTitle + " " + reviewTypeCountBean.count);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabTitle.getLayoutParams();
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    tabTitle.postInvalidate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
