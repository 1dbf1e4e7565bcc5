/*
 * Shows the report for one finished ability challenge and starts the actions that follow from it.
 * The ids and flags come from the launching Intent, and onRefresh asks StudentRequests for the
 * report. Every async reply comes back through onSuccess or onError and is dispatched by its
 * runtime type. An ExamReportBean fills the radar chart, the counts and the weak-knowledge list; a
 * Boolean, AnswerCardBean or NullObject leads to navigation or the wish-pool flow. examType picks
 * between the real-paper layout (1) and the simulated-paper layout throughout, and the stored
 * examReportBean is read again by later clicks.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.TreeChildrenBean;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.dialog.CommonHeadDialog;
import com.norbelix.app.library.event.ActivityNameEvent;
import com.norbelix.app.library.listener.ThrottledClickListener;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.ShareUtils;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.radarchat.RadarData2;
import com.norbelix.app.library.view.radarchat.RadarView;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.ability_level.AbilityIndexHomeBean;
import com.pelnoren.topstudent.bean.ability_level.ChallengeRecordBean;
import com.pelnoren.topstudent.bean.ability_level.ExamReportBean;
import com.pelnoren.topstudent.bean.ability_level.NoMasterKnowledgeBean;
import com.pelnoren.topstudent.bean.ability_level.WishTypeBean;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.event.ability_level.AbilityIndexEvent;
import com.pelnoren.topstudent.view.dialog.WishPoolsDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScoreReportActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {
    @BindView(R.id.llRootView)
    LinearLayout llRootView;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.mRadarView)
    RadarView mRadarView;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_subject_name2)
    TextView tv_subject_name2;
    @BindView(R.id.tv_level_name)
    TextView tv_level_name;
    @BindView(R.id.tv_level_name2)
    TextView tv_level_name2;
    @BindView(R.id.tv_ability_name)
    TextView tv_ability_name;
    @BindView(R.id.tv_ability_name2)
    TextView tv_ability_name2;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_level2)
    TextView tv_level2;
    @BindView(R.id.tv_percent)
    TextView tv_percent;
    @BindView(R.id.tv_challenge_title)
    TextView tv_challenge_title;
    @BindView(R.id.tv_challenge_info)
    TextView tv_challenge_info;
    @BindView(R.id.tv_challenge_time)
    TextView tv_challenge_time;
    @BindView(R.id.tv_credit)
    TextView tv_credit;
    @BindView(R.id.tv_exam_type)
    TextView tv_exam_type;
    @BindView(R.id.tv_exam_type2)
    TextView tv_exam_type2;
    @BindView(R.id.tv_challenge_pass)
    TextView tvChallengePass;
    @BindView(R.id.tv_answer_correct)
    TextView tv_answer_correct;
    @BindView(R.id.tv_answer_error)
    TextView tv_answer_error;
    @BindView(R.id.tv_no_answer)
    TextView tv_no_answer;
    @BindView(R.id.tv_task)
    TextView tv_task;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.tv_video2)
    TextView tv_video2;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_time_consuming)
    TextView tv_time_consuming;
    @BindView(R.id.tv_info)
    TextView tv_info;

    @BindView(R.id.llSimulationContainer)
    LinearLayout llSimulationContainer;
    @BindView(R.id.llSimulationDetailVideo)
    LinearLayout llSimulationDetailVideo;
    @BindView(R.id.llRealContainer)
    LinearLayout llRealContainer;
    @BindView(R.id.llSimulationDetail)
    LinearLayout llSimulationDetail;

    @BindView(R.id.ivChallenge)
    ImageView ivChallenge;
    @BindView(R.id.ivAnswerDetails)
    ImageView ivAnswerDetails;
    @BindView(R.id.tvRealNeedEnhance)
    CustomFontTextView tvRealNeedEnhance;
    @BindView(R.id.tvVideoNum)
    CustomFontTextView tvVideoNum;

    @BindView(R.id.fl_no_knowlege_point)
    FrameLayout fl_no_knowlege_point;
    @BindView(R.id.fl_need_study_knowlege_point)
    FrameLayout fl_need_study_knowlege_point;
    @BindView(R.id.fl_buy)
    FrameLayout fl_buy;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.iv_open_all)
    ImageView iv_open_all;

    @BindView(R.id.llRealKnowledge)
    LinearLayout llRealKnowledge;
    @BindView(R.id.llSimulationKnowledge)
    LinearLayout llSimulationKnowledge;
    @BindView(R.id.iv_buy)
    ImageView iv_buy;
    @BindView(R.id.llVideo)
    LinearLayout llVideo;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_challenge_again)
    ImageView iv_challenge_again;
    @BindView(R.id.iv_wish_pool)
    ImageView iv_wish_pool;

    /**
     * Read from the Intent with a default of 0; the view code compares it only against 1 and 2.
     */
    private int examType;
    private int studentAnswerId;
    private int studentId;
    private int abilityId;
    private int difficultyId;
    /**
     * Read from the Intent; 0 gives the failure title, and in the non-real branch of
     * initViewByExamReportBean a value of 1 also shows ivChallenge.
     */
    private int passFlag;
    /**
     * Fruit balance used to gate wishes at 10. It starts from the Intent and is lowered by 10
     * locally after the server accepts a wish, so repeat wishes in the same screen see the new
     * balance.
     */
    private int studentFruitNumber;

    /**
     * Stays null until the first report arrives. goVideoListActivity checks for null;
     * setKnowlegePoints and the expand listeners run only after it has been set.
     */
    private ExamReportBean examReportBean;
    /**
     * Starts false, meaning the weak-knowledge list is collapsed to 3 rows; only the iv_open_all
     * listener flips it.
     */
    private boolean isOpendKnowledges;
    /**
     * Holds the dialog most recently created by showWishPools; studentWishAdd reads its input, and
     * the wish-add success branch dismisses it.
     */
    private WishPoolsDialog wishPoolsDialog;
    private int challengeCount;
    /**
     * Taken from the tree entry with treeLevel 2 and passed on to the video list and answer-detail
     * screens; it stays null if the report has no such entry.
     */
    private String levelName;


    @Override
    public int getLayoutId() {
        return R.layout.activity_score_report;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Any missing extra falls back to 0, so every id and flag below is 0 when the caller
        // leaves it out.
        Intent intent = getIntent();
        studentAnswerId = intent.getIntExtra("studentAnswerId", 0);
        examType = intent.getIntExtra("examType", 0);
        studentId = intent.getIntExtra("studentId", 0);
        difficultyId = intent.getIntExtra("difficultyId", 0);
        passFlag = intent.getIntExtra("passFlag", 0);
        abilityId = intent.getIntExtra("abilityId", 0);
        challengeCount = intent.getIntExtra("challengeCount", 0);
        studentFruitNumber = intent.getIntExtra("studentFruitNumber", 0);

        tv_tips.setText("通过" + WordReplaceUtils.getPracticeLabel() + "模拟题，能力挑战将会事半功倍哦～");

        // 模拟卷不显示心愿池
        if (examType == 2) {
            iv_wish_pool.setVisibility(View.GONE);
        }
        // The buy area is always hidden on this screen, whatever the exam type.
        fl_buy.setVisibility(View.GONE);

        // Only 0 counts as failure; any other passFlag value shows the success title.
        if (passFlag == 0) {
            tv_challenge_title.setText("挑战失败");
        } else {
            tv_challenge_title.setText("挑战成功");
        }
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        finish();
    }


    @OnClick(R.id.iv_challenge_again)
    public void onClickChallengeAgain() {
        // Shows the loading state before the request; the reply is handled in onSuccess or
        // onError.
        setShowLoading(true);
        showLoading();
        StudentRequests.loadStudentData(this);
    }

    @OnClick(R.id.iv_share)
    public void onClickShare() {
        ShareUtils.shareWithPermission(this, llRootView);
    }

    @OnClick(R.id.iv_wish_pool)
    public void onClickWishPool() {
        // Ten fruits are the price of one wish. For example, 9 opens the notice dialog, while 10
        // or more fetches the wish types.
        if (studentFruitNumber >= 10) {
            makeAWish();
        } else {
            CommonHeadDialog headDialog = new CommonHeadDialog(this);
            headDialog.setContentHtml("你的知识果数量不足，还无法兑换心愿，要多多参加挑战摘取知识果哦~");
            headDialog.setSubtitleVisibility(View.GONE);
            headDialog.hideCancel();
            headDialog.setOkText("知道啦");
            // Both callbacks are empty, so the dialog's own button handling is all that happens on
            // tap.
            headDialog.setButtonListener(new CommonHeadDialog.OnHeadButtonListener() {
                @Override
                public void onOkClick() {

                }

                @Override
                public void onCancelClick() {

                }
            });
            headDialog.show();
        }
    }

    private void makeAWish() {
        // The reply arrives in onSuccess as a List, and the wish pool opens only if its first
        // element is a WishTypeBean.
        StudentRequests.getWishTypeList(this);
    }


    @OnClick({R.id.ivChallenge, R.id.ivAnswerDetails, R.id.llVideo, R.id.llSimulationDetail, R.id.fl_answer_details})
    public void onViewClicked(View view) {
        // The three answer-detail ids share one case and pass null, which opens details for the
        // whole paper rather than for one knowledge point.
        switch (view.getId()) {
            //答题详情
            case R.id.fl_answer_details:
            case R.id.ivAnswerDetails:
            case R.id.llSimulationDetail:
                goAnswerQuestionDetailActivity(null);
                break;
            //再挑战一次
            case R.id.ivChallenge:
                // Posts the event for subscribers elsewhere and then closes this screen.
                EventBus.getDefault().post(new AbilityIndexEvent(0, 1));
                finish();
                break;
            //视频解析
            case R.id.llVideo:
                goVideoListActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Re-requests the report with the same three Intent values each time, so a refresh
        // replaces all report-driven views.
        StudentRequests.getExamReport(this, examType, studentAnswerId, studentId);
    }

    /**
     * Left empty because the report is loaded as a single page.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void onSuccess(Object object) {
        // Called before the type dispatch, so the loading state ends for every kind of successful
        // reply, including those that are ignored.
        finishLoad();
        if (object instanceof ExamReportBean) {
            ExamReportBean examReportBean = (ExamReportBean) object;
            initViewByExamReportBean(examReportBean);
        } else if (object instanceof AnswerCardBean) {
            AnswerCardBean answerCardBean = (AnswerCardBean) object;
            goAnswerQuestionChallengeActivity(answerCardBean);
        } else if (object instanceof Boolean) {
            boolean open = (boolean) object;
            if (open) {
                goQualificationChallengeActivity();
            } else {
                goAbilityChallengeActivity();
            }
        } else if (object instanceof NullObject) {
            NullObject nullObject = (NullObject) object;
            // Only the wish-add reply is handled, matched on requestType without regard to case;
            // other NullObject replies fall through silently.
            if ("apiStudentWishAdd".equalsIgnoreCase(nullObject.requestType)) {
                AppUtils.showTextToast("心愿发送成功！");
                // Mirrors the 10-fruit price locally rather than reloading the balance. The dialog
                // being dismissed is the one whose submit started this request.
                studentFruitNumber -= 10;
                wishPoolsDialog.dismiss();
            }
        } else if (object instanceof List) {
            List list = (List) object;
            // An empty list, or a list of any other element type, is ignored.
            if (!list.isEmpty() && list.get(0) instanceof WishTypeBean) {
                showWishPools(list);
            }
        }
    }

    @Override
    public void onError(Object o) {
        if (o instanceof ApiException) {
            ApiException apiException = (ApiException) o;
            // Error code 5005 leaves through goBuy, which closes the screen, and shows the server
            // message, skipping the base class handling; every other error goes to super.onError.
            if (apiException.getErrorCode() == 5005) {
                goBuy();
                AppUtils.showTextToast(apiException.getErrorMsg());
                return;
            }
        }
        super.onError(o);
    }

    private void initViewByExamReportBean(ExamReportBean examReportBean) {
        // Kept for the expand listeners, setKnowlegePoints and goVideoListActivity, which read it
        // after this method returns.
        this.examReportBean = examReportBean;

        if (examType == 1) {
            tv_info.setVisibility(View.GONE);
        } else {
            tv_info.setVisibility(View.VISIBLE);
        }


        // 重新计算能力值
        int minAbilityVal = 0;
        int maxAbilityVal = 0;
        for (ExamReportBean.AbilityBean abilityBean : examReportBean.abilityList) {
            int minVal = abilityBean.minAbilityValue;
            int maxVal = abilityBean.maxAbilityValue;
            if (minVal < minAbilityVal) {
                minAbilityVal = minVal;
            }

            if (maxVal > maxAbilityVal) {
                maxAbilityVal = maxVal;
            }
        }

        // Each value is shifted by its own minimum and stretched to the shared span. The cast is
        // applied before the division, so the ratio keeps its fraction. For example, 35 in [10,60]
        // with a shared span of 100 gives (35-10)*(100/50)=50. The result is written back into the
        // bean and capped at the shared maximum.
        for (ExamReportBean.AbilityBean abilityBean : examReportBean.abilityList) {
            float ratia = (float) (maxAbilityVal - minAbilityVal) / (abilityBean.maxAbilityValue - abilityBean.minAbilityValue);
            int abilityValue = abilityBean.abilityValue - abilityBean.minAbilityValue;
            abilityBean.abilityValue = (int) (abilityValue * ratia);
            if (abilityBean.abilityValue > maxAbilityVal) {
                abilityBean.abilityValue = maxAbilityVal;
            }
        }
        // 绘制雷达图
        setData(examReportBean.abilityList, minAbilityVal, maxAbilityVal);

        // 答对率
        tv_percent.setText(examReportBean.rightRate + "%");

        // 学科、科目、能力项
        for (TreeChildrenBean treeChildrenBean : examReportBean.trees) {
            if (treeChildrenBean.treeLevel == 1) {
                tv_subject_name.setText(treeChildrenBean.treeName);
                tv_subject_name2.setText(treeChildrenBean.treeName);
            } else if (treeChildrenBean.treeLevel == 2) {
                levelName = treeChildrenBean.treeName;
                tv_level_name.setText(levelName);
                tv_level_name2.setText(treeChildrenBean.treeName);
            } else if (treeChildrenBean.treeLevel == 3) {
                tv_ability_name.setText(treeChildrenBean.treeName);
                tv_ability_name2.setText(treeChildrenBean.treeName);
            } else if (treeChildrenBean.treeLevel == 4) {
                tv_level.setText(treeChildrenBean.treeName);
                tv_level2.setText(treeChildrenBean.treeName);
            }
        }

        // 答对、答错、空题
        tv_answer_correct.setText(Html.fromHtml(getResources().getString(R.string.score_report_correct_html, examReportBean.rightCount)));
        tv_answer_error.setText(Html.fromHtml(getResources().getString(R.string.score_report_error_html, examReportBean.wrongCount)));
        tv_no_answer.setText(Html.fromHtml(getResources().getString(R.string.score_report_no_answer_html, examReportBean.notFinishCount)));

        // 耗时
        tv_time_consuming.setText(Html.fromHtml(getResources().getString(R.string.score_report_time_consuming_html, TimeUtils.formatDuration(examReportBean.spendTime))));

        // Hidden first so it stays hidden in the real-paper branch; only the other branch shows
        // it.
        tvChallengePass.setVisibility(View.GONE);
        // The real-paper layout shows rank and credit and hides the video entries and the
        // challenge button.
        if (examType == 1) {
            //  第X名
            tv_challenge_info.setText(Html.fromHtml(getResources().getString(R.string.score_report_challenge_info_html, examReportBean.rankNo)));
            tv_credit.setText(Html.fromHtml(getResources().getString(R.string.score_report_credit_html, examReportBean.credit)));

            tv_exam_type.setText("真题");
            tv_exam_type2.setText("真题");

            tv_video.setVisibility(View.GONE);
            tv_video2.setVisibility(View.GONE);
            ivChallenge.setVisibility(View.GONE);
            tvChallengePass.setVisibility(View.GONE);

        } else {
            // In every case other than 1, the rank and credit are replaced by the challenge-count
            // text.
            tv_challenge_info.setVisibility(View.GONE);
            tv_credit.setVisibility(View.GONE);

            tvChallengePass.setText(Html.fromHtml(getResources().getString(R.string.score_report_challenge_pass_html, challengeCount)));
            tvChallengePass.setVisibility(View.VISIBLE);

            tv_exam_type.setText("模拟");
            tv_exam_type2.setText("模拟");
            if (passFlag == 1) {
                //模拟试卷有再挑战一次时，才在这里显示此按钮
                ivChallenge.setVisibility(View.VISIBLE);
            } else {
                ivChallenge.setVisibility(View.GONE);
            }

        }


        // Simulated papers list plain knowledge-name strings, while other types list
        // NoMasterKnowledgeBean rows. An empty or missing list hides the section and leaves the
        // no-knowledge placeholder; otherwise the placeholder is hidden and the first 3 rows are
        // shown.
        if (examType == 2) {
            if (FormatUtils.isEmpty(examReportBean.notMarsteredKnowledges)) {
                fl_need_study_knowlege_point.setVisibility(View.GONE);
            } else {
                fl_no_knowlege_point.setVisibility(View.GONE);
                setKnowlegePoints(3);
                // With 3 or fewer items there is nothing to expand, so the toggle is hidden and no
                // listener is attached.
                if (examReportBean.notMarsteredKnowledges.size() <= 3) {
                    iv_open_all.setVisibility(View.GONE);
                } else {
                    // Each tap flips the expanded state and rebuilds the list. For example, with 5
                    // items the first tap shows all 5 with the up arrow, and the next tap goes
                    // back to 3 with the down arrow.
                    iv_open_all.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isOpendKnowledges = !isOpendKnowledges;
                            int size = 3;
                            if (isOpendKnowledges) {
                                iv_open_all.setImageResource(R.mipmap.iv_up_blue);
                                size = examReportBean.notMarsteredKnowledges.size();
                            } else {
                                iv_open_all.setImageResource(R.mipmap.iv_down_blue);
                            }
                            setKnowlegePoints(size);
                        }
                    });
                }
            }
        } else {
            if (FormatUtils.isEmpty(examReportBean.notMasteredKnowledgeList)) {
                fl_need_study_knowlege_point.setVisibility(View.GONE);
            } else {
                fl_no_knowlege_point.setVisibility(View.GONE);
                setKnowlegePoints(3);
                if (examReportBean.notMasteredKnowledgeList.size() <= 3) {
                    iv_open_all.setVisibility(View.GONE);
                } else {
                    iv_open_all.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isOpendKnowledges = !isOpendKnowledges;
                            int size = 3;
                            if (isOpendKnowledges) {
                                iv_open_all.setImageResource(R.mipmap.iv_up_blue);
                                size = examReportBean.notMasteredKnowledgeList.size();
                            } else {
                                iv_open_all.setImageResource(R.mipmap.iv_down_blue);
                            }
                            setKnowlegePoints(size);
                        }
                    });
                }
            }
        }
    }

    /**
     * Rebuilds the visible rows from scratch with at most size entries, taking min(list size,
     * size). It also switches which of the two knowledge sections is visible, using the same
     * examType split as initViewByExamReportBean.
     */
    private void setKnowlegePoints(int size) {
        if (examType == 2) {
            // Cleared first because each expand or collapse calls this again; without it, rows
            // would pile up.
            llSimulationContainer.removeAllViews();
            for (int i = 0; i < examReportBean.notMarsteredKnowledges.size() && i < size; i++) {
                String knowledgeName = examReportBean.notMarsteredKnowledges.get(i);
                // Inflated with the parent for layout params but not attached; addView attaches it
                // after the texts are set.
                View knowledgePoint = LayoutInflater.from(this).inflate(R.layout.layout_simumation_knowledge_point, llSimulationContainer, false);
                TextView tvIndex = knowledgePoint.findViewById(R.id.tvIndex);
                TextView tvKnowledgePoint = knowledgePoint.findViewById(R.id.tvKnowledgePoint);
                // Shows a 1-based position, so the first item reads 1.
                tvIndex.setText((i + 1) + "");
                tvKnowledgePoint.setText(knowledgeName);
                llSimulationContainer.addView(knowledgePoint);
            }
            llRealKnowledge.setVisibility(View.GONE);
            llSimulationKnowledge.setVisibility(View.VISIBLE);
        } else {
            llRealContainer.removeAllViews();
            for (int i = 0; i < examReportBean.notMasteredKnowledgeList.size() && i < size; i++) {
                // Final so the click listener below can capture this row's bean; each row opens
                // details filtered to its own knowledge point.
                final NoMasterKnowledgeBean knowledgeBean = examReportBean.notMasteredKnowledgeList.get(i);
                View knowledgePoint = LayoutInflater.from(this).inflate(R.layout.layout_real_knowledge_point, llRealContainer, false);

                // ThrottledClickListener filters rapid repeat taps, so a double tap opens a single
                // detail screen.
                knowledgePoint.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    protected void onThrottledClick(View v) {
                        goAnswerQuestionDetailActivity(knowledgeBean);
                    }
                });

                TextView tvContent = knowledgePoint.findViewById(R.id.tvContent);
                TextView tvFinish = knowledgePoint.findViewById(R.id.tvFinish);
                TextView tvNeedFinish = knowledgePoint.findViewById(R.id.tvNeedFinish);
                ImageView ivRead = knowledgePoint.findViewById(R.id.ivRead);
                ImageView ivError = knowledgePoint.findViewById(R.id.iv_error);

                tvContent.setText(knowledgeBean.knowledgeName);
                // A count of zero or less shows only the not-done count with the read icon and
                // hides the second count and the error icon. Otherwise the first text shows the
                // error count and the second shows the not-done count. Every row is freshly
                // inflated, so a hidden view on one row does not carry over to the next.
                if (knowledgeBean.errorNum <= 0) {
                    tvFinish.setText(String.valueOf(knowledgeBean.noDoneNum));
                    ivRead.setImageResource(R.mipmap.homework_ic_read);
                    tvNeedFinish.setVisibility(View.GONE);
                    ivError.setVisibility(View.GONE);
                } else {
                    tvFinish.setText(String.valueOf(knowledgeBean.errorNum));
                    tvNeedFinish.setText(String.valueOf(knowledgeBean.noDoneNum));
                }

                llRealContainer.addView(knowledgePoint);
            }
            llRealKnowledge.setVisibility(View.VISIBLE);
            llSimulationKnowledge.setVisibility(View.GONE);
        }
    }


    private void goBuy() {
        // Only closes the screen; it runs on the 5005 error.
        finish();
    }

    private void goQualificationChallengeActivity() {
        // Lets a subscriber elsewhere open the named screen, then closes this one.
        EventBus.getDefault().post(new ActivityNameEvent("QualificationChallengeActivity"));
        finish();
    }

    private void goAbilityChallengeActivity() {
        // Relies on the home data already cached; when it is null the user gets a toast and stays
        // on this screen.
        AbilityIndexHomeBean indexHomeBean = ParentConfigCache.getInstance().getAbilityIndexHomeBean();
        if (indexHomeBean == null) {
            AppUtils.showTextToast("缺少能力数据");
            return;
        }
        Intent intent = new Intent(this, AbilityChallengeActivity.class);
        intent.putExtra("IndexHomeBean", indexHomeBean);
        startActivity(intent);
        finish();
    }

    private void goVideoListActivity() {
        // A tap before the report has loaded does nothing, because the exam id comes from the
        // report.
        if (examReportBean == null) {
            return;
        }
        Intent intent = new Intent(this, VideoListActivity.class);
        intent.putExtra("examId", examReportBean.examId);
        intent.putExtra("examType", examType);
        intent.putExtra("levelName", levelName);
        startActivity(intent);
    }

    private void goAnswerQuestionDetailActivity(NoMasterKnowledgeBean knowledgeBean) {
        // The record is rebuilt from the Intent values each time, so the detail screen sees the
        // same ids this screen was opened with.
        ChallengeRecordBean challengeRecordBean = new ChallengeRecordBean();
        challengeRecordBean.abilityId = abilityId;
        challengeRecordBean.difficultyId = difficultyId;
        challengeRecordBean.examType = examType;
        challengeRecordBean.studentAnswerId = studentAnswerId;

        Intent intent = new Intent(this, AnswerQuestionDetailActivity.class);
        intent.putExtra("ChallengeRecordBean", challengeRecordBean);
        intent.putExtra("examType", examType);
        intent.putExtra("levelName", levelName);
        // The knowledge extra is set only for a single-point tap; with null it is omitted and the
        // whole paper is shown.
        if (knowledgeBean != null) {
            intent.putExtra("NoMasterKnowledgeBean", knowledgeBean);
        }
        startActivity(intent);
    }

    public void goAnswerQuestionChallengeActivity(AnswerCardBean answerCardBean) {
        Intent intent = new Intent(this, AnswerQuestionChallengeActivity.class);
        // Marks the answer card as a run already in progress for the next screen; this screen then
        // closes.
        intent.putExtra("inProgress", true);
        intent.putExtra("AnswerCardBean", answerCardBean);
        startActivity(intent);
        finish();
    }

    private void setData(List<ExamReportBean.AbilityBean> abilityBeans, int minAbilityValue, int maxAbilityValue) {
        List<String> labels = new ArrayList<>();
        List<String> icons = new ArrayList<>();
        List<Float> values = new ArrayList<>();

        // Only the maximum is given to the chart; the minimum is used only to size the offset
        // below.
        mRadarView.setMaxValue(maxAbilityValue);
        for (ExamReportBean.AbilityBean abilityBean : abilityBeans) {
            // Each value is raised by a quarter of the shared span and capped at the maximum. For
            // example, with a range of 0 to 100, the value 50 plots at 75, and 90 becomes 115,
            // which is capped at 100.
            float value = abilityBean.abilityValue + (maxAbilityValue - minAbilityValue) / 4.0f;
            if (value < maxAbilityValue) {
                values.add(value);
            } else {
                values.add((float) maxAbilityValue);
            }

            // A fixed word is removed from each tree name to make the shorter axis label.
            labels.add(abilityBean.treeName.replace("能力", ""));
            // A zero increase gives an empty string, a positive one gets a leading plus, and a
            // negative one keeps its own minus sign. For example, 3 gives "+3" and -2 gives "-2".
            if (abilityBean.abilityIncrease == 0) {
                // 能力值增量等于0，不显示icon
                icons.add("");
            } else if (abilityBean.abilityIncrease > 0) {
                // 能力值增量大于0，用+号拼接
                icons.add("+" + abilityBean.abilityIncrease);
            } else {
                // 能力值增量小于0，直接拼接
                icons.add("" + abilityBean.abilityIncrease);
            }
        }

        // The height is set to the chart's current width, making the chart square.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mRadarView.getWidth());
        mRadarView.setLayoutParams(linearParams);
        mRadarView.setVertexText(labels);
        mRadarView.setVertexIconResid(icons);

        RadarData2 radarData = new RadarData2(values);
        mRadarView.setRadarData(radarData);
    }


    private void showWishPools(List<WishTypeBean> data) {
        // Returns early while a dialog is showing, so repeated wish-list replies do not stack
        // dialogs; otherwise a new dialog replaces the old reference.
        if (wishPoolsDialog != null && wishPoolsDialog.isShowing()) {
            return;
        }
        wishPoolsDialog = new WishPoolsDialog(this);
        wishPoolsDialog.setTypes(data);
        // Passes the current balance, which already reflects any wishes made earlier in this
        // screen.
        wishPoolsDialog.setCount(studentFruitNumber);
        wishPoolsDialog.setCallback(new WishPoolsDialog.WishPoolsCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSubmit() {
                // Checked again here because a wish made while on this screen may have dropped the
                // balance below 10 since the dialog opened.
                if (studentFruitNumber < 10) {
                    AppUtils.showTextToast("您的知识果数量不足10，还不能兑换心愿哦");
                    return;
                }
                studentWishAdd();
            }
        });
        wishPoolsDialog.show();
    }

    private void studentWishAdd() {
        String wishContent = wishPoolsDialog.getContent();
        WishTypeBean selectedType = wishPoolsDialog.getSelectedType();
        // A wish needs at least a selected type or some text; both may be sent together. With no
        // selection, the id and name are sent as null.
        if (selectedType == null && TextUtils.isEmpty(wishContent)) {
            AppUtils.showTextToast("请输入或选择您的心愿哦！");
            return;
        }
        StudentRequests.addStudentWish(this, wishContent, selectedType == null ? null : selectedType.id, selectedType == null ? null : selectedType.wishName);
    }


}
