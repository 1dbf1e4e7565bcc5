/*
 * Shows the rewards one student got for one timetable task: the task and student ids come from the
 * launching intent, and each refresh asks RangeApiViewModel.fetchRange for a RewardDetailBean. The
 * response's total goes into the header text and its resultList replaces the rows of the list
 * adapter. Both the success and the error callback end the refresh through finishLoad2. Load-more
 * does nothing, because each response carries the whole list.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.inclass.RewardDetailBean;
import com.pelnoren.topstudent.presenter.RangeApiViewModel;

import java.util.ArrayList;
import java.util.List;

public class InClassRewardDetailActivity extends BaseMvpActivity<RangeApiViewModel> implements BaseView {

    @BindView(R.id.smart_refresh_layout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.cftv_num_total)
    CustomFontTextView cftv_num_total;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BaseQuickAdapter baseQuickAdapter;
    /**
     * The adapter is built on this list, so showRewardDetail clears and refills it in place rather
     * than assigning a new list, which keeps the adapter's reference valid.
     */
    private List<RewardDetailBean.RewardDetailListBean> dataList = new ArrayList<>();
    /**
     * Both ids stay 0 when the intent has no extras, and Bundle.getLong also returns 0 for a
     * missing key, so a request with 0 ids can still be sent.
     */
    private long timetableTaskId;
    private long stuId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_in_class_reward_detail;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must be attached before any refresh, since apiRewardDetail calls it
        // directly.
        mPresenter = new RangeApiViewModel();
        mPresenter.attachView(this);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            timetableTaskId = bundle.getLong("timetableTaskId");
            stuId = bundle.getLong("stuId");
        }
        // The adapter has to exist before the first response arrives, because showRewardDetail
        // calls notifyDataSetChanged on it.
        initRecyclerView();
    }

    @Override
    public void onRefresh() {
        // Every refresh reloads the full detail, header total included.
        apiRewardDetail();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object data) {

    }

    private void finishLoad2(){
        // Delegates to the base class's finishLoad; both API callbacks call it, so the refresh
        // ends whether the request succeeds or fails.
        finishLoad();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new XLinearLayoutManager(mBaseActivity));
        baseQuickAdapter = new BaseQuickAdapter<RewardDetailBean.RewardDetailListBean, BaseViewHolder>(R.layout.item_reward_detail, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, RewardDetailBean.RewardDetailListBean item) {
                // Each row shows the icon, the reward name and the count with an "x " prefix, so
                // num 3 is shown as "x 3".
                GlideUtil.load2(item.icon, (ImageView) helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_reward_name, item.name);
                helper.setText(R.id.tv_num, "x " + item.num);
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.bindToRecyclerView(recyclerView);
    }

    @OnClick({R.id.bivc_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bivc_back:
                onBackPressed();
                break;
        }
    }

    private void apiRewardDetail(){
        mPresenter.fetchRange(new ApiListener(){
            @Override
            public void onSuccess(Object data) {
                // The refresh ends before the cast, which assumes the presenter delivers a
                // RewardDetailBean; any other type would throw ClassCastException here.
                finishLoad2();
                RewardDetailBean bean = (RewardDetailBean) data;
                showRewardDetail(bean);
            }

            @Override
            public void onError(Object error) {
                finishLoad2();
                super.onError(error);
            }
        }, timetableTaskId, stuId);
    }

    private void showRewardDetail(RewardDetailBean bean) {
        // A null bean leaves the current total and rows on screen unchanged.
        if (bean != null) {
            // Appending "" turns the amount into text, so an amount of 15 is shown as "15".
            cftv_num_total.setText(bean.rewardAmount + "");
            // The rows are cleared before the null and size check, so a response with a null or
            // empty resultList empties the list instead of keeping the old rows.
            dataList.clear();
            if(bean.resultList!=null && bean.resultList.size()>0) {
                dataList.addAll(bean.resultList);
            }
            baseQuickAdapter.notifyDataSetChanged();
        }
    }
    
}
