/*
 * Shows one question from an answer card as an Android view and collects or replays the student's
 * answer. It handles four-option choice questions (checkboxes when the correct answer has several
 * letters, radio buttons when it has one), true/false questions, and fill-in questions. bind
 * inflates the configured layout on first use, stores the card, then calls showQuestion.
 * showQuestion hides every answer container, shows the one the question type needs, restores the
 * saved answer from a map keyed by question id, and in review mode colours the chosen options and
 * shows the correct answer, analysis, videos or a lock panel. Answer changes, progress counts and
 * the video list are passed back through QuestionListener. The layout id and background setters
 * must run before the first bind, because initViews reads them only once.
 */
package com.pelnoren.topstudent.view.other.question;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import com.pelnoren.topstudent.view.pager.ImageSelectAdapter;
import com.norbelix.app.library.adapter.fill.FillAnswerQuestionAdapter;
import com.norbelix.app.library.adapter.fill.ReadOnlyFillAdapter;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.ImageSelectResult;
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
import com.norbelix.app.library.view.activity.PreviewPhotoActivity;
import com.pelnoren.topstudent.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One question page built on an inflated layout that is added as this view's only child. Every
 * view field stays null until the first bind calls initViews, so the show or hide helpers below do
 * nothing before that.
 */
public class QuestionView6 extends LinearLayout implements View.OnClickListener {
    /**
     * Answer mode values. Of these, only ANSWER_STATUS_DETAIL (-1) is compared against answerMode
     * in this class. It makes isDetailMode true, locks the options, shows the saved time and puts
     * the photo adapter into its detail flag.
     */
    public static final int ANSWER_STATUS_CONTINUE = 2;
    public static final int ANSWER_STATUS_DETAIL = -1;
    public static final int ANSWER_STATUS_RETRY = 1;
    public static final int ANSWER_STATUS_START = 0;

    private NestedScrollView scrollView;
    private TextView titleText;
    private TextView contentText;
    /**
     * Holds the fill-in answer rows. It gets two columns for fillType 1 and one column for
     * fillType 0 or 2.
     */
    private MyGridView optionGrid;//填空作答grid
    private MyGridView photoGrid;

    /**
     * Rebuilt for every fill-in question, so it always belongs to the question currently shown.
     */
    private FillAnswerQuestionAdapter fillAdapter;
    /**
     * Saved answers keyed by question id as a decimal string, for example id 42 is stored under
     * "42". bind points this at the card's own map, so entries added there are counted by
     * setProgress.
     */
    public  Map<String, AnswerDtoBean> answerDtoMap;

    /**
     * Index into answerCardBean.questionBanks. It is passed to every listener callback so the
     * caller knows which question changed.
     */
    public int curQuestionIndex;

    /**
     * Size of questionBanks. It is the denominator of the percent in setProgress.
     */
    private int questionCount;
    public  AnswerCardBean          answerCardBean;
    public  QuestionBankBean        questionBankBean;//当前题目数据
    private SubmitAnswerBean        submitBean;//当前作答数据

    private LinearLayout multiOptionContainer;//多选布局容器
    private CheckBox optionACheck;
    private CheckBox optionBCheck;
    private CheckBox optionCCheck;
    private CheckBox optionDCheck;


    private FrameLayout singleOptionContainer;//4选单选布局容器
    private RadioGroup  singleOptionGroup;
    private RadioButton singleOptionA;
    private RadioButton singleOptionB;
    private RadioButton singleOptionC;
    private RadioButton singleOptionD;
    private FrameLayout judgeContainer;//判断布局容器
    private RadioGroup  judgeGroup;
    private RadioButton judgeTrue;
    private RadioButton judgeFalse;
    private LinearLayout photoContainer;//拍照区
    private LinearLayout analysisContainer;
    private LinearLayout fillContainer; //填空题答题区布局容器

    /**
     * Its image list ends with an empty-path item, the add slot, whenever the page is not in
     * review mode.
     */
    private ImageSelectAdapter photoAdapter;

    private CustomFontTextView timerText; //计时


    private LinearLayout videoListContainer;
    private TextView     analysisText;
    private TextView     knowledgeText;
    private TextView     answerResultText;
    private MyGridView   fillResultGrid;

    private MyLinearLayout lockContainerTop;   //锁定状态布局1
    private MyLinearLayout lockContainerBottom;//锁定状态布局2
    private TextView correctionVideoText;

    /**
     * Size in pixels of 76dp. It limits images embedded in the question content and in the
     * analysis text.
     */
    private int thumbSize;
    /**
     * Size in pixels of 120dp. It is passed with every option label when its HTML text is set.
     */
    private int optionTextWidth;

    private int    buttonBg;
    private int    buttonColor;
    private int    containerBg;
    /**
     * Drawable id used both as the normal option background and as the mark for a right answer.
     * When it is 0, options keep the layout's background and nothing is reset between questions.
     */
    private int    correctColorBg;
    /**
     * Drawable id put on a chosen option in review mode when the saved result is 1.
     */
    private int    errorColorBg;
    /**
     * Colour for the bottom lock panel. It is applied in initViews only when non-zero.
     */
    private int    lockContainerSecondBg;
    /**
     * Colour for the top lock panel. It is applied in initViews only when non-zero.
     */
    private int    lockContainerBg;
    /**
     * Layout inflated by initViews. It must be set through setLayoutId before the first bind.
     */
    private int    layoutRes;
    /**
     * Row layout given to FillAnswerQuestionAdapter for editable fill-in answers.
     */
    private int    fillItemLayoutId;
    /**
     * Row layout given to ReadOnlyFillAdapter when review mode lists the correct fill-in answers.
     */
    private int    fillDetailLayoutId;
    /**
     * Copied from bind. The value -1 means detail mode.
     */
    private int    answerMode;//作答模式
    /**
     * Copied from answerCardBean.ifPictures. Only 0 shows the photo area.
     */
    private int    picturesMode       = 0; //拍照配置
    /**
     * Null until initViews runs. bind checks it to inflate the layout exactly once.
     */
    private ViewGroup   rootView;
    private BaseMvpActivity activity;
    private QuestionListener listener;

    private RecyclerView videoRecyclerView;
    /**
     * Set again by every showQuestion. It decides whether answers are locked and coloured and
     * whether the correct answer is shown.
     */
    private boolean      reviewMode;

    public void setNextButtonText(String text) {
    }

    /**
     * Counts the entries of the card's map whose results are 0 or 1, for example results {0, 1, 2}
     * give 2. It dereferences answerCardBean, so bind must have stored a card first.
     */
    public int getFinishCount() {
        int finishCount = 0;
        for (Map.Entry<String, AnswerDtoBean> entry : answerCardBean.answerDtoMap.entrySet()) {
            if (entry.getValue().results == 1 || entry.getValue().results == 0) {
                finishCount++;
            }
        }
        return finishCount;
    }

    public interface QuestionListener {


        /**
         * 答案改变
         */
        void onAnswerChanged(boolean live, int index);

        /**
         * 进度改变调用
         */
        void onProgressChanged(int finishCount, int percent);

        /**
         * Hands the caller the page's RecyclerView and the question's videos so the caller can
         * fill the list. It is called only in review mode when videos are allowed and present.
         */
        void onVideoListReady(RecyclerView videoRecyclerView, List<VideoDetailVosBean> videoList, int index);
    }

    /**
     * Builds nothing. The child layout is inflated lazily by the first bind.
     */
    public QuestionView6(Context context) {
        super(context);
    }

    /**
     * Forwards the change with the current question index. It does nothing when no listener was
     * given to bind.
     */
    private void notifyAnswerChanged(final boolean live) {
        if (listener != null) {
            listener.onAnswerChanged(live, curQuestionIndex);
        }
    }


    /**
     * 跳转到拍照预览页面
     *
     * @param photoPath
     */
    private void openPhotoPreview(String photoPath) {
        // Opens the preview screen with the path under the "PHOTO_URL" extra. It uses the activity
        // stored by bind, so it only works after bind.
        activity.startActivity(new Intent(activity, PreviewPhotoActivity.class).putExtra("PHOTO_URL", photoPath));
    }

    /**
     * 判断是否详情
     *
     * @param answerDtoBean
     * @return
     */
    public boolean isDetailMode(AnswerDtoBean answerDtoBean) {
        // Depends only on the answerMode stored by bind: -1 gives true and any other mode gives
        // false.
        return answerMode == -1;
    }

    //*************************************************************************************************************
    // 初始化
    //*************************************************************************************************************

    public QuestionView6(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 初始化子View
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public void initViews() {
        // Inflated with attachToRoot false and then added with MATCH_PARENT in both directions, so
        // the inner root fills this LinearLayout whatever the inflated root's own layout params
        // are.
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        //scrollView
        scrollView = (NestedScrollView) rootView.findViewById(R.id.scrollView);

        ((TextView) rootView.findViewById(R.id.tv_tip)).setText("按" + WordReplaceUtils.getTeacherLabel() + "要求，可拍照上传答题过程");
        // The two lock panels keep their layout background unless a non-zero colour was set before
        // this call.
        lockContainerTop = rootView.findViewById(R.id.ll_lock_1);
        lockContainerBottom = rootView.findViewById(R.id.ll_lock_2);
        if (lockContainerBg != 0) {
            lockContainerTop.setBackgroundColor(lockContainerBg);
        }
        if (lockContainerSecondBg != 0) {
            lockContainerBottom.setBackgroundColor(lockContainerSecondBg);
        }

        videoListContainer = (LinearLayout) rootView.findViewById(R.id.ll_video_list);
        correctionVideoText = (TextView) rootView.findViewById(R.id.tv_correction_video);
        // The video section title is fixed here, not taken from the question.
        correctionVideoText.setText("纠错视频");
        titleText = (TextView) rootView.findViewById(R.id.tv_title);
        timerText = (CustomFontTextView) rootView.findViewById(R.id.ctv_timer);
        contentText = (TextView) rootView.findViewById(R.id.tv_content);
        optionGrid = (MyGridView) rootView.findViewById(R.id.gv_option);
        photoGrid = (MyGridView) rootView.findViewById(R.id.gv_photo);
        fillContainer = (LinearLayout) rootView.findViewById(R.id.ll_fill);
        //多选容器
        multiOptionContainer = (LinearLayout) rootView.findViewById(R.id.ll_multi_option);
        // The four checkboxes used when a choice question has more than one correct letter.
        optionACheck = (CheckBox) rootView.findViewById(R.id.cb_option_a);
        optionBCheck = (CheckBox) rootView.findViewById(R.id.cb_option_b);
        optionCCheck = (CheckBox) rootView.findViewById(R.id.cb_option_c);
        optionDCheck = (CheckBox) rootView.findViewById(R.id.cb_option_d);
        // Applying correctColorBg as the starting background lets showQuestion clear a previous
        // question's error mark by setting the same drawable again.
        if (correctColorBg != 0) {
            optionACheck.setBackgroundResource(correctColorBg);
            optionBCheck.setBackgroundResource(correctColorBg);
            optionCCheck.setBackgroundResource(correctColorBg);
            optionDCheck.setBackgroundResource(correctColorBg);
        }

        //单选容器
        singleOptionContainer = (FrameLayout) rootView.findViewById(R.id.fl_single_option);
        // The radio group and buttons used when a choice question has a single correct letter.
        singleOptionGroup = (RadioGroup) rootView.findViewById(R.id.rg_single_option);
        singleOptionA = (RadioButton) rootView.findViewById(R.id.rb_option_a);
        singleOptionB = (RadioButton) rootView.findViewById(R.id.rb_option_b);
        singleOptionC = (RadioButton) rootView.findViewById(R.id.rb_option_c);
        singleOptionD = (RadioButton) rootView.findViewById(R.id.rb_option_d);
        if (correctColorBg != 0) {
            singleOptionA.setBackgroundResource(correctColorBg);
            singleOptionB.setBackgroundResource(correctColorBg);
            singleOptionC.setBackgroundResource(correctColorBg);
            singleOptionD.setBackgroundResource(correctColorBg);
        }

        //判断容器
        judgeContainer = (FrameLayout) rootView.findViewById(R.id.fl_judge);
        // True and false buttons. Their labels come from each question's flagTrue and flagFalse.
        judgeGroup = (RadioGroup) rootView.findViewById(R.id.rg_judge);
        judgeTrue = (RadioButton) rootView.findViewById(R.id.rb_true);
        judgeFalse = (RadioButton) rootView.findViewById(R.id.rb_false);
        if (correctColorBg != 0) {
            judgeTrue.setBackgroundResource(correctColorBg);
            judgeFalse.setBackgroundResource(correctColorBg);
        }

        //拍照区
        photoContainer = (LinearLayout) rootView.findViewById(R.id.ll_photo);

        // Not filled here. It is passed out through onVideoListReady.
        videoRecyclerView = rootView.findViewById(R.id.recyclerView);

        // Shows the correct answer as text for choice and true/false questions. fillResultGrid is
        // used for fill-in questions instead.
        answerResultText = (TextView) rootView.findViewById(R.id.tv_answer_result);
        fillResultGrid = (MyGridView) rootView.findViewById(R.id.gv_fill_result);
        //解析
        analysisContainer = (LinearLayout) rootView.findViewById(R.id.ll_analysis);
        analysisText = (TextView) rootView.findViewById(R.id.tv_analysis);
        knowledgeText = (TextView) rootView.findViewById(R.id.tv_knowledge_name);

        // All answer containers and the video list start hidden. showQuestion makes only the one
        // matching the question type visible.
        videoListContainer.setVisibility(GONE);
        singleOptionContainer.setVisibility(GONE);

        multiOptionContainer.setVisibility(GONE);
        judgeContainer.setVisibility(GONE);
        fillContainer.setVisibility(GONE);

        // Starts outside review mode until showQuestion sets the real value.
        reviewMode = false;

        // Converted once to pixels so each question reuses the same sizes.
        thumbSize = DensityUtils.dp2px(76.0F);
        optionTextWidth = DensityUtils.dp2px(120.0F);

    }

    /**
     * Each message with what 1, handled while timerStarted is true, adds one second, shows
     * timerSeconds times 1000 ms, and posts itself again one second later. For example, 59 becomes
     * 60 and formatMillis(60000) is shown. Once timerStarted is false, the next message does not
     * reschedule and the chain stops.
     */
    private Handler timerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1 && timerStarted) {
                timerSeconds++;
                timerText.setText(TimeUtils.formatMillis(timerSeconds * 1000L));
                timerHandler.sendEmptyMessageDelayed(1, 1000L);
            }
            return false;
        }
    });
    /**
     * Gates the timer loop above. The loop keeps running only while this is true.
     */
    private boolean timerStarted;

    /**
     * 绑定数据、绑定视图、添加视图
     */
    @SuppressWarnings("unchecked")
    public void bind(BaseMvpActivity activity, AnswerCardBean answerCardBean, int currentQuestionIndex, QuestionListener listener, boolean reviewMode, boolean questionKnowledge, boolean hasVideoConsult, int answerMode) {

        // Inflates the layout on the first call only. Later calls reuse the same child views.
        if (rootView == null) {
            initViews();
        }

        // A null card returns after the layout exists, leaving whatever question was shown before.
        if (answerCardBean == null) return;

        this.answerMode = answerMode;
        this.answerCardBean = answerCardBean;
        // Runs before any card field is read, so the local fields that showQuestion and
        // setProgress use are filled first.
        this.answerCardBean.transformFields();//数据转换到本地属性
        this.activity = activity;
        // Makes sure a map exists. Its reference is shared with the card, so both see the same
        // entries.
        if (answerCardBean.answerDtoMap == null) {
            answerCardBean.answerDtoMap = new HashMap<>();
        }
        this.answerDtoMap = answerCardBean.answerDtoMap;
        this.listener = listener;
        // Taken before the question is shown because setProgress, called from showQuestion,
        // divides by it.
        this.questionCount = answerCardBean.questionBanks.size();

        this.picturesMode = answerCardBean.ifPictures;
        // currentQuestionIndex must be inside questionBanks, because the next call looks the
        // question up with get.
        this.curQuestionIndex = currentQuestionIndex;

        //显示当前题目&填充数据
        showQuestion(answerCardBean.questionBanks.get(currentQuestionIndex), answerCardBean.answerDtoMap, currentQuestionIndex, reviewMode, questionKnowledge, hasVideoConsult);
    }


    /**
     * 显示单个问题题目详情页
     *  @param questionBankBean  问题题目
     * @param answerDtoMap      答案map
     * @param currentQuestionIndex  index
     */
    public void showQuestion(QuestionBankBean questionBankBean, Map<String, AnswerDtoBean> answerDtoMap, int currentQuestionIndex, boolean reviewMode, boolean questionKnowledge, boolean hasVideoConsult) {

        //数据赋值
        this.questionBankBean = questionBankBean;
        // Replaces every section for one question: type container and options, saved answer, score
        // title, content, photos, scroll position, then the review-only answer, analysis, videos
        // and lock panel. The order matters because setProgress, which runs in the middle, reads
        // the answerDtoMap stored here.
        this.answerDtoMap = answerDtoMap;
        this.curQuestionIndex = currentQuestionIndex;
        //提取数据:本地保存的作答数据
        AnswerDtoBean localAnswerDto = null;
        // Looks up the saved answer by the question id turned into a string, the same key format
        // used by the card's map.
        if (answerDtoMap.containsKey("" + questionBankBean.id)) {
            localAnswerDto = answerDtoMap.get("" + questionBankBean.id);
            //详情模式
            if (!reviewMode) {
                isDetailMode(localAnswerDto);
            }
        }

        //重置
        submitBean = new SubmitAnswerBean();
        // Stored before the type branches, which read the parameter. Later helpers can then see
        // the current mode.
        this.reviewMode = reviewMode;

        //知识点
        if (answerMode == -1) {
            // The knowledge name is shown in both modes whenever it is not empty. Detail mode also
            // shows the saved time.
            if (!TextUtils.isEmpty(questionBankBean.knowledgeName)) {
                knowledgeText.setVisibility(VISIBLE);
                knowledgeText.setText(questionBankBean.knowledgeName);
            } else {
                knowledgeText.setVisibility(GONE);
            }
            //显示做题耗时
            if (localAnswerDto != null) {
                // timeConsuming is given to formatMillis, so it is in milliseconds.
                timerText.setText(TimeUtils.formatMillis(localAnswerDto.timeConsuming));
            }
        } else if (!TextUtils.isEmpty(questionBankBean.knowledgeName)) {
            knowledgeText.setVisibility(VISIBLE);
            knowledgeText.setText(questionBankBean.knowledgeName);
        } else {
            knowledgeText.setVisibility(GONE);
        }

        // Hides all four answer containers so that only the one chosen by ansType below is
        // visible.
        this.singleOptionContainer.setVisibility(GONE);
        this.multiOptionContainer.setVisibility(GONE);
        this.judgeContainer.setVisibility(GONE);
        this.fillContainer.setVisibility(GONE);
        // Review marks from the previous question are cleared back to the normal background.
        if (correctColorBg != 0) {
            for (CompoundButton option : new CompoundButton[]{optionACheck, optionBCheck, optionCCheck, optionDCheck, singleOptionA, singleOptionB, singleOptionC, singleOptionD, judgeTrue, judgeFalse}) {
                option.setBackgroundResource(correctColorBg);
            }
        }

        String desc = "";
        // Computed once and used to lock or unlock the options in each type branch.
        final boolean isDetailMode = isDetailMode(localAnswerDto);
        // 0 is a choice question, 1 is true/false and 2 is fill-in. Any other value shows no
        // answer container, and the title is then only the score text.
        switch (questionBankBean.ansType) {
            //选择题
            case 0:
                // The correct answer is a comma list of letters. For example, "A,C" splits into 2
                // parts and uses checkboxes, while "B" gives 1 part and uses the radio group.
                String[] questionTypes = questionBankBean.chooseResult.split(",");
                if (questionTypes.length > 1) {
                    this.multiOptionContainer.setVisibility(VISIBLE);
                    //绑定答案选项&监听事件
                    optionACheck.setChecked(false);
                    optionBCheck.setChecked(false);
                    optionCCheck.setChecked(false);
                    optionDCheck.setChecked(false);

                    // Each label is prefixed with its letter and rendered as HTML within
                    // optionTextWidth.
                    AppUtils.setHtmlTextWithSize(optionACheck, "A、" + questionBankBean.chooseA, optionTextWidth);
                    AppUtils.setHtmlTextWithSize(optionBCheck, "B、" + questionBankBean.chooseB, optionTextWidth);
                    AppUtils.setHtmlTextWithSize(optionCCheck, "C、" + questionBankBean.chooseC, optionTextWidth);
                    AppUtils.setHtmlTextWithSize(optionDCheck, "D、" + questionBankBean.chooseD, optionTextWidth);

                    // Reports only when a box becomes checked. Unchecking an option sends nothing.
                    // Because these listeners are set before the saved answer is restored below,
                    // each restored setChecked(true) also calls notifyAnswerChanged(true).
                    optionACheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                notifyAnswerChanged(true);
                            }
                        }
                    });
                    optionBCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                notifyAnswerChanged(true);
                            }
                        }
                    });
                    optionCCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                notifyAnswerChanged(true);
                            }
                        }
                    });
                    optionDCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                notifyAnswerChanged(true);
                            }
                        }
                    });

                    //绑定作答结果
                    if (localAnswerDto != null && !FormatUtils.isBlank(localAnswerDto.answer)) {
                        String[] options = localAnswerDto.answer.split(",");
                        for (String option : options) {
                            if ("A".equalsIgnoreCase(option)) {
                                optionACheck.setChecked(true);
                                if (reviewMode && localAnswerDto.results == 1 && questionBankBean.transparent == 0) {
                                    optionACheck.setBackgroundResource(errorColorBg);
                                } else if (reviewMode && localAnswerDto.results == 0 && questionBankBean.transparent == 0) {
                                    optionACheck.setBackgroundResource(correctColorBg);
                                }

                            }
                            if ("B".equalsIgnoreCase(option)) {
                                optionBCheck.setChecked(true);
                                if (reviewMode && localAnswerDto.results == 1 && questionBankBean.transparent == 0) {
                                    optionBCheck.setBackgroundResource(errorColorBg);
                                } else if (reviewMode && localAnswerDto.results == 0 && questionBankBean.transparent == 0) {
                                    optionBCheck.setBackgroundResource(correctColorBg);
                                }
                            }
                            if ("C".equalsIgnoreCase(option)) {
                                optionCCheck.setChecked(true);
                                if (reviewMode && localAnswerDto.results == 1 && questionBankBean.transparent == 0) {
                                    optionCCheck.setBackgroundResource(errorColorBg);
                                } else if (reviewMode && localAnswerDto.results == 0 && questionBankBean.transparent == 0) {
                                    optionCCheck.setBackgroundResource(correctColorBg);
                                }
                            }
                            if ("D".equalsIgnoreCase(option)) {
                                optionDCheck.setChecked(true);
                                if (reviewMode && localAnswerDto.results == 1 && questionBankBean.transparent == 0) {
                                    optionDCheck.setBackgroundResource(errorColorBg);
                                } else if (reviewMode && localAnswerDto.results == 0 && questionBankBean.transparent == 0) {
                                    optionDCheck.setBackgroundResource(correctColorBg);
                                }
                            }
                        }
                    }


                    //详情模式增加限制
                    if (reviewMode || isDetailMode) {
                        // Review and detail modes make the options unclickable while keeping their
                        // restored checked state visible.
                        optionACheck.setClickable(false);
                        optionBCheck.setClickable(false);
                        optionCCheck.setClickable(false);
                        optionDCheck.setClickable(false);
                    } else {
                        optionACheck.setClickable(true);
                        optionBCheck.setClickable(true);
                        optionCCheck.setClickable(true);
                        optionDCheck.setClickable(true);
                    }


                } else {
                    // Single-answer choice. The group is cleared before the new listener is set,
                    // so the clear event goes to the old listener.
                    this.singleOptionContainer.setVisibility(VISIBLE);
                    //绑定答案选项&监听事件
                    singleOptionGroup.clearCheck();
                    // This listener is in place before the saved answer is restored, so restoring
                    // a checked button also reports a change.
                    singleOptionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @SuppressLint("ResourceType")
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // clearCheck reports -1, which is not an answer.
                            if (checkedId != -1) {
                                notifyAnswerChanged(true);
                            }
                        }
                    });
                    // Same labels and width limit as the checkbox options.
                    AppUtils.setHtmlTextWithSize(singleOptionA, "A、" + questionBankBean.chooseA, optionTextWidth);
                    AppUtils.setHtmlTextWithSize(singleOptionB, "B、" + questionBankBean.chooseB, optionTextWidth);
                    AppUtils.setHtmlTextWithSize(singleOptionC, "C、" + questionBankBean.chooseC, optionTextWidth);
                    AppUtils.setHtmlTextWithSize(singleOptionD, "D、" + questionBankBean.chooseD, optionTextWidth);

                    // Each saved letter checks its radio button and is coloured with the same
                    // review rule as the multi-choice branch.
                    if (localAnswerDto != null && !FormatUtils.isBlank(localAnswerDto.answer)) {
                        String[] options = localAnswerDto.answer.split(",");
                        for (String option : options) {
                            if ("A".equalsIgnoreCase(option)) {
                                singleOptionA.setChecked(true);
                                if (reviewMode && localAnswerDto.results == 1 && questionBankBean.transparent == 0) {
                                    singleOptionA.setBackgroundResource(errorColorBg);
                                } else if (reviewMode && localAnswerDto.results == 0 && questionBankBean.transparent == 0) {
                                    singleOptionA.setBackgroundResource(correctColorBg);
                                }

                            } else if ("B".equalsIgnoreCase(option)) {
                                singleOptionB.setChecked(true);
                                if (reviewMode && localAnswerDto.results == 1 && questionBankBean.transparent == 0) {
                                    singleOptionB.setBackgroundResource(errorColorBg);
                                } else if (reviewMode && localAnswerDto.results == 0 && questionBankBean.transparent == 0) {
                                    singleOptionB.setBackgroundResource(correctColorBg);
                                }

                            } else if ("C".equalsIgnoreCase(option)) {
                                singleOptionC.setChecked(true);
                                if (reviewMode && localAnswerDto.results == 1 && questionBankBean.transparent == 0) {
                                    singleOptionC.setBackgroundResource(errorColorBg);
                                } else if (reviewMode && localAnswerDto.results == 0 && questionBankBean.transparent == 0) {
                                    singleOptionC.setBackgroundResource(correctColorBg);
                                }
                            } else if ("D".equalsIgnoreCase(option)) {
                                singleOptionD.setChecked(true);
                                if (reviewMode && localAnswerDto.results == 1 && questionBankBean.transparent == 0) {
                                    singleOptionD.setBackgroundResource(errorColorBg);
                                } else if (reviewMode && localAnswerDto.results == 0 && questionBankBean.transparent == 0) {
                                    singleOptionD.setBackgroundResource(correctColorBg);
                                }
                            }
                        }
                    }


                    // Locks the radio buttons in review or detail mode and unlocks them otherwise,
                    // because the same buttons are reused for every question.
                    if (reviewMode || isDetailMode) {
                        singleOptionA.setClickable(false);
                        singleOptionB.setClickable(false);
                        singleOptionC.setClickable(false);
                        singleOptionD.setClickable(false);
                    } else {
                        singleOptionA.setClickable(true);
                        singleOptionB.setClickable(true);
                        singleOptionC.setClickable(true);
                        singleOptionD.setClickable(true);
                    }


                }
                // The type label starts the title. The score is appended after the switch.
                desc = "选择题";
                break;
            //判断题
            case 1:
                // True/false question. The group is cleared first so the previous question's
                // choice does not carry over.
                this.judgeContainer.setVisibility(VISIBLE);
                //绑定答案选项&监听事件
                judgeGroup.clearCheck();
                judgeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @SuppressLint("ResourceType")
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // -1 comes from clearCheck and is not treated as an answer.
                        if (checkedId != -1) {
                            notifyAnswerChanged(true);
                        }
                    }
                });

                // Both labels come from the question, so the wording of true and false can differ
                // per question.
                AppUtils.setHtmlTextWithSize(judgeTrue, questionBankBean.flagTrue, optionTextWidth);
                AppUtils.setHtmlTextWithSize(judgeFalse, questionBankBean.flagFalse, optionTextWidth);

                //绑定作答结果
                if (localAnswerDto != null && !FormatUtils.isBlank(localAnswerDto.answer)) {
                    // A saved answer of "0" selects the true button. Any other non-blank value
                    // selects the false button.
                    if ("0".equals(localAnswerDto.answer)) {
                        judgeTrue.setChecked(true);
                        if (reviewMode && localAnswerDto.results == 1 && questionBankBean.transparent == 0) {
                            judgeTrue.setBackgroundResource(errorColorBg);
                        } else if (reviewMode && localAnswerDto.results == 0 && questionBankBean.transparent == 0) {
                            judgeTrue.setBackgroundResource(correctColorBg);
                        }

                    } else {
                        judgeFalse.setChecked(true);
                        if (reviewMode && localAnswerDto.results == 1 && questionBankBean.transparent == 0) {
                            judgeFalse.setBackgroundResource(errorColorBg);
                        } else if (reviewMode && localAnswerDto.results == 0 && questionBankBean.transparent == 0) {
                            judgeFalse.setBackgroundResource(correctColorBg);
                        }
                    }
                }

                // Same lock rule as the choice branches.
                if (reviewMode || isDetailMode) {
                    judgeTrue.setClickable(false);
                    judgeFalse.setClickable(false);
                } else {
                    judgeTrue.setClickable(true);
                    judgeFalse.setClickable(true);
                }


                desc = "判断题";
                break;
            //填空题
            case 2:
                // Fill-in question. Its rows are built into fillContainer and listed in
                // optionGrid.
                this.fillContainer.setVisibility(VISIBLE);

                //填充数据
                String[] flags = null;
                // Blanks are separated by "&". fillType 0 reads fillValue, while types 1 and 2
                // read fillValue2. For example, "x&y" gives two blanks.
                switch (questionBankBean.fillType) {
                    case 0:
                        flags = questionBankBean.fillValue.split("&");
                        break;
                    case 1:
                        flags = questionBankBean.fillValue2.split("&");
                        break;
                    case 2:
                        flags = questionBankBean.fillValue2.split("&");
                        break;
                }
                List<String> dataList = Arrays.asList(flags);
                // The adapter is editable only outside review and detail modes. Its callback maps
                // topVisible true to a non-live change and false to a live one.
                fillAdapter = new FillAnswerQuestionAdapter(getContext(), fillContainer, fillItemLayoutId, dataList, questionBankBean.fillType, localAnswerDto, !reviewMode && !isDetailMode(localAnswerDto), questionBankBean, new FillAnswerQuestionAdapter.AnswerChangeListener() {
                    @Override
                    public void onAnswerChanged(String answer, boolean topVisible) {
                        if (topVisible) {
                            notifyAnswerChanged(false);
                        } else {
                            notifyAnswerChanged(true);
                        }
                    }
                });

                // fillType 1 lays blanks out in two columns. Types 0 and 2 use one column.
                switch (questionBankBean.fillType) {
                    case 0:
                        optionGrid.setNumColumns(1);
                        break;
                    case 1:
                        optionGrid.setNumColumns(2);
                        break;
                    case 2:
                        optionGrid.setNumColumns(1);
                        break;
                }
                optionGrid.setAdapter(fillAdapter);
                desc = "填空题";
                break;
        }
        //显示题目type描述文字
        if (questionBankBean.questionScore > 0) {
            // questionScore is preferred and marks is the fallback. The title gets a space, the
            // value formatted by formatOneDecimal, and "分". When both are 0 or less, the type
            // label stands alone.
            desc += " " + FormatUtils.formatOneDecimal(questionBankBean.questionScore) + "分";
        } else if (questionBankBean.marks > 0) {
            desc += " " + FormatUtils.formatOneDecimal(questionBankBean.marks) + "分";
        }
        // Recounts finished answers from the map stored above and reports them to the listener.
        setProgress();//更新progress

        //描述设置
        AppUtils.setHtmlTextPlain(titleText, desc, false);

        //显示题目内容
        AppUtils.setHtmlTextOptions(contentText, questionBankBean.content, thumbSize, false, true);


        //是否需要拍照
        if (picturesMode == 0) {
            // Photos are offered when picturesMode is 0. In review mode the area is hidden again
            // when the saved answer has no pictures, either blank or "[]".
            this.photoContainer.setVisibility(VISIBLE);
            if (reviewMode && localAnswerDto != null && (FormatUtils.isBlank(localAnswerDto.pictures) || "[]".equalsIgnoreCase(localAnswerDto.pictures))) {
                //没有提交图片,直接隐藏
                this.photoContainer.setVisibility(GONE);
            }

            // Saved pictures are a JSON array of path strings parsed with Gson. For example,
            // ["u1","u2"] becomes two preview items. A JSON null gives a null array and adds
            // nothing.
            List<ImageSelectResult> photos = new ArrayList<>();
            if (localAnswerDto != null && !FormatUtils.isBlank(localAnswerDto.pictures)) {
                Gson gson = new Gson();
                String[] urls = gson.fromJson(localAnswerDto.pictures, String[].class);
                if (urls != null) {
                    for (String url : urls) {
                        ImageSelectResult result = new ImageSelectResult();
                        result.path = url;
                        photos.add(result);
                    }
                }
            }

            // Outside review mode an empty item is appended. Its blank path marks it as the add
            // slot that the click handler looks for.
            if (!reviewMode) {
                photos.add(new ImageSelectResult());//加号逻辑
            }

            // The adapter is rebuilt for each question, so photos from a previous question are not
            // kept. Its last argument is true only in detail mode.
            photoAdapter = new ImageSelectAdapter(getContext(), R.layout.app_item_picture, photos, 3, answerMode == -1);
            photoGrid.setAdapter(photoAdapter);
            photoGrid.setFocusable(false);

            photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A click on the last item with a blank path is the add slot and opens the
                    // picker. Any other item opens a full preview of its path.
                    if (position == photoAdapter.getImages().size() - 1 && FormatUtils.isBlank(((ImageSelectResult) photoAdapter.getImages().get(position)).path)) {
                        ImagePickerHelper helper = new ImagePickerHelper(activity, 3);
                        helper.openPicker();
                    } else {
                        openPhotoPreview(((ImageSelectResult) photoAdapter.getImages().get(position)).path);
                    }
                }
            });


        } else {
            this.photoContainer.setVisibility(GONE);
        }

        //强制滚动到顶部
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 200 ms after posting, so the scroll to the top happens after the new
                // content has been laid out.
                scrollView.smoothScrollTo(0, 0);
            }
        }, 200L);

        // The analysis shows in review mode only when questionKnowledge is set and the question's
        // transparent value is 0. The text is filled either way.
        if (reviewMode) {
            //显示解析
            setAnalysisVisible((questionKnowledge && questionBankBean.transparent == 0));
            // Resolution text gets two leading spaces. An empty resolution shows a placeholder
            // instead.
            if (!TextUtils.isEmpty(questionBankBean.resolutionProcess)) {
                AppUtils.setHtmlTextWithFlag(analysisText, "  " + questionBankBean.resolutionProcess, thumbSize, false);

            } else {
                analysisText.setText("\t暂无解析");
            }
            //显示正确答案
            switch (questionBankBean.ansType) {
                // For choice questions the raw correct-answer string is shown as it is, for
                // example "A,C".
                case 0:
                    answerResultText.setVisibility(VISIBLE);
                    fillResultGrid.setVisibility(GONE);
                    answerResultText.setText(questionBankBean.chooseResult);
                    break;
                case 1:
                    answerResultText.setVisibility(VISIBLE);
                    fillResultGrid.setVisibility(GONE);
                    // flagResult 1 shows the false label. Any other value shows the true label.
                    AppUtils.setHtmlText(answerResultText, questionBankBean.flagResult == 1 ? questionBankBean.flagFalse : questionBankBean.flagTrue);
                    break;
                // The correct fill-in answers are listed read-only with the same "&" split and
                // column rule as the answer grid.
                case 2:
                    answerResultText.setVisibility(GONE);
                    fillResultGrid.setVisibility(VISIBLE);
                    //填充数据
                    String[] itemFlags = null;
                    switch (questionBankBean.fillType) {
                        case 0:
                            itemFlags = questionBankBean.fillValue.split("&");
                            break;
                        case 1:
                            itemFlags = questionBankBean.fillValue2.split("&");
                            break;
                        case 2:
                            itemFlags = questionBankBean.fillValue2.split("&");
                            break;
                    }
                    List<String> itemDataList = Arrays.asList(itemFlags);
                    // Built with the application context and fillDetailLayoutId, separate from the
                    // editable fill adapter.
                    ReadOnlyFillAdapter readOnlyFillAdapter = new ReadOnlyFillAdapter(BaseApplication.getAppContext(), fillDetailLayoutId, itemDataList, questionBankBean.fillType, questionBankBean, false);
                    switch (questionBankBean.fillType) {
                        case 0:
                            fillResultGrid.setNumColumns(1);
                            break;
                        case 1:
                            fillResultGrid.setNumColumns(2);
                            break;
                        case 2:
                            fillResultGrid.setNumColumns(1);
                            break;
                    }
                    fillResultGrid.setAdapter(readOnlyFillAdapter);
                    break;
            }

        } else {
            setAnalysisVisible(false);
        }

        //视频解析显示处理
        if (reviewMode && hasVideoConsult && !CollectionUtils.isEmpty(questionBankBean.videoList)) {
            // The video list shows only when review mode, hasVideoConsult and a non-empty
            // videoList all hold. The caller then fills the RecyclerView.
            setVideoListVisible(true);
            if (listener != null) {
                listener.onVideoListReady(videoRecyclerView, questionBankBean.videoList, curQuestionIndex);
            }
        } else {
            setVideoListVisible(false);
        }

        //解析与视频都不显示时显示锁定布局
        if (reviewMode && !(questionKnowledge || hasVideoConsult)) {
            // In review mode, when neither analysis nor videos are allowed, the lock panel is
            // shown in their place.
            setLockedLLVisible(true);
        } else {
            setLockedLLVisible(false);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    /**
     * Counts map entries with results 0 or 1 and reports the count with a percent of questionCount
     * capped at 100. A count of 0 is computed as 1 for the percent only: 3 of 10 gives 30, and 0
     * of 10 gives 10. Nothing is reported without a listener.
     */
    public void setProgress() {
        int finishCount = 0;

        for (Map.Entry<String, AnswerDtoBean> entry : answerDtoMap.entrySet()) {
            if (entry.getValue().results == 1 || entry.getValue().results == 0) {
                finishCount++;
            }
        }

        if (listener != null) {
            int percent = (int) ((float) ((finishCount == 0 ? finishCount + 1 : finishCount)) / questionCount * 100);
            listener.onProgressChanged(finishCount, (percent > 100 ? 100 : percent));
        }
    }

    /**
     * Seconds counted by timerHandler. Each tick adds one before the time is shown.
     */
    private int timerSeconds = 0; //做题用时
    private boolean showRecordTime;//是否显示计时
    private boolean questionBtnVisible = true;


    /**
     * 显示解析
     *
     * @param visible
     */
    public void setAnalysisVisible(boolean visible) {
        // The null check makes this call do nothing before initViews has run.
        if (analysisContainer != null) {
            analysisContainer.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setVideoListVisible(boolean visible) {
        if (videoListContainer != null) {
            videoListContainer.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Toggles only the top lock panel. The bottom panel keeps its layout visibility.
     */
    public void setLockedLLVisible(boolean visible) {
        if (lockContainerTop != null) {
            lockContainerTop.setVisibility(visible ? VISIBLE : GONE);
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

    /**
     * Must be set before the first bind so the option defaults in initViews use it. showQuestion
     * reads it again for review marks and resets.
     */
    public void setCorrectColorBg(int correctColorBg) {
        this.correctColorBg = correctColorBg;
    }

    /**
     * Read only when a review-mode answer with result 1 is coloured.
     */
    public void setErrorColorBg(int errorColorBg) {
        this.errorColorBg = errorColorBg;
    }

    /**
     * Applied only in initViews, so it has to be set before the first bind.
     */
    public void setLockContainerBg2(int lockContainerBg2) {
        this.lockContainerSecondBg = lockContainerBg2;
    }

    /**
     * Applied only in initViews, so it has to be set before the first bind.
     */
    public void setLockContainerBg(int lockContainerBg) {
        this.lockContainerBg = lockContainerBg;
    }

    /**
     * Must be called before the first bind. Later changes have no effect once the layout is
     * inflated.
     */
    public void setLayoutId(int layoutId) {
        this.layoutRes = layoutId;
    }

    /**
     * Used by each new fill-in answer adapter, so it can change between questions.
     */
    public void setLayoutId2(int layoutId) {
        this.fillItemLayoutId = layoutId;
    }

    /**
     * Used for the read-only correct-answer list in review mode.
     */
    public void setLayoutId3(int layoutId) {
        this.fillDetailLayoutId = layoutId;
    }

    public void setShowRecordTime(boolean showRecordTime) {
        this.showRecordTime = showRecordTime;
    }

    public void setQuestionBtnVisible(boolean questionBtnVisible) {
        this.questionBtnVisible = questionBtnVisible;
    }
}
