/*
 * Shows one question of an answer card as a choice, true/false or fill-in form, collects what the
 * user entered and reports it through an AnswerListener. showCard must run first. It stores the
 * card, the answer map keyed by question id, the question count and the listener, then calls
 * showQuestion. showQuestion rebuilds the input widgets for one question; when its flag is set, it
 * locks them and shows the stored result and analysis. The next button runs onNextClick, then
 * submitCurrent, then sendAnswer, which stores the record, recomputes progress and passes the
 * answer JSON and elapsed time to the listener. In video mode a two-column list of related videos
 * is shown, and taps on it go to the listener.
 */
package com.norbelix.app.library.view.question;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.norbelix.app.library.R;
import com.pelnoren.topstudent.view.pager.ImageSelectAdapter;
import com.norbelix.app.library.adapter.fill.FillAnswerAdapter;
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
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.MyGridView;
import com.norbelix.app.library.view.activity.PreviewPhotoActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A LinearLayout whose only child is the inflated question layout. It listens for clicks on its
 * own next button.
 */
public class QuestionView2 extends LinearLayout implements View.OnClickListener {
    public static final String REQUEST_TYPE_SUBMIT_ANWSER_ALL = "REQUEST_TYPE_SUBMIT_ANWSER_ALL";
    public static final String REQUEST_TYPE_SUBMIT_ANWSER_ONE = "REQUEST_TYPE_SUBMIT_ANWSER_ONE";
    /**
     * After showCard this is the same map object as answerCard.answerDtoMap, so records that
     * sendAnswer puts here are visible to whoever holds the card. Keys are the question id turned
     * into a string, e.g. id 42 becomes "42". showQuestion labels results 0, 1 and 2 as correct,
     * wrong and not done.
     */
    public Map<String, AnswerDtoBean> answerDtoMap;
    NestedScrollView scrollView;
    private RecyclerView videoRecyclerView;
    private BaseQuickAdapter videoAdapter;
    ViewGroup rootView;
    TextView nextButton;
    private LinearLayout videoContainer;
    private FrameLayout nextQuestionContainer;

    TextView answerTypeView;
    TextView contentView;
    CheckBox checkA;
    CheckBox checkB;
    CheckBox checkC;
    CheckBox checkD;
    RadioButton radioA;
    RadioButton radioB;
    RadioButton radioC;
    RadioButton radioD;
    RadioButton trueButton;
    RadioButton falseButton;
    TextView correctAnswerView;
    MyGridView correctAnswersGrid;
    TextView answerAnalysisView;
    TextView timeView;
    private TextView answerIndexView;

    RadioGroup singleChooseGroup;
    RadioGroup judgeGroup;
    private FillAnswerAdapter fillAdapter;
    private ImageSelectAdapter pictureAdapter;
    MyGridView fillGrid;
    MyGridView pictureGrid;

    LinearLayout multiChooseLayout;
    FrameLayout singleChooseLayout;
    FrameLayout judgeLayout;
    LinearLayout fillLayout;
    LinearLayout pictureLayout;
    LinearLayout answerAnalysisLayout;
    TextView knowledgeNameView;
    TextView questionResultView;
    LinearLayout preNextLayout;
    LinearLayout knowledgeLayout;
    RelativeLayout questionIndexLayout;

    /**
     * Zero-based index into answerCard.questionBanks of the question on screen. showQuestion
     * displays it plus one and compares it with questionCount - 1 to detect the last question.
     */
    public int curQuestionIndex;
    private BaseMvpActivity activity;
    private int questionCount;
    /**
     * Controls the photo section. 0 builds an upload grid and makes submitCurrent deal with local
     * photos first; 1 hides the section and sends no pictures. showCard sets it to 1.
     */
    private int pictureMode;
    private AnswerListener listener;
    private AnswerCardBean answerCard;
    private QuestionBankBean currentQuestion;
    private boolean readOnly;
    private int choiceWidth;
    private int contentWidth;
    /**
     * Set in showQuestion. sendAnswer reports the milliseconds from here to submission as the
     * answer duration.
     */
    private long startTime;
    /**
     * Recreated by every showQuestion, so sendAnswer only ever fills the object for the question
     * currently shown.
     */
    private SubmitAnswerBean submitAnswer;
    private boolean videoMode;
    /**
     * The background each option button had right after inflation. showQuestion restores it for
     * every new question before applying error backgrounds.
     */
    private final Map<View, Drawable> defaultBackgrounds = new HashMap<>();

    public QuestionView2(Context context) {
        super(context);
        initViews();
    }

    public QuestionView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Adds to the given list every non-blank image path in the picture grid that starts with
     * "http", then returns the list as JSON via AppUtils.toJson. Blank entries, such as the
     * trailing add item, and local file paths are left out, so only pictures that already have
     * remote URLs are covered.
     */
    private String collectPictureUrls(List<String> pictureUrls) {
        List<ImageSelectResult> images = pictureAdapter.getImages();
        for (ImageSelectResult image : images) {
            if (FormatUtils.isBlank(image.path)) {
                continue;
            }
            if (image.path.startsWith("http")) {
                pictureUrls.add(image.path);
            }
        }
        return AppUtils.toJson(pictureUrls);
    }

    /**
     * Opens PreviewPhotoActivity with the path under the "PHOTO_URL" extra. It needs activity,
     * which only showCard sets.
     */
    private void openPreview(String s) {
        Intent intent = new Intent(activity, PreviewPhotoActivity.class);
        intent.putExtra("PHOTO_URL", s);
        activity.startActivity(intent);
    }

    /**
     * Inflates the layout without attaching it, then adds it with MATCH_PARENT in both directions,
     * so these params replace whatever the inflated root declared. All widgets are looked up once
     * here; later methods only change visibility, text, checked state and backgrounds on these
     * same views.
     */
    private void initViews() {
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.common_answer_question2, this, false);
        addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tvUploadTag = rootView.findViewById(R.id.tv_upload_tag);
        tvUploadTag.setText("按" + WordReplaceUtils.getTeacherLabel() + "要求，可拍照上传答题过程");
        scrollView = rootView.findViewById(R.id.scrollView);
        nextButton = rootView.findViewById(R.id.mtv_next_question);
        videoContainer = rootView.findViewById(R.id.ll_video_container);
        nextQuestionContainer = rootView.findViewById(R.id.fl_next_question_container);
        answerTypeView = rootView.findViewById(R.id.tv_ans_type);
        contentView = rootView.findViewById(R.id.tv_content);
        // 填空
        fillGrid = rootView.findViewById(R.id.myGridView);
        pictureGrid = rootView.findViewById(R.id.gv_imgs);

        fillLayout = rootView.findViewById(R.id.ll_fill_answer);
        multiChooseLayout = rootView.findViewById(R.id.ll_multi_choose_answer);
        checkA = rootView.findViewById(R.id.cb_choose_a);
        checkB = rootView.findViewById(R.id.cb_choose_b);
        checkC = rootView.findViewById(R.id.cb_choose_c);
        checkD = rootView.findViewById(R.id.cb_choose_d);
        singleChooseLayout = rootView.findViewById(R.id.fl_single_choose_answer);
        singleChooseGroup = rootView.findViewById(R.id.rg_single_choose);
        radioA = rootView.findViewById(R.id.rb_choose_a);
        radioB = rootView.findViewById(R.id.rb_choose_b);
        radioC = rootView.findViewById(R.id.rb_choose_c);
        radioD = rootView.findViewById(R.id.rb_choose_d);
        judgeLayout = rootView.findViewById(R.id.fl_judge_answer);
        judgeGroup = rootView.findViewById(R.id.rg_judge);
        trueButton = rootView.findViewById(R.id.rb_true);
        falseButton = rootView.findViewById(R.id.rb_false);
        // The snapshot has to be taken here, before showQuestion can apply the error drawable.
        // Taken later, the restore loop would bring the error look back.
        for (View v : new View[]{checkA, checkB, checkC, checkD, radioA, radioB, radioC, radioD, trueButton, falseButton}) {
            defaultBackgrounds.put(v, v.getBackground());
        }
        pictureLayout = rootView.findViewById(R.id.ll_select_picture);

        videoRecyclerView = rootView.findViewById(R.id.recyclerView);
        correctAnswerView = rootView.findViewById(R.id.tv_correct_answer);
        correctAnswersGrid = rootView.findViewById(R.id.mgv_correct_answers);
        answerAnalysisLayout = rootView.findViewById(R.id.ll_answer_and_analysis);
        preNextLayout = rootView.findViewById(R.id.ll_pre_next_btn);
        answerAnalysisView = rootView.findViewById(R.id.tv_answer_analysis);
        timeView = rootView.findViewById(R.id.tv_time);
        answerIndexView = rootView.findViewById(R.id.tv_answer_index);
        timeView.setText("00 : 00");
        knowledgeLayout = rootView.findViewById(R.id.ll_show_knowledge);
        questionIndexLayout = rootView.findViewById(R.id.rl_question_index);
        knowledgeNameView = rootView.findViewById(R.id.ctv_knowledge_name);
        questionResultView = rootView.findViewById(R.id.tv_question_result);
        nextButton.setOnClickListener(this);
        // All answer sections start hidden; showQuestion later reveals the one that matches the
        // question type.
        videoContainer.setVisibility(View.GONE);
        singleChooseLayout.setVisibility(View.GONE);
        multiChooseLayout.setVisibility(View.GONE);
        judgeLayout.setVisibility(View.GONE);
        fillLayout.setVisibility(View.GONE);

        // Pixel widths handed to the AppUtils HTML setters, together with question content and
        // option text.
        contentWidth = DensityUtils.dp2px(76.0F);
        choiceWidth = DensityUtils.dp2px(120.0F);
        // Adapter for the video list. Each card gets half of the screen width left after 100dp,
        // and its height comes from a fixed ratio. Example: on a 1080 px screen where 100dp is 300
        // px, the width is (1080 - 300) / 2 = 390 and the height is (int) (390 * 1.3636364) = 531.
        videoAdapter = new BaseQuickAdapter<VideoDetailVosBean, BaseViewHolder>(R.layout.item_video_staggered) {
            int screenWidth = DensityUtils.getScreenWidth();
            int itemWidth = (screenWidth - DensityUtils.dp2px(100.0F)) / 2;
            int itemHeight = (int) (itemWidth * 1.3636364f);
            private int colorIndex = 0;

            // Binds one video card. It forces the computed size on the root whether or not params
            // exist, loads the cover center-cropped, fills subject and title, hides the level
            // label and picks one of four play icons.
            @Override
            protected void convert(BaseViewHolder helper, VideoDetailVosBean item) {
                // colorIndex counts bind calls rather than adapter positions, so the icon follows
                // binding order. A counter value of 4 gives 4 % 4 == 0, the same icon as the first
                // bind.
                int position = colorIndex;
                LinearLayout rootView = helper.getView(R.id.ll_root_view);
                helper.addOnClickListener(R.id.ll_root_view);
                if (rootView.getLayoutParams() == null) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.width = itemWidth; // 减去左右间距
                    params.height = itemHeight;
                    rootView.setLayoutParams(params);
                } else {
                    rootView.getLayoutParams().width = itemWidth;
                    rootView.getLayoutParams().height = itemHeight;
                }
                ImageView ivVideoCover = helper.getView(R.id.iv_video_cover);
                GlideUtil.loadCenterCrop(item.coverUrl, ivVideoCover);
                helper.setText(R.id.tv_subject, item.subjectName);
                helper.setText(R.id.tv_title, item.videoName);
                helper.setGone(R.id.tv_level_name, false);
                ImageView ivPlay = helper.getView(R.id.iv_play);
                ivPlay.setImageResource(position % 4 == 0 ? R.mipmap.huangsebofang
                        : position % 4 == 1 ? R.mipmap.lansebofang
                        : position % 4 == 2 ? R.mipmap.lvsebofang
                        : R.mipmap.hongsebofang);

                colorIndex++;
            }
        };
        // 瀑布流
        videoRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // 设置适配器
        videoRecyclerView.setAdapter(videoAdapter);
        // With nested scrolling off, the outer NestedScrollView scrolls the whole page instead of
        // the list scrolling on its own.
        videoRecyclerView.setNestedScrollingEnabled(false);
        // Forwards taps on a card's root view to listener.onVideoClick with the bound item. Taps
        // are dropped while no listener is set.
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_root_view) {
                    if (listener != null) {
                        listener.onVideoClick((VideoDetailVosBean) adapter.getData().get(position));
                    }
                }
            }
        });
    }

    /**
     * Sets up state for a whole card and shows the question at curQuestionIndex, which must be a
     * valid index into answerCard.questionBanks. A null card returns with nothing changed. In
     * video mode the view becomes a review: the index header, timer and next button hide, the
     * knowledge name shows, and the video list appears only when the card has videos. Otherwise
     * the header, timer and next button are shown.
     */
    public void showCard(BaseMvpActivity activity, AnswerCardBean answerCard, int curQuestionIndex, AnswerListener listener, boolean videoMode) {
        if (answerCard == null) return;
        this.answerCard = answerCard;
        // Runs before any question field is read, so later code sees the transformed values.
        answerCard.transformFields();
        this.activity = activity;
        readOnly = false;
        this.videoMode = videoMode;
        // The map is created on the card itself when missing, so from here on the view and the
        // card share one instance.
        if (answerCard.answerDtoMap == null) {
            answerCard.answerDtoMap = new HashMap<>();
        }
        answerDtoMap = answerCard.answerDtoMap;
        this.listener = listener;
        questionCount = answerCard.questionBanks.size();
        // Fixed to 1, which hides the photo section in showQuestion and makes submitCurrent send
        // no pictures.
        pictureMode = 1;
        this.curQuestionIndex = curQuestionIndex;
        if (videoMode) {
            questionIndexLayout.setVisibility(View.GONE);
            knowledgeLayout.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.GONE);
            readOnly = true;
            setNextQuestionButtonVisibel(false);
            if (FormatUtils.isListEmpty(answerCard.videoDetailVos)) {
                videoContainer.setVisibility(GONE);
            } else {
                videoContainer.setVisibility(VISIBLE);
                videoAdapter.setNewData(answerCard.videoDetailVos);
            }
        } else {
            questionIndexLayout.setVisibility(View.VISIBLE);
            knowledgeLayout.setVisibility(View.GONE);
            timeView.setVisibility(View.VISIBLE);
            readOnly = false;
            setNextQuestionButtonVisibel(true);
            videoContainer.setVisibility(GONE);
        }
        QuestionBankBean question = answerCard.questionBanks.get(curQuestionIndex);
        // videoMode is passed as showQuestion's flag, so in video mode every question is shown
        // locked, with its result and analysis.
        showQuestion(question, curQuestionIndex, videoMode);
    }

    /**
     * Rebuilds the screen for one question. With flag true it is a review: stored answers show,
     * inputs are not clickable, wrong selections get the error background, and the analysis and
     * correct answer appear. With flag false inputs stay editable. It resets the timer start and
     * the submit object, so it must run before sendAnswer for that question, and it needs
     * answerDtoMap, questionCount and listener from showCard.
     */
    public void showQuestion(QuestionBankBean question, int curQuestionIndex, boolean flag) {
        readOnly = false;
        this.currentQuestion = question;
        this.curQuestionIndex = curQuestionIndex;
        startTime = System.currentTimeMillis();
        submitAnswer = new SubmitAnswerBean();
        nextButton.setText("下一题");
        // With 10 questions, index 9 is the last, so the button shows the finish label instead of
        // next.
        if (curQuestionIndex == questionCount - 1) {
            nextButton.setText("完成挑战");
        }
        String answerTypeName = "";
        AnswerDtoBean answerDtoBean = null;
        // A stored record with results 2 means not done. It is dropped so the form starts empty,
        // exactly as if there were no record.
        if (this.answerDtoMap.containsKey("" + question.id)) {
            answerDtoBean = this.answerDtoMap.get("" + question.id);
            if (null != answerDtoBean && answerDtoBean.results == 2) {
                answerDtoBean = null;
            }
        }
        // 显示做题结果
        if (flag) {
            // A missing record counts as 2. The header reads "第N题" with N = index + 1, followed by
            // a coloured correct or wrong label for 0 or 1, or the not-done label otherwise.
            int results = answerDtoBean == null ? 2 : answerDtoBean.results;
            String qx = "第" + (curQuestionIndex + 1) + "题 ";
            if (results == 0) {
                qx += "<font color='#32C5FF'>正确</font>";
            } else if (results == 1) {
                qx += "<font color='#F77070'>错误</font>";
            } else {
                qx += "未做";
            }
            AppUtils.setHtmlText(questionResultView, qx);
            knowledgeNameView.setText(question.knowledgeName);
        }
        // Sections are hidden and default backgrounds restored on every call. The same views serve
        // every question and would otherwise keep the previous question's visibility and error
        // backgrounds.
        singleChooseLayout.setVisibility(View.GONE);
        multiChooseLayout.setVisibility(View.GONE);
        judgeLayout.setVisibility(View.GONE);
        fillLayout.setVisibility(View.GONE);
        int checkboxQuestionError = R.drawable.selector_checkbox_question_error_r25;
        for (Map.Entry<View, Drawable> entry : defaultBackgrounds.entrySet()) {
            entry.getKey().setBackground(entry.getValue());
        }
        if (question.ansType == 0) {
            // The number of comma-separated items in the correct answer picks the widget. "A,C"
            // gives 2 items and shows checkboxes; "B" gives 1 item and shows the radio group.
            String[] splitChoices = question.chooseResult.split(",");
            if (splitChoices.length > 1) {// 多选
                multiChooseLayout.setVisibility(View.VISIBLE);
                checkA.setChecked(false);
                checkB.setChecked(false);
                checkC.setChecked(false);
                checkD.setChecked(false);
                AppUtils.setHtmlTextWithSize(checkA, "A、" + question.chooseA, choiceWidth);
                AppUtils.setHtmlTextWithSize(checkB, "B、" + question.chooseB, choiceWidth);
                AppUtils.setHtmlTextWithSize(checkC, "C、" + question.chooseC, choiceWidth);
                AppUtils.setHtmlTextWithSize(checkD, "D、" + question.chooseD, choiceWidth);
                // Restores a stored answer such as "A,D" by checking each letter, matched
                // case-insensitively. In review, when the record is wrong (results 1), every
                // checked option gets the error background, not only the incorrect ones.
                if (null != answerDtoBean && !FormatUtils.isBlank(answerDtoBean.answer)) {
                    String[] subChoose = answerDtoBean.answer.split(",");
                    for (String s : subChoose) {
                        if ("A".equalsIgnoreCase(s)) {
                            checkA.setChecked(true);
                            if (flag && answerDtoBean.results == 1) {
                                checkA.setBackgroundResource(checkboxQuestionError);
                            }
                        }
                        if ("B".equalsIgnoreCase(s)) {
                            checkB.setChecked(true);
                            if (flag && answerDtoBean.results == 1) {
                                checkB.setBackgroundResource(checkboxQuestionError);
                            }
                        }
                        if ("C".equalsIgnoreCase(s)) {
                            checkC.setChecked(true);
                            if (flag && answerDtoBean.results == 1) {
                                checkC.setBackgroundResource(checkboxQuestionError);
                            }
                        }
                        if ("D".equalsIgnoreCase(s)) {
                            checkD.setChecked(true);
                            if (flag && answerDtoBean.results == 1) {
                                checkD.setBackgroundResource(checkboxQuestionError);
                            }
                        }
                    }
                }
                // Review locks the options. Edit mode makes them clickable again, since an earlier
                // review may have locked these same views.
                if (flag) {
                    checkA.setClickable(false);
                    checkB.setClickable(false);
                    checkC.setClickable(false);
                    checkD.setClickable(false);
                } else {
                    checkA.setClickable(true);
                    checkB.setClickable(true);
                    checkC.setClickable(true);
                    checkD.setClickable(true);
                }
            } else {
                singleChooseLayout.setVisibility(View.VISIBLE);
                // clearCheck removes the previous question's selection before any stored answer is
                // restored.
                singleChooseGroup.clearCheck();
                AppUtils.setHtmlTextWithSize(radioA, "A、" + question.chooseA, choiceWidth);
                AppUtils.setHtmlTextWithSize(radioB, "B、" + question.chooseB, choiceWidth);
                AppUtils.setHtmlTextWithSize(radioC, "C、" + question.chooseC, choiceWidth);
                AppUtils.setHtmlTextWithSize(radioD, "D、" + question.chooseD, choiceWidth);
                // Letters are applied in order, and inside the radio group a later letter replaces
                // an earlier one, so only one option stays selected.
                if (null != answerDtoBean && !FormatUtils.isBlank(answerDtoBean.answer)) {
                    String[] subChoose = answerDtoBean.answer.split(",");
                    for (String s : subChoose) {
                        if ("A".equalsIgnoreCase(s)) {
                            radioA.setChecked(true);
                            if (flag && answerDtoBean.results == 1) {
                                radioA.setBackgroundResource(checkboxQuestionError);
                            }
                        } else if ("B".equalsIgnoreCase(s)) {
                            radioB.setChecked(true);
                            if (flag && answerDtoBean.results == 1) {
                                radioB.setBackgroundResource(checkboxQuestionError);
                            }
                        } else if ("C".equalsIgnoreCase(s)) {
                            radioC.setChecked(true);
                            if (flag && answerDtoBean.results == 1) {
                                radioC.setBackgroundResource(checkboxQuestionError);
                            }
                        } else if ("D".equalsIgnoreCase(s)) {
                            radioD.setChecked(true);
                            if (flag && answerDtoBean.results == 1) {
                                radioD.setBackgroundResource(checkboxQuestionError);
                            }
                        }
                    }
                }
                if (flag) {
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
            answerTypeName = "选择题";
        } else if (question.ansType == 1) {
            judgeLayout.setVisibility(View.VISIBLE);
            judgeGroup.clearCheck();
            AppUtils.setHtmlTextWithSize(trueButton, question.flagTrue, choiceWidth);
            AppUtils.setHtmlTextWithSize(falseButton, question.flagFalse, choiceWidth);
            // A stored "0" selects the true button and any other non-blank value selects the false
            // button. These match the "0" and "1" that sendAnswer writes.
            if (null != answerDtoBean && !FormatUtils.isBlank(answerDtoBean.answer)) {
                if ("0".equals(answerDtoBean.answer)) {
                    trueButton.setChecked(true);
                    if (flag && answerDtoBean.results == 1) {
                        trueButton.setBackgroundResource(checkboxQuestionError);
                    }
                } else {
                    falseButton.setChecked(true);
                    if (flag && answerDtoBean.results == 1) {
                        falseButton.setBackgroundResource(checkboxQuestionError);
                    }
                }
            }
            if (flag) {
                trueButton.setClickable(false);
                falseButton.setClickable(false);
            } else {
                trueButton.setClickable(true);
                falseButton.setClickable(true);
            }
            answerTypeName = "判断题";
        } else if (question.ansType == 2) {
            fillLayout.setVisibility(View.VISIBLE);
            String[] fillSegments = null;
            // Normal fill reads fillValue; both fraction kinds read fillValue2. Splitting on "&"
            // gives one entry per blank, e.g. "x&y&z" yields three blanks.
            if (question.fillType == FillAnswerAdapter.FILL_ANSWER_NORMAL) {
                fillSegments = question.fillValue.split("&");
            } else if (question.fillType == FillAnswerAdapter.FILL_ANSWER_FRACTION) {
                fillSegments = question.fillValue2.split("&");
            } else if (question.fillType == FillAnswerAdapter.FILL_ANSWER_WITH_FRACTIONS) {
                fillSegments = question.fillValue2.split("&");
            }
            List<String> fillList = Arrays.asList(fillSegments);
            // A new adapter is built for each question and gets the stored record for prefill. Its
            // last argument makes it editable only outside review. sendAnswer later reads the
            // typed values back from this adapter.
            fillAdapter = new FillAnswerAdapter(getContext(), fillLayout, R.layout.common_item_fill_fraction_question2, fillList, question.fillType, answerDtoBean, !flag);
            // Plain fraction blanks are laid out two per row; the other fill kinds use one column.
            if (question.fillType == FillAnswerAdapter.FILL_ANSWER_NORMAL) {
                fillGrid.setNumColumns(1);
            } else if (question.fillType == FillAnswerAdapter.FILL_ANSWER_FRACTION) {
                fillGrid.setNumColumns(2);
            } else if (question.fillType == FillAnswerAdapter.FILL_ANSWER_WITH_FRACTIONS) {
                fillGrid.setNumColumns(1);
            }
            fillGrid.setAdapter(fillAdapter);
            answerTypeName = "填空题";
        }
        // HTML using the custom myfont tag. For question 3 of 10 of choice type, the index view
        // shows "3" and this text shows "/10" at 12dp, then the type label at 18dp, with both
        // sizes converted to pixels.
        String answerTypeHtml = "<myfont size='" + DensityUtils.dp2px(12.0F) + "px'>/" + questionCount + "</myfont>"
                + "<myfont size='" + DensityUtils.dp2px(18.0F) + "px'>" + " " + answerTypeName + "</myfont>";
        answerIndexView.setText(String.valueOf(this.curQuestionIndex + 1));
        // Progress is recomputed each time a question is shown, not only after a submission.
        setProgress();
        AppUtils.setHtmlTextPlain(answerTypeView, answerTypeHtml, false);
        AppUtils.setHtmlTextOptions(contentView, question.content, contentWidth, false, true);
        // In upload mode, the record's pictures JSON array becomes grid items. When the form is
        // editable, an empty item is appended last to act as the add button. In review with no
        // stored pictures the section is hidden.
        if (pictureMode == 0) {// 添加图片模式
            pictureLayout.setVisibility(VISIBLE);
            if (flag && FormatUtils.isBlank(answerDtoBean.pictures)) {
                pictureLayout.setVisibility(GONE);
            }
            List<ImageSelectResult> pictures = new ArrayList<>();
            if (null != answerDtoBean && !FormatUtils.isBlank(answerDtoBean.pictures)) {
                String[] urls = new Gson().fromJson(answerDtoBean.pictures, String[].class);
                if (null != urls) {
                    for (String url : urls) {
                        ImageSelectResult imageSelectResult = new ImageSelectResult();
                        imageSelectResult.path = url;
                        pictures.add(imageSelectResult);
                    }
                }
            }
            // The empty item is appended at the end of the list, which the tap handler and
            // submitCurrent both rely on.
            if (!flag) {
                pictures.add(new ImageSelectResult());
            }
            pictureAdapter = new ImageSelectAdapter(getContext(), R.layout.common_upload_image, pictures, 3);
            pictureGrid.setAdapter(pictureAdapter);
            pictureGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tapping the last item while its path is blank opens the image picker;
                    // tapping any other item opens a preview of its path.
                    if (position == pictureAdapter.getImages().size() - 1 && FormatUtils.isBlank(pictureAdapter.getImages().get(position).path)) {
                        new ImagePickerHelper(activity, 3).openPicker();
                    } else {
                        openPreview(pictureAdapter.getImages().get(position).path);
                    }
                }
            });
        } else if (pictureMode == 1) {
            pictureLayout.setVisibility(GONE);
        }
        // Scrolling back to the top is delayed by 200 ms, so it runs after the new question's
        // content has been laid out.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, 0);
            }
        }, 200);
        // Review shows the analysis, or a no-analysis placeholder when it is empty, plus the
        // correct answer in the form that suits the question type.
        if (flag) {
            answerAnalysisLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(question.resolutionProcess)) {
                AppUtils.setHtmlTextPlain(answerAnalysisView, "  " + question.resolutionProcess, false);
            } else {
                answerAnalysisView.setText("\t暂无解析");
            }
            if (question.ansType == 0) {
                correctAnswerView.setVisibility(View.VISIBLE);
                correctAnswersGrid.setVisibility(View.GONE);
                correctAnswerView.setText(question.chooseResult);
            } else if (question.ansType == 1) {
                correctAnswerView.setVisibility(View.VISIBLE);
                correctAnswersGrid.setVisibility(View.GONE);
                // flagResult 1 shows the false label as the correct answer; any other value shows
                // the true label.
                AppUtils.setHtmlText(correctAnswerView, question.flagResult == 1 ? question.flagFalse : question.flagTrue);
            } else if (question.ansType == 2) {
                correctAnswerView.setVisibility(View.GONE);
                correctAnswersGrid.setVisibility(View.VISIBLE);
                // Uses the same split as the input section, so the correct answers line up with
                // the blanks. ReadOnlyFillAdapter receives the whole question to fill them in.
                String[] fillSegments = null;
                if (question.fillType == FillAnswerAdapter.FILL_ANSWER_NORMAL) {
                    fillSegments = question.fillValue.split("&");
                } else if (question.fillType == FillAnswerAdapter.FILL_ANSWER_FRACTION) {
                    fillSegments = question.fillValue2.split("&");
                } else if (question.fillType == FillAnswerAdapter.FILL_ANSWER_WITH_FRACTIONS) {
                    fillSegments = question.fillValue2.split("&");
                }
                List<String> fillList = Arrays.asList(fillSegments);
                ReadOnlyFillAdapter adapter = new ReadOnlyFillAdapter(BaseApplication.getAppContext(), R.layout.common_item_show_fill_question_answer2, fillList, question.fillType, question, false);
                correctAnswersGrid.setAdapter(adapter);
            }
        } else {
            answerAnalysisLayout.setVisibility(View.GONE);
        }
        // Fires each time the last question is displayed. The listener must be non-null by this
        // point.
        if (curQuestionIndex == questionCount - 1) {
            listener.onLastQuestionShown();
        }
    }

    /**
     * Handles the next button. Example with 5 questions: index 4 gives 4 + 1 <= 5, so the current
     * answer is submitted. Only an index of 5 or more reaches the else branch, which disables the
     * button and reports that the last question was passed. showQuestion changes only the button's
     * text, not its enabled state.
     */
    public void onNextClick() {
        if (curQuestionIndex + 1 <= questionCount) {
            boolean show = submitCurrent();
            if (show) {
                nextButton.setEnabled(false);
                nextButton.setClickable(false);
            }
        } else {
            nextButton.setEnabled(false);
            nextButton.setClickable(false);
            listener.onLastQuestionPassed();
        }
    }

    /**
     * Returns true whenever the index is inside the card, even when the answer went to an upload
     * step or is later rejected in sendAnswer. It returns false only when the index is out of
     * range.
     */
    public boolean submitCurrent() {
        if(curQuestionIndex < questionCount) {
            if (pictureMode == 0) {
                List<ImageSelectResult> images = pictureAdapter.getImages();
                // In edit mode the grid ends with a blank add item, so more than one item means at
                // least one picture was chosen.
                if (images.size() > 1) {
                    List<String> picturesLocalPath = new ArrayList<>();
                    for (ImageSelectResult image : images) {
                        if (FormatUtils.isBlank(image.path)) {
                            continue;
                        }
                        if (!image.path.startsWith("http")) {
                            picturesLocalPath.add(image.path);
                        }
                    }
                    // Local paths go to listener.uploadPictures, and no answer is sent in this
                    // call; sendAnswer is public and takes the pictures JSON as its argument. When
                    // every picture already has an http URL, those URLs are sent at once.
                    if (picturesLocalPath.size() > 0) {
                        listener.uploadPictures(picturesLocalPath);
                    } else {
                        sendAnswer(collectPictureUrls(new ArrayList<String>()));
                    }
                } else {
                    sendAnswer(null);
                }
            } else {
                sendAnswer(null);
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the current question's widgets into two objects. submitAnswer is serialized to JSON
     * for onAnswerSubmit; the AnswerDtoBean is stored in answerDtoMap for showQuestion to restore
     * the form. results starts at 3 and becomes 2 when nothing was entered; this method never sets
     * 0 or 1. pictures may be null, in which case the listener receives "[]".
     */
    public void sendAnswer(String pictures) {
        AnswerDtoBean answerDtoBean = new AnswerDtoBean();
        answerDtoBean.results = 3;
        //根据不同题型进行结果判断与设置
        if (currentQuestion.ansType == 0) {
            // Same comma-count rule as showQuestion. Checked boxes are gathered in A to D order,
            // so checking D and then A still yields "A,D".
            String[] splitChoices = currentQuestion.chooseResult.split(",");
            if (splitChoices.length > 1) {
                List<String> choices = new ArrayList<>();
                if (checkA.isChecked()) {
                    choices.add("A");
                }
                if (checkB.isChecked()) {
                    choices.add("B");
                }
                if (checkC.isChecked()) {
                    choices.add("C");
                }
                if (checkD.isChecked()) {
                    choices.add("D");
                }
                if (choices.size() == 0) answerDtoBean.results = 2;
                String joined = AppUtils.joinWithComma(choices);
                submitAnswer.answer = joined;
                answerDtoBean.answer = joined;
            } else {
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
        } else if (currentQuestion.ansType == 1) {
            // True maps to "0" and false to "1", the values showQuestion reads back.
            if (trueButton.isChecked()) submitAnswer.answer = "0";
            else if (falseButton.isChecked()) submitAnswer.answer = "1";
            else {
                submitAnswer.answer = "";
                answerDtoBean.results = 2;
            }
            answerDtoBean.answer = (String) submitAnswer.answer;
        } else if (currentQuestion.ansType == 2) {
            boolean allEmpty = true;
            // Submitted values are trimmed. The answer counts as not done only when every trimmed
            // blank is empty: ["", " "] gives results 2, while ["", "5"] does not. The local
            // record joins the untrimmed list.
            if (currentQuestion.fillType == FillAnswerAdapter.FILL_ANSWER_NORMAL) {
                List<String> list = fillAdapter.getAnswers();
                List<String> trimmedAnswers = new ArrayList<>();
                for (String s : list) {
                    String tmp = s.trim();
                    if (!"".equalsIgnoreCase(tmp)) allEmpty = false;
                    trimmedAnswers.add(tmp);
                }
                AnswerBean answerBean = new AnswerBean();
                answerBean.answer = trimmedAnswers;
                submitAnswer.answer = answerBean;
                if (allEmpty) answerDtoBean.results = 2;
                answerDtoBean.answer = AppUtils.joinWithComma(list);
            } else if (currentQuestion.fillType == FillAnswerAdapter.FILL_ANSWER_FRACTION) {
                AnswerBean answerBean = new AnswerBean();

                List<String> l1 = fillAdapter.getSonAnswers();
                List<String> l1_2 = new ArrayList<>();
                for (String s : l1) {
                    String tmp = s.trim();
                    if (!"".equalsIgnoreCase(tmp)) allEmpty = false;
                    l1_2.add(tmp);
                }
                answerBean.answer = l1_2;

                List<String> l2 = fillAdapter.getMotherAnswers();
                List<String> l2_2 = new ArrayList<>();
                for (String s : l2) {
                    String tmp = s.trim();
                    if (!"".equalsIgnoreCase(tmp)) allEmpty = false;
                    l2_2.add(tmp);
                }
                answerBean.answer2 = l2_2;

                submitAnswer.answer = answerBean;
                if (allEmpty) answerDtoBean.results = 2;
                answerDtoBean.answer = AppUtils.joinWithComma(l1);
                answerDtoBean.answer2 = AppUtils.joinWithComma(l2);
            } else if (currentQuestion.fillType == FillAnswerAdapter.FILL_ANSWER_WITH_FRACTIONS) {
                AnswerBean answerBean = new AnswerBean();

                List<String> l1 = fillAdapter.getAnswers();
                List<String> l1_2 = new ArrayList<>();
                for (String s : l1) {
                    String tmp = s.trim();
                    if (!"".equalsIgnoreCase(tmp)) allEmpty = false;
                    l1_2.add(tmp);
                }
                answerBean.answer = l1_2;

                List<String> l2 = fillAdapter.getSonAnswers();
                List<String> l2_2 = new ArrayList<>();
                for (String s : l2) {
                    String tmp = s.trim();
                    if (!"".equalsIgnoreCase(tmp)) allEmpty = false;
                    l2_2.add(tmp);
                }
                answerBean.answer2 = l2_2;

                List<String> l3 = fillAdapter.getMotherAnswers();
                List<String> l3_2 = new ArrayList<>();
                for (String s : l3) {
                    String tmp = s.trim();
                    if (!"".equalsIgnoreCase(tmp)) allEmpty = false;
                    l3_2.add(tmp);
                }
                answerBean.answer3 = l3_2;

                submitAnswer.answer = answerBean;
                if (allEmpty) answerDtoBean.results = 2;
                answerDtoBean.answer = AppUtils.joinWithComma(l1);
                answerDtoBean.answer2 = AppUtils.joinWithComma(l2);
                answerDtoBean.answer3 = AppUtils.joinWithComma(l3);
            }
        }
        // When an emoji is found, the toast shows and neither the local record nor the progress
        // changes.
        answerDtoBean.pictures = pictures;
        String answerJson = AppUtils.toJson(submitAnswer);
        if (AppUtils.containsEmoji(answerJson)) {
            AppUtils.showTextToast("答案中不能包含表情符号");
            return;
        }
        // The record is stored before setProgress, so it already counts toward the reported
        // progress.
        answerDtoMap.put("" + currentQuestion.id, answerDtoBean);
        setProgress();
        listener.onAnswerSubmit(currentQuestion.id, answerJson, pictures == null ? "[]" : pictures, System.currentTimeMillis() - startTime);
    }

    @Override
    public void onClick(View v) {
        // Only the next button registers this view as its click listener.
        if (v.getId() == R.id.mtv_next_question) {
            onNextClick();
        }
    }

    public void setCountDownColor(int color) {
        timeView.setTextColor(color);
    }

    public void setNextButtonText(String text) {
        nextButton.setText(text);
    }

    /**
     * Hides the container that holds the next button, not the button alone.
     */
    public void setNextQuestionButtonVisibel(boolean visible) {
        nextQuestionContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Counts stored records whose results is not 2, adds one, and reports that share of
     * questionCount as a whole percent capped at 100. Example: 3 such records and 10 questions
     * give (3 + 1) / 10 = 0.4, reported as 40. Nothing is computed when no listener is set.
     */
    public void setProgress() {
        int finishedNum = 0;
        for (Map.Entry<String, AnswerDtoBean> entry : answerDtoMap.entrySet()) {
            if (entry.getValue().results != 2) finishedNum++;
        }
        if (listener != null) {
            finishedNum++;
            float percent = finishedNum * 1.0f / questionCount;
            int progress = (int) (percent * 100.0F);
            listener.onProgressChanged(progress > 100 ? 100 : progress);
        }
    }

    public void setVideoListVisible(boolean visible) {
        videoContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Formats the value with TimeUtils.formatCountDown; the String overload below shows its text
     * as given.
     */
    public void setcountDown(long time) {
        timeView.setText(TimeUtils.formatCountDown(time));
    }

    public void setcountDown(String time) {
        timeView.setText(time);
    }

    /**
     * Callbacks the view needs from its host. showCard stores the implementation, and several
     * paths call it without a null check, so one must be supplied.
     */
    public interface AnswerListener {
        /**
         * Receives the local picture paths from submitCurrent; no answer is sent in that call.
         */
        void uploadPictures(List<String> localPictures);

        /**
         * Called from onNextClick only when the index has passed the last question.
         */
        void onLastQuestionPassed();

        /**
         * Called at the end of every showQuestion that displays the last index.
         */
        void onLastQuestionShown();

        /**
         * Receives the question id, the answer JSON, the pictures JSON ("[]" when none) and the
         * milliseconds since the question was shown.
         */
        void onAnswerSubmit(int videoQuestionBankId, String answer, String pictures, long duration);

        /**
         * Receives the percentage from setProgress, capped at 100.
         */
        void onProgressChanged(int progress);

        /**
         * Receives the bound item of the tapped video card.
         */
        void onVideoClick(VideoDetailVosBean videoDetailVosBean);
    }
}
