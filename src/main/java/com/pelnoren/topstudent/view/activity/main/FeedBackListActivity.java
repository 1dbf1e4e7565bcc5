/*
 * Shows feedback records as a paged, pull-to-refresh list that can be filtered by reply status.
 * Both refresh and load-more go through getAppFeedBackList, which sends selectStatus, pageNum and
 * pageSize to FeedbackRequests and passes the returned page to setData. pageNum is the shared
 * cursor: a refresh resets it, and it only advances when a page brings items. Picking a filter in
 * the popup updates selectStatus and refreshes the list. Tapping a row opens
 * FeedBackDetailActivity for a result and marks the record viewed, which posts HomeStatusEvent on
 * success.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.api2.FeedbackRequests;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.main.FeedBackNewBean;
import com.pelnoren.topstudent.bean.main.StatusFilterBean;
import com.pelnoren.topstudent.event.main.HomeGuideEvent;
import com.pelnoren.topstudent.event.main.HomeStatusEvent;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.feedback.FeedbackViewModel;
import com.pelnoren.topstudent.view.dialog.StatusFilterPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedBackListActivity extends BaseMvpActivity<FeedbackViewModel> implements
        BaseView {
    /**
     * Request code for the detail screen; onActivityResult only acts on results that carry this
     * code.
     */
    private final int REQUEST_DETAIL = 1001;
    @BindView(R.id.smart_refresh_layout_3)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.cl_right)
    ConstraintLayout cl_right;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * 页码
     */
    private int pageNum = 1;
    /**
     * 数量
     */
    private int pageSize = 10;
    /**
     * Status sent with every list request; null means no filter (the 全部 entry), while 2 and 0 come
     * from the other entries built in setFilterList.
     */
    private Integer selectStatus = null;
    /**
     * 反馈列表
     */
    private List<FeedBackNewBean> feedBackNewBeanList = new ArrayList<>();
    /**
     * Renders the rows built from feedBackNewBeanList, the list that setData clears and fills
     * before notifying this adapter.
     */
    private BaseQuickAdapter baseQuickAdapter;

    private List<StatusFilterBean> statusFilterBeanList = new ArrayList<>();
    /**
     * Kept so showStatusFilterDialog can tell whether a popup is already showing; each opening
     * replaces it with a new instance.
     */
    private StatusFilterPopupWindow statusFilterPopupWindow;
    /**
     * 默认：全部
     */
    private String selectName = "全部";

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_list;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created and attached here, before any row click can reach
        // apiFeedBackIsView, which calls it.
        mPresenter = new FeedbackViewModel();
        mPresenter.attachView(this);
        StatusBarKt.setBlackStatusBar(this);
        tvTitle.setText("反馈记录");
        tv_right.setText("全部");
        tv_right.setTextSize(14);
        tv_right.setTextColor(AppUtils.getColorRes(R.color.color_666666));
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setCompoundDrawablePadding(DensityUtils.dpToPx(4.0F));
        tv_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_down2, 0);
        smartRefreshLayout.setEnableLoadMore(true);
        // The filter entries are built here, before cl_right can open the popup that lists them.
        setFilterList();
        baseQuickAdapter = new BaseQuickAdapter<FeedBackNewBean, BaseViewHolder>(R.layout.item_of_feedback_list, feedBackNewBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, FeedBackNewBean item) {
                helper.setText(R.id.helper_id_37, "反馈人：" + item.reporter);
                helper.setText(R.id.helper_id_39, item.createTime);
                helper.setText(R.id.helper_id_36, item.content);
                // Only status 2 shows the reply label; any other status sets it to blank so a
                // recycled row does not keep an old label.
                helper.setText(R.id.helper_id_38, item.status == 2 ? "已回复" : "");
            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped record from the adapter's data at the clicked position.
                FeedBackNewBean item = (FeedBackNewBean) adapter.getData().get(position);
                // 跳转
                startActivityForResult(new Intent(mBaseActivity, FeedBackDetailActivity.class).putExtra("feedBackNewBean", item), REQUEST_DETAIL);
                // 已读
                apiFeedBackIsView(item.id);
            }
        });
        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.bindToRecyclerView(recyclerView);
        // Inflated without a parent; the adapter shows it instead of rows while its data is empty,
        // for example after a refresh that returns nothing.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_no_data, null);
        ((ImageView) emptyView.findViewById(R.id.iv_image)).setImageResource(R.mipmap.img_no_data_1);
        ((CustomFontTextView) emptyView.findViewById(R.id.tv_text)).setText("没有反馈记录哦~");
        baseQuickAdapter.setEmptyView(emptyView);
    }

    /**
     * 接口调用-已读
     */
    private void apiFeedBackIsView(long id) {
        // Only success is handled, by posting HomeStatusEvent; the detail screen has already been
        // started whatever this call returns.
        mPresenter.markFeedBackViewed(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                EventBus.getDefault().post(new HomeStatusEvent());
            }
        }, id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the detail screen closes this list as well; any other result or request
        // code leaves it open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_DETAIL) {
            // 返回
            finish();
        }
    }

    /**
     * A HomeGuideEvent delivered on the main thread reloads the list from page one with the
     * current filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshFeedBackListEvent(HomeGuideEvent event) {
        onRefresh();
    }

    /**
     * 获取 反馈列表
     */
    private void getAppFeedBackList(boolean loadMore) {
        // A refresh rewinds to page 1 before the request; load-more keeps the pageNum already
        // advanced by the last non-empty page.
        if (!loadMore) {
            // 获取第一页数据
            pageNum = 1;
        }
        FeedbackRequests.getFeedbackList(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                List<FeedBackNewBean> list = null;
                // A null payload is handled as an empty page.
                if (data != null) {
                    PaginationBean paginationBean = (PaginationBean) data;
                    list = paginationBean.list;
                }
                setData(loadMore, list);
                // finishLoad runs on both success and error, so the refresh or load-more state
                // ends either way.
                finishLoad();
            }

            @Override
            public void onError(Object data) {
                finishLoad();
                super.onError(data);
            }
        }, selectStatus, pageNum, pageSize);
    }

    /**
     * 数据填充
     */
    private void setData(boolean loadMore, List<FeedBackNewBean> list) {
        // A refresh replaces the list; load-more appends to it.
        if (!loadMore) {
            feedBackNewBeanList.clear();
        }
        // Example with pageSize 10: a refresh requests page 1, and 10 items make pageNum 2 so the
        // next load-more asks for page 2; if page 2 is empty, pageNum stays 2 and a later
        // load-more asks for page 2 again.
        if (list != null && list.size() > 0) {
            pageNum++;
            feedBackNewBeanList.addAll(list);
        }
        baseQuickAdapter.notifyDataSetChanged();
    }

    /**
     * 设置筛选列表
     */
    private void setFilterList() {
        // Clearing first keeps repeated calls from duplicating the three entries.
        statusFilterBeanList.clear();
        // The 全部 entry leaves status at its default, and the selection listener copies that into
        // selectStatus.
        StatusFilterBean item = new StatusFilterBean();
        item.name = "全部";
        statusFilterBeanList.add(item);
        item = new StatusFilterBean();
        item.name = "已回复";
        item.status = 2;
        statusFilterBeanList.add(item);
        item = new StatusFilterBean();
        item.name = "待回复";
        item.status = 0;
        statusFilterBeanList.add(item);
    }

    /**
     * 显示筛选弹框
     */
    private void showStatusFilterDialog() {
        // Returns early so a second popup is not stacked over one that is already showing.
        if (statusFilterPopupWindow != null && statusFilterPopupWindow.isShow()) {
            return;
        }
        statusFilterPopupWindow = new StatusFilterPopupWindow(this, statusFilterBeanList, new StatusFilterPopupWindow.StatusSelectListener() {
            @Override
            public void onStatusSelected(StatusFilterBean bean) {
                // The label, the filter and the list change together; onRefresh restarts at page
                // 1, so rows loaded under the old filter are cleared.
                selectName = bean.name;
                tv_right.setText(selectName);
                selectStatus = bean.status;
                onRefresh();
            }
        }, selectName);
        // The popup is anchored to cl_right, the clickable area that holds the filter label.
        new XPopup.Builder(BaseApplication.getAppContext())
                .atView(cl_right)
                .asCustom(statusFilterPopupWindow).show();
    }

    @OnClick({R.id.iv_back, R.id.cl_right})
    public void onViewClicked(View view) {
        int vId = view.getId();
        // Both ids are wired to this method by the binding class; any other id is ignored.
        if (vId == R.id.iv_back) {
            onBackPressed();
        } else if (vId == R.id.cl_right) {
            showStatusFilterDialog();
        }
    }

    @Override
    public void onLoadMore() {
        getAppFeedBackList(true);
    }

    @Override
    public void onRefresh() {
        getAppFeedBackList(false);
    }

    /**
     * Required by BaseView; list results arrive through the ApiListener callbacks instead, so
     * nothing is done here.
     */
    @Override
    public void onSuccess(Object object) {

    }

}
