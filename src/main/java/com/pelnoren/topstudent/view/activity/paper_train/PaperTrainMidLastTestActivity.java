/*
 * Shows mid-term and final exam paper lists on a two-page ViewPager, with a radio group kept in
 * step with the page. Each reload calls the view model with the current page type's kinds value
 * and the filter fields. A successful list load updates the title, copies the applied grade and
 * difficulty back into the filter fields, then fetches the search tree. The filter dialog uses
 * that tree, writes the chosen ids back and starts an auto-refresh. Load errors show a
 * network-error empty view whose retry reloads the current page, and EventBus events also trigger
 * reloads.
 */
package com.pelnoren.topstudent.view.activity.paper_train;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.paper_train.LearningHomeBean;
import com.pelnoren.topstudent.bean.paper_train.PaperSearchTreeBean;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainHomeBean;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainListBean;
import com.pelnoren.topstudent.bean.tag.TagStatBean;
import com.pelnoren.topstudent.event.paper_train.FinishPaperTrainEvent;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.papertrain.PaperTrainDataViewModel;
import com.pelnoren.topstudent.view.custom.XEmptyView;
import com.pelnoren.topstudent.view.dialog.ChangeSubjectPopupView;
import com.pelnoren.topstudent.view.dialog.PaperTrainSelectDialog1;
import com.pelnoren.topstudent.view.dialog.TestDetailPopupDialog;
import com.pelnoren.topstudent.view.fragment.paper_train.PaperTrainLastTestFragment;
import com.pelnoren.topstudent.view.fragment.paper_train.PaperTrainMidTestFragment;
import com.pelnoren.topstudent.view.pager.FragmentTitlePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaperTrainMidLastTestActivity extends BaseMvpActivity<PaperTrainDataViewModel> {


    @BindView(R.id.midLastTestRg)
    RadioGroup mMidLastTestRg;
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.checkTestType)
    LinearLayout mCheckTestType;
    @BindView(R.id.train_mid_last_test_back)
    ImageView mTrainMidLastTestBack;
    @BindView(R.id.mid_last_test_title_name)
    TextView mMidLastTestTitleName;
    @BindView(R.id.mid_last_test_title_2)
    TextView mMidLastTestTitle2;
    @BindView(R.id.title_view)
    ConstraintLayout mTitleView;
    @BindView(R.id.midTest)
    RadioButton midTest;
    @BindView(R.id.lastTest)
    RadioButton lastTest;
    @BindView(R.id.mid_last_bottom)
    LinearLayoutCompat mMidLastBottom;
    @BindView(R.id.passTest)
    TextView passTest;
    @BindView(R.id.top_hide_page)
    LinearLayoutCompat mTopHidePage;
    /**
     * Latest successful list response; initTitle reads it, so it must be assigned before initTitle
     * runs.
     */
    PaperTrainListBean myPaperTrainListBean;
    private PaperTrainSelectDialog1 paperTrainSelectDialog;
    TestDetailPopupDialog testDetailDialog;
    BasePopupView testDetailPopup;
    ChangeSubjectPopupView changeSubjectBean;
    /**
     * -1 means no difficulty chosen yet; each successful list load overwrites it through
     * initTitle.
     */
    private long selDifficultId = -1;
    /**
     * -1 means no grade chosen; while it stays -1, initBySearchTreeBean leaves every selection
     * flag in the tree unchanged.
     */
    private long selGradeId = -1;
    private int kinds = -1;// 3 期中考，4 期末考
    private long seasonId = -1;// 季节ID
    /**
     * Narrowed to int when passed to loadPaperList, as tagId is too.
     */
    private long selStageId;//阶段id
    private PaperSearchTreeBean paperSearchTreeBean;
    private long tagId = 0;
    private long paperTypeId;//考卷类别
    private long subjectId;//考卷科目
    private long textBookId = -1;// 版本
    PaperTrainHomeBean.SubjectListBean subjectListBean;
    LearningHomeBean.PaperTypeListBean paperTypeListBean;
    @BindView(R.id.titleIcon)
    ImageView titleIcon;
    /**
     * Chooses which loader onRefresh calls; MIDPAGETYPE matches pager index 0 and LASTPAGETYPE
     * matches index 1.
     */
    int pageType = 0;
    @BindView(R.id.midLastVp)
    ViewPager midLastVp;
    int MIDPAGETYPE = 0;
    int LASTPAGETYPE = 1;
    /**
     * Last page index handled by onPageSelected, so a repeated selection of the same page does
     * nothing.
     */
    int currentPosition = 0;
    @BindView(R.id.xEmptyView)
    XEmptyView xEmptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_paper_train_mid_last_test;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both intent extras must be present, because their fields are read straight away and a
        // missing extra throws NullPointerException. The view model is created before
        // initObserver, which subscribes to its LiveData.
        pageType = MIDPAGETYPE;
        paperTypeListBean = (LearningHomeBean.PaperTypeListBean) getIntent().getSerializableExtra("paperTypeListBean");
        subjectListBean = (PaperTrainHomeBean.SubjectListBean) getIntent().getSerializableExtra("subjectListBean");
        paperTypeId = paperTypeListBean.paperTypeId;
        subjectId = subjectListBean.subjectId;
        mPresenter = new PaperTrainDataViewModel();
        initObserver();
        initListener();
        initRv();
    }


    /**
     * Fragment order fixes the page indexes: index 0 holds the mid-term list and index 1 the final
     * list. The title list stays empty. An offscreen limit of 3 keeps both pages alive while the
     * user switches.
     */
    private void initRv() {
        List<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        fragments.add(new PaperTrainMidTestFragment());
        fragments.add(new PaperTrainLastTestFragment());
        FragmentTitlePagerAdapter mainPagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), titles, fragments);
        midLastVp.setAdapter(mainPagerAdapter);
        midLastVp.setCurrentItem(0);
        midLastVp.setOffscreenPageLimit(3);
        midLastVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                if (currentPosition == i) {
                    return;
                }
                currentPosition = i;
                // A swipe syncs the radio group and pageType; the reload happens only through the
                // radio button clicks.
                pageType = currentPosition == 0 ? MIDPAGETYPE : LASTPAGETYPE;
                changeCheckBox(currentPosition);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
    }

    /**
     * Mid-term request, kinds 3, built from the current filter fields. The text book id stays -1
     * until the dialog supplies one.
     */
    public void getMidTest() {
        kinds = 3;
        mPresenter.loadPaperList(selDifficultId, selGradeId, kinds, paperTypeListBean.paperTypeId, seasonId, (int) selStageId, subjectId, (int) tagId, textBookId, 0, -1);
    }

    /**
     * Same request as getMidTest, with kinds 4 for the final exam list.
     */
    public void getLastTest() {
        kinds = 4;
        mPresenter.loadPaperList(selDifficultId, selGradeId, kinds, paperTypeListBean.paperTypeId, seasonId, (int) selStageId, subjectId, (int) tagId, textBookId, 0, -1);

    }

    /**
     * A click sets pageType, checks its radio button, moves the pager and reloads. Moving the
     * pager can fire onPageSelected, which then checks the same button again.
     */
    private void initListener() {
        midTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageType = MIDPAGETYPE;
                mMidLastTestRg.check(R.id.midTest);
                midLastVp.setCurrentItem(0);
                onRefresh();
            }
        });
        lastTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageType = LASTPAGETYPE;
                mMidLastTestRg.check(R.id.lastTest);
                midLastVp.setCurrentItem(1);
                onRefresh();
            }
        });

    }

    /**
     * Only positions 0 and 1 map to a button; any other position leaves the group unchanged.
     */
    private void changeCheckBox(int position) {
        switch (position) {
            case 0:
                mMidLastTestRg.check(R.id.midTest);
                break;
            case 1:
                mMidLastTestRg.check(R.id.lastTest);
                break;
        }
    }

    /**
     * Both paper-list LiveData streams are handled the same way, so a result on either one updates
     * the screen. After each successful list load, the search tree is fetched again, but only when
     * both paperTypeId and subjectId are positive.
     */
    private void initObserver() {
        mPresenter.paperListData.observe(this, new StateDataObserver<PaperTrainListBean>() {
            @Override
            public boolean handleError(Throwable e) {
                initErrorView();
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(PaperTrainListBean selectedTotalBean) {
                showRv();
                myPaperTrainListBean = selectedTotalBean;
                mTopHidePage.setVisibility(View.GONE);
                initTitle();
                finishLoad();
                if (paperTypeId > 0 && subjectId > 0) {
                    mPresenter.loadPaperSearchTree(paperTypeId, subjectId);
                }
            }
        });
        mPresenter.paperListData2.observe(this, new StateDataObserver<PaperTrainListBean>() {
            @Override
            public boolean handleError(Throwable e) {
                initErrorView();
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(PaperTrainListBean selectedTotalBean) {
                showRv();
                myPaperTrainListBean = selectedTotalBean;
                mTopHidePage.setVisibility(View.GONE);
                finishLoad();
                initTitle();
                if (paperTypeId > 0 && subjectId > 0) {
                    mPresenter.loadPaperSearchTree(paperTypeId, subjectId);
                }
            }
        });

        mPresenter.paperSearchTreeBeanData.observe(this, new StateDataObserver<PaperSearchTreeBean>() {
            @Override
            public boolean handleError(Throwable e) {
                initErrorView();
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(PaperSearchTreeBean data) {
                showRv();
                paperSearchTreeBean = data;
                initBySearchTreeBean(paperSearchTreeBean);
            }
        });
    }

    /**
     * Sets the tree's isSelected flags to match the current grade and difficulty. Grades sit at
     * the third level of nodeList, and a middle node is flagged when any of its children matches.
     * Example: with selGradeId 7 and a middle node whose children are 5 and 7, the middle node and
     * child 7 are flagged and child 5 is cleared. Difficulty nodes are flagged only on an exact id
     * match.
     */
    private void initBySearchTreeBean(PaperSearchTreeBean paperSearchTreeBean) {
        if (selGradeId > -1) {//初始化选择的值
            for (PaperSearchTreeBean.SearchTreeNodeBean nodeBean : paperSearchTreeBean.nodeList) {
                for (PaperSearchTreeBean.SearchTreeNodeBean childNode : nodeBean.childNodes) {
                    childNode.isSelected = false;
                    for (PaperSearchTreeBean.SearchTreeNodeBean node : childNode.childNodes) {
                        if (node.nodeId == selGradeId) {
                            childNode.isSelected = true;
                            node.isSelected = true;
                        } else {
                            node.isSelected = false;
                        }
                    }
                }
            }
            for (PaperSearchTreeBean.SearchTreeNodeBean node : paperSearchTreeBean.difficultyList) {
                if (node.nodeId == selDifficultId) {
                    node.isSelected = true;
                } else {
                    node.isSelected = false;
                }
            }
        }
    }

    @Override
    public void onRefresh() {// 重新加载当前页的考卷列表
        if (pageType == MIDPAGETYPE) {
            getMidTest();
        } else {
            getLastTest();
        }
    }

    @Override
    public void onLoadMore() {

    }

    @OnClick({R.id.mid_last_test_title_name, R.id.mid_last_test_title_2, R.id.train_mid_last_test_back, R.id.checkTestType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.train_mid_last_test_back:
                finish();
                break;
            case R.id.checkTestType:
            case R.id.mid_last_test_title_name:
            case R.id.mid_last_test_title_2:
                showChangeGradeDialog();
                break;
        }
    }

    /**
     * Returns early while a dialog is showing, so repeated taps do not stack dialogs. The callback
     * overwrites only the filters whose nodes are non-null, so any filter left unpicked keeps its
     * earlier value.
     */
    private void showChangeGradeDialog() {
        if (paperTrainSelectDialog != null && paperTrainSelectDialog.isShow()) {
            return;
        }
        paperTrainSelectDialog = new PaperTrainSelectDialog1(this, paperSearchTreeBean, selGradeId, selDifficultId, tagId, true,
                (textBook, stage, grade, difficulty, tag) -> {
                    if (textBook != null) {
                        textBookId = textBook.nodeId;
                    }
                    if (stage != null) {
                        selStageId = stage.nodeId;
                    }
                    if (grade != null) {
                        selGradeId = grade.nodeId;
                    }
                    if (difficulty != null) {
                        selDifficultId = difficulty.nodeId;
                    }
                    if (tag != null) {
                        tagId = tag.nodeId;
                    }
                    paperTrainSelectDialog.dismiss();
                    smartRefreshLayout.autoRefresh();// 用最新的筛选条件重新加载页面
                });
        new XPopup.Builder(PaperTrainMidLastTestActivity.this).enableDrag(false).asCustom(paperTrainSelectDialog).show();
    }

    /**
     * Joins the non-null filter names, each followed by a space, with the difficulty name suffixed
     * by 难度. For example, textbook "A", no grade and difficulty "B" give "A B难度". The response's
     * grade and difficulty ids then become the selected values, so the dialog and the next reload
     * use what the server applied.
     */
    private void initTitle() {
        String selValue = "";
        selValue = subjectListBean.subjectName + " " + paperTypeListBean.paperTypeName;
        String filterValue = "";
        if (myPaperTrainListBean.textbookName != null) {
            filterValue = myPaperTrainListBean.textbookName + " ";
        }
        if (myPaperTrainListBean.gradeName != null) {
            filterValue = filterValue + myPaperTrainListBean.gradeName + " ";
        }
        if (myPaperTrainListBean.difficultyName != null) {
            String difficultyValue = filterValue + myPaperTrainListBean.difficultyName + "难度";
            filterValue = difficultyValue;
        }
        selGradeId = myPaperTrainListBean.gradeId;
        selDifficultId = myPaperTrainListBean.difficulty;
        mMidLastTestTitleName.setText(selValue);
        mMidLastTestTitle2.setText(filterValue);
    }

    /**
     * Stops the refresh indicator and hides the bottom area before the network-error state
     * replaces the content.
     */
    private void initErrorView() {
        finishLoad();
        mMidLastBottom.setVisibility(View.GONE);
        PushNotificationHandler.updateEmptyView(PaperTrainMidLastTestActivity.this, xEmptyView, XEmptyView.EmptyStateEnum.NETWORK_ERROR, null, XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE,
                new Callback() {
                    @Override
                    public void run() {
                        onRefresh();
                    }
                });
    }

    /**
     * Undoes initErrorView; each success handler calls it first.
     */
    private void showRv() {
        xEmptyView.setVisibility(View.GONE);
        mMidLastBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Lets holders of this activity reach the same view model instance whose LiveData this screen
     * observes.
     */
    public PaperTrainDataViewModel getPresenter() {
        return mPresenter;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshVipEvent(TagStatBean tagStatBean) {
        onRefresh();
    }

    /**
     * 通知刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishPaperTrainEvent(FinishPaperTrainEvent event) {
        onRefresh();
    }
}
