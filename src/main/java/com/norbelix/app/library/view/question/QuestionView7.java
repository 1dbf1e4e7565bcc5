/*
 * Shows one question from an answer card as a choice, true/false or fill-in item, reads the
 * student's input back from its widgets and reports to an AnswerListener. bindAnswerCard inflates
 * the layout once through initViews and then calls bindQuestion, which picks the input widgets,
 * restores any saved answer and, in history mode, shows grading colours, analysis and videos.
 * saveAnswer and submitCurrentQuestionPictures turn the widget state into a SubmitAnswerBean for
 * the server and an AnswerDtoBean, which they store in answerDtoMap under the question id string.
 * Answer pictures go through listener.uploadImages and come back through onUploadResult, and a
 * Handler message counts answering time once per second. The layout and colour setters must be
 * called before the first bindAnswerCard, because initViews reads them only once.
 */
package com.norbelix.app.library.view.question;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norbelix.app.library.R;
import com.pelnoren.topstudent.view.pager.ImageSelectAdapter;
import com.norbelix.app.library.adapter.fill.FillAnswerQuestionAdapter;
import com.norbelix.app.library.adapter.fill.ReadOnlyFillAdapter;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.ImageSelectResult;
import com.norbelix.app.library.bean.UploadImageBean;
import com.norbelix.app.library.bean.question.AnswerBean;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.bean.question.SubmitAnswerBean;
import com.norbelix.app.library.bean.question.VideoDetailVosBean;
import com.norbelix.app.library.common.GuideConfig;
import com.norbelix.app.library.common.ImagePickerHelper;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.ImageClickableSpan;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyGridView;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.activity.PreviewPhotoActivity;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A single inflated layout is added once as this view's child and reused for every question, so
 * each bind resets visibility, check state, backgrounds and adapters before filling them again.
 */
public class QuestionView7 extends LinearLayout implements View.OnClickListener {

    /**
     * The status is passed in to bindAnswerCard. In this class only ANSWER_STATUS_DETAIL (-1)
     * changes behaviour: it makes the inputs unclickable, shows the stored time instead of
     * counting, and is passed as the last ImageSelectAdapter argument.
     */
    public static final int ANSWER_STATUS_START = 0;
    public static final int ANSWER_STATUS_RETRY = 1;
    public static final int ANSWER_STATUS_CONTINUE = 2;
    public static final int ANSWER_STATUS_DETAIL = -1;
    public static final String REQUEST_TYPE_SUBMIT_ANWSER_ONE = "REQUEST_TYPE_SUBMIT_ANWSER_ONE";
    public static final String REQUEST_TYPE_SUBMIT_ANWSER_ALL = "REQUEST_TYPE_SUBMIT_ANWSER_ALL";
    /**
     * new Handler(Callback) binds to the looper of the thread that builds the view. Message what 1
     * is the one-second timer tick, sent by startTimer and tickTimer and handled by handleMessage.
     */
    private final Handler handler = new Handler(this::handleMessage);
    /**
     * This is a zero-based index into answerCardBean.questionBanks. bindAnswerCard can store an
     * index at or past questionCount, and submitCurrentQuestion then returns false without saving.
     */
    public int curQuestionIndex;
    public QuestionBankBean questionBankBean;
    /**
     * The key is the question id turned into a string with id + "", so id 42 is stored under "42".
     * bindAnswerCard points this at the card's own map, so a put here also updates
     * answerCardBean.answerDtoMap.
     */
    public Map<String, AnswerDtoBean> answerDtoMap;
    public AnswerCardBean answerCardBean;
    private boolean questionBtnVisible = true;
    private int answerStatus;
    /**
     * Holds the isHistory flag from the last bindQuestion. startTimer reads it to show a fixed
     * time for a graded answer instead of starting the count.
     */
    private boolean isReviewing;
    /**
     * 为1或2时可上传答题图片
     */
    private int pictureMode = 0;
    private TextView indexText;
    private TextView typeText;
    private CustomFontTextView recordTimeText;
    private TextView contentText;
    private AnswerListener listener;
    private NestedScrollView scrollView;
    private FrameLayout singleChooseLayout;
    private RadioGroup singleChooseGroup;
    private RadioButton singleARadio;
    private RadioButton singleBRadio;
    private RadioButton singleCRadio;
    private RadioButton singleDRadio;
    private LinearLayout multiChooseLayout;
    private CheckBox chooseACheck;
    private CheckBox chooseBCheck;
    private CheckBox chooseCCheck;
    private CheckBox chooseDCheck;
    private FrameLayout judgeLayout;
    private RadioGroup judgeGroup;
    private RadioButton trueRadio;
    private RadioButton falseRadio;
    private LinearLayout fillAnswerLayout;
    private FillAnswerQuestionAdapter fillAdapter;
    private MyGridView imageGrid;
    private MyLinearLayout lockedLayout1;
    private MyLinearLayout lockedLayout2;
    private LinearLayout analysisLayout;
    private LinearLayout pictureLayout;
    private RecyclerView videoRecycler;
    private LinearLayout videoContainer;
    private TextView videoTitleText;
    private MyGridView optionGrid;
    /**
     * A new one is made in each bindQuestion and filled by saveAnswer. Its answer is a String for
     * choice and true/false questions and an AnswerBean of lists for fill-in questions.
     */
    private SubmitAnswerBean submitAnswer;
    private ImageSelectAdapter imageAdapter;
    /**
     * Pixel widths set in initViews from 76dp and 120dp. They are passed as the size argument to
     * the AppUtils HTML text setters: contentWidth for the question body and analysis, optionWidth
     * for the option labels.
     */
    private int contentWidth;
    private int optionWidth;
    private TextView correctAnswerText;
    private MyGridView correctAnswerGrid;
    private TextView analysisText;
    private int buttonBg;
    private int buttonColor;
    private int containerBg;
    private int lockContainerBg;
    private int lockContainerBg2;
    /**
     * Set only by saveAnswer when a non-empty answer is recorded. removeCurrentAnswer removes this
     * id, which can be an earlier question than the one now bound.
     */
    private String currentQuestionId;
    private int layoutId = R.layout.common_answer_question7;
    /**
     * These are drawable resource ids. When correctColorBg is 0, initViews and
     * resetOptionBackgrounds leave the option backgrounds from the layout as they are.
     */
    private int errorColorBg;
    private int correctColorBg;
    private int questionCount;
    private BaseMvpActivity activity;
    private ImageClickableSpan.OnImageClickListener clickableImageListener;
    /**
     * Row layout ids that bindQuestion reads on every call: fillLayoutId for the editable fill-in
     * adapter and analysisFillLayoutId for the read-only correct-answer grid.
     */
    private int fillLayoutId;
    private int analysisFillLayoutId;
    /**
     * Stays null until initViews runs. bindAnswerCard tests it so the layout is inflated and added
     * only once.
     */
    private ViewGroup contentView;
    private boolean showRecordTime;
    /**
     * The count of seconds shown in recordTimeText. It is loaded from GuideConfig by startTimer,
     * raised by tickTimer and sent in milliseconds with each answer record.
     */
    private int elapsedSeconds;
    private boolean timerRunning;

    public QuestionView7(Context context) {
        super(context);
    }

    public QuestionView7(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Nothing is reported when no listener is set. The current index is sent with the flag so the
     * host knows which question changed.
     */
    private void notifyAnswerChanged(boolean changed) {
        if (listener != null) {
            listener.onAnswerChanged(changed, curQuestionIndex);
        }
    }

    /**
     * Passes either a remote URL or a local file path under the "PHOTO_URL" extra. It needs the
     * activity set by bindAnswerCard.
     */
    private void previewPhoto(String imgUrl) {
        Intent intent = new Intent(activity, PreviewPhotoActivity.class);
        intent.putExtra("PHOTO_URL", imgUrl);
        activity.startActivity(intent);
    }

    /**
     * Follows the same ansType branches as saveAnswer but only tests whether anything was entered.
     * For an ansType other than 0, 1 or 2 it returns true.
     */
    private boolean hasSelection(boolean answerAutoSave) {
        boolean canSubmit = true;
        int answerType = questionBankBean.ansType;
        if (answerType == 0) {
            // Multiple choice is decided by how many comma-separated parts chooseResult has: "A,C"
            // splits into 2 parts, so the checkboxes are used; "B" is one part, so the radios are
            // used. bindQuestion, saveAnswer and submitCurrentQuestionPictures use the same test,
            // so they all read the same widgets.
            if (questionBankBean.chooseResult.split(",").length > 1) {
                // 多选
                if (!chooseACheck.isChecked() && !chooseBCheck.isChecked()
                        && !chooseCCheck.isChecked() && !chooseDCheck.isChecked()) {
                    canSubmit = false;
                }
            } else {
                // 单选
                if (!singleARadio.isChecked() && !singleBRadio.isChecked()
                        && !singleCRadio.isChecked() && !singleDRadio.isChecked()) {
                    canSubmit = false;
                }
            }
        } else if (answerType == 1) {
            if (!trueRadio.isChecked() && !falseRadio.isChecked()) {
                canSubmit = false;
            }
        } else if (answerType == 2) {
            // 填空
            boolean gotAnswer = false;
            for (String selection : fillAdapter.getAnswers()) {
                if (FormatUtils.isBlank(selection.trim())) {
                    continue;
                } else {
                    gotAnswer = true;
                }
            }
            for (String selection : fillAdapter.getMotherAnswers()) {
                if (FormatUtils.isBlank(selection.trim())) {
                    continue;
                } else {
                    gotAnswer = true;
                }
            }
            for (String selection : fillAdapter.getSonAnswers()) {
                if (FormatUtils.isBlank(selection.trim())) {
                    continue;
                } else {
                    gotAnswer = true;
                }
            }
            canSubmit = gotAnswer;
        }
        return canSubmit;
    }

    /**
     * A tick that arrives after timerRunning turns false is dropped without being rescheduled,
     * which ends the one-second chain. Returning false lets the Handler go on with its own default
     * handling.
     */
    private boolean handleMessage(Message msg) {
        if (msg.what == 1 && timerRunning) {
            tickTimer();
        }
        return false;
    }

    /**
     * Adds one second, shows it, and posts the next tick one second later. At 65 elapsed seconds
     * the text comes from TimeUtils.formatDuration(65000).
     */
    private void tickTimer() {
        elapsedSeconds++;
        recordTimeText.setText(TimeUtils.formatDuration(elapsedSeconds * 1000L));
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Clearing the flag makes the tick already queued do nothing. With showRecordTime set, the
     * text shows the stored timeConsuming (milliseconds) of the current question, if it has a
     * record.
     */
    public void stopTimerAndShow(boolean showRecordTime) {
        timerRunning = false;
        if (showRecordTime) {
            AnswerDtoBean answerDtoBean = answerDtoMap.get(questionBankBean.id + "");
            if (answerDtoBean != null) {
                long timeConsuming = answerDtoBean.timeConsuming;
                recordTimeText.setText(TimeUtils.formatDuration(timeConsuming));
            }
        }
    }

    /**
     * Writes only when the new count is higher, so the stored value is the largest ever seen. If
     * 120 is stored and elapsedSeconds is 90, nothing is written.
     */
    public void saveRecordTime(final String recordKey) {
        final int savedTime = GuideConfig.getInstance().readInt(recordKey, 0);
        if (elapsedSeconds > savedTime) {
            GuideConfig.getInstance().putInt(recordKey, elapsedSeconds);
        }
    }

    /**
     * Forwards onAllSubmitted to the listener without a null check, so bindAnswerCard must have
     * set a listener first. The card argument is not read.
     */
    public void notifyCardUpdated(AnswerCardBean answerCardBean) {
        listener.onAllSubmitted();
    }

    /**
     * Reads the widgets into a new AnswerDtoBean and the submitAnswer field, then either sends a
     * record through listener.submitAnswerRecord or, for empty input, moves on when finish is set.
     * It returns true only when a record was sent.
     */
    public boolean saveAnswer(String picturesUrl, boolean finish) {
        boolean submitSuccess = true;
        AnswerDtoBean answerDtoBean = new AnswerDtoBean();
        // Results starts at 3 and drops to 2 only when nothing was entered. getFinishCount and
        // setProgress count 3 as finished and 2 as not.
        answerDtoBean.results = 3;

        int type = questionBankBean.ansType;
        if (type == 0) {
            // 选择题
            if (questionBankBean.chooseResult.split(",").length > 1) {
                // 多选
                List<String> list = new ArrayList<>();
                if (chooseACheck.isChecked()) {
                    list.add("A");
                }
                if (chooseBCheck.isChecked()) {
                    list.add("B");
                }
                if (chooseCCheck.isChecked()) {
                    list.add("C");
                }
                if (chooseDCheck.isChecked()) {
                    list.add("D");
                }
                if (list.size() == 0) {
                    answerDtoBean.results = 2;
                }
                submitAnswer.answer = AppUtils.joinWithComma(list);
                answerDtoBean.answer = (String) submitAnswer.answer;
            } else {
                // 单选
                if (singleARadio.isChecked()) {
                    submitAnswer.answer = "A";
                } else if (singleBRadio.isChecked()) {
                    submitAnswer.answer = "B";
                } else if (singleCRadio.isChecked()) {
                    submitAnswer.answer = "C";
                } else if (singleDRadio.isChecked()) {
                    submitAnswer.answer = "D";
                } else {
                    submitAnswer.answer = "";
                    answerDtoBean.results = 2;
                }
                answerDtoBean.answer = (String) submitAnswer.answer;
            }
        } else if (type == 1) {
            // 判断题
            if (trueRadio.isChecked()) {
                submitAnswer.answer = "0";
            } else if (falseRadio.isChecked()) {
                submitAnswer.answer = "1";
            } else {
                submitAnswer.answer = "";
                answerDtoBean.results = 2;
            }
            answerDtoBean.answer = (String) submitAnswer.answer;
        } else if (type == 2) {
            // 填空题
            if (questionBankBean.fillType == FillAnswerQuestionAdapter.FILL_ANSWER_NORMAL) {
                // The payload list holds trimmed entries, but the local record joins the untrimmed
                // selections. So an entry " 5" is sent as "5" and kept as " 5".
                List<String> selections = fillAdapter.getAnswers();
                List<String> strings = new ArrayList<>();
                boolean gotAnswer = false;
                String select;
                for (int i = 0; i < selections.size(); i++) {
                    select = selections.get(i).trim();
                    if (!"".equalsIgnoreCase(select)) {
                        gotAnswer = true;
                    }
                    strings.add(select);
                }
                AnswerBean answerBean = new AnswerBean();
                answerBean.answer = strings;
                submitAnswer.answer = answerBean;
                if (!gotAnswer) {
                    answerDtoBean.results = 2;
                }
                answerDtoBean.answer = AppUtils.joinWithComma(selections);
            } else if (questionBankBean.fillType == FillAnswerQuestionAdapter.FILL_ANSWER_FRACTION) {
                // 母子题
                AnswerBean answerBean = new AnswerBean();
                // 1
                List<String> selections = fillAdapter.getSonAnswers();
                List<String> strings = new ArrayList<>();
                boolean gotAnswer = false;
                String select;
                for (int i = 0; i < selections.size(); i++) {
                    select = selections.get(i).trim();
                    if (!"".equalsIgnoreCase(select)) {
                        gotAnswer = true;
                    }
                    strings.add(select);
                }
                answerBean.answer = strings;
                // 2
                List<String> motherSelections = fillAdapter.getMotherAnswers();
                strings = new ArrayList<>();
                for (int i = 0; i < motherSelections.size(); i++) {
                    select = motherSelections.get(i).trim();
                    if (!"".equalsIgnoreCase(select)) {
                        gotAnswer = true;
                    }
                    strings.add(select);
                }
                answerBean.answer2 = strings;
                submitAnswer.answer = answerBean;
                if (!gotAnswer) {
                    answerDtoBean.results = 2;
                }
                answerDtoBean.answer = AppUtils.joinWithComma(selections);
                answerDtoBean.answer2 = AppUtils.joinWithComma(motherSelections);
            } else if (questionBankBean.fillType == FillAnswerQuestionAdapter.FILL_ANSWER_WITH_FRACTIONS) {
                // 填空+母子题
                AnswerBean answerBean = new AnswerBean();
                // 1
                List<String> selections = fillAdapter.getAnswers();
                List<String> strings = new ArrayList<>();
                boolean gotAnswer = false;
                String select;
                for (int i = 0; i < selections.size(); i++) {
                    select = selections.get(i).trim();
                    if (!"".equalsIgnoreCase(select)) {
                        gotAnswer = true;
                    }
                    strings.add(select);
                }
                answerBean.answer = strings;
                // 2
                List<String> sonSelections = fillAdapter.getSonAnswers();
                strings = new ArrayList<>();
                for (int i = 0; i < sonSelections.size(); i++) {
                    select = sonSelections.get(i).trim();
                    if (!"".equalsIgnoreCase(select)) {
                        gotAnswer = true;
                    }
                    strings.add(select);
                }
                answerBean.answer2 = strings;
                // 3
                List<String> motherSelections = fillAdapter.getMotherAnswers();
                strings = new ArrayList<>();
                for (int i = 0; i < motherSelections.size(); i++) {
                    select = motherSelections.get(i).trim();
                    if (!"".equalsIgnoreCase(select)) {
                        gotAnswer = true;
                    }
                    strings.add(select);
                }
                answerBean.answer3 = strings;
                submitAnswer.answer = answerBean;
                if (!gotAnswer) {
                    answerDtoBean.results = 2;
                }
                answerDtoBean.answer = AppUtils.joinWithComma(selections);
                answerDtoBean.answer2 = AppUtils.joinWithComma(sonSelections);
                answerDtoBean.answer3 = AppUtils.joinWithComma(motherSelections);
            }
        }
        // submitCurrentQuestionPictures first writes the current input and pictures into the
        // existing map entry, keeping its results. So an empty answer or a rejected one still
        // leaves an entry for this question.
        answerDtoBean.pictures = picturesUrl;
        submitCurrentQuestionPictures(picturesUrl);
        // For a non-empty answer the entry is replaced by the new record with results 3, and its
        // id is remembered for removeCurrentAnswer.
        if (answerDtoBean.results != 2) {
            currentQuestionId = questionBankBean.id + "";
            answerDtoMap.put(currentQuestionId, answerDtoBean);
            String json = AppUtils.toJson(submitAnswer);
            // The check runs on the serialized payload. A match shows a toast and returns false
            // after the map is already updated, and no record is sent.
            if (AppUtils.containsEmoji(json)) {
                AppUtils.showTextToast("答案中不能包含表情符号");
                return false;
            }
            // Missing pictures are sent as the JSON empty array "[]". The time is elapsedSeconds
            // in milliseconds, so 65 seconds is sent as 65000.
            listener.submitAnswerRecord(questionBankBean.id, json, picturesUrl == null ? "[]" : picturesUrl, elapsedSeconds * 1000L);
        } else {
            // Empty input is not sent. With finish set, the host is told to show the next
            // question, or that the last one was reached when the index is the final one (for
            // example index 9 of 10).
            submitSuccess = false;
            if (finish) {
                if (curQuestionIndex < answerCardBean.questionBanks.size() - 1) {
                    // 自动下一题
                    listener.moveToQuestion(this, curQuestionIndex + 1);
                } else {
                    // 已经到达了最后一道题
                    listener.onLastQuestionReached();
                }
            }
        }
        return submitSuccess;
    }

    /**
     * Copies this question's record from a card returned by the server into the local card, and
     * takes its videoList when it is non-empty. It then updates the progress and reports
     * onAllAnswered once every question counts as finished.
     */
    public void applyCardAnswers(AnswerCardBean card) {
        String key = questionBankBean.id + "";
        if (card != null && card.answerDtoMap != null) {
            AnswerDtoBean dto = card.answerDtoMap.get(key);
            if (dto != null) {
                answerCardBean.answerDtoMap.put(key, dto);
                if (!CollectionUtils.isEmpty(dto.videoList)) {
                    questionBankBean.videoList = dto.videoList;
                }
            }
            setProgress();
            // Fires when the finished count equals questionCount, for example 10 finished out of
            // 10. A null card, or a card with a null map, skips both the progress update and this
            // check.
            if (getFinishCount() == questionCount) {
                if (listener != null) {
                    listener.onAllAnswered();
                }
            }
        }
    }

    /**
     * Counts entries with results 0, 1 or 3 in the card's map, so records with results 2 (empty)
     * are left out. Unlike setProgress it reads answerCardBean.answerDtoMap rather than the
     * answerDtoMap field.
     */
    public int getFinishCount() {
        Map<String, AnswerDtoBean> answerDtoMap = answerCardBean.answerDtoMap;
        int finishCount = 0;
        for (Map.Entry<String, AnswerDtoBean> entry : answerDtoMap.entrySet()) {
            if (entry.getValue().results == 0 || entry.getValue().results == 1 || entry.getValue().results == 3) {
                finishCount++;
            }
        }
        return finishCount;
    }

    /**
     * This is the entry point for showing a question. It must run before any submit, timer or
     * upload method, because they all use the card, listener and activity it stores.
     */
    public void bindAnswerCard(BaseMvpActivity activity, AnswerCardBean answerCardBean, int quetionIndex, AnswerListener listener, boolean isHistory, boolean showAnalysis, boolean showVideos, int answerStatus, int mode) {
        // The layout is inflated only on the first bind. After that, changes made through
        // setLayoutId, setCorrectColorBg or the lock background setters no longer reach the
        // widgets initViews set up.
        if (contentView == null) {
            initViews();
        }
        if (answerCardBean == null) {
            return;
        }
        this.answerStatus = answerStatus;
        this.answerCardBean = answerCardBean;
        // Runs on the card before any of its fields are read here.
        answerCardBean.transformFields();
        this.activity = activity;
        // A card without a map gets an empty HashMap, so later get and put calls on the shared map
        // need no null check.
        if (answerCardBean.answerDtoMap == null) {
            answerCardBean.answerDtoMap = new HashMap<>();
        }
        this.answerDtoMap = answerCardBean.answerDtoMap;
        this.listener = listener;
        questionCount = answerCardBean.questionBanks.size();
        this.curQuestionIndex = quetionIndex;
        // Mode 4 takes ifPictures from the question itself, with the index capped at the last
        // question. Any other mode uses the card-wide ifPictures.
        if (mode == 4) {
            this.pictureMode = answerCardBean.questionBanks.get(Math.min(quetionIndex, questionCount - 1)).ifPictures;
        } else {
            this.pictureMode = answerCardBean.ifPictures;
        }
        if (questionCount > 0) {
            // An index at or past the end shows the last question but keeps the passed index in
            // curQuestionIndex, which makes submitCurrentQuestion return false.
            if (quetionIndex >= questionCount) {
                bindQuestion(answerCardBean.questionBanks.get(questionCount - 1), answerCardBean.answerDtoMap, quetionIndex, isHistory, showAnalysis, showVideos);
            } else {
                bindQuestion(answerCardBean.questionBanks.get(quetionIndex), answerCardBean.answerDtoMap, quetionIndex, isHistory, showAnalysis, showVideos);
            }
        }
    }

    /**
     * Inflates layoutId, adds it as a MATCH_PARENT child and looks up every widget. Each call adds
     * another child, which is why bindAnswerCard calls it only while contentView is null.
     */
    public void initViews() {
        contentView = (ViewGroup) LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        scrollView = contentView.findViewById(R.id.scrollView);

        ((TextView) contentView.findViewById(R.id.tv_upload_tag)).setText("按" + WordReplaceUtils.getTeacherLabel() + "要求，可拍照上传答题过程");

        lockedLayout1 = contentView.findViewById(R.id.ll_analysis_video_locked1);
        lockedLayout2 = contentView.findViewById(R.id.ll_analysis_video_locked2);
        // A background value of 0 means none was set, so the layout's own background is kept.
        if (lockContainerBg != 0) {
            lockedLayout1.setBackgroundColor(lockContainerBg);
        }
        if (lockContainerBg2 != 0) {
            lockedLayout2.setBackgroundColor(lockContainerBg2);
        }
        videoContainer = contentView.findViewById(R.id.ll_video_container);
        videoTitleText = contentView.findViewById(R.id.tv_video_title);
        videoTitleText.setText("纠错视频");
        indexText = (TextView) contentView.findViewById(R.id.tv_answer_index);
        typeText = (TextView) contentView.findViewById(R.id.tv_ans_type);
        recordTimeText = (CustomFontTextView) contentView.findViewById(R.id.cftv_record_time);

        contentText = (TextView) contentView.findViewById(R.id.tv_content);
        optionGrid = (MyGridView) contentView.findViewById(R.id.myGridView);
        imageGrid = (MyGridView) contentView.findViewById(R.id.gv_imgs);

        fillAnswerLayout = (LinearLayout) contentView.findViewById(R.id.ll_fill_answer);

        multiChooseLayout = (LinearLayout) contentView.findViewById(R.id.ll_multi_choose_answer);
        chooseACheck = (CheckBox) contentView.findViewById(R.id.cb_choose_a);
        chooseBCheck = (CheckBox) contentView.findViewById(R.id.cb_choose_b);
        chooseCCheck = (CheckBox) contentView.findViewById(R.id.cb_choose_c);
        chooseDCheck = (CheckBox) contentView.findViewById(R.id.cb_choose_d);
        if (correctColorBg != 0) {
            chooseACheck.setBackgroundResource(correctColorBg);
            chooseBCheck.setBackgroundResource(correctColorBg);
            chooseCCheck.setBackgroundResource(correctColorBg);
            chooseDCheck.setBackgroundResource(correctColorBg);
        }

        singleChooseLayout = (FrameLayout) contentView.findViewById(R.id.fl_single_choose_answer);
        singleChooseGroup = (RadioGroup) contentView.findViewById(R.id.rg_single_choose);
        singleARadio = (RadioButton) contentView.findViewById(R.id.rb_choose_a);
        singleBRadio = (RadioButton) contentView.findViewById(R.id.rb_choose_b);
        singleCRadio = (RadioButton) contentView.findViewById(R.id.rb_choose_c);
        singleDRadio = (RadioButton) contentView.findViewById(R.id.rb_choose_d);
        if (correctColorBg != 0) {
            singleARadio.setBackgroundResource(correctColorBg);
            singleBRadio.setBackgroundResource(correctColorBg);
            singleCRadio.setBackgroundResource(correctColorBg);
            singleDRadio.setBackgroundResource(correctColorBg);
        }

        judgeLayout = (FrameLayout) contentView.findViewById(R.id.fl_judge_answer);
        judgeGroup = (RadioGroup) contentView.findViewById(R.id.rg_judge);
        trueRadio = (RadioButton) contentView.findViewById(R.id.rb_true);
        falseRadio = (RadioButton) contentView.findViewById(R.id.rb_false);
        if (correctColorBg != 0) {
            trueRadio.setBackgroundResource(correctColorBg);
            falseRadio.setBackgroundResource(correctColorBg);
        }
        pictureLayout = (LinearLayout) contentView.findViewById(R.id.ll_select_picture);
        videoRecycler = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        correctAnswerText = contentView.findViewById(R.id.tv_correct_answer);
        correctAnswerGrid = (MyGridView) contentView.findViewById(R.id.mgv_correct_answers);
        analysisLayout = (LinearLayout) contentView.findViewById(R.id.ll_answer_and_analysis);
        analysisText = (TextView) contentView.findViewById(R.id.tv_answer_analysis);

        // All answer layouts and the video container start hidden, and bindQuestion shows only the
        // one that fits the question type.
        videoContainer.setVisibility(GONE);
        singleChooseLayout.setVisibility(GONE);
        multiChooseLayout.setVisibility(GONE);
        judgeLayout.setVisibility(GONE);
        fillAnswerLayout.setVisibility(GONE);

        contentWidth = DensityUtils.dp2px(76);
        optionWidth = DensityUtils.dp2px(120);
        isReviewing = false;
    }

    /**
     * Fills the reused widgets for one question and restores any saved answer. When isHistory is
     * set, it also shows grading colours, the correct answer, analysis, videos or the locked
     * layout, according to showAnalysis and showVideos.
     */
    public void bindQuestion(final QuestionBankBean questionBankBean, Map<String, AnswerDtoBean> answerDtoMap, final int index, final boolean isHistory, boolean showAnalysis, boolean showVideos) {
        this.questionBankBean = questionBankBean;
        this.answerDtoMap = answerDtoMap;
        this.curQuestionIndex = index;
        String typeString = "";
        AnswerDtoBean answerDtoBean = null;
        // 查询是否有答案
        if (answerDtoMap.containsKey(questionBankBean.id + "")) {
            answerDtoBean = answerDtoMap.get(questionBankBean.id + "");
            if (!isHistory) {
                isAnswerLocked(answerDtoBean);
            }
        }
        submitAnswer = new SubmitAnswerBean();
        isReviewing = isHistory;
        // Detail status shows the stored answering time at once, in milliseconds from the record.
        if (answerStatus == ANSWER_STATUS_DETAIL && answerDtoBean != null) {
            recordTimeText.setText(TimeUtils.formatDuration(answerDtoBean.timeConsuming));
        }
        // Because the widgets are reused, every answer layout is hidden and every option
        // background reset before the new question is drawn, so the previous question's type and
        // colours do not stay.
        singleChooseLayout.setVisibility(View.GONE);
        multiChooseLayout.setVisibility(View.GONE);
        judgeLayout.setVisibility(View.GONE);
        fillAnswerLayout.setVisibility(View.GONE);
        resetOptionBackgrounds();

        // 答题类型，0选择，1判断，2填空
        int ansType = questionBankBean.ansType;

        if (ansType == 0) {
            if (questionBankBean.chooseResult.split(",").length > 1) {
                multiChooseLayout.setVisibility(View.VISIBLE);
                // Unchecking here does not notify, because the old listeners react only to a
                // check. The new listeners are attached before the saved answer is restored, so
                // restoring a choice below also calls onAnswerChanged(true).
                chooseACheck.setChecked(false);
                chooseBCheck.setChecked(false);
                chooseCCheck.setChecked(false);
                chooseDCheck.setChecked(false);

                AppUtils.setHtmlTextWithSize(chooseACheck, "A、" + questionBankBean.chooseA, optionWidth);
                AppUtils.setHtmlTextWithSize(chooseBCheck, "B、" + questionBankBean.chooseB, optionWidth);
                AppUtils.setHtmlTextWithSize(chooseCCheck, "C、" + questionBankBean.chooseC, optionWidth);
                AppUtils.setHtmlTextWithSize(chooseDCheck, "D、" + questionBankBean.chooseD, optionWidth);

                // Each checkbox reports only when it becomes checked. Unchecking sends no change.
                chooseACheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            notifyAnswerChanged(true);
                        }
                    }
                });
                chooseBCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            notifyAnswerChanged(true);
                        }
                    }
                });
                chooseCCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            notifyAnswerChanged(true);
                        }
                    }
                });
                chooseDCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            notifyAnswerChanged(true);
                        }
                    }
                });

                // Restores every saved letter. In history mode, with transparent 0, a record with
                // results 1 gets errorColorBg and one with results 0 gets correctColorBg; any
                // other results value keeps the reset background.
                if (answerDtoBean != null && !FormatUtils.isBlank(answerDtoBean.answer)) {
                    String[] chooseValues = answerDtoBean.answer.split(",");
                    for (String value : chooseValues) {
                        if ("A".equalsIgnoreCase(value)) {
                            chooseACheck.setChecked(true);
                            if (isHistory && answerDtoBean.results == 1 && questionBankBean.transparent == 0) {
                                chooseACheck.setBackgroundResource(errorColorBg);
                            } else if (isHistory && answerDtoBean.results == 0 && questionBankBean.transparent == 0) {
                                chooseACheck.setBackgroundResource(correctColorBg);
                            }
                        }
                        if ("B".equalsIgnoreCase(value)) {
                            chooseBCheck.setChecked(true);
                            if (isHistory && answerDtoBean.results == 1 && questionBankBean.transparent == 0) {
                                chooseBCheck.setBackgroundResource(errorColorBg);
                            } else if (isHistory && answerDtoBean.results == 0 && questionBankBean.transparent == 0) {
                                chooseBCheck.setBackgroundResource(correctColorBg);
                            }
                        }
                        if ("C".equalsIgnoreCase(value)) {
                            chooseCCheck.setChecked(true);
                            if (isHistory && answerDtoBean.results == 1 && questionBankBean.transparent == 0) {
                                chooseCCheck.setBackgroundResource(errorColorBg);
                            } else if (isHistory && answerDtoBean.results == 0 && questionBankBean.transparent == 0) {
                                chooseCCheck.setBackgroundResource(correctColorBg);
                            }
                        }
                        if ("D".equalsIgnoreCase(value)) {
                            chooseDCheck.setChecked(true);
                            if (isHistory && answerDtoBean.results == 1 && questionBankBean.transparent == 0) {
                                chooseDCheck.setBackgroundResource(errorColorBg);
                            } else if (isHistory && answerDtoBean.results == 0 && questionBankBean.transparent == 0) {
                                chooseDCheck.setBackgroundResource(correctColorBg);
                            }
                        }
                    }
                }
                // Options are locked in history mode or in detail status, and made clickable again
                // otherwise, since a previous bind may have locked them.
                if (isHistory || isAnswerLocked(answerDtoBean)) {
                    chooseACheck.setClickable(false);
                    chooseBCheck.setClickable(false);
                    chooseCCheck.setClickable(false);
                    chooseDCheck.setClickable(false);
                } else {
                    chooseACheck.setClickable(true);
                    chooseBCheck.setClickable(true);
                    chooseCCheck.setClickable(true);
                    chooseDCheck.setClickable(true);
                }
            } else {
                singleChooseLayout.setVisibility(View.VISIBLE);
                // clearCheck runs before the new listener is set. The -1 it sends to the old
                // listener is ignored by the checkedId test.
                singleChooseGroup.clearCheck();
                singleChooseGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @SuppressLint("ResourceType")
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId != -1) {
                            notifyAnswerChanged(true);
                        }
                    }
                });

                AppUtils.setHtmlTextWithSize(singleARadio, "A、" + questionBankBean.chooseA, optionWidth);
                AppUtils.setHtmlTextWithSize(singleBRadio, "B、" + questionBankBean.chooseB, optionWidth);
                AppUtils.setHtmlTextWithSize(singleCRadio, "C、" + questionBankBean.chooseC, optionWidth);
                AppUtils.setHtmlTextWithSize(singleDRadio, "D、" + questionBankBean.chooseD, optionWidth);

                // Each saved value checks at most one radio. If a record somehow held "A,C", both
                // would be checked in turn and the radio group would keep C.
                if (answerDtoBean != null && !FormatUtils.isBlank(answerDtoBean.answer)) {
                    String[] chooseValues = answerDtoBean.answer.split(",");
                    for (String value : chooseValues) {
                        if ("A".equalsIgnoreCase(value)) {
                            singleARadio.setChecked(true);
                            if (isHistory && answerDtoBean.results == 1 && questionBankBean.transparent == 0) {
                                singleARadio.setBackgroundResource(errorColorBg);
                            } else if (isHistory && answerDtoBean.results == 0 && questionBankBean.transparent == 0) {
                                singleARadio.setBackgroundResource(correctColorBg);
                            }
                        } else if ("B".equalsIgnoreCase(value)) {
                            singleBRadio.setChecked(true);
                            if (isHistory && answerDtoBean.results == 1 && questionBankBean.transparent == 0) {
                                singleBRadio.setBackgroundResource(errorColorBg);
                            } else if (isHistory && answerDtoBean.results == 0 && questionBankBean.transparent == 0) {
                                singleBRadio.setBackgroundResource(correctColorBg);
                            }
                        } else if ("C".equalsIgnoreCase(value)) {
                            singleCRadio.setChecked(true);
                            if (isHistory && answerDtoBean.results == 1 && questionBankBean.transparent == 0) {
                                singleCRadio.setBackgroundResource(errorColorBg);
                            } else if (isHistory && answerDtoBean.results == 0 && questionBankBean.transparent == 0) {
                                singleCRadio.setBackgroundResource(correctColorBg);
                            }
                        } else if ("D".equalsIgnoreCase(value)) {
                            singleDRadio.setChecked(true);
                            if (isHistory && answerDtoBean.results == 1 && questionBankBean.transparent == 0) {
                                singleDRadio.setBackgroundResource(errorColorBg);
                            } else if (isHistory && answerDtoBean.results == 0 && questionBankBean.transparent == 0) {
                                singleDRadio.setBackgroundResource(correctColorBg);
                            }
                        }
                    }
                }
                if (isHistory || isAnswerLocked(answerDtoBean)) {
                    singleARadio.setClickable(false);
                    singleBRadio.setClickable(false);
                    singleCRadio.setClickable(false);
                    singleDRadio.setClickable(false);
                } else {
                    singleARadio.setClickable(true);
                    singleBRadio.setClickable(true);
                    singleCRadio.setClickable(true);
                    singleDRadio.setClickable(true);
                }
            }
            typeString = "选择题";
        } else if (ansType == 1) {
            judgeLayout.setVisibility(VISIBLE);
            judgeGroup.clearCheck();
            judgeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @SuppressLint("ResourceType")
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId != -1) {
                        notifyAnswerChanged(true);
                    }
                }
            });
            // The true/false labels come from the question's flagTrue and flagFalse text, not from
            // fixed strings.
            AppUtils.setHtmlTextWithSize(trueRadio, questionBankBean.flagTrue, optionWidth);
            AppUtils.setHtmlTextWithSize(falseRadio, questionBankBean.flagFalse, optionWidth);

            if (answerDtoBean != null && !FormatUtils.isBlank(answerDtoBean.answer)) {
                // A stored "0" selects the true radio and any other non-blank value selects the
                // false radio, matching the encoding in saveAnswer.
                if ("0".equals(answerDtoBean.answer)) {
                    trueRadio.setChecked(true);
                    if (isHistory && answerDtoBean.results == 1 && questionBankBean.transparent == 0) {
                        trueRadio.setBackgroundResource(errorColorBg);
                    } else if (isHistory && answerDtoBean.results == 0 && questionBankBean.transparent == 0) {
                        trueRadio.setBackgroundResource(correctColorBg);
                    }
                } else {
                    falseRadio.setChecked(true);
                    if (isHistory && answerDtoBean.results == 1 && questionBankBean.transparent == 0) {
                        falseRadio.setBackgroundResource(errorColorBg);
                    } else if (isHistory && answerDtoBean.results == 0 && questionBankBean.transparent == 0) {
                        falseRadio.setBackgroundResource(correctColorBg);
                    }
                }
            }
            if (isHistory || isAnswerLocked(answerDtoBean)) {
                trueRadio.setClickable(false);
                falseRadio.setClickable(false);
            } else {
                trueRadio.setClickable(true);
                falseRadio.setClickable(true);
            }
            typeString = "判断题";
        } else if (ansType == 2) {
            fillAnswerLayout.setVisibility(VISIBLE);
            int fillType = questionBankBean.fillType;
            // Blanks come from splitting on "&": fillValue for NORMAL and fillValue2 for FRACTION
            // and WITH_FRACTIONS. A value "x&y&z" gives three entries. A new adapter is built on
            // every bind, editable only outside history mode and detail status.
            List<String> values = Arrays.asList(fillType == FillAnswerQuestionAdapter.FILL_ANSWER_NORMAL
                    ? questionBankBean.fillValue.split("&")
                    : (fillType == FillAnswerQuestionAdapter.FILL_ANSWER_FRACTION
                    ? questionBankBean.fillValue2.split("&")
                    : (fillType == FillAnswerQuestionAdapter.FILL_ANSWER_WITH_FRACTIONS ? questionBankBean.fillValue2.split("&") : null)));
            fillAdapter = new FillAnswerQuestionAdapter(getContext(), fillAnswerLayout, fillLayoutId, values, questionBankBean.fillType, answerDtoBean, ((!isHistory && !isAnswerLocked(answerDtoBean))), questionBankBean, new FillAnswerQuestionAdapter.AnswerChangeListener() {
                @Override
                public void onAnswerChanged(String answer, boolean isBlank) {
                    // The fill adapter reports whether the edited field is now blank, and this is
                    // passed on as changed false or true.
                    if (isBlank) {
                        notifyAnswerChanged(false);
                    } else {
                        notifyAnswerChanged(true);
                    }
                }
            });
            // Fraction fills use two grid columns and the other fill types use one.
            if (questionBankBean.fillType == FillAnswerQuestionAdapter.FILL_ANSWER_NORMAL) {
                optionGrid.setNumColumns(1);
            } else if (questionBankBean.fillType == FillAnswerQuestionAdapter.FILL_ANSWER_FRACTION) {
                optionGrid.setNumColumns(2);
            } else if (questionBankBean.fillType == FillAnswerQuestionAdapter.FILL_ANSWER_WITH_FRACTIONS) {
                optionGrid.setNumColumns(1);
            }
            optionGrid.setAdapter(fillAdapter);
            typeString = "填空题";
        }
        // questionScore takes priority over marks. With questionScore 2.5 the label becomes the
        // type text, a space, FormatUtils.formatOneDecimal(2.5) and the score suffix; with both at
        // 0 no score is shown.
        if (questionBankBean.questionScore > 0) {
            typeString = typeString + " " + FormatUtils.formatOneDecimal(questionBankBean.questionScore) + "分";
        } else if (questionBankBean.marks > 0) {
            typeString = typeString + " " + FormatUtils.formatOneDecimal(questionBankBean.marks) + "分";
        }
        setProgress();
        // The index is shown one-based against the bank size, so index 0 of 12 shows "1/12".
        indexText.setText(this.curQuestionIndex + 1 + "/" + answerCardBean.questionBanks.size());

        AppUtils.setHtmlTextPlain(typeText, typeString, false);
        AppUtils.renderHtml(contentText, questionBankBean.content, contentWidth, false, true, clickableImageListener);
        // Only picture modes 1 and 2 show the upload area. In history mode it is hidden again when
        // the record has no pictures or only "[]".
        if (pictureMode == 1 || pictureMode == 2) {
            pictureLayout.setVisibility(View.VISIBLE);
            if (isHistory && answerDtoBean != null && (FormatUtils.isBlank(answerDtoBean.pictures) || "[]".equalsIgnoreCase(answerDtoBean.pictures))) {
                pictureLayout.setVisibility(GONE);
            }
            List<ImageSelectResult> selectedImages = new ArrayList<>();
            if (answerDtoBean != null && !FormatUtils.isBlank(answerDtoBean.pictures)) {
                // Stored pictures are a JSON array of strings, each turned into one
                // ImageSelectResult.
                String[] images = new Gson().fromJson(answerDtoBean.pictures, String[].class);
                if (images != null) {
                    ImageSelectResult imageResult;
                    for (String s : images) {
                        imageResult = new ImageSelectResult();
                        imageResult.path = s;
                        selectedImages.add(imageResult);
                    }
                }
            }
            // Outside history mode a blank entry is added at the end to act as the add slot.
            // submitCurrentQuestion relies on this when it checks for a list size above 1.
            if (!isHistory) {
                selectedImages.add(new ImageSelectResult());
            }
            // A new adapter is built for each question. It gets the same limit of 3 as the picker
            // opened below, and the detail-status flag.
            imageAdapter = new ImageSelectAdapter(getContext(), R.layout.common_upload_image, selectedImages, 3, answerStatus == QuestionView7.ANSWER_STATUS_DETAIL);
            imageGrid.setAdapter(imageAdapter);
            imageGrid.setFocusable(false);
            imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // This runs for every item click, including previews, before the add-slot
                    // test.
                    listener.onImageAddClick();
                    // Only the last item with a blank path opens the picker, limited to 3 images.
                    // Any other item opens a preview of its path.
                    if (position == imageAdapter.getImages().size() - 1 && FormatUtils.isBlank(imageAdapter.getImages().get(position).path)) {
                        // 添加
                        ImagePickerHelper helper = new ImagePickerHelper(activity, 3);
                        helper.openPicker();
                    } else {
                        previewPhoto(imageAdapter.getImages().get(position).path);
                    }
                }
            });
        } else {
            pictureLayout.setVisibility(GONE);
        }
        // The jump to the top is delayed 200 ms and runs after the new content is laid out.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, 0);
            }
        }, 200);
        // Analysis is shown only in history mode when showAnalysis is set and transparent is 0. A
        // question without resolutionProcess gets fixed placeholder text.
        if (isHistory) {
            setAnalysisVisible(showAnalysis && questionBankBean.transparent == 0);
            if (!TextUtils.isEmpty(questionBankBean.resolutionProcess)) {
                AppUtils.setHtmlTextWithFlag(analysisText, "  " + questionBankBean.resolutionProcess, contentWidth, false);
            } else {
                analysisText.setText("\t暂无解析");
            }

            // The correct answer uses the text view for choice and true/false questions and the
            // grid for fill-in questions, with each one hiding the other.
            int ansType2 = questionBankBean.ansType;
            if (ansType2 == 0) {
                correctAnswerText.setVisibility(VISIBLE);
                correctAnswerGrid.setVisibility(GONE);
                correctAnswerText.setText(questionBankBean.chooseResult);
            } else if (ansType2 == 1) {
                correctAnswerText.setVisibility(VISIBLE);
                correctAnswerGrid.setVisibility(GONE);
                // flagResult 1 shows the false label and any other value shows the true label, the
                // same as the "0"/"1" answer encoding.
                AppUtils.setHtmlText(correctAnswerText, questionBankBean.flagResult == 1 ? questionBankBean.flagFalse : questionBankBean.flagTrue);
            } else if (ansType2 == 2) {
                correctAnswerText.setVisibility(GONE);
                correctAnswerGrid.setVisibility(VISIBLE);
                int fillType = questionBankBean.fillType;
                List<String> values = Arrays.asList(fillType == FillAnswerQuestionAdapter.FILL_ANSWER_NORMAL
                        ? questionBankBean.fillValue.split("&")
                        : (fillType == FillAnswerQuestionAdapter.FILL_ANSWER_FRACTION
                        ? questionBankBean.fillValue2.split("&")
                        : (fillType == FillAnswerQuestionAdapter.FILL_ANSWER_WITH_FRACTIONS ? questionBankBean.fillValue2.split("&") : null)));
                // The read-only grid uses the application context, analysisFillLayoutId and the
                // same "&" split and column rules as the editable grid.
                ReadOnlyFillAdapter answerAdapter = new ReadOnlyFillAdapter(BaseApplication.getAppContext(), analysisFillLayoutId, values, questionBankBean.fillType, questionBankBean, false);
                if (questionBankBean.fillType == FillAnswerQuestionAdapter.FILL_ANSWER_NORMAL) {
                    correctAnswerGrid.setNumColumns(1);
                } else if (questionBankBean.fillType == FillAnswerQuestionAdapter.FILL_ANSWER_FRACTION) {
                    correctAnswerGrid.setNumColumns(2);
                } else if (questionBankBean.fillType == FillAnswerQuestionAdapter.FILL_ANSWER_WITH_FRACTIONS) {
                    correctAnswerGrid.setNumColumns(1);
                }
                correctAnswerGrid.setAdapter(answerAdapter);
            }
        } else {
            setAnalysisVisible(false);
        }
        // Videos appear only in history mode, with showVideos set and a non-empty videoList. The
        // listener fills videoRecycler.
        if (isHistory && showVideos && !CollectionUtils.isEmpty(questionBankBean.videoList)) {
            setVideoListVisible(true);
            if (listener != null) {
                listener.showVideos(videoRecycler, questionBankBean.videoList, this.curQuestionIndex);
            }
        } else {
            setVideoListVisible(false);
        }
        // In history mode, with both analysis and videos turned off, the locked layout is shown in
        // their place.
        if (isHistory && !showAnalysis && !showVideos) {
            // 解析和视频都不显示时，显示锁定
            setLockedLLVisible(true);
        } else {
            setLockedLLVisible(false);
        }
    }

    /**
     * The result depends only on answerStatus, so every record is locked in detail status and none
     * in any other status.
     */
    public boolean isAnswerLocked(AnswerDtoBean answerDtoBean) {
        return answerStatus == ANSWER_STATUS_DETAIL;
    }

    /**
     * Puts all ten option buttons back to correctColorBg before a new question is drawn. It does
     * nothing when no correct colour was set.
     */
    private void resetOptionBackgrounds() {
        if (correctColorBg == 0) {
            return;
        }
        CompoundButton[] options = {chooseACheck, chooseBCheck, chooseCCheck, chooseDCheck, singleARadio, singleBRadio, singleCRadio, singleDRadio, trueRadio, falseRadio};
        for (CompoundButton option : options) {
            option.setBackgroundResource(correctColorBg);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * The loc_isSubmitAll flag on the card picks between moving on without saving and saving the
     * current answer first. The soft keyboard is hidden in both cases.
     */
    public void nextQuestion() {
        // 点击下一题时，是不用上传数据的，点击交卷才上传所有的数据
        // 不全部提交时 点击下一题之后，会直接将本次答题的数据上传
        if (answerCardBean.loc_isSubmitAll) {
            // 全部提交，直接跳转到下一题
            int quesetionIndex = 0;
            if (curQuestionIndex < answerCardBean.questionBanks.size() - 1) {
                quesetionIndex = curQuestionIndex + 1;
            }
            listener.moveToQuestion(this, quesetionIndex);
        } else {
            // Saves through the normal path with finish set. An empty answer then moves on inside
            // saveAnswer.
            submitCurrentQuestion(true);
        }
        // 收缩键盘
        activity.hideSoftInput();
    }

    /**
     * Returns true only when saveAnswer sent a record. It returns false for an index past the end,
     * an empty answer, an emoji rejection, or while images are being uploaded.
     */
    public boolean submitCurrentQuestion(boolean finish) {
        if (curQuestionIndex >= questionCount) {
            return false;
        }
        // Empty input is still written to the map, with the previous pictures, so the record shows
        // this question as not answered (results 2).
        if (!hasSelection(true)) {
            AnswerDtoBean bean = answerCardBean.answerDtoMap.get(questionBankBean.id + "");
            if (bean != null) {
                submitCurrentQuestionPictures(bean.pictures);
            } else {
                submitCurrentQuestionPictures(null);
            }
        }
        // Outside history mode the adapter always ends with the blank add slot, so a size above 1
        // means at least one real image. One image plus the slot gives a size of 2.
        if (pictureMode == 1 || pictureMode == 2) {
            List<ImageSelectResult> imageData = imageAdapter.getImages();
            if (imageData.size() > 1) {
                List<String> localPaths = new ArrayList<>();
                for (ImageSelectResult data : imageData) {
                    // A path that is not blank and does not start with "http" is a local file
                    // still waiting to be uploaded.
                    if (!FormatUtils.isBlank(data.path) && !data.path.startsWith("http")) {
                        localPaths.add(data.path);
                    }
                }
                if (localPaths.size() > 0) {
                    // The save stops here. It resumes only when the host calls onUploadResult, and
                    // the host must pass the same finish value again.
                    listener.uploadImages(localPaths);
                    return false;
                }
                // Every image is already remote, so only the http paths from the adapter are
                // saved, as a JSON array.
                return saveAnswer(buildPictureUrls(new ArrayList<>()), finish);
            } else {
                return saveAnswer(null, finish);
            }
        } else {
            return saveAnswer(null, finish);
        }
    }

    /**
     * 移除当前题目已保存的答案
     */
    public void removeCurrentAnswer(Object value) {
        if (!TextUtils.isEmpty(currentQuestionId)) {
            answerCardBean.answerDtoMap.remove(currentQuestionId);
            setProgress();
        }
    }

    public void setAnalysisVisible(boolean visible) {
        if (analysisLayout != null) {
            analysisLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setButtonBg(int buttonBg) {
        this.buttonBg = buttonBg;
    }

    public void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
    }

    public void setClickableImageListener(ImageClickableSpan.OnImageClickListener clickableImageListener) {
        this.clickableImageListener = clickableImageListener;
    }

    public void setContainerBg(int containerBg) {
        this.containerBg = containerBg;
    }

    public void setCorrectColorBg(int correctColorBg) {
        this.correctColorBg = correctColorBg;
    }

    public void setErrorColorBg(int errorColorBg) {
        this.errorColorBg = errorColorBg;
    }

    /**
     * Read only by initViews, so it must be set before the first bindAnswerCard.
     */
    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Read on each bindQuestion for the editable fill-in rows.
     */
    public void setLayoutId2(int fillLayoutId) {
        this.fillLayoutId = fillLayoutId;
    }

    /**
     * Read on each history bindQuestion for the correct-answer fill-in grid.
     */
    public void setLayoutId3(int analysisFillLayoutId) {
        this.analysisFillLayoutId = analysisFillLayoutId;
    }

    public void setLockContainerBg(int lockContainerBg) {
        this.lockContainerBg = lockContainerBg;
    }

    public void setLockContainerBg2(int lockContainerBg2) {
        this.lockContainerBg2 = lockContainerBg2;
    }

    /**
     * Only the first locked layout is shown or hidden. The second one only gets its background set
     * in initViews.
     */
    public void setLockedLLVisible(boolean visible) {
        if (lockedLayout1 != null) {
            lockedLayout1.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Counts records with results 0, 1 or 3 in the answerDtoMap field. For example, 7 finished of
     * 20 gives (int)(0.35 × 100) = 35, and 21 of 20 gives 105, which is capped at 100.
     */
    public void setProgress() {
        int finishCount = 0;
        for (Map.Entry<String, AnswerDtoBean> entry : answerDtoMap.entrySet()) {
            if (entry.getValue().results == 1 || entry.getValue().results == 0 || entry.getValue().results == 3) {
                finishCount++;
            }
        }
        if (listener != null) {
            // With questionCount 0 and no records, 0 / 0 in float is NaN, which casts to 0.
            int progress = (int) (finishCount * 1.0f / questionCount * 100);
            if (progress > 100) {
                progress = 100;
            }
            listener.onProgressChanged(finishCount, progress);
        }
    }

    public void setNextButtonText(String nextButtonText) {
    }

    public void setQuestionBtnVisible(boolean visible) {
        questionBtnVisible = visible;
    }

    /**
     * Writes "n." with n one-based, which differs from the "n/total" form written by bindQuestion.
     * Whichever call runs last sets the text.
     */
    public void setQuetionIndex(int quetionIndex) {
        indexText.setText(quetionIndex + 1 + ".");
    }

    public void setShowRecordTime(boolean showRecordTime) {
        this.showRecordTime = showRecordTime;
    }

    public void setVideoListVisible(boolean visible) {
        if (videoContainer != null) {
            videoContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Adds the remote http paths from the adapter to the given list, skipping the blank add slot
     * and local paths, and returns the list as JSON. With uploaded URL U already in the list and
     * one remote path R in the adapter, the result holds U then R.
     */
    private String buildPictureUrls(List<String> imgsUrl) {
        List<ImageSelectResult> uploadedImages = imageAdapter.getImages();
        String url;
        for (ImageSelectResult result : uploadedImages) {
            url = result.path;
            if (FormatUtils.isBlank(url) || !url.startsWith("http")) {
                continue;
            }
            imgsUrl.add(url);
        }
        return AppUtils.toJson(imgsUrl);
    }

    /**
     * The host calls this after listener.uploadImages. The type of the first list element decides
     * the outcome, and a result that is not a List does nothing, not even hide the loading
     * indicator.
     */
    public void onUploadResult(BaseMvpActivity activity, Object result, boolean finish) {
        if (result instanceof List) {
            List list = (List) result;
            if (list.size() == 0) {
                // An empty upload list saves the answer with no pictures.
                saveAnswer(null, finish);
                activity.hideLoading();
            } else if (list.get(0) instanceof UploadImageBean) {
                activity.hideLoading();
                List<UploadImageBean> imgsData = (List<UploadImageBean>) list;
                List<String> imgsUrl = new ArrayList<>();
                for (UploadImageBean data : imgsData) {
                    imgsUrl.add(data.url);
                }
                // Newly uploaded URLs come first, followed by the images that were already remote.
                // This combined JSON array becomes the record's pictures.
                saveAnswer(buildPictureUrls(imgsUrl), finish);
            } else {
                // A list of any other element type only hides the loading indicator, and the
                // answer is not saved.
                activity.hideLoading();
            }
        }
    }

    /**
     * This removes the same GuideConfig key that startTimer reads and saveRecordTime writes when
     * given the same modeId. A later startTimer with no timer running then starts counting from 0.
     */
    public void clearSavedAnswer(String modeId) {
        GuideConfig.getInstance().removeKey(modeId);
    }

    /**
     * 将本次答题填写的数据保存到答案表中
     */
    public SubmitAnswerBean submitCurrentQuestionPictures(String picturesUrl) {
        AnswerDtoBean answerDtoBean = answerCardBean.answerDtoMap.get(questionBankBean.id + "");
        if (answerDtoBean == null) {
            answerDtoBean = new AnswerDtoBean();
            answerDtoBean.results = 3;
        }
        SubmitAnswerBean submitAnswer = new SubmitAnswerBean();
        int type = questionBankBean.ansType;
        if (type == 0) {
            if (questionBankBean.chooseResult.split(",").length > 1) {
                // 多选
                List<String> list = new ArrayList<>();
                if (chooseACheck.isChecked()) {
                    list.add("A");
                }
                if (chooseBCheck.isChecked()) {
                    list.add("B");
                }
                if (chooseCCheck.isChecked()) {
                    list.add("C");
                }
                if (chooseDCheck.isChecked()) {
                    list.add("D");
                }
                submitAnswer.answer = AppUtils.joinWithComma(list);
                if (list.size() == 0) {
                    answerDtoBean.results = 2;
                }
                answerDtoBean.answer = (String) submitAnswer.answer;
            } else {
                // 单选
                if (singleARadio.isChecked()) {
                    submitAnswer.answer = "A";
                } else if (singleBRadio.isChecked()) {
                    submitAnswer.answer = "B";
                } else if (singleCRadio.isChecked()) {
                    submitAnswer.answer = "C";
                } else if (singleDRadio.isChecked()) {
                    submitAnswer.answer = "D";
                } else {
                    submitAnswer.answer = "";
                    answerDtoBean.results = 2;
                }
                answerDtoBean.answer = (String) submitAnswer.answer;
            }
        } else if (type == 1) {
            // 判断题
            if (trueRadio.isChecked()) {
                submitAnswer.answer = "0";
            } else if (falseRadio.isChecked()) {
                submitAnswer.answer = "1";
            } else {
                submitAnswer.answer = "";
                answerDtoBean.results = 2;
            }
            answerDtoBean.answer = (String) submitAnswer.answer;
        } else if (type == 2) {
            // 填空题
            if (questionBankBean.fillType == FillAnswerQuestionAdapter.FILL_ANSWER_NORMAL) {
                List<String> selections = fillAdapter.getAnswers();
                List<String> strings = new ArrayList<>();
                String select;
                boolean gotAnswer = false;
                for (int i = 0; i < selections.size(); i++) {
                    select = selections.get(i).trim();
                    if (!"".equalsIgnoreCase(select)) {
                        gotAnswer = true;
                    }
                    strings.add(select);
                }
                AnswerBean answerBean = new AnswerBean();
                answerBean.answer = strings;
                submitAnswer.answer = answerBean;
                if (!gotAnswer) {
                    answerDtoBean.results = 2;
                }
                answerDtoBean.answer = AppUtils.joinWithComma(selections);
            } else if (questionBankBean.fillType == FillAnswerQuestionAdapter.FILL_ANSWER_FRACTION) {
                // 母子题
                AnswerBean answerBean = new AnswerBean();
                // 1
                List<String> selections = fillAdapter.getSonAnswers();
                List<String> strings = new ArrayList<>();
                String select;
                boolean gotAnswer = false;
                for (int i = 0; i < selections.size(); i++) {
                    select = selections.get(i).trim();
                    if (!"".equalsIgnoreCase(select)) {
                        gotAnswer = true;
                    }
                    strings.add(select);
                }
                answerBean.answer = strings;
                // 2
                List<String> motherSelections = fillAdapter.getMotherAnswers();
                strings = new ArrayList<>();
                for (int i = 0; i < motherSelections.size(); i++) {
                    select = motherSelections.get(i).trim();
                    if (!"".equalsIgnoreCase(select)) {
                        gotAnswer = true;
                    }
                    strings.add(select);
                }
                answerBean.answer2 = strings;
                submitAnswer.answer = answerBean;
                if (!gotAnswer) {
                    answerDtoBean.results = 2;
                }
                answerDtoBean.answer = AppUtils.joinWithComma(selections);
                answerDtoBean.answer2 = AppUtils.joinWithComma(motherSelections);
            } else if (questionBankBean.fillType == FillAnswerQuestionAdapter.FILL_ANSWER_WITH_FRACTIONS) {
                // 填空+母子题
                AnswerBean answerBean = new AnswerBean();
                // 1
                List<String> selections = fillAdapter.getAnswers();
                List<String> strings = new ArrayList<>();
                String select;
                boolean gotAnswer = false;
                for (int i = 0; i < selections.size(); i++) {
                    select = selections.get(i).trim();
                    if (!"".equalsIgnoreCase(select)) {
                        gotAnswer = true;
                    }
                    strings.add(select);
                }
                answerBean.answer = strings;
                // 2
                List<String> sonSelections = fillAdapter.getSonAnswers();
                strings = new ArrayList<>();
                for (int i = 0; i < sonSelections.size(); i++) {
                    select = sonSelections.get(i).trim();
                    if (!"".equalsIgnoreCase(select)) {
                        gotAnswer = true;
                    }
                    strings.add(select);
                }
                answerBean.answer2 = strings;
                // 3
                List<String> motherSelections = fillAdapter.getMotherAnswers();
                strings = new ArrayList<>();
                for (int i = 0; i < motherSelections.size(); i++) {
                    select = motherSelections.get(i).trim();
                    if (!"".equalsIgnoreCase(select)) {
                        gotAnswer = true;
                    }
                    strings.add(select);
                }
                answerBean.answer3 = strings;
                submitAnswer.answer = answerBean;
                if (!gotAnswer) {
                    answerDtoBean.results = 2;
                }
                answerDtoBean.answer = AppUtils.joinWithComma(selections);
                answerDtoBean.answer2 = AppUtils.joinWithComma(sonSelections);
                answerDtoBean.answer3 = AppUtils.joinWithComma(motherSelections);
            }
        }
        // The given pictures replace the record's old value, even when it is null.
        answerDtoBean.pictures = picturesUrl;
        answerDtoMap.put(questionBankBean.id + "", answerDtoBean);
        return submitAnswer;
    }

    /**
     * The host activity must pass its results on to this method. Only the image picker's request
     * code with RESULT_OK is handled.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ImagePickerHelper.REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);
            List<String> mSelectPath = Matisse.obtainPathResult(data);
            // An empty selection leaves the images unchanged.
            if (uris.size() == 0) {
                return;
            }
            List<ImageSelectResult> selectedImages = new ArrayList<>();
            for (int i = 0; i < uris.size(); i++) {
                final String path = mSelectPath.get(i);
                // One rejected file discards the whole selection, including valid files. The
                // suffix test is case-sensitive, so a path ending in ".JPG" is rejected.
                if (path == null || (!path.endsWith(".png") && !path.endsWith(".jpg") && !path.endsWith(".jpeg"))) {
                    AppUtils.showTextToast("仅支持png,jpg格式图片");
                    return;
                }
                selectedImages.add(new ImageSelectResult(uris.get(i), path));
            }
            // The checked images are handed to the adapter, which decides where they go in
            // relation to the add slot.
            imageAdapter.addImages(selectedImages);
        }
    }

    /**
     * 计时器开始
     */
    public void startTimer(final String modeId) {
        AnswerDtoBean answerDtoBean = answerDtoMap.get(questionBankBean.id + "");
        // Detail status never counts. It stops any running timer and shows the stored milliseconds
        // of the record.
        if (answerStatus == ANSWER_STATUS_DETAIL) {
            // 如果是查看答题情况，直接显示答题的耗时，不需要计时
            stopTimerAndShow(false);
            if (answerDtoBean != null) {
                long timeConsuming = answerDtoBean.timeConsuming;
                recordTimeText.setText(TimeUtils.formatDuration(timeConsuming));
            }
        } else {
            // The saved count is reloaded only when the timer is not running, so calling this
            // again on a running timer does not reset the count.
            if (!timerRunning) {
                elapsedSeconds = GuideConfig.getInstance().readInt(modeId, 0);
            }
            // A graded answer (results 0 or 1) shown in review gets a fixed time. If nothing was
            // saved under modeId it comes from the record, so 90000 ms becomes 90 seconds.
            if (answerDtoBean != null && (answerDtoBean.results == 0 || answerDtoBean.results == 1) && isReviewing) {
                if (elapsedSeconds == 0) {
                    elapsedSeconds = (int) answerDtoBean.timeConsuming / 1000;
                }
                recordTimeText.setText(TimeUtils.formatDuration(elapsedSeconds * 1000));
            } else {
                timerRunning = true;
                recordTimeText.setText(TimeUtils.formatDuration(elapsedSeconds * 1000L));
                // Removing any queued tick before posting a new one keeps a single one-second
                // chain, even when startTimer is called again.
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    }

    /**
     * Stops the count without changing the time text shown.
     */
    public void hideRecordTime() {
        stopTimerAndShow(false);
    }

    /**
     * Callbacks the host supplies through bindAnswerCard. The upload, navigation and record
     * methods are called without null checks, so the listener must not be null when those paths
     * run.
     */
    public interface AnswerListener {

        /**
         * submitCurrentQuestion returns false right after this call. Saving continues only when
         * the host passes the upload result to onUploadResult.
         */
        void uploadImages(List<String> localPaths);

        void onImageAddClick();

        void onAllAnswered();

        void onAllSubmitted();

        void onLastQuestionReached();

        /**
         * Called by nextQuestion, and by saveAnswer when an empty answer is finished and is not
         * the last question.
         */
        void moveToQuestion(QuestionView7 questionView, int index);

        /**
         * finished is the count of records with results 0, 1 or 3, and percent is that count as a
         * whole percentage of questionCount, capped at 100.
         */
        void onProgressChanged(int finished, int percent);

        void showVideos(RecyclerView recyclerView, List<VideoDetailVosBean> videoList, int index);

        /**
         * The arguments are the question id, the payload JSON, the pictures JSON or "[]", and the
         * elapsed time in milliseconds.
         */
        void submitAnswerRecord(int questionId, String json, String s, long recoder);

        /**
         * change is false only when the fill adapter reports a blank field. Checks on choice and
         * true/false options always report true.
         */
        void onAnswerChanged(boolean change, int currentScheduleIndex);
    }
}
