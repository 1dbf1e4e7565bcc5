/*
 * Shows the papers of one paper type and subject taken from the Intent, and lets the user filter
 * them, unlock locked ones with beans, or open a detail popup to analyse or start answering. Each
 * filter change, retry or event reloads the list through the view model. The list observer refills
 * the shared paperList, rebuilds the title, then fetches the search tree and marks the nodes that
 * match the current grade and season. The filter fields are shared by the reload and the filter
 * dialogs. An unlock chains a balance request, a coupon-count request and the unlock dialog,
 * remembering the tapped paper so a successful unlock can mark it.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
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
import com.pelnoren.topstudent.view.dialog.PaperTrainSelectDialog3;
import com.pelnoren.topstudent.view.dialog.PaperTrainSelectDialog4;
import com.pelnoren.topstudent.view.dialog.ReminderDialog;
import com.pelnoren.topstudent.view.dialog.TestDetailPopupDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaperTrainDevelopTestActivity extends BaseMvpActivity<PaperTrainDataViewModel> implements BaseView {

    @BindView(R.id.title_icon)
    ImageView titleIcon;
    @BindView(R.id.mMidLastTestTitleName)
    TextView mMidLastTestTitleName;
    @BindView(R.id.mMidLastTestTitle2)
    TextView mMidLastTestTitle2;
    @BindView(R.id.mCheckTestType)
    LinearLayout mCheckTestType;
    @BindView(R.id.passTest)
    TextView passTest;
    @BindView(R.id.train_mid_last_test_back)
    ImageView mTrainMidLastTestBack;
    @BindView(R.id.title_view)
    ConstraintLayout mTitleView;
    @BindView(R.id.mDevelopRv)
    RecyclerView mDevelopRv;
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.xEmptyViewRoot)
    XEmptyView xEmptyViewRoot;
    NotUnlockBeanPopupView notUnlockBeanPopupView;
    /**
     * The paper whose unlock flow was started last. The unlock observer marks this object, so it
     * must be set before unlockPaper is called.
     */
    PaperTrainFirstLevelBean paperTrainFirstLevelBean;
    PaperTrainHomeBean.SubjectListBean subjectListBean;
    LearningHomeBean.PaperTypeListBean paperTypeListBean;
    ChangeSubjectPopupView changeSubjectBean;
    private PaperTrainSelectDialog3 paperTrainSelectDialog;
    private PaperTrainSelectDialog4 paperTrainSelectDialog2;
    /**
     * Latest list response. initTitleView reads its grade and season, and the unlock dialog reads
     * its vip flags, so both rely on a list having loaded first.
     */
    PaperTrainListBean myPaperTrainListBean;
    BeanAndCouponsUnlockDialog beanAndCouponsUnlockDialog;
    XEmptyView xEmptyView;
    /**
     * paperTypeId and subjectId come from the Intent extras. The fields below are the filter state
     * sent with every list request: grade, season, textbook and status start at -1, and
     * difficulty, tag and ability start at 0, until a dialog or a list response sets them.
     */
    private long paperTypeId;
    private long subjectId;
    private long selStageId;
    private long selKindId;
    private long selDifficultId = 0;
    private long selGradeId = -1;
    private long selSeasonId = -1;
    private long tagId = 0;
    private long selAbilityId = 0;
    private long textBookId = -1;
    private long statusId = -1;
    private PaperSearchTreeBean paperSearchTreeBean;
    /**
     * 1 for the general price, 2 for the VIP price. The unlock observer reads it to choose its
     * toast.
     */
    private int unlockType;
    List<PaperTrainFirstLevelBean> paperList= new ArrayList<>();
    FirstLevelPaperAdapter adapter;
    ReminderDialog reminderDialog;
    TestDetailPopupDialog testDetailDialog;
    BasePopupView testDetailPopup;

    @Override
    public int getLayoutId() {
        return R.layout.paper_train_develop_test;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Created before initObserver, which subscribes to this view model's LiveData fields.
        mPresenter = new PaperTrainDataViewModel();
        paperTypeListBean = (LearningHomeBean.PaperTypeListBean) getIntent().getSerializableExtra("paperTypeListBean");
        subjectListBean = (PaperTrainHomeBean.SubjectListBean) getIntent().getSerializableExtra("subjectListBean");
        // Both extras must be present; if one is missing its bean is null and this read throws.
        paperTypeId = paperTypeListBean.paperTypeId;
        subjectId =  subjectListBean.subjectId;
        initObserver();
        // The adapter holds paperList by reference, so the observer refills this same list in
        // place instead of replacing it.
        initRv(paperList);
    }

    private void initObserver() {
        mPresenter.paperListData.observe(this, new StateDataObserver<PaperTrainListBean>() {
            @Override
            public boolean handleError(Throwable e) {
                // Switches to the network-error view, whose retry calls onRefresh, then lets the
                // base observer handle the error as well.
                initErrorView();
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(PaperTrainListBean paperTrainListBean) {
                showRv();
                // Stored before initTitleView, which reads gradeId and seasonId from this field
                // rather than from its argument.
                myPaperTrainListBean = paperTrainListBean;
                //初始化Title
                initTitleView(paperTrainListBean);
                // A null paperList keeps the rows from the previous load. An empty one clears
                // them, and the adapter then shows the empty view.
                if (paperTrainListBean.paperList != null) {
                    //添加数据
                    paperList.clear();
                    paperList.addAll(paperTrainListBean.paperList);
                    adapter.setEmptyView(xEmptyView);
                    adapter.notifyDataSetChanged();
                }
                // The tree is fetched again after each successful load, so its selection flags
                // follow the grade and season this response has just set.
                if (paperTypeId > 0 && subjectId > 0) {
                    mPresenter.loadPaperSearchTree(paperTypeId, subjectId);
                }
            }

        });

        mPresenter.paperSearchTreeBeanData.observe(this, new StateDataObserver<PaperSearchTreeBean>() {

            @Override
            protected void onSuccess(PaperSearchTreeBean paperSearchTreeBean) {
                // Kept for the filter dialogs, which are given it when opened. Until it arrives
                // they receive null.
                PaperTrainDevelopTestActivity.this.paperSearchTreeBean = paperSearchTreeBean;
                initBySearchTreeBean(PaperTrainDevelopTestActivity.this.paperSearchTreeBean);
            }
        });

        // Fires after mPresenter.unlockPaper is called from one of the two options in the unlock
        // dialog.
        mPresenter.unlockPaperData.observe(this, new StateDataObserver<Object>() {
            @Override
            protected void onSuccess(Object object) {
                // Marks the paper stored when its row was tapped, so the row updates at once,
                // before the reload below returns.
                paperTrainFirstLevelBean.lockStatus = 1;
                adapter.notifyDataSetChanged();
                if (unlockType == 3)
                    AppUtils.showTextToast("兑换成功，真题券消耗1张");
                else
                    AppUtils.showTextToast("解锁成功");
                // Reloads with the current filters so that the server's lock states replace the
                // local change.
                getPaperList();
            }

        });

    }

    private void initRv(List<PaperTrainFirstLevelBean> paperList) {
        adapter = new FirstLevelPaperAdapter(R.layout.item_paper_train_first_level, paperList);
        mDevelopRv.setAdapter(adapter);
        mDevelopRv.setLayoutManager(new XLinearLayoutManager(this));

        // One empty view is built here and set again on each successful load.
        xEmptyView=new XEmptyView(this);
        xEmptyView.setStateImageResource(R.mipmap.empty);
        xEmptyView.setStateText("暂无数据，请稍后再试试吧~");
        xEmptyView.setStateTextColor(AppUtils.getColorRes(R.color.textColor4));

        adapter.bindToRecyclerView(mDevelopRv);
        adapter.setEmptyView(xEmptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position indexes the shared paperList, which holds exactly the rows
                // shown on screen.
                if(paperList.get(position).lockStatus ==2){
                    // Stored so that the unlock observer knows which row to mark.
                    paperTrainFirstLevelBean = paperList.get(position);
                    getBalance(paperTrainFirstLevelBean);
                }else if(paperList.get(position).lockStatus ==3){
                    AppUtils.showTextToast(AppUtils.getResString(R.string.special_mark));
                    paperTrainFirstLevelBean = paperList.get(position);
                    getBalance(paperTrainFirstLevelBean);
                }else {
                    showTestDetailPopupDialog(paperList.get(position).paperId);
                }
            }
        });
    }

    /**
     * 获取余额
     * @param paperTrainFirstLevelBean
     */
    private void getBalance(PaperTrainFirstLevelBean paperTrainFirstLevelBean) {
        // First of three chained requests: balance, then the coupon count, then the unlock dialog.
        // A null balance result ends the chain and shows no dialog.
        AbilityRequest.loadUserBalance(new ApiListener(){

            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    BalanceBean balanceBean = (BalanceBean) result;
                    getBigVipInfo(balanceBean,paperTrainFirstLevelBean);
                }
            }
        });
    }
    /**
     * 获取大会员数据
     * @param paperTrainFirstLevelBean
     */
    private void getBigVipInfo(BalanceBean balanceBean, PaperTrainFirstLevelBean paperTrainFirstLevelBean) {
        // Asks for this paper's member info. Its realQuestionVolumeNum is the coupon count passed
        // to the unlock dialog.
        mPresenter.fetchPaperTrainList(new ApiListener() {
            @Override
            public void onError(Object error) {
                // Both outcomes end the loading state. A null success result shows no dialog.
                finishLoad2();
                super.onError(error);
            }

            @Override
            public void onSuccess(Object result) {
                PaperBigVipBean paperBigVipBean = (PaperBigVipBean)result;
                if(paperBigVipBean!=null){
                    showUnLockDialog(balanceBean,paperTrainFirstLevelBean,paperBigVipBean.realQuestionVolumeNum);
                }
                finishLoad2();
            }
        }, paperTrainFirstLevelBean.paperId);
    }

    private void showTestDetailPopupDialog(long paperId) {
        // Ignores taps while a detail popup is already showing.
        if (testDetailDialog != null && testDetailDialog.isShow())
            return;

        // The listener captures paperId, so both buttons act on the paper that opened this popup.
        testDetailDialog = new TestDetailPopupDialog(this, mPresenter,paperId, new TestDetailPopupDialog.TestDetailListener() {
            @Override
            public void onAnalysisClick(PaperTrainListItemDetail listItemDetail) {
                Intent intent = new Intent(PaperTrainDevelopTestActivity.this,PaperTrainLearningConditionActivity.class);
                intent.putExtra("paperId",paperId);
                startActivity(intent);
                // The popup is closed after the analysis screen is started.
                closeTestPopup();
            }

            @Override
            public void onStartAnswerClick(PaperTrainListItemDetail listItemDetail) {
                // The popup is closed before answering, and before the reminder dialog appears
                // when one is shown.
                closeTestPopup();
                int answerStatus = listItemDetail.answerStatus;
                // Status 2 opens the answer screen directly. Any other status shows the reminder
                // first, and its confirm button leads to the same screen.
                if (answerStatus == 2) {
                    goPaperTrainAnswerQuestionActivity(answerStatus,paperId);
                } else {
                    showReminderDialog(answerStatus,paperId);
                }
            }
        });
        testDetailPopup = new XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(testDetailDialog)
                .show();
    }

    private void closeTestPopup() {
        // testDetailPopup stays null until a detail popup has been shown once.
        if (null == testDetailPopup)
            return;

        testDetailPopup.dismiss();
    }
    private void showReminderDialog(int answerStatus, long paperId) {

        reminderDialog = new ReminderDialog.Builder(this)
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
                        // The dialog is dismissed before the answer screen is started.
                        reminderDialog.dismiss();
                        goPaperTrainAnswerQuestionActivity(answerStatus,paperId);
                    }
                })
                .showWithoutCancel().build();

    }

    private void goPaperTrainAnswerQuestionActivity(int answerStatus,long paperId) {
        // The answer screen receives the paper id and the answer status read from the detail.
        startActivity(new Intent(mBaseActivity,PaperTrainAnswerQuestionActivity.class)
                .putExtra("paperId",paperId)
                .putExtra("answerStatus", answerStatus)
        );
    }

    private void initTitleView(PaperTrainListBean paperTrainListBean) {
        // Example: subject "Math" and paper type "Final" give the first line "Math Final".
        String year = subjectListBean.subjectName + " " + paperTypeListBean.paperTypeName;
        String fullVersion = "";
        // Each part is added only when present. For example, textbook "A", no grade and season
        // "Spring" give "A Spring", while a missing season leaves a trailing space.
        if (null != paperTrainListBean.textbookName) {
            fullVersion += paperTrainListBean.textbookName + " ";
        }

        if (null != paperTrainListBean.gradeName) {
            fullVersion += paperTrainListBean.gradeName + " ";
        }

        if (null != paperTrainListBean.seasonName) {
            fullVersion += paperTrainListBean.seasonName;
        }
        // Adopts the grade and season the server used, so the next request and the tree marking
        // start from them.
        selGradeId = myPaperTrainListBean.gradeId;
        selSeasonId = myPaperTrainListBean.seasonId;
        mMidLastTestTitleName.setText(year);
        mMidLastTestTitle2.setText(fullVersion);
    }

    @Override
    public void onRefresh() {
        // Reloads with whatever filters are stored. This is also the error view's retry action and
        // the handler of both bus events.
        getPaperList();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object data) {

    }

    private void getPaperList() {
        // Kind, stage and tag are cast to int for this call. The other ids are passed as long, and
        // the paper type comes from the Intent bean.
        mPresenter.loadPaperList(selDifficultId, selGradeId, (int) selKindId, paperTypeListBean.paperTypeId, selSeasonId, (int) selStageId, subjectId, (int) tagId, textBookId, selAbilityId, statusId);
    }

    @OnClick({R.id.mid_last_test_title_name, R.id.mid_last_test_title_2, R.id.check_test_type,R.id.train_mid_last_test_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mid_last_test_title_name:
            case R.id.mid_last_test_title_2:
            case R.id.check_test_type:
                // Paper type 4 opens the dialog that offers ability. Other types open the one that
                // offers difficulty and status instead.
                if(paperTypeListBean.paperTypeId==4){
                    showChangeGradeDialog();
                }else {
                    showChangeGradeDialog2();
                }
                break;
            case R.id.train_mid_last_test_back:
                finish();
                break;
        }
    }

    private void showChangeGradeDialog() {
        // Ignores a second open while this dialog is still showing.
        if (null != paperTrainSelectDialog && paperTrainSelectDialog.isShow())
            return;

        // A new dialog is built on each open, seeded with the current filters and the latest tree,
        // which is null if the tree has not loaded.
        paperTrainSelectDialog = new PaperTrainSelectDialog3(this, paperSearchTreeBean, selKindId, selGradeId, selSeasonId, tagId, selAbilityId, new PaperTrainSelectDialog3.OnPaperSelectListener() {
            @Override
            public void onConfirm(PaperSearchTreeBean.SearchTreeNodeBean kindNode, PaperSearchTreeBean.SearchTreeNodeBean stageNode, PaperSearchTreeBean.SearchTreeNodeBean gradeNode, PaperSearchTreeBean.SearchTreeNodeBean seasonNode, PaperSearchTreeBean.SearchTreeNodeBean tagNode, PaperSearchTreeBean.SearchTreeNodeBean abilityNode) {

                // A null node leaves that filter unchanged. The same rule holds for each node
                // below.
                if (null != kindNode)
                    selKindId = kindNode.nodeId;

                if (null != stageNode)
                    selStageId = stageNode.nodeId;

                if (null != gradeNode) {
                    selGradeId = gradeNode.nodeId;
                }
                if (null != seasonNode) {
                    selSeasonId = seasonNode.nodeId;
                }

                if (null != tagNode) {
                    tagId = tagNode.nodeId;
                }

                if (null != abilityNode) {
                    selAbilityId = abilityNode.nodeId;
                }
                // The dialog is dismissed before the refresh that requests the list with the new
                // filters.
                paperTrainSelectDialog.dismiss();
                smartRefreshLayout.autoRefresh();
            }
        });
        new XPopup.Builder(this)
                .enableDrag(false)
                .asCustom(paperTrainSelectDialog).show();
    }
    private void showChangeGradeDialog2() {
        if (null != paperTrainSelectDialog2 && paperTrainSelectDialog2.isShow())
            return;

        // Built on each open like the other dialog, but also seeded with difficulty and status,
        // which only this dialog can change.
        paperTrainSelectDialog2 = new PaperTrainSelectDialog4(this, paperSearchTreeBean, selKindId, selGradeId, selSeasonId, tagId, selDifficultId, statusId, new PaperTrainSelectDialog4.OnConfirmListener() {
            @Override
            public void onConfirm(PaperSearchTreeBean.SearchTreeNodeBean kindNode, PaperSearchTreeBean.SearchTreeNodeBean stageNode, PaperSearchTreeBean.SearchTreeNodeBean gradeNode, PaperSearchTreeBean.SearchTreeNodeBean seasonNode, PaperSearchTreeBean.SearchTreeNodeBean tagNode, PaperSearchTreeBean.SearchTreeNodeBean abilityNode, PaperSearchTreeBean.SearchTreeNodeBean diffcultNode, PaperSearchTreeBean.SearchTreeNodeBean statusNode) {

                if (null != kindNode)
                    selKindId = kindNode.nodeId;

                if (null != stageNode)
                    selStageId = stageNode.nodeId;

                if (null != gradeNode) {
                    selGradeId = gradeNode.nodeId;
                }
                if (null != seasonNode) {
                    selSeasonId = seasonNode.nodeId;
                }

                if (null != tagNode) {
                    tagId = tagNode.nodeId;
                }

                if (null != abilityNode) {
                    selAbilityId = abilityNode.nodeId;
                }
                // Difficulty and status are set only from this dialog.
                if (null != diffcultNode) {
                    selDifficultId = diffcultNode.nodeId;
                }
                if (null != statusNode) {
                    statusId = statusNode.nodeId;
                }
                paperTrainSelectDialog2.dismiss();
                // Refresh so the list is loaded again with the updated filters.
                smartRefreshLayout.autoRefresh();
            }
        });
        new XPopup.Builder(this)
                .enableDrag(false).asCustom(paperTrainSelectDialog2).show();
    }

    private void initBySearchTreeBean(PaperSearchTreeBean paperSearchTreeBean) {
        // Runs only once a grade is known, because the default of -1 skips it. The top-level nodes
        // and grade nodes other than the selected one keep their flags.
        if (selGradeId > -1) {
            for (PaperSearchTreeBean.SearchTreeNodeBean searchTreeNodeBean : paperSearchTreeBean.nodeList) {
                // Each second-level node is cleared first and set again only when its matching
                // grade has the selected season below it.
                for (PaperSearchTreeBean.SearchTreeNodeBean searchTreeNodeBean1 : searchTreeNodeBean.childNodes) {
                    searchTreeNodeBean1.isSelected = false;
                    for (PaperSearchTreeBean.SearchTreeNodeBean searchTreeNodeBean2 : searchTreeNodeBean1.childNodes) {
                        if (searchTreeNodeBean2.nodeId == selGradeId) {
                            searchTreeNodeBean2.isSelected = false;
                            for (PaperSearchTreeBean.SearchTreeNodeBean searchTreeNodeBean3 : searchTreeNodeBean2.childNodes) {
                                // Example: with grade 7 and season 2, season node 2 under grade 7,
                                // grade 7 itself and the second-level node above it are selected.
                                // The other seasons under grade 7 are cleared.
                                if (selSeasonId == searchTreeNodeBean3.nodeId) {
                                    searchTreeNodeBean1.isSelected = true;
                                    searchTreeNodeBean2.isSelected = true;
                                    searchTreeNodeBean3.isSelected = true;
                                } else {
                                    searchTreeNodeBean3.isSelected = false;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void refreshSubject(PaperTrainHomeBean.SubjectListBean subjectListBean) {
        // Stores the subject id as the tag filter, shows the subject name, and reloads through the
        // refresh layout.
        tagId = subjectListBean.subjectId;
        passTest.setText(subjectListBean.subjectName);
        smartRefreshLayout.autoRefresh();
    }
    private void showRv() {
        // Ends the loading state, then swaps the empty-state root for the list.
        finishLoad();
        xEmptyViewRoot.setVisibility(View.GONE);
        mDevelopRv.setVisibility(View.VISIBLE);
    }
    private void initErrorView() {
        finishLoad();
        mDevelopRv.setVisibility(View.GONE);
        // Hides the list and shows the network-error state. Its callback retries through
        // onRefresh.
        PushNotificationHandler.updateEmptyView(this, xEmptyViewRoot, XEmptyView.EmptyStateEnum.NETWORK_ERROR, null,
                XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE,
                new Callback() {
                    @Override
                    public void run() {
                        onRefresh();
                    }
                });
    }

    /**
     * 展示解锁BottomDialog
     *
     * @param paper
     */
    private void showUnLockDialog(BalanceBean balanceBean, PaperTrainFirstLevelBean paper,int realQuestionVolumeNum) {
        //解锁弹出
        beanAndCouponsUnlockDialog = new BeanAndCouponsUnlockDialog.Builder(this)
                .withType(1)
                .withBalance(balanceBean.balance)//学豆
                .withInfo2("原价 " + String.valueOf(paper.paperOriginalPrice) + "学豆")//学豆原价
                .withCouponNum(realQuestionVolumeNum)//真题券
                .withOption2Price(paper.paperVipPrice)
                .withOption3Price(paper.paperGeneralPrice)
                .withVip(myPaperTrainListBean.vipOpen)
                .withOptionHidden(!myPaperTrainListBean.vipConfigOpen)
                .withUnlockListener(new BeanAndCouponsUnlockDialog.CouponsUnlockListener() {
                    @Override
                    public void onUnlockOption2() {
                        // Option 2 pays the VIP price as unlock type 2, and option 3 pays the
                        // general price as type 1. Example: with a balance of 50, a VIP price of
                        // 30 unlocks, while a general price of 80 opens the not-enough-beans popup
                        // instead.
                        if (balanceBean.balance >= paper.paperVipPrice) {
                            // Set before the request so that the observer reads the matching type.
                            unlockType = 2;
                            mPresenter.unlockPaper(paper.paperId, 2);
                        } else {
                            //学币不足 跳转弹窗
                            showNotUnlockBeanPopupView();
                        }
                    }

                    @Override
                    public void onUnlockOption3() {
                        if (balanceBean.balance >= paper.paperGeneralPrice) {
                            // Set before the request so that the observer reads the matching type.
                            unlockType = 1;
                            mPresenter.unlockPaper(paper.paperId, 1);
                        } else {
                            showNotUnlockBeanPopupView();
                        }

                    }

                    @Override
                    public void onAddBeans() {
                        // Leads to the bean purchase screen without unlocking anything.
                        goBuyStudyBeansActivity();
                    }
                }).show().build();
    }
    public void showNotUnlockBeanPopupView() {
        // The popup's confirm button also leads to the bean purchase screen.
        notUnlockBeanPopupView = new NotUnlockBeanPopupView(this, new NotUnlockBeanPopupView.UnlockListener() {
            @Override
            public void onConfirm() {
                goBuyStudyBeansActivity();
            }
        });
        new XPopup.Builder(this)
                .asCustom(notUnlockBeanPopupView).show();
    }

    private void goVipActivity2() {
        startActivity(new Intent(mBaseActivity, VipActivity2.class));
    }
    private void goBuyStudyBeansActivity() {
        startActivity(new Intent(this, BuyStudyBeansActivity.class));
    }
    private void finishLoad2(){
        // Only delegates to finishLoad, which the two callbacks of the member-info request use.
        finishLoad();
    }
    /**
     * Any TagStatBean posted on the event bus reloads the list on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshVipEvent(TagStatBean tagStatBean){
        onRefresh();
    }

    /**
     * A FinishPaperTrainEvent reloads the list on the main thread so that the papers show their
     * new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishPaperTrainEvent(FinishPaperTrainEvent tagStatBean){
        onRefresh();
    }
}
