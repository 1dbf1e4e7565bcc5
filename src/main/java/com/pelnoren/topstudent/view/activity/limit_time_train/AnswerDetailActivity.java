/*
 * Shows a two-tab answer review screen. A SlidingTabLayout drives a ViewPager that holds an errors
 * fragment and an all-answers fragment. initView reads the launch extras, copies them into each
 * fragment's arguments, links the tabs to the pager, and calls changeTabTextSize so the selected
 * tab's title is larger. Both tab clicks and page swipes call changeTabTextSize. When fromActivity
 * equals FROM_ACTIVITY_PREVIEW_ANSWER_QUESTION_ACTIVITY, the tab titles carry counts.
 * onRefreshTabTitleEvent rewrites those counts whenever a ReviewTypeCountBean arrives on the event
 * bus, such as the one AnswerDetailAllFragment posts after it loads its list.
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
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.limit_time_train.VideoByQuestionPresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnswerDetailActivity extends BaseMvpActivity<VideoByQuestionPresenter> implements PracticeDetailView {
    /**
     * Launch mode that turns on counted tab titles. AnswerDetailAllFragment compares its
     * fromActivity argument against this same value to decide whether to show scores and which
     * request to send.
     */
    public static final int FROM_ACTIVITY_PREVIEW_ANSWER_QUESTION_ACTIVITY = 1;

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private AnswerDetailErrorsFragment answerDetailErrorsFragment;
    private AnswerDetailAllFragment answerDetailAllFragment;
    private SubmitAnswerAllBean submitAnswerAllBean;
    /**
     * Tab order is fixed: index 0 is the errors fragment and index 1 is the all fragment.
     * changeTabTextSize loops over this list, and onRefreshTabTitleEvent hardcodes these two
     * indexes.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private LimitTimeTrainBean limitTimeTrainBean;
    private int fromActivity;
    /**
     * Base tab labels. In preview mode a space and a count are appended, e.g. allTitle + " 12".
     */
    private String errorTitle = "查看错题";
    private String allTitle = "查看全部";
    /**
     * Stays -1 when the intent has no videoId extra, and is passed unchanged to both fragments.
     */
    private int videoId = -1;
    private int previewType;

    @OnClick({R.id.iv_back})
    public void onBackClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_limit_time_train_answer_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {


        StatusBarKt.setBlackStatusBar(this);
        tvTitle.setText(R.string.question_detail);
        Intent intent = getIntent();
        // Stays 0 when there is no intent or no "id" extra. Only the errors fragment's arguments
        // receive it.
        int id = 0;
        if (intent != null) {
            //练习的内容
            limitTimeTrainBean = (LimitTimeTrainBean) intent.getSerializableExtra("LimitTimeTrainBean");
            fromActivity = intent.getIntExtra("fromActivity", 0);
            id = intent.getIntExtra("id", 0);
            videoId = intent.getIntExtra("videoId", -1);
            previewType = intent.getIntExtra("previewType", 0);
        }
        answerDetailErrorsFragment = new AnswerDetailErrorsFragment();

        // Each fragment gets its own Bundle. Both carry previewType, fromActivity, the bean and
        // videoId, and only this one also carries id.
        Bundle bundle = new Bundle();
        bundle.putInt("previewType", previewType);
        bundle.putInt("fromActivity", fromActivity);
        bundle.putInt("id", id);

        bundle.putSerializable("LimitTimeTrainBean", limitTimeTrainBean);
        bundle.putInt("videoId", videoId);
        answerDetailErrorsFragment.setArguments(bundle);

        answerDetailAllFragment = new AnswerDetailAllFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("previewType", previewType);
        bundle2.putInt("fromActivity", fromActivity);
        bundle2.putSerializable("LimitTimeTrainBean", limitTimeTrainBean);
        bundle2.putInt("videoId", videoId);
        answerDetailAllFragment.setArguments(bundle2);


        fragments.add(answerDetailErrorsFragment);
        fragments.add(answerDetailAllFragment);
        String[] mTitles;
        // Preview mode starts both titles with a count of 0, which onRefreshTabTitleEvent later
        // replaces. Other modes show plain labels, and the event handler leaves them untouched.
        if (fromActivity == FROM_ACTIVITY_PREVIEW_ANSWER_QUESTION_ACTIVITY) {
            mTitles = new String[]{errorTitle + " 0", allTitle + " 0"};
        } else {
            mTitles = new String[]{errorTitle, allTitle};
        }
        // An indicator width of 0 is replaced by 16dp, converted to pixels by DensityUtils. Any
        // nonzero width already on the view is kept.
        if (slidingTabLayout.getIndicatorWidth() == 0.0f) {
            slidingTabLayout.setIndicatorWidth(DensityUtils.dp2px(16.0f));
        }
        // Links the pager, titles and fragment list. This must run before changeTabTextSize, which
        // reads the tab views built from these titles.
        slidingTabLayout.setViewPager(viewPager, mTitles, this, fragments);

        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                changeTabTextSize(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Selecting a tab listener does not fire for the starting tab, so position 0 is enlarged
        // by hand.
        changeTabTextSize(0);
        // Swiping changes the page without a tab click, so this listener keeps the enlarged title
        // in step with the pager too.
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
     * Walks the tab strip. It expects a LinearLayout first child holding one RelativeLayout per
     * fragment, each with an AppCompatTextView at index 0. For curItem 1 with two tabs, tab 0 gets
     * 15sp and tab 1 gets 17sp. If the layout does not match, the resulting cast or null exception
     * is caught and only printed, and the remaining tabs keep their old sizes.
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
                // Stretches the title to the width of its tab cell, then queues a redraw;
                // postInvalidate may be called from any thread.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabTitle.getLayoutParams();
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                tabTitle.postInvalidate();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The activity has no refresh layout of its own, and its refresh and load-more callbacks do
     * nothing.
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
     * Runs on the main thread because it edits views. It acts only in preview mode: type 1
     * rewrites tab 1 with allTitle, and any other type rewrites tab 0 with errorTitle. For
     * example, AnswerDetailAllFragment loading 12 answers posts type 1 with count 12, which gives
     * allTitle + " 12". A tab layout of an unexpected shape throws, and the exception is caught
     * and printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTabTitleEvent(ReviewTypeCountBean reviewTypeCountBean) {
        try {
            if (fromActivity == FROM_ACTIVITY_PREVIEW_ANSWER_QUESTION_ACTIVITY) {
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
