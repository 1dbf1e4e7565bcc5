/*
 * Shows the gifts the student owns that can be traded for learning beans, along with the current
 * bean balance. initView attaches the presenter, builds the list adapter and subscribes to the
 * presenter's LiveData; onRefresh asks the presenter for the exchange config and the balance. Each
 * row's text box writes the typed count into that row's bean field exchangeTimes. The confirm
 * button reads the count back, checks it in a confirmation dialog and then calls exchangeReward. A
 * successful exchange ends the loading state, reloads the list and the balance, and shows a
 * success dialog.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.dialog.CommonPopupView2;
import com.norbelix.app.library.livedata.StateData;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.view.ListSpacingDecoration;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.bean.inclass.RewardExchangeItemBean;
import com.pelnoren.topstudent.bean.recharge.BalanceBean;
import com.pelnoren.topstudent.presenter.RewardExchangePresenter;

import java.util.List;

/**
 * 奖励兑换
 */
public class RewardExchangeActivity extends BaseMvpActivity<RewardExchangePresenter> implements BaseView {

    @BindView(R.id.tv_title)
    TextView tv_title;//标题
    @BindView(R.id.tvRight)
    TextView tvRight;//右边文字
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created in initView; showListView needs it, so list data can only be shown after initView
     * has run.
     */
    BaseQuickAdapter baseQuickAdapter;
    @BindView(R.id.tvBeanNum)
    TextView tvBeanNum;//我的学豆
    CommonPopupView2 commonPopupView;//二次提醒弹窗
    CommonPopupView2 successPopupView;//兑换成功弹窗

    @OnClick({R.id.backView, R.id.tvRight})
    public void onClickView(View view) {
        // Both ids reach this method through the generated binding, which attaches a debouncing
        // listener to each view.
        switch (view.getId()) {
            case R.id.backView:
                finish();
                break;
            case R.id.tvRight:
                goExchangeRecordActivity();
                break;
        }

    }

    /**
     * 跳转兑换记录页
     */
    private void goExchangeRecordActivity() {
        Intent intent = new Intent(this, ExchangeRecordActivity.class);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_content;
    }

    /**
     * 二次提醒弹窗
     */
    private void showExchangeDialog(RewardExchangeItemBean item) {

        // This is the value the row's text watcher last wrote: 0 when the box is empty or the text
        // could not be parsed.
        int totalCount = item.exchangeTimes;

        //兑换次数大于0时才能提交请求
        if (totalCount <= 0) {
            AppUtils.showTextToast("兑换的次数必须大于0");
            return;
        }
        // The cast to long keeps the product from overflowing before it is compared; e.g. 3 times
        // at 2 gifts each is 6, which is more than an owned number of 5, so the exchange is
        // rejected.
        if (((long) totalCount * item.giftProportionNumber) > item.number) {
            AppUtils.showTextToast("兑换的礼物大于了拥有礼物数");
            return;
        }

        //总共获得学豆
        int totalLearnBeans = totalCount * item.learnBeansProportionNumber;
        // The field is assigned the result of build(); the callbacks read it only when a button is
        // tapped, and by then the assignment has happened.
        commonPopupView = new CommonPopupView2.Builder(this)
                .setHintIconUrl2(item.giftIconUrl)
                .setHintIconBackground2(R.drawable.bg_gift_exchange_icon)
                .setContentText2("确认消耗 " + "<font color='#FF8600'>" + (totalCount * item.giftProportionNumber) + "</font>" + "  " + item.giftName + "获得" + " <font color='#FF8600'>" + totalLearnBeans + "</font> " + "学豆")
                .setLeftBtnText("取消")
                .setRightBtnText("确认")

                .setActionListener(new CommonPopupView2.Popup2ActionAdapter() {
                    @Override
                    public void onRightClick() {
                        commonPopupView.dismiss();
                        // The loading state started here is ended by finishLoad in the observers
                        // of finishLoad or apiRewardExchangeSuccess.
                        showLoading();
                        mPresenter.exchangeReward(item, item.exchangeTimes);
                    }

                    @Override
                    public void onLeftClick() {
                        commonPopupView.dismiss();
                    }

                    @Override
                    public void onCloseClick() {
                        commonPopupView.dismiss();
                    }
                }).show().build();
    }

    /**
     * 兑换成功弹窗
     */
    private void showExchangeSuccessDialog() {
        // This dialog only acknowledges the result; every button simply dismisses it.
        successPopupView = new CommonPopupView2.Builder(this)
                .setHintIcon2(R.drawable.ic_reward_exchange_success)
                .setContentText2("兑换成功，注意查看学豆数量")
                .setSingleButtonWidth(200.0F)
                .setRightBtnText("知道啦")

                .setActionListener(new CommonPopupView2.Popup2ActionAdapter() {

                    @Override
                    public void onRightClick() {
                        successPopupView.dismiss();
                    }

                    @Override
                    public void onLeftClick() {
                        successPopupView.dismiss();
                    }

                    @Override
                    public void onCloseClick() {
                        successPopupView.dismiss();
                    }
                }).show().build();
    }

    /**
     * 展示列表
     */
    private void showListView(List<RewardExchangeItemBean> giftArray) {
        // The list is handed to the adapter as it is, so the row watchers write into the same bean
        // objects that showExchangeDialog later reads.
        baseQuickAdapter.setNewData(giftArray);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter has to exist before the observers further down subscribe to its LiveData
        // fields.
        mPresenter = new RewardExchangePresenter();
        mPresenter.attachView(this);

        tv_title.setText("奖励兑换");
        tvRight.setText("兑换记录");
        tvRight.setVisibility(View.VISIBLE);

        baseQuickAdapter = new BaseQuickAdapter<RewardExchangeItemBean, BaseViewHolder>(R.layout.item_reward_exchange) {
            @Override
            protected void convert(BaseViewHolder helper, RewardExchangeItemBean item) {
                ImageView ivIcon = helper.getView(R.id.ivIcon);
                GlideUtil.load2(item.giftIconUrl, ivIcon);
                helper.setText(R.id.tvTitle, item.giftName);
                // E.g. an owned number of 5 shows "x5".
                helper.setText(R.id.tvNum, "x" + item.number);
                // E.g. 2 per exchange, a gift named X and 10 beans give "2X兑换10学豆".
                helper.setText(R.id.tvDesc, item.giftProportionNumber + item.giftName + "兑换" + item.learnBeansProportionNumber + "学豆");
                // Registers tvConfirm so that its taps reach onItemChildClick with the row
                // position.
                helper.addOnClickListener(R.id.tvConfirm);
                EditText editText = helper.getView(R.id.editText);

                // Detaches the watcher of the item this recycled row showed before.
                Object oldWatcher = editText.getTag(R.id.editText);
                if (oldWatcher instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // The text is set while no watcher is attached, so filling in the saved count does
                // not write back into the item; a count of 0 is shown as an empty box.
                if (item.exchangeTimes == 0) {
                    editText.setText("");
                } else {
                    editText.setText(String.valueOf(item.exchangeTimes));
                }
                // Each watcher captures the bean of the row it was made for, so typing updates
                // only that item.
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (TextUtils.isEmpty(s)) {
                            item.exchangeTimes = 0;
                        } else {
                            try {
                                // E.g. "12" gives 12; non-digit text or a number beyond the int
                                // range throws, which shows a toast and resets the count to 0.
                                item.exchangeTimes = Integer.parseInt(s.toString());
                            } catch (Exception e) {
                                AppUtils.showTextToast("请输入整数");
                                item.exchangeTimes = 0;
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                editText.addTextChangedListener(watcher);
                // Storing the watcher under this key lets the next bind of this recycled row find
                // and remove it.
                editText.setTag(R.id.editText, watcher);
            }
        };
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvConfirm:
                        // The bean at the tapped position is passed on; showExchangeDialog does
                        // the count checks.
                        RewardExchangeItemBean item = (RewardExchangeItemBean) adapter.getItem(position);
                        showExchangeDialog(item);
                        break;
                }
            }
        });

        recyclerView.setAdapter(baseQuickAdapter);
        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListSpacingDecoration(DensityUtils.dp2px(16.0F)));//设置边距

        // finishLoad has two observers, this one and the one further down, and each value reaches
        // both: this one fills the list and the other ends the loading state.
        mPresenter.finishLoad.observe(this, new Observer<StateData<Object>>() {
            @Override
            public void onChanged(StateData<Object> s) {
                // The data is cast to a list of item beans, so the presenter must post that type
                // on finishLoad.
                List<RewardExchangeItemBean> list = (List<RewardExchangeItemBean>) s.getData();
                showListView(list);
            }
        });

        mPresenter.balanceBeanData.observe(this, new Observer<StateData<Object>>() {
            @Override
            public void onChanged(StateData<Object> data) {
                BalanceBean balanceBean = (BalanceBean) data.getData();
                // Concatenating with an empty string turns the balance into text, whatever its
                // numeric type.
                tvBeanNum.setText(balanceBean.balance + "");
            }
        });

        mPresenter.finishLoad.observe(this, new Observer<StateData<Object>>() {
            @Override
            public void onChanged(StateData<Object> data) {
                finishLoad();
            }
        });

        // A successful exchange reloads both the list and the balance, so the owned counts and the
        // bean total shown are refreshed.
        mPresenter.apiRewardExchangeSuccess.observe(this, new Observer<StateData<Object>>() {
            @Override
            public void onChanged(StateData<Object> data) {
                finishLoad();
                onRefresh();
                showExchangeSuccessDialog();
            }
        });
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Two separate requests; their results come back through finishLoad and balanceBeanData.
        mPresenter.loadExchangeConfig();
        mPresenter.loadBalance();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void onSuccess(Object o) {

    }

}
