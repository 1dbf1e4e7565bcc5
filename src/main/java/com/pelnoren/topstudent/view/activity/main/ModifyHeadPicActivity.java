/*
 * Lets the user choose a new head picture for the current student from a grid and saves the
 * choice. initView attaches a HomePresenter, shows the current cover, sets up a three-column grid
 * and asks the presenter to reload. A response that is a list of HeadPicBean then fills the grid.
 * Tapping an item stores it in selectHeadPicBean, previews it and moves the selected flag to that
 * item alone. Confirm sends the chosen picture through the presenter. When a NullObject with
 * requestType "headEdit" comes back, the cached student records are updated, a HomeTaskEvent is
 * posted and the screen closes.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.norbelix.app.library.view.swipe_recyclerview.widget.GridSpacingItemDecoration;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.HeadPicBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.event.main.HomeTaskEvent;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.report.ReportView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyHeadPicActivity extends BaseMvpActivity<HomePresenter> implements ReportView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.aciv_current_head)
    AppCompatImageView aciv_current_head;
    @BindView(R.id.rv_modify_head_pic)
    RecyclerView rv_modify_head_pic;

    private BaseQuickAdapter baseQuickAdapter;
    /**
     * The adapter is given this same list. initHeadPicView clears and refills it in place rather
     * than replacing it, so the adapter keeps seeing the current items.
     */
    private List<HeadPicBean> headPicList = new ArrayList<>();

    /**
     * Stays null until the user taps an item. modifyHead refuses to submit while it is null, and
     * storeStudent reads it after a successful save.
     */
    private HeadPicBean selectHeadPicBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_head_pic;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        StatusBarKt.setBlackStatusBar(this);

        mPresenter = new HomePresenter();
        mPresenter.attachView(this);

        tv_title.setText("更改头像");

        // Called directly once so the current student's cover shows before any event arrives.
        onHeadPicRefresh(new HomeTaskEvent());

        baseQuickAdapter = new BaseQuickAdapter<HeadPicBean, BaseViewHolder>(R.layout.item_modify_head_pic, headPicList) {
            @Override
            protected void convert(BaseViewHolder helper, HeadPicBean item) {
                GlideUtil.loadFitCenter(item.headPortrait, (ImageView) helper.getView(R.id.aciv_head_pic));
                // setGone shows the flag view when item.selected is true and hides it otherwise,
                // so only the chosen picture carries the flag.
                helper.setGone(R.id.aciv_selected_flag, item.selected);
            }
        };

        rv_modify_head_pic.setLayoutManager(new XGridLayoutManager(this, 3));
        // The decoration's column count of 3 matches the layout manager's span count, with 16dp
        // spacing in both directions.
        rv_modify_head_pic.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(16.0F), DensityUtils.dp2px(16.0F), false));
        rv_modify_head_pic.setAdapter(baseQuickAdapter);

        baseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores a position that lies outside the current list.
            if(position >= headPicList.size()) return;

            selectHeadPicBean = headPicList.get(position);
            GlideUtil.loadFitCenter(selectHeadPicBean.headPortrait, aciv_current_head);

            // Every flag is cleared before one is set, so at most one item is selected. For
            // example, tapping position 2 after position 0 leaves only item 2 flagged.
            for(HeadPicBean headPicBean: headPicList) {
                headPicBean.selected = false;
            }
            headPicList.get(position).selected = true;
            baseQuickAdapter.notifyDataSetChanged();
        });

        // The loading indicator stays visible until onSuccess calls finishLoad.
        setShowLoading(true);
        onRefresh();


    }

    private void initHeadPicView(List<HeadPicBean> data){
        headPicList.clear();
        headPicList.addAll(data);
        baseQuickAdapter.notifyDataSetChanged();
    }

    private void modifyHead() {
        if(selectHeadPicBean == null) {
            AppUtils.showTextToast("你还未选择头像");
            return;
        }

        // Only the chosen picture's headPortrait is sent. onSuccess treats a NullObject tagged
        // "headEdit" as the result.
        mPresenter.loadTopicList(selectHeadPicBean.headPortrait);
    }

    /**
     * Handles posted HomeTaskEvents on the main thread, and initView also calls it directly. It
     * redraws the current cover from the cache, with the student's default image as the
     * placeholder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeadPicRefresh(HomeTaskEvent event) {
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        if (studentBean != null) {
            GlideUtil.loadPlaceholderFitCenter(studentBean.stuCover, studentBean.getDefaultHeadImageResource(), aciv_current_head);
        }
    }

    private void storeStudent() {
        // The new cover is written to the current student and to every entry in the all-students
        // list with the same stuId, and both are saved back so the two cached copies agree.
        StudentBean currentStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        if(currentStudentBean != null) {
            // Relies on selectHeadPicBean being non-null. That holds because this runs only after
            // a "headEdit" success, and a request is sent only once a picture has been chosen.
            currentStudentBean.stuCover = selectHeadPicBean.headPortrait;
            ParentConfigCache.getInstance().setCurrentStudent(currentStudentBean);

            List<StudentBean> studentBeanList = ParentConfigCache.getInstance().getAllStudents();
            if (studentBeanList != null) {
                for (StudentBean studentBean: studentBeanList) {
                    if (studentBean.stuId == currentStudentBean.stuId) {
                        studentBean.stuCover = selectHeadPicBean.headPortrait;
                    }
                }

                ParentConfigCache.getInstance().setAllStudents(studentBeanList);
            }
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.reloadHome();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onSuccess(Object response) {
        // finishLoad runs for any list. The grid is replaced only when the list is non-empty and
        // its first element is a HeadPicBean, so an empty list leaves the previous items on
        // screen.
        if(response instanceof List) {
            finishLoad();
            List list = (List)response;
            if (!list.isEmpty() && list.get(0) instanceof HeadPicBean) {
                initHeadPicView(list);
            }
        } else if(response instanceof NullObject) {
            finishLoad();
            // Any other NullObject only ends the loading state. Saving, notifying and closing
            // happen only for "headEdit", compared without regard to case.
            if("headEdit".equalsIgnoreCase(((NullObject) response).requestType)) {
                storeStudent();
                // The cache is updated before the event is posted, so subscribers such as
                // onHeadPicRefresh read the new cover.
                EventBus.getDefault().post(new HomeTaskEvent());
                finish();
            }
        }
    }

    @Override
    public void onLoadMore() {

    }

    @OnClick({R.id.btn_back, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // Rapid repeated clicks are dropped before the switch, so a double tap on confirm cannot
        // send two requests.
        if (ClickThrottle.isFastClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_confirm:
                modifyHead();
                break;
        }
    }

}
