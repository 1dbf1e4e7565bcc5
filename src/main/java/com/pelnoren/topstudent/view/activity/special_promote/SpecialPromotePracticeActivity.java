/*
 * Runs a practice session for one knowledge point. It loads an answer card through the presenter,
 * builds one question fragment per question bank entry inside a ViewPager, and keeps the tab
 * colors, progress and study timing in step with the selected page. Each fragment's QuestionView3
 * reports back through one shared listener, which submits single answers or the whole set through
 * the presenter. LiveData observers then apply the returned card to the current fragment. A tap on
 * a locked analysis fetches the balance, opens an unlock dialog priced from the passed
 * PracticeBean, and on success marks every fragment unlocked; curPage and answerCardBean are the
 * shared state most callbacks read.
 */
package com.pelnoren.topstudent.view.activity.special_promote;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.UploadImageBean;
import com.norbelix.app.library.bean.question.AnsTypeQuestionBankBean;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.bean.question.VideoDetailVosBean;
import com.norbelix.app.library.event.ActivityClassFilter;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.question.QuestionView3;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.api2.AbilityRequest;
import com.pelnoren.topstudent.api2.StudentRequests3;
import com.pelnoren.topstudent.event.AnswerStatusBean;
import com.pelnoren.topstudent.event.EmptyRecordBean;
import com.pelnoren.topstudent.bean.recharge.BalanceBean;
import com.pelnoren.topstudent.bean.special_promote.PracticeBean;
import com.pelnoren.topstudent.event.main.HomeMenuEvent;
import com.pelnoren.topstudent.presenter2.PracticePresenter;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;
import com.pelnoren.topstudent.view.dialog.NotUnlockBeanPopupView;
import com.pelnoren.topstudent.view.dialog.ReminderDialog;
import com.pelnoren.topstudent.view.dialog.UnlockBeanPopupView;
import com.pelnoren.topstudent.view.dialog.XToggleAnswerCardPopupView2;
import com.pelnoren.topstudent.view.pager.FragmentPagerListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * description : 知识点 - 做题
 */
public class SpecialPromotePracticeActivity extends BaseMvpActivity<PracticePresenter> implements BaseView {

    /**
     * Request code for the answer card screen; onActivityResult matches it together with RESULT_OK
     * to close this screen with RESULT_OK as well.
     */
    public final int REQUEST_1 = 101;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Set in initView before any data arrives, because initViewByAnswerCardBean uses it both to
     * look up existing fragments and to build the pager adapter.
     */
    FragmentManager fragmentManager;
    @BindView(R.id.pb_happy_practice_progress)
    ProgressBar pb_happy_practice_progress;
    @BindView(R.id.ll_practice_progress)
    LinearLayout ll_practice_progress;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    private boolean answerCardDialogUpdated = false;
    private FragmentPagerListAdapter commonFragmentPagerAdapter;
    /**
     * One fragment per question bank entry, in question order, so a list position equals a
     * ViewPager page and curPage indexes straight into it.
     */
    private ArrayList<Fragment> fragmentList;
    /**
     * Created in initListener and handed to every fragment in initViewByAnswerCardBean, so it must
     * exist before the first load result arrives.
     */
    private QuestionView3.QuestionListener answerQuestionListener;
    /**
     * Latest card from the presenter: replaced on load and on submit-all, but not on single-answer
     * submits, whose result goes straight to the current fragment's question view.
     */
    private AnswerCardBean answerCardBean;
    /**
     * Index of the selected page, taken from the "curPage" extra (default 0) and updated in
     * onPageSelected; submit fallbacks and fragment lookups all read it.
     */
    private int curPage;
    /**
     * Chooses the back icon and whether back leaves at once or first asks for confirmation.
     */
    private boolean isSubmitAll;
    private int secondTreeId;
    private String knowledgeName;
    /**
     * Detail mode shows the tab strip and the answer card button instead of the progress bar, and
     * it skips progress updates.
     */
    private boolean isDetail = false;
    /**
     * Zero means no practice id was passed; submit calls and the answer card navigation then use
     * the practiceId of the question on curPage.
     */
    private int practiceId;
    private int practiceType;
    private int unlockSectionNum;//已解锁的课时数量
    private PracticeBean practiceBean;//用户解锁课时使用
    private UnlockBeanPopupView unlockBeanPopupView;
    private NotUnlockBeanPopupView notUnlockBeanPopupView;
    private XToggleAnswerCardPopupView2 answerCardDialog;
    /**
     * isDragPage, isFirstPage, isLastPage and toastShowing together decide when to show the
     * edge-swipe toast in onPageScrolled.
     */
    private boolean isDragPage;
    private boolean isFirstPage;
    private boolean isLastPage;
    private boolean toastShowing;
    /**
     * Message 0 is posted 2000 ms after the edge toast and clears toastShowing, so that toast
     * appears at most once every two seconds; returning false leaves the message to default
     * handling.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                toastShowing = false;
            }
            return false;
        }
    });

    /**
     * Sends an unlock for secondTreeId with the chosen type. On success it notifies other screens
     * through EventBus, marks the shared card unlocked (lockStatus 1 is what onAnswerSubmitted
     * reads as unlocked) and asks every fragment to redraw as unlocked, passing the current page.
     */
    private void apiUnLock(int unlockType) {
        StudentRequests3.unlock(new ApiListener() {
            @Override
            public void onSuccess(Object bean) {
                AppUtils.showTextToast("解锁成功");
                EventBus.getDefault().post(new ActivityClassFilter(SpecialPromoteVideoExerciseActivity2.class));
                EventBus.getDefault().post(new HomeMenuEvent());
                answerCardBean.lockStatus = 1;
                for (Fragment fragment : fragmentList) {
                    // The cast holds because initViewByAnswerCardBean is the only place that fills
                    // fragmentList, and it adds only this fragment type.
                    SpecialPromotePracticeQuestionFragment specialPracticeQuestionFragment = (SpecialPromotePracticeQuestionFragment) fragment;
                    if (specialPracticeQuestionFragment != null) {
                        specialPracticeQuestionFragment.updateLockStatus(true, curPage);
                    }
                }
            }
        }, secondTreeId, unlockType);
    }

    /**
     * Fetches the user's balance and only then opens the unlock dialog, since that dialog compares
     * the balance with the prices; a null result opens nothing.
     */
    private void getBalance() {
        AbilityRequest.loadUserBalance(new ApiListener() {
            @Override
            public void onSuccess(Object bean) {
                if (bean != null) {
                    BalanceBean balanceBean = (BalanceBean) bean;
                    showUnLockDialog(balanceBean);
                }
            }
        });
    }

    /**
     * Returns null while the list is not built or when curPage is at or past its end, for example
     * curPage 5 from the intent with only 3 questions; callers skip their work on null.
     */
    @Nullable
    private SpecialPromotePracticeQuestionFragment getCurSpecialPracticeQuestionFragment() {
        if (fragmentList != null && curPage < fragmentList.size()) {
            SpecialPromotePracticeQuestionFragment fragment = (SpecialPromotePracticeQuestionFragment) fragmentList.get(curPage);
            return fragment;
        }
        return null;
    }

    /**
     * Same lookup as for the current page but for any position, used when a cached page that is
     * not selected renders its video list.
     */
    private SpecialPromotePracticeQuestionFragment getSpecialPracticeQuestionFragment(int position) {
        if (fragmentList != null && position < fragmentList.size()) {
            SpecialPromotePracticeQuestionFragment fragment = (SpecialPromotePracticeQuestionFragment) fragmentList.get(position);
            return fragment;
        }
        return null;
    }

    private void goBuyStudyBeansActivity() {
        startActivity(new Intent(mBaseActivity, BuyStudyBeansActivity.class));
    }

    //做完题-答题卡页面
    private void goSpecialPromotePracticeAnswerCardActivity() {
        // When practiceId is 0, the extra carries the current question's practiceId, falling back
        // to 0 if questionBanks is null or curPage is out of range; for example, practiceId 0,
        // curPage 2 and 4 questions send entry 2's practiceId.
        startActivityForResult(new Intent(SpecialPromotePracticeActivity.this, SpecialPromotePracticeAnswerCardActivity.class)
                .putExtra("answerCardBean", answerCardBean)
                .putExtra("secondTreeId", secondTreeId)
                .putExtra("knowledgeName", knowledgeName)
                .putExtra("practiceId", practiceId == 0 && answerCardBean.questionBanks != null && curPage < answerCardBean.questionBanks.size() ? answerCardBean.questionBanks.get(curPage).practiceId : practiceId)
                .putExtra("practiceType", practiceType)
                .putExtra("unlockSectionNum", unlockSectionNum)
                .putExtra("practiceBean", practiceBean)
                , REQUEST_1);
        // Closes this screen right after launching the answer card screen, so that screen takes
        // its place in the back stack.
        finish();
    }

    private void initListener() {
        // Callbacks each QuestionView3 uses to reach the activity: uploads, progress, submissions,
        // video lists, navigation and unlock requests.
        answerQuestionListener = new QuestionView3.QuestionListener() {
            @Override
            public void uploadLocalImages(List<String> paths) {
                mPresenter.uploadImages(paths);
            }

            @Override
            public void updateProgress(int index, int total) {
                // In detail mode the progress area is hidden, so these updates are skipped.
                if (!isDetail) {
                    //动态显示做题进度
                    showPracticeProgress(index);
                    pb_happy_practice_progress.setProgress(total);
                }
            }

            @Override
            public void submitAll() {
                // The loading indicator stays up until the submitAnswerAllData observer calls
                // finishLoad.
                showLoading(false);
                // This practiceId fallback indexes questionBanks directly, so it needs a loaded
                // card with curPage in range.
                mPresenter.submitAnswerAll(secondTreeId, practiceId == 0 ? answerCardBean.questionBanks.get(curPage).practiceId : practiceId, practiceType);
            }

            @Override
            public void showVideoList(RecyclerView recycler_video, List<VideoDetailVosBean> videos, int index) {
                // Uses the index passed by the question view, not curPage, because offscreen pages
                // are kept alive and can render their videos before being selected.
                SpecialPromotePracticeQuestionFragment fragment = getSpecialPracticeQuestionFragment(index);
                if (fragment != null) {
                    fragment.initVideoList(recycler_video, videos);
                }
            }

            @Override
            public void finishPractice() {
                goSpecialPromotePracticeAnswerCardActivity();
            }

            @Override
            public void goBack() {
                finish();
            }

            @Override
            public void onAnswerSubmitted(QuestionView3 questionView2, int index, int ansResultType) {
                // Result code 0 means correct, 1 means wrong, and any other value gets the
                // not-answered toast.
                AppUtils.showStyledIconToast(0, ansResultType == 1 ? "答错了..." : ansResultType == 0 ? "恭喜！答对了！" : "未答...", Toast.LENGTH_LONG, AppUtils.getColorRes(R.color.black_alpha_80), AppUtils.getColorRes(R.color.colorPrimary));
                QuestionBankBean questionBank = questionView2.questionBankBean;
                Map<String, AnswerDtoBean> answerDtoMap = questionView2.answerDtoMap;
                // Codes 0, 1 and 2 redraw the question with its answer shown; any other code
                // redraws it without.
                boolean answer = ansResultType == 0 || ansResultType == 1 || ansResultType == 2;
                // Unlock state comes from the card the question view holds, and the same flag is
                // passed for both unlock arguments.
                boolean unlocked = questionView2.answerCardBean.lockStatus == 1;
                questionView2.renderQuestion(questionBank, answerDtoMap, index, answer, unlocked, unlocked);
            }

            @Override
            public void onAnalysisLockedClick() {
                // Starts the chain of balance fetch, unlock dialog and unlock request.
                getBalance();
            }

            @Override
            public void saveAnswer(QuestionBankBean questionBankBean, int index, String result, String questionType, long second) {
                // Each answer is synced as soon as it is given; the result arrives on
                // submitAnswerOneData, which also ends the loading state.
                showLoading(false);
                //做题过程中，答案实时同步
                mPresenter.submitAnswerOne(secondTreeId, index, result, questionType, second, practiceId == 0 ? answerCardBean.questionBanks.get(curPage).practiceId : practiceId);
            }

            @Override
            public void goToQuestion(QuestionView3 questionView2, int index) {
                // Animated jump to the requested question page.
                viewPager.setCurrentItem(index, true);
            }

            @Override
            public void onLastQuestionShown() {
            }

        };
    }

    /**
     * 监听返回的数据
     */
    private void initObserveData() {
        // Receives the result of onRefresh; success stores the card first, because the sorting
        // inside initViewByAnswerCardBean reads the field rather than its parameter.
        mPresenter.practiceLiveData.observe(this, new StateDataObserver<AnswerCardBean>() {
            @Override
            public boolean handleError(Throwable throwable) {
                SpecialPromotePracticeActivity.this.handleError(throwable);
                return super.handleError(throwable);
            }

            @Override
            protected void onSuccess(AnswerCardBean loc_answerCardBean) {
                answerCardBean = loc_answerCardBean;
                initViewByAnswerCardBean(answerCardBean);
            }
        });

        // On error, loading ends and the error goes to the current fragment; with no current
        // fragment it returns false before calling the activity's handleError.
        mPresenter.submitAnswerOneData.observe(this, new StateDataObserver<AnswerCardBean>() {
            @Override
            public boolean handleError(Throwable throwable) {
                finishLoad();
                SpecialPromotePracticeQuestionFragment specialPracticeQuestionFragment = getCurSpecialPracticeQuestionFragment();
                if (specialPracticeQuestionFragment == null) return false;
                specialPracticeQuestionFragment.onError(throwable);
                SpecialPromotePracticeActivity.this.handleError(throwable);
                return super.handleError(throwable);
            }

            @Override
            protected void onSuccess(AnswerCardBean data) {
                finishLoad();
                answerCardDialogUpdated = true;
                SpecialPromotePracticeQuestionFragment specialPracticeQuestionFragment = getCurSpecialPracticeQuestionFragment();
                if (specialPracticeQuestionFragment == null) return;
                // Tells other screens that answer records changed.
                EventBus.getDefault().post(new EmptyRecordBean());
                EventBus.getDefault().post(new HomeMenuEvent());
                //题目渲染
                specialPracticeQuestionFragment.questionView3.applyAnswerCard(data);
                modifyTabLayout();
            }
        });

        // Submit-all result: the card is replaced before the fragment lookup, so the stored card
        // is current even if no fragment is found.
        mPresenter.submitAnswerAllData.observe(this, new StateDataObserver<AnswerCardBean>() {
            @Override
            public boolean handleError(Throwable throwable) {
                finishLoad();
                SpecialPromotePracticeQuestionFragment specialPracticeQuestionFragment = getCurSpecialPracticeQuestionFragment();
                if (specialPracticeQuestionFragment == null) return false;
                specialPracticeQuestionFragment.onError(throwable);
                SpecialPromotePracticeActivity.this.handleError(throwable);
                return super.handleError(throwable);
            }

            @Override
            protected void onSuccess(AnswerCardBean data) {
                finishLoad();
                answerCardBean = data;

                SpecialPromotePracticeQuestionFragment specialPracticeQuestionFragment = getCurSpecialPracticeQuestionFragment();
                if (specialPracticeQuestionFragment == null) return;

                EventBus.getDefault().post(new EmptyRecordBean());
                EventBus.getDefault().post(new HomeMenuEvent());
                // Broadcasts whether the returned card has any answer record.
                EventBus.getDefault().post(new AnswerStatusBean(data.hasAnswerRecord));
                specialPracticeQuestionFragment.questionView3.onCardChanged(data);
            }
        });
    }

    /**
     * Numbers the tab from 1 and colors it by result: 0 uses the correct style, 1 the error style,
     * and anything else, including the unanswered default 2, uses grey. For example, index 0 with
     * result 1 shows "1" on the error background.
     */
    private void initTabView(View rootTab, int ansResult, int index) {
        TextView tabTextView = rootTab.findViewById(R.id.tv_tab_title);
        tabTextView.setTextSize(18);
        tabTextView.setText(String.valueOf(index + 1));
        if (ansResult == 0) {
            tabTextView.setBackgroundResource(R.drawable.answer_card_btn_enable_r100);
            tabTextView.setTextColor(Color.WHITE);
        } else if (ansResult == 1) {
            tabTextView.setBackgroundResource(R.drawable.answer_card_btn_error_r100);
            tabTextView.setTextColor(Color.WHITE);
        } else {
            tabTextView.setBackgroundResource(R.drawable.shape_bg_d3d3d3_r100);
            tabTextView.setTextColor(Color.WHITE);
        }
    }

    /**
     * Builds the fragments, pager, tabs and page listener from a loaded card, and does nothing
     * when the card or its questionBanks is null.
     */
    private void initViewByAnswerCardBean(AnswerCardBean answerCardBean) {
        if (answerCardBean != null && answerCardBean.questionBanks != null) {

            //题目进行排序
            sortKnowledgeQuestionBean(answerCardBean.allQuestionList);
            sortKnowledgeQuestionBean(answerCardBean.errorQuestionList);

            //全部提交过
            if (answerCardBean.answerDtoMap != null && answerCardBean.answerDtoMap.size() == answerCardBean.questionBanks.size()) {
                answerCardBean.loc_isSubmitAll = true;
            }

            if (fragmentList == null) {
                fragmentList = new ArrayList<>();
            }

            for (int i = 0; i < answerCardBean.questionBanks.size(); i++) {
                QuestionBankBean questionBankBean = answerCardBean.questionBanks.get(i);
                // Answers are keyed by the question id as a string; a question with an entry
                // starts with its answer shown.
                boolean showAnswer = answerCardBean.answerDtoMap != null && answerCardBean.answerDtoMap.get("" + questionBankBean.id) != null;
                // Reuses a fragment the fragment manager already holds under the tag for page i,
                // and creates one only when none is found.
                SpecialPromotePracticeQuestionFragment fragment = (SpecialPromotePracticeQuestionFragment) fragmentManager.findFragmentByTag(
                        "android:switcher:2131300001:" + i);
                if (fragment == null) {
                    fragment = new SpecialPromotePracticeQuestionFragment();
                }
                // The arguments let a recreated fragment rebuild itself, while setData hands over
                // the live card, question and listener objects.
                Bundle bundle = new Bundle();
                bundle.putInt("AnswerCardBean_INDEX", i);
                bundle.putBoolean("showAnswer", showAnswer);
                bundle.putInt("secondTreeId", secondTreeId);
                bundle.putInt("practiceId", answerCardBean.questionBanks.get(i).practiceId);
                fragment.setArguments(bundle);//Fragment重建时使用
                fragment.setData(this, answerCardBean, questionBankBean, i, answerQuestionListener, showAnswer);
                fragmentList.add(fragment);
            }

            if (!isDetail) {
                //动态显示做题进度
                showPracticeProgress(answerCardBean.getFinishCount());
            }

            //adapter只设置一次
            if (commonFragmentPagerAdapter == null) {
                commonFragmentPagerAdapter = new FragmentPagerListAdapter(fragmentManager, fragmentList);
                viewPager.setAdapter(commonFragmentPagerAdapter);
                tabLayout.setupWithViewPager(viewPager);
            }

            //重绘之前，先删除以前的所有item
            tabLayout.removeAllTabs();
            for (int i = 0; i < answerCardBean.questionBanks.size(); i++) {
                QuestionBankBean questionBankBean = answerCardBean.questionBanks.get(i);
                TabLayout.Tab tab = tabLayout.newTab();
                View tabView = LayoutInflater.from(this).inflate(R.layout.tab_answer_qustion, null);
                // 2 is the unanswered default when the card has no answer for this question.
                int ansResult = 2;
                if (answerCardBean.answerDtoMap != null && answerCardBean.answerDtoMap.size() > 0) {
                    AnswerDtoBean ansDto = answerCardBean.answerDtoMap.get(questionBankBean.id + "");
                    if (ansDto != null) {
                        ansResult = ansDto.results;
                    }
                }
                initTabView(tabView, ansResult, i);

                tab.setCustomView(tabView);
                tabLayout.addTab(tab);
            }

            //显示tab的点击下标
            viewPager.setCurrentItem(curPage);
            isFirstPage = curPage == 0;
            isLastPage = curPage >= fragmentList.size() - 1;
            //全部页面进行缓存
            viewPager.setOffscreenPageLimit(fragmentList.size());

            // Starts study timing for the initially shown page.
            startRecordTime();
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    isDragPage = state == ViewPager.SCROLL_STATE_DRAGGING;
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // The edge toast shows when the user drags on the first or last page and the
                    // page has not moved (offset 0), and no toast is already up. For example,
                    // dragging right on page 0 keeps the offset at 0.
                    if ((isFirstPage || isLastPage) && isDragPage && positionOffsetPixels == 0 && !toastShowing) {
                        toastShowing = true;
                        AppUtils.showStyledIconToast(0, "别划了，没有了~", Toast.LENGTH_SHORT, AppUtils.getColorRes(R.color.black_alpha_80), AppUtils.getColorRes(R.color.colorPrimary));
                        handler.sendEmptyMessageDelayed(0, 2000);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    // Pauses the page being left before curPage changes, because the lookup still
                    // reads the old index.
                    SpecialPromotePracticeQuestionFragment curFragment = getCurSpecialPracticeQuestionFragment();
                    if (curFragment != null) {
                        curFragment.onPause();
                    }
                    curPage = position;
                    isFirstPage = curPage == 0;
                    isLastPage = curPage >= fragmentList.size() - 1;
                    // Starts timing for the newly selected page.
                    startRecordTime();
                }
            });
        }
    }

    /**
     * 刷新标签固定标签
     */
    private void modifyTabLayout() {
        // Tabs are visible only in detail mode. Each tab position indexes questionBanks, so the
        // tab count must match the number of questions.
        if (tabLayout.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    View tabView = tab.getCustomView();
                    if (tabView != null) {
                        int ansResult = 2;
                        if (answerCardBean.answerDtoMap != null && answerCardBean.answerDtoMap.size() > 0) {
                            AnswerDtoBean ansDto = answerCardBean.answerDtoMap.get(answerCardBean.questionBanks.get(i).id + "");
                            if (ansDto != null) {
                                ansResult = ansDto.results;
                            }
                        }

                        initTabView(tabView, ansResult, i);
                    }
                }
            }
        }
    }

    /**
     * 动态显示做题数量 和 进度条进度
     */
    private void showPracticeProgress(int finishCount) {
        // Builds a "finished/total" label with the finished count colored, for example 3 answered
        // out of 10 fragments gives 3/10; with no fragments it returns early.
        if (CollectionUtils.isEmpty(fragmentList)) return;
        String progress = "<font color='#FFC71C'>" + finishCount + "</font>" + "/" + fragmentList.size();
    }

    /**
     * Shows at most one unlock dialog; confirm opens the purchase screen.
     */
    private void showUnLockDialog(BalanceBean balanceBean) {
        if (unlockBeanPopupView != null && unlockBeanPopupView.isShow()) {
            return;
        }
        unlockBeanPopupView = new UnlockBeanPopupView(mBaseActivity, new UnlockBeanPopupView.UnlockCallback() {
            @Override
            public void onConfirm() {
                goBuyStudyBeansActivity();
            }

            @Override
            public void onUnlock(int type) {
                // Type 1 is checked against chapterPrice and any other type against sectionPrice.
                // Too little balance swaps to the not-enough dialog without sending a request; for
                // example, balance 5 with sectionPrice 8 for type 2 never calls apiUnLock.
                // practiceBean must be non-null here.
                if (type == 1) {
                    if (balanceBean.balance < practiceBean.chapterPrice) {
                        unlockBeanPopupView.dismiss();
                        showNotUnlockBeanPopupView();
                        return;
                    }
                } else {
                    if (balanceBean.balance < practiceBean.sectionPrice) {
                        unlockBeanPopupView.dismiss();
                        showNotUnlockBeanPopupView();
                        return;
                    }
                }
                apiUnLock(type);
            }
        }, balanceBean.balance, practiceBean, unlockSectionNum);
        new XPopup.Builder(mBaseActivity)
                .asCustom(unlockBeanPopupView)
                .show();
    }

    /**
     * 知识点的题目排序
     */
    private void sortKnowledgeQuestionBean(List<AnsTypeQuestionBankBean> groupList) {
        // Gives each question in every group its position in questionBanks (by equals, or -1 if
        // absent) and sorts each group by that. It then orders the groups by their first
        // question's position, so each group needs at least one question. For example, a group at
        // positions 4 and 1 becomes [1, 4] and sorts after a group starting at 0.
        if (CollectionUtils.isEmpty(groupList)) return;
        for (AnsTypeQuestionBankBean allBean : groupList) {
            for (QuestionBankBean questionBankBean : allBean.questionList) {
                questionBankBean.index = answerCardBean.questionBanks.indexOf(questionBankBean);
            }
            Collections.sort(allBean.questionList, new Comparator<QuestionBankBean>() {
                @Override
                public int compare(QuestionBankBean o1, QuestionBankBean o2) {
                    return o1.index - o2.index;
                }
            });
        }
        Collections.sort(groupList, new Comparator<AnsTypeQuestionBankBean>() {
            @Override
            public int compare(AnsTypeQuestionBankBean o1, AnsTypeQuestionBankBean o2) {
                int index1 = o1.questionList.get(0).index;
                int index2 = o2.questionList.get(0).index;
                return index1 - index2;
            }
        });
    }

    /**
     * Shows at most one not-enough-balance popup, whose confirm opens the purchase screen.
     */
    public void showNotUnlockBeanPopupView() {
        if (notUnlockBeanPopupView != null && notUnlockBeanPopupView.isShow()) {
            return;
        }
        notUnlockBeanPopupView = new NotUnlockBeanPopupView(mBaseActivity, new NotUnlockBeanPopupView.UnlockListener() {

            @Override
            public void onConfirm() {
                goBuyStudyBeansActivity();
            }

        });
        new XPopup.Builder(mBaseActivity)
                .asCustom(notUnlockBeanPopupView)
                .show();
    }

    /**
     * 开始计时（就是在学）
     */
    private void startRecordTime() {
        // Starts the current page's study report, if a page exists yet.
        SpecialPromotePracticeQuestionFragment fragment = getCurSpecialPracticeQuestionFragment();
        if (fragment != null) {
            fragment.startStudyReport();
        }
    }

    /**
     * The right button opens the answer card and the back icon follows the same path as the system
     * back key.
     */
    @OnClick({R.id.iv_back, R.id.tv_right})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                //展示答题卡
                showAnswerCard();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    ReminderDialog reminderDialog;

    /**
     * 退出提醒对话框
     */
    public void exitTipsDialog() {
        // The left button leaves with result -1 (the value of RESULT_OK) and closes this screen;
        // the right button only dismisses the dialog so practice continues.
        reminderDialog = new ReminderDialog.Builder(SpecialPromotePracticeActivity.this)
                .titleSecondText("确定要退出吗？学习时千万不要半途而废哦~")
                .leftText("暂时离开")
                .rightText("继续" + WordReplaceUtils.getPracticeLabel())
                .listener(new ReminderDialog.ConfirmListener() {
                    @Override
                    public void onLeftClick() {
                        reminderDialog.dismiss();

                        setResult(-1);
                        finish();
                    }

                    @Override
                    public void onRightClick() {
                        reminderDialog.dismiss();
                    }
                }).showWithoutCancel().build();
    }

    public AnswerCardBean getAnswerCardBean() {
        return answerCardBean;
    }

    public QuestionView3.QuestionListener getAnswerQuestionListener() {
        return answerQuestionListener;
    }

    public void handleError(Throwable error) {
        if (error instanceof ApiException) {
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_promote_practice;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Order matters: presenter and fragment manager first, then intent extras and layout, then
        // the listener and observers, and only then the load, so the result always finds them in
        // place.
        mPresenter = new PracticePresenter();
        mPresenter.attachView(this);
        fragmentManager = getSupportFragmentManager();
        // Keeps the screen awake during practice; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent intent = getIntent();
        if (intent != null) {
            curPage = intent.getIntExtra("curPage", 0);
            isSubmitAll = intent.getBooleanExtra("isSubmitAll", false);
            secondTreeId = intent.getIntExtra("secondTreeId", 0);
            knowledgeName = intent.getStringExtra("knowledgeName");
            isDetail = intent.getBooleanExtra("isDetail", false);
            practiceId = intent.getIntExtra("practiceId", 0);
            practiceType = intent.getIntExtra("practiceType", 0);
            unlockSectionNum = intent.getIntExtra("unlockSectionNum", 0);
            // May be null when the extra is missing, and the unlock dialog reads its prices.
            practiceBean = (PracticeBean) intent.getSerializableExtra("practiceBean");
        }
        tv_title.setText("专题提升");
        if (isDetail) {
            ll_practice_progress.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            tv_right.setText("答题卡");
            tv_right.setTextSize(14);
            tv_right.setTextColor(AppUtils.getColorRes(R.color.white));
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tv_right.getLayoutParams();
            // Detail mode turns the right text into the answer card button with a 12 dp right
            // margin.
            params.rightMargin = DensityUtils.dp(12.0F);
        } else {
            ll_practice_progress.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
        }

        if (isSubmitAll) {
            iv_back.setImageResource(R.mipmap.ic_back_white);
        } else {
            iv_back.setImageResource(R.mipmap.ic_close_page_white);
        }

        initListener();
        initObserveData();

        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the answer card screen returned OK, this screen also closes with OK; the result is
        // still forwarded to the current fragment below.
        if (resultCode == RESULT_OK && requestCode == REQUEST_1) {
            setResult(RESULT_OK);
            finish();
        }

        SpecialPromotePracticeQuestionFragment fragment = getCurSpecialPracticeQuestionFragment();
        if (fragment != null) {
            fragment.dispatchActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        //先退出全屏
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }

        // After a full submit the screen closes with result -1; otherwise the exit confirmation is
        // shown.
        if (isSubmitAll) {
            setResult(-1);
            finish();
        } else {
            exitTipsDialog();
        }
    }

    /**
     * 横竖屏切换
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SpecialPromotePracticeQuestionFragment fragment = getCurSpecialPracticeQuestionFragment();
        // Orientation changes are handled only while the current page's video is prepared and
        // playing.
        if (fragment != null && fragment.isVideoPrepared() && !fragment.isPaused()) {
            fragment.handleConfigurationChanged(this, newConfig, true, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending toast-reset message so it cannot run after destruction.
        handler.removeCallbacksAndMessages(null);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onRefresh() {
        // Loads questions for the current ids; the result arrives on practiceLiveData.
        mPresenter.loadPracticeQuestions(this, secondTreeId, practiceId, practiceType);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Runs after initView, so these saved values overwrite those read from the intent,
            // while unlockSectionNum keeps its intent value.
            answerCardBean = (AnswerCardBean) savedInstanceState.getSerializable("AnswerCardBean");
            curPage = savedInstanceState.getInt("curPage");
            isSubmitAll = savedInstanceState.getBoolean("isSubmitAll");
            secondTreeId = savedInstanceState.getInt("secondTreeId");
            knowledgeName = savedInstanceState.getString("knowledgeName");
            isDetail = savedInstanceState.getBoolean("isDetail");
            practiceId = savedInstanceState.getInt("practiceId");
            practiceType = savedInstanceState.getInt("practiceType");
            practiceBean = (PracticeBean) savedInstanceState.getSerializable("practiceBean");
        }
        LogUtils.debug("onRestoreInstanceState:" + this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves state only once a card has loaded, and also stores the card in the shared
        // ParentConfigCache.
        if (answerCardBean != null) {
            outState.putSerializable("AnswerCardBean", answerCardBean);
            outState.putInt("curPage", curPage);
            outState.putBoolean("isSubmitAll", isSubmitAll);
            outState.putInt("secondTreeId", secondTreeId);
            outState.putString("knowledgeName", knowledgeName);
            outState.putBoolean("isDetail", isDetail);
            outState.putInt("practiceId", practiceId);
            outState.putInt("practiceType", practiceType);
            outState.putSerializable("practiceBean", practiceBean);
            ParentConfigCache.getInstance().saveAnswerCardBean(answerCardBean);
        }
    }

    @Override
    public void onSuccess(Object bean) {
        // The presenter's generic success callback; a list whose first element is an
        // UploadImageBean is treated as an image upload result and sent to the current page's
        // question view.
        if (bean instanceof List && ((List) bean).get(0) instanceof UploadImageBean) {
            SpecialPromotePracticeQuestionFragment fragment = getCurSpecialPracticeQuestionFragment();
            if (fragment == null) return;
            fragment.questionView3.onUploadResult(this, bean);
        }
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    /**
     * =============================================  答题卡弹窗  =================================================================
     */

    public void showAnswerCard() {
        //答题卡只能是打开状态，防止多次打开
        if (answerCardBean != null) {
            // The dialog is created once and refreshed with the latest card afterwards. Its
            // minimum height is three quarters of the screen, for example 1800 px on a 2400 px
            // screen, and tapping a position jumps to that page and closes it.
            if (answerCardDialog != null && answerCardDialog.isShown()) {
                return;
            }
            if (answerCardDialog == null) {
                answerCardDialog = new XToggleAnswerCardPopupView2(this);
                answerCardDialog.setData(answerCardBean, "答题卡", true);
                answerCardDialog.setMinimumHeight(DensityUtils.getScreenHeight() * 3 / 4);
                answerCardDialog.setAnswerCardListener(new XToggleAnswerCardPopupView2.AnswerCardClickListener() {
                    @Override
                    public void onPositionClick(int index) {
                        viewPager.setCurrentItem(index);
                        answerCardDialog.dismiss();
                    }
                });
            } else {
                answerCardDialog.refreshData(answerCardBean);
            }
            //防止多次弹出多个 AnswerCardDialog 窗口
            if (!answerCardDialog.isShown()) {
                new XPopup.Builder(this)
                        .asCustom(answerCardDialog)
                        .show();
            }
        }
    }

}
