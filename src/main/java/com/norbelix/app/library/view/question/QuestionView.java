/*
 * Shows one exam question at a time inside a scrolling layout: single or multiple choice,
 * true/false, or fill-in blanks, plus an optional picture-upload grid, and in read-only mode the
 * user's answer, the correct answer and the analysis. The host calls setup once, then showQuestion
 * for each index it is asked to show through OnQuestionActionListener.goToQuestion. nextQuestion,
 * prevQuestion and submit record the intended move in submitAction, then go through
 * uploadImagesThenSubmit, which may hand local photos to the host for upload. The host feeds
 * upload and submit replies back into onResponse, and that call moves the index. Answers are kept
 * in answerDtoMap so revisited questions are restored, and a one-second Handler loop drives the
 * countdown shown in timerText.
 */
package com.norbelix.app.library.view.question;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norbelix.app.library.R;
import com.pelnoren.topstudent.view.pager.ImageSelectAdapter;
import com.norbelix.app.library.adapter.fill.EditableFillAdapter;
import com.norbelix.app.library.adapter.fill.ReadOnlyFillAdapter;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.ImageSelectResult;
import com.norbelix.app.library.bean.UploadImageBean;
import com.norbelix.app.library.bean.question.AnswerBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.bean.question.SubmitAnswerBean;
import com.norbelix.app.library.common.ImagePickerHelper;
import com.norbelix.app.library.event.VisibilityEvent;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.MyGridView;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.activity.PreviewPhotoActivity;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The constructors only inflate and look up views. setup must run before showQuestion or any
 * navigation call, because those read answerDtoMap, questionCount and uploadMode and call the
 * listener.
 */
public class QuestionView extends LinearLayout {
    /**
     * onResponse compares a NullObject's requestType with this tag to recognise the reply to a
     * single-answer submit.
     */
    public static final String REQUEST_TYPE_SUBMIT_ANWSER_ONE = "REQUEST_TYPE_SUBMIT_ANWSER_ONE";
    /**
     * The inflated root of the answer layout; every other view field except timerText is found
     * inside it.
     */
    ScrollView scrollView;
    /**
     * Not part of this layout: it is passed in through setup. While it is null, updateTimer
     * returns at once and isTimeEnd reports false.
     */
    TextView timerText;
    MyTextView preQuestionView;
    MyTextView nextQuestionView;
    TextView answerTypeText;
    TextView bankCodeText;
    TextView contentText;
    MyGridView fillGrid;
    Button okButton;
    LinearLayout fillLayout;
    LinearLayout multiChooseLayout;
    CheckBox checkA;
    CheckBox checkB;
    CheckBox checkC;
    CheckBox checkD;
    FrameLayout singleChooseLayout;
    RadioGroup singleChooseGroup;
    RadioButton singleA;
    RadioButton singleB;
    RadioButton singleC;
    RadioButton singleD;
    FrameLayout judgeLayout;
    MyGridView imageGrid;
    RadioGroup judgeRadioGroup;
    RadioButton judgeTrueButton;
    RadioButton judgeFalseButton;
    LinearLayout pictureLayout;
    LinearLayout analysisLayout;
    TextView yourAnswerText;
    MyGridView yourAnswerGrid;
    TextView correctAnswerText;
    TextView analysisText;
    MyGridView correctAnswerGrid;
    LinearLayout navLayout;
    /**
     * Used to open the image picker and the photo preview screen.
     */
    private BaseMvpActivity activity;
    /**
     * Remaining milliseconds from the last updateTimer call. It is set to 0 once the time runs
     * out, and isTimeEnd reads it.
     */
    private long lastTimeMillis;
    /**
     * With value 1, previous and next only move the index and ask the host to show the new
     * question. With any other value they save or submit the current answer first.
     */
    private int navigateMode = 0;
    /**
     * Built anew for each fill-in question in showQuestion. checkAnswered and buildAnswer read the
     * typed values from it, so it belongs to the question shown last.
     */
    private EditableFillAdapter fillAdapter;
    /**
     * In edit mode, the last image entry has a blank path and acts as the add tile that opens the
     * picker.
     */
    private ImageSelectAdapter imageAdapter;
    private OnQuestionActionListener listener;
    /**
     * Keyed by the question id as a string. results 2 marks an unanswered entry, and buildAnswer
     * writes 3 when something was chosen. setup keeps the caller's map object, so entries written
     * here are seen by the caller too.
     */
    public Map<String, AnswerDtoBean> answerDtoMap;
    /**
     * Zero-based position of the question being shown. It is moved by navigation and by submit
     * replies, and the host receives it in goToQuestion.
     */
    public int curQuestionIndex;
    private int questionCount;
    /**
     * Pixel widths set in initViews and passed to the AppUtils HTML text helpers for the question
     * body and the option labels.
     */
    private int contentWidth;
    private int optionWidth;
    private QuestionBankBean currentQuestion;
    /**
     * 0 shows the picture section and uploads local photos before submitting. 1 hides the section.
     * Any value other than 0 submits with no pictures.
     */
    private int uploadMode;
    public static final int TEST_TYPE_PREVIEW = 1;//预览试卷
    public static final int TEST_TYPE_LIMIT_TIME = 2;//限时考试
    public static final int TEST_TYPE_SPECIAL = 3;
    public static final int TEST_TYPE_WRONG_ANSWER_QUESTION = 4;//错题本
    private boolean readOnly;
    /**
     * 1 means next, 2 means previous, 3 means submit. It decides where the index moves after
     * saving, and whether a missing answer shows a toast (only for 3).
     */
    private int submitAction = 3;
    /**
     * Runs on the main looper. Each message with what 99 carries the remaining milliseconds in
     * obj, and handling it calls updateTimer, which posts the next message. Together they form a
     * once-per-second loop.
     */
    private Handler timerHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            //每秒倒计时一次
            if (msg.what == 99) {
                // Takes one second off the carried value, so a message holding 5000 leads to
                // updateTimer(4000).
                updateTimer((long) msg.obj - 1000);
            }
        }
    };

    public QuestionView(Context context) {
        super(context);
        initViews();
    }

    public QuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * readOnly shows the previous/next bar only in review mode. A null answer map is replaced by
     * an empty HashMap, so the containsKey and get calls in showQuestion and buildAnswer never
     * meet a null map.
     */
    public void setup(BaseMvpActivity activity, int navigateMode, Map<String, AnswerDtoBean> answerDtoMap, int questionCount, int uploadMode, TextView timerText, OnQuestionActionListener listener, boolean readOnly) {
        this.navigateMode = navigateMode;
        this.readOnly = readOnly;
        if (readOnly) {
            navLayout.setVisibility(VISIBLE);
        } else {
            navLayout.setVisibility(GONE);
        }
        this.activity = activity;
        if (answerDtoMap == null) {
            this.answerDtoMap = new HashMap<>();
        } else {
            this.answerDtoMap = answerDtoMap;
        }
        this.timerText = timerText;
        this.listener = listener;
        this.questionCount = questionCount;
        this.uploadMode = uploadMode;
    }

    /**
     * Hides all four answer panes and shows the one matching ansType. It then restores any stored
     * answer from answerDtoMap and sets the enabled state from readOnly. Last it builds the
     * picture grid and, in read-only mode, fills the answer and analysis section.
     */
    public void showQuestion(final QuestionBankBean question, int index, boolean readOnly) {
        if (question == null) return;
        this.currentQuestion = question;
        // Null fill strings become empty, so the split calls below still work. An empty string
        // split on "&" gives one element, which produces a single blank.
        if (question.fillValue == null) {
            question.fillValue = "";
        }
        if (question.fillValue2 == null) {
            question.fillValue2 = "";
        }
        if (question.fillValue3 == null) {
            question.fillValue3 = "";
        }
        curQuestionIndex = index;
        // Both arrows are shown first, then hidden at the ends. For example, with questionCount 5,
        // index 0 hides previous and index 4 hides next. With a count of 1 or less, both are
        // hidden.
        setNavVisible(preQuestionView, true);
        setNavVisible(nextQuestionView, true);
        if (questionCount > 1) {
            if (index == 0) {
                setNavVisible(preQuestionView, false);
            } else if (index == questionCount - 1) {
                setNavVisible(nextQuestionView, false);
            }
        } else {
            setNavVisible(preQuestionView, false);
            setNavVisible(nextQuestionView, false);
        }
        // A stored entry with results 2 counts as no answer, so no option is pre-checked for it.
        AnswerDtoBean answer = null;
        if (answerDtoMap.containsKey("" + question.id)) {
            answer = answerDtoMap.get("" + question.id);
            if (answer.results == 2) {//未作答
                answer = null;
            }
        }
        // The same pane views are reused for every question, so all are hidden before the one for
        // this question is shown.
        singleChooseLayout.setVisibility(View.GONE);
        multiChooseLayout.setVisibility(View.GONE);
        judgeLayout.setVisibility(View.GONE);
        fillLayout.setVisibility(View.GONE);
        String typeName = "";
        if (question.ansType == 0) {//选择题
            // The count of comma-separated correct letters picks the pane. "A,C" gives two letters
            // and shows checkboxes; "B" gives one and shows radio buttons. checkAnswered and
            // buildAnswer make the same test.
            String answerStr = question.chooseResult;
            String[] answers = answerStr.split(",");
            if (answers.length > 1) {//多选
                multiChooseLayout.setVisibility(View.VISIBLE);
                // The checkboxes keep their state from the last question shown, so they are
                // cleared before the stored answer is applied.
                checkA.setChecked(false);
                checkB.setChecked(false);
                checkC.setChecked(false);
                checkD.setChecked(false);
                AppUtils.setHtmlTextWithSize(checkA, "A、" + question.chooseA, optionWidth);
                AppUtils.setHtmlTextWithSize(checkB, "B、" + question.chooseB, optionWidth);
                AppUtils.setHtmlTextWithSize(checkC, "C、" + question.chooseC, optionWidth);
                AppUtils.setHtmlTextWithSize(checkD, "D、" + question.chooseD, optionWidth);
                if (answer != null && !FormatUtils.isBlank(answer.answer)) {
                    // A stored answer of "A,D" checks A and D. Letters are matched
                    // case-insensitively, and tokens other than A to D are ignored.
                    String[] aa = answer.answer.split(",");
                    for (String a : aa) {
                        if ("A".equalsIgnoreCase(a)) {
                            checkA.setChecked(true);
                        }
                        if ("B".equalsIgnoreCase(a)) {
                            checkB.setChecked(true);
                        }
                        if ("C".equalsIgnoreCase(a)) {
                            checkC.setChecked(true);
                        }
                        if ("D".equalsIgnoreCase(a)) {
                            checkD.setChecked(true);
                        }
                    }
                }
                if (readOnly) {
                    checkA.setEnabled(false);
                    checkB.setEnabled(false);
                    checkC.setEnabled(false);
                    checkD.setEnabled(false);
                } else {
                    checkA.setEnabled(true);
                    checkB.setEnabled(true);
                    checkC.setEnabled(true);
                    checkD.setEnabled(true);
                }
            } else {//单选
                singleChooseLayout.setVisibility(View.VISIBLE);
                // Clears any selection left from the previous question before the stored letter is
                // applied.
                singleChooseGroup.clearCheck();
                AppUtils.setHtmlTextWithSize(singleA, "A、" + question.chooseA, optionWidth);
                AppUtils.setHtmlTextWithSize(singleB, "B、" + question.chooseB, optionWidth);
                AppUtils.setHtmlTextWithSize(singleC, "C、" + question.chooseC, optionWidth);
                AppUtils.setHtmlTextWithSize(singleD, "D、" + question.chooseD, optionWidth);
                if (answer != null && !FormatUtils.isBlank(answer.answer)) {
                    String[] aa = answer.answer.split(",");
                    for (String a : aa) {
                        if ("A".equalsIgnoreCase(a)) {
                            singleA.setChecked(true);
                        } else if ("B".equalsIgnoreCase(a)) {
                            singleB.setChecked(true);
                        } else if ("C".equalsIgnoreCase(a)) {
                            singleC.setChecked(true);
                        } else if ("D".equalsIgnoreCase(a)) {
                            singleD.setChecked(true);
                        }
                    }
                }
                if (readOnly) {
                    singleA.setEnabled(false);
                    singleB.setEnabled(false);
                    singleC.setEnabled(false);
                    singleD.setEnabled(false);
                } else {
                    singleA.setEnabled(true);
                    singleB.setEnabled(true);
                    singleC.setEnabled(true);
                    singleD.setEnabled(true);
                }
            }
            typeName = "选择题";
        } else if (question.ansType == 1) {//判断题
            judgeLayout.setVisibility(View.VISIBLE);
            judgeRadioGroup.clearCheck();
            AppUtils.setHtmlTextWithSize(judgeTrueButton, question.flagTrue, optionWidth);
            AppUtils.setHtmlTextWithSize(judgeFalseButton, question.flagFalse, optionWidth);
            if (answer != null && !FormatUtils.isBlank(answer.answer)) {
                // "0" selects the first (true) button and any other non-blank value selects the
                // second. buildAnswer writes "0" and "1" the same way.
                if ("0".equals(answer.answer)) {
                    judgeTrueButton.setChecked(true);
                } else {
                    judgeFalseButton.setChecked(true);
                }
            }
            if (readOnly) {
                judgeTrueButton.setEnabled(false);
                judgeFalseButton.setEnabled(false);
            } else {
                judgeTrueButton.setEnabled(true);
                judgeFalseButton.setEnabled(true);
            }
            typeName = "判断题";
        } else if (question.ansType == 2) {//填空题
            fillLayout.setVisibility(View.VISIBLE);
            String[] answers = null;
            // Normal blanks come from fillValue, and both fraction kinds come from fillValue2. "&"
            // separates the blanks, so "x&y&z" gives three rows in the grid.
            if (question.fillType == EditableFillAdapter.FILL_ANSWER_NORMAL) {
                answers = question.fillValue.split("&");
            } else if (question.fillType == EditableFillAdapter.FILL_ANSWER_FRACTION) {
                answers = question.fillValue2.split("&");
            } else if (question.fillType == EditableFillAdapter.FILL_ANSWER_WITH_FRACTIONS) {
                answers = question.fillValue2.split("&");
            }
            List<String> fillValues = Arrays.asList(answers);
            // A new adapter is created for each question, and the stored answer is passed to it so
            // earlier input reappears.
            fillAdapter = new EditableFillAdapter(getContext(), R.layout.common_item_fill_fraction_question, fillValues, question.fillType, answer, true);
            fillGrid.setAdapter(fillAdapter);
            // In review the editable blanks are hidden. The user's values are shown in
            // yourAnswerGrid further down instead.
            if (readOnly) {
                fillLayout.setVisibility(View.GONE);
            }
            typeName = "填空题";
        }
        // A one-based position and the type label, e.g. index 2 of 10 gives "3/10： " followed by
        // the type name.
        answerTypeText.setText(index + 1 + "/" + questionCount + "： " + typeName);
        if (question.questionBankCode != null) {
            bankCodeText.setText(question.questionBankCode);
            bankCodeText.setVisibility(View.VISIBLE);
        } else {
            bankCodeText.setVisibility(View.GONE);
        }
        AppUtils.setHtmlTextOptions(contentText, question.content, contentWidth, false, true);
        if (uploadMode == 0) {//判断是否需要上传图片
            pictureLayout.setVisibility(View.VISIBLE);
            // In review, the section is hidden when the stored answer has no pictures to show.
            if (readOnly && (answer == null || FormatUtils.isBlank(answer.pictures))) {
                pictureLayout.setVisibility(View.GONE);
            }
            List<ImageSelectResult> images = new ArrayList<>();
            if (answer != null && !FormatUtils.isBlank(answer.pictures)) {
                // Pictures are stored as a JSON array of URL strings, the form collectImageUrls
                // produces. Each URL becomes one grid entry.
                String[] photos = new Gson().fromJson(answer.pictures, String[].class);
                if (photos != null) {
                    for (String url : photos) {
                        ImageSelectResult result = new ImageSelectResult();
                        result.path = url;
                        images.add(result);
                    }
                }
            }
            if (!readOnly) {
                // The empty entry added in edit mode is the add tile that the click handler below
                // tests for.
                images.add(new ImageSelectResult());
            }
            imageAdapter = new ImageSelectAdapter(getContext(), R.layout.common_upload_image, images, 3);
            imageGrid.setAdapter(imageAdapter);
            imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A click on the last entry whose path is blank opens the picker. The picked
                    // files come back through onActivityResult. Any other entry opens a
                    // full-screen preview.
                    if (position == imageAdapter.getImages().size() - 1 && FormatUtils.isBlank(imageAdapter.getImages().get(position).path)) {
                        new ImagePickerHelper(activity, 3).openPicker();
                    } else {
                        previewPhoto(imageAdapter.getImages().get(position).path);
                    }
                }
            });
        } else if (uploadMode == 1) {//不需要上传
            pictureLayout.setVisibility(View.GONE);
        }
        // Posted with a 200 ms delay, so the scroll to the top runs after the new question content
        // has been laid out.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, 0);
            }
        }, 200);
        if (readOnly) {
            analysisLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(question.resolutionProcess)) {
                String text = question.resolutionProcess;
                AppUtils.setHtmlTextWithFlag(analysisText, "  " + text, contentWidth, false);
            } else {
                // Placeholder text shown when the question has no resolution process.
                analysisText.setText("\t暂无解析");
            }
            if (question.ansType == 0) {//选择题
                yourAnswerText.setVisibility(VISIBLE);
                yourAnswerGrid.setVisibility(GONE);
                correctAnswerText.setVisibility(VISIBLE);
                correctAnswerGrid.setVisibility(GONE);
                // Choice answers are shown as their stored letter strings, for example "A,C".
                yourAnswerText.setText(answer == null ? "" : answer.answer);
                correctAnswerText.setText(question.chooseResult);
            } else if (question.ansType == 1) {//判断题
                yourAnswerText.setVisibility(VISIBLE);
                yourAnswerGrid.setVisibility(GONE);
                correctAnswerText.setVisibility(VISIBLE);
                correctAnswerGrid.setVisibility(GONE);
                // The stored "1" maps to the false label and anything else to the true label. For
                // the correct answer, a flagResult of 1 maps to the false label and any other
                // value to the true label.
                AppUtils.setHtmlText(yourAnswerText, answer == null ? "" : ("1".equals(answer.answer) ? question.flagFalse : question.flagTrue));
                AppUtils.setHtmlText(correctAnswerText, question.flagResult == 1 ? question.flagFalse : question.flagTrue);
            } else if (question.ansType == 2) {//填空题
                yourAnswerText.setVisibility(GONE);
                yourAnswerGrid.setVisibility(VISIBLE);
                correctAnswerText.setVisibility(GONE);
                correctAnswerGrid.setVisibility(VISIBLE);
                String[] answers = null;
                if (question.fillType == EditableFillAdapter.FILL_ANSWER_NORMAL) {
                    answers = question.fillValue.split("&");
                } else if (question.fillType == EditableFillAdapter.FILL_ANSWER_FRACTION) {
                    answers = question.fillValue2.split("&");
                } else if (question.fillType == EditableFillAdapter.FILL_ANSWER_WITH_FRACTIONS) {
                    answers = question.fillValue2.split("&");
                }
                List<String> fillValues = Arrays.asList(answers);
                if (CollectionUtils.isEmpty(fillValues)) {
                    fillValues = new ArrayList<>();
                }
                // The user's values are shown through the editable adapter built from the stored
                // answer, and the correct values through ReadOnlyFillAdapter built from the
                // question itself.
                EditableFillAdapter myFillAdapter = new EditableFillAdapter(getContext(), R.layout.common_item_fill_fraction_question, fillValues, question.fillType, answer, false);
                yourAnswerGrid.setAdapter(myFillAdapter);
                ReadOnlyFillAdapter fillAdapter = new ReadOnlyFillAdapter(BaseApplication.getAppContext(), R.layout.common_item_show_fill_question_answer, fillValues, question.fillType, question, false);
                correctAnswerGrid.setAdapter(fillAdapter);
            }
        } else {
            analysisLayout.setVisibility(GONE);
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so a hidden arrow keeps its space and the other arrow does
     * not shift.
     */
    private void setNavVisible(MyTextView textView, boolean visible) {
        if (visible) {
            textView.setVisibility(VISIBLE);
        } else {
            textView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Does nothing at the last question. In submit mode the index is not changed here;
     * submitAnswer or onResponse advances it once the answer has been saved.
     */
    public void nextQuestion() {
        if (curQuestionIndex + 1 < questionCount) {
            submitAction = 1;
            if (navigateMode == 1) {//只起导航作用
                curQuestionIndex += 1;
                listener.goToQuestion(this, curQuestionIndex);
            } else {//提交答案再导航
                uploadImagesThenSubmit();
            }
        }
    }

    /**
     * Returns before any question has been shown, and does nothing at index 0. Otherwise it
     * mirrors nextQuestion, moving backwards.
     */
    public void prevQuestion() {
        if (currentQuestion == null) return;
        if (curQuestionIndex - 1 >= 0) {
            submitAction = 2;
            if (navigateMode == 1) {//只起导航作用
                curQuestionIndex -= 1;
                listener.goToQuestion(this, curQuestionIndex);
            } else {//提交答案再导航
                uploadImagesThenSubmit();
            }
        }
    }

    /**
     * With submitAction 3, an unanswered question shows a toast and stays put. After a successful
     * reply the index moves forward, and moving past the last question calls onFinished.
     */
    public void submit() {
        if (currentQuestion == null) return;
        submitAction = 3;
        uploadImagesThenSubmit();
    }

    /**
     * Only a path that is not blank and does not start with http counts as a local file needing
     * upload. If any exist, the host uploads them and the result returns through onResponse, so
     * this method stops there. If uploadMode is 0 and imageAdapter has not been created yet,
     * nothing is submitted.
     */
    private void uploadImagesThenSubmit() {
        if (uploadMode == 0) {
            if (imageAdapter != null) {
                List<ImageSelectResult> images = imageAdapter.getImages();
                if (!CollectionUtils.isEmpty(images)) {
                    List<String> stringList = new ArrayList<>();
                    for (ImageSelectResult image : images) {
                        if (!FormatUtils.isBlank(image.path) && !image.path.startsWith("http")) {
                            stringList.add(image.path);
                        }
                    }
                    if (stringList.size() > 0) {
                        listener.uploadImages(stringList);
                        return;
                    } else {
                        // There is nothing new to upload, so only the already-uploaded URLs are
                        // sent along with the answer.
                        String json = collectImageUrls(new ArrayList<>());
                        submitAnswer(json);
                    }
                } else {
                    submitAnswer(null);
                }
            }
        } else {
            submitAnswer(null);
        }
    }

    /**
     * Appends every image path starting with http to the given list and returns that list as JSON.
     * For example, new uploads ["u1"] plus existing ["r1"] give ["u1","r1"], with new uploads
     * first. The add tile is skipped because its path is blank.
     */
    private String collectImageUrls(List<String> uploadImages) {
        List<ImageSelectResult> images = imageAdapter.getImages();
        for (ImageSelectResult image : images) {
            if (!FormatUtils.isBlank(image.path) && image.path.startsWith("http")) {
                uploadImages.add(image.path);
            }
        }
        return AppUtils.toJson(uploadImages);
    }

    /**
     * Choice and true/false need at least one checked button. Fill-in needs at least one non-blank
     * value across the answer, numerator-side and denominator-side lists. Any other type counts as
     * answered. A toast is shown only when toast is true.
     */
    private boolean checkAnswered(boolean toast) {
        int type = currentQuestion.ansType;
        if (type == 0) {//选择题
            String answerStr = currentQuestion.chooseResult;
            String[] answers = answerStr.split(",");
            if (answers.length > 1) {//多选
                if (checkA.isChecked() || checkB.isChecked() || checkC.isChecked() || checkD.isChecked()) {
                } else {
                    if (toast) {
                        AppUtils.showTextToast("请选择答案");
                    }
                    return false;
                }
            } else {//单选
                if (singleA.isChecked() || singleB.isChecked() || singleC.isChecked() || singleD.isChecked()) {
                } else {
                    if (toast) {
                        AppUtils.showTextToast("请选择答案");
                    }
                    return false;
                }
            }
        } else if (type == 1) {//判断
            if (judgeTrueButton.isChecked() || judgeFalseButton.isChecked()) {
            } else {
                if (toast) {
                    AppUtils.showTextToast("请选择答案");
                }
                return false;
            }
        } else if (type == 2) {//填空
            boolean answered = false;
            List<String> answerValues = fillAdapter.getAnswerValues();
            for (String s : answerValues) {
                String s1 = s.trim();
                if (FormatUtils.isBlank(s1)) {
                    // OR-ing with false leaves the flag as it was, so a blank value never clears
                    // an earlier non-blank one.
                    answered |= false;
                } else {
                    answered = true;
                }
            }
            List<String> motherValues = fillAdapter.getMotherValues();
            for (String s : motherValues) {
                String s1 = s.trim();
                if (FormatUtils.isBlank(s1)) {
                    answered |= false;
                } else {
                    answered = true;
                }
            }
            List<String> sonValues = fillAdapter.getSonValues();
            for (String s : sonValues) {
                String s1 = s.trim();
                if (FormatUtils.isBlank(s1)) {
                    answered |= false;
                } else {
                    answered = true;
                }
            }
            return answered;
        }
        return true;
    }

    /**
     * When the event is visible, the scroll is animated from 1 down to this view's height over 500
     * ms. When it is not, the scroll is animated from 1000 back to 0. Each frame calls
     * smoothScrollTo with the current value.
     */
    public void onVisibilityEvent(VisibilityEvent event) {
        if (event.isVisible) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(1, getHeight());
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.setDuration(500);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int currentValue = (Integer) animation.getAnimatedValue();
                    scrollView.smoothScrollTo(0, currentValue);
                }
            });
            valueAnimator.start();
        } else {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(1000, 0);
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.setDuration(500);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int currentValue = (Integer) animation.getAnimatedValue();
                    scrollView.smoothScrollTo(0, currentValue);
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * Dispatches on the reply type, and each branch hides the loading indicator. A tagged
     * NullObject means the answer was saved. A List is an image-upload result. A
     * SubmitAnswerAllBean is the final result for the whole paper.
     */
    public void onResponse(final BaseMvpActivity activity, Object object) {
        if (object instanceof NullObject) {
            NullObject nullObject = (NullObject) object;
            if (REQUEST_TYPE_SUBMIT_ANWSER_ONE.equals(nullObject.requestType)) {
                activity.hideLoading();
                RetrofitClient.getInstance().deleteRequestType();
                // Next and submit move forward, and previous moves back, clamped at 0. For
                // example, with questionCount 10, submitting at index 9 gives 10, which is not
                // below the count, so onFinished is called.
                if (submitAction == 1 || submitAction == 3) {
                    curQuestionIndex += 1;
                } else {
                    curQuestionIndex -= 1;
                    if (curQuestionIndex < 0) {
                        curQuestionIndex = 0;
                    }
                }
                if (curQuestionIndex < questionCount) {
                    listener.goToQuestion(this, curQuestionIndex);
                } else {
                    listener.onFinished();
                }
            } else {
                activity.hideLoading();
                RetrofitClient.getInstance().deleteRequestType();
            }
        } else if (object instanceof List) {
            List list = (List) object;
            // An empty upload result still submits the answer, with no pictures.
            if (list.size() == 0) {
                submitAnswer(null);
                activity.hideLoading();
                return;
            }
            // Uploaded URLs go first, then the existing remote URLs are appended, and the answer
            // is submitted with that JSON array.
            if (list.get(0) instanceof UploadImageBean) {
                activity.hideLoading();
                List<String> uploadImages = new ArrayList<>();
                for (UploadImageBean imageBean : (List<UploadImageBean>) list) {
                    uploadImages.add(imageBean.url);
                }
                String json = collectImageUrls(uploadImages);
                submitAnswer(json);
            } else {
                activity.hideLoading();
            }
        } else if (object instanceof SubmitAnswerAllBean) {
            activity.hideLoading();
            // The result for the whole paper goes straight to the host.
            listener.onSubmitted((SubmitAnswerAllBean) object);
        } else {
            activity.hideLoading();
        }
    }

    /**
     * Removing pending what-99 messages stops the next countdown tick.
     */
    public void release() {
        timerHandler.removeMessages(99);
        timerHandler = null;
    }

    /**
     * Reads the current widget state into two objects. One is the SubmitAnswerBean returned for
     * the server. The other is an AnswerDtoBean stored in answerDtoMap under the question id, so
     * showQuestion can restore the answer later. Because it is stored on every call, an unanswered
     * question is also kept, marked results 2.
     */
    public SubmitAnswerBean buildAnswer(String pictures) {
        AnswerDtoBean answerDtoBean = new AnswerDtoBean();
        // Starts as answered (3) and drops to 2 in each branch where nothing was chosen or typed.
        answerDtoBean.results = 3;
        SubmitAnswerBean bean = new SubmitAnswerBean();
        if (currentQuestion.ansType == 0) {//选择题
            String answerStr = currentQuestion.chooseResult;
            String[] answers = answerStr.split(",");
            if (answers.length > 1) {//多选
                List<String> results = new ArrayList<>();
                if (checkA.isChecked()) {
                    results.add("A");
                }
                if (checkB.isChecked()) {
                    results.add("B");
                }
                if (checkC.isChecked()) {
                    results.add("C");
                }
                if (checkD.isChecked()) {
                    results.add("D");
                }
                // Letters are added in A to D order whatever order they were clicked, and joined
                // with AppUtils.joinWithComma. showQuestion later splits the stored string on
                // commas.
                String string = AppUtils.joinWithComma(results);
                bean.answer = string;
                if (results.size() == 0) {
                    answerDtoBean.results = 2;
                }
                answerDtoBean.answer = string;
            } else {//单选
                if (singleA.isChecked()) {
                    bean.answer = "A";
                } else if (singleB.isChecked()) {
                    bean.answer = "B";
                } else if (singleC.isChecked()) {
                    bean.answer = "C";
                } else if (singleD.isChecked()) {
                    bean.answer = "D";
                } else {
                    bean.answer = "";
                    answerDtoBean.results = 2;
                }
                // With nothing selected, the stored answer is the empty string, and results is 2.
                answerDtoBean.answer = (String) bean.answer;
            }
        } else if (currentQuestion.ansType == 1) {//判断题
            if (judgeTrueButton.isChecked()) {
                // "0" for the true button and "1" for the false button. showQuestion and the
                // review labels read the same convention.
                bean.answer = "0";
            } else if (judgeFalseButton.isChecked()) {
                bean.answer = "1";
            } else {
                bean.answer = "";
                answerDtoBean.results = 2;
            }
            answerDtoBean.answer = (String) bean.answer;
        } else if (currentQuestion.ansType == 2) {//填空题
            // The server copy holds the trimmed values, while the stored copy joins the untrimmed
            // list. hasValue becomes true once any trimmed value is non-empty.
            if (currentQuestion.fillType == EditableFillAdapter.FILL_ANSWER_NORMAL) {
                List<String> list = fillAdapter.getAnswerValues();
                List<String> answerList = new ArrayList<>();
                boolean hasValue = false;
                for (String s : list) {
                    String s1 = s.trim();
                    if ("".equalsIgnoreCase(s1)) {
                        hasValue |= false;
                    } else {
                        hasValue = true;
                    }
                    answerList.add(s1);
                }
                AnswerBean answerBean = new AnswerBean();
                answerBean.answer = answerList;
                bean.answer = answerBean;
                if (!hasValue) {
                    answerDtoBean.results = 2;
                }
                answerDtoBean.answer = AppUtils.joinWithComma(list);
            } else if (currentQuestion.fillType == EditableFillAdapter.FILL_ANSWER_FRACTION) {
                AnswerBean answerBean = new AnswerBean();
                List<String> sonValues = fillAdapter.getSonValues();
                List<String> answerList1 = new ArrayList<>();
                boolean hasValue = false;
                for (String s : sonValues) {
                    String s1 = s.trim();
                    if ("".equalsIgnoreCase(s1)) {
                        hasValue |= false;
                    } else {
                        hasValue = true;
                    }
                    answerList1.add(s1);
                }
                answerBean.answer = answerList1;
                List<String> motherValues = fillAdapter.getMotherValues();
                List<String> answerList2 = new ArrayList<>();
                for (String s : motherValues) {
                    String s1 = s.trim();
                    if ("".equalsIgnoreCase(s1)) {
                        hasValue |= false;
                    } else {
                        hasValue = true;
                    }
                    answerList2.add(s1);
                }
                answerBean.answer2 = answerList2;
                bean.answer = answerBean;
                if (!hasValue) {
                    answerDtoBean.results = 2;
                }
                answerDtoBean.answer = AppUtils.joinWithComma(sonValues);
                answerDtoBean.answer2 = AppUtils.joinWithComma(motherValues);
            } else if (currentQuestion.fillType == EditableFillAdapter.FILL_ANSWER_WITH_FRACTIONS) {
                AnswerBean answerBean = new AnswerBean();
                List<String> answerValues = fillAdapter.getAnswerValues();
                List<String> answerList1 = new ArrayList<>();
                boolean hasValue = false;
                for (String s : answerValues) {
                    String s1 = s.trim();
                    if ("".equalsIgnoreCase(s1)) {
                        hasValue |= false;
                    } else {
                        hasValue = true;
                    }
                    answerList1.add(s1);
                }
                answerBean.answer = answerList1;
                List<String> sonValues = fillAdapter.getSonValues();
                List<String> answerList2 = new ArrayList<>();
                for (String s : sonValues) {
                    String s1 = s.trim();
                    if ("".equalsIgnoreCase(s1)) {
                        hasValue |= false;
                    } else {
                        hasValue = true;
                    }
                    answerList2.add(s1);
                }
                answerBean.answer2 = answerList2;

                List<String> motherValues = fillAdapter.getMotherValues();
                List<String> answerList3 = new ArrayList<>();
                for (String s : motherValues) {
                    String s1 = s.trim();
                    if ("".equalsIgnoreCase(s1)) {
                        hasValue |= false;
                    } else {
                        hasValue = true;
                    }
                    answerList3.add(s1);
                }
                answerBean.answer3 = answerList3;
                bean.answer = answerBean;
                if (!hasValue) {
                    answerDtoBean.results = 2;
                }
                answerDtoBean.answer = AppUtils.joinWithComma(answerValues);
                answerDtoBean.answer2 = AppUtils.joinWithComma(sonValues);
                answerDtoBean.answer3 = AppUtils.joinWithComma(motherValues);
            }
        }
        // May be null when no pictures were sent. showQuestion treats a blank value as having no
        // pictures.
        answerDtoBean.pictures = pictures;
        // Uses the same string key that showQuestion looks up. Any earlier entry for this question
        // is replaced.
        answerDtoMap.put("" + currentQuestion.id, answerDtoBean);
        return bean;
    }

    /**
     * An unanswered question is only saved locally and nothing is sent; the index then moves by
     * submitAction and the host is asked to show it. For example, previous at index 0 gives -1,
     * which is clamped to 0. With submit, a toast was already shown and the view stays. An
     * answered question goes to the host as JSON, with "[]" standing in for null pictures.
     */
    public void submitAnswer(String urls) {
        boolean answered = checkAnswered(submitAction == 3);
        if (!answered) {//未作答时只在本地保存
            buildAnswer(urls);
            if (submitAction != 3) {
                if (submitAction == 1) {
                    curQuestionIndex += 1;
                } else if (submitAction == 2) {
                    curQuestionIndex -= 1;
                }
                if (curQuestionIndex < 0) {
                    curQuestionIndex = 0;
                }
                if (curQuestionIndex > questionCount) {
                    curQuestionIndex = questionCount;
                }
                listener.goToQuestion(this, curQuestionIndex);
            }
            return;
        }

        SubmitAnswerBean bean = buildAnswer(urls);
        String answer = AppUtils.toJson(bean);
        listener.submitAnswer(currentQuestion.id, answer, urls == null ? "[]" : urls);
    }

    private void previewPhoto(String url) {
        // The image path or URL is passed to the preview screen under the PHOTO_URL extra.
        Intent intent = new Intent(activity, PreviewPhotoActivity.class);
        intent.putExtra("PHOTO_URL", url);
        activity.startActivity(intent);
    }

    private void initViews() {
        // Inflated with attachToRoot false and then added explicitly, so the layout params here
        // decide its size: full width, with height wrapping the content.
        scrollView = (ScrollView) LayoutInflater.from(getContext()).inflate(R.layout.common_answer_question, this, false);
        addView(scrollView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tv_upload_tag = scrollView.findViewById(R.id.tv_upload_tag);
        // The upload hint embeds the teacher label supplied by WordReplaceUtils.
        tv_upload_tag.setText("按" + WordReplaceUtils.getTeacherLabel() + "要求，可拍照上传答题过程");
        preQuestionView = scrollView.findViewById(R.id.mtv_pre_question);
        nextQuestionView = scrollView.findViewById(R.id.mtv_next_question);
        answerTypeText = scrollView.findViewById(R.id.tv_ans_type);
        bankCodeText = scrollView.findViewById(R.id.tv_question_bank_code);
        contentText = scrollView.findViewById(R.id.tv_content);
        fillGrid = scrollView.findViewById(R.id.myGridView);
        imageGrid = scrollView.findViewById(R.id.gv_imgs);
        okButton = scrollView.findViewById(R.id.btn_ok);
        fillLayout = scrollView.findViewById(R.id.ll_fill_answer);
        multiChooseLayout = scrollView.findViewById(R.id.ll_multi_choose_answer);
        checkA = scrollView.findViewById(R.id.cb_choose_a);
        checkB = scrollView.findViewById(R.id.cb_choose_b);
        checkC = scrollView.findViewById(R.id.cb_choose_c);
        checkD = scrollView.findViewById(R.id.cb_choose_d);
        singleChooseLayout = scrollView.findViewById(R.id.fl_single_choose_answer);
        singleChooseGroup = scrollView.findViewById(R.id.rg_single_choose);
        singleA = scrollView.findViewById(R.id.rb_choose_a);
        singleB = scrollView.findViewById(R.id.rb_choose_b);
        singleC = scrollView.findViewById(R.id.rb_choose_c);
        singleD = scrollView.findViewById(R.id.rb_choose_d);
        judgeLayout = scrollView.findViewById(R.id.fl_judge_answer);
        judgeRadioGroup = scrollView.findViewById(R.id.rg_judge);
        judgeTrueButton = scrollView.findViewById(R.id.rb_true);
        judgeFalseButton = scrollView.findViewById(R.id.rb_false);
        pictureLayout = scrollView.findViewById(R.id.ll_select_picture);
        yourAnswerText = scrollView.findViewById(R.id.tv_you_answers);
        yourAnswerGrid = scrollView.findViewById(R.id.mgv_you_answers);
        correctAnswerText = scrollView.findViewById(R.id.tv_correct_answer);
        correctAnswerGrid = scrollView.findViewById(R.id.mgv_correct_answers);
        analysisLayout = scrollView.findViewById(R.id.ll_answer_and_analysis);
        navLayout = scrollView.findViewById(R.id.ll_pre_next_btn);
        analysisText = scrollView.findViewById(R.id.tv_answer_analysis);

        // All answer panes start hidden. showQuestion makes the needed one visible.
        singleChooseLayout.setVisibility(View.GONE);
        multiChooseLayout.setVisibility(View.GONE);
        judgeLayout.setVisibility(View.GONE);
        fillLayout.setVisibility(View.GONE);
        // Widths given in dp are converted to pixels for the HTML text helpers.
        contentWidth = DensityUtils.dpToPx(76.0F);
        optionWidth = DensityUtils.dpToPx(120.0F);
    }

    /**
     * A negative time zeroes lastTimeMillis, shows the value, calls onTimeUp and ends the loop.
     * Otherwise the value is shown and the same value is posted again one second later, and the
     * handler subtracts 1000. Starting at 2000, the display shows 2000, 1000 and 0, and onTimeUp
     * fires at -1000, three seconds in.
     */
    public void updateTimer(long time) {
        if (timerText == null) return;
        if (time < 0) {
            lastTimeMillis = 0;
            timerText.setText(TimeUtils.formatTime(time));
            listener.onTimeUp();
            return;
        }
        lastTimeMillis = time;
        timerText.setText(TimeUtils.formatTime(time));
        Message message = timerHandler.obtainMessage(99, time);
        timerHandler.sendMessageDelayed(message, 1000);
    }

    /**
     * True once the countdown shown in timerText has run out.
     */
    public boolean isTimeEnd() {
        // lastTimeMillis starts at 0, so this is also true when timerText is set but updateTimer
        // has not yet run.
        return timerText != null && lastTimeMillis <= 0;
    }

    /**
     * True when every question has a recorded answer that is not the unanswered result 2.
     */
    public boolean isAllAnswered() {
        // Counts map entries, not question ids, so entries passed in through setup count too. For
        // example, 10 questions with 9 entries of results 3 and one of results 2 give false.
        int answered = 0;
        for (AnswerDtoBean answer : answerDtoMap.values()) {
            if (answer.results != 2) {
                answered++;
            }
        }
        return answered >= questionCount;
    }

    /**
     * Only the picker's request code with RESULT_OK is handled. URIs and paths are paired by
     * index. One path that is blank or not png, jpg or jpeg shows a toast and drops the whole
     * batch, so no image from it is added.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ImagePickerHelper.REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            List<Uri> uriResult = Matisse.obtainResult(data);
            List<String> pathResult = Matisse.obtainPathResult(data);
            if (uriResult.size() == 0) return;
            List<ImageSelectResult> newImages = new ArrayList<>();
            for (int i = 0; i < uriResult.size(); i++) {
                String path = pathResult.get(i);
                if (FormatUtils.isBlank(path) || (!path.endsWith(".png") && !path.endsWith(".jpg") && !path.endsWith(".jpeg"))) {
                    AppUtils.showTextToast("仅支持png,jpg格式图片");
                    return;
                }
                newImages.add(new ImageSelectResult(uriResult.get(i), path));
            }
            imageAdapter.addImages(newImages);
        }
    }

    /**
     * Callbacks to the host. The host shows the question at the given index, uploads local images
     * and sends each answer, then passes the server replies back to onResponse.
     */
    public interface OnQuestionActionListener {
        /**
         * Called with the index the view wants shown; the host is expected to call showQuestion
         * with it.
         */
        void goToQuestion(QuestionView questionView, int index);

        /**
         * Paths of local files still to upload. The upload result is expected back in onResponse
         * as a list of UploadImageBean.
         */
        void uploadImages(List<String> imagePaths);

        /**
         * answer is the JSON of a SubmitAnswerBean, and pictures is a JSON array of URLs or "[]".
         * The reply is expected back in onResponse as a NullObject carrying
         * REQUEST_TYPE_SUBMIT_ANWSER_ONE.
         */
        void submitAnswer(int questionId, String answer, String pictures);

        /**
         * Called when a saved answer moves the index past the last question.
         */
        void onFinished();

        /**
         * Called once, when the countdown drops below zero.
         */
        void onTimeUp();

        void onSubmitted(SubmitAnswerAllBean answer);
    }
}
