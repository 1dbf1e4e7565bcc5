/*
 * Bottom popup that shows an answer card for a grouped paper: a summary line on top and, below it,
 * one row per question group, each with a five-column grid of numbered question buttons. onCreate
 * binds the views and calls refreshContent. That method builds the summary from the answer card,
 * then creates an inner grid adapter inside each outer row's bind. Mode -1 shows the right, wrong
 * and results-2 counts and colours answered buttons by result; any other mode shows the answered
 * count, full score and elapsed time. Tapping a question button passes the question and its
 * position within its group to the listener.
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
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.swipe_recyclerview.widget.GridSpacingItemDecoration;
import com.pelnoren.topstudent.bean.paper_train.GroupPaperQuestionBean;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainAnswerCardBean;

import java.util.List;
import java.util.Map;

public class XAnswerCardPopupView4 extends BottomPopupView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvInfo)
    CustomFontTextView tvInfo;
    @BindView(R.id.tvInfo2)
    MyTextView tvInfo2;

    /**
     * Outer adapter over the question groups, rebuilt on each refreshContent call.
     */
    private BaseQuickAdapter adapter;
    private OnQuestionClickListener listener;
    private Context context;
    private PaperTrainAnswerCardBean answerCard;

    /**
     * Time already spent, in seconds. It is only shown in modes other than -1.
     */
    private int elapsedSeconds;
    private List<GroupPaperQuestionBean> groupQuestions;
    //模式 -1：查看 其他：练习
    private int mode;

    /**
     * All inputs are stored as given and nothing is drawn until onCreate, so the card can be built
     * before the popup is shown.
     */
    public XAnswerCardPopupView4(Context context, PaperTrainAnswerCardBean answerCard, int elapsedSeconds, int mode, OnQuestionClickListener listener) {
        super(context);
        this.context = context;
        this.answerCard = answerCard;
        this.listener = listener;
        this.elapsedSeconds = elapsedSeconds;
        this.mode = mode;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_view_answer_card4;
    }

    /**
     * Wired up by the generated binding; iv_close is the only id handled.
     */
    @OnClick({R.id.iv_close})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before refreshContent, which writes to tvInfo, tvInfo2 and
        // recyclerView.
        ButterKnife.bind(this);
        refreshContent();
    }

    /**
     * Rebuilds the summary text and the group list from the current answerCard, and can be called
     * again after onCreate to redraw. When answerCard or its questionBanks list is null, it leaves
     * the views untouched.
     */
    public void refreshContent() {
        if (answerCard != null && answerCard.questionBanks != null) {

            groupQuestions = answerCard.groupPaperQuestionList;

            if (mode == -1) {
                // Counts the answer entries whose results is 2. For example, a map with three
                // entries whose results are 0, 2 and 2 gives 2, shown after the answerRight and
                // answerWrong totals.
                int count = 0;
                if (answerCard.answerDtoMap != null) {
                    for (Map.Entry<String, AnswerDtoBean> stringAnswerDtoBeanEntry : answerCard.answerDtoMap.entrySet()) {
                        if (stringAnswerDtoBeanEntry.getValue().results == 2) {
                            count++;
                        }
                    }
                }
                String info = "共" + answerCard.questionBanks.size() + "题," +
                        "答对<font color='#34BF3A'>" + answerCard.answerRight + "</font>题 " +
                        "答错<font color='#FF8000'>" + answerCard.answerWrong + "</font>题 " +
                        "未答<font color='#cccccc'>" + count + "</font>题";

                // In this mode the summary goes to tvInfo2 alone, styled over a white background,
                // and tvInfo is hidden.
                tvInfo.setVisibility(View.GONE);
                AppUtils.setHtmlText(tvInfo2, info);
                tvInfo2.setBackgroundColor(AppUtils.getColorRes(R.color.white));
                tvInfo2.setTextColor(Color.parseColor("#C3C5CA"));
            } else {
                // The full score is the sum of every question's questionScore; for example,
                // questions worth 2, 3 and 5 give 10.
                int score = 0;
                for (QuestionBankBean questionBanksBean : answerCard.questionBanks) {
                    score += questionBanksBean.questionScore;
                }

                int answerCount = 0;
                if (answerCard.answerDtoMap != null) {
                    // The answered count is the number of map entries, one per question id that
                    // has an answer.
                    answerCount = answerCard.answerDtoMap.size();
                }
                String info = "共" + answerCard.questionBanks.size() + "题,已答<font color='#32C5FF'>" + answerCount + "</font>题";
                AppUtils.setHtmlText(tvInfo, info);
                // elapsedSeconds is converted to milliseconds before being passed to the duration
                // formatter.
                tvInfo2.setText("满分" + FormatUtils.formatOneDecimal(score) + "分,已耗时" + TimeUtils.formatDuration(elapsedSeconds * 1000) + "钟");
            }

            recyclerView.setLayoutManager(new LinearLayoutManager(context));

            adapter = new BaseQuickAdapter<GroupPaperQuestionBean, BaseViewHolder>(R.layout.item_answer_card4, groupQuestions) {

                @Override
                protected void convert(BaseViewHolder holder, GroupPaperQuestionBean item) {

                    // Heading by ansType: 1 and 2 each get their own label, and any other value
                    // falls back to the choice-question label.
                    if (item.ansType == 1) {
                        holder.setText(R.id.ctv_knowledge_name, "判断题");
                    } else if (item.ansType == 2) {
                        holder.setText(R.id.ctv_knowledge_name, "填空题");
                    } else {
                        holder.setText(R.id.ctv_knowledge_name,"选择题");
                    }
                    holder.setText(R.id.tvInfo,"共"+item.questionBanks.size()+"题  "+FormatUtils.formatOneDecimal(item.totalScore)+"分");

                    RecyclerView rv = holder.getView(R.id.recyclerView);

                    GridLayoutManager manager = new GridLayoutManager(context, 5, RecyclerView.VERTICAL, false);
                    // Rows are recycled, so an inner list may already carry a decoration from an
                    // earlier bind. The tag records that decoration and keeps another spacing
                    // decoration from stacking up on each rebind.
                    if (!(rv.getTag() instanceof GridSpacingItemDecoration)) {
                        //为条目Item添加分隔线
                        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(5, DensityUtils.dpToPx(22), DensityUtils.dpToPx(10), false);
                        rv.addItemDecoration(itemDecoration);
                        rv.setTag(itemDecoration);
                    }
                    rv.setLayoutManager(manager);

                    // A new inner adapter is created on every bind of a group row, over that
                    // group's own questions.
                    BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<QuestionBankBean, BaseViewHolder>(R.layout.item_answer_card2, item.questionBanks) {
                        @Override
                        protected void convert(BaseViewHolder holder, QuestionBankBean item) {
                            TextView textView = holder.getView(R.id.tv_question);
                            textView.setTextColor(Color.WHITE);
                            // The button shows the question's autoSequence, not its position in
                            // the grid.
                            textView.setText(String.valueOf(item.autoSequence));
                            textView.setBackgroundResource(R.drawable.selector_btn_ccc_32c5ff_r100);

                            // Answers are looked up by the question id in string form. A question
                            // with no matching entry, or a null or empty map, leaves the button
                            // disabled.
                            if (answerCard.answerDtoMap != null && answerCard.answerDtoMap.size() > 0) {
                                AnswerDtoBean answerDtoBean = answerCard.answerDtoMap.get("" + item.id);
                                if (answerDtoBean != null) {
                                    // In mode -1, results 1 and 0 both get the error background,
                                    // but only results 0 stays enabled; any other value keeps the
                                    // default background and is disabled. In other modes every
                                    // answered question is enabled.
                                    if (mode == -1) {
                                        if (answerDtoBean.results == 1) {
                                            textView.setBackgroundResource(R.drawable.selector_answer_card_answer_error_r100);
                                            textView.setEnabled(false);
                                        } else if (answerDtoBean.results == 0) {
                                            textView.setBackgroundResource(R.drawable.selector_answer_card_answer_error_r100);
                                            textView.setEnabled(true);
                                        } else {
                                            textView.setEnabled(false);
                                        }
                                    } else {
                                        textView.setEnabled(true);
                                    }
                                } else {
                                    textView.setEnabled(false);
                                }
                            } else {
                                textView.setEnabled(false);
                            }
                        }
                    };
                    rv.setAdapter(baseQuickAdapter);
                    // position is the index inside this group's list, not across the whole card;
                    // for example, the second question of the third group arrives as 1.
                    baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (listener != null) {
                                QuestionBankBean cardBean = (QuestionBankBean) adapter.getData().get(position);
                                listener.onQuestionClick(position, cardBean);
                            }
                        }
                    });
                }
            };

            recyclerView.setAdapter(adapter);

        }
    }

    /**
     * Callback for a tapped question button, given its index within its group and its bean.
     */
    public interface OnQuestionClickListener {
        void onQuestionClick(int position, QuestionBankBean bean);
    }
}
