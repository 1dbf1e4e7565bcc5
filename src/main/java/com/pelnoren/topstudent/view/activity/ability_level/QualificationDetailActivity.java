/*
 * Shows one qualification passed in the Intent as a QualificationBean and lets the student enter
 * or resume its challenge. initView fills the screen from the bean; a refresh requests knowledge
 * points and a seven-day task list, with apiCount counting the responses still pending. Every
 * response comes through onSuccess, which dispatches on the result's type: lists fill the
 * knowledge rows or the info text, a JoinExamBean decides whether to open the rules screen, and an
 * AnswerCardBean resumes an in-progress exam or reports that it has ended. The enter button joins
 * a new exam for myStatus 4 and loads the in-progress one for 5.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.contract.MainView;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.dialog.CommonHeadDialog;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.LogUtils;
import com.pelnoren.topstudent.bean.ability_level.FutureSevenDaysTaskBean;
import com.pelnoren.topstudent.bean.ability_level.JoinExamBean;
import com.pelnoren.topstudent.bean.ability_level.PackageDetailBean;
import com.pelnoren.topstudent.bean.ability_level.QualificationBean;
import com.pelnoren.topstudent.bean.ability_level.SingleTreeNodeBean;
import com.pelnoren.topstudent.event.ability_level.AbilityLevelSwitchEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 资格 详情界面
 */

public class QualificationDetailActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_ability_name)
    TextView tv_ability_name;
    @BindView(R.id.tv_level_name)
    TextView tv_level_name;
    @BindView(R.id.tv_difficulty_name)
    TextView tv_difficulty_name;
    @BindView(R.id.tv_credit)
    TextView tv_credit;
    @BindView(R.id.tv_exam_type)
    TextView tv_exam_type;
    @BindView(R.id.tv_exam_type2)
    TextView tv_exam_type2;
    @BindView(R.id.tv_enter)
    TextView tv_enter;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.iv_credit)
    ImageView iv_credit;
    @BindView(R.id.iv_ability_icon)
    ImageView iv_ability_icon;
    @BindView(R.id.iv_exam_type)
    ImageView iv_exam_type;
    @BindView(R.id.tv_time_consuming)
    TextView tv_time_consuming;
    @BindView(R.id.ll_enter_ok)
    LinearLayout ll_enter_ok;
    @BindView(R.id.mll_price)
    LinearLayout mll_price;
    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_subject)
    TextView tv_subject;
    /**
     * 1 is treated as a real exam with a credit reward; any other value as a simulated one.
     */
    private int examType;
    /**
     * Set to 2 by onRefresh and reduced by each success; the refresh indicator ends once it
     * reaches 0 or below.
     */
    private int apiCount;
    private PackageDetailBean packageDetailBean;
    private QualificationBean qualificationBean;

    @BindView(R.id.tv_video)
    TextView tv_video;

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new AbilityLevelGuidePresenter();
        mPresenter.attachView(this);
        tv_title.setText("详情");
        // The bean must be in the Intent, because initViewByQualificationBean reads its fields
        // straight away.
        qualificationBean = (QualificationBean) getIntent().getSerializableExtra("QualificationBean");
        initViewByQualificationBean(qualificationBean);
        tv_more.setVisibility(View.GONE);
        DensityUtils.dp2px(10.0F);
    }

    private void initViewByQualificationBean(QualificationBean bean) {
        // Exam type 1 shows the credit reward and hides the video entry; any other type hides the
        // credit views and shows the video entry.
        examType = bean.examType;
        if (examType == 1) {
            iv_credit.setImageResource(R.drawable.ic_xueleitiao2);
            tv_credit.setText("奖励" + bean.credit + "学分");
            tv_video.setVisibility(View.GONE);
        } else {
            iv_credit.setVisibility(View.GONE);
            tv_credit.setVisibility(View.GONE);
            tv_info.setText("模拟类能力可在任意时间内挑战哦~");
            tv_video.setVisibility(View.VISIBLE);
        }
        GlideUtil.load2(bean.abilityIcon, iv_ability_icon);
        tv_time_consuming.setText(bean.examDuration + "分钟");
        // Removes every occurrence of 能力 from the ability name before showing it.
        tv_ability_name.setText(bean.abilityName.replaceAll("能力", ""));
        tv_level_name.setText(bean.levelName);
        tv_difficulty_name.setText(bean.difficultyName);
        tv_exam_type.setText(bean.examType == 1 ? "真题" : "模拟");
        tv_exam_type2.setText(bean.examType == 1 ? "真题" : "模拟");
        iv_exam_type.setImageResource(bean.examType == 1 ? R.drawable.ic_shiti : R.drawable.ic_mnlnl);
        tv_enter.setVisibility(View.VISIBLE);
        mll_price.setVisibility(View.GONE);
        // 4: 入场(xN) 5: 继续挑战
        if (bean.myStatus == 4) {
            tv_enter.setText("入场 x" + bean.qualificationNum);
        } else if (bean.myStatus == 5) {
            tv_enter.setText("继续挑战");
        } else {
            // Any status other than 4 or 5 hides the enter button, so onClickOk is reached only
            // for those two.
            ll_enter_ok.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qualification_detail;
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.ll_enter_ok)
    public void onClickOk() {
        // Status 4 joins a new exam and status 5 fetches the in-progress one; both answers come
        // back through onSuccess.
        if (qualificationBean.myStatus == 4) {
            joinExam(qualificationBean);
        } else if (qualificationBean.myStatus == 5) {
            StudentRequests.loadInProgress(this);
        }
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Two requests are sent here, so the count starts at 2 and the indicator stops after both
        // have succeeded.
        apiCount = 2;
        StudentRequests.getChallengeKnowledge(this, qualificationBean.abilityId, qualificationBean.difficultyId, qualificationBean.examType);
        StudentRequests.loadFutureSevenDays(this);
    }

    @Override
    public void onSuccess(Object obj) {
        // Every success reduces the count, join and resume responses included: after a refresh, 2
        // becomes 1 and then 0, and finishLoad runs at 0.
        apiCount--;
        if (apiCount <= 0) {
            finishLoad();
        }
        // Empty lists are skipped, and the type of the first element decides which handler gets
        // the list.
        if (obj instanceof List && !((List) obj).isEmpty()) {
            List list = (List) obj;
            if (list.get(0) instanceof SingleTreeNodeBean) {
                initViewByGetKnowledgeBeanList(list);
            }
            if (list.get(0) instanceof FutureSevenDaysTaskBean) {
                initViewByFutureSevenDaysTaskBean(list);
            }
        } else if (obj instanceof JoinExamBean) {
            JoinExamBean bean = (JoinExamBean) obj;
            // Without an exam plan the student only gets a toast; with a plan and a warning, a
            // confirm dialog comes first, and cancelling it does nothing.
            if (bean.existenceExamPlan) {
                if (bean.warningMessage) {
                    CommonHeadDialog dialog = new CommonHeadDialog(this);
                    dialog.setOkText("继续");
                    dialog.setContentHtml("今天的挑战快到截止时间了，可能无法完成挑战，你确定要继续吗？");
                    dialog.setSubtitleVisibility(View.GONE);
                    dialog.setButtonListener(new CommonHeadDialog.OnHeadButtonListener() {
                        @Override
                        public void onOkClick() {
                            goAnswerQuestionRuleActivity(qualificationBean);
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                    dialog.show();
                } else {
                    goAnswerQuestionRuleActivity(qualificationBean);
                }
            } else {
                LogUtils.error("不存在考试计划");
                AppUtils.showTextToast("挑战还未开始，请在挑战开始后再来");
            }
        } else if (obj instanceof AnswerCardBean) {
            AnswerCardBean bean = (AnswerCardBean) obj;
            // Only responses tagged apiInProgress are handled; an ended exam posts
            // AbilityLevelSwitchEvent so subscribers such as the challenge record list reload.
            if ("apiInProgress".equalsIgnoreCase(bean.requestType)) {
                if (bean.inProEnd) {
                    AppUtils.showTextToast("该场考试已经结束");
                    EventBus.getDefault().post(new AbilityLevelSwitchEvent());
                } else {
                    goAnswerQuestionChallengeActivity(bean);
                }
            }
        }
    }

    /**
     * Clears the container and adds a row for each of at most the first three knowledge points.
     */
    private void initViewByGetKnowledgeBeanList(List<SingleTreeNodeBean> list) {
        ll_container.removeAllViews();
        int count = 1;
        for (SingleTreeNodeBean bean : list) {
            if (count > 3) {
                break;
            }
            View view = LayoutInflater.from(this).inflate(R.layout.item_qualification_detail_need_know, null);
            TextView tv_chapter_name = view.findViewById(R.id.tv_chapter_name);
            TextView tv_knowledge_point_name = view.findViewById(R.id.tv_knowledge_point_name);
            tv_knowledge_point_name.setText(bean.treeName);
            ll_container.addView(view);
            count++;
        }
        // count reaches 4 once a third row has been added: with five points, rows one to three are
        // added, the fourth pass breaks, and tv_more is shown.
        if (count > 3) {
            tv_more.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only examType chooses the text; the list's contents are not read.
     */
    private void initViewByFutureSevenDaysTaskBean(List<FutureSevenDaysTaskBean> list) {
        if (examType == 1) {
            tv_info.setText("能力挑战只能在挑战周期内入场哦~");
        } else {
            tv_info.setText("模拟类能力可在任意时间内挑战哦~");
        }
    }

    private void joinExam(QualificationBean bean) {
        qualificationBean = bean;
        // Stores the exam type as text as the request type on RetrofitClient's instance before
        // sending the join request.
        RetrofitClient.getInstance().setRequestType(bean.examType + "");
        StudentRequests.joinExam(this, bean.difficultyId, bean.examType);
    }

    private void goPackageDetailActivity(PackageDetailBean bean) {
        // Does nothing while refresh responses are still pending.
        if (apiCount > 0) {
            return;
        }
        Intent intent = new Intent(QualificationDetailActivity.this, PackageDetailActivity.class);
        intent.putExtra("PackageDetailBean", bean);
        startActivity(intent);
    }

    private void goAnswerQuestionRuleActivity(QualificationBean bean) {
        Intent intent = new Intent(this, AnswerQuestionRuleActivity.class);
        intent.putExtra("QualificationBean", bean);
        startActivity(intent);
        // Finishing after the start means the back button does not return to this screen.
        finish();
    }

    private void goAnswerQuestionChallengeActivity(AnswerCardBean bean) {
        Intent intent = new Intent(this, AnswerQuestionChallengeActivity.class);
        // Marks the answer screen as resuming an exam already in progress, with the fetched answer
        // card passed along.
        intent.putExtra("inProgress", true);
        intent.putExtra("AnswerCardBean", bean);
        startActivity(intent);
        finish();
    }

}
