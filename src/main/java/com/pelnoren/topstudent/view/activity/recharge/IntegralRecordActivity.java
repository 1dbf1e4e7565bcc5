/*
 * Shows the student's point balance and a paged list of point change records, with buttons to open
 * the recharge record list and, for some records, an explanatory popup. The balance comes once
 * from the launching intent's "balance" extra and is never re-fetched here. onRefresh and
 * onLoadMore both go through getBalanceDetail, whose ApiListener passes each page to showList.
 * showList edits dataList, which is the same list the adapter renders. Tapping a record whose
 * source is 5 asks the presenter for text, and the apiBalanceDetailTextData observer turns that
 * text into a popup.
 */
package com.pelnoren.topstudent.view.activity.recharge;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.dialog.CommonSimplePopupView;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.recharge.BalanceDetailTextBean;
import com.pelnoren.topstudent.bean.recharge.IntegralRecordBean;
import com.pelnoren.topstudent.presenter.recharge.BalanceDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class IntegralRecordActivity extends BaseMvpActivity<BalanceDetailPresenter> implements BaseView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    private BaseQuickAdapter baseQuickAdapter;
    private CommonSimplePopupView balanceDetailTextDialog;

    /**
     * The adapter is built over this exact list instance, so showList must clear and add to it in
     * place and then notify; assigning a new list here would leave the adapter rendering the old
     * one.
     */
    private List<IntegralRecordBean> dataList = new ArrayList<>();//列表 表格
    /**
     * Next page to request: reset to 1 on refresh and advanced only after a page comes back with
     * at least one record.
     */
    private int pageNum = 1;//页码
    private final int pageSize = 20;//请求数量

    /**
     * Raw "balance" extra; stays null when the intent carries no extras.
     */
    private String balance;


    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must exist and be attached before initApiData subscribes to its LiveData
        // below.
        mPresenter = new BalanceDetailPresenter();
        mPresenter.attachView(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            balance = bundle.getString("balance");
        }

        tv_title.setText("积分记录");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setTextColor(AppUtils.getColorRes(R.color.color_main_color));
        tv_right.setText("充值记录");
        smartRefreshLayout.setEnableLoadMore(true);

        // Null or empty balance is shown as "0" rather than an empty field.
        if (!TextUtils.isEmpty(balance)) {
            tv_integral.setText(balance);
        } else {
            tv_integral.setText("0");
        }
        initRecyclerView();

        // Only subscribes to the text result; initView sends no list request, so records appear
        // only once onRefresh or onLoadMore runs.
        initApiData();
    }

    /**
     * Subscribes to the explanatory text request fired from the item click listener; errors go to
     * the default handling and success opens the popup with the returned text.
     */
    private void initApiData() {
        mPresenter.apiBalanceDetailTextData.observeState(this, new StateDataObserver<BalanceDetailTextBean>() {

            @Override
            public boolean handleError(Throwable throwable) {
                return super.handleError(throwable);
            }

            @Override
            protected void onSuccess(BalanceDetailTextBean o) {
                showBalanceDetailTextDialog(o.text);
            }
        });
    }

    private void initRecyclerView() {
        // Each row is bound from one IntegralRecordBean; the before/after balances and dates are
        // shown exactly as the bean holds them.
        baseQuickAdapter = new BaseQuickAdapter<IntegralRecordBean, BaseViewHolder>(R.layout.item_integral_record, dataList) {
            @Override
            protected void convert(BaseViewHolder holder, IntegralRecordBean item) {
                holder.setText(R.id.tv_no, item.id);
                holder.setText(R.id.tv_old_integral, item.beforeCurrencyNum);

                String sbStr = "";
                // Only type 2 counts as a deduction; every other type is shown as a gain, e.g.
                // type 2 with currencyNum "30" shows "-30", type 1 shows "+30".
                if (item.type == 2) {
                    sbStr = "-";
                } else {
                    sbStr = "+";
                }
                holder.setText(R.id.tv_change_integral, sbStr + item.currencyNum);

                // The help icon is visible only on source 5 rows, the same rows the click listener
                // reacts to.
                holder.setVisible(R.id.iv_help, item.source == 5);
                holder.setText(R.id.tv_description, item.sourceDesc);
                holder.setText(R.id.tv_new_integral, item.afterCurrencyNum);
                holder.setText(R.id.tv_from_student, item.stuName);
                holder.setText(R.id.tv_date, item.creatorTime);

                // text colour of the description depends on the record's source
                int source = item.source;
                // Sources 1, 2 and 3 each get their own colour; any other source, including 5,
                // falls through to the last colour.
                int textColor = source == 1 ? Color.parseColor("#DF9657") :
                        source == 2 ? Color.parseColor("#45C7C1") :
                                source == 3 ? Color.parseColor("#FF5D5D") :
                                        Color.parseColor("#FF9000");

                holder.setTextColor(R.id.tv_description, textColor);
                // Both child views are registered on every row, but the child click listener below
                // filters by source, so taps on other rows do nothing.
                holder.addOnClickListener(R.id.tv_description);
                holder.addOnClickListener(R.id.iv_help);
            }
        };

        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.bindToRecyclerView(recyclerView);
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                IntegralRecordBean item = (IntegralRecordBean) adapter.getItem(position);
                // Either the description or the help icon of a source 5 record triggers the text
                // request; the result arrives through the observer set up in initApiData, not
                // here.
                if (item.source == 5 && (viewId == R.id.tv_description || viewId == R.id.iv_help)) {
                    mPresenter.loadBalanceDetailText();
                }
            }
        });

        // Shown by the adapter while dataList is empty, including after a refresh whose first page
        // is empty.
        View emptyView = LayoutInflater.from(mBaseActivity).inflate(R.layout.empty_list_layout, null);
        ((ImageView) emptyView.findViewById(R.id.iv_image)).setImageResource(R.drawable.icon_no_data);
        ((CustomFontTextView) emptyView.findViewById(R.id.tv_text)).setText("暂无积分记录哦~");
        ((CustomFontTextView) emptyView.findViewById(R.id.tv_text)).setTextColor(AppUtils.getColorRes(R.color.color_black_3));

        baseQuickAdapter.setEmptyView(emptyView);
    }

    //查询余额明细文案
    private void showBalanceDetailTextDialog(String text) {
        // A new popup is built on every request and kept in the field so the listener callbacks
        // below can dismiss it; all three buttons only dismiss.
        balanceDetailTextDialog = new CommonSimplePopupView.Builder(IntegralRecordActivity.this)
                .setTitleFirstText2(text)
                .setRightBtnWidth(200)
                .setRightBtnText("知道啦")
                .setListener(new CommonSimplePopupView.CommonPopupListener() {
                    @Override
                    public void onLeftClick() {
                        balanceDetailTextDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        balanceDetailTextDialog.dismiss();
                    }

                    @Override
                    public void onCloseClick() {
                        balanceDetailTextDialog.dismiss();
                    }
                })
                .show()
                .build();
    }

    /**
     * Back leaves the screen; the right title button opens the recharge record list.
     */
    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_right:
                goRechargeRecordListActivity();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_record;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Left empty: list results are handled by the ApiListener passed in getBalanceDetail, not by
     * this callback.
     */
    @Override
    public void onSuccess(Object o) {
    }

    @Override
    public void onRefresh() {
        getBalanceDetail(false);
    }

    @Override
    public void onLoadMore() {
        getBalanceDetail(true);
    }

    /**
     * Ends the refresh or load-more indicator through the base class's finishLoad.
     */
    private void finishLoad2() {
        finishLoad();
    }

    /**
     * A refresh restarts at page 1, while a load-more reuses the current pageNum; every request
     * asks for pageSize (20) rows.
     */
    private void getBalanceDetail(final boolean isLoadMore) {
        if (!isLoadMore) {
            pageNum = 1;
        }
        mPresenter.loadBalanceDetail(new ApiListener() {
            @Override
            public void onError(Object o) {
                // The indicator is stopped before the default error handling, so a failed request
                // does not leave the spinner running.
                finishLoad2();
                super.onError(o);
            }

            @Override
            public void onSuccess(Object o) {
                // Assumes the presenter delivers a PaginationBean of IntegralRecordBean; any other
                // type fails this cast.
                PaginationBean<IntegralRecordBean> paginationBean = (PaginationBean<IntegralRecordBean>) o;
                showList(isLoadMore, paginationBean.list);
                finishLoad2();
            }
        }, pageNum, pageSize);
    }


    /**
     * A refresh clears first, so an empty first page leaves an empty list and the empty view.
     * pageNum advances only on a non-empty page: refresh returning 20 rows makes it 2, and a
     * load-more returning none keeps it at 2, so the next load-more asks for page 2 again.
     */
    private void showList(boolean isLoadMore, final List<IntegralRecordBean> list) {
        if (!isLoadMore) {
            dataList.clear();
        }
        if (list != null && list.size() > 0) {
            pageNum++;
            dataList.addAll(list);
        }
        baseQuickAdapter.notifyDataSetChanged();
    }

    //跳转到充值记录列表
    private void goRechargeRecordListActivity() {
        startActivity(new Intent(this, RechargeRecordListActivity.class));
    }

}
