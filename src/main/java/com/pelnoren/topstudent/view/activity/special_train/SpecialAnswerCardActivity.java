/*
 * Shows the answer card of a timed special-training exercise and sends the learner on from it.
 * initView reads the exercise, a starting state and a question index from the launching Intent,
 * then creates the presenter. A refresh asks the presenter for the card, and onSuccess fills the
 * title, times and grid from it. The numeric state kept in the presenter is set from the card's
 * status and decides what the start button, grid taps and back press do. Submitting also goes
 * through the presenter, and its result opens the summary screen.
 */
package com.pelnoren.topstudent.view.activity.special_train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.dialog.CommonDialog;
import com.norbelix.app.library.event.ActivityClassFilter;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.contract.train.SpecialAnswerCardView;
import com.pelnoren.topstudent.event.main.HomeCountEvent;
import com.pelnoren.topstudent.presenter.train.SpecialAnswerCardPresenter;
import com.pelnoren.topstudent.view.adapter.train.AnswerCardAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 智能特训答题卡
 * */
@Deprecated
public class SpecialAnswerCardActivity extends BaseMvpActivity<SpecialAnswerCardPresenter> implements SpecialAnswerCardView {
    private final static String LIMIT_STARTED = "OK";
    @BindView(R.drawable.special_id_smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.drawable.special_id_grid_view)
    GridView gridView;
    @BindView(R.drawable.picture_checkbox_selector)
    CustomFontTextView btnStart;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.drawable.progress_video_second_no_max)
    CustomFontTextView cftv_answer_card_knowledge_name;
    @BindView(R.drawable.progress_white_green)
    CustomFontTextView cftv_answer_card_start_end_time;
    private AnswerCardAdapter answerCardAdapter;
    /**
     * Exercise passed in the Intent; its id keys both the card request and the submit call, and it
     * is forwarded to each screen opened from here.
     */
    private LimitTimeTrainBean limitTimeTrainBean;
    private AnswerCardBean answerCardBean;//答题卡
    /**
     * Question index passed in by the caller; only the state-2 branch of the start button reuses
     * it, to resume where answering stopped.
     */
    private int curQuestionIndex;

    @Override
    public int getLayoutId() {
        return R.menu.special_answer_card_activity_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // State defaults to 1 when the caller passes none, so the grid ignores taps until a loaded
        // card sets the state from its status.
        int state = intent.getIntExtra("STATE", 1);
        limitTimeTrainBean = (LimitTimeTrainBean) intent.getSerializableExtra("LimitTimeTrainBean");
        curQuestionIndex = intent.getIntExtra("curQuestionIndex", 0);
        mPresenter = new SpecialAnswerCardPresenter(state);
        mPresenter.attachView(this);

        title.setText("专项练习");
        // Stays disabled until initViewByAnswerCardBean maps the card status onto the button.
        btnStart.setEnabled(false);
        if (limitTimeTrainBean != null) {
            cftv_answer_card_knowledge_name.setText(limitTimeTrainBean.name);
        }
        // The adapter starts with an empty list; setData fills it once the card arrives.
        answerCardAdapter = new AnswerCardAdapter(this, R.menu.special_answer_summary_activity_layout_2, new ArrayList<>());
        gridView.setAdapter(answerCardAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 状态 1 时不可进入答题
                if (mPresenter.getState() == 1) {
                    return;
                }
                goSpecialAnswerQuestionActivity(i);
            }
        });
    }

    @Override
    public void onRefresh() {
        apiQuestionList();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void onError(Object obj) {
        if (obj instanceof ApiException) {
            int errorCode = ((ApiException) obj).getErrorCode();
            // Only these two API error codes close this screen, after posting HomeCountEvent(1);
            // every error, these included, still goes on to the base class handling.
            if (errorCode == 2005 || errorCode == 5) {
                EventBus.getDefault().post(new HomeCountEvent(1));
                finish();
            }
        }
        super.onError(obj);
    }

    @Override
    public void onSuccess(Object obj) {
        // Two kinds of result arrive here: the card loaded by getAnswerCard and the result of
        // submitAnswer.
        if (obj instanceof AnswerCardBean) {
            answerCardBean = (AnswerCardBean) obj;
            initViewByAnswerCardBean(answerCardBean);
            finishLoad();
        } else if (obj instanceof SubmitAnswerAllBean) {
            finishLoad();
            goAnswerSummaryActivity((SubmitAnswerAllBean) obj);
        }
    }

    @OnClick(R.drawable.special_id_back)
    public void onClickedBack() {
        // States 1 and 2 leave at once; any other state, such as 3 or 4, asks for confirmation
        // first.
        if (mPresenter.getState() == 1
                || mPresenter.getState() == 2) {
            finish();
        } else {
            showAnsweringDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the back view, so the same confirmation rule
        // applies to both.
        onClickedBack();
    }

    @OnClick(R.drawable.picture_checkbox_selector)
    public void onClickedStartAnswer() {
        // State 2 resumes at the index the caller passed in, state 4 goes to submission, and any
        // other state starts at the first unanswered question.
        if (mPresenter.getState() == 2) {
            goSpecialAnswerQuestionActivity(curQuestionIndex);
        } else if (mPresenter.getState() == 4) {
            showSubmitAnswerDialog();
        } else {
            // 跳到第一道未作答的题目
            int index = 0;
            if (answerCardBean.answerDtoMap != null) {
                for (int i = 0; i < answerCardBean.questionBanks.size(); i++) {
                    // Answers are keyed by question id as a string. For example, ids 11, 12 and 13
                    // with keys "11" and "13" give index 1; if every question is answered or the
                    // map is null, index stays 0.
                    boolean containsKey = answerCardBean.answerDtoMap.containsKey(answerCardBean.questionBanks.get(i).id + "");
                    if (!containsKey) {
                        index = i;
                        break;
                    }
                }
            }
            goSpecialAnswerQuestionActivity(index);
        }
    }

    /**
     * Does nothing without an exercise, so the refresh then never produces a card.
     */
    private void apiQuestionList() {
        if (limitTimeTrainBean != null) {
            mPresenter.getAnswerCard(this, limitTimeTrainBean.id, 2);
        }
    }

    /**
     * Opens the summary with the exercise and the submit result, posts HomeCountEvent(1) and
     * closes the card.
     */
    private void goAnswerSummaryActivity(SubmitAnswerAllBean SubmitAnswerAllBean) {
        Intent intent = new Intent(this, SpecialAnswerSummaryActivity.class);
        intent.putExtra("LimitTimeTrainBean", limitTimeTrainBean);
        intent.putExtra("SubmitAnswerAllBean", SubmitAnswerAllBean);
        startActivity(intent);
        EventBus.getDefault().post(new HomeCountEvent(1));
        finish();
    }

    /**
     * Closes the card after opening the question screen, and hands over the whole card object so
     * the answers given so far go with it.
     */
    private void goSpecialAnswerQuestionActivity(int curIndex) {
        Intent intent = new Intent(this, SpecialAnswerQuestionActivity.class);
        intent.putExtra("LimitTimeTrainBean", limitTimeTrainBean);
        intent.putExtra("AnswerCardBean", answerCardBean);
        intent.putExtra("curQuestionIndex", curIndex);
        startActivity(intent);
        finish();
    }

    private void initViewByAnswerCardBean(AnswerCardBean answerCardBean) {
        if (answerCardBean == null) {
            return;
        }
        if (answerCardBean.questionBanks != null) {
            // The title shows answered over total; 3 map entries and 10 questions give "专项练习
            // 3/10", and a null map counts as 0.
            title.setText("专项练习  " + (answerCardBean.answerDtoMap == null ? 0 : answerCardBean.answerDtoMap.size()) + "/" + answerCardBean.questionBanks.size());
        }
        cftv_answer_card_start_end_time.setText("起止时间：" + answerCardBean.startTimeStr + "-" + answerCardBean.endTimeStr);
        // Only a current time strictly after the end time counts as ended; the screen then posts a
        // filter event for SpecialTrainFragment, closes, and returns before the grid or the state
        // is touched.
        if (answerCardBean.currentTime > answerCardBean.endTime) {//已结束
            AppUtils.showTextToast("限时练习已结束");
            EventBus.getDefault().post(new ActivityClassFilter(SpecialTrainFragment.class));
            finish();
            return;
        }
        answerCardAdapter.setData(answerCardBean.questionBanks, answerCardBean.answerDtoMap);
        // Each known status enables the button, sets its text and copies the status into the
        // presenter state; status 1 or any other value disables the button and falls back to state
        // 1.
        switch (answerCardBean.status) {
            case 2://继续答题
                btnStart.setEnabled(true);
                btnStart.setText(R.plurals.btn_start_string_3);
                mPresenter.setState(2);
                break;
            case 3://开始答题
                btnStart.setEnabled(true);
                btnStart.setText(R.plurals.btn_start_string_2);
                mPresenter.setState(3);
                break;
            case 4://提交答题
                btnStart.setEnabled(true);
                btnStart.setText(R.plurals.btn_start_string);
                mPresenter.setState(4);
                break;
            case 1:
            default:
                btnStart.setEnabled(false);
                btnStart.setText(R.plurals.btn_start_string_4);
                mPresenter.setState(1);
                break;
        }
    }

    private void showAnsweringDialog() {
        CommonDialog dialog = new CommonDialog(SpecialAnswerCardActivity.this);
        dialog.setTitle("提示");
        dialog.setContent("您还未提交答题卡，请确认退出！");
        dialog.setButtonListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    private void showSubmitAnswerDialog() {
        String msg;
        CommonDialog dialog = new CommonDialog(SpecialAnswerCardActivity.this);
        // The answer count is compared with the question count; a null map or fewer answers picks
        // the warning text and changes its color.
        if (answerCardBean.answerDtoMap == null || answerCardBean.answerDtoMap.size() != answerCardBean.questionBanks.size()) {
            msg = "您还未答完所有题目，提交后将无法再次进入练习 ，确认提交吗？";
            dialog.setContentTextColor(this, R.integer.mtrl_textinput_focused_box_stroke_color);
        } else {
            msg = "您已完成答题任务，请确认提交？";
        }
        dialog.setTitle("提示");
        dialog.setContent(msg);
        dialog.setButtonListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                // Confirming starts the submit; its SubmitAnswerAllBean result comes back through
                // onSuccess, which opens the summary.
                mPresenter.submitAnswer(limitTimeTrainBean.id, 2);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();

    }
}
