package com.pelnoren.topstudent.view.adapter.roundpractice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnoren.topstudent.R;

/**
 * The picture choices of a question, A to D: a picture with its letter in each cell.
 */
public class SelectPictureAdapter extends BaseAdapter {
    private static final String[] OPTIONS = {"A", "B", "C", "D"};
    private final Context context;

    public SelectPictureAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return OPTIONS.length;
    }

    @Override
    public Object getItem(int position) {
        return OPTIONS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_picture, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_option)).setText(OPTIONS[position]);
        return convertView;
    }
}
