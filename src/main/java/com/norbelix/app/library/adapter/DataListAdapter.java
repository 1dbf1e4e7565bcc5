package com.norbelix.app.library.adapter;

import android.content.Context;

import com.zhy.adapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * CommonAdapter whose list can be swapped for another one.
 */
public abstract class DataListAdapter<T> extends CommonAdapter<T> {

    public DataListAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    public void setData(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }
}
