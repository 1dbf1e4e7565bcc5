/*
 * Shows the user's bean balance and a paged list of bean records for one chosen month. onRefresh
 * resets paging and asks for the list of available months and for the balance. onSuccess is the
 * single callback for every request and branches on the body's runtime type. A month list picks
 * its last year's last month and requests page 1 of records. A PaginationBean fills or extends the
 * list and updates paging and the "no more" footer. A BalanceBean sets the balance text. The
 * shared fields curPage, date and dateStr tie these steps together with load-more and with the
 * year/month picker, which can switch the month and restart at page 1.
 */
package com.pelnoren.topstudent.view.activity.recharge;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.api2.AbilityRequest;
import com.pelnoren.topstudent.event.recharge.RechargeRefreshEvent;
import com.pelnoren.topstudent.presenter.recharge.PayPresenter;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.common.FontCache;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.no_data_view.NoMoreDataView;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.recharge.BalanceBean;
import com.pelnoren.topstudent.bean.recharge.BeanRecordBean;
import com.pelnoren.topstudent.bean.recharge.HistoryDateBean;
import com.pelnoren.topstudent.bean.recharge.PickerBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BeansHistoryListActivity extends BaseMvpActivity<PayPresenter> implements BaseView {


    /**
     * Created in initView as an adapter over BeanRecordBean items. It starts with no data and is
     * filled only from PaginationBean responses.
     */
    private BaseQuickAdapter baseQuickAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;

    /**
     * Rebuilt on every opening of the picker; its own listeners call dismiss and returnData on it
     * through this field.
     */
    private OptionsPickerView<PickerBean> optionsPickerView;

    /**
     * The footer shown once the last page is loaded; showFooterView ensures it appears at most
     * once.
     */
    private NoMoreDataView noMoreDataView;

    /**
     * The next page to request. It starts at 1, returns to 1 on refresh or month change, and grows
     * only when a response reports hasNextPage.
     */
    private int curPage = 1;
    /**
     * Display text of the current month in year年month月 form, written to tv_year_month when records
     * arrive.
     */
    private String dateStr;
    /**
     * Request key for the current month in year-month form. For a year Y and month M, date is
     * "Y-M" while dateStr is "Y年M月".
     */
    private String date;

    @BindView(R.id.tv_info)
    TextView tv_info;

    @BindView(R.id.tv_year_month)
    TextView tv_year_month;

    @BindView(R.id.tv_bean_number)
    TextView tv_bean_number;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.record_group)
    Group record_group;

    @BindView(R.id.cl_container)
    ConstraintLayout clContainer;

    @BindView(R.id.iv_right)
    ImageView iv_right;

    /**
     * Years with their months as returned by the server. The last entry and its last month serve
     * as the default, and the picker lists them in this order.
     */
    private List<HistoryDateBean> historyDateBeanList;

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beans_history_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText("我的学豆");
        iv_right.setVisibility(View.VISIBLE);
        noMoreDataView = new NoMoreDataView(this);
        noMoreDataView.setNoMoreDataText("木有更多啦～");
        noMoreDataView.setNoMoreDataTextColor("#A9B2C8");
        // A type 1 record shows "+" and its total, type 2 shows "-", and any other type shows the
        // total with no sign. For example, type 2 with beanTotal 30 renders "-30学豆". The first
        // color is used only for type 1 and the second for every other type.
        baseQuickAdapter = new BaseQuickAdapter<BeanRecordBean, BaseViewHolder>(R.layout.item_bean_history_record, null) {
            @Override
            protected void convert(BaseViewHolder helper, BeanRecordBean item) {
                helper.setText(R.id.helper_id_63, item.consumeDesc);
                helper.setText(R.id.helper_id_35, item.consumeDate);
                String title = "";

                if (item.type == 1) {
                    title = "+" + item.beanTotal;
                } else if (item.type == 2) {
                    title = "-" + item.beanTotal;
                }
                helper.setText(R.id.tv_bean_count, title + "学豆");
                helper.setTextColor(R.id.tv_bean_count, Color.parseColor(item.type == 1 ? "#32C5FF" : "#FA6400"));
            }
        };
        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.bindToRecyclerView(recyclerView);
        // The empty placeholder stays invisible for the first 2000 ms after setup. After that it
        // shows whenever the adapter holds no data.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_no_bean, null);
        emptyView.setVisibility(View.INVISIBLE);
        baseQuickAdapter.setEmptyView(emptyView);
        recyclerView.postDelayed(() -> emptyView.setVisibility(View.VISIBLE), 2000);
        smartRefreshLayout.setEnableLoadMore(true);
    }


    @Override
    public void onRefresh() {
        curPage = 1;
        smartRefreshLayout.setEnableLoadMore(true);
        AbilityRequest.getDateList(this);
        AbilityRequest.loadUserBalance(this);
    }

    @Override
    public void onLoadMore() {
        AbilityRequest.getRecordList(this, date, curPage);
    }

    @Override
    public void onSuccess(Object body) {
        // All requests share this callback, so the body's type decides which branch runs.
        if (body instanceof List) {
            List list = (List) body;
            // An empty list, or one of some other element type, is ignored, and no record request
            // follows.
            if (!list.isEmpty() && list.get(0) instanceof HistoryDateBean) {
                historyDateBeanList = (List<HistoryDateBean>) list;
                // The default month is the last month of the last year entry. curPage is not reset
                // here; onRefresh has already set it to 1.
                HistoryDateBean historyDateBean = historyDateBeanList.get(historyDateBeanList.size() - 1);
                String year = historyDateBean.year;
                List months = historyDateBean.month;
                date = year + "-" + months.get(months.size() - 1);
                dateStr = historyDateBean.year + "年" + historyDateBean.month.get(historyDateBean.month.size() - 1) + "月";
                AbilityRequest.getRecordList(this, date, curPage);
            }
        } else if (body instanceof PaginationBean) {
            finishLoad();
            PaginationBean bean = (PaginationBean) body;
            // The record header group shows only when the month has at least one record.
            record_group.setVisibility(bean.total>0?View.VISIBLE:View.GONE);
            tv_year_month.setText(dateStr);
            tv_info.setText("共找到" + bean.total + "条记录");
            // The footer may remain from an earlier month or refresh, so it is removed when more
            // pages exist.
            if (bean.hasNextPage) {
                baseQuickAdapter.removeFooterView(noMoreDataView);
            }
            // Page 1 replaces the list, and later pages append. An empty first page clears the
            // list and returns early, before setEnableLoadMore, so load-more keeps its earlier
            // setting.
            if (curPage == 1) {
                if (CollectionUtils.isEmpty(bean.list)) {
                    baseQuickAdapter.setNewData(null);
                    return;
                }
                // Example: page 1 with hasNextPage moves curPage to 2 and keeps load-more on. If
                // page 2 then reports isLastPage, curPage stays 2, the footer is added and
                // load-more is turned off.
                if (bean.hasNextPage) {
                    curPage++;
                }
                baseQuickAdapter.setNewData(bean.list);
                if (bean.isLastPage) {
                    showFooterView();
                }
            } else {
                // An empty later page leaves the list, curPage and load-more unchanged.
                if (CollectionUtils.isEmpty(bean.list)) {
                    return;
                }
                if (bean.hasNextPage) {
                    curPage++;
                }
                baseQuickAdapter.addData(bean.list);
                if (bean.isLastPage) {
                    showFooterView();
                }
            }
            smartRefreshLayout.setEnableLoadMore(bean.hasNextPage);
        } else if (body instanceof BalanceBean) {
            finishLoad();
            BalanceBean balanceBean = (BalanceBean) body;
            tv_bean_number.setText(String.valueOf(balanceBean.balance));
        }
    }

    private void showFooterView() {
        // getFooterLayout gives null before any footer exists. The loop scans its children so
        // noMoreDataView is never added twice.
        LinearLayout footerLayout = baseQuickAdapter.getFooterLayout();
        boolean isContained = false;
        if (footerLayout != null) {
            for (int i = 0; i < footerLayout.getChildCount(); i++) {
                if (noMoreDataView == footerLayout.getChildAt(i)) {
                    isContained = true;
                    break;
                }
            }
        }
        if (!isContained) {
            baseQuickAdapter.addFooterView(noMoreDataView);
        }
    }


    //刷新事件处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceRefresh(RechargeRefreshEvent refreshEvent) {
        onRefresh();
    }


    @OnClick(R.id.iv_back)
    public void onClickBack() {
        finish();
    }

    /**
     * 跳往说明
     */
    @OnClick(R.id.iv_right)
    public void onClickRule() {
        goStudyBeansAboutActivity();
    }


    /**
     * 立即购买
     */
    @OnClick(R.id.tv_buy)
    public void onClickBuy() {
        goBuyStudyBeansActivity();
    }

    /**
     * 选择年月
     */
    @OnClick(R.id.view_35)
    public void onClickSelectYearMonth() {
        // Taps before a non-empty month list has arrived do nothing.
        if (CollectionUtils.isEmpty(historyDateBeanList)) {
            return;
        }
        showSelectDateDialog(historyDateBeanList);
    }

    private void showSelectDateDialog(List<HistoryDateBean> dateBeans) {
        if (CollectionUtils.isEmpty(dateBeans)) {
            return;
        }
        // options1 indexes the year in dateBeans and options2 indexes the month within that year.
        // Any 年/月 suffix is stripped to build the year-month key. Choosing the current month just
        // closes the picker. Any other month resets to page 1, updates date and dateStr, and
        // requests its records.
        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String year = dateBeans.get(options1).year;
                String month = dateBeans.get(options1).month.get(options2);
                LogUtils.error("year:" + year+",month:"+month);
                String selectDate = year.replaceAll("年", "") + "-" + month.replaceAll("月", "");
                if (date.equalsIgnoreCase(selectDate)) {
                    optionsPickerView.dismiss();
                    return;
                }
                date = selectDate;
                curPage = 1;
                dateStr= year+"年"+month+"月";
                AbilityRequest.getRecordList(BeansHistoryListActivity.this, date, curPage);
                optionsPickerView.dismiss();
            }
        }).setLayoutRes(R.layout.layout_select_year_month, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout's confirm button calls returnData, which delivers the current
                // wheel positions to onOptionsSelect. The cancel and close buttons only dismiss
                // the picker.
                TextView tv_confirm = v.findViewById(R.id.view_14);
                TextView tv_cancel = v.findViewById(R.id.view_13);
                ImageView iv_close = v.findViewById(R.id.view_5);
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        optionsPickerView.returnData();
                    }
                });

                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        optionsPickerView.dismiss();
                    }
                });

                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        optionsPickerView.dismiss();
                    }
                });
            }
        })
                .isDialog(false)
                .setOutSideCancelable(false)
                .setContentTextSize(18)
                .setDecorView(clContainer)
                .setTitleBgColor(Color.parseColor("#FA6400"))
                .setTextColorCenter(Color.parseColor("#FA6400"))
                .setTextColorOut(Color.parseColor("#999999"))
                .setDividerColor(Color.parseColor("#EFDBD5"))
                .setLineSpacingMultiplier(3.0F)
                .setItemVisibleCount(3)
                .setTypeFace(FontCache.loadTypeface("ResourceHanRoundedCN-Bold.ttf", this))
                .setSelectOptions(dateBeans.size() - 1, dateBeans.get(dateBeans.size() - 1).month.size() - 1)
                .build();
        // Two-level wheel data: years with a 年 suffix, and one month list per year with a 月
        // suffix. The index in options2Items lines up with options1Items, so options2 resolves
        // against the chosen year.
        List<PickerBean> options1Items = new ArrayList<>();
        List<List<PickerBean>> options2Items = new ArrayList<>();

        for (HistoryDateBean dateBean : dateBeans) {
            options1Items.add(new PickerBean(dateBean.year + "年"));
            List<PickerBean> inner = new ArrayList<>();
            for (String month : dateBean.month) {
                inner.add(new PickerBean(month + "月"));
            }
            options2Items.add(inner);
        }
        optionsPickerView.setPicker(options1Items, options2Items);
        optionsPickerView.show();
    }


    private void goBuyStudyBeansActivity() {
        Intent buy_intent = new Intent(this, BuyStudyBeansActivity.class);
        startActivity(buy_intent);
    }


    private void goStudyBeansAboutActivity() {
        Intent about_intent = new Intent(this, StudyBeansAboutActivity.class);
        startActivity(about_intent);
    }
}
