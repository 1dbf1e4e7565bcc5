/*
 * Shows a second paged practice list inside a HomeAfterClassTrainActivity, fed by the presenter's
 * mHomeAfterDataBean2 LiveData, while the activity keeps the page number and performs refresh and
 * load-more. A first-page result rebuilds the adapter through setupList, and later pages append to
 * the shared practices list and notify the adapter. When items exist, a header shows the current
 * student's grade, class and teacher; an empty first page shows that line in the bound headerText
 * instead. On the last page a footer is weighed after a 50 ms delay. Tapping an item either
 * reports that it has expired and asks for a reload, or opens AnswerCardActivity with type 2.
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
 * Methods cast getActivity() to HomeAfterClassTrainActivity unchecked, so the fragment must be
 * hosted there.
 */
public class HomeAfterFragment2 extends BaseLazyFragment<HomePresenter> {


    @BindView(R.id.home_after_rv)
    RecyclerView mHomeAfterRv;

    /**
     * Null until the first success; setupList replaces it for each first-page result.
     */
    PracticeProgressAdapter adapter;

    /**
     * The adapter wraps this same instance, so appending here and calling notifyDataSetChanged
     * shows new pages; it is cleared only on page 1.
     */
    ArrayList<PracticeItemBean> practices = new ArrayList<>();

    /**
     * Assigned in setupList, then read by the footer timer.
     */
    XLinearLayoutManager layoutManager;

    ReminderDialog reminderDialog;

    /**
     * Queued footer check; it is disposed on each new result and in onDestroy.
     */
    Disposable loadTimer;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Turns load-more off because this is the last page, then defers measuring by 50 ms onto the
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
                        // The header takes position 0, so the last practice is at
                        // practices.size(); with 8 items, a last visible position under 8 means
                        // rows run past the screen and a footer is added.
                        if(layoutManager.findLastVisibleItemPosition()<practices.size()){
                            View view = getActivity().getLayoutInflater().inflate(R.layout.footer_view, null);
                            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(80.0F)));
                            if(adapter != null) {
                                adapter.addFooterView(view);
                                // If AppUtils finds the new footer already partially visible, all
                                // footers are removed again.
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
        // The bound headerText is meant for the empty case and is hidden here; the local
        // headerText below belongs to the inflated header.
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
     * The bean can go into putExtra, so LimitTimeTrainBean is Serializable or Parcelable; it
     * travels under "LimitTimeTrainBean" with the status under "STATE".
     */
    private void openAnswerCard(Integer status, LimitTimeTrainBean limitTimeTrainBean){
        Intent intent = new Intent(getActivity(), AnswerCardActivity.class);
        intent.putExtra("STATE", status);
        intent.putExtra("LimitTimeTrainBean", limitTimeTrainBean);
        // This list always passes type 2.
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    /**
     * Ends the refresh animation and shows a network-error state whose callback reloads.
     */
    private void showNetworkError(){
        finishRefreshing();
        PushNotificationHandler.showEmptyState(getActivity(), mHomeAfterRv, null, XEmptyView.EmptyStateEnum.NETWORK_ERROR, null, XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE, new Callback() {
            @Override
            public void run() {
                // refreshData2 enables load-more and the next line disables it, so it stays off
                // until a success with items.
                refreshData2();
                smartRefreshLayout.setEnableLoadMore(false);
            }

        });
    }

    /**
     * Rebuilds adapter, empty view, footer check, header and layout manager for each first-page
     * result.
     */
    private void setupList(PracticeListBean listBean){
        adapter = new PracticeProgressAdapter(R.layout.item_practice_progress, practices);
        XEmptyView xEmptyView = new XEmptyView(getActivity());
        xEmptyView.setStateImageResource(R.mipmap.ease_msg_state_fail_resend);
        xEmptyView.setStateText("暂无数据");
        xEmptyView.setStateTextColor(AppUtils.getColorRes(R.color.color_664c6e));
        // Binding to the RecyclerView first lets the empty view attach; it shows while practices
        // is empty.
        adapter.bindToRecyclerView(mHomeAfterRv);
        adapter.setEmptyView(xEmptyView);
        mHomeAfterRv.setAdapter(adapter);

        // addFooter only schedules its check, so the layoutManager assigned a few lines below is
        // in place when the timer fires 50 ms later.
        if(!listBean.hasNextPage && practices.size() > 0){
            addFooter();
        }
        if(practices.size() > 0){
            addHeader();
        }
        layoutManager = new XLinearLayoutManager(getActivity());
        mHomeAfterRv.setLayoutManager(layoutManager);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The status is read before the expiry check, although an expired item returns
                // without using it.
                Integer state = practices.get(position).status;
                PracticeItemBean practiceItemBean = practices.get(position);
                // endTime is in epoch milliseconds; a past-deadline item shows the dialog and asks
                // the activity to reload instead of opening.
                if(System.currentTimeMillis() > practices.get(position).endTime ) {
                    showExpiredDialog();
                    ((HomeAfterClassTrainActivity)getActivity()).refreshData();
                    return;
                }
                // Copies only the fields that AnswerCardActivity needs into a new
                // LimitTimeTrainBean.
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
     * Part of the fragment layout; made visible only for an empty first page.
     */
    @BindView(R.id.header_text)
    CustomFontTextView headerText;

    /**
     * Joins non-empty grade, class and teacher with single spaces; grade "G8" and teacher "T" with
     * no class give "G8 T".
     */
    private void bindStudentInfo(CustomFontTextView headerText){
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        // With no current student the view keeps whatever text it already had.
        if(studentBean == null){
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        if(!TextUtils.isEmpty(studentBean.gradeName)) {
            stringBuilder.append(studentBean.gradeName + " ");
        }
        if(!TextUtils.isEmpty(studentBean.className)) {
            stringBuilder.append(studentBean.className + " ");
        }
        if(!TextUtils.isEmpty(studentBean.classTeacherName)) {
            stringBuilder.append(studentBean.classTeacherName);
        }
        headerText.setText(stringBuilder.toString());
    }

    /**
     * The title wraps fixed text around the practice label used twice; both dialog callbacks only
     * dismiss reminderDialog.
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
     * Without an activity nothing is observed; otherwise the activity's presenter is shared with
     * this fragment.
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
        presenter.mHomeAfterDataBean2.observe(getViewLifecycleOwner(), new StateDataObserver<PracticeListBean>() {
            // Shows the retry state, then returns the base observer's own error result.
            @Override
            public boolean handleError(Throwable e) {
                showNetworkError();
                return super.handleError(e);
            }

            // Handles one page result: it decides between a full rebuild through setupList and an
            // append to the existing list.
            @Override
            protected void onSuccess(PracticeListBean listBean) {
                finishRefreshing();
                // A new result cancels any footer check queued for the previous list.
                if(loadTimer != null){
                    loadTimer.dispose();
                }
                // A null body or list leaves the current rows untouched.
                if(listBean == null || listBean.practiceList == null) {
                    return;
                }
                // The activity's page number decides whether this is a reload that clears old
                // rows.
                if(((HomeAfterClassTrainActivity)getActivity()).getPage() == 1){
                    practices.clear();
                }
                practices.addAll(listBean.practiceList);
                // Later pages only append and notify, with a footer check when no next page
                // exists.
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
                // For an empty first page the bound headerText shows the student line and
                // load-more is turned off.
                if(listBean.practiceList == null || listBean.practiceList.size() == 0){
                    headerText.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setEnableLoadMore(false);
                    bindStudentInfo(headerText);
                }

            }

        });
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        // Gives the base class this layout with its built-in refresh off; loading goes through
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

    /**
     * Disposing the timer stops a queued footer check from using getActivity() once the fragment
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(loadTimer != null){
            loadTimer.dispose();
        }
    }


    /**
     * The activity fetches the next page; data returns through the observer in initView2.
     */
    @Override
    public void loadMoreData() {
        ((HomeAfterClassTrainActivity)getActivity()).onLoadMore();
    }

    /**
     * Re-enables load-more, which a last page or a retry may have disabled, before the activity
     * reloads.
     */
    @Override
    public void refreshData2() {
        smartRefreshLayout.setEnableLoadMore(true);
        ((HomeAfterClassTrainActivity) getActivity()).refreshData();
    }

}
