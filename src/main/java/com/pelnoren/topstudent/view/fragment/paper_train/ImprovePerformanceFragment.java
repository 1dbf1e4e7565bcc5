/*
 * Plays one video taken from the list that the host ImprovePerformanceActivity's view model
 * publishes, and handles unlocking it with study beans. The "position" argument picks the list
 * entry. Each list emission updates the lock overlay and rebuilds the player from scratch. Once
 * prepared, the player restores the saved progress and switches itself to fullscreen. A tap on the
 * lock overlay loads the bean balance and opens an unlock dialog, which sends the unlock request
 * through this fragment's own view model. A successful unlock hides the overlay and asks the host
 * to refresh, which produces a new list emission.
 */
package com.pelnoren.topstudent.view.fragment.paper_train;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.pelnoren.topstudent.R;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.TimeUtils;
import com.pelnoren.topstudent.bean.paper_train.VideoListBean;
import com.pelnoren.topstudent.bean.recharge.BalanceBean;
import com.pelnoren.topstudent.api2.AbilityRequest;
import com.pelnoren.topstudent.papertrain.PaperTrainViewModel;
import com.pelnoren.topstudent.view.activity.paper_train.ImprovePerformanceActivity;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;
import com.pelnoren.topstudent.view.dialog.BeanUnlockDialog;
import com.pelnoren.topstudent.view.dialog.NotUnlockBeanPopupView;

import java.util.List;

/**
 * description: 视频播放模块
 */

public class ImprovePerformanceFragment extends BaseLazyFragment<PaperTrainViewModel> {

  @BindView(R.id.standardGSYVideoPlayer)
  StandardGSYVideoPlayer standardGSYVideoPlayer;
  @BindView(R.id.riv_video_record_mask)
  RoundedImageView rivVideoRecordMask;
  @BindView(R.id.fl_video)
  FrameLayout flVideo;
  @BindView(R.id.actv_video_record)
  AppCompatTextView actvVideoRecord;
  @BindView(R.id.gp_video_state)
  Group gpVideoState;
  @BindView(R.id.cl_video_box)
  ConstraintLayout clVideoBox;

  @BindView(R.id.fl_lock)
  FrameLayout flLock;
  private boolean isPrepared;//是否已准备完成
  /**
   * Set in onPause and cleared in onResume, and exposed to the host through isPaused().
   */
  private boolean paused;
  /**
   * Becomes true at the end of onPrepared and is never set back to false in this class; exposed
   * through isPlayerReady().
   */
  private boolean playerReady;
  OrientationUtils orientationUtils;
  /**
   * Last playback position reported by the progress listener.
   */
  private int currentPosition;
  /**
   * Entry at listPosition in the latest list emission; stays null until the first non-empty list
   * arrives.
   */
  VideoListBean.MyVideoListBean currentVideo;
  /**
   * Thumbnail size kept at 16:9 of the screen width, for example width 1080 gives height 607 (1080
   * * 9 / 16 = 607.5, truncated).
   */
  int screenWidth, videoHeight;
  /**
   * Set once the user taps the seek bar in either mode, so that onPrepared no longer jumps to the
   * saved progress.
   */
  private boolean seekByUser;
  /**
   * Mirrors the player's enter and quit fullscreen callbacks, so the automatic fullscreen click is
   * skipped when already fullscreen.
   */
  private boolean fullscreen;
  /**
   * Whole seconds of the prepared video's duration, for example 125400 ms gives 125.
   */
  private int durationSeconds;
  BeanUnlockDialog unlockDialog;
  NotUnlockBeanPopupView notUnlockPopup;
  /**
   * Index into the video list, or -1 when the "position" argument is absent, in which case list
   * emissions are ignored.
   */
  private int listPosition;

  @Override
  protected int getLayoutId() {
    return R.layout.yz_fragment_improve_performance;
  }

  @Override
  public SmartRefreshLayout createRefreshLayout() {
    return null;
  }

  @Override
  public void refreshData2() {

  }

  @Override
  public void loadMoreData() {

  }

  @Override
  public void onSuccess(Object object) {

  }

  @Override
  protected void initView2(Bundle savedInstanceState, View rootView) {
    // Must be assigned before observeData(), which casts presenter and observes its unlock result.
    presenter = new PaperTrainViewModel();
    // getArguments() must be non-null here, because the fragment is expected to be created with a
    // Bundle.
    listPosition = getArguments().getInt("position", -1);
    observeData();
  }

  @OnClick(R.id.fl_lock)
  public void OnViewClicked(View view) {
    switch (view.getId()) {
      case R.id.fl_lock:
        // Passes whatever currentVideo holds at the time of the tap.
        loadBalanceAndShowUnlock(currentVideo);
        break;
      default:
    }
  }

  //读取学豆余额并弹出解锁框
  private void loadBalanceAndShowUnlock(VideoListBean.MyVideoListBean video) {
    // Reads the balance again on every tap, and only shows the dialog for a non-null result, so
    // the price check works on the current balance.
    AbilityRequest.loadUserBalance(new ApiListener() {
      @Override
      public void onSuccess(Object result) {
        if (result != null) {
          BalanceBean bean = (BalanceBean) result;
          showUnlockDialog(bean, video);
        }
      }
    });
  }

  //根据解锁状态显示解锁按钮
  private void updateLockVisibility() {
    if (flLock == null) {
      return;
    }
    // A lockStatus of 1 hides the overlay, and any other value shows it. currentVideo must already
    // be set, which the list observer does before calling this.
    if (currentVideo.lockStatus == 1) {
      flLock.setVisibility(View.GONE);
    } else {
      flLock.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Both observers assume the host is an ImprovePerformanceActivity, because they cast it. The
   * list observer is tied to the fragment view's lifecycle.
   */
  private void observeData() {
    ((PaperTrainViewModel) presenter).unlockErrorVideoData.observeState(this, new StateDataObserver<Integer>() {

      // Hides the overlay at once, then refreshes the host. The refresh produces a new list
      // emission that re-runs updateLockVisibility and preparePlayer.
      @Override
      protected void onSuccess(Integer integer) {
        AppUtils.showTextToast("解锁成功");
        flLock.setVisibility(View.GONE);
        //刷新视频列表
        ((ImprovePerformanceActivity) getActivity()).onRefresh();

      }
    });

    //更新视频列表
    if (getContext() == null) {
      // Without a context there is no host activity to cast, so the list observer is never
      // registered.
      return;
    }
    ((ImprovePerformanceActivity) getContext()).getPresenter().videoListBean.observeState(getViewLifecycleOwner(),
        new StateDataObserver<VideoListBean>() {
      @Override
      protected void onSuccess(VideoListBean bean) {
        // Emissions are ignored when no position was supplied.
        if (listPosition == -1) {
          return;
        }
        List<VideoListBean.MyVideoListBean> videoList = bean.videoList;
        if (videoList != null && videoList.size() > 0) {
          // listPosition must be a valid index, because get throws IndexOutOfBoundsException
          // otherwise.
          currentVideo = bean.videoList.get(listPosition);
          updateLockVisibility();
          // Runs on every emission, including the one after an unlock, so the player is released
          // and set up again each time.
          preparePlayer();
        }
      }
    });
  }

  public boolean isPaused() {
    return paused;
  }

  /**
   * Called by the host activity, which passes along its own fullscreen and lock flags together
   * with this fragment's shared OrientationUtils.
   */
  public void handleConfigurationChange(Activity activity, Configuration newConfig, boolean fullscreen, boolean lock) {
    if (standardGSYVideoPlayer != null) {
      standardGSYVideoPlayer.onConfigurationChanged(activity, newConfig, orientationUtils, fullscreen, lock);
    }
  }

  public boolean isPlayerReady() {
    return playerReady;
  }

  private void preparePlayer() {
    if (standardGSYVideoPlayer == null) {
      return;
    }
    screenWidth = DensityUtils.getScreenWidth();
    // The size is computed before the null check on currentVideo, so configurePlayer always sees a
    // current width and height.
    videoHeight = (int) (screenWidth * 9f / 16);
    if (currentVideo == null) {
      return;
    }
    configurePlayer();
    setupVideo(currentVideo);
  }

  private void configurePlayer() {
    // The thumbnail view is created only once and reused on later preparations. setupVideo casts
    // it to RoundedImageView, so it must stay one.
    if (standardGSYVideoPlayer.getThumbImageView() == null) {
      RoundedImageView imageView = new RoundedImageView(getContext());
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, videoHeight);
      imageView.setLayoutParams(params);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      standardGSYVideoPlayer.setThumbImageView(imageView);
    }
    standardGSYVideoPlayer.getTitleTextView().setVisibility(View.GONE);
    standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
    standardGSYVideoPlayer.setAutoFullWithSize(true);
    standardGSYVideoPlayer.setReleaseWhenLossAudio(false);
    standardGSYVideoPlayer.setShowFullAnimation(true);
    standardGSYVideoPlayer.setIsTouchWiget(false);

  }

  private void setupVideo(final VideoListBean.MyVideoListBean videoListBean) {

    // Stops anything playing through the shared GSYVideoManager before setUp, so a re-preparation
    // after a refresh does not leave the previous video playing.
    GSYVideoManager.releaseAllVideos();
    RoundedImageView imageView = (RoundedImageView) standardGSYVideoPlayer.getThumbImageView();
    GlideUtil.loadWithPlaceholder(videoListBean.coverUrl, R.mipmap.ic_default_cover, imageView);
    // The second argument asks the player to cache while playing, and the third sets the title.
    standardGSYVideoPlayer.setUp(videoListBean.videoUrl, true, videoListBean.videoName);
    standardGSYVideoPlayer.getStartButton().setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
        }
        // Returning false lets the start button go on to its normal click handling.
        return false;
      }
    });

    // Created once and reused across re-preparations, and cleared in onDestroyView. It stays
    // disabled until onPrepared enables it, so rotation does nothing before the video is ready.
    if (orientationUtils == null) {
      orientationUtils = new OrientationUtils(getActivity(), standardGSYVideoPlayer);
    }
    orientationUtils.setEnable(false);

    //锁屏时禁用旋转
    standardGSYVideoPlayer.setLockClickListener(new LockClickListener() {
      @Override
      public void onClick(View view, boolean lock) {
        if (orientationUtils != null) {
          // Locking the player turns rotation off, and unlocking turns it back on.
          orientationUtils.setEnable(!lock);
        }
      }
    });
    AppUtils.styleImageIcon(standardGSYVideoPlayer.getFullscreenButton());
    // The default fullscreen behaviour is replaced by enterFullscreen. onPrepared and
    // onClickResume trigger this same listener through performClick.
    standardGSYVideoPlayer.getFullscreenButton()
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            //直接横屏
            enterFullscreen();
          }
        });

    standardGSYVideoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
      @Override
      public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
        // Qualified with the outer this because the parameter shadows the field.
        ImprovePerformanceFragment.this.currentPosition = currentPosition;
        // Runs on every progress tick, so the current-time label is clamped continuously.
        syncProgressText();
      }
    });

    standardGSYVideoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
      @Override
      public void onStartPrepared(String url, Object... objects) {

      }

      @Override
      public void onPrepared(String url, Object... objects) {
        orientationUtils.setEnable(true);
        durationSeconds = standardGSYVideoPlayer.getDuration() / 1000;//转化为秒
        isPrepared = true;
        orientationUtils.setEnable(true);
        int playbackProgress = videoListBean.playbackProgress;//读取记忆时间
        // Saved progress is treated as milliseconds against durationSeconds * 1000. For example, a
        // duration of 125400 ms gives a limit of 125000, so a saved 125200 is reset to 0 and
        // playback starts from the beginning.
        if (playbackProgress >= durationSeconds * 1000) {
          playbackProgress = 0;
          videoListBean.playbackProgress = 0;//已播完则从头播放
        }
        // A saved value of 0 means no seek. A seek the user has already made wins over the saved
        // position.
        if (playbackProgress > 0 && !seekByUser) {
          standardGSYVideoPlayer.seekTo(playbackProgress); //跳到上次观看的位置
        }
        playerReady = true;
        if (!fullscreen) {
          // Fires the fullscreen button's listener, which calls enterFullscreen, so every prepared
          // video opens in landscape fullscreen.
          standardGSYVideoPlayer.getFullscreenButton().performClick();
        }
      }

      @Override
      public void onClickStartIcon(String url, Object... objects) {

      }

      @Override
      public void onClickStartError(String url, Object... objects) {

      }

      @Override
      public void onClickStop(String url, Object... objects) {

      }

      @Override
      public void onClickStopFullscreen(String url, Object... objects) {

      }

      @Override
      public void onClickResume(String url, Object... objects) {
        if (!fullscreen) {
          // Resuming from the embedded view goes back into fullscreen as well.
          standardGSYVideoPlayer.getFullscreenButton().performClick();
        }
      }

      @Override
      public void onClickResumeFullscreen(String url, Object... objects) {

      }

      @Override
      public void onClickSeekbar(String url, Object... objects) {
        seekByUser = true;
      }

      @Override
      public void onClickSeekbarFullscreen(String url, Object... objects) {
        seekByUser = true;
      }

      @Override
      public void onAutoComplete(String url, Object... objects) {
      }

      @Override
      public void onEnterFullscreen(String url, Object... objects) {
        fullscreen = true;
      }

      @Override
      public void onQuitFullscreen(String url, Object... objects) {
        fullscreen = false;
        if (orientationUtils != null) {
          // backToProtVideo returns the screen to portrait after fullscreen ends.
          orientationUtils.backToProtVideo();
        }
      }

      @Override
      public void onQuitSmallWidget(String url, Object... objects) {

      }

      @Override
      public void onEnterSmallWidget(String url, Object... objects) {

      }

      @Override
      public void onTouchScreenSeekVolume(String url, Object... objects) {

      }

      @Override
      public void onTouchScreenSeekPosition(String url, Object... objects) {

      }

      @Override
      public void onTouchScreenSeekLight(String url, Object... objects) {

      }

      @Override
      public void onPlayError(String url, Object... objects) {

      }

      @Override
      public void onClickStartThumb(String url, Object... objects) {

      }

      @Override
      public void onClickBlank(String url, Object... objects) {

      }

      @Override
      public void onClickBlankFullscreen(String url, Object... objects) {

      }
    });
  }

  /**
   * resolveByClick rotates the screen, then startWindowFullscreen is called with flags to hide the
   * action bar and the status bar. The fullscreen player is a separate instance, so its fullscreen
   * button is styled 200 ms later through getCurrentPlayer(). Exceptions are printed and
   * swallowed, including the one thrown when orientationUtils is null after onDestroyView.
   */
  private void enterFullscreen() {
    try {
      orientationUtils.resolveByClick();
      standardGSYVideoPlayer.startWindowFullscreen(getContext(), true, true);

      standardGSYVideoPlayer.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (standardGSYVideoPlayer.getCurrentPlayer() != null) {
            AppUtils.styleImageIcon(standardGSYVideoPlayer.getCurrentPlayer().getFullscreenButton());
          }
        }
      }, 200);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * The left button unlocks at the general price as type 1, and the right button at the VIP price
   * as type 2. The right button is hidden when vipConfigOpen is false. Each button compares the
   * fetched balance with its price: with a balance of 30 and a VIP price of 20 the type 2 request
   * is sent, while a general price of 50 shows the not-enough popup.
   */
  private void showUnlockDialog(BalanceBean balanceBean, VideoListBean.MyVideoListBean video) {
    //弹出解锁框
    unlockDialog = new BeanUnlockDialog.Builder(getContext())
        .withBeanBalance(balanceBean.balance)
        .withInfo2("原价：" + video.price + "学豆")
        .withLeftBtnBeanPrice(video.videoGeneralPrice)
        .withRightBtnBeanPrice(video.videoVipPrice)
        .withVip(video.vipOpen)
        .withHideRightBtn(!video.vipConfigOpen)
        .withUnlockListener(new BeanUnlockDialog.BeanUnlockListener() {
          @Override
          public void onRightUnlock() {
            if (balanceBean.balance >= video.videoVipPrice) {
              ((PaperTrainViewModel) presenter).loadErrorVideoUnlock(2, video.id);
            } else {
              showNotUnlockPopup();
            }
          }

          @Override
          public void onLeftUnlock() {
            if (balanceBean.balance >= video.videoGeneralPrice) {
              ((PaperTrainViewModel) presenter).loadErrorVideoUnlock(1, video.id);
            } else {
              showNotUnlockPopup();
            }
          }

          @Override
          public void onAddBeans() {
            openBuyBeans();
          }
        })

        .show()
        .build();
  }


  /**
   * Opens the study-bean purchase screen, used both from the unlock dialog and from the not-enough
   * popup.
   */
  private void openBuyBeans() {
    startActivity(new Intent(getContext(), BuyStudyBeansActivity.class));
  }

  //当前时间不超过总时长
  private void syncProgressText() {

    // Reads the player's own current-time and total-time labels through the library's view ids
    // rather than through fields of this class.
    TextView tvCurrent = (TextView) standardGSYVideoPlayer.findViewById(com.shuyu.gsyvideoplayer.lib.R.id.current);
    TextView tvDuration = (TextView) standardGSYVideoPlayer.findViewById(com.shuyu.gsyvideoplayer.lib.R.id.total);

    // Compares the texts as times in seconds, for example "03:07" against "03:05" becomes "03:05".
    long currentSeconds = TimeUtils.parseTimeText(tvCurrent.getText().toString());
    long durationSecondsText = TimeUtils.parseTimeText(tvDuration.getText().toString());
    // The label is only replaced when the total text parses to a non-negative value and the
    // current time has passed it.
    if (durationSecondsText >= 0 && currentSeconds > durationSecondsText) {
      tvCurrent.setText(tvDuration.getText());
    }
  }

  //展示学豆不足的弹窗
  public void showNotUnlockPopup() {
    // Confirming the popup leads to the same purchase screen as the dialog's add-beans action.
    notUnlockPopup = new NotUnlockBeanPopupView(this.getContext(), new NotUnlockBeanPopupView.UnlockListener() {
      @Override
      public void onConfirm() {
        openBuyBeans();
      }
    });
    new XPopup.Builder(getContext())
        .asCustom(notUnlockPopup)
        .show();

  }

  @Override
  public void onPause() {
    super.onPause();
    // Pauses playback through the shared GSYVideoManager rather than through this player instance.
    GSYVideoManager.onPause();
    paused = true;
  }

  @Override
  public void onResume() {
    super.onResume();
    paused = false;
  }

  @Override
  public void onDestroyView() {
    // The player and the orientation listener are released before super. orientationUtils is set
    // to null so that the next setupVideo creates a new one bound to the new player view.
    if (standardGSYVideoPlayer != null) {
      standardGSYVideoPlayer.release();
    }
    if (orientationUtils != null) {
      orientationUtils.releaseListener();
      orientationUtils = null;
    }
    super.onDestroyView();
  }

}
