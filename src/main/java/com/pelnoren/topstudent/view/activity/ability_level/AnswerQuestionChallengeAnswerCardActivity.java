/*
 * Shows the answer card of an ability challenge that is still running. It reads the challenge
 * name, exam type, remaining time and AnswerCardBean from the launching intent, sums up answered
 * and unanswered questions, and lists every question in a grid. A CountDownTimer started in
 * initView keeps curCountDownTime current, warns once when five minutes or less remain, and opens
 * a forced submit dialog when time runs out. Tapping a grid cell hands its position back to the
 * caller. Submitting, whether confirmed or forced, goes through apiSubmitAll, which clears the
 * stored exam, posts refresh events and opens the pass or fail page according to passFlag.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.BaseSettingBean;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.common.BaseSettingConfig;
import com.norbelix.app.library.dialog.AnswerCardDialog;
import com.norbelix.app.library.event.ActivityClassFilter;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.GestureListener;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyGridView;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.dialog.DeviceDialog;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.bean.ability_level.SubmitAllBean;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.event.ability_level.AbilityLevelSwitchEvent;
import com.pelnoren.topstudent.event.ability_level.FinshAnswerQuestionChallengeActivityEvent;
import com.pelnoren.topstudent.event.main.HomeMenuEvent;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.view.MainAbilityFragment;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 能力挑战答题卡页面
 */
public class AnswerQuestionChallengeAnswerCardActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {


    /**
     * Returns null, so the base class gets no refresh layout from this page; the refresh,
     * load-more and presenter success callbacks below do nothing.
     */
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ability_level_answer_card;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object obj) {

    }

    @BindView(R.id.tv_title)
    CustomFontTextView tv_title;
    @BindView(R.id.tv_info)
    CustomFontTextView tv_info;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.tv_submit)
    MyTextView tv_submit;

    private String abilityName;//能力名称
    private int examType;//考试类型
    private AnswerCardDialog.AnswerCardAdapter adapter;
    private AnswerCardBean answerCardBean;//答题卡内容
    private boolean showAnswer;//是否显示答题结果
    /**
     * Set on the first tick at or below fiveMin, so the warning toast appears only once per timer.
     */
    private boolean isShowTimeWillEndDialog;//是否已提示挑战时间即将结束
    /**
     * Milliseconds left, read from the intent, rewritten on each tick and set to 0 by
     * challengeTimeEnd.
     */
    private long curCountDownTime;//当前倒计时时间
    /**
     * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
     */
    private final long fiveMin = 5 * 60 * 1000L;
    private CountDownTimer countDownTimer;
    /**
     * Kept in a field so the anonymous listener below can dismiss the dialog it belongs to.
     */
    DeviceDialog deviceDialog1;

    @Override
    public void initView(Bundle savedInstanceState) {
        // A gesture result of 1 closes the page with the slide-back animation; no result is set on
        // this path, so the caller gets RESULT_CANCELED.
        setNeedCustomGesture(true, new GestureListener.ResultListener() {
            @Override
            public void onResult(int i) {
                if (i == 1) {
                    finish();
                    backAnimation();
                }
            }

        });
        // Missing extras leave abilityName null, examType 0 and curCountDownTime 0; with 0 the
        // timer below finishes straight away and the time-end dialog opens.
        Intent intent = getIntent();
        if (intent != null) {
            abilityName = intent.getStringExtra("abilityName");
            examType = intent.getIntExtra("examType", 0);
            curCountDownTime = intent.getLongExtra("curCountDownTime", 0);
            answerCardBean = (AnswerCardBean) intent.getSerializableExtra("answerCardBean");
        }
        if (!TextUtils.isEmpty(abilityName)) {
            tv_title.setText(abilityName);
        } else {
            tv_title.setText("能力挑战");
        }
        // initData runs before the timer starts and does nothing when answerCardBean is null.
        initData();
        countDownTimer = new CountDownTimer(curCountDownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    curCountDownTime = millisUntilFinished;
                    // Example: starting at 600000 ms, the first tick at or below 300000 shows the
                    // remaining-time toast and sets the flag; starting at 240000, the very first
                    // tick shows it.
                    if (millisUntilFinished <= fiveMin && !isShowTimeWillEndDialog) {
                        isShowTimeWillEndDialog = true;
                        AppUtils.showTextToast("你还有" + TimeUtils.formatDuration(millisUntilFinished) + "挑战时间！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                challengeTimeEnd();
            }

        }.start();
    }

    private void initData() {
        if (answerCardBean != null) {
            tv_submit.setVisibility(View.VISIBLE);
            // answerCount counts map entries whose results is not 2, and the unanswered figure is
            // the question count minus that, so questions with no map entry also count as
            // unanswered. Example: 10 questions and map values 0,1,0,2,1 give 4 answered and 6
            // unanswered.
            int answerCount = 0;
            for (Map.Entry<String, AnswerDtoBean> entry : answerCardBean.answerDtoMap.entrySet()) {
                /**
                 * 不等于2 就是答题了
                 */
                if (entry.getValue().results != 2) {
                    answerCount++;
                }
            }
            String info = "共" + answerCardBean.questionBanks.size() + "题，已答<font color='#32C5FF'>" + answerCount + "</font>题，未答<font color='#FF8413'>" + (answerCardBean.questionBanks.size() - answerCount) + "</font>题";
            // When showAnswer is true, the text is replaced with tallies of results 0, 1 and 2
            // taken only from the map values, so here a question without an entry is not counted
            // as unanswered.
            if (showAnswer) {
                int right = 0, error = 0, noAnswer = 0;
                for (AnswerDtoBean value : answerCardBean.answerDtoMap.values()) {
                    if (value.results == 0) {
                        right++;//答对
                    } else if (value.results == 1) {
                        error++;//答错
                    } else if (value.results == 2) {
                        noAnswer++;//未答
                    }
                }
                info = "共" + answerCardBean.questionBanks.size() + "题，答对<font color='#32C5FF'>" + right + "</font>题，答错<font color='#FF8413'>" + error + "</font>题，未答<font color='#FF8413'>" + noAnswer + "</font>题";
            }
            AppUtils.setHtmlTextPlain(tv_info, info, false);
            adapter = new AnswerCardDialog.AnswerCardAdapter(AnswerQuestionChallengeAnswerCardActivity.this, R.layout.item_answer_card_info, answerCardBean, showAnswer);
            gridView.setAdapter(adapter);
            // A tap returns the tapped grid position under "position" with RESULT_OK, then closes
            // the page with the slide-back animation.
            gridView.setOnItemClickListener((parent, view, position, id) -> {
                Intent intent = new Intent();
                intent.putExtra("position", position);
                setResult(RESULT_OK, intent);
                finish();
                backAnimation();
            });
        }
    }

    /**
     * Applied right after finish in the gesture and grid-tap paths.
     */
    private void backAnimation() {
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks and keeps onFinish from opening a dialog for a destroyed
        // activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Back never closes the page directly, because super is not called. A confirm dialog lets the
     * user either leave, which returns a "back" result, or go on answering.
     */
    @Override
    public void onBackPressed() {
        deviceDialog1 = new DeviceDialog.Builder(this)
                .titleText("提示")
                .leftText("暂时离开")
                .rightText("继续答题")
                .firstText("确定要退出吗？学习时千万不要半途而废哦~")
                .listener(new DeviceDialog.DeviceDialogListener() {
                    @Override
                    public void onLeftClick() {
                        deviceDialog1.dismiss();
                        // The result is set before finish so that the caller receives it.
                        closeLastPage();
                        finish();
                    }

                    @Override
                    public void onRightClick() {
                        deviceDialog1.dismiss();
                    }

                    @Override
                    public void close() {

                    }
                }).show().create();
    }

    /**
     * The back area and the submit button both reach here through the view binding.
     */
    @OnClick({R.id.ll_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.tv_submit:
                showSubmitConfirmDialog();
                break;
            default:
                break;
        }
    }

    DeviceDialog deviceDialog2;

    /**
     * The wording depends on completion. If either collection is null or getFinishCount differs
     * from the number of questions, the dialog warns about unfinished questions. Example: 10
     * questions with getFinishCount returning 8 gives the warning; 10 of 10 gives the plain
     * confirm.
     */
    public void showSubmitConfirmDialog() {
        String finishWord = "确认完成挑战？";
        if (answerCardBean.answerDtoMap == null || answerCardBean.questionBanks == null || answerCardBean.getFinishCount() != answerCardBean.questionBanks.size()) {
            finishWord = "您还有未完成试题，确定完成挑战吗？";
        }
        deviceDialog2 = new DeviceDialog.Builder(this)
                .titleText("提示")
                .leftText("取消")
                .rightText("完成挑战")
                .firstText(finishWord)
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
                }).show().create();

    }

    DeviceDialog deviceDialog3;

    /**
     * 考试挑战时间结束
     */
    private void challengeTimeEnd() {
        // Marks no time left. Only a right button is configured and the close control is hidden;
        // clicking that button shows loading and submits everything.
        curCountDownTime = 0;
        deviceDialog3 = new DeviceDialog.Builder(this)
                .titleText("提示")
                .buttonWidth(200f)
                .rightText("完成挑战")
                .firstText("考试挑战时间已经结束，请点击<font color='#F68B00'>完成挑战</font>！")
                .hideClose()
                .listener(new DeviceDialog.DeviceDialogListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        deviceDialog3.dismiss();
                        setShowLoading(true);
                        apiSubmitAll();
                    }

                    @Override
                    public void close() {
                    }
                }).show().create();
    }

    /**
     * Shows loading, then submits all answers for examType and the card's studentAnswerId. On
     * error, loading is cleared and the base listener handles the error. For a SubmitAllBean the
     * order is: post refresh events, cancel the timer, clear examBean from the saved settings,
     * then open the fail page when passFlag is 0 or the success page otherwise. A response of any
     * other type only clears loading.
     */
    private void apiSubmitAll() {
        setShowLoading(true);
        showLoading();
        StudentRequests.submitAnswerAll(new ApiListener() {
            @Override
            public void onError(Object o) {
                finishLoad2();
                super.onError(o);
            }

            @Override
            public void onSuccess(Object o) {
                finishLoad2();
                if (o instanceof SubmitAllBean) {
                    SubmitAllBean submitAllBean = (SubmitAllBean) o;
                    postRefreshEvent();
                    // Cancelling here keeps onFinish from reopening the time-end dialog after the
                    // answers have been submitted.
                    countDownTimer.cancel();
                    BaseSettingBean baseSettingBean = BaseSettingConfig.getInstance().getBaseSetting();
                    baseSettingBean.examBean = null;
                    BaseSettingConfig.getInstance().saveBaseSetting(baseSettingBean);//交卷后 清空考试数据
                    if (submitAllBean.examStudentAnswer.passFlag == 0) {//判断是否通过
                        goAnswerQuestionChallengeFailActivity(submitAllBean);//不通过
                    } else {
                        goAnswerQuestionChallengeSuccessActivity(submitAllBean);//通过
                    }
                }
            }
        }, examType, answerCardBean.studentAnswerId);
    }

    private void finishLoad2() {
        finishLoad();
    }

    /**
     * Posts the finish event before opening the result page, passes the bean under "SubmitAllBean"
     * where the next page reads it, then closes this page; the fail variant below follows the same
     * steps.
     */
    private void goAnswerQuestionChallengeSuccessActivity(SubmitAllBean submitAllBean) {
        EventBus.getDefault().post(new FinshAnswerQuestionChallengeActivityEvent());
        Intent intent = new Intent(this, AnswerQuestionChallengeSuccessActivity.class);
        intent.putExtra("SubmitAllBean", submitAllBean);
        startActivity(intent);
        finish();
    }

    private void goAnswerQuestionChallengeFailActivity(SubmitAllBean submitAllBean) {
        EventBus.getDefault().post(new FinshAnswerQuestionChallengeActivityEvent());
        Intent intent = new Intent(this, AnswerQuestionChallengeFailActivity.class);
        intent.putExtra("SubmitAllBean", submitAllBean);
        startActivity(intent);
        finish();
    }

    /**
     * 发送刷新事件
     */
    private void postRefreshEvent() {
        // Posted before the timer is cancelled and before navigation, so subscribers hear of the
        // submission first.
        EventBus.getDefault().post(new AbilityLevelSwitchEvent());
        EventBus.getDefault().post(new HomeMenuEvent());
        EventBus.getDefault().post(new ActivityClassFilter(MyAbilityActivity.class, MainAbilityFragment.class, AbilityChallengeFragment.class));
    }

    /**
     * Returns RESULT_OK with type "back" in place of a position, which sets a leave from the back
     * dialog apart from a grid pick.
     */
    private void closeLastPage() {
        Intent intent = new Intent();
        intent.putExtra("type", "back");
        setResult(RESULT_OK, intent);
    }


}
