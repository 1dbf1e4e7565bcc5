/*
 * Runs one paper-training session: it loads the paper's answer data through PaperTrainViewModel,
 * builds one PaperTrainAnswerQuestionFragment per question in a ViewPager with a numbered,
 * colour-coded tab for each, and sends answers back to the server. answerCardBean, fragmentList,
 * curPage, lastPage and clickNext are shared by the pager listener, the question-view callbacks
 * and the submit callbacks. Leaving a page by swiping submits that page's answer. Leaving it with
 * the next button submits first, and the pager moves only when that submit succeeds. Dragging past
 * the last page, or finishing the last question, opens the answer card screen. Submitting the
 * whole paper posts FinishPaperTrainEvent and HomeMenuEvent. Pausing or destroying the activity
 * saves the current question's record.
 */
package com.pelnoren.topstudent.view.activity.paper_train;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.pelnoren.topstudent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.pelnoren.topstudent.api2.PaperRequests;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.event.main.HomeMenuEvent;
import com.pelnoren.topstudent.event.paper_train.FinishPaperTrainEvent;
import com.pelnoren.topstudent.event.paper_train.UnlockSuccessEvent;
import com.pelnoren.topstudent.papertrain.PaperTrainViewModel;
import com.pelnoren.topstudent.view.pager.FragmentPagerListAdapter;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.bean.question.VideoDetailVosBean;
import com.norbelix.app.library.common.GuideConfig;
import com.norbelix.app.library.dialog.AnswerCardDialog;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.dialog.DeviceDialog;
import com.norbelix.app.library.view.question.QuestionView7;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainAnswerCardBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaperTrainAnswerQuestionActivity extends BaseMvpActivity<PaperTrainViewModel> implements BaseView {
    /**
     * Values for the "type" intent extra, which defaults to TYPE_ALL. The value is passed to
     * loadPaperAnswerCard, and in review mode TYPE_COMPREHENSIVE together with a positive
     * questionId chooses the starting page.
     */
    public static final int TYPE_ALL = 0x0001;//全部试卷
    public static final int TYPE_COMPREHENSIVE = 0x0002;//综合演练
    /**
     * A result that comes back with this request code makes the activity report RESULT_OK to its
     * caller and finish.
     */
    public final  int REQUEST_1 = 101;

    public static final int BUTTON_STATE_DISABLE = 1;//不可点击
    public static final int BUTTON_STATE_ENABLE = 2;//可点击

    /**
     * Built in initListener and given to every question fragment through setData. initView builds
     * it before onRefresh, so it exists by the time the pages are created.
     */
    private QuestionView7.AnswerListener answerQuestionListener;
    @BindView(R.id.iv_back)
    ImageView iv_back;


    @BindView(R.id.tv_title)
    TextView tv_title;


    /**
     * Set when a load succeeds. It is also written to instance state and to ParentConfigCache.
     * goPaperTrainAnswerCardActivity, apiSubmitOneAnswer and apiSubmitAll read it with no null
     * test, so they expect a completed load.
     */
    private PaperTrainAnswerCardBean answerCardBean;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.fl_page_bg)
    FrameLayout fl_page_bg;
    /**
     * showSubmitDialog and exitTipsDialog share deviceDialog1. Each call replaces the field, and
     * the dialog's listener dismisses whatever the field holds at click time.
     */
    DeviceDialog deviceDialog1, deviceDialog2;

    //答题状态, -1 为查看解析
    private int answerStatus;
    /**
     * isFirstPage and isLastPage are kept current by onPageSelected, and isDragPage is true only
     * while the user drags. onPageScrolled uses all three to spot a pull past either end of the
     * pager.
     */
    private boolean isFirstPage;
    private boolean isLastPage;
    private boolean isDragPage;
    private long paperId;//试卷id
    private int btnSubmitState = BUTTON_STATE_DISABLE;
    private int btnPreQuestionState = BUTTON_STATE_DISABLE;
    private int btnNextQuestionState = BUTTON_STATE_DISABLE;
    private int type;
    /**
     * Read only in review mode with TYPE_COMPREHENSIVE, where the page whose question id matches
     * becomes the starting page.
     */
    private long questionId;
    /**
     * Request code for the answer card screen. Its result either finishes this activity ("back")
     * or jumps the pager to the returned position.
     */
    private final int REQUEST_CARD = 1001;
    /**
     * Index of the selected page. It is updated by onPageSelected and by the single-answer success
     * path, and lookups compare it with fragmentList's size before indexing.
     */
    private int curPage = 0;
    /**
     * Set when a drag past the last page opens the answer card, and cleared when that screen
     * returns. Until then, repeated scroll callbacks from the same drag do not open the card
     * again.
     */
    private boolean hasGo = false;

    FragmentManager fragmentManager;
    /**
     * The page whose answer apiCommitPreQuestion submits. It still holds the old index when
     * onPageSelected submits, and is moved to the new page only afterwards.
     */
    private int lastPage = 0;
    /**
     * Set by onGoNext. While it is true, onPageSelected skips its automatic submit, and the
     * success of apiSubmitOneAnswer advances the pager.
     */
    private boolean clickNext = false;
    /**
     * Keeps the "no more" toast from stacking. The handler clears it 2000 ms after a toast is
     * shown.
     */
    private boolean toastShowing;

    /**
     * Created on the first load and appended once per question. Its order matches questionBanks
     * and the tabs.
     */
    private ArrayList<Fragment> fragmentList; // ViewPager的数据源
    private FragmentPagerListAdapter commonFragmentPagerAdapter;
    private AnswerCardDialog answerCardDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_paper_train_answer_question;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setShowLoading(true);
        mPresenter = new PaperTrainViewModel();
        mPresenter.attachView(this);
        Intent intent = getIntent();
        paperId = intent.getLongExtra("paperId", 0);
        answerStatus = intent.getIntExtra("answerStatus", 0);
        type = intent.getIntExtra("type", TYPE_ALL);
        questionId = intent.getLongExtra("questionId", 0L);
        fragmentManager = getSupportFragmentManager();

        // Keeps the screen awake while answering. onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        tv_title.setText(R.string.str_answer_card_detail);
        iv_back.setImageResource(R.mipmap.ic_close_page_white);

        initListener();
        initObserveData();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        showLoading();
        if(answerStatus == -1){
            mPresenter.loadPaperAnswerCard(paperId, type);
        }else{
            mPresenter.loadPaperAnswerSheet(paperId);
        }
    }


    @Override
    public void onLoadMore() {

    }

    @Override
    public void onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }

        if (answerStatus == -1) {
            finish();
            return;
        }
        //如果一道题都没做, return
        if (answerCardBean != null && (answerCardBean.answerDtoMap == null || answerCardBean.answerDtoMap.size() == 0)) {
            EventBus.getDefault().post(new FinishPaperTrainEvent());
            EventBus.getDefault().post(new HomeMenuEvent());
            finish();
            return;
        }
        exitTipsDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CARD) {
            hasGo = false;
            if (data != null) {
                if ("back".equals(data.getStringExtra("type"))) {
                    finish();
                } else {
                    int position = data.getIntExtra("position", curPage);
                    viewPager.setCurrentItem(position, true);
                }
            }
        }else if (requestCode == REQUEST_1) {
            setResult(RESULT_OK);
            finish();
        } else {
            PaperTrainAnswerQuestionFragment fragment = getCurFragment();
            if (fragment != null) {
                fragment.onQuestionActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            answerCardBean = (PaperTrainAnswerCardBean) savedInstanceState.getSerializable("AnswerCardBean");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (answerCardBean != null) {
            outState.putSerializable("AnswerCardBean", answerCardBean);
            ParentConfigCache.getInstance().saveAnswerCardBean(answerCardBean);
        }
    }

    /**
     * Registers three observers: the card load builds the pages, a single-answer submit advances,
     * and the whole-paper submit ends the session. Each one calls finishLoad first, so the loading
     * indicator clears on success and on error.
     */
    private void initObserveData() {
        mPresenter.paperTrainAnswerCardBean.observe(this, new StateDataObserver<PaperTrainAnswerCardBean>() {
            @Override
            protected void onSuccess(PaperTrainAnswerCardBean beanBaseResult) {
                finishLoad();
                answerCardBean = beanBaseResult;
                initViewByAnswerCardBean(answerCardBean);
            }

            @Override
            public boolean handleError(Throwable e) {
                finishLoad();
                return super.handleError(e);
            }
        });

        //提交单题
        mPresenter.submitAnswerOneData.observe(this, new StateDataObserver<PaperTrainAnswerCardBean>() {
            @Override
            protected void onSuccess(PaperTrainAnswerCardBean beanLinkList) {
                finishLoad();
                //答题卡答题完成, 结束
                if (curPage >= fragmentList.size()) {
                    goPaperTrainAnswerCardActivity();
                    return;
                } else {

                    PaperTrainAnswerQuestionFragment fragment = getCurPaperTrainAnswerQuestionFragment();
                    if (fragment == null) {
                        return;
                    }
                    fragment.questionView7.applyCardAnswers(beanLinkList );
                    if (curPage >= fragmentList.size() -1 ) {
                        goPaperTrainAnswerCardActivity();
                    }else{
                        PaperTrainAnswerQuestionActivity.this.curPage ++;
                        viewPager.setCurrentItem(curPage);
                    }
                }
                // After any move, the tab colours are recomputed from answerDtoMap. The saved
                // draft of the now-current question is cleared using that fragment's record key.
                modifyTabLayout();
                PaperTrainAnswerQuestionFragment fragment = getCurPaperTrainAnswerQuestionFragment();
                if (fragment != null) {
                    fragment.questionView7.clearSavedAnswer(fragment.buildRecordKey());
                }
            }

            @Override
            public boolean handleError(Throwable e) {
                finishLoad();
                PaperTrainAnswerQuestionFragment fragment = getCurPaperTrainAnswerQuestionFragment();
                if (fragment == null) {
                    return false;
                }
                fragment.onError(e);
                return super.handleError(e);
            }
        });

        // On success, it shows a toast, posts FinishPaperTrainEvent and HomeMenuEvent, and tells
        // the current question view that the card has changed, passing null. It does not finish
        // this activity itself.
        mPresenter.submitAnswerAllData.observe(this,new StateDataObserver<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                finishLoad();
                AppUtils.showTextToast("提交成功");
                PaperTrainAnswerQuestionFragment fragment = getCurPaperTrainAnswerQuestionFragment();
                EventBus.getDefault().post(new FinishPaperTrainEvent());
                EventBus.getDefault().post(new HomeMenuEvent());
                if (fragment != null) {
                    fragment.questionView7.notifyCardUpdated(null);
                }
            }

            @Override
            public boolean handleError(Throwable e) {
                finishLoad();
                PaperTrainAnswerQuestionFragment fragment = getCurPaperTrainAnswerQuestionFragment();
                if (fragment == null) {
                    return false;
                }
                fragment.onError(e);
                return super.handleError(e);
            }
        });
    }

    private void initListener() {
        // Maps question-view callbacks to activity actions. Several callbacks are left empty.
        this.answerQuestionListener = new QuestionView7.AnswerListener() {
            @Override
            public void onProgressChanged(int currentStep, int totalSteps) {
                // Only answering mode moves the bar, and it moves to totalSteps. Review mode fixes
                // the bar at 100 in initViewByAnswerCardBean.
                if (answerStatus != -1) {
                    progressBar.setProgress(totalSteps);
                }
            }

            @Override
            public void showVideos(RecyclerView recyclerView, List<VideoDetailVosBean> list, int position) {
                // Chooses the fragment by the position the view reports rather than by curPage,
                // because offscreen pages also bind their video lists.
                PaperTrainAnswerQuestionFragment tmpFragment = getPaperTrainAnswerQuestionFragment(position);
                if (tmpFragment != null) {
                    tmpFragment.setupVideoList(recyclerView, list);
                }
            }

            @Override
            public void uploadImages(List<String> imageList) {

            }

            @Override
            public void onImageAddClick() {

            }

            @Override
            public void submitAnswerRecord(int liked, String answer, String imagePath, long costTime) {
                showLoading(false);
                apiSubmitOneAnswer(answer, costTime, liked, imagePath);
            }

            @Override
            public void onAnswerChanged(boolean everAnswered, int answeredCount) {

            }

            @Override
            public void onLastQuestionReached() {
                goPaperTrainAnswerCardActivity();
            }

            @Override
            public void onAllAnswered() {

            }

            @Override
            public void onAllSubmitted() {
                // Opens the learning-condition screen, and goPaperTrainLearningConditionActivity
                // finishes this one.
                goPaperTrainLearningConditionActivity();
            }

            @Override
            public void moveToQuestion(QuestionView7 questionView7, int targetIndex) {
                viewPager.setCurrentItem(targetIndex,true);
            }
        };
    }

    /**
     * Finishes after starting the next screen, so back does not return to the finished paper.
     */
    private void goPaperTrainLearningConditionActivity() {
        Intent intent = new Intent(this, PaperTrainLearningConditionActivity.class);
        intent.putExtra("paperId", paperId);
        startActivity(intent);
        finish();
    }

    /**
     * Sends the whole card along with the paper id and type. onActivityResult handles the result
     * under REQUEST_CARD.
     */
    private void goPaperTrainAnswerCardActivity() {
        startActivityForResult(new Intent(this, PaperTrainAnswerCardActivity.class)
                        .putExtra("paperId", paperId)
                        .putExtra("paperType", answerCardBean.paperType)
                        .putExtra("answerCardBean", answerCardBean)
                , REQUEST_CARD
        );
    }

    /**
     * 提交单题答案
     */
    private void apiSubmitOneAnswer(String answer, long timeConsuming, int likeState, String videoPaths) {
        // Records the page being submitted before the request starts.
        lastPage = curPage;
        // Sends the record id, like state, answer text and time spent. The response object is not
        // read. On success, the view is refreshed from the local answerCardBean.
        PaperRequests.answerQuestion(new ApiListener() {
            @Override
            public void onSuccess(Object o2) {
                finishLoad2();

                // Only the next button path advances. A submit started in any other way just
                // refreshes the current question view.
                if (clickNext) {
                    //答题卡答题完成, 结束
                    if (curPage >= fragmentList.size()) {
                        goPaperTrainAnswerCardActivity();
                        return;
                    }
                    PaperTrainAnswerQuestionFragment fragment = getCurPaperTrainAnswerQuestionFragment();
                    if (fragment == null) {
                        return;
                    }
                    fragment.questionView7.applyCardAnswers(answerCardBean );
                    // On the last page, for example curPage 9 of 10, clickNext is cleared and the
                    // answer card opens instead of the pager moving.
                    if (curPage >= fragmentList.size() -1 ) {
                        clickNext = false;
                        goPaperTrainAnswerCardActivity();
                    }else{
                        // setCurrentItem calls onPageSelected before returning, which pauses the
                        // page left and moves curPage on. clickNext is still
                        // true at that point, so the page just submitted is not sent again.
                        // Clearing it before this line would send it twice.
                        viewPager.setCurrentItem(curPage + 1);
                        clickNext = false;
                    }
                    modifyTabLayout();
                } else {
                    PaperTrainAnswerQuestionFragment fragment = getCurPaperTrainAnswerQuestionFragment();
                    if (fragment == null) {
                        return;
                    }
                    fragment.questionView7.applyCardAnswers(answerCardBean );
                }
                PaperTrainAnswerQuestionFragment fragment = getCurPaperTrainAnswerQuestionFragment();
                if (fragment != null) {
                    fragment.questionView7.clearSavedAnswer(fragment.buildRecordKey());
                }
            }

            @Override
            public void onError(Object e) {
                finishLoad2();
                PaperTrainAnswerQuestionFragment fragment = getCurPaperTrainAnswerQuestionFragment();
                if (fragment == null) {
                    return;
                }
                fragment.onError(e);
                super.onError(e);
            }
        }, answerCardBean.answerRecordId, likeState, answer, timeConsuming);
    }

    public QuestionView7.AnswerListener getAnswerQuestionListener() {
        return answerQuestionListener;
    }

    public AnswerCardBean getAnswerCardBean() {
        return answerCardBean;
    }



    /**
     * clickNext is set before anything else, so the following page change does not submit again.
     * The page itself is advanced by apiSubmitOneAnswer's success, not here. Once curPage has run
     * past the list, the answer card opens.
     */
    public void onGoNext() {
        clickNext = true;
        if (fragmentList == null) {
            return;
        }
        //答题卡答题完成, 结束
        if (curPage >= fragmentList.size()) {
            goPaperTrainAnswerCardActivity();
            return;
        }
        PaperTrainAnswerQuestionFragment fragment = getCurFragment();
        if (fragment != null) {
            fragment.questionView7.nextQuestion();
        }
    }

    /**
     * Does nothing until a card is loaded. A new dialog is built only when none is showing, so
     * repeated taps do not stack dialogs. Tapping an item jumps the pager, and the submit button
     * closes the card and asks for confirmation.
     */
    public void showAnswerCard() {
        if (answerCardBean == null) {
            return;
        }
        if (answerCardDialog == null || !answerCardDialog.isShowing()) {
            answerCardDialog = new AnswerCardDialog(this, answerCardBean, answerStatus == -1, new AnswerCardDialog.AnswerCardListener() {

                @Override
                public void onSubmit() {
                    showSubmitConfirmDialog();
                    answerCardDialog.dismiss();
                }

                @Override
                public void onItemClick2(QuestionBankBean bean, int position) {
                        viewPager.setCurrentItem(position);
                }
            });
            if (!answerCardDialog.isShowing()) {
                answerCardDialog.showCard();
            }
        }

    }

    /**
     * Uses the short prompt only when getFinishCount equals the number of questions. For example,
     * 8 finished out of 10 gives the "unfinished questions" wording. The right button submits the
     * whole paper.
     */
    private void showSubmitDialog() {
        String content;
        if (answerCardBean.answerDtoMap != null && answerCardBean.questionBanks != null
                && answerCardBean.getFinishCount() == answerCardBean.questionBanks.size()) {
            content = "确定提交" + WordReplaceUtils.getExamPaperLabel() + "？";
        } else {
            content = "您还有未完成试题，确定提交" + WordReplaceUtils.getExamPaperLabel() + "吗？";
        }
        deviceDialog1 = new DeviceDialog.Builder(this)
                .titleText("提示")
                .firstText(content)
                .leftText("取消")
                .rightText("交卷")
                .listener(new DeviceDialog.DeviceDialogListener() {
                    @Override
                    public void onLeftClick() {
                        deviceDialog1.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        deviceDialog1.dismiss();
                        apiSubmitAll();
                    }

                    @Override
                    public void close() {

                    }
                })
                .show()
                .create();
    }

    /**
     * The same rule as showSubmitDialog decides the wording, and the dialog is kept in
     * deviceDialog2. The right button dismisses it and then calls apiSubmitAll.
     */
    public void showSubmitConfirmDialog() {
        String content;
        if (answerCardBean.answerDtoMap != null && answerCardBean.questionBanks != null
                && answerCardBean.getFinishCount() == answerCardBean.questionBanks.size()) {
            content = "确定提交" + WordReplaceUtils.getExamPaperLabel() + "？";
        } else {
            content = "您还有未完成试题，确定提交" + WordReplaceUtils.getExamPaperLabel() + "？";
        }
        deviceDialog2 = new DeviceDialog.Builder(this)
                .titleText("提示")
                .firstText(content)
                .leftText("取消")
                .rightText("交卷")
                .listener(new DeviceDialog.DeviceDialogListener() {
                    @Override
                    public void onLeftClick() {
                        deviceDialog2.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        deviceDialog2.dismiss();
                        apiSubmitAll();
                    }

                    @Override
                    public void close() {

                    }
                })
                .show()
                .create();
    }

    /**
     * The left button ("leave for now") ends the session by posting the same two events as a
     * completed submit and finishing. The right button only closes the prompt.
     */
    public void exitTipsDialog() {
        deviceDialog1 = new DeviceDialog.Builder(this)
                .titleText("提示")
                .leftText("暂时离开")
                .rightText("继续答题")
                .firstText("确定要退出吗？学习时千万不要半途而废哦~")
                .listener(new DeviceDialog.DeviceDialogListener() {
                    @Override
                    public void onLeftClick() {
                        deviceDialog1.dismiss();
                        EventBus.getDefault().post(new FinishPaperTrainEvent());
                        EventBus.getDefault().post(new HomeMenuEvent());
                        finish();
                    }

                    @Override
                    public void onRightClick() {
                        deviceDialog1.dismiss();
                    }

                    @Override
                    public void close() {

                    }
                })
                .show()
                .create();
    }

    //根据答题数据设置界面
    private void initViewByAnswerCardBean(PaperTrainAnswerCardBean answerCardBean) {
        // With no card or no question list, nothing is built, and the loading state has already
        // been cleared by the caller.
        if (answerCardBean == null) {
            return;
        }
        if(answerCardBean.questionBanks == null){
            return;
        }
        // Review mode marks the card as fully submitted and fills the progress bar. Answering mode
        // shows the paper type as the title.
        if (answerStatus == -1) {
            tv_title.setText("答题详情");
            answerCardBean.loc_isSubmitAll = true;
            progressBar.setProgress(100);
        }else{
            tv_title.setText( answerCardBean.paperType);
        }

        // Statuses 0 and 1 start timing from scratch. Stored times are removed here, and each
        // question's record key is set to 0 in the loop below.
        if (answerStatus == 0 || answerStatus == 1) {
            removeTimeConsuming();
        }

        // An empty map lets the tab and start-page lookups run even when nothing has been
        // answered.
        if (answerCardBean.answerDtoMap == null) {
            answerCardBean.answerDtoMap = new HashMap<>();
        }

        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        ParentConfigCache.getInstance().saveAnswerCardBean(answerCardBean);

        for (int i = 0; i < answerCardBean.questionBanks.size(); i++) {
            QuestionBankBean questionBean = answerCardBean.questionBanks.get(i);
            //取回已存在的fragment
            String name = "android:switcher:" + R.id.viewPager + ":" + i;
            PaperTrainAnswerQuestionFragment fragment = (PaperTrainAnswerQuestionFragment) fragmentManager.findFragmentByTag(name);
            if (fragment == null) {
                fragment = new PaperTrainAnswerQuestionFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putInt("AnswerCardBean_INDEX", i);
            bundle.putInt("answerStatus", answerStatus);
            bundle.putLong("paperId", paperId);
            fragment.setArguments(bundle);

            fragment.setData(this, answerCardBean, questionBean, i, answerQuestionListener, false);
            fragmentList.add(fragment);
            //清除以前答题的计时
            if (answerStatus == 0 || answerStatus == 1) {
                GuideConfig.getInstance().putInt(fragment.buildRecordKey(), 0);
            }
        }
        // The adapter is created only once. setupWithViewPager makes its own tabs, so they are
        // removed and replaced with custom numbered views.
        if (commonFragmentPagerAdapter == null) {
            commonFragmentPagerAdapter = new FragmentPagerListAdapter(fragmentManager, fragmentList);
            viewPager.setAdapter(commonFragmentPagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
        }
        tabLayout.removeAllTabs();
        for (int i = 0; i < answerCardBean.questionBanks.size(); i++) {
            QuestionBankBean questionBankBean = answerCardBean.questionBanks.get(i);
            TabLayout.Tab tab = tabLayout.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.tab_answer_qustion, null);
            // A question with no answer entry keeps 2, the grey style. Otherwise the tab uses the
            // stored results value, which initTabView maps to a drawable.
            int res = 2;
            if (answerCardBean.answerDtoMap != null && answerCardBean.answerDtoMap.size() > 0) {
                AnswerDtoBean bean = answerCardBean.answerDtoMap.get("" + questionBankBean.id);
                res = bean != null ? bean.results : 2;
            }
            initTabView(view, res, questionBankBean.autoSequence);
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }

        // Chooses the starting page. Review mode of the comprehensive type opens on the question
        // whose id matches questionId. Status 2 opens on the first question with no entry in
        // answerDtoMap: if only the first two questions are answered, it opens on page 2. In every
        // other case curPage keeps its value, which is 0 on a fresh start.
        if (answerStatus == -1) {
            if (type == TYPE_COMPREHENSIVE && questionId > 0) {
                for (int i = 0; i < answerCardBean.questionBanks.size(); i++) {
                    if (answerCardBean.questionBanks.get(i).id == questionId) {
                        curPage = i;
                        break;
                    }
                }
            }
        } else if (answerStatus == 2) {
            for (int i = 0; i < answerCardBean.questionBanks.size(); i++) {
                if (answerCardBean.answerDtoMap == null
                        || !answerCardBean.answerDtoMap.containsKey("" + answerCardBean.questionBanks.get(i).id)) {
                    curPage = i;
                    break;
                }
            }
        }

        viewPager.setCurrentItem(curPage);
        // Keeping lastPage equal to the start page makes the first swipe submit this page rather
        // than page 0.
        lastPage = curPage;

        isFirstPage = curPage == 0;
        isLastPage = curPage >= fragmentList.size() - 1;
        // Keeps up to 5 pages on each side alive, so their question views and timers survive short
        // moves.
        viewPager.setOffscreenPageLimit(5);
        startRecordTime();
        // The listener is added on every build of the pages.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // SCROLL_STATE_DRAGGING = 1: 拖动中
                isDragPage = state == ViewPager.SCROLL_STATE_DRAGGING;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Acts only while a finger drags and the offset is exactly 0. That is the case
                // when the user pulls beyond an end page that cannot scroll further.
                if(!isDragPage ||positionOffsetPixels !=0){
                    return;
                }
                if (isFirstPage) {
                    if(!toastShowing){
                        toastShowing = true;
                        AppUtils.showStyledIconToast(Toast.LENGTH_SHORT,"别划了，没有了~",0,AppUtils.getColorRes(R.color.color_transparent_white_80),AppUtils.getColorRes(R.color.color_1789D9));
                        handler.sendEmptyMessageDelayed(0, 2000);
                    }
                } else if (isLastPage) {
                    // On the last page, one drag opens the card at most once. Answering mode first
                    // submits the current page through apiCommitPreQuestion, while review mode
                    // only shows the toast.
                    if(hasGo){
                        return;
                    }
                    hasGo = true;

                    if (answerStatus == -1) {
                        if (!toastShowing) {
                            toastShowing = true;
                            AppUtils.showStyledIconToast(Toast.LENGTH_SHORT,"别划了，没有了~",0,AppUtils.getColorRes(R.color.color_transparent_white_80),AppUtils.getColorRes(R.color.color_1789D9));
                            handler.sendEmptyMessageDelayed(0, 2000);
                        }
                    } else {
                        clickNext = false;
                        apiCommitPreQuestion();
                        goPaperTrainAnswerCardActivity();
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (!clickNext) {
                    apiCommitPreQuestion();
                }
                PaperTrainAnswerQuestionFragment preFragment = getCurPaperTrainAnswerQuestionFragment();
                if (preFragment != null) {
                    preFragment.onPause();
                }
                curPage = position;
                lastPage = curPage;
                isFirstPage = position == 0;
                isLastPage = position >= fragmentList.size() - 1;

                startRecordTime();
            }
        });


    }

    /**
     * Message 0, sent 2000 ms after a toast, allows the next toast. Returning false lets the
     * handler's own processing continue.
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



    /**
     * Deletes the stored time for each question under the key "<user identity>,<paperId>,<question
     * id>".
     */
    private void  removeTimeConsuming(){
        if (answerCardBean == null || answerCardBean.questionBanks == null) {
            return;
        }
        for (QuestionBankBean questionBankBean : answerCardBean.questionBanks) {
            String key = ParentConfigCache.getInstance().getUserInfo().getIndentity() + "," + paperId + "," + questionBankBean.id;
            GuideConfig.getInstance().removeKey(key);
        }
    }

    /**
     * Skipped while the tab strip is hidden. Tab i is recoloured from question i, which relies on
     * the tabs being built in questionBanks order.
     */
    private void modifyTabLayout() {
        if (tabLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt == null) {
                continue;
            }
            View view = tabAt.getCustomView();
            if (view == null) {
                continue;
            }
            int res = 2;
            if (answerCardBean.answerDtoMap != null && answerCardBean.answerDtoMap.size() > 0) {
                AnswerDtoBean bean = answerCardBean.answerDtoMap.get("" + answerCardBean.questionBanks.get(i).id);
                res = bean != null ? bean.results : 2;
            }
            initTabView(view, res, answerCardBean.questionBanks.get(i).autoSequence);
        }
    }

    /**
     * Result 0 gets the enable drawable and 1 the error drawable. Any other value, including the
     * default 2, gets grey. The text is white in every case.
     */
    private void  initTabView(View tabView, int result,int sequence){
        TextView tv_question_path = tabView.findViewById(R.id.tv_number);
        tv_question_path.setTextSize(18);
        tv_question_path.setText(String.valueOf(sequence));
        if (result == 0) {
            tv_question_path.setBackgroundResource(R.drawable.answer_card_btn_enable_r100);
            tv_question_path.setTextColor(Color.WHITE);
        } else if (result == 1) {
            tv_question_path.setBackgroundResource(R.drawable.answer_card_btn_error_r100);
            tv_question_path.setTextColor(Color.WHITE);
        } else {
            tv_question_path.setBackgroundResource(R.drawable.shape_bg_d3d3d3_r100);
            tv_question_path.setTextColor(Color.WHITE);
        }

    }


    /**
     * Runs on the main thread and resets the deep-learning icon on every page, not just the
     * visible one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnlockSuccessEvent event) {
        for (Object object : fragmentList) {
            PaperTrainAnswerQuestionFragment fragment = (PaperTrainAnswerQuestionFragment) object;
            fragment.resetDeepLearningIcon();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        PaperTrainAnswerQuestionFragment fragment = getCurPaperTrainAnswerQuestionFragment();
        if (fragment != null
                && fragment.isPrepared()
                && !fragment.isPaused()) {
            fragment.onVideoConfigurationChanged(this, newConfig,
                    true, true);
        }
    }

    /**
     * 提交全部的答题结果
     */
    private void apiSubmitAll() {
        setShowLoading(true);
        showLoading();
        mPresenter.submitPaperAnswers(answerCardBean.answerRecordId);
    }


    @Override
    public void onSuccess(Object result) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        storeTimeConsuming();
        startRecordTime();
    }

    @Override
    public void onDestroy() {
        storeTimeConsuming();
        startRecordTime();
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void storeTimeConsuming() {
        PaperTrainAnswerQuestionFragment fragment = getCurPaperTrainAnswerQuestionFragment();
        if (fragment != null) {
            fragment.saveQuestionRecord();
        }
    }

    private void startRecordTime() {
        PaperTrainAnswerQuestionFragment fragment = getCurPaperTrainAnswerQuestionFragment();
        if (fragment != null) {
            fragment.resumeQuestion();
        }
    }

    @OnClick({R.id.iv_back, R.id.ib_left_arrow, R.id.ib_right_arrow})
    public void OnViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.ib_right_arrow) {
            onGoNext();
        } else if (view.getId() == R.id.ib_left_arrow) {
            if (curPage >= fragmentList.size()) {
                return;
            }
            showAnswerCard();

        }
    }

    /**
     * Returns null when the pages are not built yet or curPage is at or past the end.
     */
    private PaperTrainAnswerQuestionFragment getCurPaperTrainAnswerQuestionFragment() {
        if (fragmentList != null && curPage < fragmentList.size()) {
            return (PaperTrainAnswerQuestionFragment) fragmentList.get(curPage);
        }
        return null;
    }

    /**
     * Same bounds check as above, but for a given position instead of curPage.
     */
    private PaperTrainAnswerQuestionFragment getPaperTrainAnswerQuestionFragment(int position) {
        if (fragmentList != null && position < fragmentList.size()) {
            return (PaperTrainAnswerQuestionFragment) fragmentList.get(position);
        }
        return null;
    }

    /**
     * Same range check as getCurPaperTrainAnswerQuestionFragment, but fragmentList is read without
     * a null test.
     */
    private PaperTrainAnswerQuestionFragment getCurFragment() {
        PaperTrainAnswerQuestionFragment fragment = null;
        if (curPage < fragmentList.size()) {
            fragment = (PaperTrainAnswerQuestionFragment) fragmentList.get(curPage);
        }
        return fragment;
    }

    /**
     * 提交上一题的答案
     */
    private void apiCommitPreQuestion() {
        // Does nothing in review mode or when lastPage is out of range. Otherwise it hides the
        // keyboard, clears clickNext and asks the page being left to submit, passing false.
        if (answerStatus == -1) {
            return;
        }
        if (lastPage >= fragmentList.size()) {
            return;
        }
        PaperTrainAnswerQuestionFragment fragment = (PaperTrainAnswerQuestionFragment) fragmentList.get(lastPage);
        if (fragment == null) {
            return;
        }
        hideSoftInput();
        clickNext = false;
        fragment.questionView7.submitCurrentQuestion(false);
    }

    /**
     * Ends the loading state for the PaperRequests callbacks by delegating to finishLoad.
     */
    private void finishLoad2() {
        finishLoad();
    }
}
