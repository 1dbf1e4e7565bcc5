/*
 * Popup that summarizes one error-correction session from an AnswerCardBean. It counts answers
 * with results 0 and 1 and shows the total, right and wrong counts as colored HTML text. It also
 * fills a progress bar with answered over total questions. Views are bound in onCreate before the
 * stats are computed, so refreshStats must not run earlier. Both buttons notify the optional
 * StatisticsListener and then dismiss.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.pelnoren.topstudent.R;

public class ErrorCorrectionStatisticsDialog extends CenterPopupView {
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.tvInfo2)
    TextView tvInfo2;
    @BindView(R.id.tvInfo3)
    TextView tvInfo3;
    @BindView(R.id.tv_index3)
    TextView tvIndex3;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private AnswerCardBean answerCard;
    private StatisticsListener listener;

    public ErrorCorrectionStatisticsDialog(Context context, AnswerCardBean bean, StatisticsListener listener) {
        super(context);
        this.answerCard = bean;
        this.listener = listener;
    }

    private void refreshStats() {
        // Progress is an integer percentage from int division; for example, 3 answered of 8
        // questions gives 300 / 8 = 37.
        tvProgress.setText(answerCard.answerDtoMap.size() + "/" + answerCard.questionBanks.size());
        progressBar.setProgress(answerCard.answerDtoMap.size() * 100 / answerCard.questionBanks.size());


        int doneCount = 0;
        int unDoneCount = 0;
        // Any results value other than 0 or 1 is counted in neither total.
        for (AnswerDtoBean answerDtoBean : answerCard.answerDtoMap.values()) {
            switch (answerDtoBean.results) {
                case 0://对
                    doneCount++;
                    break;
                case 1://错
                    unDoneCount++;
                    break;
            }
        }
        tvInfo3.setText("答对的题已自动移出" + WordReplaceUtils.getMistakeBookLabel() + "。");
        // The note about right answers being moved out, and its index label, are hidden when no
        // answer was right.
        if (doneCount == 0) {
            tvInfo3.setVisibility(View.GONE);
            tvIndex3.setVisibility(View.GONE);
        }
        String tipContent = "本次共纠错 <font color='#32C5FF'>" + answerCard.answerDtoMap.size() + "</font> 题，";
        tipContent += "答对 <font color='#34BF3A'>" + doneCount + "</font> 题。";
        AppUtils.setHtmlText(tvInfo, tipContent);

        String tipContent2 = "答错 <font color='#FF8413'>" + unDoneCount + "</font> 题";
        // The extra sentence about stubborn mistakes is added only when at least one answer was
        // wrong.
        tipContent2 += unDoneCount != 0 ? "已收录进入顽固错题。" : "。";
        AppUtils.setHtmlText(tvInfo2, tipContent2);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        refreshStats();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_error_correction_statistics;
    }

    @OnClick({R.id.ivClose, R.id.ivOk})
    public void onClickView(View view) {
        int id = view.getId();
        // ivClose maps to onRightClick and ivOk to onLeftClick. The listener runs before dismiss,
        // and without a listener the popup still closes.
        if (id == R.id.ivClose) {
            if (listener != null) {
                listener.onRightClick();
            }
            dismiss();
        } else if (id == R.id.ivOk) {
            if (listener != null) {
                listener.onLeftClick();
            }
            dismiss();
        }
    }

    public interface StatisticsListener {
        void onLeftClick();

        void onRightClick();
    }
}
