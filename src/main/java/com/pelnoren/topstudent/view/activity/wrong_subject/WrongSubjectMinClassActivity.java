/*
 * Shows a paged list of short video lessons (MinClassBean) for the knowledgeId given in the
 * starting intent. Tapping a child view of a row opens that lesson in
 * SimpleFullScreenVideoPlayActivity. onRefresh clears the rows and starts from page 1, and
 * onLoadMore asks for the next page. Both go through apiErrorMinClassResponse, which sends
 * knowledgeId, currentPage and pageSize and appends results to minClassBeanList, the adapter's own
 * backing list. currentPage only moves forward after a non-empty page of MinClassBean arrives.
 */
package com.pelnoren.topstudent.view.activity.wrong_subject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.answer.AnswerPresenter;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.no_data_view.NoMoreDataView;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.presenter.video.VideoView2;
import com.pelnoren.topstudent.view.activity.common.SimpleFullScreenVideoPlayActivity;
import com.pelnoren.topstudent.view.custom.XEmptyView;
import com.pelnoren.topstudent.view.videolist.VideoListAdapter;

import java.util.ArrayList;
import java.util.List;

public class WrongSubjectMinClassActivity extends BaseMvpActivity<AnswerPresenter> implements VideoView2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * This is the same list instance handed to VideoListAdapter, so changing it and then calling
     * notifyDataSetChanged updates the rows.
     */
    private List<MinClassBean> minClassBeanList = new ArrayList<>();
    private VideoListAdapter videoAdapter;
    private int currentPage = 1;
    private int pageSize = 10;
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    private NoMoreDataView noMoreDataView;
    /**
     * This is 0 when the intent has no "knowledgeId" extra. In that case onRefresh loads nothing.
     */
    private int knowledgeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wrong_subject_minclass;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without an intent there is no knowledgeId to load, so the screen closes at once.
        if (intent == null) {
            finish();
            return;
        }
        knowledgeId = intent.getIntExtra("knowledgeId", 0);
        mPresenter = new AnswerPresenter();
        mPresenter.attachView(this);
        tvTitle.setText(R.string.str_wrong_subject_minclass);
        noMoreDataView = new NoMoreDataView(this);
        smartRefreshLayout.setEnableLoadMore(true);
        // Each video row is the screen width minus 20dp. For example, a 1080px screen at 3x
        // density gives 1080 − 60 = 1020px.
        int itemWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(20.0F);
        videoAdapter = new VideoListAdapter(R.layout.item_home_fragment_video_list_item, minClassBeanList, itemWidth);
        // The adapter's own pull-up and load-more are off. Paging comes only from the refresh
        // layout's onRefresh and onLoadMore.
        videoAdapter.setUpFetchEnable(false);
        videoAdapter.setEnableLoadMore(false);
        recyclerView.setAdapter(videoAdapter);
        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter's data at the clicked position and casts it to
                // MinClassBean.
                MinClassBean minClassBean = (MinClassBean) videoAdapter.getData().get(position);
                goSimpleFullScreenVideoPlayActivity(minClassBean);
            }
        });
        videoAdapter.bindToRecyclerView(recyclerView);
        videoAdapter.setEmptyView(R.layout.empty_no_data);
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void onRefresh() {
        // Reloads only for a positive knowledgeId. The page is reset and the rows are cleared
        // first, so page 1 replaces the old list.
        if (knowledgeId > 0) {
            currentPage = 1;
            minClassBeanList.clear();
            videoAdapter.notifyDataSetChanged();
            apiErrorMinClassResponse();
        }
    }

    @Override
    public void onLoadMore() {
        // Unlike onRefresh, this does not check knowledgeId. It requests whatever page currentPage
        // holds.
        apiErrorMinClassResponse();
    }

    @Override
    public void onSuccess(Object obj) {
        finishLoad();
        // A NullObject of type 2 marks the end of the data. Past page 1 the footer is shown, and
        // on page 1 it is removed.
        if (obj instanceof NullObject) {
            NullObject nullObject = (NullObject) obj;
            switch (nullObject.type) {
                case 2:
                    //分页加载到了最后一页
                    if (currentPage > 1) {
                        showFooterView(); //分页加载到了最后一页
                    } else {
                        videoAdapter.removeFooterView(noMoreDataView);
                    }
                    break;
            }

        }
    }

    private void apiErrorMinClassResponse() {
        // The false flag comes before knowledgeId, page number and page size in the request.
        mPresenter.requestAnswerList(new ApiListener() {
            @Override
            public void onSuccess(Object obj) {
                finishLoad2();
                PushNotificationHandler.showEmptyState(mBaseActivity, recyclerView, videoAdapter, XEmptyView.EmptyStateEnum.NO_DATA, XEmptyView.ImageEnum.NO_DATA_BLUE, null, null);
                List<MinClassBean> mList = (List<MinClassBean>) obj;
                //返回条数少于分页的个数pageSize时显示没有更多数据的底部视图，否则移除
                if (mList != null && mList.size() < pageSize) {
                    showFooterView();
                } else {
                    videoAdapter.removeFooterView(noMoreDataView);
                }
                // An empty or null page stops here, so currentPage stays where it was and the same
                // page is asked for next time.
                if (FormatUtils.isListEmpty(mList)) return;
                Object data = mList.get(0);
                if (data instanceof MinClassBean) {
                    minClassBeanList.addAll(mList);
                    videoAdapter.notifyDataSetChanged();
                    currentPage++;
                }
            }

            @Override
            public void onError(Object error) {
                finishLoad2();
                // The retry callback asks again for the current page, which did not advance on
                // failure.
                PushNotificationHandler.showEmptyState(mBaseActivity, recyclerView, videoAdapter, XEmptyView.EmptyStateEnum.NETWORK_ERROR, null, null, new Callback() {
                    @Override
                    public void run() {
                        apiErrorMinClassResponse();
                    }
                });
                super.onError(error);
            }
        }, false,
                knowledgeId, currentPage, pageSize);
    }

    private void finishLoad2() {
        finishLoad();
    }

    private void showFooterView() {
        // Checks by identity whether noMoreDataView is already in the footer, so it is added at
        // most once.
        boolean isHasFooterView = false;
        if (videoAdapter.getFooterLayout() != null) {
            LinearLayout listFooter = videoAdapter.getFooterLayout();
            for (int i = 0; i < listFooter.getChildCount(); i++) {
                View childItem = listFooter.getChildAt(i);
                if (noMoreDataView == childItem) {
                    isHasFooterView = true;
                    break;
                }
            }
        }
        if (!isHasFooterView) {
            videoAdapter.addFooterView(noMoreDataView);
        }
    }

    private void goSimpleFullScreenVideoPlayActivity(MinClassBean minClassBean) {
        // putExtra only accepts the bean because MinClassBean is Serializable or Parcelable. The
        // activity's startActivity launches it, even though the intent is built with the
        // application context.
        Intent intent = new Intent(BaseApplication.getAppContext(), SimpleFullScreenVideoPlayActivity.class);
        intent.putExtra("MinClassBean", minClassBean);
        startActivity(intent);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
