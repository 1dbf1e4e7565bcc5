/*
 * Plays one video and shows a grid of numbered test buttons below it. initView fills the grid with
 * 30 placeholder entries, then sets up the player's cover image, title, back and fullscreen
 * buttons, and starts playback. The back arrow, the player's own back button and the system back
 * key all end in onBackClicked. That method leaves fullscreen first and only then finishes the
 * activity. onPause, onResume and onDestroy pass the lifecycle on to the player and the
 * orientation helper.
 */
package com.pelnoren.topstudent.view.activity.roundpractice;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnoren.topstudent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.TestData;
import com.pelnoren.topstudent.view.adapter.roundpractice.TestsNumberAdapter;

import java.util.ArrayList;
import java.util.List;

public class RoundVideoActivity extends BaseMvpActivity implements BaseView {

    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.gridView)
    GridView gridView;

    OrientationUtils orientationUtils;


    /**
     * Builds placeholder grid data: entry i gets the test number i + 1 as text, so the grid shows
     * "1" through "30".
     */
    private List<TestData> getRefreashData() {
        List<TestData> list = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            TestData data = new TestData();
            data.setTestsNumber((i + 1) + "");
            list.add(data);
        }
        return list;
    }

    /**
     * The fullscreen button calls this directly, so the player opens in a full-screen window
     * without going through the orientation helper.
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        standardGSYVideoPlayer.startWindowFullscreen(this, false, true);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_round_video;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // The grid is filled before the player is set up; it does not depend on the video.
        TestsNumberAdapter adapter = new TestsNumberAdapter(this, getRefreashData());
        gridView.setAdapter(adapter);

        videoPlayer.setUp("http://9890.vod.myqcloud.com/9890_4e292f9a3dd011e6b4078980237cc3d3.f20.mp4", true, "测试视频");
        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.ic_launcher_round);
        videoPlayer.setThumbImageView(imageView);

        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        // The helper must exist before the first back press, because onBackClicked reads its
        // screen type without a null check.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                resolveFullBtn(videoPlayer);
            }
        });
        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Playback starts as soon as the view is set up, with no user action.
        videoPlayer.startPlayLogic();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // Returns null because this screen has no refresh layout; the other BaseView callbacks
        // here are empty for the same reason.
        return null;
    }

    @Override
    public void onSuccess(Object data) {

    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        // When the orientation helper reports screen type 0, the back press is turned into a
        // fullscreen-button click instead of leaving the screen.
        if (orientationUtils.getScreenType() == 0) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        // Player callbacks are removed before the activity closes, so none of them run against a
        // finishing activity.
        videoPlayer.setVideoAllCallBack(null);
        // Calls super because this class overrides onBackPressed to call onBackClicked, and
        // calling its own version would recurse.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        onBackClicked();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Players are released after super.onDestroy, and the helper is null-checked in case
        // initView never assigned it.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing and resuming the player follows the activity, so playback stops while the screen
        // is hidden.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }
}
