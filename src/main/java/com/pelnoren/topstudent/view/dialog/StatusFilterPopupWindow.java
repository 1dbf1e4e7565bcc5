/*
 * Shows an attached popup that lists status filters, highlights the ones whose names occur in the
 * current selection string, and reports a tapped entry through a callback. The caller passes the
 * list, the listener and the selection in the constructor. onCreate binds the RecyclerView and
 * builds a quick adapter over that list. A tap on a row's root view dismisses the popup and then
 * hands the tapped bean to StatusSelectListener.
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
import com.pelnoren.topstudent.bean.main.StatusFilterBean;

import java.util.List;

public class StatusFilterPopupWindow extends MyAttachPopupView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Rows are shown in this list's order, and a click position indexes into the adapter's data
     * for it.
     */
    private List<StatusFilterBean> statusFilters;
    private StatusSelectListener listener;
    /**
     * Matched by substring, so an item is highlighted when its name occurs anywhere in this
     * string. It must be non-null before any row binds.
     */
    private String selectedName;

    public StatusFilterPopupWindow(Activity context,
                                   List<StatusFilterBean> statusFilters,
                                   StatusSelectListener listener,
                                   String selectedName) {
        super(context);
        this.statusFilters = statusFilters;
        this.listener = listener;
        this.selectedName = selectedName;
    }

    public interface StatusSelectListener {
        void onStatusSelected(StatusFilterBean bean);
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
        // Each row uses the item_subject layout. Only tv_subject_2 is styled, and only
        // cl_root_view_2 is made clickable.
        BaseQuickAdapter<StatusFilterBean, BaseViewHolder> adapter = new BaseQuickAdapter<StatusFilterBean, BaseViewHolder>(R.layout.item_subject, statusFilters) {
            @Override
            protected void convert(BaseViewHolder helper, StatusFilterBean item) {
                // 已选中的状态高亮显示
                if (selectedName.contains(item.name)) {
                    helper.setBackgroundRes(R.id.tv_subject_2, R.drawable.shape_bg_32c5ff_r100);
                } else {
                    // Both branches set the background because rows are reused. Without this
                    // reset, a recycled row that was highlighted would keep its highlight.
                    helper.setBackgroundColor(R.id.tv_subject_2, Color.parseColor("#00ffffff"));
                }
                // Registering a child click on the root view sends taps to the item-child listener
                // below, not to an item click listener.
                helper.setText(R.id.tv_subject_2, item.name)
                        .addOnClickListener(R.id.cl_root_view_2);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a listener a tap does nothing, and the popup is not dismissed either.
                if (listener != null) {
                    // The popup is dismissed first, and only then is the bean at the tapped
                    // position delivered.
                    StatusFilterPopupWindow.this.dismiss();
                    StatusFilterBean bean = (StatusFilterBean) adapter.getData().get(position);
                    listener.onStatusSelected(bean);
                }
            }
        });

    }
}
