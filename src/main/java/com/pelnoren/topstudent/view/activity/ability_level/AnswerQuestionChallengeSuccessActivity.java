/*
 * Shows the result screen after a challenge submission, built from the SubmitAllBean in the intent
 * extra "SubmitAllBean". An examStudentAnswer.examType of 1 fills and shows the real_test panel.
 * Any other value fills the simulation_test panel and hides the other one. Each panel gets an SVGA
 * animation, a share button and a button that opens the score report or the certificate screen,
 * and both of those screens end this activity. The flags isFinish and isClickShare are shared by
 * the animation callback and the share click, so a share tapped during the animation is delayed
 * until it ends.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ShareUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.ability_level.SubmitAllBean;
import com.pelnoren.topstudent.bean.ability_level.TaskEnum;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;

public class AnswerQuestionChallengeSuccessActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {

    @BindView(R.id.tvPowerValue)
    CustomFontTextView tvPowerValue;
    @BindView(R.id.real_test)
    ViewGroup real_test;
    @BindView(R.id.simulation_test)
    ViewGroup simulation_test;

    /*是否需要停留，等待svga动画啊加载完成*/
    private boolean isFinish = false;
    /**
     * Set when share is tapped before the animation ends. onFinished then shares at once.
     */
    private boolean isClickShare = false;

    /**
     * 数据
     */
    private SubmitAllBean submitAllBean;

    /**
     * 跳转到证书页面
     */

    private void goAbilityCertificateActivity(SubmitAllBean submitAllBean){
        // The bean is passed under the same "SubmitAllBean" key this screen reads in initView.
        // finish() removes this screen from the back stack.
        Intent intent = new Intent(this,AbilityCertificateActivity.class);
        intent.putExtra("SubmitAllBean",submitAllBean);
        startActivity(intent);
        finish();
    }

    private void goScoreReportActivity() {
        if (submitAllBean == null)
            return;
        Intent intent = new Intent(this, ScoreReportActivity.class);
        intent.putExtra("studentAnswerId", submitAllBean.examStudentAnswer.id);
        intent.putExtra("studentId", submitAllBean.examStudentAnswer.stuId);
        // abilityId is only added when abilityTree exists. The other extras read examStudentAnswer
        // and difficultTree directly.
        if (submitAllBean.abilityTree != null) {
            intent.putExtra("abilityId", submitAllBean.abilityTree.id);
        }
        intent.putExtra("challengeCount", submitAllBean.challengeCount);
        intent.putExtra("examType", submitAllBean.examStudentAnswer.examType);
        intent.putExtra("difficultyId", submitAllBean.difficultTree.id);
        intent.putExtra("passFlag", submitAllBean.examStudentAnswer.passFlag);
        intent.putExtra("studentFruitNumber",submitAllBean.studentFruitNumber);
        startActivity(intent);
        finish();
    }

    private void initRealTestSuccess(final ViewGroup rootView) {
        /*正确率*/
        ((TextView) rootView.findViewById(R.id.tvResolution)).setText(submitAllBean.examStudentAnswer.accuracyRate + "%");
        /*攻克难题*/
        ((TextView) rootView.findViewById(R.id.tvAttackProblem)).setText(Html.fromHtml(getResources().getString(R.string.ability_correct_rate, "「" + submitAllBean.abilityTree.treeName + "」", submitAllBean.difficultTree.treeName + "难度")));
        // Stays empty when neither certificate is present. The synthesize certificate is checked
        // second, so when both exist its text replaces the single-ability text.
        String awardContent = "";
        TextView tvAward = rootView.findViewById(R.id.tvAward);
        if (submitAllBean.examStudentSingleCertificate != null) {
            awardContent = Html.fromHtml(getResources().getString(R.string.three, submitAllBean.examStudentSingleCertificate.abilityName + "证书", "x 1")).toString();
        }
        if (submitAllBean.examStudentSynthesizeCertificate != null) {
            awardContent = Html.fromHtml(getResources().getString(R.string.three, "综合能力证书", "x 1")).toString();
        }

        // True only when certificate text exists. It then sets both the label of tvSeeScoreSheet
        // and where that button goes.
        boolean showAward = false;
        if (TextUtils.isEmpty(awardContent)) {
            tvAward.setVisibility(View.GONE);
        } else {
            tvAward.setText(awardContent);
            showAward = true;
        }

        TextView tvUp = rootView.findViewById(R.id.tvUp);

        /*学分有变化*/
        if (submitAllBean.creditTitlesVo == null || submitAllBean.creditTitlesVo.credit == 0) {
            tvUp.setVisibility(View.GONE);
        } else {
            tvUp.setText(Html.fromHtml(getResources().getString(R.string.three, "学分", "x" + submitAllBean.creditTitlesVo.credit)));
        }

        /*称号*/
        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
        // The title row needs both a non-null appellation and a non-empty appellationName.
        // Otherwise it is hidden.
        if (submitAllBean.creditTitlesVo == null) {
            tvTitle.setVisibility(View.GONE);
        } else if (submitAllBean.creditTitlesVo.examStudentAppellation == null || TextUtils.isEmpty(submitAllBean.creditTitlesVo.examStudentAppellation.appellationName)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(Html.fromHtml(getResources().getString(R.string.three, "称号", submitAllBean.creditTitlesVo.examStudentAppellation.appellationName)));
        }
        /*统计变化的战力值*/
        TextView tvPowerValue = rootView.findViewById(R.id.tvPowerValue);
        // The row is looked up inside rootView, not taken from the bound field. It shows the total
        // from getAllBattleEffectiveness next to "+" plus the gain from
        // getCurrBattleEffectiveness.
        tvPowerValue.setText(Html.fromHtml(getResources().getString(R.string.three, "战力值" + submitAllBean.getAllBattleEffectiveness(), "+" + submitAllBean.getCurrBattleEffectiveness())));
        tvPowerValue.setVisibility(View.VISIBLE);

        /*神秘奖励*/
        TextView tvGetType = rootView.findViewById(R.id.tvGetType);
        if (submitAllBean.hasReward) {
            AppUtils.setHtmlText(tvGetType, "获得 <font color='#DBB950'>神秘奖励 x1</font>");
            tvGetType.setVisibility(View.VISIBLE);
        } else {
            tvGetType.setVisibility(View.GONE);
        }

        /*成就*/
        TextView tvAchievement = rootView.findViewById(R.id.tvAchievement);
        // Each achievement key adds a line that ends in "\n". Because the map is non-empty here,
        // content is never empty, so the substring safely drops only the last newline. Two keys
        // therefore give two lines and no trailing break, in the map's key order.
        if (submitAllBean.studentCompleteTaskAchievementMap != null && submitAllBean.studentCompleteTaskAchievementMap.size() != 0) {
            String content = "";
            for (TaskEnum key : submitAllBean.studentCompleteTaskAchievementMap.keySet()) {
                content += "获得 " + "成就" + "「" + key.getName() + "」\n";
            }

            tvAchievement.setText(content.substring(0, content.length() - 1));
            tvAchievement.setVisibility(View.VISIBLE);
        } else {
            tvAchievement.setVisibility(View.GONE);
        }


        /*分享*/
        final TextView tvShare = rootView.findViewById(R.id.tvShare);
        /*查看成绩单*/
        TextView tvSeeScoreSheet = rootView.findViewById(R.id.tvSeeScoreSheet);
        if (!showAward) {
            tvSeeScoreSheet.setText("查看成绩报告单");
        }else{
            tvSeeScoreSheet.setText("查看证书");
        }

        /*动画*/
        final SVGAImageView svgaImageView = rootView.findViewById(R.id.svgaImageView);
        // Of the callbacks, only onFinished acts. It hides the loading indicator, marks the
        // animation done, swaps in a static image and runs any share that was waiting.
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                finishLoad();
                isFinish = true;
                svgaImageView.setImageResource(R.mipmap.actor_question_right);
                if (isClickShare) {
                    shareImage(rootView);
                }
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });


        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the animation ends, the tap only records the request and shows a loader.
                // The share itself then runs from onFinished.
                if (isFinish) {
                    shareImage(rootView);
                } else {
                    //正在加载动画
                    isClickShare = true;
                    showLoading();
                }
            }
        });


        // The anonymous listener needs an effectively final copy of showAward.
        final boolean finalShowAward = showAward;
        tvSeeScoreSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalShowAward){
                    goAbilityCertificateActivity(submitAllBean);
                }else{
                    goScoreReportActivity();
                }
            }
        });
    }


    /**
     * 模拟对决考试成功
     */
    private void initSimulationTestSuccess(final ViewGroup rootView) {
        /*正确率*/
        TextView tvResolution = rootView.findViewById(R.id.tvResolution);
        /*动画*/
        final SVGAImageView svgaImageView = rootView.findViewById(R.id.svgaImageView);


        /*正确率*/
        tvResolution.setText(submitAllBean.examStudentAnswer.accuracyRate + "%");

        /*查看成绩单*/
        rootView.findViewById(R.id.tvSeeScoreSheet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The simulation panel always opens the score report, never the certificate.
                goScoreReportActivity();
            }
        });

        // Same handling as the real-test callback: stop loading, mark finished, show the static
        // image, then run any waiting share.
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                finishLoad();
                isFinish = true;
                svgaImageView.setImageResource(R.mipmap.actor_question_right);

                if (isClickShare) {
                    shareImage(rootView);
                }
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });

        /*分享*/
        rootView.findViewById(R.id.tvShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares at once if the animation is done. Otherwise it waits for onFinished, as
                // in the real-test panel.
                if (isFinish) {
                    shareImage(rootView);
                } else {
                    //正在加载动画
                    isClickShare = true;
                    showLoading();
                }
            }
        });

    }

    private void shareImage(View view) {
        // The whole panel view is passed to ShareUtils.shareWithPermission.
        ShareUtils.shareWithPermission(this, view);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The extra is cast straight to SubmitAllBean, and the next line dereferences it without a
        // null check.
        submitAllBean = (SubmitAllBean) getIntent().getSerializableExtra("SubmitAllBean");
        /*考试完成*/
        int examType = submitAllBean.examStudentAnswer.examType;
        // Only examType 1 selects the real-test panel. Any other value falls to the simulation
        // panel.
        if (examType == 1) {
            /*先隐藏*/
            simulation_test.setVisibility(View.GONE);
            initRealTestSuccess(real_test);
        } else {
            real_test.setVisibility(View.GONE);
            initSimulationTestSuccess(simulation_test);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_question_challenge_success;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // No pull-to-refresh layout is supplied for this screen.
        return null;
    }

    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * The empty body ignores the back key. In this class the screen finishes only through
     * goScoreReportActivity or goAbilityCertificateActivity.
     */
    @Override
    public void onBackPressed() {

    }
}
