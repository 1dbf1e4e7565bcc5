/*
 * Shows a two-tab answer record screen. initView reads the train bean, id, practiceId and
 * practiceType from the launching Intent, inflates an extra layout into the page background, and
 * builds an errors fragment and an all-answers fragment whose arguments carry those values. Both
 * tab titles start with a count of 0. The EventBus handler rewrites one title whenever a
 * PracticeTypeCountBean arrives: type 1 targets the second tab and any other type the first.
 * changeTabTextSize enlarges the selected tab's text, and pager swiping is turned off, so tabs
 * change only by tapping.
 */
package com.pelnoren.topstudent.view.activity.special_promote;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.NoScrollViewPager;
import com.pelnoren.topstudent.event.PracticeTypeCountBean;
import com.pelnoren.topstudent.presenter2.PracticePresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 特色回顾 - 答题记录页
 */
@Deprecated
public class SpecialPromoteAnswerDetailActivity extends BaseMvpActivity<PracticePresenter> implements BaseView {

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
     * These are the title prefixes. Each tab shows a prefix, a space and a count, so the initial
     * titles and the event handler must build text from these same strings.
     */
    private String errorTitle = "查看错题";
    private String allTitle = "查看全部";
    private SpecialPromoteAnswerDetailErrorsFragment answerDetailErrorsFragment;
    private SpecialPromoteAnswerDetailAllFragment answerDetailAllFragment;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Passed to the errors fragment as INTENT_DATA_INDEX, and 0 when the Intent lacks it.
     */
    public int id;
    /**
     * Both fragments share this bean through setTrainBean, which is called before they are added
     * to the pager.
     */
    private LimitTimeTrainBean limitTimeTrainBean;

    /**
     * 公共属性
     */
    private int practiceType;   // 练习类型
    private int practiceId;   // 练习ID

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_slidingtab_fragment;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new PracticePresenter();
        mPresenter.attachView(this);
        Intent intent = getIntent();
        // Without an Intent, the bean stays null and the ids stay 0, and both fragments receive
        // those defaults.
        if (intent != null) {
            limitTimeTrainBean = (LimitTimeTrainBean) intent.getSerializableExtra("LimitTimeTrainBean");
            id = intent.getIntExtra("id", 0);
            // 公共属性获取
            practiceId = intent.getIntExtra("practiceId", 0);
            practiceType = intent.getIntExtra("practiceType", 0);
        }

        // The background frame is emptied first, so the inflated answer-detail layout is its only
        // child.
        fl_page_bg.removeAllViews();
        View contentView = LayoutInflater.from(mBaseActivity).inflate(R.layout.layout_special_promote_answer_detail, null);
        fl_page_bg.addView(contentView);
        slidingTabLayout.setIndicatorColor(AppUtils.getColorRes(R.color.color_0098ff));
        tv_title.setText(R.string.layout_error_book_title);
        // Titles start at a count of 0 because the real counts arrive later through
        // onRefreshSpecialPromoteTabTitleEvent.
        String[] mTitles = new String[]{errorTitle + " " + 0, allTitle + " " + 0};
        // A width of 0 is replaced by 40dp converted to pixels, and any nonzero width from the
        // layout is kept.
        if (slidingTabLayout.getIndicatorWidth() == 0) {
            slidingTabLayout.setIndicatorWidth(DensityUtils.dp2px(40f));
        }
        answerDetailErrorsFragment = new SpecialPromoteAnswerDetailErrorsFragment();
        Bundle bundle = new Bundle();
        // The errors fragment gets only the id, while the all fragment below gets practiceId and
        // practiceType. Both receive the same train bean.
        bundle.putInt("INTENT_DATA_INDEX", id);
        answerDetailErrorsFragment.setArguments(bundle);
        answerDetailErrorsFragment.setTrainBean(limitTimeTrainBean);

        answerDetailAllFragment = new SpecialPromoteAnswerDetailAllFragment();
        Bundle bundle1 = new Bundle();
        // 公共属性设置
        bundle1.putInt("practiceId", practiceId);
        bundle1.putInt("practiceType", practiceType);

        answerDetailAllFragment.setArguments(bundle1);
        answerDetailAllFragment.setTrainBean(limitTimeTrainBean);

        // Order matters: index 0 is the errors tab and index 1 the all tab, matching mTitles and
        // the child indexes the event handler uses.
        fragments.add(answerDetailErrorsFragment);
        fragments.add(answerDetailAllFragment);

        // Swiping is disabled, so the pager only moves through setCurrentTab in the tab listener.
        viewPager.setNoScroll(true);
        slidingTabLayout.setViewPager(viewPager, mTitles, this, fragments);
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
        // Tab 0 is treated as selected at start, so its text is enlarged once here.
        changeTabTextSize(0);
    }

    // 动态改变SlidingTabLayout的字号
    private void changeTabTextSize(int position) {
        // Walks the tab strip, which is the first child of the SlidingTabLayout, giving the tab at
        // position 17sp text and every other tab 15sp. Each tab must be a RelativeLayout whose
        // first child is an AppCompatTextView. Any cast failure or missing child is caught and
        // only printed, which can leave the sizes partly applied.
        try {
            LinearLayout linearLayout = (LinearLayout) slidingTabLayout.getChildAt(0);
            for (int i = 0; i < slidingTabLayout.getTabCount(); i++) {
                RelativeLayout relativeLayout = (RelativeLayout) linearLayout.getChildAt(i);//获取到tab内的relativeLayout
                AppCompatTextView textView = (AppCompatTextView) relativeLayout.getChildAt(0);//获取到tab文字
                if (i == position) {
                    textView.setTextSize(17);
                } else
                    textView.setTextSize(15);
                RelativeLayout.LayoutParams textViewParam = (RelativeLayout.LayoutParams) textView.getLayoutParams();//获取文字布局参数
                // The text view is widened to fill its tab, and postInvalidate then asks for a
                // redraw from any thread.
                textViewParam.width = ViewGroup.LayoutParams.MATCH_PARENT;//把文字布局宽度设置为填充relativeLayout
                textView.postInvalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 刷新标签标题中的题目数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSpecialPromoteTabTitleEvent(PracticeTypeCountBean event) {
        // Replaces the text of one tab only. For example, type 1 with count 12 sets the second tab
        // to allTitle followed by " 12", and any other type sets the first tab. It runs on the
        // main thread, and failures from the view casts are caught and printed.
        try {
            LinearLayout linearLayout = (LinearLayout) slidingTabLayout.getChildAt(0);
            if (event.type == 1){  // 全部答题
                RelativeLayout relativeLayout = (RelativeLayout) linearLayout.getChildAt(1);//获取到tab内的relativeLayout
                AppCompatTextView textView = (AppCompatTextView) relativeLayout.getChildAt(0);//获取到tab文字
                textView.setText(allTitle + " " + event.count);
                RelativeLayout.LayoutParams textViewParam = (RelativeLayout.LayoutParams) textView.getLayoutParams();//获取文字布局参数
                textViewParam.width = ViewGroup.LayoutParams.MATCH_PARENT;//把文字布局宽度设置为填充relativeLayout
                textView.postInvalidate();
            } else {
                RelativeLayout relativeLayout = (RelativeLayout) linearLayout.getChildAt(0);//获取到tab内的relativeLayout
                AppCompatTextView textView = (AppCompatTextView) relativeLayout.getChildAt(0);//获取到tab文字
                textView.setText(errorTitle + " " + event.count);
                RelativeLayout.LayoutParams textViewParam = (RelativeLayout.LayoutParams) textView.getLayoutParams();//获取文字布局参数
                textViewParam.width = ViewGroup.LayoutParams.MATCH_PARENT;//把文字布局宽度设置为填充relativeLayout
                textView.postInvalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only iv_back is bound here, so the switch has one case, and the back view acts like the
        // system back key.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
