/*
 * Shows one blank of a wrong question's answer per list row. The text comes from the shared
 * WrongQuestionDetailBean: the correct answer when showAnswer is true, or the student's filled
 * value when it is false. The row position indexes into the split answer strings, and fillMode
 * decides how many text views are filled: one for normal blanks, two for the fraction layout and
 * three for the signed form. Correct answers are split on commas and filled values on ampersands,
 * and each row reads its text by position from the bean rather than from its list string.
 */
package com.pelnoren.topstudent.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbelix.app.library.util.FormatUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongQuestionDetailBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * @Describe 错题详情-正确答案适配器
 */
public class WrongQuestionAnswerAdapter extends CommonAdapter<String> {
    public static final int FILL_ANSWER_NORMAL = 0;   //常规填空
    public static final int FILL_ANSWER_FRACTION = 1;    //两个数字且没有符号的填空
    public static final int FILL_ANSWER_WITH_FRACTIONS = 2;    //三个数字带符号的填空
    private WrongQuestionDetailBean detail;
    private boolean showAnswer;
    private int fillMode;
    private final boolean highlight;


    /**
     * @param highlight  true: 红色 ,false: 黑色
     */
    public WrongQuestionAnswerAdapter(Context context, int layoutId, List<String> datas, int fillAnswerWithFractions,
                                      WrongQuestionDetailBean detail,
                                      boolean showAnswer,
                                      boolean highlight) {
        super(context, layoutId, datas);
        // fillMode must be one of the three constants. Any other value leaves rows with only their
        // colors set.
        fillMode = fillAnswerWithFractions;
        this.detail = detail;
        this.showAnswer = showAnswer;
        this.highlight = highlight;
    }

    /**
     * Returns an empty array for null, so the length checks below show 无 for that part instead of
     * throwing. String.split drops trailing empty strings, so "a,b," yields two parts.
     */
    private static String[] splitOrEmpty(String value, String regex) {
        return value == null ? new String[0] : value.split(regex);
    }

    @Override
    protected void convert(ViewHolder viewHolder, final String item, final int position) {
        // A row is left unfilled when the detail, its answer or its question detail is missing.
        if (null == detail) {
            return;
        }
        if (null == detail.answer) {
            return;
        }
        if (null == detail.questionDetail) {
            return;
        }


        TextView tv1 = viewHolder.getView(R.id.tv_0);
        TextView tv2 = viewHolder.getView(R.id.tv_1);
        TextView tv3 = viewHolder.getView(R.id.tv_2);
        View split_line_style1 = viewHolder.getView(R.id.split_line_style1);
        // Colors are set before any of the early returns below, so a recycled row always matches
        // the current highlight flag.
        if (highlight) {
            //特殊情况要变色
            tv1.setTextColor(mContext.getResources().getColor(R.color.color_EE5757));
            tv2.setTextColor(mContext.getResources().getColor(R.color.color_EE5757));
            tv3.setTextColor(mContext.getResources().getColor(R.color.color_EE5757));
            split_line_style1.setBackgroundColor(mContext.getResources().getColor(R.color.color_EE5757));
        } else {
            tv1.setTextColor(mContext.getResources().getColor(R.color.black));
            tv2.setTextColor(mContext.getResources().getColor(R.color.black));
            tv3.setTextColor(mContext.getResources().getColor(R.color.black));
            split_line_style1.setBackgroundColor(mContext.getResources().getColor(R.color.black));
        }


        // This test reads the three answer fields whatever showAnswer is. When all three are
        // empty, only the first view gets 无 and the split line is hidden.
        if (TextUtils.isEmpty(detail.answer.answer) && TextUtils.isEmpty(detail.answer.answer2) && TextUtils.isEmpty(detail.answer.answer3)) {
            tv1.setText("无");
            split_line_style1.setVisibility(View.GONE);
            return;
        }
        if (fillMode == FILL_ANSWER_NORMAL) {
            viewHolder.setVisible(R.id.tv_title, false);
            // Setting tv1's own LayoutParams back on it requests a new layout, and
            // setSingleLine(false) lets long answers wrap.
            ViewGroup.LayoutParams layoutParams = tv1.getLayoutParams();
            tv1.setLayoutParams(layoutParams);
            tv1.setSingleLine(false);
            // A blank source string shows 无 and stops binding; in showAnswer mode tv3 also gets 无.
            if (showAnswer) {
                if (FormatUtils.isBlank(detail.answer.answer)) {
                    tv1.setText("无");
                    tv3.setText("无");
                    return;
                }
            } else {
                if (FormatUtils.isBlank(detail.questionDetail.fillValue)) {
                    tv1.setText("无");
                    return;
                }
            }
            String[] answerArray;
            if (showAnswer) {
                answerArray = detail.answer.answer.split(",");
            } else {
                answerArray = detail.questionDetail.fillValue.split("&");
            }

            // Example: an answer of "3,5" shows 3 on row 0, 5 on row 1 and 无 on row 2.
            if (answerArray.length > position) {
                tv1.setText(answerArray[position]);
            } else {
                tv1.setText("无");
            }


        } else if (fillMode == FILL_ANSWER_FRACTION) {
            // The symbol group is hidden, and tv2 and tv3 receive tv1's LayoutParams object, so
            // all three share one instance. tv1's text is not set in this mode.
            viewHolder.setVisible(R.id.ll_symbol, false);
            ViewGroup.LayoutParams layoutParams = tv1.getLayoutParams();
            tv2.setLayoutParams(layoutParams);
            tv3.setLayoutParams(layoutParams);
            if (showAnswer) {
                // Binding stops only when both parts are blank. If only one is present, the
                // missing part shows 无 when it is null, through splitOrEmpty.
                if (FormatUtils.isBlank(detail.answer.answer) && FormatUtils.isBlank(detail.answer.answer2)) {
                    tv2.setText("无");
                    tv3.setText("无");
                    return;
                }
            } else {
                if (FormatUtils.isBlank(detail.questionDetail.fillValue) && FormatUtils.isBlank(detail.questionDetail.fillValue2)) {
                    tv2.setText("无");
                    tv3.setText("无");
                    return;
                }
            }
            String[] answerArray, answerArray2;
            if (showAnswer) {
                answerArray = splitOrEmpty(detail.answer.answer, ",");
                answerArray2 = splitOrEmpty(detail.answer.answer2, ",");
            } else {
                answerArray = splitOrEmpty(detail.questionDetail.fillValue, "&");
                answerArray2 = splitOrEmpty(detail.questionDetail.fillValue2, "&");
            }
            // Example: with "1,2" and "3,4", row 1 shows 2 in tv2 and 4 in tv3.
            if (answerArray.length > position) {
                tv2.setText(answerArray[position]);
            } else {
                tv2.setText("无");

            }
            if (answerArray2.length > position) {
                tv3.setText(answerArray2[position]);
            } else {
                tv3.setText("无");
            }
        } else if (fillMode == FILL_ANSWER_WITH_FRACTIONS) {
            // All three views share tv1's LayoutParams instance, and binding stops only when all
            // three parts are blank.
            ViewGroup.LayoutParams layoutParams = tv1.getLayoutParams();
            tv1.setLayoutParams(layoutParams);
            tv2.setLayoutParams(layoutParams);
            tv3.setLayoutParams(layoutParams);
            if (showAnswer) {
                if (FormatUtils.isBlank(detail.answer.answer) && FormatUtils.isBlank(detail.answer.answer2) && FormatUtils.isBlank(detail.answer.answer3)) {
                    tv1.setText("无");
                    tv2.setText("无");
                    tv3.setText("无");
                    return;
                }
            } else {
                if (FormatUtils.isBlank(detail.questionDetail.fillValue) && FormatUtils.isBlank(detail.questionDetail.fillValue2) && FormatUtils.isBlank(detail.questionDetail.fillValue3)) {
                    tv1.setText("无");
                    tv2.setText("无");
                    tv3.setText("无");
                    return;
                }
            }
            String[] answerArray, answerArray2, answerArray3;
            if (showAnswer) {
                answerArray = splitOrEmpty(detail.answer.answer, ",");
                answerArray2 = splitOrEmpty(detail.answer.answer2, ",");
                answerArray3 = splitOrEmpty(detail.answer.answer3, ",");
            } else {
                answerArray = splitOrEmpty(detail.questionDetail.fillValue, "&");
                answerArray2 = splitOrEmpty(detail.questionDetail.fillValue2, "&");
                answerArray3 = splitOrEmpty(detail.questionDetail.fillValue3, "&");
            }
            //分别判断
            if (answerArray.length > position) {
                tv1.setText(answerArray[position]);
            } else {
                tv1.setText("无");
            }
            // Each part is indexed on its own, so parts of unequal length show 无 only where their
            // own array runs out. For example, "1,2", "3" and "4,5" give row 1 as 2, 无 and 5.
            if (answerArray2.length > position) {
                tv2.setText(answerArray2[position]);
            } else {
                tv2.setText("无");
            }
            if (answerArray3.length > position) {
                tv3.setText(answerArray3[position]);
            } else {
                tv3.setText("无");
            }
        }


    }


}
