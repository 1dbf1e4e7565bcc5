/*
 * Shows the current student's knowledge points, filtered by season, grade and subject, and lets
 * the user change those filters and open a knowledge point's practice page. The presenter
 * publishes two LiveData streams. A knowledge-list response overwrites the sel* filter fields and
 * rebuilds the adapter items. The first such response with a subject requests the search tree. The
 * search tree checks the selected grade against its nodes and then requests the list again. The
 * two observers, both filter dialogs and apiKnowledgeList share the sel* fields. The list reloads
 * on pull-to-refresh, on two EventBus events and on return from the practice page.
 */
package com.pelnoren.topstudent.view.activity.special_promote;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.event.ActivityClassFilter;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.base.BaseParentMvpActivity;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.bean.special_promote.GradeListBean;
import com.pelnoren.topstudent.bean.special_promote.KnowledgeFirstLevelBean;
import com.pelnoren.topstudent.bean.special_promote.KnowledgeLevelBean;
import com.pelnoren.topstudent.bean.special_promote.KnowledgeSecondLevelBean;
import com.pelnoren.topstudent.bean.special_promote.KnowledgeThreeLevelBean;
import com.pelnoren.topstudent.bean.special_promote.SearchTreeBean;
import com.pelnoren.topstudent.bean.special_promote.SeasonListBean;
import com.pelnoren.topstudent.bean.special_promote.SubjectListBean;
import com.pelnoren.topstudent.event.EmptyRecordBean;
import com.pelnoren.topstudent.event.main.HomeMenuEvent;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.presenter2.SpecialPromotePresenter;
import com.pelnoren.topstudent.view.custom.XEmptyView;
import com.pelnoren.topstudent.view.dialog.SpecialPromoteDialog;
import com.pelnoren.topstudent.view.dialog.SpecialPromoteSubjectPopupView;
import com.pelnoren.topstudent.view.promote.adapter.SpecialPromoteHomeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专项提升
 */
public class SpecialPromoteHomeActivity extends BaseParentMvpActivity<SpecialPromotePresenter> {

    /**
     * onActivityResult checks only this request code and ignores resultCode, so any return from
     * the practice page, cancelled or not, reloads the list.
     */
    public static final int REQUEST_CODE = 0X01;

    @BindView(R.id.fl_page_bg)
    FrameLayout fl_page_bg;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.smart_refresh_layout_3)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.navtitle)
    TextView navtitle;
    @BindView(R.id.tv_subject_2)
    TextView tvSubject;

    @BindView(R.id.ivTitleArrow)
    ImageView ivTitleArrow;

    @BindView(R.id.ivSubjectArrow)
    ImageView ivSubjectArrow;

    @BindView(R.id.cl_subject)
    ConstraintLayout clSubject;

    @BindView(R.id.cl_grade_2)
    ConstraintLayout clGrade;

    StudentBean curStudent;
    /**
     * Season node id. Only values above 0 mark a season as selected when a search tree arrives.
     * Each knowledge-list response overwrites it.
     */
    int selSeason = 0;
    /**
     * Null until a knowledge-list response or the subject popup sets it. While it is null, a
     * knowledge-list success does not request the search tree.
     */
    Integer selSubject;
    String selGradeName;
    /**
     * When this is non-null, an arriving search tree checks it against the tree's grade nodes and
     * requests the list again.
     */
    Integer selGrade;
    SeasonListBean selSeasonNode;
    /**
     * Null until the first search tree arrives. Until then the grade and subject taps do nothing.
     * Once it is set, a knowledge-list success no longer requests the tree.
     */
    SearchTreeBean searchTreeBean;
    /**
     * Optional intent extra. When it is non-empty, each first-level group whose abilityName
     * contains it is expanded instead of the first item.
     */
    private String abilityName;


    SpecialPromoteHomeAdapter specialPromoteHomeAdapter;

    SpecialPromoteSubjectPopupView specialPromoteSubjectPopupView;

    SpecialPromoteDialog specialPromoteDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_promote_home;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must exist before onApiData observes its LiveData fields below.
        mPresenter = new SpecialPromotePresenter(this, smartRefreshLayout);
        Intent intent = getIntent();
        if (intent != null) {
            abilityName = intent.getStringExtra("abilityName");
        }
        curStudent = ParentConfigCache.getInstance().getCurrentStudent();
        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        // Clearing first leaves the inflated background as the frame's only child.
        fl_page_bg.removeAllViews();
        View home_page_bg = LayoutInflater.from(mBaseActivity).inflate(R.layout.layout_preview_bg_view3, null);
        fl_page_bg.addView(home_page_bg);
        // Both selectors stay hidden until a knowledge-list response makes them visible.
        clSubject.setVisibility(View.GONE);
        clGrade.setVisibility(View.GONE);
        specialPromoteHomeAdapter = new SpecialPromoteHomeAdapter(null);
        recyclerView.setAdapter(specialPromoteHomeAdapter);
        specialPromoteHomeAdapter.onChildItemClickListener = new SpecialPromoteHomeAdapter.OnChildItemClickListener() {
            @Override
            public void onChildItemClick(KnowledgeSecondLevelBean knowledgeSecondLevelBean) {
                // The practice page opens only when this login check returns true.
                if (PushNotificationHandler.checkLoginState(mBaseActivity, true, true, true)) {
                    goSpecialPromoteVideoExerciseActivity(knowledgeSecondLevelBean);
                }

            }
        };
        XEmptyView xEmptyView = new XEmptyView(this);
        //设置图片
        xEmptyView.setStateImageResource(R.mipmap.pic_nothing);
        //设置文本
        xEmptyView.setStateText("暂无数据，请稍后再试试吧~");
        //设置文本颜色
        xEmptyView.setStateTextColor(AppUtils.getColorRes(R.color.color_white_alpha_50));
        specialPromoteHomeAdapter.bindToRecyclerView(recyclerView);
        specialPromoteHomeAdapter.setEmptyView(xEmptyView);
        // This only registers observers. Data reaches the screen when the presenter's loads
        // complete.
        onApiData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the list with the filters unchanged.
        if (requestCode == REQUEST_CODE) {
            onRefresh();
        }
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        // Requests the list with the current season, grade and subject. The server's response then
        // overwrites those fields.
        apiKnowledgeList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSpecialPromoteHomeEvent(EmptyRecordBean emptyRecordBean) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(ActivityClassFilter activityClassFilter){
        // Reloads only when the event names this activity class.
        if (activityClassFilter.containsActivityClass(SpecialPromoteHomeActivity.class)){
            onRefresh();
        }
    }

    @Override
    public void onSuccess(Object object) {
    }

    public void onApiData() {
        mPresenter.knowledgeListData.observe(this, new StateDataObserver<KnowledgeLevelBean>() {
            @Override
            public boolean handleError(Throwable e) {
                finishLoad();
                PushNotificationHandler.showEmptyState(mBaseActivity, recyclerView, specialPromoteHomeAdapter, XEmptyView.EmptyStateEnum.NETWORK_ERROR,
                        null, XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE,
                        new Callback() {
                            @Override
                            public void run() {
                                setShowLoading(true);
                                showLoading();
                                apiKnowledgeList();
                            }
                        });
                return super.handleError(e);
            }


            @Override
            protected void onSuccess(KnowledgeLevelBean data) {
                finishLoad();
                PushNotificationHandler.showEmptyState(mBaseActivity, recyclerView, specialPromoteHomeAdapter,
                        XEmptyView.EmptyStateEnum.NO_DATA, XEmptyView.ImageEnum.NO_DATA_BLUE,
                        XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE,
                        null);
                initViewByKnowledgeLevelBean(data);
                // The first success whose response carries a subject requests that subject's tree.
                // Later successes skip this step because searchTreeBean is then set.
                if (searchTreeBean == null && selSubject != null) {
                    mPresenter.loadSearchTree(selSubject);

                }
            }
        });
        // Only success is handled for the tree. No error state is shown for it.
        mPresenter.searchTreeData.observe(this, new StateDataObserver<SearchTreeBean>() {
            @Override
            protected void onSuccess(SearchTreeBean data) {
                finishLoad();
                initBySearchTreeBean(data);
            }
        });
    }


    private void setNavTitle() {
        // For example, a grade name of "G3" with a season node named "Spring" gives "G3-Spring".
        // Without a season node the title is just the grade name.
        navtitle.setText(selGradeName + (selSeasonNode != null ? "-" + selSeasonNode.showName : ""));
    }

    /**
     * Stores the tree and matches the selected grade to one of its grade nodes in up to three
     * passes. It then requests the list again and marks the selected season.
     */
    private void initBySearchTreeBean(SearchTreeBean searchTreeBean) {
        this.searchTreeBean = searchTreeBean;

        // When no grade is selected, this method makes no list request.
        if (selGrade != null) {
            boolean canContinue = false;
            // Pass one searches every grade group's child nodes by id. It marks the matching node
            // selected, takes its name, and clears the selected flag on every other node.
            for (GradeListBean gradeListBean : searchTreeBean.gradeList) {
                for (SeasonListBean sub : gradeListBean.childNodes) {
                    if (sub.nodeId == selGrade) {
                        selGradeName = sub.showName;
                        sub.setSelected(true);
                        canContinue = true;
                    } else {
                        sub.setSelected(false);
                    }
                }
            }
            // Pass two runs when the id is absent from this tree, for example after a subject
            // change. It matches by display name and adopts that node's id.
            if (!canContinue) {
                for (GradeListBean gradeListBean : searchTreeBean.gradeList) {
                    for (SeasonListBean sub : gradeListBean.childNodes) {
                        if (sub.showName != null && sub.showName.equals(selGradeName)) {
                            selGrade = sub.nodeId;
                            sub.setSelected(true);
                            canContinue = true;
                        } else {
                            sub.setSelected(false);
                        }
                    }
                }
            }
            // Pass three takes the last child node of all groups, without marking it selected. If
            // no group has children, grade id and name stay unchanged.
            if (!canContinue) {
                SeasonListBean selNode = null;
                for (GradeListBean gradeListBean : searchTreeBean.gradeList) {
                    for (SeasonListBean sub : gradeListBean.childNodes) {
                        selNode = sub;
                    }
                }
                if (selNode != null) {
                    selGrade = selNode.nodeId;
                    selGradeName = selNode.showName;
                }
            }
            // Because searchTreeBean is already set, this request's success does not request the
            // tree again.
            mPresenter.loadKnowledgeList(selSeason, selGrade, selSubject);
        }
        // When selSeason is 0 or less, the season flags stay as the tree delivered them and
        // selSeasonNode is left unchanged.
        if (selSeason > 0) {
            for (SeasonListBean sub : searchTreeBean.seasonList) {
                if (sub.nodeId == selSeason) {
                    sub.setSelected(true);
                    selSeasonNode = sub;
                } else {
                    sub.setSelected(false);
                }
            }
        }

        setNavTitle();
    }

    private void initViewByKnowledgeLevelBean(KnowledgeLevelBean knowledgeLevelBean) {
        // A null bean clears the list and returns with the filters untouched. A bean with a null
        // knowledgeList also clears the list, but still applies its filters and shows the
        // selectors.
        if (knowledgeLevelBean == null || knowledgeLevelBean.knowledgeList == null) {
            specialPromoteHomeAdapter.setNewData(null);
            if (knowledgeLevelBean == null) {
                return;
            }
        }
        // The response is authoritative: these fields replace whatever a dialog selected before
        // the request.
        selSubject = knowledgeLevelBean.subject;
        selGrade = knowledgeLevelBean.grade;
        selGradeName = knowledgeLevelBean.gradeName;
        selSeason = knowledgeLevelBean.season;
        setNavTitle();
        tvSubject.setText(knowledgeLevelBean.subjectName);
        clSubject.setVisibility(View.VISIBLE);
        clGrade.setVisibility(View.VISIBLE);
        // Builds the adapter items. Each first-level group gets a clone holding clones of at most
        // its first three second-level items. Anything beyond three is stored as third-level
        // children of the third item, shown when it expands.
        if (knowledgeLevelBean.knowledgeList != null) {
            List<MultiItemEntity> mList = new ArrayList<>();
            KnowledgeLevelBean chuLiData = new KnowledgeLevelBean();
            /*一级*/
            for (int i = 0; i < knowledgeLevelBean.knowledgeList.size(); i++) {
                KnowledgeFirstLevelBean knowledgeFirstLevelBeanRaw = knowledgeLevelBean.knowledgeList.get(i);
                // The clone receives a fresh secondLevelList, so the raw group's full list stays
                // intact for the reads below.
                KnowledgeFirstLevelBean knowledgeFirstLevelBean = knowledgeFirstLevelBeanRaw.clone();
                knowledgeFirstLevelBean.secondLevelList = new ArrayList<>();
                chuLiData.knowledgeList.add(knowledgeFirstLevelBean);
                // Groups whose second-level list is null are left out of the adapter items.
                if (knowledgeFirstLevelBeanRaw.secondLevelList != null) {
                    int size = knowledgeFirstLevelBeanRaw.secondLevelList.size();
                    for (int j = 0; j < size; j++) {
                        if (j >= 3) {
                            break;
                        }
                        /*二级*/
                        KnowledgeSecondLevelBean knowledgeSecondLevelBean = knowledgeFirstLevelBeanRaw.secondLevelList.get(j).clone();
                        // The back-reference points to the raw group, not to the clone added to
                        // the adapter.
                        knowledgeSecondLevelBean.knowledgeFirstLevelBean = knowledgeFirstLevelBeanRaw;
                        knowledgeFirstLevelBean.secondLevelList.add(knowledgeSecondLevelBean);
                        // With size 5, items 0–2 are shown. Item 2 is marked as the end, is
                        // expandable, has an expand count of 2, and holds raw items 3 and 4. With
                        // size 3, item 2 is the end and nothing expands.
                        if (j == 2) {
                            knowledgeSecondLevelBean.setEnd(true);
                            if (size > 3) {
                                knowledgeSecondLevelBean.setCanExpand(true);
                                knowledgeSecondLevelBean.showExpand = true;
                                knowledgeSecondLevelBean.setExpendCount(size - 3);
                                /*三级*/
                                for (int k = 3; k < size; k++) {
                                    // Each third-level bean wraps a raw second-level bean
                                    // directly, without cloning it.
                                    KnowledgeSecondLevelBean threeLevelBean = knowledgeFirstLevelBeanRaw.secondLevelList.get(k);
                                    KnowledgeThreeLevelBean knowledgeThreeLevelBean = new KnowledgeThreeLevelBean(threeLevelBean);
                                    knowledgeThreeLevelBean.knowledgeSecondLevelBean = knowledgeSecondLevelBean;
                                    knowledgeSecondLevelBean.treeLevelList.add(knowledgeThreeLevelBean);
                                    // Only the last hidden item gets the end and expand flags.
                                    if (k == size - 1) {
                                        knowledgeThreeLevelBean.showExpand = true;
                                        knowledgeThreeLevelBean.setCanExpand(true);
                                        knowledgeThreeLevelBean.setEnd(true);
                                    }
                                }
                                knowledgeSecondLevelBean.setSubItems(knowledgeSecondLevelBean.treeLevelList);
                            }
                        }
                        // Covers groups with fewer than three items. For example, with size 2 item
                        // 1 is marked as the end.
                        if (j == size - 1) {
                            knowledgeSecondLevelBean.setEnd(true);
                        }
                    }
                    // A group with an empty second-level list is still added, with no children.
                    knowledgeFirstLevelBean.setSubItems(knowledgeFirstLevelBean.secondLevelList);
                    mList.add(knowledgeFirstLevelBean);
                }
            }
            specialPromoteHomeAdapter.setKnowledgeLevelBean(knowledgeLevelBean);
            specialPromoteHomeAdapter.setNewData(mList);
            // Each group whose abilityName contains the intent value expands. With no value, only
            // the item at position 0 expands.
            if (!TextUtils.isEmpty(abilityName)) {
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i) instanceof KnowledgeFirstLevelBean) {
                        KnowledgeFirstLevelBean knowledgeFirstLevelBeanRaw = (KnowledgeFirstLevelBean) mList.get(i);
                        if (!TextUtils.isEmpty(knowledgeFirstLevelBeanRaw.abilityName)
                                && knowledgeFirstLevelBeanRaw.abilityName.contains(abilityName)
                                ) {
                            specialPromoteHomeAdapter.expand(
                                    i, false);
                        }
                    }
                }
            } else {
                specialPromoteHomeAdapter.expand(
                        0, false);
            }
        }
    }

    @OnClick({R.id.cl_grade_2, R.id.cl_subject, R.id.iv_back})
    public void onClickView(View view) {
        // The grade and subject pickers need the search tree. Taps on them before it loads are
        // ignored.
        if (view.getId() == R.id.cl_grade_2) {
            if (searchTreeBean == null) {
                return;
            }
            showChangeGradeDialog();
        } else if (view.getId() == R.id.cl_subject) {
            if (searchTreeBean == null) {
                return;
            }
            showChangeSubjectDialog();
        } else if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void showChangeGradeDialog() {
        // Prevents opening a second grade dialog while one is showing.
        if (specialPromoteDialog != null && specialPromoteDialog.isShow()) {
            return;
        }
        specialPromoteDialog = new SpecialPromoteDialog(this, searchTreeBean, selSeason, selGrade, new SpecialPromoteDialog.PromoteSelectListener() {
            @Override
            public void onSelect(SeasonListBean gradeNode, SeasonListBean seasonNode) {
                // A null season keeps the previous season. A null grade sets selGrade to null. The
                // list then reloads, and its response sets the final filters.
                if (seasonNode != null) {
                    selSeasonNode = seasonNode;
                    selSeason = seasonNode.nodeId;
                }
                selGrade = gradeNode != null ? gradeNode.nodeId : null;
                specialPromoteDialog.dismiss();
                setNavTitle();
                onRefresh();
            }
        });
        new XPopup.Builder(this)
                .enableDrag(false)
                .asCustom(specialPromoteDialog)
                .show();
    }

    private void showChangeSubjectDialog() {
        // Prevents stacking a second subject popup while one is showing.
        if (specialPromoteSubjectPopupView != null && specialPromoteSubjectPopupView.isShow()) {
            return;
        }
        specialPromoteSubjectPopupView = new SpecialPromoteSubjectPopupView(this, searchTreeBean,
                new SpecialPromoteSubjectPopupView.SubjectSelectListener() {
                    @Override
                    public void onSubjectSelected(SubjectListBean subjectListBean) {
                        // Picking a subject only requests its tree. The tree's arrival matches the
                        // grade by id, then by name, and reloads the list.
                        selSubject = subjectListBean.nodeId;
                        mPresenter.loadSearchTree(selSubject);
                        specialPromoteSubjectPopupView.dismiss();
                    }
                }, selSubject);
        // Anchors the popup at the subject selector. The offsets are given in dp and converted to
        // pixels.
        new XPopup.Builder(this)
                .atView(clSubject)
                .isCenterHorizontal(true)
                .offsetX(DensityUtils.dp2px(40.0F))
                .offsetY(-DensityUtils.dp2px(10.0F))
                .asCustom(specialPromoteSubjectPopupView)
                .show();
    }

    private void apiKnowledgeList() {
        mPresenter.loadKnowledgeList(selSeason, selGrade, selSubject);
    }

    private void goSpecialPromoteVideoExerciseActivity(KnowledgeSecondLevelBean knowledgeSecondLevelBean) {
        Intent intent = new Intent(this, SpecialPromoteVideoExerciseActivity2.class);
        intent.putExtra("knowledgeName", knowledgeSecondLevelBean.knowledgeName);
        intent.putExtra("knowledgeId", knowledgeSecondLevelBean.knowledgeId);
        intent.putExtra("gradeName", selGradeName);
        // The current grade name goes with the knowledge point. Returning under REQUEST_CODE
        // reloads the list.
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onDestroy() {
        // Posts a HomeMenuEvent before the base class tears down.
        EventBus.getDefault().post(new HomeMenuEvent());
        super.onDestroy();
    }
}
