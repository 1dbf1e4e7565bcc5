/*
 * Shows a paged list of challenge records in a pull-to-refresh list and lets the user filter them
 * by time period. initView2 requests the time-filter options and sets up the adapter. loadRecords
 * fetches one page using the current ability, difficulty, exam type, level, subject, page and
 * time-type fields, and showRecords replaces or appends rows depending on pageIndex. Refresh,
 * parameter updates, a delivered switch event and a filter choice all reset pageIndex to 1 before
 * loading, while load-more reuses the current index, which only advances after a non-empty page.
 * Tapping a record opens its detail screen.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.bean.ability_level.ChallengeRecordBean;
import com.pelnoren.topstudent.bean.ability_level.ExamRecordTimeBean;
import com.pelnoren.topstudent.bean.ability_level.ExamRecordTimeListBean;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.event.ability_level.AbilityLevelSwitchEvent;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.view.abilitylevel.ChallengeRecordAdapter;
import com.pelnoren.topstudent.view.custom.XEmptyView;
import com.pelnoren.topstudent.view.dialog.XChallengeRecordTimeSelectPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 挑战记录
public class QualificationChallengeRecordFragment extends BaseLazyFragment<AbilityLevelGuidePresenter> implements MainView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_filter_all)
    MyTextView tvFilterAll;
    @BindView(R.id.iv_white_arrow)
    ImageView ivWhiteArrow;
    @BindView(R.id.ll_time_filter)
    MyLinearLayout llTimeFilter;

    /**
     * Rotation animations for the filter arrow, played when the popup shows and hides;
     * loadAnimations fills them in initView2, before any popup can open.
     */
    private Animation hideArrowAnimation;
    private Animation showArrowAnimation;
    /**
     * Built on the first filter tap and reused for every later tap.
     */
    private XChallengeRecordTimeSelectPopup timeSelectPopup;
    /**
     * 1-based page to request next; a value of 1 means the next result replaces the list instead
     * of appending to it.
     */
    private int pageIndex = 1;
    /**
     * Sent as the time filter on each request; stays 1 until the user picks an option in the
     * popup.
     */
    private int timeType = 1;
    private ChallengeRecordAdapter challengeRecordAdapter;
    /**
     * Stays null until the time-option request succeeds; filter taps only show a toast while it is
     * null.
     */
    private ExamRecordTimeListBean timeListBean;
    /**
     * abilityId, difficultyId and subjectId stay 0 until updateParamsAndReload sets them.
     */
    private int abilityId;
    private int difficultyId;
    private int examType;
    private int levelId;
    private int subjectId;

    /**
     * Only exam type and level are set here; the other filter fields start at 0.
     */
    public QualificationChallengeRecordFragment(int examType, int levelId) {
        this.examType = examType;
        this.levelId = levelId;
    }

    public QualificationChallengeRecordFragment() {
    }

    /**
     * Called first in both request callbacks so the refresh or load-more indicator ends whatever
     * the outcome.
     */
    private void stopRefreshing() {
        finishRefreshing();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qualification_list;
    }

    /**
     * Hands the whole record to the detail screen under the extra key "ChallengeRecordBean".
     */
    private void goChallengeDetail(ChallengeRecordBean item) {
        Intent intent = new Intent(getContext(), AbilityChallengeDetailActivity.class);
        intent.putExtra("ChallengeRecordBean", item);
        startActivity(intent);
    }

    /**
     * Requests page pageIndex with the current filter fields; the response goes through
     * showRecords, so the page number at call time decides replace or append.
     */
    private void loadRecords() {
        StudentRequests.listChallengeRecords(new ApiListener() {
            @Override
            public void onError(Object obj) {
                QualificationChallengeRecordFragment.this.stopRefreshing();
                // On failure the list shows a network-error empty state whose retry reruns
                // loadRecords with the same pageIndex, because it was not advanced.
                PushNotificationHandler.showEmptyState(QualificationChallengeRecordFragment.this.getContext(), recyclerView, challengeRecordAdapter, XEmptyView.EmptyStateEnum.NETWORK_ERROR, null, XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE, new Callback() {
                    @Override
                    public void run() {
                        QualificationChallengeRecordFragment.this.loadRecords();
                    }
                });
                super.onError(obj);
            }

            @Override
            public void onSuccess(Object obj) {
                QualificationChallengeRecordFragment.this.stopRefreshing();
                // The no-data empty state is set before the rows arrive, so it appears only if the
                // adapter ends up with no rows.
                PushNotificationHandler.showEmptyState(QualificationChallengeRecordFragment.this.getContext(), recyclerView, challengeRecordAdapter, XEmptyView.EmptyStateEnum.NO_DATA, XEmptyView.ImageEnum.NO_DATA_BLUE, XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE, null);
                PaginationBean paginationBean = (PaginationBean) obj;
                // Shows the server's total, not the number of rows loaded so far.
                tvInfo.setText("共找到" + paginationBean.total + "条信息");
                // The page advances only after a non-empty page, and after showRecords has read
                // it: page 1 with 10 items replaces the list and sets pageIndex to 2, so the next
                // load-more asks for page 2.
                if (!FormatUtils.isListEmpty(paginationBean.list)) {
                    showRecords(paginationBean.list);
                    pageIndex++;
                    return;
                }
                // On page 1 this clears the list so the empty view shows; on later pages it
                // appends nothing and pageIndex stays put.
                showRecords(new ArrayList());
            }
        }, abilityId, difficultyId, examType, levelId, subjectId, pageIndex, timeType);
    }

    /**
     * pageIndex 1 replaces the adapter's data; any other value appends to the rows already shown.
     */
    private void showRecords(List<ChallengeRecordBean> list) {
        if (pageIndex == 1) {
            challengeRecordAdapter.setNewData(list);
            challengeRecordAdapter.notifyDataSetChanged();
        } else {
            challengeRecordAdapter.addData(list);
        }
    }

    private void loadAnimations() {
        showArrowAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.rotate_90_clockwise);
        hideArrowAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.rotate_90_unclockwise);
    }

    /**
     * Replaces all five filter values at once, then reloads from page 1 through refreshData2.
     */
    public void updateParamsAndReload(int abilityId, int difficultyId, int examType, int levelId, int subjectId) {
        this.abilityId = abilityId;
        this.difficultyId = difficultyId;
        this.examType = examType;
        this.levelId = levelId;
        this.subjectId = subjectId;
        refreshData2();
    }

    /**
     * Attaches the presenter, loads the arrow animations, asks for the time options and sets up
     * the adapter; the animations must exist before the popup can show.
     */
    @Override
    protected void initView2(Bundle bundle, View view) {
        presenter = new AbilityLevelGuidePresenter();
        presenter.attachView(this);
        loadAnimations();

        // The result comes back through onSuccess, which fills timeListBean and the filter label.
        StudentRequests.getExamRecordByTime(this);

        challengeRecordAdapter = new ChallengeRecordAdapter(R.layout.item_challenge_record,
                new ArrayList(), new ChallengeRecordAdapter.ChallengeRecordCallback() {
        });
        recyclerView.setAdapter(challengeRecordAdapter);
        recyclerView.setLayoutManager(new XLinearLayoutManager(getContext()));

        challengeRecordAdapter.bindToRecyclerView(recyclerView);
        // The empty view must be set before getEmptyView, or there would be no view to look up
        // tv_text in.
        challengeRecordAdapter.setEmptyView(R.layout.send_homework_empty_view);
        TextView emptyViewTextView = challengeRecordAdapter.getEmptyView().findViewById(R.id.tv_text);
        emptyViewTextView.setTextColor(Color.WHITE);
        // Lets a pull-up call loadMoreData, which fetches the next page.
        smartRefreshLayout.setEnableLoadMore(true);
        challengeRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which holds every loaded page
                // in order.
                ChallengeRecordBean item = (ChallengeRecordBean) adapter.getData().get(position);
                goChallengeDetail(item);
            }
        });
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Runs on the main thread when an AbilityLevelSwitchEvent is delivered, reloading from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshQualificationEvent(AbilityLevelSwitchEvent event) {
        refreshData2();
    }

    /**
     * Reuses pageIndex as it stands, which already points past the last non-empty page.
     */
    @Override
    public void loadMoreData() {
        loadRecords();
    }

    @Override
    public void onFragmentSelected() {
    }

    /**
     * Resets to page 1 so the response replaces the list instead of appending to it.
     */
    @Override
    public void refreshData2() {
        pageIndex = 1;
        loadRecords();
    }

    /**
     * Opens the time-filter popup under the filter row, or shows a toast if the time options have
     * not arrived.
     */
    @OnClick(R.id.ll_time_filter)
    public void onViewClicked() {
        if (timeListBean == null) {
            AppUtils.showTextToast("数据获取失败");
            return;
        }
        if (timeSelectPopup == null) {
            // The popup is built from the option list held at first tap, and its selection index
            // points into that same list.
            timeSelectPopup = new XChallengeRecordTimeSelectPopup(getActivity(), timeListBean.getExamRecordListByTimeEnum());
            timeSelectPopup.setOnItemSelectListener(new XChallengeRecordTimeSelectPopup.OnRecordSelectListener() {
                @Override
                public void onRecordSelected(int position) {
                    // Sets the label and timeType from the chosen option, then reloads from page 1
                    // so the filtered rows replace the old ones.
                    ExamRecordTimeBean filterBean = timeListBean.getExamRecordListByTimeEnum().get(position);
                    tvFilterAll.setText(filterBean.getDesc());
                    timeType = filterBean.getType();
                    pageIndex = 1;
                    QualificationChallengeRecordFragment.this.loadRecords();
                }
            });
        }
        // Anchors the popup at the filter row; the callbacks below only turn the arrow as the
        // popup opens and closes.
        new XPopup.Builder(getContext())
                .atView(llTimeFilter)
                .isCenterHorizontal(true)
                .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onCreated(BasePopupView basePopupView) {

                    }

                    @Override
                    public boolean onBackPressed(BasePopupView basePopupView) {
                        return false;
                    }

                    @Override
                    public void beforeShow(BasePopupView basePopupView) {

                    }

                    @Override
                    public void onDrag(BasePopupView basePopupView, int value, float percent, boolean state) {

                    }

                    @Override
                    public void onKeyBoardStateChanged(BasePopupView basePopupView, int value) {

                    }

                    @Override
                    public void onDismiss(BasePopupView basePopupView) {

                    }

                    @Override
                    public void onShow(BasePopupView basePopupView) {
                        // 弹出层
                        ivWhiteArrow.startAnimation(showArrowAnimation);
                    }

                    @Override
                    public void beforeDismiss(BasePopupView basePopupView) {
                        // 隐藏
                        ivWhiteArrow.startAnimation(hideArrowAnimation);
                    }
                })
                .asCustom(timeSelectPopup)
                .show();
    }

    /**
     * Handles the time-option response; results of any other type are ignored here.
     */
    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof ExamRecordTimeListBean) {
            timeListBean = (ExamRecordTimeListBean) obj;
            List<ExamRecordTimeBean> examRecordTimeBeans = timeListBean.getExamRecordListByTimeEnum();
            if (!CollectionUtils.isEmpty(examRecordTimeBeans)) {
                // Only the label takes the first option's text; timeType keeps its current value
                // until the user picks an option.
                tvFilterAll.setText(examRecordTimeBeans.get(0).getDesc());
            }
        }
    }
}
