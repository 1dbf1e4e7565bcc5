/*
 * Shows a paged list of exam orders, each with a button that either opens a refund request or, for
 * status 3, offers to withdraw one. onRefresh resets curPage to 1 and onLoadMore keeps it. Both
 * call apiExamOrderList, whose success callback hands the page to initViewByPaginationBean, which
 * replaces or extends orderBeans and then advances curPage. The adapter built in initView renders
 * each order and sends row and button clicks to a detail screen, a refund-request screen or a
 * withdraw dialog. A delivered AbilityLevelChangeEvent reloads the list from page one.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.os.Bundle;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.dialog.CommonDialog2;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.layout.AutoNewLineLayout;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.bean.ability_level.OrderBean;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.event.ability_level.AbilityLevelChangeEvent;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.view.custom.XEmptyView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyForRefundActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.smart_refresh_layout_3)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The adapter wraps orderBeans itself, so every change is made on that list and followed by
     * notifyDataSetChanged. The list must not be replaced once initView has handed it to the
     * adapter.
     */
    private BaseQuickAdapter baseQuickAdapter;
    private List<OrderBean> orderBeans;
    /**
     * The 1-based page to ask for next. It advances after every page that is applied, including an
     * empty later page, so an empty page 2 moves it to 3.
     */
    private int curPage = 1;

    /**
     * Runs on the main thread and restarts the list from page one, so the rows reflect the change
     * the event reports.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshApplyForRefundListEvent(AbilityLevelChangeEvent bean) {
        onRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_for_refund;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void onRefresh() {
        // The reset has to come before the request, because initViewByPaginationBean clears the
        // list only when curPage is 1.
        curPage = 1;
        apiExamOrderList();
    }

    @Override
    public void onLoadMore() {
        // No reset here: curPage already points past the last page that was applied.
        apiExamOrderList();
    }

    /**
     * Fetches page curPage with fixed filter arguments. Both callbacks call finishLoad first so
     * the refresh or load-more indicator stops whatever the outcome.
     */
    private void apiExamOrderList() {
        StudentRequests.loadExamOrderPage(new ApiListener() {
            @Override
            public void onError(Object obj) {
                finishLoad();

                // The retry callback calls the same method again. curPage did not change on
                // failure, so the retry asks for the same page.
                PushNotificationHandler.showEmptyState(mBaseActivity, recyclerView, baseQuickAdapter, XEmptyView.EmptyStateEnum.NETWORK_ERROR, null, null, new Callback() {
                    @Override
                    public void run() {
                        apiExamOrderList();
                    }
                });

                super.onError(obj);
            }

            @Override
            public void onSuccess(Object obj) {
                finishLoad();

                // The empty state is set before the data is applied. The cast assumes the
                // listener's success object is a PaginationBean.
                PushNotificationHandler.showEmptyState(mBaseActivity, recyclerView, baseQuickAdapter, XEmptyView.EmptyStateEnum.NO_DATA, XEmptyView.ImageEnum.NO_DATA_BLUE, null, null);

                PaginationBean paginationBean = (PaginationBean) obj;
                initViewByPaginationBean(paginationBean);
            }
        }, "1,3,7,8", curPage, false, 1);
    }

    /**
     * Example: a refresh that returns nothing clears the list and leaves curPage at 1. A refresh
     * with 5 orders replaces the list and sets curPage to 2. A following load-more with 5 orders
     * appends them and sets curPage to 3.
     */
    private void initViewByPaginationBean(PaginationBean obj) {
        if (CollectionUtils.isEmpty(obj.list) && curPage == 1) {
            orderBeans.clear();
            baseQuickAdapter.notifyDataSetChanged();
            return;
        }

        if (curPage == 1) {
            orderBeans.clear();
        }

        orderBeans.addAll(obj.list);
        baseQuickAdapter.notifyDataSetChanged();

        // Only reached when a page was applied, so an empty first page never moves curPage past 1.
        curPage++;
    }

    @Override
    public void onSuccess(Object object) {
        // A presenter success only stops the loading indicators; the list rows come from
        // apiExamOrderList.
        finishLoad();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is attached before any view setup, and orderBeans is created just before
        // the adapter that takes a reference to it.
        StatusBarKt.setBlackStatusBar(this);
        mPresenter = new AbilityLevelGuidePresenter();
        mPresenter.attachView(this);

        tv_title.setText("申请返还学豆");

        smartRefreshLayout.setEnableLoadMore(true);

        recyclerView.setLayoutManager(new XLinearLayoutManager(this));

        orderBeans = new ArrayList<>();
        baseQuickAdapter = new BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.item_my_order, orderBeans) {
            @Override
            protected void convert(BaseViewHolder helper, OrderBean item) {
                // Registering these child ids is what lets the OnItemChildClickListener set below
                // receive clicks on the row and on its button.
                helper.addOnClickListener(R.id.mll_root_view);
                helper.addOnClickListener(R.id.tv_buy);

                // Product types 3 and 4 use the package layout: the name comes from productName,
                // the single icon is hidden, and icons come from the first abilityIcons entry
                // split on commas. Example: difficultyName ["A","B"] builds "A,B," and the
                // substring drops the last comma to give "A,B".
                if (item.productType == 3 || item.productType == 4) {
                    helper.setGone(R.id.ll_package, true);
                    helper.setText(R.id.tv_ability_name, item.productName);
                    helper.setGone(R.id.iv_ability_icon, false);
                    helper.setText(R.id.tv_exam_type, item.examType == 1 ? "真题" : "模拟");
                    helper.setGone(R.id.tv_video, item.examType != 1);
                    String difficultyName = "";
                    for (String s : item.difficultyName) {
                        difficultyName += s + ",";
                    }
                    difficultyName = difficultyName.substring(0, difficultyName.length() - 1);
                    helper.setText(R.id.tv_difficulty_name, difficultyName);
                    AutoNewLineLayout autoNewLineLayout = helper.getView(R.id.type_layout);
                    // Rows are recycled, so the icons added for an earlier order must be removed
                    // before this order's icons are added.
                    autoNewLineLayout.removeAllViews();
                    if (!FormatUtils.isListEmpty(item.abilityIcons)) {
                        String[] splitStr = item.abilityIcons.get(0).split(",");
                        for (int i = 0; i < splitStr.length; i++) {
                            View view = LayoutInflater.from(ApplyForRefundActivity.this).inflate(R.layout.item_ability_icon_and_name, null);
                            ImageView imageView = view.findViewById(R.id.iv_ability_icon);
                            view.findViewById(R.id.tv_ability_name).setVisibility(View.GONE);
                            GlideUtil.loadCenterCrop(splitStr[i], imageView);
                            autoNewLineLayout.addView(view);
                        }
                    }
                } else {
                    // For other product types the row shows only the first entry of abilityName,
                    // abilityIcons and difficultyName, with a single icon in place of the package
                    // layout.
                    helper.setGone(R.id.ll_package, false);
                    helper.setText(R.id.tv_ability_name, item.abilityName.get(0));
                    RoundedImageView ivIcon = helper.getView(R.id.iv_ability_icon);
                    GlideUtil.loadCenterCrop(item.abilityIcons.get(0), ivIcon);
                    helper.setText(R.id.tv_exam_type, item.examType == 1 ? "真题" : "模拟");
                    helper.setGone(R.id.tv_video, item.examType != 1);
                    helper.setText(R.id.tv_difficulty_name, item.difficultyName.get(0));
                }

                // The line under helper_id_62 is shown only for status 6, with a success string;
                // every other status hides it, so a recycled row never keeps the text.
                if (item.status == 6) {
                    helper.setText(R.id.helper_id_62, getResources().getString(R.string.order_return_learn_bean_success));
                    helper.setGone(R.id.helper_id_62, true);
                } else {
                    helper.setGone(R.id.helper_id_62, false);
                }

                // The button's colours and border are set again on every bind, so a recycled row
                // always gets the same outlined look.
                MyTextView tvBtn = helper.getView(R.id.tv_buy);
                tvBtn.setBackgroundColor(AppUtils.getColorRes(R.color.white));
                tvBtn.setTextColor(AppUtils.getColorRes(R.color.colorPrimary));
                tvBtn.setBorder(DensityUtils.dpToPx(1.0f),AppUtils.getColorRes(R.color.colorPrimary));

                // The label follows the same status-3 test as the click handler: status 3 shows
                // the withdraw text, and any other status shows the apply text.
                if (item.status == 3) {
                    tvBtn.setText("撤回申请");
                } else {
                    tvBtn.setText(getResources().getString(R.string.order_apply_learn_bean));
                }
                helper.setText(R.id.helper_id_61, item.subjectName);
                helper.setText(R.id.tv_level_name, item.levelName);
                TextView price_tv = helper.getView(R.id.tv_price_2);
                // The price, formatted to one decimal place, is wrapped in a myfont tag whose size
                // is 20dp converted to pixels, and then rendered as HTML.
                AppUtils.setHtmlTextPlain(price_tv, "<myfont size='" + DensityUtils.dpToPx(20.0f) + "'>" + FormatUtils.formatOneDecimal(item.realPayBeans) + "</myfont>", false);
                helper.setText(R.id.helper_id_34, item.creatorTime);
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        // In BaseQuickAdapter, binding to the RecyclerView is what lets setEmptyView inflate the
        // empty layout by resource id.
        baseQuickAdapter.bindToRecyclerView(recyclerView);
        baseQuickAdapter.setEmptyView(R.layout.empty_no_data);
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderBean bean = (OrderBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.mll_root_view:
                        goMyOrderDetailActivity(bean);
                        break;
                    case R.id.tv_buy:

                        // A status-3 order asks for confirmation before cancelRefundOrder is sent
                        // with its orderNo; choosing cancel does nothing. Any other status opens
                        // the refund-request screen for the order.
                        if (bean.status == 3) {
                            CommonDialog2 dialog = new CommonDialog2(ApplyForRefundActivity.this);
                            dialog.setTitleText("确定要撤回退款申请吗？");
                            dialog.hideContentView();
                            dialog.setListener(new CommonDialog2.CommonDialog2Listener() {
                                @Override
                                public void onConfirm() {
                                    StudentRequests.cancelRefundOrder(ApplyForRefundActivity.this, bean.orderNo);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            dialog.show();
                        } else {
                            goMyOrderApplyForRefundActivity(bean);
                        }
                        break;
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        finish();
    }

    private void goMyOrderDetailActivity(OrderBean orderBean) {
        Intent intent = new Intent(this, MyOrderDetailActivity.class);
        // The order travels as an intent extra under the key "OrderBean", which putExtra accepts
        // only if OrderBean is Serializable or Parcelable.
        intent.putExtra("OrderBean", orderBean);
        startActivity(intent);
    }

    private void goMyOrderApplyForRefundActivity(OrderBean orderBean) {
        Intent intent = new Intent(this, MyOrderApplyForRefundActivity.class);
        intent.putExtra("OrderBean", orderBean);
        startActivity(intent);
    }
}
