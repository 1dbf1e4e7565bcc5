/*
 * Fills each list row's three EditText fields (a plain answer and a son/mother pair) from a stored
 * AnswerDtoBean and reads back what the fields hold. convert picks which fields show by fillMode.
 * It then splits the bean's comma-separated answer strings, shows the entry at the row's position,
 * and colors the text by results or hides the shared containerView. Each row's fields go into
 * three position-keyed maps on first bind, and the get…Answers methods read those maps in position
 * order. The item strings are never read; only the list size and positions matter.
 */
package com.norbelix.app.library.adapter.fill;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.norbelix.app.library.R;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FillAnswerAdapter extends CommonAdapter<String> {

    /**
     * fillMode value for one plain answer per row: the fraction layout is hidden and answer fills
     * etFillAnswer.
     */
    public static final int FILL_ANSWER_NORMAL = 0; // 普通，只有答案

    /**
     * fillMode value for a son/mother pair: the plain card is hidden, answer fills the son field
     * and answer2 the mother field.
     */
    public static final int FILL_ANSWER_FRACTION = 1; // 分数（子母）

    /**
     * fillMode value for all three fields: answer fills the whole-number field, answer2 the son
     * field and answer3 the mother field, and no layout is hidden.
     */
    public static final int FILL_ANSWER_WITH_FRACTIONS = 2; // 带分数

    /**
     * Row fields keyed by list position; the three maps are filled together, so they always hold
     * the same keys.
     */
    private Map<Integer, EditText> answerViews = new HashMap<>();

    private Map<Integer, EditText> motherViews = new HashMap<>();

    private Map<Integer, EditText> sonViews = new HashMap<>();

    private int fillMode = FILL_ANSWER_NORMAL;

    /**
     * Stored answer for the question; null is treated like a blank answer.
     */
    private AnswerDtoBean answerBean;

    private boolean editable;

    /**
     * Outer view shown by the constructor; convert sets it GONE when there is nothing to show or
     * results is 2, and never sets it visible again.
     */
    private View containerView;

    /**
     * Makes containerView visible up front, so each new adapter starts with it shown whatever an
     * earlier bind left.
     */
    public FillAnswerAdapter(Context context, View containerView, int layoutViewId, List<String> datas, int fillMode, AnswerDtoBean answerBean, boolean editable) {
        super(context, layoutViewId, datas);
        this.fillMode = fillMode;
        this.answerBean = answerBean;
        this.editable = editable;
        this.containerView = containerView;
        this.containerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void convert(ViewHolder holder, String itemData, int position) {
        EditText etFillAnswer = holder.getView(R.id.et_fill_answer);
        EditText etFillSon = holder.getView(R.id.et_fill_son);
        EditText etFillMother = holder.getView(R.id.et_fill_mother);
        // The error color is parsed from a literal here, while the correct color comes from the
        // colorPrimary resource.
        int errorColor = Color.parseColor("#F77070");
        int trueColor = AppUtils.getColorRes(R.color.colorPrimary);
        // Enabled state follows editable on every bind, so a reused row never keeps a stale state.
        if (editable) {
            etFillAnswer.setEnabled(true);
            etFillSon.setEnabled(true);
            etFillMother.setEnabled(true);
        } else {
            etFillAnswer.setEnabled(false);
            etFillSon.setEnabled(false);
            etFillMother.setEnabled(false);
        }
        // Only the first bind of a position records its fields; later binds of the same position
        // leave the stored references as they are.
        if (!answerViews.containsKey(position)) {
            answerViews.put(position, etFillAnswer);
            motherViews.put(position, etFillMother);
            sonViews.put(position, etFillSon);
        }
        if (fillMode == FILL_ANSWER_NORMAL) {
            holder.setVisible(R.id.ll_fraction, false);
            etFillAnswer.setHint("请输入");
            // A blank or null stored answer skips the fill and goes to the else branch below.
            if (answerBean != null && !FormatUtils.isBlank(answerBean.answer)) {
                //用","分割
                String arr[] = answerBean.answer.split(",");
                // With answer "3,5", position 1 shows "5" and position 2 gets an empty field;
                // split drops trailing empty entries, so "3," yields one entry and position 1 is
                // cleared.
                if (arr.length > position) {
                    etFillAnswer.setText(arr[position]);
                } else {
                    etFillAnswer.setText("");
                }
                // results 2 hides the whole container, not just this row.
                if (answerBean.results == 2) {
                    containerView.setVisibility(View.GONE);
                } else {
                    // results 1 uses the error color and 0 the correct color; any other value
                    // leaves the text color as it was.
                    if (answerBean.results == 1) {// false
                        etFillAnswer.setVisibility(View.VISIBLE);
                        etFillAnswer.setTextColor(errorColor);
                    } else if (answerBean.results == 0) {
                        etFillAnswer.setTextColor(trueColor);
                        etFillAnswer.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // With no stored answer, an editable row is cleared for input, while a read-only
                // row hides the container because there is nothing to show.
                if (editable) {
                    etFillAnswer.setText("");
                } else {
                    containerView.setVisibility(View.GONE);
                }
            }
        } else if (fillMode == FILL_ANSWER_FRACTION) {
            // Fraction mode hides the plain answer card and keeps the son/mother layout.
            holder.setVisible(R.id.sCardView, false);
            // Both parts must be non-blank; if either is blank, neither field is filled from the
            // bean.
            if (answerBean != null && !FormatUtils.isBlank(answerBean.answer) && !FormatUtils.isBlank(answerBean.answer2)) {
                //用","分割
                String arr[] = answerBean.answer.split(",");
                if (arr.length > position) {
                    etFillSon.setText(arr[position]);
                } else {
                    etFillSon.setText("");
                }
                String arr2[] = answerBean.answer2.split(",");
                if (arr2.length > position) {
                    etFillMother.setText(arr2[position]);
                } else {
                    etFillMother.setText("");
                }
                if (answerBean.results == 2) {
                    containerView.setVisibility(View.GONE);
                } else {
                    if (answerBean.results == 1) {// false
                        etFillSon.setVisibility(View.VISIBLE);
                        etFillSon.setTextColor(errorColor);
                        etFillMother.setVisibility(View.VISIBLE);
                        etFillMother.setTextColor(errorColor);
                    } else if (answerBean.results == 0) {
                        etFillSon.setTextColor(trueColor);
                        etFillSon.setVisibility(View.VISIBLE);
                        etFillMother.setTextColor(trueColor);
                        etFillMother.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (editable) {
                    etFillSon.setText("");
                    etFillMother.setText("");
                } else {
                    containerView.setVisibility(View.GONE);
                }
            }
        } else if (fillMode == FILL_ANSWER_WITH_FRACTIONS) {
            // Mixed mode hides neither layout, so the whole-number field and the son/mother pair
            // all show.
            etFillAnswer.setHint("整数");
            // All three strings must be non-blank; answer maps to the whole part, answer2 to son,
            // answer3 to mother.
            if (answerBean != null && !FormatUtils.isBlank(answerBean.answer) && !FormatUtils.isBlank(answerBean.answer2)
                    && !FormatUtils.isBlank(answerBean.answer3)) {
                //用","分割
                String arr[] = answerBean.answer.split(",");
                if (arr.length > position) {
                    etFillAnswer.setText(arr[position]);
                } else {
                    etFillAnswer.setText("");
                }
                String arr2[] = answerBean.answer2.split(",");
                if (arr2.length > position) {
                    etFillSon.setText(arr2[position]);
                } else {
                    etFillSon.setText("");
                }
                String arr3[] = answerBean.answer3.split(",");
                if (arr3.length > position) {
                    etFillMother.setText(arr3[position]);
                } else {
                    etFillMother.setText("");
                }
                // Coloring covers all three fields here, unlike the two-field fraction branch.
                if (answerBean.results == 2) {
                    containerView.setVisibility(View.GONE);
                } else {
                    if (answerBean.results == 1) {// false
                        etFillSon.setVisibility(View.VISIBLE);
                        etFillSon.setTextColor(errorColor);
                        etFillMother.setVisibility(View.VISIBLE);
                        etFillMother.setTextColor(errorColor);
                        etFillAnswer.setVisibility(View.VISIBLE);
                        etFillAnswer.setTextColor(errorColor);
                    } else if (answerBean.results == 0) {
                        etFillSon.setTextColor(trueColor);
                        etFillSon.setVisibility(View.VISIBLE);
                        etFillMother.setTextColor(trueColor);
                        etFillMother.setVisibility(View.VISIBLE);
                        etFillAnswer.setTextColor(trueColor);
                        etFillAnswer.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (editable) {
                    etFillAnswer.setText("");
                    etFillSon.setText("");
                    etFillMother.setText("");
                } else {
                    containerView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Looks up keys 0 to size minus 1, so it expects the recorded positions to run from 0 without
     * gaps; the result is each mother field's current text in position order.
     */
    public List<String> getMotherAnswers() {
        List<String> motherAnswers = new ArrayList<>();
        int size = motherViews.size();
        for (int i = 0; i < size; i++) {
            EditText editText = motherViews.get(i);
            motherAnswers.add(editText.getText().toString());
        }
        return motherAnswers;
    }

    /**
     * Same position-ordered walk over the plain answer fields, returning their current text,
     * including anything typed after binding.
     */
    public List<String> getAnswers() {
        List<String> answers = new ArrayList<>();
        int size = answerViews.size();
        for (int i = 0; i < size; i++) {
            EditText editText = answerViews.get(i);
            answers.add(editText.getText().toString());
        }
        return answers;
    }

    /**
     * Son field texts in position order, built the same way.
     */
    public List<String> getSonAnswers() {
        List<String> sonAnswers = new ArrayList<>();
        int size = sonViews.size();
        for (int i = 0; i < size; i++) {
            EditText editText = sonViews.get(i);
            sonAnswers.add(editText.getText().toString());
        }
        return sonAnswers;
    }
}
