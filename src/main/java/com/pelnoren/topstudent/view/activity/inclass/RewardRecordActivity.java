/*
 * Shows the user's reward records in a paged, pull-to-refresh list, and each reward can open the
 * screen it relates to. The presenter's finishLoad LiveData delivers each page. The observer
 * clears giftList when the presenter's curPage is 1, appends the page's records, advances curPage
 * and then redraws the adapter that wraps giftList. onRefresh resets curPage to 1 before loading,
 * while onLoadMore loads without resetting, so a refresh replaces the list and a load-more appends
 * to it. Each record row holds its own horizontal list of reward items, and a tap on an item is
 * routed by its rewardType.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.livedata.StateData;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.no_data_view.NoMoreDataView;
import com.pelnoren.topstudent.api2.MainRequests;
import com.pelnoren.topstudent.bean.PageBaseBean2;
import com.pelnoren.topstudent.bean.inclass.RewardDetailItemBean;
import com.pelnoren.topstudent.bean.inclass.RewardRecordItemBean;
import com.pelnoren.topstudent.presenter.RewardExchangePresenter;
import com.pelnoren.topstudent.view.activity.game.GameWebActivity;
import com.pelnoren.topstudent.view.activity.recharge.BeansHistoryListActivity;
import com.pelnoren.topstudent.view.activity.sign_in.WheelGameActivity;
import com.pelnoren.topstudent.view.activity.vip.VipActivity2;

import java.util.ArrayList;
import java.util.List;

public class RewardRecordActivity extends BaseMvpActivity<RewardExchangePresenter> implements BaseView {
    /**
     * Outer adapter over giftList. The observer registered in initView calls notifyDataSetChanged
     * on it, so initList has to create it before the first page arrives.
     */
    private BaseQuickAdapter baseQuickAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private int page = 1;
    private int limit = 30;
    /**
     * The observer clears and fills this list in place and then notifies the adapter, relying on
     * the adapter reading from this same list object.
     */
    private List<RewardRecordItemBean> giftList = new ArrayList<>();

    private NoMoreDataView noMoreDataView;

    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reward_record_layout;
    }

    @Override
    public void onSuccess(Object obj) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new RewardExchangePresenter();
        mPresenter.attachView(this);
        noMoreDataView = new NoMoreDataView(this);
        noMoreDataView.setNoMoreDataText("\u6ca1\u6709\u66f4\u591a\u5566~");
        smartRefreshLayout.setEnableLoadMore(true);
        // Example trace: after onRefresh sets curPage to 1, a page of 10 records clears giftList,
        // adds the 10 and moves curPage to 2. A later load-more page of 10 appends them and moves
        // curPage to 3. A page with no records changes neither, so load-more at the end keeps the
        // same curPage. A refresh that returns nothing leaves giftList empty, so the empty view
        // shows.
        mPresenter.finishLoad.observe(this, new Observer<StateData<Object>>() {
            @Override
            public void onChanged(StateData<Object> stateData) {
                finishLoad();
                // Data of any other type leaves giftList and the adapter untouched; finishLoad()
                // above has already run for it.
                if (stateData.getData() instanceof PageBaseBean2) {
                    PageBaseBean2 pageBaseBean2 = (PageBaseBean2) stateData.getData();
                    if (mPresenter.curPage == 1) {
                        giftList.clear();
                    }
                    if (!CollectionUtils.isEmpty(pageBaseBean2.records)) {
                        mPresenter.curPage++;
                        giftList.addAll(pageBaseBean2.records);
                    }
                    baseQuickAdapter.notifyDataSetChanged();
                }
            }
        });
        initList();

    }


    private void initList() {
        // Each row binds the title and time, a description built from the record's type, and a
        // nested list of the record's rewards.
        baseQuickAdapter = new BaseQuickAdapter<RewardRecordItemBean, BaseViewHolder>(R.layout.item_reward_record, giftList) {
            @Override
            protected void convert(BaseViewHolder helper, RewardRecordItemBean item) {
                helper.setText(R.id.tv_title, item.courseName);
                helper.setText(R.id.tv_time, item.creatorTime);
                // Unit suffix appended after triggerParam; types not listed in the switch keep
                // this default.
                String mDesingateStr = "次";

                // Example: a record of type 3 with triggerParam 80 takes the percent suffix, so
                // tv_desc reads typeName, then 80%, then the fixed reward phrase. Type 4 takes the
                // minutes suffix instead.
                switch (item.type) {
                    case 1:
                    case 2:
                    case 5:
                    case 6:
                    case 20:
                        mDesingateStr = "次";
                        break;

                    case 3:
                    case 7:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                        mDesingateStr = "%";
                        break;

                    case 4:
                        mDesingateStr = "分钟";
                        break;
                }

                helper.setText(R.id.tv_desc, item.typeName + item.triggerParam + mDesingateStr + ",获得如下奖励");
                // rewardDetail holds a JSON array of reward items. A null or empty string binds an
                // empty list instead, so a recycled row does not keep the rewards of the record it
                // showed before.
                if (!TextUtils.isEmpty(item.rewardDetail)) {
                    List<RewardDetailItemBean> list = AppUtils.jsonToList(item.rewardDetail, new TypeToken<List<RewardDetailItemBean>>() {
                    }.getType());
                    bindRewardDetails(helper, list);
                } else {
                    bindRewardDetails(helper, new ArrayList<RewardDetailItemBean>());
                }
            }

            // Creates a fresh inner adapter and a new horizontal layout manager on every bind,
            // replacing whatever the recycled holder's rv_list carried.
            private void bindRewardDetails(BaseViewHolder holder, List<RewardDetailItemBean> item) {
                BaseQuickAdapter<RewardDetailItemBean, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<RewardDetailItemBean, BaseViewHolder>(R.layout.item_reward_detail_item_layout,
                        item) {
                    @Override
                    protected void convert(BaseViewHolder helper, RewardDetailItemBean item) {
                        GlideUtil.load2(item.iconUrl, (ImageView) helper.getView(R.id.item_icon));
                        helper.setText(R.id.tv_money, "x" + item.rewardNumber);
                        helper.setText(R.id.tv_name, item.gameGoodsTypeName);
                    }
                };
                RecyclerView rv_list = (RecyclerView) holder.getView(R.id.rv_list);
                rv_list.setLayoutManager(new XLinearLayoutManager(mBaseActivity, RecyclerView.HORIZONTAL,
                        false));
                rv_list.setAdapter(baseQuickAdapter);

                baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // rewardType values 1 to 4 each open a different screen; any other value
                        // makes the tap do nothing.
                        int rewardType = ((RewardDetailItemBean) adapter.getData().get(position)).rewardType;
                        if (rewardType == 1) {
                            goBeansHistoryListActivity();
                        } else if (rewardType == 2) {
                            goVipActivity2();
                        } else if (rewardType == 3) {
                            goWheelGameActivity();
                        } else if (rewardType == 4) {
                            // Type 4 does not open the game directly: GameWebActivity starts with
                            // gameType 1 only from the success callback of
                            // MainRequests.isGameEnabled.
                            apiIsEnableOrDisableInGame();
                        }
                    }
                });
            }


        };
        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.bindToRecyclerView(recyclerView);

        // The outer adapter shows this view whenever giftList is empty, for example after a
        // refresh that returned no records.
        View view = LayoutInflater.from(this).inflate(R.layout.no_data_base_layout, null);
        ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);
        iv_image.setImageResource(R.drawable.icon_order_list_no_data);
        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        tv_text.setTextColor(AppUtils.getColorRes(R.color.colorGayText2));
        tv_text.setText("还没奖励~");
        baseQuickAdapter.setEmptyView(view);

    }

    private void apiIsEnableOrDisableInGame() {
        MainRequests.isGameEnabled(new ApiListener() {
            @Override
            public void onSuccess(Object obj) {
                goGameWebActivity(1);
            }
        });

    }

    private void goGameWebActivity(int gameType) {
        Intent intent = new Intent(this, GameWebActivity.class);
        intent.putExtra("gameType", gameType);
        startActivity(intent);
    }

    private void goBeansHistoryListActivity() {
        Intent intent = new Intent(this, BeansHistoryListActivity.class);
        startActivity(intent);
    }

    private void goVipActivity2() {
        Intent intent = new Intent(mBaseActivity, VipActivity2.class);
        startActivity(intent);
    }


    private void goWheelGameActivity() {
        Intent intent = new Intent(mBaseActivity, WheelGameActivity.class);
        startActivity(intent);
    }


    @OnClick({R.id.iv_back, R.id.tv_jump_reward_history})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_jump_reward_history:
                goRewardExchangeH5Activity();
                break;
        }
    }

    private void goRewardExchangeH5Activity() {
        Intent intent = new Intent(this, RewardExchangeH5Activity.class);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Resetting curPage before loading makes the observer clear giftList when the first page
        // returns.
        mPresenter.curPage = 1;
        mPresenter.loadFinishInfo();
    }

    @Override
    public void onLoadMore() {
        // curPage stays where the observer last advanced it, so the returned records are appended.
        mPresenter.loadFinishInfo();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }
}
