/*
 * Shows the subsections of one course-tree node, given as the "treeId" extra, and opens the
 * preview video screen for a tapped subsection. initView reads the id and builds the list adapter,
 * and onRefresh asks StudentRequests2 for the subsections. Results come back into onSuccess or
 * onError with this activity as the view. A tap stores the item in selectChapterInfoBean and
 * requests its preview video, and the later PreviewVideoBean reply reads that stored item to fill
 * the launch intent, so the selection must stay set until the reply arrives. RecordBean and
 * HomeRefreshEvent events rerun onRefresh on the main thread.
 */
package com.pelnoren.topstudent.view.activity.preview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.api2.StudentRequests2;
import com.pelnoren.topstudent.event.RecordBean;
import com.pelnoren.topstudent.event.main.HomeRefreshEvent;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.preview.PracticeViewModel;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.dialog.CommonDialog;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.bean.preview.ChapterInfoBean;
import com.pelnoren.topstudent.bean.preview.PreviewVideoBean;
import com.pelnoren.topstudent.bean.preview.SubsectionBean;
import com.pelnoren.topstudent.view.custom.XEmptyView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreviewSubsectionActivity extends BaseMvpActivity<PracticeViewModel> implements BaseView {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private BaseQuickAdapter baseQuickAdapter;
    private ChapterInfoBean selectChapterInfoBean;
    /**
     * Read from the intent once in initView; it is 0 when the extra is absent, and every
     * subsection request sends it unchanged.
     */
    private int treeId;//课程树id

    @Override
    public void onRefresh() {
        // The reply arrives in onSuccess as a SubsectionBean or in onError, which both update this
        // page.
        StudentRequests2.getSubsection(this, treeId);
    }

    @Override
    public void onLoadMore() {

    }


    @Override
    public void onError(Object msg) {
        // The network-error view is set first, so the list shows a retry view even when the dialog
        // below also opens.
        initErrorView();
        if (msg instanceof ApiException) {
            // Either code adds the dialog on top of the error view; any other error only gets the
            // error view and the base handling.
            if (((ApiException) msg).getErrorCode() == 3000 || ((ApiException) msg).getErrorCode() == 3001) {
                showPreviewDeletedDialog();//预习被老师删除
            }
        }
        // The base handling runs last for every error, after the page-specific views are in place.
        super.onError(msg);
    }

    @Override
    public void onSuccess(Object msg) {
        // Puts back the plain empty layout, replacing a network-error view left by an earlier
        // failure, before the new data is applied.
        baseQuickAdapter.setEmptyView(R.layout.empty);
        if (msg instanceof SubsectionBean) {
            finishLoad();
            initViewBySubsectionBean((SubsectionBean) msg);
        } else if (msg instanceof PreviewVideoBean) {
            // getPreViewVideoList forced loading on for the video request, so it is switched off
            // here before the time check.
            setShowLoading(false);
            finishLoad();
            // Status 0 ends here with a toast and no navigation; any other status opens the video
            // screen for selectChapterInfoBean.
            if (((PreviewVideoBean) msg).status == 0) {//没到时间
                AppUtils.showTextToast("别急，还没到时间呢~");
                return;
            }
            goPreviewVideoActivity();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_subsection;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }


    @Override
    public void initView(Bundle savedInstance) {
        StatusBarKt.setBlackStatusBar(this);
        treeId = getIntent().getIntExtra("treeId", 0);
        baseQuickAdapter = new BaseQuickAdapter<ChapterInfoBean, BaseViewHolder>(R.layout.list_item_preview_subsection, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ChapterInfoBean chapterInfoBeans) {
                baseViewHolder.setText(R.id.tv_name_3, chapterInfoBeans.treeName);
                // Joins the two counts, e.g. videoCount 3 and questionCount 5 give "3个视频，5道题".
                baseViewHolder.setText(R.id.tv_subtitle, chapterInfoBeans.videoCount + "个视频，" + chapterInfoBeans.questionCount + "道题");
                baseViewHolder.setText(R.id.tv_finish_number, WordReplaceUtils.getClassLabel()+"内完成" + chapterInfoBeans.completionNumber + "人");
                baseViewHolder.setText(R.id.tvTime, chapterInfoBeans.showStarTime + " 至 " + chapterInfoBeans.showEndTime);
                TextView tvTitle = baseViewHolder.getView(R.id.tv_name_3);
                // Icon left of the name: rewardStatus 1 shows none, 2 shows the gold icon, and any
                // other value shows the silver one.
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(chapterInfoBeans.rewardStatus == 1 ? 0 : (chapterInfoBeans.rewardStatus == 2 ? R.mipmap.ic_gold : R.mipmap.ic_silver), 0, 0, 0);
                // The state icon is shown only for items that are in progress, completed or over;
                // completed or over wins, so an item both in progress and completed shows the
                // finished icon.
                if (chapterInfoBeans.inProgress || chapterInfoBeans.completed || chapterInfoBeans.over) {
                    baseViewHolder.setImageResource(R.id.iv_finish_state, (chapterInfoBeans.over || chapterInfoBeans.completed) ? R.mipmap.ic_finished : R.mipmap.ic_processing);
                    baseViewHolder.setVisible(R.id.iv_finish_state, true);
                } else {
                    baseViewHolder.setVisible(R.id.iv_finish_state, false);
                }
            }
        };
        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept in a field because the PreviewVideoBean reply carries no item, and
                // goPreviewVideoActivity builds its intent from this selection.
                selectChapterInfoBean = (ChapterInfoBean) adapter.getData().get(position);
                getPreViewVideoList(selectChapterInfoBean);
            }
        });
        recyclerView.setAdapter(baseQuickAdapter);
        // Binding comes before setEmptyView, which inflates its layout against the bound
        // RecyclerView.
        baseQuickAdapter.bindToRecyclerView(recyclerView);
        baseQuickAdapter.setEmptyView(R.layout.empty);
    }


    /**
     * 根据课节id获取预习视频
     */
    private void getPreViewVideoList(ChapterInfoBean chapterInfoBean) {
        // Loading is forced on so showLoading shows during the request; onSuccess turns it off
        // when the PreviewVideoBean reply arrives.
        setShowLoading(true);
        showLoading();
        // Requests by previewId, not treeId; the answer comes back to onSuccess as a
        // PreviewVideoBean.
        StudentRequests2.getPreviewVideo(this, chapterInfoBean.previewId);

    }

    /**
     * 去见预习视频
     */
    private void goPreviewVideoActivity() {
        // Passes the selected item's preview id and both pairs of times, the display strings and
        // the raw values, with previewType fixed at 0.
        Intent intent = new Intent(this, ClassBeforePreviewVideoActivity.class);
        intent.putExtra("previewId", selectChapterInfoBean.previewId);
        intent.putExtra("previewType", 0);
        intent.putExtra("showStarTime", selectChapterInfoBean.showStarTime);
        intent.putExtra("showEndTime", selectChapterInfoBean.showEndTime);
        intent.putExtra("starTime", selectChapterInfoBean.starTime);
        intent.putExtra("endTime", selectChapterInfoBean.endTime);
        startActivity(intent);
    }

    private void initErrorView() {
        // The retry callback reruns onRefresh with the same treeId.
        PushNotificationHandler.showEmptyState(this, recyclerView, baseQuickAdapter, XEmptyView.EmptyStateEnum.NETWORK_ERROR, null, null,
                new Callback() {
                    @Override
                    public void run() {
                        onRefresh();
                    }
                }
        );
    }

    private void initViewBySubsectionBean(SubsectionBean subsectionBean) {
        tvTitle.setText(subsectionBean.displayName);
        // When FormatUtils reports no subsections, a new empty list replaces the old rows so the
        // empty layout shows.
        if (FormatUtils.isListEmpty(subsectionBean.subsectionInfoList)) {
            baseQuickAdapter.setNewData(new ArrayList<>());
        } else {
            baseQuickAdapter.setNewData(subsectionBean.subsectionInfoList);
        }

    }

    /**
     * 页面刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPreviewHomeEvent(RecordBean event) {
        // RecordBean is also posted by the deleted-preview dialog's confirm button, so confirming
        // reloads this page.
        onRefresh();
    }


    /**
     * 领取奖励回来，刷新勋章
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRewardEvent(HomeRefreshEvent event) {
        onRefresh();
    }

    @OnClick(R.id.iv_back)
    public void onClickedBack() {
        finish();
    }

    /**
     * 显示老师删除预习弹窗
     */
    private void showPreviewDeletedDialog() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitleText("提示");
        commonDialog.setContentText("该套预习已经被" + WordReplaceUtils.getTeacherLabel() + "删除，请等待重新发布");
        commonDialog.setOkText("知道了");
        commonDialog.hideCancelAndLine();
        // The dialog cannot be cancelled and has no cancel button, so confirm is the only way out,
        // and it triggers a reload through RecordBean.
        commonDialog.setCancelable(false);
        commonDialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onConfirm() {
                EventBus.getDefault().post(new RecordBean());
            }

            @Override
            public void onCancel() {

            }
        });
        commonDialog.show();
    }

}
