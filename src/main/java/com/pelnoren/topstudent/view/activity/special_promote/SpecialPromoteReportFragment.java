/*
 * Shows the analysis report for one knowledge point after a practice round: the accuracy count-up,
 * star rating, tip text, answer counts, time, rank, and a challenge button. Control runs initView2
 * → observeAnalysisData (registers the observer), then refreshData2 → requestReport → presenter,
 * then observer → fillReport → showResultAnimation. showResultAnimation plays the count-up, picks
 * the tip and challenge image by practiceType, decodes a star asset by accuracy band, and posts a
 * 3-second task for the star background and full-star shimmer. accuracyAnimator and handler2 are
 * shared across loads and cleared before each reload and in onDestroy. practiceType also decides
 * where the click handlers navigate.
 */
package com.pelnoren.topstudent.view.activity.special_promote;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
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
import com.pelnoren.topstudent.base.AppConstants;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.special_promote.SpecialPromoteAnalysisBean;
import com.pelnoren.topstudent.presenter2.PracticePresenter;
import com.pelnoren.topstudent.view.activity.ability_level.AbilityChallengeActivity;

public class SpecialPromoteReportFragment extends BaseLazyFragment<PracticePresenter> implements BaseView {

    @BindView(R.id.cftv_special_promote_report_chapter)
    CustomFontTextView cftv_special_promote_report_chapter;
    @BindView(R.id.cftv_special_promote_report_section)
    CustomFontTextView cftv_special_promote_report_section;
    @BindView(R.id.mtv_special_promote_report_subject)
    MyTextView mtv_special_promote_report_subject;
    @BindView(R.id.mtv_special_promote_report_grade)
    MyTextView mtv_special_promote_report_grade;

    @BindView(R.id.cftv_special_promote_report_accuracy)
    CustomFontTextView cftv_special_promote_report_accuracy;         //正确率
    @BindView(R.id.svga_special_promote_report_star)
    SVGAImageView svga_special_promote_report_star;   //星级
    @BindView(R.id.svga_special_promote_report_star_plus)
    SVGAImageView svga_special_promote_report_star_plus;  //满星额外闪烁
    @BindView(R.id.svga_special_promote_report_bg)
    SVGAImageView svga_special_promote_report_bg;         //星星背景动画

    @BindView(R.id.mll_special_promote_report_l2)
    MyLinearLayout mll_special_promote_report_l2;      //正确数,错误数,总耗时
    @BindView(R.id.cftv_special_promote_report_correct)
    CustomFontTextView cftv_special_promote_report_correct;  //正确数
    @BindView(R.id.cftv_special_promote_report_error)
    CustomFontTextView cftv_special_promote_report_error;//错误数
    @BindView(R.id.cftv_special_promote_report_time)
    CustomFontTextView cftv_special_promote_report_time;//总耗时
    @BindView(R.id.cftv_special_promote_report_ranking)
    CustomFontTextView cftv_special_promote_report_ranking;//排名

    @BindView(R.id.nsv_report_analysis)
    NestedScrollView nsv_report_analysis;//整个解析区域

    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.cl_promote_report_content)
    ConstraintLayout cl_promote_report_content; // 内容区域
    @BindView(R.id.ll_promote_report_empty)
    LinearLayout ll_promote_report_empty; // 空视图
    @BindView(R.id.cftv_promote_report_des)
    CustomFontTextView cftv_promote_report_des; // 描述文字


    // 数据区域
    @BindView(R.id.cftv_special_promote_report_tips)
    CustomFontTextView cftv_special_promote_report_tips;  //正确率对应的描述
    // 挑战按钮
    @BindView(R.id.aciv_special_promote_report_challenge)
    AppCompatImageView aciv_special_promote_report_challenge;


    private int practiceId;
    private int knowledgeId;
    private String knowledgeName;
    /**
     * Read from arguments and treated as 1, 2 or 3 by the tip, empty-state and click branches; 0
     * or any other value falls into their else branches.
     */
    private int practiceType;

    /**
     * Null until the first successful load, so a challenge click with practiceType outside 1 and 2
     * does nothing before data arrives.
     */
    private SpecialPromoteAnalysisBean analysisBean;  // 解析信息
    /**
     * Replaced on every result; the previous one is cancelled and stripped of listeners first so
     * two count-ups never write the same text view.
     */
    private ValueAnimator accuracyAnimator; // 数值变化动画
    /**
     * Holds only the 3-second delayed star task; clearing it on each request keeps a previous
     * result's reveal from firing over a new one.
     */
    private Handler handler2 = new Handler();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_special_promote_report;
    }

    @Override
    protected void initView2(Bundle saveInstance, View savedView) {
        // The presenter is created here, so observeAnalysisData must run after this line because
        // it reads the presenter's LiveData.
        presenter = new PracticePresenter();
        presenter.attachView(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The id arrives under the key "secondTreeId" and defaults to 0; with no arguments at
            // all every id stays 0 and knowledgeName stays null.
            knowledgeId = bundle.getInt("secondTreeId", 0);
            knowledgeName = bundle.getString("knowledgeName");
            practiceId = bundle.getInt("practiceId", 0);
            practiceType = bundle.getInt("practiceType", 0);
        }

        // 观察解析数据
        observeAnalysisData();
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void onDestroy() {
        // Stops a running count-up and drops its callbacks so nothing updates the accuracy text
        // after the fragment is gone.
        if (accuracyAnimator != null) {
            accuracyAnimator.cancel();
            accuracyAnimator.removeAllListeners();
            accuracyAnimator.removeAllUpdateListeners();
        }
        // A null token removes every pending callback and message, including the delayed star
        // reveal.
        handler2.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void refreshData2() {
        // Refresh only re-requests the report; there is no paging, which is why loadMoreData is
        // empty.
        requestReport();
    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void onSuccess(Object data) {

    }

    /** 请求数据 */
    private void requestReport(){
        // Both extra star views are hidden before loading; only the delayed task for the new
        // result makes them visible again.
        svga_special_promote_report_star_plus.setVisibility(View.GONE);
        svga_special_promote_report_bg.setVisibility(View.GONE);
        handler2.removeCallbacksAndMessages(null);
        if (presenter != null) {
            // The result does not come back through onSuccess, which is empty; it arrives through
            // the LiveData observer set up in observeAnalysisData.
            presenter.loadSpecialPromoteAnalysis(knowledgeId, practiceType);
        }
    }

    /** 打开能力挑战Activity @param ability 能力值标识, @param examType 进入的考试类型 */
    private void openAbilityChallenge(int ability,int examType) {
        // Falls back to the cached config when the shared field is empty; if the cache is also
        // empty, a toast is shown and no activity starts.
        if (AppConstants.abilityIndexHomeBean == null) {
            AppConstants.abilityIndexHomeBean = ParentConfigCache.getInstance().getAbilityIndexHomeBean();
            if (AppConstants.abilityIndexHomeBean == null) {
                AppUtils.showTextToast("缺少能力数据");
                return;
            }
        }
        Intent mIntent = new Intent(getActivity(), AbilityChallengeActivity.class);
        mIntent.putExtra("IndexHomeBean", AppConstants.abilityIndexHomeBean);
        mIntent.putExtra("abilityIndex", ability);
        mIntent.putExtra("examType", examType);
        startActivity(mIntent);
    }

    /** 打开课程学习 */
    private void openVideoExercise(int position){
        // position is 0, 1 or 2 depending on which button and practiceType led here; CLEAR_TOP
        // removes any activities above an existing instance of the target in the task.
        startActivity(new Intent(getActivity(), SpecialPromoteVideoExerciseActivity2.class)
                .putExtra("knowledgeName", knowledgeName)
                .putExtra("knowledgeId", knowledgeId)
                .putExtra("position",position)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /***************************************** 填充解析信息　**********************************************/
    /** 观察解析的数据 */
    private void observeAnalysisData() {
        // Observed with the fragment as lifecycle owner, so updates stop when the fragment is
        // destroyed.
        presenter.SpecialPromoteAnalysisData.observe(this, new StateDataObserver<SpecialPromoteAnalysisBean>() {
            @Override
            public boolean handleError(Throwable throwable) {
                // 失败也要结束刷新
                finishRefreshing();
                // The refresh indicator is ended first, then error display is left to the base
                // observer.
                return super.handleError(throwable);
            }

            @Override
            protected void onSuccess(SpecialPromoteAnalysisBean data) {
                // 结束刷新
                finishRefreshing();
                // Data is passed on unchecked; fillReport itself returns early on null.
                fillReport(data);
            }
        });
    }

    /** 显示结果动画效果 accuracy:正确率 */
    private void showResultAnimation(int accuracy) {
        // 数值变化动画
        if (accuracyAnimator != null) {
            accuracyAnimator.cancel();
            accuracyAnimator.removeAllListeners();
            accuracyAnimator.removeAllUpdateListeners();
        }
        accuracyAnimator = ValueAnimator.ofInt(0, accuracy);
        //设置动画的播放时长，与正确率有关
        accuracyAnimator.setDuration(accuracy * 3 * 1000 / 100);
        accuracyAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (cftv_special_promote_report_accuracy != null) {
                    // Builds the animated number followed by a percent sign in a myfont tag sized
                    // 20dp converted to pixels; the null check skips frames that arrive when the
                    // view field is empty.
                    String html = animation.getAnimatedValue() + "<myfont size='" + DensityUtils.dp2px(20) + "'>%</myfont>";
                    AppUtils.setHtmlTextPlain(cftv_special_promote_report_accuracy,html, false);
                }
            }
        });
        accuracyAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // Once finished, the animator drops its listeners so the completed instance keeps
                // no references to the view callbacks.
                accuracyAnimator.cancel();
                accuracyAnimator.removeAllListeners();
                accuracyAnimator.removeAllUpdateListeners();
            }
            @Override
            public void onAnimationCancel(Animator animation) {

            }
            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        accuracyAnimator.start();

        //显示l2数据层
        mll_special_promote_report_l2.setVisibility(View.VISIBLE);

        int drawableId;
        String strTips;
        // The tip uses three accuracy bands, below 80, 80 to 99, and 100. For example, 85 with
        // practiceType 2 selects the "good but still has blind spots" tip and the
        // ability_pic_result_show image.
        if (practiceType == 1) {
            drawableId = R.drawable.ability_pic_result_unlock;
            if (accuracy < 80) {
                strTips = "基础知识掌握不牢，建议观看<font color='#FFBE32'>能力提升教学视频</font>打好基础，避免被拉开差距~";
            } else if (accuracy < 100) {
                strTips = "基础知识掌握不牢，建议参加<font color='#FFBE32'>能力提升</font>学习，" +
                        "向"+ WordReplaceUtils.getTopStudentLabel()+"迈进吧~";
            } else {
                strTips = "全对的"+WordReplaceUtils.getMentorLabel()+"中有99%都参与了<font color='#FFBE32'>能力提升</font>学习，你还在等什么？";
            }
        } else if (practiceType == 2) {
            drawableId = R.drawable.ability_pic_result_show;
            if (accuracy < 80) {
                strTips = "成绩不理想？建议观看错题视频找到原因，或在<font color='#FFBE32'>拓展挑战</font>中继续提升吧~";
            } else if (accuracy < 100) {
                strTips = "成绩很不错但仍有盲点，建议观看错题视频找到原因，或" +
                        "在课<font color='#FFBE32'>拓展挑战</font>中继续提升吧~";
            } else {
                strTips = "太棒了，" +
                        "现在开始<font color='#FFBE32'>拓展挑战</font>吧~";
            }
        } else {
            drawableId = R.drawable.ability_pic_result_share;
            if (accuracy < 80) {
                strTips = "基础知识掌握不牢，建议观看错题视频找到原因，或参加<font color='#FFBE32'>能力挑战</font>继续提升";
            } else if (accuracy < 100) {
                strTips = "成绩很不错但仍有盲点，建议观看错题视频找到原因，或参加<font color='#FFBE32'>能力挑战</font>继续提升";
            } else {
                strTips = "太棒了，" +
                        "你可以继续学习新的"+WordReplaceUtils.getCourseLabel()+"，或参加<font color='#FFBE32'>能力挑战</font>检验学习成果";
            }
        }
        // The tips contain font-color tags, so they go through the HTML setter instead of setText.
        AppUtils.setHtmlTextPlain(cftv_special_promote_report_tips,strTips, false);

        aciv_special_promote_report_challenge.setImageResource(drawableId);


        // 处理星星的动画
        String assetName;
        // Star bands: below 20 gives 0 stars, 20–40 gives 1, 41–60 gives 2, 61–80 gives 3, 81–94
        // gives 4, and 95 or more gives 5. The boundaries differ from the tip bands, so 80 shows
        // three stars alongside the middle tip.
        if (accuracy < 20) {
            assetName = "analysis_star_0.svga";
        } else if (accuracy <= 40) {
            assetName = "analysis_star_1.svga";
        } else if (accuracy <= 60) {
            assetName = "analysis_star_2.svga";
        } else if (accuracy <= 80) {
            assetName = "analysis_star_3.svga";
        } else if (accuracy < 95) {
            assetName = "analysis_star_4.svga";
        } else {
            assetName = "analysis_star_5.svga";
        }
        // Decoding is asynchronous; setClearsAfterStop(false) keeps the last frame on screen after
        // playback. On error the star view is left as it was.
        new SVGAParser(getActivity()).decodeFromAssets(assetName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                svga_special_promote_report_star.setImageDrawable(drawable);
                svga_special_promote_report_star.setScaleType(ImageView.ScaleType.FIT_START);
                svga_special_promote_report_star.setClearsAfterStop(false);
                svga_special_promote_report_star.startAnimation();
            }

            @Override
            public void onError() {

            }
        });

        // 延迟展示星星背景和满星闪烁
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 展示星星背景
                showStarBackground();
                // 展示满星闪烁
                showPlusStarAnimation(accuracy);
            }
        }, 3000);
    }

    /** 填充信息 */
    private void fillReport(SpecialPromoteAnalysisBean data) {
        // A null result leaves the previous report on screen untouched.
        if (data == null) {
            return;
        }
        analysisBean = data;

        // 成绩 星星动画
        showResultAnimation(data.rightRate);

        // 知识点和科目年级
        cftv_special_promote_report_chapter.setText(data.firstKnowledgeName);
        cftv_special_promote_report_section.setText(data.secondKnowledgeName);
        mtv_special_promote_report_subject.setText(data.subject);
        mtv_special_promote_report_grade.setText(data.grade);

        // 正确数量
        String correctHtml = "答对 <font color='#10CD95'>" + data.rightQuestionCount + "</font>";
        AppUtils.setHtmlTextPlain(cftv_special_promote_report_correct,correctHtml, false);

        // 错题数量
        String errorHtml = "答错 <font color='#FF6560'>" + data.wrongQuestionCount + "</font>";
        AppUtils.setHtmlTextPlain(cftv_special_promote_report_error,errorHtml, false);

        // 用时
        String useTimeHtml = "总耗时<font color='#32C5FF'>"+ TimeUtils.formatDuration(data.totalTimeConsuming)+"</font>";
        AppUtils.setHtmlTextPlain(cftv_special_promote_report_time,useTimeHtml, false);

        // 排名和击败百分比
        String rankingHtml = "该成绩排名第<font color='#32C5FF'>"+data.rank+"</font>名，击败了<font color='#FF6560'>"+data.beatPercent + "%</font>的"+ WordReplaceUtils.getClassmateLabel();
        AppUtils.setHtmlTextPlain(cftv_special_promote_report_ranking,rankingHtml, false);
        // Only a positive rank counts as having a result; a rank of 0 or less hides the content
        // and shows the empty view, with the message chosen by practiceType.
        if (data.rank > 0) {
            // 有成绩
            nsv_report_analysis.smoothScrollTo(0, 0);
            cl_promote_report_content.setVisibility(View.VISIBLE);
            ll_promote_report_empty.setVisibility(View.GONE);
        } else {
            // 没有成绩
            cl_promote_report_content.setVisibility(View.GONE);
            ll_promote_report_empty.setVisibility(View.VISIBLE);
            if (practiceType == 2) {
                cftv_promote_report_des.setText("要完成全部能力提升才有"+ WordReplaceUtils.getLearningAnalysisTitle()+"哦~");
            } else if (practiceType == 3) {
                cftv_promote_report_des.setText("要完成全部拓展挑战才有"+ WordReplaceUtils.getLearningAnalysisTitle()+"哦~");
            } else {
                cftv_promote_report_des.setText("要完成全部基础巩固才有"+ WordReplaceUtils.getLearningAnalysisTitle()+"哦~");
            }
        }

        // On tablets the accuracy and analysis top margins become 400dp and 500dp; on devices
        // matched by isSpecificDevice they become 300dp and 400dp. Other devices keep the layout's
        // margins. The other three margins are set to 0 in both branches.
        if (AppUtils.isPad(getContext())) {
            ConstraintLayout.LayoutParams cftv_special_promote_report_accuracy_lp = (ConstraintLayout.LayoutParams) cftv_special_promote_report_accuracy.getLayoutParams();
            cftv_special_promote_report_accuracy_lp.setMargins(0,DensityUtils.dp2px(400),0,0);
            cftv_special_promote_report_accuracy.setLayoutParams(cftv_special_promote_report_accuracy_lp);
            ConstraintLayout.LayoutParams nsv_report_analysis_lp = (ConstraintLayout.LayoutParams) nsv_report_analysis.getLayoutParams();
            nsv_report_analysis_lp.setMargins(0,DensityUtils.dp2px(500),0,0);
            nsv_report_analysis.setLayoutParams(nsv_report_analysis_lp);
        }else if(AppUtils.isSpecificDevice()){
            //数值往上挪
            ConstraintLayout.LayoutParams cftv_special_promote_report_accuracy_lp = (ConstraintLayout.LayoutParams) cftv_special_promote_report_accuracy.getLayoutParams();
            cftv_special_promote_report_accuracy_lp.setMargins(0, DensityUtils.dp2px(300),0,0);
            cftv_special_promote_report_accuracy.setLayoutParams(cftv_special_promote_report_accuracy_lp);
            //下面的区域往上挪
            ConstraintLayout.LayoutParams nsv_report_analysis_lp = (ConstraintLayout.LayoutParams) nsv_report_analysis.getLayoutParams();
            nsv_report_analysis_lp.setMargins(0,DensityUtils.dp2px(400),0,0);
            nsv_report_analysis.setLayoutParams(nsv_report_analysis_lp);
        }

    }

    /** 展示星星背景*/
    private void showStarBackground() {
        // The field is checked because this runs from a delayed task up to 3 seconds after the
        // request.
        if (svga_special_promote_report_bg != null) {
            svga_special_promote_report_bg.setVisibility(View.VISIBLE);
        }
    }

    /** 展示满星闪烁动画 */
    private void showPlusStarAnimation(int accuracy) {
        // Uses the same 95 threshold as the five-star asset, so the shimmer only overlays a full
        // rating.
        if (accuracy >= 95) {
            new SVGAParser(getActivity()).decodeFromAssets("analysis_star_5_plus.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    if (svga_special_promote_report_star_plus != null) {
                        svga_special_promote_report_star_plus.setVisibility(View.VISIBLE);
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svga_special_promote_report_star_plus.setImageDrawable(drawable);
                        svga_special_promote_report_star_plus.setScaleType(ImageView.ScaleType.FIT_START);
                        svga_special_promote_report_star_plus.setClearsAfterStop(false);
                        // Integer.MAX_VALUE loops keeps the shimmer running for as long as the
                        // view is shown.
                        svga_special_promote_report_star_plus.setLoops(Integer.MAX_VALUE);
                        svga_special_promote_report_star_plus.startAnimation();
                    }
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    /***************************************** 点击区域　**********************************************/
    @OnClick({R.id.aciv_special_promote_report_challenge, R.id.cftv_promote_report_continue})
    public void OnViewClicked(View view) {
        // Challenge button: practiceType 1 opens video exercise position 1, type 2 opens position
        // 2, and any other type opens the ability challenge. The ability challenge uses the
        // ability index mapped from analysisBean.abilityName and exam type 1.
        switch (view.getId()) {
            // 挑战，根据可挑战的等级去挑战
            case R.id.aciv_special_promote_report_challenge:
                //基础巩固 -> 开始能力提升
                if (practiceType == 1) {
                    openVideoExercise(1);
                }else if(practiceType == 2){
                    //能力提升->开始拓展挑战
                    openVideoExercise(2);
                } else if (analysisBean != null) {
                    //拓展挑战->能力等级级数赛
                    openAbilityChallenge(AppUtils.getAbilityIndex(analysisBean.abilityName),1);
                }
                break;
            // Continue button: practiceType 2 opens position 1, type 3 opens position 2, and any
            // other type opens position 0.
            case R.id.cftv_promote_report_continue:
                if (practiceType == 2) {
                    //能力提升->继续学习
                    openVideoExercise(1);
                }else if(practiceType == 3){
                    //拓展挑战->继续学习
                    openVideoExercise(2);
                } else {
                    //基础巩固->继续学习
                    openVideoExercise(0);
                }
                break;
        }
    }
}
