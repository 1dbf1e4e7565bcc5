/*
 * Shows a monthly analysis of corrected wrong questions and lets the user jump to practice screens
 * from it. A request goes through WrongTopicBookPresenter, filtered by the five star checkboxes,
 * and the reply comes back through a LiveData observer, which stores it in analysisBean and
 * renders it. The first ability in the reply becomes the weakest-ability card, whose test sites
 * fill a list that shows three rows until expanded. The remaining abilities fill an expandable
 * two-level list. The correct rate drives a count-up animation and a star animation picked by rate
 * band. paperId, subjectId and the comma-separated star filter are kept in fields so that tab
 * selection, star clicks and the error retry can repeat the request.
 */
package com.pelnoren.topstudent.view.fragment.wrong_topic_book;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.listener.ThrottledClickListener;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.SerializeUtils;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.AppConstants;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.paper_train.VideoListBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicAnalysisFirstAbilityBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicAnalysisSecondAbilityBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicBookAnalysisBean;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.presenter.wrong_topic_book.WrongTopicBookPresenter;
import com.pelnoren.topstudent.view.activity.ability_level.AbilityChallengeActivity;
import com.pelnoren.topstudent.view.activity.paper_train.ImprovePerformanceActivity;
import com.pelnoren.topstudent.view.activity.special_promote.SpecialPromoteHomeActivity;
import com.pelnoren.topstudent.view.activity.special_promote.SpecialPromoteVideoExerciseActivity2;
import com.pelnoren.topstudent.view.activity.wrong_topic_book.WrongTopicBookAnswerListActivity;
import com.pelnoren.topstudent.view.adapter.wrongtopic.WrongTopicAnalysisAdapter;
import com.pelnoren.topstudent.view.custom.XEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//错题本分析
public class WrongTopicBookAnalysisFragment extends BaseLazyFragment<WrongTopicBookPresenter> implements BaseView {


    /**
     * Views of the weakest-ability card, filled by showWeakAbility; the line view is always hidden
     * there.
     */
    @BindView(R.id.vi_analysis_plus_ability_1_line)
    View vi_analysis_plus_ability_1_line;
    @BindView(R.id.aciv_analysis_plus_ability_1_img)
    AppCompatImageView aciv_analysis_plus_ability_1_img;
    @BindView(R.id.cftv_analysis_plus_ability_1_name)
    CustomFontTextView cftv_analysis_plus_ability_1_name;
    @BindView(R.id.cftv_analysis_plus_ability_1_score)
    CustomFontTextView cftv_analysis_plus_ability_1_score;
    @BindView(R.id.mtv_analysis_plus_ability_1_weak)
    MyTextView mtv_analysis_plus_ability_1_weak;
    @BindView(R.id.aciv_analysis_plus_ability_1_challenge)
    AppCompatImageView aciv_analysis_plus_ability_1_challenge;
    /**
     * Opens the answer list; shown only when the analysis has content.
     */
    @BindView(R.id.aciv_wrong_topic_analysis_detail)
    AppCompatImageView aciv_wrong_topic_analysis_detail;
    /**
     * Summary texts written by showAnalysis as HTML with coloured numbers.
     */
    @BindView(R.id.cftv_wrong_topic_analysis_time)
    CustomFontTextView cftv_wrong_topic_analysis_time;
    @BindView(R.id.cftv_wrong_topic_analysis_error)
    CustomFontTextView cftv_wrong_topic_analysis_error;
    @BindView(R.id.cftv_wrong_topic_analysis_correct)
    CustomFontTextView cftv_wrong_topic_analysis_correct;
    @BindView(R.id.cftv_wrong_topic_analysis_cycle)
    CustomFontTextView cftv_wrong_topic_analysis_cycle;
    /**
     * Rewritten on every animator frame with the current percentage.
     */
    @BindView(R.id.cftv_wrong_topic_analysis_accuracy)
    CustomFontTextView cftv_wrong_topic_analysis_accuracy;
    /**
     * Expandable list of the abilities after the weakest one, backed by itemList through
     * analysisAdapter.
     */
    @BindView(R.id.rv_wrong_topic_analysis_6_ability_list)
    RecyclerView rv_wrong_topic_analysis_6_ability_list;
    /**
     * Made visible three seconds after the accuracy animation starts.
     */
    @BindView(R.id.svga_wrong_topic_analysis_bg)
    SVGAImageView svga_wrong_topic_analysis_bg;
    /**
     * Plays the star animation chosen from the correct rate band.
     */
    @BindView(R.id.svga_wrong_topic_analysis_star)
    SVGAImageView svga_wrong_topic_analysis_star;
    /**
     * Shown and looped only when the correct rate is 95 or more.
     */
    @BindView(R.id.svga_wrong_topic_analysis_star_plus)
    SVGAImageView svga_wrong_topic_analysis_star_plus;
    @BindView(R.id.cftv_tips)
    CustomFontTextView cftv_tips;

    @BindView(R.id.cftv_empty_tips)
    CustomFontTextView cftv_empty_tips;

    /**
     * Test sites of the weakest ability, backed by displayedWeakSites through weakAdapter.
     */
    @BindView(R.id.rv_wrong_topic_analysis_weak)
    RecyclerView rv_wrong_topic_analysis_weak;

    /**
     * showAnalysis shows exactly one of the empty block and the content block.
     */
    @BindView(R.id.ll_wrong_topic_analysis_empty)
    LinearLayout ll_wrong_topic_analysis_empty;
    @BindView(R.id.ll_wrong_topic_analysis_content)
    LinearLayout ll_wrong_topic_analysis_content;

    @BindView(R.id.ll_wrong_topic_analysis_weak1)
    LinearLayout ll_wrong_topic_analysis_weak1;

    @BindView(R.id.ll_wrong_topic_analysis_ability)
    LinearLayout ll_wrong_topic_analysis_ability;

    /**
     * Star filter boxes; their position in checkBoxList, starting at 1, becomes the value written
     * into the filter string.
     */
    @BindView(R.id.mAnalysisStart1)
    CheckBox mAnalysisStart1;

    @BindView(R.id.mAnalysisStart2)
    CheckBox mAnalysisStart2;

    @BindView(R.id.mAnalysisStart3)
    CheckBox mAnalysisStart3;

    @BindView(R.id.mAnalysisStart4)
    CheckBox mAnalysisStart4;

    @BindView(R.id.mAnalysisStart5)
    CheckBox mAnalysisStart5;

    /**
     * Set by every requestData call, even a skipped one, and reused by star refreshes, the error
     * retry and tab selection; it stays 0 until requestData first runs.
     */
    private long paperId;
    private int subjectId;//科目ID
    /**
     * Guard set by requestData; within this file only setLoading clears it.
     */
    private boolean loading;
    /**
     * Abilities after the weakest one; toggleFirstExpand rebuilds the list from this source.
     */
    private List<WrongTopicAnalysisFirstAbilityBean> firstAbilityList = new ArrayList<>();
    /**
     * The same list instance the adapter was built with, so clearing or refilling it and calling
     * notifyDataSetChanged updates the list view.
     */
    private List<MultiItemEntity> itemList = new ArrayList<>();
    /**
     * Full test-site list of the weakest ability; displayedWeakSites holds deep copies of all or
     * the first three of these.
     */
    private List<WrongTopicAnalysisSecondAbilityBean> allWeakSites = new ArrayList<>();
    private List<WrongTopicAnalysisSecondAbilityBean> displayedWeakSites = new ArrayList<>();
    /**
     * Carries the delayed background and star-plus step; onDestroy removes its pending callbacks.
     */
    private Handler handler4 = new Handler();
    /**
     * Only one accuracy animator is live at a time; startAccuracyAnimation cancels and replaces
     * it.
     */
    private ValueAnimator animator;

    private WrongTopicAnalysisAdapter analysisAdapter;
    /**
     * Last successful reply; set to null on error, and openAnswerList does nothing while it is
     * null.
     */
    private WrongTopicBookAnalysisBean analysisBean;//当前分析数据
    /**
     * Read from the "index" argument.
     */
    private int tabIndex;
    private BaseQuickAdapter<WrongTopicAnalysisSecondAbilityBean, BaseViewHolder> weakAdapter;
    private HashMap<Integer, List<WrongTopicAnalysisFirstAbilityBean>> tempHashMap = new HashMap<>();
    private List<CheckBox> checkBoxList = new ArrayList<>();

    //选中的星级筛选，逗号分隔
    private String subjectIdList = "1,2,3,4,5";

    @Override
    protected int getLayoutId() {
        return R.layout.prepare_fragment_wrong_topic_book_analysis;
    }

    /**
     * Build order matters: the adapters must exist before the observer is registered, because its
     * callbacks call clearLists and showAbilityList, which dereference analysisAdapter and
     * weakAdapter.
     */
    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        // The presenter is created and attached here; observeAnalysisData and requestData cast it
        // to WrongTopicBookPresenter.
        presenter = new WrongTopicBookPresenter();
        ((WrongTopicBookPresenter) presenter).attachView(this);
        initRecyclerViews();
        // Without arguments, tabIndex and subjectId stay 0, and subjectId is sent with every
        // analysis request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabIndex = bundle.getInt("index");
            subjectId = bundle.getInt("subjectId");
        }

        // The labels come from WordReplaceUtils, so the wording follows whatever that utility
        // returns.
        cftv_tips.setText("上月内有纠错记录时才会在下月推送" + WordReplaceUtils.getLearningStatusLabel() + "哦~");
        cftv_empty_tips.setText("还没有" + WordReplaceUtils.getLearningStatusLabel() + "月报哦，快去做" + WordReplaceUtils.getPracticeLabel() + "吧~");


        // Must run before any star click, because refreshWithSelectedSubjects reads the boxes
        // through checkBoxList.
        initStarCheckBoxes();
        observeAnalysisData();
        // refreshData2 has no body here; requests start from onFragmentSelected, star clicks and
        // the error retry.
        refreshData2();
    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void refreshData2() {

    }

    @Override
    public void onSuccess(Object result) {

    }

    /**
     * No SmartRefreshLayout is supplied by this fragment.
     */
    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }

    /**
     * 请求分析数据
     */
    public void requestData(long param, String subjectIdList) {
        paperId = param;
        if (!loading && presenter != null) {
            loading = true;
            ((WrongTopicBookPresenter) presenter).getWrongTopicAnalysis(param, subjectId, subjectIdList);
        }
    }

    public long getPaperId() {
        return paperId;
    }

    public String getSubjectIdList() {
        return subjectIdList;
    }

    public WrongTopicBookAnalysisBean getAnalysisBean() {
        return analysisBean;
    }

    /**
     * The only way in this file to clear the guard set by requestData.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Pending delayed runnables are dropped so showBackground and showStarPlus cannot run after
     * destruction, and the animator is stopped and stripped of listeners before the base teardown.
     */
    @Override
    public void onDestroy() {
        handler4.removeCallbacksAndMessages(null);
        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
        }
        super.onDestroy();
    }

    /**
     * A CheckBox toggles its state before its click listener runs, so refreshWithSelectedSubjects
     * reads the new state.
     */
    @OnClick(value = {R.id.mAnalysisStart1, R.id.mAnalysisStart2, R.id.mAnalysisStart3, R.id.mAnalysisStart4, R.id.mAnalysisStart5})
    public void onStarClicked(View view) {
        switch (view.getId()) {
            case R.id.mAnalysisStart1:
            case R.id.mAnalysisStart2:
            case R.id.mAnalysisStart3:
            case R.id.mAnalysisStart4:
            case R.id.mAnalysisStart5:
                refreshWithSelectedSubjects();
                break;
        }
    }

    /**
     * 查看答题详情
     *
     * @param view
     */
    @OnClick({R.id.aciv_wrong_topic_analysis_detail})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aciv_wrong_topic_analysis_detail: {
                openAnswerList();
                break;
            }
        }
    }

    /**
     * Each time the tab is selected, the request is sent again with the stored paperId and the
     * current star filter, subject to the loading guard.
     */
    @Override
    public void onFragmentSelected() {
        requestData(paperId, subjectIdList);
        super.onFragmentSelected();
    }

    /**
     * Asks the presenter where the test site's videos live and routes on the reply. If isJump is
     * set, it opens the score-improvement list using the server's abilityName, not the argument.
     * Otherwise it opens a special video when specialId is positive, or the special catalogue. A
     * null reply shows a toast.
     */
    private void openVideoDetail(long testSiteId, String abilityName, long wrongQuestionId) {
        presenter.loadWrongTopicByParams(new ApiListener(getContext()) {
            @Override
            public void onSuccess(Object bean) {
                finishLoadingInContext(getContext());
                VideoListBean videoListBean = (VideoListBean) bean;
                if (videoListBean != null) {
                    if (videoListBean.isJump) {//跳提分跑道视频列表
                        openImprovePerformance(testSiteId, videoListBean.abilityName, wrongQuestionId, videoListBean);
                    } else {
                        // specialId is an Integer, so it is checked for null before unboxing in
                        // the comparison.
                        if (videoListBean.specialId != null && videoListBean.specialId > 0) {//跳特训提分视频
                            openSpecialPromoteVideo(videoListBean.specialId, videoListBean.specialName);
                        } else {//跳特训提分目录
                            openSpecialPromoteHome(videoListBean.abilityName);
                        }
                    }
                } else {
                    AppUtils.showTextToast("数据错误，稍后再试！");
                }
            }
        }, testSiteId, abilityName, wrongQuestionId);
    }

    /**
     * 按选中的星级刷新数据
     */
    private void refreshWithSelectedSubjects() {
        // Example: boxes 1 and 3 checked gives "1,3,"; no box checked gives "". Unlike
        // requestData, this path neither checks nor sets the loading flag.
        subjectIdList = "";
        for (int i = 0; i < checkBoxList.size(); i++) {
            if (checkBoxList.get(i).isChecked()) {
                subjectIdList = subjectIdList + (i + 1) + ",";
            }
        }

        setLoadingEnabled(true);
        showLoading();

        if (presenter == null) {
            return;
        }
        ((WrongTopicBookPresenter) presenter).getWrongTopicAnalysis(paperId, subjectId, subjectIdList);
    }

    /**
     * 清除分析结果
     */
    private void clearLists() {
        displayedWeakSites.clear();
        weakAdapter.setNewData(displayedWeakSites);
        itemList.clear();
        analysisAdapter.notifyDataSetChanged();
    }

    /**
     * 打开能力挑战
     *
     * @param abilityIndex
     */
    private void openAbilityChallenge(int abilityIndex, int examType) {
        if (AppConstants.abilityIndexHomeBean == null) {
            AppConstants.abilityIndexHomeBean = ParentConfigCache.getInstance().getAbilityIndexHomeBean();
            if (AppConstants.abilityIndexHomeBean == null) {
                AppUtils.showTextToast("缺少能力数据");
                return;
            }
        }

        Intent intent = new Intent(getContext(), AbilityChallengeActivity.class);
        intent.putExtra("IndexHomeBean", AppConstants.abilityIndexHomeBean);
        intent.putExtra("abilityIndex", abilityIndex);
        intent.putExtra("examType", examType);
        startActivity(intent);
    }

    /**
     * 跳转提分跑道视频列表
     *
     * @param testSiteId
     * @param abilityName
     * @param wrongQuestionId
     * @param videoListBean
     */
    private void openImprovePerformance(long testSiteId, String abilityName, long wrongQuestionId, VideoListBean videoListBean) {
        startActivity(new Intent(getContext(), ImprovePerformanceActivity.class).putExtra("type", 1).putExtra("testSiteId", testSiteId).putExtra("abilityName", abilityName).putExtra("VideoListBean", videoListBean).putExtra("wrongQuestionId", wrongQuestionId));
    }

    /**
     * 打开特训提分目录
     *
     * @param abilityName
     */
    private void openSpecialPromoteHome(String abilityName) {
        startActivity(new Intent(getContext(), SpecialPromoteHomeActivity.class).putExtra("abilityName", abilityName));
    }

    /**
     * 打开特训提分视频详情
     *
     * @param specialId
     * @param specialName
     */
    private void openSpecialPromoteVideo(Integer specialId, String specialName) {
        startActivity(new Intent(getContext(), SpecialPromoteVideoExerciseActivity2.class).putExtra("knowledgeId", specialId).putExtra("knowledgeName", specialName).putExtra("position", 0));
    }

    /**
     * 打开答题记录
     */
    private void openAnswerList() {
        if (analysisBean == null) {
            return;
        }

        startActivity(new Intent(getContext(), WrongTopicBookAnswerListActivity.class).putExtra("answerStatus", -1).putExtra("startTime", analysisBean.startTime).putExtra("endTime", analysisBean.endTime).putExtra("subjectId", analysisBean.subjectId).putExtra("subjectName", analysisBean.subjectName));
    }

    /**
     * 刷新一级能力
     *
     * @param list         一级能力数据
     * @param isAllShow    是否显示全部，true：展示所有数据，false：展示前三个数据 + 展开全部
     * @param isKeepExpand 是否保持原来的展开状态，true保持原来状态，false全部收起来
     */
    private void refreshFirstAbilityList(List<WrongTopicAnalysisFirstAbilityBean> list, boolean isAllShow, boolean isKeepExpand) {
        if (list != null && list.size() > 0) {
            List<WrongTopicAnalysisFirstAbilityBean> expandList = new ArrayList<>();
            if (isKeepExpand && itemList != null && itemList.size() > 0) {
                for (int i = 0; i < itemList.size(); i++) {
                    if (itemList.get(i) instanceof WrongTopicAnalysisFirstAbilityBean) {
                        WrongTopicAnalysisFirstAbilityBean clone = (WrongTopicAnalysisFirstAbilityBean) ((WrongTopicAnalysisFirstAbilityBean) itemList.get(i)).clone();
                        expandList.add(clone);
                    }
                }
            }

            itemList.clear();
            for (int i = 0; i < list.size(); i++) {
                WrongTopicAnalysisFirstAbilityBean firstAbility = list.get(i);
                if (i == 0) {
                    firstAbility.showLine = false;
                }
                if (isKeepExpand) {
                    firstAbility.setExpanded(expandList.get(i).isExpanded());
                }

                //二级
                List<WrongTopicAnalysisSecondAbilityBean> copyList = null;
                // Working on a deep copy means every call starts from unmarked test sites,
                // whatever earlier calls flagged.
                copyList = (List<WrongTopicAnalysisSecondAbilityBean>) SerializeUtils.deepCopy(firstAbility.testSiteList);

                // Example: 5 sites with isAllShow false keeps sites 1–3 and marks the third with
                // expandCount 2, expanded false and showExpand true. With isAllShow true, all 5
                // are kept and the fifth carries expandCount 2 and expanded true.
                if (copyList != null && copyList.size() > 3) {
                    firstAbility.showLevelList.clear();
                    if (isAllShow) {
                        firstAbility.showLevelList.addAll(copyList);
                    } else {
                        // Collapsing back to three rows also closes any item that has more than
                        // three sites, overriding the restored state.
                        if (isKeepExpand) {
                            firstAbility.setExpanded(false);
                        }
                        firstAbility.showLevelList.addAll(copyList.subList(0, 3));
                    }

                    if (firstAbility.showLevelList.size() > 0) {
                        firstAbility.showLevelList.get(firstAbility.showLevelList.size() - 1).isEnd = true;
                        firstAbility.showLevelList.get(firstAbility.showLevelList.size() - 1).expandCount = copyList.size() - 3;
                        firstAbility.showLevelList.get(firstAbility.showLevelList.size() - 1).expanded = isAllShow;
                        firstAbility.showLevelList.get(firstAbility.showLevelList.size() - 1).showExpand = true;
                    }
                } else if (copyList != null) {
                    firstAbility.showLevelList.clear();
                    firstAbility.showLevelList.addAll(copyList);
                    if (firstAbility.showLevelList.size() > 0) {
                        firstAbility.showLevelList.get(firstAbility.showLevelList.size() - 1).isEnd = true;
                    }

                }
                // pos is 1-based and is used as the visible number before each site name.
                for (int j = 0; j < firstAbility.showLevelList.size(); j++) {
                    firstAbility.showLevelList.get(j).pos = j + 1;
                }
                firstAbility.setSubItems(firstAbility.showLevelList);
                itemList.add(firstAbility);
            }
        } else {
            itemList.clear();
        }

        analysisAdapter.notifyDataSetChanged();

        // Items marked expanded are reset to false and then expanded without animation.
        // BaseQuickAdapter.expand only inserts sub-items for an item not marked expanded, so the
        // reset is needed. The loop walks the growing itemList, and the instanceof check skips the
        // sub-item rows that expand inserts.
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i) instanceof WrongTopicAnalysisFirstAbilityBean) {
                WrongTopicAnalysisFirstAbilityBean firstAbilityBean = (WrongTopicAnalysisFirstAbilityBean) itemList.get(i);
                if (firstAbilityBean.isExpanded()) {
                    firstAbilityBean.setExpanded(false);
                    analysisAdapter.expand(i, false);
                }
            }
        }
    }

    /**
     * 刷新二级能力
     */
    private void refreshSecondAbilityList(List<WrongTopicAnalysisSecondAbilityBean> list, boolean isAllShow, boolean isKeepExpand) {
        if (list != null && list.size() > 0) {
            displayedWeakSites.clear();
            List<WrongTopicAnalysisSecondAbilityBean> copyList = null;
            copyList = (List<WrongTopicAnalysisSecondAbilityBean>) SerializeUtils.deepCopy(list);

            if (copyList != null && copyList.size() > 3) {
                if (isAllShow) {
                    displayedWeakSites.addAll(copyList);
                } else {
                    displayedWeakSites.addAll(copyList.subList(0, 3));
                }

                if (displayedWeakSites.size() > 0) {
                    displayedWeakSites.get(displayedWeakSites.size() - 1).isEnd = true;
                    displayedWeakSites.get(displayedWeakSites.size() - 1).expandCount = copyList.size() - 3;
                    displayedWeakSites.get(displayedWeakSites.size() - 1).expanded = isAllShow;
                    displayedWeakSites.get(displayedWeakSites.size() - 1).showExpand = true;
                }
            } else if (copyList != null) {
                displayedWeakSites.addAll(copyList);
                if (displayedWeakSites.size() > 0) {
                    displayedWeakSites.get(displayedWeakSites.size() - 1).isEnd = true;
                }

            }

            for (int i = 0; i < displayedWeakSites.size(); i++) {
                displayedWeakSites.get(i).pos = i + 1;
            }

            weakAdapter.setNewData(displayedWeakSites);
            weakAdapter.notifyDataSetChanged();
        } else {
            displayedWeakSites.clear();
            weakAdapter.setNewData(displayedWeakSites);
        }
    }

    /**
     * 展示分析结果
     *
     * @param bean
     */
    private void showAnalysis(WrongTopicBookAnalysisBean bean) {
        // A null bean or one with hasContent false shows the empty block and hides the detail
        // icon.
        if (bean != null && bean.hasContent) {
            ll_wrong_topic_analysis_empty.setVisibility(View.GONE);
            ll_wrong_topic_analysis_content.setVisibility(View.VISIBLE);
            aciv_wrong_topic_analysis_detail.setVisibility(View.VISIBLE);

            // The animation starts before the texts are filled and runs from 0 up to correctRate.
            startAccuracyAnimation(bean.correctRate);
            //显示数据
            String date = TextUtils.isEmpty(bean.correctionDate) ? "" : bean.correctionDate + "  ";
            String cycleTxt = date + "共纠错<font color='#32C5FF'>" + bean.questtionNum + "</font>道题";
            AppUtils.setHtmlTextPlain(cftv_wrong_topic_analysis_cycle, cycleTxt, false);

            String correctTxt = "答对 <font color='#32C5FF'>" + bean.correctNum + "</font>";
            AppUtils.setHtmlTextPlain(cftv_wrong_topic_analysis_correct, correctTxt, false);

            String errorTxt = "答错 <font color='#FF6560'>" + bean.wrongNum + "</font>";
            AppUtils.setHtmlTextPlain(cftv_wrong_topic_analysis_error, errorTxt, false);

            String timeTxt = "总耗时<font color='#32C5FF'>" + TimeUtils.formatDuration(bean.timeConsuming) + "</font>";
            AppUtils.setHtmlTextPlain(cftv_wrong_topic_analysis_time, timeTxt, false);

            showAbilityList(bean.abilityList);

        } else {
            ll_wrong_topic_analysis_content.setVisibility(View.GONE);
            aciv_wrong_topic_analysis_detail.setVisibility(View.GONE);

            ll_wrong_topic_analysis_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化2个分析列表
     */
    private void initRecyclerViews() {
        rv_wrong_topic_analysis_6_ability_list.setLayoutManager(new XLinearLayoutManager(getContext()));
        analysisAdapter = new WrongTopicAnalysisAdapter(itemList);
        rv_wrong_topic_analysis_6_ability_list.setAdapter(analysisAdapter);
        analysisAdapter.onChildItemClickListener = new WrongTopicAnalysisAdapter.OnChildItemClickListener() {
            @Override
            public void onFirstAbilityClick(WrongTopicAnalysisFirstAbilityBean firstAbilityBean) {//打开能力挑战
                openAbilityChallenge(AppUtils.getAbilityIndex(firstAbilityBean.abilityName), 1);
            }

            @Override
            public void onSecondAbilityClick(WrongTopicAnalysisSecondAbilityBean secondAbilityBean) {
                openVideoDetail(secondAbilityBean.testSiteId, secondAbilityBean.abilityName, secondAbilityBean.wrongQuestionId);
            }
        };
        analysisAdapter.onExpandClickListener = new WrongTopicAnalysisAdapter.OnExpandClickListener() {
            @Override
            public void onExpandClick(boolean expanded) {
                toggleFirstExpand(expanded);
            }
        };
        // Binds the adapter to its RecyclerView, which BaseQuickAdapter uses for its own
        // view-related calls such as expand.
        analysisAdapter.bindToRecyclerView(rv_wrong_topic_analysis_6_ability_list);

        // Shows the expand row only on the last item, when it carries showExpand and is not yet
        // expanded. addOnClickListener sends clicks on that row to the item-child listener below.
        weakAdapter = new BaseQuickAdapter<WrongTopicAnalysisSecondAbilityBean, BaseViewHolder>(R.layout.prepare_item_analysis_second_ability_1) {
            @Override
            protected void convert(BaseViewHolder helper, final WrongTopicAnalysisSecondAbilityBean item) {
                helper.setText(R.id.cftv_second_ability_name, item.pos + "." + item.testSiteName); //二级能力名称

                if (item.isEnd) {
                    if (item.showExpand) {
                        if (item.expanded) {
                            helper.setGone(R.id.vi_second_ability_expand, false);
                        } else {
                            helper.setText(R.id.cftv_second_ability_expand, "展开全部 " + item.expandCount);
                            helper.setGone(R.id.vi_second_ability_expand, true);
                            helper.addOnClickListener(R.id.vi_second_ability_expand);
                        }
                    } else {
                        helper.setGone(R.id.vi_second_ability_expand, false);
                    }
                } else {
                    helper.setGone(R.id.vi_second_ability_expand, false);
                }


                AppCompatImageView aciv_challenge = (AppCompatImageView) helper.getView(R.id.aciv_challenge);
                // A new throttled listener is attached on every bind, so a recycled row always
                // opens the video for the item it currently shows.
                aciv_challenge.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    protected void onThrottledClick(View view) {
                        //点击跳转到“提分跑道”视频详情
                        openVideoDetail(item.testSiteId, item.abilityName, item.wrongQuestionId);
                    }
                });
            }
        };
        weakAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.vi_second_ability_expand: {
                        // Shows all of allWeakSites. Once expanded, the last row hides its expand
                        // control, so this list has no collapse path.
                        refreshSecondAbilityList(allWeakSites, true, true);
                        break;
                    }
                }
            }
        });
        rv_wrong_topic_analysis_weak.setLayoutManager(new XLinearLayoutManager(getContext()));
        rv_wrong_topic_analysis_weak.setAdapter(weakAdapter);
    }

    /**
     * 订阅错题本分析页面数据
     */
    private void observeAnalysisData() {
        ((WrongTopicBookPresenter) presenter).wrongTopicAnalysisData.observe(this, new StateDataObserver<WrongTopicBookAnalysisBean>() {
            @Override
            public boolean handleError(Throwable e) {
                finishRefreshing();
                analysisBean = null;
                showAnalysis(null);
                PushNotificationHandler.showEmptyState(getActivity(), rv_wrong_topic_analysis_6_ability_list, analysisAdapter,
                        XEmptyView.EmptyStateEnum.NETWORK_ERROR, null,
                        XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE,
                        new Callback() {
                            @Override
                            public void run() {
                                //网络异常，点击页面重新请求数据
                                requestData(paperId, subjectIdList);
                            }
                        });
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(WrongTopicBookAnalysisBean bean) {
                finishRefreshing();
                PushNotificationHandler.showEmptyState(getActivity(), rv_wrong_topic_analysis_6_ability_list, analysisAdapter,
                        XEmptyView.EmptyStateEnum.NO_DATA, XEmptyView.ImageEnum.NO_DATA_BLUE,
                        XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE, null);
                analysisBean = bean;
                showAnalysis(analysisBean);
            }
        });
    }

    /**
     * Insertion order decides the star value: the first box is 1 and the fifth is 5.
     */
    private void initStarCheckBoxes() {
        checkBoxList.add(mAnalysisStart1);
        checkBoxList.add(mAnalysisStart2);
        checkBoxList.add(mAnalysisStart3);
        checkBoxList.add(mAnalysisStart4);
        checkBoxList.add(mAnalysisStart5);
    }

    /**
     * expanded becomes isAllShow, and the current open states are kept.
     */
    private void toggleFirstExpand(boolean expanded) {
        refreshFirstAbilityList(firstAbilityList, expanded, true);
    }

    /**
     * The first ability in the list is treated as the weakest and goes to the card; the rest go to
     * the expandable list. With only one ability, that list view is hidden. With no abilities,
     * only the weakest card is hidden.
     */
    private void showAbilityList(List<WrongTopicAnalysisFirstAbilityBean> list) {
        //能力列表
        clearLists();
        if (list != null && list.size() > 0) {
            ll_wrong_topic_analysis_ability.setVisibility(View.VISIBLE);
            //最弱项
            WrongTopicAnalysisFirstAbilityBean first = list.get(0);
            showWeakAbility(first);
            if (list.size() > 1) {
                rv_wrong_topic_analysis_6_ability_list.setVisibility(View.VISIBLE);
                firstAbilityList.clear();
                firstAbilityList.addAll(list.subList(1, list.size()));
                refreshFirstAbilityList(firstAbilityList, false, false);
            } else {
                rv_wrong_topic_analysis_6_ability_list.setVisibility(View.GONE);
            }
        } else {
            ll_wrong_topic_analysis_weak1.setVisibility(View.GONE);
        }
    }

    /**
     * The duration is proportional to the rate: 85 gives 85*3*1000/100 = 2550 ms, 100 gives 3000
     * ms, and 0 gives 0 ms. In integer arithmetic, the product must stay within int range.
     */
    private void startAccuracyAnimation(int newRate) {
        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
        }
        animator = ValueAnimator.ofInt(0, newRate);
        long duration = newRate * 3 * 1000 / 100;
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Frames can arrive after the bound view is gone, so the null check skips them.
                if (cftv_wrong_topic_analysis_accuracy != null) {
                    int currentValue = (int) animation.getAnimatedValue();
                    // The percent sign is wrapped in a custom myfont tag sized to 20dp in pixels;
                    // AppUtils.setHtmlTextPlain renders the markup.
                    String accuracyHtml = currentValue + "<myfont size='" + DensityUtils.dp2px(20) + "'>%</myfont>";
                    AppUtils.setHtmlTextPlain(cftv_wrong_topic_analysis_accuracy, accuracyHtml, false);
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator != null) {
                    animator.cancel();
                    animator.removeAllListeners();
                    animator.removeAllUpdateListeners();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animator.start();

        //播放星星动画
        String assertsName = "";
        // Bands: below 20 uses star_0; 20–40 uses star_1; 41–60 uses star_2; 61–80 uses star_3;
        // 81–94 uses star_4; 95 and above uses star_5. Example: a rate of 60 falls in the third
        // branch and plays star_2.
        if (newRate < 20) {
            assertsName = "analysis_star_0.svga";
        } else if (newRate <= 40) {
            assertsName = "analysis_star_1.svga";
        } else if (newRate <= 60) {
            assertsName = "analysis_star_2.svga";
        } else if (newRate <= 80) {
            assertsName = "analysis_star_3.svga";
        } else if (newRate < 95) {
            assertsName = "analysis_star_4.svga";
        } else {
            assertsName = "analysis_star_5.svga";
        }

        // Decoding is asynchronous; a decode error leaves the star view unchanged.
        new SVGAParser(getContext()).decodeFromAssets(assertsName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                svga_wrong_topic_analysis_star.setImageDrawable(drawable);
                svga_wrong_topic_analysis_star.setScaleType(ImageView.ScaleType.FIT_CENTER);
                svga_wrong_topic_analysis_star.setClearsAfterStop(false);
                svga_wrong_topic_analysis_star.startAnimation();
            }

            @Override
            public void onError() {

            }
        });

        // Three seconds is the duration of a 100% count-up, so the background and star-plus step
        // never starts before the longest count-up ends.
        handler4.postDelayed(new Runnable() {
            @Override
            public void run() {
                showBackground();
                showStarPlus(newRate);
            }
        }, 3 * 1000L);
    }

    /**
     * 展示分析背景动画
     */
    private void showBackground() {
        if (svga_wrong_topic_analysis_bg != null) {
            svga_wrong_topic_analysis_bg.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 展示加星动画
     */
    private void showStarPlus(int correctRate) {
        // Uses the same 95 threshold as the star_5 band, so the extra animation appears only
        // together with it.
        if (correctRate < 95) return;
        new SVGAParser(getContext()).decodeFromAssets("analysis_star_5_plus.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                if (svga_wrong_topic_analysis_star_plus != null) {
                    svga_wrong_topic_analysis_star_plus.setVisibility(View.VISIBLE);
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    svga_wrong_topic_analysis_star_plus.setImageDrawable(drawable);
                    svga_wrong_topic_analysis_star_plus.setScaleType(ImageView.ScaleType.FIT_START);
                    svga_wrong_topic_analysis_star_plus.setClearsAfterStop(false);
                    // Integer.MAX_VALUE loops keep the animation running for as long as the view
                    // lives.
                    svga_wrong_topic_analysis_star_plus.setLoops(Integer.MAX_VALUE);
                    svga_wrong_topic_analysis_star_plus.startAnimation();
                }

            }

            @Override
            public void onError() {

            }
        });
    }


    /**
     * 展示最弱项能力
     */
    private void showWeakAbility(WrongTopicAnalysisFirstAbilityBean firstAbilityBean) {
        if (firstAbilityBean != null) {
            ll_wrong_topic_analysis_weak1.setVisibility(View.VISIBLE);

            mtv_analysis_plus_ability_1_weak.setVisibility(firstAbilityBean.abilityCorrectRate < 100 ? View.VISIBLE : View.GONE);
            aciv_analysis_plus_ability_1_challenge.setVisibility(
                    firstAbilityBean.abilityCorrectRate >= 100 ? View.VISIBLE : View.GONE);
            vi_analysis_plus_ability_1_line.setVisibility(View.GONE);
            aciv_analysis_plus_ability_1_challenge.setOnClickListener(new ThrottledClickListener() {
                @Override
                protected void onThrottledClick(View v) {
                    openAbilityChallenge(AppUtils.getAbilityIndex(firstAbilityBean.abilityName), 1);
                }
            });
            // TextUtils.isEmpty covers null, so replace runs only on a non-empty name, removing
            // every "能力" in it.
            cftv_analysis_plus_ability_1_name.setText(TextUtils.isEmpty(firstAbilityBean.abilityName) ? firstAbilityBean.abilityName : firstAbilityBean.abilityName.replace("能力", ""));
            if (firstAbilityBean.abilityCorrectRate >= 100) {
                AppUtils.setHtmlTextPlain(cftv_analysis_plus_ability_1_score, "全对啦！\n现在就去参加<font color='#FF8413'>能力挑战</font>吧~", false);
            } else {
                cftv_analysis_plus_ability_1_score.setText("正确率" + firstAbilityBean.abilityCorrectRate + "%");
            }
            // The card icon is looked up from the ability name through
            // PushNotificationHandler.getCategoryDrawable.
            aciv_analysis_plus_ability_1_img.setImageResource(PushNotificationHandler.getCategoryDrawable(firstAbilityBean.abilityName));


            //弱项
            allWeakSites.clear();

            if (firstAbilityBean.testSiteList != null) {
                allWeakSites.addAll(firstAbilityBean.testSiteList);
            }
            refreshSecondAbilityList(allWeakSites, false, false);

        } else {
            ll_wrong_topic_analysis_weak1.setVisibility(View.GONE);
            itemList.clear();
            analysisAdapter.notifyDataSetChanged();
        }
    }

}
