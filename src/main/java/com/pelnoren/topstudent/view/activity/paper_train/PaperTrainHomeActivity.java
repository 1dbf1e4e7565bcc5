/*
 * Shows paper-train subjects as tabs over a ViewPager, with one LearningPaperHomeFragment per
 * subject, filled from PaperTrainDataViewModel's paperListHomeData. initView creates the view
 * model and starts observing it. onRefresh, which the error view's retry and FinishPaperTrainEvent
 * also call, requests the list for selSubjectId. The observer then either shows the network-error
 * view, or copies a non-empty result into paperTypeList and builds the pager. The pager and tabs
 * are built only on the first non-empty result, and the selected tab's title is drawn larger than
 * the others.
 */
package com.pelnoren.topstudent.view.activity.paper_train;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.BaseParentMvpActivity;
import com.pelnoren.topstudent.bean.paper_train.LearningHomeBean;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainHomeBean;
import com.pelnoren.topstudent.event.my_practice.GoMyPracticeActivityEvent;
import com.pelnoren.topstudent.event.paper_train.FinishPaperTrainEvent;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.papertrain.PaperTrainDataViewModel;
import com.pelnoren.topstudent.view.activity.my_practice.MyPracticeComposePaperActivity;
import com.pelnoren.topstudent.view.pager.FragmentTitlePagerAdapter;
import com.pelnoren.topstudent.view.papertrain.PaperTypeAdapter;
import com.pelnoren.topstudent.view.custom.XEmptyView;
import com.pelnoren.topstudent.view.dialog.ChangeSubjectPopupView;
import com.pelnoren.topstudent.view.fragment.paper_train.LearningPaperHomeFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaperTrainHomeActivity extends BaseParentMvpActivity<PaperTrainDataViewModel> {

    @BindView(R.id.mPaperMainBack)
    ImageView mPaperMainBack;
    @BindView(R.id.mTitle)
    CustomFontTextView mTitle;
    @BindView(R.id.learningVp)
    ViewPager learningVp;
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mMyTabLayout)
    SlidingTabLayout mMyTabLayout;
    @BindView(R.id.xEmptyViewRoot)
    XEmptyView xEmptyView;

    /**
     * Created in initView. Both the observer set up in initData and onRefresh depend on it being
     * set first.
     */
    PaperTrainDataViewModel paperTrainPresenter;
    PaperTypeAdapter homeAdapter;

    /**
     * Holds the last non-empty list delivered to the observer.
     */
    List<Object> mMyPaperTrainHomeBean;
    PaperTrainHomeBean.SubjectListBean subjectListBean;
    List<Fragment> fragmentList;
    List<String> title;
    ChangeSubjectPopupView changeSubjectBean;
    /**
     * Nothing in this class changes it, so every refresh requests subject id 0.
     */
    long selSubjectId = 0;//选择的科目id
    /**
     * The same list instance is cleared and refilled on each non-empty result.
     */
    List<Object> paperTypeList = new ArrayList<>();
    /**
     * Both sizes are in sp, applied with TypedValue.COMPLEX_UNIT_SP.
     */
    private float bigTextSize = 18; // 选中的字体大小
    private float smallTextSize = 16; // 默认的字体大小

    @Override
    public int getLayoutId() {
        return R.layout.activity_paper_train_home;
    }

    public PaperTrainDataViewModel getPresenter() {
        return paperTrainPresenter;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must come before initData, which observes paperListHomeData on this instance.
        paperTrainPresenter = new PaperTrainDataViewModel();
        initData();
    }

    private void initData() {
        // The activity is passed as lifecycle owner, so results are delivered through this
        // observer for its lifetime.
        paperTrainPresenter.paperListHomeData.observe(this, new StateDataObserver<List<Object>>() {
            @Override
            public boolean handleError(final Throwable throwable) {
                // On failure this hides the pager and tabs and shows the retry view. It then still
                // defers to the base handling and returns its answer.
                initErrorView();
                return super.handleError(throwable);
            }

            @Override
            protected void onSuccess(List<Object> data) {
                finishLoad();
                PushNotificationHandler.updateEmptyView(mBaseActivity, xEmptyView, XEmptyView.EmptyStateEnum.NO_DATA, XEmptyView.ImageEnum.NO_DATA_BLUE, XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE, null);
                showRv();
                // A null or empty result leaves paperTypeList and any existing tabs untouched, but
                // the pager area is still made visible by showRv.
                if (data != null && data.size() > 0) {
                    paperTypeList.clear();
                    paperTypeList.addAll(data);
                    // initVp builds only once. For example, if the first load gives 3 subjects
                    // there are 3 tabs, and a later load of 4 refills paperTypeList but still
                    // shows 3 tabs.
                    initVp();
                    mMyPaperTrainHomeBean = data;
                }

            }
        });
    }

    private void initErrorView() {
        finishLoad();
        // 显示错误页面
        learningVp.setVisibility(View.GONE);
        mMyTabLayout.setVisibility(View.GONE);
        // The retry callback turns the loading indicator on and reissues the request through
        // onRefresh. The outcome arrives back through the observer in initData.
        PushNotificationHandler.updateEmptyView(this, xEmptyView, XEmptyView.EmptyStateEnum.NETWORK_ERROR, null, XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE, new Callback() {
            @Override
            public void run() {
                // 刷新页面，重新请求数据
                setShowLoading(true);
                showLoading();
                onRefresh();
            }
        });
    }

    private void initVp() {
        // A null fragmentList marks the first build and guards against adding a second adapter and
        // page listener.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();

            title = new ArrayList<>();
            for (int i = 0; i < paperTypeList.size(); i++) {
                Fragment shorterFragment = new LearningPaperHomeFragment();
                Bundle args = new Bundle();
                // Each page receives only its index in the "position" argument.
                args.putInt("position", i);
                shorterFragment.setArguments(args);

                fragmentList.add(shorterFragment);
                // Every element of paperTypeList must be a LearningHomeBean, or this cast throws
                // ClassCastException.
                title.add(((LearningHomeBean) paperTypeList.get(i)).subjectName);
            }
            FragmentTitlePagerAdapter fragmentTitlePagerAdapter = new
                    FragmentTitlePagerAdapter(getSupportFragmentManager(), title, fragmentList);
            learningVp.setAdapter(fragmentTitlePagerAdapter);
            learningVp.setCurrentItem(0);// 默认显示第一个
            // ViewPager keeps up to 3 pages alive on each side of the current one; on page 0,
            // pages 1 to 3 stay created.
            learningVp.setOffscreenPageLimit(3);// 缓存个数
            mMyTabLayout.setViewPager(learningVp);
            // No page-selected callback fires for the initial item, so tab 0 is enlarged by hand.
            // This is safe because initVp runs only after a non-empty result.
            mMyTabLayout.getTitleView(0).setTextSize(TypedValue.COMPLEX_UNIT_SP, bigTextSize);// 默认选中第一个
            learningVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float metric, int px) {
                }

                @Override
                public void onPageSelected(int position) {
                    // 设置选中字号加大
                    for (int i = 0; i < title.size(); i++) {
                        if (position == i) {
                            mMyTabLayout.getTitleView(position).setTextSize(TypedValue.COMPLEX_UNIT_SP, bigTextSize);
                        } else {
                            mMyTabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

    }

    private void showRv() {
        xEmptyView.setVisibility(View.GONE);
        mMyTabLayout.setVisibility(View.VISIBLE);
        learningVp.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // The result is delivered to the paperListHomeData observer, not returned here.
        paperTrainPresenter.loadPaperHomeList(selSubjectId);
    }

    @Override
    public void onLoadMore() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishPaperTrainEvent(FinishPaperTrainEvent event) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoMyPracticeActivityEvent(GoMyPracticeActivityEvent event) {
        // Closes this screen whenever a GoMyPracticeActivityEvent is posted.
        finish();
    }

    @OnClick({R.id.mPaperMainBack, R.id.backButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mPaperMainBack:
                finish();
                break;

            case R.id.backButton:
                // Opens MyPracticeComposePaperActivity with extra "from" set to 1 and keeps this
                // activity on the stack.
                startActivity(new Intent(mBaseActivity, MyPracticeComposePaperActivity.class).putExtra("from", 1));
                break;
        }
    }

    @Override
    public void onSuccess(Object data) {

    }
}
