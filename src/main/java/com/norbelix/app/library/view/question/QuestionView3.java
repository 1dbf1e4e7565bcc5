/*
 * Renders one question of an answer card at a time (single or multiple choice, true/false, or
 * fill-in-the-blank), puts any stored answer back into the widgets, and turns the learner's input
 * into a submission handed to a QuestionListener. A host calls bindData or setData, which inflates
 * the layout on first use and renders a question. The host then drives the rest: the next button
 * dispatches on nextAction to submit, move on, finish or go back, and submitCurrent uploads local
 * photos through the listener before submitting. Results come back through onUploadResult,
 * applyAnswerCard or onSubmitFailed. The answer map is shared by reference with the card, so
 * entries written here are seen by the card and by the progress count, and an optional
 * per-question timer ticks through a Handler and saves its seconds under a tag the caller
 * supplies.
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

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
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
import com.norbelix.app.library.bean.UploadImageBean;
import com.norbelix.app.library.bean.question.AnswerBean;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.bean.question.SubmitAnswerBean;
import com.norbelix.app.library.bean.question.VideoDetailVosBean;
import com.norbelix.app.library.common.BaseSettingConfig;
import com.norbelix.app.library.common.ImagePickerHelper;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.LogUtils;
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
 * Styling fields are read by initViews once, when the layout is first inflated, except the option
 * backgrounds and the two item layouts, which renderQuestion reads on every render. A color or
 * drawable value of 0 leaves the layout's own style in place.
 */
public class QuestionView3 extends LinearLayout implements View.OnClickListener {

    /**
     * Values for answerMode: the wrong-topic-book mode changes the finish label, the
     * happy-practice mode restyles the next button, and 0 uses neither.
     */
    public final static int QUESTION_TYPE_COMMON = 0;
    public final static int QUESTION_TYPE_WRONG_TOPIC_BOOK = 1;
    public final static int QUESTION_TYPE_HAPPY_PRACTICE = 2;

    private MyLinearLayout mllQuestionContainer;
    private FrameLayout fl_next_question_container;

    /**
     * Only the first lock area takes clicks, which go to onAnalysisLockedClick, and only its
     * visibility is toggled by setLockedLLVisible; the second area is only recolored.
     */
    private MyLinearLayout mllRecordAnalysisLocked1;
    private MyLinearLayout mllRecordAnalysisLocked2;
    private LinearLayout llVideoContainer;

    private LinearLayout llFillAnswer;

    private LinearLayout llMultiChooseAnswer;
    private CheckBox cbChooseA;
    private CheckBox cbChooseB;
    private CheckBox cbChooseC;
    private CheckBox cbChooseD;

    private FrameLayout flSingleChooseAnswer;
    private RadioGroup rgSingleChoose;

    private RadioButton rbA;
    private RadioButton rbB;
    private RadioButton rbC;
    private RadioButton rbD;

    private FrameLayout flJudgeAnswer;
    private RadioGroup rgJudge;

    private RadioButton rbTrue;
    private RadioButton rbFalse;

    private LinearLayout ll_select_picture;

    private LinearLayout ll_answer_and_analysis;
    private TextView mtvRecordAnalyisVideoTitle;
    private RecyclerView recyclerView;
    private RelativeLayout rlQuestionIndex;

    private LinearLayout ll_record_time;//计时容器布局
    private ImageView iv_record_time;//计时icon
    private CustomFontTextView cftv_record_time;//计时时间

    private TextView mtvIndex;
    private TextView mtvType;
    private TextView mtvContent;
    private TextView mtvCorrectAnswer;
    private TextView mtvAnswerAnalysis;
    private TextView mtvNext;

    /**
     * myGridView holds the editable fill blanks, gvImgs the photo thumbnails, and
     * mgvCorrectAnswers the read-only correct blanks shown in analysis mode.
     */
    private MyGridView myGridView;
    private MyGridView gvImgs;
    private MyGridView mgvCorrectAnswers;
    private FillAnswerListenerAdapter fillGridViewAdapter;
    /**
     * Rebuilt on each render while photo mode is on; submitCurrent, collectPictureUrls and
     * onActivityResult read it directly, so they expect pictureMode to be 1 so that it exists.
     */
    private ImageSelectAdapter adapter;

    private ViewGroup rootView;
    private NestedScrollView scrollView;
    private LinearLayout ll_pre_next_btn;

    /**
     * Set by bindData; used to hide the soft keyboard, to start the photo preview and to host the
     * image picker.
     */
    private BaseMvpActivity activity;
    /**
     * 题目类型，见 QUESTION_TYPE_*
     */
    private int answerMode = 0;
    /**
     * After bindData its answerDtoMap is the same object as the answerDtoMap field, so entries put
     * by submitAnswer appear in the card.
     */
    public AnswerCardBean answerCardBean;
    public Map<String, AnswerDtoBean> answerDtoMap;
    public QuestionBankBean questionBankBean;

    /**
     * Derived by updateNextButton on every render, and onNextClicked dispatches on it; value 4
     * routes to finishPractice.
     */
    private int nextAction = 1;//1 提交答案 2 下一题 3 完成 4 结束 5 返回
    private int nextState = 1;// 状态 1 未完成 2 完成
    /**
     * Zero-based position in answerCardBean.questionBanks; the index label shows it plus one.
     */
    public int curQuestionIndex;
    /**
     * Pixel widths computed in initViews from 76 dp and 120 dp, passed to the HTML text helpers
     * for the stem and analysis text and for each option.
     */
    private int textWidth;
    private int optionWidth;
    private boolean editable;

    /**
     * Size of questionBanks, taken in bindData; renderQuestion, updateNextButton, setProgress and
     * onNextClicked all use it, so showQuestion relies on an earlier bindData.
     */
    private int questionCount;
    /**
     * 1 显示拍照上传
     */
    private int pictureMode;

    /**
     * Seconds spent on the current question: restored from the setting store in startTimer,
     * advanced once per tick, and sent as milliseconds by submitAnswer.
     */
    private int elapsedSeconds;
    /**
     * Gates the tick chain: handleTimerMessage advances only while this is true, so clearing it
     * ends the chain after at most one idle message.
     */
    private boolean timing = false;
    /**
     * Bound to the Looper of the thread that constructs the view; message 1 is the once-per-second
     * tick.
     */
    private Handler timerHandler = new Handler(this::handleTimerMessage);
    /**
     * Recreated in renderQuestion so an answer from an earlier question never carries into the
     * next submission.
     */
    private SubmitAnswerBean submitBean;
    /**
     * Set only by applyAnswerCard, once the card holds an entry for every question; with a full
     * map, updateNextButton then offers the finish action.
     */
    private boolean allAnswered;
    /**
     * Id of the entry most recently put into the map by submitAnswer, so onSubmitFailed can remove
     * it; cleared before submitAll.
     */
    private String lastSubmittedId;
    /**
     * Layouts for the whole page, for one editable blank and for one read-only blank; they can be
     * overridden through setLayoutId, setLayoutId2 and setLayoutId3.
     */
    private int layoutId = R.layout.common_answer_question_practice;
    private int fillItemLayoutId = R.layout.common_item_fill_fraction_question_practice;
    private int analysisItemLayoutId = R.layout.common_item_show_fill_question_answer_practice;
    /**
     * Set by bindData and called from most methods, so the view must be bound before any click or
     * submission reaches it.
     */
    private QuestionListener listener;
    /**
     * 是否显示下一个按钮
     */
    private boolean showNextButton = true;

    /**
     * 按钮背景
     */
    private int buttonBg = R.drawable.shape_32c5ff_32c5ff_practice_r25;
    /**
     * 按钮文字颜色
     */
    private int buttonColor = AppUtils.getColorRes(R.color.white);
    /**
     * 解析锁定区域1背景颜色
     */
    private int lockBgLeft = AppUtils.getColorRes(R.color.color_F5F6FA);
    /**
     * 解析锁定区域2背景颜色
     */
    private int lockBgRight = AppUtils.getColorRes(R.color.colorPrimary);
    /**
     * 每题的容器背景颜色
     */
    private int containerBg = AppUtils.getColorRes(R.color.white);
    /**
     * 选项默认背景
     */
    private int correctColorBg = R.drawable.selector_checkbox_question_checked_unchecked_practice_r25;

    /**
     * 选中错误答案背景
     */
    private int errorColorBg = R.drawable.selector_checkbox_question_error_practice_r25;

    /**
     * 是否显示做题时间
     */
    private boolean showRecordTime = false;

    public QuestionView3(Context context) {
        super(context);
    }

    public QuestionView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One tick: adds a second, shows the formatted time and queues the next message one second
     * later. The count advances only when the layout has the timer row, so without that row
     * elapsedSeconds keeps the value startTimer restored.
     */
    private void updateTimer() {
        if (ll_record_time != null) {
            elapsedSeconds++;
            cftv_record_time.setText(TimeUtils.formatDuration(elapsedSeconds * 1000L));
            timerHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    /**
     * Appends every image path that is already remote (starting with http) to urls, which may
     * already hold freshly uploaded URLs, and returns the list as JSON. Blank placeholder paths
     * and local paths are skipped; for example urls holding u1, plus adapter paths of a remote r1,
     * a local file and the add tile, gives a JSON array of u1 then r1.
     */
    private String collectPictureUrls(List<String> urls) {
        List<ImageSelectResult> imgs = adapter.getImages();
        for (ImageSelectResult bean : imgs) {
            if (FormatUtils.isBlank(bean.path))
                continue;
            if (bean.path.startsWith("http")) {
                urls.add(bean.path);
            }
        }
        return AppUtils.toJson(urls);
    }

    /**
     * Opens the full-screen preview for one image, passing its path under the PHOTO_URL extra.
     */
    private void previewPhoto(String url) {
        Intent intent = new Intent(activity, PreviewPhotoActivity.class);
        intent.putExtra("PHOTO_URL", url);
        activity.startActivity(intent);
    }

    /**
     * Chooses the next button's label, nextAction and nextState for the current question. Once the
     * whole card is submitted the page is read-only: the button goes forward (2), or becomes back
     * (5) on the last question. Otherwise a question with no map entry offers submit (1), and one
     * with an entry offers next (2). When every question has an entry and allAnswered is set, it
     * offers finish (3), with the wrong-book label or the practice label.
     */
    private void updateNextButton(int index) {
        // The happy-practice style replaces, on every render, the background and text color that
        // initViews applied.
        if (answerMode == QUESTION_TYPE_HAPPY_PRACTICE) {
            mtvNext.setBackgroundResource(R.drawable.shape_ffc71c_r100);
            mtvNext.setTextColor(AppUtils.getColorRes(R.color.color_A54F34));
        }
        if (answerCardBean.loc_isSubmitAll) {
            nextState = 2;
            mtvNext.setText("下一题");
            if (curQuestionIndex == questionCount - 1) {
                mtvNext.setText("返回");
                nextAction = 5;
            } else {
                nextAction = 2;
            }
        } else {
            // Checks the answerDtoMap field, which renderQuestion has just assigned, for the
            // current question; the completion check below counts the card's own map.
            if (answerDtoMap.get(questionBankBean.id + "") == null) {
                mtvNext.setText("提交答案");
                nextState = 1;
                nextAction = 1;
            } else {
                nextState = 2;
                mtvNext.setText("下一题");
                nextAction = 2;
            }
            // Example: with 5 questions and 5 map entries, but allAnswered still false because no
            // answer card has been applied yet, the button stays on next.
            if (answerCardBean.answerDtoMap.size() == questionCount && allAnswered) {
                if (answerMode == QUESTION_TYPE_WRONG_TOPIC_BOOK) {
                    mtvNext.setText("完成纠错");
                } else {
                    mtvNext.setText("完成" + WordReplaceUtils.getPracticeLabel());
                }
                nextAction = 3;
            }
        }
    }

    /**
     * Inflates layoutId into this view and caches every widget. It runs once, from the first
     * bindData, so styling setters take effect only if they are called before that.
     */
    private void initViews() {
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        // The view is added explicitly because inflate was told not to attach, which keeps the
        // MATCH_PARENT params given here for both directions.
        QuestionView3.this.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        scrollView = rootView.findViewById(R.id.scrollView);

        TextView tv_upload_tag = rootView.findViewById(R.id.tv_upload_tag);
        tv_upload_tag.setText("按" + WordReplaceUtils.getTeacherLabel() + "要求，可拍照上传答题过程");

        mtvNext = rootView.findViewById(R.id.mtv_next_question);
        // showNextButton is read only here, so setQuestionBtnVisible after the first bind changes
        // nothing.
        if (!showNextButton) {
            mtvNext.setVisibility(GONE);
        }
        if (buttonBg != 0) {
            mtvNext.setBackgroundResource(buttonBg);
        }
        if (buttonColor != 0) {
            mtvNext.setTextColor(buttonColor);
        }
        mllRecordAnalysisLocked1 = rootView.findViewById(R.id.ll_analysis_video_locked1);
        mllRecordAnalysisLocked2 = rootView.findViewById(R.id.ll_analysis_video_locked2);
        mllRecordAnalysisLocked1.setOnClickListener(this);
        if (lockBgLeft != 0) {
            mllRecordAnalysisLocked1.setBackgroundColor(lockBgLeft);
        }
        if (lockBgRight != 0) {
            mllRecordAnalysisLocked2.setBackgroundColor(lockBgRight);
        }
        llVideoContainer = rootView.findViewById(R.id.ll_video_container);
        mtvRecordAnalyisVideoTitle = rootView.findViewById(R.id.tv_video_title);
        mtvRecordAnalyisVideoTitle.setText("纠错视频");
        mllQuestionContainer = rootView.findViewById(R.id.mll_question_container);
        fl_next_question_container = rootView.findViewById(R.id.fl_next_question_container);
        if (containerBg != 0) {
            mllQuestionContainer.setBackgroundColor(containerBg);
            fl_next_question_container.setBackgroundColor(containerBg);
        }
        mtvType = rootView.findViewById(R.id.tv_ans_type);
        // The timer row is optional in a custom layout; every timer method checks ll_record_time
        // before touching the row's children.
        ll_record_time = rootView.findViewById(R.id.ll_record_time);
        if (ll_record_time != null) {
            ll_record_time.setVisibility(showRecordTime ? VISIBLE : GONE);
            iv_record_time = rootView.findViewById(R.id.iv_record_time);
            cftv_record_time = rootView.findViewById(R.id.cftv_record_time);
        }
        mtvContent = rootView.findViewById(R.id.tv_content);
        myGridView = rootView.findViewById(R.id.myGridView);
        gvImgs = rootView.findViewById(R.id.gv_imgs);
        llFillAnswer = rootView.findViewById(R.id.ll_fill_answer);
        //选择题多选
        llMultiChooseAnswer = rootView.findViewById(R.id.ll_multi_choose_answer);
        cbChooseA = rootView.findViewById(R.id.cb_choose_a);
        cbChooseB = rootView.findViewById(R.id.cb_choose_b);
        cbChooseC = rootView.findViewById(R.id.cb_choose_c);
        cbChooseD = rootView.findViewById(R.id.cb_choose_d);
        if (correctColorBg != 0) {
            cbChooseA.setBackgroundResource(correctColorBg);
            cbChooseB.setBackgroundResource(correctColorBg);
            cbChooseC.setBackgroundResource(correctColorBg);
            cbChooseD.setBackgroundResource(correctColorBg);
        }
        //选择题单选
        flSingleChooseAnswer = rootView.findViewById(R.id.fl_single_choose_answer);
        rgSingleChoose = rootView.findViewById(R.id.rg_single_choose);
        rbA = rootView.findViewById(R.id.rb_choose_a);
        rbB = rootView.findViewById(R.id.rb_choose_b);
        rbC = rootView.findViewById(R.id.rb_choose_c);
        rbD = rootView.findViewById(R.id.rb_choose_d);
        if (correctColorBg != 0) {
            rbA.setBackgroundResource(correctColorBg);
            rbB.setBackgroundResource(correctColorBg);
            rbC.setBackgroundResource(correctColorBg);
            rbD.setBackgroundResource(correctColorBg);
        }
        //判断题
        flJudgeAnswer = rootView.findViewById(R.id.fl_judge_answer);
        rgJudge = rootView.findViewById(R.id.rg_judge);
        rbTrue = rootView.findViewById(R.id.rb_true);
        rbFalse = rootView.findViewById(R.id.rb_false);
        if (correctColorBg != 0) {
            rbTrue.setBackgroundResource(correctColorBg);
            rbFalse.setBackgroundResource(correctColorBg);
        }
        ll_select_picture = rootView.findViewById(R.id.ll_select_picture);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        mtvCorrectAnswer = rootView.findViewById(R.id.tv_correct_answer);
        mgvCorrectAnswers = rootView.findViewById(R.id.mgv_correct_answers);
        ll_answer_and_analysis = rootView.findViewById(R.id.ll_answer_and_analysis);
        ll_pre_next_btn = rootView.findViewById(R.id.ll_pre_next_btn);
        mtvAnswerAnalysis = rootView.findViewById(R.id.tv_answer_analysis);
        mtvIndex = rootView.findViewById(R.id.tv_answer_index);
        rlQuestionIndex = rootView.findViewById(R.id.rl_question_index);

        mtvNext.setOnClickListener(this);

        // All answer panels start hidden; renderQuestion shows the one that matches the question
        // type.
        llVideoContainer.setVisibility(GONE);
        flSingleChooseAnswer.setVisibility(GONE);
        llMultiChooseAnswer.setVisibility(GONE);
        flJudgeAnswer.setVisibility(GONE);
        llFillAnswer.setVisibility(GONE);
        textWidth = DensityUtils.dpToPx(76);
        optionWidth = DensityUtils.dpToPx(120);
        // A tap on an empty part of the page dismisses the soft keyboard; this uses activity,
        // which bindData sets right after initViews returns.
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.hideSoftInput();
            }
        });
    }

    /**
     * True when any blank in any of the adapter's three lists holds text other than whitespace;
     * false when no fill adapter has been built yet.
     */
    private boolean hasFillText() {
        if (fillGridViewAdapter == null) {
            return false;
        }
        List<String> motherAnswerList = fillGridViewAdapter.getMotherAnswers();
        List<String> fillAnswerlist = fillGridViewAdapter.getAnswers();
        List<String> sonAnswerList = fillGridViewAdapter.getSonAnswers();
        boolean isModified = false;
        for (String answer : motherAnswerList) {
            if (!"".equalsIgnoreCase(answer.trim())) {
                isModified = true;
            }
        }
        for (String answer : fillAnswerlist) {
            if (!"".equalsIgnoreCase(answer.trim())) {
                isModified = true;
            }
        }
        for (String answer : sonAnswerList) {
            if (!"".equalsIgnoreCase(answer.trim())) {
                isModified = true;
            }
        }
        return isModified;
    }

    /**
     * Handler callback. Returning false lets the Handler's own handleMessage run as well, which
     * does nothing for a plain Handler.
     */
    private boolean handleTimerMessage(Message msg) {
        if (msg.what == 1) {
            if (timing) {
                updateTimer();
            }
        }
        return false;
    }

    /**
     * Starts or resumes timing the current question. A question that already has a map entry shows
     * its stored time and does not tick. Otherwise pending ticks are removed so that two chains
     * never run at once, the seconds are restored from the setting store under timeTag (0 if
     * absent), and the first tick is queued one second out. When showRecordTime is off, nothing
     * happens and elapsedSeconds keeps its previous value.
     */
    public void startTimer(String timeTag) {
        if (!showRecordTime) {
            return;
        }
        AnswerDtoBean bean = answerDtoMap.get(questionBankBean.id + "");
        if (bean != null) {
            if (ll_record_time != null) {
                iv_record_time.setImageResource(R.mipmap.ic_time_special_promotion_finished);
                cftv_record_time.setTextColor(AppUtils.getColorRes(R.color.color_A9B2C8));
                cftv_record_time.setText(TimeUtils.formatDuration(bean.timeConsuming));
            }
            return;
        }
        timing = true;
        if (ll_record_time != null) {
            iv_record_time.setImageResource(R.mipmap.ic_time_special_promotion_unfinished);
            cftv_record_time.setTextColor(AppUtils.getColorRes(R.color.colorPrimary));
        }
        timerHandler.removeMessages(1);
        elapsedSeconds = BaseSettingConfig.getInstance().readInt(timeTag, 0);
        if (ll_record_time != null) {
            cftv_record_time.setText(TimeUtils.formatDuration(elapsedSeconds * 1000L));
        }
        timerHandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Pauses without changing the icon; the tick already queued still fires, sees timing false,
     * and ends the chain.
     */
    public void stopTimer() {
        finishTimer(false);
    }

    /**
     * With finish true it also switches the row to its finished style and, when the current
     * question has an entry, shows that entry's recorded timeConsuming instead of the local count.
     */
    public void finishTimer(boolean finish) {
        timing = false;
        if (finish && ll_record_time != null) {
            iv_record_time.setImageResource(R.mipmap.ic_time_special_promotion_finished);
            cftv_record_time.setTextColor(AppUtils.getColorRes(R.color.color_A9B2C8));
            AnswerDtoBean bean = answerDtoMap.get(questionBankBean.id + "");
            if (bean != null) {
                cftv_record_time.setText(TimeUtils.formatDuration(bean.timeConsuming));
            }
        }
    }

    /**
     * Writes elapsedSeconds under timeTag only when it is larger than the stored value, so the
     * saved time never goes down; for example, stored 40 and elapsed 35 keeps 40.
     */
    public void saveTimeSpent(String timeTag) {
        int duration = BaseSettingConfig.getInstance().readInt(timeTag, 0);
        if (elapsedSeconds > duration) {
            BaseSettingConfig.getInstance().putInt(timeTag, elapsedSeconds);
        }
    }

    /**
     * Hands control to the listener's finishPractice.
     */
    public void onCardChanged(AnswerCardBean newCard) {
        listener.finishPractice();
    }

    /**
     * Reads the visible widgets for the current question into two forms: submitBean.answer,
     * serialized as JSON for saving, and an AnswerDtoBean kept locally. It returns false and
     * stores nothing when the answer is blank or the JSON contains emoji. Otherwise it puts the
     * entry in the shared map, remembers its id for rollback, and calls saveAnswer with the time
     * in milliseconds.
     */
    public boolean submitAnswer(String urls) {
        // results starts at 3, outside codes 0 to 2, and marks a pending local entry. isSubmitted
        // treats it as not submitted, while setProgress already counts it as solved, until
        // applyAnswerCard replaces it with the returned result.
        AnswerDtoBean answerDtoBean = new AnswerDtoBean();
        //0 对 1 错 2 空
        answerDtoBean.results = 3;
        if (questionBankBean.ansType == 0) {//选择题
            // More than one comma-separated correct option marks a multiple-choice question; for
            // example, chooseResult "A,C" splits into two. The same test picks the widgets in
            // renderQuestion and isAnswered.
            if (questionBankBean.chooseResult.split(",").length > 1) {//多选
                // Letters are collected in A to D order whatever the click order was; for example,
                // checking D and then B gives B then D, joined with a comma.
                List<String> values = new ArrayList<>();
                if (cbChooseA.isChecked()) {
                    values.add("A");
                }
                if (cbChooseB.isChecked()) {
                    values.add("B");
                }
                if (cbChooseC.isChecked()) {
                    values.add("C");
                }
                if (cbChooseD.isChecked()) {
                    values.add("D");
                }
                if (values.size() == 0) {
                    answerDtoBean.results = 2;
                }
                String newAnswer = AppUtils.joinWithComma(values);
                submitBean.answer = newAnswer;
                answerDtoBean.answer = newAnswer;
            } else {//单选
                if (rbA.isChecked()) {
                    submitBean.answer = "A";
                } else if (rbB.isChecked()) {
                    submitBean.answer = "B";
                } else if (rbC.isChecked()) {
                    submitBean.answer = "C";
                } else if (rbD.isChecked()) {
                    submitBean.answer = "D";
                } else {
                    submitBean.answer = "";
                    answerDtoBean.results = 2;
                }
                // The cast is needed because submitBean.answer also holds AnswerBean objects for
                // fill questions.
                answerDtoBean.answer = (String) submitBean.answer;
            }
        } else if (questionBankBean.ansType == 1) {//判断题
            // True is sent as "0" and false as "1", the same codes renderQuestion reads when it
            // puts them back.
            if (rbTrue.isChecked()) {
                submitBean.answer = "0";
            } else if (rbFalse.isChecked()) {
                submitBean.answer = "1";
            } else {
                submitBean.answer = "";
                answerDtoBean.results = 2;
            }
            answerDtoBean.answer = (String) submitBean.answer;
        } else if (questionBankBean.ansType == 2) {//填空
            // Normal blanks: the submitted list holds each blank trimmed, while the local entry
            // joins the untrimmed values. A single non-blank entry is enough for the answer to
            // count as given.
            if (questionBankBean.fillType == FillAnswerListenerAdapter.FILL_ANSWER_NORMAL) {//普通填空
                List<String> motherAnswerList = fillGridViewAdapter.getAnswers();
                boolean isModified = false;
                List<String> newList = new ArrayList<>();
                for (String answer : motherAnswerList) {
                    String trimedAnswer = answer.trim();
                    if (!"".equalsIgnoreCase(trimedAnswer)) {
                        isModified = true;
                    }
                    newList.add(trimedAnswer);
                }
                AnswerBean answerBean = new AnswerBean();
                answerBean.answer = newList;
                submitBean.answer = answerBean;

                if (!isModified) {
                    answerDtoBean.results = 2;
                }
                answerDtoBean.answer = AppUtils.joinWithComma(motherAnswerList);
            } else if (questionBankBean.fillType == FillAnswerListenerAdapter.FILL_ANSWER_FRACTION) {
                AnswerBean answerBean = new AnswerBean();
                List<String> motherAnswerList = fillGridViewAdapter.getSonAnswers();
                boolean isModified = false;
                List<String> newList = new ArrayList<>();
                for (String answer : motherAnswerList) {
                    String trimedAnswer = answer.trim();
                    if (!"".equalsIgnoreCase(trimedAnswer)) {
                        isModified = true;
                    }
                    newList.add(trimedAnswer);
                }
                answerBean.answer = newList;

                motherAnswerList = fillGridViewAdapter.getMotherAnswers();
                newList = new ArrayList<>();
                for (String answer : motherAnswerList) {
                    String trimedAnswer = answer.trim();
                    if (!"".equalsIgnoreCase(trimedAnswer)) {
                        isModified = true;
                    }
                    newList.add(trimedAnswer);
                }
                answerBean.answer2 = newList;

                submitBean.answer = answerBean;

                if (!isModified) {
                    answerDtoBean.results = 2;
                }
                answerDtoBean.answer = AppUtils.joinWithComma(fillGridViewAdapter.getSonAnswers());
                answerDtoBean.answer2 = AppUtils.joinWithComma(fillGridViewAdapter.getMotherAnswers());

            } else if (questionBankBean.fillType == FillAnswerListenerAdapter.FILL_ANSWER_WITH_FRACTIONS) {
                AnswerBean answerBean = new AnswerBean();
                List<String> motherAnswerList = fillGridViewAdapter.getAnswers();
                boolean isModified = false;
                List<String> newList = new ArrayList<>();
                for (String answer : motherAnswerList) {
                    String trimedAnswer = answer.trim();
                    if (!"".equalsIgnoreCase(trimedAnswer)) {
                        isModified = true;
                    }
                    newList.add(trimedAnswer);
                }
                answerBean.answer = newList;
                motherAnswerList = fillGridViewAdapter.getSonAnswers();
                newList = new ArrayList<>();
                for (String answer : motherAnswerList) {
                    String trimedAnswer = answer.trim();
                    if (!"".equalsIgnoreCase(trimedAnswer)) {
                        isModified = true;
                    }
                    newList.add(trimedAnswer);
                }
                answerBean.answer2 = newList;
                motherAnswerList = fillGridViewAdapter.getMotherAnswers();
                newList = new ArrayList<>();
                for (String answer : motherAnswerList) {
                    String trimedAnswer = answer.trim();
                    if (!"".equalsIgnoreCase(trimedAnswer)) {
                        isModified = true;
                    }
                    newList.add(trimedAnswer);
                }
                answerBean.answer3 = newList;
                submitBean.answer = answerBean;
                if (!isModified) {
                    answerDtoBean.results = 2;
                }
                answerDtoBean.answer = AppUtils.joinWithComma(fillGridViewAdapter.getAnswers());
                answerDtoBean.answer2 = AppUtils.joinWithComma(fillGridViewAdapter.getSonAnswers());
                answerDtoBean.answer3 = AppUtils.joinWithComma(fillGridViewAdapter.getMotherAnswers());
            }
        }
        // urls is the JSON array built by collectPictureUrls, or null when no photos are involved.
        answerDtoBean.pictures = urls;

        // On rejection nothing is stored, so the map and lastSubmittedId keep their earlier
        // values.
        if (answerDtoBean.results == 2) {//空答案不让提交
            AppUtils.showIconToast(0, "不能提交空答案", Toast.LENGTH_LONG);
            return false;
        }
        // The emoji check runs on the whole serialized payload, so an emoji in any blank rejects
        // the submission.
        String json = AppUtils.toJson(submitBean);
        if (AppUtils.containsEmoji(json)) {
            AppUtils.showTextToast("答案中不能包含表情符号");
            return false;
        }
        lastSubmittedId = questionBankBean.id + "";
        // Stored before any reply arrives; if the save fails, onSubmitFailed removes it again
        // using lastSubmittedId.
        answerDtoMap.put(lastSubmittedId, answerDtoBean);
        // Pictures fall back to the empty JSON array, and time is sent in milliseconds; for
        // example, 75 seconds becomes 75000.
        listener.saveAnswer(questionBankBean, questionBankBean.id, json, urls == null ? "[]" : urls, elapsedSeconds * 1000L);
        return true;
    }

    //同步答案卡中该题的作答结果并更新统计
    public void applyAnswerCard(AnswerCardBean newAnswerCardBean) {
        // Re-enables the next button that onNextClicked disabled after a successful submitCurrent,
        // then copies the returned entry for this question into the card, replacing the pending
        // local entry.
        mtvNext.setEnabled(true);
        mtvNext.setClickable(true);
        String questionId = String.valueOf(questionBankBean.id);

        if (newAnswerCardBean != null && newAnswerCardBean.answerDtoMap != null) {
            AnswerDtoBean answerDtoBean = newAnswerCardBean.answerDtoMap.get(questionId);
            answerCardBean.answerDtoMap.put(questionId, answerDtoBean);
            // allAnswered turns true only here, once the card has an entry for each question,
            // which lets updateNextButton offer finish.
            if (answerCardBean.answerDtoMap.size() == questionCount) {
                allAnswered = true;
            }
            // Videos from the answer are taken over only when the question has none of its own.
            if (!CollectionUtils.isEmpty(answerDtoBean.videoList) && CollectionUtils.isEmpty(questionBankBean.videoList)) {
                questionBankBean.videoList = answerDtoBean.videoList;
            }
            if (answerDtoBean.results == 0) {// 该题正确
                answerCardBean.answerRight++;
            } else if (answerDtoBean.results == 1) {// 该题错误
                answerCardBean.answerWrong++;
            }
            // The remaining count is worked out from the counters; for example, 10 questions with
            // 3 right and 2 wrong leave 5. A result of 2 changes neither counter.
            answerCardBean.surplusQuestion = answerCardBean.questionBanks.size() - answerCardBean.answerRight - answerCardBean.answerWrong;
            // Switches the timer row to its finished style showing the recorded time, refreshes
            // progress, and then reports the result code to the listener.
            finishTimer(true);
            setProgress();
            listener.onAnswerSubmitted(this, curQuestionIndex, answerDtoBean.results);
        }
    }

    /**
     * While ticking it returns the live seconds; otherwise it returns the value last saved under
     * timeTag, which can differ from elapsedSeconds until saveTimeSpent runs.
     */
    public int getElapsedTime(String timeTag) {
        if (timing) {
            return elapsedSeconds;
        } else {
            return BaseSettingConfig.getInstance().readInt(timeTag, 0);
        }
    }

    public void hideNextContainer() {
        fl_next_question_container.setVisibility(GONE);
    }

    /**
     * Binds in common mode, with analysis shown and videos hidden.
     */
    public void setData(BaseMvpActivity activity, AnswerCardBean answerCardBean, int index, QuestionListener callback, boolean editable) {
        bindData(activity, answerCardBean, index, callback, editable, true, false, 0);
    }

    public void setDataWithMode(BaseMvpActivity activity, AnswerCardBean answerCardBean, int index, QuestionListener callback, boolean editable, int answerMode) {
        bindData(activity, answerCardBean, index, callback, editable, true, false, answerMode);
    }

    /**
     * Main entry point: inflates the layout on first use, then stores the card, host, listener and
     * mode and renders the question at index. A null card returns after inflation without
     * rendering. index must be within questionBanks, and get throws for any other value.
     */
    public void bindData(BaseMvpActivity activity, AnswerCardBean answerCardBean, int index, QuestionListener callback, boolean editable, boolean showAnalysis, boolean showVideo, int answerMode) {
        if (rootView == null) {
            initViews();
        }
        if (answerCardBean == null) {
            return;
        }
        this.answerCardBean = answerCardBean;
        // transformFields runs on every bind, before any other card field is read.
        this.answerCardBean.transformFields();
        this.activity = activity;
        this.editable = editable;
        this.answerMode = answerMode;

        // Guarantees a non-null map and shares it with the field, so answers put here live in the
        // card.
        if (answerCardBean.answerDtoMap == null) {
            answerCardBean.answerDtoMap = new HashMap<>();
        }
        answerDtoMap = answerCardBean.answerDtoMap;
        this.listener = callback;
        questionCount = answerCardBean.questionBanks.size();
        // Photo upload is a card-wide setting; 1 shows the photo section for every question.
        pictureMode = answerCardBean.ifPictures;

        this.curQuestionIndex = index;
        renderQuestion(answerCardBean.questionBanks.get(index), answerCardBean.answerDtoMap, index, editable, showAnalysis, showVideo);

    }

    /**
     * Renders a question against a supplied map with analysis shown and videos hidden;
     * questionCount, pictureMode and the listener come from the last bindData.
     */
    public void showQuestion(QuestionBankBean questionBankBean, Map<String, AnswerDtoBean> answerDtoMap, int index, boolean showAnswer) {
        renderQuestion(questionBankBean, answerDtoMap, index, showAnswer, true, false);
    }

    /**
     * Only the next button and the first lock area have this view as their click listener.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.mtv_next_question) {
            onNextClicked();
        } else if (i == R.id.mtv_answer_card) {
            // 答题卡点击不在此处理
        } else if (i == R.id.ll_analysis_video_locked1) {
            if (listener != null)
                listener.onAnalysisLockedClick();
        }
    }

    /**
     * Full redraw for one question: resets the answer panels and state and puts a stored answer
     * back into the matching widgets. It also sets clickability, rebuilds the fill and photo
     * adapters, fills the analysis when showAnswer is set, and finally reports the last question
     * to the listener. showAnswer locks input and turns on analysis mode.
     */
    public void renderQuestion(QuestionBankBean questionBankBean, Map<String, AnswerDtoBean> answerDtoMap, int curQuestionIndex, boolean showAnswer, boolean showAnalysis, boolean showVideo) {
        // The fields are assigned first because updateNextButton reads questionBankBean and
        // answerDtoMap.
        this.questionBankBean = questionBankBean;
        this.answerDtoMap = answerDtoMap;
        this.curQuestionIndex = curQuestionIndex;
        this.submitBean = new SubmitAnswerBean();
        //判断是否下一步
        updateNextButton(curQuestionIndex);
        //填充答案视图
        AnswerDtoBean answerDtoBean = null;
        // The next container is shown only in analysis mode or for an answer already confirmed
        // with code 0 to 2. A pending local entry with code 3 keeps it hidden until a widget
        // change reveals it.
        if (answerDtoMap.containsKey(questionBankBean.id + "")) {
            answerDtoBean = answerDtoMap.get(questionBankBean.id + "");
            if (showAnswer || isSubmitted(answerDtoBean)) {
                fl_next_question_container.setVisibility(VISIBLE);
            } else {
                fl_next_question_container.setVisibility(GONE);
            }
        } else {
            fl_next_question_container.setVisibility(GONE);
        }
        flSingleChooseAnswer.setVisibility(GONE);
        llMultiChooseAnswer.setVisibility(GONE);
        flJudgeAnswer.setVisibility(GONE);
        llFillAnswer.setVisibility(GONE);

        String typeTxt = "";
        if (questionBankBean.ansType == 0) {//选择题
            if (questionBankBean.chooseResult.split(",").length > 1) {//多选
                llMultiChooseAnswer.setVisibility(VISIBLE);
                typeTxt = "选择题";
                // Unchecking runs while the previous question's listeners are still attached; they
                // react only to checks, so unchecking reveals nothing.
                cbChooseA.setChecked(false);
                cbChooseB.setChecked(false);
                cbChooseC.setChecked(false);
                cbChooseD.setChecked(false);
                if (correctColorBg != 0) {
                    cbChooseA.setBackgroundResource(correctColorBg);
                    cbChooseB.setBackgroundResource(correctColorBg);
                    cbChooseC.setBackgroundResource(correctColorBg);
                    cbChooseD.setBackgroundResource(correctColorBg);
                }

                AppUtils.setHtmlTextWithSize(cbChooseA, "A、" + questionBankBean.chooseA, optionWidth);
                AppUtils.setHtmlTextWithSize(cbChooseB, "B、" + questionBankBean.chooseB, optionWidth);
                AppUtils.setHtmlTextWithSize(cbChooseC, "C、" + questionBankBean.chooseC, optionWidth);
                AppUtils.setHtmlTextWithSize(cbChooseD, "D、" + questionBankBean.chooseD, optionWidth);

                // Each checkbox shows the next container as soon as it is checked; unchecking
                // never hides it.
                cbChooseA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            setNextQuestionButtonVisibel(true);
                        }
                    }
                });
                cbChooseB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            setNextQuestionButtonVisibel(true);
                        }
                    }
                });
                cbChooseC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            setNextQuestionButtonVisibel(true);
                        }
                    }
                });
                cbChooseD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            setNextQuestionButtonVisibel(true);
                        }
                    }
                });
                // A stored answer is put back after the listeners are attached, so it fires them
                // and also reveals the next container. In analysis mode, a wrong answer paints
                // every chosen box with the error background.
                if (answerDtoBean != null && !FormatUtils.isBlank(answerDtoBean.answer)) {
                    String[] chAnswers = answerDtoBean.answer.split(",");
                    for (String an : chAnswers) {
                        if ("A".equalsIgnoreCase(an)) {
                            cbChooseA.setChecked(true);
                            if (showAnswer && answerDtoBean.results == 1) {
                                cbChooseA.setBackgroundResource(errorColorBg);
                            }
                        }
                        if ("B".equalsIgnoreCase(an)) {
                            cbChooseB.setChecked(true);
                            if (showAnswer && answerDtoBean.results == 1) {
                                cbChooseB.setBackgroundResource(errorColorBg);
                            }
                        }
                        if ("C".equalsIgnoreCase(an)) {
                            cbChooseC.setChecked(true);
                            if (showAnswer && answerDtoBean.results == 1) {
                                cbChooseC.setBackgroundResource(errorColorBg);
                            }
                        }
                        if ("D".equalsIgnoreCase(an)) {
                            cbChooseD.setChecked(true);
                            if (showAnswer && answerDtoBean.results == 1) {
                                cbChooseD.setBackgroundResource(errorColorBg);
                            }
                        }
                    }
                }
                // Turning off clickable blocks taps on a submitted question or in analysis mode,
                // while setChecked from code still works.
                if (showAnswer || isSubmitted(answerDtoBean)) {
                    cbChooseA.setClickable(false);
                    cbChooseB.setClickable(false);
                    cbChooseC.setClickable(false);
                    cbChooseD.setClickable(false);
                } else {
                    cbChooseA.setClickable(true);
                    cbChooseB.setClickable(true);
                    cbChooseC.setClickable(true);
                    cbChooseD.setClickable(true);
                }
            } else {//单选
                flSingleChooseAnswer.setVisibility(VISIBLE);
                typeTxt = "选择题";
                // clearCheck runs before the new listener is set, so the old listener receives -1
                // and ignores it.
                rgSingleChoose.clearCheck();
                if (correctColorBg != 0) {
                    rbA.setBackgroundResource(correctColorBg);
                    rbB.setBackgroundResource(correctColorBg);
                    rbC.setBackgroundResource(correctColorBg);
                    rbD.setBackgroundResource(correctColorBg);
                }
                rgSingleChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @SuppressLint("ResourceType")
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId != -1) {
                            setNextQuestionButtonVisibel(true);
                        }
                    }
                });
                AppUtils.setHtmlTextWithSize(rbA, "A、" + questionBankBean.chooseA, optionWidth);
                AppUtils.setHtmlTextWithSize(rbB, "B、" + questionBankBean.chooseB, optionWidth);
                AppUtils.setHtmlTextWithSize(rbC, "C、" + questionBankBean.chooseC, optionWidth);
                AppUtils.setHtmlTextWithSize(rbD, "D、" + questionBankBean.chooseD, optionWidth);

                if (answerDtoBean != null && !FormatUtils.isBlank(answerDtoBean.answer)) {
                    String[] chAnswers = answerDtoBean.answer.split(",");
                    // After a match, continue moves on to the next token; if several tokens match,
                    // the radio group keeps only the last button checked.
                    for (String an : chAnswers) {
                        if ("A".equalsIgnoreCase(an)) {
                            rbA.setChecked(true);
                            if (showAnswer && answerDtoBean.results == 1) {
                                rbA.setBackgroundResource(errorColorBg);
                            }
                            continue;
                        }
                        if ("B".equalsIgnoreCase(an)) {
                            rbB.setChecked(true);
                            if (showAnswer && answerDtoBean.results == 1) {
                                rbB.setBackgroundResource(errorColorBg);
                            }
                            continue;
                        }
                        if ("C".equalsIgnoreCase(an)) {
                            rbC.setChecked(true);
                            if (showAnswer && answerDtoBean.results == 1) {
                                rbC.setBackgroundResource(errorColorBg);
                            }
                            continue;
                        }
                        if ("D".equalsIgnoreCase(an)) {
                            rbD.setChecked(true);
                            if (showAnswer && answerDtoBean.results == 1) {
                                rbD.setBackgroundResource(errorColorBg);
                            }
                        }
                    }
                }
                if (showAnswer || isSubmitted(answerDtoBean)) {
                    rbA.setClickable(false);
                    rbB.setClickable(false);
                    rbC.setClickable(false);
                    rbD.setClickable(false);
                } else {
                    rbA.setClickable(true);
                    rbB.setClickable(true);
                    rbC.setClickable(true);
                    rbD.setClickable(true);
                }
            }
        } else if (questionBankBean.ansType == 1) {//判断题
            flJudgeAnswer.setVisibility(VISIBLE);
            typeTxt = "判断题";
            rgJudge.clearCheck();
            if (correctColorBg != 0) {
                rbTrue.setBackgroundResource(correctColorBg);
                rbFalse.setBackgroundResource(correctColorBg);
            }
            rgJudge.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @SuppressLint("ResourceType")
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId != -1) {
                        setNextQuestionButtonVisibel(true);
                    }
                }
            });
            // The two option texts come from the question's own true and false labels.
            AppUtils.setHtmlTextWithSize(rbTrue, questionBankBean.flagTrue, optionWidth);
            AppUtils.setHtmlTextWithSize(rbFalse, questionBankBean.flagFalse, optionWidth);

            if (answerDtoBean != null && !FormatUtils.isBlank(answerDtoBean.answer)) {
                // "0" brings back true, and any other non-blank value brings back false.
                if ("0".equals(answerDtoBean.answer)) {
                    rbTrue.setChecked(true);
                    if (showAnswer && answerDtoBean.results == 1) {
                        rbTrue.setBackgroundResource(errorColorBg);
                    }
                } else {
                    rbFalse.setChecked(true);
                    if (showAnswer && answerDtoBean.results == 1) {
                        rbFalse.setBackgroundResource(errorColorBg);
                    }
                }
            }

            if (showAnswer || isSubmitted(answerDtoBean)) {
                rbTrue.setClickable(false);
                rbFalse.setClickable(false);
            } else {
                rbTrue.setClickable(true);
                rbFalse.setClickable(true);
            }
        } else if (questionBankBean.ansType == 2) {//填空
            llFillAnswer.setVisibility(VISIBLE);
            typeTxt = "填空题";
            // Normal blanks read fillValue and both fraction kinds read fillValue2. The value is
            // split on & into one entry per blank, so "3&5" gives two blanks; any other fillType
            // leaves the list null.
            int fillType = questionBankBean.fillType;
            String fillValue = "";
            if (fillType == FillAnswerListenerAdapter.FILL_ANSWER_NORMAL) {//普通填空
                fillValue = questionBankBean.fillValue;
            } else if (fillType == FillAnswerListenerAdapter.FILL_ANSWER_FRACTION) {
                fillValue = questionBankBean.fillValue2;
            } else if (fillType == FillAnswerListenerAdapter.FILL_ANSWER_WITH_FRACTIONS) {
                fillValue = questionBankBean.fillValue2;
            }

            List<String> list = null;
            if (fillType == FillAnswerListenerAdapter.FILL_ANSWER_NORMAL) {
                list = Arrays.asList(fillValue.split("&"));
            } else if (fillType == FillAnswerListenerAdapter.FILL_ANSWER_FRACTION) {
                list = Arrays.asList(fillValue.split("&"));
            } else if (fillType == FillAnswerListenerAdapter.FILL_ANSWER_WITH_FRACTIONS) {
                list = Arrays.asList(fillValue.split("&"));
            }
            FillAnswerListenerAdapter.AnswerChangeListener answerChangeListener = new FillAnswerListenerAdapter.AnswerChangeListener() {

                @Override
                public void onAnswerChanged(String answer, boolean isBlank) {
                    // Clearing a blank hides the next container only when every blank in all three
                    // lists is empty; typing in any blank shows it.
                    if (isBlank) {
                        List<String> motherAnswerList = fillGridViewAdapter.getMotherAnswers();
                        List<String> fillAnswerlist = fillGridViewAdapter.getAnswers();
                        List<String> sonAnswerList = fillGridViewAdapter.getSonAnswers();
                        boolean isModified = false;
                        for (String an : motherAnswerList) {
                            if (!"".equalsIgnoreCase(an.trim())) {
                                isModified = true;
                            }
                        }
                        for (String an : fillAnswerlist) {
                            if (!"".equalsIgnoreCase(an.trim())) {
                                isModified = true;
                            }
                        }
                        for (String an : sonAnswerList) {
                            if (!"".equalsIgnoreCase(an.trim())) {
                                isModified = true;
                            }
                        }
                        if (!isModified) {
                            setNextQuestionButtonVisibel(false);
                        }
                    } else {
                        setNextQuestionButtonVisibel(true);
                    }
                }
            };
            // Built with the stored answer, and editable only when the view is neither in analysis
            // mode nor showing a submitted answer; it receives llFillAnswer and is also set on
            // myGridView.
            fillGridViewAdapter = new FillAnswerListenerAdapter(getContext(), llFillAnswer, fillItemLayoutId, list, questionBankBean.fillType, answerDtoBean, showAnswer || isSubmitted(answerDtoBean) ? false : true, answerChangeListener);
            // Fraction blanks are laid out in two columns and the other kinds in one.
            if (fillType == FillAnswerListenerAdapter.FILL_ANSWER_NORMAL) {
                myGridView.setNumColumns(1);
            } else if (fillType == FillAnswerListenerAdapter.FILL_ANSWER_FRACTION) {
                myGridView.setNumColumns(2);
            } else if (fillType == FillAnswerListenerAdapter.FILL_ANSWER_WITH_FRACTIONS) {
                myGridView.setNumColumns(1);
            }

            myGridView.setAdapter(fillGridViewAdapter);
        }
        //填充通用部分
        mtvIndex.setText((this.curQuestionIndex + 1) + "/" + questionCount);
        // The index label is one-based; for example, index 2 of 5 shows 3/5.
        AppUtils.setHtmlTextPlain(mtvType, typeTxt, false);
        setProgress();

        AppUtils.setHtmlTextOptions(mtvContent, questionBankBean.content, textWidth, false, true);
        //拍照上传
        if (pictureMode == 1) {
            // In analysis mode the section is hidden when there is no stored picture list or the
            // list is the empty JSON array.
            ll_select_picture.setVisibility(VISIBLE);
            if (showAnswer && (answerDtoBean == null || FormatUtils.isBlank(answerDtoBean.pictures) || "[]".equalsIgnoreCase(answerDtoBean.pictures))) {
                ll_select_picture.setVisibility(GONE);
            }
            List<ImageSelectResult> imgs = new ArrayList<>();
            if (answerDtoBean != null) {
                if (!FormatUtils.isBlank(answerDtoBean.pictures)) {
                    Gson gson = new Gson();
                    // pictures holds a JSON array of URL strings, and each one becomes a thumbnail
                    // entry.
                    String[] temp = gson.fromJson(answerDtoBean.pictures, String[].class);
                    if (temp != null) {
                        for (String url : temp) {
                            ImageSelectResult result = new ImageSelectResult();
                            result.path = url;
                            imgs.add(result);
                        }
                    }
                }
            }
            if (!showAnswer) {//不是解析状态
                // Outside analysis mode a blank entry is added as the add-photo tile;
                // submitCurrent and the click handler rely on it being last.
                imgs.add(new ImageSelectResult());//添加+号图
            }
            adapter = new ImageSelectAdapter(getContext(), R.layout.common_upload_image, imgs, 3, showAnswer);
            gvImgs.setAdapter(adapter);
            gvImgs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The last item with a blank path is the add tile and opens the picker. Any
                    // other item, including a last item that holds an image, opens the preview.
                    final int lastIndex = adapter.getImages().size() - 1;//因为最后一个是+号图，所以这个表示没有选图
                    if (position == lastIndex && FormatUtils.isBlank(adapter.getImages().get(position).path)) {//如果没有选择图片，弹出对话框选择
                        ImagePickerHelper helper = new ImagePickerHelper(activity, 3);
                        helper.openPicker();
                    } else {//预览照片
                        previewPhoto(adapter.getImages().get(position).path);
                    }
                }
            });
        } else {
            ll_select_picture.setVisibility(GONE);
        }

        // The scroll to the top is posted 200 ms later, after the new content has been laid out.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, 0);
            }
        }, 200);
        // Analysis mode: fills in the explanation, or a placeholder when there is none, and shows
        // the correct answer in the form that suits the type.
        if (showAnswer) {//显示解析
            setAnalysisVisible(showAnalysis);
            if (!TextUtils.isEmpty(questionBankBean.resolutionProcess)) {
                AppUtils.setHtmlTextWithFlag(mtvAnswerAnalysis, "  " + questionBankBean.resolutionProcess, textWidth, false);
            } else {
                mtvAnswerAnalysis.setText("\t暂无解析");
            }
            if (questionBankBean.ansType == 0) {//选择题
                mtvCorrectAnswer.setVisibility(VISIBLE);
                mgvCorrectAnswers.setVisibility(GONE);
                mtvCorrectAnswer.setText(questionBankBean.chooseResult);
            } else if (questionBankBean.ansType == 1) {//判断题
                mtvCorrectAnswer.setVisibility(VISIBLE);
                mgvCorrectAnswers.setVisibility(GONE);
                // flagResult 1 means false is correct; any other value shows the true label.
                AppUtils.setHtmlText(mtvCorrectAnswer, questionBankBean.flagResult == 1 ? questionBankBean.flagFalse : questionBankBean.flagTrue);
            } else if (questionBankBean.ansType == 2) {//填空
                mtvCorrectAnswer.setVisibility(GONE);
                mgvCorrectAnswers.setVisibility(VISIBLE);
                int fillType = questionBankBean.fillType;
                String fillValue = "";
                if (fillType == FillAnswerListenerAdapter.FILL_ANSWER_NORMAL) {//普通填空
                    fillValue = questionBankBean.fillValue;
                } else if (fillType == FillAnswerListenerAdapter.FILL_ANSWER_FRACTION) {
                    fillValue = questionBankBean.fillValue2;
                } else if (fillType == FillAnswerListenerAdapter.FILL_ANSWER_WITH_FRACTIONS) {
                    fillValue = questionBankBean.fillValue2;
                }

                List<String> list = null;
                if (fillType == FillAnswerListenerAdapter.FILL_ANSWER_NORMAL) {
                    list = Arrays.asList(fillValue.split("&"));
                } else if (fillType == FillAnswerListenerAdapter.FILL_ANSWER_FRACTION) {
                    list = Arrays.asList(fillValue.split("&"));
                } else if (fillType == FillAnswerListenerAdapter.FILL_ANSWER_WITH_FRACTIONS) {
                    list = Arrays.asList(fillValue.split("&"));
                }
                // The read-only adapter receives the whole question and builds its blanks from the
                // same &-separated list, using the application context rather than the activity.
                ReadOnlyFillAdapter corAdapter = new ReadOnlyFillAdapter(BaseApplication.getAppContext(), analysisItemLayoutId, list, questionBankBean.fillType, questionBankBean, false);
                if (fillType == FillAnswerListenerAdapter.FILL_ANSWER_NORMAL) {
                    mgvCorrectAnswers.setNumColumns(1);
                } else if (fillType == FillAnswerListenerAdapter.FILL_ANSWER_FRACTION) {
                    mgvCorrectAnswers.setNumColumns(2);
                } else if (fillType == FillAnswerListenerAdapter.FILL_ANSWER_WITH_FRACTIONS) {
                    mgvCorrectAnswers.setNumColumns(1);
                }

                mgvCorrectAnswers.setAdapter(corAdapter);
            }
        } else {
            setAnalysisVisible(false);
        }

        // Videos appear only in analysis mode with showVideo set and a non-empty list, and the
        // listener fills the RecyclerView.
        if (showAnswer && showVideo && questionBankBean.videoList != null && questionBankBean.videoList.size() > 0) {//显示视频
            setVideoListVisible(true);
            if (listener != null) {
                listener.showVideoList(recyclerView, questionBankBean.videoList, this.curQuestionIndex);
            }
        } else {
            setVideoListVisible(false);
        }
        // In analysis mode the lock area takes the place of analysis and video when both are off;
        // a click on it goes to onAnalysisLockedClick.
        if (showAnswer && !showAnalysis && !showVideo) {
            setLockedLLVisible(true);
        } else {
            setLockedLLVisible(false);
        }
        // Fires on every render of the last question, re-renders included.
        if (curQuestionIndex == questionCount - 1) {//显示最后一题
            listener.onLastQuestionShown();
        }
    }

    /**
     * 当前是否答题
     *
     * @return
     */
    public boolean isAnswered() {
        // Reports whether the widgets hold input right now, whatever the stored map says; fill
        // questions defer to hasFillText, and a null question means nothing has been rendered yet.
        LogUtils.debug("index:" + this.curQuestionIndex);
        if (questionBankBean == null) {
            return false;
        }
        if (questionBankBean.ansType == 0) {//选择题
            if (questionBankBean.chooseResult.split(",").length > 1) {//多选
                if (cbChooseA.isChecked() || cbChooseB.isChecked() || cbChooseC.isChecked() || cbChooseD.isChecked()) {
                    return true;
                }
            } else if (rbA.isChecked() || rbB.isChecked() || rbC.isChecked() || rbD.isChecked()) {
                return true;
            }
        } else if (questionBankBean.ansType == 1) {//判断题
            if (rbTrue.isChecked() || rbFalse.isChecked()) {
                return true;
            }
        } else if (questionBankBean.ansType == 2) {//填空
            return hasFillText();
        }
        return false;
    }

    /**
     * 是否已经提交
     *
     * @param answerDtoBean
     * @return
     */
    public boolean isSubmitted(AnswerDtoBean answerDtoBean) {
        // Codes 0, 1 and 2 come from an applied answer card; a pending local entry with code 3,
        // and null, count as not submitted.
        if (answerDtoBean != null) {
            if (answerDtoBean.results == 0 || answerDtoBean.results == 1 || answerDtoBean.results == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * The null check covers calls made before the first bindData inflates the layout.
     */
    public void setAnalysisVisible(boolean visible) {
        if (ll_answer_and_analysis != null)
            ll_answer_and_analysis.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Read only by initViews, so it takes effect only before the first bindData.
     */
    public void setButtonBg(@DrawableRes int buttonBg) {
        this.buttonBg = buttonBg;
    }

    /**
     * Read only by initViews, so it takes effect only before the first bindData.
     */
    public void setButtonColor(@ColorInt int buttonColor) {
        this.buttonColor = buttonColor;
    }

    /**
     * Applied to the question container and the next-button container when the layout is first
     * inflated.
     */
    public void setContainerBg(@ColorInt int containerBg) {
        this.containerBg = containerBg;
    }

    /**
     * Read by initViews and again on every render, so a change shows from the next question
     * rendered.
     */
    public void setCorrectColorBg(@DrawableRes int correctColorBg) {
        this.correctColorBg = correctColorBg;
    }

    /**
     * Read on each render, when wrong choices are painted in analysis mode.
     */
    public void setErrorColorBg(@DrawableRes int errorColorBg) {
        this.errorColorBg = errorColorBg;
    }

    /**
     * Used only for the first inflation; a later call changes nothing.
     */
    public void setLayoutId(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Item layout for editable blanks, used each time a fill question is rendered.
     */
    public void setLayoutId2(@LayoutRes int layoutId) {
        this.fillItemLayoutId = layoutId;
    }

    /**
     * Item layout for the read-only correct blanks, used each time a fill question is shown in
     * analysis mode.
     */
    public void setLayoutId3(@LayoutRes int layoutId) {
        this.analysisItemLayoutId = layoutId;
    }

    /**
     * Read only by initViews, so it takes effect only before the first bindData.
     */
    public void setLockContainerBg(@ColorInt int lockBgLeft) {
        this.lockBgLeft = lockBgLeft;
    }

    /**
     * Read only by initViews, so it takes effect only before the first bindData.
     */
    public void setLockContainerBg2(@ColorInt int lockBgRight) {
        this.lockBgRight = lockBgRight;
    }

    public void setLockedLLVisible(boolean visible) {
        if (mllRecordAnalysisLocked1 != null) {
            mllRecordAnalysisLocked1.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * updateNextButton overwrites this text on the next render.
     */
    public void setNextButtonText(String text) {
        mtvNext.setText(text);
    }

    /**
     * Shows or hides the container around the next button; showing checks the visibility first, so
     * an already visible container is left alone.
     */
    public void setNextQuestionButtonVisibel(boolean visibel) {
        if (visibel) {
            if (fl_next_question_container.getVisibility() != VISIBLE) {
                fl_next_question_container.setVisibility(VISIBLE);
            }

        } else {
            fl_next_question_container.setVisibility(GONE);
        }
    }

    /**
     * 更新进度
     */
    public void setProgress() {
        // Counts map entries whose code is not 2, so pending local entries with code 3 count as
        // solved. Progress is a truncated percentage capped at 100, so 3 of 8 gives 37; with zero
        // questions and no entries, the NaN becomes 0 when cast.
        int solves = 0;
        for (Map.Entry<String, AnswerDtoBean> entry : answerDtoMap.entrySet()) {
            AnswerDtoBean itemBean = entry.getValue();
            int results = itemBean.results;
            if (results != 2) {
                solves += 1;
            }
        }
        if (listener != null) {
            int progress = (int) (solves * 1.0f / questionCount * 100);
            listener.updateProgress(solves, progress > 100 ? 100 : progress);
        }
    }

    /**
     * Read only by initViews.
     */
    public void setQuestionBtnVisible(boolean visible) {
        showNextButton = visible;
    }

    /**
     * Read by initViews for the row's visibility and by startTimer, which does nothing while it is
     * false.
     */
    public void setShowRecordTime(boolean showRecordTime) {
        this.showRecordTime = showRecordTime;
    }

    public void setVideoListVisible(boolean visible) {
        if (llVideoContainer != null)
            llVideoContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Handles the next button. Once the whole card is submitted, only next (straight to the
     * following index) and back do anything. Otherwise: 1 submits and disables the button until
     * applyAnswerCard or onSubmitFailed turns it back on; 2 moves to the first unanswered question
     * after this one, then wraps and searches from the start; 3 submits the whole card; 5 goes
     * back; 4 finishes the practice.
     */
    public void onNextClicked() {
        if (answerCardBean.loc_isSubmitAll) {
            if (nextAction == 2) {
                listener.goToQuestion(this, curQuestionIndex + 1);
                activity.hideSoftInput();
            } else if (nextAction == 5) {
                listener.goBack();
            }
            return;
        }
        if (nextAction == 1) {
            // A false return, including the photo-upload path, leaves the button enabled.
            if (submitCurrent()) {
                mtvNext.setEnabled(false);
                mtvNext.setClickable(false);
            }
        } else if (nextAction == 2) {
            // Example with 5 questions, at index 3, with only index 1 unanswered: index 4 is
            // skipped as answered and the second loop finds 1. If every question is answered, the
            // fallback wraps, for example from 4 to 0.
            for (int i = curQuestionIndex + 1; i < answerCardBean.questionBanks.size(); i++) {
                if (!answerCardBean.answerDtoMap.containsKey(answerCardBean.questionBanks.get(i).id + "")) {//没有答过
                    listener.goToQuestion(QuestionView3.this, i);
                    activity.hideSoftInput();
                    return;
                }
            }
            for (int i = 0; i < curQuestionIndex; i++) {
                if (!answerCardBean.answerDtoMap.containsKey(answerCardBean.questionBanks.get(i).id + "")) {//没有答过
                    listener.goToQuestion(QuestionView3.this, i);
                    activity.hideSoftInput();
                    return;
                }
            }
            listener.goToQuestion(QuestionView3.this, (curQuestionIndex + 1) % questionCount);
            activity.hideSoftInput();
        } else if (nextAction == 3) {
            // With the id cleared, a later onSubmitFailed only re-enables the button and removes
            // no answer.
            lastSubmittedId = "";
            listener.submitAll();
        } else if (nextAction == 5) {
            listener.goBack();
        } else if (nextAction == 4) {
            listener.finishPractice();
        }
    }

    /**
     * Submits the current question, uploading local photos first when photo mode is on. Returns
     * true only when submitAnswer stored the answer. Returns false when the index is past the last
     * question, when the answer is blank or contains emoji, and while uploads are pending, in
     * which case onUploadResult finishes the submission.
     */
    public boolean submitCurrent() {
        if (curQuestionIndex >= questionCount) {
            return false;
        }
        if (pictureMode == 1) {//有拍照，图片上传完成后再提交答案
            List<ImageSelectResult> imgs = adapter.getImages();
            // More than one item means at least one real image besides the add tile.
            if (imgs.size() > 1) {//1是+号图
                List<String> needUpload = new ArrayList<>();
                for (ImageSelectResult bean : imgs) {
                    if (FormatUtils.isBlank(bean.path))
                        continue;
                    // Paths that do not start with http are local files still to upload; remote
                    // ones are kept as they are.
                    if (!bean.path.startsWith("http")) {
                        needUpload.add(bean.path);
                    }
                }
                if (needUpload.size() > 0) {
                    listener.uploadLocalImages(needUpload);
                    return false;
                } else {
                    List<String> urls = new ArrayList<>();
                    String urlsJson = collectPictureUrls(urls);
                    return submitAnswer(urlsJson);
                }
            } else {
                return submitAnswer(null);
            }
        } else {//没有拍照直接提交答案
            return submitAnswer(null);
        }
    }

    /**
     * Undoes a failed save: re-enables the next button, removes the entry submitAnswer stored and
     * recomputes progress. An empty lastSubmittedId skips the removal.
     */
    public void onSubmitFailed(Object data) {
        if (mtvNext != null) {
            mtvNext.setEnabled(true);
            mtvNext.setClickable(true);
        }
        if (!TextUtils.isEmpty(lastSubmittedId)) {
            answerCardBean.answerDtoMap.remove(lastSubmittedId);
            setProgress();
        }
    }

    /**
     * Completes a submission after listener.uploadLocalImages. An empty list submits without
     * pictures. A list of UploadImageBean submits their URLs first, then the images that were
     * already remote. Any other list only hides the loading indicator, and a result that is not a
     * list is ignored.
     */
    public void onUploadResult(BaseMvpActivity activity, Object object) {
        if (object instanceof List) {
            List<Object> objList = (List<Object>) object;
            if (objList.size() == 0) {
                submitAnswer(null);
                activity.hideLoading();
            } else {
                if (objList.get(0) instanceof UploadImageBean) {
                    activity.hideLoading();
                    List<UploadImageBean> beans = (List<UploadImageBean>) object;
                    List<String> urls = new ArrayList<>();
                    for (UploadImageBean bean : beans) {
                        urls.add(bean.url);
                    }
                    String urlsJson = collectPictureUrls(urls);
                    submitAnswer(urlsJson);
                } else {
                    activity.hideLoading();
                }
            }
        }
    }

    /**
     * Receives the image picker's result. Every selected path must end in .png, .jpg or .jpeg, and
     * the check is case-sensitive; a single other path shows a toast and none of the batch is
     * added. Accepted images are appended to the photo adapter with their Uri and path.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ImagePickerHelper.REQUEST_CODE_CHOOSE) {
            if (resultCode == Activity.RESULT_OK) {
                // The Uri and path lists are read in parallel, by the same index.
                List<Uri> uris = Matisse.obtainResult(data);
                List<String> paths = Matisse.obtainPathResult(data);
                if (uris.size() == 0) {
                    return;
                }
                List<ImageSelectResult> selectedList = new ArrayList<>();
                for (int i = 0; i < uris.size(); i++) {
                    String path = paths.get(i);
                    if (path != null && (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg"))) {
                        selectedList.add(new ImageSelectResult(uris.get(i), path));
                    } else {
                        AppUtils.showTextToast("仅支持png,jpg格式图片");
                        return;
                    }
                }
                adapter.addImages(selectedList);
            }
        }
    }

    /**
     * Callbacks the host implements; the view calls them for saving, navigation, progress, uploads
     * and videos.
     */
    public interface QuestionListener {
        /**
         * answerJson is the serialized submitBean, pictures is a JSON array of URLs or "[]", and
         * timeCost is in milliseconds.
         */
        void saveAnswer(QuestionBankBean question, int questionId, String answerJson, String pictures, long timeCost);

        /**
         * Asks the host to show the question at index; the view does not re-render itself here.
         */
        void goToQuestion(QuestionView3 questionView, int index);

        void onLastQuestionShown();

        /**
         * Called after applyAnswerCard has updated the counters, the timer row and the progress.
         */
        void onAnswerSubmitted(QuestionView3 questionView, int index, int results);

        /**
         * solves counts entries not coded 2, and progress runs from 0 to 100.
         */
        void updateProgress(int solves, int progress);

        void submitAll();

        void finishPractice();

        void goBack();

        /**
         * Called only in analysis mode with a non-empty list; questionIndex is the current
         * question.
         */
        void showVideoList(RecyclerView recyclerView, List<VideoDetailVosBean> videoList, int questionIndex);

        void onAnalysisLockedClick();

        /**
         * Local file paths to upload; the host answers through onUploadResult, which finishes the
         * submission.
         */
        void uploadLocalImages(List<String> list);
    }
}
