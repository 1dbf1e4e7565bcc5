/*
 * Shows an answer-card dialog over a list of questions: a summary line, a grid with one numbered
 * cell per question, a close icon and, outside review mode, a submit button. The constructor does
 * all setup from the AnswerCardBean. Its questionBanks list feeds the grid, and its answerDtoMap,
 * keyed by question id as a string, supplies each question's results code. Callers then use
 * showCard, which sizes the grid and sets the window animation before showing. Choosing a cell
 * reports the question to AnswerCardListener and closes the dialog, while submit only notifies the
 * listener.
 */
package com.norbelix.app.library.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.norbelix.app.library.R;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.MyGridView;
import com.norbelix.app.library.view.MyLinearLayout;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.Map;

/**
 * 描述：答题卡弹框
 */

public class AnswerCardDialog extends AppCompatDialog implements View.OnClickListener {

    private Context context;
    private AnswerCardListener listener;

    private TextView tvInfo;
    private ImageView ivClose;
    private MyGridView gridView;
    private TextView tvSubmit;
    private AnswerCardAdapter adapter;



    public AnswerCardDialog(Context context, AnswerCardBean answerCard,
                            boolean reviewMode, AnswerCardListener listener) {
        super(context, R.style.DialogMainFullScreen);
        initView(context, answerCard, reviewMode, listener);
    }


    private void initView(Context context, AnswerCardBean answerCard,
                          boolean reviewMode, AnswerCardListener listener) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_answer_card, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Width becomes the display width in pixels; passing 0 for height leaves the window's
        // existing height untouched.
        setWindowSize(this.context.getResources().getDisplayMetrics().widthPixels, 0);
        setGravity(Gravity.CENTER);

        MyLinearLayout llRootView = (MyLinearLayout) view.findViewById(R.id.mll_root_view);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llRootView.getLayoutParams();
        // The card's root is fixed at two thirds of the screen height, e.g. a 2400 px screen gives
        // 1600 px; the cast requires the root's parent to be a FrameLayout.
        layoutParams.height = DensityUtils.getScreenHeight() * 2 / 3;

        tvInfo = (TextView) view.findViewById(R.id.tv_info);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        gridView = (MyGridView) view.findViewById(R.id.gridView);
        tvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        // Review mode hides submit, leaving the close icon and the grid cells as the only
        // interactive views.
        tvSubmit.setVisibility(reviewMode ? View.GONE : View.VISIBLE);

        this.listener = listener;
        ivClose.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        // Counts answered questions as map entries whose results is not 2. Example: 10 questions
        // and 6 entries, 1 of them with results 2, give 5 answered and 10 - 5 = 5 unanswered, so
        // questions with no entry also count as unanswered.
        int finishNum = 0;
        for (Map.Entry<String, AnswerDtoBean> entry : answerCard.answerDtoMap.entrySet()) {
            if (entry.getValue().results != 2) {
                finishNum++;
            }
        }
        // Built as HTML so the counts can be coloured; AppUtils.setHtmlTextPlain renders it below.
        String answerCardHtml = "共" + answerCard.questionBanks.size() + "题，已答<font color='#32C5FF'>" + finishNum + "</font>题，未答<font color='#FF8413'>" + (answerCard.questionBanks.size() - finishNum) + "</font>题";

        // Review mode rebuilds the summary from the map alone: results 0 counts as right, 1 as
        // wrong, 2 as unanswered and any other code in none of them, so a question without an
        // entry appears in none of the three counts.
        if (reviewMode) { //复习模式
            int right = 0;
            int wrong = 0;
            int unAnswer = 0;
            for (AnswerDtoBean dto : answerCard.answerDtoMap.values()) {
                if (dto.results == 0) {
                    right++;
                } else if (dto.results == 1) {
                    wrong++;
                } else if (dto.results == 2) {
                    unAnswer++;
                }
            }
            answerCardHtml = "共" + answerCard.questionBanks.size() + "题，答对<font color='#32C5FF'>"
                    + right + "</font>题，答错<font color='#FF8413'>"
                    + wrong + "</font>题，未答<font color='#FF8413'>" + unAnswer + "</font>题";
        }

        AppUtils.setHtmlTextPlain(tvInfo, answerCardHtml, false);

        adapter = new AnswerCardAdapter(context, R.layout.item_answer_card, answerCard, reviewMode);
        gridView.setAdapter(adapter);
        // Uses the constructor's listener parameter rather than the field, with no null check, and
        // dismisses after reporting the tapped question and its zero-based position.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick2((QuestionBankBean) parent.getAdapter().getItem(position), position);
                dismiss();
            }
        });
        // This later call overrides the CENTER gravity set earlier, so the window finally sits at
        // the bottom of the screen.
        setGravity(Gravity.BOTTOM);
    }

    /**
     * Writes only non-zero values into the window attributes, so 0 means keep the current width or
     * height.
     */
    private void setWindowSize(int windowWidth, int height) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (windowWidth != 0) {
            params.width = windowWidth;
        }

        if (height != 0) {
            params.height = height;
        }

        window.setAttributes(params);
    }


    public void setGravity(int gravity) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        window.setAttributes(params);
    }

    /**
     * Caps the grid height through MyGridView and refreshes the adapter before showing; call this
     * instead of show() so those steps and the window animation are applied.
     */
    public void showCard() {
        gridView.setMaxGridViewHeightByChildren(gridView, 4, 4);
        adapter.notifyDataSetChanged();
        getWindow().setWindowAnimations(R.style.anim_bottom_in_and_out);
        show();
    }

    @Override
    public void onClick(View v) {
        // Close only dismisses; submit notifies the listener but leaves the dialog open, so
        // closing after submit is up to the listener.
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_submit) {
            if (listener != null) {
                listener.onSubmit();
            }
        }
    }

    public interface AnswerCardListener {
        void onItemClick2(QuestionBankBean questionBank, int position);
        void onSubmit();
    }

    /**
     * Grid adapter over answerCard.questionBanks; each cell looks up its answer with the question
     * id turned into a string, the same key form as answerDtoMap.
     */
    public static class AnswerCardAdapter extends CommonAdapter<QuestionBankBean> {

        private AnswerCardBean answerCard;
        private boolean reviewMode;

        public AnswerCardAdapter(Context context, int layoutId, AnswerCardBean answerCard, boolean reviewMode) {
            super(context, layoutId, answerCard.questionBanks);
            this.answerCard = answerCard;
            this.reviewMode = reviewMode;
        }

        @Override
        protected void convert(ViewHolder holder, QuestionBankBean questionBank, int position) {
            // Cells show 1-based numbers: position 0 reads "1".
            holder.setText(R.id.tv_question, String.valueOf(position + 1));
            AnswerDtoBean answerDtoBean = null;
            if (answerCard.answerDtoMap.containsKey("" + questionBank.id)) {
                answerDtoBean = answerCard.answerDtoMap.get("" + questionBank.id);
            }
            TextView item = holder.getView(R.id.tv_question);
            // Review mode with a recorded answer: 0 is enabled with white text, 1 gets the error
            // background and is disabled, 2 is disabled with grey text; other codes leave the
            // cell's styling as it was.
            if (reviewMode  && answerDtoBean != null) {
                if (answerDtoBean.results == 0) {
                    item.setBackgroundResource(R.drawable.selector_answer_card_button_enable_disable_r100);
                    item.setEnabled(true);
                    item.setTextColor(Color.WHITE);
                } else if (answerDtoBean.results == 1) {
                    item.setBackgroundResource(R.drawable.selector_answer_card_answer_error_r100);
                    item.setEnabled(false);
                    item.setTextColor(Color.WHITE);
                } else if (answerDtoBean.results == 2) {
                    item.setBackgroundResource(R.drawable.selector_answer_card_button_enable_disable_r100);
                    item.setEnabled(false);
                    item.setTextColor(AppUtils.getColorRes(R.color.color_A9B2C8));
                }
            } else {
                // Outside review mode, or with no entry for the question, the cell is enabled only
                // for results 0, 1 or 3, so a missing entry or code 2 renders disabled.
                item.setBackgroundResource(R.drawable.selector_answer_card_button_enable_disable_r100_2);
                if (answerDtoBean != null && (
                        answerDtoBean.results == 0 || answerDtoBean.results == 1 ||
                                answerDtoBean.results == 3)) {
                    item.setEnabled(true);
                } else {
                    item.setEnabled(false);
                }
            }
        }
    }
}
