/*
 * Bottom popup showing an answer card for a flat question list: a summary line over a five-column
 * grid of numbered question buttons. onCreate binds the views, then calls refreshCard. refreshCard
 * builds the summary counts, resets the grid decoration and installs an adapter that sets each
 * button's background, text colour and enabled flag from the answer map. Mode -1 colours buttons
 * by each answer's results code, while any other mode only enables answered questions. Tapping a
 * button hands its position and question to the listener.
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
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.swipe_recyclerview.widget.GridSpacingItemDecoration;

import java.util.Map;

public class XAnswerCardPopupView5 extends BottomPopupView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvInfo)
    CustomFontTextView tvInfo;

    private BaseQuickAdapter adapter;
    private OnQuestionClickListener listener;
    private Context context;
    private AnswerCardBean answerCard;
    //模式 -1：查看 其他：练习
    private int mode;
    private int status;

    public XAnswerCardPopupView5(Context context, AnswerCardBean answerCard, int status, int mode, OnQuestionClickListener listener) {
        super(context);
        this.context = context;
        this.answerCard = answerCard;
        this.listener = listener;
        this.status = status;
        this.mode = mode;
    }

    /**
     * Does nothing when answerCard or its questionBanks list is null. Otherwise it rebuilds the
     * summary and grid from scratch, so it can be called again to redraw.
     */
    public void refreshCard(){
        if (answerCard != null && answerCard.questionBanks != null){
            int count = 0;
            // The third count depends on the mode. In mode -1 it is the number of answer entries
            // with results 2; in other modes it is the question count minus the number of answer
            // entries, so 20 questions with 8 entries give 12.
            if (mode == -1) {
                if (answerCard.answerDtoMap != null){
                    for (Map.Entry<String, AnswerDtoBean> stringAnswerDtoBeanEntry : answerCard.answerDtoMap.entrySet()) {
                        if (stringAnswerDtoBeanEntry.getValue().results == 2) {
                            count++;
                        }
                    }
                }
            }else{
                count = answerCard.questionBanks.size();
                if (answerCard.answerDtoMap != null){
                    count = count - answerCard.answerDtoMap.size();
                }
            }
            String info = "共"+answerCard.questionBanks.size()+"题,"+
                    "答对<font color='#34BF3A'>"+answerCard.answerRight+"</font>题 "+
                    "答错<font color='#FF8000'>"+answerCard.answerWrong+"</font>题 "+
                    "未答<font color='#32C5FF'>"+count+"</font>题";
            AppUtils.setHtmlText(tvInfo,info);

            // The linear manager set here is replaced by the grid manager a few statements later.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            GridLayoutManager manager = new GridLayoutManager(context, 5, RecyclerView.VERTICAL, false);
            //为条目Item添加分隔线
            GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(5, DensityUtils.dpToPx(22), DensityUtils.dpToPx(10), false);
            // The decoration from a previous refreshCard is kept in the tag and removed first, so
            // repeated refreshes leave exactly one spacing decoration instead of stacking gaps.
            if (recyclerView.getTag() instanceof RecyclerView.ItemDecoration) {
                recyclerView.removeItemDecoration((RecyclerView.ItemDecoration) recyclerView.getTag());
            }
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setTag(itemDecoration);
            recyclerView.setLayoutManager(manager);

            adapter = new BaseQuickAdapter<QuestionBankBean, BaseViewHolder>(R.layout.item_answer_card2,answerCard.questionBanks) {
                @Override
                protected void convert(BaseViewHolder holder, QuestionBankBean item) {
                    TextView textView = holder.getView(R.id.tv_question);
                    textView.setTextColor(Color.WHITE);
                    // Buttons are numbered by adapter position starting from 1, so the labels
                    // follow list order.
                    textView.setText(holder.getAdapterPosition()+1+"");
                    textView.setBackgroundResource(R.drawable.selector_btn_f7f7f7_32c5ff_r100);

                    // Answers are keyed by question id in string form. A question with no entry,
                    // or a null or empty map, gets grey text and is disabled.
                    if (answerCard.answerDtoMap != null && answerCard.answerDtoMap.size() > 0){
                        AnswerDtoBean answerDtoBean = answerCard.answerDtoMap.get(""+item.id);
                        if (answerDtoBean != null){
                            // In mode -1, results 1 and 0 share the error background, but only
                            // results 0 stays enabled; any other value gets grey text and is
                            // disabled. Other modes enable every answered question.
                            if (mode == -1){
                                if (answerDtoBean.results == 1){
                                    textView.setBackgroundResource(R.drawable.selector_answer_card_answer_error_r100);
                                    textView.setEnabled(false);
                                }else if (answerDtoBean.results == 0){
                                    textView.setBackgroundResource(R.drawable.selector_answer_card_answer_error_r100);
                                    textView.setEnabled(true);
                                }else{
                                    textView.setTextColor(Color.parseColor("#A9B2C8"));
                                    textView.setEnabled(false);
                                }
                            }else{
                                textView.setEnabled(true);
                            }
                        }else{
                            textView.setTextColor(Color.parseColor("#A9B2C8"));
                            textView.setEnabled(false);
                        }
                    }else{
                        textView.setTextColor(Color.parseColor("#A9B2C8"));
                        textView.setEnabled(false);
                    }

                }
            };
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (listener != null){
                        QuestionBankBean cardBean = (QuestionBankBean) adapter.getData().get(position);
                        listener.onQuestionClick(position,cardBean);
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_view_answer_card5;
    }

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
        ButterKnife.bind(this);
        refreshCard();
    }

    /**
     * Callback for a tapped question button, given its list index and its bean.
     */
    public interface OnQuestionClickListener {
        void onQuestionClick(int position, QuestionBankBean bean);
    }
}
