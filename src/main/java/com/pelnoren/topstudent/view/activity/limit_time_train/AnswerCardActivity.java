/*
 * Shows the answer card for one practice. It loads the question list and the answer map, draws a
 * grid of question numbers, and decides what the single bottom button does: start, continue,
 * submit, or stay disabled. initView reads the intent extras, builds the presenter from the STATE
 * extra and subscribes to its three LiveData streams in onApiData. onRefresh loads the card, and
 * the result reaches initViewByAnswerCardBean, which stores answerCardBean and sets the presenter
 * state that the click handlers read. For timed practice a Handler reposts a message every second
 * to count remainTime down, and submits on its own when the time reaches zero.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.dialog.InputTimeDialog;
import com.pelnoren.topstudent.api.PracticeRequests;
import com.pelnoren.topstudent.event.main.HomeMenuEvent;
import com.pelnoren.topstudent.event.main.PracticeTypeEvent;
import com.pelnoren.topstudent.event.my_practice.MyPracticeRefreshEvent;
import com.pelnoren.topstudent.presenter.limit_time_train.TrainAnswerPresenter;
import com.pelnoren.topstudent.view.activity.main.HomeAfterClassTrainHistoryActivity;
import com.pelnoren.topstudent.view.adapter2.QuestionNumberAdapter;
import com.pelnoren.topstudent.view.dialog.ReminderDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 答题卡
 */
public class AnswerCardActivity extends BaseMvpActivity<TrainAnswerPresenter> implements BaseView {
    /**
     * Message code for the one-second countdown tick. removeMessages uses it so that only pending
     * ticks are cancelled.
     */
    private static final int COUNT_DOWN = 0x63;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.btn_start)
    CustomFontTextView btnStart;
    @BindView(R.id.ll_btns)
    LinearLayout llBtns;
    @BindView(R.id.cftv_answer_card_knowledge_name)
    CustomFontTextView cftv_answer_card_knowledge_name;
    @BindView(R.id.cftv_answer_card_start_end_time)
    CustomFontTextView cftv_answer_card_start_end_time;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.count_down)
    TextView countDown;

    private QuestionNumberAdapter answerCardAdapter;
    private LimitTimeTrainBean limitTimeTrainBean;
    /**
     * Shared card data, set by initViewByAnswerCardBean and clickStartAnswerButton.
     * onClickedStartAnswer, continueAnswerQuestion and startCountDown read its fields directly, so
     * they expect a card to have been loaded already.
     */
    private AnswerCardBean answerCardBean;

    ReminderDialog answerTimeOverDialog;
    ReminderDialog answeringDialog;

    private int curQuestionIndex;
    /**
     * Chooses the request flavour. Type 4 uses the by-id and detail endpoints, while other values
     * pass type to the list endpoints. Type 1, and type 4 with practiceType 1, are the timed cases
     * that run the countdown.
     */
    private int type;
    private int practiceType;//是否限时:1 限时
    private int subjectId;

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_card;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The state defaults to 1 and seeds the presenter, which holds the state that
        // initViewByAnswerCardBean later overwrites.
        int state = intent.getIntExtra("STATE", 1);
        limitTimeTrainBean = (LimitTimeTrainBean) intent.getSerializableExtra("LimitTimeTrainBean");
        curQuestionIndex = intent.getIntExtra("curQuestionIndex", 0);
        type = getIntent().getIntExtra("type", 1);
        practiceType = getIntent().getIntExtra("practiceType", 1);
        subjectId = getIntent().getIntExtra("subjectId", 0);
        // This is the same timed condition that onSuccess of the submit observer uses to decide
        // whether to show the time-end dialog.
        if (type == 1 || (type == 4 && practiceType == 1)) {
            countDown.setVisibility(View.VISIBLE);
        } else {
            countDown.setVisibility(View.GONE);
        }
        // The presenter is built here with the initial state and attached at once, because
        // onApiData and the requests that follow use mPresenter.
        mPresenter = new TrainAnswerPresenter(state);
        mPresenter.attachView(this);
        title.setText("答题卡");
        if (limitTimeTrainBean != null) {
            cftv_answer_card_knowledge_name.setText(limitTimeTrainBean.name);
            // Until card data arrives, the button is disabled and shows the not-started label.
            // This keeps a tap from reaching onClickedStartAnswer while answerCardBean is still
            // null.
            btnStart.setText("未到"+ WordReplaceUtils.getPracticeLabel()+"开始时间");
            btnStart.setEnabled(false);
        }
        // Starts empty. initViewByAnswerCardBean refills it through updateData with the questions
        // and the answer map.
        answerCardAdapter = new QuestionNumberAdapter(this, R.layout.item_answer_card, new ArrayList<>());
        gridView.setAdapter(answerCardAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // States 1 (not open) and 2 (ready to start) block opening a question from the
                // grid. Only after answering has begun can a cell jump to its index.
                if (mPresenter.getState() == 1 || mPresenter.getState() == 2) {
                    return;
                }
                goAfterClassAnswerQuestionActivity(position);
            }
        });
        // The continue/complete row stays hidden until the data shows that some, but not all,
        // questions are answered.
        llBtns.setVisibility(View.GONE);
        btnStart.setVisibility(View.VISIBLE);
        // The observers are registered once, here. Calling onApiData again would add duplicate
        // observers to the same LiveData.
        onApiData();
    }

    @Override
    public void onRefresh() {
        // Reloads the card. For type 4 the result arrives through a callback; otherwise it arrives
        // through the apiQuestionListData observer.
        apiQuestionList();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object t) {


    }


    @Override
    public void onError(Object error) {
        // For the two deadline codes, posts a PracticeTypeEvent (2 for limit-time end, 1 for
        // special end) and closes the card. Every error still goes on to the base handler.
        if (error instanceof ApiException) {
            ApiException exception = (ApiException) error;
            int errorCode = exception.getErrorCode();
            if (errorCode == ApiException.LIMIT_TIME_END) {
                EventBus.getDefault().post(new PracticeTypeEvent(2));
                finish();
            } else if (errorCode == ApiException.SPECIAL_TIME_END) {
                EventBus.getDefault().post(new PracticeTypeEvent(1));
                finish();
            }
        }
        super.onError(error);
    }

    /**
     * Handles the same deadline codes as onError, but also posts HomeMenuEvent and shows a dialog
     * instead of finishing. Closing that dialog opens the history screen, and the boolean picks
     * the special tab. It calls super.onError, so onError's own finish is not reached from here.
     */
    public void onApiError(Object error) {
        if (error instanceof ApiException) {
            ApiException exception = (ApiException) error;
            int errorCode = exception.getErrorCode();
            if (errorCode == ApiException.LIMIT_TIME_END) {
                EventBus.getDefault().post(new PracticeTypeEvent(2));
                EventBus.getDefault().post(new HomeMenuEvent());
                showSpecialTimeEndDialog("<font color='#FF8413'>截止时间已到</font>，系统已自动提交本次"+WordReplaceUtils.getPracticeLabel()+"，关闭菜单后将自动跳转至<font color='#FF8413'>限时记录首页</font>",false);
            } else if (errorCode == ApiException.SPECIAL_TIME_END) {
                EventBus.getDefault().post(new PracticeTypeEvent(1));
                EventBus.getDefault().post(new HomeMenuEvent());
                showSpecialTimeEndDialog("<font color='#FF8413'>截止时间已到</font>，系统已自动提交本次"+WordReplaceUtils.getPracticeLabel()+"，关闭菜单后将自动跳转至<font color='#FF8413'>专项记录首页</font>",true);
            }
        }
        super.onError(error);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same path as the toolbar back button and closes the card without
        // asking.
        onClickedBack();
    }

    /**
     * These two buttons sit in the row that is shown only for a partly answered card.
     */
    @OnClick({R.id.btn_continue_answer, R.id.btn_complete_work})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_continue_answer:
                continueAnswerQuestion();
                break;
            case R.id.btn_complete_work:
                showSubmitConfirmDialog();
                break;
        }
    }

    @OnClick(R.id.rl_back)
    public void onClickedBack() {
        finish();
    }

    /**
     * 开始答题
     */
    @OnClick(R.id.btn_start)
    public void onClickedStartAnswer() {
        // For type 4 the choice comes straight from answerCardBean fields. For other types it
        // comes from the presenter state set in initViewByAnswerCardBean.
        if (type == 4) {
            // Status 1 with practiceStatusFlag means the practice is open to start. Timed practice
            // asks for confirmation first, because its countdown keeps running once started.
            if (answerCardBean.status == 1 && answerCardBean.practiceStatusFlag) {
                if (practiceType == 1) {
                    showStarAnswerDialog();
                } else {
                    if (limitTimeTrainBean != null) {
                        mPresenter.startAnswerById(limitTimeTrainBean.id);
                    }
                }

            } else if (answerCardBean.status == 2) {
                // Submit when answers cover every question, otherwise continue. For example, with
                // 10 questions, 10 answers leads to the submit dialog and 7 answers jumps to the
                // first unanswered one.
                if(answerCardBean.answerDtoMap.size()>0
                        && answerCardBean.answerDtoMap.size()>= answerCardBean.questionBanks.size()){
                    showSubmitConfirmDialog();
                }else{
                    continueAnswerQuestion();
                }
            }
        } else {
            // State 2 starts, state 3 continues and state 4 submits. In state 1 a tap does
            // nothing.
            if (mPresenter.getState() == 2) {
                if(type== 1){
                    showStarAnswerDialog();
                }else{
                    if (limitTimeTrainBean != null) {
                        mPresenter.startAnswer(limitTimeTrainBean.id, type);
                    }
                }

            } else if (mPresenter.getState() == 3) {
                continueAnswerQuestion();
            } else if (mPresenter.getState() == 4) {
                showSubmitConfirmDialog();
            }
        }
    }

    /**
     * 确认开始答题
     */
    ReminderDialog starAnswerDialog;
    /**
     * Confirming calls clickStartAnswerButton, which reloads the card before asking the server to
     * start.
     */
    public void showStarAnswerDialog() {
        starAnswerDialog = new ReminderDialog.Builder(this)
             .titleSecondText("点击“开始答题”即开始倒计时，若中途退出，倒计时仍然继续，确认开始？")
                .leftText("取消")
                .rightText("开始答题")
                .listener(new ReminderDialog.ConfirmListener() {
                    @Override
                    public void onLeftClick() {
                        starAnswerDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        starAnswerDialog.dismiss();
                        clickStartAnswerButton();
                    }
                }).showWithoutCancel().build();
    }

    /**
     * 确认是否提交
     */
    InputTimeDialog inputTimeDialog;
    public void showSubmitConfirmDialog() {
        // downloadPracticeFlag turns the dialog into a numbered two-item prompt with a time input.
        // It stays false when no card is loaded.
        boolean downloadPracticeFlag = false;
        if (answerCardBean != null) {
            downloadPracticeFlag = answerCardBean.downloadPracticeFlag;
        }

        String firstTipWithoutOrder;
        // The wording depends on whether the finished count equals the question count.
        if (answerCardBean.answerDtoMap != null && answerCardBean.questionBanks != null
                && answerCardBean.getFinishCount() == answerCardBean.questionBanks.size()) {
            firstTipWithoutOrder = "确定要提交"+ WordReplaceUtils.getPracticeLabel()+"吗？";
        } else {
            firstTipWithoutOrder = "您还有未完成的试题，确定要提交"+ WordReplaceUtils.getPracticeLabel()+"吗？";
        }

        // The "1." prefix is added only when the second, offline-time item is also shown.
        String firstTip = downloadPracticeFlag ? ("1. " + firstTipWithoutOrder) : firstTipWithoutOrder;
        String secondTip = downloadPracticeFlag ? ("2."+"若该"+ WordReplaceUtils.getPracticeLabel()+"为线下完成，在确定提交的情况下请填写真实线下完成用时") : "";

        inputTimeDialog = new InputTimeDialog.Builder(this).titleText("提示")
                .leftText("取消")
                .rightText("提交")
                .contentGravity(downloadPracticeFlag ? Gravity.START : Gravity.CENTER)
                .firstText(firstTip)
                .secondText(secondTip)
                .timeVisible(downloadPracticeFlag)
                .listener(new InputTimeDialog.InputTimeDialogListener() {
                    @Override
                    public void onLeftClick() {
                        inputTimeDialog.dismiss();
                    }

                    @Override
                    public void onRightClick(String time) {
                        inputTimeDialog.dismiss();
                        // Loading is switched on here, before apiSubmitAll shows it. The submit
                        // observer clears it in both success and error.
                        setShowLoading(true);
                        Long ms = null;
                        // The entered minutes become milliseconds. For example, "45" gives 45 * 60
                        // * 1000 = 2,700,000. Empty input leaves null, which means no offline time
                        // is sent.
                        if (!TextUtils.isEmpty(time)) {
                            ms = Integer.parseInt(time) * 60 * 1000L;
                        }
                        apiSubmitAll(ms);
                    }

                    @Override
                    public void close() {

                    }
                }).show().create();

    }

    /**
     * Builds an exit prompt. If unanswered questions remain, only the right button exits. If every
     * question is answered, the text switches to a reminder to submit, and the left "not now"
     * button also closes the card.
     */
    private void showAnsweringDialog() {
        ReminderDialog.Builder builder = new ReminderDialog.Builder(this);
        String tip = "您还有题<font color='#FF8413'>未答完</font>，确定要退出吗？";
        // This first title is replaced below by tip. It is set here so the builder already holds
        // the default text.
        ReminderDialog.Builder answeringBuilder = builder.titleFirstText("您还有题<font color='#FF8413'>未答完</font>，确定要退出吗？")
                .leftText("取消");
        if (answerCardBean != null && answerCardBean.getFinishCount() == answerCardBean.questionBanks.size()) {
            tip = "已经答完全部题\n可以提交" + WordReplaceUtils.getPracticeLabel() + "给"
                    + WordReplaceUtils.getTeacherLabel() + "啦~";
            answeringBuilder.titleSecondText("<font color='#cccccc'>请认真检查答案，有问题及时修改</font>")
                    .leftText("暂不提交").titleSize(13);
        }
        answeringDialog = answeringBuilder.titleFirstText(tip)
                .rightText("退出")
                .listener(new ReminderDialog.ConfirmListener() {
                    @Override
                    public void onLeftClick() {
                        answeringDialog.dismiss();
                        if (answerCardBean != null
                                && answerCardBean.getFinishCount() == answerCardBean.questionBanks.size()) {
                            finish();
                        }
                    }

                    @Override
                    public void onRightClick() {
                        answeringDialog.dismiss();
                        finish();
                    }
                }).showWithoutCancel().build();
    }

    /**
     * 开始答题
     */
    public void clickStartAnswerButton() {
        // Fetches a fresh card before asking the presenter to start, so answerCardBean matches the
        // server when apiStartAnswerData fires. Type 4 uses getQuestionDetail and startAnswerById;
        // other types use the api2 loadQuestionList and startAnswer with type.
        setShowLoading(true);
        showLoading();
        if (type == 4) {
            PracticeRequests.getQuestionDetail(new ApiListener() {
                @Override
                public void onSuccess(Object o) {
                    finishLoad();
                    answerCardBean = (AnswerCardBean) o;
                    mPresenter.startAnswerById(limitTimeTrainBean.id);
                }

                @Override
                public void onError(Object errorEntity) {
                    finishLoad();
                    // Passes the error to ApiListener's default handling after the loading
                    // indicator is closed.
                    super.onError(errorEntity);
                }
            }, limitTimeTrainBean.id);
        } else {
            com.pelnoren.topstudent.api2.PracticeRequests.loadQuestionList(new ApiListener() {
                @Override
                public void onSuccess(Object o) {
                    finishLoad();
                    answerCardBean = (AnswerCardBean) o;
                    mPresenter.startAnswer(limitTimeTrainBean.id, type);
                }

                @Override
                public void onError(Object errorEntity) {
                    super.onError(errorEntity);
                    finishLoad();
                }
            }, limitTimeTrainBean.id, type);
        }


    }

    /**
     * 继续答题
     */
    private void continueAnswerQuestion() {
        // Finds the first question whose id, as a string key, is missing from the answer map. For
        // example, with ids 11, 12 and 13 and answers for "11" and "13", the index is 1. The index
        // stays 0 when the map is null or every question is answered.
        int index = 0;
        if (answerCardBean.answerDtoMap != null) {
            for (int i = 0; i < answerCardBean.questionBanks.size(); i++) {
                if (!answerCardBean.answerDtoMap.containsKey("" + answerCardBean.questionBanks.get(i).id)) {
                    index = i;
                    break;
                }
            }
        }
        goAfterClassAnswerQuestionActivity(index);
    }

    /**
     * 跳答题界面
     *
     * @param index
     */
    private void goAfterClassAnswerQuestionActivity(int index) {
        // Passes both beans and the extras on, so the question screen opens at index without
        // reloading. The card then finishes, so only one of the two screens stays open.
        Intent intent = new Intent(this, AfterClassAnswerQuestionActivity.class);
        intent.putExtra("LimitTimeTrainBean", limitTimeTrainBean);
        intent.putExtra("AnswerCardBean", answerCardBean);
        intent.putExtra("curQuestionIndex", index);
        intent.putExtra("type", type);
        intent.putExtra("practiceType", practiceType);
        intent.putExtra("subjectId", subjectId);
        startActivity(intent);
        finish();
    }

    /**
     * 跳试卷总结
     */
    private void goAnswerSummaryActivity(SubmitAnswerAllBean submitAnswerAllBean) {
        // Copies the submit result's classLogDetailId onto the train bean before handing it to the
        // summary screen.
        limitTimeTrainBean.classLogDetailId = submitAnswerAllBean.classLogDetailId;
        Intent intent = new Intent(this, AnswerSummaryActivity.class);
        intent.putExtra("LimitTimeTrainBean", limitTimeTrainBean);
        intent.putExtra("SubmitAnswerAllBean", submitAnswerAllBean);
        intent.putExtra("type", type);
        intent.putExtra("practiceType", practiceType);
        startActivity(intent);
        // Type 2 posts PracticeTypeEvent(1), type 1 posts PracticeTypeEvent(2) and type 4 posts
        // MyPracticeRefreshEvent. Other types post nothing.
        if (type == 1 || type == 2) {
            EventBus.getDefault().post(new PracticeTypeEvent(type == 2 ? 1 : 2));
        } else if (type == 4) {
            EventBus.getDefault().post(new MyPracticeRefreshEvent());
        }
        finish();
    }

    /**
     * scheduledTime is the offline time in milliseconds. It is null when no time was entered and
     * on automatic submission from startCountDown.
     */
    private void apiSubmitAll(Long scheduledTime) {
        showLoading();
        if (type == 4) {
            mPresenter.submitAnswerByTime(limitTimeTrainBean.id, scheduledTime);
        } else {
            mPresenter.submitAnswerAll(limitTimeTrainBean.id, type, scheduledTime);
        }
    }

    public void onApiData() {
        // Card errors go through onApiError for the deadline codes before the observer's default
        // error handling.
        mPresenter.apiQuestionListData.observeState(this, new StateDataObserver<AnswerCardBean>() {
            @Override
            public boolean handleError(Throwable e) {
                onApiError(e);
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(AnswerCardBean data) {
                initViewByAnswerCardBean(data);
            }
        });

        mPresenter.apiSubmitAnswerAllData.observeState(this, new StateDataObserver<SubmitAnswerAllBean>() {
            @Override
            public boolean handleError(Throwable e) {
                finishLoad();
                onApiError(e);
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(SubmitAnswerAllBean data) {
                finishLoad();
                //时间到了
                if (answerCardBean.remainTime == 0 && (type == 1
                        || (type == 4 && practiceType == 1))) {
                    showTimeEndDialog(data);
                } else {
                    goAnswerSummaryActivity(data);
                }
            }
        });

        mPresenter.apiStartAnswerData.observeState(this, new StateDataObserver<Long>() {
            @Override
            public boolean handleError(Throwable e) {
                finishLoad();
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(Long data) {
                // Reacts only while the state is still 2. It advances to 3 and opens the first
                // question, so a repeated emission in another state does not navigate again.
                if (mPresenter.getState() == 2) {
                    mPresenter.setState(3);
                    goAfterClassAnswerQuestionActivity(0);
                }
            }
        });
    }

    /**
     * 获取答题卡接口数据
     */
    private void apiQuestionList() {
        // Nothing is requested without a train bean. Type 4 loads through a presenter callback,
        // and the other types load through the apiQuestionListData LiveData. Both end in
        // initViewByAnswerCardBean.
        if (limitTimeTrainBean != null) {
            if (type == 4) {
                apiQuestionDetail(limitTimeTrainBean.id);
                return;
            }
            mPresenter.loadQuestionList(limitTimeTrainBean.id, type);
        }
    }

    /**
     * The callback result and the deadline errors follow the same handling as the LiveData path,
     * and loading is cleared on both outcomes.
     */
    private void apiQuestionDetail(int practiceId){
        mPresenter.requestAnswerCard(new ApiListener() {
            @Override
            public void onSuccess(Object o) {
                finishLoad2();
                AnswerCardBean answerCardBean = (AnswerCardBean) o;
                initViewByAnswerCardBean(answerCardBean);
            }

            @Override
            public void onError(Object errorEntity) {
                finishLoad2();
                onApiError(errorEntity);
                super.onError(errorEntity);
            }
        },practiceId);
    }

    private void finishLoad2() {
        finishLoad();
    }

    /**
     * 展示答题卡
     *
     * @param answerCardBean
     */
    private void initViewByAnswerCardBean(AnswerCardBean answerCardBean) {
        // A null result leaves the previously shown card and state untouched.
        if (answerCardBean == null) {
            return;
        }
        this.answerCardBean = answerCardBean;
        if (type == 4) {
            cftv_answer_card_knowledge_name.setText(answerCardBean.practiceTitle);
            if (practiceType == 1) {
                // These labels show the full remaining time. startCountDown overwrites them with a
                // ticking value when a countdown is started below.
                if (answerCardBean.status == 1) {
                    countDown.setText("答题限时 " + TimeUtils.formatDuration(answerCardBean.remainTime));
                } else {
                    countDown.setText("剩余 " + TimeUtils.formatDuration(answerCardBean.remainTime));
                }
            }
        } else if (type == 1) {
            if(answerCardBean.status == 1 || answerCardBean.status ==2){
                countDown.setText("答题限时 " + TimeUtils.formatDuration(answerCardBean.remainTime));
            }else {
                countDown.setText("剩余 " + TimeUtils.formatDuration(answerCardBean.remainTime));
            }
        }
        llBtns.setVisibility(View.GONE);
        btnStart.setVisibility(View.VISIBLE);
        // A partly answered card swaps the single button for the continue/complete row. For
        // example, 3 of 10 shows the row, while 0 or 10 answers keep the button.
        if (answerCardBean.answerDtoMap != null && answerCardBean.answerDtoMap.size() > 0
                && answerCardBean.answerDtoMap.size() < answerCardBean.questionBanks.size()) {
            llBtns.setVisibility(View.VISIBLE);
            btnStart.setVisibility(View.GONE);
        }
        cftv_answer_card_start_end_time.setText("起止时间：" + answerCardBean.startTimeStr + "-" + answerCardBean.endTimeStr);
        if (answerCardBean.questionBanks != null) {
            // Shows progress as finished/total, for example 3/10.
            title.setText("答题卡  " + answerCardBean.getFinishCount() + "/" + answerCardBean.questionBanks.size());
        }
        answerCardAdapter.updateData(answerCardBean.questionBanks, answerCardBean.answerDtoMap);
        if (type == 4) {
            if (answerCardBean.status == 1) {//未开始
                if (answerCardBean.practiceStatusFlag) {//true去做题
                    btnStart.setEnabled(true);
                    btnStart.setText(R.string.start_answer);
                    mPresenter.setState(2);
                    //如果是限时,需要开始倒计时
                    if (practiceType == 1 && answerCardBean.limitTime - answerCardBean.remainTime > 0) {
                        startCountDown(answerCardBean.remainTime);
                    }
                } else {
                    btnStart.setEnabled(false);
                    btnStart.setText("未到"+WordReplaceUtils.getPracticeLabel()+"开始时间");
                    mPresenter.setState(1);
                }
            } else if (answerCardBean.status == 2) {//去做题
                if (answerCardBean.answerDtoMap.size() > 0
                        && answerCardBean.answerDtoMap.size() >= answerCardBean.questionBanks.size()) {
                    btnStart.setEnabled(true);
                    btnStart.setText("提交" + WordReplaceUtils.getPracticeLabel());
                    mPresenter.setState(4);
                } else {
                    btnStart.setEnabled(true);
                    btnStart.setText(R.string.continue_answer);
                    mPresenter.setState(3);
                }
                // Once answering has started, timed type 4 always counts down from the remaining
                // time.
                if (practiceType == 1) {
                    startCountDown(answerCardBean.remainTime);
                }
            }
        } else {
            // Other types use status 2 for start, 3 for continue and 4 for submit. Any other
            // status disables the button with state 1.
            if (answerCardBean.status == 2) {//点开始答题
                btnStart.setEnabled(true);
                btnStart.setText(R.string.start_answer);
                mPresenter.setState(2);
                if (type == 1 && answerCardBean.limitTime - answerCardBean.remainTime > 0) {
                    startCountDown(answerCardBean.remainTime);
                }
            } else if (answerCardBean.status == 3) {//点继续答题
                btnStart.setEnabled(true);
                btnStart.setText(R.string.continue_answer);
                mPresenter.setState(3);
                if (type == 1) {
                    startCountDown(answerCardBean.remainTime);
                }
            } else if (answerCardBean.status == 4) {//1.未开始 2.去做题 3.做题中 4.完成做题,去提交
                btnStart.setEnabled(true);
                btnStart.setText("提交" + WordReplaceUtils.getPracticeLabel());
                mPresenter.setState(4);
                if (type == 1) {
                    startCountDown(answerCardBean.remainTime);
                }
            } else {
                btnStart.setEnabled(false);
                btnStart.setText("未到"+WordReplaceUtils.getPracticeLabel()+"开始时间");
                mPresenter.setState(1);
            }
        }
    }

    @Override
    public void onSupportActionModeStarted(ActionMode mode) {
        super.onSupportActionModeStarted(mode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending ticks so that no countdown callback runs after the activity is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    /**
     * Each call stores the value in remainTime, shows it, and schedules one tick a second later
     * that carries the same value. The tick calls back with 1000 less. For example, 2500 shows,
     * then 1500, then 500, and -500 triggers the zero branch. At zero or below, ticks stop,
     * remainTime becomes 0 and submission starts with a null time.
     */
    private void startCountDown(Long scheduledTime) {
        if (scheduledTime <= 0) {
            handler.removeCallbacksAndMessages(null);
            answerCardBean.remainTime = 0;
            countDown.setText("剩余 " + TimeUtils.formatDuration(scheduledTime));
            if (type == 4) {
                mPresenter.submitAnswerByTime(limitTimeTrainBean.id, null);
            } else {
                mPresenter.submitAnswerAll(limitTimeTrainBean.id, type, null);
            }
            return;
        }
        answerCardBean.remainTime = scheduledTime;
        countDown.setText("剩余 " + TimeUtils.formatDuration(scheduledTime));
        // Clearing older ticks first keeps a reload that calls startCountDown again from starting
        // a second, parallel countdown chain.
        handler.removeMessages(COUNT_DOWN);
        Message message = handler.obtainMessage(COUNT_DOWN, scheduledTime);
        handler.sendMessageDelayed(message, 1000);
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == COUNT_DOWN) {
                // obj carries the boxed Long passed to obtainMessage in startCountDown.
                long scheduledTime = (long) msg.obj;
                startCountDown(scheduledTime - 1000);
            }
            // Returning false lets Handler also run its own handleMessage, which does nothing for
            // a plain Handler.
            return false;
        }
    });

    ReminderDialog timeEndDialog;

    /**
     * The summary is opened from onDismiss. Both buttons only dismiss, so every way of closing
     * leads to the summary screen.
     */
    private void showTimeEndDialog(SubmitAnswerAllBean data) {
        timeEndDialog = new ReminderDialog.Builder(this)
                .titleSecondText("限时<font color='#FF8413'>答题时间已结束</font>,系统已为你自动提交,<br/>关闭菜单后将自动跳转至<font color='#FF8413'>"+WordReplaceUtils.getPracticeLabel()+"成绩页面</font>")
                .rightButtonWidth(200)
                .popupCallback(new XPopupCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        goAnswerSummaryActivity(data);
                    }

                    @Override
                    public void onCreated(BasePopupView popupView) {
                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return false;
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
                    public void onShow(BasePopupView popupView) {
                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {
                    }
                })
                .rightText("知道啦")
                .listener(new ReminderDialog.ConfirmListener() {
                    @Override
                    public void onLeftClick() {
                        timeEndDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        timeEndDialog.dismiss();
                    }
                }).showWithoutCancel().build();
    }

    ReminderDialog specialTimeEndDialog;

    /**
     * Same pattern as the time-end dialog. isChange is carried to the history screen, where true
     * selects the special tab.
     */
    private void showSpecialTimeEndDialog(String tip, boolean isChange) {
        specialTimeEndDialog = new ReminderDialog.Builder(this)
                .titleSecondText(tip)
                .rightButtonWidth(200)
                .popupCallback(new XPopupCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        goToHomeAfterClassTrainHistory(isChange);
                    }

                    @Override
                    public void onCreated(BasePopupView popupView) {
                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return false;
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
                    public void onShow(BasePopupView popupView) {
                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {
                    }
                })
                .rightText("知道啦")
                .listener(new ReminderDialog.ConfirmListener() {
                    @Override
                    public void onLeftClick() {
                        specialTimeEndDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        specialTimeEndDialog.dismiss();
                    }
                }).showWithoutCancel().build();
    }

    /**
     * Opens the history screen with the tab flag and closes the card, so the expired practice is
     * not left on the back stack.
     */
    private void goToHomeAfterClassTrainHistory(boolean isChangeToSpecialFragment) {
        Intent intent = new Intent(this, HomeAfterClassTrainHistoryActivity.class);
        intent.putExtra("isChangeToSpecialFragment", isChangeToSpecialFragment);
        startActivity(intent);
        finish();
    }

}
