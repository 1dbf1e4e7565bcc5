/*
 * Shows a student's learning-situation analysis (ability, growth trajectory or weak spot) as one
 * refreshable list. initView2 creates the HomePresenter, reads the view type from the arguments
 * and subscribes to the presenter's apiStudySituationListData. refreshData2, which also runs on
 * tab-change, login and logout events, asks the presenter for data for the current analysisType
 * and fragmentType. The observer stops the refresh animation and passes the result to
 * showSituation, which flattens the bean into typed rows and rebuilds the adapter. Whether
 * ParentConfigCache has a current student decides between loading data and showing the
 * not-logged-in state, whose tap starts phone verification.
 */
package com.pelnoren.topstudent.view.fragment.learning_situation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jiguang.verifysdk.api.RequestCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.no_data_view.NoMoreDataView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.MyApplication;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.learning_situation.LearningSituationBean;
import com.pelnoren.topstudent.bean.learning_situation.LearningSituationItemBean;
import com.pelnoren.topstudent.base.LoginFlowHelper;
import com.pelnoren.topstudent.event.login.LoginSuccessEvent;
import com.pelnoren.topstudent.event.login.LogoutEvent;
import com.pelnoren.topstudent.event.main.HomeTabEvent;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.presenter.report.ReportView;
import com.pelnoren.topstudent.view.MainLearningSituationFragment;
import com.pelnoren.topstudent.view.custom.XEmptyView;
import com.pelnoren.topstudent.view.dialog.ReminderDialog;
import com.pelnoren.topstudent.view.learningsituation.adapter.LearningSituationAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LearningSituationFragment extends BaseLazyFragment<HomePresenter> implements ReportView {

    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_learning)
    RecyclerView rvLearning;

    /**
     * Replaced by a new instance on every showSituation call; it is null until the first call, and
     * handleError passes whatever instance is current.
     */
    LearningSituationAdapter adapter;
    /**
     * Receives the response deadline from showSituation; if it is never set, the deadline is
     * simply not forwarded.
     */
    MainLearningSituationFragment mainFragment;
    //学情分析类型
    public static int WEEK_ANALYSIS_TYPE = 1;        //周分析
    public static int MONTH_ANALYSIS_TYPE = 2;        //月分析

    /**
     * These are the values of fragmentType, read from the "type" argument; only
     * FRAGMENT_TYPE_TRAJECTORY changes the rows built in showSituation, by adding a
     * training-student tail row.
     */
    public static int FRAGMENT_TYPE_ABILITY = 1;        //能力分析
    public static int FRAGMENT_TYPE_TRAJECTORY = 2;        //成长轨迹
    public static int FRAGMENT_TYPE_DIFFICULTY = 3;        //薄弱点分析

    //fragment的类型
    int fragmentType = FRAGMENT_TYPE_ABILITY;
    //学习情况分析的时间类型
    int analysisType = WEEK_ANALYSIS_TYPE;

    /**
     * Stores the parent fragment that showSituation sends the deadline to.
     */
    public void setMainFragment(MainLearningSituationFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    /**
     * Kept in a field so the dialog's own button callbacks can dismiss it; each showReminderDialog
     * call replaces it.
     */
    ReminderDialog reminderDialog;

    public LearningSituationFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_learning_situation;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        // The presenter must exist before loadStudySituation, which casts it and observes its
        // LiveData.
        presenter = new HomePresenter();
        presenter.attachView(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is missing, and 0 matches none of the
            // FRAGMENT_TYPE constants; with no arguments at all, the field keeps
            // FRAGMENT_TYPE_ABILITY.
            fragmentType = bundle.getInt("type");
        }
        // This only registers the observer and requests nothing; data arrives after refreshData2
        // runs.
        loadStudySituation();
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * A tab change reloads the data for whichever student is current now.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeStudentEvent(HomeTabEvent event) {
        refreshData2();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event){    //登录成功刷新数据
        refreshData2();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event){    //退出登录刷新数据
        refreshData2();
    }

    /**
     * Learning-situation results come through the LiveData observer in loadStudySituation, so this
     * ReportView callback has nothing to do.
     */
    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void refreshData2() {    //包含弱点分析、能力诊断、成长轨迹数据（需要刷新）
        // With no current student no request is made: the refresh is stopped and
        // showSituation(null) builds an empty list with the not-logged-in view.
        if (ParentConfigCache.getInstance().getCurrentStudent() != null) {
            smartRefreshLayout.autoRefresh();
            presenter.loadLearningSituation(analysisType, fragmentType);
        } else {
            finishRefreshing();
            showSituation(null);
        }
    }

    /**
     * The data is one response with no pages, so there is nothing to load more.
     */
    @Override
    public void loadMoreData() {

    }

    //加载学情信息(能力诊断\薄弱分析\成长轨迹)
    private void loadStudySituation() {
        ((HomePresenter) presenter).apiStudySituationListData.observe(LearningSituationFragment.this, new StateDataObserver<LearningSituationBean>() {
            @Override
            public boolean handleError(Throwable e) {
                // Stops the refresh animation first so it ends on both error branches.
                finishRefreshing();
                if (ParentConfigCache.getInstance().getCurrentStudent() == null) {
                    PushNotificationHandler.showEmptyState(getContext(), rvLearning, adapter, XEmptyView.EmptyStateEnum.NOT_LOGIN_LEARNING_SITUATION,
                        XEmptyView.ImageEnum.NETWORK_ERROR_BLUE, XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE, new Callback() {
                            @Override
                            public void run() {
                                // Drops rapid repeat taps so the verification flow does not start
                                // more than once.
                                if (ClickThrottle.isFastClick()) {
                                    return;
                                }
                                showLoginVerify();
                            }
                        });
                } else {
                    PushNotificationHandler.showNetworkErrorView(getContext(), rvLearning, adapter);   // 添加网络异常容器
                }
                // The base class's error handling still runs, and its result is returned.
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(LearningSituationBean data) {
                finishRefreshing();
                showSituation(data);
            }
        });
    }

    /**
     * 展示学情信息(能力诊断\薄弱分析\成长轨迹)
     */
    private void showSituation(LearningSituationBean learningSituationBean) {
        // Stays empty when the bean is null or has no details, which gives an adapter with no rows
        // under the empty view chosen below.
        List<LearningSituationItemBean> dataList = new ArrayList<>();

        // The deadline is forwarded only when it is non-empty, even if details is empty.
        if (learningSituationBean != null && !TextUtils.isEmpty(learningSituationBean.deadline)) {
            if (mainFragment != null) {
                mainFragment.setEndTime(learningSituationBean.deadline);
            }
        }

        // Example: three details where only the second has a max-diff flag produce summary,
        // ability position 0, weak spot position 0, then ability position 1 with isEnd, plus a
        // tail row for a trajectory view of a non-trainee.
        if (learningSituationBean != null && !CollectionUtils.isEmpty(learningSituationBean.details)) {
            // 1.头部的总览数据
            LearningSituationItemBean headInfo = new LearningSituationItemBean();
            headInfo.myAnswerQuestionNum = learningSituationBean.myAnswerQuestionNum;
            headInfo.topStuAnswerQuestionNum = learningSituationBean.topStuAnswerQuestionNum;
            headInfo.type = LearningSituationItemBean.TYPE_SUMMARY_INFO;
            headInfo.selPeriod = analysisType == WEEK_ANALYSIS_TYPE ? "周" : "月";
            dataList.add(headInfo);        //增加头部的item

            int abilityCount = 0, weakCount = 0;
            // 2.标注分类后的分析数据
            for (int index = 0; index < learningSituationBean.details.size(); index++) {
                LearningSituationItemBean item = learningSituationBean.details.get(index);

                // Either flag makes the item a weak spot; each type keeps its own counter, so
                // positions restart at 0 within each type.
                if (item.isMaxDiffCorrectRate || item.isMaxDiffQuestionNum) {
                    item.type = LearningSituationItemBean.TYPE_WEAK_SPOT_INFO;
                    item.position = weakCount++;    // 3.该类型下的第多少个
                } else {
                    item.type = LearningSituationItemBean.TYPE_ABILITY_INFO;
                    item.position = abilityCount++; // 3.该类型下的第多少个
                }

                // isEnd marks the last detail item, never the tail row added after it.
                if (index == learningSituationBean.details.size() - 1) {    // 是否为最后一个
                    item.isEnd = true;
                }
                dataList.add(item);
            }

            // Only the trajectory view of a student whose isTrainStu is false gets the
            // training-student row.
            if (fragmentType == FRAGMENT_TYPE_TRAJECTORY && !learningSituationBean.isTrainStu) {
                LearningSituationItemBean tail = new LearningSituationItemBean();
                tail.type = LearningSituationItemBean.TYPE_TRAIN_STUDENT_INFO;  // 是否为培训生
                dataList.add(tail);
            }
        }

        // A new adapter and layout manager are set on every call, so the previous footer and
        // listener are discarded with the old adapter.
        adapter = new LearningSituationAdapter(dataList, fragmentType);
        rvLearning.setAdapter(adapter);
        rvLearning.setLayoutManager(new LinearLayoutManager(getContext()));

        // The not-logged-in view is chosen from the cache's current student, not from the bean;
        // with a student the no-data view is used instead.
        if (ParentConfigCache.getInstance().getCurrentStudent() == null) {
            PushNotificationHandler.showEmptyState(getContext(), rvLearning, adapter, XEmptyView.EmptyStateEnum.NOT_LOGIN_LEARNING_SITUATION,
                XEmptyView.ImageEnum.NETWORK_ERROR_BLUE, XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE, new Callback() {
                @Override
                public void run() {
                    if (ClickThrottle.isFastClick()) {
                        return;
                    }
                    showLoginVerify();
                }
            });
        } else {
            PushNotificationHandler.showNoDataEmptyView(getContext(), rvLearning, adapter);  // 展示暂无数据
        }

        // The footer is added only when there are detail rows.
        if (learningSituationBean != null && !CollectionUtils.isEmpty(learningSituationBean.details)) {
            NoMoreDataView footerView = new NoMoreDataView(getContext());
            footerView.setNoMoreDataText("木有更多啦~");
            footerView.setNoMoreDataTextColor(R.color.noData_gray);
            adapter.addFooterView(footerView);
        }

        // All three child ids open the same reminder dialog, and the clicked position is ignored.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.learning_situation_adapter_id:
                    case R.id.learning_situation_adapter_id_2:
                    case R.id.learning_situation_adapter_id_3:
                        showReminderDialog();
                        break;
                }

            }
        });
    }

    private void showReminderDialog(){
        // The title joins a fixed prefix, the training-school label from WordReplaceUtils and a
        // fixed suffix; both buttons only dismiss the dialog.
        reminderDialog = new ReminderDialog.Builder(getContext()).titleFirstText("您还未加入"+ WordReplaceUtils.getTrainingSchoolLabel() +"哦~").rightButtonWidth(150).rightText("知道啦~").listener(new ReminderDialog.ConfirmListener() {

            @Override
            public void onLeftClick() {
                reminderDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                reminderDialog.dismiss();
            }
        }).showWithoutCancel().build();
        reminderDialog.show();
    }

    /**
     * 展示登录验证码
     */
    private void showLoginVerify() {
        // The result code and payload are ignored: whatever the verification setup returns, the
        // login flow starts with an empty second argument.
        MyApplication.initJVerify(getActivity(), new RequestCallback() {
            @Override
            public void onResult(int code, Object res) {
                new LoginFlowHelper(getActivity(), "").fetchBigParamConfig();
            }
        });
    }

}
