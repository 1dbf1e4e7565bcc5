/*
 * Shows the list of mid-term papers for the host activity and turns each tap into either an unlock
 * flow or a detail popup. List data and unlock results both arrive through LiveData on a view
 * model borrowed from PaperTrainMidLastTestActivity. For a locked paper, the unlock flow runs in
 * order: it loads the balance, then fetches the coupon count, then shows the unlock dialog.
 * Confirming the dialog sets pendingUnlock and calls unlockPaper, and the unlockPaperData observer
 * then marks the selected paper unlocked and asks the activity to reload. The fields
 * paperListBean, paperFirstLevelbean, whatValue and pendingUnlock carry state between these
 * asynchronous steps.
 */
package com.pelnoren.topstudent.view.fragment.paper_train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.RefreshView;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api2.AbilityRequest;
import com.pelnoren.topstudent.bean.paper_train.PaperBigVipBean;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainFirstLevelBean;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainListBean;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainListItemDetail;
import com.pelnoren.topstudent.bean.recharge.BalanceBean;
import com.pelnoren.topstudent.papertrain.PaperTrainDataViewModel;
import com.pelnoren.topstudent.view.activity.paper_train.PaperTrainAnswerQuestionActivity;
import com.pelnoren.topstudent.view.activity.paper_train.PaperTrainLearningConditionActivity;
import com.pelnoren.topstudent.view.activity.paper_train.PaperTrainMidLastTestActivity;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;
import com.pelnoren.topstudent.view.papertrain.FirstLevelPaperAdapter;
import com.pelnoren.topstudent.view.dialog.BeanAndCouponsUnlockDialog;
import com.pelnoren.topstudent.view.dialog.NotUnlockBeanPopupView;
import com.pelnoren.topstudent.view.dialog.ReminderDialog;
import com.pelnoren.topstudent.view.dialog.TestDetailPopupDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * RefreshView is implemented with no refresh control: createRefreshLayout returns null and the
 * refresh and load-more hooks do nothing.
 */
public class PaperTrainMidTestFragment extends BaseLazyFragment<PaperTrainDataViewModel> implements RefreshView {
    @BindView(R.id.mMidFragmentRv)
    RecyclerView mMidFragmentRv;
    /**
     * The same list instance is handed to the adapter in setupList, so updates must clear and
     * refill it in place; assigning a new list would leave the adapter showing the old one.
     */
    List<PaperTrainFirstLevelBean> paperList;
    FirstLevelPaperAdapter paperAdapter;
    ReminderDialog reminderDialog;
    TestDetailPopupDialog testDetailDialog;
    /**
     * Holds the paper being unlocked until the unlock result arrives; the observer then writes
     * lockStatus = 1 onto this object.
     */
    PaperTrainFirstLevelBean paperFirstLevelbean;
    BasePopupView popupView;
    /**
     * Holds the last response with at least one paper; the click handler and the unlock dialog
     * (vipOpen, vipConfigOpen) read from it.
     */
    PaperTrainListBean paperListBean;
    BeanAndCouponsUnlockDialog beanAndCouponDialog;
    /**
     * Records which unlock option was chosen: 2 for the VIP price, 1 for the general price. The
     * unlock observer shows the coupon-exchange toast only when it is 3.
     */
    private int whatValue;
    NotUnlockBeanPopupView notUnlockPopup;
    @BindView(R.id.mTopHidePage)
    LinearLayoutCompat mTopHidePage;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mid_test;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        markCreated();
        // The fragment shares the host activity's view model, so it must be hosted by
        // PaperTrainMidLastTestActivity or this cast throws ClassCastException.
        presenter = ((PaperTrainMidLastTestActivity) getActivity()).getPresenter();
        paperList = new ArrayList<>();
        // The adapter has to exist before the observers start calling notifyDataSetChanged.
        setupList(paperList);
        observeData();
    }

    private void dismissPopup() {
        // popupView is null until a detail popup has been shown once.
        if (popupView == null) return;
        popupView.dismiss();
    }

    private void hideLoading8() {
        hideLoading();
    }

    /**
     * Step one of the unlock flow. A null balance ends the flow with no dialog.
     */
    private void checkBalance(PaperTrainFirstLevelBean bean) {      //获取用户余额
        AbilityRequest.loadUserBalance(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    BalanceBean balance = (BalanceBean) data;
                    checkPaperVolume(balance, bean);
                }
            }
        });
    }

    /**
     * Step two: realQuestionVolumeNum from the response is passed to the dialog as the coupon
     * count. Loading is hidden on both the success and the error path.
     */
    private void checkPaperVolume(BalanceBean balance, PaperTrainFirstLevelBean bean) { //获取优惠券数量
        presenter.fetchPaperTrainList(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                PaperBigVipBean paperBigVipBean = (PaperBigVipBean) data;
                if (paperBigVipBean != null) {
                    showUnlockDialog(balance, bean, paperBigVipBean.realQuestionVolumeNum);
                }
                hideLoading8();
            }

            @Override
            public void onError(Object errorMsg) {
                hideLoading8();
                super.onError(errorMsg);
            }
        }, bean.paperId);

    }

    @Override
    public void refreshData2() {
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {       //页面无刷新控件
        return null;
    }

    @Override
    public void loadMoreData() {        //页面无刷新控件
    }


    @Override
    public void onSuccess(Object data) {
    }

    /**
     * Asks the host to reload, and the new list comes back to this fragment through paperListData.
     */
    private void refreshMidTest() {
        ((PaperTrainMidLastTestActivity) getActivity()).getMidTest();
    }

    private void openBuyBeans() {       //跳转至购买学豆页面
        Intent intent = new Intent(getContext(), BuyStudyBeansActivity.class);
        startActivity(intent);
    }

    /**
     * The answer screen receives the paper id and the detail's answer status as the "paperId" and
     * "answerStatus" extras.
     */
    private void startAnswer(int status, long paperId) {
        Intent intent = new Intent(getContext(), PaperTrainAnswerQuestionActivity.class);
        intent.putExtra("paperId", paperId);
        intent.putExtra("answerStatus", status);       //跳转至作答页面
        startActivity(intent);
    }


    /**
     * The list observer is tied to the view lifecycle, while the unlock observer is tied to the
     * fragment's own lifecycle.
     */
    private void observeData() {
        ((PaperTrainDataViewModel) presenter).paperListData.observe(getViewLifecycleOwner(), new StateDataObserver<PaperTrainListBean>() {
            @Override
            protected void onSuccess(PaperTrainListBean data) {
                if (null == data) return;
                // A non-empty list replaces the shown items and hides mTopHidePage. A null
                // paperList or an empty one shows that view and keeps the old items and
                // paperListBean.
                if (null != data.paperList && data.paperList.size() > 0) {
                    paperListBean = data;
                    paperList.clear();
                    paperList.addAll(data.paperList);
                    paperAdapter.notifyDataSetChanged();

                    if (null != mTopHidePage) {
                        mTopHidePage.setVisibility(View.GONE);
                    }
                } else {
                    if (null != mTopHidePage) {
                        mTopHidePage.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        ((PaperTrainDataViewModel) presenter).unlockPaperData.observe(this, new StateDataObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // Only unlocks started from this fragment's dialog are handled, and the flag is
                // cleared on the first success, so a repeated delivery does not toast or reload
                // again.
                if (pendingUnlock) {
                    pendingUnlock = false;
                    // Updates the cached item so the row shows as unlocked before the reload
                    // completes.
                    paperFirstLevelbean.lockStatus = 1;
                    paperAdapter.notifyDataSetChanged();
                    if (whatValue == 3) {
                        AppUtils.showTextToast("兑换成功，真题券消耗1张");
                    } else {
                        AppUtils.showTextToast("解锁成功");
                    }
                    //有兑换内容，刷新页面
                    refreshMidTest();
                }
            }
        });
    }

    /**
     * Set to true just before each unlockPaper call.
     */
    boolean pendingUnlock = false;       //待解锁


    private void setupList(List<PaperTrainFirstLevelBean> items) {
        // If the view is not bound, no adapter or click listener is created.
        if (mMidFragmentRv == null) return;
        paperAdapter = new FirstLevelPaperAdapter(R.layout.item_mid_test, items);
        mMidFragmentRv.setAdapter(paperAdapter);
        mMidFragmentRv.setLayoutManager(new XLinearLayoutManager(fragmentActivity));


        paperAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The lock status is read from paperListBean but the item comes from items; both
                // hold the same entries because items was filled from paperListBean.paperList.
                // Status 2 goes straight to unlocking, status 3 first shows an exchange hint, and
                // any other status opens the detail popup.
                if (paperListBean.paperList.get(position).lockStatus == 2) {
                    paperFirstLevelbean = items.get(position);
                    checkBalance(paperFirstLevelbean);     //点击用户余额与优惠券信息
                } else if (paperListBean.paperList.get(position).lockStatus == 3) {
                    AppUtils.showTextToast(AppUtils.getResString(R.string.bean_coupon_exchange));
                    paperFirstLevelbean = items.get(position);
                    checkBalance(paperFirstLevelbean);
                } else {
                    showTestDetail(paperListBean.paperList.get(position).paperId);
                }
            }
        });
    }


    /**
     * Shown before answering for any status other than 2. "准备好了" dismisses the dialog and then
     * opens the answer screen.
     */
    private void showReminder(int status, long paperId) {       //显示提醒弹窗
        reminderDialog = new ReminderDialog.Builder(getContext())
                .titleFirstText("请准备好纸笔，仔细检查题目\n并认真思考作答，祝你考出好成绩~")
                .leftText("取消")
                .rightText("准备好了")
                .listener(new ReminderDialog.ConfirmListener() {
                    @Override
                    public void onLeftClick() {
                        reminderDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        reminderDialog.dismiss();
                        startAnswer(status, paperId);
                    }
                })
                .showWithoutCancel().build();
    }


    private void showTestDetail(long paperId) {     //显示考试详情
        // Prevents a second detail popup from stacking on one that is already visible.
        if (null != testDetailDialog && testDetailDialog.isShow()) return;
        testDetailDialog = new TestDetailPopupDialog(getActivity(), presenter, paperId, new TestDetailPopupDialog.TestDetailListener() {
            @Override
            public void onStartAnswerClick(PaperTrainListItemDetail detail) {
                //点击开始做题
                int status = detail.answerStatus;
                // Status 2 opens the answer screen at once; any other status goes through the
                // reminder first. In both cases the detail popup is closed afterwards.
                if (status == 2) {
                    startAnswer(status, paperId);
                } else {
                    showReminder(status, paperId);
                }
                dismissPopup();
            }

            @Override
            public void onAnalysisClick(PaperTrainListItemDetail detail) {
                //点击作答分析
                dismissPopup();
                Intent intent = new Intent(getContext(), PaperTrainLearningConditionActivity.class);
                intent.putExtra("paperId", paperId);
                startActivity(intent);  //跳转至学习情况页面
            }
        });

        // Kept so dismissPopup can close this popup from its own callbacks.
        popupView = new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true).asCustom(testDetailDialog)
                .show();
    }


    /**
     * Option 2 uses the VIP price and option 3 the general price, and option visibility follows
     * vipConfigOpen. This relies on paperListBean already being set by a non-empty list.
     */
    private void showUnlockDialog(BalanceBean balance, PaperTrainFirstLevelBean paper, int couponNum) {
        beanAndCouponDialog = new BeanAndCouponsUnlockDialog.Builder(getContext())
                .withType(1)
                .withBalance(balance.balance)
                .withInfo2("原价 " + String.valueOf(paper.paperOriginalPrice) + "学豆")
                .withCouponNum(couponNum)
                .withOption2Price(paper.paperVipPrice)
                .withOption3Price(paper.paperGeneralPrice)
                .withVip(paperListBean.vipOpen)
                .withOptionHidden(!paperListBean.vipConfigOpen)
                .withUnlockListener(new BeanAndCouponsUnlockDialog.CouponsUnlockListener() {
                    @Override
                    public void onUnlockOption2() {
                        // The balance is compared with the snapshot loaded before the dialog
                        // opened. For example, with a balance of 50 and a VIP price of 30, this
                        // calls unlockPaper(id, 2) with whatValue 2; with a VIP price of 60 it
                        // shows the not-enough popup.
                        if (balance.balance >= paper.paperVipPrice) {
                            whatValue = 2;
                            pendingUnlock = true;
                            ((PaperTrainDataViewModel) presenter).unlockPaper(paper.paperId, 2);
                        } else {
                            showNotUnlockPopup();
                        }
                    }

                    @Override
                    public void onUnlockOption3() {
                        // The general price unlocks in mode 1 and sets whatValue to 1.
                        if (balance.balance >= paper.paperGeneralPrice) {
                            whatValue = 1;
                            pendingUnlock = true;
                            ((PaperTrainDataViewModel) presenter).unlockPaper(paper.paperId, 1);
                        } else {
                            showNotUnlockPopup();
                        }
                    }

                    @Override
                    public void onAddBeans() {      //点击立即充值
                        openBuyBeans();
                    }
                })
                .show()
                .build();
    }


    /**
     * Tells the user their beans are not enough, and confirming opens the buy-beans page.
     */
    public void showNotUnlockPopup() {
        notUnlockPopup = new NotUnlockBeanPopupView(getContext(), new NotUnlockBeanPopupView.UnlockListener() {
            @Override
            public void onConfirm() {
                openBuyBeans();
            }
        });

        new XPopup.Builder(getContext()).asCustom(notUnlockPopup).show();
    }

}
