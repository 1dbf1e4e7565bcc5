/*
 * Shows the result report for one practice paper and gates the paid deep-analysis page.
 * `onRefresh` asks the view model for the report. The `learningConditionBean` observer passes it
 * to `initData`, which fills the score, accuracy, time, average, full-mark and pass texts with
 * highlighted spans. `initData` also builds the histogram rows and ability diamonds, animates the
 * average-score bar and starts the two-stage rank animation. Scroll listeners fade the title bar
 * and start the rate rings and histogram once, reading fields that `initData` stored. The analysis
 * button either opens the analysis page or runs balance lookup, VIP info, unlock dialog and an
 * unlock request, whose observer marks the page unlocked.
 */
package com.pelnoren.topstudent.view.activity.paper_train;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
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
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.tag.TagStatBean;
import com.pelnoren.topstudent.base.MyApplication;
import com.pelnoren.topstudent.bean.paper_train.LearningHistogramBean;
import com.pelnoren.topstudent.bean.paper_train.PaperBigVipBean;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainReportBean;
import com.pelnoren.topstudent.bean.recharge.BalanceBean;
import com.pelnoren.topstudent.event.paper_train.PaperTrainRefreshEvent;
import com.pelnoren.topstudent.event.paper_train.UnlockSuccessEvent;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.api2.AbilityRequest;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;
import com.pelnoren.topstudent.view.activity.sign_in.StudyGiftCenterActivity2;
import com.pelnoren.topstudent.view.activity.vip.VipActivity2;
import com.pelnoren.topstudent.view.papertrain.LearningHistogramAdapter;
import com.pelnoren.topstudent.view.custom.LearningDiamondsView;
import com.pelnoren.topstudent.view.custom.MyCircularProgressView;
import com.pelnoren.topstudent.view.dialog.BeanAndCouponsUnlockDialog;
import com.pelnoren.topstudent.view.dialog.NotUnlockBeanPopupView;
import com.pelnoren.topstudent.papertrain.PaperTrainDataViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity that owns every bound view plus the report-derived fields shared by `initData`, the
 * scroll listeners and the unlock flow; the SVGA helper classes read `handler` and the two SVGA
 * views directly.
 */
public class PaperTrainLearningConditionActivity extends BaseMvpActivity<PaperTrainDataViewModel> implements BaseView {

    /**
     * Six diamond views in layout order, filled by `initView`. `initSpecialAbility` fills them by
     * index and stops at this size, so a seventh ability is never drawn.
     */
    List<LearningDiamondsView> diamodsList;
    /**
     * Report most recently passed to `initData`. It stays null until the first load succeeds,
     * which is why the analysis click ignores taps before then. `toChangePage` flips its
     * `unlockStatus` in place.
     */
    private PaperTrainReportBean learningConditionBean;
    /**
     * Same report object, stored by the observer before `initData` runs; the unlock dialog reads
     * `vipOpen` and `vipConfigOpen` from it.
     */
    PaperTrainReportBean mMyLearningConditionBean;
    NotUnlockBeanPopupView notUnlockBeanPopupView;
    /**
     * Paper id from the launching intent (0 when absent), used for loading, unlocking and every
     * page opened from here.
     */
    long paperId;
    /**
     * 扇形进度开始动画
     */
    boolean progressViewIsStartAnimation = false;
    /**
     * rv的动画
     */
    boolean RvViewIsStartAnimation = false;

    @BindView(R.id.acivAnalysisPlusState)
    AppCompatImageView acivAnalysisPlusState;

    @BindView(R.id.cftvAnalysisPlusArea)
    CustomFontTextView cftvAnalysisPlusArea;
    @BindView(R.id.cftvAnalysisPlusLevel)
    CustomFontTextView cftvAnalysisPlusLevel;
    @BindView(R.id.cftvAnalysisPlusNumber)
    CustomFontTextView cftvAnalysisPlusNumber;
    @BindView(R.id.cftvAnalysisPlusScore)
    CustomFontTextView cftvAnalysisPlusScore;
    @BindView(R.id.cftvAnalysisPlusStateDes)
    CustomFontTextView cftvAnalysisPlusStateDes;
    @BindView(R.id.cftvAnalysisPlusStuName)
    CustomFontTextView cftvAnalysisPlusStuName;
    @BindView(R.id.cftv_title)
    CustomFontTextView cftv_title;
    @BindView(R.id.mAnalysisPlus)
    ImageView mAnalysisPlus;
    @BindView(R.id.mAnswerDetail)
    ImageView mAnswerDetail;
    @BindView(R.id.mAverageScore)
    CustomFontTextView mAverageScore;
    @BindView(R.id.mCorrectRate)
    CustomFontTextView mCorrectRate;
    @BindView(R.id.mCorrectRateDes)
    CustomFontTextView mCorrectRateDes;
    @BindView(R.id.mCorrectRateImg)
    AppCompatImageView mCorrectRateImg;
    @BindView(R.id.mDiamods1)
    LearningDiamondsView mDiamods1;
    @BindView(R.id.mDiamods2)
    LearningDiamondsView mDiamods2;
    @BindView(R.id.mDiamods3)
    LearningDiamondsView mDiamods3;
    @BindView(R.id.mDiamods4)
    LearningDiamondsView mDiamods4;
    @BindView(R.id.mDiamods5)
    LearningDiamondsView mDiamods5;
    @BindView(R.id.mDiamods6)
    LearningDiamondsView mDiamods6;
    @BindView(R.id.mDiamondsContent)
    CustomFontTextView mDiamondsContent;
    @BindView(R.id.mDiamondsImg)
    ImageView mDiamondsImg;
    @BindView(R.id.mDiamondsImgIcon)
    ImageView mDiamondsImgIcon;
    @BindView(R.id.mDiamondsName)
    CustomFontTextView mDiamondsName;

    @BindView(R.id.mFullMarkTag)
    CustomFontTextView mFullMarkTag;
    @BindView(R.id.mGradeDistributionRv)
    RecyclerView mGradeDistributionRv;
    @BindView(R.id.mGradeDistributionTag)
    CustomFontTextView mGradeDistributionTag;
    @BindView(R.id.mIcAvarge)
    CustomFontTextView mIcAvarge;

    @BindView(R.id.mLearningAnalysis)
    CustomFontTextView mLearningAnalysis;

    @BindView(R.id.mLearningScore)
    LinearLayoutCompat mLearningScore;
    @BindView(R.id.mLearningScore2)
    LinearLayoutCompat mLearningScore2;
    @BindView(R.id.mLearningScore3)
    LinearLayoutCompat mLearningScore3;
    @BindView(R.id.mLearningScroll)
    NestedScrollView mLearningScroll;
    @BindView(R.id.mLearningTitle)
    ImageView mLearningTitle;
    @BindView(R.id.mMyCircle)
    ConstraintLayout mMyCircle;
    @BindView(R.id.mPaperMainBack)
    ImageView mPaperMainBack;
    @BindView(R.id.mPassTag)
    CustomFontTextView mPassTag;
    /**
     * Full-mark rate ring; `mProgress2` below is the pass rate ring. Both receive their targets
     * only when the scroll listener first sees `mProgress` on screen.
     */
    @BindView(R.id.mProgress)
    MyCircularProgressView mProgress;
    @BindView(R.id.mProgress2)
    MyCircularProgressView mProgress2;
    @BindView(R.id.mSpecialAbilityTag)
    CustomFontTextView mSpecialAbilityTag;
    @BindView(R.id.mTextViewTag3)
    CustomFontTextView mTextViewTag3;
    @BindView(R.id.mTimeConsuming)
    CustomFontTextView mTimeConsuming;
    @BindView(R.id.mTimeConsumingDes)
    CustomFontTextView mTimeConsumingDes;
    @BindView(R.id.mTimeConsumingImg)
    AppCompatImageView mTimeConsumingImg;
    @BindView(R.id.mTitleRoot)
    ConstraintLayout mTitleRoot;
    @BindView(R.id.mTvTag3)
    CustomFontTextView mTvTag3;
    @BindView(R.id.mllAnalysisPlusExplain)
    MyLinearLayout mllAnalysisPlusExplain;
    @BindView(R.id.mllAnalysisPlusInfo)
    ConstraintLayout mllAnalysisPlusInfo;
    @BindView(R.id.mllReward)
    MyLinearLayout mllReward;
    /**
     * Bar whose max is set to the paper's total score in `initData` and whose progress
     * `initProgress` animates to the average score, so its fill is average over total.
     */
    @BindView(R.id.pbAnalysisPlusMyscore)
    ContentLoadingProgressBar pbAnalysisPlusMyscore;
    /**
     * One-shot first stage of the rank animation; `svgaAnalysisPlusLevel2` holds the looping
     * second stage, and the two are toggled so only one is visible.
     */
    @BindView(R.id.svgaAnalysisPlusLevel)
    SVGAImageView svgaAnalysisPlusLevel;
    @BindView(R.id.svgaAnalysisPlusLevel2)
    SVGAImageView svgaAnalysisPlusLevel2;
    /**
     * Title background whose alpha the scroll listener drives from 0 to 1.
     */
    @BindView(R.id.titleBg)
    View titleBg;

    String totalScore;//总分
    int fullMarkRate;//试卷满分率
    /**
     * For example, a 15 percent full-mark rate becomes 150, and the scroll listener passes that to
     * `mProgress.setProgress`.
     */
    int fullMarkRateProgress;//试卷满分率换算  乘10
    int passingRate;//试卷及格率
    String passingScore;//试卷及格分
    int passingRateProgress;//试卷及格率换算 乘10

    /// 分数分布 RV  data
    LearningHistogramAdapter adapter;
    /**
     * Histogram rows rebuilt by `initRvData`; the same list instance is later handed to the
     * adapter in `initRv`, so clearing and refilling it is what the adapter shows.
     */
    ArrayList<LearningHistogramBean> list = new ArrayList<>();

    /**
     * Bar colours used in order by row index modulo 4, so the fifth row reuses the first colour.
     */
    List<Integer> colorList = Arrays.asList(
            R.color.color_88A4F6,
            R.color.color_66d6cf,
            R.color.color_c5a059,
            R.color.color_60e188
    );
    /**
     * Handler bound to the looper of the thread that constructs the activity;
     * `SvgCompletionListener` posts the switch to the looping rank animation on it.
     */
    Handler handler = new Handler();
    /**
     * Average-score animator from the latest `initProgress` call; `onDestroy` strips its
     * listeners.
     */
    private ValueAnimator valueAnimator;

    /**
     * 与上次对比的图标和文案
     *
     * @param kind 1 考试得分对比，2 答题时长对比
     */
    private void comparedShowImg(int compared, ImageView img, TextView textView, int kind) {
        // Values other than 1 or 2 leave the icon and text untouched. The meaning flips with
        // `kind`: for scores, 1 gets the descending icon and the higher-than-last message; for
        // answer time, it is 2 that gets the descending icon and the faster-than-last message,
        // while 1 gets encouragement.
        if (compared == 1) {
            if (kind == 1)//考试得分比较
            {
                img.setImageResource(R.mipmap.descending);
                textView.setText("比上次分数高哦~");
            } else          //答题时长对比
            {
                img.setImageResource(R.mipmap.ka);
                textView.setText("继续加油吧！");
            }
        } else if (compared == 2) {
            if (kind == 1)//考试得分比较
            {
                img.setImageResource(R.mipmap.ka);
                textView.setText("继续加油吧！");
            } else          //答题时长对比
            {
                img.setImageResource(R.mipmap.descending);
                textView.setText("比上次更快哦~");
            }
        }
    }

    /**
     * Called from both the success and error paths of `getBigVipInfo`, so loading ends whichever
     * way the VIP request finishes.
     */
    private void finishLoad2() {
        finishLoad();
    }

    /**
     * 跳转到 学豆购买页面
     */
    private void goBuyStudyBeansActivity() {
        startActivity(new Intent(this, BuyStudyBeansActivity.class));
    }

    /**
     * `action` travels as the "answerStatus" extra; the answer-detail click passes -1 for it and
     * for `questionId`, with type 1.
     */
    private void goPaperTrainAnswerQuestionActivity(int action, long paperId, int type, long questionId) {
        startActivity(new Intent(this, PaperTrainAnswerQuestionActivity.class)
                .putExtra("paperId", paperId)
                .putExtra("answerStatus", action)
                .putExtra("type", type)
                .putExtra("questionId", questionId)
        );
    }

    /**
     * 跳转至学豆礼包中心
     */
    private void goStudyGiftCenterActivity() {
        startActivity(new Intent(this, StudyGiftCenterActivity2.class));
    }

    /**
     * 跳转到vip页面
     */
    private void goVipActivity2() {
        startActivity(new Intent(mBaseActivity, VipActivity2.class));
    }

    /**
     * 根据等级显示svg，播完后切到循环播放的第二段
     */
    private void initCaskSVG1(String svgaName) {
        // A rank with no animation name shows nothing and never schedules the looping stage.
        if (TextUtils.isEmpty(svgaName)) {
            return;
        }
        SVGAParser parser = new SVGAParser(this);
        // Decoding is asynchronous. `SvgCompletionListener` plays the result once, then a second
        // later calls `initCaskSVG2` with the looping variant's name.
        parser.decodeFromAssets(svgaName, new SvgCompletionListener(this, svgaName));
    }

    /**
     * 根据等级显示循环播放的svg
     */
    final void initCaskSVG2(String svgaName) {
        if (TextUtils.isEmpty(svgaName)) {
            return;
        }
        SVGAParser parser = new SVGAParser(this);
        parser.decodeFromAssets(svgaName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                // Swaps visibility so the one-shot view disappears. `Integer.MAX_VALUE` loops make
                // playback repeat for the life of the page, and `setClearsAfterStop(false)` keeps
                // the last frame instead of clearing the canvas.
                if (svgaAnalysisPlusLevel2 != null) {
                    svgaAnalysisPlusLevel.setVisibility(View.GONE);
                    svgaAnalysisPlusLevel2.setVisibility(View.VISIBLE);
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaAnalysisPlusLevel2.setImageDrawable(drawable);
                    svgaAnalysisPlusLevel2.setScaleType(ImageView.ScaleType.FIT_START);
                    svgaAnalysisPlusLevel2.setClearsAfterStop(false);
                    svgaAnalysisPlusLevel2.setLoops(Integer.MAX_VALUE);
                    svgaAnalysisPlusLevel2.startAnimation();
                }
            }

            // A failed decode leaves the first stage's final frame showing.
            @Override
            public void onError() {
            }
        });
    }

    /**
     * Fills every report text from one bean and stores `totalScore`, the two rates, their ×10
     * progress values and `passingScore`, which the scroll listener reads later. Runs again on
     * every successful reload.
     */
    private void initData(PaperTrainReportBean bean) {
        cftvAnalysisPlusStuName.setText(bean.stuName);//学生名
        String levelString = "恭喜你在本次考试中成绩获得" + bean.ratingName + "评级!";
        // Reward entry is shown only for status 2. Status 2 or 3 appends the reward sentence, and
        // any other status appends the missed-reward sentence.
        if (bean.rewardStatus == 2) {
            mllReward.setVisibility(View.VISIBLE);
        } else {
            mllReward.setVisibility(View.GONE);
        }
        if (bean.rewardStatus == 2 || bean.rewardStatus == 3) {
            // `index` marks where the appended reward sentence starts, so the second span colours
            // only that sentence. The first span runs from just after the "得" in the fixed prefix
            // to the "评级" suffix, which colours and enlarges to size 16 exactly the rating name;
            // for rating "A" it covers just "A".
            int index = levelString.length();
            levelString += "获得专属" + WordReplaceUtils.getPracticeLabel() + "奖励一份~";
            SpannableString wordtoSpan = AppUtils.createTextSpan(
                    levelString,
                    levelString.indexOf("得") + 1,
                    levelString.indexOf("评级"),
                    getResources().getColor(R.color.color_d3b38d), -1);
            SpannableString wordtoSpan2 = AppUtils.applyTextSpan(
                    wordtoSpan,
                    index,
                    levelString.length(),
                    getResources().getColor(R.color.color_d3b38d), -1);
            // 评级
            cftvAnalysisPlusLevel.setText(AppUtils.applyAbsoluteSize(wordtoSpan2, levelString.indexOf("得") + 1, levelString.indexOf("评级"), 16));
        } else {
            levelString += "很遗憾，你与奖励失之交臂~";
            SpannableString wordtoSpan3 = AppUtils.createTextSpan(
                    levelString,
                    levelString.indexOf("得") + 1,
                    levelString.indexOf("评级"),
                    getResources().getColor(R.color.color_d3b38d), -1);
            // 评级
            cftvAnalysisPlusLevel.setText(AppUtils.applyAbsoluteSize(wordtoSpan3, levelString.indexOf("得") + 1, levelString.indexOf("评级"), 16));
        }
        learningConditionBean = bean;
        // For score 95 the text is "考试得分：95分". Everything after the colon is coloured, and
        // `lastIndexOf` picks the trailing unit rather than the "分" in the label, so only that
        // unit shrinks to size 12.
        String scoreString = "考试得分：" + bean.score + "分";
        SpannableString wordtoSpan = AppUtils.createTextSpan(scoreString, scoreString.indexOf("：")+1, scoreString.length(), getResources().getColor(R.color.color_404040), -1);
        SpannableString wordtoSpan2 = AppUtils.applyAbsoluteSize(wordtoSpan, scoreString.lastIndexOf("分"), scoreString.length(), 12);
        cftvAnalysisPlusScore.setText(wordtoSpan2);
        //考试得分 比较
        comparedShowImg(bean.scoreCompared, acivAnalysisPlusState, cftvAnalysisPlusStateDes, 1);
        String correctRateString = "正确率：" + bean.correctRate + "%";
        SpannableString wordtoSpan4 = AppUtils.createTextSpan(correctRateString, correctRateString.indexOf("：")+1, correctRateString.length(), getResources().getColor(R.color.color_404040), -1);
        SpannableString wordtoSpan5 = AppUtils.applyAbsoluteSize(wordtoSpan4, correctRateString.lastIndexOf("%"), correctRateString.length(), 12);
        mCorrectRate.setText(wordtoSpan5);
        // Only a formatted duration ending in minutes or seconds gets styled and set; any other
        // ending leaves `mTimeConsuming` showing its previous text.
        String s2 = "答题时间：" + AppUtils.formatDuration(bean.timeConsuming);
        if (s2.endsWith("分钟")) {
            SpannableString wordtoSpan6 = AppUtils.createTextSpan(s2, s2.indexOf("：")+1, s2.length(), getResources().getColor(R.color.color_404040), -1);
            SpannableString wordtoSpan7 = AppUtils.applyAbsoluteSize(wordtoSpan6, s2.lastIndexOf("分钟"), s2.length(), 12);
            mTimeConsuming.setText(wordtoSpan7);
        } else if (s2.endsWith("秒")) {
            SpannableString wordtoSpan8 = AppUtils.createTextSpan(s2, s2.indexOf("：")+1, s2.length(), getResources().getColor(R.color.color_404040), -1);
            SpannableString wordtoSpan9 = AppUtils.applyAbsoluteSize(wordtoSpan8, s2.lastIndexOf("秒"), s2.length(), 12);
            mTimeConsuming.setText(wordtoSpan9);
        }
        comparedShowImg(bean.timeConsumingCompared, mTimeConsumingImg, mTimeConsumingDes, 2);
        String averageScore = "平均分" + bean.averageScore + "分";
        // `indexOf` finds the "分" inside the "平均分" label and `lastIndexOf` finds the unit, so for
        // "平均分80分" only "80" is coloured.
        SpannableString wordtoSpan10 = AppUtils.createTextSpan(averageScore, averageScore.indexOf("分") + 1, averageScore.lastIndexOf("分"), getResources().getColor(R.color.color_d3b38d), -1);
        mAverageScore.setText(wordtoSpan10);
        String s = "本套" + WordReplaceUtils.getExamPaperLabel() + "总分" + bean.totalScore + "分，" +
                "共有" + bean.referenceNumber + "人次参考，所有考生平均分数为" + bean.averageScore + "分。";
        cftvAnalysisPlusArea.setText(s);
        String totalScoreString = bean.totalScore;
        // An empty total is read as 0. `Float.valueOf` accepts decimals such as "100.5", and the
        // value is truncated to 100. The max is only applied when positive, so a zero total leaves
        // the bar's previous max.
        if (TextUtils.isEmpty(totalScoreString)) {
            totalScoreString = "0";
        }
        int intMax = Float.valueOf(totalScoreString).intValue();
        if (intMax > 0) {
            pbAnalysisPlusMyscore.setMax(intMax);
        }
        //分数超出平均分
        s = "恭喜，你的分数超出平均分 " + bean.mySorce + "分";
        SpannableString wordtoSpanP = AppUtils.createTextSpan(s, s.indexOf("平均分") + 3, s.lastIndexOf("分"), getResources().getColor(R.color.color_d3b38d), -1);
        String mySorce = bean.mySorce;
        if (TextUtils.isEmpty(mySorce)) {
            mySorce = "0";
        }
        float scoreDifference = Float.parseFloat(mySorce);
        if (scoreDifference < 0) {
            s = "好遗憾，你的分数低于平均分" + bean.mySorce.replace("-", "") + "分";
            wordtoSpanP = AppUtils.createTextSpan(s, s.indexOf("平均分") + 3, s.lastIndexOf("分"), getResources().getColor(R.color.color_d3b38d), -1);
            cftvAnalysisPlusNumber.setText(wordtoSpanP);
        } else if (scoreDifference == 0) {
            cftvAnalysisPlusNumber.setText("你的分数刚好跟平均分持平，加油加油！");
        } else {
            cftvAnalysisPlusNumber.setText(wordtoSpanP);
        }

        totalScore = bean.totalScore;
        fullMarkRate = bean.fullMarkRate;
        s = "本套" + WordReplaceUtils.getExamPaperLabel() + "满分率为" + fullMarkRate + "%，在所有参考的" + bean.referenceNumber + "人次中，有" + bean.fullMarkNumber + "名" + WordReplaceUtils.getMentorLabel() + "获得满分。";
        // An empty full-score gap counts as 0, which means full marks. A nonzero gap has any minus
        // sign stripped and is highlighted from just after the first "差" up to the final "分".
        String topScoreString = bean.fullScoreDifference;
        if (TextUtils.isEmpty(topScoreString)) {
            topScoreString = "0";
        }
        float fullScoreDifference = Float.parseFloat(topScoreString);
        if (fullScoreDifference != 0) {
            s += "你离满分还差" + bean.fullScoreDifference.replace("-", "") + "分，继续加油！";
            SpannableString wordtoSpanT = AppUtils.createTextSpan(s, s.indexOf("差") + 1, s.lastIndexOf("分"), getResources().getColor(R.color.color_d3b38d), -1);
            mTextViewTag3.setText(wordtoSpanT);
        } else {
            s += "恭喜你获得了满分，太棒了！";
            mTextViewTag3.setText(s);
        }
        // Ring progress is the percentage times 10, the same scaling as `passingRateProgress`
        // below.
        fullMarkRateProgress = fullMarkRate * 10;
        String passingScoreDifference = bean.passingScoreDifference;
        if (TextUtils.isEmpty(passingScoreDifference)) {
            passingScoreDifference = "0";
        }
        float passingScoreDifferenceInt = Float.parseFloat(passingScoreDifference);

        passingRate = bean.passingRate;
        passingRateProgress = passingRate * 10;
        passingScore = bean.passingScore;
        s = "本套" + WordReplaceUtils.getExamPaperLabel() + "及格率为" + passingRate + "%，在所有参考的" + bean.referenceNumber + "人次中，有" + bean.passingNumber + "名"
                + WordReplaceUtils.getStudentLabel() + "及格。";
        String passingScore4Pre;
        // Only the sign of the pass-line difference picks the message. A positive gap is shown as
        // given, a negative one without its minus sign, and exactly 0 gets an unhighlighted
        // at-the-line warning.
        if (passingScoreDifferenceInt > 0) {
            passingScore4Pre = "恭喜你超出及格线" + bean.passingScoreDifference + "分，太棒了！";
            s += passingScore4Pre;
            SpannableString wordtoSpanL = AppUtils.createTextSpan(s, s.indexOf("线") + 1, s.lastIndexOf("分"), getResources().getColor(R.color.color_d3b38d), -1);
            mTvTag3.setText(wordtoSpanL);

        } else if (passingScoreDifferenceInt < 0) {
            passingScore4Pre = "好遗憾，你离及格线还差" + bean.passingScoreDifference.replace("-", "") + "分，继续加油！";
            s += passingScore4Pre;
            SpannableString wordtoSpanL = AppUtils.createTextSpan(s, s.indexOf("差") + 1, s.lastIndexOf("分"), getResources().getColor(R.color.color_d3b38d), -1);
            mTvTag3.setText(wordtoSpanL);
        } else {
            passingScore4Pre = "好危险，你的分数刚好达到及格线，一定要加油啊！";
            s += passingScore4Pre;
            mTvTag3.setText(s);
        }
        // Status 1 means unlocked; `toChangePage` sets the same image and status without
        // reloading.
        mAnalysisPlus.setImageResource(bean.unlockStatus == 1 ? R.mipmap.unlockpri : R.mipmap.jsfx);
        // The histogram rows are only prepared here; the bars appear once the scroll listener
        // creates the adapter. The progress target falls back to 0 when the average is empty, and
        // the rank animation name comes from the rating id.
        initRvData(bean);
        initSpecialAbility(bean);
        /// 初始化下进度条 平均数的位置
        initProgress(Float.valueOf(!TextUtils.isEmpty(bean.averageScore) ? bean.averageScore : "0"));
        // 初始化 level
        initCaskSVG1(PushNotificationHandler.getRankSvgaName(bean.ratingId));
    }

    /**
     * Registers two scroll reactions: the title fade, and one-time starts of the ring and
     * histogram animations.
     */
    private void initListener() {
        /*
        顶部透明度
         */
        mLearningScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scroll is clamped to 320 px, and anything under 20 counts as 0, so alpha is
                // `scrollY/320`. For example, 10 gives 0, 20 jumps to 0.0625, 160 gives 0.5, and
                // 320 or more gives 1.
                float scrollDis = scrollY;
                // 0~20 全透明，20~320 透明度渐变
                if (scrollDis >= 0f) {
                    if (scrollDis > 320) {
                        scrollDis = 320;
                    }
                    float scrollDis2 = scrollDis < 20 ? 0f : scrollDis;
                    float alphaRate = scrollDis2 / 320f;
                    // 透明度  0~1
                    titleBg.setAlpha(alphaRate);
                }
            }
        });
        mLearningScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                // Fires on any scroll in the view tree. When `mProgress` has no visible part the
                // method returns at once, which also skips the histogram check below.
                Rect rect = new Rect();
                mLearningScroll.getHitRect(rect);
                //判断 progressView  是否可见
                if (!mProgress.getLocalVisibleRect(rect)) {
                    return;
                }
                //progressView 滑入可见区域后开始动画
                if (AppUtils.isViewPartiallyVisible(mProgress, DensityUtils.dp2px(30))) {
                    // The flag makes the rings animate only once per activity instance. A later
                    // reload updates the fields but does not restart the rings.
                    if (!progressViewIsStartAnimation) {
                        progressViewIsStartAnimation = true;

                        // Ring targets, labels and percentages are read from the fields `initData`
                        // last stored.
                        mProgress.setProgress(fullMarkRateProgress, 5000);
                        mProgress.setFullText("满分" + totalScore + "分");
                        mProgress.setUpText(fullMarkRate + "%");

                        mProgress2.setProgress(passingRateProgress, 5000);
                        mProgress2.setFullText("及格分" + passingScore + "分");
                        mProgress2.setUpText(passingRate + "%");

                    }
                }

                // The adapter is only created here. Until then `initRvData` fills the list but
                // skips notifying, so the bars first draw with their animation when the histogram
                // scrolls near view.
                if (AppUtils.isViewPartiallyVisible(mGradeDistributionRv, DensityUtils.dp2px(100))) {
                    if (!RvViewIsStartAnimation) {
                        RvViewIsStartAnimation = true;
                        initRv();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Only the success callbacks are overridden here; errors go through `StateDataObserver`'s own
     * handling.
     */
    private void initObserver() {
        mPresenter.learningConditionBean.observe(this, new StateDataObserver<PaperTrainReportBean>() {
            @Override
            protected void onSuccess(PaperTrainReportBean analysisPlusBean) {
                // Stored before `initData` so the unlock dialog can read the VIP flags from it.
                mMyLearningConditionBean = analysisPlusBean;
                initData(analysisPlusBean);
            }
        });
        mPresenter.getUnLock.observe(this, new StateDataObserver<Object>() {
            @Override
            public boolean handleError(Throwable e) {
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(Object data) {
                // The toast wording depends on `unlockType`, set when a dialog option started the
                // unlock. The page is then marked unlocked locally and the analysis page opened.
                if (unlockType==UNLOCK_TYPE_DUIHUAN) {
                    AppUtils.showTextToast("兑换成功");
                }else {
                    AppUtils.showTextToast("解锁成功");
                }
                toChangePage();
                toPaperTrainLearningAnalysisPlusActivity();
            }
        });
    }

    /**
     * @param target 平均分占比
     */
    private void initProgress(float target) {
        valueAnimator = ValueAnimator.ofFloat(0f, target);
        valueAnimator.setDuration(2000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The bound bar may already be gone when a late frame arrives, so updates are
                // skipped when it is null.
                if (pbAnalysisPlusMyscore != null) {
                    float value = (float) animation.getAnimatedValue();
                    pbAnalysisPlusMyscore.setProgress((int) value);
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Listeners are removed once the run ends; `onDestroy` does the same for a run
                // still in progress.
                valueAnimator.removeAllListeners();
                valueAnimator.removeAllUpdateListeners();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    /**
     * 初始化 rv
     */
    private void initRv() {
        // Horizontal adapter over the shared `list`, so rows rebuilt later show after a notify.
        adapter = new LearningHistogramAdapter(R.layout.item_learninghistogramview, list);
        mGradeDistributionRv.setAdapter(adapter);
        mGradeDistributionRv.setLayoutManager(new XLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * 初始化rv数据  然后 要动画的 再加入 adapter
     */
    private void initRvData(PaperTrainReportBean bean) {
        //比例的data存一下 0~1
        double proportion = 0;
        double max = 0;
        // An empty distribution clears the rows and notifies any existing adapter, so bars from an
        // earlier load disappear.
        list.clear();
        if (bean.scoreDistributionList.isEmpty()) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return;
        } else {
            // 取出最大的值
            for (PaperTrainReportBean.ScoreDistributionBean distribution : bean.scoreDistributionList) {
                if (max < distribution.scoreNumber) {
                    max = distribution.scoreNumber;
                }
            }
        }

        for (int i = 0; i < bean.scoreDistributionList.size(); i++) {
            // 分数
            String scoreInterval = bean.scoreDistributionList.get(i).scoreInterval;
            //人数
            int peopleCount = bean.scoreDistributionList.get(i).scoreNumber;

            // When every count is 0 the max stays 0, and `proportion` keeps its initial 0 for all
            // rows rather than dividing by zero.
            if (max != 0) {
                double scoreNumber = peopleCount;
                proportion = scoreNumber / max;
            }

            int index = i % 4;

            // The label puts the count above the "人次" unit on a second line.
            list.add(new LearningHistogramBean(proportion, colorList.get(index), scoreInterval, peopleCount + "\n人次"));
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }


    }

    /**
     * 显示专项能力和综合能力
     */
    private void initSpecialAbility(PaperTrainReportBean contentBean) {
        // Reset on each call so a reload does not merge tags from the previous report.
        lowRate = 100;
        tagShow = "";
        for (int i = 0; i < contentBean.specialAbilityList.size(); i++) {
            if (i >= diamodsList.size()) {
                break;
            }
            PaperTrainReportBean.SpecialAbilityBean x = contentBean.specialAbilityList.get(i);
            diamodsList.get(i).setData(x, i);
            // Only abilities flagged as existing compete for the lowest rate, with "能力" stripped
            // from names and ties joined with "、". Rates 60, 40 and 40 give `lowRate` 40 and both
            // 40-rate names. A rate equal to the starting 100 still adds its name, but
            // `setTagShow` then hides the text because `lowRate` stays 100.
            if (x.isExist == 1) {
                if (lowRate > x.specialAbilityRate) {
                    lowRate = x.specialAbilityRate;
                    tagShow = x.specialAbilityName.replace("能力", "");
                } else if (lowRate == x.specialAbilityRate) {
                    if (TextUtils.isEmpty(tagShow)) {
                        tagShow = x.specialAbilityName.replace("能力", "");
                    } else {
                        tagShow = tagShow + "、" + x.specialAbilityName.replace("能力", "");
                    }
                }
            }
        }

        // The comprehensive rate may be null. When present it competes for the lowest rate under
        // the fixed name "综合能力". Its colour is `color_60e188` from 100 up, `color_88A4F6` from 80
        // up, and `color_918BF1` otherwise.
        Integer comprehensiveRate = contentBean.comprehensiveRate;
        if (comprehensiveRate != null) {
            int color;
            if (comprehensiveRate >= 100) {
                color = getResources().getColor(R.color.color_60e188);
            } else if (comprehensiveRate >= 80) {
                color = getResources().getColor(R.color.color_88A4F6);
            } else {
                color = getResources().getColor(R.color.color_918BF1);
            }
            if (lowRate > comprehensiveRate) {
                lowRate = comprehensiveRate;
                tagShow = "综合能力";
            } else if (lowRate == comprehensiveRate) {
                if (TextUtils.isEmpty(tagShow)) {
                    tagShow = "综合能力";
                } else {
                    tagShow = tagShow + "、" + "综合能力";
                }
            }
            mDiamondsName.setVisibility(View.VISIBLE);
            mDiamondsImgIcon.setVisibility(View.VISIBLE);
            mDiamondsName.setText("综合能力");
            mDiamondsName.setTextColor(color);
            //完成度
            String s = contentBean.comprehensiveRate + "%";
            SpannableString wordtoSpan = AppUtils.createTextSpan(s, 0, s.length(), color, -1);
            wordtoSpan = AppUtils.applyAbsoluteSize(wordtoSpan, s.indexOf("%"), s.indexOf("%") + 1, 10);
            mDiamondsContent.setText(wordtoSpan);

        } else {
            // Without a comprehensive rate, the name and icon are hidden and a fixed two-line
            // label is shown.
            mDiamondsName.setVisibility(View.GONE);
            mDiamondsImgIcon.setVisibility(View.GONE);
            mDiamondsContent.setText("我的\n能力");
            mDiamondsContent.setTextColor(getResources().getColor(R.color.color_4780ff));
        }

        setTagShow();
    }

    /**
     * Name or names of the lowest-scoring abilities, joined by "、"; empty when none was recorded.
     */
    private String tagShow = "";
    /**
     * Lowest rate found; staying at 100 means no ability scored below 100 and the analysis hint is
     * hidden.
     */
    int lowRate = 100;


    /**
     * The hint's visibility depends only on `lowRate`. When `tagShow` is non-empty, the names are
     * prefixed and coloured up to the " 是你" marker.
     */
    private void setTagShow() {

        if (lowRate == 100) {
            mLearningAnalysis.setVisibility(View.GONE);
        } else {
            mLearningAnalysis.setVisibility(View.VISIBLE);
        }
        String s = WordReplaceUtils.getChannelShortName() + "深度" + WordReplaceUtils.getLearningAnalysisTitle() + "帮你找到了失分原因和解题方法，点击下方按钮快快查看吧~";
        if (!TextUtils.isEmpty(tagShow)) {
            s = tagShow + " 是你得分率最低的版块，" + s;
            SpannableString wordtoSpan = AppUtils.createTextSpan(s, 0, s.indexOf(" 是你"), getResources().getColor(R.color.color_ffa803), -1);
            mLearningAnalysis.setText(wordtoSpan);
        } else {
            mLearningAnalysis.setText(s);
        }
    }

    // 查询学豆余额
    private void getBalance() {
        // Starts the locked-analysis flow by fetching the bean balance. A non-null result
        // continues to `getBigVipInfo`, and a null result ends the flow with no dialog.
        AbilityRequest.loadUserBalance(new ApiListener() {
            @Override
            public void onSuccess(Object obj) {
                if (obj != null) {
                    BalanceBean balanceBean = (BalanceBean) obj;
                    getBigVipInfo(balanceBean);
                    return;
                }
            }
        });
    }

    /**
     * 请求大拿vip信息
     */
    private void getBigVipInfo(BalanceBean balanceBean) {
        // The dialog appears only when a non-null VIP bean comes back. Loading is finished on both
        // success and error.
        mPresenter.fetchPaperTrainList(new ApiListener() {
            @Override
            public void onError(Object obj) {
                finishLoad2();
                super.onError(obj);
            }

            @Override
            public void onSuccess(Object obj) {
                PaperBigVipBean bigVipBean = (PaperBigVipBean) obj;
                if (bigVipBean != null) {
                    showUnLockDialog(balanceBean, bigVipBean);
                }
                finishLoad2();
            }
        }, paperId);
    }

    /**
     * Records which dialog option started the unlock so the `getUnLock` observer can choose the
     * toast.
     */
    private int unlockType;

    /**
     * 解锁对话框
     */
    private void showUnLockDialog(BalanceBean balanceBean, PaperBigVipBean x) {
        // Prices and VIP flags come from the loaded report, and the VIP option is hidden when
        // `vipConfigOpen` is false. Each option checks the balance against its own price before
        // calling the presenter: option 2 sends type 2 and option 3 sends type 1. A balance of 30
        // against a price of 50 opens the insufficient-beans popup instead, and the result arrives
        // through the `getUnLock` observer.
        beanAndCouponsUnlockDialog = new BeanAndCouponsUnlockDialog.Builder(this)
                .withType(2)
                .withBalance(balanceBean.balance)
                .withInfo2("原价 " + learningConditionBean.deepAnalysisOriginalPrice + "学豆")
                .withBeanPrice(learningConditionBean.deepAnalysisBigVipPrice)
                .withOption2Price(learningConditionBean.deepAnalysisVipPrice)
                .withOption3Price(learningConditionBean.deepAnalysisGeneralPrice)
                .withVip(mMyLearningConditionBean.vipOpen)
                .withOptionHidden(!mMyLearningConditionBean.vipConfigOpen)
                .withUnlockListener(new BeanAndCouponsUnlockDialog.CouponsUnlockListener() {
                    @Override
                    public void onUnlockOption2() {
                        if (balanceBean.balance >= learningConditionBean.deepAnalysisVipPrice) {
                            unlockType = UNLOCK_TYPE_OPTION2;
                            mPresenter.loadUnlockStateByPaper(paperId, 2);
                        } else {
                            showNotUnlockBeanPopupView();
                        }
                    }

                    @Override
                    public void onUnlockOption3() {
                        if (balanceBean.balance >= learningConditionBean.deepAnalysisGeneralPrice) {
                            unlockType = UNLOCK_TYPE_OPTION3;
                            mPresenter.loadUnlockStateByPaper(paperId, 1);
                        } else {
                            showNotUnlockBeanPopupView();
                        }
                    }

                    @Override
                    public void onAddBeans() {
                        goBuyStudyBeansActivity();
                    }
                }).show()
                .build();
    }

    // 解锁类型
    private static final int UNLOCK_TYPE_OPTION3 = 1;
    // 解锁类型 ，普通账号vip解锁
    private static final int UNLOCK_TYPE_OPTION2 = 2;
    // 解锁类型 ，兑换码
    private static final int UNLOCK_TYPE_DUIHUAN = 3;


    /**
     * Most recent unlock dialog built by `showUnLockDialog`.
     */
    BeanAndCouponsUnlockDialog beanAndCouponsUnlockDialog;

    /**
     * 改为已解锁状态
     */
    private void toChangePage() {
        mAnalysisPlus.setImageResource(R.mipmap.unlockpri);
        learningConditionBean.unlockStatus = 1;
    }

    /**
     * 跳转到解锁分析页面
     */
    private void toPaperTrainLearningAnalysisPlusActivity() {
        startActivity(new Intent(mBaseActivity, PaperTrainLearningAnalysisPlusActivity2.class)
                .putExtra("paperId", paperId));
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_paper_train_learning_condition;
    }

    @Override
    public void initView(Bundle saveInstanceState) {
        //状态栏高度适配
        if (MyApplication.isStatusBarHeight) {
            // Title bar height becomes the status bar height plus 40dp.
            ConstraintLayout.LayoutParams linearLayoutParams = (ConstraintLayout.LayoutParams) mTitleRoot.getLayoutParams();
            linearLayoutParams.height = MyApplication.StatusBarHeight + DensityUtils.dp2px(40);
        }
        // Built before `onRefresh` because `initSpecialAbility` indexes this list.
        diamodsList = Arrays.asList(mDiamods1, mDiamods2, mDiamods3, mDiamods4, mDiamods5, mDiamods6);
        paperId = getIntent().getLongExtra("paperId", 0);
        // The view model is created and attached before the observers are registered and the first
        // load is requested.
        mPresenter = new PaperTrainDataViewModel();
        mPresenter.attachView(this);
        cftv_title.setText(WordReplaceUtils.getLearningAnalysisTitle());
        // Starts fully transparent, matching scroll position 0.
        titleBg.setAlpha(0f);
        initObserver();
        initListener();
        // 初始化数据
        onRefresh();

        /// 特殊机型调整标题图高度
        if (AppUtils.isSpecificDevice()) {
            ViewGroup.LayoutParams layoutParams = mLearningTitle.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(240);
            mLearningTitle.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onSuccess(Object data) {
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // No pull-to-refresh layout here; `onRefresh` is used only as the reload entry point.
        return null;
    }

    @Override
    public void onRefresh() {
        // Reloads the report; the observer re-runs `initData` with the result.
        mPresenter.loadLearningCondition(paperId);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listeners stops a running animator from touching views after destruction.
        if (valueAnimator != null) {
            valueAnimator.removeAllListeners();
            valueAnimator.removeAllUpdateListeners();
        }
    }

    /**
     * Answer detail opens the full answer page. The analysis button is ignored until the report
     * loads and during rapid repeat taps; it then either opens the analysis page or starts the
     * balance-based unlock flow. The reward strip opens the gift center.
     */
    @OnClick({R.id.mAnswerDetail, R.id.mAnalysisPlus, R.id.mPaperMainBack, R.id.mllReward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mAnswerDetail: //全部解析
                goPaperTrainAnswerQuestionActivity(-1, paperId, 1, -1);
                break;
            case R.id.mAnalysisPlus:
                if (learningConditionBean == null) {
                    return;
                }
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if (learningConditionBean.unlockStatus == 1) {
                    toPaperTrainLearningAnalysisPlusActivity();
                } else {
                    getBalance();
                }
                break;
            case R.id.mPaperMainBack:
                finish();
                break;
            case R.id.mllReward:
                goStudyGiftCenterActivity();
                break;
        }
    }

    /**
     * 余额不足
     */
    public void showNotUnlockBeanPopupView() {
        // Confirming the popup sends the user to buy beans.
        notUnlockBeanPopupView = new NotUnlockBeanPopupView(this, new NotUnlockBeanPopupView.UnlockListener() {
            @Override
            public void onConfirm() {
                goBuyStudyBeansActivity();
            }
        });
        new XPopup.Builder(this).asCustom(notUnlockBeanPopupView).show();
    }

    /**
     * 解锁成功后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnlockSuccessEvent event) {
        // Marks the page unlocked immediately, then reloads so the rest of the report matches.
        toChangePage();
        onRefresh();
    }

    /**
     * Any paper-training refresh event reloads the report.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAnalysisEvent1(PaperTrainRefreshEvent event) {
        onRefresh();
    }

    /**
     * A `TagStatBean` event also triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshVipEvent(TagStatBean event) {
        onRefresh();
    }
}
