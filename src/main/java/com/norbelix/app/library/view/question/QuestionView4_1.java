/*
 * Shows one question from an answer card as a choice, true/false or fill-in question, restores any
 * saved answer into its controls, and turns the user's input back into an answer record. bindCard
 * inflates the layout on first use, stores the card, status and callback, then calls showQuestion
 * for the chosen index. showQuestion hides all answer panels, fills the one for the question's
 * ansType, and shows or hides the analysis, video and lock panels from the readOnly, showAnalysis
 * and showVideo flags. The submit buttons go through onClick to submitQuestion and submitAnswer,
 * which build an AnswerDtoBean and a JSON SubmitAnswerBean, store the record in answerDtoMap under
 * the question id and report it through QuestionCallback. The layout id, colour and record-time
 * setters must be called before the first bindCard, because initViews reads them once when it
 * builds the views.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norbelix.app.library.R;
import com.pelnoren.topstudent.view.pager.ImageSelectAdapter;
import com.norbelix.app.library.adapter.fill.FillAnswerListenerAdapter;
import com.norbelix.app.library.adapter.fill.ReadOnlyFillAdapter;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.ImageSelectResult;
import com.norbelix.app.library.bean.question.AnswerBean;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.bean.question.SubmitAnswerBean;
import com.norbelix.app.library.bean.question.VideoDetailVosBean;
import com.norbelix.app.library.common.ImagePickerHelper;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyGridView;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.activity.PreviewPhotoActivity;
import com.norbelix.app.library.view.layout.AutoNewLineLayout;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles clicks for its own submit and navigation frames and the first lock panel. onClick acts
 * only on the paper-submit and question-submit ids, so taps on the other registered views reach it
 * and do nothing here.
 */
public class QuestionView4_1 extends LinearLayout implements View.OnClickListener {

    /**
     * Only ANSWER_STATUS_DETAIL is tested in this class: it makes isReadOnly return true, shows
     * the ability panel, hides the next-question bar and freezes the timer in restoreTimer. The
     * other status values are stored but not compared.
     */
    public static final int ANSWER_STATUS_DETAIL = -1;
    public static final int ANSWER_STATUS_START = 0;
    public static final int ANSWER_STATUS_RETRY = 1;
    public static final int ANSWER_STATUS_CONTINUE = 2;
    /**
     * Values of paperSubmitState and questionSubmitState. onClick checks these fields before
     * acting, so a tap is ignored in the disabled state even if the view itself still accepts
     * clicks.
     */
    public static final int BUTTON_STATE_DISABLE = 1;
    public static final int BUTTON_STATE_ENABLE = 2;
    /**
     * Built with the Handler.Callback constructor, so handleMessage below receives every message.
     * Messages with what == 1 drive the once-a-second record timer.
     */
    private final Handler handler = new Handler(this::handleMessage);

    private BaseMvpActivity activity;
    private ViewGroup rootView;
    private NestedScrollView scrollView;
    private MyLinearLayout lockedLayout1;
    private MyLinearLayout lockedLayout2;
    private TextView videoTitleText;
    private LinearLayout videoContainer;
    private MyLinearLayout questionContainer;
    private FrameLayout singleChooseLayout;
    private LinearLayout multiChooseLayout;
    private CheckBox checkBoxA;
    private CheckBox checkBoxB;
    private CheckBox checkBoxC;
    private CheckBox checkBoxD;
    private RadioGroup singleChooseGroup;
    private RadioButton radioA;
    private RadioButton radioB;
    private RadioButton radioC;
    private RadioButton radioD;
    private FrameLayout judgeLayout;
    private RadioButton trueButton;
    private RadioButton falseButton;
    private RadioGroup judgeGroup;
    private LinearLayout fillAnswerLayout;
    private LinearLayout pictureLayout;
    private RecyclerView videoRecyclerView;
    private TextView correctAnswerText;
    private MyGridView fillGrid;
    private MyGridView pictureGrid;
    private MyGridView correctAnswersGrid;
    private LinearLayout analysisLayout;
    private TextView analysisText;
    private LinearLayout preNextLayout;
    private TextView indexText;

    private int buttonColor;
    private int buttonBg;
    /**
     * Gates the timer: handleMessage advances the clock only while this is true, and restoreTimer
     * clears it in detail status.
     */
    private boolean isTiming;
    /**
     * Seconds counted by updateRecordTime. The display and submitAnswer both multiply it by 1000,
     * so the callback receives milliseconds.
     */
    private int elapsedSeconds; // 计时器
    private TextView answerTypeText;
    private TextView contentText;
    private LinearLayout recordTimeLayout;
    private ImageView recordTimeIcon;
    private CustomFontTextView recordTimeText;

    private LinearLayout abilityLayout;
    private AutoNewLineLayout abilityContainer;
    private TextView infoText;
    private ConstraintLayout nextQuestionContainer;
    private FrameLayout submitPaperLayout;
    CustomFontTextView submitPaperText;
    private FrameLayout submitQuestionLayout;
    CustomFontTextView submitQuestionText;
    private FrameLayout nextQuestionLayout;
    private ImageView nextQuestionIcon;
    private ImageView preQuestionIcon;
    private FrameLayout preQuestionLayout;
    private CustomFontTextView answerTimeText;
    private RelativeLayout questionIndexLayout;

    /**
     * Copied from bindCard on each bind. It is compared against ANSWER_STATUS_DETAIL in
     * showQuestion, isReadOnly and restoreTimer.
     */
    private int answerStatus;

    /**
     * Colour values where 0 means unset. initViews applies lockContainerBg, lockContainerBg2 and
     * containerBg only when they are non-zero.
     */
    private int lockContainerBg;
    private int lockContainerBg2;
    private int containerBg;
    /**
     * Background resources given to setBackgroundResource, not colour ints. correctColorBg is
     * applied to every option in initViews when non-zero; errorColorBg is applied to chosen
     * options of a wrong answer in read-only mode.
     */
    private int correctColorBg;
    private int errorColorBg;
    /**
     * Layout resources: layoutId is inflated as the whole view, fillLayoutId is passed to each
     * editable fill adapter, and correctAnswerLayoutId is passed to the read-only correct-answer
     * adapter.
     */
    private int layoutId;
    private int fillLayoutId;
    private int correctAnswerLayoutId;
    /**
     * Both submit buttons start disabled until setButtonState or setNextQuestionButtonVisibel
     * finds something to submit.
     */
    private int paperSubmitState = BUTTON_STATE_DISABLE;
    private int questionSubmitState = BUTTON_STATE_DISABLE;
    private boolean showQuestionButton = true;
    /**
     * Read only in initViews, so it must be set before the first bindCard to take effect.
     */
    private boolean showRecordTime; //是否显示用时

    /**
     * Pixel widths computed in initViews from 76 dp and 120 dp. They are passed to the AppUtils
     * HTML setters for the question body, the analysis and each option.
     */
    private int contentWidth;
    private int optionWidth;
    /**
     * Recreated for each fill-in question shown, and read by hasFillAnswer and submitAnswer. It
     * stays null until the first fill-in question, and hasFillAnswer returns false in that case.
     */
    private FillAnswerListenerAdapter fillAdapter;
    /**
     * Created only when pictureMode is 0. collectHttpPaths, submitQuestion and onActivityResult
     * read it in that mode.
     */
    private ImageSelectAdapter pictureAdapter;
    /**
     * 0 shows the photo-upload grid and makes submitQuestion handle images. 1 hides the grid.
     * bindCard sets 1.
     */
    private int pictureMode;
    /**
     * Size of answerCardBean.questionBanks. It serves as the last-question test in showQuestion,
     * the upper bound in submitQuestion and the denominator in setProgress.
     */
    private int questionCount;
    /**
     * Keyed by the question id written as a decimal string. For example, id 42 becomes "42". When
     * showQuestion is reached from bindCard this is the same map object as
     * answerCardBean.answerDtoMap.
     */
    public Map<String, AnswerDtoBean> answerDtoMap;
    public AnswerCardBean answerCardBean;
    public int curQuestionIndex;
    private QuestionCallback callback;
    public QuestionBankBean questionBankBean;
    /**
     * Key of the answer most recently stored by submitAnswer. clearAnswer removes that entry.
     */
    private String currentAnswerKey;
    /**
     * Replaced by a new instance on every showQuestion. submitAnswer sets its answer to a String
     * for choice and true/false questions, or to an AnswerBean for fill-in questions, and then
     * serialises it.
     */
    private SubmitAnswerBean submitAnswerBean;

    public QuestionView4_1(Context context) {
        super(context);
    }

    public QuestionView4_1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private String collectHttpPaths(List<String> strings) {
        // Appends every picture path that starts with "http" to the given list and returns that
        // list as JSON. Blank paths, including the empty add-slot entry, are skipped. For example,
        // images [local file, "http…a.png", add slot] give a one-element JSON array.
        List<ImageSelectResult> images = pictureAdapter.getImages();
        for (ImageSelectResult image : images) {
            if (!FormatUtils.isBlank(image.path) && image.path.startsWith("http")) {
                strings.add(image.path);
            }
        }
        return AppUtils.toJson(strings);
    }

    private void openPhotoPreview(String path) {
        // Opens PreviewPhotoActivity with the path under the extra key "PHOTO_URL". It uses the
        // activity stored by bindCard, so it needs a prior bind.
        Intent intent = new Intent(activity, PreviewPhotoActivity.class);
        intent.putExtra("PHOTO_URL", path);
        activity.startActivity(intent);
    }

    /**
     * 刷新按钮状态
     */
    private void refreshButtonState(int curPosition) {
        // Delegates to setButtonState with the stored card. That method reads questionBankBean, so
        // showQuestion assigns questionBankBean before calling here.
        setButtonState(answerCardBean);
    }

    private void initViews() {
        // Builds the view tree once, from the lazy check in bindCard. It reads layoutId, the
        // background colours and showRecordTime, so those setters must be called earlier.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with this as parent but not attached, so the XML root's layout attributes
        // resolve against this view. It is then added explicitly with match-parent size.
        rootView = (ViewGroup) inflater.inflate(layoutId, this, false);
        addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 初始化控件
        scrollView = rootView.findViewById(R.id.scrollView);

        TextView tvUploadTag = rootView.findViewById(R.id.tv_upload_tag);
        // The upload hint is composed at runtime around the label from
        // WordReplaceUtils.getTeacherLabel.
        tvUploadTag.setText("按" + WordReplaceUtils.getTeacherLabel() + "要求，可拍照上传答题过程");

        lockedLayout1 = rootView.findViewById(R.id.ll_analysis_video_locked1);
        lockedLayout2 = rootView.findViewById(R.id.ll_analysis_video_locked2);
        // Taps on the first lock panel go to onClick, which has no branch for its id.
        lockedLayout1.setOnClickListener(this::onClick);
        // Zero means no colour was configured, so the layout's own background is kept.
        if (lockContainerBg != 0) {
            lockedLayout1.setBackgroundColor(lockContainerBg);
        }

        if (lockContainerBg2 != 0) {
            lockedLayout2.setBackgroundColor(lockContainerBg2);
        }

        videoContainer = rootView.findViewById(R.id.ll_video_container);
        videoTitleText = rootView.findViewById(R.id.tv_video_title);
        videoTitleText.setText("纠错视频");

        questionContainer = rootView.findViewById(R.id.mll_question_container);
        nextQuestionContainer = rootView.findViewById(R.id.clNextQuestion);
        submitPaperLayout = rootView.findViewById(R.id.flSubmitPaper);
        submitPaperText = rootView.findViewById(R.id.tvSubmitPaper);
        submitQuestionLayout = rootView.findViewById(R.id.flSubmitQuestion);
        submitQuestionText = rootView.findViewById(R.id.tvSubmitQuestion);
        nextQuestionLayout = rootView.findViewById(R.id.flNextQuestion);
        preQuestionIcon = rootView.findViewById(R.id.ivPreQuestion);
        nextQuestionIcon = rootView.findViewById(R.id.ivNextQuestion);
        preQuestionLayout = rootView.findViewById(R.id.flPreQuestion);
        answerTimeText = rootView.findViewById(R.id.tvAnswerTime);

        submitPaperLayout.setOnClickListener(this);
        nextQuestionLayout.setOnClickListener(this);
        preQuestionLayout.setOnClickListener(this);
        submitQuestionLayout.setOnClickListener(this);
        if (containerBg != 0) {
            questionContainer.setBackgroundColor(containerBg);
        }

        answerTypeText = rootView.findViewById(R.id.tv_ans_type);

        recordTimeLayout = rootView.findViewById(R.id.ll_record_time);
        // The record-time row is optional in the inflated layout. The icon and text are looked up
        // only when it exists, and updateRecordTime and restoreTimer null-check it the same way.
        if (recordTimeLayout != null) {
            recordTimeLayout.setVisibility(showRecordTime ? VISIBLE : GONE);
            recordTimeIcon = rootView.findViewById(R.id.iv_record_time);
            recordTimeText = rootView.findViewById(R.id.cftv_record_time);
        }
        contentText = rootView.findViewById(R.id.tv_content);

        fillGrid = rootView.findViewById(R.id.myGridView);
        pictureGrid = rootView.findViewById(R.id.gv_imgs);
        fillAnswerLayout = rootView.findViewById(R.id.ll_fill_answer);
        multiChooseLayout = rootView.findViewById(R.id.ll_multi_choose_answer);
        checkBoxA = rootView.findViewById(R.id.cb_choose_a);
        checkBoxB = rootView.findViewById(R.id.cb_choose_b);
        checkBoxC = rootView.findViewById(R.id.cb_choose_c);
        checkBoxD = rootView.findViewById(R.id.cb_choose_d);

        // The correct-colour background is a drawable resource applied to all four checkboxes
        // here, then the radios and the true/false buttons below. submitted wrong answers are
        // later repainted with errorColorBg in showQuestion.
        if (correctColorBg != 0) {
            checkBoxA.setBackgroundResource(correctColorBg);
            checkBoxB.setBackgroundResource(correctColorBg);
            checkBoxC.setBackgroundResource(correctColorBg);
            checkBoxD.setBackgroundResource(correctColorBg);
        }

        singleChooseLayout = rootView.findViewById(R.id.fl_single_choose_answer);
        singleChooseGroup = rootView.findViewById(R.id.rg_single_choose);
        radioA = rootView.findViewById(R.id.rb_choose_a);
        radioB = rootView.findViewById(R.id.rb_choose_b);
        radioC = rootView.findViewById(R.id.rb_choose_c);
        radioD = rootView.findViewById(R.id.rb_choose_d);
        if (correctColorBg != 0) {
            radioA.setBackgroundResource(correctColorBg);
            radioB.setBackgroundResource(correctColorBg);
            radioC.setBackgroundResource(correctColorBg);
            radioD.setBackgroundResource(correctColorBg);
        }
        judgeLayout = rootView.findViewById(R.id.fl_judge_answer);
        judgeGroup = rootView.findViewById(R.id.rg_judge);
        trueButton = rootView.findViewById(R.id.rb_true);
        falseButton = rootView.findViewById(R.id.rb_false);

        if (correctColorBg != 0) {
            trueButton.setBackgroundResource(correctColorBg);
            falseButton.setBackgroundResource(correctColorBg);
        }

        pictureLayout = rootView.findViewById(R.id.ll_select_picture);
        videoRecyclerView = rootView.findViewById(R.id.recyclerView);
        correctAnswerText = rootView.findViewById(R.id.tv_correct_answer);
        correctAnswersGrid = rootView.findViewById(R.id.mgv_correct_answers);
        analysisLayout = rootView.findViewById(R.id.ll_answer_and_analysis);
        preNextLayout = rootView.findViewById(R.id.ll_pre_next_btn);

        analysisText = rootView.findViewById(R.id.tv_answer_analysis);
        indexText = rootView.findViewById(R.id.tv_answer_index);
        questionIndexLayout = rootView.findViewById(R.id.rl_question_index);

        abilityLayout = rootView.findViewById(R.id.llAbility);
        abilityContainer = rootView.findViewById(R.id.allContainer);
        infoText = rootView.findViewById(R.id.tvInfo);

        // 设置初始可见性
        videoContainer.setVisibility(View.GONE);
        singleChooseLayout.setVisibility(View.GONE);
        multiChooseLayout.setVisibility(View.GONE);
        judgeLayout.setVisibility(View.GONE);
        fillAnswerLayout.setVisibility(View.GONE);
        abilityLayout.setVisibility(View.GONE);
        nextQuestionContainer.setVisibility(View.GONE);
        contentWidth = DensityUtils.dp2px(76f);
        optionWidth = DensityUtils.dp2px(120f);
    }

    private boolean hasFillAnswer() {
        // Returns true when any mother, plain or son entry of the fill adapter is non-blank after
        // trimming. Entries must be non-null, because trim is called on each one. For example,
        // mother ["", " "] and answers ["3"] give true.
        if (fillAdapter == null) {
            return false;
        }
        List<String> ans1Items = fillAdapter.getMotherAnswers();
        List<String> ans2Items = fillAdapter.getAnswers();
        List<String> ans3Items = fillAdapter.getSonAnswers();
        boolean hasAnswer = false;
        for (String it : ans1Items) {
            // Comparing "" with the trimmed text is the same as testing for an empty trimmed
            // string. The loop keeps scanning after the first hit, so the result depends only on
            // whether any hit exists.
            if (!"".equalsIgnoreCase(it.trim())) {
                hasAnswer = true;
            }
        }
        for (String it : ans2Items) {
            if (!"".equalsIgnoreCase(it.trim())) {
                hasAnswer = true;
            }
        }
        for (String it : ans3Items) {
            if (!"".equalsIgnoreCase(it.trim())) {
                hasAnswer = true;
            }
        }
        // When every entry is blank it also disables the question-submit button. When some entry
        // is filled it leaves the button alone, and callers enable it themselves.
        if (!hasAnswer)
            setNextQuestionButtonVisibel(false);
        return hasAnswer;
    }

    private boolean handleMessage(Message msg) {
        // Only message 1 is handled, and the tick runs only while isTiming is set. Returning false
        // lets the Handler's own handleMessage also run.
        if (msg.what == 1) {
            if (isTiming) {
                updateRecordTime();
            }
        }

        return false;
    }


    /**
     * 设置按钮状态
     */
    private void setButtonState(AnswerCardBean answerCardBean) {
        // The paper button turns on once the card holds any answer. The question button turns on
        // if this question's id already has a stored answer. For example, a map with key "12" and
        // question id 15 enables the paper button but not the question button, unless a control is
        // selected.
        if (answerCardBean.answerDtoMap == null || answerCardBean.answerDtoMap.size() == 0) {
            //未答题
            paperSubmitState = BUTTON_STATE_DISABLE;
            questionSubmitState = BUTTON_STATE_DISABLE;
        } else {
            paperSubmitState = BUTTON_STATE_ENABLE;
            if (answerCardBean.answerDtoMap.containsKey(questionBankBean.id + "")) {
                questionSubmitState = BUTTON_STATE_ENABLE;
            } else {
                questionSubmitState = BUTTON_STATE_DISABLE;
            }
        }
        // The current selection can also enable the question button. For choice questions only the
        // four radio buttons are examined here; for true/false the two judge buttons; for fill-in,
        // hasFillAnswer.
        if (questionBankBean.ansType == 0) {
            if (radioA.isChecked() || radioB.isChecked() || radioC.isChecked() || radioD.isChecked()) {
                questionSubmitState = BUTTON_STATE_ENABLE;
                submitQuestionText.setEnabled(true);
            }
        } else if (questionBankBean.ansType == 1) {
            if (trueButton.isChecked() || falseButton.isChecked()) {
                questionSubmitState = BUTTON_STATE_ENABLE;
                submitQuestionText.setEnabled(true);
            }
        } else if (questionBankBean.ansType == 2) {
            // In the fill-in case hasFillAnswer disables the button when every field is blank. The
            // state check below then keeps it disabled even if this question already had a stored
            // answer.
            if (hasFillAnswer()) {
                questionSubmitState = BUTTON_STATE_ENABLE;
                submitQuestionText.setEnabled(true);
            }
        }
        // Both the frame and its text view are toggled together, so the enabled look and the click
        // target stay in step.
        if (paperSubmitState == BUTTON_STATE_DISABLE) {
            submitPaperLayout.setEnabled(false);
            submitPaperText.setEnabled(false);
        } else {
            submitPaperLayout.setEnabled(true);
            submitPaperText.setEnabled(true);
        }

        if (questionSubmitState == BUTTON_STATE_DISABLE) {
            submitQuestionLayout.setEnabled(false);
            submitQuestionText.setEnabled(false);
        } else {
            submitQuestionLayout.setEnabled(true);
            submitQuestionText.setEnabled(true);
        }

    }

    private void updateRecordTime() {
        // Adds one second, shows it as milliseconds through TimeUtils.formatDuration and schedules
        // the next tick for one second later. Without the record-time row nothing is rescheduled,
        // so the chain of ticks stops.
        if (recordTimeLayout != null) {
            elapsedSeconds++;
            recordTimeText.setText(TimeUtils.formatDuration(elapsedSeconds * 1000L));
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    /**
     * 绑定试卷
     */
    public void bindCard(final BaseMvpActivity activity, final AnswerCardBean answerCardBean, final int questionIndex,
                         final QuestionCallback callback, boolean readOnly, boolean showAnalysis, boolean showVideo, int answerStatus) {
        // Views are built lazily on the first bind only. Later binds reuse them, so later changes
        // to the layout setters have no effect on the existing views.
        if (rootView == null) {
            initViews();
        }
        // A null card returns after the views exist but binds nothing, leaving the previous
        // question on screen.
        if (answerCardBean == null) {
            return;
        }
        this.answerStatus = answerStatus;
        this.answerCardBean = answerCardBean;
        // The card's fields are transformed before any of them are read below.
        answerCardBean.transformFields();

        this.activity = activity;
        // An empty map is created when the card has none. That lets setButtonState, showQuestion,
        // setProgress and submitAnswer read and write it without null checks, and answers stored
        // here land in the card itself.
        if (answerCardBean.answerDtoMap == null) {
            answerCardBean.answerDtoMap = new HashMap<>();
        }
        answerDtoMap = answerCardBean.answerDtoMap;
        this.callback = callback;
        // questionIndex must lie within questionBanks, since get is called with it directly below.
        questionCount = answerCardBean.questionBanks.size();
        // Fixed at 1 here, so the picture-upload section is hidden for questions shown through
        // bindCard.
        pictureMode = 1;
        curQuestionIndex = questionIndex;
        showQuestion(answerCardBean.questionBanks.get(questionIndex), answerCardBean.answerDtoMap, questionIndex, readOnly, showAnalysis, showVideo);
    }

    public void showQuestion(final QuestionBankBean questionBankBean, Map<String, AnswerDtoBean> answerDtoMap, final int questionIndex,
                             boolean readOnly, boolean showAnalysis, boolean showVideo) {
        // These fields must be set first, because refreshButtonState, isReadOnly and submitAnswer
        // read questionBankBean, curQuestionIndex and the fresh submitAnswerBean.
        this.questionBankBean = questionBankBean;
        this.answerDtoMap = answerDtoMap;
        curQuestionIndex = questionIndex;
        submitAnswerBean = new SubmitAnswerBean();

        // Detail status shows the answer time, ability tags and one info line, and hides the
        // next-question bar. Every other status does the opposite.
        if (answerStatus == ANSWER_STATUS_DETAIL) {
            // 展示能力支持
            abilityLayout.setVisibility(View.VISIBLE);
            // Old tags are removed first so that rebinding does not stack the previous question's
            // abilities.
            abilityContainer.removeAllViews();
            if (!TextUtils.isEmpty(questionBankBean.answerTime)) {
                answerTimeText.setText("创建于" + questionBankBean.answerTime);
                answerTimeText.setVisibility(VISIBLE);
            } else {
                answerTimeText.setVisibility(View.GONE);
            }
            if (!CollectionUtils.isEmpty(questionBankBean.abilityList)) {
                for (String ability : questionBankBean.abilityList) {
                    //添加能力标签
                    View abilityItem = LayoutInflater.from(getContext()).inflate(R.layout.item_ability_name2, null);
                    MyTextView mtvAbilityName = abilityItem.findViewById(R.id.mtvAbilityName);
                    mtvAbilityName.setBackgroundColor(AppUtils.getColorRes(AppUtils.getAbilityBgColor(ability)));
                    mtvAbilityName.setTextColor(AppUtils.getColorRes(AppUtils.getAbilityTextColor(ability)));
                    // Each occurrence of the literal "能力" is removed from the displayed tag text.
                    // The colours are chosen from the full, unmodified ability name.
                    mtvAbilityName.setText(ability.replace("能力", ""));
                    abilityContainer.addView(abilityItem);
                }
            }

            // A positive average correct rate takes precedence over the knowledge name. Its HTML
            // carries a custom myfont tag with a size in pixels computed from 10 dp, so it goes
            // through AppUtils.setHtmlText rather than plain setText.
            if (questionBankBean.topStuAvgCorrectRate > 0) {
                infoText.setVisibility(View.VISIBLE);
                String html = "学尖情报：" + WordReplaceUtils.getTopStudentLabel() + "平均正确率<font color='#FF8A2A'>" + questionBankBean.topStuAvgCorrectRate +
                        "</font><myfont size='" + DensityUtils.dp2px(10f) + "'>%</myfont>";
                AppUtils.setHtmlText(infoText, html);
            } else if (!TextUtils.isEmpty(questionBankBean.knowledgeName)) {
                infoText.setVisibility(View.VISIBLE);
                String html = "知识点：" + questionBankBean.knowledgeName;
                infoText.setText(html);
            } else {
                infoText.setVisibility(View.GONE);
            }
            nextQuestionContainer.setVisibility(View.GONE);

        } else {
            abilityLayout.setVisibility(View.GONE);
            nextQuestionContainer.setVisibility(View.VISIBLE);
        }

        // This runs before the panels below are reset and refilled, so it sees the controls as
        // they were before this question is drawn.
        refreshButtonState(questionIndex);
        AnswerDtoBean answerItem = null;

        // Looks up the saved answer by the question id as a string. answerItem stays null when
        // this question has none.
        if (answerDtoMap.containsKey(questionBankBean.id + "")) {
            answerItem = answerDtoMap.get(questionBankBean.id + "");
            if (!readOnly) {
                isReadOnly(answerItem);
            }
        }


        // Hide all four answer panels so that only the one matching ansType is shown below.
        singleChooseLayout.setVisibility(View.GONE);
        multiChooseLayout.setVisibility(View.GONE);
        judgeLayout.setVisibility(View.GONE);
        fillAnswerLayout.setVisibility(View.GONE);

        String topLable = "";
        if (questionBankBean.ansType == 0) {
            topLable = "选择题";
            // The correct answer decides the control type. "A,C" splits into two letters and shows
            // checkboxes; "B" splits into one and shows radio buttons.
            if (questionBankBean.chooseResult.split(",").length > 1) {
                multiChooseLayout.setVisibility(View.VISIBLE);
                // Unchecking happens while the previous question's listeners are still attached.
                // Those listeners react only to a check, so clearing does not enable the submit
                // button.
                checkBoxA.setChecked(false);
                checkBoxB.setChecked(false);
                checkBoxC.setChecked(false);
                checkBoxD.setChecked(false);

                AppUtils.setHtmlTextWithSize(checkBoxA, "A、" + questionBankBean.chooseA, optionWidth);
                AppUtils.setHtmlTextWithSize(checkBoxB, "B、" + questionBankBean.chooseB, optionWidth);
                AppUtils.setHtmlTextWithSize(checkBoxC, "C、" + questionBankBean.chooseC, optionWidth);
                AppUtils.setHtmlTextWithSize(checkBoxD, "D、" + questionBankBean.chooseD, optionWidth);
                // Checking any box enables the question-submit button. Unchecking never disables
                // it.
                checkBoxA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            setNextQuestionButtonVisibel(true);
                        }
                    }
                });
                checkBoxB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            setNextQuestionButtonVisibel(true);
                        }
                    }
                });
                checkBoxC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            setNextQuestionButtonVisibel(true);
                        }
                    }
                });
                checkBoxD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            setNextQuestionButtonVisibel(true);
                        }
                    }
                });
                // Restores each stored letter. For example, "A,D" checks A and D, and in read-only
                // mode with results == 1 both get errorColorBg.
                if (answerItem != null) {
                    if (!FormatUtils.isBlank(answerItem.answer)) {
                        String[] answers = answerItem.answer.split(",");
                        for (String item : answers) {
                            if ("A".equalsIgnoreCase(item)) {
                                checkBoxA.setChecked(true);
                                if (readOnly && answerItem.results == 1) {
                                    checkBoxA.setBackgroundResource(errorColorBg);
                                }
                            }
                            if ("B".equalsIgnoreCase(item)) {
                                checkBoxB.setChecked(true);
                                if (readOnly && answerItem.results == 1) {
                                    checkBoxB.setBackgroundResource(errorColorBg);
                                }
                            }
                            if ("C".equalsIgnoreCase(item)) {
                                checkBoxC.setChecked(true);
                                if (readOnly && answerItem.results == 1) {
                                    checkBoxC.setBackgroundResource(errorColorBg);
                                }
                            }
                            if ("D".equalsIgnoreCase(item)) {
                                checkBoxD.setChecked(true);
                                if (readOnly && answerItem.results == 1) {
                                    checkBoxD.setBackgroundResource(errorColorBg);
                                }
                            }
                        }
                    }
                }

                // Options are locked in read-only mode and in detail status, and unlocked
                // otherwise, so a reused view does not keep the previous question's lock.
                if (readOnly || isReadOnly(answerItem)) {
                    checkBoxA.setClickable(false);
                    checkBoxB.setClickable(false);
                    checkBoxC.setClickable(false);
                    checkBoxD.setClickable(false);
                } else {
                    checkBoxA.setClickable(true);
                    checkBoxB.setClickable(true);
                    checkBoxC.setClickable(true);
                    checkBoxD.setClickable(true);
                }
            } else {
                singleChooseLayout.setVisibility(View.VISIBLE);
                // The group is cleared before the new listener is attached, so the clear reaches
                // only the old listener, which ignores -1.
                singleChooseGroup.clearCheck();
                singleChooseGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @SuppressLint("ResourceType")
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {

                        // RadioGroup reports -1 when the selection is cleared. Only a real
                        // selection enables submit.
                        if (i != -1) {
                            setNextQuestionButtonVisibel(true);
                        }
                    }
                });
                AppUtils.setHtmlTextWithSize(radioA, "A、" + questionBankBean.chooseA, optionWidth);
                AppUtils.setHtmlTextWithSize(radioB, "B、" + questionBankBean.chooseB, optionWidth);
                AppUtils.setHtmlTextWithSize(radioC, "C、" + questionBankBean.chooseC, optionWidth);
                AppUtils.setHtmlTextWithSize(radioD, "D、" + questionBankBean.chooseD, optionWidth);
                if (answerItem != null) {
                    if (!FormatUtils.isBlank(answerItem.answer)) {
                        String[] answers = answerItem.answer.split(",");
                        // Radio buttons in one group exclude each other, so if several letters
                        // were stored the last matching one stays checked.
                        for (String item : answers) {
                            if ("A".equalsIgnoreCase(item)) {
                                radioA.setChecked(true);
                                if (readOnly && answerItem.results == 1) {
                                    radioA.setBackgroundResource(errorColorBg);
                                }
                            } else if ("B".equalsIgnoreCase(item)) {
                                radioB.setChecked(true);
                                if (readOnly && answerItem.results == 1) {
                                    radioB.setBackgroundResource(errorColorBg);
                                }
                            } else if ("C".equalsIgnoreCase(item)) {
                                radioC.setChecked(true);
                                if (readOnly && answerItem.results == 1) {
                                    radioC.setBackgroundResource(errorColorBg);
                                }
                            } else if ("D".equalsIgnoreCase(item)) {
                                radioD.setChecked(true);
                                if (readOnly && answerItem.results == 1) {
                                    radioD.setBackgroundResource(errorColorBg);
                                }
                            }
                        }
                    }

                }

                if (readOnly || isReadOnly(answerItem)) {
                    radioA.setClickable(false);
                    radioB.setClickable(false);
                    radioC.setClickable(false);
                    radioD.setClickable(false);
                } else {
                    radioA.setClickable(true);
                    radioB.setClickable(true);
                    radioC.setClickable(true);
                    radioD.setClickable(true);
                }
            }
        } else if (questionBankBean.ansType == 1) {
            judgeLayout.setVisibility(View.VISIBLE);
            topLable = "判断题";
            judgeGroup.clearCheck();
            judgeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @SuppressLint("ResourceType")
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    if (i != -1) {
                        setNextQuestionButtonVisibel(true);
                    }
                }
            });

            // The two option labels come from the question's flagTrue and flagFalse HTML.
            AppUtils.setHtmlTextWithSize(trueButton, questionBankBean.flagTrue, optionWidth);
            AppUtils.setHtmlTextWithSize(falseButton, questionBankBean.flagFalse, optionWidth);
            if (answerItem != null) {
                if (!FormatUtils.isBlank(answerItem.answer)) {
                    // A stored "0" means the true option and any other non-blank value means the
                    // false option. This matches submitAnswer, which writes "0" or "1".
                    if ("0".equals(answerItem.answer)) {
                        trueButton.setChecked(true);
                        if (readOnly && answerItem.results == 1) {
                            trueButton.setBackgroundResource(errorColorBg);
                        }
                    } else {
                        falseButton.setChecked(true);
                        if (readOnly && answerItem.results == 1) {
                            falseButton.setBackgroundResource(errorColorBg);
                        }
                    }
                }
            }

            if (readOnly || isReadOnly(answerItem)) {
                trueButton.setClickable(false);
                falseButton.setClickable(false);
            } else {
                trueButton.setClickable(true);
                falseButton.setClickable(true);
            }
        } else if (questionBankBean.ansType == 2) {
            topLable = "填空题";
            fillAnswerLayout.setVisibility(View.VISIBLE);
            // The expected-answer list is split on "&", for example "3&5" becomes ["3", "5"].
            // Normal fill uses fillValue, both fraction kinds use fillValue2, and any other
            // fillType leaves the list null.
            List<String> answers = null;
            if (questionBankBean.fillType == FillAnswerListenerAdapter.FILL_ANSWER_NORMAL) {
                answers = Arrays.asList(questionBankBean.fillValue.split("&"));
            } else if (questionBankBean.fillType == FillAnswerListenerAdapter.FILL_ANSWER_FRACTION) {
                answers = Arrays.asList(questionBankBean.fillValue2.split("&"));
            } else if (questionBankBean.fillType == FillAnswerListenerAdapter.FILL_ANSWER_WITH_FRACTIONS) {
                answers = Arrays.asList(questionBankBean.fillValue2.split("&"));
            }
            // The field adapter is replaced for each fill-in question. It is editable only when
            // the view is neither read-only nor in detail status. Its listener re-scans all fields
            // when told an entry was filled, which can disable submit, and otherwise enables
            // submit.
            fillAdapter = new FillAnswerListenerAdapter(getContext(), fillAnswerLayout, fillLayoutId, answers, questionBankBean.fillType, answerItem, !readOnly && !isReadOnly(answerItem), new FillAnswerListenerAdapter.AnswerChangeListener() {
                @Override
                public void onAnswerChanged(String answer, boolean filled) {
                    if (filled) {
                        hasFillAnswer();
                    } else {
                        setNextQuestionButtonVisibel(true);
                    }
                }
            });
            // Fraction fills use two grid columns; normal fills and mixed fills use one.
            if (questionBankBean.fillType == FillAnswerListenerAdapter.FILL_ANSWER_NORMAL) {
                fillGrid.setNumColumns(1);
            } else if (questionBankBean.fillType == FillAnswerListenerAdapter.FILL_ANSWER_FRACTION) {
                fillGrid.setNumColumns(2);
            } else if (questionBankBean.fillType == FillAnswerListenerAdapter.FILL_ANSWER_WITH_FRACTIONS) {
                fillGrid.setNumColumns(1);
            }
            fillGrid.setAdapter(fillAdapter);
        }
        //分数
        String topHtml = "</myfont><myfont size='" + DensityUtils.dp2px(18f) + "px'> " + topLable + "</myfont>";
        if (questionBankBean.questionScore > 0) {
            topHtml = topHtml + " " + FormatUtils.formatOneDecimal(questionBankBean.questionScore) + "分";
        }

        // Progress is reported to the callback each time a question is shown, based on the current
        // contents of answerDtoMap.
        setProgress();
        AppUtils.setHtmlTextPlain(answerTypeText, topHtml, false);
        AppUtils.setHtmlTextOptions(contentText, questionBankBean.content, contentWidth, false, true);

        // Picture section for mode 0. In read-only mode it is hidden when the saved answer has no
        // pictures. That check reads answerItem.pictures, so read-only mode 0 needs a saved
        // answer.
        if (pictureMode == 0) {
            pictureLayout.setVisibility(View.VISIBLE);
            if (readOnly) {
                if (FormatUtils.isBlank(answerItem.pictures)) {
                    pictureLayout.setVisibility(View.GONE);
                }
            }
            List<ImageSelectResult> images = new ArrayList<>();

            if (answerItem != null && !FormatUtils.isBlank(answerItem.pictures)) {
                // Saved pictures are a JSON string array, matching what collectHttpPaths produces.
                // Each path becomes one grid item.
                String[] data = new Gson().fromJson(answerItem.pictures, String[].class);
                if (data != null) {
                    for (String picture : data) {
                        ImageSelectResult image = new ImageSelectResult();
                        image.path = picture;
                        images.add(image);
                    }
                }
            }

            // Editable mode appends an empty entry as the add slot. The click handler recognises
            // it as the last item with a blank path.
            if (!readOnly) {
                images.add(new ImageSelectResult());
            }

            //自定义图片列表适配器
            pictureAdapter = new ImageSelectAdapter(getContext(), R.layout.common_upload_image, images, 3);
            pictureGrid.setAdapter(pictureAdapter);
            pictureGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Tapping the add slot opens the image picker. Its results come back through
                    // onActivityResult, which the host activity must forward. Any other tap
                    // previews that image.
                    if (i == pictureAdapter.getImages().size() - 1 && FormatUtils.isBlank(pictureAdapter.getImages().get(i).path)) {
                        ImagePickerHelper helper = new ImagePickerHelper(activity, 3);
                        helper.openPicker();
                    } else {
                        openPhotoPreview(pictureAdapter.getImages().get(i).path);
                    }
                }
            });
        } else if (pictureMode == 1) {
            pictureLayout.setVisibility(View.GONE);
        }
        // Scrolls back to the top 200 ms later, so each question starts at the top after this
        // method's view changes are posted.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, 0);

            }
        }, 200);

        // Read-only mode shows the analysis only when showAnalysis is set. A blank resolution
        // falls back to a fixed placeholder text.
        if (readOnly) {
            setAnalysisVisible(showAnalysis);
            if (!TextUtils.isEmpty(questionBankBean.resolutionProcess)) {
                AppUtils.setHtmlTextWithFlag(analysisText, "  " + questionBankBean.resolutionProcess, contentWidth, false);
            } else {
                analysisText.setText("\t暂无解析");
            }
            // Correct answers by type: choice prints chooseResult as is, for example "A,C".
            // True/false prints flagFalse when flagResult is 1 and flagTrue otherwise. Fill-in
            // uses a read-only grid.
            if (questionBankBean.ansType == 0) {
                correctAnswerText.setVisibility(View.VISIBLE);
                correctAnswersGrid.setVisibility(View.GONE);
                correctAnswerText.setText(questionBankBean.chooseResult);
            } else if (questionBankBean.ansType == 1) {
                correctAnswerText.setVisibility(View.VISIBLE);
                correctAnswersGrid.setVisibility(View.GONE);
                AppUtils.setHtmlText(correctAnswerText, questionBankBean.flagResult == 1 ? questionBankBean.flagFalse : questionBankBean.flagTrue);
            } else if (questionBankBean.ansType == 2) {
                correctAnswerText.setVisibility(View.GONE);
                correctAnswersGrid.setVisibility(View.VISIBLE);
                List<String> correctAnswers = null;
                if (questionBankBean.fillType == FillAnswerListenerAdapter.FILL_ANSWER_NORMAL) {
                    correctAnswers = Arrays.asList(questionBankBean.fillValue.split("&"));
                } else if (questionBankBean.fillType == FillAnswerListenerAdapter.FILL_ANSWER_FRACTION) {
                    correctAnswers = Arrays.asList(questionBankBean.fillValue2.split("&"));
                } else if (questionBankBean.fillType == FillAnswerListenerAdapter.FILL_ANSWER_WITH_FRACTIONS) {
                    correctAnswers = Arrays.asList(questionBankBean.fillValue2.split("&"));
                }
                // This local adapter shadows the field, so the editable fillAdapter used by
                // submitAnswer is left unchanged.
                ReadOnlyFillAdapter fillAdapter = new ReadOnlyFillAdapter(BaseApplication.getAppContext(), correctAnswerLayoutId, correctAnswers, questionBankBean.fillType, questionBankBean, false);
                if (questionBankBean.fillType == FillAnswerListenerAdapter.FILL_ANSWER_NORMAL) {
                    correctAnswersGrid.setNumColumns(1);
                } else if (questionBankBean.fillType == FillAnswerListenerAdapter.FILL_ANSWER_FRACTION) {
                    correctAnswersGrid.setNumColumns(2);
                } else if (questionBankBean.fillType == FillAnswerListenerAdapter.FILL_ANSWER_WITH_FRACTIONS) {
                    correctAnswersGrid.setNumColumns(1);
                }
                correctAnswersGrid.setAdapter(fillAdapter);
            }
        } else {
            setAnalysisVisible(false);
        }
        //回放视频
        if (readOnly && showVideo && !CollectionUtils.isEmpty(questionBankBean.videoList)) {
            setVideoListVisible(true);
            if (callback != null) {
                callback.showVideoList(videoRecyclerView, questionBankBean.videoList, curQuestionIndex);
            }
        } else {
            setVideoListVisible(false);
        }

        // The lock panel shows when the view is read-only but neither analysis nor video is
        // allowed. Only the first lock layout is toggled.
        if (readOnly && !showAnalysis && !showVideo) {
            setLockedLLVisible(true);
        } else {
            setLockedLLVisible(false);
        }

        // Reaching the last index notifies the host. Unlike the video call above, this is not
        // null-checked, so a callback must have been supplied.
        if (questionIndex == questionCount - 1) {
            callback.onLastQuestionShown();
        }
    }

    public boolean isReadOnly(AnswerDtoBean answerItem) {
        // The argument is not read. The result depends only on answerStatus, true in detail status
        // alone.
        if (answerStatus == ANSWER_STATUS_DETAIL) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // Submitting the paper or a question first checks the stored state field, then goes to the
        // callback or to onSubmitClick.
        int id = view.getId();
        if (id == R.id.flSubmitPaper) {
            if (paperSubmitState == BUTTON_STATE_DISABLE) {
                return;
            }
            callback.onSubmitPaper();
        } else if (id == R.id.flSubmitQuestion) {
            if (questionSubmitState == BUTTON_STATE_DISABLE) {
                return;
            }
            onSubmitClick();
        }
    }

    public void onSubmitClick() {
        // When the card is flagged as submitted all at once, this only asks the host to move to
        // the next index, without storing an answer. On the last question that index equals
        // questionCount.
        if (answerCardBean.loc_isSubmitAll) {
            callback.onGoToNextQuestion(this, curQuestionIndex + 1);
        } else {
            submitQuestion();
        }
    }

    public boolean submitQuestion() {
        // Refuses indexes past the end. In picture mode with more than the add slot present, local
        // files must be uploaded first.
        if (curQuestionIndex >= questionCount) {
            return false;
        }
        if (pictureMode == 0) {
            List<ImageSelectResult> images = pictureAdapter.getImages();

            // More than one entry means at least one real image besides the add slot. Any path not
            // starting with "http" is treated as a local file.
            if (images.size() > 1) {
                List<String> paths = new ArrayList<>();
                List<String> httpPaths = new ArrayList<>();

                for (ImageSelectResult image : images) {
                    if (!FormatUtils.isBlank(image.path) && !image.path.startsWith("http")) {
                        paths.add(image.path);
                    }
                }

                // Local files are handed to the host and submission stops with false. The answer
                // is stored only on a call where every picture is already an http path.
                if (paths.size() > 0) { // 优先上传图片
                    callback.onPendingImages(paths);
                    return false;
                }

                // All images are already remote, so their paths go along as a JSON array. With no
                // images the picture path is null, and submitAnswer then reports "[]".
                return submitAnswer(collectHttpPaths(httpPaths));
            } else {
                return submitAnswer(null);
            }
        } else {
            return submitAnswer(null);
        }
    }

    public void clearAnswer(Object data) {
        // The argument is not read. It removes the most recently stored answer and re-reports
        // progress. The key is kept, so a repeated call removes nothing more.
        if (!TextUtils.isEmpty(currentAnswerKey)) {
            answerCardBean.answerDtoMap.remove(currentAnswerKey);
            setProgress();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results must be forwarded here by the host. The Uri list and path list are read
        // in parallel by index.
        if (requestCode == ImagePickerHelper.REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            List<Uri> list = Matisse.obtainResult(data);
            List<String> listPath = Matisse.obtainPathResult(data);
            if (list.size() == 0) return;
            List<ImageSelectResult> results = new ArrayList<>();
            for (int ii = 0; ii < list.size(); ii++) {
                String path = listPath.get(ii);
                // The suffix test is case-sensitive. For example, "photo.JPG" fails it, and one
                // bad file rejects the whole batch with a toast before anything is added.
                if (!path.endsWith(".png") && !path.endsWith(".jpg") && !path.endsWith(".jpeg")) {
                    AppUtils.showTextToast("仅支持png,jpg格式图片");
                    return;
                }
                results.add(new ImageSelectResult(list.get(ii), path));
            }
            pictureAdapter.addImages(results);
        }
    }

    public void setAnalysisVisible(boolean analysisVisible) {
        // Null-checked so it can be called before the views exist. In that case it does nothing.
        if (analysisLayout != null) {
            analysisLayout.setVisibility(analysisVisible ? VISIBLE : GONE);
        }
    }

    public void setButtonBg(int buttonBg) {
        this.buttonBg = buttonBg;
    }

    public void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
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
     * Inflated by initViews only on the first bind, so this must be called before then.
     */
    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Read each time a fill-in question is shown, so it can change between questions.
     */
    public void setLayoutId2(int layoutId) {
        this.fillLayoutId = layoutId;
    }

    /**
     * Read each time a read-only fill-in question shows its correct answers.
     */
    public void setLayoutId3(int layoutId) {
        this.correctAnswerLayoutId = layoutId;
    }

    public void setLockContainerBg(int lockContainerBg) {
        this.lockContainerBg = lockContainerBg;
    }

    public void setLockContainerBg2(int lockContainerBg2) {
        this.lockContainerBg2 = lockContainerBg2;
    }

    public void setLockedLLVisible(boolean lockedLLVisible) {
        // Only the first lock layout is toggled. The second one only receives its optional
        // background colour.
        if (lockedLayout1 != null) {
            lockedLayout1.setVisibility(lockedLLVisible ? VISIBLE : GONE);
        }
    }

    public void setNextButtonText(String text) {
    }

    public void setNextQuestionButtonVisibel(boolean show) {
        // Despite its name, this enables or disables the question-submit button and keeps
        // questionSubmitState in step, which onClick checks.
        if (show) {
            questionSubmitState = BUTTON_STATE_ENABLE;
        } else {
            questionSubmitState = BUTTON_STATE_DISABLE;
        }
        if (questionSubmitState == BUTTON_STATE_DISABLE) {
            submitQuestionLayout.setEnabled(false);
            submitQuestionText.setEnabled(false);
        } else {
            submitQuestionLayout.setEnabled(true);
            submitQuestionText.setEnabled(true);
        }
    }

    public void setProgress() {
        // Counts stored answers whose results is not 2. For example, 3 of 10 reports (3, 30). With
        // 0 of 10 the count stays 0 but the percent uses 1 and reports 10.
        int percent = 0;
        for (Map.Entry<String, AnswerDtoBean> entry : answerDtoMap.entrySet()) {
            if (entry.getValue().results != 2) {
                percent++;
            }
        }
        if (callback != null) {
            int tempPercent = percent;
            if (percent == 0) tempPercent = percent + 1;
            // The percent is clamped at 100. With questionCount 0 the float division gives
            // Infinity, the int cast yields Integer.MAX_VALUE, and the clamp turns that into 100.
            int progress = (int) (tempPercent * 1.0f / questionCount * 100);
            callback.onProgressChanged(percent, progress > 100 ? 100 : progress);
        }
    }

    public void setQuestionBtnVisible(boolean showQuestionButton) {
        this.showQuestionButton = showQuestionButton;
    }

    public void setShowRecordTime(boolean showRecordTime) {
        // Applied to the record-time row in initViews only.
        this.showRecordTime = showRecordTime;
    }

    public void setTitleIndex(int index) {
        // Converts a zero-based index to a one-based label, for example 0 becomes "1.". The views
        // must already exist.
        indexText.setText((index + 1) + ".");
    }

    public void setVideoListVisible(boolean videoListVisible) {
        if (videoContainer != null) {
            videoContainer.setVisibility(videoListVisible ? VISIBLE : GONE);
        }
    }

    /**
     * Only in detail status does this stop timing and show the saved timeConsuming, when the
     * current question has a saved answer. The button state is refreshed in every status.
     */
    public void restoreTimer() {
        // The saved answer is looked up by the current question id. timeConsuming is passed to the
        // same TimeUtils.formatDuration that updateRecordTime feeds milliseconds.
        AnswerDtoBean answerItem = answerDtoMap.get(questionBankBean.id + "");
        if (answerStatus == ANSWER_STATUS_DETAIL) {
            isTiming = false;
            if (recordTimeLayout != null && answerItem != null) {
                recordTimeText.setTextColor(AppUtils.getColorRes(R.color.colorPrimary));
                recordTimeText.setText(TimeUtils.formatDuration(answerItem.timeConsuming));
            }
        }
        setButtonState(answerCardBean);
    }

    /**
     * 提交答案
     */
    public boolean submitAnswer(String picturePath) {
        // results starts at 3 and drops to 2 when nothing was chosen or entered. A 2 aborts with a
        // toast and nothing is stored. Otherwise the record is kept in answerDtoMap and sent
        // through the callback.
        AnswerDtoBean answerItem = new AnswerDtoBean();
        answerItem.results = 3;

        if (questionBankBean.ansType == 0) {
            // For multiple choice, letters are collected in A–D order and joined with
            // AppUtils.joinWithComma. For example, B and D checked give the joined "B" and "D",
            // and an empty selection marks the answer empty.
            if (questionBankBean.chooseResult.split(",").length > 1) {
                List<String> answerStrs = new ArrayList<>();
                if (checkBoxA.isChecked()) {
                    answerStrs.add("A");
                }
                if (checkBoxB.isChecked()) {
                    answerStrs.add("B");
                }
                if (checkBoxC.isChecked()) {
                    answerStrs.add("C");
                }
                if (checkBoxD.isChecked()) {
                    answerStrs.add("D");
                }
                if (answerStrs.size() == 0) {
                    answerItem.results = 2;
                }
                String value = AppUtils.joinWithComma(answerStrs);
                submitAnswerBean.answer = value;
                answerItem.answer = value;
            } else {
                if (radioA.isChecked()) {
                    submitAnswerBean.answer = "A";
                } else if (radioB.isChecked()) {
                    submitAnswerBean.answer = "B";
                } else if (radioC.isChecked()) {
                    submitAnswerBean.answer = "C";
                } else if (radioD.isChecked()) {
                    submitAnswerBean.answer = "D";
                } else {
                    submitAnswerBean.answer = "";
                    answerItem.results = 2;
                }
                // The cast holds because each branch above stored a String in this case.
                answerItem.answer = (String) submitAnswerBean.answer;
            }
        } else if (questionBankBean.ansType == 1) {
            if (trueButton.isChecked()) {
                // The true option submits "0" and the false option "1", matching how showQuestion
                // restores a saved answer.
                submitAnswerBean.answer = "0";
            } else if (falseButton.isChecked()) {
                submitAnswerBean.answer = "1";
            } else {
                submitAnswerBean.answer = "";
                answerItem.results = 2;
            }
            answerItem.answer = (String) submitAnswerBean.answer;
        } else if (questionBankBean.ansType == 2) {
            if (questionBankBean.fillType == FillAnswerListenerAdapter.FILL_ANSWER_NORMAL) {

                // Normal fill sends the trimmed entries in AnswerBean.answer but stores the
                // untrimmed entries joined in answerItem.answer. One non-blank entry counts as
                // filled.
                List<String> ans2Items = fillAdapter.getAnswers();
                boolean filled = false;
                List<String> ans = new ArrayList<>();
                for (String it : ans2Items) {
                    if (!"".equalsIgnoreCase(it.trim())) {
                        filled = true;
                    }
                    ans.add(it.trim());
                }
                AnswerBean answerBean = new AnswerBean();
                answerBean.answer = ans;
                submitAnswerBean.answer = answerBean;
                if (!filled) {
                    answerItem.results = 2;
                }
                answerItem.answer = AppUtils.joinWithComma(ans2Items);
            } else if (questionBankBean.fillType == FillAnswerListenerAdapter.FILL_ANSWER_FRACTION) {
                AnswerBean answerBean = new AnswerBean();
                boolean filled = false;
                {
                    List<String> ans3Items = fillAdapter.getSonAnswers();
                    List<String> ans = new ArrayList<>();
                    for (String it : ans3Items) {
                        if (!"".equalsIgnoreCase(it.trim())) {
                            filled = true;
                        }
                        ans.add(it.trim());

                    }
                    answerBean.answer = ans;
                }

                {
                    List<String> ans1Items = fillAdapter.getMotherAnswers();
                    List<String> ans = new ArrayList<>();
                    for (String it : ans1Items) {
                        if (!"".equalsIgnoreCase(it.trim())) {
                            filled = true;
                        }
                        ans.add(it.trim());

                    }
                    answerBean.answer2 = ans;
                }
                submitAnswerBean.answer = answerBean;

                if (!filled) {
                    answerItem.results = 2;
                }

                // The stored record keeps the two lists untrimmed and comma-joined, in the same
                // son-then-mother order used for the request.
                answerItem.answer = AppUtils.joinWithComma(fillAdapter.getSonAnswers());
                answerItem.answer2 = AppUtils.joinWithComma(fillAdapter.getMotherAnswers());

            } else if (questionBankBean.fillType == FillAnswerListenerAdapter.FILL_ANSWER_WITH_FRACTIONS) {
                AnswerBean answerBean = new AnswerBean();
                boolean filled = false;
                {
                    List<String> ans2Items = fillAdapter.getAnswers();
                    List<String> ans = new ArrayList<>();
                    for (String it : ans2Items) {
                        if (!"".equalsIgnoreCase(it.trim())) {
                            filled = true;
                        }
                        ans.add(it.trim());
                    }

                    answerBean.answer = ans;
                }

                {
                    List<String> ans3Items = fillAdapter.getSonAnswers();
                    List<String> ans = new ArrayList<>();
                    for (String it : ans3Items) {
                        if (!"".equalsIgnoreCase(it.trim())) {
                            filled = true;
                        }
                        ans.add(it.trim());
                    }
                    answerBean.answer2 = ans;
                }
                {
                    List<String> ans1Items = fillAdapter.getMotherAnswers();
                    List<String> ans = new ArrayList<>();
                    for (String it : ans1Items) {
                        if (!"".equalsIgnoreCase(it.trim())) {
                            filled = true;
                        }
                        ans.add(it.trim());

                    }
                    answerBean.answer3 = ans;
                }
                submitAnswerBean.answer = answerBean;

                if (!filled) {
                    answerItem.results = 2;
                }

                answerItem.answer = AppUtils.joinWithComma(fillAdapter.getAnswers());
                answerItem.answer2 = AppUtils.joinWithComma(fillAdapter.getSonAnswers());
                answerItem.answer3 = AppUtils.joinWithComma(fillAdapter.getMotherAnswers());
            }
        }

        // Set before the empty check, but the record is discarded if the answer is empty.
        answerItem.pictures = picturePath;
        if (answerItem.results == 2) {
            AppUtils.showIconToast(0, "不能提交空答案", Toast.LENGTH_LONG);
            return false;
        }
        // The emoji check runs on the whole serialised request, so an emoji in any field rejects
        // the submission before anything is stored.
        String text = AppUtils.toJson(submitAnswerBean);

        if (AppUtils.containsEmoji(text)) {
            AppUtils.showTextToast("答案中不能包含表情符号");
            return false;
        }
        // Stored under the id string and remembered for clearAnswer. The callback gets "[]" when
        // there are no pictures and the elapsed time in milliseconds.
        currentAnswerKey = questionBankBean.id + "";
        answerDtoMap.put(currentAnswerKey, answerItem);
        callback.onSubmitAnswer(questionBankBean.treeId, questionBankBean.id, text, picturePath == null ? "[]" : picturePath, elapsedSeconds * 1000L);
        return true;
    }

    /**
     * Host hooks. Most are called from this view's submit, display and progress paths;
     * showVideoList receives the RecyclerView to fill.
     */
    public interface QuestionCallback {
        /**
         * Called only for read-only questions that allow video and have a non-empty list, with the
         * current question index.
         */
        void showVideoList(RecyclerView recyclerView, List<VideoDetailVosBean> videoList, int index);

        /**
         * 更新做题进度
         */
        void onProgressChanged(int index, int percent);

        /**
         * 提交答案
         */
        void onSubmitAnswer(int qbTreeId, int qbId, String answer, String picturePath, long timeConsuming);

        /**
         * 作业合卷后提交图片
         */
        void onPendingImages(List<String> imagePaths);

        /**
         * Called when the paper button is tapped in its enabled state.
         */
        void onSubmitPaper();

        /**
         * Called from onSubmitClick with curQuestionIndex + 1 when the card is flagged as
         * submitted all at once.
         */
        void onGoToNextQuestion(QuestionView4_1 questionView, int index);

        /**
         * Called from showQuestion when the shown index is questionCount - 1.
         */
        void onLastQuestionShown();
    }
}
