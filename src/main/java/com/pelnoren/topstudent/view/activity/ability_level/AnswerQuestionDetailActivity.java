/*
 * Shows a finished answer card question by question, with one pager page and one numbered tab per
 * entry in questionBanks. initView reads the challenge record, level name and exam type from the
 * intent and requests the card details. When the card arrives in onSuccess, the activity sorts its
 * knowledge groups into paper order and tags each question with its knowledge id and name. It then
 * builds the pages and the tabs, which are coloured by result. The current page sets currentTreeId
 * and firstKnowledgeName, and the video buttons pass both on.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.KnowledgeQuestionBean;
import com.norbelix.app.library.bean.question.KnowledgeQuestionGroupBean;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.bean.question.VideoDetailVosBean;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.question.QuestionView2;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.bean.ability_level.ChallengeRecordBean;
import com.pelnoren.topstudent.bean.ability_level.NoMasterKnowledgeBean;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.view.activity.common.SimpleFullScreenVideoPlayActivity;
import com.pelnoren.topstudent.view.dialog.XToggleAnswerCardPopupView;
import com.pelnoren.topstudent.view.pager.FragmentPagerListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AnswerQuestionDetailActivity extends BaseMvpActivity<AbilityLevelGuidePresenter>  implements MainView {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.fl_base_video)
    FrameLayout fl_base_video;
    @BindView(R.id.ll_promote_video)
    LinearLayout ll_promote_video;
    @BindView(R.id.llVideo)
    LinearLayout llVideo;
    /**
     * Filled in the same order as questionBanks, so page i and tab i both belong to
     * questionBanks.get(i).
     */
    private List<Fragment> fragmentList;
    /**
     * Created on first use and reused afterwards, so it keeps showing the data of the first card
     * it was given.
     */
    private XToggleAnswerCardPopupView answerCardDialog;
    /**
     * Must be set before sortKnowledgeQuestionBean runs, because that method looks up indexes in
     * this field's questionBanks.
     */
    private AnswerCardBean answerCardBean;
    private ChallengeRecordBean challengeRecordBean;
    private NoMasterKnowledgeBean noMasterKnowledgeBean;
    /**
     * Holds the lastKnowledgeId of the question on the current page. It is 0 when that question
     * was found in no group of allQuestions, and then the video buttons only show a toast.
     */
    private int currentTreeId;
    private int examType;
    private String levelName;
    private String firstKnowledgeName;//一级知识点名称
    /**
     * Starts at 0; it can be moved to the first weak question's page and is then updated by page
     * swipes.
     */
    private int curPage=0;


    /**
     * Labels the tab with the 1-based question number and styles it by result: 0, 1 and 2 each get
     * their own background, and any other value keeps the layout's default look.
     */
    private void initTabView(View view, int result,int position) {
        TextView tv = view.findViewById(R.id.tv_tab_01_question_update);
        tv.setText(String.valueOf((position + 1)));
        if (result == 0) {
            tv.setBackgroundResource(R.drawable.tab_go_xbox1);
            tv.setTextColor(Color.WHITE);
        } else if (result == 1) {
            tv.setBackgroundResource(R.drawable.tab_gou_xbox2);
            tv.setTextColor(Color.WHITE);
        } else if (result == 2) {
            tv.setBackgroundResource(R.drawable.tab_cuo_xbox3);
            tv.setTextColor(Color.parseColor("#A9B2C8"));
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_question_detail;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    /**
     * The intent must carry a ChallengeRecordBean, since onRefresh reads its studentAnswerId
     * straight away. examType defaults to 1, and only the value 2 hides the promote-video entry.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        Intent it = getIntent();
        challengeRecordBean= (ChallengeRecordBean)it.getSerializableExtra("ChallengeRecordBean");
        noMasterKnowledgeBean=(NoMasterKnowledgeBean)(it.getSerializableExtra("NoMasterKnowledgeBean"));
        levelName=it.getStringExtra("levelName");
        examType=it.getIntExtra("examType",1);
       if(examType==2){
           ll_promote_video.setVisibility(View.GONE);
       }
        onRefresh();
    }

    /**
     * Asks for the card details with this activity as the callback, and the result comes back
     * through onSuccess.
     */
    @Override
    public void onRefresh() {
        StudentRequests.getAnswerCardDetail(this,challengeRecordBean.studentAnswerId);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Objects other than an AnswerCardBean are ignored. Each new card rebuilds the whole pager and
     * tab strip.
     */
    @Override
    public void onSuccess(Object object) {
        if(object instanceof AnswerCardBean){
            answerCardBean= (AnswerCardBean) object;
            initViewByAnswerCardBean(answerCardBean);
        }

    }

    @OnClick(R.id.ll_tiku)
    public void onClickAnswerCard() {
        showAnswerCard();
    }

    /**
     * Does nothing until a card has loaded or while the dialog is already on screen. Picking a
     * question finds its page with indexOf, which relies on QuestionBankBean.equals matching a
     * bean built from the question id, and then closes the dialog.
     */
    public void showAnswerCard() {
        if (answerCardBean != null && (answerCardDialog == null || !answerCardDialog.isShown())) {
            if (answerCardDialog == null) {
                answerCardDialog = new XToggleAnswerCardPopupView(this);
                answerCardDialog.setData(answerCardBean);
                answerCardDialog.setAnswerCardListener(new XToggleAnswerCardPopupView.OnAnswerCardClickListener() {
                    @Override
                    public void onQuestionClick(int position, KnowledgeQuestionBean questionBean) {
                        int index = answerCardBean.questionBanks.indexOf(new QuestionBankBean(questionBean.questionId));
                        viewPager.setCurrentItem(index);
                        answerCardDialog.dismiss();
                    }
                });
            }
            if (!answerCardDialog.isShown()){
                new XPopup.Builder(this).asCustom(answerCardDialog).show();
            }
        }
    }

    @OnClick(R.id.ll_back)
    public void onClickBack() {
        finish();
    }

    /**
     * Both entries open the same video screen with the same extras, and differ only in the
     * position extra: 0 for the base video and 1 for the promote video.
     */
    @OnClick({R.id.fl_base_video, R.id.ll_promote_video})
    public void onClickView(View view) {
        int id = view.getId();
        if (id == R.id.fl_base_video) {
            if (currentTreeId>0) {
                startActivity(new Intent(this, AnswerQuestionDetailVideoActivity.class).putExtra("answerCardBean",answerCardBean)
                .putExtra("lastTreeId", currentTreeId).putExtra("firstKnowledgeName",firstKnowledgeName).putExtra("levelName",levelName).putExtra("examType",examType).putExtra("position",0));
            }else{
                AppUtils.showTextToast("缺少treeId");
            }
        } else if (id == R.id.ll_promote_video) {
            if (currentTreeId>0) {
                startActivity(new Intent(this, AnswerQuestionDetailVideoActivity.class).putExtra("answerCardBean",answerCardBean)
                        .putExtra("lastTreeId", currentTreeId).putExtra("firstKnowledgeName",firstKnowledgeName).putExtra("levelName",levelName).putExtra("examType",examType).putExtra("position",1));
            }else{
                AppUtils.showTextToast("缺少treeId");
            }
        }
    }

    /**
     * llVideo is shown only when the card's enableOrDisableFlag is set.
     */
    private void initViewByAnswerCardBean(AnswerCardBean answerCardBean){
        if(!answerCardBean.enableOrDisableFlag){
            llVideo.setVisibility(View.GONE);
        }else{
            llVideo.setVisibility(View.VISIBLE);
        }
        // Sorting here, before the pages are built, makes later "first question of a group"
        // lookups return the earliest question in paper order.
        sortKnowledgeQuestionBean(answerCardBean.allQuestions);
        sortKnowledgeQuestionBean(answerCardBean.errorQuestions);

        fragmentList = new ArrayList<>();
        FragmentPagerListAdapter adapter = new FragmentPagerListAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // Linking the tabs to the pager makes the adapter's notifyDataSetChanged fill the tab
        // strip from the adapter. The removeAllTabs call further down clears those tabs so the
        // custom numbered ones can take their place.
        tabLayout.setupWithViewPager(viewPager);

        // For each question, search every group for a matching questionId. The first match
        // supplies lastKnowledgeId from the question and knowledgeName from its group. With no
        // match, the name stays "" and the id stays 0.
        for (int i = 0; i < answerCardBean.questionBanks.size(); i++) {
            QuestionBankBean questionBankBean = answerCardBean.questionBanks.get(i);
            boolean findKnowledgeQuestionBean = false;
            String knowledgeName = "";
            int knowledgeId=0;
            for (KnowledgeQuestionGroupBean knowledgeQuestionGroupBean: answerCardBean.allQuestions) {
                for (KnowledgeQuestionBean knowledgeQuestionBean: knowledgeQuestionGroupBean.knowledgeQuestions) {
                    if (knowledgeQuestionBean.questionId == questionBankBean.id) {
                        knowledgeId = knowledgeQuestionBean.lastKnowledgeId;
                        findKnowledgeQuestionBean = true;
                        break;
                    }
                }
                if (findKnowledgeQuestionBean) {
                    knowledgeName = knowledgeQuestionGroupBean.knowledgeName;
                    break;
                }
            }
            questionBankBean.knowledgeName = knowledgeName;
            questionBankBean.knowledgeId = knowledgeId;
            AnswerQuestionDetailFragment questionFragment = new AnswerQuestionDetailFragment();
            questionFragment.setup(this, answerCardBean, questionBankBean, i, new QuestionView2.AnswerListener() {
                @Override
                public void onLastQuestionShown() {

                }

                @Override
                public void onLastQuestionPassed() {

                }

                @Override
                public void onAnswerSubmit(int errorReason, String answer, String answerKey, long recordId) {

                }

                @Override
                public void onProgressChanged(int progress) {

                }

                @Override
                public void uploadPictures(List<String> list) {

                }

                @Override
                public void onVideoClick(VideoDetailVosBean vod) {
                    // Of all the callbacks, only video clicks are acted on here; each opens a
                    // full-screen player.
                    goSimpleFullScreenVideoPlayActivity(vod);

                }
            });
            fragmentList.add(questionFragment);
        }
        adapter.notifyDataSetChanged();

        tabLayout.removeAllTabs();
        for (int i = 0; i < answerCardBean.questionBanks.size(); i++) {
            QuestionBankBean questionBankBean = answerCardBean.questionBanks.get(i);
            TabLayout.Tab tab = tabLayout.newTab();
            View view=LayoutInflater.from(this).inflate(R.layout.tab_item_question_update,null);
            // answerDtoMap is keyed by the question id as a string. A question with no entry is
            // drawn as result 0.
            AnswerDtoBean answerDtoBean = answerCardBean.answerDtoMap.get("" + questionBankBean.id);
            int result = answerDtoBean!=null ? answerDtoBean.results : 0;
            initTabView(view,result,i);
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }
        ImageView icon = new ImageView(this);
        icon.setImageResource(R.mipmap.card);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                curPage=i;
                currentTreeId=answerCardBean.questionBanks.get(curPage).knowledgeId;
                firstKnowledgeName=answerCardBean.questionBanks.get(curPage).knowledgeName;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // When opened for a knowledge point the student has not mastered, jump to the first error
        // question of the group whose firstKnowledgeId matches. If no group matches, the first
        // page stays selected.
        if(noMasterKnowledgeBean!=null){
            int questionId=0;
            for(KnowledgeQuestionGroupBean knowledgeQuestionGroupBean:answerCardBean.errorQuestions){
                if(knowledgeQuestionGroupBean.firstKnowledgeId==noMasterKnowledgeBean.knowledgeId){
                    questionId=knowledgeQuestionGroupBean.knowledgeQuestions.get(0).questionId;
                    break;
                }
            }
            if(questionId>0){
                curPage=answerCardBean.questionBanks.indexOf(new QuestionBankBean(questionId));
            }
        }
        // Selecting a page that is already current does not fire onPageSelected, for example page
        // 0 on first load, so the video targets are set directly here as well.
        viewPager.setCurrentItem(curPage);
        currentTreeId=answerCardBean.questionBanks.get(curPage).knowledgeId;
        firstKnowledgeName=answerCardBean.questionBanks.get(curPage).knowledgeName;
    }

    /**
     * Gives each question its position in questionBanks, sorts the questions in each group by that
     * position, and then orders the groups by their first question. Example: group A holds
     * questions at positions 4 and 1, which become 1,4, and group B holds position 0, so B comes
     * before A. An empty or null list is left as it is.
     */
    private void sortKnowledgeQuestionBean(List<KnowledgeQuestionGroupBean> list) {
        if (CollectionUtils.isEmpty(list)) return;

        for (KnowledgeQuestionGroupBean bean:list) {
            for (KnowledgeQuestionBean kqb:bean.knowledgeQuestions) {
                kqb.index = answerCardBean.questionBanks.indexOf(new QuestionBankBean(kqb.questionId));
            }
            Collections.sort(bean.knowledgeQuestions, new Comparator<KnowledgeQuestionBean>() {
                @Override
                public int compare(KnowledgeQuestionBean o1, KnowledgeQuestionBean o2) {
                    return o1.index - o2.index;
                }
            });
        }

        Collections.sort(list, new Comparator<KnowledgeQuestionGroupBean>() {
            @Override
            public int compare(KnowledgeQuestionGroupBean o1, KnowledgeQuestionGroupBean o2) {
                return o1.knowledgeQuestions.get(0).index - o2.knowledgeQuestions.get(0).index;
            }
        });
    }


    /**
     * Copies only the name, cover and URL of the clicked video into a MinClassBean for the player
     * screen.
     */
    private void goSimpleFullScreenVideoPlayActivity(VideoDetailVosBean vod) {
        Intent intent = new Intent(this, SimpleFullScreenVideoPlayActivity.class);
        MinClassBean minClassBean = new MinClassBean();
        minClassBean.videoName = vod.videoName;
        minClassBean.coverUrl = vod.coverUrl;
        minClassBean.videoUrl = vod.videoUrl;
        intent.putExtra("MinClassBean", minClassBean);
        startActivity(intent);
    }

}
