/*
 * Shows one question from the wrong-question book in a bottom popup whose height is set to two
 * thirds of the screen. XPopup inflates the layout from getImplLayoutId, then onCreate binds the
 * views, sizes the root, wires the close button and calls bindData. bindData reads the question
 * detail and the user's answer record, then fills one of three layouts by ansType: choice,
 * true/false or fill-in. Collect and start-answer taps go to a CollectListener supplied by the
 * caller. questionDetail is shared by bindData, the click handlers and setImgCollect, which keeps
 * the collected flag in step with the icons.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyGridView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongQuestionDetailBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongQuestionHomeBean;
import com.pelnoren.topstudent.view.adapter.WrongQuestionAnswerAdapter;
import com.pelnoren.topstudent.view.custom.MyStarView;

import java.util.Arrays;
import java.util.List;

public class WrongTopicDialog extends BottomPopupView {
    private final WrongQuestionDetailBean detailBean;
    private final Context context;
    private final WrongQuestionHomeBean.QuestionItem topicBean;
    /**
     * Set from detailBean in bindData. It stays null until onCreate has run, and also when
     * detailBean is null; the collect handlers and setImgCollect read and write its isCollected
     * flag.
     */
    WrongQuestionDetailBean.QuestionDetail questionDetail;
    @BindView(R.id.clDialogRoot)
    ConstraintLayout clDialogRoot;
    @BindView(R.id.mChooseItem)
    ConstraintLayout mChooseItem;
    @BindView(R.id.mChooseLl)
    LinearLayout mChooseLl;
    @BindView(R.id.rgSingleChoose)
    LinearLayout rgSingleChoose;
    @BindView(R.id.rgLlTrueFalse)
    LinearLayout rgLlTrueFalse;
    @BindView(R.id.mClose)
    ImageView mClose;
    @BindView(R.id.mCollect)
    ImageView mCollect;
    @BindView(R.id.mCollect2)
    ImageView mCollect2;
    @BindView(R.id.mStartDo)
    ImageView mStartDo;
    @BindView(R.id.mStartView)
    MyStarView mStartView;
    @BindView(R.id.mTopic)
    TextView mTopic;
    @BindView(R.id.myChooseAnswer)
    TextView myChooseAnswer;
    @BindView(R.id.mAnswer)
    CustomFontTextView mAnswer;
    @BindView(R.id.mMyAnswer)
    TextView mMyAnswer;
    @BindView(R.id.mMyAnswerCorrect)
    CustomFontTextView mMyAnswerCorrect;
    /**
     * Stays empty unless ansType is 0, 1 or 2, and ends up after the number in the header title.
     */
    String questionTypeName = "";
    @BindView(R.id.rbChooseA)
    TextView rbChooseA;
    @BindView(R.id.rbChooseB)
    TextView rbChooseB;
    @BindView(R.id.rbChooseC)
    TextView rbChooseC;
    @BindView(R.id.rbChooseD)
    TextView rbChooseD;
    @BindView(R.id.mgvCorrectAnswers)
    MyGridView mgvCorrectAnswers;
    @BindView(R.id.mSourceName)
    MyTextView mSourceName;
    @BindView(R.id.mKnowledgeName)
    CustomFontTextView mKnowledgeName;
    @BindView(R.id.tvTrue)
    TextView tvTrue;
    @BindView(R.id.tvFalse)
    TextView tvFalse;
    @BindView(R.id.mWrongTopicName)
    CustomFontTextView mWrongTopicName;
    @BindView(R.id.mItemMidLl)
    LinearLayoutCompat mItemMidLl;
    @BindView(R.id.mNestedScroll)
    NestedScrollView mNestedScroll;
    @BindView(R.id.flSingleChooseAnswer)
    FrameLayout flSingleChooseAnswer;
    /**
     * Chooses between the unanswered and answered layouts in bindData, and is also handed to the
     * fill-in adapter.
     */
    private final boolean answered;
    /**
     * Must be non-null once the collect or start-answer buttons are tapped, because their handlers
     * call it directly.
     */
    private final CollectListener listener;
    /**
     * 第几题
     */
    private final int number;

    /**
     * Only stores the arguments. No views exist yet, so all binding waits for onCreate.
     */
    public WrongTopicDialog(Context context,
                            final WrongQuestionDetailBean detailBean,
                            boolean answered,
                            WrongQuestionHomeBean.QuestionItem topicBean,
                            int number,
                            final CollectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.detailBean = detailBean;
        this.answered = answered;
        this.topicBean = topicBean;
        this.number = number;
    }


    /**
     * XPopup inflates this layout before onCreate, so every id bound by ButterKnife must exist in
     * it.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_wrong_topic_dialog;
    }

    /**
     * Picks a text colour and a background colour by the first keyword found in the source name,
     * testing in the order written. For example, a name containing both 学校同步 and 能力挑战 gets the
     * 学校同步 colours. A name that matches no keyword gets the same colours as 专项提升. sourceName must
     * be non-null; the only caller checks that it is not empty first.
     */
    private void setSourceColor(String sourceName, MyTextView mySourceName) {
        int textColor = 0, backgroundColor = 0;
        if (sourceName.contains("专项" + WordReplaceUtils.getPracticeLabel())) {
            textColor = context.getResources().getColor(R.color.color_359BFF);
            backgroundColor = context.getResources().getColor(R.color.color_ECF5FF);
        } else if (sourceName.contains("真题训练")) {
            textColor = context.getResources().getColor(R.color.color_FA9133);
            backgroundColor = context.getResources().getColor(R.color.color_FFF4E9);
        } else if (sourceName.contains("限时" + WordReplaceUtils.getPracticeLabel())) {
            textColor = context.getResources().getColor(R.color.color_3BC487);
            backgroundColor = context.getResources().getColor(R.color.color_E3F7EF);
        } else if (sourceName.contains("学校同步")) {
            textColor = context.getResources().getColor(R.color.color_EC483C);
            backgroundColor = context.getResources().getColor(R.color.color_FFEFEE);
        } else if (sourceName.contains("培训预习")) {
            textColor = context.getResources().getColor(R.color.color_278BFF);
            backgroundColor = context.getResources().getColor(R.color.color_EBF4FF);
        } else if (sourceName.contains("能力挑战")) {
            textColor = context.getResources().getColor(R.color.color_FF4794);
            backgroundColor = context.getResources().getColor(R.color.color_FFF0F7);
        } else if (sourceName.contains("专项提升")) {
            textColor = context.getResources().getColor(R.color.color_59D7D2);
            backgroundColor = context.getResources().getColor(R.color.color_E4F9F8);
        } else if (sourceName.contains("错题" + WordReplaceUtils.getPracticeLabel())) {
            textColor = context.getResources().getColor(R.color.color_EB3737);
            backgroundColor = context.getResources().getColor(R.color.color_FFF2F2);
        } else {
            textColor = context.getResources().getColor(R.color.color_59D7D2);
            backgroundColor = context.getResources().getColor(R.color.color_E4F9F8);
        }
        mySourceName.setTextColor(textColor);
        mySourceName.setBackgroundColor(backgroundColor);
    }

    /**
     * Returns without touching any view when the bean, its question detail or its answer record is
     * null. The layout then keeps its defaults and the collect buttons get no handlers.
     */
    private void bindData() {
        if (detailBean == null) {
            return;
        }
        questionDetail = detailBean.questionDetail;
        WrongQuestionDetailBean.AnswerRecord answer = detailBean.answer;
        if (questionDetail == null) {
            return;
        }
        if (answer == null) {
            return;
        }
        AppUtils.setHtmlTextWithFlag(mTopic, questionDetail.questionContent, getResources().getDimension(R.dimen.size34), false);
        mCollect.setImageResource(questionDetail.isCollected ? R.mipmap.icon_collected_top : R.mipmap.icon_collect_un);
        // The listener receives the state as it was before the tap, and then the local flag flips.
        // The icon is not changed here; it changes only through setImgCollect.
        mCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCollectChanged(questionDetail.isCollected);
                questionDetail.isCollected = !questionDetail.isCollected;
            }
        });
        // Reports the same way as mCollect, although both branches below hide this button.
        mCollect2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCollectChanged(questionDetail.isCollected);
                questionDetail.isCollected = !questionDetail.isCollected;
            }
        });
        // Unanswered: hides the correct marker, uses orange answer text, and lets mStartDo ask the
        // listener to start the question by its collection id.
        if (!answered) {
            mMyAnswerCorrect.setVisibility(View.GONE);
            myChooseAnswer.setBackground(getResources().getDrawable(R.drawable.shape_white_17dp_cornner));
            mMyAnswer.setTextColor(getResources().getColor(R.color.color_FF743A));
            mStartDo.setVisibility(View.VISIBLE);
            mStartDo.setImageDrawable(getResources().getDrawable(R.mipmap.dialog_wrong_button_answer));
            mStartDo.setEnabled(true);
            mCollect2.setVisibility(View.GONE);
            mStartDo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onStartDo(detailBean.questionDetail.questionCollectionId);
                }
            });
        } else {
            // Answered: uses green answer text and shows the correct marker, and mStartDo only
            // shows a toast saying the question is already right.
            myChooseAnswer.setBackground(getResources().getDrawable(R.drawable.shape_jiace_radio_17dp_cornner));
            mMyAnswer.setTextColor(getResources().getColor(R.color.color_13B696));
            mMyAnswerCorrect.setVisibility(View.VISIBLE);
            mCollect2.setImageResource(answered ? R.mipmap.icon_collected_1 : R.mipmap.icon_collected_un);
            mStartDo.setImageDrawable(getResources().getDrawable(R.mipmap.dialog_wrong_button_answer_right));
            mCollect2.setVisibility(View.GONE);
            mStartDo.setVisibility(View.VISIBLE);
            mStartDo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.showTextToast("已经答对，无需纠错啦~");
                }
            });
        }
        /**
         * 试题类型 0：选择，1：判断，2:填空
         */
        int ansType = questionDetail.ansType;
        if (ansType == 0) { //选择
            questionTypeName = "选择题";
            mgvCorrectAnswers.setVisibility(View.GONE);
            mMyAnswer.setVisibility(View.GONE);
            myChooseAnswer.setVisibility(View.VISIBLE);
            // Comma-separated choices are shown one per line with no trailing newline, so "A,C"
            // becomes "A\nC". A null answer shows 无.
            if (answer.answer != null) {
                String[] split = answer.answer.split(",");
                String answerLines = "";
                for (int i = 0; i < split.length; i++) {
                    if (i == (split.length - 1)) {
                        answerLines += split[i];
                    } else {
                        answerLines += (split[i] + "\n");
                    }
                }
                myChooseAnswer.setText(answerLines);
            } else
                myChooseAnswer.setText("无");
            rgSingleChoose.setVisibility(View.VISIBLE);
            // Each option gets its letter prefix before HTML rendering at the size26 dimension.
            AppUtils.setHtmlTextWithSize(rbChooseA, "A、" + questionDetail.chooseA, getResources().getDimension(R.dimen.size26));
            AppUtils.setHtmlTextWithSize(rbChooseB, "B、" + questionDetail.chooseB, getResources().getDimension(R.dimen.size26));
            AppUtils.setHtmlTextWithSize(rbChooseC, "C、" + questionDetail.chooseC, getResources().getDimension(R.dimen.size26));
            AppUtils.setHtmlTextWithSize(rbChooseD, "D、" + questionDetail.chooseD, getResources().getDimension(R.dimen.size26));
        } else if (ansType == 1) { //判断
            mgvCorrectAnswers.setVisibility(View.GONE);
            mMyAnswer.setVisibility(View.GONE);
            rgLlTrueFalse.setVisibility(View.VISIBLE);
            questionTypeName = "判断题";
            myChooseAnswer.setVisibility(View.VISIBLE);
            if (answer.answer != null) {
                try {
                    // A stored value of 1 shows flagFalse, and any other integer shows flagTrue. A
                    // value that does not parse shows "无".
                    Integer answerValue = Integer.valueOf(answer.answer);
                    AppUtils.setHtmlText(myChooseAnswer, answerValue == 1 ? questionDetail.flagFalse : questionDetail.flagTrue);
                } catch (Exception e) {
                    myChooseAnswer.setText("无");
                }
            } else {
                myChooseAnswer.setText("无");
            }
            AppUtils.setHtmlTextWithSize(tvTrue, questionDetail.flagTrue, getResources().getDimension(R.dimen.size26));
            AppUtils.setHtmlTextWithSize(tvFalse, questionDetail.flagFalse, getResources().getDimension(R.dimen.size26));
        } else if (ansType == 2) { //填空
            mgvCorrectAnswers.setVisibility(View.VISIBLE);
            mMyAnswer.setVisibility(View.GONE);
            questionTypeName = "填空题";
            // fillType 0 reads fillValue, while fillType 1 and 2 read fillValue2; any other type
            // leaves fillValues null. Values are split on &, so "x&y" gives two grid items. Each
            // early return in this block also skips the header set-up below.
            String[] fillValues = null;
            if (questionDetail.fillType == 0) {
                if (questionDetail.fillValue == null) {
                    return;
                }
                fillValues = questionDetail.fillValue.split("&");
            } else if (questionDetail.fillType == 1) {
                if (questionDetail.fillValue2 == null) {
                    return;
                }
                fillValues = questionDetail.fillValue2.split("&");
            } else if (questionDetail.fillType == 2) {
                if (questionDetail.fillValue2 == null) {
                    return;
                }
                fillValues = questionDetail.fillValue2.split("&");
            }
            if (fillValues == null)
                return;
            // Arrays.asList gives a fixed-size list backed by the split array.
            List<String> answers = Arrays.asList(fillValues);
            WrongQuestionAnswerAdapter adapter = new WrongQuestionAnswerAdapter(BaseApplication.getAppContext(),
                    R.layout.wrong_answer_item, answers, questionDetail.fillType, detailBean, true, answered);
            // Types 0 and 2 use one column and type 1 uses two. Other types have already returned
            // at the null check above.
            if (questionDetail.fillType == 0) {
                mgvCorrectAnswers.setNumColumns(1);
            } else if (questionDetail.fillType == 1) {
                mgvCorrectAnswers.setNumColumns(2);
            } else if (questionDetail.fillType == 2) {
                mgvCorrectAnswers.setNumColumns(1);
            }
            mgvCorrectAnswers.setAdapter(adapter);
        }
        // Header fields come from the list item and are skipped when topicBean is null. The title
        // joins the number and the type name, so 3 and 选择题 give "3.选择题".
        if (topicBean != null) {
            mWrongTopicName.setText(number + "." + questionTypeName);
            mKnowledgeName.setText(questionDetail.knowledgeName);
            {
                if (!TextUtils.isEmpty(topicBean.sourceName)) {
                    mSourceName.setVisibility(View.VISIBLE);
                    mSourceName.setText(topicBean.sourceName);
                    setSourceColor(topicBean.sourceName, mSourceName);
                } else {
                    mSourceName.setVisibility(View.GONE);
                }
            }
            mStartView.setCount(topicBean.difficultyStar);
        }
    }


    /**
     * Runs after the layout is inflated. ButterKnife.bind must come first because every later step
     * reads bound fields.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        ConstraintLayout clDialogRoot = findViewById(R.id.clDialogRoot);
        // The cast requires the root's parent to be a LinearLayout. Multiplying before dividing
        // keeps integer precision, so a 1920 px screen gives 1280 px.
        LinearLayout.LayoutParams mItemMidLlLayoutParams = (LinearLayout.LayoutParams) clDialogRoot.getLayoutParams();
        mItemMidLlLayoutParams.height = 2 * DensityUtils.getScreenHeight() / 3;
        clDialogRoot.setLayoutParams(mItemMidLlLayoutParams);
        mClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bindData();
    }

    /**
     * Sets both collect icons and the stored flag to the given state. Call it only after onCreate,
     * and only when detailBean held a question detail, since questionDetail and the views are null
     * otherwise.
     */
    public void setImgCollect(boolean isCollect) {
        mCollect.setImageResource(isCollect ? R.mipmap.icon_collected_top : R.mipmap.icon_collect_un);
        mCollect2.setImageResource(isCollect ? R.mipmap.icon_collected_1 : R.mipmap.icon_collected_un);
        questionDetail.isCollected = isCollect;
    }

    /**
     * Callbacks from the dialog to its owner. onCollectChanged gets the collected state as it was
     * before the tap, and onStartDo gets the question's collection id.
     */
    public interface CollectListener {
        void onCollectChanged(boolean isCollected);

        void onStartDo(long questionCollectionId);
    }
}
