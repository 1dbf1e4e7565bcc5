/*
 * Lists a user's invoice history in a pull-to-refresh RecyclerView and opens a detail screen for
 * one order when a row is tapped. The "isIntegral" extra, read once in initView, picks the data
 * source for the whole screen. One source is a paginated presenter call whose PaginationBean also
 * drives load-more; the other returns a single list, and load-more is turned off for it. Both
 * success callbacks feed showList, which changes dataList, the same list instance the adapter was
 * built on, and then notifies the adapter. pageNum is shared state: onRefresh resets it to 1, and
 * showList advances it only when a page brought items.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.bean.tag.TagSummaryBean;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.vip.BigVipOpenInvoiceBean;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.vip.VipCodePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BigVipOpenInvoiceHistoryActivity extends BaseMvpActivity<VipCodePresenter> implements BaseView {
    @BindView(R.id.smart_refresh_layout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaseQuickAdapter baseQuickAdapter;
    /**
     * Handed to the adapter by reference in initRecyclerView, so every change here must be
     * followed by a notify call before it shows on screen.
     */
    private List<BigVipOpenInvoiceBean> dataList = new ArrayList<>();
    /**
     * Next page to request; 1 means the next response replaces the list rather than appending to
     * it.
     */
    private int pageNum = 1;
    /**
     * Stays false when the screen is started without extras, which selects the unpaginated branch.
     */
    private boolean isIntegral;

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }


    @Override
    public int getLayoutId() {
        return R.layout.big_vip_open_invoice_history_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        mPresenter = new VipCodePresenter();
        mPresenter.attachView(this);
        // Load-more starts enabled; each paginated success then sets it from hasNextPage, and the
        // unpaginated branch turns it off.
        smartRefreshLayout.setEnableLoadMore(true);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isIntegral = extras.getBoolean("isIntegral");
        }
        initRecyclerView();
    }

    @Override
    public void onLoadMore() {
        showOrderInvoiceInfo();
    }

    @Override
    public void onRefresh() {
        // Resetting before the request makes showList clear the old rows when the response
        // arrives.
        pageNum = 1;
        showOrderInvoiceInfo();
    }

    private void finishLoad2() {
        finishLoad();
    }

    /**
     * 显示历史开票信息
     */
    private void showOrderInvoiceInfo() {
        // Paginated branch sends pageNum with the request; after a refresh and one non-empty page
        // pageNum is 2, so the next load-more asks for page 2.
        if (isIntegral) {
            mPresenter.requestVipCodeList(new ApiListener() {
                @Override
                public void onError(Object errorInfo) {
                    // Stops the refresh or load-more indicator before the listener's own error
                    // handling, so a failed request does not leave it spinning.
                    finishLoad2();
                    super.onError(errorInfo);
                }

                @Override
                public void onSuccess(Object response) {
                    PaginationBean data = (PaginationBean) response;
                    showList(data.list);
                    // An empty last page still reaches here, and hasNextPage false then stops
                    // further load-more requests.
                    smartRefreshLayout.setEnableLoadMore(data.hasNextPage);
                    finishLoad2();
                }
            }, pageNum);
        } else {
            mPresenter.requestVipCodeStatus(new ApiListener() {
                @Override
                public void onError(Object errorInfo) {
                    finishLoad2();
                    super.onError(errorInfo);
                }

                @Override
                public void onSuccess(Object response) {
                    List<BigVipOpenInvoiceBean> data = (List<BigVipOpenInvoiceBean>) response;
                    showList(data);
                    // This source returns the whole list at once, so load-more stays off.
                    smartRefreshLayout.setEnableLoadMore(false);
                    finishLoad2();
                }
            });
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        baseQuickAdapter = new BaseQuickAdapter<BigVipOpenInvoiceBean, BaseViewHolder>(R.layout.big_vip_open_invoice_history_adapter, dataList) {

            @Override
            protected void convert(BaseViewHolder helper, BigVipOpenInvoiceBean item) {
                helper.setText(R.id.item_text_time, item.createTime);
                helper.setText(R.id.tv_type, item.type);
                helper.setText(R.id.tv_name, item.invoiceContent);
                // Integral mode shows the order price and the other mode the invoice price, both
                // with the yuan sign appended, e.g. "99.00" shows as "99.00元".
                helper.setText(R.id.tv_count, (isIntegral ? item.orderPrice : item.price) + "元");
                helper.setText(R.id.item_text_order, item.orderNo);
                helper.addOnClickListener(R.id.tv_look);
                // BaseViewHolder.setGone treats true as visible, so the discount row and its value
                // appear only in integral mode.
                helper.setGone(R.id.ll_discount, isIntegral);
                helper.setGone(R.id.tv_discount, isIntegral);
                helper.setText(R.id.tv_discount, item.price + "元");
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.bindToRecyclerView(recyclerView);
        // Placeholder shown while the list is empty: a no-data image above grey text.
        View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.loading_custom_view, null);
        ImageView iv_image = view.findViewById(R.id.iv_image);
        iv_image.setImageResource(R.drawable.no_data);
        CustomFontTextView tv_text = view.findViewById(R.id.tv_text);
        tv_text.setTextColor(AppUtils.getColorRes(R.color.color_999999));
        baseQuickAdapter.setEmptyView(view);
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                // The position indexes adapter.getData(), which is dataList, so row and bean match
                // as long as every change is followed by a notify.
                BigVipOpenInvoiceBean dataBean = (BigVipOpenInvoiceBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_look) {
                    // The tapped bean travels as a Serializable extra, and isIntegral is passed on
                    // so the detail screen uses the matching requests and labels.
                    startActivity(new Intent(mBaseActivity, BigVipOpenInvoiceHistoryActivity2.class)
                            .putExtra("dataBean", dataBean)
                            .putExtra("isIntegral", isIntegral));
                }
            }
        });
    }

    /**
     * 显示列表
     */
    private void showList(List<BigVipOpenInvoiceBean> datas) {
        // Only the first page replaces the list; later pages append to it.
        if (pageNum == 1) {
            dataList.clear();
        }
        // pageNum advances only when items arrived, so after an empty or null page the next
        // load-more asks for the same page again.
        if (!CollectionUtils.isEmpty(datas)) {
            dataList.addAll(datas);
            pageNum++;
        }
        // Redraws all rows even when nothing was added, so a cleared list falls back to the empty
        // view.
        baseQuickAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_back) {
            onBackPressed();
        }
    }

    /**
     * Any TagSummaryBean event delivered on the main thread reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnRefreshOpenInvoiceEvent(TagSummaryBean event) {
        onRefresh();
    }
}
