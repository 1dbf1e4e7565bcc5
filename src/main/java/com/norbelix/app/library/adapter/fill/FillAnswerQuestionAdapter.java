/*
 * Binds each list row's three EditText fields from a stored AnswerDtoBean by fillMode and, when
 * editable, reports every text change with an empty flag to an AnswerChangeListener. On each
 * editable bind, replaceWatcher swaps every field's previous watcher for a new one and keeps it in
 * the view's tag. A reused row therefore carries at most one watcher set through replaceWatcher
 * per field. A read-only row takes its colors from QuestionBankBean.transparent. Fields are
 * recorded by position on first bind, the get…Answers methods read them back in position order,
 * and the container is hidden only for a read-only row with no bean.
 */
package com.norbelix.app.library.adapter.fill;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.norbelix.app.library.R;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.util.AppUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FillAnswerQuestionAdapter extends CommonAdapter<String> {

    /**
     * fillMode value for one plain answer per row; the fraction layout is hidden.
     */
    public static final int FILL_ANSWER_NORMAL = 0; // 普通，只有答案

    /**
     * fillMode value for a son/mother pair fed from answer and answer2; the plain card is hidden.
     */
    public static final int FILL_ANSWER_FRACTION = 1; // 分数（子母）

    /**
     * fillMode value for whole part, son and mother, fed from answer, answer2 and answer3.
     */
    public static final int FILL_ANSWER_WITH_FRACTIONS = 2; // 带分数

    /**
     * Row fields keyed by list position; the three maps always gain keys together.
     */
    private Map<Integer, EditText> answerViews = new HashMap<>();

    private Map<Integer, EditText> motherViews = new HashMap<>();

    private Map<Integer, EditText> sonViews = new HashMap<>();

    private int fillMode = FILL_ANSWER_NORMAL;

    private AnswerDtoBean answerBean;

    private boolean editable;

    private View containerView;

    /**
     * Receives text changes from every field; when null, the watchers do nothing.
     */
    private AnswerChangeListener listener;

    /**
     * Read only on read-only binds, where its transparent flag picks the colors, so it must be
     * non-null when editable is false.
     */
    private QuestionBankBean questionBank;

    /**
     * Shows containerView on creation; convert only ever hides it.
     */
    public FillAnswerQuestionAdapter(Context context, View containerView, int layoutViewId, List<String> datas, int fillMode, AnswerDtoBean answerBean, boolean editable, QuestionBankBean questionBank, AnswerChangeListener changeListener) {
        super(context, layoutViewId, datas);
        this.fillMode = fillMode;
        this.answerBean = answerBean;
        this.questionBank = questionBank;
        this.editable = editable;
        this.containerView = containerView;
        this.containerView.setVisibility(View.VISIBLE);
        this.listener = changeListener;
    }

    @Override
    protected void convert(ViewHolder holder, String itemData, int position) {
        EditText etFillAnswer = holder.getView(R.id.et_fill_answer);
        EditText etFillSon = holder.getView(R.id.et_fill_son);
        EditText etFillMother = holder.getView(R.id.et_fill_mother);
        // Result colors from resources; both may be replaced by one neutral color below.
        int errorColor = AppUtils.getColorRes(R.color.color_F77070);
        int trueColor = AppUtils.getColorRes(R.color.colorPrimary);
        if (editable) {
            // Editing uses one color for both cases, so typed text never looks right or wrong.
            trueColor = errorColor = AppUtils.getColorRes(R.color.font_666666);
            etFillAnswer.setEnabled(true);
            etFillSon.setEnabled(true);
            etFillMother.setEnabled(true);
            // A fresh watcher is built on every editable bind and swapped in for the last one. It
            // is attached before the fill below, so filling from the bean is also reported to the
            // listener.
            replaceWatcher(etFillAnswer, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Passes the whole current text and its emptiness; no position or field is
                    // given.
                    if (listener != null) {
                        String answer = s.toString();
                        listener.onAnswerChanged(answer, TextUtils.isEmpty(answer));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Son and mother fields get their own watchers, reporting through the same call.
            replaceWatcher(etFillSon, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (listener != null) {
                        String answer = s.toString();
                        listener.onAnswerChanged(answer, TextUtils.isEmpty(answer));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            replaceWatcher(etFillMother, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (listener != null) {
                        String answer = s.toString();
                        listener.onAnswerChanged(answer, TextUtils.isEmpty(answer));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else {
            // A non-zero transparent flag gives read-only rows the neutral color too, hiding
            // result coloring; zero keeps the error and correct colors.
            if (questionBank.transparent != 0){
                trueColor = errorColor = AppUtils.getColorRes(R.color.font_666666);
            }
            etFillAnswer.setEnabled(false);
            etFillSon.setEnabled(false);
            etFillMother.setEnabled(false);
        }
        // Only the first bind of a position records its fields.
        if (!answerViews.containsKey(position)) {
            answerViews.put(position, etFillAnswer);
            motherViews.put(position, etFillMother);
            sonViews.put(position, etFillSon);
        }
        if (fillMode == FILL_ANSWER_NORMAL) {
            // Plain mode hides the fraction layout.
            holder.setVisible(R.id.ll_fraction, false);
            etFillAnswer.setHint("请输入");
            // With a null bean nothing is written, so an editable row keeps whatever text it
            // already holds.
            if (answerBean != null) {
                //用","分割
                String[] arr;
                // An empty answer becomes an array of nulls sized to the item list, so every
                // position gets null, which TextView shows as empty.
                if (TextUtils.isEmpty(answerBean.answer)) {
                    arr = new String[getDatas().size()];
                } else {
                    arr = answerBean.answer.split(",");
                }
                // With answer "4,7" and three items, positions 0 and 1 show "4" and "7" and
                // position 2 is cleared because the split array is shorter.
                if (arr.length > position) {
                    etFillAnswer.setText(arr[position]);
                } else {
                    etFillAnswer.setText("");
                }

                // results 2 keeps the field visible and clears its hint, so an empty answer shows
                // blank; the color is left unchanged.
                if (answerBean.results == 2) {
                    etFillAnswer.setVisibility(View.VISIBLE);
                    etFillAnswer.setHint("");
                } else if (answerBean.results == 1) {// false
                    etFillAnswer.setVisibility(View.VISIBLE);
                    etFillAnswer.setTextColor(errorColor);

                } else if (answerBean.results == 0) {
                    etFillAnswer.setTextColor(trueColor);
                    etFillAnswer.setVisibility(View.VISIBLE);

                }
            } else {
                // Only a read-only row with no bean hides the container.
                if (!editable) {
                    containerView.setVisibility(View.GONE);
                }
            }
        } else if (fillMode == FILL_ANSWER_FRACTION) {
            // Fraction mode hides the plain answer card.
            holder.setVisible(R.id.sCardView, false);
            if (answerBean != null) {
                //用","分割
                String[] arr;
                if (TextUtils.isEmpty(answerBean.answer)) {
                    arr = new String[getDatas().size()];
                } else {
                    arr = answerBean.answer.split(",");
                }
                if (arr.length > position) {
                    etFillSon.setText(arr[position]);
                } else {
                    etFillSon.setText("");
                }

                String[] arr2;
                // Checked separately from answer, so one part can be filled while the other gets
                // null.
                if (TextUtils.isEmpty(answerBean.answer2)) {
                    arr2 = new String[getDatas().size()];
                } else {
                    arr2 = answerBean.answer2.split(",");
                }
                if (arr2.length > position) {
                    etFillMother.setText(arr2[position]);
                } else {
                    etFillMother.setText("");
                }

                // results 2 clears both hints so empty parts show blank.
                if (answerBean.results == 2) {
                    etFillSon.setVisibility(View.VISIBLE);
                    etFillSon.setHint("");
                    etFillMother.setVisibility(View.VISIBLE);
                    etFillMother.setHint("");
                } else if (answerBean.results == 1) {// false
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
            } else {
                if (!editable) {
                    containerView.setVisibility(View.GONE);
                }
            }
        } else if (fillMode == FILL_ANSWER_WITH_FRACTIONS) {
            // Mixed mode shows all three fields, with the whole-number hint on the answer field.
            etFillAnswer.setHint("整数");
            if (answerBean != null) {
                //用","分割
                String[] arr;
                // answer fills the whole part; each string is checked for emptiness on its own.
                if (TextUtils.isEmpty(answerBean.answer)) {
                    arr = new String[getDatas().size()];
                } else {
                    arr = answerBean.answer.split(",");
                }
                if (arr.length > position) {
                    etFillAnswer.setText(arr[position]);
                } else {
                    etFillAnswer.setText("");
                }

                String[] arr2;
                if (TextUtils.isEmpty(answerBean.answer2)) {
                    arr2 = new String[getDatas().size()];
                } else {
                    arr2 = answerBean.answer2.split(",");
                }
                if (arr2.length > position) {
                    etFillSon.setText(arr2[position]);
                } else {
                    etFillSon.setText("");
                }

                String[] arr3;
                // answer3 fills the mother field.
                if (TextUtils.isEmpty(answerBean.answer3)) {
                    arr3 = new String[getDatas().size()];
                } else {
                    arr3 = answerBean.answer3.split(",");
                }
                if (arr3.length > position) {
                    etFillMother.setText(arr3[position]);
                } else {
                    etFillMother.setText("");
                }

                // Hint clearing and coloring cover all three fields.
                if (answerBean.results == 2) {
                    etFillSon.setVisibility(View.VISIBLE);
                    etFillSon.setHint("");
                    etFillMother.setVisibility(View.VISIBLE);
                    etFillMother.setHint("");
                    etFillAnswer.setVisibility(View.VISIBLE);
                    etFillAnswer.setHint("");
                } else if (answerBean.results == 1) {// false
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
            } else {
                // Read-only with no bean: nothing to show, so the container is hidden.
                if (!editable) {
                    containerView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Detaches the watcher left by the previous bind of this field, then attaches and remembers
     * the new one, so repeated binds of a reused row never stack watchers.
     */
    private void replaceWatcher(EditText editText, TextWatcher watcher) {
        // The same tag key is used on every field, and since tags are per view, each field still
        // keeps its own previous watcher.
        Object old = editText.getTag(R.id.et_fill_answer);
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        // Storing the watcher in the tag keeps it in step with the attached watcher, so the next
        // bind can remove it.
        editText.setTag(R.id.et_fill_answer, watcher);
        editText.addTextChangedListener(watcher);
    }

    /**
     * Reads keys 0 to size minus 1, so the recorded positions are expected to run from 0 without
     * gaps; the result is the mother texts in position order.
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
     * Same position-ordered walk over the plain answer fields.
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
     * Son texts in position order, built the same way.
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

    /**
     * Exposes the item list held by CommonAdapter; its size sets the length of the null arrays
     * used for empty answers.
     */
    public List<String> getDatas() {
        return mDatas;
    }

    /**
     * Callback for text changes in any row field; empty is true when the new text has length zero.
     */
    public interface AnswerChangeListener {
        void onAnswerChanged(String answer, boolean empty);
    }
}
