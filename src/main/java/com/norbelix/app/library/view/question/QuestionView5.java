/*
 * Question view holding a per-second timer, visibility toggles for its sections, style setters and
 * progress reporting; it builds no answers itself. A Handler ticks elapsedSeconds once a second
 * while timing is set. setProgress turns answerDtoMap into a done count and a percentage for the
 * ProgressListener. The constructors only call super, so fields must be assigned before these
 * methods run.
 */
package com.norbelix.app.library.view.question;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyLinearLayout;

import java.util.Map;

public class QuestionView5 extends LinearLayout implements View.OnClickListener {


    private MyLinearLayout lockedLayout;

    /**
     * questionCount is the divisor in setProgress; elapsedSeconds counts timer ticks.
     */
    private int questionCount, elapsedSeconds;

    /**
     * Receives results from setProgress; when null, setProgress reports nothing.
     */
    private ProgressListener listener;

    /**
     * Ticks are acted on only while this is true; once it is false the one-second chain stops.
     */
    private boolean timing;

    public QuestionView5(Context context) {
        super(context);
    }

    public QuestionView5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }


    /**
     * 进度回调
     */
    public interface ProgressListener {
        void updateProgress(int doneCount, int progress);
    }



    /**
     * Answer records keyed by question id; setProgress skips entries whose results is 2.
     */
    public Map<String, AnswerDtoBean> answerDtoMap;
    public QuestionBankBean questionBankBean;
    public int curQuestionIndex;
    public AnswerCardBean answerCardBean;

    private int layoutId, layoutId2, layoutId3, buttonBg, buttonColor, lockContainerBg, lockContainerBg2, containerBg, correctColorBg, errorColorBg;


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


    /**
     * Bound to the Looper of the thread that constructs the view, so ticks run on that thread.
     */
    private Handler timerHandler = new Handler(this::handleTimerMessage);

    private boolean handleTimerMessage(Message msg) {
        // Only message code 1 counts as a tick.
        if (msg.what == 1 && timing) {
            tickTimer();
        }
        return false;
    }

    private void tickTimer() {
        // Each tick reschedules itself a second later while timerLayout is set; e.g.
        // elapsedSeconds 9 becomes 10 and formatTime receives 10000 ms.
        if (timerLayout != null) {
            elapsedSeconds += 1;
            timerText.setText(TimeUtils.formatTime((long) elapsedSeconds * 1000));
            timerHandler.sendEmptyMessageDelayed(1, 1000L);
        }
    }


    public void setVideoListVisible(boolean isVisible) {
        // Each visibility toggle does nothing while its section field is null.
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

    public void setProgress() {
        // Counts records whose results is not 2 and reports them as a percentage of questionCount,
        // capped at 100.
        int doneCount = 0;
        for (Map.Entry<String, AnswerDtoBean> entry : answerDtoMap.entrySet()) {
            if (entry.getValue().results != 2) {
                doneCount++;
            }
        }

        if (this.listener != null) {
            // Zero done counts as one, so with questionCount 4, zero done gives 25 and two done
            // give 50; questionCount 0 makes the float infinite, which casts to Integer.MAX_VALUE
            // and is capped to 100.
            int progress = (int) (1.0f * (doneCount == 0 ? doneCount + 1 : doneCount) / questionCount * 100);
            this.listener.updateProgress(doneCount, progress > 100 ? 100 : progress);
        }
    }

    public void setNextButtonText(String text) {
    }
}
