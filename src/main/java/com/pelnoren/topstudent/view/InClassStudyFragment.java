/*
 * Shows a paged list of class or self-study timetable entries for the cached current student and
 * routes taps on each row to detail, study-room, notes, summary or points-payment screens. A
 * refresh or load-more builds a filter map from the public filter fields and `answerType`, and
 * sends it through `TimetableViewModel`. The results come back through the LiveData observers
 * registered in `observeLiveData`, and `onListLoaded` merges them into `dataList`. Tapping a row's
 * main button first re-fetches that one entry, replaces the row at `clickedPosition`, and only
 * then decides where to navigate. `selectedBean`, `clickedPosition`, `isAppending` and
 * `pendingStudentName` carry the context of the latest request until its observer fires. EventBus
 * events for login, logout, tab changes and detail requests trigger rebuilds, reloads or
 * navigation.
 */
package com.pelnoren.topstudent.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jiguang.verifysdk.api.RequestCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.no_data_view.NoMoreDataView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.LoginFlowHelper;
import com.pelnoren.topstudent.base.MyApplication;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.PageBaseBean2;
import com.pelnoren.topstudent.bean.inclass.ClassUrlBean;
import com.pelnoren.topstudent.bean.inclass.InClassClickStatusBean;
import com.pelnoren.topstudent.bean.inclass.InClassStudyBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.event.inclass.GoInClassSelfStudyDetailEvent;
import com.pelnoren.topstudent.event.login.LoginSuccessEvent;
import com.pelnoren.topstudent.event.login.LogoutEvent;
import com.pelnoren.topstudent.event.login.PerfectStudentNameSuccessEvent;
import com.pelnoren.topstudent.event.main.GuideClickStateEvent;
import com.pelnoren.topstudent.event.main.HomeTabEvent;
import com.pelnoren.topstudent.event.recharge.RefreshIntegralEvent;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.presenter.TimetableViewModel;
import com.pelnoren.topstudent.view.activity.inclass.InClassAfterClassSummaryActivity;
import com.pelnoren.topstudent.view.activity.inclass.InClassNoteDraftActivity;
import com.pelnoren.topstudent.view.activity.inclass.InClassSelfStudyDetailActivity;
import com.pelnoren.topstudent.view.activity.inclass.InClassSelfStudyRoomActivity2;
import com.pelnoren.topstudent.view.activity.inclass.InClassSubscribeActivity;
import com.pelnoren.topstudent.view.activity.recharge.IntegralPayActivity;
import com.pelnoren.topstudent.view.custom.StudyTimeView;
import com.pelnoren.topstudent.view.custom.XEmptyView;
import com.pelnoren.topstudent.view.dialog.InClassIntegralPayDialog;
import com.pelnoren.topstudent.view.dialog.PerfectStudentNameDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InClassStudyFragment extends BaseLazyFragment<TimetableViewModel> implements BaseView {
    /**
     * Status filter read from the `type` argument. It is sent as `status` only when positive.
     * After a single-row re-fetch it also decides whether the row still belongs in this list.
     */
    public int type;
    /**
     * When 1, the self-study endpoints, the plain empty view and direct room entry are used. Any
     * other value uses the class endpoints, where unpaid or not-started rows do not open.
     */
    public int answerType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    /**
     * Next page to request. It is reset to 1 on refresh and incremented only when a page returns
     * records. For example, a refresh requests page 1; ten records move it to 2, so the next
     * load-more asks for page 2.
     */
    private int pageNo = 1;
    private final int pageSize = 10;
    /**
     * Filter fields are set together by `applyFilter`. Empty strings, and null or non-positive
     * integers, are left out of the request map.
     */
    public String keyWords;
    public Integer selGrade;
    public Integer selMode;
    public Integer selSubject;
    public String beginDate;
    public String endDate;
    /**
     * This same list instance is handed to the adapter, so it is changed in place and followed by
     * a notify call rather than replaced.
     */
    private List<InClassStudyBean> dataList = new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * The row last tapped or re-fetched. Observers that carry no row of their own (online class
     * URL, name update) act on it.
     */
    private InClassStudyBean selectedBean;
    /**
     * Records whether the pending list request is a load-more, because the result arrives later in
     * the `apiTimetableData` observer, which must choose between appending and replacing.
     */
    private boolean isAppending;
    /**
     * Footer shown after a load-more comes back empty while rows already exist. It is removed at
     * the start of every list result.
     */
    private NoMoreDataView footerView;
    /**
     * Index in `dataList` that a single-row re-fetch result will overwrite.
     */
    private int clickedPosition;
    private View emptyView;
    /**
     * Name typed into the rename dialog. It is held until the update succeeds, then written to the
     * cached student and cleared.
     */
    private String pendingStudentName;

    @Override
    public void loadMoreData() {
        if (answerType == 1) {
            loadSelfStudyList(true);
        } else {
            loadClassList(true);
        }
    }

    @Override
    public void refreshData2() {
        // Disposes each current row's subscription before a reload from page 1 replaces those
        // rows.
        cancelSubscriptions();
        if (answerType == 1) {
            loadSelfStudyList(false);
        } else {
            loadClassList(false);
        }
    }

    /**
     * 积分支付后重新获取该课程
     */
    private void payAndFinishClass(int position, InClassStudyBean data) {
        // Loading must be enabled before `showLoading` so the indicator appears during the payment
        // request.
        setLoadingEnabled(true);
        showLoading();
        // On success, a `RefreshIntegralEvent` is posted so the points balance is reloaded, and
        // then the paid row is re-fetched so its status and paid flag update in place. Both
        // success and error end the refresh indicator through `hideLoading3`.
        presenter.fetchTimetableItem(new ApiListener() {
            @Override
            public void onSuccess(Object bean) {
                EventBus.getDefault().post(new RefreshIntegralEvent());
                fetchOneTimeTable(position, data);
                hideLoading3();
            }

            @Override
            public void onError(Object bean) {
                hideLoading3();
                super.onError(bean);
            }
        }, data.timetableTaskId);
    }

    /**
     * Builds the self-study list request. Without a current student it only stops the refresh
     * indicator and sends nothing.
     */
    private void loadSelfStudyList(boolean isLoadMore) {
        StudentBean currentStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (currentStudent == null) {
            finishRefreshing();
            return;
        }
        isAppending = isLoadMore;
        if (!isLoadMore) {
            pageNo = 1;
        }
        // Example: `keyWords` "math", `selGrade` 0, `type` 2 on a refresh gives keyWord=math,
        // status=2, pageNo=1, pageSize=10. `classType` is omitted because 0 is not positive.
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(beginDate)) {
            params.put("beginDate", beginDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            params.put("endDate", endDate);
        }
        if (!TextUtils.isEmpty(keyWords)) {
            params.put("keyWord", keyWords);
        }
        if (selGrade != null && selGrade > 0) {
            params.put("classType", selGrade);
        }
        if (selSubject != null && selSubject > 0) {
            params.put("subjectId", selSubject);
        }
        if (selMode != null && selMode > 0) {
            params.put("classMode", selMode);
        }
        if (type > 0) {
            params.put("status", type);
        }

        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        if (presenter != null)
            presenter.fetchApiTimetable(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_class_study;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View contentView) {
        presenter = new TimetableViewModel();
        presenter.attachView(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            answerType = bundle.getInt("answerType");
            type = bundle.getInt("type");
        }
        // The footer is prepared once, and `addNoMoreFooter` later compares against this same
        // instance.
        footerView = new NoMoreDataView(getContext());
        footerView.setNoMoreDataText("木有更多啦~");
        footerView.setNoMoreDataTextColor("#80FFFFFF");
        smartRefreshLayout.setEnableLoadMore(true);
        // The adapter must exist before the observers run, because list and single-row results
        // write into it.
        setupRecyclerView();
        observeLiveData();
    }

    /**
     * Same filter mapping as `loadSelfStudyList`, but sent through `fetchTimetableByMap` for the
     * class list. Without a current student it only stops refreshing.
     */
    private void loadClassList(boolean isLoadMore) {
        StudentBean currentStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (currentStudent == null) {
            finishRefreshing();
            return;
        }
        this.isAppending = isLoadMore;
        if (!isLoadMore) {
            pageNo = 1;
        }
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(beginDate)) {
            params.put("beginDate", beginDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            params.put("endDate", endDate);
        }
        if (!TextUtils.isEmpty(keyWords)) {
            params.put("keyWord", keyWords);
        }
        if (selGrade != null && selGrade > 0) {
            params.put("classType", selGrade);
        }
        if (selSubject != null && selSubject > 0) {
            params.put("subjectId", selSubject);
        }
        if (selMode != null && selMode > 0) {
            params.put("classMode", selMode);
        }
        if (type > 0) {
            params.put("status", type);
        }

        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        if (presenter != null) {
            presenter.fetchTimetableByMap(params);
        }

    }

    /**
     * Disposes every still-active per-row subscription. Any exception is printed and swallowed so
     * that the reload continues.
     */
    private void cancelSubscriptions() {
        try {
            for (InClassStudyBean data : dataList) {
                if (data.subscribe != null && !data.subscribe.isDisposed()) {
                    data.subscribe.dispose();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reportClickStatus(long timetableTaskId) {
        // Sends the task id and, on success, casts the result to `InClassClickStatusBean`, posting
        // its two not-yet-clicked flags as a `GuideClickStateEvent`. A null result posts nothing.
        presenter.fetchOnlineClassUrl(new ApiListener() {
            @Override
            public void onSuccess(Object bean) {
                InClassClickStatusBean infoBean = (InClassClickStatusBean) bean;
                if (infoBean != null) {
                    EventBus.getDefault().post(new GuideClickStateEvent(infoBean.existNotClickOfSmallClass, infoBean.existNotClickOfBigClass));
                }
            }

            @Override
            public void onError(Object bean) {
                super.onError(bean);
            }
        }, timetableTaskId);
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        // Hands the bound refresh layout to the base fragment.
        return smartRefreshLayout;
    }

    /**
     * Acts only on `classMode` 1 or 3; any other mode does nothing. Status 3 or 6 opens the detail
     * screen. Status 1, 2 or 5 opens the room directly when `answerType` is 1. Otherwise status 1
     * only logs, status 2 opens the room only if paid, and status 5 does nothing.
     */
    private void handleItemAction(InClassStudyBean data) {
        selectedBean = data;
        if (data.classMode == 1 || data.classMode == 3) {
            if (data.status == 3 || data.status == 6) {
                //回顾总结
                openSelfStudyDetail(data);
            } else if (data.status == 1 || data.status == 2 || data.status == 5) {
                if (answerType == 1) {
                    reportClickStatus(data.timetableTaskId);
                    //进入课程
                    openSelfStudyRoom(data);
                } else {
                    //未开始，暂不开放
                    if (data.status == 1) {
                        LogUtils.error(WordReplaceUtils.getCourseLabel() + "未开始");
                    } else if (data.status == 2) {
                        if (data.isPay) {
                            StudentBean currentStudent = ParentConfigCache.getInstance().getCurrentStudent();
                            // Reads the cached student without a check. For example, a
                            // six-character name without `perfectDataFlag` opens the rename
                            // dialog, whose success observer then opens the room; a five-character
                            // name enters at once.
                            if (!currentStudent.perfectDataFlag && currentStudent.stuName.length() > 5) {//超过五个字需要完善名称
                                showPerfectNameDialog(currentStudent);
                            } else {
                                //进入课程
                                openSelfStudyRoom(data);
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Only ends the refresh or load-more indicator. It is called on every observer path so the
     * list never stays spinning.
     */
    private void hideLoading3() {
        finishRefreshing();
    }

    /**
     * 本次课程--进入
     */
    private void fetchOneTimeTable(int position, InClassStudyBean data) {
        // Stored before the request because the `getOneTimeTableData` observer receives only the
        // entry and needs this index to replace the row.
        clickedPosition = position;
        Map<String, Object> params = new HashMap<>();
        params.put("timetableTaskId", data.timetableTaskId);
        if (presenter != null) {
            // The self-study and class modes fetch the single entry through different presenter
            // calls.
            if (answerType == 1) {
                presenter.fetchOneTimeTable(params);
            } else {
                presenter.fetchOneTimeTableByDate(params);
            }
        }
    }

    /**
     * Sets `selectedBean` and then routes the row through `handleItemAction`, after a re-fetched
     * row has replaced the old one.
     */
    private void selectAndHandle(InClassStudyBean data) {
        selectedBean = data;
        handleItemAction(data);
    }

    private void openSelfStudyDetail(InClassStudyBean data) {
        // The detail screen receives the mode and the whole row bean under `dataBean`.
        startActivity(new Intent(getActivity(), InClassSelfStudyDetailActivity.class)
                .putExtra("answerType", answerType)
                .putExtra("dataBean", data));
    }

    private void openSelfStudyRoom(InClassStudyBean data) {
        startActivity(new Intent(getActivity(), InClassSelfStudyRoomActivity2.class)
                .putExtra("answerType", answerType)
                .putExtra("dataBean", data));
    }

    private void openSubscribePage() {
        Bundle mBundle = new Bundle();
        // The subscribe screen is opened with card type 2.
        mBundle.putInt("cardType", 2);
        startActivity(new Intent(getContext(), InClassSubscribeActivity.class).putExtras(mBundle));
    }

    private void openIntegralPage() {
        startActivity(new Intent(getContext(), IntegralPayActivity.class));
    }

    private void startPhoneVerify() {
        // Whatever the result code of the phone-verify initialisation, the callback continues the
        // login flow by fetching configuration through `LoginFlowHelper`.
        MyApplication.initJVerify(getActivity(), new RequestCallback() {
            @Override
            public void onResult(int code, Object result) {
                new LoginFlowHelper(getActivity(), "").fetchBigParamConfig();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeStudentEvent(HomeTabEvent event) {
        // Clears the append flag so the next result replaces the list from page 1 for the newly
        // selected student.
        isAppending = false;
        refreshData2();
    }

    @Override
    public void onSuccess(Object bean) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoInClassSelfStudyDetailEvent(GoInClassSelfStudyDetailEvent event) {
        // Opens detail for the first loaded row with a matching task id. If no loaded row matches,
        // the event is ignored.
        for (InClassStudyBean data : dataList) {
            if (data.timetableTaskId == event.timetableTaskId) {
                openSelfStudyDetail(data);
                return;
            }
        }
    }

    /**
     * 数据监听
     */
    private void observeLiveData() {
        ((TimetableViewModel) presenter).apiTimetableData.observeState(this, new StateDataObserver<PageBaseBean2>() {

            // A list error only stops the indicator. Existing rows and `pageNo` stay unchanged, so
            // a failed load-more can be retried for the same page.
            @Override
            public boolean handleError(Throwable throwable) {
                hideLoading3();
                return super.handleError(throwable);
            }

            // A null payload leaves the list untouched. Otherwise `isAppending`, as stored at
            // request time, decides between appending and replacing.
            @Override
            protected void onSuccess(PageBaseBean2 data) {
                hideLoading3();
                if (data != null) {
                    onListLoaded(isAppending, data.records);
                }
            }

        });

        ((TimetableViewModel) presenter).getOneTimeTableData.observeState(this, new StateDataObserver<InClassStudyBean>() {

            @Override
            public boolean handleError(Throwable throwable) {
                hideLoading3();
                if (throwable instanceof ApiException) {
                    ApiException apiException = (ApiException) throwable;
                    // Only for these two error codes is the server message shown as a toast. All
                    // other errors fall through to the default handling alone.
                    if (apiException.getErrorCode() == -9996 || apiException.getErrorCode() == -9997) {
                        AppUtils.showTextToast(apiException.getMessage());
                    }
                }
                return super.handleError(throwable);
            }

            @Override
            protected void onSuccess(InClassStudyBean data) {
                hideLoading3();
                if (data != null) {
                    // The row stays only if the filter is 0 (all) or matches the new status, where
                    // status 5 also counts under filter 2 and status 6 under filter 3. Example:
                    // with filter 1 and a returned status of 2, the row no longer fits, so the
                    // whole list reloads.
                    if (type != 0 && type != data.status && !(type == 2 && data.status == 5) && !(type == 3 && data.status == 6)) {
                        refreshData2();
                    } else {
                        // Replaces the row at the index saved by `fetchOneTimeTable` or by the
                        // confirm tap, then routes the fresh entry so navigation uses the current
                        // status.
                        dataList.set(clickedPosition, data);
                        adapter.notifyItemChanged(clickedPosition);
                        selectAndHandle(data);
                    }
                }

            }

        });

        ((TimetableViewModel) presenter).getOnlineClassUrlData.observeState(this, new StateDataObserver<ClassUrlBean>() {

            @Override
            public boolean handleError(Throwable throwable) {
                hideLoading3();
                return super.handleError(throwable);
            }

            @Override
            protected void onSuccess(ClassUrlBean bean) {
                hideLoading3();
                if (bean != null) {
                    // A successful URL fetch re-runs the routing for the row selected before the
                    // request.
                    handleItemAction(selectedBean);
                }

            }

        });

        //修改名称成功
        ((TimetableViewModel) presenter).apiUpdateStudentNameData.observeState(this, new StateDataObserver<Object>() {

            @Override
            public boolean handleError(Throwable throwable) {
                hideLoading3();
                AppUtils.showTextToast("姓名更新失败，请重试");
                return super.handleError(throwable);
            }

            @Override
            protected void onSuccess(Object bean) {
                hideLoading3();
                // The cache is updated only when a pending name exists. The room then opens for
                // `selectedBean`, which is the row whose entry triggered the rename dialog.
                if (!TextUtils.isEmpty(pendingStudentName)) {
                    StudentBean currentStudent = ParentConfigCache.getInstance().getCurrentStudent();
                    currentStudent.stuName = pendingStudentName;
                    ParentConfigCache.getInstance().setCurrentStudent(currentStudent);
                    pendingStudentName = null;
                }
                openSelfStudyRoom(selectedBean);
                EventBus.getDefault().post(new PerfectStudentNameSuccessEvent());
                AppUtils.showTextToast("姓名更新成功");
            }

        });
    }

    /**
     * Builds the adapter over `dataList` and the empty state for the current login state. It runs
     * again on login and logout so the empty view matches.
     */
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new XLinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<InClassStudyBean, BaseViewHolder>(R.layout.item_of_self_study_list, dataList) {
            @Override
            protected void convert(BaseViewHolder holder, InClassStudyBean item) {
                // These child views must be registered here for `onItemChildClick` to receive
                // their taps.
                holder.addOnClickListener(R.id.btn_todo);
                holder.addOnClickListener(R.id.tv_memo);
                holder.addOnClickListener(R.id.tv_summary);
                holder.addOnClickListener(R.id.tv_confirm);

                holder.setText(R.id.tv_summary, WordReplaceUtils.getSelfStudyLabel() + "总结");
                holder.setText(R.id.tv_date, item.weekDay);

                // With this holder, a true flag shows the view and a false flag hides it. The
                // class-type label therefore appears only for `classMode` 3.
                holder.setGone(R.id.tv_class_type, item.classMode == 3);

                holder.setText(R.id.tv_class_type, item.classTypeName);


                if (item.classMode == 2) {
                    holder.setGone(R.id.tv_name, false);
                } else {
                    holder.setGone(R.id.tv_name, true);
                }
                // This runs after the mode branch above, so `tv_name` ends up visible only when
                // `item.isPay` is true, whatever the mode.
                holder.setGone(R.id.tv_name, item.isPay);

                StudyTimeView studyTimeView = holder.getView(R.id.studyTimeView);
                studyTimeView.setTime(item.beginTime, item.endTime);
                setStatusImage(holder, item);
                // The badge is shown by default and given mode-specific text and colours. It is
                // hidden only when the mode is neither 1 nor 2 and the entry has not expired.
                holder.setGone(R.id.tv_function, true);
                holder.setText(R.id.tv_confirm, "确认进入");
                if (item.classMode == 1) {
                    holder.setText(R.id.tv_function, WordReplaceUtils.getQaLabel());
                    holder.setTextColor(R.id.tv_function, Color.parseColor("#FFA400"));
                    holder.setBackgroundColor(R.id.tv_function, Color.parseColor("#33FFA400"));
                } else if (item.classMode == 2) { //如果是辅导课程
                    holder.setText(R.id.tv_function, "辅导");
                    holder.setTextColor(R.id.tv_function, Color.parseColor("#45C7C1"));
                    holder.setBackgroundColor(R.id.tv_function, Color.parseColor("#3345C7C1"));
                } else if (item.isExpire) { //已到期
                    holder.setText(R.id.tv_function, "已失效");
                    holder.setTextColor(R.id.tv_function, Color.parseColor("#646C7E"));
                    holder.setBackgroundColor(R.id.tv_function, Color.parseColor("#66A9B2C8"));
                } else {
                    holder.setGone(R.id.tv_function, false);
                }

                //免费的 优先级最高 显示免费领取
                if (!item.isExpire && item.onlineClassType == 2) {
                    holder.setGone(R.id.tv_function, true);
                    MyTextView tvFunction = holder.getView(R.id.tv_function);
                    tvFunction.setTypeface(Typeface.DEFAULT, Typeface.BOLD_ITALIC);
                    AppUtils.setHtmlText(tvFunction, "<font color='#FF3000'>免费</font>体验课");
                    holder.setTextColor(R.id.tv_function, Color.parseColor("#722E00"));
                    holder.setBackgroundColor(R.id.tv_function, Color.parseColor("#FFCC00"));
                    holder.setText(R.id.tv_confirm, "   免费购买   ");
                    MyTextView buttonTodo = holder.getView(R.id.tv_confirm);
                    ConstraintLayout.LayoutParams params3 = (ConstraintLayout.LayoutParams) buttonTodo.getLayoutParams();
                    params3.startToStart = 0;
                    buttonTodo.setLayoutParams(params3);
                    //是免费 不显示真价格 和最低价格
                    holder.setGone(R.id.tv_price, false);
                    holder.setGone(R.id.tv_lowest_price, false);
                } else {
                    // Views are recycled between rows, so typeface, price visibility and the
                    // button constraint are reset here. Without this, a paid row reusing a free
                    // row's holder would keep the free styling and position.
                    MyTextView tvFunction = holder.getView(R.id.tv_function);
                    tvFunction.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    //不是免费 显示真价格 和最低价格
                    holder.setGone(R.id.tv_price, true);
                    holder.setGone(R.id.tv_lowest_price, true);
                    MyTextView buttonTodo = holder.getView(R.id.tv_confirm);
                    ConstraintLayout.LayoutParams params3 = (ConstraintLayout.LayoutParams) buttonTodo.getLayoutParams();
                    params3.startToStart = ConstraintLayout.LayoutParams.UNSET;
                    buttonTodo.setLayoutParams(params3);
                }


                holder.setText(R.id.tv_subject, item.subjectName);
                holder.setText(R.id.tv_teacher_name_label, WordReplaceUtils.getMentorLabel());
                holder.setText(R.id.tv_teacher_name, item.classTeacherName);
                // An empty head-teacher name is shown as "-".
                String headTeacherName = TextUtils.isEmpty(item.classHeadTeacherNames) ? "-" : item.classHeadTeacherNames;
                holder.setText(R.id.tv_headteacher_name_label, WordReplaceUtils.getStudyManagerLabel());
                holder.setText(R.id.tv_headteacher_name, headTeacherName);
                holder.setText(R.id.tv_study_date_label, WordReplaceUtils.getSelfStudyLabel() + "日期");
                holder.setText(R.id.tv_study_date, item.classBeginDate);

                // Finished self-study rows show the total and expiry views. Not-started or ongoing
                // rows show the total only if paid and hide the expiry. All other rows hide both.
                if ((item.classMode == 1 || item.classMode == 3) && (item.status == 3 || item.status == 6)) {
                    holder.setGone(R.id.tv_total, true);
                    holder.setGone(R.id.tv_expire, true);
                } else if (item.status == 1 || item.status == 2) {
                    holder.setGone(R.id.tv_total, !item.isPay);
                    holder.setGone(R.id.tv_expire, false);
                } else {
                    holder.setGone(R.id.tv_total, false);
                    holder.setGone(R.id.tv_expire, false);
                }

                if (item.status == 1 || item.status == 2) {
                    // The unfinished marker appears only on paid rows with status 1 or 2.
                    holder.setGone(R.id.tv_unfinished, !item.isPay);
                } else {
                    holder.setGone(R.id.tv_unfinished, false);
                }


                // The price is written as HTML, with a custom size tag set to the pixel value of
                // 12dp for the unit label.
                String p = item.totalCurrencyNumPrice + "<myfont size='" + DensityUtils.dp2px(12.0F) + "'>积分</font>";
                AppUtils.setHtmlTextPlain((TextView) holder.getView(R.id.tv_price), p, false);

                holder.setText(R.id.tv_lowest_price, "折合" + item.currencyNumPrice + "积分/分钟");

                // Recomputed on every bind as milliseconds until the class begins, clamped at 0.
                // For example, a start 90,000 ms away gives 90000; a class already started gives
                // 0.
                item.timeStamp = Math.max(item.classBeginTime - System.currentTimeMillis(), 0);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

        // Used as the empty view only in self-study mode with a logged-in student. The class mode
        // gets its empty state from `onListLoaded`.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);
        ((ImageView) emptyView.findViewById(R.id.iv_image)).setImageResource(R.mipmap.img_no_data_4);
        ((CustomFontTextView) emptyView.findViewById(R.id.tv_text)).setText("暂无" + WordReplaceUtils.getSelfStudyLabel() + "排课哦~");
        ((CustomFontTextView) emptyView.findViewById(R.id.tv_text)).setTextColor(AppUtils.getColorRes(R.color.color_white_alpha_50));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops taps that follow too quickly after the previous one, so a row's action is
                // not started twice.
                if (ClickThrottle.isFastClick()) return;
                selectedBean = dataList.get(position);
                int id = view.getId();
                if (id == R.id.btn_todo) {
                    // Unfinished rows are re-fetched first so routing uses the latest status.
                    // Finished rows (3 or 6) act directly on the cached bean.
                    if (selectedBean.status != 3 && selectedBean.status != 6) {
                        fetchOneTimeTable(position, selectedBean);
                    } else {
                        handleItemAction(selectedBean);
                    }
                } else if (id == R.id.tv_memo) {//查看笔记
                    Bundle mBundle = new Bundle();
                    mBundle.putLong("timetableTaskId", selectedBean.timetableTaskId);
                    startActivity(new Intent(getActivity(), InClassNoteDraftActivity.class).putExtras(mBundle));
                } else if (id == R.id.tv_summary) {//查看总结
                    Bundle mBundle2 = new Bundle();
                    mBundle2.putLong("timetableTaskId", selectedBean.timetableTaskId);
                    mBundle2.putString("classNameDesc", selectedBean.classNameDesc);
                    startActivity(new Intent(getActivity(), InClassAfterClassSummaryActivity.class).putExtras(mBundle2));
                } else if (id == R.id.tv_confirm) {
                    // 支付后按此位置刷新该课程
                    clickedPosition = position;
                    // The dialog is shown only for unpaid rows with status 1 or 2. All other rows
                    // ignore the confirm tap.
                    showIntegralPayDialog(selectedBean);
                }
            }
        });
        // With no current student, a not-logged-in empty state is shown, and its button starts
        // phone verification.
        if (ParentConfigCache.getInstance().getCurrentStudent() == null) {//没有账户
            PushNotificationHandler.showEmptyState(getContext(), recyclerView, adapter, XEmptyView.EmptyStateEnum.INCLASS_NOT_LOGIN, XEmptyView.ImageEnum.NO_DATA_BOOK, XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE_ALPHA_50, new Callback() {
                @Override
                public void run() {
                    if (ClickThrottle.isFastClick()) return;
                    startPhoneVerify();
                }
            });
        } else {
            if (answerType == 1) {
                adapter.setEmptyView(emptyView);
            }
        }
    }

    /**
     * If the points balance has not been loaded yet, a reload is requested and no dialog is shown,
     * so the user must tap again. `parseDouble` throws on a non-numeric price or balance.
     */
    private void showIntegralPayDialog(InClassStudyBean data) {
        selectedBean = data;
        if ((data.status == 1 || data.status == 2) && !data.isPay) {
            if (MainInClassAIFragment.balanceBean == null) {//积分余额
                EventBus.getDefault().post(new RefreshIntegralEvent());
                return;
            }
            boolean unlock = false;
            String content = "";
            if (data.onlineClassType == 1) {//收费
                // Example: a price of "30" against a balance of "20" shows the recharge message
                // and sets `unlock`, so confirming opens the recharge page. A price equal to the
                // balance counts as affordable.
                if (Double.parseDouble(data.totalCurrencyNumPrice) > Double.parseDouble(MainInClassAIFragment.balanceBean.currencyBalance)) {
                    content = "你的积分已不足购买该付费内容请前往充值";
                    unlock = true;
                } else {
                    content = "该内容是付费内容，请问你确定支付积分购买该内容吗？";
                }
            } else {//免费
                content = "本次课免费，确定进入课堂吗？";
            }
            new InClassIntegralPayDialog.Builder(getContext())
                    .withContent(content)
                    .withIntegral(data.totalCurrencyNumPrice)
                    .withUnlock(unlock)
                    .withListener(new InClassIntegralPayDialog.OnPayListener() {
                        @Override
                        public void onConfirm(boolean unlockClick) {
                            if (unlockClick) {
                                openIntegralPage();
                            } else {
                                // Uses the position saved by the confirm tap so that the paid row
                                // is the one re-fetched and replaced.
                                payAndFinishClass(clickedPosition, data);
                            }
                        }
                    })
                    .show();
        }

    }

    /**
     * Statuses 2 and 5, and 3 and 6, share icons. Any other status clears the image so that a
     * recycled holder keeps no stale icon.
     */
    private void setStatusImage(BaseViewHolder holder, InClassStudyBean item) {
        if (item.status == 1) {
            holder.setImageResource(R.id.iv_status, R.mipmap.icon_of_study_undo);
        } else if (item.status == 2 || item.status == 5) {
            holder.setImageResource(R.id.iv_status, R.mipmap.icon_of_study_going);
        } else if (item.status == 3 || item.status == 6) {
            holder.setImageResource(R.id.iv_status, R.mipmap.icon_of_study_finished);
        } else {
            holder.setImageBitmap(R.id.iv_status, null);
        }
    }

    /**
     * Scans the adapter's footer layout for this exact view instance, so repeated empty load-mores
     * never add the footer twice.
     */
    private void addNoMoreFooter() {
        LinearLayout footerLayout = adapter.getFooterLayout();
        //是否已经添加过
        boolean hasAdded = false;
        if (footerLayout != null) {
            for (int j = 0; j < footerLayout.getChildCount(); ++j) {
                if (footerView == footerLayout.getChildAt(j)) {
                    hasAdded = true;
                    break;
                }
            }
        }
        if (!hasAdded) {
            adapter.addFooterView(footerView);
        }
    }

    /**
     * A refresh clears the list first. The footer is always removed and is re-added only when a
     * load-more returns nothing while rows exist. Example: page 3 returns an empty list with 20
     * rows loaded, so the footer is shown and `pageNo` stays 3.
     */
    private void onListLoaded(boolean isLoadMore, List<InClassStudyBean> records) {
        if (!isLoadMore) {
            dataList.clear();
        }
        adapter.removeFooterView(footerView);
        if (records != null && records.size() > 0) {
            pageNo += 1;
            dataList.addAll(records);
        } else {
            if (isLoadMore) {
                if (dataList.size() > 0) {
                    addNoMoreFooter();
                }
            }
        }
        adapter.notifyDataSetChanged();
        if (!isLoadMore) {
            // Only a refresh scrolls back to the top. Appending keeps the user's position.
            recyclerView.scrollToPosition(0);
        }

        if (dataList.size() == 0) {
            // An empty class-mode list gets a no-data state whose button opens the subscribe page.
            // Self-study mode relies on the adapter's empty view instead.
            if (answerType == 0) {
                PushNotificationHandler.showEmptyState(getContext(), recyclerView, adapter, XEmptyView.EmptyStateEnum.INCLASS_NO_DATA, XEmptyView.ImageEnum.NO_DATA_BOOK, XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE_ALPHA_50, new Callback() {
                    @Override
                    public void run() {
                        if (ClickThrottle.isFastClick()) return;
                        openSubscribePage();
                    }
                });
            }
        }
    }

    private void showPerfectNameDialog(StudentBean currentStudent) {
        String prefix = "当前名称：";
        int color = ContextCompat.getColor(getContext(), R.color.colorPrimary2);
        String content = prefix + "<font color='" + color + "'>" + currentStudent.stuName + "</font>";
        // Confirming enables loading, stores the name, and asks the view model to update it. The
        // outcome is handled by the `apiUpdateStudentNameData` observer.
        new PerfectStudentNameDialog.Builder(getContext()).content(content).listener(new PerfectStudentNameDialog.OnNameConfirmListener() {
            @Override
            public void onConfirm(String name) {
                setLoadingEnabled(true);
                showLoading();
                pendingStudentName = name;
                ((TimetableViewModel) presenter).updateStudentName(name);
            }
        }).show();
    }

    /**
     * Replaces all six filters at once, so passing null clears a filter, and then reloads from
     * page 1.
     */
    public void applyFilter(String keyWords, Integer selGrade, Integer selMode, Integer selSubject, String beginDate, String endDate) {
        this.keyWords = keyWords;
        this.selGrade = selGrade;
        this.selMode = selMode;
        this.selSubject = selSubject;
        this.beginDate = beginDate;
        this.endDate = endDate;
        refreshData2();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        // Rebuilds the adapter so the empty state reflects the new login state, and then reloads
        // the list.
        setupRecyclerView();
        refreshData2();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        setupRecyclerView();
        refreshData2();
    }

    public void clearList() {
        // Treats the clear as an empty refresh: rows are removed, the view scrolls to the top, and
        // class mode shows its no-data state.
        onListLoaded(false, new ArrayList<>());
    }
}
