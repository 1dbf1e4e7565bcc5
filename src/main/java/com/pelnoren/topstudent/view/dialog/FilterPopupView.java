/*
 * Attached popup that lists filter options in a RecyclerView, highlights the item at
 * selectedPosition and reports a tap through ItemClickListener. Items, selection and listener are
 * fixed at construction and read when onCreate builds the adapter. A tap dismisses the popup and
 * hands back the tapped item with its position.
 */
package com.pelnoren.topstudent.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.pelnoren.topstudent.bean.main.FilterItemBean;

import java.util.List;

public class FilterPopupView<T extends FilterItemBean> extends MyAttachPopupView {
    /**
     * Bound from the id in com.lxj.xpopupext.R, which also supplies the layouts and row ids used
     * below.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<T> items;
    private int selectedPosition;
    private ItemClickListener listener;

    public FilterPopupView(Activity context, List<T> items, int selectedPosition, ItemClickListener listener) {
        super(context);
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_of_status_filter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<T, BaseViewHolder> adapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_subject, items) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                // Only the row whose adapter position equals selectedPosition gets the rounded
                // highlight. Every other row gets a fully transparent background, which also
                // clears a highlight left on a recycled holder. A selectedPosition outside the
                // list highlights nothing.
                if (helper.getAdapterPosition() == selectedPosition) {
                    helper.setBackgroundRes(R.id.tv_subject_2, R.drawable.shape_bg_32c5ff_r100);
                } else {
                    helper.setBackgroundColor(R.id.tv_subject_2, Color.parseColor("#00ffffff"));
                }
                helper.setText(R.id.tv_subject_2, item.filterText);
                helper.addOnClickListener(R.id.cl_root_view_2);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // With a null listener a tap does nothing and the popup stays open.
                if (listener != null) {
                    dismiss();
                    listener.onItemClick(adapter.getData().get(position), position);
                }
            }
        });
    }

    public interface ItemClickListener<T> {
        void onItemClick(T select, int position);
    }
}
