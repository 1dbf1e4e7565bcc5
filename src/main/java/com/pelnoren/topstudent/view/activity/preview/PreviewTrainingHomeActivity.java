/*
 * The preview home screen lists chapters from the home-page request and opens the subsection list
 * for a tapped chapter. initView creates a PracticeViewModel and attaches this activity to it.
 * onRefresh calls StudentRequests2.getHomePage; the reply lands in onSuccess, which rebuilds the
 * ListView adapter, or in onError, which shows a retry view. chapterCount, taken from
 * totalCompleted in each reply, decides whether the "my preview" button opens MyPreviewActivity or
 * a hint dialog. RecordBean and HomeRefreshEvent events rerun the request on the main thread.
 */
package com.pelnoren.topstudent.view.activity.preview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.api2.StudentRequests2;
import com.pelnoren.topstudent.event.RecordBean;
import com.pelnoren.topstudent.event.main.HomeRefreshEvent;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.presenter.preview.PracticeViewModel;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.dialog.CommonDialog;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.pelnoren.topstudent.bean.preview.ChapterInfoBean;
import com.pelnoren.topstudent.bean.preview.PreviewHomeBean;
import com.pelnoren.topstudent.view.custom.XEmptyView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreviewTrainingHomeActivity extends BaseMvpActivity<PracticeViewModel> implements BaseView {

    @BindView(R.id.tv_chapter_number)
    TextView tvChapterNumber;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.xEmptyView)
    XEmptyView xEmptyView;
    /**
     * Holds totalCompleted from the last successful reply; it stays 0 before the first one, so the
     * button shows the hint until data arrives.
     */
    private int chapterCount;

    @Override
    public void onRefresh() {
        StudentRequests2.getHomePage(this);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onError(Object msg) {
        // Base handling first, then the page's own retry view.
        super.onError(msg);
        initErrorView();
    }

    @Override
    public void onSuccess(Object msg) {
        // Resets the empty view to the blue no-data state with no retry callback, clearing any
        // network-error retry from an earlier failure.
        PushNotificationHandler.updateEmptyView(this, xEmptyView, XEmptyView.EmptyStateEnum.NO_DATA, XEmptyView.ImageEnum.NO_DATA_BLUE, null, null);
        if (msg instanceof PreviewHomeBean) {
            initViewByPreviewHomeBean((PreviewHomeBean) msg);
        }
        // finishLoad runs for any success payload, even one that is not a PreviewHomeBean.
        finishLoad();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_home;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initView(Bundle savedInstance) {
        StatusBarKt.setBlackStatusBar(this);
        mPresenter = new PracticeViewModel();
        mPresenter.attachView(this);
    }

    private void initErrorView() {
        finishLoad();
        // The list is hidden so the error view is the only content shown.
        listView.setVisibility(View.GONE);
        xEmptyView.setState(XEmptyView.EmptyStateEnum.NETWORK_ERROR);
        PushNotificationHandler.updateEmptyView(this, xEmptyView, XEmptyView.EmptyStateEnum.NETWORK_ERROR, null, null,
                new Callback() {
                    @Override
                    public void run() {
                        // Retry turns on the loading indicator and then reruns the home-page
                        // request.
                        setShowLoading(true);
                        showLoading();
                        onRefresh();
                    }
                }
        );
    }

    private void initViewByPreviewHomeBean(PreviewHomeBean previewHomeBean) {
        if (!FormatUtils.isListEmpty(previewHomeBean.displayNames)) {
            // Only the first display name becomes the title; an empty list leaves the previous
            // title in place.
            tvTitle.setText(previewHomeBean.displayNames.get(0));
        }
        // Stored before the chapter check, so it updates even when no chapters come back.
        chapterCount = previewHomeBean.totalCompleted;
        if (!FormatUtils.isListEmpty(previewHomeBean.chapterInfoList)) {
            // A new adapter is built on every reply and wraps the reply's own list.
            CommonAdapter commonAdapter = new CommonAdapter<ChapterInfoBean>(this, R.layout.list_item_preview_chapter, previewHomeBean.chapterInfoList) {
                @Override
                protected void convert(ViewHolder viewHolder, ChapterInfoBean item, int position) {
                    viewHolder.setText(R.id.tv_name_3, item.treeName);
                    // e.g. subsectionCount 2, videoCount 3 and questionCount 4 give
                    // "2个小节，3个视频，4道题".
                    viewHolder.setText(R.id.tv_subtitle, item.subsectionCount + "个小节，" + item.videoCount + "个视频，" + item.questionCount + "道题");
                    viewHolder.setText(R.id.tvTime, item.showStarTime + " 至 " + item.showEndTime);
                    TextView tvTitle = viewHolder.getView(R.id.tv_name_3);
                    // rewardStatus 1 shows no icon, 2 shows the gold icon, and any other value
                    // shows the silver one.
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(item.rewardStatus == 1 || item.rewardStatus == 1 ? 0 : (item.rewardStatus == 2 ? R.mipmap.ic_gold : R.mipmap.ic_silver), 0, 0, 0);
                    // Completed outranks in progress, and an item that is neither shows the plain
                    // circle, so the state image always shows.
                    if (item.completed) {
                        viewHolder.setImageResource(R.id.iv_finish_state, R.mipmap.ic_finished2);
                    } else if (item.inProgress) {
                        viewHolder.setImageResource(R.id.iv_finish_state, R.mipmap.ic_processing2);
                    } else {
                        viewHolder.setImageResource(R.id.iv_finish_state, R.mipmap.preview_item_circle);
                    }
                }
            };
            listView.setAdapter(commonAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The tapped item's treeId is what PreviewSubsectionActivity loads.
                    goPreviewSubsectionActivity((ChapterInfoBean) adapterView.getAdapter().getItem(i));
                }
            });
            listView.setVisibility(View.VISIBLE);
            xEmptyView.setVisibility(View.GONE);
        } else {
            // With no chapters the no-data view shows and the list is hidden; the old adapter
            // stays on the hidden ListView.
            xEmptyView.setState(XEmptyView.EmptyStateEnum.NO_DATA, XEmptyView.ImageEnum.NO_DATA_BLUE, null);
            xEmptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        // The label counts completed chapters, not list rows: totalCompleted 5 shows "5个章节" even
        // when eight chapters are listed.
        tvChapterNumber.setText(chapterCount + "个章节");
    }


    /**
     * 去往预习小节列表
     */
    private void goPreviewSubsectionActivity(ChapterInfoBean chapterInfoBean) {
        Intent intent = new Intent(this, PreviewSubsectionActivity.class);
        intent.putExtra("treeId", chapterInfoBean.treeId);
        startActivity(intent);
    }

    /**
     * 页面刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPreviewHomeEvent(RecordBean event) {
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

    @OnClick(R.id.tv_my_preview)
    public void onClickedMyPreview() {
        // 0 covers both "no completed chapters" and "no reply yet".
        if (chapterCount == 0) {
            showHintDialog();
        } else {
            goMyPreviewActivity();
        }
    }

    /**
     * 去往我的预习列表
     */
    private void goMyPreviewActivity() {
        Intent intent = new Intent(this, MyPreviewActivity.class);
        startActivity(intent);
    }

    /**
     * 提示还没有完成预习的章节记录
     */
    private void showHintDialog() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitleText("提示");
        commonDialog.setContentText("您还没有完成预习的章节记录哦，现在就开始预习吧~");
        commonDialog.hideCancelAndLine();
        commonDialog.setCancelable(false);
        // Both callbacks are empty, so the dialog only informs and leaves the page as it is.
        commonDialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });
        commonDialog.show();
    }
}
