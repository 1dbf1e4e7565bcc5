/*
 * Shows the user's orders as a paged, swipe-to-delete list, runs a payment countdown on each
 * unpaid order, and acts on each order's state button: pay, withdraw a refund request, or pay for
 * the order in study beans. onRefresh resets curPage to 1, apiExamOrderList fetches a page, and
 * initViewByPaginationBean merges it into orderBeanList, which is also the adapter's backing list.
 * Replies to delete, withdraw, balance and purchase requests come back through onSuccess and are
 * told apart by their type. Countdown holders live in countDownMap, keyed by order number, so they
 * survive row recycling until onDestroy cancels them.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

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
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvelin.googboys.parent.wxapi.WXPayEntryActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.api2.AbilityRequest;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.event.ability_level.AbilityLevelChangeEvent;
import com.pelnoren.topstudent.event.ability_level.AbilityStateEvent;
import com.pelnoren.topstudent.event.recharge.RechargeRefreshEvent;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.common.CountDownTimer2;
import com.norbelix.app.library.dialog.CommonDialog2;
import com.norbelix.app.library.dialog.CommonHeadDialog;
import com.norbelix.app.library.event.ActivityClassFilter;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.layout.AutoNewLineLayout;
import com.norbelix.app.library.view.no_data_view.NoMoreDataView;
import com.norbelix.app.library.view.swipe_recyclerview.SwipeMenuCreator;
import com.norbelix.app.library.view.swipe_recyclerview.SwipeMenuItem;
import com.norbelix.app.library.view.swipe_recyclerview.SwipeRecyclerView;
import com.pelnoren.topstudent.bean.ability_level.AbilityIndexHomeBean;
import com.pelnoren.topstudent.bean.ability_level.CreateOrderBean;
import com.pelnoren.topstudent.bean.ability_level.OrderBean;
import com.pelnoren.topstudent.bean.ability_level.PackageDetailBean;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.ability_level.TestPaperBean;
import com.pelnoren.topstudent.bean.recharge.BalanceBean;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;
import com.pelnoren.topstudent.view.custom.XEmptyView;
import com.zhihu.matisse.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrdersActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {
    @BindView(R.id.tv_title)
    TextView tv_tile;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty_view_content)
    RelativeLayout emptyViewContent;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.cl_con)
    ConstraintLayout clCon;

    @BindView(R.id.tv_info)
    TextView tv_info;
    /**
     * Bound to orderBeanList in initView, so both names refer to the same rows.
     */
    private BaseQuickAdapter baseQuickAdapter;
    private List<OrderBean> orderBeanList;
    /**
     * The order whose state button was tapped last; the BalanceBean branch of onSuccess reads its
     * price and product type after the balance request returns.
     */
    private OrderBean orderBean;
    String stateSefund = "3,5,6,7,8";
    /**
     * The next page to request: reset to 1 by onRefresh and advanced only after a non-empty page
     * is merged.
     */
    private int curPage = 1;
    /**
     * The "no more data" footer; added once when every order is loaded and removed again when more
     * can still come.
     */
    private NoMoreDataView noMoreDataView;

    /**
     * One holder per unpaid order number, created the first time that order is bound, so a
     * recycled row reattaches to the running timer instead of starting a new one.
     */
    private Map<String, MyOrdersActivity.CountDownHolder> countDownMap = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_orders;
    }


    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        // The presenter is attached here because the BalanceBean branch of onSuccess calls
        // mPresenter.
        mPresenter = new AbilityLevelGuidePresenter();
        mPresenter.attachView(this);
        tv_tile.setText("我的订单");
        // Pulling up calls onLoadMore, which requests the page held in curPage.
        smartRefreshLayout.setEnableLoadMore(true);
        noMoreDataView = new NoMoreDataView(this);
        noMoreDataView.setNoMoreDataText("- 木有更多啦 -");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        /*
         * RecyclerView的Item的Menu点击监听。
         */
        recyclerView.setOnItemMenuClickListener((swipeMenuBridge, position) -> {
            // Closing the menu first leaves the row in its normal position while the confirm
            // dialog is open.
            swipeMenuBridge.closeMenu();
            CommonDialog2 commonDialog2 = new CommonDialog2(MyOrdersActivity.this);
            commonDialog2.setContent("确定要删除这个订单吗？");
            commonDialog2.setConfirmTextColor(MyOrdersActivity.this, R.color.color_464F63);
            commonDialog2.hideTitle();
            commonDialog2.showCancel();
            commonDialog2.setConfirmText("确定");
            commonDialog2.setListener(new CommonDialog2.CommonDialog2Listener() {
                @Override
                public void onConfirm() {
                    // The order is saved at confirm time because the delete result arrives later
                    // in onSuccess, which removes this order from the list.
                    deletePos = position;
                    // The adapter data is the same list as orderBeanList, so this index picks the
                    // swiped row.
                    OrderBean orderBean = (OrderBean) baseQuickAdapter.getData().get(position);
                    deleteOrderBean = orderBean;
                    // Only the request is sent here; the row is removed later in onSuccess, once
                    // the server replies with the apiDeleteOrder request type.
                    StudentRequests.deleteOrder(MyOrdersActivity.this, orderBean.orderNo);
                }

                @Override
                public void onCancel() {

                }
            });
            commonDialog2.show();
        });
        // Fresh backing list for the adapter; setHeaderFooterEmpty(true, true) keeps header and
        // footer visible together with an empty view.
        orderBeanList = new ArrayList<>();
        (baseQuickAdapter = new BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.item_my_order_h, orderBeanList) {
            @Override
            protected void convert(BaseViewHolder holder, OrderBean orderBean) {
                // The row root and the state button report taps to the child-click listener set
                // below.
                holder.addOnClickListener(R.id.ll_item_root);
                holder.addOnLongClickListener(R.id.ll_item_root);
                holder.addOnClickListener(R.id.tv_state);
                String examTypeStr = "";
                // Product types 3 and 4 are packages. In BaseViewHolder, setGone(id, true) makes a
                // view visible and false hides it, so package rows show the question count and
                // hide the single header image.
                if (orderBean.productType == 3 || orderBean.productType == 4) {
                    holder.setGone(R.id.tv_questionCount, true);
                    holder.setText(R.id.tv_package_name, orderBean.productName);
                    holder.setGone(R.id.iv_header, false);
                    examTypeStr = orderBean.examType == 1 ? "真题" : "模拟";
                    holder.setText(R.id.tv_examType, examTypeStr);
                    // The exam-type marker is shown only when examType is not 1.
                    holder.setGone(R.id.iv_exam_type, orderBean.examType == 1 ? false : true);

                    String difficultyNameStr = "";
                    // The difficulty names are joined with no separator, so ["A", "B"] becomes
                    // "AB".
                    for (String s : orderBean.difficultyName) {
                        difficultyNameStr += s;
                    }
                    holder.setText(R.id.tv_level, difficultyNameStr);


                    AutoNewLineLayout mContainAutoNewLineView = holder.getView(R.id.mContainAutoNewLineView);
                    // The row view may be recycled from another order, so icons from the previous
                    // binding are removed before new ones are added.
                    mContainAutoNewLineView.removeAllViews();
                    if (!FormatUtils.isListEmpty(orderBean.abilityIcons)) {
                        // Only the first entry of abilityIcons is used; it is split on commas, and
                        // each URL gets its own inflated icon view, with the name text hidden.
                        String[] items = orderBean.abilityIcons.get(0).split(",");
                        for (int i = 0; i < items.length; i++) {
                            View title = LayoutInflater.from(MyOrdersActivity.this).inflate(R.layout.item_test_package_ability2, null);
                            ImageView mIconIv = title.findViewById(R.id.iv_header);
                            TextView mTitleTv = title.findViewById(R.id.tv_package_name);
                            mTitleTv.setVisibility(View.GONE);
                            GlideUtil.loadCenterCrop(items[i], mIconIv);
                            mContainAutoNewLineView.addView(title);
                        }

                    }
                } else {
                    // Single-paper rows read index 0 of abilityName, abilityIcons and
                    // difficultyName, so these lists need at least one entry.
                    holder.setGone(R.id.tv_questionCount, false);
                    holder.setText(R.id.tv_package_name, orderBean.abilityName.get(0));
                    RoundedImageView roundedImageView = holder.getView(R.id.iv_header);
                    String pic = orderBean.abilityIcons.get(0);
                    GlideUtil.loadCenterCrop(pic, roundedImageView);

                    examTypeStr = orderBean.examType == 1 ? "真题" : "模拟";
                    holder.setText(R.id.tv_examType, examTypeStr);
                    holder.setGone(R.id.iv_exam_type, orderBean.examType == 1 ? false : true);

                    holder.setText(R.id.tv_level, orderBean.difficultyName.get(0));
                }
                /*判断有没有倒计时*/
                TextView tv_countdown = holder.getView(R.id.tv_countdown);
                // Status 0 is an unpaid order: it gets a live countdown and a filled pay button;
                // every other status gets an outlined button.
                if (orderBean.status == 0) {
                    // This view may still be tied to the holder of another order bound earlier;
                    // clearing that holder's textView stops its ticks from writing into this row.
                    Object oldTag = tv_countdown.getTag();
                    if (oldTag instanceof CountDownHolder) {
                        ((CountDownHolder) oldTag).textView = null;
                    }
                    if (!countDownMap.containsKey(orderBean.orderNo)) {
                        CountDownHolder countDown = new MyOrdersActivity.CountDownHolder();
                        countDown.textView = tv_countdown;
                        // expireTime is in seconds and the timer takes milliseconds, so 900
                        // becomes 900000.
                        countDown.timer = new CountDownTimer2(orderBean.expireTime * 1000, new CountDownTimer2.TickListener() {
                            @Override
                            public void onTick(CountDownTimer2 timer, long time) {
                                // Recorded on every tick so the detail and payment screens can
                                // receive the time left rather than the original expireTime.
                                countDown.remainingMillis = time;
                                String countdown = "剩余支付时间 <font color='#FF4F2A'>" + TimeUtils.formatCountdown(time) + "</font>";
                                TextView tv = countDown.textView;
                                // textView is null while no row shows this order, and ticks then
                                // only update remainingMillis.
                                if (tv != null) {
                                    AppUtils.setHtmlTextPlain(tv, countdown, false);
                                }
                                // When the countdown reaches zero, the timer stops and an
                                // AbilityStateEvent is posted; onPaySuccessEvent answers it by
                                // reloading the list so the expired order's new state shows.
                                if (time == 0) {
                                    timer.cancel();
                                    EventBus.getDefault().post(new AbilityStateEvent());
                                }
                            }
                        });
                        countDown.timer.start();
                        // The holder is stored by order number so later bindings of the same order
                        // take the else branch and reuse this timer.
                        countDownMap.put(orderBean.orderNo, countDown);
                        tv_countdown.setTag(countDown);
                    } else {
                        // The timer keeps running; only the view it writes to is swapped for this
                        // row's view.
                        CountDownHolder countDown = countDownMap.get(orderBean.orderNo);
                        countDown.textView = tv_countdown;
                        tv_countdown.setTag(countDown);
                    }
                    holder.setGone(R.id.tv_countdown, true);
                    MyTextView myTextView = holder.getView(R.id.tv_state);
                    myTextView.setBackgroundColor(AppUtils.getColorRes(R.color.c_FF4F2A));
                    myTextView.setTextColor(AppUtils.getColorRes(R.color.c_FFFFFF));
                    myTextView.setBorder(DensityUtils.dpToPx(1), AppUtils.getColorRes(R.color.c_FF4F2A));
                    myTextView.setText(getResources().getString(R.string.my_order_pay));
                } else {
                    /*复用cell的时候在Holder里面设置判断countdown是否关闭*/
                    Object tag = tv_countdown.getTag();
                    // A non-unpaid order bound into a view that held a countdown detaches that
                    // holder, so its timer stops painting here, and clears the tag.
                    if (tag != null && tag instanceof CountDownHolder) {
                        CountDownHolder holder1 = (CountDownHolder) tag;
                        holder1.textView = null;
                        tv_countdown.setTag(null);
                    }
                    // Status 6 reuses the countdown line to say the beans were returned; other
                    // statuses hide it.
                    if (orderBean.status == 6) {
                        holder.setText(R.id.tv_countdown, "学豆已返还");
                        holder.setGone(R.id.tv_countdown, true);
                    } else {
                        holder.setGone(R.id.tv_countdown, false);
                    }
                    MyTextView myTextView = holder.getView(R.id.tv_state);
                    myTextView.setBackgroundColor(AppUtils.getColorRes(R.color.c_FFFFFF));
                    myTextView.setTextColor(AppUtils.getColorRes(R.color.c_FF4F2A));
                    myTextView.setBorder(DensityUtils.dpToPx(1), AppUtils.getColorRes(R.color.c_FF4F2A));
                    if (orderBean.status == 3) {//申请中状态需要撤回申请
                        myTextView.setText("撤回申请");
                    } else {
                        // Every status other than 0 and 3 gets the refund label.
                        myTextView.setText(getResources().getString(R.string.my_order_refund));
                    }
                }
                holder.setText(R.id.tv_subject, orderBean.subjectName);
                holder.setText(R.id.tv_grade, orderBean.levelName);

                TextView tvFeatures = holder.getView(R.id.tv_features);
                // The price is formatted to one decimal and wrapped in a custom myfont tag whose
                // size is 20dp converted to pixels.
                String textSize = "<myfont size='" + DensityUtils.dpToPx(20) + "'>" + FormatUtils.formatOneDecimal(orderBean.realPayBeans) + "</myfont>";
                AppUtils.setHtmlTextPlain(tvFeatures, textSize, false);
                holder.setText(R.id.tv_time, orderBean.creatorTime);
            }
        }).setHeaderFooterEmpty(true, true);
        //设置adapter
        recyclerView.setAdapter(baseQuickAdapter);
        //给RecyclerView设置adapter
        baseQuickAdapter.bindToRecyclerView(recyclerView);
        //设置点击
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that come too quickly after the last one are dropped, so a double tap does
                // not open two screens or send two requests.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // Stored in the field, not a local, because the balance reply handled in onSuccess
                // needs this order.
                orderBean = (OrderBean) adapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.ll_item_root) {
                    goMyOrderDetailActivity(orderBean);
                } else if (id == R.id.tv_state) {
                    if (orderBean.status == 3) {//申请中状态需要撤回申请
                        CommonDialog2 commonDialog2 = new CommonDialog2(MyOrdersActivity.this);
                        commonDialog2.setTitle("确定要撤回退款申请吗？");
                        commonDialog2.hideContent();
                        commonDialog2.setListener(new CommonDialog2.CommonDialog2Listener() {
                            @Override
                            public void onConfirm() {
                                StudentRequests.cancelRefundOrder(MyOrdersActivity.this, orderBean.orderNo);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        commonDialog2.show();
                    } else if (orderBean.status == 4) {
                        AppUtils.showTextToast("不存在的商品");
                        goAbilityChallengeActivity();
                    } else if (orderBean.status == 0) {
                        // Unpaid orders go to the payment screen with the time left on their
                        // countdown.
                        goWXPayEntryActivity(orderBean);
                    } else {
                        if (orderBean.productType == 3 || orderBean.productType == 4) {
                            // Any other status asks for the user's bean balance; the reply arrives
                            // in onSuccess as a BalanceBean, and the chosen order is read from the
                            // orderBean field.
                            AbilityRequest.loadUserBalance(MyOrdersActivity.this);
                        } else {
                            AbilityRequest.loadUserBalance(MyOrdersActivity.this);
                        }
                    }
                }
            }
        });
        onRefresh();
    }

    private void apiExamOrderList() {
        // Requests the page in curPage; the empty string and null are passed through as given.
        StudentRequests.loadExamOrders(new ApiListener() {
            @Override
            public void onSuccess(Object o) {
                finishLoad();
                // Made visible first; initViewByPaginationBean then hides it again if the page has
                // orders.
                emptyViewContent.setVisibility(View.VISIBLE);
                PaginationBean paginationBean = (PaginationBean) o;
                initViewByPaginationBean(paginationBean);
            }

            @Override
            public void onError(Object o) {
                finishLoad();
                emptyViewContent.setVisibility(View.GONE);
                // The error state goes into the adapter's empty view, and its retry callback calls
                // this method again with the same curPage.
                PushNotificationHandler.showEmptyState(mBaseActivity, recyclerView, baseQuickAdapter, XEmptyView.EmptyStateEnum.NETWORK_ERROR, null, null, new Callback() {
                    @Override
                    public void run() {
                        apiExamOrderList();
                    }
                });
                super.onError(o);
            }
        }, "", curPage, null);
    }


    /**
     * Merges one page into the list and updates the total line, the footer and swipe state; the
     * page number advances only when this method does not return early.
     */
    private void initViewByPaginationBean(PaginationBean paginationBean) {
        // An empty first page clears the list, turns off swiping and shows the empty container. An
        // empty later page falls through, adds nothing and still advances curPage.
        if (FormatUtils.isListEmpty(paginationBean.list) && curPage == 1) {
            tv_info.setVisibility(View.GONE);
            orderBeanList.clear();
            baseQuickAdapter.notifyDataSetChanged();
            baseQuickAdapter.removeFooterView(noMoreDataView);
            recyclerView.setItemViewSwipeEnabled(false);
            emptyViewContent.setVisibility(View.VISIBLE);
            return;
        }
        emptyViewContent.setVisibility(View.GONE);
        recyclerView.setSwipeItemMenuEnabled(true);
        tv_info.setVisibility(View.VISIBLE);
        tv_info.setText("共找到" + paginationBean.total + "条信息");
        // Page 1 replaces the list, so a refresh drops rows from earlier loads; later pages are
        // appended.
        if (curPage == 1) {
            orderBeanList.clear();
            orderBeanList.addAll(paginationBean.list);
            baseQuickAdapter.notifyDataSetChanged();
        } else {
            orderBeanList.addAll(paginationBean.list);
            baseQuickAdapter.notifyDataSetChanged();
        }
        List data = baseQuickAdapter.getData();
        // Everything is loaded once the list holds at least total rows; with total 25 and pages of
        // 10, this is reached on the third page, when the size is 25.
        if (data != null && paginationBean.total > 0 && data.size() >= paginationBean.total) {
            showFooterView();
        } else {
            baseQuickAdapter.removeFooterView(noMoreDataView);
            // With the footer gone, the last adapter position is an order row again, so its swipe
            // menu is turned back on.
            recyclerView.setSwipeItemMenuEnabled(baseQuickAdapter.getItemCount() - 1, true);
        }
        curPage++;
    }

    /**
     * Compares by identity against the footer layout's children; a missing footer layout counts as
     * not attached.
     */
    private boolean isAttached(View view) {
        LinearLayout footerLayout = baseQuickAdapter.getFooterLayout();
        if (footerLayout == null) {
            return false;
        }
        for (int i = 0; i < footerLayout.getChildCount(); i++) {
            if (view == footerLayout.getChildAt(i)) {
                return true;
            }
        }
        return false;
    }

    private void showFooterView() {
        //是否已经添加footer
        if (isAttached(noMoreDataView)) {
            return;
        }
        // After the footer is added it takes the last adapter position, and the next line turns
        // off the delete menu there.
        baseQuickAdapter.addFooterView(noMoreDataView);
        //禁用最后一个滑动
        recyclerView.setSwipeItemMenuEnabled(baseQuickAdapter.getItemCount() - 1, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling every timer stops ticks from firing after the screen is gone; the map is then
        // emptied.
        if (countDownMap != null) {
            for (MyOrdersActivity.CountDownHolder countDownTimer2 : countDownMap.values()) {
                if (countDownTimer2.timer != null) {
                    countDownTimer2.timer.cancel();//关闭定时器
                }
            }
            countDownMap.clear();
        }
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        finish();
    }

    public void onClickBuy() {
        goAbilityChallengeActivity();
    }

    @OnClick(R.id.tv_rule)
    public void onClickRule() {
        goRefundRuleActivity();
    }

    private void goAbilityChallengeActivity() {
        AbilityIndexHomeBean abilityIndexHomeBean = ParentConfigCache.getInstance().getAbilityIndexHomeBean();
        // The challenge screen needs the cached home data; without it, only a toast is shown.
        if (abilityIndexHomeBean == null) {
            AppUtils.showTextToast("缺少能力数据");
            return;
        }
        Intent intent = new Intent(MyOrdersActivity.this, AbilityChallengeActivity.class);
        intent.putExtra("IndexHomeBean", abilityIndexHomeBean);
        // The challenge screen is opened with examType 1.
        intent.putExtra("examType", 1);
        startActivity(intent);
    }

    private void goBuyStudyBeansActivity() {
        Intent intent = new Intent(MyOrdersActivity.this, BuyStudyBeansActivity.class);
        startActivity(intent);
    }

    private void goRefundRuleActivity() {
        Intent intent = new Intent(MyOrdersActivity.this, RefundRuleActivity.class);
        startActivity(intent);
    }


    private void goMyOrderDetailActivity(OrderBean orderBean) {
        // If this order has a countdown, expireTime in the list's bean is replaced with the whole
        // seconds left, so remainingMillis 125400 becomes 125 and the detail screen continues from
        // there.
        if (countDownMap.containsKey(orderBean.orderNo)) {
            MyOrdersActivity.CountDownHolder countDownHolder = countDownMap.get(orderBean.orderNo);
            if (countDownHolder != null) {
                orderBean.expireTime = (int) (countDownHolder.remainingMillis / 1000);
            }

        }
        Intent intent = new Intent(MyOrdersActivity.this, MyOrderDetailActivity.class);
        intent.putExtra("OrderBean", orderBean);
        startActivity(intent);
    }

    /**
     * Syncs expireTime from the countdown like the detail path, then builds the payment extras
     * from the order: a package detail for types 3 and 4, a test paper otherwise.
     */
    private void goWXPayEntryActivity(OrderBean OrderBean) {
        if (countDownMap.containsKey(OrderBean.orderNo)) {
            MyOrdersActivity.CountDownHolder countDownHolder = countDownMap.get(OrderBean.orderNo);
            if (countDownHolder != null) {
                OrderBean.expireTime = (int) (countDownHolder.remainingMillis / 1000);
            }
        }
        if (OrderBean.productType == 3 || OrderBean.productType == 4) {
            CreateOrderBean createOrderBean = CreateOrderBean.toCreateOrderBeanByOrderBean(OrderBean);
            PackageDetailBean packageDetailBean = PackageDetailBean.toPackageDetailBeanByOrderBean(OrderBean);
            Intent intent = new Intent(MyOrdersActivity.this, WXPayEntryActivity.class);// 启动支付界面
            if (OrderBean.status == 0) {
                packageDetailBean.c_isWaitPay = true;
                // Seconds are turned back into milliseconds here, so 125 becomes 125000.
                packageDetailBean.c_expireTime = OrderBean.expireTime * 1000;//毫秒
            }

            intent.putExtra("CreateOrderBean", createOrderBean);
            intent.putExtra("PackageDetailBean", packageDetailBean);
            startActivity(intent);
        } else {
            CreateOrderBean createOrderBean = CreateOrderBean.toCreateOrderBeanByOrderBean(OrderBean);
            TestPaperBean testPaperBean = TestPaperBean.toTestPaperBeanByOrderBean(OrderBean);
            Intent intent = new Intent(MyOrdersActivity.this, WXPayEntryActivity.class);// 启动支付界面
            if (OrderBean.status == 0) {
                testPaperBean.c_isWaitPay = true;
                testPaperBean.c_expireTime = OrderBean.expireTime * 1000;//毫秒
            }
            intent.putExtra("CreateOrderBean", createOrderBean);
            intent.putExtra("TestPaperBean", testPaperBean);
            startActivity(intent);
        }
    }

    @Override
    public void onSuccess(Object o) {
        // Replies are told apart by their runtime type, and each branch ends any refresh or
        // load-more in progress.
        finishLoad();//请求成功后调用
        if (o instanceof NullObject) {
            NullObject nullObject = (NullObject) o;
            // Clears the request type kept by the shared client; the branch choice below uses the
            // value in nullObject.requestType.
            RetrofitClient.getInstance().deleteRequestType();
            if ("apiExamRefundOrderCancel".equalsIgnoreCase(nullObject.requestType)) {
                AppUtils.showTextToast("已撤回");
                onRefresh();
            } else if ("apiDeleteOrder".equalsIgnoreCase(nullObject.requestType)) {
                AppUtils.showTextToast("订单删除成功");
                // Removed by object equality with the order saved at confirm time, not by the row
                // position, so the right order leaves even if the list moved meanwhile.
                orderBeanList.remove(deleteOrderBean);
                baseQuickAdapter.notifyDataSetChanged();
                // If that was the last order, the screen goes to the same empty state as an empty
                // first page.
                if (CollectionUtils.isEmpty(baseQuickAdapter.getData())) {
                    tv_info.setVisibility(View.GONE);
                    recyclerView.setItemViewSwipeEnabled(false);
                    baseQuickAdapter.removeFooterView(noMoreDataView);
                    emptyViewContent.setVisibility(View.VISIBLE);
                }
                AbilityStateEvent event = new AbilityStateEvent();
                // Lets other screens refresh their state; this activity's onPaySuccessEvent
                // answers the same event with a reload from page 1 when it is subscribed.
                EventBus.getDefault().post(event);
            }
        } else if (o instanceof BalanceBean) {
            finishLoad();//请求成功后调用
            BalanceBean balanceBean = (BalanceBean) o;
            // The presenter gets the balance, the order's bean price and two listener pairs: the
            // first confirms the exchange and requests the paper or package, the second opens the
            // bean top-up screen.
            mPresenter.checkBeanExchange(MyOrdersActivity.this, balanceBean, Float.valueOf(orderBean.studyBeansPrice), new CommonHeadDialog.OnHeadButtonListener() {
                // 确认
                @Override
                public void onOkClick() {
                    if (orderBean.productType == 3 || orderBean.productType == 4) {
                        // The package product types 3 and 4 request the challenge package; other
                        // types request a single test paper.
                        AbilityRequest.getChallengeTestPaperBean(MyOrdersActivity.this, PackageDetailBean.toPackageDetailBeanByOrderBean(orderBean));
                    } else {
                        AbilityRequest.getTestPaperBean(MyOrdersActivity.this, TestPaperBean.toTestPaperBeanByOrderBean(orderBean), 0);
                    }
                }

                // 取消
                @Override
                public void onCancelClick() {
                }
            }, new CommonHeadDialog.OnHeadButtonListener() {
                // 学豆充值
                @Override
                public void onOkClick() {
                    goBuyStudyBeansActivity();
                }

                // 取消
                @Override
                public void onCancelClick() {
                }
            });
        } else if (o instanceof CreateOrderBean) {//购买学习包后回调
            finishLoad();//请求成功后调用
            CreateOrderBean createOrderBean = (CreateOrderBean) o;
            // Only a buyGoods reply counts as a finished exchange: the list is reloaded, the two
            // challenge fragments are named in a filter event, and a sticky recharge event is
            // posted so subscribers that register later still receive it.
            if ("buyGoods".equalsIgnoreCase(createOrderBean.extUrl)) {
                AppUtils.showTextToast("兑换成功");
                onRefresh();
                EventBus.getDefault().post(new ActivityClassFilter(AbilityChallengeFragment.class, QualificationChallengeFragment.class));
                EventBus.getDefault().postSticky(new RechargeRefreshEvent());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshApplyForRefundListEvent(AbilityLevelChangeEvent event) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(AbilityStateEvent event) {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next reply replace the list instead of appending to it.
        curPage = 1;
        apiExamOrderList();
    }

    @Override
    public void onLoadMore() {
        // Keeps curPage, which initViewByPaginationBean moved past the last loaded page.
        apiExamOrderList();
    }

    @OnClick(R.id.tv_state)
    public void onViewClicked() {
        // Behaves like onClickBuy: it opens the challenge screen.
        onClickBuy();
    }

    /**
     * The lambda body runs when the swipe menu is built, not when this field is created, so
     * getResources is only called once the activity exists; each row gets one 75dp delete item at
     * the full height of the item on its right side.
     */
    private SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        int width = getResources().getDimensionPixelSize(R.dimen.dp_75);
        // MATCH_PARENT 自适应高度，保持和Item一样高
        SwipeMenuItem deleteItem = new SwipeMenuItem(this)
                .setBackground(R.color.color_F77070)
                .setImage(R.mipmap.ic_order_delete_defalt)
                .setText(R.string.delete)
                .setTextSize(getResources().getDimension(R.dimen.sp_15))
                .setTextColor(ContextCompat.getColor(this, R.color.c_FFFFFF))
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(deleteItem);
    };

    private int deletePos = -1;

    /**
     * The order whose delete is awaiting the server result.
     */
    private OrderBean deleteOrderBean;

    /**
     * Links one order's timer to whichever row view shows it at the moment; textView is null while
     * no row does.
     */
    public class CountDownHolder {
        TextView textView;
        CountDownTimer2 timer;
        /**
         * Time left in milliseconds from the last tick, and 0 until the first tick arrives.
         */
        long remainingMillis;
    }
}
