/*
 * Shows an answer card for a list of LimitAnswerBean results as a bottom popup: a header with
 * total and answered counts, a notice line that depends on the mode, correct and wrong totals, and
 * a four-column grid of numbered cells. The list, mode and listener are given at construction.
 * onCreate binds the views and calls bindReport, which counts results and builds the grid. Cell
 * taps report position and answer, the report row calls onReportClick, and close dismisses the
 * popup.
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
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.swipe_recyclerview.widget.GridSpacingItemDecoration;
import com.pelnoren.topstudent.bean.limit_time_train.LimitAnswerBean;

import java.util.List;

public class XAnswerCardPopupView7 extends BottomPopupView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvInfo)
    CustomFontTextView tvInfo;
    @BindView(R.id.tvInfo2)
    CustomFontTextView tvInfo2;
    @BindView(R.id.mll_report)
    MyLinearLayout mllReport;
    @BindView(R.id.tv_correct_num)
    TextView tvCorrectNum;
    @BindView(R.id.tv_error_num)
    TextView tvErrorNum;
    private Context context;
    List<LimitAnswerBean> answers;
    private BaseQuickAdapter adapter;
    /**
     * Chooses the notice text: 1 and 2 each have their own sentence, and every other value gets
     * the default one.
     */
    private int mode;
    private LimitAnswerCardListener listener;

    public interface LimitAnswerCardListener {
        void onAnswerSelected(int position, LimitAnswerBean answer);
        void onReportClick();
    }

    public XAnswerCardPopupView7(Context context, List<LimitAnswerBean> answers, int mode, LimitAnswerCardListener listener) {
        super(context);
        this.context = context;
        this.answers = answers;
        this.mode = mode;
        this.listener = listener;
    }

    /**
     * Needs the views bound first. Does nothing when the answer list is empty, so every view stays
     * as inflated.
     */
    public void bindReport() {
        if (CollectionUtils.isEmpty(answers)) {
            return;
        }

        int finishCount = 0;
        int correctCount = 0;
        int errorCount = 0;

        // results 0 counts as answered and correct, 1 as answered and wrong, and any other value
        // as unanswered. For results [0, 1, 2, 0] this gives finished 3, correct 2 and wrong 1,
        // and the header reads 共4题,已答3题.
        for (LimitAnswerBean answer : answers) {
            if (answer.results == 0) {
                finishCount++;
                correctCount++;
            } else if (answer.results == 1) {
                finishCount++;
                errorCount++;
            }
        }

        String text = "共" + answers.size() + "题,已答<font color='#32C5FF'>" + finishCount + "</font>题";
        AppUtils.setHtmlText(tvInfo, text);

        // Mode 1 says answers, analyses and videos appear after the deadline. Mode 2 says only
        // right or wrong is shown. Other modes say unanswered questions are judged wrong after the
        // deadline. Each sentence includes the label from WordReplaceUtils.
        if (mode == 1) {
            tvInfo2.setText("本次" + WordReplaceUtils.getPracticeLabel() + "在截止后显示答案、解析和视频");
        } else if (mode == 2) {
            tvInfo2.setText("本次" + WordReplaceUtils.getPracticeLabel() + "不显示答案，仅显示对错");
        } else {
            tvInfo2.setText(WordReplaceUtils.getPracticeLabel() + "截止后，未答的题系统自动判定为错题");
        }

        tvCorrectNum.setText(String.valueOf(correctCount));
        tvErrorNum.setText(String.valueOf(errorCount));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A four-column grid with a matching spacing decoration, which is also stored as the
        // RecyclerView tag. This grid manager replaces the linear one set just before.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(
                4, DensityUtils.dp2px(22.0F), DensityUtils.dp2px(10.0F), false
        );
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setTag(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new BaseQuickAdapter<LimitAnswerBean, BaseViewHolder>(
                R.layout.item_answer_card2, answers) {
            @Override
            protected void convert(BaseViewHolder helper, LimitAnswerBean limitAnswerBean) {
                // 获取视图组件
                TextView tvNum = helper.getView(R.id.tv_question);
                // Colour, number and background are reset first because holders are recycled. The
                // number is the adapter position plus one.
                tvNum.setTextColor(Color.WHITE);
                tvNum.setText(String.valueOf(helper.getAdapterPosition() + 1));
                tvNum.setBackgroundResource(R.drawable.selector_btn_f7f7f7_32c5ff_r100);

                // 根据答题状态设置不同的样式
                if (limitAnswerBean.results == 0 || limitAnswerBean.results == 1) {
                    // Styling ignores mode and depends only on results. Both answered states share
                    // one background, and only result 0 leaves the cell enabled.
                    if (limitAnswerBean.results == 1) {
                        // 错误状态
                        tvNum.setBackgroundResource(R.drawable.selector_answer_card_answer_error_r100);
                        tvNum.setEnabled(false);
                    } else if (limitAnswerBean.results == 0) {
                        // 正确状态
                        tvNum.setBackgroundResource(R.drawable.selector_answer_card_answer_error_r100);
                        tvNum.setEnabled(true);
                    }
                } else {
                    // 未答状态
                    tvNum.setTextColor(Color.parseColor("#A9B2C8"));
                    tvNum.setEnabled(false);
                }
            }
        };
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a listener, taps do nothing; otherwise the answer is read from the
                // adapter data at the tapped position.
                if (listener != null) {
                    LimitAnswerBean answer = (LimitAnswerBean) adapter.getData().get(position);
                    listener.onAnswerSelected(position, answer);
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.iv_close, R.id.mll_report})
    public void onClickView(View v){
        int id = v.getId();
        if (id == R.id.iv_close){
            XAnswerCardPopupView7.this.dismiss();
        }
        else if (id == R.id.mll_report) {
            // The report row only notifies the listener, and the popup stays open.
            if (listener != null) {
                listener.onReportClick();
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_view_answer_card6;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views must be bound before bindReport, which writes to all of them.
        ButterKnife.bind(this);
        bindReport();
    }
}
