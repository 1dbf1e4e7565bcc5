/*
 * Shows a bottom popup answer card that groups questions into sections, one per answer type, each
 * holding its own five-column grid of numbered buttons colored by result, above correct, wrong and
 * not-done counts. setData must run before the popup is created: it stores the card, the all and
 * error section lists and the initial error-only choice, which onCreate reads through
 * updateCounts. A switch, hidden when there are no error sections, swaps the outer list between
 * all sections and error sections. Tapping a question button reports its position within its
 * section and the question bean through AnswerCardPositionListener.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.suke.widget.SwitchButton;
import com.pelnoren.topstudent.R;
import com.norbelix.app.library.bean.question.AnsTypeQuestionBankBean;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.swipe_recyclerview.widget.GridSpacingItemDecoration;

import java.util.List;

public class XToggleAnswerCardPopupView3 extends BottomPopupView {

    private BaseQuickAdapter adapter;
    private Context context;

    @BindView(R.id.aciv_answer_card_icon)
    AppCompatImageView aciv_answer_card_icon;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /* 所有题数*/
    @BindView(R.id.ctv_test_number)
    CustomFontTextView ctv_test_number;
    /* 正确数目*/
    @BindView(R.id.ctv_correct_number)
    CustomFontTextView ctv_correct_number;
    /* 错误数目*/
    @BindView(R.id.ctv_wrong_number)
    CustomFontTextView ctv_wrong_number;
    /* 未做数目*/
    @BindView(R.id.ctv_uanswered)
    CustomFontTextView ctv_uanswered;

    @BindView(R.id.switch_button)
    SwitchButton switch_button;
    @BindView(R.id.switch_button_title)
    CustomFontTextView switch_button_title;

    private AnswerCardBean answerCard;
    /**
     * Initial switch state from setData; it only takes effect when error sections exist.
     */
    private boolean errorOnly;
    /**
     * allQuestions and errorQuestions are the card's section lists; currentQuestions is whichever
     * of them the outer adapter shows.
     */
    private List<AnsTypeQuestionBankBean> allQuestions, errorQuestions, currentQuestions;
    private AnswerCardPositionListener listener;

    public XToggleAnswerCardPopupView3(Context context) {
        super(context);
        this.context = context;
    }

    private void updateCounts(AnswerCardBean answerCardBean) {
        if (answerCardBean == null || answerCardBean.questionBanks == null) {
            return;
        }

        // With no error sections the switch is unchecked and hidden with its title, and the full
        // list is shown regardless of errorOnly.
        if (CollectionUtils.isEmpty(errorQuestions)) {
            switch_button.setChecked(false);
            switch_button.setVisibility(View.GONE);
            switch_button_title.setVisibility(View.GONE);
            currentQuestions = allQuestions;
        } else {
            switch_button.setChecked(errorOnly);
            if (errorOnly) {
                currentQuestions = errorQuestions;
            } else {
                currentQuestions = allQuestions;
            }
        }

        // The total comes from questionBanks, not from the section lists that the grids display.
        ctv_test_number.setText(getResources().getString(R.string.str_all_wrong_count, answerCardBean.questionBanks.size() + ""));

        int correctCount = 0;
        int wrongCount = 0;
        int uanswered = 0;
        // Counts come from the recorded answers, not the questions: each entry with result 0 or 1
        // adds to correct or wrong, any other result adds to neither, and not-done is the
        // remainder clamped at 0. With 10 questions and entries of 4 correct, 3 wrong and 1 with
        // result 2, it shows 4, 3 and 3.
        if (answerCardBean.answerDtoMap != null && answerCardBean.answerDtoMap.size() > 0) {
            for (AnswerDtoBean answerDtoBean : answerCardBean.answerDtoMap.values()) {
                int results = answerDtoBean.results;
                if (results == 0) {
                    correctCount++;
                } else if (results == 1) {
                    wrongCount++;
                }
            }

            uanswered = Math.max(0, answerCardBean.questionBanks.size() - correctCount - wrongCount);
        } else {
            uanswered = answerCardBean.questionBanks.size();
        }

        ctv_correct_number.setText(String.valueOf(correctCount));
        ctv_wrong_number.setText(String.valueOf(wrongCount));
        /* 未做*/
        ctv_uanswered.setText(String.valueOf(uanswered));
    }

    @OnClick(R.id.iv_close)
    public void onClickView(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_view_toggle_answer_card3;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // This popup always shows its icon.
        aciv_answer_card_icon.setVisibility(View.VISIBLE);

        // Runs before the switch listener is attached, so its setChecked call cannot reach the
        // listener, which uses the adapter that is not built yet.
        updateCounts(answerCard);

        switch_button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Checking the switch shows error sections only when there are some; unchecking,
                // or an empty error list, goes back to all sections.
                if (isChecked && !CollectionUtils.isEmpty(errorQuestions)) {
                    currentQuestions = errorQuestions;
                } else {
                    currentQuestions = allQuestions;
                }

                // Replaces the outer adapter's data with the chosen list and redraws every section
                // row.
                adapter.setNewData(currentQuestions);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Starts from the list updateCounts chose; the switch later replaces it through
        // setNewData.
        adapter = new BaseQuickAdapter<AnsTypeQuestionBankBean, BaseViewHolder>(R.layout.item_toggle_answer_card, currentQuestions) {
            @Override
            protected void convert(BaseViewHolder helper, AnsTypeQuestionBankBean item) {
                // Picks the section title from ansType: 1 and 2 have their own labels, and any
                // other value gets the third.
                if (item.ansType == 1) {
                    helper.setText(R.id.atv_answer_card_title, "判断题");
                } else if (item.ansType == 2) {
                    helper.setText(R.id.atv_answer_card_title, "填空题");
                } else {
                    helper.setText(R.id.atv_answer_card_title, "选择题");
                }

                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                GridLayoutManager manager = new GridLayoutManager(context, 5, LinearLayoutManager.VERTICAL, false);
                // Rows are recycled, so convert can run again on a reused row; the decoration is
                // stored as the inner list's tag and added only once, otherwise each rebind would
                // stack another spacing.
                if (!(recyclerView.getTag() instanceof GridSpacingItemDecoration)) {
                    GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(5, DensityUtils.dp2px(22.0F), DensityUtils.dp2px(10.0F), false);
                    recyclerView.addItemDecoration(decoration);
                    recyclerView.setTag(decoration);
                }

                // A fresh layout manager and inner adapter are set on every bind, so a reused row
                // always shows this section's questionList.
                recyclerView.setLayoutManager(manager);

                BaseQuickAdapter<QuestionBankBean, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<QuestionBankBean, BaseViewHolder>(R.layout.item_answer_card2, item.questionList) {
                    @Override
                    protected void convert(BaseViewHolder helper, QuestionBankBean item) {
                        TextView atv_number = helper.getView(R.id.atv_answer_card_num);
                        atv_number.setTextColor(Color.WHITE);
                        // The label is the bean's own index plus one, not the button's position in
                        // this grid.
                        atv_number.setText(String.valueOf(item.index + 1));

                        // Entries are looked up by id as a string; an empty or absent map, or a
                        // question with no entry, gets the grey disabled button.
                        if (answerCard.answerDtoMap != null && answerCard.answerDtoMap.size() > 0) {
                            AnswerDtoBean answerDtoBean = answerCard.answerDtoMap.get("" + item.id);
                            if (answerDtoBean != null) {
                                /* 0 正确; 1 错误; 2未做*/
                                if (answerDtoBean.results == 0) {
                                    // Only a correct answer leaves the button enabled; wrong and
                                    // result-2 buttons are disabled.
                                    atv_number.setBackgroundResource(R.drawable.selector_answer_card_button_enable_disable_r100);
                                    atv_number.setEnabled(true);
                                } else if (answerDtoBean.results == 1) {
                                    atv_number.setBackgroundResource(R.drawable.selector_answer_card_answer_error_r100);
                                    atv_number.setEnabled(false);
                                } else if (answerDtoBean.results == 2) {
                                    atv_number.setBackgroundResource(R.drawable.shape_bg_d3d3d3_r100);
                                    atv_number.setEnabled(false);
                                }
                            } else {
                                atv_number.setBackgroundResource(R.drawable.shape_bg_d3d3d3_r100);
                                atv_number.setEnabled(false);
                            }
                        } else {
                            atv_number.setBackgroundResource(R.drawable.shape_bg_d3d3d3_r100);
                            atv_number.setEnabled(false);
                        }
                    }
                };

                recyclerView.setAdapter(baseQuickAdapter);

                baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (listener != null) {
                            // The position is counted within this section's grid only, so the bean
                            // is read from the clicked adapter's data to identify the question
                            // across sections.
                            QuestionBankBean questionBankBean = (QuestionBankBean) adapter.getData().get(position);
                            listener.onQuestionClick(position, questionBankBean);
                        }
                    }
                });
            }
        };

        recyclerView.setAdapter(adapter);

    }

    public void setAnswerCardListener(AnswerCardPositionListener listener) {
        this.listener = listener;
    }

    /**
     * onCreate reads these fields once, so this must run before the popup is created; with a null
     * card the list fields keep their earlier values.
     */
    public void setData(AnswerCardBean answerCardBean, boolean errorOnly) {
        this.answerCard = answerCardBean;
        this.errorOnly = errorOnly;
        if (answerCardBean != null) {
            this.allQuestions = answerCardBean.allQuestionList;
            this.errorQuestions = answerCardBean.errorQuestionList;
        }
    }

    public interface AnswerCardPositionListener {
        void onQuestionClick(int position, QuestionBankBean questionBankBean);
    }
}
