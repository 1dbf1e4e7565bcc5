/*
 * Shows a summary card for a practice session. It reads an AnswerCardBean from the launching
 * Intent and fills in the total, correct, wrong and unanswered counts. It then lays out one
 * numbered cell per question in a five-column grid, and each cell's look comes from the answer
 * record stored under that question's id in the bean's answerDtoMap. The back icon and the bottom
 * button both set RESULT_OK before leaving, so the caller can tell the card was closed through
 * either of them. answerCardBean and curPage are the state that is handed on when the detail
 * screen is opened.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnoren.topstudent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.ability.AnswerCardViewModel;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.norbelix.app.library.view.swipe_recyclerview.widget.GridSpacingItemDecoration;

import java.util.List;
import java.util.Map;

public class HappyPracticeAnswerCardActivity extends BaseMvpActivity<AnswerCardViewModel> implements BaseView {
    @BindView(R.id.iv_back)
    AppCompatImageView iv_back;
    @BindView(R.id.tv_title)
    CustomFontTextView tv_title;
    @BindView(R.id.aciv_close)
    AppCompatImageView aciv_close;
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
    @BindView(R.id.cftv_happy_practice_bottom)
    CustomFontTextView cftv_happy_practice_bottom;
    /**
     * Card read from the "answerCardBean" Intent extra; when the extra is missing it is null, and
     * the counts and grid are left unfilled.
     */
    private AnswerCardBean answerCardBean;
    /**
     * Never assigned in this class, so it keeps its default 0 when passed to the detail screen.
     */
    private int curPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_happy_practice_answer_card;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new AnswerCardViewModel();
        mPresenter.attachView(this);
        // A Serializable extra reaches this activity as a copy, so changes made here, such as the
        // pos numbering below, do not reach the launching screen's object.
        answerCardBean = (AnswerCardBean) getIntent().getSerializableExtra("answerCardBean");

        iv_back.setImageResource(R.mipmap.vector_close_key);
        tv_title.setText(R.string.text_happy_practice_card);
        // iv_back is given a close image above and serves as the close control, so the separate
        // close icon is hidden.
        aciv_close.setVisibility(View.GONE);
        cftv_happy_practice_card_title.setText(R.string.text_happy_practice_card);
        cftv_happy_practice_bottom.setText("退出" + WordReplaceUtils.getPracticeLabel());
        initViewByAnswerCardBean(answerCardBean);
    }

    private void initViewByAnswerCardBean(AnswerCardBean answerCardBean) {
        // Without a card, the titles set in initView stay, but the counts and the question grid
        // are left empty.
        if (answerCardBean == null) return;
        // The total is formatted into a string resource, and the number is converted to a string
        // first, so the resource receives a string argument.
        cftv_happy_practice_card_total.setText(getResources().getString(R.string.text_happy_practice_card_total, answerCardBean.questionTotal + ""));
        cftv_happy_practice_card_correct.setText(String.valueOf(answerCardBean.answerRight));
        cftv_happy_practice_card_wrong.setText(String.valueOf(answerCardBean.answerWrong));
        cftv_happy_practice_card_undo.setText(String.valueOf(answerCardBean.surplusQuestion));
        List<QuestionBankBean> questionBanks = answerCardBean.questionBanks;
        Map<String, AnswerDtoBean> answerDtoMap = answerCardBean.answerDtoMap;
        // Number the questions starting at 1
        if (questionBanks != null && questionBanks.size() > 0) {
            // Numbering is 1-based: the third question in the list gets pos 3, and that number is
            // the label shown in its cell.
            for (int i = 0; i < questionBanks.size(); i++) {
                questionBanks.get(i).pos = (i + 1);
            }
        }
        // Cells follow questionBanks in list order, each one built from item_answer_card.
        BaseQuickAdapter<QuestionBankBean, BaseViewHolder> answerCardAdapter = new BaseQuickAdapter<QuestionBankBean, BaseViewHolder>(R.layout.item_answer_card, questionBanks) {
            @Override
            protected void convert(BaseViewHolder helper, QuestionBankBean item) {
                TextView tv_answer_card_question_pos = helper.getView(R.id.tvNumLabel);
                tv_answer_card_question_pos.setText("" + item.pos);
                // Answer records are keyed by the question id as a string, so id 42 is looked up
                // as "42"; a question with no record falls through to the last branch.
                if (answerDtoMap != null && answerDtoMap.get("" + item.id) != null) {
                    int result = answerDtoMap.get("" + item.id).results;
                    // A results value of 0 keeps the cell enabled with white text, 1 gives a
                    // green, disabled cell with white text, and any other value looks the same as
                    // a question with no record.
                    if (result == 0) {
                        tv_answer_card_question_pos.setBackgroundResource(R.drawable.bg_answer_card_12dp_solid_white);
                        tv_answer_card_question_pos.setEnabled(true);
                        tv_answer_card_question_pos.setTextColor(Color.WHITE);
                    } else if (result == 1) {
                        tv_answer_card_question_pos.setBackgroundResource(R.drawable.bg_answer_card_12dp_solid_green);
                        tv_answer_card_question_pos.setEnabled(false);
                        tv_answer_card_question_pos.setTextColor(Color.WHITE);
                    } else {
                        tv_answer_card_question_pos.setBackgroundResource(R.drawable.bg_answer_card_12dp_solid_white);
                        tv_answer_card_question_pos.setEnabled(false);
                        tv_answer_card_question_pos.setTextColor(Color.parseColor("#A9B2C8"));
                    }
                } else {
                    tv_answer_card_question_pos.setBackgroundResource(R.drawable.bg_answer_card_12dp_solid_white);
                    tv_answer_card_question_pos.setEnabled(false);
                    tv_answer_card_question_pos.setTextColor(Color.parseColor("#A9B2C8"));
                }
            }
        };
        // Sizes are given in dp and converted to pixels: 8dp of padding at the top and bottom, and
        // 16dp between cells in both directions.
        rv_happy_practice_card.setPadding(0, DensityUtils.dp2px(8.0F), 0, DensityUtils.dp2px(8.0F));
        // Five columns per row, so twelve questions fill rows of 5, 5 and 2.
        rv_happy_practice_card.setLayoutManager(new XGridLayoutManager(this, 5, XGridLayoutManager.VERTICAL, false));
        // The span count of 5 here has to match the layout manager's column count so that spacing
        // is worked out for the right columns.
        rv_happy_practice_card.addItemDecoration(new GridSpacingItemDecoration(5, DensityUtils.dp2px(16.0F), DensityUtils.dp2px(16.0F), false));
        rv_happy_practice_card.setAdapter(answerCardAdapter);
        answerCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * Both the back icon and the bottom button end the screen the same way.
     */
    @OnClick({R.id.iv_back, R.id.cftv_happy_practice_bottom})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.cftv_happy_practice_bottom:
                // The result is set before onBackPressed so that it is already in place when the
                // activity finishes.
                setResult(RESULT_OK);
                onBackPressed();
                break;
        }
    }

    private void goHappyPracticeAnswerDetailActivity() {
        // Passes curPage and the card on under the keys that the detail activity reads.
        startActivity(new Intent(this, HappyPracticeAnswerDetailActivity.class).putExtra("curPage", curPage).putExtra("answerCardBean", answerCardBean));
    }

    @Override
    public void onSuccess(Object t) {
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // This screen has no pull-to-refresh, so the base class is given null.
        return null;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
