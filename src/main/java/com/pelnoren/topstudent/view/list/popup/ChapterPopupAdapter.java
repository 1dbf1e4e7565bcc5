package com.pelnoren.topstudent.view.list.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The grades of the chapter popup, one a row; a tap on any row calls the listener given.
 */
public class ChapterPopupAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> grades;
    private final View.OnClickListener onClickListener;

    public ChapterPopupAdapter(Context context, List<String> grades, View.OnClickListener onClickListener) {
        this.context = context;
        this.grades = grades;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return grades.size();
    }

    @Override
    public Object getItem(int position) {
        return grades.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
            convertView.setOnClickListener(onClickListener);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(grades.get(position));
        return convertView;
    }
}
