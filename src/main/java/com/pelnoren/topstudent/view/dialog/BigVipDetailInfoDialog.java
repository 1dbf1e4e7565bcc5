/*
 * Shows a centered popup that lists big-member entries, each with its name and stop time, and
 * closes only through its OK button. The Builder creates the dialog at once and stores the list
 * through setData, and show() hands that same instance to XPopup. The list is read once, in
 * onCreate, where initViews builds the adapter. ButterKnife.bind must run before initViews,
 * because both views that initViews uses are filled in by the binding.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopupext.R;
import com.norbelix.app.library.listener.ThrottledClickListener;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.bean.vip.BigVipDetailInfo;

import java.util.List;

/**
 * 大会员详情dialog
 */
public class BigVipDetailInfoDialog extends CenterPopupView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mtv_ok)
    MyTextView mtv_ok;
    /**
     * Raw type; it is created only when vipList is non-null at onCreate time.
     */
    private BaseQuickAdapter adapter;
    private List<BigVipDetailInfo> vipList;
    private Context context;

    public BigVipDetailInfoDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The dialog is created as soon as the Builder is, so setData has to be called before show()
     * for the data to be shown.
     */
    public static class Builder {

        /**
         * Package-visible and not set inside this class. Whatever is assigned before show() is
         * passed to XPopup as the popup callback, and null is passed if nothing was assigned.
         */
        XPopupCallback popupInfo;

        Context context;
        private BigVipDetailInfoDialog dialog;

        public Builder(Context context) {
            dialog = new BigVipDetailInfoDialog(context);
            this.context = context;
        }

        public BigVipDetailInfoDialog build() {
            return dialog;
        }

        //数据
        public BigVipDetailInfoDialog.Builder setData(List<BigVipDetailInfo> configListBeans) {
            dialog.setData(configListBeans);
            return this;
        }

        public Builder show() {
            // Touch-outside and back press are both disabled, so the OK button is the only way the
            // user can close the popup.
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .setPopupCallback(popupInfo)
                    .asCustom(dialog)
                    .show();
            return this;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_big_vip_detail_info;
    }

    @Override
    protected int getMaxWidth() {
        // Caps the width at 90% of XPopupUtils.getWindowWidth for this context, e.g. 1080 gives
        // 972 after the int cast drops the fraction.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.9f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // The OK button only dismisses the popup; it reports no result to the caller.
        mtv_ok.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                dismiss();
            }
        });

        // If no list was set before onCreate, the RecyclerView gets no layout manager or adapter
        // and stays empty, and a later setData does not rebuild it.
        if (vipList != null) {
            adapter = new BaseQuickAdapter<BigVipDetailInfo, BaseViewHolder>(R.layout.item_big_vip_detail_info, vipList) {
                @Override
                protected void convert(BaseViewHolder helper, BigVipDetailInfo item) {
                    helper.setText(R.id.mtv_title, item.vipName);
                    // stopTime is joined as-is after a fixed label, so a null stopTime shows as
                    // the text "null".
                    helper.setText(R.id.mtv_stop_time, "大会员到期时间：" + item.stopTime);
                }

            };

            recyclerView.setLayoutManager(new XLinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            adapter.bindToRecyclerView(recyclerView);
        }
    }


    public void setData(List<BigVipDetailInfo> vipList) {
        // Only stores the reference; the list is shown only if this runs before onCreate.
        this.vipList = vipList;
    }
}
