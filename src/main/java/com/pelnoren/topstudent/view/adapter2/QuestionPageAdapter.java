/*
 * Displays the answer detail of one question at a time, optionally followed by recommended video
 * cards, for a reader that steps through the questions. setQuestions stores the list and shows the
 * question at currentIndex. showNext and showPrevious move that index by one, rebuild mData with
 * only the new question card, and recolour the caller's navigation buttons. setVideoClasses
 * appends video cards after the question card, and the question navigation drops those cards
 * again. The mode given at construction changes the title text and whether the knowledge label is
 * shown.
 */
package com.pelnoren.topstudent.view.adapter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.norbelix.app.library.adapter.fill.ReadOnlyFillAdapter;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.bean.ImageSelectResult;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.view.MyGridView;
import com.norbelix.app.library.view.activity.PreviewPhotoActivity;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.video.VideoViewBean;
import com.pelnoren.topstudent.other.MinClassCardBinder;
import com.pelnoren.topstudent.view.pager.ImageSelectAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuestionPageAdapter extends BaseMultiItemQuickAdapter<AnswerDetailItem, BaseViewHolder> {

    /**
     * Used for colours, for starting the photo preview and for the image grid adapter.
     */
    private Context context;
    /**
     * Index into questionList of the question being shown; it starts at 0 and setQuestions does
     * not reset it, so a newly set list is shown from the current position.
     */
    private int currentIndex = 0;

    /**
     * Video tip label of the last bound question card; setVideoClasses toggles it without
     * rebinding, and it stays null until a question card has been bound.
     */
    private TextView tipView;

    private List<QuestionBankBean> questionList;

    /**
     * Stays null until setVideoClasses is called; updateVideoStatus does nothing while it is null.
     */
    private List<MinClassBean> videoClasses = null;

    /**
     * Compared in convert: 2 hides the knowledge label and titles the card with position and code,
     * 0 appends the score to the title, and any other value shows the plain label.
     */
    private int mode;

    public QuestionPageAdapter(Context context, List<AnswerDetailItem> data, int mode) {
        super(data);
        this.context = context;
        this.mode = mode;

        addItemType(AnswerDetailItem.ITEM_ANSWER_DETAIL, R.layout.adapter_item_answer_detail_errors);
        addItemType(AnswerDetailItem.ITEM_VIDEO_LIST_ITEM, R.layout.common_video_list_item);
    }

    //选择题
    FrameLayout choiceLayout;
    /**
     * These view fields are reassigned on every question card bind, so they always refer to the
     * views of the last bound card.
     */
    RadioGroup choiceGroup;
    RadioButton optionA;
    RadioButton optionB;
    RadioButton optionC;
    RadioButton optionD;

    //判断题
    FrameLayout judgeLayout;
    RadioGroup judgeGroup;
    RadioButton judgeTrue;
    RadioButton judgeFalse;

    /**
     * Opens PreviewPhotoActivity with the tapped image path under the "PHOTO_URL" extra.
     */
    private void openPreview(String path) {
        Intent intent = new Intent(context, PreviewPhotoActivity.class);
        intent.putExtra("PHOTO_URL", path);
        context.startActivity(intent);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerDetailItem item) {
        int itemType = helper.getItemViewType();
        switch (itemType) {
            case AnswerDetailItem.ITEM_ANSWER_DETAIL:
                View parent = helper.getView(R.id.ll_parent);

                choiceLayout = parent.findViewById(R.id.stub_choice);
                choiceGroup = parent.findViewById(R.id.cg_choice_group);
                optionA = parent.findViewById(R.id.rb_op_a);
                optionB = parent.findViewById(R.id.rb_op_b);
                optionC = parent.findViewById(R.id.rb_op_c);
                optionD = parent.findViewById(R.id.rb_op_d);

                judgeLayout = parent.findViewById(R.id.stub_judge);
                judgeGroup = parent.findViewById(R.id.cg_judge_group);
                judgeTrue = parent.findViewById(R.id.rb_judge_true);
                judgeFalse = parent.findViewById(R.id.rb_judge_false);

                // Both answer panels start hidden, so a recycled card shows only the panel that
                // its question type turns on below.
                choiceLayout.setVisibility(View.GONE);
                judgeLayout.setVisibility(View.GONE);

                tipView = helper.getView(R.id.tv_video_tip);
                // The tip's visibility follows whether any videos are set at bind time.
                tipView.setVisibility(FormatUtils.isListEmpty(videoClasses) ? View.GONE : View.VISIBLE);

                QuestionBankBean bank = item.getQuestionBank();

                TextView tvKnowledge = helper.getView(R.id.tv_knowledge_label);
                if (this.mode == 2) {
                    tvKnowledge.setVisibility(View.GONE);
                } else {
                    tvKnowledge.setVisibility(View.VISIBLE);
                    tvKnowledge.setText(bank.knowledge);
                    // A results value of 1 shows cuowu; any other value shows zhengque.
                    if (bank.results == 1) {
                        tvKnowledge.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.cuowu, 0, 0, 0);
                    } else {
                        tvKnowledge.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zhengque, 0, 0, 0);
                    }
                }

                String answerLabel = "";
                TextView tv_answer = helper.getView(R.id.tv_answer);
                TextView tv_user_answer = helper.getView(R.id.tv_user_answer);
                MyGridView fill_answer = helper.getView(R.id.fill_answer);
                MyGridView fill_user_answer = helper.getView(R.id.fill_user_answer);


                int ansType = bank.ansType;
                // ansType 0, 1 and 2 select the choice, true/false and fill-in layouts. Any other
                // value gets the choice label but turns on no answer panel and leaves the answer
                // views as they were.
                switch (ansType) {
                    case 0:
                        answerLabel = "选择题";
                        // A null or empty chooseResult becomes "". The radio panel appears only
                        // for a single selection: "" or "A" splits into one part, while "A,C"
                        // splits into two, so a multi-select answer shows only the text rows.
                        String userAnswer = TextUtils.isEmpty(bank.chooseResult) ? "" : bank.chooseResult;
                        if (userAnswer.split(",").length <= 1) {
                            choiceLayout.setVisibility(View.VISIBLE);
                            // Clears the previous card's check before the correct option
                            // (bank.answer, matched in any case) is checked, and all four options
                            // are then disabled so the panel is read-only.
                            choiceGroup.clearCheck();

                            AppUtils.setHtmlText(optionA, "A、" + bank.chooseA);
                            AppUtils.setHtmlText(optionB, "B、" + bank.chooseB);
                            AppUtils.setHtmlText(optionC, "C、" + bank.chooseC);
                            AppUtils.setHtmlText(optionD, "D、" + bank.chooseD);

                            if ("A".equalsIgnoreCase(bank.answer)) {
                                optionA.setChecked(true);
                            } else if ("B".equalsIgnoreCase(bank.answer)) {
                                optionB.setChecked(true);
                            } else if ("C".equalsIgnoreCase(bank.answer)) {
                                optionC.setChecked(true);
                            } else if ("D".equalsIgnoreCase(bank.answer)) {
                                optionD.setChecked(true);
                            }

                            optionA.setEnabled(false);
                            optionB.setEnabled(false);
                            optionC.setEnabled(false);
                            optionD.setEnabled(false);
                        }

                        tv_answer.setVisibility(View.VISIBLE);
                        fill_answer.setVisibility(View.GONE);
                        tv_user_answer.setVisibility(View.VISIBLE);
                        fill_user_answer.setVisibility(View.GONE);

                        tv_answer.setText(bank.answer);
                        tv_user_answer.setText(bank.chooseResult);
                        break;

                    case 1:
                        answerLabel = "判断题";
                        judgeLayout.setVisibility(View.VISIBLE);
                        judgeGroup.clearCheck();

                        AppUtils.setHtmlText(judgeTrue, bank.flagTrue);
                        AppUtils.setHtmlText(judgeFalse, bank.flagFalse);

                        // An answer of "0" checks the flagTrue button; any other value checks
                        // flagFalse.
                        if ("0".equals(bank.answer)) {
                            judgeTrue.setChecked(true);
                        } else {
                            judgeFalse.setChecked(true);
                        }

                        judgeTrue.setEnabled(false);
                        judgeFalse.setEnabled(false);

                        tv_answer.setVisibility(View.VISIBLE);
                        fill_answer.setVisibility(View.GONE);
                        tv_user_answer.setVisibility(View.VISIBLE);
                        fill_user_answer.setVisibility(View.GONE);

                        // The correct-answer text shows flagFalse for "1", and the user-answer
                        // text shows flagFalse when flagResult is 1; every other value shows
                        // flagTrue.
                        AppUtils.setHtmlText(tv_answer, "1".equalsIgnoreCase(bank.answer) ? bank.flagFalse : bank.flagTrue);
                        AppUtils.setHtmlText(tv_user_answer, bank.flagResult == 1 ? bank.flagFalse : bank.flagTrue);
                        break;

                    case 2:
                        answerLabel = "填空题";
                        tv_answer.setVisibility(View.GONE);
                        fill_answer.setVisibility(View.VISIBLE);
                        tv_user_answer.setVisibility(View.GONE);
                        fill_user_answer.setVisibility(View.VISIBLE);

                        String[] val;
                        // fillType 0 reads fillValue, while 1 and 2 read fillValue2; the value is
                        // split on "&" with one entry per blank, so "x&y" gives two blanks.
                        if (bank.fillType == 0) {
                            val = bank.fillValue.split("&");
                        } else if (bank.fillType == 1) {
                            val = bank.fillValue2.split("&");
                        } else if (bank.fillType == 2) {
                            val = bank.fillValue2.split("&");
                        } else {
                            val = null;
                        }

                        List<String> stringList = Arrays.asList(val);

                        // Both grids get the same split list and bank, built with the application
                        // context; the last argument is true for the correct-answer grid and false
                        // for the user-answer grid.
                        ReadOnlyFillAdapter fillAnswerAdapter = new ReadOnlyFillAdapter(BaseApplication.getAppContext(), R.layout.common_item_show_fill_question_answer, stringList, bank.fillType, bank, true);
                        fill_answer.setAdapter(fillAnswerAdapter);

                        ReadOnlyFillAdapter fillUserAdapter = new ReadOnlyFillAdapter(BaseApplication.getAppContext(), R.layout.common_item_show_fill_question_answer, stringList, bank.fillType, bank, false);
                        fill_user_answer.setAdapter(fillUserAdapter);
                        break;

                    default:
                        answerLabel = "选择题";
                        break;
                }

                // In mode 2 the title is "pos.label(code)" in the primary colour. In mode 0 it is
                // the label plus the larger of questionScore and marks, so 2.0 and 3.0 pass 3.0 to
                // formatOneDecimal; in other modes only the label is shown.
                if (mode == 2) {
                    helper.setText(R.id.tv_title, bank.pos + "." + answerLabel + "(" + bank.questionBankCode + ")");
                    helper.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.colorPrimary));
                } else {
                    helper.setText(R.id.tv_title, mode == 0 ? answerLabel + " " + FormatUtils.formatOneDecimal(Math.max(bank.questionScore, bank.marks)) + "分" : answerLabel);
                    helper.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.font_313131));
                }

                TextView tvContent = helper.getView(R.id.tv_test_view);
                AppUtils.setHtmlTextPlain(tvContent, bank.content, false);

                // A transparent value of 1 or 2 hides the analysis block; otherwise the block
                // shows resolutionProcess, or "无" when that is blank.
                if ((bank.transparent == 1) || (bank.transparent == 2)) {
                    helper.setGone(R.id.ll_parsing, false);
                } else {
                    helper.setGone(R.id.ll_parsing, true);
                    TextView tvKnowledgePoint = helper.getView(R.id.tv_knowledge_point);
                    String resolution = FormatUtils.isBlank(bank.resolutionProcess) ? "无" : bank.resolutionProcess;
                    AppUtils.setHtmlTextPlain(tvKnowledgePoint, resolution, false);
                }

                // pictures holds a JSON array of URL strings; a blank value or "[]" hides both the
                // divider and the grid.
                if (FormatUtils.isBlank(bank.pictures) || "[]".equalsIgnoreCase(bank.pictures)) {
                    helper.setGone(R.id.line, false);
                    helper.setGone(R.id.grid_view, false);
                } else {
                    helper.setVisible(R.id.line, true);
                    helper.setVisible(R.id.grid_view, true);
                    final MyGridView gridView = helper.getView(R.id.grid_view);
                    List<ImageSelectResult> selected = new ArrayList<>();
                    //解析试卷图片地址列表
                    if (!FormatUtils.isBlank(bank.pictures)) {
                        Gson gson = new Gson();
                        // Gson turns a value such as ["u1","u2"] into two entries, each wrapped as
                        // an ImageSelectResult with only its path set.
                        String[] urls = gson.fromJson(bank.pictures, String[].class);
                        if (urls != null) {
                            for (String url : urls) {
                                ImageSelectResult imageSelectResult = new ImageSelectResult();
                                imageSelectResult.path = url;
                                selected.add(imageSelectResult);
                            }
                        }
                    }

                    ImageSelectAdapter imageSelectAdapter = new ImageSelectAdapter(context, R.layout.common_grid_view_image, selected, 3);
                    gridView.setAdapter(imageSelectAdapter);
                    // The click reads the image back from the grid adapter by position and opens
                    // it in the preview.
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                            ImageSelectResult item = imageSelectAdapter.getImages().get(position);
                            openPreview(item.path);
                        }
                    });
                }
                break;

            case AnswerDetailItem.ITEM_VIDEO_LIST_ITEM:
                // Passes false to the shared card binder, where ErrorSummaryAdapter passes true.
                MinClassCardBinder.bind(helper, item.getMinClass(), false);
                break;
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public List<QuestionBankBean> getQuestions() {
        return questionList;
    }

    /**
     * Returns early at the last index and shows a toast only when showToast is true. With three
     * questions at index 1, the index becomes 2, Next is greyed out and Previous takes the primary
     * colour.
     */
    public void showNext(TextView btnPrevious, TextView btnNext, boolean showToast) {
        if (this.questionList == null) return;
        if (currentIndex >= questionList.size() - 1) {
            if (showToast) {
                AppUtils.showTextToast("已无下一题");
            }
            return;
        }

        if (currentIndex + 1 < questionList.size()) {
            currentIndex++;
            AnswerDetailItem item = new AnswerDetailItem(AnswerDetailItem.ITEM_ANSWER_DETAIL);
            item.setQuestionBank(questionList.get(currentIndex));

            // Replaces the whole list with the new question card, dropping any video cards, and
            // scrolls back to the top.
            mData.clear();
            mData.add(item);
            notifyDataSetChanged();
            getRecyclerView().scrollToPosition(0);
        }

        if (currentIndex >= questionList.size() - 1) {
            btnNext.setTextColor(AppUtils.getColorRes(R.color.font_A2A2A2));
        }
        btnPrevious.setTextColor(AppUtils.getColorRes(R.color.colorPrimary));
    }

    /**
     * Toasts at index 0 without a flag. After moving, Previous is greyed out at index 0 and takes
     * the primary colour otherwise, and Next always gets white text on a primary background.
     */
    public void showPrevious(TextView btnPrevious, TextView btnNext) {
        if (this.questionList == null) return;
        if (currentIndex <= 0) {
            AppUtils.showTextToast("已无上一题");
            return;
        }

        if (currentIndex - 1 >= 0) {
            currentIndex--;
            mData.clear();
            AnswerDetailItem item = new AnswerDetailItem(AnswerDetailItem.ITEM_ANSWER_DETAIL);
            item.setQuestionBank(questionList.get(currentIndex));
            mData.add(item);
            notifyDataSetChanged();
            getRecyclerView().scrollToPosition(0);
        }

        if (currentIndex <= 0) {
            btnPrevious.setTextColor(AppUtils.getColorRes(R.color.font_A2A2A2));
        } else {
            btnPrevious.setTextColor(AppUtils.getColorRes(R.color.colorPrimary));
        }
        btnNext.setTextColor(AppUtils.getColorRes(R.color.white));
        btnNext.setBackgroundColor(AppUtils.getColorRes(R.color.colorPrimary));
    }

    /**
     * Stores the list and sets the tip's visibility. An empty or null list returns before mData is
     * touched. Otherwise the first item is kept only if it is a question card, the rest is
     * dropped, and one card is appended per video.
     */
    public void setVideoClasses(List<MinClassBean> videoClasses) {
        this.videoClasses = videoClasses;
        if (FormatUtils.isListEmpty(videoClasses)) {
            if (tipView != null) {
                tipView.setVisibility(View.GONE);
            }
            return;
        } else {
            if (tipView != null) {
                tipView.setVisibility(View.VISIBLE);
            }
        }

        if (mData.size() > 0) {
            AnswerDetailItem firstItem = mData.get(0);
            mData.clear();
            if (firstItem.getItemType() == AnswerDetailItem.ITEM_ANSWER_DETAIL) {
                mData.add(firstItem);
            }
        }
        for (MinClassBean video : videoClasses) {
            AnswerDetailItem item = new AnswerDetailItem(AnswerDetailItem.ITEM_VIDEO_LIST_ITEM);
            item.setMinClass(video);
            mData.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Shows the question at currentIndex and replaces all of mData, video cards included; the list
     * must hold an element at currentIndex.
     */
    public void setQuestions(List<QuestionBankBean> questionList) {
        this.questionList = questionList;
        mData.clear();
        AnswerDetailItem item = new AnswerDetailItem(AnswerDetailItem.ITEM_ANSWER_DETAIL);
        item.setQuestionBank(questionList.get(currentIndex));
        mData.add(item);
        notifyDataSetChanged();
    }

    /**
     * Copies videoView onto the first entry in videoClasses whose id matches and then refreshes
     * the whole list; later entries with the same id are left unchanged.
     */
    public void updateVideoStatus(VideoViewBean videoViewBean) {
        if (videoClasses == null) return;
        for (MinClassBean video : videoClasses) {
            if (video.id == videoViewBean.id) {
                video.videoView = videoViewBean.videoView;
                notifyDataSetChanged();
                break;
            }
        }
    }

}
