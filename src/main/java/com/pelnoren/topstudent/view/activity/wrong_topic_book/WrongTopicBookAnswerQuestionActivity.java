/*
 * Runs a wrong-question practice session. It starts the session through the presenter using the
 * request bean from the intent, and when the answer card arrives over LiveData it builds one
 * question fragment per question inside a ViewPager, plus matching tabs. Every fragment reports
 * back through the single QuestionListener held here: single answers go to the presenter, and the
 * returned card is pushed into the current fragment before the tabs are recoloured.
 * curQuestionIndex follows the visible page and decides which question the collect button, timing
 * and results apply to. Leaving goes through a confirm dialog or a statistics dialog, and the
 * statistics dialog can delete the record and post refresh events.
 */
package com.pelnoren.topstudent.view.activity.wrong_topic_book;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.bean.question.VideoDetailVosBean;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.question.QuestionView3;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.wrong.WrongBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicBookGetDataBean;
import com.pelnoren.topstudent.event.main.HomeMenuEvent;
import com.pelnoren.topstudent.event.wrong_topic_book.FinishWrongTopicBookEvent;
import com.pelnoren.topstudent.presenter.wrong_topic_book.WrongTopicBookPresenter;
import com.pelnoren.topstudent.view.activity.paper_train.PaperTrainLearningConditionActivity;
import com.pelnoren.topstudent.view.pager.FragmentPagerListAdapter;
import com.pelnoren.topstudent.view.dialog.ErrorCorrectionStatisticsDialog;
import com.pelnoren.topstudent.view.dialog.ReminderDialog;
import com.pelnoren.topstudent.view.dialog.XAnswerCardPopupView5;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 错题本刷题页面
 */
public class WrongTopicBookAnswerQuestionActivity extends BaseMvpActivity<WrongTopicBookPresenter> implements BaseView {

    public static final int BUTTON_STATE_DISABLE = 1;
    public static final int BUTTON_STATE_ENABLE = 2;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ivFavorites)
    ImageView ivFavorites;
    @BindView(R.id.tvInfo)
    CustomFontTextView tvInfo;
    //套卷id
    private long paperId;
    @BindView(R.id.ll_practice_progress)
    LinearLayout ll_practice_progress;
    @BindView(R.id.pb_happy_practice_progress)
    ProgressBar pb_happy_practice_progress;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.cftv_happy_practice_answer_card)
    CustomFontTextView cftv_happy_practice_answer_card;
    @BindView(R.id.ivCollect)
    ImageView ivCollect;
    private FragmentPagerListAdapter commonFragmentPagerAdapter;
    private ArrayList<Fragment> fragmentList;
    /**
     * Null until startAnswerData or answerDetailData first succeeds, which is why the click
     * handlers and onBackPressed check it before use.
     */
    private AnswerCardBean answerCardBean;
    //是否拖动ViewPager
    private boolean isDragPage;
    //是否第一页
    private boolean isFirstPage;
    //是否最后一页
    private boolean isLastPage;
    //“没有了”提示是否正在显示
    private boolean toastShowing;
    /**
     * Message 0 is posted two seconds after the "no more pages" toast and clears toastShowing, so
     * the edge toast can appear again. Returning false leaves the message to the handler's own
     * handling as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                toastShowing = false;
            }
            return false;
        }
    });
    int subjectId;
    /**
     * Read from the "answerStatus" intent extra (default 0) and handed unchanged to every question
     * fragment's arguments and to the answer card popup.
     */
    private int answerStatus;
    //是否已答完全部题目
    private boolean isFinishAnswerQuestion;
    //答案卡弹窗
    private XAnswerCardPopupView5 answerCardDialog;
    private String endTime;
    private String startTime;
    public final int REQUEST_1 = 101;
    /**
     * Zero-based index of the visible page, updated in onPageSelected. It indexes both
     * questionBanks and fragmentList, so those two lists are expected to line up position by
     * position.
     */
    private int curQuestionIndex = 0;
    /**
     * Request bean taken from the intent; onRefresh sends it to the presenter each time.
     */
    private WrongTopicBookGetDataBean wrongTopicBookGetDataBean;

    /**
     * Two switches run one after the other: the first handles the collect toggles and the second
     * handles back and the answer card. No id appears in both, so each tap does at most one thing.
     */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.cftv_happy_practice_answer_card, R.id.ivCollect, R.id.ivFavorites})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.ivCollect:
                if (answerCardBean == null) {
                    return;
                }
                // Sends cancel for a collected question and add for an uncollected one. The icon
                // only changes later, when the matching observer reports success.
                if (answerCardBean.questionBanks.get(curQuestionIndex).isCollected) {
                    mPresenter.cancelWrongCollect(answerCardBean.questionBanks.get(curQuestionIndex).questionCollectionId);
                } else {
                    mPresenter.loadWrongCollect(answerCardBean.questionBanks.get(curQuestionIndex).questionCollectionId);
                }
                break;

            case R.id.ivFavorites:
                // The tap is dropped when ClickThrottle reports a fast click, so a quick double
                // tap does not send two requests. The view is hidden in initView.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if (answerCardBean == null) {
                    return;
                }
                if (answerCardBean.questionBanks.get(curQuestionIndex).isCollected) {
                    // Also requires answerQuestionListener, which initListener assigns during
                    // initView.
                    if (answerQuestionListener != null)
                        mPresenter.cancelWrongCollect(answerCardBean.questionBanks.get(curQuestionIndex).questionCollectionId);
                } else {
                    if (answerQuestionListener != null)
                        mPresenter.loadWrongCollect(answerCardBean.questionBanks.get(curQuestionIndex).questionCollectionId);
                }
                break;
        }

        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            // Both ids open the answer card; initView hides both views, but the bindings stay
            // wired.
            case R.id.cftv_happy_practice_answer_card:
            case R.id.tv_right:
                showAnswerCard();
                break;
        }
    }

    /**
     * Returns at once when no fragments exist yet. Otherwise it builds a markup string with the
     * current index highlighted over the total, e.g. 3 of 10 questions gives "3/10" with the 3
     * coloured.
     */
    private void showPracticeProgress(int curQuestionIndex) {
        if (CollectionUtils.isEmpty(fragmentList)) return;
        String format = "<font color='#FFC71C'>" + curQuestionIndex + "</font>/" + fragmentList.size();
    }

    /**
     * 显示提交答案弹窗
     */
    private void showSubmitDialog() {
        String title = "确定要提交" + WordReplaceUtils.getExamPaperLabel() + "吗？";
        String title2;
        // Counts as fully answered only when the answer map holds one entry per question, e.g. 5
        // entries for 5 questions; 4 of 5 or a null map picks the unanswered line. Needs
        // answerCardBean to be loaded.
        if (answerCardBean.answerDtoMap != null && answerCardBean.answerDtoMap.size() == answerCardBean.questionBanks.size()) {
            title2 = "您已答完所有题";
        } else {
            title2 = "您还有未答完的题";
        }
        // Stored in the reminderDialog field so the listener callbacks can dismiss it.
        reminderDialog = new ReminderDialog.Builder(this)
                .titleFirstText(title2)
                .titleSecondText(title)
                .leftText("取消")
                .rightText("提交")
                .listener(new ReminderDialog.ConfirmListener() {
                    @Override
                    public void onLeftClick() {
                        reminderDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        reminderDialog.dismiss();
                    }
                }).showWithoutCancel().build();
    }

    private ReminderDialog reminderDialog;

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new WrongTopicBookPresenter(this);
        mPresenter.attachView(this);
        Intent intent = getIntent();
        answerStatus = intent.getIntExtra("answerStatus", 0);
        wrongTopicBookGetDataBean = (WrongTopicBookGetDataBean) intent.getSerializableExtra("WrongTopicBookGetDataBean");
        // Kept so initViewByAnswerCardBean can look up fragments the pager has already added, by
        // tag.
        fragmentManager = getSupportFragmentManager();
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        tv_title.setText(WordReplaceUtils.getMistakeBookLabel());
        iv_back.setImageResource(R.mipmap.ic_32_practice_answer_question_close);
        // Of the toolbar extras, only the collect button and the progress row stay visible; the
        // tab strip, right text and answer card button are hidden.
        ivFavorites.setVisibility(View.GONE);
        ll_practice_progress.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        tv_right.setVisibility(View.GONE);
        ivCollect.setVisibility(View.VISIBLE);
        cftv_happy_practice_answer_card.setVisibility(View.GONE);
        initListener();
        initObserveData();
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to REQUEST_1 is handled: it is passed on to this screen's caller
        // and the screen closes.
        if (resultCode == RESULT_OK && requestCode == REQUEST_1) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.wrong_topic_book_answer_question_activity;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onRefresh() {
        mPresenter.startAnswer(wrongTopicBookGetDataBean);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onSuccess(Object o) {
    }

    private QuestionView3.QuestionListener answerQuestionListener;

    /**
     * Builds the one listener shared by every question fragment. Its callbacks turn question-view
     * events into presenter calls, paging and dialogs.
     */
    private void initListener() {
        answerQuestionListener = new QuestionView3.QuestionListener() {

            @Override
            public void saveAnswer(QuestionBankBean questionBankBean, int state, String key, String value, long timeConsuming) {
                // Shows loading before submitting. Both branches of the submitAnswerOneData
                // observer call finishLoad, so the indicator clears on success and on error. The
                // request carries the record id, the question's collection id, the state, the key
                // and the time spent.
                showLoading(false);
                mPresenter.submitAnswerOne(answerCardBean.answerRecordId, questionBankBean.questionCollectionId, state, key, timeConsuming);
            }

            @Override
            public void uploadLocalImages(List<String> localPathList) {
            }

            @Override
            public void updateProgress(int curQuestionIndex, int questionTotalProgress) {
                showPracticeProgress(curQuestionIndex);
                pb_happy_practice_progress.setProgress(questionTotalProgress);
            }

            @Override
            public void goToQuestion(QuestionView3 questionView, int goToIndex) {
                // Animated page change; onPageSelected then updates curQuestionIndex and the
                // timing.
                viewPager.setCurrentItem(goToIndex, true);
            }

            @Override
            public void submitAll() {
                showErrorCorrectionStatisticsDialog();
            }

            @Override
            public void onAnswerSubmitted(QuestionView3 questionView, int curQuestionProgress, int result) {
                // Marks the session finished once every question has an answer entry, e.g. 8
                // entries for 8 questions. From then on, back press opens the statistics dialog
                // instead of the exit prompt.
                if (answerCardBean.answerDtoMap != null && answerCardBean.answerDtoMap.size() == answerCardBean.questionBanks.size()) {
                    isFinishAnswerQuestion = true;
                }
                // Casts the current fragment directly and so expects it to exist. Saving its state
                // and reactivating its view happen before the result is shown.
                WrongTopicBookAnswerQuestionFragment fragment = (WrongTopicBookAnswerQuestionFragment) getCurFragment();
                fragment.saveQuestionState();
                fragment.setQuestionViewActive(true);
                String mSuccessStr = "恭喜！答对了！";
                String mFailedStr = "答错了...";
                String mNotAnswerStr = "未答...";
                String resultText;
                // 0：答对，1：答错，其它：未答
                switch (result) {
                    case 1:
                        resultText = mFailedStr;
                        break;
                    case 0:
                        resultText = mSuccessStr;
                        break;
                    default:
                        resultText = mNotAnswerStr;
                        break;
                }
                // The text is red only for a wrong answer (result 1); correct and other results
                // use the dark colour.
                AppUtils.showStyledIconToast(
                        0,
                        resultText,
                        Toast.LENGTH_LONG,
                        AppUtils.getColorRes(R.color.color_FFC81C),
                        AppUtils.getColorRes(result == 1 ? R.color.color_D0011B : R.color.color_472407));
                // Results 0, 1 and 2 re-render the question with all three display flags on; any
                // other value re-renders with them off.
                boolean showResult = result == 0
                        || result == 1
                        || result == 2;
                questionView.renderQuestion(questionView.questionBankBean, questionView.answerDtoMap, curQuestionProgress, showResult, showResult, showResult);
            }

            @Override
            public void onLastQuestionShown() {
            }

            @Override
            public void onAnalysisLockedClick() {

            }

            @Override
            public void finishPractice() {
                goPaperTrainLearningConditionActivity();
            }

            @Override
            public void showVideoList(RecyclerView recyclerView, List<VideoDetailVosBean> videoDetailVosBeanList, int curQuestionProgress) {
                // The fragment is looked up by the question's position rather than by the current
                // page; a position beyond the list yields null, and then nothing is set.
                WrongTopicBookAnswerQuestionFragment frag = (WrongTopicBookAnswerQuestionFragment) getFragment(curQuestionProgress);
                if (null != frag) {
                    frag.initVideoList(recyclerView, videoDetailVosBeanList);
                }
            }

            @Override
            public void goBack() {
                finish();
            }
        };
    }

    FragmentManager fragmentManager;

    /**
     * Returns null when the list is missing or the position is past its end. A negative position
     * is not guarded, so callers must pass zero or more.
     */
    private Fragment getFragment(int position) {
        if (fragmentList != null && position < fragmentList.size()) {
            return fragmentList.get(position);
        }
        return null;
    }

    /**
     * Same bounds rule as getFragment, applied to curQuestionIndex; some callers null-check the
     * result and some cast it directly.
     */
    private Fragment getCurFragment() {
        if (fragmentList != null && curQuestionIndex < fragmentList.size()) {
            return fragmentList.get(curQuestionIndex);
        }
        return null;
    }

    private void initObserveData() {
        // Both collect replies update whichever question is current when the reply arrives, not
        // the one current when the request was sent.
        mPresenter.cancelWrongCollect.observe(this, new StateDataObserver<Object>() {
            @Override
            protected void onSuccess(Object object) {
                setCollectState(false);
            }
        });
        mPresenter.wrongCollect.observe(this, new StateDataObserver<Boolean>() {
            @Override
            protected void onSuccess(Boolean data) {
                setCollectState(true);
            }
        });
        // The detail load and the start load share one path: store the card and rebuild the pages.
        mPresenter.answerDetailData.observe(this, new StateDataObserver<AnswerCardBean>() {
            @Override
            public boolean handleError(Throwable throwable) {
                return super.handleError(throwable);
            }

            @Override
            protected void onSuccess(AnswerCardBean data) {
                answerCardBean = data;
                initViewByAnswerCardBean(answerCardBean);
            }
        });
        mPresenter.startAnswerData.observe(this, new StateDataObserver<AnswerCardBean>() {
            @Override
            public boolean handleError(Throwable throwable) {
                return super.handleError(throwable);
            }

            @Override
            protected void onSuccess(AnswerCardBean data) {
                answerCardBean = data;
                initViewByAnswerCardBean(answerCardBean);
            }
        });
        mPresenter.submitAnswerOneData.observe(this, new StateDataObserver<AnswerCardBean>() {
            @Override
            public boolean handleError(Throwable throwable) {
                // On error it stops loading and forwards the throwable to the current fragment.
                // With no fragment it returns false without running the default handling.
                finishLoad();
                WrongTopicBookAnswerQuestionFragment fragment = (WrongTopicBookAnswerQuestionFragment) getCurFragment();
                if (null == fragment) return false;
                fragment.onError(throwable);
                return super.handleError(throwable);
            }

            @Override
            protected void onSuccess(AnswerCardBean data) {
                finishLoad();
                WrongTopicBookAnswerQuestionFragment fragment = (WrongTopicBookAnswerQuestionFragment) getCurFragment();
                if (null == fragment) return;
                // The returned card goes to the current question view before the tabs are
                // recoloured from the stored answerCardBean.
                fragment.questionView3.applyAnswerCard(data);
                modifyTabLayout();
            }
        });
    }

    /**
     * @param answerCardBean 通过ID获取答案卡后，初始化页面
     */
    private void initViewByAnswerCardBean(AnswerCardBean answerCardBean) {
        // A null card or null question list leaves the screen unchanged.
        if (answerCardBean == null || answerCardBean.questionBanks == null) {
            return;
        }
        this.answerCardBean = answerCardBean;
        tv_title.setText("纠错" + WordReplaceUtils.getPracticeLabel());
        tvInfo.setText("本次" + WordReplaceUtils.getPracticeLabel() + "共" + answerCardBean.questionBanks.size() + "道错题");
        setCollectState();
        // A null answer map becomes an empty one, so the size checks and lookups below and in the
        // listeners can run without null checks.
        if (answerCardBean.answerDtoMap == null) {
            answerCardBean.answerDtoMap = new HashMap<>();
        }
        // loc_isSubmitAll needs at least one answer and one answer per question, so a card with
        // zero questions stays false.
        if (answerCardBean.answerDtoMap.size() > 0 && answerCardBean.answerDtoMap.size() == answerCardBean.questionBanks.size()) {
            answerCardBean.loc_isSubmitAll = true;
        }
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        //保存数据到单例中
        ParentConfigCache.getInstance().setAnswerCardBean(answerCardBean);
        for (int i = 0; i < answerCardBean.questionBanks.size(); i++) {
            QuestionBankBean questionBankBean = answerCardBean.questionBanks.get(i);
            //复用ViewPager已创建的Fragment
            final String more = "android:switcher:" + R.id.viewPager + ":" + i;
            WrongTopicBookAnswerQuestionFragment fragment = (WrongTopicBookAnswerQuestionFragment) fragmentManager.findFragmentByTag(more);
            if (fragment == null) {
                fragment = new WrongTopicBookAnswerQuestionFragment();
            }
            // Each fragment gets its index, answer status and paperId as arguments. setupData then
            // hands it the full card, its own question, the index and the shared listener.
            Bundle bundle = new Bundle();
            bundle.putInt("AnswerCardBean_INDEX", i);
            bundle.putInt("answerStatus", answerStatus);
            bundle.putLong("paperId", paperId);
            fragment.setArguments(bundle);
            fragment.setupData(this, answerCardBean, questionBankBean, i, answerQuestionListener, false);
            fragmentList.add(fragment);
        }
        showPracticeProgress(answerCardBean.getFinishCount());
        // The adapter and the tab link are created once; later rebuilds reuse them.
        if (commonFragmentPagerAdapter == null) {
            commonFragmentPagerAdapter = new FragmentPagerListAdapter(fragmentManager, fragmentList);
            viewPager.setAdapter(commonFragmentPagerAdapter);
            //关联ViewPager到TabLayout
            tabLayout.setupWithViewPager(viewPager);
        }
        // Tabs are rebuilt from scratch each time: all are removed, then one custom tab is added
        // per question, numbered from 1.
        tabLayout.removeAllTabs();
        //以下设置TabLayout默认Tab的文字
        for (int i = 0, size = answerCardBean.questionBanks.size(); i < size; ++i) {
            QuestionBankBean questionBankBean = answerCardBean.questionBanks.get(i);
            TabLayout.Tab tab = tabLayout.newTab();
            final View tabItemView = LayoutInflater.from(this).inflate(R.layout.wrong_topic_book_item_tab_layout, null);
            // Defaults to 2, which draws the neutral style. The lookup key is the question id as a
            // string, e.g. id 42 looks up "42"; a missing entry keeps 2.
            int results = 2;
            if (answerCardBean.answerDtoMap != null && answerCardBean.answerDtoMap.size() > 0) {
                AnswerDtoBean answerDtoBean = answerCardBean.answerDtoMap.get("" + questionBankBean.id);
                results = (answerDtoBean != null) ? answerDtoBean.results : 2;
            }
            initTabView(tabItemView, results, i + 1);
            tab.setCustomView(tabItemView);
            tabLayout.addTab(tab);
        }
        // Restores the current page and the edge flags. For example, with 10 fragments and index
        // 9, isLastPage is true; with index 0, isFirstPage is true.
        viewPager.setCurrentItem(curQuestionIndex);
        isFirstPage = curQuestionIndex == 0;
        isLastPage = curQuestionIndex >= fragmentList.size() - 1;
        // Keeps up to five pages on each side of the current one alive, so nearby questions keep
        // their state.
        viewPager.setOffscreenPageLimit(5);
        startRecordTime();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Shows the edge toast only while the user drags on the first or last page and the
                // offset stays at 0 pixels, which means the pager cannot move. toastShowing plus
                // the two-second handler message keep it from repeating.
                if (isFirstPage || isLastPage) {
                    if (isDragPage && positionOffsetPixels == 0) {
                        if (!toastShowing) {
                            toastShowing = true;
                            AppUtils.showStyledIconToast(
                                    0,
                                    "别划了，没有了~",
                                    Toast.LENGTH_SHORT,
                                    AppUtils.getColorRes(R.color.color_FFC81C),
                                    AppUtils.getColorRes(R.color.color_472407));
                            handler.sendEmptyMessageDelayed(0, 2000);
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Every fragment is paused and then only the selected one resumed, so only the
                // visible question stays active. Timing and the collect icon are then switched to
                // the new question.
                curQuestionIndex = position;
                isFirstPage = position == 0;
                isLastPage = position >= fragmentList.size() - 1;
                for (Fragment fragment : fragmentList) {
                    if (null != fragment) fragment.onPause();
                }
                WrongTopicBookAnswerQuestionFragment fragment = (WrongTopicBookAnswerQuestionFragment) getCurFragment();
                if (null != fragment) fragment.onResume();
                startRecordTime();
                setCollectState();

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // True only during a user drag, so programmatic page changes such as
                // setCurrentItem never trigger the edge toast.
                isDragPage = state == ViewPager.SCROLL_STATE_DRAGGING;
            }
        });
    }

    /**
     * Does nothing while the tab strip is hidden, which is how initView leaves it. Tab i is
     * assumed to match questionBanks entry i, and answers default to the neutral state 2.
     */
    private void modifyTabLayout() {
        if (tabLayout.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    View tabItemView = tab.getCustomView();
                    if (tabItemView != null) {
                        Map<String, AnswerDtoBean> answerDtoMap = answerCardBean.answerDtoMap;
                        int results = 2;
                        if (answerDtoMap != null && answerDtoMap.size() > 0) {
                            AnswerDtoBean answerDtoBean = answerCardBean.answerDtoMap.get("" + answerCardBean.questionBanks.get(i).id);
                            if (answerDtoBean != null) {
                                results = answerDtoBean.results;
                            }
                        }
                        initTabView(tabItemView, results, i + 1);
                    }
                }
            }
        }
    }

    /**
     * Sets the 1-based number and picks the background from the state: 0 correct, 1 wrong,
     * anything else neutral. The text is white in every case.
     */
    private void initTabView(View tabItemView, int questionState, int questionCount) {
        TextView tvTabLabel = tabItemView.findViewById(R.id.tvTabLabel);
        tvTabLabel.setTextSize(18f);
        tvTabLabel.setText(String.valueOf(questionCount));
        if (questionState == 0) {
            tvTabLabel.setBackgroundResource(R.drawable.ic_extra_small_corner_question_true_1);
            tvTabLabel.setTextColor(Color.WHITE);
        } else if (questionState == 1) {
            tvTabLabel.setBackgroundResource(R.drawable.ic_extra_small_corner_question_false_1);
            tvTabLabel.setTextColor(Color.WHITE);
        } else {//未答等其它状态
            tvTabLabel.setBackgroundResource(R.drawable.ic_extra_small_corner_question_simple_1);
            tvTabLabel.setTextColor(Color.WHITE);
        }
    }

    @Override
    protected void onPause() {
        // The current question's state is saved first and its view resumed afterwards, so the time
        // recorded so far is stored before timing continues.
        super.onPause();
        storeTimeConsuming();
        startRecordTime();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Forwards the change only to a current fragment that is prepared and not paused.
        super.onConfigurationChanged(newConfig);
        WrongTopicBookAnswerQuestionFragment curFragment = (WrongTopicBookAnswerQuestionFragment) getCurFragment();
        if (curFragment != null && curFragment.isPrepared() && !curFragment.isPaused()) {
            curFragment.onVideoConfigurationChanged(this, newConfig, true, true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtils.error("onRestoreInstanceState:" + this);
    }

    @Override
    public void onDestroy() {
        // Saves the current question before super.onDestroy. Pending handler messages are removed
        // so the delayed toast reset cannot run after the screen is gone.
        storeTimeConsuming();
        startRecordTime();
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onBackPressed() {
        // A full-screen video is closed first. After that: no card loaded finishes directly, an
        // unfinished session asks for confirmation, and a finished one shows the statistics
        // dialog.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        if (!isFinishAnswerQuestion) {
            if (answerCardBean == null) {
                finish();
            } else {
                exitTipsDialog();
            }
        } else {
            showErrorCorrectionStatisticsDialog();
        }
    }

    /**
     * 退出拦截
     */
    public void exitTipsDialog() {
        reminderDialog = new ReminderDialog.Builder(this)
                .titleSecondText("确定要退出吗？学习时千万不要半途而废哦~")
                .leftText("确认离开")
                .rightText("继续" + WordReplaceUtils.getPracticeLabel())
                .listener(new ReminderDialog.ConfirmListener() {
                    @Override
                    public void onLeftClick() {
                        reminderDialog.dismiss();
                        // Leaving with no answers finishes and posts three refresh events. If any
                        // answer exists, the statistics dialog is shown instead.
                        if (answerCardBean.answerDtoMap == null || answerCardBean.answerDtoMap.size() == 0) {
                            finish();
                            EventBus.getDefault().post(new FinishWrongTopicBookEvent());
                            EventBus.getDefault().post(new WrongBean());
                            EventBus.getDefault().post(new HomeMenuEvent());
                        } else {
                            showErrorCorrectionStatisticsDialog();
                        }
                    }

                    @Override
                    public void onRightClick() {
                        reminderDialog.dismiss();
                    }
                }).showWithoutCancel().build();
    }

    /**
     * @param isCollected 收藏状态改变时，设置前端按钮
     */
    public void setCollectState(boolean isCollected) {
        // Writes the flag into the current question before choosing the icon; answerCardBean must
        // be loaded.
        answerCardBean.questionBanks.get(curQuestionIndex).isCollected = isCollected;
        if (answerCardBean.questionBanks.get(curQuestionIndex).isCollected) {
            ivCollect.setImageResource(R.mipmap.ic_32_practice_answer_question_collect_selected);
        } else {
            ivCollect.setImageResource(R.mipmap.ic_32_practice_answer_question_collect);
        }
    }

    /**
     * 按当前题目的收藏状态设置按钮
     */
    private void setCollectState() {
        // Reads the stored flag without changing it; this is used after a rebuild or a page
        // change.
        if (answerCardBean.questionBanks.get(curQuestionIndex).isCollected) {
            ivCollect.setImageResource(R.mipmap.ic_32_practice_answer_question_collect_selected);
        } else {
            ivCollect.setImageResource(R.mipmap.ic_32_practice_answer_question_collect);
        }
    }

    /**
     * Saves the current question's state, if a current fragment exists.
     */
    private void storeTimeConsuming() {
        WrongTopicBookAnswerQuestionFragment curFragment = (WrongTopicBookAnswerQuestionFragment) getCurFragment();
        if (curFragment != null) {
            curFragment.saveQuestionState();
        }
    }

    /**
     * Resumes the current question's view, if a current fragment exists.
     */
    private void startRecordTime() {
        WrongTopicBookAnswerQuestionFragment curFragment = (WrongTopicBookAnswerQuestionFragment) getCurFragment();
        if (curFragment != null) {
            curFragment.resumeQuestionView();
        }
    }

    public AnswerCardBean getAnswerCardBean() {
        return answerCardBean;
    }

    public QuestionView3.QuestionListener getAnswerQuestionListener() {
        return answerQuestionListener;
    }

    public void showAnswerCard() {
        // Opens only when a card is loaded and no answer card popup is showing. The starting index
        // passed in is the sum of every fragment's saved question index.
        if (answerCardBean != null && (answerCardDialog == null || !answerCardDialog.isShown())) {
            int curQuestionIndex = 0;
            for (Fragment fragment : fragmentList) {
                WrongTopicBookAnswerQuestionFragment curFragment = (WrongTopicBookAnswerQuestionFragment) fragment;
                curQuestionIndex += curFragment.getSavedQuestionIndex();
            }
            answerCardDialog = new XAnswerCardPopupView5(this, answerCardBean, curQuestionIndex, answerStatus, new XAnswerCardPopupView5.OnQuestionClickListener() {
                @Override
                public void onQuestionClick(int index, QuestionBankBean answerDtoMap) {
                    // The passed index is replaced by the clicked bean's position in questionBanks
                    // before the page changes.
                    index = answerCardBean.questionBanks.indexOf(answerDtoMap);
                    viewPager.setCurrentItem(index);
                    answerCardDialog.dismiss();
                }
            });
            new XPopup.Builder(this)
                    .asCustom(answerCardDialog)
                    .show();
        }
    }

    //弹出纠错本题次统计对话框
    public void showErrorCorrectionStatisticsDialog() {
        // The left button deletes the answer record, closes the screen and posts the same three
        // refresh events as a plain exit; the right button does nothing.
        ErrorCorrectionStatisticsDialog errorCorrectionStatisticsDialog = new ErrorCorrectionStatisticsDialog(this, answerCardBean, new ErrorCorrectionStatisticsDialog.StatisticsListener() {
            @Override
            public void onLeftClick() {
                mPresenter.deleteWrongTopic(answerCardBean.answerRecordId);
                finish();
                EventBus.getDefault().post(new FinishWrongTopicBookEvent());
                EventBus.getDefault().post(new WrongBean());
                EventBus.getDefault().post(new HomeMenuEvent());
            }

            @Override
            public void onRightClick() {
            }
        });
        new XPopup.Builder(this)
                .asCustom(errorCorrectionStatisticsDialog)
                .show();
    }

    private void goPaperTrainLearningConditionActivity() {
        // Opens the learning-condition screen with paperId, then closes this one.
        Intent intent = new Intent(this, PaperTrainLearningConditionActivity.class);
        intent.putExtra("paperId", paperId);
        startActivity(intent);
        finish();
    }
}
