/*
 * Shows one category of short course videos (MinClassBean), chosen by the constructor's videoType,
 * and keeps each loaded first page in ParentConfigCache. initView2 fills the adapter from the
 * cached list for that type and requests data only when that list is empty. loadVideos fetches
 * today's summary for the recommended type; any other type gets paged exam-list results of 20
 * items for keyword and pageNum. Results come back through onSuccess into updateList, which
 * replaces and caches the list on page 1 and appends on later pages. Tapping a row plays that
 * video full screen.
 */
package com.pelnoren.topstudent.view.fragment.mainvideo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.presenter.report.ReportView;
import com.pelnoren.topstudent.view.activity.common.SimpleFullScreenVideoPlayActivity;
import com.pelnoren.topstudent.view.videolist.VideoListAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoListFragment extends BaseLazyFragment<HomePresenter> implements ReportView {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The id comes from the com.lxj.xpopupext R class, so the layout must use that id.
     */
    @BindView(com.lxj.xpopupext.R.id.recyclerView)
    RecyclerView recyclerView;

    private VideoListAdapter adapter;

    /**
     * Set through setKeyword; it is read only when the next non-recommended page is requested.
     */
    private String keyword;
    /**
     * Only the one-argument constructor sets it; the no-argument constructor leaves 0, which is
     * TYPE_FREE_VIDEO.
     */
    private int videoType;
    public static int TYPE_ALL_VIDEO = -1;
    public static int TYPE_FREE_VIDEO = 0;
    /**
     * TYPE_CHARGE_VIDEO has no cached list in initView2 or updateList, so this type always loads
     * from the network and is never cached.
     */
    public static int TYPE_CHARGE_VIDEO = 1;
    public static int TYPE_RECMMEND_VIDEO = 2;

    /**
     * This is the next page to request: refreshData2 resets it to 1, and a non-empty list result
     * increments it after updateList, so page 1 means replace.
     */
    private int pageNum = 1;

    public VideoListFragment() {
    }

    public VideoListFragment(int videoType) {
        this.videoType = videoType;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frag_video_list;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        presenter = new HomePresenter();
        presenter.attachView(this);
        setLoadingEnabled(false);

        List<MinClassBean> minClassBeans = null;
        if (videoType == TYPE_ALL_VIDEO) {
            minClassBeans = ParentConfigCache.getInstance().getAllMinClassBeanList();
        } else if (videoType == TYPE_FREE_VIDEO) {
            minClassBeans = ParentConfigCache.getInstance().getFreeMinClassBeanList();
        } else if (videoType == TYPE_RECMMEND_VIDEO) {
            minClassBeans = ParentConfigCache.getInstance().getRecommendMinClassBeanList();
        }

        setNeedRefresh(false);
        // A null or empty cache, for example any TYPE_CHARGE_VIDEO list, triggers a first-page
        // load.
        if(FormatUtils.isListEmpty(minClassBeans)){
            refreshData2();
        }
        // The row width is the screen width minus 20dp, e.g. 1080px at density 3 gives 1080 - 60 =
        // 1020px.
        int questoinWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(20.0F);
        adapter = new VideoListAdapter(R.layout.item_video, minClassBeans, questoinWidth);
        adapter.setUpFetchEnable(false);
        adapter.setEnableLoadMore(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new XLinearLayoutManager(getContext()));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The click parameter shadows the field, so the row is read from this.adapter; any
                // child click plays that row's video.
                MinClassBean minClassBean = (MinClassBean) VideoListFragment.this.adapter.getData().get(position);
                playVideo(minClassBean);
            }
        });
        adapter.bindToRecyclerView(recyclerView);
        // Shows the loading layout while the adapter has no rows.
        adapter.setEmptyView(R.layout.empty_layout_loading);

        // The recommended list is a single request, so loading more is disabled only for that
        // type.
        if(videoType==TYPE_RECMMEND_VIDEO){
            smartRefreshLayout.setEnableLoadMore(false);
        }else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void onError(Object data) {
        super.onError(data);
        // Stops the refresh or load-more animation after the base error handling.
        finishRefreshing();
    }

    @Override
    public void onSuccess(Object data) {
        finishRefreshing();
        // An empty list, or one whose first element is not a MinClassBean, changes nothing and
        // leaves pageNum as it is; e.g. a full page 2 of 20 items is appended and pageNum becomes
        // 3.
        if (data instanceof List) {
            List dataList = (List) data;
            if (!dataList.isEmpty() && dataList.get(0) instanceof MinClassBean) {
                List<MinClassBean> minClassBeanList = (List<MinClassBean>) data;
                presenter.handleList(minClassBeanList);
                updateList(minClassBeanList);
                pageNum++;
            }
        } else if (data instanceof NullObject) {
            NullObject nullObject = (NullObject) data;
            smartRefreshLayout.setNoMoreData(true);
            updateList(null);
        }
    }

    @Override
    public void loadMoreData() {
        loadVideos();
    }

    private void playVideo(MinClassBean minClassBean) {
        Intent intent = new Intent(BaseApplication.getAppContext(), SimpleFullScreenVideoPlayActivity.class);
        // The player receives the whole bean under the "MinClassBean" extra.
        intent.putExtra("MinClassBean", minClassBean);
        startActivity(intent);
    }

    @Override
    public void refreshData2() {
        pageNum = 1;
        loadVideos();
    }

    private void updateList(List<MinClassBean> minClassBeanList) {
        if (minClassBeanList == null) {
            minClassBeanList = new ArrayList<>();
        }
        if (pageNum == 1) {
            if (videoType == TYPE_ALL_VIDEO) {
                ParentConfigCache.getInstance().setAllMinClassBeanList(minClassBeanList);
            } else if (videoType == TYPE_FREE_VIDEO) {
                ParentConfigCache.getInstance().setFreeMinClassBeanList(minClassBeanList);
            } else if (videoType == TYPE_RECMMEND_VIDEO) {
                ParentConfigCache.getInstance().setRecommendMinClassBeanList(minClassBeanList);
            }
            adapter.setNewData(minClassBeanList);
        } else {
            adapter.addData(minClassBeanList);
        }
    }

    private void loadVideos() {
        // Calls made before initView2 creates the presenter are ignored.
        if(presenter==null){
            return;
        }
        if (videoType == TYPE_RECMMEND_VIDEO) {
            presenter.loadTodaySummary();
        } else {
            presenter.loadExamList(videoType, keyword, 20, pageNum);
        }
    }

    /**
     * Lets a caller choose the next page that loadVideos will request.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
