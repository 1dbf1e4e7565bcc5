/*
 * Generic adapter over plain objects whose convert binds nothing, so each row shows only what its
 * layout holds by itself.
 */
package com.pelnoren.topstudent.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ObjectAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public ObjectAdapter(List<Object> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }
}
