/*
 * Lists coupon tickets in a pull-to-refresh RecyclerView for one record type taken from the
 * fragment arguments. On each refresh a status derived from that type is sent through
 * VipPayPresenter. The callback stops the refresh and copies the returned tickets into the list
 * the adapter already holds, so the adapter only needs notifying. Row height, background, visible
 * fields and labels follow the record type and each ticket's type and cardType.
 */
package com.pelnoren.topstudent.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.vip.TicketInfoBean;
import com.pelnoren.topstudent.presenter.vip.VipPayPresenter;
import com.pelnoren.topstudent.view.custom.XEmptyView;

import java.util.ArrayList;
import java.util.List;

public class CouponsRecordFragment extends BaseLazyFragment<VipPayPresenter> implements BaseView {
    private BaseQuickAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    //bundle
    private int recordType = 0;
    /**
     * Handed to the adapter once; showTickets changes it in place, so reassigning it would leave
     * the adapter showing a stale list.
     */
    private List<TicketInfoBean> tickets = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupons_record;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View rootView) {
        // requestTickets dereferences presenter, so this must run before the first refresh.
        presenter = new VipPayPresenter();
        presenter.attachView(this);
        Bundle bundle = getArguments();
        // Without arguments recordType stays 0 and is treated like any other non-1 type.
        if (bundle != null) {
            recordType = bundle.getInt("type");
        }

        initRecyclerView();
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void refreshData2() {
        // Maps recordType to the request status: 1 becomes 2, and every other value, including the
        // default 0, becomes 1.
        requestTickets(recordType == 1 ? 2 : 1);
    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void onSuccess(Object object) {}

    private void finishRefresh() {
        finishRefreshing();
    }

    /**
     * Both outcomes end the refresh first, so the spinner stops even when the call fails; onError
     * then defers to the base listener.
     */
    private void requestTickets(int status) {
        presenter.requestVipOpenDetail(new ApiListener() {
            @Override
            public void onError(Object object) {
                finishRefresh();
                super.onError(object);
            }

            @Override
            public void onSuccess(Object object) {
                finishRefresh();
                // The cast assumes the presenter delivers a List of TicketInfoBean; a null result
                // is handled by showTickets, which leaves the list empty.
                List<TicketInfoBean> ticketInfoBeans = (List<TicketInfoBean>) object;
                showTickets(ticketInfoBeans);
            }
        }, status);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new XLinearLayoutManager(getContext()));

        adapter = new BaseQuickAdapter<TicketInfoBean, BaseViewHolder>(R.layout.item_vip_coupons_record, tickets) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, TicketInfoBean ticketInfoBean) {
                // The row's LayoutParams are changed in place, and because rows are recycled every
                // branch below sets the height and top margin again.
                ConstraintLayout.LayoutParams clParams = (ConstraintLayout.LayoutParams) ((ConstraintLayout) baseViewHolder.getView(R.id.con_layout)).getLayoutParams();
                // recordType 1 gives a 160dp row with tv_time and tv_used_time turned off and the
                // bg_coupons_used background; other types give 190dp rows with both views shown
                // and tv_used_time filled from usedTime.
                if (recordType == 1) {
                    clParams.height = DensityUtils.dp2px(160.0F);
                    baseViewHolder.setGone(R.id.tv_time, false);
                    baseViewHolder.setGone(R.id.tv_used_time, false);
                    baseViewHolder.setImageResource(R.id.iv_bg, R.mipmap.bg_coupons_used);
                } else {
                    clParams.height = DensityUtils.dp2px(190.0F);
                    baseViewHolder.setGone(R.id.tv_time, true);
                    baseViewHolder.setGone(R.id.tv_used_time, true);
                    baseViewHolder.setImageResource(R.id.iv_bg, R.mipmap.bg_coupons);
                    baseViewHolder.setText(R.id.tv_used_time, ticketInfoBean.usedTime);
                }
                // These defaults are reset on every bind so that a recycled row does not keep the
                // state set by the fallback branch below, which flips both.
                baseViewHolder.setGone(R.id.tv_coupons_title, false);
                baseViewHolder.setGone(R.id.tv_tags, true);
                ConstraintLayout.LayoutParams tagParams = (ConstraintLayout.LayoutParams) ((CustomFontTextView) baseViewHolder.getView(R.id.tv_coupons_name)).getLayoutParams();
                // Types 2 to 5 each get a 30dp name margin and their own icon, name and tag text,
                // and types 2, 4 and 5 include gradeName; any other type gets 36dp, the generic
                // icon and the title shown.
                if (ticketInfoBean.type == 2) {
                    tagParams.topMargin = DensityUtils.dp2px(30.0F);
                    baseViewHolder.setImageResource(R.id.iv_type, R.mipmap.vip_coupons_tag02);
                    baseViewHolder.setText(R.id.tv_coupons_name, "真题券");
                    baseViewHolder.setText(R.id.tv_tags, "(" + ticketInfoBean.gradeName + "/小升初/初升高等真题使用)");
                } else if (ticketInfoBean.type == 3) {
                    tagParams.topMargin = DensityUtils.dp2px(30.0F);
                    baseViewHolder.setImageResource(R.id.iv_type, R.mipmap.vip_coupons_tag01);
                    baseViewHolder.setText(R.id.tv_coupons_name, "等考券");
                    baseViewHolder.setText(R.id.tv_tags, "(等考单次或模拟考试使用)");
                } else if (ticketInfoBean.type == 4) {
                    tagParams.topMargin = DensityUtils.dp2px(30.0F);
                    baseViewHolder.setImageResource(R.id.iv_type, R.mipmap.vip_coupons_tag05);
                    baseViewHolder.setText(R.id.tv_coupons_name, "专题券");
                    baseViewHolder.setText(R.id.tv_tags, "(" + ticketInfoBean.gradeName + "/小升初/初升高等专题使用)");
                } else if (ticketInfoBean.type == 5) {
                    tagParams.topMargin = DensityUtils.dp2px(30.0F);
                    baseViewHolder.setImageResource(R.id.iv_type, R.mipmap.vip_coupons_tag06);
                    baseViewHolder.setText(R.id.tv_coupons_name, "组题券");
                    baseViewHolder.setText(R.id.tv_tags, "(" + ticketInfoBean.gradeName + "组题解锁使用)");
                } else {
                    tagParams.topMargin = DensityUtils.dp2px(36.0F);
                    baseViewHolder.setImageResource(R.id.iv_type, R.mipmap.vip_coupons_type);
                    baseViewHolder.setGone(R.id.tv_coupons_title, true);
                    baseViewHolder.setGone(R.id.tv_tags, false);
                    // cardType 1 puts a fixed phrase before the label from WordReplaceUtils; any
                    // other cardType shows the label alone.
                    if (ticketInfoBean.cardType == 1) {
                        baseViewHolder.setText(R.id.tv_coupons_name, "免费体验" + WordReplaceUtils.getQaCouponLabel());
                    } else {
                        baseViewHolder.setText(R.id.tv_coupons_name, WordReplaceUtils.getQaCouponLabel());
                    }
                }
                baseViewHolder.setText(R.id.tv_ticket_type, ticketInfoBean.ticketTypeName);
                baseViewHolder.setText(R.id.tv_begin_time, ticketInfoBean.beginValidTime + " - ");
                baseViewHolder.setText(R.id.tv_end_time, ticketInfoBean.endValidTime);
                // For ticketNum 3 on a screen where dp2px(16) returns 48, this builds 3 followed
                // by the unit character inside myfont size='48px', which AppUtils renders smaller
                // than the number.
                String textCount = ticketInfoBean.ticketNum + "<myfont size='" + DensityUtils.dp2px(16.0F) + "px'>张</myfont>";
                AppUtils.setHtmlTextPlain((TextView) baseViewHolder.getView(R.id.tv_count), textCount, false);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        String tips = "这里空空如也哦～";
        XEmptyView emptyView = new XEmptyView(getContext());
        emptyView.setStateImageResource(R.mipmap.no_tickets_face);
        emptyView.setStateText(tips);
        emptyView.setStateTextColor(Color.parseColor("#DF9657"));
        // The adapter shows this view whenever tickets is empty, including after a null or empty
        // response.
        adapter.setEmptyView(emptyView);
    }

    private void showTickets(List<TicketInfoBean> list) {
        // Clearing first makes each response replace the earlier rows instead of adding to them.
        tickets.clear();
        if (list != null && list.size() > 0) {
            tickets.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }
 }
