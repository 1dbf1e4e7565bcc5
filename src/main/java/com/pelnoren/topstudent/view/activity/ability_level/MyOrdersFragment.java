/*
 * Lists the user's exam and test orders in a paged, pull-to-refresh list whose rows can be swiped
 * to delete. Refresh and load-more both request orders through StudentRequests.loadExamOrders.
 * Every network result, whether from paging, deleting, withdrawing a refund, reading the balance
 * or creating an order, comes back through onSuccess, which dispatches on the result's type. Each
 * unpaid order (status 0) gets a countdown kept in countdownHolders by order number, so it
 * survives row recycling. onDestroy cancels these countdowns. selectedOrder and removePosition
 * carry the tapped order and the deleted row from the click to the later response.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvelin.googboys.parent.wxapi.WXPayEntryActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.common.CountDownTimer2;
import com.norbelix.app.library.dialog.CommonDialog2;
import com.norbelix.app.library.dialog.CommonHeadDialog;
import com.norbelix.app.library.event.ActivityClassFilter;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.layout.AutoNewLineLayout;
import com.norbelix.app.library.view.no_data_view.NoMoreDataView;
import com.norbelix.app.library.view.swipe_recyclerview.SwipeMenu;
import com.norbelix.app.library.view.swipe_recyclerview.SwipeMenuBridge;
import com.norbelix.app.library.view.swipe_recyclerview.SwipeMenuCreator;
import com.norbelix.app.library.view.swipe_recyclerview.SwipeMenuItem;
import com.norbelix.app.library.view.swipe_recyclerview.SwipeRecyclerView;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.api2.AbilityRequest;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.ability_level.AbilityIndexHomeBean;
import com.pelnoren.topstudent.bean.ability_level.CreateOrderBean;
import com.pelnoren.topstudent.bean.ability_level.OrderBean;
import com.pelnoren.topstudent.bean.ability_level.PackageDetailBean;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.ability_level.TestPaperBean;
import com.pelnoren.topstudent.bean.recharge.BalanceBean;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.event.ability_level.AbilityLevelChangeEvent;
import com.pelnoren.topstudent.event.ability_level.AbilityStateEvent;
import com.pelnoren.topstudent.event.recharge.RechargeRefreshEvent;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;
import com.zhihu.matisse.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrdersFragment extends BaseLazyFragment<AbilityLevelGuidePresenter> implements MainView {
    /**
     * Holds OrderBean rows and owns the footer in which noMoreView appears.
     */
    private BaseQuickAdapter adapter;
    @BindView(com.lxj.xpopupext.R.id.clCon)
    ConstraintLayout clCon;
    @BindView(R.id.empty_view_content)
    RelativeLayout emptyViewContent;
    /**
     * Footer shown only once every row counted by the server's total has been loaded.
     */
    private NoMoreDataView noMoreView;
    @BindView(com.lxj.xpopupext.R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    /**
     * Set on every row child click and read again in onSuccess, so a balance or test-paper result
     * always applies to the most recently tapped order.
     */
    private OrderBean selectedOrder;
    @BindView(com.lxj.xpopupext.R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(com.lxj.xpopupext.R.id.tvBuy)
    MyTextView tvBuy;
    @BindView(com.lxj.xpopupext.R.id.tv_info)
    TextView tv_info;
    /**
     * Passed as the filter on every order query and set as the state of the AbilityStateEvent
     * posted after a delete. Nothing in this class assigns it after initialisation.
     */
    private String searchKeyword = null;
    /**
     * The next page to request. A refresh requests page 1, and its result moves this to 2, so the
     * next load-more asks for page 2.
     */
    private int pageNo = 1;
    /**
     * Maps an order number to its countdown, one entry per unpaid order bound so far. A refresh
     * does not clear it, so a reloaded unpaid order keeps its running timer. Entries are cleared
     * only in onDestroy.
     */
    private Map<String, CountdownHolder> countdownHolders = new HashMap();
    /**
     * Row index chosen in the delete dialog. It stays -1 until a delete is confirmed.
     */
    private int removePosition = -1;
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> createSwipeMenu(leftMenu, rightMenu, viewType);

    /* Remaining pay time and timer of an unpaid order, plus the text view currently showing it. */
    public class CountdownHolder {
        /**
         * Last reported remaining time in milliseconds. It stays 0 until the timer's first tick.
         */
        long remainMillis;
        CountDownTimer2 timer;
        /**
         * Row view currently showing this countdown. It is nulled when that view is rebound to
         * another order, so ticks stop writing into a recycled row.
         */
        TextView textView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_orders;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        // Hands the bound refresh layout to the base fragment.
        return this.smartRefreshLayout;
    }

    public void startChallenge() {
        openAbilityChallenge();
    }

    private void openAbilityChallenge() {
        // The challenge screen needs the cached home bean. Without one, a toast ("missing ability
        // data") is shown and nothing opens.
        AbilityIndexHomeBean bean = ParentConfigCache.getInstance().getAbilityIndexHomeBean();
        if (bean == null) {
            AppUtils.showTextToast("缺少能力数据");
            return;
        }
        Intent intent = new Intent(getContext(), AbilityChallengeActivity.class);
        intent.putExtra("IndexHomeBean", bean);
        startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        // The presenter is used later in onSuccess to check the bean balance before a rebuy.
        AbilityLevelGuidePresenter abilityLevelGuidePresenter = new AbilityLevelGuidePresenter();
        this.presenter = abilityLevelGuidePresenter;
        abilityLevelGuidePresenter.attachView(this);
        this.smartRefreshLayout.setEnableLoadMore(true);
        this.noMoreView = new NoMoreDataView(getContext());
        this.noMoreView.setNoMoreDataText("- 木有更多啦 -");
        this.recyclerView.setLayoutManager(new XLinearLayoutManager(getContext()));
        this.recyclerView.setSwipeMenuCreator(this.swipeMenuCreator);
        // Swipe-menu clicks only open the delete confirmation. Nothing is deleted until it is
        // confirmed.
        this.recyclerView.setOnItemMenuClickListener((swipeMenuBridge, position) -> showDeleteDialog(swipeMenuBridge, position));
        final int layout = R.layout.item_my_order;
        this.adapter = new BaseQuickAdapter<OrderBean, BaseViewHolder>(layout, new ArrayList()) {
            @Override
            protected void convert(final BaseViewHolder holder, OrderBean bean) {
                // Registering clRoot and tvBuy routes their taps to the item-child click listener
                // set below.
                holder.addOnClickListener(R.id.clRoot);
                holder.addOnLongClickListener(R.id.clRoot);
                holder.addOnClickListener(R.id.tvBuy);
                // Product types 3 and 4 show the product name and ability icons. All difficulty
                // names are joined with no separator, so ["A","B"] displays as "AB".
                if (bean.productType == 3 || bean.productType == 4) {
                    holder.setGone(R.id.rightVDot, true);
                    holder.setText(com.lxj.xpopupext.R.id.tv_title, bean.productName);
                    holder.setGone(com.lxj.xpopupext.R.id.iv_icon, false);
                    holder.setText(com.lxj.xpopupext.R.id.tvType, bean.examType == 1 ? "真题" : "模拟");
                    holder.setGone(com.lxj.xpopupext.R.id.tvQType, bean.examType != 1);
                    String levelText = "";
                    for (String level : bean.difficultyName) {
                        levelText = levelText + level;
                    }
                    holder.setText(com.lxj.xpopupext.R.id.tvLevel, levelText);
                    AutoNewLineLayout autoNewLineLayout = (AutoNewLineLayout) holder.getView(com.lxj.xpopupext.R.id.abilityLlayout);
                    // Rows are recycled, so icons added for the previous order must be removed
                    // before new ones are inflated.
                    autoNewLineLayout.removeAllViews();
                    if (!FormatUtils.isListEmpty(bean.abilityIcons)) {
                        // Only the first abilityIcons entry is used, split on commas.
                        // "a.png,b.png" adds two icon views.
                        String[] icons = bean.abilityIcons.get(0).split(",");
                        for (int i = 0; i < icons.length; i++) {
                            View abilityValueView = LayoutInflater.from(MyOrdersFragment.this.getContext()).inflate(R.layout.item_ability_icon_and_name, null);
                            ImageView icImg = (ImageView) abilityValueView.findViewById(com.lxj.xpopupext.R.id.iv_icon);
                            abilityValueView.findViewById(com.lxj.xpopupext.R.id.tv_title).setVisibility(View.GONE);
                            GlideUtil.load2(icons[i], icImg);
                            autoNewLineLayout.addView(abilityValueView);
                        }
                    }
                } else {
                    // Other product types take the first ability name, icon and difficulty, so
                    // these get(0) calls need non-empty lists.
                    holder.setGone(R.id.rightVDot, false);
                    holder.setText(com.lxj.xpopupext.R.id.tv_title, bean.abilityName.get(0));
                    GlideUtil.load2(bean.abilityIcons.get(0), (RoundedImageView) holder.getView(com.lxj.xpopupext.R.id.iv_icon));
                    holder.setText(com.lxj.xpopupext.R.id.tvType, bean.examType == 1 ? "真题" : "模拟");
                    holder.setGone(com.lxj.xpopupext.R.id.tvQType, bean.examType != 1);
                    holder.setText(com.lxj.xpopupext.R.id.tvLevel, bean.difficultyName.get(0));
                }
                TextView textView = (TextView) holder.getView(com.lxj.xpopupext.R.id.tvBuyState);
                // Non-zero status: if this view was showing a countdown, detach it so that order's
                // timer stops writing into the recycled row.
                if (bean.status != 0) {
                    Object tag = textView.getTag();
                    if (tag != null && (tag instanceof CountdownHolder)) {
                        ((CountdownHolder) tag).textView = null;
                        textView.setTag(null);
                    }
                    // Status labels: 1 paid, 2 cancelled, 3 refund in progress, 4 deleted, 5
                    // refund failed, 6 refund succeeded, 7 refund cancelled. Any other non-zero
                    // value shows "refund refused".
                    holder.setText(com.lxj.xpopupext.R.id.tvBuyState, bean.status == 1 ? "已支付" : bean.status == 2 ? "已取消" : bean.status == 3 ? "退款中" : bean.status == 4 ? "已删除" : bean.status == 5 ? "退款失败" : bean.status == 6 ? "退款成功" : bean.status == 7 ? "退款取消" : "拒绝退款");
                    MyTextView buyTv = (MyTextView) holder.getView(com.lxj.xpopupext.R.id.tvBuy);
                    buyTv.setBackgroundColor(AppUtils.getColorRes(R.color.white));
                    buyTv.setTextColor(AppUtils.getColorRes(R.color.colorPrimary));
                    buyTv.setBorder(DensityUtils.dp2px(1.0f), AppUtils.getColorRes(R.color.colorPrimary));
                    // For status 3 the button withdraws the refund request. All other finished
                    // orders get an outlined "buy again" button.
                    if (bean.status == 3) {
                        buyTv.setText("撤回申请");
                    } else {
                        buyTv.setText("再次购买");
                    }
                } else {
                    // Unpaid row: first release whatever countdown this recycled view showed
                    // before.
                    Object oldTag = textView.getTag();
                    if (oldTag instanceof CountdownHolder) {
                        ((CountdownHolder) oldTag).textView = null;
                    }
                    // The first binding of an order number starts a timer of expireTime seconds,
                    // so 900 becomes 900000 ms. Later bindings only point the existing holder at
                    // the new view.
                    if (!MyOrdersFragment.this.countdownHolders.containsKey(bean.orderNo)) {
                        final CountdownHolder holder1 = new CountdownHolder();
                        holder1.textView = textView;
                        holder1.timer = new CountDownTimer2(bean.expireTime * 1000, new CountDownTimer2.TickListener() {
                            @Override
                            public void onTick(CountDownTimer2 timer, long millisUntilFinished) {
                                holder1.remainMillis = millisUntilFinished;
                                // Builds "remaining payment time" with the formatted time wrapped
                                // in a red HTML font tag.
                                String content = "剩余支付时间 <font color='#FF4F2A'>" + TimeUtils.formatMillis(millisUntilFinished) + "</font>";
                                if (holder1.textView != null) {
                                    AppUtils.setHtmlTextPlain(holder1.textView, content, false);
                                }
                                // At zero the timer is cancelled and an AbilityStateEvent with no
                                // state set is posted.
                                if (millisUntilFinished == 0) {
                                    timer.cancel();
                                    EventBus.getDefault().post(new AbilityStateEvent());
                                }
                            }
                        });
                        holder1.timer.start();
                        MyOrdersFragment.this.countdownHolders.put(bean.orderNo, holder1);
                        // The tag links the view to its holder so the next rebinding of this view
                        // can detach it.
                        textView.setTag(holder1);
                    } else {
                        CountdownHolder holder2 = (CountdownHolder) MyOrdersFragment.this.countdownHolders.get(bean.orderNo);
                        holder2.textView = textView;
                        textView.setTag(holder2);
                    }
                    MyTextView buyTv2 = (MyTextView) holder.getView(com.lxj.xpopupext.R.id.tvBuy);
                    buyTv2.setBackgroundColor(AppUtils.getColorRes(R.color.colorPrimary));
                    buyTv2.setTextColor(AppUtils.getColorRes(R.color.white));
                    buyTv2.setBorder(DensityUtils.dp2px(1.0f), AppUtils.getColorRes(R.color.colorPrimary));
                    buyTv2.setText("立即支付");
                }
                holder.setText(com.lxj.xpopupext.R.id.tv_subject_name, bean.subjectName);
                holder.setText(com.lxj.xpopupext.R.id.tv_version_name, bean.levelName);
                TextView priceTv = (TextView) holder.getView(com.lxj.xpopupext.R.id.tv_price);
                // The price is wrapped in a custom myfont tag whose size is 20dp converted to
                // pixels.
                AppUtils.setHtmlTextPlain(priceTv, "<myfont size='" + DensityUtils.dp2px(20.0f) + "'>" + bean.realPayBeans + "</myfont>", false);
                holder.setText(com.lxj.xpopupext.R.id.tvBuyTime, bean.creatorTime);
            }
        };
        // Keeps the header and footer visible while the adapter shows its empty view.
        this.adapter.setHeaderFooterEmpty(true, true);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.bindToRecyclerView(this.recyclerView);
        this.adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before branching because the balance result in onSuccess reads this field
                // later.
                MyOrdersFragment.this.selectedOrder = (OrderBean) adapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.clRoot) {
                    MyOrdersFragment.this.openOrderDetail(MyOrdersFragment.this.selectedOrder);
                } else if (id == R.id.tvBuy) {
                    // The buy button acts by status: 3 confirms a refund withdrawal, 4 toasts
                    // "product does not exist" and opens the challenge, and 0 opens payment. Any
                    // other status requests the balance, whose BalanceBean result continues in
                    // onSuccess.
                    if (MyOrdersFragment.this.selectedOrder.status == 3) {
                        CommonDialog2 dialog = new CommonDialog2(MyOrdersFragment.this.getContext());
                        dialog.setTitle("确定要撤回退款申请吗？");
                        dialog.hideContent();
                        dialog.setListener(new CommonDialog2.CommonDialog2Listener() {
                            @Override
                            public void onConfirm() {
                                StudentRequests.cancelRefundOrder(MyOrdersFragment.this, MyOrdersFragment.this.selectedOrder.orderNo);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        dialog.show();
                    } else if (MyOrdersFragment.this.selectedOrder.status == 4) {
                        AppUtils.showTextToast("不存在的商品");
                        MyOrdersFragment.this.openAbilityChallenge();
                    } else if (MyOrdersFragment.this.selectedOrder.status == 0) {
                        MyOrdersFragment.this.openPayment(MyOrdersFragment.this.selectedOrder);
                    } else if (MyOrdersFragment.this.selectedOrder.productType != 3 && MyOrdersFragment.this.selectedOrder.productType != 4) {
                        AbilityRequest.loadUserBalance(MyOrdersFragment.this);
                    } else {
                        AbilityRequest.loadUserBalance(MyOrdersFragment.this);
                    }
                }
            }
        });
    }

    private void openOrderDetail(OrderBean selectedOrder) {
        // The live timer's remaining time is copied back so the detail screen continues the
        // countdown. Integer division truncates: 125400 ms becomes 125 s.
        if (this.countdownHolders.containsKey(selectedOrder.orderNo)) {
            selectedOrder.expireTime = (int) (this.countdownHolders.get(selectedOrder.orderNo).remainMillis / 1000);
        }
        Intent intent = new Intent(getContext(), MyOrderDetailActivity.class);
        intent.putExtra("OrderBean", selectedOrder);
        startActivity(intent);
    }

    @Override
    public void refreshData2() {
        // A refresh always requests page 1. onOrdersLoaded then replaces the rows and advances
        // pageNo.
        this.pageNo = 1;
        StudentRequests.loadExamOrders(this, this.searchKeyword, 1, null);
    }

    @Override
    public void loadMoreData() {
        // pageNo already points at the next unloaded page, because onOrdersLoaded increments it
        // after each load.
        StudentRequests.loadExamOrders(this, this.searchKeyword, this.pageNo, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancel every timer so none keeps ticking and posting events after the fragment is gone.
        Map<String, CountdownHolder> map = this.countdownHolders;
        if (map != null) {
            for (CountdownHolder countdownHolder : map.values()) {
                if (countdownHolder.timer != null) {
                    countdownHolder.timer.cancel();
                }
            }
            this.countdownHolders.clear();
        }
    }

    @Override
    public void onSuccess(Object object) {
        // Runs for every result type, ending the refresh or load-more animation before
        // dispatching.
        finishRefreshing();
        if (object instanceof PaginationBean) {
            onOrdersLoaded((PaginationBean) object);
        } else if (object instanceof NullObject) {
            NullObject nullObject = (NullObject) object;
            RetrofitClient.getInstance().deleteRequestType();
            if ("apiExamRefundOrderCancel".equalsIgnoreCase(nullObject.requestType)) {
                AppUtils.showTextToast("已撤回");
                refreshData2();
            } else if ("apiDeleteOrder".equalsIgnoreCase(nullObject.requestType)) {
                AppUtils.showTextToast("订单删除成功");
                // Removes the row that was saved when the delete was confirmed.
                this.adapter.getData().remove(this.removePosition);
                this.adapter.notifyItemRemoved(this.removePosition);
                // Deleting the last row produces the same empty state as an empty first page.
                if (CollectionUtils.isEmpty(this.adapter.getData())) {
                    this.tv_info.setVisibility(View.GONE);
                    this.recyclerView.setItemViewSwipeEnabled(false);
                    this.adapter.removeFooterView(this.noMoreView);
                    this.emptyViewContent.setVisibility(View.VISIBLE);
                }
                AbilityStateEvent event = new AbilityStateEvent();
                event.state = this.searchKeyword;
                EventBus.getDefault().post(event);
            }
        } else if (object instanceof BalanceBean) {
            finishRefreshing();
            BalanceBean bean = (BalanceBean) object;
            AbilityLevelGuidePresenter abilityLevelGuidePresenter = this.presenter;
            Context context = getContext();
            // The selected order's bean price is checked against the balance. The first OK handler
            // requests a challenge test paper built from the order, and the second opens bean
            // purchase.
            Float valueOf = Float.valueOf(this.selectedOrder.studyBeansPrice);
            abilityLevelGuidePresenter.checkBeanExchange(context, bean, valueOf, new CommonHeadDialog.OnHeadButtonListener() {
                @Override
                public void onOkClick() {
                    AbilityRequest.getChallengeTestPaperBean(MyOrdersFragment.this, PackageDetailBean.toPackageDetailBeanByOrderBean(MyOrdersFragment.this.selectedOrder));
                }

                @Override
                public void onCancelClick() {
                }
            }, new CommonHeadDialog.OnHeadButtonListener() {
                @Override
                public void onOkClick() {
                    MyOrdersFragment.this.openBuyStudyBeans();
                }

                @Override
                public void onCancelClick() {
                }
            });
        } else if (object instanceof CreateOrderBean) {
            finishRefreshing();
            CreateOrderBean createOrderBean = (CreateOrderBean) object;
            // An extUrl of "buyGoods" marks a completed bean exchange. This posts an event naming
            // the two challenge fragment classes, plus a sticky refresh event that screens
            // registered later still receive.
            if ("buyGoods".equalsIgnoreCase(createOrderBean.extUrl)) {
                AppUtils.showTextToast("兑换成功");
                EventBus.getDefault().post(new ActivityClassFilter(AbilityChallengeFragment.class, QualificationChallengeFragment.class));
                EventBus.getDefault().postSticky(new RechargeRefreshEvent());
            }
        }
    }

    // Adds the "no more data" footer unless it is already shown.
    private void updateFooter() {
        // Scans the footer's children by identity, so repeated complete loads never add noMoreView
        // twice.
        boolean footerExist = false;
        LinearLayout footerLayout = this.adapter.getFooterLayout();
        if (footerLayout != null) {
            footerExist = false;
            int i = 0;
            while (true) {
                if (i >= footerLayout.getChildCount()) {
                    break;
                } else if (this.noMoreView != footerLayout.getChildAt(i)) {
                    i++;
                } else {
                    footerExist = true;
                    break;
                }
            }
        }
        if (!footerExist) {
            this.adapter.addFooterView(this.noMoreView);
            // The footer is the adapter's last position, so its swipe menu is turned off.
            this.recyclerView.setSwipeItemMenuEnabled(this.adapter.getItemCount() - 1, false);
        }
    }

    private void onOrdersLoaded(PaginationBean pageInfo) {
        // An empty first page shows the empty view and returns before pageNo++, leaving pageNo at
        // 1. An empty later page falls through, appending nothing and still advancing pageNo.
        if (FormatUtils.isListEmpty(pageInfo.list) && this.pageNo == 1) {
            this.tv_info.setVisibility(View.GONE);
            this.adapter.setNewData(new ArrayList());
            this.adapter.removeFooterView(this.noMoreView);
            this.recyclerView.setItemViewSwipeEnabled(false);
            this.emptyViewContent.setVisibility(View.VISIBLE);
            return;
        }
        this.emptyViewContent.setVisibility(View.GONE);
        this.recyclerView.setSwipeItemMenuEnabled(true);
        this.tv_info.setVisibility(View.VISIBLE);
        // Shows "found N items", using the server total rather than the loaded count.
        this.tv_info.setText("共找到" + pageInfo.total + "条信息");
        if (this.pageNo == 1) {
            this.adapter.setNewData(pageInfo.list);
        } else {
            this.adapter.addData(pageInfo.list);
        }
        List data = this.adapter.getData();
        // More pages remain while fewer rows are loaded than the total. With a total of 25 and 20
        // rows loaded, the footer is removed. Once all 25 are loaded it is added.
        if (data == null || pageInfo.total <= 0 || data.size() < pageInfo.total) {
            this.adapter.removeFooterView(this.noMoreView);
            // With no footer, the last position is a real order again, so its swipe menu is
            // re-enabled.
            this.recyclerView.setSwipeItemMenuEnabled(this.adapter.getItemCount() - 1, true);
        } else {
            updateFooter();
        }
        this.pageNo++;
    }

    private void openPayment(OrderBean selectedOrder) {
        // The live countdown's remaining seconds replace expireTime before the order is converted
        // for the payment screen.
        if (this.countdownHolders.containsKey(selectedOrder.orderNo)) {
            selectedOrder.expireTime = (int) (this.countdownHolders.get(selectedOrder.orderNo).remainMillis / 1000);
        }
        // Types 3 and 4 travel to the payment screen as a PackageDetailBean. Other types travel as
        // a TestPaperBean.
        if (selectedOrder.productType == 3 || selectedOrder.productType == 4) {
            CreateOrderBean createOrderBean = CreateOrderBean.toCreateOrderBeanByOrderBean(selectedOrder);
            PackageDetailBean temp = PackageDetailBean.toPackageDetailBeanByOrderBean(selectedOrder);
            Intent intent = new Intent(getContext(), WXPayEntryActivity.class);
            if (selectedOrder.status == 0) {
                temp.c_isWaitPay = true;
                // The payment screen receives the remaining time in milliseconds along with a
                // waiting-for-payment flag.
                temp.c_expireTime = selectedOrder.expireTime * 1000;
            }
            intent.putExtra("CreateOrderBean", createOrderBean);
            intent.putExtra("PackageDetailBean", temp);
            startActivity(intent);
            return;
        }
        CreateOrderBean createOrderBean2 = CreateOrderBean.toCreateOrderBeanByOrderBean(selectedOrder);
        TestPaperBean temp2 = TestPaperBean.toTestPaperBeanByOrderBean(selectedOrder);
        Intent intent2 = new Intent(getContext(), WXPayEntryActivity.class);
        if (selectedOrder.status == 0) {
            temp2.c_isWaitPay = true;
            temp2.c_expireTime = selectedOrder.expireTime * 1000;
        }
        intent2.putExtra("CreateOrderBean", createOrderBean2);
        intent2.putExtra("TestPaperBean", temp2);
        startActivity(intent2);
    }

    private void showDeleteDialog(final SwipeMenuBridge swipeMenuBridge, final int position) {
        // The swiped row is closed before the dialog opens, whatever the answer.
        swipeMenuBridge.closeMenu();
        CommonDialog2 dialog = new CommonDialog2(getContext());
        dialog.setContent("确定要删除这个订单吗？");
        dialog.setConfirmTextColor(getContext(), R.color.color_464F63);
        dialog.hideTitle();
        dialog.applyConfirmStyle();
        dialog.setConfirmText("确定");
        dialog.setListener(new CommonDialog2.CommonDialog2Listener() {
            @Override
            public void onConfirm() {
                // Remembered for the delete branch of onSuccess, which removes this row once the
                // server confirms.
                MyOrdersFragment.this.removePosition = position;
                OrderBean model = (OrderBean) MyOrdersFragment.this.adapter.getData().get(position);
                StudentRequests.deleteOrder(MyOrdersFragment.this, model.orderNo);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    private void createSwipeMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        // Every row gets a single right-side delete item of fixed width.
        int width = getResources().getDimensionPixelSize(R.dimen.my_orders_fragment_dimen_2);
        // The delete item fills the row's height.
        SwipeMenuItem deleteItem = new SwipeMenuItem(getContext()).setBackgroundColorResource(R.color.color_F77070).setImage(R.mipmap.ic_trash).setText(R.string.delete).setTextSize(getResources().getDimension(R.dimen.my_orders_fragment_dimen)).setTextColor(ContextCompat.getColor(getContext(), R.color.white)).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(deleteItem);
    }

    // Events posted by this fragment carry its own state and do not trigger a reload.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(AbilityStateEvent event) {
        if (event.state != this.searchKeyword) {
            refreshData2();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshApplyForRefundListEvent(AbilityLevelChangeEvent event) {
        // Any AbilityLevelChangeEvent reloads the list from page 1.
        refreshData2();
    }

    @OnClick(com.lxj.xpopupext.R.id.tvBuy)
    public void onViewClicked() {
        // The page-level buy button opens the ability challenge, just like startChallenge.
        startChallenge();
    }

    private void openBuyStudyBeans() {
        // Opened when the bean balance check offers to buy more beans.
        Intent intent = new Intent(getContext(), BuyStudyBeansActivity.class);
        startActivity(intent);
    }
}
