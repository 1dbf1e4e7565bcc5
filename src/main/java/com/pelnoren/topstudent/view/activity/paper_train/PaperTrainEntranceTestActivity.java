/*
 * Lists the practice papers for one subject and paper type passed in through the intent, and lets
 * the user filter them, unlock locked papers and open a paper to answer it or see how it went.
 * Each filter change, unlock, retry or subscribed event sends the current filter fields through
 * loadPaperList, and a successful result refills the list and then requests the search tree for
 * the same type and subject. Tapping a locked paper chains three requests in order: user balance,
 * then the paper's coupon info, then the unlock dialog, whose choice calls unlockPaper. An open
 * paper shows a detail popup that leads to the analysis screen or, through an optional reminder,
 * to the answering screen.
 */
package com.pelnoren.topstudent.view.activity.paper_train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api2.AbilityRequest;
import com.pelnoren.topstudent.bean.paper_train.LearningHomeBean;
import com.pelnoren.topstudent.bean.paper_train.PaperBigVipBean;
import com.pelnoren.topstudent.bean.paper_train.PaperSearchTreeBean;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainFirstLevelBean;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainHomeBean;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainListBean;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainListItemDetail;
import com.pelnoren.topstudent.bean.recharge.BalanceBean;
import com.pelnoren.topstudent.bean.tag.TagStatBean;
import com.pelnoren.topstudent.event.paper_train.FinishPaperTrainEvent;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.papertrain.PaperTrainDataViewModel;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;
import com.pelnoren.topstudent.view.activity.vip.VipActivity2;
import com.pelnoren.topstudent.view.papertrain.FirstLevelPaperAdapter;
import com.pelnoren.topstudent.view.custom.XEmptyView;
import com.pelnoren.topstudent.view.dialog.BeanAndCouponsUnlockDialog;
import com.pelnoren.topstudent.view.dialog.ChangeSubjectPopupView;
import com.pelnoren.topstudent.view.dialog.NotUnlockBeanPopupView;
import com.pelnoren.topstudent.view.dialog.PaperTrainSelectDialog2;
import com.pelnoren.topstudent.view.dialog.ReminderDialog;
import com.pelnoren.topstudent.view.dialog.TestDetailPopupDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter is a view model whose LiveData fields are observed in initObserver; the activity
 * also implements BaseView, whose onSuccess is left empty here.
 */
public class PaperTrainEntranceTestActivity extends BaseMvpActivity<PaperTrainDataViewModel> implements BaseView {
    @BindView(R.id.mEntranceRv)
    RecyclerView mEntranceRv;
    /**
     * Backed by paperList, which is refilled in place on each successful load so the adapter keeps
     * the same list instance.
     */
    FirstLevelPaperAdapter adapter;
    /**
     * The paper most recently tapped for unlocking; the unlock observer marks this exact object as
     * unlocked, so it must be set before unlockPaper is called.
     */
    PaperTrainFirstLevelBean paperTrainFirstLevelBean;
    List<PaperTrainFirstLevelBean> paperList = new ArrayList<>();
    PaperTrainHomeBean.SubjectListBean subjectListBean;
    BeanAndCouponsUnlockDialog beanAndCouponsUnlockDialog;
    NotUnlockBeanPopupView notUnlockBeanPopupView;
    /**
     * Last response whose paperList was non-null; item clicks index into its paperList, which
     * holds the same items in the same order as the adapter's list.
     */
    PaperTrainListBean myPaperTrainListBean;
    XEmptyView xEmptyView;
    TestDetailPopupDialog testDetailDialog;
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mCheckTestType)
    LinearLayout mCheckTestType;
    @BindView(R.id.passTest)
    TextView passTest;
    @BindView(R.id.mMidLastTestTitleName)
    TextView mMidLastTestTitleName;
    @BindView(R.id.mMidLastTestTitle2)
    TextView mMidLastTestTitle2;
    @BindView(R.id.titleIcon)
    ImageView titleIcon;
    @BindView(R.id.mTitleView)
    ConstraintLayout mTitleView;
    @BindView(R.id.mTrainMidLastTestBack)
    ImageView mTrainMidLastTestBack;
    ReminderDialog reminderDialog;
    ChangeSubjectPopupView changeSubjectBean;
    BasePopupView testDetailPopup;
    @BindView(R.id.xEmptyViewRoot)
    XEmptyView xEmptyViewRoot;

    private PaperTrainSelectDialog2 paperTrainSelectDialog;
    private long subjectId;
    private long paperTypeId;
    LearningHomeBean.PaperTypeListBean paperTypeListBean;
    /**
     * Records which unlock option was chosen (2 for the VIP price, 1 for the general price) so the
     * unlock observer can pick its toast text.
     */
    private int unlockType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_paper_train_entrance_test;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must exist before initObserver registers on its LiveData and before any
        // load is started.
        mPresenter = new PaperTrainDataViewModel();
        // Both extras are required: their ids are read right away, so starting this screen without
        // either one fails here.
        paperTypeListBean = (LearningHomeBean.PaperTypeListBean) getIntent().getSerializableExtra("paperTypeListBean");
        subjectListBean = (PaperTrainHomeBean.SubjectListBean) getIntent().getSerializableExtra("subjectListBean");
        paperTypeId = paperTypeListBean.paperTypeId;
        subjectId = subjectListBean.subjectId;
        initObserver();
        initRv(paperList);
    }

    @Override
    public void onRefresh() {
        // Sends every current filter field; the two trailing constants stay fixed on every
        // request, and the long filters for kind, stage and tag are narrowed to int as the call
        // expects.
        mPresenter.loadPaperList(
                selDifficultId,
                selGradeId,
                (int) selKind,
                paperTypeListBean.paperTypeId,
                seasonId,
                (int) selStageId,
                subjectId,
                (int) tagId,
                textBookId,
                0L,
                -1L
        );
    }

    @Override
    public void onLoadMore() {
        // 这个页面不分页
    }

    @Override
    public void onSuccess(Object data) {
        // 占位无用
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }


    /**
     * Filter state shared by onRefresh and getPaperList; the select dialog changes stage, kind,
     * difficulty and tag, initTitleView overwrites the stage from each response, and grade, season
     * and textbook keep these initial values.
     */
    private long selKind = 0;
    private long selDifficultId = 0L;
    private long selGradeId = -1;
    private long seasonId = -1;
    private long selStageId = 1;
    long tagId = 0;
    private long textBookId = -1;


    private void initObserver() {
        // List results: on error the full-screen network error view replaces the list; on success
        // the list is shown again first, even when the response carries no papers.
        mPresenter.paperListData.observeState(this, new StateDataObserver<PaperTrainListBean>() {
            @Override
            public boolean handleError(Throwable e) {
                initErrorView();
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(PaperTrainListBean myPaperTrainListBean) {

                showRv();
                // A null paper list leaves the previous items and the previous response in place,
                // so click indexes still match what is on screen.
                if (myPaperTrainListBean.paperList != null) {
                    PaperTrainEntranceTestActivity.this.myPaperTrainListBean = myPaperTrainListBean;
                    paperList.clear();
                    paperList.addAll(myPaperTrainListBean.paperList);
                    adapter.setEmptyView(xEmptyView);
                    initTitleView(myPaperTrainListBean);
                    adapter.notifyDataSetChanged();
                }

                // The search tree is reloaded after every successful list load, but only when both
                // ids taken from the intent are positive.
                if (paperTypeId > 0 && subjectId > 0) {
                    mPresenter.loadPaperSearchTree(paperTypeId, subjectId);
                }
            }
        });

        // Keeps the latest search tree so the filter dialog can build its options from it.
        mPresenter.paperSearchTreeBeanData.observeState(this, new StateDataObserver<PaperSearchTreeBean>() {
            @Override
            protected void onSuccess(PaperSearchTreeBean data) {
                paperSearchTreeBean = data;
                initBySearchTreeBean(paperSearchTreeBean);
            }
        });

        mPresenter.unlockPaperData.observeState(this, new StateDataObserver<Object>() {
            @Override
            protected void onSuccess(Object obj) {
                // Updates the tapped item at once so the list shows it as unlocked before the
                // reload below replaces the data.
                paperTrainFirstLevelBean.lockStatus = 1;
                adapter.notifyDataSetChanged();
                if (unlockType == 3) {
                    AppUtils.showTextToast("兑换成功，真题券消耗1张");
                } else {
                    AppUtils.showTextToast("解锁成功");
                }
                // Reloads with the current filters so the item's state and the other fields come
                // from the server.
                getPaperList();

            }
        });
    }

    private PaperSearchTreeBean paperSearchTreeBean;

    private void initBySearchTreeBean(PaperSearchTreeBean paperSearchTreeBean) {
    }

    /**
     * Builds the title from the intent beans and the subtitle from the response, skipping each
     * null part; for example stage "A", kind null and difficulty "B" give "A " + "" + "B难度" = "A
     * B难度".
     */
    private void initTitleView(PaperTrainListBean body) {
        String title = subjectListBean.subjectName + " " + paperTypeListBean.paperTypeName;
        String sub = body.stageName == null ? "" :
                body.stageName + " ";
        sub += body.kindName == null ? "" :
                body.kindName + " ";
        sub += body.difficultyName == null ? "" : body.difficultyName + "难度";
        // The stage reported by the server replaces the local selection, so the next request and
        // the filter dialog start from it.
        selStageId = body.stageId;
        mMidLastTestTitleName.setText(title);
        mMidLastTestTitle2.setText(sub);

    }


    /**
     * Same request as onRefresh, called after an unlock succeeds.
     */
    private void getPaperList() {
        mPresenter.loadPaperList(selDifficultId, selGradeId, (int) selKind, paperTypeListBean.paperTypeId, seasonId, (int) selStageId, subjectId, (int) tagId, textBookId, 0, -1);
    }

    /**
     * The back button closes the screen; the type selector and both title texts open the filter
     * dialog.
     */
    @OnClick({R.id.mid_last_test_title_name, R.id.mid_last_test_title2, R.id.train_mid_last_test_back, R.id.checkTestType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.train_mid_last_test_back:
                finish();
                break;
            case R.id.checkTestType:
            case R.id.mid_last_test_title_name:
            case R.id.mid_last_test_title2:
                showChangeGradeDialog();
                break;
            default:
                break;
        }
    }


    private void showChangeGradeDialog() {
        // Ignores repeat taps while the dialog is already open, so dialogs do not stack.
        if (paperTrainSelectDialog != null && paperTrainSelectDialog.isShow()) {
            return;
        }

        // The dialog starts from the current stage, kind, difficulty and tag, and its callback
        // hands back the chosen nodes, whose nodeIds become the new filters.
        paperTrainSelectDialog = new PaperTrainSelectDialog2(PaperTrainEntranceTestActivity.this, paperSearchTreeBean, selStageId
                , selKind, selDifficultId, tagId, (stage, kind, difficult, labelId) -> {
            selStageId = stage.nodeId;
            selKind = kind.nodeId;
            selDifficultId = difficult.nodeId;
            tagId = labelId.nodeId;
            paperTrainSelectDialog.dismiss();
            // Dismisses first, then asks the refresh layout to start a refresh, so the list is
            // reloaded with the new filters.
            smartRefreshLayout.autoRefresh();
        });

        new XPopup.Builder(this).enableDrag(false).asCustom(paperTrainSelectDialog).show();
    }


    private void initRv(List<PaperTrainFirstLevelBean> paperList) {
        adapter = new FirstLevelPaperAdapter(R.layout.layout_big_test_test_item, paperList);
        mEntranceRv.setAdapter(adapter);
        mEntranceRv.setLayoutManager(new XLinearLayoutManager(this));
        xEmptyView = new XEmptyView(this);
        xEmptyView.setStateImageResource(R.mipmap.go_on_search);
        xEmptyView.setStateText("暂无数据，请稍后再试试吧~");
        xEmptyView.setStateTextColor(AppUtils.getColorRes(R.color.grey_22));
        adapter.bindToRecyclerView(mEntranceRv);
        // Set once here and again on each successful load.
        adapter.setEmptyView(xEmptyView);

        // Lock status 2 and 3 both start the unlock flow, and 3 shows a hint toast first; any
        // other status opens the detail popup for that paper.
        adapter.setOnItemClickListener((adapter, view, position) -> {
                    // 待解锁
                    if (myPaperTrainListBean.paperList.get(position).lockStatus == 2) {
                        paperTrainFirstLevelBean = myPaperTrainListBean.paperList.get(position);
                        getBalance(paperTrainFirstLevelBean);
                    } else if (myPaperTrainListBean.paperList.get(position).lockStatus == 3) {
                        AppUtils.showTextToast(AppUtils.getResString(R.string.unlock_hint2));
                        paperTrainFirstLevelBean = myPaperTrainListBean.paperList.get(position);
                        getBalance(paperTrainFirstLevelBean);
                    } else {
                        showTestDetailPopupDialog(myPaperTrainListBean.paperList.get(position).paperId);
                    }
                }
        );

    }


    // 跳转到开通大会员页
    private void goVipActivity2() {
        startActivity(new Intent(mBaseActivity, VipActivity2.class));
    }


    // 获取学豆信息
    private void getBalance(PaperTrainFirstLevelBean paperTrainFirstLevelBean2) {
        // First step of the unlock flow; a null result ends the chain without a dialog.
        AbilityRequest.loadUserBalance(new ApiListener() {
            @Override
            public void onSuccess(Object obj) {
                if (null != obj) {
                    BalanceBean balanceBean = (BalanceBean) obj;
                    getBigVipInfo(balanceBean, paperTrainFirstLevelBean2);
                }
            }
        });
    }

    // 获取大会员信息
    private void getBigVipInfo(BalanceBean balanceBean, PaperTrainFirstLevelBean paperTrainFirstLevelBean2) {
        // Second step: fetches the VIP and coupon info for the paper, then opens the dialog with
        // the number of real-question coupons the user holds.
        mPresenter.fetchPaperTrainList(new ApiListener() {
            @Override
            public void onSuccess(Object obj) {
                PaperBigVipBean paperBigVipBean = (PaperBigVipBean) obj;
                if (null != paperBigVipBean) {
                    showUnLockDialog(balanceBean, paperTrainFirstLevelBean2, paperBigVipBean.realQuestionVolumeNum);
                }
                // The loading state is ended on success, even when the body is null, and on error
                // before the default error handling runs.
                finishLoad2();
            }

            @Override
            public void onError(Object obj) {
                finishLoad2();
                super.onError(obj);
            }
        }, paperTrainFirstLevelBean2.paperId);
    }

    /**
     * Only delegates to finishLoad.
     */
    private void finishLoad2() {
        finishLoad();
    }

    // 展示解锁试卷的dialog
    private void showUnLockDialog(BalanceBean balanceBean, PaperTrainFirstLevelBean paperTrainFirstLevelBean2, int couponNum) {
        // Shows the original price as text and offers a VIP-price option and a general-price
        // option; when VIP config is off the optional entry is hidden, and the VIP flag comes from
        // the last list response.
        beanAndCouponsUnlockDialog = new BeanAndCouponsUnlockDialog
                .Builder(this)
                .withType(1)
                .withBalance(balanceBean.balance)
                .withInfo2("原价 " + String.valueOf(paperTrainFirstLevelBean2.paperOriginalPrice) + "学豆")
                .withCouponNum(couponNum)
                .withOption2Price(paperTrainFirstLevelBean2.paperVipPrice)
                .withOption3Price(paperTrainFirstLevelBean2.paperGeneralPrice)
                .withVip(myPaperTrainListBean.vipOpen)
                .withOptionHidden(!myPaperTrainListBean.vipConfigOpen)
                .withUnlockListener(new BeanAndCouponsUnlockDialog.CouponsUnlockListener() {
                    @Override
                    public void onUnlockOption2() {
                        // Checks against the balance fetched before the dialog opened; for example
                        // with balance 50 and VIP price 30 it unlocks with type 2, while with
                        // general price 60 the other option shows the low-balance popup.
                        if (balanceBean.balance >= paperTrainFirstLevelBean2.paperVipPrice) {
                            unlockType = 2;
                            mPresenter.unlockPaper(paperTrainFirstLevelBean2.paperId, 2);
                        } else {
                            showNotUnlockBeanPopupView();
                        }
                    }

                    @Override
                    public void onUnlockOption3() {
                        if (balanceBean.balance >= paperTrainFirstLevelBean2.paperGeneralPrice) {
                            unlockType = 1;
                            mPresenter.unlockPaper(paperTrainFirstLevelBean2.paperId, 1);
                        } else {
                            showNotUnlockBeanPopupView();
                        }
                    }

                    @Override
                    public void onAddBeans() {
                        goBuyStudyBeansActivity();
                    }

                })
                .show()
                .build();
    }

    // 显示不足学豆的弹窗
    public void showNotUnlockBeanPopupView() {
        // Confirming goes to the bean purchase screen, the same target as the dialog's add-beans
        // action.
        notUnlockBeanPopupView = new NotUnlockBeanPopupView(this, new NotUnlockBeanPopupView.UnlockListener() {
            @Override
            public void onConfirm() {
                goBuyStudyBeansActivity();
            }
        });

        new XPopup.Builder(this).asCustom(notUnlockBeanPopupView).show();
    }

    // 跳转购买学豆页面
    private void goBuyStudyBeansActivity() {
        startActivity(new Intent(this, BuyStudyBeansActivity.class));
    }

    /**
     * 错误页面
     */
    private void initErrorView() {
        // Ends loading and hides the list so only the full-screen error view shows; its retry runs
        // onRefresh with the current filters.
        finishLoad();
        mEntranceRv.setVisibility(View.GONE);
        PushNotificationHandler.updateEmptyView(this, xEmptyViewRoot, XEmptyView.EmptyStateEnum.NETWORK_ERROR, null, XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE, new Callback() {
            @Override
            public void run() {
                PaperTrainEntranceTestActivity.this.onRefresh();
            }
        });

    }

    /**
     * Undoes initErrorView: hides the error view and shows the list again.
     */
    private void showRv() {
        finishLoad();
        xEmptyViewRoot.setVisibility(View.GONE);
        mEntranceRv.setVisibility(View.VISIBLE);
    }

    // 展示 全真测的 详细页面 dialog
    private void showTestDetailPopupDialog(long paperId) {
        // Prevents opening a second detail popup while one is showing.
        if (testDetailDialog != null && testDetailDialog.isShow()) {
            return;
        }

        // The popup receives the presenter along with the paper id; both actions close the popup
        // after starting their next step.
        testDetailDialog = new TestDetailPopupDialog(this, mPresenter, paperId, new TestDetailPopupDialog.TestDetailListener() {
            @Override
            public void onAnalysisClick(PaperTrainListItemDetail detailBean) {
                Intent intent = new Intent(PaperTrainEntranceTestActivity.this, PaperTrainLearningConditionActivity.class);
                intent.putExtra("paperId", paperId);
                startActivity(intent);
                closeTestPopup();
            }

            @Override
            public void onStartAnswerClick(PaperTrainListItemDetail detailBean) {
                int answerStatus = detailBean.answerStatus;
                // Answer status 2 goes straight to the answering screen; any other status shows
                // the reminder dialog first, with the same status and paper id passed on.
                if (answerStatus == 2) {
                    // 进入答题页
                    goPaperTrainAnswerQuestionActivity(answerStatus, paperId);
                } else {
                    // 答题提醒弹窗
                    showReminderDialog(paperId, answerStatus);
                }
                closeTestPopup();
            }
        });

        testDetailPopup = new XPopup.Builder(this).dismissOnTouchOutside(true).dismissOnBackPressed(true).asCustom(testDetailDialog).show();
    }

    private void closeTestPopup() {
        // The popup reference is set only after show returns, so it can still be null here.
        if (testDetailPopup == null) {
            return;
        }

        testDetailPopup.dismiss();
    }

    // 展示答题提醒的弹窗
    private void showReminderDialog(long paperId, int answerStatus) {
        // The cancel button only closes the dialog; the confirm button closes it and then opens
        // the answering screen.
        reminderDialog = new ReminderDialog
                .Builder(this)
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

    // 跳转到做题页面
    private void goPaperTrainAnswerQuestionActivity(int answerStatus, long paperId) {
        // Passes the paper id and answer status as extras to the answering screen.
        startActivity(new Intent(mBaseActivity, PaperTrainAnswerQuestionActivity.class)
                .putExtra("paperId", paperId)
                .putExtra("answerStatus", answerStatus));
    }


    private void showChangeSubjectDialog() {
        if ((changeSubjectBean != null && changeSubjectBean.isShow())) {
            return;
        }

        if (paperSearchTreeBean == null) {
            return;
        }

        ArrayList<PaperTrainHomeBean.SubjectListBean> list = new ArrayList<>();

        for (PaperSearchTreeBean.SearchTreeNodeBean nodeBean : paperSearchTreeBean.tagList) {
            list.add(new PaperTrainHomeBean.SubjectListBean(nodeBean.nodeId, nodeBean.showName));
        }


        PaperTrainHomeBean data = new PaperTrainHomeBean();
        data.subjectList = list;
        changeSubjectBean = new ChangeSubjectPopupView(this, data, new ChangeSubjectPopupView.SubjectSelectListener() {
            @Override
            public void onSubjectSelected(PaperTrainHomeBean.SubjectListBean subjectListBean) {
                changeSubjectBean.dismiss();
                refreshSubject(subjectListBean);
            }
        }, tagId);

        new XPopup.Builder(BaseApplication.getAppContext()).atView(passTest).isCenterHorizontal(true).asCustom(changeSubjectBean).show();
    }

    // 刷新顶部标签
    private void refreshSubject(PaperTrainHomeBean.SubjectListBean subjectListBean) {
        // The chosen entry's subjectId field holds a tag node id, so it becomes the tag filter
        // while the subject sent with requests stays the same.
        tagId = subjectListBean.subjectId;
        passTest.setText(subjectListBean.subjectName);
        smartRefreshLayout.autoRefresh();
    }


    /**
     * Reloads the list on the main thread when a paper-training session reports it finished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishPaperTrainEvent(FinishPaperTrainEvent event) {
        onRefresh();
    }

    /**
     * Also reloads on the main thread when a tag stat event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshVipEvent(TagStatBean tagStatBean) {
        onRefresh();
    }


}
