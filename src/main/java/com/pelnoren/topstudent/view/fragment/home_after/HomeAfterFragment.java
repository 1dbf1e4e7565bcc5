/*
 * Shows a paged list of practice items inside a HomeAfterClassTrainActivity, which owns the
 * presenter, the page number and the refresh and load-more requests. Results arrive through the
 * presenter's mHomeAfterDataBean LiveData. A first page rebuilds the adapter through setupList,
 * and later pages are appended to the shared practices list before the adapter is notified. When
 * items exist, a header with the current student's grade, class and teacher is added; when the
 * first page is empty, the bound headerText view shows that line instead. On the last page a
 * footer is weighed after a 50 ms delay, and tapping an item either reports that it has expired
 * and asks the activity to reload, or opens AnswerCardActivity for it.
 */
package com.pelnoren.topstudent.view.fragment.home_after;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.PracticeListBean;
import com.pelnoren.topstudent.bean.main.PracticeListBean.PracticeItemBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.view.activity.limit_time_train.AnswerCardActivity;
import com.pelnoren.topstudent.view.activity.main.HomeAfterClassTrainActivity;
import com.pelnoren.topstudent.view.custom.XEmptyView;
import com.pelnoren.topstudent.view.dialog.ReminderDialog;
import com.pelnoren.topstudent.view.papertrain.PracticeProgressAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Several methods cast getActivity() to HomeAfterClassTrainActivity without a check, so this
 * fragment depends on being hosted by that activity.
 */
public class HomeAfterFragment extends BaseLazyFragment<HomePresenter> {


    @BindView(R.id.home_after_rv)
    RecyclerView mHomeAfterRv;

    /**
     * Null until the first successful load, which is why addFooter and addHeader check it;
     * setupList replaces it on every first-page result.
     */
    PracticeProgressAdapter adapter;

    /**
     * The adapter is built on this same list instance, so addAll followed by notifyDataSetChanged
     * shows appended pages; it is cleared only when the activity reports page 1.
     */
    ArrayList<PracticeItemBean> practices = new ArrayList<>();

    /**
     * Assigned in setupList; the footer timer reads it to find the last visible row.
     */
    XLinearLayoutManager layoutManager;

    ReminderDialog reminderDialog;

    /**
     * Pending footer check from addFooter; it is disposed on each new result and in onDestroy so a
     * stale check cannot run against a replaced list.
     */
    Disposable loadTimer;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Turns load-more off because no further page exists, then waits 50 ms and measures on the
     * main thread.
     */
    private void addFooter(){
        smartRefreshLayout.setEnableLoadMore(false);
        // Short delay so the list is laid out before deciding whether the footer is kept
        loadTimer = Observable.timer(50, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // With the header at adapter position 0, the last practice sits at
                        // position practices.size(); with 10 items it is at 10, so a last visible
                        // position below 10 means the list runs past the screen and a footer is
                        // added.
                        if(layoutManager.findLastVisibleItemPosition()<practices.size()){
                            View view = getActivity().getLayoutInflater().inflate(R.layout.footer_view, null);
                            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(80.0F)));
                            if(adapter != null) {
                                adapter.addFooterView(view);
                                // If AppUtils reports the new footer as already partially visible,
                                // all footers are removed again.
                                if(AppUtils.isViewPartiallyVisible(view, 0)) {
                                    adapter.removeAllFooterView();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Only called when practices is non-empty.
     */
    private void addHeader(){
        // The bound headerText serves only the empty-list case, so it is hidden; the local
        // headerText below belongs to the inflated header and shadows the field.
        headerText.setVisibility(View.GONE);
        View view = getActivity().getLayoutInflater().inflate(R.layout.view_home_after_header, null);
        CustomFontTextView headerText = view.findViewById(R.id.header_text);
        bindStudentInfo(headerText);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if(adapter != null){
            adapter.addHeaderView(view);
        }
    }

    /**
     * Because putExtra accepts the bean, LimitTimeTrainBean is Serializable or Parcelable, and
     * AnswerCardActivity reads it under the "LimitTimeTrainBean" key alongside "STATE".
     */
    private void openAnswerCard(Integer status, LimitTimeTrainBean limitTimeTrainBean){
        Intent intent = new Intent(getActivity(), AnswerCardActivity.class);
        intent.putExtra("STATE", status);
        intent.putExtra("LimitTimeTrainBean", limitTimeTrainBean);
        // This list always passes type 1 to AnswerCardActivity.
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    /**
     * Stops the refresh animation, then replaces the list area with a network-error state whose
     * callback reloads.
     */
    private void showNetworkError(){
        finishRefreshing();
        PushNotificationHandler.showEmptyState(getActivity(), mHomeAfterRv, null, XEmptyView.EmptyStateEnum.NETWORK_ERROR, null, XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE, new Callback() {
            @Override
            public void run() {
                // refreshData2 turns load-more on and the next line turns it off again, so after a
                // retry it stays off until a success with items enables it.
                refreshData2();
                smartRefreshLayout.setEnableLoadMore(false);
            }

        });
    }

    /**
     * Runs for each page-1 result, or whenever no adapter exists yet, and rebuilds the adapter,
     * empty view, header and layout manager each time.
     */
    private void setupList(PracticeListBean listBean){
        adapter = new PracticeProgressAdapter(R.layout.item_practice_progress, practices);
        XEmptyView xEmptyView = new XEmptyView(getActivity());
        xEmptyView.setStateImageResource(R.mipmap.ease_msg_state_fail_resend);
        xEmptyView.setStateText("暂无数据");
        xEmptyView.setStateTextColor(AppUtils.getColorRes(R.color.color_664c6e));
        // Binding first lets the adapter attach its empty view to this RecyclerView; that view
        // shows while practices is empty.
        adapter.bindToRecyclerView(mHomeAfterRv);
        adapter.setEmptyView(xEmptyView);
        mHomeAfterRv.setAdapter(adapter);
        if(practices.size() > 0){
            addHeader();
        }
        layoutManager = new XLinearLayoutManager(getActivity());
        mHomeAfterRv.setLayoutManager(layoutManager);
        // Only a last page that has items gets the footer check.
        if(!listBean.hasNextPage && practices.size() > 0){
            addFooter();
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // endTime is compared with epoch milliseconds; a past-deadline item is not opened,
                // and instead the dialog is shown and the activity reloads.
                if(System.currentTimeMillis() > practices.get(position).endTime) {
                    showExpiredDialog();
                    ((HomeAfterClassTrainActivity)getActivity()).refreshData();
                    return;
                }
                Integer state = practices.get(position).status;
                PracticeItemBean practiceItemBean = practices.get(position);
                // Copies only the fields that AnswerCardActivity needs from the list item into a
                // new LimitTimeTrainBean.
                LimitTimeTrainBean limitTimeTrainBean = new LimitTimeTrainBean();
                limitTimeTrainBean.id = practiceItemBean.practiceId;
                limitTimeTrainBean.name = practiceItemBean.practiceTitle;
                limitTimeTrainBean.releaseTimeText = practiceItemBean.startTimeStr;
                limitTimeTrainBean.endTimeText = practiceItemBean.endTimeStr;
                limitTimeTrainBean.downloadPracticeFlag = practiceItemBean.downloadPracticeFlag;
                openAnswerCard(state, limitTimeTrainBean);
            }
        });

    }

    /**
     * Part of the fragment layout, and made visible only when a first page comes back empty.
     */
    @BindView(R.id.header_text)
    CustomFontTextView headerText;

    /**
     * Joins grade, class and teacher with single spaces and skips empty parts; grade "G7", class
     * "C2" and no teacher give "G7 C2 " with a trailing space.
     */
    private void bindStudentInfo(CustomFontTextView headerText){
        StringBuilder stringBuilder = new StringBuilder();
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        // With no current student, the text is set to an empty string.
        if(studentBean != null){
            if(!TextUtils.isEmpty(studentBean.gradeName)) {
                stringBuilder.append(studentBean.gradeName + " ");
            }
            if(!TextUtils.isEmpty(studentBean.className)) {
                stringBuilder.append(studentBean.className + " ");
            }
            if(!TextUtils.isEmpty(studentBean.classTeacherName)) {
                stringBuilder.append(studentBean.classTeacherName);
            }
        }
        headerText.setText(stringBuilder.toString());
    }

    /**
     * Builds the title from the practice label placed twice around fixed text; both listener
     * callbacks only dismiss the dialog held in reminderDialog.
     */
    public void showExpiredDialog() {
        String title = WordReplaceUtils.getPracticeLabel() + "过了截止时间，已自发动收进\n历史" + WordReplaceUtils.getPracticeLabel() + "里了哦~";
        reminderDialog = new ReminderDialog.Builder(getActivity())
                .titleFirstText(title)
                .rightText("知道了")
                .rightButtonWidth(150.0F)
                .listener(new ReminderDialog.ConfirmListener() {
                    @Override
                    public void onRightClick() {
                        reminderDialog.dismiss();

                    }

                    @Override
                    public void onLeftClick() {
                        reminderDialog.dismiss();
                    }
                }).showWithoutCancel().build();
    }

    /**
     * Without an activity it returns before anything is observed; otherwise it borrows the
     * activity's presenter so both share one data source.
     */
    @Override
    protected void initView2(Bundle savedInstanceState, View rootView) {
        if(getActivity() == null){
            return;
        }
        markCreated();
        smartRefreshLayout.setEnableLoadMore(true);
        presenter = ((HomeAfterClassTrainActivity)getActivity()).getPresenter();
        // The fragment's view is the lifecycle owner, so delivery stops when this view is destroyed.
        presenter.mHomeAfterDataBean.observe(getViewLifecycleOwner(), new StateDataObserver<PracticeListBean>() {
            // Shows the retry state, then still defers to the base observer's error handling and
            // returns its result.
            @Override
            public boolean handleError(Throwable e) {
                showNetworkError();
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(PracticeListBean listBean) {
                finishRefreshing();
                // A new result supersedes any footer check queued for the previous list.
                if(loadTimer != null){
                    loadTimer.dispose();
                }
                // A null body or list changes nothing and leaves the previous rows on screen.
                if(listBean == null || listBean.practiceList == null) {
                    return;
                }
                // Page 1 means a reload, so old rows are dropped before appending.
                if(((HomeAfterClassTrainActivity)getActivity()).getPage() == 1){
                    practices.clear();
                }
                practices.addAll(listBean.practiceList);
                // Later pages only append and refresh; the footer check runs when this was the
                // last page.
                if(adapter != null && ((HomeAfterClassTrainActivity)getActivity()).getPage() != 1){
                    if(!listBean.hasNextPage && practices.size() > 0) {
                        addFooter();
                    }
                    adapter.notifyDataSetChanged();
                    return;
                }
                // Reached for page 1, or when no adapter exists yet.
                if(practices.size() > 0){
                    smartRefreshLayout.setEnableLoadMore(true);
                }
                setupList(listBean);
                // For an empty first page, load-more is turned off and the bound headerText shows
                // the student line above the empty view.
                if(listBean.practiceList == null || listBean.practiceList.size() == 0){
                    smartRefreshLayout.setEnableLoadMore(false);
                    headerText.setVisibility(View.VISIBLE);
                    bindStudentInfo(headerText);
                }

            }

        });
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        // The base class gets this layout with its own refresh turned off; reloads go through
        // refreshData2 and loadMoreData.
        setNeedRefresh(false);
        return smartRefreshLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_after;
    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here keeps a queued footer check from calling getActivity() after the fragment
        // is destroyed.
        if(loadTimer != null){
            loadTimer.dispose();
        }
    }


    /**
     * The activity advances its page and fetches; the result returns through the observer in
     * initView2.
     */
    @Override
    public void loadMoreData() {
        ((HomeAfterClassTrainActivity)getActivity()).onLoadMore();
    }

    /**
     * Turns load-more back on, since a last page or a retry may have turned it off, before the
     * activity reloads page 1.
     */
    @Override
    public void refreshData2() {
        smartRefreshLayout.setEnableLoadMore(true);
        ((HomeAfterClassTrainActivity) getActivity()).refreshData();
    }

}
