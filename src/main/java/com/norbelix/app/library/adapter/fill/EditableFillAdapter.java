/*
 * Binds one row per blank of a fill-in question, either for typing answers or for viewing them,
 * and the editable flag enables or disables every input in the row. Each row has three EditTexts
 * (etAnswer, etSon, etMother), and fillType decides which of them are shown and how they are
 * sized. Saved answers come from answerDto as comma-separated strings, and each row takes the
 * entry at its own list position. convert caches each row's EditTexts by position, so the getters
 * can read back typed text only for rows that have already been bound.
 */
package com.norbelix.app.library.adapter.fill;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norbelix.app.library.R;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 填空题答题、查看答案列表适配器
 */
public class EditableFillAdapter extends CommonAdapter<String> {

    //普通题
    public static final int FILL_ANSWER_NORMAL = 0;
    //分数题
    public static final int FILL_ANSWER_FRACTION = 1;
    //带数字分数题
    public static final int FILL_ANSWER_WITH_FRACTIONS = 2;

    /**
     * Source of pre-filled text; when it is null, every field is set empty in all three modes.
     */
    private AnswerDtoBean answerDto;
    /**
     * Position-keyed caches of the row views, filled by convert and read by the getters; all three
     * maps gain the same key at the same time.
     */
    private Map<Integer,EditText> answerViews=new HashMap<>();
    private Map<Integer,EditText> sonViews=new HashMap<>();
    private Map<Integer,EditText> motherViews=new HashMap<>();
    private int fillType;
    private boolean editable;//答题或查看答案

    public EditableFillAdapter(Context context, int layoutId, List<String> datas,int fillType, AnswerDtoBean answerDto, boolean editable) {
        super(context, layoutId, datas);
        this.fillType=fillType;
        this.answerDto=answerDto;
        this.editable=editable;
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {
        EditText etAnswer=holder.getView(R.id.et_fill_answer);
        EditText etSon=holder.getView(R.id.et_fill_son);
        EditText etMother=holder.getView(R.id.et_fill_mother);
        if(editable){
            etAnswer.setEnabled(true);
            etSon.setEnabled(true);
            etMother.setEnabled(true);
        }else {
            etAnswer.setEnabled(false);
            etSon.setEnabled(false);
            etMother.setEnabled(false);
        }
        // Only the first views bound at a position are kept; a later bind of the same position
        // does not replace them.
        if(!answerViews.containsKey(position)) {
            answerViews.put(position,etAnswer);
            motherViews.put(position,etMother);
            sonViews.put(position,etSon);
        }
        if(fillType==FILL_ANSWER_NORMAL){
            /*
                普通填空
             */
            holder.setVisible(R.id.ll_fraction,false);
            ViewGroup.LayoutParams layoutParams=etAnswer.getLayoutParams();
            // Plain blank: the fraction group is hidden and a single 100x50 dp answer box is used.
            layoutParams.width=DensityUtils.dpToPx(mContext,100);
            layoutParams.height=DensityUtils.dpToPx(mContext,50);
            etAnswer.setLayoutParams(layoutParams);
            etAnswer.setHint("答：");
            if(answerDto!=null&&!FormatUtils.isBlank(answerDto.answer)){
                // The entry is picked by position; for example, with answer "3,5", row 0 shows
                // "3", row 1 shows "5" and row 2 gets an empty box.
                String[] answers=answerDto.answer.split(",");
                if(answers.length>position)etAnswer.setText(answers[position]);
                else etAnswer.setText("");
            }else etAnswer.setText("");
        }else if(fillType==FILL_ANSWER_FRACTION){
            /*
                单纯分数
             */
            holder.setVisible(R.id.sCardView,false);
            // The params object read from etAnswer is resized in place and then given to both
            // etSon and etMother, so they share one LayoutParams instance.
            ViewGroup.LayoutParams layoutParams=etAnswer.getLayoutParams();
            layoutParams.width=DensityUtils.dpToPx(mContext,100);
            layoutParams.height=DensityUtils.dpToPx(mContext,50);
            etSon.setLayoutParams(layoutParams);
            etMother.setLayoutParams(layoutParams);
            if(answerDto!=null){
                // answer fills etSon and answer2 fills etMother, each split on commas and indexed
                // by position; an empty string leaves that field's current text unchanged.
                if(!TextUtils.isEmpty(answerDto.answer)){
                    String[] answers=answerDto.answer.split(",");
                    if(answers.length>position)etSon.setText(answers[position]);
                    else etSon.setText("");
                }
                if(!TextUtils.isEmpty(answerDto.answer2)){
                    String[] answers=answerDto.answer2.split(",");
                    if(answers.length>position)etMother.setText(answers[position]);
                    else etMother.setText("");
                }
            }else {
                etSon.setText("");
                etMother.setText("");
            }
        }else if(fillType==FILL_ANSWER_WITH_FRACTIONS){
            /*
                带分数
             */
            ViewGroup.LayoutParams layoutParams=etAnswer.getLayoutParams();
            // Mixed form: the integer box and both fraction boxes share one 50x50 dp LayoutParams
            // instance.
            layoutParams.width=DensityUtils.dpToPx(mContext,50);
            layoutParams.height=DensityUtils.dpToPx(mContext,50);
            etAnswer.setLayoutParams(layoutParams);
            etSon.setLayoutParams(layoutParams);
            etMother.setLayoutParams(layoutParams);
            etAnswer.setHint("整数");
            // answer, answer2 and answer3 feed etAnswer, etSon and etMother in that order, each
            // indexed by row position.
            if(answerDto!=null){
                if(!TextUtils.isEmpty(answerDto.answer)){
                    String[] answers=answerDto.answer.split(",");
                    if(answers.length>position)etAnswer.setText(answers[position]);
                    else etAnswer.setText("");
                }
                if(!TextUtils.isEmpty(answerDto.answer2)){
                    String[] answers=answerDto.answer2.split(",");
                    if(answers.length>position)etSon.setText(answers[position]);
                    else etSon.setText("");
                }
                if(!TextUtils.isEmpty(answerDto.answer3)){
                    String[] answers=answerDto.answer3.split(",");
                    if(answers.length>position)etMother.setText(answers[position]);
                    else etMother.setText("");
                }
            }else {
                etAnswer.setText("");
                etSon.setText("");
                etMother.setText("");
            }
        }
    }

    /**
     * Reads keys 0 to size-1 in order, so list index matches row position; it expects every
     * position in that range to have been bound.
     */
    public List<String> getMotherValues() {
        List<String> list=new ArrayList<>();
        for(int i=0;i<motherViews.size();i++){
            list.add(motherViews.get(i).getText().toString());
        }
        return list;
    }

    /**
     * Same ordered walk as getMotherValues, over the etAnswer cache.
     */
    public List<String> getAnswerValues() {
        List<String> list=new ArrayList<>();
        for(int i=0;i<answerViews.size();i++){
            list.add(answerViews.get(i).getText().toString());
        }
        return list;
    }

    /**
     * Same ordered walk, over the etSon cache.
     */
    public List<String> getSonValues() {
        List<String> list=new ArrayList<>();
        for(int i=0;i<sonViews.size();i++){
            list.add(sonViews.get(i).getText().toString());
        }
        return list;
    }
}
