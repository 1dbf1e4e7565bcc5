/*
 * Runs a paged practice session for either a preview exercise (previewType 0) or a sync exercise
 * (previewType 1), picking IDs and request variants from extras read off the launching Intent.
 * initView wires one shared QuestionView3 listener, registers observers on three PracticeViewModel
 * LiveData streams, then calls onRefresh to request the answer card. When the card arrives, one
 * PreviewPracticeQuestionFragment per question bank is built and placed in a ViewPager. Fragments
 * call back through the shared listener to save answers, submit all, upload images or change page,
 * and the observers apply each result to the fragment at curPage. curPage, fragmentList and
 * answerCardBean are state shared by the observers, the answer card popup and the hand-off to
 * PreviewPracticeAnswerCardActivity.
 */
package com.pelnoren.topstudent.view.activity.preview;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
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

import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.pelnoren.topstudent.api2.StudentRequests2;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.event.RecordBean;
import com.pelnoren.topstudent.event.main.HomeMenuEvent;
import com.pelnoren.topstudent.other.VideoListManager;
import com.pelnoren.topstudent.presenter.preview.PracticeViewModel;
import com.pelnoren.topstudent.view.pager.FragmentPagerListAdapter;
import com.pelnoren.topstudent.view.dialog.ReminderDialog;
import com.pelnoren.topstudent.view.dialog.XToggleAnswerCardPopupView2;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseRefreshView;
import com.norbelix.app.library.bean.UploadImageBean;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.bean.question.VideoDetailVosBean;
import com.norbelix.app.library.dialog.CommonDialog;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.question.QuestionView3;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements BaseRefreshView so that onRefresh reloads the data; getSmartRefreshLayout returns
 * null because no pull-to-refresh layout is used.
 */
public class PreviewPracticeActivity extends BaseMvpActivity<PracticeViewModel> implements BaseRefreshView {

    /**
     * Set by the practice load, replaced on submit-all success and read back in
     * onRestoreInstanceState; the same instance is given to every fragment, the answer card popup
     * and the next activity.
     */
    private AnswerCardBean answerCardBean;//答题卡数据
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private XToggleAnswerCardPopupView2 answerCardDialog;
    FragmentManager fragmentManager;

    private QuestionView3.QuestionListener answerQuestionListener;
    private VideoListManager answerQuestionVideoList;

    private FragmentPagerListAdapter commonFragmentPagerAdapter;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Edge-toast flags kept current by the page change listener.
     */
    private boolean isDragPage;
    private boolean isFirstPage;
    private boolean isLastPage;
    /**
     * Request code for the answer card activity; onActivityResult finishes this screen when that
     * request returns RESULT_OK.
     */
    public final int REQUEST_1 = 101;
    /**
     * Starts from the "curPage" extra and follows page selection; it indexes fragmentList to find
     * the fragment that receives submit and upload results.
     */
    private int curPage;
    @BindView(R.id.pb_happy_practice_progress)
    ProgressBar pb_happy_practice_progress;

    private ReminderDialog reminderDialog;
    private int previewId;//预习id
    private int secondTreeId;//同步id
    /**
     * Stays -1 when the extra is missing and is passed unchanged to every load and submit call.
     */
    private int videoId = -1;
    /**
     * When true, onRefresh skips startAnswer, the back icon changes, and back leaves without the
     * confirm dialog.
     */
    private boolean isSubmitAll;
    private int previewType = 0;//预习类型（0预习，1同步）
    /**
     * One fragment per question bank, so a pager position, a fragmentList index and a
     * questionBanks index all refer to the same question.
     */
    private ArrayList<Fragment> fragmentList;//装fragment的容器

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_practice;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The view model is created and attached here, before the observers and onRefresh use it.
        mPresenter = new PracticeViewModel();
        mPresenter.attachView(this);

        answerQuestionVideoList = new VideoListManager(this);
        fragmentManager = getSupportFragmentManager();
        // Keeps the screen awake while answering; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent intent = getIntent();
        // Each extra falls back to its default when absent, so a plain launch is preview type 0 on
        // page 0.
        if (intent != null) {
            previewType = intent.getIntExtra("previewType", 0);
            curPage = intent.getIntExtra("curPage", 0);
            isSubmitAll = intent.getBooleanExtra("isSubmitAll", false);
            previewId = intent.getIntExtra("previewId", 0);
            secondTreeId = intent.getIntExtra("secondTreeId", 0);
            videoId = intent.getIntExtra("videoId", -1);
        }

        tv_title.setText(previewType == 1 ? (WordReplaceUtils.getPublicSchoolLabel() + "同步") : (WordReplaceUtils.getPreClassLabel() + "预习"));

        if (isSubmitAll) {
            iv_back.setImageResource(R.mipmap.ic_back_white);
        } else {
            iv_back.setImageResource(R.mipmap.ic_close_page_white);
        }

        // The listener must exist before initViewByAnswerCardBean hands it to fragments, and the
        // observers must be registered before onRefresh starts a load.
        initListener();
        initObserveData();

        onRefresh();
    }

    private void initObserveData() {
        // Load errors go first to the activity's handleError, which shows the deadline dialog, and
        // then to the default handling.
        mPresenter.practiceLiveData.observe(this, new StateDataObserver<AnswerCardBean>() {
            @Override
            public boolean handleError(Throwable e) {
                PreviewPracticeActivity.this.handleError(e);
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(AnswerCardBean b) {
                answerCardBean = b;
                initViewByAnswerCardBean(answerCardBean);
            }
        });

        // finishLoad hides the loading shown by saveAnswer. If there is no current fragment, the
        // error handler returns false early and skips the default handling. On success, RecordBean
        // and HomeMenuEvent are posted so that other screens refresh, and the returned card is
        // applied to the current question view.
        mPresenter.submitAnswerOneData.observe(this, new StateDataObserver<AnswerCardBean>() {
            @Override
            public boolean handleError(Throwable e) {
                finishLoad();
                PreviewPracticeQuestionFragment fragment = getCurPreviewPracticeQuestionFragment();
                if (fragment == null) return false;
                fragment.onError(e);
                PreviewPracticeActivity.this.handleError(e);
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(AnswerCardBean b) {
                finishLoad();
                PreviewPracticeQuestionFragment fragment = getCurPreviewPracticeQuestionFragment();
                if (fragment == null) return;
                EventBus.getDefault().post(new RecordBean());
                EventBus.getDefault().post(new HomeMenuEvent());
                fragment.questionView3.applyAnswerCard(b);
            }
        });

        // Works like the single-answer observer, except that success also replaces answerCardBean
        // and calls onCardChanged rather than applyAnswerCard.
        mPresenter.submitAnswerAllData.observe(this, new StateDataObserver<AnswerCardBean>() {
            @Override
            public boolean handleError(Throwable e) {
                finishLoad();
                PreviewPracticeQuestionFragment fragment = getCurPreviewPracticeQuestionFragment();
                if (fragment == null) return false;
                fragment.onError(e);
                PreviewPracticeActivity.this.handleError(e);
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(AnswerCardBean b) {
                finishLoad();
                answerCardBean = b;
                PreviewPracticeQuestionFragment fragment = getCurPreviewPracticeQuestionFragment();
                if (fragment == null) return;
                EventBus.getDefault().post(new RecordBean());
                EventBus.getDefault().post(new HomeMenuEvent());
                fragment.questionView3.onCardChanged(answerCardBean);
            }
        });
    }

    /**
     * Only an ApiException with error code 3003 is acted on here; every other error is left to the
     * caller's default handling.
     */
    public void handleError(Throwable e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            switch (apiException.getErrorCode()) {
                case 3003://预习时间已截止
                    showPreviewTimeEndDialog();
                    break;
                default:
                    break;
            }
        }
    }

    private void initListener() {
        // Shared by every question fragment, so each callback acts on activity-wide state rather
        // than on the fragment that called it.
        answerQuestionListener = new QuestionView3.QuestionListener() {
            @Override
            public void uploadLocalImages(List<String> paths) {
                // The upload result returns through onSuccess(Object) as a list of
                // UploadImageBean.
                mPresenter.uploadPreviewImages(paths);
            }

            @Override
            public void updateProgress(int progress, int allProgress) {
                showPracticeProgress(progress);
                pb_happy_practice_progress.setProgress(allProgress);
            }

            @Override
            public void submitAll() {
                // Loading is hidden again by finishLoad in the submitAnswerAllData observer;
                // preview sends previewId and sync sends secondTreeId.
                showLoading(false);
                if (previewType == 0) {
                    mPresenter.submitAnswerAll(previewId,videoId);
                } else if (previewType == 1) {
                    mPresenter.submitAnswerAllAlt(secondTreeId,videoId);
                }
            }

            @Override
            public void showVideoList(RecyclerView rv_video_list, List<VideoDetailVosBean> videoList, int qbId) {
                // A null or empty video list leaves the RecyclerView untouched.
                if (CollectionUtils.isEmpty(videoList)) return;
                answerQuestionVideoList.setupVideoList(rv_video_list, videoList);
            }

            @Override
            public void finishPractice() {
                goPreviewPracticeAnswerCardActivity();
            }

            @Override
            public void goBack() {
                finish();
            }

            @Override
            public void onAnswerSubmitted(QuestionView3 questionView, int gotoLastQuestion, int answerResult) {
                // answerResult 1 shows the wrong-answer text, 0 the correct text, and any other
                // value the unanswered text, tinted by type. The question is then shown again,
                // with the last argument true only for results 0, 1 and 2; for example, 3 passes
                // false.
                AppUtils.showStyledIconToast(0, answerResult == 1 ? "答错了..." : (answerResult == 0 ? "恭喜！答对了！" : "未答..."), Toast.LENGTH_LONG, AppUtils.getColorRes(R.color.color_transparent_white_80), AppUtils.getColorRes(previewType == 1 ? R.color.color_BC6E32 : R.color.color_1789D9));
                questionView.showQuestion(questionView.questionBankBean, questionView.answerDtoMap, gotoLastQuestion, answerResult == 0 || answerResult == 1 || answerResult == 2);
            }

            @Override
            public void onLastQuestionShown() {

            }

            @Override
            public void saveAnswer(QuestionBankBean questionBankBean, int answerType, String content, String jsonString, long remainTime) {
                // Loading is hidden by finishLoad in the submitAnswerOneData observer.
                showLoading(false);
                if (previewType == 0) {
                    mPresenter.submitSingleAnswer(previewId, answerType, content, jsonString);
                } else if (previewType == 1) {
                    // Sync answers are keyed by the question's own treeId rather than by
                    // secondTreeId.
                    mPresenter.submitSingleAnswerAlt(questionBankBean.treeId, answerType, content, jsonString);
                }
            }

            @Override
            public void onAnalysisLockedClick() {

            }

            @Override
            public void goToQuestion(QuestionView3 questionView, int treeId) {
                // The treeId value is used directly as the pager position.
                viewPager.setCurrentItem(treeId, true);
            }
        };
    }

    private void initViewByAnswerCardBean(AnswerCardBean answerCardBean) {
        // A null card or a null bank list leaves the pager unbuilt.
        if (answerCardBean == null || answerCardBean.questionBanks == null) return;
        // Marks the card fully submitted when there is one answer per question, for example 10
        // answers for 10 banks.
        if (answerCardBean.answerDtoMap != null && answerCardBean.answerDtoMap.size() == answerCardBean.questionBanks.size()) {
            answerCardBean.loc_isSubmitAll = true;
        }
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        for (int i = 0; i < answerCardBean.questionBanks.size(); i++) {
            QuestionBankBean questionBankBean = answerCardBean.questionBanks.get(i);
            // Answers are keyed by the question id as a string; a question shows its answer only
            // when an entry exists.
            AnswerDtoBean answerDtoBean = answerCardBean.answerDtoMap == null ? null : answerCardBean.answerDtoMap.get("" + questionBankBean.id);
            boolean showAnswer = answerDtoBean != null;

            // Looks for a fragment the FragmentManager already holds under this tag for position i
            // and reuses it, so that a recreated activity does not attach a second copy.
            String fragmentTag = "android:switcher:2131300001:" + i;
            PreviewPracticeQuestionFragment fragment = (PreviewPracticeQuestionFragment) fragmentManager.findFragmentByTag(fragmentTag);
            if (fragment == null) {
                fragment = new PreviewPracticeQuestionFragment();
            }
            // The Bundle carries only the index, type and showAnswer flag; setParams passes the
            // live card, bank and listener objects directly.
            Bundle bundle = new Bundle();
            bundle.putInt("AnswerCardBean_INDEX", i);
            bundle.putInt("previewType", previewType);
            bundle.putBoolean("showAnswer", showAnswer);
            fragment.setArguments(bundle);
            fragment.setParams(this, answerCardBean, questionBankBean, i, answerQuestionListener, showAnswer);
            fragmentList.add(fragment);
        }

        showPracticeProgress(answerCardBean.getFinishCount());

        // The adapter is created and set only once.
        if (commonFragmentPagerAdapter == null) {
            commonFragmentPagerAdapter = new FragmentPagerListAdapter(fragmentManager, fragmentList);
            viewPager.setAdapter(commonFragmentPagerAdapter);
        }
        // The edge flags are derived from the starting page; for example, with 8 fragments and
        // curPage 7, isLastPage is true.
        viewPager.setCurrentItem(curPage);
        isFirstPage = curPage == 0;
        isLastPage = curPage >= fragmentList.size() - 1;
        // Keeps up to five pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The offset in pixels stays 0 while dragging at the first or last page
                // because the pager cannot move. The toast shows at most once per 2000 ms, and the
                // handler clears toastShowing.
                if (isFirstPage || isLastPage) {
                    if (isDragPage && positionOffsetPixels == 0 && !toastShowing) {
                        toastShowing = true;
                        AppUtils.showStyledIconToast(0, "别划了，没有了~", Toast.LENGTH_SHORT, AppUtils.getColorRes(R.color.color_transparent_white_80), AppUtils.getColorRes(previewType == 1 ? R.color.color_BC6E32 : R.color.color_1789D9));
                        // Message 0, delivered after 2000 ms, clears toastShowing so the toast can
                        // appear again.
                        handler.sendEmptyMessageDelayed(0, 2000);
                    }
                }
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps curPage and the edge flags in step with the visible page; for example, i =
                // 0 sets isFirstPage.
                curPage = i;
                isFirstPage = i == 0;
                isLastPage = i >= fragmentList.size() - 1;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only a finger drag can trigger the edge toast.
                isDragPage = state == ViewPager.SCROLL_STATE_DRAGGING;
            }
        });
    }

    /**
     * Created at field initialisation on the UI thread, so it uses that thread's looper; it only
     * clears the toast flag and returns false.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    toastShowing = false;
                    break;
            }
            return false;
        }
    });
    private boolean toastShowing;


    private void showPracticeProgress(int progress) {
        if (CollectionUtils.isEmpty(fragmentList)) return;
    }

    private PreviewPracticeQuestionFragment getCurPreviewPracticeQuestionFragment() {
        // Returns null before the pages are built or when curPage is out of range; every caller
        // checks for null.
        return fragmentList != null && curPage < fragmentList.size() ? (PreviewPracticeQuestionFragment) fragmentList.get(curPage) : null;
    }


    /**
     * A non-cancelable dialog with only an OK button; confirming posts the refresh events, returns
     * RESULT_OK and closes the activity.
     */
    private void showPreviewTimeEndDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitleText("提示");
        dialog.setContentText("预习时间已截止，不能再答题了哦~");
        dialog.setOkText("知道了");
        dialog.hideCancelAndLine();
        dialog.setCancelable(false);
        dialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onConfirm() {
                EventBus.getDefault().post(new RecordBean());
                EventBus.getDefault().post(new HomeMenuEvent());
                setResult(RESULT_OK, new Intent());
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    private void goPreviewPracticeAnswerCardActivity() {
        // Sticky posts are used so that subscribers registering later, such as the next screen,
        // still receive the events.
        EventBus.getDefault().postSticky(new RecordBean());
        EventBus.getDefault().postSticky(new HomeMenuEvent());
        Intent intent = new Intent(this, PreviewPracticeAnswerCardActivity.class);
        intent.putExtra("answerCardBean", answerCardBean);
        intent.putExtra("previewType", previewType);
        intent.putExtra("previewId", previewId);
        intent.putExtra("videoId", videoId);
        intent.putExtra("secondTreeId", secondTreeId);
        startActivityForResult(intent, REQUEST_1);
        // This activity finishes right after the launch, so the answer card screen replaces it.
        finish();
    }

    /**
     * tv_right opens the answer card; the back icon goes through onBackPressed and its confirm
     * logic.
     */
    @OnClick({R.id.iv_back, R.id.tv_right})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                showAnswerCard();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    public AnswerCardBean getAnswerCardBean() {
        return answerCardBean;
    }

    public QuestionView3.QuestionListener getAnswerQuestionListener() {
        return answerQuestionListener;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    /**
     * Preview: startAnswer runs only when not everything is submitted, then the practice record is
     * loaded. Sync: the answer card is loaded by secondTreeId. Results arrive through
     * practiceLiveData.
     */
    @Override
    public void onRefresh() {
        switch (previewType) {
            case 0://预习内容
                if (!isSubmitAll) {
                    StudentRequests2.startAnswer(this, previewId);
                }
                mPresenter.loadPracticeRecord(this, previewId, videoId);
                break;
            case 1://同步内容
                mPresenter.loadPracticeAnswerCard(this, secondTreeId, videoId);
                break;
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object o) {
        // Only a list whose first item is an UploadImageBean is handled; it is passed to the
        // current question view.
        if (o instanceof List) {
            List list = (List) o;
            if (list.get(0) instanceof UploadImageBean) {
                PreviewPracticeQuestionFragment fragment = getCurPreviewPracticeQuestionFragment();
                if (fragment == null) return;
                fragment.questionView3.onUploadResult(this, o);
            }
        }
    }

    /**
     * 展示答题卡
     */
    public void showAnswerCard() {
        // Returns when there is no data or the popup is already visible. The first call builds the
        // popup with a minimum height of three quarters of the screen (1920 px gives 1440), and
        // later calls only refresh its data.
        if (null == answerCardBean) return;
        if (answerCardDialog != null && answerCardDialog.isShown()) return;
        if (answerCardDialog == null) {
            answerCardDialog = new XToggleAnswerCardPopupView2(this);
            answerCardDialog.setData(answerCardBean, "答题卡", true);
            answerCardDialog.setMinimumHeight(DensityUtils.getScreenHeight() * 3 / 4);
            answerCardDialog.setAnswerCardListener(new XToggleAnswerCardPopupView2.AnswerCardClickListener() {
                @Override
                public void onPositionClick(int position) {
                    //切换显示哪道题
                    viewPager.setCurrentItem(position);
                    // Choosing a position moves the pager to that question and closes the popup.
                    answerCardDialog.dismiss();
                }
            });
        } else {
            answerCardDialog.refreshData(answerCardBean);
        }
        if (!answerCardDialog.isShown())
            new XPopup.Builder(this).asCustom(answerCardDialog).show();
    }

    public void exitTipsDialog() {
        // "Leave" dismisses the dialog, returns RESULT_OK and finishes; "continue" only dismisses
        // it.
        reminderDialog = new ReminderDialog.Builder(this)
                .titleSecondText("确定要退出吗？学习时千万不要半途而废哦~")
                .leftText("暂时离开").rightText("继续答题")
                .listener(new ReminderDialog.ConfirmListener() {
                    @Override
                    public void onLeftClick() {
                        reminderDialog.dismiss();
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onRightClick() {
                        reminderDialog.dismiss();
                    }
                })
                .showWithoutCancel()
                .build();
    }

    @Override
    public void onBackPressed() {
        // After a full submission, back exits at once; otherwise the user must confirm leaving.
        if (isSubmitAll) {
            setResult(RESULT_OK);
            finish();
        } else {
            exitTipsDialog();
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The card is saved both in the bundle and in the ParentConfigCache singleton;
        // onRestoreInstanceState reads back only the bundle copy.
        if (answerCardBean != null) {
            outState.putSerializable("AnswerCardBean", answerCardBean);
            ParentConfigCache.getInstance().setAnswerCardBean(answerCardBean);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            answerCardBean = (AnswerCardBean) savedInstanceState.getSerializable("AnswerCardBean");
        }
        LogUtils.error("onRestoreInstanceState:" + this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the global video player and the list's own playback when leaving the screen.
        GSYVideoManager.onPause();
        answerQuestionVideoList.pausePlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        answerQuestionVideoList.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the answer card request is passed up and closes this screen; the
        // result is also forwarded to the current fragment in every case.
        if (resultCode == RESULT_OK && requestCode == REQUEST_1) {
            setResult(RESULT_OK);
            finish();
        }
        PreviewPracticeQuestionFragment fragment = getCurPreviewPracticeQuestionFragment();
        if (fragment != null) {
            fragment.forwardActivityResult(requestCode, resultCode, data);
        }
    }
}
