/*
 * Shows the recommended short videos for one knowledge point, taken wholly from the answer bean in
 * the launching intent: its knowledge text becomes the title and its error-correction class list
 * becomes the adapter data. Nothing is loaded, so refresh is off and the refresh, load-more and
 * onSuccess callbacks are empty. Tapping an item's picture or shadow opens the full-screen player
 * for that item, the more label opens the more-videos screen, and posted view-count events go to
 * the adapter.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.SerializableBean;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.bean.limit_time_train.LimitAnswerBean;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.ability.EmptyAbilityViewModel;
import com.pelnoren.topstudent.view.activity.common.SimpleFullScreenVideoPlayActivity;
import com.pelnoren.topstudent.view.pager.MinClassAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推荐视频页面
 */
public class RecommendVideoActivity extends BaseMvpActivity<EmptyAbilityViewModel> implements BaseView {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(com.pelnoren.topstudent.R.id.sr)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MinClassAdapter commonVideoAdapter;

    @Override
    public com.scwang.smartrefresh.layout.SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_video;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        mPresenter = new EmptyAbilityViewModel();
        mPresenter.attachView(this);

        // The caller must put a SerializableBean wrapping a LimitAnswerBean under this key. A
        // missing extra leaves object null, and because the cast is unchecked, another wrapped
        // type fails on the field reads below.
        SerializableBean<LimitAnswerBean> object = (SerializableBean)getIntent().getSerializableExtra("SerializableBean");
        List<MinClassBean> details = object.object.errorCorrectionMinClassList;
        commonVideoAdapter = new MinClassAdapter(R.layout.common_video_list_item, details);
        title.setText(object.object.knowledge);

        recyclerView.setAdapter(commonVideoAdapter);
        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        // setEmptyView with a layout id inflates into the bound RecyclerView, so
        // bindToRecyclerView must come before it.
        commonVideoAdapter.bindToRecyclerView(recyclerView);
        // 设置空布局
        commonVideoAdapter.setEmptyView(R.layout.empty_home_video_wait_loading);
        commonVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the picture and its shadow open the player; a click on any other child view
                // falls through and does nothing.
                switch (view.getId()) {
                    case com.pelnoren.topstudent.R.id.iv_pic:
                    case com.pelnoren.topstudent.R.id.shadow_bg:
                        goSimpleFullScreenVideoPlayActivity((MinClassBean)adapter.getData().get(position));
                        break;
                }
            }
        });
        // Pull-to-refresh is switched off because the list is filled once from the intent and
        // onRefresh does nothing.
        setAutoRefresh(false);
        smartRefreshLayout.setEnableRefresh(false);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @OnClick(com.pelnoren.topstudent.R.id.iv_return)
    public void onBackClicked() {
        finish();
    }

    @OnClick(com.pelnoren.topstudent.R.id.tv_more)
    public void onClickedMoreVideo() {
        goMoreVideoActivity();
    }

    /**
     * Runs on the main thread for each posted VideoViewBean while this activity is registered with
     * EventBus, and passes it to the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateVideoPlayCountEvent(com.pelnoren.topstudent.bean.video.VideoViewBean event) {
        commonVideoAdapter.updateVideoView(event);
    }

    @Override
    public void onSuccess(Object object) {

    }

    /**
     * Sends the tapped item to the player under the key MinClassBean.
     */
    private void goSimpleFullScreenVideoPlayActivity(MinClassBean bean) {
        Intent intent = new Intent(this, SimpleFullScreenVideoPlayActivity.class);
        intent.putExtra("MinClassBean", bean);
        startActivity(intent);
    }

    private void goMoreVideoActivity() {
        Intent intent = new Intent(this, MoreVideoActivity.class);
        startActivity(intent);
    }
}
