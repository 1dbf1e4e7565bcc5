/*
 * Shows a centered popup that lists earned rewards in a grid of up to three columns, with a title
 * and an OK button. The Builder creates one dialog, stores the listener, reward list and title in
 * it, and hands it to XPopup. XPopup later calls onCreate, which binds the views, builds the grid
 * from the stored list and wires the OK click. The grid and the title are read only in onCreate,
 * so values set afterwards are not shown. Pressing OK dismisses the popup and then notifies the
 * listener.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.norbelix.app.library.listener.ThrottledClickListener;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.norbelix.app.library.view.swipe_recyclerview.widget.GridSpacingItemDecoration;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.sign_in.RewardGetBean;

import java.util.ArrayList;
import java.util.List;

/**
 * description：获得奖励弹窗
 */
public class RewardGetCenterDialog extends CenterPopupView {

    @BindView(R.id.rv_reward_content)
    RecyclerView rv_reward_content;
    @BindView(R.id.cftv_reward_get_title)
    CustomFontTextView cftv_reward_get_title;
    @BindView(R.id.cftv_reward_ok)
    CustomFontTextView cftv_reward_ok;

    /**
     * Used to build the grid's layout manager in initRecyclerView.
     */
    private Context context;
    /**
     * The dialog owns this list and gives the same object to the adapter as its data. setData
     * refills this object rather than replacing it.
     */
    private List<RewardGetBean> rewards = new ArrayList<>();
    private BaseQuickAdapter<RewardGetBean, BaseViewHolder> adapter;
    /**
     * Shown when the Builder's setTitle is never called.
     */
    private String title="获得奖励";

    public RewardGetCenterDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_reward_get_center;
    }


    /**
     * 确定监听
     */
    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * Can only be set through the Builder and may stay null, in which case OK only dismisses.
     */
    private RewardGetCenterDialog.ConfirmListener listener;

    private void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getMaxHeight() {
        return DensityUtils.toPx(450);
    }


    @Override
    protected int getMaxWidth() {
        // Width is capped at 90% of the value returned by XPopupUtils.getWindowWidth.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.9f);
    }

    /**
     * Sizes and fills the grid from rewards, counting rows as ceil(size / 3). For example, 7
     * rewards give 3 rows and height toPx(240), 4 rewards give 2 rows and toPx(210), and 0 to 3
     * rewards give toPx(100). The height is written into the existing layout params object.
     */
    private void initRecyclerView(){
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rv_reward_content.getLayoutParams();
        if (Math.ceil(rewards.size() / 3.0f) > 2) {
            lp.height = DensityUtils.toPx(240);
        } else if (Math.ceil(rewards.size() / 3.0f) > 1) {
            lp.height = DensityUtils.toPx(210);
        } else {
            lp.height = DensityUtils.toPx(100);
        }
        adapter = new BaseQuickAdapter<RewardGetBean, BaseViewHolder>(R.layout.item_daily_foot, rewards) {
            @Override
            protected void convert(BaseViewHolder helper, final RewardGetBean item) {
                GlideUtil.loadPlaceholderFitCenter(item.rewardPictureUrl,R.mipmap.icon_no_gift,helper.getView(R.id.iv_foot_icon));
                helper.setText(R.id.tv_foot_tip,item.rewardName);
                // Whether aciv_reward_get is visible depends only on whether continuityFlag equals
                // 2.
                helper.setGone(R.id.aciv_reward_get,item.continuityFlag==2);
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
                // For example, source 2 with formatRewardNumber "5" shows "x5", while source 1
                // with rewardType 1 shows just "5".
                helper.setText(R.id.tv_foot_number, threeSymbol + item.formatRewardNumber);
            }
        };
        // The column count is clamped to 1..3, so the grid never has zero columns. For example, 0
        // or 1 rewards give 1 column, 2 give 2, and 5 give 3.
        int three = Math.min(Math.max(rewards.size(), 1), 3);
        rv_reward_content.setLayoutManager(new XGridLayoutManager(context, three, RecyclerView.VERTICAL, false));
        // The decoration gets the same column count as the layout manager so that its spacing
        // lines up with the columns.
        rv_reward_content.addItemDecoration(new GridSpacingItemDecoration(three, DensityUtils.toPx(16), DensityUtils.toPx(10), false));
        rv_reward_content.setAdapter(adapter);
        cftv_reward_get_title.setText(title);

    }

    private void bindClick(){
        cftv_reward_ok.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // The popup is asked to dismiss before onConfirm runs.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    /**
     * A null list is treated as empty. Otherwise the entries are copied into the existing list, so
     * later additions to or removals from the caller's list are not seen.
     */
    private void setData(List<RewardGetBean> rewards) {
        this.rewards.clear();
        if (rewards != null)
            this.rewards.addAll(rewards);
    }

    private void setTitle(String title) {
        this.title=title;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views must be bound before initRecyclerView and bindClick run, because both use the
        // bound fields.
        ButterKnife.bind(this);
        initRecyclerView();
        bindClick();
    }

    /**
     * Wraps a single dialog instance. The setters write straight into it, so call them before
     * show().
     */
    public static class Builder {
        private RewardGetCenterDialog dialog;
        private Context context;

        public Builder(Context context) {
            dialog = new RewardGetCenterDialog(context);
            this.context = context;
        }

        public Builder setListener(RewardGetCenterDialog.ConfirmListener listener) {
            dialog.setListener(listener);
            return this;
        }

        public Builder setRewards(List<RewardGetBean> rewards) {
            dialog.setData(rewards);
            return this;
        }

        public Builder setTitle(String title) {
            dialog.setTitle(title);
            return this;
        }
        /**
         * 显示弹窗
         */
        public Builder show(XPopupCallback popupInfo) {

            // A touch outside does not close this popup; only the back key or the OK button does.
            new XPopup.Builder(context)
                    .setPopupCallback(popupInfo)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(true)
                    .asCustom(dialog).show();
            return this;
        }

        /**
         * Returns the wrapped dialog without showing it.
         */
        public RewardGetCenterDialog build() {
            return dialog;
        }
    }
}
