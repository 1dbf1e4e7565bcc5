/*
 * Shows the invoices filed for one order, passed in as "dataBean". From this screen the user can
 * open an issued invoice, download its file or edit the invoice request. initView reads the order
 * and "isIntegral", registers this screen with Aria for download callbacks, and builds the adapter
 * over dataList. Refresh and load-more both call apiInvoiceHistoryList, which fetches by
 * dataBean.orderNo through one of two presenter calls chosen by isIntegral; every response
 * replaces the whole list. A download stores its URL in DOWNLOAD_URL, and the Aria fail and
 * complete callbacks act only for the task with that key, opening the saved PDF on success.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.bean.tag.TagSummaryBean;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.bean.vip.BigVipOpenInvoiceBean;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.vip.VipCodePresenter;
import com.pelnoren.topstudent.util.WebViewToPDFUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zlc.season.rxdownload4.RxDownloadKt;

public class BigVipOpenInvoiceHistoryActivity2 extends BaseMvpActivity<VipCodePresenter> implements BaseView, DownloadTaskListener {
    @BindView(R.id.smart_refresh_layout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaseQuickAdapter baseQuickAdapter;
    private List<BigVipOpenInvoiceBean> dataList = new ArrayList<>();
    private int pageNum = 1;
    private final int pageSize = 20;
    /**
     * The order whose invoices are listed; both requests read its orderNo, so the screen needs
     * this extra to load anything.
     */
    private BigVipOpenInvoiceBean dataBean;
    private boolean isIntegral;
    /**
     * Key of the latest download started here, used to ignore callbacks for any other Aria task.
     */
    private String DOWNLOAD_URL;
    private WebViewToPDFUtil webViewToPDFUtil;

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }


    @Override
    public int getLayoutId() {
        return R.layout.big_vip_open_invoice_history_activity2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);

        mPresenter = new VipCodePresenter();
        mPresenter.attachView(this);
        webViewToPDFUtil = new WebViewToPDFUtil(this);
        // Registering this instance is what routes the DownloadTaskListener callbacks below to it.
        Aria.download(this).register();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            dataBean = (BigVipOpenInvoiceBean) extras.getSerializable("dataBean");
            isIntegral = extras.getBoolean("isIntegral");
        }
        initRecyclerView();
    }

    @Override
    public void onLoadMore() {
        apiInvoiceHistoryList();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        apiInvoiceHistoryList();
    }

    private void finishLoad2() {
        finishLoad();
    }

    /**
     * 发票历史列表
     */
    private void apiInvoiceHistoryList() {
        // Both branches send only the order number and get a plain list back, so pageNum plays no
        // part in the request.
        if (isIntegral) {

            mPresenter.requestVipCode(new ApiListener() {
                @Override
                public void onError(Object errorInfo) {
                    finishLoad2();
                    super.onError(errorInfo);
                }

                @Override
                public void onSuccess(Object response) {
                    List<BigVipOpenInvoiceBean> data = (List<BigVipOpenInvoiceBean>) response;
                    // showList clears first, so each success, including one from load-more, shows
                    // exactly the returned items.
                    showList(data);
                    finishLoad2();
                }
            }, dataBean.orderNo);

        } else {

            mPresenter.redeemVipCode(new ApiListener() {
                @Override
                public void onError(Object errorInfo) {
                    finishLoad2();
                    super.onError(errorInfo);
                }

                @Override
                public void onSuccess(Object response) {
                    List<BigVipOpenInvoiceBean> data = (List<BigVipOpenInvoiceBean>) response;
                    showList(data);
                    finishLoad2();
                }
            }, dataBean.orderNo);

        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        baseQuickAdapter = new BaseQuickAdapter<BigVipOpenInvoiceBean, BaseViewHolder>(R.layout.big_vip_open_invoice_history_adapter2, dataList) {

            @Override
            protected void convert(BaseViewHolder helper, BigVipOpenInvoiceBean item) {
                helper.setText(R.id.item_text_time, item.createTime);
                helper.setText(R.id.tv_type, item.type);
                helper.setText(R.id.tv_name, item.invoiceContent);
                helper.setText(R.id.tv_count, (isIntegral ? item.orderPrice : item.price) + "元");
                // The label follows the same switch as the amount above it: order amount in
                // integral mode, invoice amount otherwise.
                helper.setText(R.id.tv_count_key, isIntegral ? "订单金额" : "开票金额");
                helper.setText(R.id.tv_discount, item.price + "元");
                helper.setGone(R.id.ll_discount, isIntegral);
                helper.setGone(R.id.tv_discount, isIntegral);
                // Status 1 means issued: it shows the download button and its divider. Any other
                // value shows the in-progress text and hides both.
                helper.setText(R.id.tv_status, item.status == 1 ? "已开票" : "开票中");
                helper.setGone(R.id.view_line, item.status == 1);
                helper.setGone(R.id.tv_downLoad, item.status == 1);
                helper.addOnClickListener(R.id.tv_look);
                helper.addOnClickListener(R.id.tv_downLoad);
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.bindToRecyclerView(recyclerView);
        View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.loading_custom_view, null);
        ImageView iv_image = view.findViewById(R.id.iv_image);
        iv_image.setImageResource(R.drawable.no_data);
        CustomFontTextView tv_text = view.findViewById(R.id.tv_text);
        tv_text.setTextColor(AppUtils.getColorRes(R.color.color_999999));
        baseQuickAdapter.setEmptyView(view);
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                BigVipOpenInvoiceBean dataBean = (BigVipOpenInvoiceBean) adapter.getData().get(position);
                int viewId = view.getId();
                if (viewId == R.id.tv_look) {
                    // Only an issued invoice opens the info screen; taps on rows with any other
                    // status do nothing.
                    if (dataBean.status == 1)
                        startActivity(new Intent(mBaseActivity, BigVipInvoiceInfoActivity.class).putExtra("isIntegral", isIntegral).putExtra("dataBean", dataBean));
                } else if (viewId == R.id.tv_downLoad) {
                    // The download button is visible only for status 1. An empty invoicePicture,
                    // or one without a slash, is ignored inside downloadInvoice.
                    downloadInvoice(dataBean.invoicePicture);
                }
            }
        });
    }

    /**
     * 显示列表
     */
    private void showList(List<BigVipOpenInvoiceBean> datas) {
        // Clears unconditionally, so a null or empty response leaves an empty list and the adapter
        // shows the empty view.
        dataList.clear();
        if (datas != null && datas.size() > 0) {
            dataList.addAll(datas);
        }


        baseQuickAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ll_back, R.id.tv_edit})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_back) {
            onBackPressed();
        } else if (viewId == R.id.tv_edit) {
            // Guards the edit action when the screen was opened without a "dataBean" extra.
            if (dataBean == null) {
                return;
            }
            // Opens the input screen in modify mode for the current order. price must be a numeric
            // string, since Double.parseDouble throws NumberFormatException otherwise; "120.5",
            // for example, is passed as money 120.5.
            startActivity(new Intent(mBaseActivity, BigVipOpenInvoiceInputActivity.class).putExtra("dataBean", dataBean).putExtra("modify", true).putExtra("orderNo", dataBean.orderNo).putExtra("isIntegral", isIntegral).putExtra("money", Double.parseDouble(dataBean.price)));
        }
    }

    @Override
    public void onPre(DownloadTask task) {

    }

    @Override
    public void onTaskStart(DownloadTask task) {

    }

    @Override
    public void onTaskResume(DownloadTask task) {

    }

    @Override
    public void onTaskStop(DownloadTask task) {

    }

    @Override
    public void onTaskCancel(DownloadTask task) {

    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        // Compared against DOWNLOAD_URL so failures of other Aria tasks do not touch this screen;
        // while DOWNLOAD_URL is null no task matches.
        if (task.getKey().equals(DOWNLOAD_URL)) {
            finishLoad();
            AppUtils.showTextToast("下载失败");
        }
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        if (task.getKey().equals(DOWNLOAD_URL)) {
            finishLoad();
            AppUtils.showTextToast("下载成功");
            // Opens the file Aria saved at the path chosen in downloadInvoice.
            webViewToPDFUtil.openPdf(mBaseActivity, new File(task.getFilePath()));
        }
    }

    @Override
    public void onTaskRunning(DownloadTask task) {

    }

    @Override
    public void onNoSupportBreakPoint(DownloadTask task) {

    }

    @Override
    public void onTaskPre(DownloadTask task) {

    }

    @Override
    public void onWait(DownloadTask task) {

    }

    private void downloadInvoice(String url) {
        try {
            // Needs a non-empty URL with a slash after index 0, so that a file name can be cut
            // from the last segment.
            if (!TextUtils.isEmpty(url) && url.lastIndexOf("/") > 0) {
                DOWNLOAD_URL = url;
                // The file name is the text after the last slash; "a/b/inv.pdf", for example, is
                // saved as "inv.pdf" under the default save directory.
                String path = RxDownloadKt.getDEFAULT_SAVE_PATH() + File.separator + url.substring(url.lastIndexOf("/") + 1);
                File file = new File(path);
                // Removes any file of the same name left by an earlier download before the new one
                // is created.
                if (file.exists()) {
                    file.delete();
                }
                File fileExists = new File(path);
                // Creates the parent directory when it is absent, so the download has a folder to
                // write into.
                String parentFile = fileExists.getParent();
                if (!TextUtils.isEmpty(parentFile)) {
                    fileExists = new File(parentFile);
                    if (!fileExists.exists()) {
                        fileExists.mkdirs();
                    }
                }
                // The loading state is ended by finishLoad in onTaskFail or onTaskComplete.
                setShowLoading(true);
                showLoading();

                Aria.download(mBaseActivity).load(url).setFilePath(path, true).ignoreCheckPermissions().create();
            }
        } catch (Exception e) {
            // Any exception is only logged and not rethrown.
            e.printStackTrace();
        }
    }

    /**
     * A TagSummaryBean event on the main thread reloads this order's invoices.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnRefreshOpenInvoiceEvent(TagSummaryBean event) {
        onRefresh();
    }
}
