/*
 * Shows a bottom popup listing reward withdrawal records, with a count line, a back icon and an
 * empty-state view. Callers go through Builder, which creates the dialog at once, stores the
 * listener and reward list on it, and hands it to XPopup in show. When the popup is created,
 * onCreate binds the views and initViews fills them from the stored list. Rewards and listener
 * must therefore be set before show.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.sign_in.RewardGetBean;
import com.pelnoren.topstudent.view.custom.XEmptyView;

import java.util.List;

public class BeansHistoryDialog extends BottomPopupView {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.tv_msg_count)
    TextView mMsgCount;
    private final Context context;
    /**
     * Set through Builder.setRewards. initViews calls size() on it, so it must be non-null before
     * the popup is created.
     */
    private List<RewardGetBean> rewards;
    /**
     * Called when the back icon is tapped; set through Builder.setListener before creation.
     */
    private OnBackListener historyListener;
    private BaseQuickAdapter adapter;

    public BeansHistoryDialog(Context context) {
        super(context);
        this.context = context;
    }

    private void setListener(OnBackListener listener) {
        this.historyListener = listener;
    }

    /**
     * Runs once from onCreate, after ButterKnife has bound the fields. The count line is hidden
     * for an empty list; otherwise it shows the list size, so a list of 3 puts 3 into the message.
     */
    private void initViews() {
        if (rewards.size() == 0) {
            mMsgCount.setVisibility(GONE);
        } else {
            mMsgCount.setVisibility(VISIBLE);
            mMsgCount.setText("仅展示学豆的提取记录，共找到"+rewards.size()+"条信息");
        }
        // The adapter is handed the stored list itself, and each row is one RewardGetBean rendered
        // through convert.
        adapter = new BaseQuickAdapter<RewardGetBean, BaseViewHolder>(R.layout.recyview_item_reward, rewards) {
            @Override
            protected void convert(BaseViewHolder helper, RewardGetBean item) {
                helper.setText(R.id.mTime,item.receivedTime);
                // For example, formatRewardNumber "20" and rewardName "学豆" give "+20学豆" of length
                // 5. indexOf finds 学豆 at 3, so the size-14 span covers indices 3 to 5. Rows
                // without 学豆 get plain text.
                String rew = "+" + item.formatRewardNumber + item.rewardName;
                if (rew.contains("学豆")) {
                    helper.setText(R.id.mContent, AppUtils.applyAbsoluteSize(SpannableString.valueOf(rew), rew.indexOf("学豆"), rew.length(), 14));
                } else {
                    helper.setText(R.id.mContent, rew);
                }
            }
        };
        mRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(adapter);
        // The adapter shows this view in place of rows when the list is empty.
        XEmptyView emptyView = new XEmptyView(context);
        emptyView.setStateImageResource(R.drawable.ic_empty);
        emptyView.setStateText("没有可提取奖励哦，快去邀请好友吧~");
        emptyView.setStateTextColor(AppUtils.getColorRes(R.color.textColorListContent));
        adapter.bindToRecyclerView(mRv);
        adapter.setEmptyView(emptyView);
        // Tapping back only calls the listener; it does not dismiss the popup itself.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                historyListener.onBack();
            }
        });
    }

    private void setData(List<RewardGetBean> rewards) {
        this.rewards = rewards;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_reward_history;
    }

    @Override
    protected int getMaxHeight() {
        // Height is the smaller of 0.8 × XPopupUtils.getScreenHeight(...) and 480dp. For example,
        // 2000 gives 1600. At density 3, 480dp is 1440, so the result is 1440.
        return Math.min((int) (com.lxj.xpopup.util.XPopupUtils.getScreenHeight(getContext()) * 0.8f), DensityUtils.dpToPx(480f));
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Creates the dialog in its constructor, so every setter writes straight into that one
     * instance, and show can be used without calling build.
     */
    public static class Builder {
        private Context context;
        private BeansHistoryDialog dialog;

        public Builder(Context context) {
            this.dialog = new BeansHistoryDialog(context);
            this.context = context;
        }

        public Builder setListener(OnBackListener l) {
            this.dialog.setListener(l);
            return this;
        }

        public BeansHistoryDialog build() {
            return dialog;
        }

        public Builder setRewards(List<RewardGetBean> rewards) {
            dialog.setData(rewards);
            return this;
        }

        /**
         * Outside taps and the back key both dismiss this popup. show returns the Builder, so
         * build still yields the shown dialog.
         */
        public Builder show() {
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(dialog)
                    .show();
            return this;
        }
    }

    public interface OnBackListener {
        void onBack();
    }
}
