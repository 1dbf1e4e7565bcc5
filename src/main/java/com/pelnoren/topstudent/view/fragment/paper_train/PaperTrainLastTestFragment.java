/*
 * Shows the final-test papers supplied by the host PaperTrainMidLastTestActivity and lets the user
 * open, unlock or start each paper. initView2 borrows the activity's presenter, binds an adapter
 * over the fragment's own paperList, then observes paperListData2 to refill that list and
 * unlockPaperData to mark a paper unlocked. Tapping a paper whose lockStatus is 2 or 3 fetches the
 * balance, then the paper's coupon count, and only then opens the unlock dialog; tapping any other
 * paper opens a detail popup leading to the analysis or answer screen. selectedPaper and
 * unlockPending carry the chosen paper and the request flag from the dialog to the unlock
 * observer.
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
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.R2;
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
 * 试卷Fragment(数据由PaperTrainMidLastTestActivity提供)
 */
public class PaperTrainLastTestFragment extends BaseLazyFragment<PaperTrainDataViewModel> implements BaseView {
    /**
     * Placeholder that is shown when the list is empty and hidden when it has papers; the observer
     * null-checks it before use.
     */
    @BindView(R2.id.top_hide_page)
    LinearLayoutCompat mTopHidePage;
    ReminderDialog reminderDialog;
    /**
     * Set to 2 for option 2 and to 1 for option 3 before an unlock request; the unlock observer
     * picks its toast text by checking this value against 3.
     */
    private int unlockType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_last_test;
    }

    @BindView(R2.id.last_fragment_rv)
    RecyclerView mLastFragmentRv;
    TestDetailPopupDialog testDetailDialog;
    /**
     * XPopup wrapper of the detail dialog now showing; dismissPopup closes it from the dialog's
     * callbacks.
     */
    BasePopupView popupView;
    FirstLevelPaperAdapter adapter;
    PaperTrainListBean paperListBean;
    BeanAndCouponsUnlockDialog unlockDialog;
    NotUnlockBeanPopupView notUnlockPopup;
    /**
     * The adapter holds this same list, so the observer clears and refills it in place rather than
     * replacing it.
     */
    List<PaperTrainFirstLevelBean> paperList = new ArrayList<>();

    @Override
    public void refreshData2() {

    }

    @Override
    protected void initView2(Bundle savedInstanceState, View v) {
        // The cast assumes the host is PaperTrainMidLastTestActivity and throws ClassCastException
        // otherwise. The presenter must be set before observeData dereferences it, and setupList
        // must run first so the adapter exists when the observers fire.
        presenter = ((PaperTrainMidLastTestActivity) getActivity()).getPresenter();
        markCreated();
        setupList(paperList);
        observeData();
    }

    private void dismissPopup() {
        // Nothing to dismiss until showTestDetail has created a popup.
        if (popupView == null) return;
        popupView.dismiss();
    }

    private void stopLoading() {
        finishRefreshing();
    }

    /**
     * First step of the unlock chain; a null balance ends the chain with no dialog shown.
     */
    private void fetchBalance(PaperTrainFirstLevelBean data){
        AbilityRequest.loadUserBalance(new ApiListener() {
            @Override
            public void onSuccess(Object obj) {
                if(obj != null){
                    BalanceBean balance = (BalanceBean) obj;
                    checkVipAndUnlock(balance,data);
                }
            }
        });
    }
    /**
     * Second step: loads data for this paperId and passes realQuestionVolumeNum to the dialog as
     * its coupon count. Loading stops on success and on error alike, but a null result shows no
     * dialog.
     */
    private void checkVipAndUnlock(BalanceBean balanceBean, PaperTrainFirstLevelBean data) {
        presenter.fetchPaperTrainList(new ApiListener() {
            @Override
            public void onError(Object obj) {
                stopLoading();
                super.onError(obj);
            }

            @Override
            public void onSuccess(Object obj) {
                PaperBigVipBean paperBigVip = (PaperBigVipBean) obj;
                if(paperBigVip !=null){
                    //大会员状况以及是否大会员开启,以及学习豆
                    showUnlockDialog(balanceBean,data,paperBigVip.realQuestionVolumeNum);

                }
                stopLoading();
            }
        },data.paperId);
    }

    /**
     * Asks the host to reload the final tests; the new list comes back through paperListData2.
     */
    private void refreshLastTest() {
        PaperTrainMidLastTestActivity parent = (PaperTrainMidLastTestActivity) getActivity();
        parent.getLastTest();
    }

    private void openBuyBeans() {
        Intent intent = new Intent(getContext(), BuyStudyBeansActivity.class);
        startActivity(intent);
    }

    private void openAnswerActivity(int answerStatus,long paperId) {
        //进入答题界面
        startActivity(new Intent(getContext(), PaperTrainAnswerQuestionActivity.class)
                .putExtra("paperId", paperId)
                .putExtra("answerStatus", answerStatus));
    }

    /**
     * The list observer is tied to the view lifecycle, while the unlock observer is tied to the
     * fragment itself.
     */
    private void observeData() {
        //试卷列表数据
        ((PaperTrainDataViewModel) presenter).paperListData2.observe(getViewLifecycleOwner(), new StateDataObserver<PaperTrainListBean>() {
            @Override
            protected void onSuccess(PaperTrainListBean data) {
                paperListBean = data;
                // A non-empty list replaces the contents and hides the placeholder; a null or
                // empty list clears the contents and shows it. paperListBean is kept for the click
                // handler and the unlock dialog.
                if (data.paperList != null && data.paperList.size() > 0) {
                    paperList.clear();
                    paperList.addAll(data.paperList);
                    adapter.notifyDataSetChanged();
                    if (mTopHidePage != null) {
                        mTopHidePage.setVisibility(View.GONE);
                    }
                } else {
                    paperList.clear();
                    adapter.notifyDataSetChanged();
                    if (mTopHidePage != null) {
                        mTopHidePage.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        //解锁试卷数据
        ((PaperTrainDataViewModel) presenter).unlockPaperData.observe(this, new StateDataObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // Reacts only to unlocks started from this fragment's dialog. Resetting the flag
                // keeps a re-delivered value, such as the latest value LiveData sends to a newly
                // attached observer, from repeating the toast and the reload.
                if (unlockPending) {
                    unlockPending = false;
                    // Marks the paper unlocked locally at once, before the reloaded list arrives.
                    selectedPaper.lockStatus = 1;
                    adapter.notifyDataSetChanged();
                    if(unlockType == 3){
                        AppUtils.showTextToast("兑换成功，真题券消耗1张");
                    }else{
                        AppUtils.showTextToast("解锁成功");
                    }
                    refreshLastTest();
                }
            }
        });
    }

    private void setupList(List<PaperTrainFirstLevelBean> list) {
        // Without a bound RecyclerView, no adapter is created.
        if (mLastFragmentRv == null) return;
        adapter = new FirstLevelPaperAdapter(R.layout.item_last_test, list);
        mLastFragmentRv.setAdapter(adapter);
        mLastFragmentRv.setLayoutManager(new XLinearLayoutManager(fragmentActivity));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The lock state is read from paperListBean while the paper is taken from list;
                // both hold the same items once the observer has copied them, so position indexes
                // both. lockStatus 2 goes to the unlock flow; 3 first shows a not-open toast, then
                // goes to the same flow; any other value opens the detail popup.
                if (paperListBean.paperList.get(position).lockStatus == 2) {//弹出解锁弹窗选择解锁方式
                    selectedPaper = list.get(position);
                    fetchBalance(selectedPaper);
                } else if (paperListBean.paperList.get(position).lockStatus == 3) {
                    AppUtils.showTextToast(AppUtils.getResString(R.string.paper_not_open_attend));
                    selectedPaper = list.get(position);
                    fetchBalance(selectedPaper);
                } else {//打开试卷详情
                    //弹出试卷详情信息
                    showTestDetail(paperListBean.paperList.get(position).paperId);
                }
            }
        });
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }

    @Override
    public void onSuccess(Object obj) {
    }

    @Override
    public void loadMoreData() {

    }

    /**
     * Confirmation shown before answering; only the right button continues to the answer screen,
     * and both buttons dismiss it.
     */
    private void showReminder(int answerStatus,long paperId) {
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
                        openAnswerActivity(answerStatus,paperId);
                        //直接开始答题
                    }
                }).showWithoutCancel().build();
    }

    private void showTestDetail(long paperId) {
        // Stops a second detail popup from stacking on one that is already showing.
        if (testDetailDialog != null && testDetailDialog.isShow()) return;
        testDetailDialog = new TestDetailPopupDialog(getActivity(), presenter, paperId, new TestDetailPopupDialog.TestDetailListener() {
            @Override
            public void onAnalysisClick(PaperTrainListItemDetail data) {
                //进入学情分析
                Intent intent = new Intent(getContext(), PaperTrainLearningConditionActivity.class);
                intent.putExtra("paperId", paperId);
                startActivity(intent);
                dismissPopup();
            }

            @Override
            public void onStartAnswerClick(PaperTrainListItemDetail data) {
                //进入作答页
                dismissPopup();
                int answerStatus = data.answerStatus;
                // answerStatus 2 goes straight to the answer screen; any other value asks for
                // confirmation first.
                if (answerStatus == 2) {
                    openAnswerActivity(answerStatus,paperId);
                } else {
                    showReminder(data.answerStatus,paperId);
                }

            }
        });
        popupView = new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(testDetailDialog)
                .show();
    }

    /**
     * Option 2 is priced at paperVipPrice and option 3 at paperGeneralPrice. The VIP options are
     * hidden when vipConfigOpen is false.
     */
    private void showUnlockDialog(BalanceBean balance, PaperTrainFirstLevelBean data, int couponNum) {
        unlockDialog = new BeanAndCouponsUnlockDialog.Builder(getContext()).withType(1)
                .withBalance(balance.balance)
                .withInfo2("原价 "+String.valueOf(data.paperOriginalPrice) + "学豆")
                .withCouponNum(couponNum)
                .withOption2Price(data.paperVipPrice)
                .withOption3Price(data.paperGeneralPrice)
                .withVip(paperListBean.vipOpen)
                .withOptionHidden(!paperListBean.vipConfigOpen)
                .withUnlockListener(new BeanAndCouponsUnlockDialog.CouponsUnlockListener() {
                    @Override
                    public void onUnlockOption2() {
                        // Checks against the balance fetched before the dialog opened. For
                        // example, a balance of 30 and a VIP price of 20 sends
                        // unlockPaper(paperId, 2), while a balance of 10 opens the too-few-beans
                        // popup. unlockPending is set before the request so that the observer
                        // accepts the result.
                        if (balance.balance >= data.paperVipPrice) {
                            unlockType = 2;
                            //解锁预处理
                            unlockPending = true;
                            ((PaperTrainDataViewModel) presenter).unlockPaper(data.paperId, 2);
                        } else {
                            showNotUnlockDialog();
                        }
                    }

                    @Override
                    public void onUnlockOption3() {
                        // Same check at the general price; option 3 is sent to the server as type
                        // 1.
                        if (balance.balance >= data.paperGeneralPrice) {
                            unlockType = 1;
                            //解锁预处理
                            unlockPending = true;
                            ((PaperTrainDataViewModel) presenter).unlockPaper(data.paperId, 1);
                        } else {
                            showNotUnlockDialog();
                        }
                    }

                    @Override
                    public void onAddBeans() {
                        openBuyBeans();
                    }
                })
                .show()
                .build();
    }

    /**
     * Shown when the balance is below the chosen price; confirming opens the bean purchase screen.
     */
    public void showNotUnlockDialog() {
        notUnlockPopup = new NotUnlockBeanPopupView(getContext(), new NotUnlockBeanPopupView.UnlockListener() {
            @Override
            public void onConfirm() {
                openBuyBeans();
            }
        });
        new XPopup.Builder(getContext())
                .asCustom(notUnlockPopup)
                .show();
    }


    /**
     * Set when a locked paper is tapped; the unlock observer updates its lockStatus.
     */
    PaperTrainFirstLevelBean selectedPaper;
    /**
     * True from the moment an unlock request is sent until the observer handles its result.
     */
    boolean unlockPending =false;

}
