/*
 * Shows the result report for a finished practice and routes the learner to a follow-up screen.
 * The launching intent supplies the ids and the practice type. A refresh calls apiResultReport,
 * which asks the presenter for the analysis. The observer set up in initObserveData then passes
 * the result to showAnalysisInfo and setAccuracy. Those fill the labels, count the accuracy up
 * from 0, pick tip text, a button image and a star animation by type and score, and post a
 * 3-second delayed step for the background and extra-star animations. onDestroy cancels the shared
 * animator and handler so none of this runs after the screen is gone.
 */
package com.pelnoren.topstudent.view.activity.special_promote;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.base.AppConstants;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.ability_level.AbilityIndexHomeBean;
import com.pelnoren.topstudent.bean.special_promote.PracticeBean;
import com.pelnoren.topstudent.bean.special_promote.SpecialPromoteAnalysisBean;
import com.pelnoren.topstudent.presenter2.PracticePresenter;
import com.pelnoren.topstudent.view.activity.ability_level.AbilityChallengeActivity;
import com.pelnoren.topstudent.view.activity.ability_level.QualificationChallengeActivity;

/**
 * The type parameter makes mPresenter a PracticePresenter, and implementing BaseView lets initView
 * attach this activity to it.
 */
@Deprecated
public class SpecialPromoteReportActivity extends BaseMvpActivity<PracticePresenter> implements BaseView {
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout; // 下拉加载
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.fl_page_bg)
    FrameLayout fl_page_bg;
    @BindView(R.id.cftv_special_promote_report_chapter)
    CustomFontTextView cftv_special_promote_report_chapter;
    @BindView(R.id.cftv_special_promote_report_section)
    CustomFontTextView cftv_special_promote_report_section;
    @BindView(R.id.mtv_special_promote_report_subject)
    MyTextView mtv_special_promote_report_subject;
    @BindView(R.id.mtv_special_promote_report_grade)
    MyTextView mtv_special_promote_report_grade;
    @BindView(R.id.cftv_special_promote_report_accuracy)
    CustomFontTextView cftv_special_promote_report_accuracy;
    @BindView(R.id.cftv_special_promote_report_correct)
    CustomFontTextView cftv_special_promote_report_correct;
    @BindView(R.id.cftv_special_promote_report_error)
    CustomFontTextView cftv_special_promote_report_error;
    @BindView(R.id.cftv_special_promote_report_time)
    CustomFontTextView cftv_special_promote_report_time;
    @BindView(R.id.mll_special_promote_report_allright)
    MyLinearLayout mll_special_promote_report_allright;
    @BindView(R.id.cftv_special_promote_report_tips)
    CustomFontTextView cftv_special_promote_report_tips;
    @BindView(R.id.aciv_special_promote_report_challenge)
    AppCompatImageView aciv_special_promote_report_challenge;
    @BindView(R.id.cftv_special_promote_report_ranking)
    CustomFontTextView cftv_special_promote_report_ranking;
    @BindView(R.id.svga_special_promote_report_star)
    SVGAImageView svga_special_promote_report_star;
    @BindView(R.id.svga_special_promote_report_bg)
    SVGAImageView svga_special_promote_report_bg;
    @BindView(R.id.svga_special_promote_report_star_plus)
    SVGAImageView svga_special_promote_report_star_plus;

    // resultReport
    private int secondTreeId;
    /**
     * Only forwarded to the practice and video screens; nothing on this page displays it.
     */
    private String knowledgeName;
    /**
     * Forwarded to the retry screen only; the analysis request does not use it.
     */
    private int practiceId;
    /**
     * Selects the business branch: 1 is a video result, 2 a homework result, and any other value,
     * including the default 0, uses the ability-challenge branch.
     */
    private int practiceType;
    /**
     * Holds the most recent count-up animator so onDestroy can cancel it and drop its listeners.
     */
    private ValueAnimator valueAnimator;
    /**
     * Received from the launching intent and passed back unchanged when the learner retries.
     */
    private PracticeBean practiceBean;
    /**
     * Built when the activity is constructed, so its posts run on the UI thread; it carries the
     * 3-second delayed SVGA step.
     */
    private Handler handler = new Handler();

    // 结果
    private SpecialPromoteAnalysisBean analysisBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_promote_report;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must exist and be attached before initObserveData reads its
        // SpecialPromoteAnalysisData, or that call would hit a null presenter.
        mPresenter = new PracticePresenter();
        mPresenter.attachView(this);

        Intent intent = getIntent();
        // Missing int extras fall back to 0, while knowledgeName and practiceBean stay null.
        if (intent != null) {
            secondTreeId = intent.getIntExtra("secondTreeId", 0);
            knowledgeName = intent.getStringExtra("knowledgeName");
            practiceId = intent.getIntExtra("practiceId", 0);
            practiceType = intent.getIntExtra("practiceType", 0);
            practiceBean = (PracticeBean) intent.getSerializableExtra("practiceBean");
        }

        String learningAnalysisTitle = WordReplaceUtils.getLearningAnalysisTitle();
        tv_title.setText(learningAnalysisTitle);
        iv_back.setImageResource(R.mipmap.white_back);
        // Clearing first keeps a second initView from stacking another background layout on the
        // first.
        fl_page_bg.removeAllViews();
        // Inflating with a null root means the XML root's layout_* attributes are ignored and
        // addView applies default params.
        View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.layout_special_promote_report_bg, null);
        fl_page_bg.addView(view);

        // init
        String defaultStr = "0" + "<myfont size='" + DensityUtils.dp(20) + "'>%</myfont>";
        // Shows "0%" with the smaller percent sign before data arrives; the markup matches the
        // animated text so the label does not jump when counting starts.
        AppUtils.setHtmlTextPlain(cftv_special_promote_report_accuracy, defaultStr, false);

        // observer
        initObserveData();
    }

    @Override
    public void onDestroy() {
        // Cancels and then strips both listener kinds, so no late update frame writes into a
        // destroyed view.
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator.removeAllListeners();
            valueAnimator.removeAllUpdateListeners();
        }
        // A null token clears every pending post, including the delayed
        // showBgSVGA/showStarPlusSVGA runnable.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // data ------------------------------------------------------------------------------------------------------------

    private void initObserveData() {
        // The observer follows this activity's lifecycle; both outcomes call finishLoad first so
        // the refresh indicator stops whether the request succeeds or fails.
        mPresenter.SpecialPromoteAnalysisData.observe(this, new StateDataObserver<SpecialPromoteAnalysisBean>() {
            @Override
            public boolean handleError(Throwable e) {
                finishLoad();
                // Returning the base result keeps its default error handling after the refresh is
                // closed.
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(SpecialPromoteAnalysisBean data) {
                finishLoad();
                showAnalysisInfo(data);
            }
        });
    }

    /**
     * The base class receives the pull-to-refresh layout from this override.
     */
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void onRefresh() {
        // The only request path in this class; the answer comes back through the observer, not as
        // a return value.
        apiResultReport(); // 先重新请求数据 - 然后显示
    }

    /**
     * The report has one page, so there is nothing to load more.
     */
    @Override
    public void onLoadMore() {
    }

    /**
     * Left empty because results arrive through the live-data observer instead.
     */
    @Override
    public void onSuccess(Object obj) {

    }

    // method ------------------------------------------------------------------------------------------------------------

    /**
     * 再次请求结果页数据
     */
    private void apiResultReport() {
        // Hiding both before reloading lets the delayed step make them visible again, so a refresh
        // replays the reveal.
        svga_special_promote_report_star_plus.setVisibility(View.GONE);
        svga_special_promote_report_bg.setVisibility(View.GONE);
        if (mPresenter != null) {
            // The analysis is keyed by secondTreeId and practiceType only.
            mPresenter.loadSpecialPromoteAnalysis(secondTreeId, practiceType);
        }
    }

    private void showAnalysisInfo(SpecialPromoteAnalysisBean data) {
        // A null result leaves the screen and analysisBean as they were.
        if (data == null) return;
        // Kept because the challenge click later reads abilityName from it.
        analysisBean = data;

        // 正确率 - 数字从0到准确率(成绩)
        setAccuracy(data.rightRate);

        // 目前只有 章节 / 小节
        cftv_special_promote_report_chapter.setText(data.firstKnowledgeName);
        cftv_special_promote_report_section.setText(data.secondKnowledgeName);

        //科目年级
        mtv_special_promote_report_subject.setText(data.subject);
        mtv_special_promote_report_grade.setText(data.grade);

        // 关键数字
        String correctDesc = "答对 " + "<font color='#32C5FF'>" + data.rightQuestionCount + "</font>";
        // Each count is wrapped in a colour span, blue for correct and red for wrong, before the
        // HTML is applied.
        AppUtils.setHtmlTextPlain(cftv_special_promote_report_correct, correctDesc, false);
        String wrongDesc = "答错 " + "<font color='#FF6560'>" + data.wrongQuestionCount + "</font>";
        AppUtils.setHtmlTextPlain(cftv_special_promote_report_error, wrongDesc, false);
        // totalTimeConsuming is treated as seconds and turned into display text by
        // TimeUtils.formatSeconds.
        String timeDesc = "总耗时" + "<font color='#32C5FF'>" + TimeUtils.formatSeconds(data.totalTimeConsuming) + "</font>";
        AppUtils.setHtmlTextPlain(cftv_special_promote_report_time, timeDesc, false);

        // 底部成绩
        String scoreDesc = "该成绩排名第" + "<font color='#32C5FF'>" + data.rank + "</font>" + "名，击败了"
                + "<font color='#FF6560'>" + data.beatPercent + "%</font>" + "的"
                + WordReplaceUtils.getClassmateLabel();
        // Combines rank and beat percent, e.g. rank 3 and 85 gives "rank 3, beat 85%" followed by
        // the classmate label.
        AppUtils.setHtmlTextPlain(cftv_special_promote_report_ranking, scoreDesc, false);
    }

    /**
     * 数字从0到正确率
     */
    private void setAccuracy(int accuracy) {
        // Counts the label from 0 up to the rate, and the duration scales with it: 85 gives
        // 85*3*1000/100 = 2550 ms, and 100 gives 3000 ms.
        int tempAccuracy = accuracy; // 正确率
        valueAnimator = ValueAnimator.ofInt(0, tempAccuracy);
        valueAnimator.setDuration(tempAccuracy * 3 * 1000 / 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The view reference can be null once the screen is being torn down, so the frame
                // is skipped in that case.
                if (cftv_special_promote_report_accuracy != null) {
                    String animatedValue = animation.getAnimatedValue() + "<myfont size='" + DensityUtils.dp(20) + "'>%</myfont>";
                    AppUtils.setHtmlTextPlain(cftv_special_promote_report_accuracy, animatedValue, false);
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Once finished, the animator drops its own listeners; onDestroy's later cancel on
                // the same object has no further effect.
                animator.cancel();
                animator.removeAllListeners();
                ((ValueAnimator) animator).removeAllUpdateListeners();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        valueAnimator.start();

        // Made visible for every result, whatever the score.
        mll_special_promote_report_allright.setVisibility(View.VISIBLE);

        // 文字 - 按钮 根据业务类型 根据成绩
        String tips;
        String finalTips;
        int resId;
        // Three score bands per type: below 80, 80 to 99, and exactly 100 and above. For example,
        // type 2 with 85 gives the "good but blind spots" homework tip.
        if (practiceType == 1) { // 视频结果
            resId = R.mipmap.icon_analysis_video;
            if (accuracy < 80) {
                tips = "基础知识掌握不牢，建议观看" + "<font color='#FFBE32'>" + WordReplaceUtils.getInLessonLabel() + "教学视频</font>打好基础，避免被拉开差距~";
            } else if(accuracy < 100) {
                tips = "基础知识掌握不牢，建议参加" + "<font color='#FFBE32'>" + WordReplaceUtils.getInLessonLabel() + "提升</font>学习，向" + WordReplaceUtils.getTopStudentLabel() + "迈进吧~";
            } else {
                tips = "全对的" + WordReplaceUtils.getMentorLabel() + "中有99%都参与了" + "<font color='#FFBE32'>" + WordReplaceUtils.getInLessonLabel() +"提升</font>" + "学习，你还在等什么？";
            }
        } else if(practiceType == 2) { // 作业结果
            resId = R.mipmap.btn_after_class_testing;
            if (accuracy < 80) {
                tips = "成绩不理想？建议观看错题视频找到原因，或在" + "<font color='#FFBE32'>" + WordReplaceUtils.getAfterClassLabel() + "的综合" + WordReplaceUtils.getPracticeLabel() + "</font>中继续提升吧~";
            } else if(accuracy < 100) {
                tips = "成绩很不错但仍有盲点，建议观看错题视频找到原因，或在课" + "<font color='#FFBE32'>" + WordReplaceUtils.getAfterClassLabel() + "的综合" + WordReplaceUtils.getPracticeLabel() + "</font>中继续提升吧~";
            } else {
                tips = "太棒了，现在开始" + "<font color='#FFBE32'>" + WordReplaceUtils.getAfterClassLabel() + "的综合" + WordReplaceUtils.getPracticeLabel() + "</font>吧~";
            }
        } else {
            resId = R.mipmap.btn_challenge;
            if (accuracy < 80) {
                tips = "基础知识掌握不牢，建议观看错题视频找到原因，或参加" + "<font color='#FFBE32'>能力挑战</font>继续提升";
            } else if(accuracy < 100) {
                tips = "成绩很不错但仍有盲点，建议观看错题视频找到原因，或参加" + "<font color='#FFBE32'>能力挑战</font>继续提升";
            } else {
                tips = "太棒了，你可以继续学习新的" + WordReplaceUtils.getCourseLabel() + "，或参加" + "<font color='#FFBE32'>能力挑战</font>检验学习成果";
            }
        }
        finalTips = tips;
        AppUtils.setHtmlTextPlain(cftv_special_promote_report_tips, finalTips, false);

        // The image follows the same practiceType split that OnViewClicked uses to choose the
        // destination.
        aciv_special_promote_report_challenge.setImageResource(resId);

        // 星星
        String assetStar;
        // Star assets by score: below 20 gives 0 stars, up to 40 gives 1, up to 60 gives 2, up to
        // 80 gives 3, 81 to 94 gives 4, and 95 or more gives 5. So 80 shows 3 stars while 81 shows
        // 4.
        if (accuracy < 20) {
            assetStar = "analysis_star_0.svga";
        } else if (accuracy <= 40) {
            assetStar = "analysis_star_1.svga";
        } else if (accuracy <= 60) {
            assetStar = "analysis_star_2.svga";
        } else if (accuracy <= 80) {
            assetStar = "analysis_star_3.svga";
        } else if (accuracy < 95) {
            assetStar = "analysis_star_4.svga";
        } else {
            assetStar = "analysis_star_5.svga";
        }
        // Decoding is asynchronous, and onError does nothing, so a failed asset leaves the star
        // view empty.
        SVGAParser svgaParser = new SVGAParser(mBaseActivity);
        svgaParser.decodeFromAssets(assetStar, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoEntity) {
                SVGADrawable drawable = new SVGADrawable(videoEntity);
                svga_special_promote_report_star.setImageDrawable(drawable);
                svga_special_promote_report_star.setScaleType(ImageView.ScaleType.FIT_START);
                // Keeps the final frame on screen after the animation stops instead of clearing
                // it.
                svga_special_promote_report_star.setClearsAfterStop(false);
                svga_special_promote_report_star.startAnimation();
            }

            @Override
            public void onError() {

            }
        });

        // The 3000 ms delay equals the count-up length at 100%, so the extras never appear before
        // any count-up has ended.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showBgSVGA();
                showStarPlusSVGA(accuracy);
            }
        }, 3000);
    }

    /**
     * Only reveals the view; the background animation itself is configured elsewhere.
     */
    private void showBgSVGA() {
        // 有可能用户操作过界面 这时候界面元素已经写空
        if (svga_special_promote_report_bg != null) {
            svga_special_promote_report_bg.setVisibility(View.VISIBLE);
        }
    }

    private void showStarPlusSVGA(int score) {
        // Uses the same 95 threshold as the five-star asset, so the plus animation only joins a
        // five-star result.
        if (score < 95) {
            return;
        }
        SVGAParser svgaParser = new SVGAParser(mBaseActivity);
        svgaParser.decodeFromAssets("analysis_star_5_plus.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoEntity) {
                // 有可能用户操作过界面 这时候界面元素已经写空
                if (svga_special_promote_report_star_plus != null) {
                    svga_special_promote_report_star_plus.setVisibility(View.VISIBLE);
                    SVGADrawable drawable = new SVGADrawable(videoEntity);
                    svga_special_promote_report_star_plus.setImageDrawable(drawable);
                    svga_special_promote_report_star_plus.setScaleType(ImageView.ScaleType.FIT_START);
                    svga_special_promote_report_star_plus.setClearsAfterStop(false);
                    // Integer.MAX_VALUE loops keep the plus-star animation running for as long as
                    // the screen is shown.
                    svga_special_promote_report_star_plus.setLoops(Integer.MAX_VALUE);
                    svga_special_promote_report_star_plus.startAnimation();
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @OnClick(value = {R.id.iv_back,
            R.id.view_view, R.id.aciv_special_promote_report_challenge})
    public void OnViewClicked(View view) {
        // One handler serves back, retry and the type-dependent challenge button.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.view_view: // 重试具体看练习介绍描述
                goSpecialPromotePracticeActivity();
                break;
            case R.id.aciv_special_promote_report_challenge: // 文字 - 按钮 根据业务类型 根据成绩
                if (practiceType == 1) { // 视频结果
                    goSpecialPromoteVideoExerciseActivity(1);
                } else if(practiceType == 2) { // 作业结果
                    goSpecialPromoteVideoExerciseActivity(2);
                } else {
                    // Reads analysisBean, which is set only after a successful analysis result.
                    int abilityIndex = AppUtils.getAbilityIndex(analysisBean.abilityName);
                    goAbilityChallengeActivity(abilityIndex, 1);
                }
                break;
        }
    }

    /**
     * isDetail and isSubmitAll both true mark the practice screen as opened from this report.
     */
    private void goSpecialPromotePracticeActivity() {
        Intent intent = new Intent(mBaseActivity, SpecialPromotePracticeActivity.class);
        intent.putExtra("secondTreeId", secondTreeId);
        intent.putExtra("knowledgeName", knowledgeName);
        intent.putExtra("isDetail", true); // from report
        intent.putExtra("practiceId", practiceId);
        intent.putExtra("practiceType", practiceType);
        intent.putExtra("isSubmitAll", true);
        intent.putExtra("practiceBean", practiceBean);
        startActivity(intent);
    }


    /**
     * The "position" extra carries 1 for a video result or 2 for homework. FLAG_ACTIVITY_CLEAR_TOP
     * reuses an existing instance in the task and closes the screens above it.
     */
    private void goSpecialPromoteVideoExerciseActivity(int videoResultPageType) {
        Intent intent = new Intent(mBaseActivity, SpecialPromoteVideoExerciseActivity2.class);
        intent.putExtra("knowledgeName", knowledgeName);
        intent.putExtra("knowledgeId", secondTreeId);
        intent.putExtra("position", videoResultPageType); // from video
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void goAbilityChallengeActivity(int abilityIndex, int examType) {
        // Fills the shared static from ParentConfigCache if it is empty. If the cache has none
        // either, it shows a toast and starts nothing.
        if (AppConstants.abilityIndexHomeBean == null) {
            AppConstants.abilityIndexHomeBean = (AbilityIndexHomeBean) ParentConfigCache.getInstance().getParentObject(AbilityIndexHomeBean.class);
            if (AppConstants.abilityIndexHomeBean == null) {
                AppUtils.showTextToast("缺少能力数据");
                return;
            }
        }
        Intent intent = new Intent(mBaseActivity, AbilityChallengeActivity.class);
        intent.putExtra("IndexHomeBean", AppConstants.abilityIndexHomeBean);
        intent.putExtra("abilityIndex", abilityIndex);
        intent.putExtra("examType", examType);
        startActivity(intent);
    }

    /**
     * Asks the server whether the student qualifies. true opens the qualification challenge, and
     * false opens the ability challenge at index 0 with exam type 1. Any non-Boolean data only
     * dismisses the loading state.
     */
    private void haveQualification() {
        StudentRequests.loadStudentData(new ApiListener(this) {
            @Override
            public void onSuccess(Object data) {
                finishLoadingInActivity(SpecialPromoteReportActivity.this);
                if (data instanceof Boolean) {
                    boolean success = (boolean) data;
                    if (success) { // 有资格
                        goQualificationChallengeActivity();
                    } else {
                        goAbilityChallengeActivity(0, 1);
                    }
                }
            }

            @Override
            public void onError(Object data) {
                super.onError(data);
                finishLoadingInActivity(SpecialPromoteReportActivity.this);
            }
        });
    }

    /**
     * Re-reads the cache every time and overwrites the shared static, even with null. When the
     * bean exists, the first exam-knowledge entry is passed along.
     */
    private void goQualificationChallengeActivity() {
        Intent intent = new Intent(mBaseActivity, QualificationChallengeActivity.class);
        // 资格挑战 - 参数
        AbilityIndexHomeBean indexHomeBean = (AbilityIndexHomeBean) ParentConfigCache.getInstance().getParentObject(AbilityIndexHomeBean.class);
        AppConstants.abilityIndexHomeBean = indexHomeBean;
        if (indexHomeBean != null) {
            intent.putExtra("ExamKnowledgeResultDtoBean", indexHomeBean.examKnowledgeResultDtoList.get(0));
        }
        // The difficulty code is always 0 from this screen.
        intent.putExtra("difficultyCode", 0);
        startActivity(intent);
    }


}
