/*
 * Runs one timed question challenge. It either resumes an exam passed in through the intent, or
 * starts a new one from the server behind a loading overlay that stays up for at least five
 * seconds. It then builds one pager page per question and a countdown from the card's end and
 * current times. Answers are sent one at a time as the user moves between pages, and a whole-card
 * submission ends the challenge and routes to a pass or fail screen by the result's pass flag.
 * Except for examType 2, an exam record in the persisted base settings counts each time the screen
 * is left without the exit dialog, and at four exits the card is submitted automatically.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.BaseSettingBean;
import com.norbelix.app.library.bean.ExamBean;
import com.norbelix.app.library.bean.UploadImageBean;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.bean.question.VideoDetailVosBean;
import com.norbelix.app.library.common.BaseSettingConfig;
import com.norbelix.app.library.dialog.AnswerCardDialog;
import com.norbelix.app.library.event.ActivityClassFilter;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.ImageClickableSpan;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.dialog.DeviceDialog;
import com.norbelix.app.library.view.question.QuestionView7;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.ability_level.AbilityIndexHomeBean;
import com.pelnoren.topstudent.bean.ability_level.SubmitAllBean;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.event.ability_level.AbilityLevelSwitchEvent;
import com.pelnoren.topstudent.event.ability_level.ExamTypeEvent;
import com.pelnoren.topstudent.event.ability_level.FinshAnswerQuestionChallengeActivityEvent;
import com.pelnoren.topstudent.event.main.HomeMenuEvent;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.view.MainAbilityFragment;
import com.pelnoren.topstudent.view.pager.FragmentPagerListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 闯关活动页
 */
public class AnswerQuestionChallengeActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {

    /**
     * Static handle to the live screen, set in initView. onDestroy clears it only while it still
     * points at this object, so destroying an older screen never wipes a newer screen's handle.
     */
    public static AnswerQuestionChallengeActivity instance;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.svgaImageView)
    SVGAImageView svgaImageView;
    @BindView(R.id.answer_question_challenge_activity_id_4)
    SVGAImageView svgaImageView2;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.answer_question_challenge_activity_id_2)
    CustomFontTextView cftv_challenge_time_down;
    @BindView(R.id.fl_loading)
    FrameLayout fl_loading;

    /**
     * Handler message codes for the two halves of the loading gate; code 0 is used separately to
     * end the edge-toast throttle.
     */
    private static final int LOAD_TIME_END = 0x1;
    private static final int LOAD_DATA_END = 0x2;

    private int curCountDownColor;
    private int difficultyId;
    /**
     * Minimum time in milliseconds the loading overlay stays up for a new exam, even when the data
     * arrives sooner.
     */
    private static final int MIN_LOAD_TIME = 5 * 1000;
    private boolean isFirstPage;
    private boolean isLastPage;
    /**
     * Set true in onResume and false before opening the answer card or an image action, so onPause
     * counts a leave only when the screen was left some other way.
     */
    private boolean check;
    private AnswerCardBean answerCardBean;
    /**
     * 跳转页
     */
    private int curPage;
    /**
     * Both flags must be true before the pages are built, so whichever of the minimum timer or the
     * data arrives last triggers the build.
     */
    private boolean isLoadTimeEnd = false;
    private boolean isLoadDataEnd = false;
    private boolean isShowTimeWillEndDialog;
    /**
     * True only while the user's finger drags the pager, so the edge handling in onPageScrolled
     * ignores page changes made in code.
     */
    private boolean isDragPage;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private String abilityName;
    private int examType;
    /**
     * Request code for the answer card screen; results with any other code are passed on to the
     * current question page.
     */
    private final int REQUEST_CARD = 1001;
    private SubmitAllBean submitAllBean;
    /**
     * Five minutes in milliseconds (300,000); the first tick at or below this shows a one-time
     * remaining-time toast.
     */
    private final long fiveMin = 5 * 60 * 1000;
    /**
     * Remaining challenge time in milliseconds, refreshed on each tick and handed to the answer
     * card screen.
     */
    private long curCountDownTime;
    private CountDownTimer countDownTimer;

    /**
     * Starts true, and back presses open the exit dialog only while it is true.
     */
    private boolean popupWindowDismiss = true;
    private ImageClickableSpan.OnImageClickListener clickableImageListener;
    private AnswerCardDialog answerCardDialog;
    /**
     * Latches after a swipe past the last page so one drag opens the answer card at most once; it
     * is reset when the card returns a result.
     */
    private boolean hasGo = false;

    /**
     * True when the intent carries an exam already under way, which skips the start request and
     * the loading overlay.
     */
    private boolean inProgress;

    /**
     * Read from the intent with a default of 2 and passed to every question page; a value of -1
     * stops a swipe past the last page from opening the answer card.
     */
    private int answerStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_question_challenge;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    /**
     * Requests a new exam only when none was passed in; the answer card it returns reaches
     * onSuccess and then the loading gate.
     */
    @Override
    public void onRefresh() {
        if (!inProgress) {
            //答题挑战
            StudentRequests.startExam(this, difficultyId, examType);
        }
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Dispatches on the runtime type of the result. A Boolean picks the qualification path when
     * true and the ability challenge screen when false. An answer card, a submission result, a
     * list of uploaded images and any other value each go to their own branch below.
     */
    @Override
    public void onSuccess(Object t) {
        finishLoad();
        if (t instanceof Boolean) {
            if ((Boolean) t) {
                goQualificationChallengeActivity();
            } else {
                goAbilityChallengeActivity();
            }
        } else if (t instanceof AnswerCardBean) {
            AnswerCardBean bean = (AnswerCardBean) t;
            // Goes through the handler instead of building the pages here, so the overlay stays
            // until both the data and the minimum time are in.
            Message message = handler.obtainMessage(LOAD_DATA_END);
            message.obj = bean;
            handler.sendMessage(message);
            EventBus.getDefault().post(new AbilityLevelSwitchEvent());
        } else if (t instanceof SubmitAllBean) {
            submitAllBean = (SubmitAllBean) t;
            progressBar.setProgress(100);
            postRefreshEvent();
            ((AnswerQuestionChallengeFragment) fragmentList.get(curPage)).onSuccess(t);
            // Stopping the timer keeps onFinish from opening the time-up dialog after the card has
            // already been submitted.
            countDownTimer.cancel();
            BaseSettingBean bean = BaseSettingConfig.getInstance().getBaseSetting();
            // Clearing the stored exam record ends exit counting, and a later exam gets a fresh
            // record in setExamMonitor.
            bean.examBean = null;
            BaseSettingConfig.getInstance().saveBaseSetting(bean);
            // When the submission was forced by too many exits, goNext is set and navigation waits
            // for onResume.
            if (!goNext) {
                if (submitAllBean.examStudentAnswer.passFlag == 0) {
                    goAnswerQuestionChallengeFailActivity(submitAllBean);
                } else {
                    goAnswerQuestionChallengeSuccessActivity(submitAllBean);
                }
            }
        } else if (t instanceof List) {
            if (((List) t).get(0) instanceof UploadImageBean) {
                AnswerQuestionChallengeFragment curFragment = getCurFragment();
                if (curFragment == null) {
                    return;
                }
                // clickNext is handed over so the question view can tell whether the upload came
                // from a Next press.
                curFragment.questionView7.onUploadResult(this, t, clickNext);
            }
        } else {
            // Any other result counts as a single-answer result. On or past the last page it opens
            // the answer card; otherwise the current page gets the result and the pager moves one
            // page forward. With 10 pages, for example, page 4 moves to page 5, while page 9 opens
            // the card.
            if (curPage >= fragmentList.size()) {
                goAnswerQuestionChallengeAnswerCardActivity();
            } else {
                ((AnswerQuestionChallengeFragment) fragmentList.get(curPage)).onSuccess(t);
                //最后一题
                if (curPage >= fragmentList.size() - 1) {
                    goAnswerQuestionChallengeAnswerCardActivity();
                } else {
                    curPage++;
                    viewPager.setCurrentItem(curPage);
                }
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is attached here, before onRefresh below can send any request.
        mPresenter = new AbilityLevelGuidePresenter();
        mPresenter.attachView(this);
        instance = this;
        // Keeps the screen on during the timed exam; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = getIntent();
        abilityName = intent.getStringExtra("abilityName");
        inProgress = intent.getBooleanExtra("inProgress", false);
        answerStatus = intent.getIntExtra("answerStatus", 2);
        // A resumed exam builds its pages at once from the card in the intent. A new exam shows
        // the overlay, arms the minimum-time message and requests the exam, and the handler builds
        // the pages later.
        if (inProgress) {
            fl_loading.setVisibility(View.GONE);
            answerCardBean = (AnswerCardBean) intent.getSerializableExtra("AnswerCardBean");
            examType = answerCardBean.examType;

            //初始化视图
            initViewByAnswerCardBean(answerCardBean);
        } else {
            difficultyId = intent.getIntExtra("difficultyId", 0);
            examType = intent.getIntExtra("examType", 0);

            //开启加载提醒
            fl_loading.setVisibility(View.VISIBLE);
            // After MIN_LOAD_TIME this sends LOAD_TIME_END; if the data arrived first, this
            // message is what builds the pages.
            fl_loading.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Message message = handler.obtainMessage(LOAD_TIME_END);
                    handler.sendMessage(message);
                }
            }, MIN_LOAD_TIME);
            //加载开始出题数据
            onRefresh();
        }
        if (!TextUtils.isEmpty(abilityName)) {
            tvTitle.setText(abilityName);
        } else {
            // Without an ability name, the title depends on examType: 1 gives one label and any
            // other value gives the other.
            tvTitle.setText(examType == 1 ? "能力挑战" : "模拟试炼");
        }

        int screenWidth = DensityUtils.getScreenWidth();
        // Both animation views span the screen width with a fixed aspect ratio. On a 1080 px wide
        // screen the first is 1080 × 450 / 375 = 1296 px tall and the second is 1080 × 400 / 375 =
        // 1152 px tall.
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(screenWidth, (int) (screenWidth * 450 * 1.0f / 375));
        svgaImageView.setLayoutParams(params1);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(screenWidth, (int) (screenWidth * 400 * 1.0f / 375));
        svgaImageView2.setLayoutParams(params2);

        progressBar.setProgress(0);
        progressBar.setMax(100);


        // Image taps clear check, so the screen they open is not counted as leaving the exam in
        // onPause.
        clickableImageListener = new ImageClickableSpan.OnImageClickListener() {
            @Override
            public void onImageClick() {
                check = false;
            }
        };
    }

    /**
     * 初始化视图.
     *
     * @param answerCardBean 答题卡bean
     */
    private void initViewByAnswerCardBean(AnswerCardBean answerCardBean) {
        // Builds the pager from the card: one page per question sharing one answer listener, a
        // start page chosen from the saved answers, and a page listener that commits answers on
        // page changes. It also starts a countdown that ends in the time-up dialog, then starts
        // exit monitoring. fragmentList is replaced here, not appended to.
        this.answerCardBean = answerCardBean;
        fragmentList = new ArrayList<>();

        // Remaining time is the server's end time minus its current time, both in milliseconds; an
        // end time 1,800,000 ms after the current time gives a 30-minute countdown.
        curCountDownTime = answerCardBean.endTime - answerCardBean.currentTime;
        cftv_challenge_time_down.setText(TimeUtils.formatCountDown(curCountDownTime));
        QuestionView7.AnswerListener listener = new QuestionView7.AnswerListener() {
            @Override
            public void submitAnswerRecord(int position, String text, String selectChoices, long spendMills) {
                // The listener's position is passed as the question argument of the single-answer
                // request.
                apiSubmitOneAnswer(text, spendMills, position, selectChoices);
            }

            @Override
            public void showVideos(RecyclerView mRecyclerView, List<VideoDetailVosBean> videoDetailVos, int position) {

            }

            @Override
            public void onAnswerChanged(boolean isAllAnswered, int itemCount) {

            }

            @Override
            public void onProgressChanged(int touchPosition, int progress) {
                // Progress reported by a question view is shown directly on the 0–100 bar.
                progressBar.setProgress(progress);
            }

            @Override
            public void onAllSubmitted() {
                goSubmitAnswerCardChallengeActivity();
            }

            // Image uploads go through the presenter, and the resulting list comes back to
            // onSuccess for the current question view.
            @Override
            public void uploadImages(List<String> images) {
                ((AbilityLevelGuidePresenter) mPresenter).uploadPreviewImages(images);
            }

            // A question view can jump the pager to any question index.
            @Override
            public void moveToQuestion(QuestionView7 questionView7, int questionIndex) {
                viewPager.setCurrentItem(questionIndex);
            }

            @Override
            public void onLastQuestionReached() {
                goAnswerQuestionChallengeAnswerCardActivity();
            }

            @Override
            public void onAllAnswered() {

            }

            // Adding an image clears check, just as image taps do, so leaving for the picker is
            // not counted as an exit.
            @Override
            public void onImageAddClick() {
                check = false;
            }
        };
        // Each page gets its own index and the shared answerStatus through its arguments, while
        // all pages share the same card and listener.
        for (int i = 0; i < answerCardBean.questionBanks.size(); i++) {
            QuestionBankBean questionBankBean = answerCardBean.questionBanks.get(i);
            AnswerQuestionChallengeFragment answerQuestionChallengeFragment = new AnswerQuestionChallengeFragment();
            Bundle args = new Bundle();
            args.putInt("AnswerCardBean_INDEX", i);
            args.putInt("answerStatus", answerStatus);
            answerQuestionChallengeFragment.setArguments(args);
            fragmentList.add(answerQuestionChallengeFragment);
            answerQuestionChallengeFragment.setup(this, answerCardBean, listener);
        }
        FragmentPagerListAdapter fragmentPagerListAdapter = new FragmentPagerListAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentPagerListAdapter);


        // The start page is the first question whose id has no entry in answerDtoMap, or whose
        // entry has results equal to 2. With no map, or no such question, it stays at 0. For
        // example, if questions 0 and 1 have entries with other results and question 2 has none,
        // the pager opens on page 2.
        curPage = 0;
        if (answerCardBean.answerDtoMap != null) {
            for (int i = 0; i < answerCardBean.questionBanks.size(); i++) {
                QuestionBankBean questionBankBean = answerCardBean.questionBanks.get(i);
                // Map keys are the question ids converted to strings.
                if (!answerCardBean.answerDtoMap.containsKey(questionBankBean.id + "")) {
                    curPage = i;
                    break;
                } else {
                    if (answerCardBean.answerDtoMap.get(questionBankBean.id + "").results == 2) {
                        curPage = i;
                        break;
                    }
                }
            }
        }
        viewPager.setCurrentItem(curPage);
        // lastPage must match the shown page so the first page change commits the right question.
        lastPage = curPage;
        isFirstPage = curPage == 0;
        isLastPage = curPage >= fragmentList.size() - 1;

        // Keeps up to five pages on each side alive, so nearby swipes do not recreate question
        // views.
        viewPager.setOffscreenPageLimit(5);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // A drag with zero pixel offset means the user is pulling against an edge of the
                // pager.
                if (isDragPage && positionOffsetPixels == 0) {
                    if (isFirstPage) {
                        // toastShowing throttles the edge toast; message 0, sent two seconds
                        // later, clears it.
                        if (!toastShowing) {
                            toastShowing = true;
                            AppUtils.showStyledIconToast(0, "别划了，没有了~",
                                    0,
                                    AppUtils.getColorRes(R.color.color_transparent_white_80),
                                    AppUtils.getColorRes(R.color.color_1789D9));
                            handler.sendEmptyMessageDelayed(0, 1000 * 2);
                        }
                    } else if (isLastPage && !hasGo) {
                        // hasGo latches before the branch, so even the answerStatus -1 toast path
                        // blocks further handling until onActivityResult resets it.
                        hasGo = true;
                        if (answerStatus == -1) {
                            if (!toastShowing) {
                                toastShowing = true;
                                AppUtils.showStyledIconToast(0, "别划了，没有了~",
                                        0,
                                        AppUtils.getColorRes(R.color.color_transparent_white_80),
                                        AppUtils.getColorRes(R.color.color_1789D9));
                                handler.sendEmptyMessageDelayed(0, 1000 * 2);
                            }
                        } else {
                            // Commits the last question's answer before leaving for the answer
                            // card, with clickNext cleared so no Next-driven advance follows.
                            clickNext = false;
                            apiCommitPreQuestion();
                            goAnswerQuestionChallengeAnswerCardActivity();
                        }
                    }
                }

            }

            @Override
            public void onPageSelected(int i) {
                // A swipe commits the page being left. While clickNext is set, the commit is
                // skipped because the Next path moves the page from apiSubmitOneAnswer's success
                // handler. lastPage is updated only after the commit, since apiCommitPreQuestion
                // reads it to find the page being left.
                if (!clickNext) {
                    apiCommitPreQuestion();
                }
                curPage = i;
                lastPage = curPage;
                isFirstPage = i == 0;
                isLastPage = i >= fragmentList.size() - 1;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                isDragPage = state == ViewPager.SCROLL_STATE_DRAGGING;
            }

        });

        // Ticks every second from the remaining time; an exception inside a tick is printed and
        // the countdown carries on.
        countDownTimer = new CountDownTimer(curCountDownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    curCountDownTime = millisUntilFinished;
                    // isShowTimeWillEndDialog makes the five-minute warning show once per screen.
                    if (millisUntilFinished <= fiveMin && !isShowTimeWillEndDialog) {
                        isShowTimeWillEndDialog = true;
                        AppUtils.showTextToast("你还有" + TimeUtils.formatRemainingTime(millisUntilFinished) + "挑战时间！");
                    }
                    cftv_challenge_time_down.setText(TimeUtils.formatCountDown(curCountDownTime));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // When time runs out, the forced dialog is the only way forward and it submits the
                // whole card.
                challengeTimeEnd();
            }
        }.start();

        // Exit monitoring starts here, once the exam's studentAnswerId is known from the card.
        setExamMonitor();
    }


    @OnClick({R.id.iv_back, R.id.answer_question_challenge_activity_id, R.id.answer_question_challenge_activity_id_3})
    public void onViewClicked(View view) {
        // Back opens the exit dialog, the catalog and commit entries open the answer card, and the
        // next entry runs onGoNext.
        switch (view.getId()) {
            case R.id.iv_back:  //退出
                onBackPressed();
                break;
            case R.id.iv_catalog: //答题卡
            case R.id.iv_commit:
                onClickAnswerCard();
                break;
            case R.id.tv_get_analytical_topics:  //下一题
                onGoNext();
                break;
        }
    }

    public void onClickAnswerCard() {
        // No answer card while the current page index is out of range.
        if (curPage >= fragmentList.size()) {
            return;
        }
        showAnswerCard();
    }

    public void onClickBack() {
        // The exit dialog's right button keeps the user answering. The left one marks the leave as
        // deliberate so onPause does not count it, then either closes the screen or, if this would
        // be the fourth leave, submits the whole card.
        deviceDialog1 = new DeviceDialog.Builder(this)
                .titleText("提示")
                .leftText("暂时离开")
                .rightText("继续答题")
                .firstText("确定要退出吗？学习时千万不要半途而废哦~")
                .listener(new DeviceDialog.DeviceDialogListener() {
                    @Override
                    public void onRightClick() {
                        deviceDialog1.dismiss();
                    }

                    @Override
                    public void onLeftClick() {
                        deviceDialog1.dismiss();
                        // Set before finish so the pause that follows is not counted as an
                        // unannounced leave.
                        isLeaveExam = true;
                        if (examType == 2) {
                            finish();
                            return;
                        }
                        BaseSettingBean baseSettingBean = BaseSettingConfig.getInstance().getBaseSetting();
                        ExamBean examBean = baseSettingBean.examBean;
                        if (examBean == null) {
                            finish();
                            return;
                        }
                        // The exit count is not raised here; it grows when the same exam is
                        // reopened in setExamMonitor. Remaining chances are 4 − exitCount − 1:
                        // exitCount 1 shows 2 with the yellow icon, 2 shows 1 with the red icon,
                        // and 3 fails the check and submits the card.
                        if (examBean.exitCount + 1 < 4) {
                            // isExaming false marks a deliberate pause in the stored record.
                            examBean.isExaming = false;
                            int exitCount = 4 - examBean.exitCount - 1;
                            if (4 - examBean.exitCount - 1 == 1) {
                                AppUtils.showImageToast(R.mipmap.ic_red_tips, "你还有" + exitCount + "次离开挑战的机会，超出后将视为自动放弃！");
                            } else {
                                AppUtils.showImageToast(R.mipmap.ic_yellow_tips, "你还有" + exitCount + "次离开挑战的机会，超出后将视为自动放弃！");
                            }
                            finish();
                        } else {
                            AppUtils.showImageToast(R.mipmap.ic_red_tips, "你已经离开3次，将为您自动提交！");
                            apiSubmitAll();
                        }
                        // The record is saved on both branches, after finish or the submit has
                        // been requested.
                        BaseSettingConfig.getInstance().saveBaseSetting(baseSettingBean);
                    }

                    @Override
                    public void close() {

                    }
                }).show().create();
    }

    private boolean clickNext;
    private int lastPage;
    /**
     * Main-thread handler shared by the loading gate and the edge-toast throttle. Message 0 only
     * clears toastShowing and returns early. The two load codes set their flags, and once both are
     * set the overlay is hidden and the pages are built, unless fl_loading is null.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    toastShowing = false;
                    return false;
                case LOAD_TIME_END:
                    isLoadTimeEnd = true;
                    break;
                case LOAD_DATA_END:
                    isLoadDataEnd = true;
                    // The answer card arrives in msg.obj, sent from onSuccess.
                    answerCardBean = (AnswerCardBean) msg.obj;
                    break;
            }
            if (isLoadDataEnd && isLoadTimeEnd) {
                if (fl_loading != null) {
                    fl_loading.setVisibility(View.GONE);
                    initViewByAnswerCardBean(answerCardBean);
                }
            }
            return false;
        }
    });

    /**
     * 挑战时间到，强制结束挑战，提交所有当前答题进度
     */
    private void challengeTimeEnd() {
        // Shows a zero countdown, then a dialog without a close button whose only button submits
        // the whole card.
        curCountDownTime = 0;
        cftv_challenge_time_down.setText(TimeUtils.formatCountDown(curCountDownTime));
        deviceDialog3 = new DeviceDialog.Builder(this)
                .titleText("提示")
                .buttonWidth(200.0F)
                .rightText("完成挑战")
                .firstText("考试挑战时间已经结束，请点击<font color='#F68B00'>完成挑战</font>！")
                .hideClose()
                .listener(new DeviceDialog.DeviceDialogListener() {
                    @Override
                    public void onRightClick() {
                        deviceDialog3.dismiss();
                        apiSubmitAll();
                    }

                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void close() {

                    }
                }).show().create();
    }

    @Override
    public void onError(Object t) {
        finishLoad();
        if (t instanceof ApiException) {
            ApiException exception = (ApiException) t;
            if (exception.getErrorCode() == 5013) {
                AppUtils.showTextToast(exception.getErrorMsg());
                isLeaveExam = true;
                finish();
                return;
            } else if (exception.getErrorCode() == 5006) {
                AppUtils.showTextToast(exception.getErrorMsg());
                isLeaveExam = true;
                goQualificationChallengeActivity();
                finish();
                return;
            } else if (exception.getErrorCode() == 5007) {
                AppUtils.showTextToast(exception.getErrorMsg());
                isLeaveExam = true;
                finish();
                return;
            }
        }
        AnswerQuestionChallengeFragment curFragment = getCurFragment();
        if (curFragment != null) {
            curFragment.onError(t);
        }
        super.onError(t);
    }

    /**
     * 当前题目Fragment
     */
    private AnswerQuestionChallengeFragment getCurFragment() {
        // Returns null when curPage is past the last page or no pages exist yet, so callers must
        // check.
        if (curPage < fragmentList.size()) {
            AnswerQuestionChallengeFragment fragment = (AnswerQuestionChallengeFragment) fragmentList.get(curPage);
            return fragment;
        } else {
            return null;
        }
    }

    /**
     * 去报告
     */
    private void goAnswerQuestionChallengeSuccessActivity(SubmitAllBean submitAllBean) {
        // Opens the pass report with the submission result and closes this screen; isLeaveExam
        // keeps the resulting pause from counting as an exit.
        Intent intent = new Intent(this, AnswerQuestionChallengeSuccessActivity.class);
        intent.putExtra("SubmitAllBean", submitAllBean);
        startActivity(intent);
        finish();
        isLeaveExam = true;
    }

    /**
     * 去报告
     */
    private void goAnswerQuestionChallengeFailActivity(SubmitAllBean submitAllBean) {
        // Same route as the pass report, used when the result's pass flag is 0.
        Intent intent = new Intent(this, AnswerQuestionChallengeFailActivity.class);
        intent.putExtra("SubmitAllBean", submitAllBean);
        startActivity(intent);
        finish();
        isLeaveExam = true;
    }


    private void goQualificationChallengeActivity() {
        // Posts an ExamTypeEvent carrying 0 and the current examType for other screens to handle,
        // then closes this one.
        EventBus.getDefault().post(new ExamTypeEvent(0, examType));
        finish();
        isLeaveExam = true;
    }

    private void goAbilityChallengeActivity() {
        // Needs the cached ability home data; without it, only a toast is shown and this screen
        // stays open.
        AbilityIndexHomeBean indexHomeBean = ParentConfigCache.getInstance().getAbilityIndexHomeBean();
        if (indexHomeBean == null) {
            AppUtils.showTextToast("缺少能力数据");
            return;
        }
        Intent intent = new Intent(this, AbilityChallengeActivity.class);
        intent.putExtra("IndexHomeBean", indexHomeBean);
        intent.putExtra("examType", examType);
        startActivity(intent);
        finish();
        isLeaveExam = true;
    }


    /**
     * 去最终答题卡页
     */
    private void goAnswerQuestionChallengeAnswerCardActivity() {
        // check is cleared so opening the card is not counted as a leave. The card gets the
        // remaining time and the card data, and its result returns under REQUEST_CARD.
        check = false;
        Intent intent = new Intent(this, AnswerQuestionChallengeAnswerCardActivity.class);
        intent.putExtra("abilityName", abilityName);
        intent.putExtra("curCountDownTime", curCountDownTime);
        intent.putExtra("examType", examType);
        intent.putExtra("answerCardBean", answerCardBean);
        startActivityForResult(intent, REQUEST_CARD);
    }

    /**
     * 去提交答题卡页
     */
    private void goSubmitAnswerCardChallengeActivity() {
        // Marks the exit as deliberate; this screen is not finished here and stays behind the
        // submit screen.
        isLeaveExam = true;
        Intent intent = new Intent(this, SubmitAnswerCardChallengeActivity.class);
        intent.putExtra("AnswerCardBean", answerCardBean);
        startActivity(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // From the answer card, a "back" type closes this screen, and any other result moves to
        // the returned position, defaulting to the current page. A null result only resets hasGo,
        // which lets a later swipe past the last page open the card again.
        if (requestCode == REQUEST_CARD) {//答题卡返回
            hasGo = false;
            if (data != null) {
                String stringExtra = data.getStringExtra("type");
                if ("back".equals(stringExtra)) {
                    finish();
                } else {
                    int position = data.getIntExtra("position", curPage);
                    viewPager.setCurrentItem(position, true);
                }
            }
        } else {//其他回调转发给当前题目
            // Results with other request codes are handed to the current question page, if there
            // is one.
            AnswerQuestionChallengeFragment curFragment = getCurFragment();
            if (curFragment != null) {
                curFragment.forwardActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // removeCallbacksAndMessages(null) drops pending load and toast messages, so they cannot
        // build pages or touch views after destroy.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 加入考试监控
     */
    public void setExamMonitor() {
        // examType 2 has no exit monitoring. A first exam, or one whose studentAnswerId differs
        // from the stored record, gets a fresh record and the three-chance warning. Reopening the
        // same exam counts as one more exit and runs checkExamMonitor, which may submit.
        if (examType == 2) {
            return;
        }
        BaseSettingBean baseSettingBean = BaseSettingConfig.getInstance().getBaseSetting();
        ExamBean examBean = baseSettingBean.examBean;
        //如果之前没有，或者当前studentAnswerId和历史不一致，新建
        if (examBean == null || examBean.studentAnswerId != answerCardBean.studentAnswerId) {
            baseSettingBean.examBean = new ExamBean(true, answerCardBean.studentAnswerId, examType, 1);
            AppUtils.showImageToast(R.mipmap.ic_yellow_tips, "你有3次离开挑战的机会，超出后将视为自动放弃！");
        } else {
            examBean.isExaming = true;
            examBean.isRunningForeground = true;
            ++examBean.exitCount;
            checkExamMonitor();
        }
        BaseSettingConfig.getInstance().saveBaseSetting(baseSettingBean);
    }


    private boolean goNext;
    private boolean isLeaveExam;
    DeviceDialog deviceDialog1;
    DeviceDialog deviceDialog2;
    DeviceDialog deviceDialog3;


    /**
     * 监听考试过程
     */
    public void checkExamMonitor() {
        // Below four exits it shows 4 − exitCount remaining chances, so exitCount 1 shows 3. At
        // four or more it sets goNext and submits, so the result screen opens from onResume
        // instead of the submit callback.
        if (examType == 2) {
            return;
        }
        BaseSettingBean baseSettingBean = BaseSettingConfig.getInstance().getBaseSetting();
        ExamBean examBean = baseSettingBean.examBean;
        if (examBean == null) {
            return;
        }
        if (examBean.exitCount < 4) {
            int notice = 4 - baseSettingBean.examBean.exitCount;
            AppUtils.showImageToast(R.mipmap.ic_yellow_tips, "你还有" + notice + "次离开挑战的机会，超出后将视为自动放弃！");
        } else {
            AppUtils.showImageToast(R.mipmap.ic_red_tips, "你已离开挑战达到3次，系统已自动提交本次挑战。");
            goNext = true;
            apiSubmitAll();
        }
    }

    /**
     * 答题提交全部答案
     */
    private void apiSubmitAll() {
        // Submits the whole card for this exam's studentAnswerId. The success path matches the
        // submission branch of onSuccess, and errors go to the listener's default handling.
        setShowLoading(true);
        StudentRequests.submitAnswerAll(new ApiListener() {
            @Override
            public void onSuccess(Object t) {
                submitAllBean = (SubmitAllBean) t;
                progressBar.setProgress(100);
                postRefreshEvent();
                ((AnswerQuestionChallengeFragment) fragmentList.get(curPage)).onSuccess(t);
                countDownTimer.cancel();
                BaseSettingBean bean = BaseSettingConfig.getInstance().getBaseSetting();
                bean.examBean = null;
                BaseSettingConfig.getInstance().saveBaseSetting(bean);
                if (!goNext) {
                    if (submitAllBean.examStudentAnswer.passFlag == 0) {
                        goAnswerQuestionChallengeFailActivity(submitAllBean);
                    } else {
                        goAnswerQuestionChallengeSuccessActivity(submitAllBean);
                    }
                }
            }

            @Override
            public void onError(Object t) {
                super.onError(t);
            }
        }, examType, answerCardBean.studentAnswerId);
    }


    /**
     * 刷新事件
     */
    private void postRefreshEvent() {
        // Posts three refresh events: an ability level switch, a home menu update and a class
        // filter naming the ability screens.
        EventBus.getDefault().post(new AbilityLevelSwitchEvent());
        EventBus.getDefault().post(new HomeMenuEvent());
        EventBus.getDefault().post(new ActivityClassFilter(MyAbilityActivity.class, MainAbilityFragment.class, AbilityChallengeFragment.class));
    }

    /**
     * 提交单个问题答案
     */
    private void apiSubmitOneAnswer(String jsonText, long timeConsuming, int questionId, String selectChoices) {
        // Records the current page as the one just sent, then submits the answer. On success it
        // moves on only for a Next press: on or past the last page it opens the answer card,
        // otherwise the pager advances one page.
        lastPage = curPage;
        StudentRequests.submitSingleAnswer(new ApiListener() {
            @Override
            public void onSuccess(Object t) {
                if (clickNext) {
                    if (curPage >= fragmentList.size()) {
                        clickNext = false;
                        goAnswerQuestionChallengeAnswerCardActivity();
                    } else {
                        ((AnswerQuestionChallengeFragment) fragmentList.get(curPage)).onSuccess(t);
                        //最后一题
                        if (curPage >= fragmentList.size() - 1) {
                            clickNext = false;
                            goAnswerQuestionChallengeAnswerCardActivity();
                        } else {
                            curPage++;
                            viewPager.setCurrentItem(curPage);
                            // clickNext is cleared after the page change, so onPageSelected does
                            // not commit the page a second time.
                            clickNext = false;
                        }
                    }
                }
            }

            @Override
            public void onError(Object t) {
                super.onError(t);
            }
        }, jsonText, timeConsuming, questionId, examType, answerCardBean.studentAnswerId, selectChoices);
    }

    /**
     * 发送上一题，如果答案被修改
     */
    private void apiCommitPreQuestion() {
        // Sends the answer of the page being left, lastPage, after hiding the keyboard; the false
        // flag is passed to submitCurrentQuestion as is. clickNext is cleared so a single-answer
        // success arriving afterwards does not advance the pager.
        if (lastPage < fragmentList.size()) {
            AnswerQuestionChallengeFragment altChallengeFragment1 = (AnswerQuestionChallengeFragment) fragmentList.get(lastPage);
            if (altChallengeFragment1 != null) {
                hideSoftInput();
                clickNext = false;
                QuestionView7 instance2 = altChallengeFragment1.questionView7;
                if (instance2 != null) {
                    instance2.submitCurrentQuestion(false);
                }
            }
        }
    }

    public void onGoNext() {
        // clickNext marks this as a Next press, which lets apiSubmitOneAnswer's success handler
        // move the pager. When the page index is already past the last question, the answer card
        // opens directly.
        clickNext = true;
        if (curPage >= fragmentList.size()) {
            goAnswerQuestionChallengeAnswerCardActivity();
            return;
        }
        AnswerQuestionChallengeFragment altChallengeFragment = getCurFragment();
        if (altChallengeFragment != null) {
            QuestionView7 instance = altChallengeFragment.questionView7;
            if (instance != null) {
                instance.nextQuestion();
            }
        }
    }


    /**
     * A click handler makes the overlay take taps while loading, so they do not reach the views
     * beneath it.
     */
    @OnClick(R.id.fl_loading)
    public void onClickLoading() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch with a position extra jumps the pager there, defaulting to the first page.
        int position = intent.getIntExtra("position", 0);
        viewPager.setCurrentItem(position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // check turns back on after returning from the answer card or an image action. An
        // automatic submission made while away opens its result screen now; if the result has not
        // arrived yet, goNext is still cleared, so apiSubmitAll's callback navigates when it
        // lands.
        check = true;
        if (goNext) {
            goNext = false;
            if (submitAllBean != null) {
                if (submitAllBean.examStudentAnswer.passFlag == 0) {
                    goAnswerQuestionChallengeFailActivity(submitAllBean);
                } else {
                    goAnswerQuestionChallengeSuccessActivity(submitAllBean);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinshAnswerQuestionChallengeActivityEvent(FinshAnswerQuestionChallengeActivityEvent finshAnswerQuestionChallengeActivityEvent) {
        // Any FinshAnswerQuestionChallengeActivityEvent closes this screen.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back presses go through the exit dialog instead of closing the screen directly.
        if (popupWindowDismiss) {
            onClickBack();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Counts an unannounced leave. It is skipped for examType 2, after a deliberate exit and
        // while check is false. The raised count is saved before checkExamMonitor, which submits
        // the card once the count reaches four.
        if (examType == 2) {
            return;
        }
        //不是主动离开
        if (!isLeaveExam && check) {
            BaseSettingBean baseSettingBean = BaseSettingConfig.getInstance().getBaseSetting();
            ExamBean examBean = baseSettingBean.examBean;
            if (examBean == null) {
                return;
            }
            ++examBean.exitCount;
            BaseSettingConfig.getInstance().saveBaseSetting(baseSettingBean);
            checkExamMonitor();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the card across recreation; the restore step reads it back and gets null if it was
        // never saved.
        super.onSaveInstanceState(outState);
        if (answerCardBean != null) {
            outState.putSerializable("AnswerCardBean", answerCardBean);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        answerCardBean = (AnswerCardBean) savedInstanceState.getSerializable("AnswerCardBean");
    }

    /**
     * Question pages read this listener so their image taps clear check.
     */
    public ImageClickableSpan.OnImageClickListener getClickableImageListener() {
        return clickableImageListener;
    }

    private boolean toastShowing;

    /**
     * 显示答题卡
     */
    public void showAnswerCard() {
        // Opens at most one card dialog at a time. Submit opens the confirmation and closes the
        // card, and tapping an item jumps to that question's page.
        if (answerCardBean != null) {
            if (answerCardDialog != null && answerCardDialog.isShowing()) {
                return;
            }
            answerCardDialog = new AnswerCardDialog(this, answerCardBean, false, new AnswerCardDialog.AnswerCardListener() {

                @Override
                public void onSubmit() {
                    showSubmitConfirmDialog();
                    answerCardDialog.dismiss();
                }

                @Override
                public void onItemClick2(QuestionBankBean item, int position) {
                    viewPager.setCurrentItem(position);
                }
            });
            if (!answerCardDialog.isShowing()) {
                answerCardDialog.showCard();
            }
        }
    }


    /**
     * 交卷、完成挑战提交前弹窗
     */
    public void showSubmitConfirmDialog() {
        String title;
        // The plain confirmation title appears only when the map and question list exist and the
        // finish count equals the number of questions; otherwise the unfinished warning is shown.
        // For example, 8 of 10 finished gives the warning.
        if (answerCardBean.answerDtoMap != null && answerCardBean.questionBanks != null && answerCardBean.getFinishCount() == answerCardBean.questionBanks.size()) {
            title = "确认完成挑战？";
        } else {
            title = "您还有未完成试题，确定完成挑战吗？";
        }
        deviceDialog2 = new DeviceDialog.Builder(this)
                .titleText("提示")
                .leftText("取消")
                .rightText("完成挑战")
                .firstText(title)
                .listener(new DeviceDialog.DeviceDialogListener() {
                    @Override
                    public void onRightClick() {
                        // Confirming closes the dialog and submits the whole card.
                        deviceDialog2.dismiss();
                        apiSubmitAll();
                    }

                    @Override
                    public void onLeftClick() {
                        deviceDialog2.dismiss();
                    }

                    @Override
                    public void close() {

                    }
                }).show().create();
    }
}
