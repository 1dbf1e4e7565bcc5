/*
 * Shows a subject's unit-test papers as a two-level expandable list, and lets the user open,
 * answer or unlock a paper. A refresh calls getPaperList, which asks the view model for the list.
 * The paperListData observer stores the response, builds the title and grade/difficulty ids in
 * initPaperListBean, and then handleData fills unitTestShowList, which the adapter displays.
 * Tapping a locked paper chains getBalance, getBigVipInfo and showUnLockDialog. A successful
 * unlock marks currentSecondLevelBean unlocked and reloads the list. The grade dialog and the two
 * event handlers change or reload the same selection state.
 */
package com.pelnoren.topstudent.view.activity.paper_train;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.SerializeUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.api2.AbilityRequest;
import com.pelnoren.topstudent.bean.paper_train.LearningHomeBean;
import com.pelnoren.topstudent.bean.paper_train.PaperBigVipBean;
import com.pelnoren.topstudent.bean.paper_train.PaperSearchTreeBean;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainFirstLevelBean;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainHomeBean;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainListBean;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainListItemDetail;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainSecondLevelBean;
import com.pelnoren.topstudent.bean.recharge.BalanceBean;
import com.pelnoren.topstudent.bean.tag.TagStatBean;
import com.pelnoren.topstudent.event.paper_train.FinishPaperTrainEvent;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.papertrain.PaperTrainDataViewModel;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;
import com.pelnoren.topstudent.view.activity.vip.VipActivity2;
import com.pelnoren.topstudent.view.custom.XEmptyView;
import com.pelnoren.topstudent.view.dialog.BeanAndCouponsUnlockDialog;
import com.pelnoren.topstudent.view.dialog.NotUnlockBeanPopupView;
import com.pelnoren.topstudent.view.dialog.PaperTrainSelectDialog1;
import com.pelnoren.topstudent.view.dialog.ReminderDialog;
import com.pelnoren.topstudent.view.dialog.TestDetailPopupDialog;
import com.pelnoren.topstudent.view.papertrain.PaperTrainExpandAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 真题训练-单元测试
 */
public class PaperTrainUnitTestActivity extends BaseMvpActivity<PaperTrainDataViewModel> implements BaseView {

    @BindView(R.id.fl_page_bg)
    FrameLayout fl_page_bg;
    @BindView(R.id.cl_grade)
    ConstraintLayout cl_grade;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * This layout is both returned by getSmartRefreshLayout and attached to the view model in
     * initView, so list loading and the refresh indicator share it.
     */
    @BindView(R.id.smart_refresh_layout_3)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.paper_train_unit_test_activity_id)
    CustomFontTextView cftv_title1;
    @BindView(R.id.paper_train_unit_test_activity_id_2)
    CustomFontTextView cftv_title2;

    /**
     * Created in initView and set as the adapter's empty view again after every successful load,
     * because showEmptyState may replace the adapter's empty view.
     */
    XEmptyView xEmptyView;

    private TestDetailPopupDialog testDetailDialog;
    private BasePopupView testDetailPopup;

    /**
     * Grade and difficulty ids sent with every list request; they start at -1, and after each
     * response initPaperListBean copies gradeId and difficulty back from it, while the selection
     * dialog can overwrite them before the next request.
     */
    private long selGradeId = -1;
    private long selDifficultId = -1;

    private PaperTrainSelectDialog1 paperTrainSelectDialog;
    private PaperTrainExpandAdapter paperUnitTestAdapter;
    /**
     * Raw first-level items from the latest response, kept so expand clicks can rebuild the shown
     * list without a new request.
     */
    private List<PaperTrainFirstLevelBean> unitTestList = new ArrayList<>();
    /**
     * The same list instance the adapter was built with; handleData clears and refills it in place
     * and then notifies the adapter.
     */
    private List<MultiItemEntity> unitTestShowList = new ArrayList<>();
    private PaperSearchTreeBean paperSearchTreeBean;
    /**
     * Latest list response; showUnLockDialog reads its vipOpen and vipConfigOpen, so that dialog
     * relies on a list having loaded first.
     */
    private PaperTrainListBean paperTrainListBean;
    private long paperTypeId;
    private long subjectId;
    private Handler handler = new Handler();
    BeanAndCouponsUnlockDialog beanAndCouponsUnlockDialog;
    private ReminderDialog reminderDialog;  //答题弹出框，根据答题状态可能会弹出
    private PaperTrainHomeBean.SubjectListBean subjectListBean;
    private LearningHomeBean.PaperTypeListBean paperTypeListBean;
    /**
     * Set on every child tap; the unlock observer later flips this same object's lockStatus to 1.
     */
    private PaperTrainSecondLevelBean currentSecondLevelBean;// 当前试卷二级类
    private NotUnlockBeanPopupView notUnlockBeanPopupView;
    private int unlockType;  //解锁类型（1-学豆，2-会员，3-真题券）

    /**
     * Only difficulty, grade, paper type and subject vary; all other filters are passed as fixed
     * -1 or 0 values, so every reload uses the current selection fields.
     */
    private void getPaperList() {
        mPresenter.loadPaperList(selDifficultId, selGradeId, -1, paperTypeId, -1L, -1, subjectId, -1, -1L, 0L, -1L);
    }

    @OnClick({ R.id.iv_back, R.id.cl_grade, R.id.iv_second})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.cl_grade:
            case R.id.iv_second:
                // Both the grade row and the second icon open the same dialog; the throttle drops
                // rapid repeat taps so two dialogs are not built at once.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                showChangeGradeDialog();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paper_unit_test;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The view model must exist and be attached before initObserveData registers observers on
        // its LiveData fields.
        mPresenter = new PaperTrainDataViewModel();
        ((PaperTrainDataViewModel) mPresenter).attachViewWithRefresh(this, smartRefreshLayout);

        Intent intent = getIntent();
        // Both extras must be present for the ids and the title to be set; otherwise paperTypeId
        // and subjectId stay 0, and the list observer then skips loading the search tree.
        if (intent != null) {
            paperTypeListBean = (LearningHomeBean.PaperTypeListBean) intent.getSerializableExtra("paperTypeListBean");
            subjectListBean = (PaperTrainHomeBean.SubjectListBean) intent.getSerializableExtra("subjectListBean");
            if (paperTypeListBean != null && subjectListBean != null) {
                paperTypeId = paperTypeListBean.paperTypeId;
                subjectId = subjectListBean.subjectId;
                cftv_title1.setText(subjectListBean.subjectName + " " + paperTypeListBean.paperTypeName);
            }
        }

        fl_page_bg.setBackgroundResource(R.drawable.shape_00bfe3_01c0e4);

        //recyclerView
        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        paperUnitTestAdapter = new PaperTrainExpandAdapter(unitTestShowList);
        recyclerView.setAdapter(paperUnitTestAdapter);

        // lockStatus 1 opens the paper detail popup directly; 2 and 3 both start the balance and
        // unlock flow, and 3 first shows a toast.
        paperUnitTestAdapter.onChildItemClickListener = (entity) -> {
            currentSecondLevelBean = entity;
            if (entity.lockStatus == 1) {
                //未锁
                showTestDetailPopupDialog(entity);
            } else if (entity.lockStatus == 2) {
                //已锁
                getBalance(entity);
            } else if (entity.lockStatus == 3) {
                AppUtils.showTextToast(AppUtils.getResString(R.string.str_big_vip_over));
                getBalance(entity);
            }
        };

        // Rebuilds the shown list from unitTestList with the requested expand state, passing
        // isRefresh true so each first-level item keeps its current expanded flag.
        paperUnitTestAdapter.onExpandClickListener = (expand) -> {
            handleData(unitTestList, expand, true);
        };

        xEmptyView = new XEmptyView(this);
        xEmptyView.setStateImageResource(R.mipmap.pic_nothing_4);
        xEmptyView.setStateText("暂无数据，请稍后再试试吧~");
        xEmptyView.setStateTextColor(AppUtils.getColorRes(R.color.color_white_alpha_50));

        //绑定数据
        paperUnitTestAdapter.bindToRecyclerView(recyclerView);
        paperUnitTestAdapter.setEmptyView(xEmptyView);

        initObserveData();
    }

    /**
     * 根据试卷查询余额
     */
    private void getBalance(PaperTrainSecondLevelBean entity) {
        // First step of the unlock chain: the balance result is passed on to getBigVipInfo, and a
        // null result ends the chain with no dialog.
        AbilityRequest.loadUserBalance(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                BalanceBean balanceBean = (BalanceBean) data;
                if (data != null) {
                    getBigVipInfo(balanceBean, entity);
                }
            }
        });
    }

    /**
     * 获取大套餐会员数据
     */
    private void getBigVipInfo(BalanceBean balanceBean, PaperTrainSecondLevelBean entity) {
        // Fetches a PaperBigVipBean for this paperId, whose realQuestionVolumeNum becomes the
        // coupon count in the unlock dialog; the load indicator is finished on both success and
        // error.
        mPresenter.fetchPaperTrainList(new ApiListener() {
            @Override
            public void onError(Object e) {
                finishLoad2();
                super.onError(e);
            }

            @Override
            public void onSuccess(Object result) {
                PaperBigVipBean resultBean = (PaperBigVipBean) result;
                if (resultBean != null) {
                    showUnLockDialog(balanceBean, entity, resultBean.realQuestionVolumeNum);
                }
                finishLoad2();
            }
        }, entity.paperId);
    }

    //结束加载2
    private void finishLoad2() {
        finishLoad();
    }

    //查看勾题详情弹框
    private void showTestDetailPopupDialog(PaperTrainSecondLevelBean listBean) {
        // Returns early while a detail dialog is still showing, so repeated taps do not stack
        // popups.
        if (testDetailDialog != null && testDetailDialog.isShow()) {
            return;
        }

        testDetailDialog = new TestDetailPopupDialog(this, mPresenter, listBean.paperId, new TestDetailPopupDialog.TestDetailListener() {
            @Override
            public void onAnalysisClick(PaperTrainListItemDetail entity) {
                //查看解析
                closeTestPopup();
                startActivity(new Intent(mBaseActivity, PaperTrainLearningConditionActivity.class)
                        .putExtra("paperId", listBean.paperId));
            }

            @Override
            public void onStartAnswerClick(PaperTrainListItemDetail entity) {
                //开始做题
                closeTestPopup();
                // answerStatus 2 goes straight to the answer screen; every other status first
                // shows the reminder dialog, which leads to the same screen only on its right
                // button.
                if (entity.answerStatus == 2) {
                    goPaperTrainAnswerQuestionActivity(entity.answerStatus, listBean.paperId);
                } else {
                    showReminderDialog(entity.answerStatus, listBean.paperId);
                }
            }
        });

        testDetailPopup = new XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(testDetailDialog)
                .show();
    }

    //解锁弹框
    private void showUnLockDialog(BalanceBean balanceBean, PaperTrainSecondLevelBean entity, int realQuestionVolumeNum) {
        // Option 2 charges paperVipPrice and option 3 charges paperGeneralPrice, each checked
        // against the balance fetched just before. For example, balance 30 and paperGeneralPrice
        // 40 leads to the insufficient-beans popup instead of an unlock call.
        beanAndCouponsUnlockDialog = new BeanAndCouponsUnlockDialog.Builder(this)
                .withType(1)
                .withBalance(balanceBean.balance)
                .withInfo2("原价 " + entity.paperOriginalPrice + "学豆")
                .withCouponNum(realQuestionVolumeNum)
                .withOption2Price(entity.paperVipPrice)
                .withOption3Price(entity.paperGeneralPrice)
                .withVip(paperTrainListBean.vipOpen)
                .withOptionHidden(!paperTrainListBean.vipConfigOpen)
                .withUnlockListener(new BeanAndCouponsUnlockDialog.CouponsUnlockListener() {
                    @Override
                    public void onUnlockOption2() {
                        if (balanceBean.balance >= entity.paperVipPrice) {
                            // unlockType is stored before the request so the unlock observer can
                            // choose its toast when the result arrives.
                            unlockType = 2;
                            mPresenter.unlockPaper(entity.paperId, 2);
                        } else {
                            showNotUnlockBeanPopupView();
                        }
                    }

                    @Override
                    public void onUnlockOption3() {
                        //通用套餐，是用学豆
                        if (balanceBean.balance >= entity.paperGeneralPrice) {
                            unlockType = 1;
                            mPresenter.unlockPaper(entity.paperId, 1);
                        } else {
                            showNotUnlockBeanPopupView();
                        }
                    }

                    @Override
                    public void onAddBeans() {
                        //去购买
                        goBuyStudyBeansActivity();
                    }
                })
                .show()
                .build();
    }

    //学豆不足弹框
    public void showNotUnlockBeanPopupView() {
        // Its only action sends the user to the bean purchase screen.
        notUnlockBeanPopupView = new NotUnlockBeanPopupView(mBaseActivity, new NotUnlockBeanPopupView.UnlockListener() {
            @Override
            public void onConfirm() {
                goBuyStudyBeansActivity();
            }
        });
        new XPopup.Builder(mBaseActivity).asCustom(notUnlockBeanPopupView).show();
    }

    //答题弹框
    private void showReminderDialog(int answerStatus, long paperId) {
        reminderDialog = new ReminderDialog.Builder(mBaseActivity)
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
                        goPaperTrainAnswerQuestionActivity(answerStatus, paperId);
                    }
                })
                .showWithoutCancel()
                .build();
    }

    //开始答题页
    private void goPaperTrainAnswerQuestionActivity(int answerStatus, long paperId) {
        // The answer screen receives the paper id together with the answer status from the detail
        // popup.
        startActivity(new Intent(mBaseActivity, PaperTrainAnswerQuestionActivity.class)
                .putExtra("paperId", paperId)
                .putExtra("answerStatus", answerStatus));
    }

    //去购买学豆
    private void goBuyStudyBeansActivity() {
        startActivity(new Intent(mBaseActivity, BuyStudyBeansActivity.class));
    }

    //去会员页
    private void goVipActivity2() {
        startActivity(new Intent(mBaseActivity, VipActivity2.class));
    }

    //更改折叠样式，如果expand为true，代表是要全部展开，否则就折叠
    private void handleData(List<PaperTrainFirstLevelBean> paperTrainSecLevelBeans, boolean expand, boolean isRefresh) {
        // Works in three steps: save the old expanded flags, rebuild each first-level item's
        // visible children, then re-expand rows through the adapter.
        if (paperTrainSecLevelBeans != null && paperTrainSecLevelBeans.size() > 0) {
            //展开前保存现有的折叠状态
            List<PaperTrainFirstLevelBean> oldList = new ArrayList<>();
            // Old flags are collected only when refreshing; they are later matched to new items by
            // index i, so old and new lists are paired by position, not by id.
            if (isRefresh && unitTestShowList.size() > 0) {
                for (int j = 0; j < unitTestShowList.size(); j++) {
                    if (unitTestShowList.get(j) instanceof PaperTrainFirstLevelBean) {
                        oldList.add((PaperTrainFirstLevelBean) ((PaperTrainFirstLevelBean) unitTestShowList.get(j)).clone());
                    }
                }
            }

            unitTestShowList.clear();
            for (int i = 0; i < paperTrainSecLevelBeans.size(); i++) {
                PaperTrainFirstLevelBean itemBean = paperTrainSecLevelBeans.get(i);
                //如果是刷新，保存之前的一级类折叠状态
                if (isRefresh) {
                    itemBean.setExpanded(oldList.get(i).isExpanded());
                }

                // Visible rows are built from the list returned by deepCopy, and the marker flags
                // below are set on those rows rather than on childList itself.
                List<PaperTrainSecondLevelBean> childList = (List<PaperTrainSecondLevelBean>) SerializeUtils.deepCopy(itemBean.childList);
                // With more than 3 children, a collapsed item shows only the first 3. For 5
                // children and expand false, rows 0 to 2 are shown, and row 2 gets isEnd true,
                // expandCount 2, expanded false and showExpand true. With expand true, all 5 rows
                // are shown and row 4 carries the same expandCount of 2.
                if (childList != null && childList.size() > 3) {
                    itemBean.showLevelList.clear();
                    if (expand) {
                        itemBean.showLevelList.addAll(childList);
                    } else {
                        // When collapsing on a refresh, the first-level item is also marked
                        // collapsed, overriding the flag just restored from oldList.
                        if (isRefresh) {
                            itemBean.setExpanded(false);
                        }
                        itemBean.showLevelList.addAll(childList.subList(0, 3));
                    }
                    if (itemBean.showLevelList.size() > 0) {
                        itemBean.showLevelList.get(itemBean.showLevelList.size() - 1).isEnd = true;
                        itemBean.showLevelList.get(itemBean.showLevelList.size() - 1).expandCount = childList.size() - 3;
                        itemBean.showLevelList.get(itemBean.showLevelList.size() - 1).expanded = expand;
                        itemBean.showLevelList.get(itemBean.showLevelList.size() - 1).showExpand = true;
                    }
                } else {
                    // With 3 or fewer children, all of them are shown and only the last is marked
                    // isEnd; no expand control is set.
                    if (childList != null) {
                        itemBean.showLevelList.clear();
                        itemBean.showLevelList.addAll(childList);
                        if (itemBean.showLevelList.size() > 0) {
                            itemBean.showLevelList.get(itemBean.showLevelList.size() - 1).isEnd = true;
                        }
                    }
                }
                // The item's sub items point at showLevelList, so the adapter expands only the
                // visible rows, not the full childList.
                itemBean.setSubItems(itemBean.showLevelList);
                unitTestShowList.add(itemBean);
            }
        } else {
            unitTestShowList.clear();
        }

        //不是刷新，展开第一个
        if (unitTestShowList.size() > 0 && !isRefresh) {
            ((PaperTrainFirstLevelBean) unitTestShowList.get(0)).setExpanded(true);
        }
        // The adapter is notified before the expand loop so it works on the rebuilt list.
        paperUnitTestAdapter.notifyDataSetChanged();

        //只展开有expand的一级类，保持二级类的折叠状态
        for (int i = 0; i < unitTestShowList.size(); i++) {
            // The size is read again on each pass, and the instanceof check skips every entry that
            // is not a first-level item.
            if (unitTestShowList.get(i) instanceof PaperTrainFirstLevelBean) {
                PaperTrainFirstLevelBean bean = (PaperTrainFirstLevelBean) unitTestShowList.get(i);
                if (bean.isExpanded()) {
                    // The flag is cleared first so the adapter treats the item as collapsed and
                    // inserts its sub items when expand is called.
                    bean.setExpanded(false);
                    paperUnitTestAdapter.expand(i, false);
                }
            }
        }
    }

    //开始查询试卷列表的监听
    private void initObserveData() {
        ((PaperTrainDataViewModel) mPresenter).paperListData.observe(this, new StateDataObserver<PaperTrainListBean>() {
            @Override
            public boolean handleError(Throwable e) {
                // Shows the network-error state, whose retry runs onRefresh, before the default
                // error handling.
                initErrorView();
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(PaperTrainListBean paperTrainListBean) {
                finishLoad();
                // The no-data state is set first, then the adapter's empty view is switched back
                // to xEmptyView, so an empty list shows that view.
                PushNotificationHandler.showEmptyState(PaperTrainUnitTestActivity.this, recyclerView, paperUnitTestAdapter, XEmptyView.EmptyStateEnum.NO_DATA,
                        XEmptyView.ImageEnum.NO_DATA_BLUE, XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE, null);
                paperUnitTestAdapter.setEmptyView(xEmptyView);
                PaperTrainUnitTestActivity.this.paperTrainListBean = paperTrainListBean;
                paperUnitTestAdapter.notifyDataSetChanged();
                // Rebuilds the list from the response; the search tree for the selection dialog is
                // then loaded only when both ids from the intent are positive.
                initPaperListBean(paperTrainListBean);
                if (paperTypeId > 0 && subjectId > 0) {
                    ((PaperTrainDataViewModel) mPresenter).loadPaperSearchTree(paperTypeId, subjectId);
                }
            }
        });
        //查询的年级教材版本的监听
        ((PaperTrainDataViewModel) mPresenter).paperSearchTreeBeanData.observe(this, new StateDataObserver<PaperSearchTreeBean>() {
            @Override
            protected void onSuccess(PaperSearchTreeBean paperSearchTreeBean) {
                // Stored for the next time the selection dialog is built.
                PaperTrainUnitTestActivity.this.paperSearchTreeBean = paperSearchTreeBean;
            }
        });
        //解锁试卷监听
        ((PaperTrainDataViewModel) mPresenter).unlockPaperData.observe(this, new StateDataObserver<Object>() {
            @Override
            protected void onSuccess(Object result) {
                //将当前二级类设为已解锁
                currentSecondLevelBean.lockStatus = 1;
                //不同的解锁类型，提示不同的内容
                if (unlockType==3) {
                    // The coupon wording is used only when unlockType is 3; types 1 and 2 show the
                    // generic success text.
                    AppUtils.showTextToast("兑换成功，真题券消耗1张");
                } else {
                    AppUtils.showTextToast("解锁成功");
                }
                //刷新列表
                paperUnitTestAdapter.notifyDataSetChanged();
                //调用列表接口，加载新的数据
                getPaperList();
            }
        });
    }

    /**
     * Ends the load indicator first, then shows the error state with a retry callback that repeats
     * the list request.
     */
    private void initErrorView() {
        finishLoad();
        PushNotificationHandler.showEmptyState(this, recyclerView, paperUnitTestAdapter, XEmptyView.EmptyStateEnum.NETWORK_ERROR,
                null, XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE, new Callback() {
                    @Override
                    public void run() {
                        onRefresh();
                    }
                });
    }

    //初始化试卷信息；
    private void initPaperListBean(PaperTrainListBean paperTrainListBean) {
        // A null response leaves the title, ids and list unchanged.
        if (paperTrainListBean != null) {
            cl_grade.setVisibility(View.VISIBLE);
            // Title parts are joined with spaces, and empty textbook or grade names are skipped.
            // For example, textbook X, grade Y and difficulty Z give "X Y Z难度", and an empty
            // textbook gives "Y Z难度".
            String title = "";
            if (!TextUtils.isEmpty(paperTrainListBean.textbookName)) {
                title += paperTrainListBean.textbookName + " ";
            }
            if (!TextUtils.isEmpty(paperTrainListBean.gradeName)) {
                title += paperTrainListBean.gradeName + " ";
            }

            title += paperTrainListBean.difficultyName + "难度";
            cftv_title2.setText(title);

            selGradeId = paperTrainListBean.gradeId;
            selDifficultId = paperTrainListBean.difficulty;

            unitTestList.clear();
            List<PaperTrainFirstLevelBean> paperList = paperTrainListBean.paperList;
            if (paperList != null) {
                unitTestList.addAll(paperList);
            }

            // Called with expand false and isRefresh false, so the list is shown collapsed with no
            // saved state and the first item is opened.
            handleData(unitTestList, false, false);
        }
    }

    //年级、filter条件更改dialog
    private void showChangeGradeDialog() {
        // If the tree has not loaded yet, a load is requested, but the dialog built below still
        // receives the current null value; the loaded tree is kept by the observer for later
        // openings.
        if (paperSearchTreeBean == null) {
            mPresenter.loadPaperSearchTree(paperTypeId, subjectId);
        }
        if (paperTrainSelectDialog != null && paperTrainSelectDialog.isShow()) return;
        // The callback stores the chosen grade and difficulty node ids, and autoRefresh then
        // starts the refresh layout's refresh so a later request uses them.
        paperTrainSelectDialog = new PaperTrainSelectDialog1(this, paperSearchTreeBean, selGradeId, selDifficultId, -1L, false, (SelVersion, selSchool, selGrade, SelDifficult, TestType) -> {
            selGradeId = selGrade.nodeId;
            selDifficultId = SelDifficult.nodeId;
            paperTrainSelectDialog.dismiss();
            smartRefreshLayout.autoRefresh();
        });

        new XPopup.Builder(this)
                .enableDrag(false)
                .asCustom(paperTrainSelectDialog)
                .show();
    }

    //关闭弹框
    private void closeTestPopup() {
        // Null until a detail popup has been shown once, so both buttons in the detail popup can
        // call this safely.
        if (testDetailPopup == null) {
            return;
        }

        testDetailPopup.dismiss();
    }

    @Override
    public void onRefresh() {
        // Every reload path, including retry, unlock, events and pull-to-refresh, goes through the
        // same request with the current selection.
        getPaperList();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object response) {

    }

    //刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishPaperTrainEvent(FinishPaperTrainEvent bean) {
        // Runs on the main thread because it updates the list UI; it reloads so the finished
        // paper's state is shown.
        onRefresh();
    }

    //刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshVipEvent(TagStatBean bean) {
        // Also reloads on the main thread, so lock statuses reflect the new membership state.
        onRefresh();
    }
}
