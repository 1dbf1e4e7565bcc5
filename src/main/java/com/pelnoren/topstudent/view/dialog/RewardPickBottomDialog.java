/*
 * Shows a bottom popup for collecting pending rewards: today's received bean total, a grid of
 * unclaimed rewards with an empty-state view, and record, help and get controls. The Builder
 * stores a NoReceiveRewardDataBean and a listener in one dialog and hands it to XPopup. onCreate
 * then binds the views and builds everything from that bean once. Clicks on the three controls
 * arrive in onclick, which dismisses the popup and forwards the click to the matching listener
 * method.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.norbelix.app.library.view.swipe_recyclerview.widget.GridSpacingItemDecoration;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.sign_in.NoReceiveRewardDataBean;
import com.pelnoren.topstudent.bean.sign_in.RewardGetBean;
import com.pelnoren.topstudent.view.custom.XEmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * description：奖励领取中心弹窗
 */
public class RewardPickBottomDialog extends BottomPopupView {


    @BindView(R.id.cftv_reward_pick_record)
    CustomFontTextView cftv_reward_pick_record;
    @BindView(R.id.cftv_get_beans_today)
    CustomFontTextView cftv_get_beans_today;
    @BindView(R.id.cftv_reward_pick_title2)
    CustomFontTextView cftv_reward_pick_title2;
    @BindView(R.id.nsv_reward_pick)
    NestedScrollView nsv_reward_pick;
    @BindView(R.id.rv_reward_pcik_content)
    RecyclerView rv_reward_pcik_content;
    @BindView(R.id.cftv_reward_pick_help)
    CustomFontTextView cftv_reward_pick_help;
    @BindView(R.id.aciv_reward_pick_get)
    AppCompatImageView aciv_reward_pick_get;

    /**
     * Used for the grid's layout manager and for the empty view.
     */
    private Context context;
    /**
     * The adapter's data, refilled from rewardData.noReceiveRewards in fillContent.
     */
    private List<RewardGetBean> rewards = new ArrayList<>();
    /**
     * Read only in fillContent. If it is still null when the popup is created, fillContent sets up
     * nothing.
     */
    private NoReceiveRewardDataBean rewardData;
    private BaseQuickAdapter<RewardGetBean, BaseViewHolder> adapter;


    public RewardPickBottomDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_reward_pick_bottom;
    }


    /**
     * 领取等监听
     */
    public interface PickListener {
        void onRecord();
        void onHelp();
        void onGet();
    }

    /**
     * May be null, in which case clicks on the three controls do nothing.
     */
    private PickListener listener;

    private void setListener(PickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getMaxHeight() {
        // Height is the smaller of 80% of XPopupUtils.getScreenHeight's value and toPx(480). For
        // example, 2000 becomes 1600 before the cap is applied.
        return Math.min((int) (XPopupUtils.getScreenHeight(getContext()) * 0.8f), DensityUtils.toPx(480));
    }


    /**
     * Everything here is skipped when rewardData is null, which leaves the text, the visibility
     * and the recycler as the layout defines them.
     */
    private void fillContent() {
        if (rewardData != null) {
            // Appends the 学豆 unit to the preformatted total.
            cftv_get_beans_today.setText(rewardData.todayReceivedBeansFormat + "学豆");
            rewards.clear();
            // A null list leaves rewards empty, so the adapter shows the empty view attached
            // below.
            List<RewardGetBean> rawRewards = rewardData.noReceiveRewards;
            if (rawRewards != null) {
                rewards.addAll(rawRewards);
            }
            // The get button and the second title appear only when there is at least one reward to
            // collect.
            if (rewards.size() > 0) {
                aciv_reward_pick_get.setVisibility(VISIBLE);
                cftv_reward_pick_title2.setVisibility(VISIBLE);
            } else {
                aciv_reward_pick_get.setVisibility(GONE);
                cftv_reward_pick_title2.setVisibility(GONE);
            }
            adapter = new BaseQuickAdapter<RewardGetBean, BaseViewHolder>(R.layout.item_daily_foot, rewards) {
                @Override
                protected void convert(BaseViewHolder helper, final RewardGetBean item) {
                    GlideUtil.loadPlaceholderFitCenter(item.rewardPictureUrl,R.mipmap.icon_no_gift,helper.getView(R.id.iv_foot_icon));
                    helper.setText(R.id.tv_foot_tip, item.rewardName);
                    // 来源 1 且奖励类型 3，或来源 2 时显示类型图标，数量前加 "x"
                    String threeSymbol;
                    if (item.source == 1) {
                        if (item.rewardType == 3) {
                            helper.setImageResource(R.id.iv_foot_type, R.mipmap.icon_beans_small);
                            threeSymbol = "x";
                        } else {
                            helper.setImageDrawable(R.id.iv_foot_type, null);
                            threeSymbol = "";
                        }
                    } else if (item.source == 2) {
                        helper.setImageResource(R.id.iv_foot_type, R.mipmap.icon_small_award);
                        threeSymbol = "x";
                    } else {
                        helper.setImageDrawable(R.id.iv_foot_type, null);
                        threeSymbol = "";
                    }
                    helper.setText(R.id.tv_foot_number, threeSymbol + item.formatRewardNumber);
                }
            };
            // The column count is clamped to 1..3. An empty list still gets 1 column, 2 rewards
            // get 2, and 4 or more get 3.
            int three = Math.min(Math.max(rewards.size(), 1), 3);
            rv_reward_pcik_content.setLayoutManager(new XGridLayoutManager(context, three, RecyclerView.VERTICAL, false));
            // The horizontal spacing of toPx(32) is twice the toPx(16) used by the reward result
            // popup. The decoration's span count must equal the layout manager's.
            rv_reward_pcik_content.addItemDecoration(new GridSpacingItemDecoration(three, DensityUtils.toPx(32), DensityUtils.toPx(10), false));
            rv_reward_pcik_content.setAdapter(adapter);
            // The adapter shows this view when rewards has no entries.
            XEmptyView emptyView = new XEmptyView(context);
            emptyView.setStateImageResource(R.mipmap.img_no_reward);
            emptyView.setStateText("没有可提取奖励哦，快去邀请好友吧~");
            emptyView.setStateTextColor(AppUtils.getColorRes(R.color.bgColor_FFB4B4B4));
            adapter.bindToRecyclerView(rv_reward_pcik_content);
            adapter.setEmptyView(emptyView);
            // Posted with a 200 ms delay instead of running now, so the scroll back to the top
            // happens after this method has returned.
            nsv_reward_pick.postDelayed(new Runnable() {
                @Override
                public void run() {
                    nsv_reward_pick.scrollTo(0, 0);
                }
            }, 200);
        }
    }

    /**
     * Only stores the bean; nothing is drawn until onCreate calls fillContent.
     */
    private void setData(NoReceiveRewardDataBean rewardData) {
        this.rewardData = rewardData;
    }



    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding also attaches the click handlers that route to onclick.
        ButterKnife.bind(this);
        fillContent();
    }

    /**
     * 按钮点击，忽略快速重复点击
     */
    @OnClick({R.id.cftv_reward_pick_record, R.id.cftv_reward_pick_help, R.id.aciv_reward_pick_get})
    public void onclick(View view) {
        // Rapid repeats reported by ClickThrottle are dropped before any dismiss or callback.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // Without a listener nothing happens, not even a dismiss.
        if (listener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.cftv_reward_pick_record: {
                // Each control closes the popup before its listener method runs.
                dismiss();
                listener.onRecord();
            }
            break;
            case R.id.cftv_reward_pick_help: {
                dismiss();
                listener.onHelp();
            }
            break;
            case R.id.aciv_reward_pick_get: {
                dismiss();
                listener.onGet();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Wraps a single dialog instance. setRewardData must be called before show(), because the
     * content is read only once, on create.
     */
    public static class Builder {
        private RewardPickBottomDialog dialog;
        private Context context;

        public Builder(Context context) {
            dialog = new RewardPickBottomDialog(context);
            this.context = context;
        }

        public Builder setListener(RewardPickBottomDialog.PickListener listener) {
            dialog.setListener(listener);
            return this;
        }

        public Builder setRewardData(NoReceiveRewardDataBean rewardDatas) {
            dialog.setData(rewardDatas);
            return this;
        }
        /**
         * 显示弹窗
         */
        public Builder show(XPopupCallback popupInfo) {

            // Unlike the reward result popup, this one also closes on a touch outside.
            new XPopup.Builder(context)
                    .setPopupCallback(popupInfo)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(dialog).show();
            return this;
        }
        /**
         * Returns the wrapped dialog without showing it.
         */
        public RewardPickBottomDialog build() {
            return dialog;
        }
    }
}
