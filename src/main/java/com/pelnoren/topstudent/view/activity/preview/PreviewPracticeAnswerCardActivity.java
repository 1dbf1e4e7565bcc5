/*
 * Shows the answer card of a finished preview practice. initView reads the practice ids, the
 * AnswerCardBean and an optional video id from the launching intent and sets up the header. It
 * then fills the four counters and a five-column grid of numbered question cells, each styled by
 * that question's answer result. The answer-analysis button passes the chosen id, previewType and
 * videoId to PreviewAnswerDetailActivity and closes this screen. The reward button appears only
 * when rewardStatus is 2; it asks the PracticeViewModel for rewards, shows them in a
 * RewardGetCenterDialog and posts a HomeRefreshEvent, and the button is hidden once that dialog is
 * dismissed.
 */
package com.pelnoren.topstudent.view.activity.preview;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.norbelix.app.library.view.swipe_recyclerview.widget.GridSpacingItemDecoration;
import com.pelnoren.topstudent.bean.sign_in.RewardGetBean;
import com.pelnoren.topstudent.event.main.HomeRefreshEvent;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.preview.PracticeViewModel;
import com.pelnoren.topstudent.view.dialog.RewardGetCenterDialog;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the BaseView for the PracticeViewModel it creates in initView; its annotated view fields
 * are filled by PreviewPracticeAnswerCardActivity_ViewBinding.
 */
public class PreviewPracticeAnswerCardActivity extends BaseMvpActivity<PracticeViewModel> implements BaseView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.fl_preview_card_bg)
    FrameLayout fl_preview_card_bg;
    @BindView(R.id.aciv_close)
    AppCompatImageView aciv_close;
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
    @BindView(R.id.fl_get_reward)
    FrameLayout flGetReward;
    /**
     * Picks which id becomes the topic id for the answer detail: 1 uses secondTreeId, 0 uses
     * previewId, and any other value leaves it at 0.
     */
    private int previewType = 0;
    /**
     * Also sent as the last argument of the reward request in getReward.
     */
    private int previewId;
    private int secondTreeId;

    /**
     * Read from the intent as a Serializable extra; when it is absent, initViewByAnswerCardBean
     * returns early and the counters and grid are not filled.
     */
    private AnswerCardBean answerCardBean;

    RewardGetCenterDialog rewardGetCenterDialog;
    /**
     * -1 when the intent carries no video id; it is forwarded unchanged to the detail screen.
     */
    private int videoId = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_practice_answer_card;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        // The presenter must be attached here, before any click can reach getReward, which calls
        // mPresenter.
        mPresenter = new PracticeViewModel();
        mPresenter.attachView(this);

        // A missing extra falls back to 0, or to -1 for videoId; a null intent leaves every field
        // at its initial value.
        Intent intent = getIntent();
        if (intent != null) {
            previewType = intent.getIntExtra("previewType", 0);
            previewId = intent.getIntExtra("previewId", 0);
            secondTreeId = intent.getIntExtra("secondTreeId", 0);
            answerCardBean = (AnswerCardBean) intent.getSerializableExtra("answerCardBean");
            videoId = intent.getIntExtra("videoId", -1);
        }

        if (previewType == 1) {
            // Clearing the frame before adding keeps a single inflated background view in it.
            fl_preview_card_bg.removeAllViews();
            View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.layout_preview_bg_view3, null);
            fl_preview_card_bg.addView(view);
        } else {
            fl_preview_card_bg.removeAllViews();
            View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.layout_preview_bg_view3, null);
            fl_preview_card_bg.addView(view);
        }

        // The back view is given a close icon and the separate close view is hidden, so iv_back is
        // the only way out of the header.
        iv_back.setImageResource(R.mipmap.ic_close_page_white);
        tv_title.setText(R.string.str_answer_card_detail);
        aciv_close.setVisibility(View.GONE);

        aciv_happy_practice_card_icon.setVisibility(View.VISIBLE);
        cftv_happy_practice_card_title.setText(R.string.str_preview_card_title);

        // Runs after the header set-up, so the header is complete even when the bean is null and
        // this call returns at once.
        initViewByAnswerCardBean(answerCardBean);

    }

    /**
     * Builds a LimitTimeTrainBean whose id is the topic id. For example, previewType 1 with
     * secondTreeId 42 sends id 42, while previewType 0 sends previewId instead. finish() then
     * closes this card, so it is not left behind the detail screen.
     */
    private void goPreviewAnswerDetailActivity() {
        Intent intent = new Intent(BaseApplication.getAppContext(), PreviewAnswerDetailActivity.class);
        int topicId = 0;
        LimitTimeTrainBean limitTimeTrainBean = new LimitTimeTrainBean();
        if (previewType == 1) {
            topicId = secondTreeId;
            limitTimeTrainBean.id = topicId;
        } else if (previewType == 0) {
            topicId = previewId;
            limitTimeTrainBean.id = topicId;
        }
        intent.putExtra("LimitTimeTrainBean", limitTimeTrainBean);
        intent.putExtra("previewType", previewType);
        intent.putExtra("videoId", videoId);

        startActivity(intent);
        finish();
    }

    /**
     * Each of the three views forwards its clicks here through the binding class; view.getId()
     * then picks the action.
     */
    @OnClick({R.id.iv_back, R.id.cftv_happy_practice_card_go_answer, R.id.fl_get_reward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // RESULT_OK is set before going back so the caller receives it when this activity
                // finishes.
                setResult(RESULT_OK);
                onBackPressed();
                break;
            case R.id.cftv_happy_practice_card_go_answer://答卷解析
                goPreviewAnswerDetailActivity();
                break;
            case R.id.fl_get_reward://领取金币
                // A second guard on top of the binding's debounced listener: when
                // ClickThrottle.isFastClick() reports a fast repeat, the tap returns without
                // sending another reward request.
                if (ClickThrottle.isFastClick()) return;
                getReward();
                break;
        }
    }

    /**
     * Shows the loading indicator, then calls loadPracticeQuestions with the fixed argument 3 and
     * previewId. In onSuccess it ends the loading, casts the data to a list of RewardGetBean for
     * the dialog, and posts a HomeRefreshEvent on the default EventBus.
     */
    private void getReward() {
        showLoading();
        mPresenter.loadPracticeQuestions(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                finishLoad();
                List<RewardGetBean> rewards = (List<RewardGetBean>) data;
                showRewardGetDialog(rewards);
                EventBus.getDefault().post(new HomeRefreshEvent());
            }
        }, 3, previewId);
    }

    /**
     * Returns at once for a null bean. Otherwise the reward button shows only for rewardStatus 2,
     * and the counts are written as text. Each question gets pos = index + 1, so the grid shows
     * 1-based numbers: the first question shows 1 and the fifth shows 5, ending the first row.
     */
    private void initViewByAnswerCardBean(AnswerCardBean answerCardBean) {
        if (answerCardBean == null) return;
        if (answerCardBean.rewardStatus == 2) {
            flGetReward.setVisibility(View.VISIBLE);
        } else {
            flGetReward.setVisibility(View.GONE);
        }
        cftv_happy_practice_card_total.setText(getResources().getString(R.string.str_all_wrong_count, answerCardBean.questionTotal + ""));
        cftv_happy_practice_card_correct.setText(String.valueOf(answerCardBean.answerRight));
        cftv_happy_practice_card_wrong.setText(String.valueOf(answerCardBean.answerWrong));
        cftv_happy_practice_card_undo.setText(String.valueOf(answerCardBean.surplusQuestion));

        List<QuestionBankBean> questionBanks = answerCardBean.questionBanks;
        // keyed by the question id as a string
        final Map<String, AnswerDtoBean> answerDtoMap = answerCardBean.answerDtoMap;
        // A null or empty list skips the numbering, and the adapter receives that list as it is.
        if (questionBanks != null && questionBanks.size() > 0) {
            for (int i = 0; i < questionBanks.size(); i++) {
                questionBanks.get(i).pos = i + 1;
            }
        }
        final BaseQuickAdapter<QuestionBankBean, BaseViewHolder> questionBankBeanBaseQuickAdapter = new BaseQuickAdapter<QuestionBankBean, BaseViewHolder>(R.layout.item_answer_card2, questionBanks) {

            @Override
            protected void convert(BaseViewHolder helper, QuestionBankBean item) {

                TextView cftv_card = helper.getView(R.id.cftv_card);
                // The cell text is the 1-based position set in the loop above, not the question
                // id.
                cftv_card.setText(item.pos + "");

                // Cell styles: result 0 gives an enabled cell with white text, and 1 gives the
                // error background, disabled, with white text. Result 2, any other value, a
                // question with no entry, or a null map all give the disabled cell with the fixed
                // parsed text colour.
                if (answerDtoMap != null) {
                    // The lookup turns the question id into a string to match the map's key form;
                    // a question with no entry falls to the else branch below.
                    if (answerDtoMap.get(item.id + "") != null) {
                        AnswerDtoBean answerDtoBean = answerDtoMap.get(item.id + "");
                        switch (answerDtoBean.results) {
                            case 0:
                                cftv_card.setBackgroundResource(R.drawable.selector_answer_card_button_enable_disable_r100);
                                cftv_card.setEnabled(true);
                                cftv_card.setTextColor(Color.WHITE);
                                break;
                            case 1:
                                cftv_card.setBackgroundResource(R.drawable.selector_answer_card_answer_error_r100);
                                cftv_card.setEnabled(false);
                                cftv_card.setTextColor(Color.WHITE);
                                break;
                            case 2:
                            default:
                                cftv_card.setBackgroundResource(R.drawable.selector_answer_card_button_enable_disable_r100);
                                cftv_card.setEnabled(false);
                                cftv_card.setTextColor(Color.parseColor("#A9B2C8"));
                                break;
                        }
                    } else {
                        cftv_card.setBackgroundResource(R.drawable.selector_answer_card_button_enable_disable_r100);
                        cftv_card.setEnabled(false);
                        cftv_card.setTextColor(Color.parseColor("#A9B2C8"));
                    }
                } else {
                    cftv_card.setBackgroundResource(R.drawable.selector_answer_card_button_enable_disable_r100);
                    cftv_card.setEnabled(false);
                    cftv_card.setTextColor(Color.parseColor("#A9B2C8"));
                }
            }
        };
        rv_happy_practice_card.setPadding(0, DensityUtils.dp2px(8.0F), 0, DensityUtils.dp2px(8.0F));
        // Five columns, matching the span count passed to the spacing decoration on the next line.
        rv_happy_practice_card.setLayoutManager(new XGridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        // addItemDecoration appends, and this method runs once from initView, so a single
        // decoration is added.
        rv_happy_practice_card.addItemDecoration(new GridSpacingItemDecoration(5, DensityUtils.dp2px(16.0F), DensityUtils.dp2px(16.0F), false));

        rv_happy_practice_card.setAdapter(questionBankBeanBaseQuickAdapter);

        questionBankBeanBaseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }


    @Override
    public void onSuccess(Object data) {

    }

    /**
     * Builds and shows the dialog for the claimed rewards. Confirm does nothing here; only the
     * dismiss callback changes this screen.
     */
    private void showRewardGetDialog(List<RewardGetBean> rewards) {
        rewardGetCenterDialog = new RewardGetCenterDialog.Builder(this)
                .setRewards(rewards)
                .setListener(new RewardGetCenterDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {

                    }
                }).show(new com.lxj.xpopup.interfaces.XPopupCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // Hiding the button once callback onDismiss runs keeps the claimed reward
                        // from being requested again on this screen.
                        flGetReward.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCreated(BasePopupView popupView) {

                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        // Returning false leaves back-key handling to the popup's default
                        // behaviour.
                        return false;
                    }

                    @Override
                    public void beforeShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onDrag(BasePopupView popupView, int position, float positionOffset, boolean positionOffsetPixels) {

                    }

                    @Override
                    public void onKeyBoardStateChanged(BasePopupView popupView, int position) {

                    }

                    @Override
                    public void onShow(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {

                    }
                })
                .build();
    }
}
