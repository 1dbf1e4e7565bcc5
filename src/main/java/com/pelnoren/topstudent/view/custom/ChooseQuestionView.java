/*
 * Shows a four-option multiple-choice question. Each constructor inflates view_choose_question
 * into this view and binds its rows, icons and texts. setData fills the four texts with
 * HTML-rendered options prefixed A to D. When showAnswer is true, setData first returns all
 * options to the unchosen icon and black text. It then marks only the option whose letter equals
 * the question's answer, using the chosen icon and a colour picked from the question's results
 * value.
 */
package com.pelnoren.topstudent.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvelin.googboys.parent.R;

import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.util.AppUtils;

public class ChooseQuestionView extends LinearLayoutCompat {
    /**
     * ButterKnife fills these fields from the inflated layout in initView. setData and
     * resetOptions use the icons and texts; this file never uses the row layouts beyond binding
     * them.
     */
    @BindView(R.id.chooseItem1)
    LinearLayout mChooseItem1;
    @BindView(R.id.imgItemA)
    ImageView mImgItemA;
    @BindView(R.id.itemA)
    TextView mItemA;
    @BindView(R.id.chooseItem2)
    LinearLayout mChooseItem2;
    @BindView(R.id.imgItemB)
    ImageView mImgItemB;
    @BindView(R.id.itemB)
    TextView mItemB;
    @BindView(R.id.chooseItem3)
    LinearLayout mChooseItem3;
    @BindView(R.id.imgItemC)
    ImageView mImgItemC;
    @BindView(R.id.itemC)
    TextView mItemC;
    @BindView(R.id.chooseItem4)
    LinearLayout mChooseItem4;
    @BindView(R.id.imgItemD)
    ImageView mImgItemD;
    @BindView(R.id.itemD)
    TextView mItemD;


    public ChooseQuestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChooseQuestionView(Context context) {
        super(context);
        initView(context);
    }

    public ChooseQuestionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with attachToRoot true adds the layout's children directly under this view and
     * returns this view, which ButterKnife then binds. All three constructors call this, so the
     * fields are set before any setter runs.
     */
    public void initView(Context context){
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.view_choose_question, ChooseQuestionView.this,true));
    }

    /**
     * This is assigned before the null check, so a null question is still recorded here.
     */
    private QuestionBankBean question;
    public void setData(QuestionBankBean question,boolean showAnswer) {
        this.question=question;
        // A null question returns early and leaves the previous texts, icons and colours on
        // screen.
        if (question==null){
            return;
        }
        AppUtils.setHtmlTextPlain(mItemA,"A、"+question.chooseA,true);
        AppUtils.setHtmlTextPlain(mItemB,"B、"+question.chooseB,true);
        AppUtils.setHtmlTextPlain(mItemC,"C、"+question.chooseC,true);
        AppUtils.setHtmlTextPlain(mItemD,"D、"+question.chooseD,true);
        if (showAnswer){
            // Resetting first matters when the view is reused: without it, an option marked for an
            // earlier question would keep its chosen icon and colour.
            resetOptions();
            // 0 gives red, 1 gives green, and any other
            // value falls through to black.
            int results = question.results;
            int colorResult;
            if (results==0){
                //错
                colorResult= getContext().getResources().getColor(R.color.red);
            }else if (results==1){
                //对
                colorResult= getContext().getResources().getColor(R.color.green);
            }else {
                //未选择
                colorResult= getContext().getResources().getColor(R.color.black);
            }
            // The answer must be exactly "A" to "D"; any other value marks nothing and leaves all
            // four reset. A null answer makes the String switch throw NullPointerException.
            // Example: results 0 with answer "C" gives option C the chosen icon and red text.
            switch (question.answer){
                case "A":
                    mImgItemA.setImageResource(R.mipmap.icon_choose);
                    mItemA.setTextColor(colorResult);
                    break;
                case "B":
                    mImgItemB.setImageResource(R.mipmap.icon_choose);
                    mItemB.setTextColor(colorResult);
                    break;
                case "C":
                    mImgItemC.setImageResource(R.mipmap.icon_choose);
                    mItemC.setTextColor(colorResult);
                    break;
                case "D":
                    mImgItemD.setImageResource(R.mipmap.icon_choose);
                    mItemD.setTextColor(colorResult);
                    break;
            }
        }
    }
    /**
     * Sets the baseline of unchosen icon and black text on every option. setData then overrides it
     * for the answer option only.
     */
    private void resetOptions(){
        mImgItemA.setImageResource(R.mipmap.icon_notchoose);
        mItemA.setTextColor(getContext().getResources().getColor(R.color.black));
        mImgItemB.setImageResource(R.mipmap.icon_notchoose);
        mItemB.setTextColor(getContext().getResources().getColor(R.color.black));
        mImgItemC.setImageResource(R.mipmap.icon_notchoose);
        mItemC.setTextColor(getContext().getResources().getColor(R.color.black));
        mImgItemD.setImageResource(R.mipmap.icon_notchoose);
        mItemD.setTextColor(getContext().getResources().getColor(R.color.black));
    }
}
