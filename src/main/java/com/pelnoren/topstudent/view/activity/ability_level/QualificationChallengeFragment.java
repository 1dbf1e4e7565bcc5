/*
 * Shows a paged, filterable list of qualification challenges. A tap on a row either opens a detail
 * screen or, after a button animation, starts an exam flow chosen by the row's myStatus. List
 * loads go through requestList, whose ChallengeListListener writes back into pageIndex,
 * showingAll, tvInfo and the adapter; refreshData2 and resetAndLoad reset pageIndex to 1 first,
 * while loadMoreData keeps it. Joining an exam passes this fragment as the response listener, so
 * onSuccess gets the JoinExamBean and reads selectedQualification, which joinExam must set
 * beforehand. Filter values arrive from the host activity through setFilter and setExamKnowledge.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.view.abilitylevel.QualificationAdapter;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.bean.GuideTipBean;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.common.GuideConfig;
import com.norbelix.app.library.dialog.CommonHeadDialog;
import com.norbelix.app.library.event.ActivityNameEvent;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.bean.ability_level.ExamKnowledgeResultDtoBean;
import com.pelnoren.topstudent.bean.ability_level.JoinExamBean;
import com.pelnoren.topstudent.bean.ability_level.QualificationBean;
import com.pelnoren.topstudent.event.ability_level.AbilityLevelSwitchEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QualificationChallengeFragment extends BaseLazyFragment<AbilityLevelGuidePresenter> implements MainView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    /**
     * Set by joinExam and read later by onSuccess and onGoActivityEvent. It stays null until a row
     * with status 4 has been tapped.
     */
    private QualificationBean selectedQualification;
    QualificationAdapter adapter;
    /**
     * The 1-based page for the next request. showList treats 1 as a replace and any other value as
     * an append.
     */
    int pageIndex = 1;
    boolean showingAll = false;

    private int filterStage;
    private int filterGrade; // 年级
    private int filterSubject; // 学科
    /**
     * Type and range are 0 by default, -1 after onClickFilterAll, and whatever the two-argument
     * constructor was given otherwise.
     */
    private int filterType;
    private int filterRange;
    private ExamKnowledgeResultDtoBean examKnowledgeResult;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qualification_challenge;
    }


    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        presenter = new AbilityLevelGuidePresenter();
        // refreshWhenVisible repeats this presenter setup if presenter is still null when it runs.
        presenter.attachView(this);

        adapter = new QualificationAdapter(R.layout.item_qualification, new ArrayList<QualificationBean>());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new XLinearLayoutManager(getContext()));
        // Binding comes first because the layout-id form of setEmptyView inflates its view against
        // the bound RecyclerView.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.empty_layout);
        ((TextView) adapter.getEmptyView().findViewById(R.id.tv_text)).setTextColor(Color.WHITE);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableRefresh(true);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() { // 考级点击事件
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
                final QualificationBean qualification = (QualificationBean) adapter.getData().get(position);

                if (view.getId() == R.id.rl_container) { // 详情按钮点击
                    goQualificationDetail(qualification);
                } else if (view.getId() == R.id.fl_img_container) { // 考试按钮点击

                    // The exam action only runs in onAnimationEnd, so nothing is requested until
                    // the press animation has finished.
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_ability_level_exam);
                    view.startAnimation(animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                            // Status 5 fetches the exam already in progress. Status 4 joins a new
                            // exam through joinExam. Status 3 only shows an ordering toast, and
                            // any other value does nothing.
                            int status = qualification.myStatus;
                            if (status == 5) {
                                //进入考试 刷新
                                setLoadingEnabled(true);
                                StudentRequests.loadInProgress(new ApiListener(getContext()) {
                                    @Override
                                    public void onSuccess(Object response) { //进入考试 刷新
                                        // The host's loading state ends before the response type
                                        // is checked. A NullObject response therefore stops the
                                        // loading and does nothing else.
                                        finishLoadingInRefreshHost(QualificationChallengeFragment.this);
                                        if (response instanceof AnswerCardBean) {
                                            // An exam that has already ended reloads page 1 with
                                            // the current filters instead of opening the answer
                                            // screen.
                                            if (((AnswerCardBean) response).inProEnd) {
                                                AppUtils.showTextToast("该场考试已经结束");
                                                refreshData2();
                                            } else {
                                                goAnswerChallenge((AnswerCardBean) response);
                                            }
                                        } else if (response instanceof NullObject) {
                                        }
                                    }

                                });
                            } else if (status == 4) {
                                //进入考试 刷新
                                joinExam(qualification);

                            } else if (status == 3) {
                                AppUtils.showTextToast("挑战必须按DCBA依次挑战");
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
            }
        });
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }


    @OnClick(R.id.tv_filterAll) // 显示全部按钮点击
    public void onClickFilterAll() { // 全部还原
        // 清除筛选条件
        filterGrade = 0;
        filterSubject = 0;
        filterType = -1;
        filterRange = -1;
        filterStage = 0;
        showingAll = true;

        // Clears the filter dialog kept by the host activity, which is cast to
        // QualificationChallengeActivity.
        if (getActivity() != null) {
            ((QualificationChallengeActivity) getActivity()).setDialogFilterNull();
        }
        resetAndLoad();
    }


    public QualificationChallengeFragment() {
    }

    /**
     * Only type and range are preset here. Grade, subject and stage keep their default of 0 until
     * setFilter or setExamKnowledge runs.
     */
    public QualificationChallengeFragment(int type, int range) {
        this.filterType = type;
        this.filterRange = range;
    }


    /**
     * When hasLoading is true, all five filters are sent as 0 and the stored fields are ignored;
     * when false, the stored fields are sent. Either way pageIndex chooses the page. Example:
     * after setFilter(3, 2, 1, 0, 5), refreshData2 sends grade 3, subject 2, type 1, range 0,
     * stage 5 and page 1, while resetAndLoad would send zeros with page 1.
     */
    final void requestList(final boolean hasLoading) { // 加载列表
        ApiListener listener = new ChallengeListListener(this, hasLoading);

        if (hasLoading) { // 不带筛选条件
            StudentRequests.listQualifications(listener, 0, 0, 0, 0, 0, pageIndex);
        } else {
            StudentRequests.listQualifications(listener, filterGrade, filterSubject, filterType, filterRange, filterStage, pageIndex);
        }

    }


    @Override
    public void onFragmentSelected() { // do nothing
    }


    /**
     * Called by ChallengeListListener before it increments pageIndex. Page 1 replaces the rows,
     * and page 2 onward appends them.
     */
    final void showList(List<QualificationBean> qualificationList) {
        if (pageIndex == 1) {
            adapter.setNewData(qualificationList);  // 刷新
        } else {
            adapter.addData(qualificationList); // 加载更多
        }
    }


    final void dismissLoading() {
        finishRefreshing();

    }


    private void goAnswerChallenge(AnswerCardBean response) {
        Intent intent = new Intent(getContext(), AnswerQuestionChallengeActivity.class);
        intent.putExtra("inProgress", true);
        intent.putExtra("AnswerCardBean", response);
        startActivity(intent);
    }

    private void goChallengeByQualification(QualificationBean qualification) {
        Intent intent = new Intent(getContext(), AnswerQuestionChallengeActivity.class);
        intent.putExtra("difficultyId", qualification.difficultyId);
        intent.putExtra("examType", qualification.examType);

        startActivity(intent);

    }

    private void goAnswerRule(QualificationBean qualification) {
        Intent intent = new Intent(getContext(), AnswerQuestionRuleActivity.class);
        intent.putExtra("QualificationBean", qualification);
        startActivity(intent);

    }

    private void goQualificationDetail(QualificationBean qualification) {
        Intent intent = new Intent(getContext(), QualificationDetailActivity.class);
        intent.putExtra("QualificationBean", qualification);
        intent.putExtra("ExamKnowledgeResultDtoBean", examKnowledgeResult);
        startActivity(intent);

    }


    @Subscribe(threadMode = ThreadMode.MAIN) // 监听准备答题
    public void onGoActivityEvent(ActivityNameEvent event) {
        // The activity name is compared ignoring case. The challenge opened is whichever
        // qualification joinExam stored last.
        if  ("AnswerQuestionChallengeActivity".equalsIgnoreCase(event.activity)) {
            goChallengeByQualification(selectedQualification);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshQualificationEvent(AbilityLevelSwitchEvent event) {
        refreshData2();

    }


    /**
     * Response of StudentRequests.joinExam. The host activity's loading state is ended
     * before the plan checks.
     */
    @Override
    public void onSuccess(Object response) {
        // finishRefreshing runs for every response type, including a NullObject, which gets no
        // further handling.
        finishRefreshing();
        if (response instanceof JoinExamBean) { // 加入考试回调
            if (getActivity() != null) {
                ((QualificationChallengeActivity) getActivity()).setShowLoading(false);
                ((QualificationChallengeActivity) getActivity()).finishLoad();
            }
            JoinExamBean joinExamBean = (JoinExamBean) response;
            // With a plan present, warningMessage decides whether the rule screen opens only after
            // the user presses continue in the dialog, or straight away. Cancelling the dialog
            // leaves the list as it is.
            if (joinExamBean.existenceExamPlan) { // 存在考试计划
                if (joinExamBean.warningMessage) {
                    // 弹出弹层提示框
                    CommonHeadDialog dialog = new CommonHeadDialog(getContext());
                    dialog.setOkText("继续");
                    dialog.setContentHtml("今天的挑战快到截止时间了，可能无法完成挑战，你确定要继续吗？");
                    dialog.setSubtitleVisibility(View.GONE);
                    dialog.setButtonListener(new CommonHeadDialog.OnHeadButtonListener() {
                        @Override
                        public void onOkClick() {
                            goAnswerRule(selectedQualification);
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                    dialog.show();
                } else {
                    goAnswerRule(selectedQualification);
                }

            } else {
                // Without a plan, the response is only logged and shown as a toast; no screen
                // opens.
                LogUtils.error("不存在考试计划");
                AppUtils.showTextToast("挑战还未开始，请在挑战开始后再来");
            }
        } else if (response instanceof NullObject) {

        }
    }


    private void joinExam(QualificationBean qualification) {  // 加入考试
        // Stored before the request because the JoinExamBean that reaches onSuccess is turned into
        // a rule screen from this field.
        selectedQualification = qualification;

        // The exam type is set as a string on the shared RetrofitClient instance before the join
        // request is sent. For example, examType 2 becomes "2".
        RetrofitClient.getInstance().setRequestType(qualification.examType + "");
        StudentRequests.joinExam(this, qualification.difficultyId, qualification.examType);

    }


    @Override
    public void loadMoreData() {
        // Keeps the stored filters and the current pageIndex, which ChallengeListListener advanced
        // after the last non-empty page.
        requestList(false);
    }

    @Override
    public void refreshData2() {
        pageIndex = 1;
        requestList(false);
    }


    @Override
    public void refreshWhenVisible(boolean isUserVisible) {
        super.refreshWhenVisible(isUserVisible);
        // Does nothing more while the fragment is hidden.
        if (!isUserVisible) {
            return;
        }

        GuideTipBean guideTipBean = GuideConfig.getInstance().getGuideTip();
        if (!guideTipBean.isShowAllChallengeGuideTip) {
            // The flag is set before the highlights are shown, so later visible calls in which the
            // bean still holds true skip the guide.
            guideTipBean.isShowAllChallengeGuideTip = true;
            if (presenter == null) {
                presenter = new AbilityLevelGuidePresenter();
                presenter.attachView(this);
            }
            presenter.showChallengeHighlights();
        }
    }

    private void resetAndLoad() {
        pageIndex = 1;
        // Passing true makes the request send zeros, not the -1 type and range that
        // onClickFilterAll just stored.
        requestList(true);
    }

    public void setFilter(int grade, int subject, int type, int range, int stage) {
        filterGrade = grade;
        filterSubject = subject;
        filterType = type;
        filterRange = range;
        filterStage = stage;
        // The new filters take effect at once, because the list is reloaded from page 1.
        refreshData2();
    }

    /**
     * Stores values without reloading. The stage is used from the next request, and the result
     * object is only passed on to the detail screen.
     */
    public void setExamKnowledge(ExamKnowledgeResultDtoBean examKnowledgeResult,int stageId) {
        this.examKnowledgeResult = examKnowledgeResult;
        filterStage = stageId;
    }
}
