/*
 * Shows an answer card as a bottom popup: a header with total and answered counts, a submit
 * button, and a four-column grid of numbered question cells. The card data, a mode and a listener
 * are given at construction. onCreate binds the views and then calls bindAnswerCard, which fills
 * the header and builds the grid. Cell taps report the position and question to the listener, the
 * submit button calls onSubmitClick, and the close button dismisses the popup.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.R;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.swipe_recyclerview.widget.GridSpacingItemDecoration;

public class XAnswerCardPopupView6 extends BottomPopupView {
    private Context context;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvInfo)
    CustomFontTextView tvInfo;
    @BindView(R.id.ivSubmit)
    ImageView ivSubmit;
    /**
     * Supplies questionBanks for the grid, answerDtoMap keyed by the question id as a string, and
     * the finished count for the header.
     */
    private AnswerCardBean answerCard;
    private BaseQuickAdapter adapter;
    /**
     * Only -1 matters here: it switches answered cells to colouring by result, and any other value
     * leaves them in the default style.
     */
    private int mode;
    private AnswerCardListener listener;

    public XAnswerCardPopupView6(Context context, AnswerCardBean answerCard, int mode, AnswerCardListener listener) {
        super(context);
        this.context = context;
        this.answerCard = answerCard;
        this.mode = mode;
        this.listener = listener;
    }

    public interface AnswerCardListener {
        void onQuestionSelected(int position, QuestionBankBean questionBankBean);
        void onSubmitClick();
    }

    /**
     * Needs the views bound first. Returns without touching anything when the card or its question
     * list is null, so the header, button and grid stay as inflated.
     */
    public void bindAnswerCard() {
        if (answerCard == null || answerCard.questionBanks == null) {
            return;
        }
        int finishCount = answerCard.getFinishCount();
        // The string is parsed as HTML, so for 10 questions with 3 answered it renders as
        // 共10题,已答3题 with the 3 in the highlight colour.
        String text = "共" + answerCard.questionBanks.size() + "题,已答<font color='#32C5FF'>" + finishCount
                + "</font>题";
        AppUtils.setHtmlText(tvInfo, text);
        // Submit is hidden only when the finished count is zero.
        if (finishCount == 0) {
            ivSubmit.setVisibility(View.GONE);
        } else {
            ivSubmit.setVisibility(View.VISIBLE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Four columns, with a spacing decoration built for the same span count. The decoration is
        // also stored as the RecyclerView tag, and this grid manager is the one left in place.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(
                4, DensityUtils.dp2px(22.0F), DensityUtils.dp2px(10.0F), false
        );
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setTag(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new BaseQuickAdapter<QuestionBankBean, BaseViewHolder>(
                R.layout.item_answer_card2, answerCard.questionBanks) {
            @Override
            protected void convert(BaseViewHolder helper, QuestionBankBean bank) {
                TextView tvNum = helper.getView(R.id.tv_question);
                // Every cell first resets its colour, number and background, because recycled
                // holders keep the styling of the cell they showed before. The number is the
                // adapter position plus one, so position 0 shows 1.
                tvNum.setTextColor(Color.WHITE);
                tvNum.setText(String.valueOf(helper.getAdapterPosition() + 1));
                tvNum.setBackgroundResource(R.drawable.selector_btn_f7f7f7_32c5ff_r100);

                // A cell is greyed and disabled when the map is empty, when the question has no
                // entry, or when its result is neither 0 nor 1.
                if (answerCard.answerDtoMap != null && answerCard.answerDtoMap.size() > 0) {
                    AnswerDtoBean answerDto = answerCard.answerDtoMap.get("" + bank.id);
                    if (answerDto != null && (answerDto.results == 0 || answerDto.results == 1)) {
                        // Outside mode -1 an answered cell keeps the default background and is
                        // enabled. In mode -1 both results use the error background; result 1
                        // disables the cell and result 0 enables it.
                        if (mode != -1) {
                            tvNum.setEnabled(true);
                        } else {
                            if (answerDto.results == 1) {
                                tvNum.setBackgroundResource(R.drawable.selector_answer_card_answer_error_r100);
                                tvNum.setEnabled(false);
                            } else if (answerDto.results == 0) {
                                tvNum.setBackgroundResource(R.drawable.selector_answer_card_answer_error_r100);
                                tvNum.setEnabled(true);
                            } else {
                                tvNum.setTextColor(Color.parseColor("#A9B2C8"));
                                tvNum.setEnabled(false);
                            }
                        }
                    } else {
                        tvNum.setTextColor(Color.parseColor("#A9B2C8"));
                        tvNum.setEnabled(false);
                    }
                } else {
                    tvNum.setTextColor(Color.parseColor("#A9B2C8"));
                    tvNum.setEnabled(false);
                }
            }
        };
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are dropped when no listener was given; otherwise the tapped question is
                // read back from the adapter data at the same position.
                if (listener != null) {
                    QuestionBankBean bank = (QuestionBankBean) adapter.getData().get(position);
                    listener.onQuestionSelected(position, bank);
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.iv_close, R.id.ivSubmit})
    public void onClickView(View v){
        int id = v.getId();
        if (id == R.id.iv_close){
            XAnswerCardPopupView6.this.dismiss();
        }
        else if (id == R.id.ivSubmit) {
            // Submit only notifies the listener, and the popup stays open.
            if (listener != null) {
                listener.onSubmitClick();
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_view_answer_card5;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to come before bindAnswerCard, which writes to tvInfo, ivSubmit and
        // recyclerView and would fail on null views.
        ButterKnife.bind(this);
        bindAnswerCard();
    }
}
