/*
 * Answer sheet for an exam paper. It receives paperId, paperType and an AnswerCardBean through the
 * intent, then shows a summary line and a grid of question cells. Tapping a cell returns that
 * position with RESULT_OK and closes the sheet. Submitting first asks for confirmation, then calls
 * PaperRequests.commitPaper with the answer record id. On success it posts FinishPaperTrainEvent
 * and HomeMenuEvent, sets an OK result carrying type "back", and moves on to
 * PaperTrainLearningConditionActivity. Back presses never leave directly: a dialog asks first, and
 * its leave button posts the same events and sets the same result.
 */
package com.pelnoren.topstudent.view.activity.paper_train;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.dialog.AnswerCardDialog;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.GestureListener;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyGridView;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.dialog.DeviceDialog;
import com.pelnoren.topstudent.api2.PaperRequests;
import com.pelnoren.topstudent.event.main.HomeMenuEvent;
import com.pelnoren.topstudent.event.paper_train.FinishPaperTrainEvent;
import com.pelnoren.topstudent.papertrain.PaperTrainViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 真题挑战答题卡页面
 */

public class PaperTrainAnswerCardActivity extends BaseMvpActivity<PaperTrainViewModel> implements BaseView {
    @BindView(R.id.tv_title)
    CustomFontTextView tv_title;
    @BindView(R.id.tv_info)
    CustomFontTextView tv_info;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.tv_submit)
    MyTextView tv_submit;

    /**
     * Adapter for the grid, created in initData from the same AnswerCardBean.
     */
    private AnswerCardDialog.AnswerCardAdapter adapter;
    /**
     * The dialogs are kept in fields so their own listeners can dismiss them. deviceDialog1
     * handles the back press and deviceDialog2 handles submission.
     */
    DeviceDialog deviceDialog1;
    DeviceDialog deviceDialog2;
    private long paperId;
    private String paperType;
    private int examType;
    /**
     * When true, the summary counts right, wrong and unanswered questions, and the adapter is told
     * to show answers.
     */
    private boolean showAnswer;
    private AnswerCardBean answerCardBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_paper_train_answer_card;
    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A gesture result of 1 closes the sheet with the slide-back animation. No result is set
        // on this path, so the caller gets Android's default RESULT_CANCELED.
        setNeedCustomGesture(true, new GestureListener.ResultListener() {
            @Override
            public void onResult(int result) {
                if (result == 1) {
                    PaperTrainAnswerCardActivity.this.finish();
                    backAnimation();
                }
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            paperId = intent.getLongExtra("paperId", 0L);
            paperType = intent.getStringExtra("paperType");
            answerCardBean = (AnswerCardBean) intent.getSerializableExtra("answerCardBean");
        }

        // A null or empty paperType falls back to the default title.
        if(!TextUtils.isEmpty(paperType)){
            tv_title.setText(paperType);
        }else{
            tv_title.setText("真题挑战");
        }

        initData();
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_submit:
                showSubmitConfirmDialog();
                break;
        }
    }

    public void showSubmitConfirmDialog() {
        String msg;
        // The plain confirmation appears only when getFinishCount equals the number of questions.
        // For example, 8 finished out of 10 gives the wording that mentions unfinished questions.
        if (answerCardBean.answerDtoMap != null && answerCardBean.questionBanks != null && answerCardBean.getFinishCount() == answerCardBean.questionBanks.size()) {
            msg = "确定提交" + WordReplaceUtils.getExamPaperLabel() + "？";
        } else {
            msg = "您还有未完成试题，确定提交" + WordReplaceUtils.getExamPaperLabel() + "？";
        }

        deviceDialog2 = new DeviceDialog.Builder(PaperTrainAnswerCardActivity.this)
                .titleText("提示")
                .firstText(msg)
                .leftText("取消").rightText("交卷")
                .listener(new DeviceDialog.DeviceDialogListener() {
                    @Override
                    public void onLeftClick() {
                        deviceDialog2.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        // The dialog is dismissed before the request starts, so the loading
                        // indicator is not hidden behind it.
                        deviceDialog2.dismiss();
                        apiSubmitAll();
                    }

                    @Override
                    public void close() {
                    }
                })
                .show()
                .create();
    }

    private void apiSubmitAll() {
        // Loading is shown before the request, and both callbacks end it first.
        setShowLoading(true);
        showLoading();
        PaperRequests.commitPaper(new ApiListener() {
            @Override
            public void onError(Object object) {
                finishLoad2();
                super.onError(object);
            }

            @Override
            public void onSuccess(Object object) {
                finishLoad2();
                AppUtils.showTextToast("提交成功");
                EventBus.getDefault().post(new FinishPaperTrainEvent());
                EventBus.getDefault().post(new HomeMenuEvent());
                // Sets the OK result before goPaperTrainLearningConditionActivity finishes this
                // activity, so the caller receives type "back".
                closeLastPage();
                //跳转页面
                goPaperTrainLearningConditionActivity();
            }
        }, answerCardBean.answerRecordId);
    }

    private void finishLoad2() {
        finishLoad();
    }

    @Override
    public void onBackPressed() {
        deviceDialog1 = new DeviceDialog.Builder(PaperTrainAnswerCardActivity.this)
                .titleText("提示")
                .leftText("暂时离开").rightText("继续答题")
                .firstText("确定要退出吗？学习时千万不要半途而废哦~")
                .listener(new DeviceDialog.DeviceDialogListener() {
                    @Override
                    public void onLeftClick() {
                        deviceDialog1.dismiss();
                        EventBus.getDefault().post(new FinishPaperTrainEvent());
                        EventBus.getDefault().post(new HomeMenuEvent());
                        closeLastPage();
                        finish();
                    }

                    @Override
                    public void onRightClick() {
                        deviceDialog1.dismiss();
                    }

                    @Override
                    public void close() {
                    }
                })
                .show()
                .create();
    }

    /**
     * Only records the result. The caller of this method must still finish the activity for the
     * result to be delivered.
     */
    private void closeLastPage() {
        Intent intent = new Intent();
        intent.putExtra("type", "back");
        setResult(RESULT_OK, intent);
    }

    private void goPaperTrainLearningConditionActivity() {
        Intent intent = new Intent(PaperTrainAnswerCardActivity.this, PaperTrainLearningConditionActivity.class);
        intent.putExtra("paperId", paperId);
        startActivity(intent);
        finish();
    }


    /**
     * A question counts as answered when its map entry's results is not 2, and unanswered is the
     * question count minus that. For example, entries with results 0, 1 and 2 over 5 questions
     * give 2 answered and 3 unanswered, so questions with no entry count as unanswered.
     */
    private void initData() {
        if (answerCardBean != null) {
            tv_submit.setVisibility(View.VISIBLE);
            int finishCount = 0;
            for (Map.Entry<String,AnswerDtoBean> entry : answerCardBean.answerDtoMap.entrySet()) {
                if(entry.getValue().results!=2){
                    finishCount++;
                }
            }
            String text = "共" + answerCardBean.questionBanks.size() + "题，已答<font color='#32C5FF'>" + finishCount + "</font>题，未答<font color='#FF8413'>" + (answerCardBean.questionBanks.size() - finishCount) + "</font>题";
            if(showAnswer){
                int rightCount=0;
                int wrongCount=0;
                int notAnswerCount=0;
                List<AnswerDtoBean> list = new ArrayList<>(answerCardBean.answerDtoMap.values());
                // In this mode results 0 means right, 1 means wrong and 2 means unanswered, and
                // other values are counted nowhere. The unanswered count here includes only map
                // entries, not questions that have no entry.
                for (int i = 0; i < list.size(); i++) {
                    if(list.get(i).results==0){
                        rightCount++;
                    }else if(list.get(i).results==1){
                        wrongCount++;
                    }else if(list.get(i).results==2){
                        notAnswerCount++;
                    }
                }
                text = "共" + answerCardBean.questionBanks.size() + "题，答对<font color='#32C5FF'>" + rightCount + "</font>题，答错<font color='#FF8413'>" + wrongCount + "</font>题，未答<font color='#FF8413'>" + notAnswerCount + "</font>题";
            }
            // The summary carries font tags, so it is set as HTML to color the counts.
            AppUtils.setHtmlTextPlain(tv_info, text, false);

            adapter = new AnswerCardDialog.AnswerCardAdapter(PaperTrainAnswerCardActivity.this, R.layout.item_answer_card2, answerCardBean, showAnswer);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    intent.putExtra("position", position);
                    setResult(RESULT_OK, intent);
                    finish();
                    backAnimation();
                }
            });
        }
    }

    /**
     * Run right after finish so the sheet slides out to the right while the previous screen slides
     * in from the left.
     */
    private void backAnimation() {
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
