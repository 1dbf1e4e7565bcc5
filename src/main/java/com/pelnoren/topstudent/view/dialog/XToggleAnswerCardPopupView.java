/*
 * Bottom popup showing an answer card: counts of correct, wrong and unanswered answers, plus a
 * list of knowledge groups, each with a five-column grid of numbered question buttons. setData
 * must run before the popup is created, because onCreate reads answerCard and both question lists.
 * A switch moves the list between the wrong-question groups and all groups. Tapping a question
 * passes it and its position to OnAnswerCardClickListener.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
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
import com.suke.widget.SwitchButton;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.KnowledgeQuestionBean;
import com.norbelix.app.library.bean.question.KnowledgeQuestionGroupBean;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.swipe_recyclerview.widget.GridSpacingItemDecoration;

import java.util.List;

public class XToggleAnswerCardPopupView extends BottomPopupView {

    @BindView(R.id.switch_button_title)
    CustomFontTextView switch_button_title;
    @BindView(R.id.switch_button)
    SwitchButton switch_button;
    @BindView(R.id.ctv_test_number)
    CustomFontTextView ctv_test_number;
    @BindView(R.id.ctv_correct_number)
    CustomFontTextView ctv_correct_number;
    @BindView(R.id.ctv_wrong_number)
    CustomFontTextView ctv_wrong_number;
    @BindView(R.id.ctv_uanswered)
    CustomFontTextView ctv_uanswered;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Kept for the grid layout managers built inside the adapter.
     */
    private Context context;
    private OnAnswerCardClickListener answerCardListener;
    private BaseQuickAdapter adapter;
    private List<KnowledgeQuestionGroupBean> allQuestions;//全部试题数据
    private List<KnowledgeQuestionGroupBean> errorQuestions;//错题数据
    /**
     * Backs the outer adapter and is always set to either allQuestions or errorQuestions.
     */
    private List<KnowledgeQuestionGroupBean> currentQuestions;//当前数据，全部/错题
    private AnswerCardBean answerCard;

    public XToggleAnswerCardPopupView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_view_toggle_answer_card;
    }


    @OnClick(R.id.iv_close)
    public void onClickView(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // With no wrong questions, the switch and its title are hidden and the list starts on all
        // questions; otherwise it starts on the wrong ones.
        if (CollectionUtils.isEmpty(errorQuestions)){
            switch_button.setChecked(false);
            switch_button.setVisibility(View.GONE);
            switch_button_title.setVisibility(View.GONE);
            currentQuestions = allQuestions;
        }else {
            currentQuestions = errorQuestions;
        }
        switch_button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Turning the switch off, or on while there are no wrong questions, shows every
                // group.
                if (isChecked && !CollectionUtils.isEmpty(errorQuestions)) {
                    currentQuestions = errorQuestions;
                    adapter.setNewData(currentQuestions);
                }else {
                    currentQuestions = allQuestions;
                    adapter.setNewData(currentQuestions);
                }
            }
        });
        // The total comes from questionBanks, while the three counts below come from answerDtoMap.
        ctv_test_number.setText(getResources().getString(R.string.str_all_wrong_count, answerCard.questionBanks.size() + ""));
        int correctNumber = 0, wrongNumber = 0, unansweredNumber = 0;
        // results 0 counts as correct, 1 as wrong and 2 as unanswered; any other value is counted
        // nowhere. Example: results 0, 0, 1, 2 give 2, 1 and 1.
        for (AnswerDtoBean dto : answerCard.answerDtoMap.values()) {
            if (dto.results == 0) {
                correctNumber++;
            } else if (dto.results == 1) {
                wrongNumber++;
            } else if (dto.results == 2) {
                unansweredNumber++;
            }
        }
        ctv_correct_number.setText(String.valueOf(correctNumber));
        ctv_wrong_number.setText(String.valueOf(wrongNumber));
        ctv_uanswered.setText(String.valueOf(unansweredNumber));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<KnowledgeQuestionGroupBean, BaseViewHolder>(
                R.layout.item_toggle_answer_card, currentQuestions
        ) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, KnowledgeQuestionGroupBean bean) {
                baseViewHolder.setText(R.id.ctv_knowledge_name, bean.knowledgeName);
                RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerView);
                // Five columns per row: a group of 12 questions fills two full rows and two cells
                // of a third.
                GridLayoutManager gridManager = new GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false);
                int spanCount = 5;
                // The tag marks a recycled row's RecyclerView as already decorated, so rebinding
                // does not add another spacing decoration.
                if (!(recyclerView.getTag() instanceof GridSpacingItemDecoration)) {
                    GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(spanCount,
                            DensityUtils.dp2px(22), DensityUtils.dp2px(10), false);
                    recyclerView.addItemDecoration(decoration);
                    recyclerView.setTag(decoration);
                }
                recyclerView.setLayoutManager(gridManager);

                // A new child adapter is built on every bind and replaces the one from the row's
                // previous group.
                BaseQuickAdapter childAdapter = new BaseQuickAdapter<KnowledgeQuestionBean, BaseViewHolder>(
                        R.layout.item_answer_card2, bean.knowledgeQuestions) {
                    @Override
                    protected void convert(BaseViewHolder baseViewHolder, KnowledgeQuestionBean bean) {
                        TextView tvAnswerNumber = baseViewHolder.getView(R.id.tv_question);
                        // index is zero-based, so index 0 shows as 1.
                        tvAnswerNumber.setText(String.valueOf(bean.index + 1));
                        // Only correct answers leave the button enabled. Wrong answers use the
                        // error background, and unanswered ones use grey text.
                        if (bean.results == 0) {
                            //答对
                            tvAnswerNumber.setBackgroundResource(R.drawable.selector_answer_card_button_enable_disable_r100);
                            tvAnswerNumber.setEnabled(true);
                            tvAnswerNumber.setTextColor(Color.WHITE);
                        } else if (bean.results == 1) {
                            //答错
                            tvAnswerNumber.setBackgroundResource(R.drawable.selector_answer_card_answer_error_r100);
                            tvAnswerNumber.setEnabled(false);
                            tvAnswerNumber.setTextColor(Color.WHITE);
                        } else if (bean.results == 2) {
                            //未作答
                            tvAnswerNumber.setBackgroundResource(R.drawable.selector_answer_card_button_enable_disable_r100);
                            tvAnswerNumber.setEnabled(false);
                            tvAnswerNumber.setTextColor(Color.parseColor("#A9B2C8"));
                        }
                    }
                };
                recyclerView.setAdapter(childAdapter);
                childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // position is the index inside this group's grid, not across the whole
                        // card.
                        if (null != answerCardListener) {
                            KnowledgeQuestionBean item = (KnowledgeQuestionBean) adapter.getData().get(position);
                            answerCardListener.onQuestionClick(position, item);
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

    }


    public void setAnswerCardListener(OnAnswerCardClickListener listener) {
        this.answerCardListener = listener;
    }

    /**
     * Stores the card and the two lists it carries. onCreate reads all three, so call this before
     * the popup is created.
     */
    public void setData(AnswerCardBean answerCard) {
        this.answerCard = answerCard;
        allQuestions = answerCard.allQuestions;
        errorQuestions = answerCard.errorQuestions;
    }

    public interface OnAnswerCardClickListener {
        void onQuestionClick(int position, KnowledgeQuestionBean knowledgeQuestion);
    }
}
