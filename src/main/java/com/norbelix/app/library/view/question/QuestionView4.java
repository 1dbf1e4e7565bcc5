/*
 * Question card view that turns the state of its choice buttons, true/false buttons or fill-in
 * adapter into an answer, chosen by questionBankBean.ansType (0 choice, 1 true/false, 2 fill-in).
 * submitAnswer builds two forms of the answer: JSON from submitAnswer, and an AnswerDtoBean stored
 * in answerDtoMap under the question id. It then hands both to the AnswerListener, after
 * trySubmitQuestion has routed any local pictures to the listener for upload. paperStatus and
 * questionStatus (1 disabled, 2 enabled) drive the two submit buttons and gate onClick. A Handler
 * ticks elapsedSeconds once a second while timing is set, and that count is sent with each answer;
 * the constructors only call super, so widgets, beans, adapter and listener must be assigned
 * before these methods run.
 */
package com.norbelix.app.library.view.question;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.norbelix.app.library.R;
import com.pelnoren.topstudent.view.pager.ImageSelectAdapter;
import com.norbelix.app.library.adapter.fill.FillAnswerListenerAdapter;
import com.norbelix.app.library.bean.ImageSelectResult;
import com.norbelix.app.library.bean.question.AnswerBean;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.bean.question.SubmitAnswerBean;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuestionView4 extends LinearLayout implements View.OnClickListener {

    /**
     * Checkboxes serve choice questions with several answers; the radio buttons below serve
     * single-answer choice and true/false questions.
     */
    private CheckBox checkBoxA;
    private CheckBox checkBoxB;
    private CheckBox checkBoxC;
    private CheckBox checkBoxD;
    private RadioButton radioA;
    private RadioButton radioB;
    private RadioButton radioC;
    private RadioButton radioD;
    private RadioButton radioTrue;
    private RadioButton radioFalse;

    private MyLinearLayout lockedLayout;

    /**
     * Supplies the three lists of blank entries (getAnswers, getSonAnswers, getMotherAnswers) read
     * by hasFillAnswers and submitAnswer.
     */
    private FillAnswerListenerAdapter fillAnswers;
    /**
     * Reused for every submission: submitAnswer overwrites its answer field and serialises the
     * whole object as the JSON passed to the listener.
     */
    private SubmitAnswerBean submitAnswer;
    /**
     * Picked images; their paths decide between handing pictures off for upload and submitting
     * directly.
     */
    private ImageSelectAdapter imageAdapter;
    /**
     * questionCount bounds curQuestionIndex in trySubmitQuestion and is the divisor in
     * setProgress; elapsedSeconds is the timer count, sent in milliseconds with each answer.
     */
    private int questionCount, elapsedSeconds;
    /**
     * Set to the question id each time an answer is accepted.
     */
    private String answerId;
    private AnswerListener listener;

    /**
     * Any nonzero value skips picture handling, so answers go out without pictures.
     */
    private int uploadMode;
    /**
     * Ticks are acted on only while this is true; once it is false the one-second chain stops.
     */
    private boolean timing;

    /**
     * Answer records for the paper keyed by question id as a decimal string; submitAnswer writes
     * entries and setProgress counts them.
     */
    public Map<String, AnswerDtoBean> answerDtoMap;
    public QuestionBankBean questionBankBean;
    public int curQuestionIndex;
    public AnswerCardBean answerCardBean;

    private int layoutId, layoutId2, layoutId3, buttonBg, buttonColor, lockContainerBg, lockContainerBg2, containerBg, correctColorBg, errorColorBg;


    //提交卷子按钮
    private FrameLayout submitPaperLayout;
    CustomFontTextView submitPaperText;

    //提交答案按钮
    private FrameLayout submitQuestionLayout;
    CustomFontTextView submitQuestionText;


    /**
     * 1 means disabled and 2 enabled, the same numbers as BUTTON_STATE_DISABLE and
     * BUTTON_STATE_ENABLE; both buttons start disabled.
     */
    private int paperStatus = 1;
    private int questionStatus = 1;


    //是否显示提交题目按钮
    private boolean questionBtnVisible = true;

    private LinearLayout analysisLayout, videoListLayout;

    //练习时是否显示时间
    private boolean showRecordTime;

    private LinearLayout timerLayout;
    private CustomFontTextView timerText;


    //练习
    public final static int ANSWER_STATUS_START = 0;
    public final static int ANSWER_STATUS_RETRY = 1;
    public final static int ANSWER_STATUS_CONTINUE = 2;
    public final static int ANSWER_STATUS_DETAIL = -1;

    public final static int BUTTON_STATE_DISABLE = 1;
    public final static int BUTTON_STATE_ENABLE = 2;

    /**
     * The Handler binds to the Looper of the thread that constructs the view, so ticks run on that
     * thread.
     */
    private Handler timerHandler = new Handler(this::handleTimerMessage);

    private boolean handleTimerMessage(Message msg) {
        // Only message code 1 is a tick; any other code, or a tick while timing is false, is
        // ignored.
        if (msg.what == 1 && timing) {
            tickTimer();
        }
        return false;
    }

    private void tickTimer() {
        // Each tick schedules the next one a second later, so the chain ends when timerLayout is
        // null or timing is false; e.g. elapsedSeconds 59 becomes 60 and formatTime receives 60000
        // ms.
        if (timerLayout != null) {
            elapsedSeconds += 1;
            timerText.setText(TimeUtils.formatTime((long) elapsedSeconds * 1000));
            timerHandler.sendEmptyMessageDelayed(1, 1000L);
        }
    }

    /**
     * The paper button is enabled once the card holds any stored answer; the question button is
     * enabled once this question's id is stored or an input for its type is filled.
     */
    private void setButtonState(AnswerCardBean answerCardBean) {
        if (answerCardBean.answerDtoMap != null && answerCardBean.answerDtoMap.size() != 0) {
            paperStatus = 2;

            questionStatus = 2;
            // The key is the id as a string, matching how submitAnswer stores entries.
            if (answerCardBean.answerDtoMap.containsKey("" + questionBankBean.id))
                questionStatus = 2;
            else
                questionStatus = 1;
        } else {
            paperStatus = 1;
            questionStatus = 1;
        }

        //题目按钮
        if (questionBankBean.ansType == 0) {
            // For choice questions only the four radio buttons are read here.
            if (radioA.isChecked() || radioB.isChecked() || radioC.isChecked()
                    || radioD.isChecked()) {
                questionStatus = 2;
                submitQuestionText.setEnabled(true);
            }
        } else if (questionBankBean.ansType == 1) {
            if (radioTrue.isChecked() || radioFalse.isChecked()) {
                questionStatus = 2;
                submitQuestionText.setEnabled(true);
            }
        } else if (questionBankBean.ansType == 2) {
            // hasFillAnswers itself disables the question button when every blank is empty; the
            // block below then reapplies questionStatus.
            if (hasFillAnswers()) {
                questionStatus = 2;
                submitQuestionText.setEnabled(true);
            }
        }


        if (paperStatus == 1) {
            submitPaperLayout.setEnabled(false);
            submitPaperText.setEnabled(false);
        } else {
            submitPaperLayout.setEnabled(true);
            submitPaperText.setEnabled(true);
        }

        if (questionStatus == 1) {
            submitQuestionLayout.setEnabled(false);
            submitQuestionText.setEnabled(false);
        } else {
            submitQuestionLayout.setEnabled(true);
            submitQuestionText.setEnabled(true);
        }
    }

    public QuestionView4(Context context) {
        super(context);
    }

    public QuestionView4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Appends to the given list each image path that is non-blank and starts with "http", then
     * returns that list as JSON.
     */
    private String collectPictures(List<String> paths) {
        for (ImageSelectResult imageSelectResult : this.imageAdapter.getImages()) {
            if (!(FormatUtils.isBlank(imageSelectResult.path) || !imageSelectResult.path.startsWith("http"))) {
                paths.add(imageSelectResult.path);
            }
        }
        return AppUtils.toJson(paths);
    }

    public void submitQuestion() {
        // Once the whole paper is submitted (loc_isSubmitAll), the tap moves to the next index
        // instead of saving an answer.
        if (!answerCardBean.loc_isSubmitAll) {
            trySubmitQuestion();
        } else {
            listener.onNextQuestion(this, curQuestionIndex + 1);
        }
    }

    public boolean trySubmitQuestion() {
        // Returns true only when the answer was stored and sent; false also covers a rejected
        // answer and local pictures handed off for upload.
        if (curQuestionIndex >= questionCount) {
            return false;
        }
        if (this.uploadMode != 0) {
            return submitAnswer(null);
        }
        List<ImageSelectResult> images = this.imageAdapter.getImages();
        // With zero or one image entry no picture handling runs.
        if (images.size() <= 1) {
            return submitAnswer(null);
        }
        List<String> paths = new ArrayList<>();
        for (ImageSelectResult imageSelectResult : images) {
            // Collects local paths: non-blank and not starting with "http".
            if (!(FormatUtils.isBlank(imageSelectResult.path) || imageSelectResult.path.startsWith("http"))) {
                paths.add(imageSelectResult.path);
            }
        }
        // Any local picture sends the list to uploadPictures and returns without saving this
        // answer.
        if (paths.size() > 0) {
            this.listener.uploadPictures(paths);
            return false;
        }
        // Only URL pictures remain, so their JSON array goes with the answer.
        return submitAnswer(collectPictures(new ArrayList()));
    }

    /**
     * 判断是否有填空答案
     */
    private boolean hasFillAnswers() {
        // True when any trimmed entry in the three lists is non-empty; each entry must be non-null
        // since trim is called on it. When nothing is filled it also disables the submit-question
        // button through setNextQuestionButtonVisibel(false).
        if (fillAnswers == null) {
            return false;
        }
        boolean have = false;

        List<String> lstAnswers = fillAnswers.getMotherAnswers();
        List<String> lstAnswers2 = fillAnswers.getAnswers();
        List<String> lstAnswers3 = fillAnswers.getSonAnswers();

        for (String answer : lstAnswers) {
            if (!"".equalsIgnoreCase(answer.trim()))
                have = true;
        }
        for (String answer : lstAnswers2) {
            if (!"".equalsIgnoreCase(answer.trim()))
                have = true;
        }
        for (String answer : lstAnswers3) {
            if (!"".equalsIgnoreCase(answer.trim()))
                have = true;
        }


        if (!have) {
            setNextQuestionButtonVisibel(false);
        }

        return have;
    }

    /**
     * 保存并提交答案
     *
     * @param pics 图片地址Json
     */
    public boolean submitAnswer(String pics) {
        AnswerDtoBean answerDtoBean = new AnswerDtoBean();
        // results starts at 3 and drops to 2 when no answer was given; 2 blocks saving below and
        // is skipped by setProgress.
        answerDtoBean.results = 3;

        //可以多选
        if (questionBankBean.ansType == 0) {
            // More than one comma-separated item selects the checkbox path, e.g. "A,C" splits into
            // two items; a single item such as "B" reads the radio buttons.
            String[] arr = questionBankBean.chooseResult.split(",");
            if (arr.length > 1) {
                List<String> lstA = new ArrayList<>();

                // Letters are added in A to D order, so checking D and then A still yields A
                // before D.
                if (checkBoxA.isChecked()) {
                    lstA.add("A");
                }
                if (checkBoxB.isChecked()) {
                    lstA.add("B");
                }
                if (checkBoxC.isChecked()) {
                    lstA.add("C");
                }
                if (checkBoxD.isChecked()) {
                    lstA.add("D");
                }

                if (lstA.size() == 0) {
                    answerDtoBean.results = 2;
                }

                String choiseAnswer = AppUtils.joinWithComma(lstA);
                submitAnswer.answer = choiseAnswer;
                answerDtoBean.answer = choiseAnswer;

            }
            //只能选一个
            else {
                // The first checked radio wins in A to D order; none checked stores an empty
                // answer and marks results 2.
                if (radioA.isChecked()) {
                    submitAnswer.answer = "A";
                } else if (radioB.isChecked()) {
                    submitAnswer.answer = "B";
                } else if (radioC.isChecked()) {
                    submitAnswer.answer = "C";
                } else if (radioD.isChecked()) {
                    submitAnswer.answer = "D";
                } else {
                    submitAnswer.answer = "";
                    answerDtoBean.results = 2;
                }

                answerDtoBean.answer = (String) submitAnswer.answer;
            }

        } else if (questionBankBean.ansType == 1) {
            // True is sent as "0" and false as "1".
            if (radioTrue.isChecked()) {
                submitAnswer.answer = "0";
            } else if (radioFalse.isChecked()) {
                submitAnswer.answer = "1";
            } else {
                submitAnswer.answer = "";
                answerDtoBean.results = 2;
            }

            answerDtoBean.answer = (String) submitAnswer.answer;

        } else if (questionBankBean.ansType == 2) {

            // Each fill type trims every entry into a new list for the JSON body and treats the
            // answer as given if any trimmed entry is non-empty.
            if (questionBankBean.fillType == FillAnswerListenerAdapter.FILL_ANSWER_NORMAL) {
                List<String> strings = fillAnswers.getAnswers();
                boolean have = false;
                List<String> strings2 = new ArrayList<>();
                for (String answer : strings) {
                    String answer2 = answer.trim();
                    if (!"".equalsIgnoreCase(answer2))
                        have = true;
                    strings2.add(answer2);
                }

                AnswerBean answerBean = new AnswerBean();
                answerBean.answer = strings2;
                submitAnswer.answer = answerBean;
                if (!have) {
                    answerDtoBean.results = 2;
                }

                // The stored record joins the untrimmed entries, unlike the JSON body.
                answerDtoBean.answer = AppUtils.joinWithComma(strings);

            } else if (questionBankBean.fillType == FillAnswerListenerAdapter.FILL_ANSWER_FRACTION) {
                AnswerBean answer = new AnswerBean();
                // Son entries fill answer and mother entries fill answer2; text in either list is
                // enough.
                List<String> strings = fillAnswers.getSonAnswers();
                boolean have = false;
                List<String> strings2 = new ArrayList<>();
                for (String answer2 : strings) {
                    String answer3 = answer2.trim();
                    if (!"".equalsIgnoreCase(answer3))
                        have = true;
                    strings2.add(answer3);
                }
                answer.answer = strings2;

                List<String> strings3 = fillAnswers.getMotherAnswers();
                List<String> strings4 = new ArrayList<>();
                for (String answer2 : strings3) {
                    String answer3 = answer2.trim();
                    if (!"".equalsIgnoreCase(answer3))
                        have = true;
                    strings4.add(answer3);
                }
                answer.answer2 = strings4;

                submitAnswer.answer = answer;
                if (!have) {
                    answerDtoBean.results = 2;
                }

                answerDtoBean.answer = AppUtils.joinWithComma(strings);
                answerDtoBean.answer2 = AppUtils.joinWithComma(strings3);
            } else if (questionBankBean.fillType == FillAnswerListenerAdapter.FILL_ANSWER_WITH_FRACTIONS) {
                AnswerBean answer = new AnswerBean();


                // Three lists map in order: answers to answer, son entries to answer2, mother
                // entries to answer3.
                List<String> strings = fillAnswers.getAnswers();
                boolean have = false;
                List<String> strings2 = new ArrayList<>();
                for (String answer3 : strings) {
                    String answer4 = answer3.trim();
                    if (!"".equalsIgnoreCase(answer4))
                        have = true;
                    strings2.add(answer4);
                }
                answer.answer = strings2;


                List<String> strings3 = fillAnswers.getSonAnswers();
                List<String> strings4 = new ArrayList<>();
                for (String answer3 : strings3) {
                    String answer4 = answer3.trim();
                    if (!"".equalsIgnoreCase(answer4))
                        have = true;
                    strings4.add(answer4);
                }
                answer.answer2 = strings4;


                List<String> strings5 = fillAnswers.getMotherAnswers();
                List<String> strings6 = new ArrayList<>();
                for (String answer3 : strings5) {
                    String answer4 = answer3.trim();
                    if (!"".equalsIgnoreCase(answer4))
                        have = true;
                    strings6.add(answer4);
                }
                answer.answer3 = strings6;


                submitAnswer.answer = answer;
                if (!have) {
                    answerDtoBean.results = 2;
                }

                answerDtoBean.answer = AppUtils.joinWithComma(strings);
                answerDtoBean.answer2 = AppUtils.joinWithComma(strings3);
                answerDtoBean.answer3 = AppUtils.joinWithComma(strings5);
            }

        }

        // A type or fill type not matched above leaves results at 3 and submitAnswer.answer at its
        // previous value.
        answerDtoBean.pictures = pics;
        // Empty answers are rejected with a toast before any field or map entry changes.
        if (answerDtoBean.results == 2) {
            AppUtils.showIconToast(0, "不能提交空答案", Toast.LENGTH_LONG);
            return false;
        } else {
            String json = AppUtils.toJson(this.submitAnswer);
            // The emoji check runs on the serialised JSON, so text in any field of submitAnswer
            // can trigger the rejection.
            if (AppUtils.containsEmoji(json)) {
                AppUtils.showTextToast("答案中不能包含表情符号");
                return false;
            } else {
                String questionId = this.questionBankBean.id + "";
                this.answerId = questionId;
                // Replaces any earlier record for this question, so resubmitting does not raise
                // the done count.
                this.answerDtoMap.put(questionId, answerDtoBean);
                // Null pictures are sent as "[]"; time is elapsedSeconds in milliseconds computed
                // in long, e.g. 95 s gives 95000.
                this.listener.onSubmitAnswer(this.questionBankBean.treeId, this.questionBankBean.id, json, pics == null ? "[]" : pics, this.elapsedSeconds * 1000L);
                return true;
            }
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.flSubmitPaper) {

            //不可点击
            if (paperStatus == 1)
                return;

            this.listener.submitPaper();

        } else if (id == R.id.flSubmitQuestion) {

            //不可点击
            if (questionStatus == 1)
                return;

            submitQuestion();

        }
    }

    public void setVideoListVisible(boolean isVisible) {
        if (videoListLayout != null)
            videoListLayout.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setAnalysisVisible(boolean isVisible) {
        if (analysisLayout != null)
            analysisLayout.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setLockedLLVisible(boolean isVisible) {
        if (lockedLayout != null)
            lockedLayout.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * 设置是否显示提交题目按钮
     */
    public void setQuestionBtnVisible(boolean isVisible) {
        // Only stores the flag; no view changes here.
        this.questionBtnVisible = isVisible;
    }

    public void setShowRecordTime(boolean show) {
        this.showRecordTime = show;
    }

    /**
     * uploadPictures receives local image paths; onSubmitAnswer receives tree id, question id,
     * answer JSON, picture JSON and elapsed milliseconds; onNextQuestion receives the next index.
     */
    public interface AnswerListener {
        void uploadPictures(List<String> paths);

        void updateProgress(int doneCount, int progress);

        void onSubmitAnswer(int treeId, int id, String answer, String pictures, long l);

        void onNextQuestion(QuestionView4 questionView, int nextIndex);
        void submitPaper();
    }


    /**
     * These style and layout setters only store the id; none touches a view when called.
     */
    public void setButtonBg(int buttonBg) {
        this.buttonBg = buttonBg;
    }

    public void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
    }

    public void setContainerBg(int bg) {
        this.containerBg = bg;
    }

    public void setCorrectColorBg(int correctColor) {
        this.correctColorBg = correctColor;
    }

    public void setErrorColorBg(int errorColor) {
        this.errorColorBg = errorColor;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setLayoutId2(int layoutId2) {
        this.layoutId2 = layoutId2;
    }

    public void setLayoutId3(int layoutId3) {
        this.layoutId3 = layoutId3;
    }

    public void setLockContainerBg(int containerBg) {
        this.lockContainerBg = containerBg;
    }

    public void setLockContainerBg2(int containerBg2) {
        this.lockContainerBg2 = containerBg2;
    }


    /**
     * Enables (true) or disables (false) the submit-question layout and text and sets
     * questionStatus to match; visibility is not changed.
     */
    public void setNextQuestionButtonVisibel(boolean visible) {
        if (visible) {
            questionStatus = 2;
        } else {
            questionStatus = 1;
        }

        if (questionStatus == 1) {
            submitQuestionLayout.setEnabled(false);
            submitQuestionText.setEnabled(false);
        } else {
            submitQuestionLayout.setEnabled(true);
            submitQuestionText.setEnabled(true);
        }
    }

    public void setProgress() {
        // Counts stored records whose results is not 2 and reports them as a percentage of
        // questionCount, capped at 100.
        int doneCount = 0;
        for (Map.Entry<String, AnswerDtoBean> entry : answerDtoMap.entrySet()) {
            if (entry.getValue().results != 2) {
                doneCount++;
            }
        }

        // With no listener nothing is reported.
        if (this.listener != null) {
            // Zero done counts as one, so with questionCount 10, zero done gives 10 and three done
            // gives 30; questionCount 0 makes the float division infinite, which casts to
            // Integer.MAX_VALUE and is capped to 100.
            int progress = (int) (1.0f * (doneCount == 0 ? doneCount + 1 : doneCount) / questionCount * 100);
            this.listener.updateProgress(doneCount, progress > 100 ? 100 : progress);
        }
    }

    public void setNextButtonText(String text) {
    }
}
