/*
 * Shows one challenge record passed in the launching Intent: ability name, subject, level,
 * difficulty, exam type, accuracy, the correct, wrong and undone counts, time used and, for real
 * exams, the grade ranking. initView fills this header, then requests the knowledge point list for
 * the record's studentAnswerId. onSuccess hands a list, or an empty result of that request type,
 * to initViewByNoMasterKnowledgeBeanList, which builds numbered simulation rows, clickable
 * real-exam rows or the all-right banner. Bound buttons go through onViewClicked, and a Boolean
 * result chooses the next challenge screen. challengeRecordBean, set once in initView, is the
 * state all later steps read.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.contract.MainView;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.listener.ThrottledClickListener;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.bean.ability_level.AbilityIndexHomeBean;
import com.pelnoren.topstudent.bean.ability_level.ChallengeRecordBean;
import com.pelnoren.topstudent.bean.ability_level.NoMasterKnowledgeBean;

import java.util.List;

/**
 * 能力挑战详情
 */
public class AbilityChallengeDetailActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {

    @BindView(R.id.tv_ability_name)
    TextView tv_ability_name;
    @BindView(R.id.tv_subject)
    TextView tv_subject;
    @BindView(R.id.tv_level_name)
    TextView tv_level_name;
    @BindView(R.id.tv_difficulty_name)
    TextView tv_difficulty_name;
    /**
     * Hint shown only for records whose examType is not 1; initView hides it for real exams.
     */
    @BindView(R.id.tv_detail_video)
    TextView tv_detail_video;
    @BindView(R.id.tv_exam_type)
    TextView tv_exam_type;
    /**
     * Badge image and text for the exam type, both set in initView from the same examType test.
     */
    @BindView(R.id.aciv_challenge_detail_type)
    AppCompatImageView aciv_challenge_detail_type;
    @BindView(R.id.cftv_challenge_detail_type)
    CustomFontTextView cftv_challenge_detail_type;

    //正确率
    @BindView(R.id.tv_correct_rate)
    TextView tv_correct_rate;

    //正确+错误+未做
    @BindView(R.id.tv_correct_num)
    TextView tv_correct_num;//正确数
    @BindView(R.id.tv_error_num)
    TextView tv_error_num;//错误数
    @BindView(R.id.tv_no_done_num)
    TextView tv_no_done_num;//未做数

    //用时
    @BindView(R.id.tv_time_consuming)
    TextView tv_time_consuming;

    //解析
    @BindView(R.id.tv_answer_detail)
    TextView tv_answer_detail;
    //年级排名
    @BindView(R.id.tv_ranking)
    TextView tv_ranking;
    /**
     * Holds the numbered rows of the simulation knowledge list and is emptied before each rebuild.
     */
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.ll_ranking)
    LinearLayout ll_ranking;//年级排名控件

    //再来一题
    @BindView(R.id.tvAnotherChallenge)
    MyTextView tvAnotherChallenge;
    //底部容器
    @BindView(R.id.llChallengeDetailBottom)
    LinearLayout llChallengeDetailBottom;

    //重试
    @BindView(R.id.tvTryAgain)
    MyTextView tvTryAgain;

    /**
     * The record read from the Intent in initView. Every other method reads it, so it must be set
     * before any click or request result is handled. It is forwarded unchanged to the analysis
     * screen.
     */
    private ChallengeRecordBean challengeRecordBean;

    //正确率标题
    @BindView(R.id.tvCorrectRateTitle)
    CustomFontTextView tvCorrectRateTitle;
    //标签容器
    @BindView(R.id.llChallengeDetailLabel)
    LinearLayout llChallengeDetailLabel;
    //标签 正
    @BindView(R.id.acivCorrectTag)
    AppCompatImageView acivCorrectTag;
    //标签 错
    @BindView(R.id.acivErrorTag)
    AppCompatImageView acivErrorTag;
    //标签 未
    @BindView(R.id.acivUndoTag)
    AppCompatImageView acivUndoTag;
    //排名
    @BindView(R.id.acivRankingTag)
    AppCompatImageView acivRankingTag;
    //知识点容器
    @BindView(R.id.llKnowledgePoints)
    MyLinearLayout llKnowledgePoints;
    //需强化的知识点title
    @BindView(R.id.tvNeedEnhance)
    CustomFontTextView tvNeedEnhance;
    //模拟
    @BindView(R.id.llSimulationDetail)
    LinearLayout llSimulationDetail;
    //视频讲解的数量
    @BindView(R.id.tvVideoNum)
    CustomFontTextView tvVideoNum;

    //视频讲解
    @BindView(R.id.llVideo)
    LinearLayout llVideo;
    /**
     * Second entry to the answer analysis, handled by the same case as tv_answer_detail in
     * onViewClicked.
     */
    @BindView(R.id.llSimulationDetailVideo)
    LinearLayout llSimulationDetailVideo;

    //模拟知识点
    @BindView(R.id.clSimulationKnowledge)
    ConstraintLayout clSimulationKnowledge;
    //全对 标签
    @BindView(R.id.llAllRight)
    LinearLayout llAllRight;
    //真题容器
    @BindView(R.id.llRealContainer)
    LinearLayout llRealContainer;
    //真题标签容器
    @BindView(R.id.clRealKnowledge)
    ConstraintLayout clRealKnowledge;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ability_challenge_detail;
    }

    /**
     * The order matters here: the record must be read before any view is filled and before the
     * knowledge request that uses its studentAnswerId.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created and attached here, so this activity is registered as its
        // MainView.
        mPresenter = new AbilityLevelGuidePresenter();
        mPresenter.attachView(this);

        // Precondition: the launcher must put a ChallengeRecordBean under this key.
        // getSerializableExtra returns null when the key is absent, and every read below would
        // then throw NullPointerException.
        challengeRecordBean = (ChallengeRecordBean) getIntent().getSerializableExtra("ChallengeRecordBean");

        String abilityName = challengeRecordBean.abilityName;
        // Once the name ends with 能力, replaceAll strips every occurrence, not only the trailing
        // one: 数学能力 becomes 数学, and 能力提升能力 becomes 提升.
        if (!TextUtils.isEmpty(abilityName) && abilityName.endsWith("能力")) {
            abilityName = abilityName.replaceAll("能力", "");
        }
        tv_ability_name.setText(abilityName);
        tv_subject.setText(challengeRecordBean.subjectName);
        tv_level_name.setText(challengeRecordBean.levelName);
        tv_difficulty_name.setText(challengeRecordBean.difficultyName);
        // Any examType other than 1 is labelled as simulation here, and the badge below follows
        // the same test.
        tv_exam_type.setText(challengeRecordBean.examType == 1 ? "真题" : "模拟");
        //examType｜number｜类型：1真题 2模拟
        aciv_challenge_detail_type.setImageResource(challengeRecordBean.examType == 1 ? R.mipmap.type_exam_bg : R.mipmap.type_simulate_bg);
        cftv_challenge_detail_type.setText(challengeRecordBean.examType == 1 ? "真题" : "模拟");

        // 正确率
        String correctRate = challengeRecordBean.accuracyRate + "<myfont size='" + DensityUtils.toPixels(12.0F) + "'>%</myfont>";
        // The percent sign is wrapped in a myfont tag sized by DensityUtils.toPixels(12.0F) so
        // that AppUtils.setHtmlText can draw it apart from the number. An accuracyRate of 85
        // becomes 85 followed by the tagged %.
        AppUtils.setHtmlText(tv_correct_rate, correctRate);

        // 正确 错误 未做
        tv_correct_num.setText("" + challengeRecordBean.correctNum);
        // Each count is concatenated with an empty string because TextView.setText(int) would
        // treat a bare number as a string resource id.
        tv_error_num.setText("" + challengeRecordBean.errorNum);
        tv_no_done_num.setText("" + challengeRecordBean.noDoneNum);

        // 用时
        String timeConsumingStr = challengeRecordBean.timeConsumingStr;
        // When timeConsumingStr is null or empty, the view keeps whatever text the layout gives
        // it.
        if (!TextUtils.isEmpty(timeConsumingStr)) {
            SpannableString spannableString = new SpannableString(timeConsumingStr);
            // Only the first 分 and the first 秒 are found. For 3分20秒 the indexes are 1 and 4, and
            // each of those single characters gets a 12dp span (the true argument makes the size
            // density-independent), while the digits keep the view's size.
            int minuteIndex = timeConsumingStr.indexOf("分");
            int secondIndex = timeConsumingStr.indexOf("秒");
            // A missing unit gives -1 and is skipped, so 45秒 shrinks only the 秒.
            if (minuteIndex >= 0) {
                spannableString.setSpan(new AbsoluteSizeSpan(12, true), minuteIndex, minuteIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (secondIndex >= 0) {
                spannableString.setSpan(new AbsoluteSizeSpan(12, true), secondIndex, secondIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            tv_time_consuming.setText(spannableString);
        }

        // Real exams get the ranking and no video hint; every other examType gets the reverse.
        if (challengeRecordBean.examType == 1) {
            //真题 不显示模拟视频讲解  显示年级排名
            tv_detail_video.setVisibility(View.GONE);
            ll_ranking.setVisibility(View.VISIBLE);

            //年级排名 （只有真题才显示）
            String rankNoStr = getResources().getString(R.string.outrankTestTaker, challengeRecordBean.rankNo);
            // outrankTestTaker is formatted with rankNo, and the result is rendered as HTML by
            // AppUtils.setHtmlTextPlain.
            AppUtils.setHtmlTextPlain(tv_ranking, rankNoStr, false);
        } else {
            //模拟 显示视频讲解  不显示年级排名
            tv_detail_video.setVisibility(View.VISIBLE);
            ll_ranking.setVisibility(View.GONE);
        }

        //获取未掌握或未做知识点信息
        StudentRequests.loadNoMasteredKnowledge(AbilityChallengeDetailActivity.this, challengeRecordBean.studentAnswerId);
    }

    /**
     * 初始化未掌握或未做知识点信息的view
     */
    private void initViewByNoMasterKnowledgeBeanList(List<NoMasterKnowledgeBean> list) {
        // Only examType 2 takes the simulation branch; any other value builds the real-exam list.
        if (challengeRecordBean.examType == 2) {
            // The two knowledge sections are exclusive, so the unused one is hidden first.
            clRealKnowledge.setVisibility(View.GONE);
            clSimulationKnowledge.setVisibility(View.VISIBLE);

            // Clearing first keeps repeated calls from stacking duplicate rows.
            ll_container.removeAllViews();

            LayoutInflater lf = LayoutInflater.from(this);
            // A null or empty list hides the count section and shows the all-right banner instead.
            // onSuccess passes null for the empty-result case.
            if (FormatUtils.isListEmpty(list)) {
                clSimulationKnowledge.setVisibility(View.GONE);//隐藏 前面提示数量的控件
                llAllRight.setVisibility(View.VISIBLE);
            } else {
                clSimulationKnowledge.setVisibility(View.VISIBLE);
                llAllRight.setVisibility(View.GONE);
                for (int i = 0; i < list.size(); i++) {
                    NoMasterKnowledgeBean noMasterKnowledgeBean = list.get(i);
                    // Inflated with no parent and then added to ll_container. tv_knowledge_id gets
                    // the 1-based position, so the first item reads 1.
                    View childAt = lf.inflate(R.layout.item_simulation_detail_label, null);
                    TextView tv_knowledge_id = (TextView) childAt.findViewById(R.id.tv_knowledge_id);
                    TextView tv_konwledeg_name = (TextView) childAt.findViewById(R.id.tv_konwledeg_name);
                    tv_konwledeg_name.setText(noMasterKnowledgeBean.knowledgeName);
                    tv_knowledge_id.setText(String.valueOf(i + 1));
                    ll_container.addView(childAt);
                }
            }
        } else {
            clRealKnowledge.setVisibility(View.VISIBLE);
            clSimulationKnowledge.setVisibility(View.GONE);

            // Cleared for the same reason as ll_container, so a rebuild never duplicates rows.
            llRealContainer.removeAllViews();

            LayoutInflater lf = LayoutInflater.from(this);
            if (FormatUtils.isListEmpty(list)) {
                clRealKnowledge.setVisibility(View.GONE);//隐藏 前面提示数量的控件
                llAllRight.setVisibility(View.VISIBLE);
            } else {
                clRealKnowledge.setVisibility(View.VISIBLE);
                llAllRight.setVisibility(View.GONE);

                for (int i = 0; i < list.size(); i++) {
                    NoMasterKnowledgeBean knowledge = list.get(i);
                    // Passing the container with attachToRoot false keeps the item root's layout
                    // params from the XML, while addView below does the attaching.
                    View rootView = lf.inflate(R.layout.item_real_detail_label, llRealContainer, false);
                    // Each row captures its own knowledge item, so a tap opens the analysis
                    // filtered to that item.
                    rootView.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        protected void onThrottledClick(View v) {
                            onClickAnswerDetail(knowledge);
                        }
                    });
                    TextView tvKnowledgeName = (TextView) rootView.findViewById(R.id.tvKnowledgeName);
                    CustomFontTextView cftvPrimaryNumber = (CustomFontTextView) rootView.findViewById(R.id.cftvPrimaryNumber);
                    CustomFontTextView cftvSecondaryNumber = (CustomFontTextView) rootView.findViewById(R.id.cftvSecondaryNumber);
                    ImageView ivMainTitleIcon = (ImageView) rootView.findViewById(R.id.ivMainTitleIcon);
                    ImageView ivSecondaryTitleIcon = (ImageView) rootView.findViewById(R.id.ivSecondaryTitleIcon);

                    //知识点标签 名称
                    tvKnowledgeName.setText(knowledge.knowledgeName);
                    //错误题数量
                    int errorNum = knowledge.errorNum;
                    // With no wrong answers, only the undone count is shown, with the no-done
                    // icon, and the second number and icon are hidden. Otherwise errorNum goes
                    // first and noDoneNum second, so errorNum 2 and noDoneNum 1 show 2 and 1. Rows
                    // are freshly inflated, so the hidden views need no reset.
                    if (errorNum <= 0) {
                        //展示一个数字 未做题数量
                        cftvPrimaryNumber.setText(String.valueOf(knowledge.noDoneNum));
                        ivMainTitleIcon.setImageResource(R.mipmap.ics_no_done);
                        cftvSecondaryNumber.setVisibility(View.GONE);
                        ivSecondaryTitleIcon.setVisibility(View.GONE);
                    } else {
                        //展示两个数字
                        cftvPrimaryNumber.setText(String.valueOf(errorNum));
                        cftvSecondaryNumber.setText(String.valueOf(knowledge.noDoneNum));
                    }
                    llRealContainer.addView(rootView);
                }
            }
        }


    }

    /**
     * This screen has no pull-to-refresh layout, so null is returned.
     */
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onRefresh() {
        //不需要
    }

    @Override
    public void onLoadMore() {
        //不需要
    }

    @OnClick({R.id.ivClose, R.id.tvTryAgain, R.id.tv_answer_detail, R.id.tvAnotherChallenge, R.id.llVideo, R.id.llSimulationDetailVideo, R.id.iv_back})
    public void onViewClicked(View view) {
        // Dispatches by view id. Both analysis entries open the analysis without a knowledge
        // filter, back and close finish the screen, and both retry buttons start the same request.
        switch (view.getId()) {
            case R.id.tv_answer_detail:
            case R.id.llSimulationDetailVideo:
                onClickAnswerDetail(null);
                break;
            case R.id.llVideo:
                onClickVideo();
                break;
            case R.id.iv_back:
            case R.id.ivClose:
                finish();
                break;
            case R.id.tvTryAgain:
            case R.id.tvAnotherChallenge:
                onClickTryAgain();
                break;
        }
    }

    /**
     * 点击解析
     */
    public void onClickAnswerDetail(NoMasterKnowledgeBean noMasterKnowledgeBean) {
        // A null argument opens the analysis for the whole record; a row tap passes its own
        // knowledge item.
        goAnswerQuestionDetailActivity(noMasterKnowledgeBean);
    }

    /**
     * 点击视频讲解
     */
    public void onClickVideo() {
        goVideoListActivity();
    }

    /**
     * 再来一题
     */
    public void onClickTryAgain() {
        // No screen is opened here; navigation happens in onSuccess when a Boolean result arrives.
        StudentRequests.loadStudentData(this);
    }

    @Override
    public void onSuccess(Object object) {
        // Results are told apart by type. A list whose first element is a NoMasterKnowledgeBean is
        // the knowledge list, a NullObject tagged apiNoMasteredKnowledge is an empty knowledge
        // result, and a Boolean chooses the next challenge.
        if (object instanceof List) {
            List list = (List) object;
            if (list.get(0) instanceof NoMasterKnowledgeBean) {
                initViewByNoMasterKnowledgeBeanList(list);
            }
        } else if (object instanceof NullObject) {
            if ("apiNoMasteredKnowledge".equalsIgnoreCase(((NullObject) object).requestType)) {
                // Passing null makes initViewByNoMasterKnowledgeBeanList show the all-right
                // banner.
                initViewByNoMasterKnowledgeBeanList(null);
            }
        } else if (object instanceof Boolean) {
            // true opens the qualification challenge and false the ability challenge; both paths
            // finish this screen.
            if ((Boolean) object) {
                goQualificationChallengeActivity();
            } else {
                goAbilityChallengeActivity();
            }
        }
    }

    /**
     * 跳转视频讲解列表
     */
    private void goVideoListActivity() {
        Intent intent = new Intent(this, VideoListActivity.class);
        // The video list gets examId, levelName and examType. This screen stays open, so back
        // returns here.
        intent.putExtra("examId", challengeRecordBean.examId);
        intent.putExtra("levelName", challengeRecordBean.levelName);
        intent.putExtra("examType", challengeRecordBean.examType);
        startActivity(intent);
    }

    /**
     * 跳转资格挑战
     */
    private void goQualificationChallengeActivity() {
        Intent resultIntent = new Intent(this, QualificationChallengeActivity.class);
        startActivity(resultIntent);
        // finish removes this result screen, so back from the new challenge does not return to it.
        finish();
    }

    /**
     * 再来一题 跳转能力挑战
     */
    private void goAbilityChallengeActivity() {
        AbilityIndexHomeBean indexHomeBean = ParentConfigCache.getInstance().getAbilityIndexHomeBean();
        // Without a cached AbilityIndexHomeBean the challenge cannot be started, so a toast is
        // shown and this screen stays open.
        if (indexHomeBean == null) {
            AppUtils.showTextToast("缺少能力数据");
            return;
        }
        Intent resultIntent = new Intent(this, AbilityChallengeActivity.class);
        resultIntent.putExtra("IndexHomeBean", indexHomeBean);//当前能力信息
        startActivity(resultIntent);
        finish();
    }

    /**
     * 跳转解析列表
     */
    private void goAnswerQuestionDetailActivity(NoMasterKnowledgeBean noMasterKnowledgeBean) {
        Intent intent = new Intent(this, AnswerQuestionDetailActivity.class);
        // The whole record is passed, along with levelName and examType copied out as separate
        // extras.
        intent.putExtra("ChallengeRecordBean", challengeRecordBean);
        intent.putExtra("levelName", challengeRecordBean.levelName);
        intent.putExtra("examType", challengeRecordBean.examType);// 1：真题，2：模拟
        // The knowledge extra is added only for a row tap, so the key is absent when the screen is
        // opened from the general analysis buttons.
        if (noMasterKnowledgeBean != null) {
            intent.putExtra("NoMasterKnowledgeBean", noMasterKnowledgeBean);// 未能掌握的知识点
        }

        startActivity(intent);
    }


}
