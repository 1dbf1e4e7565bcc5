/*
 * Shows a question's answer as a row of small text items in a FlexboxLayout, either the stored
 * answer (isResult true) or the student's own entry. setData first copies the needed fields of a
 * QuestionBankBean into a fresh AnswerSetDataBean through toAnswerSetData. buildGapItems then
 * picks one of three item builders by fillType. Each builder sets the text color with
 * applyGapColor and refills the shared answerViews list. setData finally moves that list into the
 * flex box, giving each item a bottom margin, which works only once initView has bound mFlexBox
 * during construction.
 */
package com.pelnoren.topstudent.view.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.norbelix.app.library.bean.question.AnswerSetDataBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.util.DensityUtils;
import com.pelnoren.topstudent.R;

import java.util.ArrayList;
import java.util.List;

public class OnlyAnswerView extends ConstraintLayout {
    /**
     * Container for the answer items; ButterKnife.bind in initView sets it, and it is null before
     * that.
     */
    @BindView(R.id.flex_box)
    FlexboxLayout mFlexBox;

    /**
     * Holds the items from the last builder call and is read by setData; each builder clears it
     * before filling, so it never mixes items from two builder calls.
     */
    private List<View> answerViews = new ArrayList<>();
    /**
     * Last question passed to setData, stored as given, null included.
     */
    private QuestionBankBean questionBean;

    public OnlyAnswerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * Copies into a new AnswerSetDataBean only what the mode needs: with isResult, the answer
     * fields and the stored results code; otherwise, the student's entry in the fillValue fields,
     * with results forced to 0. For ansType 1 the text becomes a label rather than the raw code,
     * e.g. answer "1" gives flagFalse and "0" gives flagTrue, with every "<br/>" removed. A null
     * question gives an empty bean; an ansType other than 0, 1 or 2 sets only results, ansType and
     * fillType.
     */
    private AnswerSetDataBean toAnswerSetData(QuestionBankBean questionBean, boolean isResult) {
        AnswerSetDataBean answerSetData = new AnswerSetDataBean();
        if (null == questionBean){
            return answerSetData;
        }
        if (isResult){
            answerSetData.results = questionBean.results;
        }else {
            // Forcing 0 makes applyGapColor pick colorPrimary for the student's entry, whatever
            // results the question holds.
            answerSetData.results = 0;
        }

        answerSetData.ansType = questionBean.ansType;
        answerSetData.fillType = questionBean.fillType;

        if (questionBean.ansType == 0){
            if (isResult){
                answerSetData.answer = questionBean.answer;
            }else {
                // For ansType 0 the student's entry comes from chooseResult, not from fillValue.
                answerSetData.fillValue = questionBean.chooseResult;
            }

        }else if (questionBean.ansType == 1){
            if (isResult){
                if (TextUtils.isEmpty(questionBean.answer)){
                    answerSetData.answer = "";
                }else {
                    //敲黑板 0 正确 1 错误
                    answerSetData.answer = "1".equals(questionBean.answer)?questionBean.flagFalse:questionBean.flagTrue;
                    answerSetData.answer = answerSetData.answer.replace("<br/>","");
                }
            }else {
                // flagResult 1 picks the false label; any other value picks the true label.
                answerSetData.fillValue = questionBean.flagResult ==1?questionBean.flagFalse:questionBean.flagTrue;
                answerSetData.fillValue = answerSetData.fillValue.replace("<br/>","");
            }
        }else if (questionBean.ansType == 2){
            if (isResult){
                answerSetData.answer = questionBean.answer;
                answerSetData.answer2 = questionBean.answer2;
                answerSetData.answer3 = questionBean.answer3;
            }else {
                // The three entries are copied as they are, nulls included; fillType later decides
                // how many of them are read.
                answerSetData.fillValue = questionBean.fillValue;
                answerSetData.fillValue2 = questionBean.fillValue2;
                answerSetData.fillValue3 = questionBean.fillValue3;
            }

        }
        return answerSetData;
    }

    /**
     * fillType 0, 1 and 2 pass one, two or three values to the matching builder, reading answer
     * fields when isResult is set and fillValue fields otherwise. Any other fillType builds
     * nothing and leaves answerViews as the previous call left it, and setData then re-adds those
     * items.
     */
    private void buildGapItems(AnswerSetDataBean answerSetData, boolean isResult) {
        switch (answerSetData.fillType) {
            case 0:
                if (isResult){
                    addGapItems1(answerSetData.answer,answerSetData,true,answerViews);
                }else {
                    addGapItems1(answerSetData.fillValue,answerSetData,true,answerViews);
                }
                break;
            case 1:
                if (isResult){
                    addGapItems2(answerSetData.answer,answerSetData.answer2,answerSetData,true,answerViews);
                }else {
                    addGapItems2(answerSetData.fillValue,answerSetData.fillValue2,answerSetData,true,answerViews);
                }
                break;
            case 2:
                if (isResult){
                    addGapItems3(answerSetData.answer,answerSetData.answer2,answerSetData.answer3,answerSetData,true,answerViews);
                }else {
                    addGapItems3(answerSetData.fillValue,answerSetData.fillValue2,answerSetData.fillValue3,answerSetData,true,answerViews);
                }
                break;
        }
    }

    /**
     * Splits on "," only and prefixes every item after the first with "&", so "3,5" gives items
     * "3" and "&5". A null value is treated as empty and gives one empty item; String.split drops
     * trailing empty pieces, so "3,5," still gives two items.
     */
    private void addGapItems1(String fillValue,AnswerSetDataBean answerSetData,boolean isFill,List<View> answerViews) {
        try {
            fillValue = null==fillValue?"":fillValue;
            String[] split = fillValue.split(",");
            GapFillingItem1View[] gapFillingItemViews = new GapFillingItem1View[split.length];
            answerViews.clear();
            // Must run before the loop, because every item reads mGapFillingItemColor from the
            // bean.
            applyGapColor(answerSetData);

            int ii = 0;
            for (String dd : split) {
                gapFillingItemViews[ii] = new GapFillingItem1View(getContext());
                gapFillingItemViews[ii].setText((ii > 0 ? "&" : "") + dd);
                gapFillingItemViews[ii].setTextColor(answerSetData.mGapFillingItemColor);
                //字体变化
                if (answerSetData.mGapFillingItemTextSize > 0) {
                    // Reached only for a positive size; otherwise the item keeps its own default
                    // text size.
                    gapFillingItemViews[ii].setTextSize(answerSetData.mGapFillingItemTextSize);
                }
                answerViews.add(gapFillingItemViews[ii]);
                ii++;
            }
        }catch (Exception e){
            Log.e("TAG","分数显示异常");
        }
    }
    /**
     * Each value splits on "," if it has one, otherwise on "&". The item count comes from the
     * first value, so "1,2" with "3,4" gives items (1,3) and (2,4). A null value or a shorter
     * second value throws; it is caught and logged, and answerViews is left empty.
     */
    private void addGapItems2(String fillValue,String  fillValue2,AnswerSetDataBean answerSetData,boolean isFill,List<View> answerViews) {
        try {
            String[] split;
            if (fillValue.contains(",")){
                split = fillValue.split(",");
            }else {
                split = fillValue.split("&");
            }

            String[] split1;
            if (fillValue2.contains(",")){
                split1 = fillValue2.split(",");
            }else {
                split1 = fillValue2.split("&");
            }

            GapFillingItem2View[] gapFillingItemViews = new GapFillingItem2View[split.length];
            answerViews.clear();
            applyGapColor(answerSetData);

            for (int ii = 0; ii < gapFillingItemViews.length; ii++) {
                gapFillingItemViews[ii] = new GapFillingItem2View(getContext());
                gapFillingItemViews[ii].setText(split[ii],split1[ii],ii);
                gapFillingItemViews[ii].setTextColor(answerSetData.mGapFillingItemColor);
                //字体变化
                if (answerSetData.mGapFillingItemTextSize > 0) {
                    gapFillingItemViews[ii].setTextSize(answerSetData.mGapFillingItemTextSize);
                }
                answerViews.add(gapFillingItemViews[ii]);
            }
        }catch (Exception e){
            answerViews.clear();
            Log.e("TAG","分数显示异常");
        }
    }
    /**
     * Splits each value as addGapItems2 does, but the item count comes from the third value:
     * "1,2", "3,4" and "5" give one item (1, 3, 5). A null value, or a first or second value with
     * fewer pieces than the third, throws; the exception is caught, answerViews is emptied and
     * setData shows an empty box.
     */
    private void addGapItems3(String fillValue,String  fillValue2,String fillValue3,AnswerSetDataBean answerSetData,boolean isFill,List<View> answerViews) {
        try {
            String[] split;
            if (fillValue.contains(",")){
                split = fillValue.split(",");
            }else {
                split = fillValue.split("&");
            }

            String[] split1;
            if (fillValue2.contains(",")){
                split1 = fillValue2.split(",");
            }else {
                split1 = fillValue2.split("&");
            }

            String[] split2;
            if (fillValue3.contains(",")){
                split2 = fillValue3.split(",");
            }else {
                split2 = fillValue3.split("&");
            }

            GapFillingItem3View[] gapFillingItemViews = new GapFillingItem3View[split2.length];
            answerViews.clear();
            applyGapColor(answerSetData);

            for (int ii = 0; ii < gapFillingItemViews.length; ii++) {
                gapFillingItemViews[ii] = new GapFillingItem3View(getContext());
                gapFillingItemViews[ii].setText(split[ii],split1[ii],split2[ii],ii);
                gapFillingItemViews[ii].setTextColor(answerSetData.mGapFillingItemColor);
                //字体变化
                if (answerSetData.mGapFillingItemTextSize > 0) {
                    gapFillingItemViews[ii].setTextSize(answerSetData.mGapFillingItemTextSize);
                }
                answerViews.add(gapFillingItemViews[ii]);
            }
        }catch (Exception e){
            answerViews.clear();
            Log.e("TAG","分数显示异常");
        }
    }



    /**
     * Gives each item new wrap-content FlexboxLayout params with a 6dp bottom margin, replacing
     * any params it had, so wrapped rows sit 6dp apart.
     */
    private void setMargin(View view) {
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(6.0F));
        view.setLayoutParams(layoutParams);
    }
    // 根据结果设置颜色
    private void applyGapColor(AnswerSetDataBean answerSetData) {
        // A null results code, or any code other than 0 and 1, maps to question_not_done; 0 maps
        // to colorPrimary and 1 to green. The color is stored on the bean for the builders to
        // read.
        Integer result = answerSetData.results;
        if (null == result) {
            answerSetData.mGapFillingItemColor = getContext().getResources().getColor(R.color.question_not_done);
            return;
        }
        switch (result) {
            case 0:
                answerSetData.mGapFillingItemColor =getContext().getResources().getColor(R.color.colorPrimary);
                break;
            case 1:
                answerSetData.mGapFillingItemColor =getContext().getResources().getColor(R.color.green);
                break;
            default:
                answerSetData.mGapFillingItemColor = getContext().getResources().getColor(R.color.question_not_done);
                break;
        }
    }

    public void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_only_answer, this, true);
        ButterKnife.bind(rootView);
    }

    /**
     * A null question records the null and leaves the shown items untouched. Otherwise the new
     * items are built first; only then are the old ones removed and the new ones added in
     * answerViews order, each given its margin just before it is added.
     */
    public void setData(QuestionBankBean questionBean, boolean isResult) {
        this.questionBean = questionBean;
        if (null != questionBean) {
            AnswerSetDataBean answerSetData = toAnswerSetData(questionBean,isResult);
            buildGapItems(answerSetData,isResult);
            mFlexBox.removeAllViews();
            for (View answerView : answerViews) {
                setMargin(answerView);
                mFlexBox.addView(answerView);
            }
        }
    }

    public OnlyAnswerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OnlyAnswerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


}
