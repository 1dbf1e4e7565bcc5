/*
 * Shows the answer card for a practice session and drives its submission. initView reads the card,
 * the practice record, type and practiceType from the intent, sets the title, starts a countdown
 * for timed modes and calls initData to fill the summary text and question grid. Tapping a cell
 * returns its position to the caller. Submitting goes through showSubmitConfirmDialog or the
 * time-up dialog to apiSubmitAll (types 1 and 2) or apiSubmitAll2 (type 4), then to the summary
 * screen, while onApiError turns server error codes into dialogs and navigation. The dialog fields
 * are kept so their own listeners can dismiss them.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.dialog.AnswerCardDialog;
import com.norbelix.app.library.dialog.CommonPopupView;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.GestureListener;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyGridView;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.dialog.DeviceDialog;
import com.norbelix.app.library.view.dialog.InputTimeDialog;
import com.pelnoren.topstudent.api.PracticeRequests;
import com.pelnoren.topstudent.contract2.PracticeListView;
import com.pelnoren.topstudent.event.main.HomeMenuEvent;
import com.pelnoren.topstudent.event.main.PracticeTypeEvent;
import com.pelnoren.topstudent.event.my_practice.MyPracticeRefreshEvent;
import com.pelnoren.topstudent.event.paper_train.FinishPaperTrainEvent;
import com.pelnoren.topstudent.presenter.limit_time_train.AnswerQuestionPresenter;
import com.pelnoren.topstudent.view.activity.main.HomeAfterClassTrainHistoryActivity;
import com.pelnoren.topstudent.view.activity.my_practice.MyPracticeActivity;
import com.pelnoren.topstudent.view.activity.my_practice.MyPracticeRecordActivity;
import com.pelnoren.topstudent.view.dialog.ReminderDialog;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 答题卡
 */
public class AfterClassAnswerCardActivity extends BaseMvpActivity<AnswerQuestionPresenter> implements PracticeListView {

    /**
     * These views are written directly by initView and initData, so they must be bound from the
     * layout given by getLayoutId before initView runs.
     */
    @BindView(R.id.tv_title)
    CustomFontTextView tv_title;
    @BindView(R.id.tv_info)
    CustomFontTextView tv_info;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.tv_submit)
    MyTextView tv_submit;
    /**
     * Source of the counts, the grid and remainTime. It is read without a null check in the timed
     * branch of initView, in showSubmitConfirmDialog and after a successful submit.
     */
    private AnswerCardBean answerCardBean;
    /**
     * When true, initData counts right, wrong and unanswered answers instead of answered and
     * unanswered ones, and passes the flag on to the grid adapter.
     */
    private boolean showAnswer;//是否展示答案
    /**
     * Picks the title, the timer and which submit request is sent; for type 4 the mode is decided
     * by practiceType instead.
     */
    private int type; //1:限时   2:专项   4:练习(见practiceType)
    private AnswerCardDialog.AnswerCardAdapter adapter;
    private CountDownTimer countDownTimer;
    private long curCountDownTime;//当前剩余时间
    /**
     * Warning threshold in milliseconds: 5 * 60 * 1000 = 300000.
     */
    private final long fiveMin = 5 * 60 * 1000;
    /**
     * Keeps the low-time toast to a single showing for the life of the timer.
     */
    private boolean isShowTimeWillEndDialog;//是否已提示过剩余时间不足
    private int practiceType; //1限时, 2专项, 3一键组卷
    private LimitTimeTrainBean limitTimeTrainBean;
    /**
     * Defaults to 0 when absent and is only forwarded to the practice record screen.
     */
    private int subjectId;

    public AfterClassAnswerCardActivity() {
    }

    @Override
    public void initView(Bundle bundle) {
        setShowLoading(true);
        // Gesture result 1 closes the card with the slide-out animation but sets no result, unlike
        // the back dialog, which first calls closeLastPage.
        setNeedCustomGesture(true, new GestureListener.ResultListener() {
            @Override
            public void onResult(int resultCode) {
                if (resultCode == 1) {
                    finish();
                    backAnimation();
                }
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras default to type 1 and practiceType 1, which is the timed branch, so
            // answerCardBean must be supplied or remainTime cannot be read.
            type = intent.getIntExtra("type", 1);
            practiceType = intent.getIntExtra("practiceType", 1);//1限时, 2专项, 3一键组卷
            subjectId = intent.getIntExtra("subjectId", 0);
            answerCardBean = (AnswerCardBean) intent.getSerializableExtra("answerCardBean");
            limitTimeTrainBean = (LimitTimeTrainBean) intent.getSerializableExtra("LimitTimeTrainBean");
        }
        // Type 1, or type 4 with practiceType 1, is timed; type 2, or 4 with 2, is the special
        // mode; 4 with 3 is the one-click paper. Any other pair leaves the title as laid out and
        // starts no timer.
        if (type == 1 || (type == 4 && practiceType == 1)) {//限时
            tv_title.setText("限时" + WordReplaceUtils.getPracticeLabel());
            // Seeds the remaining time before the first tick so it is valid at once; remainTime is
            // in milliseconds, like fiveMin and the CountDownTimer argument.
            curCountDownTime = answerCardBean.remainTime;
            //剩余挑战时间
            countDownTimer = new CountDownTimer(answerCardBean.remainTime, 1000) {
                @Override
                public void onFinish() {
                    challengeTimeEnd();
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        curCountDownTime = millisUntilFinished;
                        // With 10 minutes left, ticks at 599000 ms and below pass silently until
                        // the first tick at or under 300000, which shows the toast once. If the
                        // card opens with under 5 minutes left, the first tick shows it.
                        if (millisUntilFinished <= fiveMin && !isShowTimeWillEndDialog) {//剩余时间少于5分钟提示
                            isShowTimeWillEndDialog = true;
                            AppUtils.showTextToast("你还有" + TimeUtils.formatTime(millisUntilFinished) + "挑战时间！");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } else if (type == 2 || (type == 4 && practiceType == 2)) {//专项
            tv_title.setText("专项" + WordReplaceUtils.getPracticeLabel());
        } else if (type == 4 && practiceType == 3) {//一键组卷
            tv_title.setText("一键组卷");
        }
        // Runs after the extras are read, because it builds everything from answerCardBean and
        // showAnswer.
        initData();
    }

    @Override
    public void onDestroy() {
        // Without this cancel the timer keeps ticking after the screen is gone, and onFinish would
        // build the time-up dialog on a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ability_challenge_answer_card;
    }

    /**
     * The page has no pull-to-refresh container, so null is returned.
     */
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Handles three server codes and then always passes the error to super.onError, including the
     * handled ones. The timed-end code posts PracticeTypeEvent(2) and the special-end code posts
     * PracticeTypeEvent(1), the same crossed mapping used in goAnswerSummaryActivity. The boolean
     * sent to the dialog chooses whether the history screen opens on its special tab.
     */
    public void onApiError(Object obj) {
        if (obj instanceof ApiException) {
            int curCode = ((ApiException) obj).getErrorCode();
            if (curCode == ApiException.LIMIT_TIME_END) {
                EventBus.getDefault().post(new PracticeTypeEvent(2));
                EventBus.getDefault().post(new HomeMenuEvent());
                showSpecialTimeEndDialog("限时" + WordReplaceUtils.getPracticeLabel() + "时间已经截止，请点击<font color='#F68B00'>提交" + WordReplaceUtils.getPracticeLabel() + "</font>！", false);
            } else if (curCode == ApiException.SPECIAL_TIME_END) {
                EventBus.getDefault().post(new PracticeTypeEvent(1));
                EventBus.getDefault().post(new HomeMenuEvent());
                showSpecialTimeEndDialog("专项" + WordReplaceUtils.getPracticeLabel() + "时间已经截止，请点击<font color='#F68B00'>提交" + WordReplaceUtils.getPracticeLabel() + "</font>！", true);
            }else if (curCode == ApiException.ONE_CLICK_PRACTICE_CANCEL) {//已作废
                // A cancelled practice offers the record screen on the left and the practice list
                // on the right; closing the popup leaves the user on the card.
                new CommonPopupView.Builder(mBaseActivity)
                        .setTopTitle("提示")
                        .setSecondText("当前" + WordReplaceUtils.getPracticeLabel() + "已作废，不可再答题~")
                        .setSecondGravity2(Gravity.CENTER)
                        .setLeftBtnText("立即查看")
                        .setRightBtnText("继续" + WordReplaceUtils.getPracticeLabel())
                        .setActionListener(new CommonPopupView.PopupActionAdapter() {
                            @Override
                            public void onLeftClick() {
                                goMyPracticeRecordActivity();
                            }

                            @Override
                            public void onRightClick() {
                                goMyPracticeActivity();
                            }

                            @Override
                            public void onCloseClick() {

                            }
                        })
                        .show()
                        .build();
            }
        }
        super.onError(obj);
    }


    /**
     * Does nothing when no card was passed. An answer counts as done when its result is not 2; the
     * unanswered count is the question total minus that, so questions missing from the map also
     * count as unanswered. Example: 10 questions and 7 map entries with result 0 or 1 gives 7
     * answered and 3 unanswered.
     */
    private void initData() {
        if (answerCardBean != null) {
            tv_submit.setVisibility(View.VISIBLE);
            int finishCount = 0;
            for (Map.Entry<String, AnswerDtoBean> entry : answerCardBean.answerDtoMap.entrySet()) {
                if (entry.getValue().results != 2) {//已答
                    finishCount++;
                }
            }

            String content = "共" + answerCardBean.questionBanks.size() + "题，已答<font color='#32C5FF'>" + finishCount + "</font>题，未答<font color='#FF8413'>" + (answerCardBean.questionBanks.size() - finishCount) + "</font>题";

            // Results 0, 1 and 2 mean right, wrong and unanswered; any other value is left out of
            // all three counts.
            if (showAnswer) {//显示答案
                int rightCount = 0;
                int wrongCount = 0;
                int noAnswerCount = 0;
                for (AnswerDtoBean bean : answerCardBean.answerDtoMap.values()) {
                    if (bean.results == 0) {//答对
                        rightCount++;
                    } else if (bean.results == 1) {//答错
                        wrongCount++;
                    } else if (bean.results == 2) {//未答
                        noAnswerCount++;
                    }
                }
                content = "共" + answerCardBean.questionBanks.size() + "题，答对<font color='#32C5FF'>" + rightCount + "</font>题，答错<font color='#FF8413'>" + wrongCount + "</font>题，未答<font color='#FF8413'>" + noAnswerCount + "</font>题";
            }
            // The text carries font color tags, so it is rendered as HTML rather than set as plain
            // text.
            AppUtils.setHtmlTextPlain(tv_info, content, false);
            adapter = new AnswerCardDialog.AnswerCardAdapter(this, R.layout.item_answer_card, answerCardBean, showAnswer);
            gridView.setAdapter(adapter);
            // Hands the tapped index back to the calling screen with RESULT_OK so it can jump to
            // that question, then closes the card.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    intent.putExtra("position", position);
                    setResult(RESULT_OK, intent);
                    finish();
                    backAnimation();
                }
            });
        }
    }

    /**
     * 挑战截止时间
     */
    private void challengeTimeEnd() {
        // Marks the time as fully used once the countdown ends.
        curCountDownTime = 0;
        StringBuilder builder = new StringBuilder();
        // Any mode that is not timed is labelled as the special mode, although only the timed
        // branch of initView creates the timer that calls this method.
        if (type == 1 || (type == 4 && practiceType == 1)) {//限时
            builder.append("限时").append(WordReplaceUtils.getPracticeLabel());
        } else {//专项
            builder.append("专项").append(WordReplaceUtils.getPracticeLabel());
        }
        String msg = builder.append("时间已经结束，请点击<font color='#F68B00'>提交" + WordReplaceUtils.getPracticeLabel() + "</font>！").toString();
        // Close is hidden and only the right button acts, so the user can leave only by
        // submitting; a null time means no offline duration is sent.
        deviceDialog3 = new DeviceDialog.Builder(this)
                .titleText("提示")
                .buttonWidth(200)
                .rightText("提交" + WordReplaceUtils.getPracticeLabel())
                .firstText(msg)
                .hideClose()
                .listener(new DeviceDialog.DeviceDialogListener() {
                    @Override
                    public void onRightClick() {//提交挑战

                        deviceDialog3.dismiss();
                        //提交答卷
                        if (type == 4) {
                            apiSubmitAll2(null);
                        } else {
                            apiSubmitAll(null);
                        }
                    }


                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void close() {

                    }
                })
                .show()
                .create();
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        // The back icon goes through the same confirmation as the system back key.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_submit:
                showSubmitConfirmDialog();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back always asks first. Leaving calls
        // closeLastPage so the caller gets the back result and can close too; continuing only
        // dismisses the dialog.
        answeringDialog = new ReminderDialog.Builder(this)
                .titleTopText("提示")
                .titleFirstText("确定要退出吗？学习时千万不要半途而废哦~")
                .leftText("暂时离开")
                .rightText("继续答题")
                .listener(new ReminderDialog.ConfirmListener() {
                    @Override
                    public void onLeftClick() {
                        answeringDialog.dismiss();
                        closeLastPage();
                        finish();
                    }

                    @Override
                    public void onRightClick() {
                        answeringDialog.dismiss();
                    }
                })
                .showWithoutCancel()
                .build();
    }

    /**
     * Calls closeLastPage first so the answering screen behind is told to close as well. The
     * classLogDetailId from the submit result is copied into limitTimeTrainBean before it is
     * passed on, so that bean must not be null. Type 1 posts PracticeTypeEvent(2), type 2 posts 1,
     * and type 4 refreshes the practice list.
     */
    private void goAnswerSummaryActivity(SubmitAnswerAllBean submitAnswerAllBean) {
        closeLastPage();
        limitTimeTrainBean.classLogDetailId = submitAnswerAllBean.classLogDetailId;
        Intent intent = new Intent(this, AnswerSummaryActivity.class);
        intent.putExtra("LimitTimeTrainBean", limitTimeTrainBean);
        intent.putExtra("SubmitAnswerAllBean",  submitAnswerAllBean);
        intent.putExtra("type", type);
        intent.putExtra("practiceType", practiceType);
        startActivity(intent);
        if (type == 1 || type == 2) {
            EventBus.getDefault().post(new PracticeTypeEvent(type == 1 ? 2 : 1));
        } else if (type == 4) {
            EventBus.getDefault().post(new MyPracticeRefreshEvent());
        }
        finish();
    }

    /**
     * time is an offline duration in milliseconds, or null when none was entered. The zero check
     * uses remainTime as it arrived in the intent, not the countdown's current value, so the
     * time-up dialog appears only when the card opened with no time left. This path also posts
     * FinishPaperTrainEvent, which apiSubmitAll2 does not.
     */
    private void apiSubmitAll(Long time) {
        setShowLoading(true);
        showLoading();
        com.pelnoren.topstudent.api2.PracticeRequests.submitAnswerAll(new ApiListener() {
            @Override
            public void onError(Object obj) {
                finishLoad2();
                onApiError(obj);
            }

            @Override
            public void onSuccess(Object result) {
                finishLoad2();
                SubmitAnswerAllBean data = (SubmitAnswerAllBean) result;
                AppUtils.showTextToast("提交成功");
                EventBus.getDefault().post(new FinishPaperTrainEvent());
                if (answerCardBean.remainTime == 0 && type == 1) {//显示时间结束
                    showTimeEndDialog(data);
                } else {
                    goAnswerSummaryActivity(data);
                }
            }
        }, limitTimeTrainBean.id, type, time);
    }

    /**
     * Both buttons only dismiss; navigation to the summary happens in onDismiss, so every way of
     * closing this dialog leads there.
     */
    private void showTimeEndDialog(SubmitAnswerAllBean data) {
        timeEndDialog = new ReminderDialog.Builder(this)
                .titleTopText("提示")
                .titleSecondText("限时" + WordReplaceUtils.getPracticeLabel() + "时间已经结束，请点击<font color='#F68B00'>提交" + WordReplaceUtils.getPracticeLabel() + "</font>！")
                .rightButtonWidth(200)
                .rightText("提交" + WordReplaceUtils.getPracticeLabel())
                .hideClose()
                .popupCallback(new XPopupCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

                    }

                    @Override
                    public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return false;
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        goAnswerSummaryActivity(data);
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {

                    }
                })
                .listener(new ReminderDialog.ConfirmListener() {
                    @Override
                    public void onLeftClick() {
                        timeEndDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        timeEndDialog.dismiss();
                    }
                })
                .showWithoutCancel()
                .build();
    }

    /**
     * Only sets the result and does not finish; callers finish afterwards. A later setResult, such
     * as a grid tap, replaces it.
     */
    private void closeLastPage() {
        Intent intent = new Intent();
        intent.putExtra("type", "back");
        setResult(RESULT_OK, intent);
    }

    /**
     * The type 4 request sends only the practice id and optional time. The time-up dialog is shown
     * only when type 4 runs in timed mode and the card arrived with zero time left.
     */
    private void apiSubmitAll2(Long time) {
        setShowLoading(true);
        showLoading();
        PracticeRequests.submitAnswerAll(new ApiListener() {
            @Override
            public void onError(Object obj) {
                finishLoad2();
                onApiError(obj);
            }

            @Override
            public void onSuccess(Object result) {
                finishLoad2();
                SubmitAnswerAllBean data = (SubmitAnswerAllBean) result;
                AppUtils.showTextToast("提交成功");
                if (answerCardBean.remainTime == 0 && type == 4 && practiceType == 1) {//显示时间结束
                    showTimeEndDialog(data);
                } else {
                    goAnswerSummaryActivity(data);
                }
            }
        }, limitTimeTrainBean.id, time);
    }

    /**
     * Called right after finish so the closing screen slides out to the right.
     */
    private void backAnimation() {
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    private void finishLoad2() {
        finishLoad();
    }

    /**
     * CLEAR_TOP brings back an existing practice list instance and drops the screens above it
     * instead of stacking a new copy.
     */
    private void goMyPracticeActivity() {
        EventBus.getDefault().post(new MyPracticeRefreshEvent());
        startActivity(new Intent(mBaseActivity, MyPracticeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    /**
     * Opens the record for the current subject and closes the card; the refresh event lets list
     * screens reload.
     */
    private void goMyPracticeRecordActivity() {
        EventBus.getDefault().post(new MyPracticeRefreshEvent());
        startActivity(new Intent(mBaseActivity, MyPracticeRecordActivity.class).putExtra("subjectId", subjectId));
        finish();
    }

    /**
     * Assigned from each builder and read inside the builder's own listeners, so a click always
     * dismisses the dialog held in the field.
     */
    ReminderDialog answeringDialog;
    ReminderDialog timeEndDialog;
    ReminderDialog specialTimeEndDialog;
    InputTimeDialog inputTimeDialog;
    DeviceDialog deviceDialog3;

    /**
     * The boolean is true for the special mode and false for the timed mode, and is only forwarded
     * on dismissal; both buttons simply dismiss.
     */
    private void showSpecialTimeEndDialog(String msg, boolean isSome) {
        specialTimeEndDialog = new ReminderDialog.Builder(this)
                .titleTopText("提示")
                .titleSecondText(msg)
                .rightButtonWidth(200)
                .rightText("提交" + WordReplaceUtils.getPracticeLabel())
                .hideClose()
                .popupCallback(new XPopupCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

                    }

                    @Override
                    public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return false;
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        goToHomeAfterClassTrainHistory(isSome);
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {

                    }
                })
                .listener(new ReminderDialog.ConfirmListener() {
                    @Override
                    public void onLeftClick() {
                        specialTimeEndDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        specialTimeEndDialog.dismiss();
                    }
                })
                .showWithoutCancel()
                .build();
    }

    /**
     * The history screen receives the flag as isChangeToSpecialFragment, and the card is closed.
     */
    private void goToHomeAfterClassTrainHistory(boolean isSome) {
        startActivity(new Intent(this, HomeAfterClassTrainHistoryActivity.class).putExtra("isChangeToSpecialFragment", isSome));
        finish();
    }

    /**
     * Offline-done practices, flagged by downloadPracticeFlag, get numbered lines, left-aligned
     * text and a visible time field. Online ones get a single centred question with no time input.
     */
    public void showSubmitConfirmDialog() {
        boolean isOffline = false;
        if (limitTimeTrainBean != null) {
            isOffline = limitTimeTrainBean.downloadPracticeFlag;
        }
        String showText = !isOffline ? "" : "1. ";
        String firstText;
        // The plain question is used only when both lists exist and every question is answered;
        // otherwise the unfinished warning is shown.
        if (answerCardBean.answerDtoMap != null && answerCardBean.questionBanks != null && answerCardBean.getFinishCount() == answerCardBean.questionBanks.size()) {
            firstText = showText + "确定要提交"+WordReplaceUtils.getPracticeLabel()+"吗？";
        } else {
            firstText = showText + "您还有未完成的试题，确定要提交"+WordReplaceUtils.getPracticeLabel()+"吗？";
        }
        String secondText = isOffline ? "2.若该"+WordReplaceUtils.getPracticeLabel()+"为线下完成，在确定提交的情况下请填写真实线下完成用时" : "";
        inputTimeDialog = new InputTimeDialog.Builder(this).titleText("提示")
                .leftText("取消")
                .rightText("提交")
                .contentGravity(isOffline ? Gravity.START : Gravity.CENTER)
                .firstText(firstText)
                .secondText(secondText)
                .timeVisible(isOffline)
                .listener(new InputTimeDialog.InputTimeDialogListener() {
                    @Override
                    public void onLeftClick() {
                        inputTimeDialog.dismiss();
                    }

                    @Override
                    public void onRightClick(String data) {
                        inputTimeDialog.dismiss();
                        Long time = null;
                        if (!TextUtils.isEmpty(data)) {
                            // The entry is in minutes: "30" becomes 30 * 60 * 1000 = 1800000 ms.
                            // Empty input leaves time null, so no duration is sent.
                            time = Integer.parseInt(data) * 60 * 1000L;
                        }
                        // Same routing as the time-up dialog: type 4 goes to apiSubmitAll2 and all
                        // other types to apiSubmitAll.
                        if (type == 4) {
                            apiSubmitAll2(time);
                        } else {
                            apiSubmitAll(time);
                        }
                    }

                    @Override
                    public void close() {

                    }
                }).show().create();
    }

}
