/*
 * Shows a bottom popup answer card: total, correct, wrong and not-done counts above a five-column
 * grid of numbered question buttons, each colored by its question's result. Callers pass the card,
 * and optionally a title and an icon flag, through setData before the popup is created. onCreate
 * binds the views, sizes the panel, runs updateCounts to fill the counts and the shared question
 * list, then builds the grid adapter over that list. refreshData later swaps the card and redraws
 * in place, and a tap on a button reports its position through AnswerCardClickListener.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.pelnoren.topstudent.R;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.norbelix.app.library.view.swipe_recyclerview.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class XToggleAnswerCardPopupView2 extends BottomPopupView {

    /**
     * Backs the grid adapter; updateCounts clears and refills this same list object rather than
     * replacing it, so the adapter built over it in onCreate sees the new items once notified.
     */
    private List<QuestionBankBean> questionBanks = new ArrayList<>();
    private Context context;

    @BindView(R.id.aciv_happy_practice_card_icon)
    AppCompatImageView aciv_happy_practice_card_icon;
    @BindView(R.id.cftv_happy_practice_card_title)
    CustomFontTextView cftv_happy_practice_card_title;

    @BindView(R.id.cftv_happy_practice_card_total)
    CustomFontTextView cftv_happy_practice_card_total;

    @BindView(R.id.cftv_happy_practice_card_correct)
    CustomFontTextView cftv_happy_practice_card_correct;
    @BindView(R.id.cftv_happy_practice_card_wrong)
    CustomFontTextView cftv_happy_practice_card_wrong;
    @BindView(R.id.cftv_happy_practice_card_undo)
    CustomFontTextView cftv_happy_practice_card_undo;

    @BindView(R.id.rv_happy_practice_card)
    RecyclerView rv_happy_practice_card;

    @BindView(R.id.aciv_close)
    AppCompatImageView aciv_close;

    @BindView(R.id.llRootView)
    LinearLayout llRootView;

    private AnswerCardClickListener listener;
    private BaseQuickAdapter<QuestionBankBean, BaseViewHolder> adapter;
    private AnswerCardBean answerCard;
    /**
     * Result lookup keyed by question id as a string; taken from the card on each updateCounts and
     * read by the adapter's convert when it colors a button.
     */
    private Map<String, AnswerDtoBean> answerDtoMap;
    private String title;
    private boolean showIcon;

    public XToggleAnswerCardPopupView2(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Passes the adapter position unchanged, so it is zero-based while the button label is
     * one-based: the first button reads 1 and reports 0.
     */
    private void onAnswerItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            listener.onPositionClick(position);
        }
    }

    private void updateCounts(AnswerCardBean answerCardBean) {
        if (answerCardBean == null) {
            return;
        }

        int correctCount = answerCardBean.getCorrectCount();
        int wrongCount = answerCardBean.getErrorCount();
        // Not-done is whatever remains after correct and wrong: with 20 questions, 12 correct and
        // 5 wrong, it shows 3.
        int undoCount = answerCardBean.questionBanks.size() - correctCount - wrongCount;
        cftv_happy_practice_card_total.setText(getResources().getString(R.string.str_all_wrong_count, answerCardBean.questionBanks.size() + ""));
        cftv_happy_practice_card_correct.setText(String.valueOf(correctCount));
        cftv_happy_practice_card_wrong.setText(String.valueOf(wrongCount));
        cftv_happy_practice_card_undo.setText(String.valueOf(undoCount));

        List<QuestionBankBean> allQuestions = answerCardBean.questionBanks;

        this.answerDtoMap = answerCardBean.answerDtoMap;

        // Numbers each question by list order starting at 1, writing into the beans themselves;
        // convert shows this pos as the button label.
        if (allQuestions != null && allQuestions.size() > 0) {
            for (int i = 0; i < allQuestions.size(); i++) {
                QuestionBankBean bankBean = allQuestions.get(i);
                bankBean.pos = i + 1;
            }
        }
        questionBanks.clear();
        questionBanks.addAll(allQuestions);
    }

    @OnClick(R.id.aciv_close)
    public void onClickView(View view) {
        // Only the close icon is wired to this handler, so in practice every click that reaches it
        // dismisses the popup.
        if (view.getId() == R.id.aciv_close) {
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_of_answer_card_new;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        // The icon is only ever made visible here, never hidden, so with showIcon false it keeps
        // whatever visibility the layout gives it.
        if (showIcon) {
            aciv_happy_practice_card_icon.setVisibility(View.VISIBLE);
        }

        // The one-argument setData passes an empty title, which lands here and falls back to the
        // default string resource.
        if (TextUtils.isEmpty(title)) {
            cftv_happy_practice_card_title.setText(R.string.str_answer_card);
        } else {
            cftv_happy_practice_card_title.setText(title);
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llRootView.getLayoutParams();
        // Fixes the panel at two thirds of the screen height; multiplying before dividing keeps
        // integer precision, so a 1920 px screen gives 1280 px.
        layoutParams.height = DensityUtils.getScreenHeight() * 2 / 3;
        llRootView.setLayoutParams(layoutParams);

        // Runs before the adapter is built, so questionBanks already holds the card's numbered
        // questions when the adapter receives the list.
        updateCounts(answerCard);

        adapter = new BaseQuickAdapter<QuestionBankBean, BaseViewHolder>(R.layout.item_answer_card2, questionBanks) {
            @Override
            protected void convert(BaseViewHolder helper, QuestionBankBean item) {
                TextView atv_number = helper.getView(R.id.atv_answer_card_num);
                atv_number.setText("" + item.pos);

                // A question with no entry in the map is drawn the same as one with an unknown
                // result: disabled, default button background and the fixed non-white text color.
                if (answerDtoMap != null && answerDtoMap.get("" + item.id) != null) {
                    int result = answerDtoMap.get("" + item.id).results;
                    // Result 0 keeps the button enabled with white text; result 1 uses the error
                    // background, disabled, with white text; any other value falls to the disabled
                    // default look.
                    if (result == 0) {
                        atv_number.setBackgroundResource(R.drawable.selector_answer_card_button_enable_disable_r100);
                        atv_number.setEnabled(true);
                        atv_number.setTextColor(Color.WHITE);
                    }else if (result == 1) {
                        atv_number.setBackgroundResource(R.drawable.selector_answer_card_answer_error_r100);
                        atv_number.setEnabled(false);
                        atv_number.setTextColor(Color.WHITE);
                    }else{
                        atv_number.setBackgroundResource(R.drawable.selector_answer_card_button_enable_disable_r100);
                        atv_number.setEnabled(false);
                        atv_number.setTextColor(Color.parseColor("#A9B2C8"));
                    }
                } else {
                    atv_number.setBackgroundResource(R.drawable.selector_answer_card_button_enable_disable_r100);
                    atv_number.setEnabled(false);
                    atv_number.setTextColor(Color.parseColor("#A9B2C8"));
                }
            }
        };

        rv_happy_practice_card.setPadding(0, DensityUtils.dp2px(8.0F), 0, DensityUtils.dp2px(8.0F));
        rv_happy_practice_card.setLayoutManager(new XGridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false));
        // The spacing decoration is given the same span count of 5 as the layout manager, so the
        // two should change together.
        rv_happy_practice_card.addItemDecoration(new GridSpacingItemDecoration(5, DensityUtils.dp2px(16.0F), DensityUtils.dp2px(16.0F), false));
        rv_happy_practice_card.setAdapter(adapter);

        // Clicks go through onAnswerItemClick, which does nothing until setAnswerCardListener has
        // supplied a listener.
        adapter.setOnItemClickListener((adapter, view, position) -> onAnswerItemClick(adapter, view, position));
    }


    /**
     * Replaces the card, and recounts and redraws the grid only once onCreate has bound the views
     * and built the adapter; before that, onCreate counts the card set here.
     */
    public void refreshData(AnswerCardBean answerCard) {
        this.answerCard = answerCard;
        if (adapter != null) {
            updateCounts(answerCard);
            adapter.notifyDataSetChanged();
        }
    }

    public void setAnswerCardListener(AnswerCardClickListener listener) {
        this.listener = listener;
    }

    public void setData(AnswerCardBean answerCardBean) {
        setData(answerCardBean, "", false);
    }

    /**
     * Only stores the values without touching any view; title and showIcon are read only in
     * onCreate, so this must run before the popup is created for them to take effect.
     */
    public void setData(AnswerCardBean answerCardBean, String title, boolean showIcon) {
        this.answerCard = answerCardBean;
        this.title = title;
        this.showIcon = showIcon;
    }

    public interface AnswerCardClickListener {
        void onPositionClick(int position);
    }
}
