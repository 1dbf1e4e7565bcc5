/*
 * Shows the answer card for one special-promote practice. initView reads the card data and the
 * practice identifiers from the launching intent, fills the summary counters, and lays the
 * questions out as a five-column grid of numbered cells coloured by each question's answer result.
 * Tapping a cell reopens the practice at that question, the analysis label opens the report
 * screen, and view_16 reopens the whole practice in detail mode. The identifiers are read once
 * from the intent, shared by all three launch methods and forwarded unchanged. The presenter is
 * attached, but its BaseView callbacks do nothing here.
 */
package com.pelnoren.topstudent.view.activity.special_promote;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseApplication;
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
import com.pelnoren.topstudent.bean.special_promote.PracticeBean;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter2.PracticePresenter;

import java.util.List;
import java.util.Map;

/**
 * @desc 专项提分模块：答题卡
 */
public class SpecialPromotePracticeAnswerCardActivity extends BaseMvpActivity<PracticePresenter> implements BaseView {
    @BindView(R.id.iv_back) ImageView iv_back;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.fl_page_bg) FrameLayout fl_page_bg;
    @BindView(R.id.aciv_close) AppCompatImageView aciv_close;
    @BindView(R.id.aciv_happy_practice_card_icon) AppCompatImageView aciv_happy_practice_card_icon;
    @BindView(R.id.cftv_happy_practice_card_title) CustomFontTextView cftv_happy_practice_card_title;
    @BindView(R.id.cftv_happy_practice_card_total) CustomFontTextView cftv_happy_practice_card_total;
    @BindView(R.id.cftv_happy_practice_card_correct) CustomFontTextView cftv_happy_practice_card_correct;
    @BindView(R.id.cftv_happy_practice_card_wrong) CustomFontTextView cftv_happy_practice_card_wrong;
    @BindView(R.id.cftv_happy_practice_card_undo) CustomFontTextView cftv_happy_practice_card_undo;
    @BindView(R.id.rv_happy_practice_card) RecyclerView rv_happy_practice_card;
    @BindView(R.id.cftv_special_practice_analysis) CustomFontTextView cftv_special_practice_analysis;
    /**
     * Card data from the intent; it stays null if the extra is missing, and then the counters and
     * grid are never filled.
     */
    private AnswerCardBean answerCardBean;
    private int curPage;//页码
    private int secondTreeId;//知识点id
    private String knowledgeName;//知识点名称
    private int practiceId;//练习id
    private int practiceType;//练习类型
    /**
     * Forwarded only by the per-question launch; the view_16 launch does not pass it.
     */
    private int unlockSectionNum;//解锁小节数
    /**
     * Passed on to both practice launches and to the report screen.
     */
    private PracticeBean practiceBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_promote_practice_answer_card;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        mPresenter = new PracticePresenter();
        mPresenter.attachView(this);
        // Missing int extras default to 0 and missing object extras leave their fields null; a
        // null intent leaves every field at its default.
        Intent intent=getIntent();
        if(intent != null){
            answerCardBean = (AnswerCardBean) intent.getSerializableExtra("answerCardBean");
            secondTreeId = intent.getIntExtra("secondTreeId",0);
            knowledgeName = intent.getStringExtra("knowledgeName");
            practiceId = intent.getIntExtra("practiceId",0);
            practiceType = intent.getIntExtra("practiceType",0);
            unlockSectionNum = intent.getIntExtra("unlockSectionNum",0);
            practiceBean = (PracticeBean) intent.getSerializableExtra("practiceBean");
        }
        cftv_special_practice_analysis.setText(WordReplaceUtils.getLearningAnalysisTitle());
        // Clearing first keeps exactly one background layout in the frame if initView runs again
        // on the same views.
        fl_page_bg.removeAllViews();
        View mView = LayoutInflater.from(mBaseActivity).inflate(R.layout.layout_preview_bg_view3, null);
        fl_page_bg.addView(mView);
        // The back arrow becomes a close icon and the separate close button is hidden, so only one
        // exit control shows.
        iv_back.setImageResource(R.mipmap.ic_close_page_white);
        tv_title.setText(R.string.str_answer_card_detail);
        aciv_close.setVisibility(View.GONE);
        aciv_happy_practice_card_icon.setVisibility(View.VISIBLE);
        cftv_happy_practice_card_title.setText("本节视频"+ WordReplaceUtils.getPracticeLabel()+"题");
        initViewByAnswerCardBean(answerCardBean);
    }

    /**
     * 通过答题卡初始化view
     * @param answerCardBean
     */
    @SuppressLint("SetTextI18n")
    private void initViewByAnswerCardBean(AnswerCardBean answerCardBean) {
        // For a null card the header texts set in initView stay, but no adapter or click listener
        // is attached to the grid.
        if(answerCardBean == null){
            return;
        }
        // 做题情况
        cftv_happy_practice_card_total.setText(getResources().getString(R.string.str_all_wrong_count,answerCardBean.questionTotal+""));
        cftv_happy_practice_card_correct.setText(answerCardBean.answerRight+"");
        cftv_happy_practice_card_wrong.setText(answerCardBean.answerWrong+"");
        cftv_happy_practice_card_undo.setText(answerCardBean.surplusQuestion+"");
        List<QuestionBankBean> list = answerCardBean.questionBanks;
        Map<String, AnswerDtoBean> answerDtoMap = answerCardBean.answerDtoMap;
        // Numbers the questions from 1 in list order by writing into the shared beans, so the cell
        // for list index 2 is labelled 3. A null or empty list skips this step.
        if(list != null && list.size() > 0){
            for(int i = 0; i < list.size(); i++){
                list.get(i).pos = (i+1);
            }
        }

        BaseQuickAdapter<QuestionBankBean,BaseViewHolder> adapter = new BaseQuickAdapter<QuestionBankBean,BaseViewHolder>(R.layout.item_answer_card2,list) {
            @Override
            protected void convert(BaseViewHolder helper, QuestionBankBean questionBankBean) {
                TextView tv_num = helper.getView(R.id.tv_question);
                tv_num.setText(questionBankBean.pos+"");
                // The map is keyed by the question id as a string, so id 57 is looked up as "57";
                // an absent entry means the question has no answer record and is drawn disabled.
                if(answerDtoMap == null || answerDtoMap.get(questionBankBean.id+"") == null){
                    tv_num.setBackgroundResource(R.drawable.selector_answer_card_button_enable_disable_r100);
                    tv_num.setEnabled(false);
                    tv_num.setTextColor(Color.parseColor("#A9B2C8"));
                }else {
                    int results = answerDtoMap.get(questionBankBean.id+"").results;
                    // Result 0 gives an enabled cell with white text. Result 1 gives the error
                    // background, disabled, with white text. Any other value falls back to the
                    // same disabled look as an unanswered question.
                    switch (results){
                        case 0:
                            tv_num.setBackgroundResource(R.drawable.selector_answer_card_button_enable_disable_r100);
                            tv_num.setEnabled(true);
                            tv_num.setTextColor(Color.WHITE);
                            break;
                        case 1:
                            tv_num.setBackgroundResource(R.drawable.selector_answer_card_answer_error_r100);
                            tv_num.setEnabled(false);
                            tv_num.setTextColor(Color.WHITE);
                            break;
                        default:
                            tv_num.setBackgroundResource(R.drawable.selector_answer_card_button_enable_disable_r100);
                            tv_num.setEnabled(false);
                            tv_num.setTextColor(Color.parseColor("#A9B2C8"));
                            break;
                    }
                }
            }
        };
        rv_happy_practice_card.setPadding(0, DensityUtils.dp2px(8.0F),0,DensityUtils.dp2px(8.0F));
        // Five cells per row, so 12 questions take three rows and the last row holds two cells.
        rv_happy_practice_card.setLayoutManager(new XGridLayoutManager(this,5,GridLayoutManager.VERTICAL,false));
        // 16dp between cells in both directions; the false flag leaves no spacing on the outer
        // edges.
        rv_happy_practice_card.addItemDecoration(new GridSpacingItemDecoration(5,DensityUtils.dp2px(16.0F),
                DensityUtils.dp2px(16.0F),false));
        rv_happy_practice_card.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the 0-based adapter index, one less than the label shown, so tapping
                // cell 3 opens the practice at curPage 2.
                goSpecialPromotePracticeActivity(position);
            }
        });
    }


    /**
     * 前往专项提分练习
     * @param curPage
     */
    private void goSpecialPromotePracticeActivity(int curPage) {
        // Detail mode means every question has an answer record: 10 questions with 10 map entries
        // gives true, and 9 entries gives false. The same flag is sent as both isSubmitAll and
        // isDetail.
        boolean isDetail = answerCardBean.answerDtoMap != null && answerCardBean.answerDtoMap.size() == answerCardBean.questionBanks.size();
        Intent intent = new Intent(this, SpecialPromotePracticeActivity.class);
        intent.putExtra("curPage",curPage);
        intent.putExtra("isSubmitAll",isDetail);
        intent.putExtra("secondTreeId",secondTreeId);
        intent.putExtra("knowledgeName",knowledgeName);
        intent.putExtra("isDetail",isDetail);
        intent.putExtra("practiceBean",practiceBean);
        intent.putExtra("unlockSectionNum",unlockSectionNum);
        intent.putExtra("practiceId",practiceId);
        intent.putExtra("practiceType",practiceType);
        startActivity(intent);
    }

    /**
     * 前往专项提分报告
     */
    private void goSpecialPromoteReportActivity() {
        // Forwards only the shared identifiers; the card data, curPage and unlockSectionNum are
        // not passed to the report.
        startActivity(new Intent(BaseApplication.getAppContext(), SpecialPromoteReportActivity2.class)
                .putExtra("secondTreeId",secondTreeId)
                .putExtra("knowledgeName",knowledgeName)
                .putExtra("practiceId",practiceId)
                .putExtra("practiceType",practiceType)
                .putExtra("practiceBean",practiceBean));
    }


    @OnClick({R.id.iv_back, R.id.cftv_special_practice_analysis, R.id.view_16})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                // RESULT_OK is set before leaving, so a caller that started this screen for a
                // result receives it.
                setResult(Activity.RESULT_OK);
                onBackPressed();
                break;
            case R.id.cftv_special_practice_analysis:
                goSpecialPromoteReportActivity();
                break;
            case R.id.view_16:
                // Calls the no-argument overload, which opens the whole practice in detail mode
                // rather than at a chosen question.
                goSpecialPromotePracticeActivity();
                break;
        }
    }

    /**
     * 前往专项提分练习(全部答完)
     */
    private void goSpecialPromotePracticeActivity() {
        // Unlike the per-question launch, both flags are forced true and neither curPage nor
        // unlockSectionNum is sent, so the practice screen falls back on its own defaults for
        // those.
        startActivity(new Intent(mBaseActivity, SpecialPromotePracticeActivity.class)
                .putExtra("secondTreeId",secondTreeId)
                .putExtra("knowledgeName",knowledgeName)
                .putExtra("isDetail",true)
                .putExtra("practiceId",practiceId)
                .putExtra("practiceType",practiceType)
                .putExtra("isSubmitAll",true)
                .putExtra("practiceBean",practiceBean)
        );

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // This screen has no pull-to-refresh layout.
        return null;
    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
