/*
 * Shows the outcome of a failed ability challenge from the SubmitAllBean passed in the intent: the
 * accuracy rate and, for exam type 1, the power values, with a retry button and a score report
 * button. Retry calls loadRecordsByIds with this activity. onSuccess then takes a Boolean and
 * either posts an ExamTypeEvent and closes, or opens AbilityChallengeActivity from cached home
 * data. The report button opens ScoreReportActivity with ids from the bean, and the back key does
 * nothing.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.ability_level.AbilityIndexHomeBean;
import com.pelnoren.topstudent.bean.ability_level.SubmitAllBean;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.event.ability_level.ExamTypeEvent;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 能力挑战未通过页面
 */
public class AnswerQuestionChallengeFailActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {


    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ability_level_answer_question_challenge_fail;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object obj) {
        // Only Boolean results act; any other object is ignored.
        if (obj instanceof Boolean) {
            if ((boolean) obj == true) {/*是资格赛*/
                goQualificationChallengeActivity();
            } else {/*不是资格赛*/
                goAbilityChallengeActivity();
            }
        }
    }

    private SubmitAllBean submitAllBean;

    @BindView(R.id.tv_powerValue)
    CustomFontTextView tvPowerValue;

    @Override
    public void initView(Bundle savedInstanceState) {
        // initFailedPopWindow reads examStudentAnswer from this bean right away, so the page
        // expects the extra to be present.
        submitAllBean = (SubmitAllBean) getIntent().getSerializableExtra("SubmitAllBean");
        initFailedPopWindow();
    }

    /**
     * 初始化考试未通过弹窗
     */
    private void initFailedPopWindow() {
        // Views are looked up with findViewById here; the local tvPowerValue shadows the bound
        // field of the same name.
        TextView tvSureGoChallenge = (TextView) findViewById(R.id.tv_sureGoChallenge);/*重新挑战*/
        TextView tvGoScoreReportActivity = (TextView) findViewById(R.id.tv_goScoreReportActivity);/*成绩单*/
        TextView tvAccuracyRateValue = (TextView) findViewById(R.id.tv_accuracyRateValue);/*准确率文本*/
        TextView tvPowerValue = (TextView) findViewById(R.id.tv_powerValue);/*战力值文本*/
        // Example: an accuracyRate of 60 displays as "60%".
        tvAccuracyRateValue.setText(submitAllBean.examStudentAnswer.accuracyRate + "%");
        // Only examType 1 shows the power line. The string resource is filled with the total,
        // prefixed by the power label, and the current gain, prefixed by a plus sign; any other
        // type hides the line.
        if (submitAllBean.examStudentAnswer.examType == 1) {
            tvPowerValue.setText(Html.fromHtml(
                    getResources().getString(R.string.content_exam_pass_dialog,
                            "战力值" + submitAllBean.getAllBattleEffectiveness(),
                            "+" + submitAllBean.getCurrBattleEffectiveness())));
            tvPowerValue.setVisibility(View.VISIBLE);
        } else {
            tvPowerValue.setVisibility(View.GONE);
        }
        tvSureGoChallenge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryChallenge();
            }
        });
        tvGoScoreReportActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goScoreReportActivity();
            }
        });
    }

    private void retryChallenge() {
        // Uses the difficulty tree id and the exam type from the submitted result.
        StudentRequests.loadRecordsByIds(this, submitAllBean.difficultTree.id, submitAllBean.examStudentAnswer.examType);
    }

    /**
     * 进入成绩单
     */
    private void goScoreReportActivity() {
        // abilityId is added only when abilityTree exists, and this page closes after opening the
        // report.
        if (submitAllBean == null) {
            return;
        }
        Intent intent = new Intent(this, ScoreReportActivity.class);
        intent.putExtra("studentAnswerId", submitAllBean.examStudentAnswer.id);
        intent.putExtra("studentId", submitAllBean.examStudentAnswer.stuId);
        if (submitAllBean.abilityTree != null) {
            intent.putExtra("abilityId", submitAllBean.abilityTree.id);
        }
        intent.putExtra("examType", submitAllBean.examStudentAnswer.examType);
        intent.putExtra("challengeCount", submitAllBean.challengeCount);
        intent.putExtra("difficultyId", submitAllBean.difficultTree.id);
        intent.putExtra("passFlag", submitAllBean.examStudentAnswer.passFlag);
        intent.putExtra("studentFruitNumber", submitAllBean.studentFruitNumber);
        startActivity(intent);
        finish();
    }

    /**
     * 进入能力挑战界面
     */
    private void goAbilityChallengeActivity() {
        // Needs cached home data; without it a toast is shown and this page stays open.
        AbilityIndexHomeBean abilityIndexHomeBean = ParentConfigCache.getInstance().getAbilityIndexHomeBean();
        if (abilityIndexHomeBean == null) {
            AppUtils.showTextToast("缺少能力数据");
            return;
        }
        Intent intent = new Intent(this, AbilityChallengeActivity.class);
        intent.putExtra("IndexHomeBean", abilityIndexHomeBean);
        intent.putExtra("examType", submitAllBean.examStudentAnswer.examType);
        startActivity(intent);
        finish();
    }

    /**
     * 通知切换到资格赛并关闭页面
     */
    private void goQualificationChallengeActivity() {
        // Posts ExamTypeEvent with 0 and the current exam type, then closes without opening
        // another page.
        EventBus.getDefault().post(new ExamTypeEvent(0, submitAllBean.examStudentAnswer.examType));
        finish();
    }

    /**
     * With no call to super, the back key does not close this page.
     */
    @Override
    public void onBackPressed() {
        /*无任何逻辑*/
    }
}
