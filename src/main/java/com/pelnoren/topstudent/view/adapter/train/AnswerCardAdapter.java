package com.pelnoren.topstudent.view.adapter.train;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;

import java.util.List;
import java.util.Map;

/**
 * Answer-card grid: one cell per question with its number (1-based), blue once the answer map
 * holds an answer for the question's id, grey before.
 */
public class AnswerCardAdapter extends BaseAdapter {

    private final Context context;
    private final int layoutId;
    protected List<QuestionBankBean> questions;
    private Map<String, AnswerDtoBean> answers;

    public AnswerCardAdapter(Context context, int layoutId, List<QuestionBankBean> questions) {
        this.context = context;
        this.layoutId = layoutId;
        this.questions = questions;
    }

    public void setData(List<QuestionBankBean> questions, Map<String, AnswerDtoBean> answers) {
        this.questions = questions;
        this.answers = answers;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return questions == null ? 0 : questions.size();
    }

    @Override
    public Object getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = (TextView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(layoutId, parent, false));
        cell.setText(String.valueOf(position + 1));
        cell.setBackgroundColor(cellColor(questions.get(position)));
        return cell;
    }

    protected int cellColor(QuestionBankBean question) {
        boolean answered = answers != null && answers.containsKey(question.id + "");
        return answered ? Color.parseColor("#32C5FF") : Color.parseColor("#D0D0D0");
    }
}
