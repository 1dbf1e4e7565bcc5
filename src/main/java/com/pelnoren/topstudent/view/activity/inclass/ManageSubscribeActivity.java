/*
 * Lists the user's booked courses and lets them cancel one after a confirmation dialog. Requests
 * and results go through LiveData fields on MyCourseViewModel. onRefresh calls loadMyCourseList,
 * and the apiMyCourseListData observer replaces the list contents and refreshes the adapter.
 * Confirming the dialog calls cancelCourse with the course id, and a successful cancel triggers
 * onRefresh so the whole list reloads. Error observers only stop the loading state. initView
 * creates the presenter first, then the adapter, then the observers, because the observers use
 * baseQuickAdapter.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.dialog.CommonDialog2;
import com.norbelix.app.library.livedata.StateData;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.ListSpacingDecoration;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.inclass.MyCourseBean;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.presenter.MyCourseViewModel;

import java.util.ArrayList;
import java.util.List;

public class ManageSubscribeActivity extends BaseMvpActivity<MyCourseViewModel> implements BaseView {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * The same list instance is given to the adapter, so the observer clears and refills it in
     * place and then notifies the adapter.
     */
    private List<MyCourseBean> myCourseBeanList = new ArrayList<>();
    private BaseQuickAdapter baseQuickAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_subscribe;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void onRefresh() {
        // Results arrive through the apiMyCourseListData and apiMyCourseListDataError observers,
        // not as a return value.
        mPresenter.loadMyCourseList();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object object) {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new MyCourseViewModel();
        mPresenter.attachView(this);

        tv_title.setText("管理预约");
        initRv();
        // Must run after initRv, since the list observer dereferences baseQuickAdapter.
        initObserver();
    }

    private void initObserver() {
        mPresenter.apiMyCourseListData.observe(this, new Observer<StateData<Object>>() {
            @Override
            public void onChanged(StateData<Object> objectStateData) {
                // Every observer calls finishLoad, so the refresh or loading state ends on both
                // success and error.
                finishLoad();
                // A null or empty result still clears the list, so the adapter is notified with no
                // rows.
                List<MyCourseBean> myCourseBeans = (List<MyCourseBean>) objectStateData.getData();
                myCourseBeanList.clear();
                if (!CollectionUtils.isEmpty(myCourseBeans)) {
                    myCourseBeanList.addAll(myCourseBeans);
                    baseQuickAdapter.notifyDataSetChanged();
                } else {
                    baseQuickAdapter.notifyDataSetChanged();
                }
            }
        });
        mPresenter.apiMyCourseListDataError.observe(this, new Observer<StateData<Object>>() {
            @Override
            public void onChanged(StateData<Object> objectStateData) {
                finishLoad();
            }
        });

        mPresenter.apiCancelCourseData.observe(this, new Observer<StateData<Object>>() {
            @Override
            public void onChanged(StateData<Object> objectStateData) {
                finishLoad();
                // After a successful cancel, the list is reloaded from the server instead of
                // removing the row locally.
                onRefresh();
            }
        });
        mPresenter.apiCancelCourseError.observe(this, new Observer<StateData<Object>>() {
            @Override
            public void onChanged(StateData<Object> objectStateData) {
                finishLoad();
            }
        });
    }

    private void initRv() {
        baseQuickAdapter = new BaseQuickAdapter<MyCourseBean, BaseViewHolder>(R.layout.item_manage_subscribe, myCourseBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, MyCourseBean item) {
                helper.setText(R.id.tv_teacher_name, item.teacherName);
                helper.setText(R.id.tv_grade_name, item.gradeName);
                helper.setText(R.id.tv_subjectName, item.subjectName);
                helper.setText(R.id.tv_cardName, item.typeName);
                helper.setText(R.id.tv_classBeginDate, item.classBeginDate);
                helper.setText(R.id.tv_timeInterval, item.timeInterval);
                helper.setText(R.id.tv_classBeginDate, item.classBeginDate);
                // Only the cancel button reports child clicks; it is handled by the listener
                // below.
                helper.addOnClickListener(R.id.tv_cancel_subscribe);
            }
        };
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_cancel_subscribe) {
                    // The item comes from the adapter's data, which is myCourseBeanList, at the
                    // tapped position.
                    MyCourseBean myCourseBean = (MyCourseBean) adapter.getItem(position);
                    showCancelCourseDialog(myCourseBean);
                }
            }
        });
        recyclerView.setAdapter(baseQuickAdapter);
        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListSpacingDecoration(DensityUtils.dp2px(10)));
        // Called after the adapter is attached to recyclerView and given its layout manager.
        PushNotificationHandler.showNoDataEmptyView(this, recyclerView, baseQuickAdapter);
    }

    @OnClick({R.id.backView})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.backView:
                finish();
                break;
        }
    }

    private void showCancelCourseDialog(MyCourseBean course) {
        CommonDialog2 commonDialog2 = new CommonDialog2(this);
        commonDialog2.setContentText("确定要取消预约当前课程吗？");
        commonDialog2.setTitleText("提示");
        commonDialog2.boldContent();
        commonDialog2.setOkText("确定");
        commonDialog2.setListener(new CommonDialog2.CommonDialog2Listener() {
            @Override
            public void onConfirm() {
                // The loading shown here is ended by finishLoad in either cancel observer.
                showLoading();
                // The course from the tapped row is captured, and only its id is sent; pressing
                // cancel in the dialog does nothing.
                mPresenter.cancelCourse(course.id);
            }

            @Override
            public void onCancel() {

            }
        });
        commonDialog2.show();
    }
}
