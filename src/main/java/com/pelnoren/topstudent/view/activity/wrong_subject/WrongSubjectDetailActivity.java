/*
 * Lists the questions of one wrong-question practice, identified by the errorPracticeId extra, and
 * lets the user act on each one. initView attaches an AnswerPresenter, builds the question adapter
 * and calls onApiData, which observes the presenter's apiPracticeDetailData. onRefresh clears the
 * list and asks the presenter to load the practice detail; the observer then appends numbered
 * questions and shows or hides the reward animation. Tapping a row's action opens a
 * recommendation-count dialog, the answer summary or the answering screen, depending on the row's
 * status. EventBus events trigger a reload, and the reward view opens the gift center.
 */
package com.pelnoren.topstudent.view.activity.wrong_subject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.RecommendBean;
import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.dialog.ItemListDialog;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyRatingBar;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.bean.wrong_subject.PracticeDetailBean;
import com.pelnoren.topstudent.bean.wrong_subject.WrongSubjectExerciseDetail;
import com.pelnoren.topstudent.bean.wrong.WrongDetailBean;
import com.pelnoren.topstudent.presenter.video.VideoView2;
import com.pelnoren.topstudent.event.main.HomeRefreshEvent;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.answer.AnswerPresenter;
import com.pelnoren.topstudent.view.activity.sign_in.StudyGiftCenterActivity2;
import com.pelnoren.topstudent.view.custom.XEmptyView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WrongSubjectDetailActivity extends BaseMvpActivity<AnswerPresenter> implements VideoView2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.smart_refresh_layout_3)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.m_get_reward)
    SVGAImageView mGetReward;
    /**
     * Identifies the practice to load; it is 0 when the extra is missing, and onRefresh then loads
     * nothing.
     */
    private int errorPracticeId;
    /**
     * Id of the row whose action was last tapped; it is passed to the recommendation request and
     * to the answering and summary screens.
     */
    private int errorPracticeLogId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the last non-empty detail received, including its reward status.
     */
    PracticeDetailBean practiceDetailBean;
    private BaseQuickAdapter<WrongSubjectExerciseDetail, BaseViewHolder> baseQuickAdapter;
    /**
     * Adapter position of the tapped row; after a successful recommendation it is used to reset
     * that row's status.
     */
    private int selectPos;
    private BaseQuickAdapter<RecommendBean, BaseViewHolder> reCommendQuickAdapter;
    private List<RecommendBean> recommendBeanList = new ArrayList<>();
    private boolean recommending;//是否在获取试题 (避免重复点击)

    @Override
    public int getLayoutId() {
        return R.layout.activity_wrong_subject_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        errorPracticeId = intent.getIntExtra("errorPracticeId", 0);
        mPresenter = new AnswerPresenter();
        mPresenter.attachView(this);
        tvTitle.setText(R.string.str_wrong_subject_detail);
        LinearLayoutManager linearLayoutManager = new XLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        (baseQuickAdapter = new BaseQuickAdapter<WrongSubjectExerciseDetail, BaseViewHolder>(R.layout.item_of_wrong_detail_list, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, WrongSubjectExerciseDetail item) {
                try {
                    // pos is the 1-based number assigned in onApiData; for example, pos 3 with
                    // ansType 1 gives 3.判断题, and any ansType other than 1 or 2 is labelled 选择题.
                    String pre = item.pos + ".";
                    String type = pre;
                    if (item.ansType == 2) {
                        type = pre + "填空题";
                    } else if (item.ansType == 1) {
                        type = pre + "判断题";
                    } else {
                        type = pre + "选择题";
                    }
                    // The question bank code is appended inside full-width parentheses.
                    helper.setText(R.id.helper_id_42, type + "（" + item.questionBankCode + "）");
                    TextView tvContent = helper.getView(R.id.tv_content);
                    AppUtils.setHtmlTextWithFlag(tvContent, item.content, getResources().getDimension(R.dimen.wrong_subject_detail_activity_dimen), false);
                    helper.setText(R.id.helper_id_40, item.knowledge);
                    MyRatingBar myRatingBar = helper.getView(R.id.my_rating_bar);
                    myRatingBar.setStar(item.star);
                    // Status 1 shows the view-detail text; every other status shows 纠错 followed by
                    // the practice label.
                    if (item.status == 1) {
                        helper.setText(R.id.helper_id_41, R.string.str_wrong_subject_modify_detail);
                    } else {
                        helper.setText(R.id.helper_id_41, "纠错" + WordReplaceUtils.getPracticeLabel());
                    }
                    // Registering these two child ids is what lets onItemChildClick receive taps
                    // on them.
                    helper.addOnClickListener(R.id.wrong_subject_detail_activity_id);
                    helper.addOnClickListener(R.id.helper_id_41);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.wrong_subject_detail_activity_id:
                        // The first child opens the mini class for the knowledge point of this
                        // row's question.
                        WrongSubjectExerciseDetail detail = (WrongSubjectExerciseDetail) adapter.getData().get(position);
                        goWrongSubjectMinClassActivity(detail.knowledgeId);
                        break;
                    case R.id.helper_id_41:
                        selectPos = position;
                        // Skips positions that are no longer within the adapter data.
                        if (selectPos < adapter.getData().size()) {
                            WrongSubjectExerciseDetail detail1 = (WrongSubjectExerciseDetail) adapter.getData().get(selectPos);
                            errorPracticeLogId = detail1.id;
                            // Status 2 asks how many questions to recommend, status 1 opens the
                            // summary, and any other status opens the answering screen directly,
                            // each using this row's id.
                            if (detail1.status == 2) {
                                //弹框选择推荐的试题的道数量；
                                showRecommendDialog();
                            } else if (detail1.status == 1) {
                                //跳转详情
                                //查看错题
                                goWrongAnswerSummaryActivity();
                            } else {
                                //未答错误的题
                                goAnswerQuestionActivity2();
                            }

                        }
                        break;
                }
            }
        });
        recyclerView.setAdapter(baseQuickAdapter);
        // setEmptyView with a layout id inflates against the bound RecyclerView, so binding must
        // come before it.
        baseQuickAdapter.bindToRecyclerView(recyclerView);
        baseQuickAdapter.setEmptyView(R.layout.empty_no_data);
        // Only starts observing here; data arrives after onRefresh asks the presenter to load.
        onApiData();
    }

    private void goStudyGiftCenterActivity() {
        startActivity(new Intent(this, StudyGiftCenterActivity2.class));
    }

    //推荐题目的数量
    private void showRecommendDialog() {
        // The options are rebuilt each time for 1, 2 and 3 questions; for example, i=0 yields
        // count 1 with text 推荐1道.
        recommendBeanList.clear();
        for (int i = 0; i < 3; i++) {
            RecommendBean recommendBean = new RecommendBean();
            recommendBean.count = i + 1;
            recommendBean.content = "推荐" + recommendBean.count + "道";
            recommendBeanList.add(recommendBean);
        }
        reCommendQuickAdapter = new BaseQuickAdapter<RecommendBean, BaseViewHolder>(R.layout.item_of_common_list_content, recommendBeanList) {

            @Override
            protected void convert(BaseViewHolder helper, RecommendBean item) {
                helper.setText(R.id.tv_common_list_content_text, item.content);
            }
        };
        ItemListDialog itemListDialog = new ItemListDialog(this, "请选择推荐" + WordReplaceUtils.getPracticeLabel() + "的数量", recommendBeanList, reCommendQuickAdapter);
        itemListDialog.setOnItemSelectListener(new ItemListDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(Object obj) {
                // Ignores a selection that comes too soon after the previous one.
                if (ClickThrottle.isFastClick()) return;
                if (obj instanceof RecommendBean) {
                    RecommendBean recommendBean = (RecommendBean) obj;
                    recommendSubject(recommendBean.count);
                }
            }
        });
        itemListDialog.show();
    }

    //推荐试题
    private void recommendSubject(int recommendCount) {
        // Nothing is sent until a row has been tapped, since errorPracticeLogId starts at 0.
        if (errorPracticeLogId <= 0) return;
        // Blocks a second request while one is pending; the flag is cleared here on a NullObject
        // success and in this activity's onError for an ApiException.
        if (recommending) return;
        recommending = true;
        setShowLoading(true);
        showLoading();
        mPresenter.requestSubmitState(new ApiListener() {
            @Override
            public void onError(Object bean) {
                finishLoad2();
                super.onError(bean);
            }

            @Override
            public void onSuccess(Object bean) {
                finishLoad2();
                // Only a NullObject result counts as success: the row's status is set to 0
                // locally, so its next tap opens the answering screen, and that screen opens now.
                if (bean instanceof NullObject) {
                    recommending = false;
                    if (selectPos < baseQuickAdapter.getData().size())
                        baseQuickAdapter.getData().get(selectPos).status = 0;
                    goAnswerQuestionActivity2();
                }
            }
        }, errorPracticeLogId, recommendCount);
    }

    private void finishLoad2() {
        finishLoad();
    }

    /**
     * 开始做题
     */
    private void goAnswerQuestionActivity2() {
        Intent intent = new Intent(this, WrongAnswerQuestionActivity2.class);
        // Answering always starts at the first question of the chosen log.
        intent.putExtra("curQuestionIndex", 0).putExtra("errorPracticeLogId", errorPracticeLogId);
        startActivity(intent);
    }

    private void goWrongAnswerSummaryActivity() {
        Intent intent = new Intent(this, WrongAnswerSummaryActivity.class);
        intent.putExtra("errorPracticeLogId", errorPracticeLogId);
        startActivity(intent);
    }

    private void goWrongSubjectMinClassActivity(int knowledgeId) {
        startActivity(new Intent(this, WrongSubjectMinClassActivity.class).putExtra("knowledgeId", knowledgeId));
    }

    @Override
    public void onRefresh() {
        // Without a valid errorPracticeId the current list stays as it is; the list is cleared
        // before loading because the observer appends rather than replaces.
        if (errorPracticeId > 0) {
            baseQuickAdapter.setNewData(new ArrayList<>());
            mPresenter.loadPracticeDetail(errorPracticeId);
        }
    }

    @Override
    public void onLoadMore() {

    }

    private void onApiData() {
        mPresenter.apiPracticeDetailData.observe(this, new StateDataObserver<PracticeDetailBean>() {
            @Override
            public boolean handleError(Throwable throwable) {
                finishLoad2();
                // On failure the list shows a network-error empty state whose retry callback
                // reloads the same practice.
                PushNotificationHandler.showEmptyState(mBaseActivity, recyclerView, baseQuickAdapter, XEmptyView.EmptyStateEnum.NETWORK_ERROR,
                        null, null, new Callback() {
                            @Override
                            public void run() {
                                mPresenter.loadPracticeDetail(errorPracticeId);
                            }
                        });
                super.handleError(throwable);
                return false;
            }

            @Override
            protected void onSuccess(PracticeDetailBean data) {
                finishLoad2();
                // The no-data empty view is installed first and appears only while the adapter
                // holds no rows.
                PushNotificationHandler.showEmptyState(mBaseActivity, recyclerView, baseQuickAdapter, XEmptyView.EmptyStateEnum.NO_DATA,
                        XEmptyView.ImageEnum.NO_DATA_BLUE, null, null);
                // A null result or an empty questionList leaves the rows and the reward view
                // unchanged.
                if (data != null && !FormatUtils.isListEmpty(data.questionList)) {
                    practiceDetailBean = data;
                    // The reward animation is visible only when rewardStatus is 2.
                    if (practiceDetailBean.rewardStatus == 2) {
                        mGetReward.setVisibility(View.VISIBLE);
                    } else mGetReward.setVisibility(View.GONE);
                    List<WrongSubjectExerciseDetail> detailList = data.questionList;
                    // Numbering continues after the rows already present; after onRefresh clears
                    // the list, size is 0, so three questions get pos 1, 2 and 3.
                    int size = baseQuickAdapter.getData().size();
                    for (int i = 0; i < detailList.size(); i++) {
                        WrongSubjectExerciseDetail detail = detailList.get(i);
                        detail.pos = i + 1 + size;
                    }
                    baseQuickAdapter.addData(detailList);
                }
            }
        });
    }

    @Override
    public void onError(Object bean) {
        super.onError(bean);
        if (bean instanceof ApiException) {
            recommending = false;
        }
    }

    /**
     * Any presenter success reported through the view interface ends the loading state.
     */
    @Override
    public void onSuccess(Object bean) {
        finishLoad();
    }

    /**
     * Any HomeRefreshEvent reloads the list from the start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRewardEvent(HomeRefreshEvent event) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshWrongSubjectEvent(WrongDetailBean event) {
        // Only WrongDetailBean events with type 1 reload the list; other types are ignored.
        if (event.type == 1) {
            onRefresh();
        }
    }

    @OnClick({R.id.iv_back, R.id.m_get_reward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.m_get_reward:
                goStudyGiftCenterActivity();
                break;
        }
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // Unlike the subject list screen, this returns the bound refresh layout.
        return smartRefreshLayout;
    }
}
