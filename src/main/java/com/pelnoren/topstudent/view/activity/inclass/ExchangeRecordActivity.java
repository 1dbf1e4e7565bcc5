/*
 * Shows the student's exchange records in a paged list with pull-to-refresh and load-more. Refresh
 * resets the presenter's curPage to 1, while load-more leaves it as it is. Both then ask the
 * presenter to load records. The result comes back through the apiGetStudentExchangeRecordSuccess
 * observer. That observer reads curPage to choose between replacing the list and appending to it,
 * then advances curPage. A failed load only ends the loading state through finishLoad.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.ListSpacingDecoration;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.PageBaseBean2;
import com.pelnoren.topstudent.bean.inclass.ExchangeRecordItemBean;
import com.pelnoren.topstudent.presenter.RewardExchangePresenter;

public class ExchangeRecordActivity extends BaseMvpActivity<RewardExchangePresenter> implements BaseView{
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.smartRefreshLayout) SmartRefreshLayout smartRefreshLayout;
    BaseQuickAdapter baseQuickAdapter;

    @Override
    public void initView(Bundle savedInstanceState){
        // The presenter must exist before the observe calls below, because the LiveData being
        // observed are its fields.
        mPresenter=new RewardExchangePresenter();
        mPresenter.attachView(this);
        smartRefreshLayout.setEnableLoadMore(true);
        tv_title.setText("兑换记录");
        baseQuickAdapter=new BaseQuickAdapter<ExchangeRecordItemBean, BaseViewHolder>(R.layout.adapter_exchange_record_item){
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ExchangeRecordItemBean exchangeRecordItemBean){
                baseViewHolder.setText(R.id.tv_gift_name, exchangeRecordItemBean.giftName);
                // Appending an empty string turns the counts into text before they reach setText.
                baseViewHolder.setText(R.id.tv_my_balance, exchangeRecordItemBean.consumeNumber+"");
                baseViewHolder.setText(R.id.tv_exchange_amount, exchangeRecordItemBean.exchangeNumber+"");
                baseViewHolder.setText(R.id.tv_exchange_time, exchangeRecordItemBean.creatorTime);
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        // The 16dp gap is converted to pixels for this device's density before it is passed to the
        // decoration.
        recyclerView.addItemDecoration(new ListSpacingDecoration(DensityUtils.dpToPx(16.0F)));
        smartRefreshLayout.setEnableLoadMore(true);
        mPresenter.apiGetStudentExchangeRecordSuccess.observe(this, listStateData -> {
            // getData is dereferenced without a null check, so every success event must carry a
            // non-null page.
            PageBaseBean2<ExchangeRecordItemBean> pageBaseBean2=listStateData.getData();
            // An empty or null records list does not advance curPage. On the first page it clears
            // the earlier items.
            if(!CollectionUtils.isEmpty(pageBaseBean2.records)){
                // first page replaces the list, later pages append
                if(mPresenter.curPage==1){
                    baseQuickAdapter.setNewData(pageBaseBean2.records);
                }
                else{
                    baseQuickAdapter.addData(pageBaseBean2.records);
                }
                // For example, after a refresh curPage is 1. A non-empty page then replaces the
                // list and sets curPage to 2, so the next load-more result is appended and moves
                // it to 3.
                mPresenter.curPage++;
            }
            else if(mPresenter.curPage==1){
                baseQuickAdapter.setNewData(null);
            }
            // finishLoad runs for every success outcome, including an empty page.
            finishLoad();
        });
        // A failure leaves both curPage and the list unchanged.
        mPresenter.failLoad.observe(this, listStateData -> finishLoad());
    }
    @Override
    public int getLayoutId(){
        return R.layout.activity_exchange_record;
    }
    @OnClick({R.id.img_back})
    public void onClickView(View v){
        switch(v.getId()){
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout(){
        return smartRefreshLayout;
    }
    @Override
    public void onRefresh(){
        // Resetting to 1 before loading makes the observer replace the list rather than append to
        // it.
        mPresenter.curPage=1;
        mPresenter.loadExchangeRecords();
    }
    @Override
    public void onLoadMore(){
        // curPage stays as the observer last left it, one past the last non-empty page received.
        mPresenter.loadExchangeRecords();
    }
    @Override
    public void onSuccess(Object data){
    }
}
