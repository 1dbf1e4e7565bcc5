/*
 * Shows the refund progress of one order as a vertical timeline. initView reads the OrderBean
 * passed in the launching intent, sets the pay-type label, builds an inline adapter over
 * refundInfoBeanList and then calls onRefresh, which requests refund info for the order number.
 * onSuccess routes a list result to the timeline and price label, or a RefundAmountBean to the
 * price label alone. Rows also write their title into tv_refund_info as they bind, so the adapter
 * and the activity share that view.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.vipulasri.timelineview.TimelineView;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.bean.ability_level.OrderBean;
import com.pelnoren.topstudent.bean.ability_level.RefundAmountBean;
import com.pelnoren.topstudent.bean.ability_level.RefundInfoBean;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.other.inject.StatusBarKt;

import java.util.List;

public class MyOrderRefundStateActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Set from the intent in initView; onRefresh reads its orderNo, so it must be assigned before
     * any refresh.
     */
    private OrderBean orderBean;
    /**
     * Null until the first list result arrives; getItemCount treats null as zero rows, so the
     * timeline starts empty.
     */
    private List<RefundInfoBean> refundInfoBeanList;
    private RecyclerView.Adapter adapter;

    @BindView(R.id.tv_refund_info)
    TextView tv_refund_info;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_refund_state;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        StatusBarKt.setBlackStatusBar(this);

        mPresenter = new AbilityLevelGuidePresenter();
        mPresenter.attachView(this);

        tv_title.setText("申请退款");

        // The launching intent must carry a Serializable OrderBean under the key "OrderBean",
        // because the lines that follow read its fields.
        orderBean = (OrderBean) getIntent().getSerializableExtra("OrderBean");

        // payType 1 picks the first account label, and every other value, including 0, falls to
        // the second.
        tv_pay_type.setText(orderBean.payType == 1 ? "支付宝账户" : "微信账户");


        adapter = new RecyclerView.Adapter<TimelineViewHolder>() {
            @Override
            public void onBindViewHolder(TimelineViewHolder holder, final int position) {

                RefundInfoBean refundStateBeans = refundInfoBeanList.get(position);

                holder.tv_title.setText(refundStateBeans.title);

                // Joins desc and date with a newline only when both are present. For example, desc
                // "A" with date "B" gives "A\nB", an empty desc with date "B" gives "B", and both
                // empty give "".
                String info = "";
                info += !TextUtils.isEmpty(refundStateBeans.desc) ? refundStateBeans.desc : "";
                info += !TextUtils.isEmpty(refundStateBeans.date) ? ((TextUtils.isEmpty(info) ? "" : "\n") + refundStateBeans.date) : "";

                holder.tv_info.setText(info);


                // textStatus picks the look. 3 uses the warning marker in red-orange, 2 the gray
                // inactive style, and any other value the primary color. Statuses other than 2
                // also copy the row title into tv_refund_info, so the summary shows the last such
                // row bound.
                if (refundStateBeans.textStatus == 3) {
                    holder.setHighlightMarker();
                    holder.tv_title.setTextColor(Color.parseColor("#FF4F2A"));
                    // Rows of view type 2 keep their end line as it is, while every other row
                    // colors its line to match its marker.
                    if (holder.getItemViewType() != 2) {
                        holder.mTimelineView.setEndLineColor(Color.parseColor("#FF4F2A"), 1);
                    }
                    tv_refund_info.setText(refundStateBeans.title);
                } else if (refundStateBeans.textStatus == 2) {
                    holder.setInactiveMarker();
                    holder.tv_title.setTextColor(Color.parseColor("#A9B2C8"));
                    if (holder.getItemViewType() != 2) {
                        holder.mTimelineView.setEndLineColor(Color.parseColor("#CCCCCC"), 1);
                    }

                } else {
                    holder.tv_title.setTextColor(AppUtils.getColorRes(R.color.colorPrimary));
                    holder.setActiveMarker();
                    if (holder.getItemViewType() != 2) {
                        holder.mTimelineView.setEndLineColor(AppUtils.getColorRes(R.color.colorPrimary), 1);
                    }
                    tv_refund_info.setText(refundStateBeans.title);
                }
                
            }

            @Override
            public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_refund_state, null);
                // viewType is passed so the holder shapes its line once at creation. RecyclerView
                // only reuses a holder for rows of the same type, so that shape stays correct
                // after recycling.
                return new TimelineViewHolder(view, viewType);
            }

            @Override
            public int getItemCount() {
                return refundInfoBeanList != null ? refundInfoBeanList.size() : 0;
            }

            @Override
            public int getItemViewType(int position) {
                // The type depends on the row's position against the total count, so the first,
                // last and single rows get different line shapes.
                return TimelineView.getTimeLineViewType(position, getItemCount());
            }
        };

        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        onRefresh();

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onRefresh() {
        // Called from initView after the adapter is attached, so the timeline can be bound as soon
        // as a result arrives.
        StudentRequests.getRefundInfo(this, orderBean.orderNo);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object value) {

        finishLoad();

        // Dispatches on the runtime type. Any List is cast to List<RefundInfoBean> unchecked, a
        // RefundAmountBean updates only the price, and any other value is ignored after
        // finishLoad.
        if (value instanceof List) {
            initViewByRefundInfoBeanList((List<RefundInfoBean>) value);
        } else if (value instanceof RefundAmountBean) {
            initViewByRefundAmountBean((RefundAmountBean) value);
        }

    }

    private void initViewByRefundInfoBeanList(List<RefundInfoBean> RefundInfoBeanList) {
        // The adapter reads this field directly, so replacing the reference and then notifying
        // redraws every row.
        this.refundInfoBeanList = RefundInfoBeanList;
        adapter.notifyDataSetChanged();
        // The price comes from the first entry's canRefundBeans, turned into text by
        // concatenation, so this path needs a list with at least one entry.
        tv_price.setText(RefundInfoBeanList.get(0).canRefundBeans + "");
    }

    private void initViewByRefundAmountBean(RefundAmountBean refundAmountBeans) {
        tv_price.setText(refundAmountBeans.canRefundBeans);
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        finish();
    }

    /**
     * Holds one timeline row. Its marker helpers swap the dot drawable and are chosen by
     * onBindViewHolder according to the row's status.
     */
    public class TimelineViewHolder extends RecyclerView.ViewHolder {
        public TimelineView mTimelineView;
        public TextView tv_title;
        public TextView tv_info;

        public TimelineViewHolder(View itemView, int viewType) {
            super(itemView);

            mTimelineView = (TimelineView) itemView.findViewById(R.id.time_marker);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_info = (TextView) itemView.findViewById(R.id.tv_info);

            // Sets which line segments this row draws for its view type.
            mTimelineView.initLine(viewType);

        }

        public void setInactiveMarker() {
            mTimelineView.setMarker(AppUtils.getDrawableFromRes(BaseApplication.getAppContext(), R.drawable.timelline_dot_gray));
        }


        public void setActiveMarker() {
            mTimelineView.setMarker(AppUtils.getDrawableFromRes(BaseApplication.getAppContext(), R.drawable.timelline_dot_normal2));
        }

        public void setHighlightMarker() {
            mTimelineView.setMarker(AppUtils.getDrawableFromRes(BaseApplication.getAppContext(), R.drawable.timelline_dot_warning));
        }
    }

}
