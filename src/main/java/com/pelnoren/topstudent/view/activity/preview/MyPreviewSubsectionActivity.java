/*
 * Shows one subsection of the student's own previews as a list of lesson cards, and opens the
 * video preview for a tapped card. initView reads treeId and complete from the launching intent
 * and builds the adapter. onRefresh sends those two values to
 * StudentRequests2.getSubsectionMyPreview, and the result comes back through onSuccess or onError.
 * onSuccess fills the title and list from a SubsectionBean, while onError installs a network-error
 * state whose retry runs onRefresh again. A posted HomeRefreshEvent also reruns onRefresh, so
 * every reload reuses the values read once in initView.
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
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.api2.StudentRequests2;
import com.pelnoren.topstudent.bean.preview.ChapterInfoBean;
import com.pelnoren.topstudent.bean.preview.SubsectionBean;
import com.pelnoren.topstudent.event.main.HomeRefreshEvent;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.preview.PracticeViewModel;
import com.pelnoren.topstudent.view.custom.XEmptyView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的预习的课时详情页
 */
public class MyPreviewSubsectionActivity extends BaseMvpActivity<PracticeViewModel> implements BaseView {

    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Subsection id from the intent extra "treeId", 0 when the extra is absent; it is sent with
     * every refresh request.
     */
    private int treeId;
    /**
     * Intent extra "complete", false when absent; it is forwarded unchanged to each request.
     */
    private boolean complete;

    /**
     * Rows are ChapterInfoBean items; because the adapter is raw-typed here, the click listener
     * must cast each item back.
     */
    private BaseQuickAdapter baseQuickAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_preview_subsection;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        treeId = getIntent().getIntExtra("treeId", 0);
        complete = getIntent().getBooleanExtra("complete", false);

        baseQuickAdapter = new BaseQuickAdapter<ChapterInfoBean, BaseViewHolder>(R.layout.item_my_preview_chapter, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, ChapterInfoBean item) {
                helper.setText(R.id.tv_chapter_title, item.treeName);
                // Example: videoCount 3 and questionCount 10 give "3个视频，10道题".
                helper.setText(R.id.tv_class_info, item.videoCount + "个视频，" + item.questionCount + "道题");
                // The class label from WordReplaceUtils is followed by the number of students who
                // finished.
                helper.setText(R.id.tv_chapter_time, WordReplaceUtils.getClassLabel() + "内完成" + item.completionNumber + "人");

                helper.setText(R.id.tv_class_time, item.showStarTime + " 至 " + item.showEndTime);

                TextView tvChapterTitle = helper.getView(R.id.tv_chapter_title);
                int drawableId;
                // rewardStatus 1 shows no icon, because 0 as a drawable id means none; 2 shows the
                // earned-star icon; any other value, including 0, shows the not-earned star.
                switch (item.rewardStatus){
                    case 1:
                        drawableId=0;
                        break;
                    case 2:
                        drawableId=R.drawable.icon_preview_having_star;
                        break;
                    default:
                        drawableId=R.drawable.icon_preview_not_star;
                        break;
                }
                // Rows are recycled, so each bind must set or clear the left drawable; passing 0
                // removes an icon left over from an earlier row.
                tvChapterTitle.setCompoundDrawablesWithIntrinsicBounds(drawableId,0,0,0);

                // The tag shows when any of the three flags is set, and over or completed wins
                // over inProgress. For example, inProgress true with completed and over false
                // gives the doing icon. The else branch hides the tag again on recycled rows.
                if(item.inProgress || item.completed || item.over){
                    helper.setVisible(R.id.iv_tag_icon,true);
                    helper.setImageResource(R.id.iv_tag_icon,item.over || item.completed?R.drawable.icon_preview_tag_complete:R.drawable.icon_preview_tag_doing);
                }else{
                    helper.setVisible(R.id.iv_tag_icon,false);
                }
            }
        };

        //给RecyclerView添加适配器
        recyclerView.setAdapter(baseQuickAdapter);
        //设置是listview的样式
        recyclerView.setLayoutManager(new XLinearLayoutManager(this));

        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ChapterInfoBean chapterInfoBean = (ChapterInfoBean) adapter.getData().get(position);
                goPreviewVideoActivity(chapterInfoBean);
            }
        });
    }

    /**
     * Opens ClassBeforePreviewVideoActivity for one card with previewType fixed at 0, passing both
     * the display times (showStarTime, showEndTime) and the raw times (starTime, endTime).
     */
    private void goPreviewVideoActivity(ChapterInfoBean item) {
        Intent intent = new Intent(this, ClassBeforePreviewVideoActivity.class);
        intent.putExtra("previewId", item.previewId);
        intent.putExtra("previewType", 0);
        intent.putExtra("showStarTime", item.showStarTime);
        intent.putExtra("showEndTime", item.showEndTime);
        intent.putExtra("starTime", item.starTime);
        intent.putExtra("endTime", item.endTime);
        startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void onClickedBack() {
        finish();
    }

    @Override
    public void onRefresh() {
        // The error retry and HomeRefreshEvent both route through here, so all reloads use the
        // same treeId and complete.
        StudentRequests2.getSubsectionMyPreview(this,treeId,complete);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object o) {
        // A fresh no-data empty view is set on each success; it appears only while the adapter
        // holds no rows.
        XEmptyView xEmptyView = new XEmptyView(this);
        xEmptyView.setState(XEmptyView.EmptyStateEnum.NO_DATA);
        baseQuickAdapter.setEmptyView(xEmptyView);

        // Any other payload type skips the update but still ends the loading state below.
        if(o instanceof SubsectionBean){
            SubsectionBean subsectionBean = (SubsectionBean) o;
            initViewBySubsectionBean(subsectionBean);
        }
        finishLoad();
    }

    @Override
    public void onError(Object o) {
        // The base handling runs first, then the list shows the network-error state.
        super.onError(o);
        initErrorView();
    }

    private void initErrorView() {
        // The retry callback simply calls onRefresh, repeating the same request.
        PushNotificationHandler.showEmptyState(this,recyclerView, baseQuickAdapter, XEmptyView.EmptyStateEnum.NETWORK_ERROR, null, null, new Callback() {
            @Override
            public void run() {
                onRefresh();
            }
        });
    }

    private void initViewBySubsectionBean(SubsectionBean subsectionBean) {
        tvTitle.setText(subsectionBean.displayName);
        // A null or empty list leaves the adapter's existing rows in place rather than clearing
        // them; only the title is updated.
        if(!FormatUtils.isListEmpty(subsectionBean.subsectionInfoList )){
            baseQuickAdapter.setNewData(subsectionBean.subsectionInfoList);
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread whatever thread posted it; any
     * HomeRefreshEvent, whatever its content, reloads this subsection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRewardEvent(HomeRefreshEvent refreshEvent){
        onRefresh();
    }
}
