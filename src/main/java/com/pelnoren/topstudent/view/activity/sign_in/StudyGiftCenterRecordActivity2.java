/*
 * Shows a paged list of reward records with pull-to-refresh and load-more. onRefresh resets page
 * to 1 and onLoadMore keeps it; both call apiGiftList, which asks the presenter for page and
 * limit. On success, initViewByPaginationBean replaces or extends giftList, toggles a "no more"
 * footer and advances page. Each row splits its practice text into two lines, picks a source icon
 * and a status image, and nests a horizontal list of reward items.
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
import com.lxj.xpopupext.R;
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
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.sign_in.RewardGetBean;
import com.pelnoren.topstudent.bean.sign_in.RewardListBean;
import com.pelnoren.topstudent.bean.sign_in.RewardModuleBean;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.presenter.sign_in.SignInPresenter;

import java.util.ArrayList;
import java.util.List;

public class StudyGiftCenterRecordActivity2 extends BaseMvpActivity<SignInPresenter> implements BaseView {
    @BindView(R.id.smart_refresh_layout_3)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Next page to request; starts at 1 and advances only after a non-empty response.
     */
    private int page = 1;
    /**
     * Page size; a response shorter than this is treated as the last page and shows the footer.
     */
    private int limit = 30;

    private BaseQuickAdapter baseQuickAdapter;
    private NoMoreDataView noMoreDataView;

    /**
     * Both listener branches call finishLoad2 before anything else, so the base class's load state
     * ends whether the request fails or succeeds.
     */
    private void apiGiftList() {
        mPresenter.getLotteryWithPresenter(new ApiListener() {
            @Override
            public void onError(Object response) {
                finishLoad2();
                super.onError(response);
            }

            @Override
            public void onSuccess(Object response) {
                finishLoad2();
                // Assumes the presenter delivers a PaginationBean on success.
                PaginationBean paginationBean = (PaginationBean) response;
                initViewByPaginationBean(paginationBean);
            }
        }, 1, page, limit);
    }

    private void finishLoad2() {
        finishLoad();
    }

    /**
     * Backing list shared with the adapter; it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<RewardListBean> giftList = new ArrayList<>();

    private void initList() {
        baseQuickAdapter = new BaseQuickAdapter<RewardListBean, BaseViewHolder>(R.layout.item_of_gift_center_list, giftList) {
            @Override
            protected void convert(BaseViewHolder helper, RewardListBean bean) {
                // The row background is chosen per module through
                // PushNotificationHandler.getSubjectIcon.
                helper.setBackgroundRes(R.id.cl_root_view, PushNotificationHandler.getSubjectIcon(bean.module));
                //练习信息
                if (!TextUtils.isEmpty(bean.practiceInfo)) {
                    // Splits at the first "<br/>": text before it goes to tv_1 and text after the
                    // 5-character tag goes to tv_2, so "A<br/>B<br/>C" gives "A" and "B<br/>C".
                    if (bean.practiceInfo.contains("<br/>")) {
                        TextView tv_1 = helper.getView(R.id.tv_1);
                        AppUtils.setHtmlText(tv_1, bean.practiceInfo.substring(0, bean.practiceInfo.indexOf("<br/>")));
                        TextView tv_2 = helper.getView(R.id.tv_2);
                        AppUtils.setHtmlText(tv_2, bean.practiceInfo.substring(bean.practiceInfo.indexOf("<br/>") + 5));
                    } else {
                        AppUtils.setHtmlText(helper.getView(R.id.tv_1), bean.practiceInfo);
                        // Both lines are always set, so a recycled row never keeps text from an
                        // earlier item.
                        AppUtils.setHtmlText(helper.getView(R.id.tv_2), "");
                    }
                } else {
                    helper.setText(R.id.tv_1, "");
                    helper.setText(R.id.tv_2, "");
                }
                //来源标识
                if (bean.module == 10) {
                    if (bean.rankType == 3) {
                        helper.setImageResource(R.id.ivIcon, R.mipmap.ic_video);
                    } else {
                        helper.setImageResource(R.id.ivIcon, R.mipmap.ic_videos_and_exercises);
                    }
                } else {
                    if (bean.rewardSource == 1) {
                        helper.setImageResource(R.id.ivIcon, R.mipmap.ic_exercise);
                    } else if (bean.rewardSource == 2) {
                        helper.setImageResource(R.id.ivIcon, R.mipmap.ic_video);
                    } else if (bean.rewardSource == 3) {
                        helper.setImageResource(R.id.ivIcon, R.mipmap.ic_videos_and_exercises);
                    } else {
                        // An unknown source clears the icon so a recycled row shows none.
                        helper.setImageDrawable(R.id.ivIcon, null);
                    }
                }
                //领取状态
                helper.addOnClickListener(R.id.ivGetReward);
                // Any status other than received or unreceived shows the expired image.
                if (bean.status == RewardModuleBean.STATE_RECEIVED) {
                    helper.setImageResource(R.id.ivGetReward, R.mipmap.btn_received);
                } else if (bean.status == RewardModuleBean.STATE_UNRECEIVE) {
                    helper.setImageResource(R.id.ivGetReward, R.mipmap.btn_receive_award);
                } else {
                    helper.setImageResource(R.id.ivGetReward, R.mipmap.btn_expired);
                }
                //奖励列表
                initRewardList(helper, bean);
            }

            // Builds a new adapter and horizontal layout manager on every bind, backed directly by
            // bean.rewardList.
            private void initRewardList(BaseViewHolder helper, RewardListBean bean) {
                BaseQuickAdapter rewardAdapter = new BaseQuickAdapter<RewardGetBean, BaseViewHolder>(R.layout.item_of_reward_list, bean.rewardList) {
                    @Override
                    protected void convert(BaseViewHolder helper, RewardGetBean bean) {
                        GlideUtil.load2(bean.rewardPictureUrl, (ImageView) helper.getView(R.id.iv_reward_img));
                        // The count is prefixed with "x", so a formatRewardNumber of "5" shows as
                        // "x5".
                        helper.setText(R.id.helper_id_11, "x" + bean.formatRewardNumber);
                        helper.setText(R.id.helper_id_12, bean.rewardName);
                    }
                };
                RecyclerView rv = helper.getView(R.id.recycler_view1);
                rv.setLayoutManager(new XLinearLayoutManager(mBaseActivity, LinearLayoutManager.HORIZONTAL, false));
                rv.setAdapter(rewardAdapter);
            }
        };
        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.bindToRecyclerView(recyclerView);

        // The empty view shows whenever giftList is empty, with a hint to go and study.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_no_data, null);
        ImageView iv_image = emptyView.findViewById(R.id.iv_image);
        iv_image.setImageResource(R.mipmap.img_no_data_1);
        TextView tv_text = emptyView.findViewById(R.id.tv_text);
        tv_text.setTextColor(AppUtils.getColorRes(R.color.color_CCCCCC));
        tv_text.setText("还没有可领取的奖励，现在就去学习吧~");
        baseQuickAdapter.setEmptyView(emptyView);
        //默认显示footer
        showFooterView(true);
    }

    /**
     * Trace: page 1 with 30 items replaces the list, removes the footer and sets page to 2. A next
     * reply of 12 items appends them for 42 in all, shows the footer and sets page to 3. An empty
     * page 1 clears the list, ends with the footer shown because 0 < 30, and leaves page at 1.
     */
    private void initViewByPaginationBean(PaginationBean paginationBean) {
        //第一页没有数据时清空列表
        if (FormatUtils.isListEmpty(paginationBean.list) && page == 1) {
            giftList.clear();
            baseQuickAdapter.notifyDataSetChanged();
            showFooterView(false);
        }
        if (page == 1) {
            giftList.clear();
        }
        // A null list adds nothing, removes the footer and leaves page unchanged.
        if (paginationBean.list != null) {
            giftList.addAll(paginationBean.list);
        }
        baseQuickAdapter.notifyDataSetChanged();
        //数据不足一页时显示footer
        if (paginationBean.list != null && paginationBean.list.size() < limit) {
            showFooterView(true);
        } else {
            showFooterView(false);
        }
        //当数据大于0时才增加页码
        if (paginationBean.list != null && paginationBean.list.size() > 0) {
            page++;
        }
    }

    /**
     * Before adding, it checks the footer layout's children by identity, so noMoreDataView is
     * never added twice.
     */
    private void showFooterView(boolean isShow) {
        if (isShow) {
            LinearLayout footerLayout = baseQuickAdapter.getFooterLayout();
            boolean isExist = false;
            if (footerLayout != null) {
                for (int i = 0; i < footerLayout.getChildCount(); i++) {
                    if (noMoreDataView == footerLayout.getChildAt(i)) {
                        isExist = true;
                        break;
                    }
                }
            }
            if (!isExist) {
                baseQuickAdapter.addFooterView(noMoreDataView);
            }
        } else {
            baseQuickAdapter.removeFooterView(noMoreDataView);
        }
    }

    @OnClick({R.id.iv_back, R.id.ivHelp})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.ivHelp) {
            // Help opens StudyGiftHelpActivity; back goes through onBackPressed rather than
            // finish.
            startActivity(new Intent(this, StudyGiftHelpActivity.class));
        } else if (i == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // Hands the bound refresh layout to the base class.
        return smartRefreshLayout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new SignInPresenter();
        mPresenter.attachView(this);
        // Created before initList, because initList ends by adding this view as the footer.
        noMoreDataView = new NoMoreDataView(this);
        noMoreDataView.setNoMoreDataText("没有更多啦~");
        // Load-more continues from the current page value.
        smartRefreshLayout.setEnableLoadMore(true);
        initList();
    }

    @Override
    public void onSuccess(Object response) {

    }

    @Override
    public void onLoadMore() {
        apiGiftList();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next response replace the list instead of appending.
        page = 1;
        apiGiftList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_gift_center_record2;
    }
}
