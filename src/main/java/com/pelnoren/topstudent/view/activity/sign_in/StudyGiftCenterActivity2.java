/*
 * Lists reward entries page by page in a refreshable list. Each row shows a background chosen by
 * module, the info text split over two lines, an icon, a status button and a horizontal strip of
 * the items won. onRefresh resets page to 1 and onLoadMore asks for the current page;
 * initViewByPaginationBean replaces or appends, toggles the claim-all button, shows a no-more
 * footer for a short page and advances page after a non-empty one. Tapping a row's button claims
 * that reward if it is unreceived, and the claim-all button claims everything. After either claim
 * succeeds, home and paper-train refresh events are posted and the list reloads from page 1.
 */
package com.pelnoren.topstudent.view.activity.sign_in;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.no_data_view.NoMoreDataView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.sign_in.RewardGetBean;
import com.pelnoren.topstudent.bean.sign_in.RewardListBean;
import com.pelnoren.topstudent.bean.sign_in.RewardModuleBean;
import com.pelnoren.topstudent.event.main.HomeRefreshEvent;
import com.pelnoren.topstudent.event.paper_train.PaperTrainRefreshEvent;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.presenter.sign_in.SignInPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：学习累计奖励
 */
public class StudyGiftCenterActivity2 extends BaseMvpActivity<SignInPresenter> implements BaseView {
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_get_reward)
    ImageView ivGetReward;//领取按钮

    /**
     * Next page to request, starting at 1; it moves forward only after a page that returned
     * entries.
     */
    private int page = 1;
    /**
     * Page size; a page with fewer entries than this is taken as the last one and shows the
     * footer.
     */
    private int limit = 30;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, then
     * notifyDataSetChanged redraws the rows.
     */
    private List<RewardListBean> giftList = new ArrayList<>();
    private BaseQuickAdapter baseQuickAdapter;
    /**
     * A single reused footer instance, so showFooterView can find it by identity among the footer
     * children.
     */
    private NoMoreDataView noMoreDataView;

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new SignInPresenter();
        mPresenter.attachView(this);
        noMoreDataView = new NoMoreDataView(this);
        noMoreDataView.setNoMoreDataText("没有更多啦~");

        // Load more is turned on so onLoadMore can fetch the following pages.
        smartRefreshLayout.setEnableLoadMore(true);
        initList();//设置数据
    }

    @Override
    public void onRefresh() {
        // Resetting page makes initViewByPaginationBean replace the list instead of appending to
        // it.
        page = 1;
        apiGiftList();
    }

    @Override
    public void onLoadMore() {
        // page already points at the next page, because it was advanced after the last non-empty
        // result.
        apiGiftList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_gift_center2;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void onSuccess(Object obj) {

    }

    @OnClick({R.id.iv_close, R.id.tv_help, R.id.tv_right_btn, R.id.iv_get_reward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                onBackPressed();
                break;
            case R.id.tv_help://帮助
                startActivity(new Intent(this, StudyGiftHelpActivity.class));
                break;
            case R.id.tv_right_btn://中奖记录
                startActivity(new Intent(this, StudyGiftCenterRecordActivity2.class));
                break;
            case R.id.iv_get_reward://一键领取
                apiReceiveTotal();
                break;
        }
    }

    //一键领取礼品奖励
    private void apiReceiveTotal() {
        // Loading is shown before the request; both callbacks end it and the refresh state,
        // whether the request succeeds or fails.
        setShowLoading(true);
        showLoading();
        mPresenter.refreshLotteryRecords(new ApiListener() {
            @Override
            public void onSuccess(Object obj) {
                finishLoad2();
                setShowLoading(false);
                AppUtils.showTextToast("领取成功");
                // Other screens are told to refresh, then onRefresh reloads from page 1 so the
                // statuses reflect the claim.
                EventBus.getDefault().post(new HomeRefreshEvent());
                EventBus.getDefault().post(new PaperTrainRefreshEvent());
                onRefresh();
            }

            @Override
            public void onError(Object obj) {
                finishLoad2();
                setShowLoading(false);
                // After the local cleanup, the ApiListener default handles the error.
                super.onError(obj);
            }
        });
    }

    //专项礼品奖励领取
    private void apiRewardReceive(RewardListBean rewardListBean) {
        // A null entry is ignored and no request is sent.
        if (rewardListBean == null) {
            return;
        }
        setShowLoading(true);
        showLoading();
        mPresenter.getRewardReceiveWithPresenter(new ApiListener() {
            @Override
            public void onSuccess(Object obj) {
                finishLoad2();
                setShowLoading(false);
                AppUtils.showTextToast("领取成功");
                EventBus.getDefault().post(new HomeRefreshEvent());
                EventBus.getDefault().post(new PaperTrainRefreshEvent());
                onRefresh();
            }

            @Override
            public void onError(Object obj) {
                finishLoad2();
                setShowLoading(false);
                super.onError(obj);
            }
        }, rewardListBean.practiceId, rewardListBean.practiceType, rewardListBean.rankType);
    }


    /**
     * Every request callback calls this, on success and on error, so the refresh or load-more
     * state always ends.
     */
    private void finishLoad2() {
        finishLoad();
    }

    //礼品码列表
    private void apiGiftList() {
        mPresenter.getLotteryWithPresenter(new ApiListener() {
                                               @Override
                                               public void onSuccess(Object obj) {
                                                   finishLoad2();
                                                   // The success value is cast to PaginationBean; its
                                                   // list holds this page's entries and may be null.
                                                   PaginationBean paginationBean = (PaginationBean) obj;
                                                   initViewByPaginationBean(paginationBean);
                                               }

                                               @Override
                                               public void onError(Object obj) {
                                                   finishLoad2();
                                                   super.onError(obj);
                                               }
                                           }
                , 2, page, limit);
    }


    /**
     * 赋值礼品列表
     */
    private void initViewByPaginationBean(PaginationBean paginationBean) {
        // An empty first page empties the list and removes the footer before the general steps
        // below run.
        if (FormatUtils.isListEmpty(paginationBean.list) && page == 1) {
            giftList.clear();
            baseQuickAdapter.notifyDataSetChanged();
            showFooterView(false);
        }

        // Page 1 replaces the list and later pages append to it; a null page list adds nothing.
        if (page == 1)
            giftList.clear();
        if (paginationBean.list != null)
            giftList.addAll(paginationBean.list);
        baseQuickAdapter.notifyDataSetChanged();
        // The claim-all button shows only while the adapter holds rows.
        ivGetReward.setVisibility(baseQuickAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
        // This local is the page just received, not the accumulated field of the same name.
        List<RewardListBean> giftList = paginationBean.list;
        // Traced with limit 30: a page of 12 shows the footer, a page of 30 hides it, and a null
        // list hides it.
        if (null != giftList && giftList.size() < limit) {
            showFooterView(true);
        } else {
            showFooterView(false);
        }
        // Because page advances only after a non-empty page, the next load-more asks for the same
        // page again.
        if (null != paginationBean.list && paginationBean.list.size() > 0) {
            page++;
        }
    }



    private void initList() {
        // Rows are bound from giftList, and each bind sets every view, since recycled rows keep
        // their earlier values.
        baseQuickAdapter = new BaseQuickAdapter<RewardListBean, BaseViewHolder>(R.layout.item_of_gift_center_list, giftList) {
            @Override
            protected void convert(BaseViewHolder helper, RewardListBean item) {
                helper.setBackgroundRes(R.id.cl_root_view, PushNotificationHandler.getSubjectIcon(item.module));//背景
                if (!TextUtils.isEmpty(item.practiceInfo)) {
                    // Text before the first <br/> goes to tv_1, and the rest, skipping the tag's
                    // five characters, goes to tv_2. For example, A<br/>B<br/>C gives A and
                    // B<br/>C.
                    if (item.practiceInfo.contains("<br/>")) {
                        AppUtils.setHtmlText(helper.getView(R.id.tv_1), item.practiceInfo.substring(0, item.practiceInfo.indexOf("<br/>")));
                        AppUtils.setHtmlText(helper.getView(R.id.tv_2), item.practiceInfo.substring(item.practiceInfo.indexOf("<br/>") + 5));
                    } else {
                        AppUtils.setHtmlText(helper.getView(R.id.tv_1), item.practiceInfo);
                        AppUtils.setHtmlText(helper.getView(R.id.tv_2), "");
                    }
                } else {
                    // Empty info clears both lines so a recycled row shows no stale text.
                    helper.setText(R.id.tv_1, "");
                    helper.setText(R.id.tv_2, "");
                }
                // Module 10 picks its icon by rankType; other modules pick by rewardSource 1, 2 or
                // 3, and any other source clears the icon.
                if (item.module == 10) {
                    if (item.rankType == 3) {
                        helper.setImageResource(R.id.ivIcon, R.mipmap.ic_video);
                    } else {
                        helper.setImageResource(R.id.ivIcon, R.mipmap.ic_videos_and_exercises);
                    }
                } else {
                    if (item.rewardSource == 1) {
                        helper.setImageResource(R.id.ivIcon, R.mipmap.ic_exercise);
                    } else if (item.rewardSource == 2) {
                        helper.setImageResource(R.id.ivIcon, R.mipmap.ic_video);
                    } else if (item.rewardSource == 3) {
                        helper.setImageResource(R.id.ivIcon, R.mipmap.ic_videos_and_exercises);
                    } else {
                        helper.setImageDrawable(R.id.ivIcon, null);
                    }
                }
                // Registers the button so its taps reach the child-click listener set after this
                // adapter.
                helper.addOnClickListener(R.id.ivGetReward);
                // The button image follows status: received, unreceived, and any other status uses
                // the third image.
                if (item.status == RewardModuleBean.STATE_RECEIVED) {//已领取
                    helper.setImageResource(R.id.ivGetReward, R.mipmap.btn_received);
                } else if (item.status == RewardModuleBean.STATE_UNRECEIVE) {//可领取
                    helper.setImageResource(R.id.ivGetReward, R.mipmap.btn_receive_award);
                } else {//未到可领取时间
                    helper.setImageResource(R.id.ivGetReward, R.mipmap.btn_expired);
                }

                bindRewardList(helper, item);//设置item控件内容
            }

            //再list中布局recyclerview实现数据绑定
            private void bindRewardList(BaseViewHolder helper, RewardListBean item) {
                // A new nested adapter over item.rewardList is built on each bind and replaces the
                // one the row held before.
                BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<RewardGetBean, BaseViewHolder>(R.layout.item_of_reward_list, item.rewardList) {
                    @Override
                    protected void convert(BaseViewHolder helper, RewardGetBean item) {
                        GlideUtil.load2(item.rewardPictureUrl, (ImageView) helper.getView(R.id.iv_reward_img));
                        // The count is shown with an x prefix, for example x3.
                        helper.setText(R.id.helper_id_11, "x" + item.formatRewardNumber);
                        helper.setText(R.id.helper_id_12, item.rewardName);
                    }
                };

                RecyclerView recyclerView = helper.getView(R.id.recycler_view1);
                // Horizontal strip of reward items inside the row.
                recyclerView.setLayoutManager(new XLinearLayoutManager(mBaseActivity, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setAdapter(baseQuickAdapter);
            }

        };

        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivGetReward) {
                    // Empty data means there is no entry at position, so the tap is ignored.
                    if (adapter.getData().size() == 0)
                        return;
                    RewardListBean item = (RewardListBean) adapter.getData().get(position);
                    // Only unreceived entries send a claim; taps on entries with any other status
                    // do nothing.
                    if (item.status == RewardModuleBean.STATE_UNRECEIVE) {//可领取状态
                        //专项礼品奖励领取
                        apiRewardReceive(item);
                    }
                }
            }
        });

        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.bindToRecyclerView(recyclerView);

        // Empty view the adapter shows when giftList has no rows, with its own image and prompt
        // text.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_no_data, null, false);
        ((ImageView) emptyView.findViewById(R.id.iv_image)).setImageResource(R.mipmap.img_no_data_1);
        TextView textView = emptyView.findViewById(R.id.tv_text);
        textView.setTextColor(AppUtils.getColorRes(R.color.color_CCCCCC));
        textView.setText("还没有可领取的奖励，现在就去学习吧~");
        baseQuickAdapter.setEmptyView(emptyView);
    }

    /**
     * noMoreView 显示、隐藏
     *
     * @param isShow
     */
    private void showFooterView(boolean isShow) {
        // When showing, noMoreDataView is added only if it is not already a child of the footer
        // layout, so repeated short pages never stack footers; when hiding, it is removed.
        if (isShow) {
            //避免重复添加 footer
            LinearLayout rewardFooterLayout = baseQuickAdapter.getFooterLayout();
            boolean hasExist = false;
            if (rewardFooterLayout != null) {
                for (int index = 0; index < rewardFooterLayout.getChildCount(); index++) {
                    View childAt = rewardFooterLayout.getChildAt(index);
                    if (noMoreDataView == childAt) {
                        hasExist = true;
                        break;
                    }
                }
            }
            if (!hasExist) {
                baseQuickAdapter.addFooterView(noMoreDataView);
            }
        } else {
            baseQuickAdapter.removeFooterView(noMoreDataView);
        }

    }

}
