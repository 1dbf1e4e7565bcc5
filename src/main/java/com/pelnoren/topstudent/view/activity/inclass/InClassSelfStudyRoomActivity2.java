/*
 * Runs a landscape study room in which a downloaded HTML game package plays inside an X5 WebView,
 * with an optional floating live video fed by the AliRtc engine. At startup it asks the server for
 * the newest package version. If the unpacked index.html is already on disk it loads it; otherwise
 * it wipes and recreates the package folders, downloads the zip with Aria, unzips it on a worker
 * thread and then loads it, while download callbacks drive the progress bar. The page sends
 * numeric action codes to onReceiveAction, which open or close the main and group RTC channels,
 * toggle the microphone, move the video between small, full-screen and icon states, upload, save
 * or share images, and navigate away. Replies go back through callJsFunction. The two engines, the
 * participant map and the video-state fields are shared by these paths, and the engine callbacks
 * that touch views or the map first hop to the UI thread.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alivc.rtc.AliRtcAuthInfo;
import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngineEventListener;
import com.alivc.rtc.AliRtcEngineNotify;
import com.alivc.rtc.AliRtcRemoteUserInfo;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.HttpOption;
import com.arialyy.aria.core.common.RequestEnum;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.processor.IHttpFileLenAdapter;
import com.arialyy.aria.core.task.DownloadTask;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.umeng.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.base.BaseWebActivity;
import com.norbelix.app.library.bean.Imagebean;
import com.norbelix.app.library.bean.UploadImageBean;
import com.norbelix.app.library.listener.MyWebView;
import com.norbelix.app.library.listener.WebViewListener;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.BitmapUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FileUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.LaunchStatus;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.PermissionGuide;
import com.norbelix.app.library.util.PermissionUtils;
import com.norbelix.app.library.util.UploadUtils;
import com.norbelix.app.library.util.ZipUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.progress.RoundCornerImageView;
import com.norbelix.app.library.net.ServerUrl;
import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.api2.MainRequests;
import com.pelnoren.topstudent.base.AppDataManager;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.game.AllGameVersionBean;
import com.pelnoren.topstudent.bean.game.GameVersionBean;
import com.pelnoren.topstudent.bean.inclass.ClassVideoParticipantBean;
import com.pelnoren.topstudent.bean.inclass.InClassLiveBean;
import com.pelnoren.topstudent.bean.inclass.InClassStudyBean;
import com.pelnoren.topstudent.bean.inclass.InClassStudyDataBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.entity.User;
import com.pelnoren.topstudent.event.main.HomeBannerEvent;
import com.pelnoren.topstudent.event.main.HomePopupEvent;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.pelnoren.topstudent.presenter.ImageViewModel;
import com.pelnoren.topstudent.view.activity.login.SplashActivity;
import com.pelnoren.topstudent.view.activity.my.NetCheckActivity;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;
import com.pelnoren.topstudent.view.custom.DragConstraintLayout;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.webrtc.sdk.SophonSurfaceView;

/**
 * Receives Aria download events through DownloadTaskListener, page events through WebViewListener,
 * page actions through IWebActionListener, and AutoSize density settings through CustomAdapt.
 * ButterKnife binds the fields below to the layout returned by getLayoutId.
 */
public class InClassSelfStudyRoomActivity2 extends BaseMvpActivity<ImageViewModel> implements BaseView, WebViewListener, MyWebView.IWebActionListener, CustomAdapt, DownloadTaskListener
{
    private static final String TAG = InClassSelfStudyRoomActivity2.class.getName();
    /**
     * Default game type. It forms part of every package path and zip name (for example game_2_15
     * for version code 15) and is the key under which the installed version is cached.
     */
    public static final int GAME_TYPE_INCLASS_HOME = 2;
    /**
     * Camera and storage permissions are asked for before joining a channel. The microphone is
     * requested separately, and only when the page asks to open it.
     */
    private final static String[] REQUESTED_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request code checked in onActivityResult. A result with this code makes the page's
     * rechargeBack run, whatever the result code is.
     */
    private static int REQUEST_CODE_VIP = 111;
    /**
     * Request code used when launching InClassUploadNoteActivity for action 27. Its RESULT_OK
     * reply carries the uploaded image list back to the page.
     */
    private final int REQUEST_UPLOAD_PIC = 1001;

    /**
     * Hosts the game page. Its listeners are attached in initView, and it is torn down and set to
     * null in onDestroy, so no code may touch it after destruction.
     */
    @BindView(R.id.webView)
    MyWebView webView;
    /**
     * Full-screen loading overlay. It is shown while a package has to be downloaded and hidden
     * when the page reports it finished loading.
     */
    @BindView(R.id.cl_loading)
    ConstraintLayout cl_loading;
    @BindView(R.id.ivProgressBg)
    ImageView ivProgressBg;
    /**
     * Foreground of the progress bar. updatePercent resizes its width against the width of
     * ivProgressBg.
     */
    @BindView(R.id.ivProgress)
    RoundCornerImageView ivProgress;
    @BindView(R.id.tv_progress)
    CustomFontTextView tvProgress;

    /**
     * One of the two exit controls handled together in onViewClicked. They only act while the
     * video is full screen.
     */
    @BindView(R.id.cftv_exit_full_screen)
    TextView cftvExitFullScreen;

    /**
     * Draggable container for the live video. Its right and bottom margins hold the small window's
     * position, and changeLiveView saves them into liveEnd and liveBottom before replacing them.
     */
    @BindView(R.id.dcl_live)
    DragConstraintLayout dcl_live;
    /**
     * Draggable icon that stands in for the video in the icon state. Tapping it reopens the small
     * window centred on the icon's position.
     */
    @BindView(R.id.ivAnswerQuestion)
    DragConstraintLayout ivAnswerQuestion;
    @BindView(R.id.ivVideoClose)
    ImageView ivVideoClose;
    @BindView(R.id.ivFullScreen)
    ImageView ivFullScreen;
    /**
     * Control bar shown when entering full screen. A plain tap on the video toggles it while full
     * screen is active.
     */
    @BindView(R.id.flVideoBtns)
    FrameLayout flVideoBtns;
    @BindView(R.id.ivMike)
    ImageView ivMike;
    @BindView(R.id.cftv_mike)
    CustomFontTextView cftv_mike;
    @BindView(R.id.mll_video_btns_bg)
    MyLinearLayout mllVideoBtnsBg;

    /**
     * Receives the remote screen-share surface chosen by showData. It is emptied when the
     * instructor leaves the main channel.
     */
    @BindView(R.id.fl_live_view)
    FrameLayout fl_live_view;

    /**
     * Filled by the version request in initData. The download, unzip and load steps all read its
     * version code to build their paths, so none of them can run before that request succeeds.
     */
    private GameVersionBean newGameVersionBean;
    /**
     * Key of the current package download. Every Aria callback compares task.getKey() with it, so
     * events from other tasks registered on this activity are ignored.
     */
    private String DOWNLOAD_URL;

    private String gamePackageDir;
    private String unZipPathDir;
    /**
     * Target zip path recorded when a download is created, and read back by upZipFile once the
     * task completes.
     */
    private String downLoadFilePath;
    /**
     * Launch source taken from the intent. It is passed to the page only when it equals "push",
     * ignoring case.
     */
    private String from;

    /**
     * Last bean handed to openLive. removeData compares its instructor id with departing users to
     * decide whether to clear the video view.
     */
    private InClassLiveBean inClassLiveBean;

    //0-小屏，1-全屏，2-纯图标
    private int videoScreenState = VIDEO_SMALL_SCREEN_STATE;
    /**
     * Whether the full-screen control bar is currently toggled on. It is flipped by plain taps on
     * the video while in full screen.
     */
    private boolean isShowVideoBtns;
    /**
     * Records the result reported by the X5 view initialisation callback started in checkX5.
     */
    private boolean isInitX5 = true;

    private int gameType = GAME_TYPE_INCLASS_HOME;
    private InClassStudyBean inClassStudyBean;
    private int answerType;//1：直播答疑；2：图文答疑

    //是否有游戏包
    private boolean existGamePackage;

    /**
     * Screen states for the floating video. Java allows the field initializer of videoScreenState
     * to read VIDEO_SMALL_SCREEN_STATE before this declaration because these are compile-time
     * constants.
     */
    private static final int VIDEO_SMALL_SCREEN_STATE = 0;
    private static final int VIDEO_FULL_SCREEN_STATE = 1;
    private static final int VIDEO_ICON_STATE = 2;

    /**
     * State before the most recent changeLiveView call. resumeLiveScreen uses it to restore the
     * display, and action 37 writes it directly when the icon is already showing.
     */
    private int lastVideoScreenState;

    /**
     * Chooses which engine pauseMic and resumeMic act on. Action 34 sets it before opening the
     * microphone.
     */
    private int channel = 1;//1：主频道；2：小组频道

    /** 远端用户信息集合，以用户id为key*/
    private Map<String, ClassVideoParticipantBean> mMap = new LinkedHashMap<>();


    /**
     * 阿里云
     */
    AliRtcEngine mAliRtcEngine;//主频道
    /**
     * Group-channel handle created from the main engine by initRTCEngine2. It stays null whenever
     * there is no main engine, and closeLive2 resets it to null.
     */
    private AliRtcEngine mAliRtcEngine2;//子频道
    //麦克风开关状态
    private boolean state_mic1;
    /**
     * Last requested microphone state for each channel. It is stored before any engine or
     * permission check, so resumeMic follows what the page last asked for.
     */
    private boolean state_mic2;

    /**
     * Remaining download attempts. With the starting value 3, a first failure leaves 2 and
     * retries, a second leaves 1 and retries, and a third leaves 0 and stops, so there are three
     * attempts in all.
     */
    private int retryTimes = DOWNLOAD_RETRY_TIMES;
    private final static int DOWNLOAD_RETRY_TIMES = 3;

    /**
     * AliRtcEngineEventListener提供AliRtcEngine相关的回调事件;
     *
     * 主频道
     */
    private AliRtcEngineEventListener mEventListener = new AliRtcEngineEventListener() {
        @Override
        public void onJoinChannelResult(int result, String channel, int elapsed) {
            // The SDK may call back on its own thread, so the result is logged from the UI thread.
            InClassSelfStudyRoomActivity2.this.runOnUiThread(() -> {
                // A result of zero means the join succeeded; any other value is logged as the
                // error code.
                if (result == 0){
                    LogUtils.error("1:加入频道成功:" + channel + ",elapsed:" + elapsed);
                }else {
                    LogUtils.error("1:加入频道:" + channel + "失败,elapsed:" + elapsed + " 错误码: " + result);
                }
            });
        };
        @Override
        public void onLeaveChannelResult(int result, AliRtcEngine.AliRtcStats stats) {
            super.onLeaveChannelResult(result, stats);
            LogUtils.info("onLeaveChannelResult:"+ result + ",stats:" + stats);
        }
        // Only main-channel errors are routed to processOccurError; the group listener below just
        // passes its errors to the base class.
        @Override
        public void onOccurError(int error, String message) {
            super.onOccurError(error, message);
            processOccurError(error);
        }
    };

    /**
     * AliRtcEngineEventListener提供AliRtcEngine相关的回调事件;
     *
     * 子频道
     */
    private AliRtcEngineEventListener mEventListener2 = new AliRtcEngineEventListener() {
        @Override
        public void onJoinChannelResult(int result, String channel, int elapsed) {
            InClassSelfStudyRoomActivity2.this.runOnUiThread(() -> {
                if (result == 0){
                    LogUtils.error("2:加入小组频道成功:" + channel + ",elapsed:" + elapsed);
                }else {
                    LogUtils.error("2:加入小组频道:" + channel + "失败,elapsed:" + elapsed + " 错误码: " + result);
                }
            });
        };
        @Override
        public void onLeaveChannelResult(int result, AliRtcEngine.AliRtcStats stats) {
            super.onLeaveChannelResult(result, stats);
            LogUtils.info("onLeaveChannelResult:"+ result + ",stats:" + stats);
        }
        @Override
        public void onOccurError(int error, String message) {
            super.onOccurError(error, message);
        }
    };

    /**
     * AliRtcEngineNotify提供AliRtcEngine对应的回调事件通知;
     *
     * 主频道
     */
    private AliRtcEngineNotify mEngineNotify = new AliRtcEngineNotify() {
        // Main-channel presence and track events each feed the participant map and the video view,
        // through methods that post their work to the UI thread.
        @Override
        public void onRemoteUserOnLineNotify(String uid, int elapsed) {
            //远端用户上线
            InClassSelfStudyRoomActivity2.this.addRemoteUser(uid);
        }
        @Override
        public void onRemoteUserOffLineNotify(String uid, AliRtcEngine.AliRtcUserOfflineReason reason) {
            //远端用户下线
            InClassSelfStudyRoomActivity2.this.removeRemoteUser(uid);
        }
        @Override
        public void onRemoteTrackAvailableNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack) {
            InClassSelfStudyRoomActivity2.this.updateRemoteDisplay(uid, audioTrack, videoTrack);
        }
    };

    /**
     * AliRtcEngineNotify提供AliRtcEngine对应的回调事件通知;
     *
     * 子频道
     */
    private AliRtcEngineNotify mEngineNotify2 = new AliRtcEngineNotify() {
        // Group-channel users and tracks are neither tracked nor displayed; these handlers do
        // nothing.
        @Override
        public void onRemoteUserOnLineNotify(String uid, int elapsed) {
            //远端用户上线
        }
        @Override
        public void onRemoteUserOffLineNotify(String uid, AliRtcEngine.AliRtcUserOfflineReason reason) {
            //远端用户下线
        }
        @Override
        public void onRemoteTrackAvailableNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack) {

        }
    };


    /**
     * Tears down the group channel first, then the main one, and resets the microphone display.
     * The small window's current margins are saved so that the next small view reopens where the
     * user left it. Both the video and the icon are hidden, and any exception is caught so callers
     * such as onDestroy continue.
     */
    private void closeLive(){
        closeLive2();
        try {
            isLive=false;
            ivMike.setImageResource(R.mipmap.ic_voice_close);
            cftv_mike.setText("麦克风已关闭");

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) dcl_live.getLayoutParams();
            liveEnd = params.rightMargin;
            liveBottom = params.bottomMargin;
            dcl_live.setVisibility(View.GONE);
            ivAnswerQuestion.setVisibility(View.GONE);
            // Leaves the channel before destroying the engine and clears the field, so later null
            // checks treat the live session as gone.
            if (mAliRtcEngine != null) {
                mAliRtcEngine.leaveChannel();
                mAliRtcEngine.destroy();
                mAliRtcEngine = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears the field even when leaving or destroying throws, so the next openLive2 always starts
     * from a fresh group channel.
     */
    private void closeLive2(){
        try {
            if (mAliRtcEngine2 != null) {
                mAliRtcEngine2.leaveChannel();
                mAliRtcEngine2.destroy();
                mAliRtcEngine2 = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            mAliRtcEngine2 = null;
        }
    }

    private void processOccurError(int error) {
        // Only these two error codes end the session; every other code is ignored.
        if (error == 16908812 || error == 33620229) {
            noSessionExit(error);
        }
    }

    /**
     * Shows a toast and closes both channels on the UI thread, because the error callback can
     * arrive on an SDK thread.
     */
    private void noSessionExit(int error) {
        runOnUiThread(() -> {
            showToast("发生错误，退出房间");
            closeLive();
        });
    }

    /**
     * Reuses the SDK's canvas when it already carries a view. Otherwise it builds one around a new
     * SophonSurfaceView that is placed on top of the window's z-order with media overlay enabled,
     * so the video is not hidden behind other content. The render mode fills the target area.
     */
    private AliRtcEngine.AliRtcVideoCanvas createCanvasIfNull(AliRtcEngine.AliRtcVideoCanvas canvas) {
        if (canvas == null || canvas.view == null) {
            canvas = new AliRtcEngine.AliRtcVideoCanvas();
            SurfaceView surfaceView = new SophonSurfaceView(this);
            surfaceView.setZOrderOnTop(true);
            surfaceView.setZOrderMediaOverlay(true);
            canvas.view = surfaceView;

            canvas.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeFill;
        }
        return canvas;
    }

    /**
     * Looks up the newly online user in the main engine and stores them as a participant. Nothing
     * happens if the engine has been closed or the SDK has no info for the uid.
     */
    private void addRemoteUser(String uid) {
        //回到主线程处理
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (mAliRtcEngine == null) {
                    return;
                }

                AliRtcRemoteUserInfo remoteUserInfo = mAliRtcEngine.getUserInfo(uid);
                if (remoteUserInfo == null) {
                    return;
                }

                // Reuses the stored participant when one exists, so surfaces set by an earlier
                // track event are kept.
                ClassVideoParticipantBean participantBean = convertRemoteUserToUserData(remoteUserInfo);
                updateData(participantBean);
            }
        });
    }

    private void removeRemoteUser(String uid) {
        //回到主线程处理
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeData(uid);
            }
        });
    }

    /**
     * Attaches the SDK's video canvases for the tracks the remote user now publishes, then
     * refreshes the stored participant and the view.
     */
    private void updateRemoteDisplay(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack) {
        //回到主线程处理
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (mAliRtcEngine == null) {
                    return;
                }

                AliRtcRemoteUserInfo remoteUserInfo = mAliRtcEngine.getUserInfo(uid);
                if (remoteUserInfo == null) {
                    Log.e(TAG, "updateRemoteDisplay remoteUserInfo = null, uid = " + uid);
                    return;
                }

                // 摄像头视频流
                AliRtcEngine.AliRtcVideoCanvas cameraCanvas = remoteUserInfo.getCameraCanvas();
                // 屏幕视频流
                AliRtcEngine.AliRtcVideoCanvas screenCanvas = remoteUserInfo.getScreenCanvas();
                AliRtcEngine.AliRtcVideoCanvas updateCameraCanvas = null;
                AliRtcEngine.AliRtcVideoCanvas updateScreenCanvas = null;
                // With no video track, both canvases stay null, so convertRemoteUserInfo clears
                // the participant's surfaces and showData adds nothing.
                if (videoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo) {
                    // cancel
                } else if (videoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera) {
                    // camera
                    updateCameraCanvas = createCanvasIfNull(cameraCanvas);
                    //给SDK设置远端摄像头流显示view
                    mAliRtcEngine.setRemoteViewConfig(updateCameraCanvas, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
                } else if (videoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen) {
                    // screen
                    updateScreenCanvas = createCanvasIfNull(screenCanvas);
                    //给SDK设置远端屏幕流显示view
                    mAliRtcEngine.setRemoteViewConfig(updateScreenCanvas, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen);
                } else if (videoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackBoth) {
                    // both
                    //给SDK设置远端摄像头流显示view
                    updateCameraCanvas = createCanvasIfNull(cameraCanvas);
                    // When both tracks are present, each gets its own canvas and is registered
                    // with the SDK separately.
                    mAliRtcEngine.setRemoteViewConfig(updateCameraCanvas, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
                    //给SDK设置远端屏幕流显示view
                    updateScreenCanvas = createCanvasIfNull(screenCanvas);
                    mAliRtcEngine.setRemoteViewConfig(updateScreenCanvas, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen);
                } else {
                    // An unrecognised track value returns without touching the map.
                    return;
                }
                //更新显示
                ClassVideoParticipantBean participantBean = convertRemoteUserInfo(
                        remoteUserInfo, updateCameraCanvas, updateScreenCanvas);
                updateData(participantBean);

            }
        });
    }

    /**
     * Copies the id and display name into the stored or new participant and resets both mirror
     * flags. Surfaces already stored on that participant are kept.
     */
    private ClassVideoParticipantBean convertRemoteUserToUserData(AliRtcRemoteUserInfo remoteUserInfo) {
        String userId = remoteUserInfo.getUserID();
        ClassVideoParticipantBean participantBean = createDataIfNull(userId);

        participantBean.mUserId = userId;
        participantBean.mUserName = remoteUserInfo.getDisplayName();
        participantBean.mIsCameraFlip = false;
        participantBean.mIsScreenFlip = false;
        return participantBean;
    }

    /**
     * Replaces both surfaces with the views of the given canvases, or with null when a canvas is
     * absent. A mirror flag is true only when its canvas uses AliRtcRenderMirrorModeAllEnabled.
     */
    private ClassVideoParticipantBean convertRemoteUserInfo(AliRtcRemoteUserInfo remoteUserInfo,
                                                            AliRtcEngine.AliRtcVideoCanvas cameraCanvas,
                                                            AliRtcEngine.AliRtcVideoCanvas screenCanvas) {

        ClassVideoParticipantBean participantBean = createDataIfNull(remoteUserInfo.getUserID());
        participantBean.mUserId = remoteUserInfo.getUserID();
        participantBean.mUserName = remoteUserInfo.getDisplayName();
        participantBean.mCameraSurface = cameraCanvas != null ? cameraCanvas.view : null;
        participantBean.mIsCameraFlip = cameraCanvas != null &&
                cameraCanvas.mirrorMode == AliRtcEngine.AliRtcRenderMirrorMode.AliRtcRenderMirrorModeAllEnabled;

        participantBean.mScreenSurface = screenCanvas != null ? screenCanvas.view : null;
        participantBean.mIsScreenFlip = screenCanvas != null &&
                screenCanvas.mirrorMode == AliRtcEngine.AliRtcRenderMirrorMode.AliRtcRenderMirrorModeAllEnabled;

        return participantBean;
    }

    /**
     * Returns the stored participant for the id, or a new one when the id is null, empty or
     * unknown. The new bean is not stored here; addData and updateData store it.
     */
    public ClassVideoParticipantBean createDataIfNull(String userId) {
        ClassVideoParticipantBean data = null;
        if (!TextUtils.isEmpty(userId)) {
            data = mMap.get(userId);
            if (data != null) {
                return data;
            }
        }
        return new ClassVideoParticipantBean();
    }

    /**
     * Keys the participant by mUserId and shows it.
     */
    public void addData(ClassVideoParticipantBean data) {
        mMap.put(data.mUserId, data);
        showData(data);
    }

    /**
     * Both branches end up putting the participant into the map and showing it, so the outcome is
     * the same whether or not the id was already known.
     */
    public void updateData(ClassVideoParticipantBean data) {
        if (mMap.containsKey(data.mUserId)) {
            mMap.put(data.mUserId, data);
            showData(data);
        } else {
            addData(data);
        }
    }

    /**
     * Removing a user who is not the instructor leaves the video view unchanged. The instructor's
     * departure empties fl_live_view.
     */
    public void removeData(String userId) {
        mMap.remove(userId);
        if (inClassLiveBean!=null && userId.equals(inClassLiveBean.instructor)){
            fl_live_view.removeAllViews();
        }
    }

    /**
     * Only the screen-share surface is displayed; camera surfaces are stored but not placed here.
     * A View can have only one parent, so a surface that is already attached is detached first
     * (from its FrameLayout parent), and the target is emptied before the surface is added at full
     * size. A surface with no parent is added on top of whatever fl_live_view already holds.
     */
    public void showData(ClassVideoParticipantBean data) {
        if (data == null) {
            return;
        }
        View surfaceView = data.mScreenSurface;
        if (surfaceView != null) {
            ViewParent viewParent = surfaceView.getParent();
            if (viewParent != null) {
                if (viewParent instanceof FrameLayout) {
                    ((FrameLayout) viewParent).removeAllViews();
                }
                fl_live_view.removeAllViews();
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            fl_live_view.addView(data.mScreenSurface, layoutParams);
        }
    }

    /**
     * Set once openLive's permission callback has run and cleared by closeLive. Actions 37, 41 and
     * 42 are ignored while it is false.
     */
    boolean isLive;

    /**
     * 打开直播(主频道)
     * */
    private void openLive(InClassLiveBean bean){
        if (bean == null){
            return;
        }
        inClassLiveBean = bean;
        // Both permission outcomes run the same steps, so the video opens and the channel is
        // joined whether or not camera and storage access were granted.
        PermissionUtils.requestPermissions(mBaseActivity, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                dcl_live.setVisibility(View.VISIBLE);
                // The small state also sizes and positions the window, and the first call centres
                // it on screen.
                changeLiveView(VIDEO_SMALL_SCREEN_STATE);
                initRTCEngine(bean);
                isLive = true;
            }

            @Override
            public void onDenied() {
                dcl_live.setVisibility(View.VISIBLE);
                changeLiveView(VIDEO_SMALL_SCREEN_STATE);
                initRTCEngine(bean);
                isLive = true;
            }
        }, REQUESTED_PERMISSIONS);
    }

    /**
     * 打开直播(子频道)
     * */
    private void openLive2(InClassLiveBean bean){
        if (bean == null){
            return;
        }
        // Joins the group channel only after camera and storage are granted. A denial reports code
        // 3 to the page's openLiveCallback.
        PermissionUtils.requestPermissions(mBaseActivity, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                initRTCEngine2(bean);
            }

            @Override
            public void onDenied() {
                webView.callJsFunction("openLiveCallback", "3");
            }
        }, REQUESTED_PERMISSIONS);
    }

    @OnClick({R.id.dcl_live, R.id.cftv_exit_full_screen, R.id.ivExitScreen, R.id.ivVideoClose, R.id.ivFullScreen, R.id.ivAnswerQuestion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cftv_exit_full_screen://退出全屏
            // Either exit control returns to the small window, but only from full screen.
            case R.id.ivExitScreen:
                if (videoScreenState == VIDEO_FULL_SCREEN_STATE) {
                    changeLiveView(VIDEO_SMALL_SCREEN_STATE);
                }
                break;
            case R.id.dcl_live://直播区域
                // When ClickThrottle.isFastClick() reports true and the container is not being
                // dragged, the video switches between small and full screen. Otherwise a tap in
                // full screen shows or hides the control bar, and a tap in the icon state reopens
                // the small window.
                if (ClickThrottle.isFastClick()) {
                    if (!dcl_live.isDragging()) {
                        if (videoScreenState == VIDEO_SMALL_SCREEN_STATE) {
                            changeLiveView(VIDEO_FULL_SCREEN_STATE);
                        } else if (videoScreenState == VIDEO_FULL_SCREEN_STATE) {
                            changeLiveView(VIDEO_SMALL_SCREEN_STATE);
                        }
                    }
                } else {
                    if (videoScreenState == VIDEO_FULL_SCREEN_STATE) {
                        isShowVideoBtns = !isShowVideoBtns;
                        if (isShowVideoBtns) {
                            flVideoBtns.setVisibility(View.VISIBLE);
                        } else {
                            flVideoBtns.setVisibility(View.GONE);
                        }
                    } else if (videoScreenState == VIDEO_ICON_STATE) {
                        changeLiveView(VIDEO_SMALL_SCREEN_STATE);
                    }
                }
                break;
            case R.id.ivVideoClose://收起为图标
                changeLiveView(VIDEO_ICON_STATE);
                break;
            case R.id.ivFullScreen://全屏
                changeLiveView(VIDEO_FULL_SCREEN_STATE);
                break;
            case R.id.ivAnswerQuestion://图标
                // Ignores the tap that ends a drag.
                if (!ivAnswerQuestion.isDragging()) {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) dcl_live.getLayoutParams();
                    ConstraintLayout.LayoutParams imageParams = (ConstraintLayout.LayoutParams) ivAnswerQuestion.getLayoutParams();
                    // Centres the small window on the icon before reopening it. For example, an
                    // icon with right margin 300 and width 100 and a window 400 wide give 300 +
                    // (100 − 400) / 2 = 150, which puts both centres 350 px from the right edge.
                    liveEnd = imageParams.rightMargin+(imageParams.width-params.width)/2;
                    liveBottom =imageParams.bottomMargin+(imageParams.height-params.height)/2;
                    changeLiveView(VIDEO_SMALL_SCREEN_STATE);
                }
                break;
        }

    }

    /**
     * Only the first small state centres the window; later small states reuse liveEnd and
     * liveBottom.
     */
    private boolean isFirstChange=true;
    /**
     * Only the first icon state pins the icon to the right edge; later icon states centre it on
     * the video window.
     */
    private boolean isFirtShowAnswerQuestion = true;
    private int liveWidth;
    private int liveHeight;
    /**
     * Saved right and bottom margins of the small window. closeLive, an icon tap and entering full
     * screen write them, and the small state reads them.
     */
    private int liveEnd;
    private int liveBottom;

    /**
     * Records the previous state, then sets visibility, size and margins for the requested state.
     * The new layout params are applied to the container at the end of every branch.
     */
    private void changeLiveView(int screenState) {
        //记录上一次状态
        lastVideoScreenState = videoScreenState;
        videoScreenState = screenState;
        DisplayMetrics metrics = DensityUtils.getDisplayMetrics(mBaseActivity);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) dcl_live.getLayoutParams();
        if (screenState == VIDEO_SMALL_SCREEN_STATE) {//变小
            ivVideoClose.setVisibility(View.VISIBLE);
            ivFullScreen.setVisibility(View.VISIBLE);
            ivAnswerQuestion.setVisibility(View.GONE);
            flVideoBtns.setVisibility(View.GONE);
            fl_live_view.setVisibility(View.VISIBLE);
            dcl_live.setVisibility(View.VISIBLE);
            // Half the screen height at a 16:9 ratio. For example, on a 2340×1080 screen the
            // window is 540 high and 540 × 16 / 9 = 960 wide.
            params.height=metrics.heightPixels/2;
            params.width= params.height*16/9;
            if (isFirstChange){
                // Centres the window. On the same 2340×1080 screen the right margin is (2340 −
                // 960) / 2 = 690 and the bottom margin is (1080 − 540) / 2 = 270.
                params.rightMargin = (metrics.widthPixels-params.width)/2;
                params.bottomMargin = (metrics.heightPixels-params.height)/2;
                liveEnd=params.rightMargin;
                liveBottom=params.bottomMargin;
                isFirstChange=false;
            }else {
                params.rightMargin = liveEnd;
                params.bottomMargin = liveBottom;
            }
            // Insets the video by half the close button's width on every side, leaving room for
            // the corner buttons. Before the first layout the width is 0, and the insets are left
            // as they were.
            int margin = ivVideoClose.getWidth() / 2;//给直播留出放全屏和关闭的位置
            if(margin>0){
                ConstraintLayout.LayoutParams imgParams = (ConstraintLayout.LayoutParams) fl_live_view.getLayoutParams();
                imgParams.leftMargin = margin;
                imgParams.bottomMargin = margin;
                imgParams.rightMargin = margin;
                imgParams.topMargin = margin;
                fl_live_view.setLayoutParams(imgParams);
            }
        } else if (screenState == VIDEO_FULL_SCREEN_STATE) {//全屏
            ivVideoClose.setVisibility(View.GONE);
            ivFullScreen.setVisibility(View.GONE);
            ivAnswerQuestion.setVisibility(View.GONE);
            flVideoBtns.setVisibility(View.VISIBLE);
            fl_live_view.setVisibility(View.VISIBLE);
            dcl_live.setVisibility(View.VISIBLE);
            // Saves the small window's position before it is overwritten, so leaving full screen
            // puts the window back where it was.
            liveEnd=params.rightMargin;
            liveBottom=params.bottomMargin;
            params.width = metrics.widthPixels;
            params.height = metrics.heightPixels;
            params.rightMargin = 0;
            params.bottomMargin = 0;
            ConstraintLayout.LayoutParams imgParams = (ConstraintLayout.LayoutParams) fl_live_view.getLayoutParams();
            imgParams.leftMargin = 0;
            imgParams.bottomMargin = 0;
            imgParams.rightMargin = 0;
            imgParams.topMargin = 0;
            fl_live_view.setLayoutParams(imgParams);
        } else if (screenState == VIDEO_ICON_STATE){//纯图标显示，只显示图标
            ivVideoClose.setVisibility(View.GONE);
            ivFullScreen.setVisibility(View.GONE);
            flVideoBtns.setVisibility(View.GONE);
            ivAnswerQuestion.setVisibility(View.VISIBLE);
            fl_live_view.setVisibility(View.GONE);
            dcl_live.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams imageParams = (ConstraintLayout.LayoutParams) ivAnswerQuestion.getLayoutParams();
            // The first time, the icon sits at the right edge. Its bottom margin is the screen
            // height minus the icon width, halved; for example (1080 − 120) / 2 = 480.
            if (isFirtShowAnswerQuestion){
                imageParams.rightMargin=0;
                imageParams.bottomMargin=(DensityUtils.getScreenHeight()-imageParams.width)/2;
                isFirtShowAnswerQuestion=false;
            }else {
                // Later icons are centred on the window's last position. For example, a window
                // with right margin 690 and width 960 and an icon 120 wide give 690 + (960 − 120)
                // / 2 = 1110.
                imageParams.rightMargin = params.rightMargin + (params.width - imageParams.width) / 2;
                imageParams.bottomMargin = params.bottomMargin + (params.height - imageParams.height) / 2;
            }
            ivAnswerQuestion.setLayoutParams(imageParams);
            ivAnswerQuestion.postInvalidate();
        }
        dcl_live.setLayoutParams(params);
        dcl_live.postInvalidate();

    }

    //恢复上一次的直播展示状态
    private void resumeLiveScreen() {
        // Restoring full screen goes through changeLiveView, which also overwrites
        // lastVideoScreenState with the state being left.
        if (lastVideoScreenState == VIDEO_FULL_SCREEN_STATE) {
            changeLiveView(lastVideoScreenState);
            videoScreenState = VIDEO_FULL_SCREEN_STATE;
        } else if (lastVideoScreenState == VIDEO_ICON_STATE) {
            // The icon and small branches only switch visibility. Sizes, margins and
            // lastVideoScreenState are left as they are.
            ivVideoClose.setVisibility(View.GONE);
            ivFullScreen.setVisibility(View.GONE);
            flVideoBtns.setVisibility(View.GONE);
            ivAnswerQuestion.setVisibility(View.VISIBLE);
            fl_live_view.setVisibility(View.GONE);
            dcl_live.setVisibility(View.GONE);
            videoScreenState = VIDEO_ICON_STATE;
        } else if (lastVideoScreenState == VIDEO_SMALL_SCREEN_STATE) {
            ivVideoClose.setVisibility(View.VISIBLE);
            ivFullScreen.setVisibility(View.VISIBLE);
            ivAnswerQuestion.setVisibility(View.GONE);
            flVideoBtns.setVisibility(View.GONE);
            fl_live_view.setVisibility(View.VISIBLE);
            dcl_live.setVisibility(View.VISIBLE);
            videoScreenState = VIDEO_SMALL_SCREEN_STATE;
        }
    }

    private boolean existsGamePackage(GameVersionBean gameVersionBean) {
        // A package counts as installed when its index.html exists. For version code 15 and game
        // type 2 the path is unZipPathDir + game_2_15/web-mobile/index.html.
        File gamePackage = new File(unZipPathDir + "game_" + gameType + "_" + gameVersionBean.version.gameVersionCode + File.separator + "web-mobile" + File.separator + "index.html");
        if (gamePackage.exists()) {
            return true;
        }
        return false;
    }

    /**
     * Sends the locally cached version code for this game type to the server. When the cache has
     * no entry, it falls back to a fresh GameVersionBean's code.
     */
    private void initData() {
        //本地记录的游戏包版本
        AllGameVersionBean allGameVersionBean = ParentConfigCache.getInstance().getAllGameVersionBean2();
        GameVersionBean oldGameVersionBean = new GameVersionBean();
        if (allGameVersionBean.gameVersionBeanMap.containsKey(gameType)) {
            oldGameVersionBean = allGameVersionBean.gameVersionBeanMap.get(gameType);
        }
        MainRequests.getNewGameVersion(new ApiListener() {
            @Override
            public void onSuccess(Object result) {
                newGameVersionBean = (GameVersionBean) result;
                DOWNLOAD_URL = newGameVersionBean.version.downloadUrl;

                // When the package is not on disk, both folders are deleted and recreated before
                // downloading. This removes any older versions and partial zips.
                if (existsGamePackage(newGameVersionBean)) {//有包可用，直接加载
                    existGamePackage = true;
                    loadGamePackage(newGameVersionBean);
                } else {//现下载游戏包
                    cl_loading.setVisibility(View.VISIBLE);
                    existGamePackage = false;
                    FileUtils.delete(new File(unZipPathDir));
                    FileUtils.delete(new File(gamePackageDir));
                    new File(unZipPathDir).mkdirs();
                    new File(gamePackageDir).mkdirs();
                    downloadGamePackage(DOWNLOAD_RETRY_TIMES);
                }
                // Runs in both branches. With an installed package, the label shows no percentage.
                updatePercent(0);
            }
        }, gameType, oldGameVersionBean.version.gameVersionCode);
    }

    /**
     * Asks for storage read and write access first, then downloads the zip to gamePackageDir as
     * game_<type>_<code>.zip. On denial nothing happens, so the loading overlay stays up with its
     * progress at zero.
     */
    private void downloadGamePackage(final int attempt) {
        PermissionUtils.requestPermissions(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                downloadGamePackage(attempt, newGameVersionBean, newGameVersionBean.version.downloadUrl, gamePackageDir + "game_" + gameType + "_" + newGameVersionBean.version.gameVersionCode + ".zip");
            }

            @Override
            public void onDenied() {

            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Starts X5 core initialisation and records in isInitX5 whether view initialisation succeeded.
     */
    public void checkX5() {
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                LogUtils.infoWithTag("TAG1", "onCoreInitFinished");
            }

            @Override
            public void onViewInitFinished(boolean b) {
                isInitX5 = b;
                LogUtils.infoWithTag("TAG1", "" + "onViewInitFinished " + b);
            }
        });
    }

    public void clearHistory() {
        webView.clearHistory();
    }

    /**
     * Sets up the screen before any network or page traffic. The presenter is attached and Aria is
     * registered before initData can start a download, so download callbacks reach this activity.
     * The two package folders are created, and the share listener and popup exist before the page
     * can ask to share.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new ImageViewModel();
        mPresenter.attachView(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Aria.download(this).register();
        checkX5();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Bundle bundle = getIntent().getExtras();
        // Without extras, inClassStudyBean stays null and getUniqueId sends nothing to the page.
        if (bundle != null) {
            inClassStudyBean = (InClassStudyBean) bundle.getSerializable("dataBean");
            from = bundle.getString("from", "");
            answerType=bundle.getInt("answerType");
        }
        unZipPathDir = FileUtils.getAppFilesDir("inclass" + File.separator);
        gamePackageDir = FileUtils.getAppFilesDir("inclassPackage" + File.separator);
        File dir = new File(this.unZipPathDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File fileDir = new File(this.gamePackageDir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        webView.setWebViewListener(this);
        webView.setIWebActionListener(this);
        ivProgressBg.setBackgroundResource(R.mipmap.bg_of_study_progress);
        ivProgress.setImageResource(R.mipmap.img_of_study_progress);
        ivProgress.setRadiusDp(18);
        cl_loading.setBackgroundResource(R.mipmap.bg_of_study_loading);
        initData();
        // For QQ and QZone the page is told at onStart as well as in onResult. For other platforms
        // it is told only in onResult.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
                    InClassSelfStudyRoomActivity2.this.webView.callJsFunction("shareSuccess", "");
                }
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                InClassSelfStudyRoomActivity2.this.webView.callJsFunction("shareSuccess", "");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        };
        initShareDialog();
        initObserver();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_in_class_self_study_room2;
    }

    /**
     * This screen has no pull-to-refresh, so the base class receives null and the refresh
     * callbacks below do nothing.
     */
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * 加入频道
     * */
    private void initRTCEngine(final InClassLiveBean bean) {
        // Turns on H5 compatible mode before any engine is created.
        AliRtcEngine.setH5CompatibleMode(1);
        // An existing main engine is reused and only reconfigured. A new one is obtained from
        // getInstance under a channel label.
        if (mAliRtcEngine==null){
            if (mAliRtcEngine != null) {
                mAliRtcEngine.destroyChannel();
            }
            String channelId = "主频道";//频道id
            mAliRtcEngine = AliRtcEngine.getInstance(getApplicationContext(), channelId);
        }
        mAliRtcEngine.enableSpeakerphone(true);
        // Sets playback volume 100 for bean.userId.
        mAliRtcEngine.setRemoteAudioVolume(bean.userId, 100);

        // 未打开麦克风时不发语音流。
        mAliRtcEngine.publishLocalVideoStream(false);
        // 配置为直播模式。
        mAliRtcEngine.setChannelProfile(AliRtcEngine.AliRTCSdkChannelProfile.AliRTCSdkInteractiveLive);
        mAliRtcEngine.publishLocalAudioStream(false);
        // Joins with audio and video publishing off, in the interactive-live profile and the live
        // client role. openMike switches to the interactive role when the microphone opens.
        mAliRtcEngine.setClientRole(AliRtcEngine.AliRTCSdkClientRole.AliRTCSdkLive);

        // Listeners are attached before joining so the join result and the remote-user events
        // reach this activity.
        mAliRtcEngine.setRtcEngineEventListener(mEventListener);
        mAliRtcEngine.setRtcEngineNotify(mEngineNotify);
        joinChannel(bean);
    }

    /**
     * 加入子频道
     * */
    final void initRTCEngine2(final InClassLiveBean bean) {
        AliRtcEngine.setH5CompatibleMode(1);
        // The group channel can only be created from the main engine. Any previous group channel
        // is destroyed and replaced, and without a main engine the method returns at the next
        // check.
        if (mAliRtcEngine!=null){
            if (mAliRtcEngine2 != null) {
                mAliRtcEngine2.destroyChannel();
            }
            mAliRtcEngine2 = mAliRtcEngine.createChannel("子频道");
        }

        if (mAliRtcEngine2==null){
            return;
        }
        mAliRtcEngine2.enableSpeakerphone(true);
        mAliRtcEngine2.setRemoteAudioVolume(bean.userId, 100);

        // 未打开麦克风时不发语音流。
        mAliRtcEngine2.publishLocalVideoStream(false);
        // 配置为直播模式。
        mAliRtcEngine2.setChannelProfile(AliRtcEngine.AliRTCSdkChannelProfile.AliRTCSdkInteractiveLive);
        mAliRtcEngine2.publishLocalAudioStream(false);
        mAliRtcEngine2.setClientRole(AliRtcEngine.AliRTCSdkClientRole.AliRTCSdkLive);

        mAliRtcEngine2.setRtcEngineEventListener(mEventListener2);
        mAliRtcEngine2.setRtcEngineNotify(mEngineNotify2);
        joinChannel2(bean);
    }

    /**
     * 加入主频道
     * */
    private void joinChannel(InClassLiveBean bean) {
        // Does nothing when the engine has already been closed.
        if (mAliRtcEngine == null) {
            return;
        }

        // Builds the credentials from the page's JSON fields and joins under the current student's
        // name.
        AliRtcAuthInfo aliRTCAuthInfo = new AliRtcAuthInfo();
        aliRTCAuthInfo.setAppId(bean.appId);
        aliRTCAuthInfo.setNonce(bean.nonce);
        // The SDK takes the server list as an array.
        aliRTCAuthInfo.setGslb(bean.gslb.toArray(new String[]{}));
        aliRTCAuthInfo.setTimestamp(bean.timestamp);
        aliRTCAuthInfo.setToken(bean.token);
        aliRTCAuthInfo.setChannelId(bean.channel);
        aliRTCAuthInfo.setUserId(bean.userId);
        LogUtils.error("UserInfo:"+aliRTCAuthInfo.toString());
        StudentBean currentStudent = ParentConfigCache.getInstance().getCurrentStudent();

        mAliRtcEngine.joinChannel(aliRTCAuthInfo, currentStudent.stuName);
    }

    /**
     * 加入子频道
     * */
    private void joinChannel2(InClassLiveBean bean) {
        if (mAliRtcEngine2 == null) {
            return;
        }

        // Uses the same credential fields, taken from the bean parsed for action 35.
        AliRtcAuthInfo aliRTCAuthInfo = new AliRtcAuthInfo();
        aliRTCAuthInfo.setAppId(bean.appId);
        aliRTCAuthInfo.setNonce(bean.nonce);
        aliRTCAuthInfo.setGslb(bean.gslb.toArray(new String[]{}));
        aliRTCAuthInfo.setTimestamp(bean.timestamp);
        aliRTCAuthInfo.setToken(bean.token);
        aliRTCAuthInfo.setChannelId(bean.channel);
        aliRTCAuthInfo.setUserId(bean.userId);
        LogUtils.error("UserInfo2:"+aliRTCAuthInfo.toString());
        StudentBean currentStudent = ParentConfigCache.getInstance().getCurrentStudent();

        mAliRtcEngine2.joinChannel(aliRTCAuthInfo, currentStudent.stuName);
    }

    /**
     * 小组频道的麦克风
     * @param isOpen
     */
    private void openMike2(boolean isOpen){
        state_mic2 =isOpen;
        // Reply codes to openMikeCallback are: 1 opened, 2 permission denied, 3 no group channel,
        // and 4 exception while opening.
        if (mAliRtcEngine2==null) {
            webView.callJsFunction("openMikeCallback","3");
            return;
        }
        if (isOpen){
            // The microphone permission is requested only when opening. Closing needs no
            // permission and sends no reply to the page.
            PermissionUtils.requestPermissions(mBaseActivity, new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    try {
                        mAliRtcEngine2.publishLocalAudioStream(true);
                        // Switching to the interactive role is what lets the local audio be
                        // published.
                        mAliRtcEngine2.setClientRole(AliRtcEngine.AliRTCSdkClientRole.AliRTCSdkInteractive);
                        mAliRtcEngine2.enableSpeakerphone(true);
                        ivMike.setImageResource(R.mipmap.ic_voice_open);
                        cftv_mike.setText("麦克风已开启");
                        LogUtils.error("麦克风已开启2");
                        webView.callJsFunction("openMikeCallback","1");
                    } catch (Exception e) {
                        webView.callJsFunction("openMikeCallback","4");
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDenied() {
                    LogUtils.error("麦克风开启：权限未开启2");
                    webView.callJsFunction("openMikeCallback", "2");
                    // After a denial the page is also told to show its permission guidance.
                    webView.callJsFunction("triggerOpenPermission", "");
                }
            },Manifest.permission.RECORD_AUDIO);
        }else {
            mAliRtcEngine2.publishLocalAudioStream(false);
            mAliRtcEngine2.setClientRole(AliRtcEngine.AliRTCSdkClientRole.AliRTCSdkLive);
            ivMike.setImageResource(R.mipmap.ic_voice_close);
            cftv_mike.setText("麦克风已关闭");
            LogUtils.error("麦克风已关闭");
        }
    }

    /**
     * 主频道的麦克风
     * @param isOpen
     */
    private void openMike(boolean isOpen){
        state_mic1 =isOpen;
        // Unlike the group version, a missing main engine returns without replying to the page.
        if (mAliRtcEngine==null) {
            return;
        }
        if (isOpen){
            PermissionUtils.requestPermissions(mBaseActivity, new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    try {
                        mAliRtcEngine.publishLocalAudioStream(true);
                        mAliRtcEngine.setClientRole(AliRtcEngine.AliRTCSdkClientRole.AliRTCSdkInteractive);
                        mAliRtcEngine.enableSpeakerphone(true);
                        ivMike.setImageResource(R.mipmap.ic_voice_open);
                        cftv_mike.setText("麦克风已开启");
                        LogUtils.error("麦克风已开启1");
                        webView.callJsFunction("openMikeCallback","1");
                    } catch (Exception e) {
                        webView.callJsFunction("openMikeCallback","4");
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDenied() {
                    LogUtils.error("麦克风开启：权限未开启1");
                    webView.callJsFunction("openMikeCallback", "2");
                    webView.callJsFunction("triggerOpenPermission", "");
                }
            },Manifest.permission.RECORD_AUDIO);
        }else {
            mAliRtcEngine.publishLocalAudioStream(false);
            mAliRtcEngine.setClientRole(AliRtcEngine.AliRTCSdkClientRole.AliRTCSdkLive);
            ivMike.setImageResource(R.mipmap.ic_voice_close);
            cftv_mike.setText("麦克风已关闭");
            LogUtils.error("麦克风已关闭");
        }
    }

    /**
     * 暂停当前频道的麦克风
     */
    private void pauseMic() {
        // Stops publishing on the engine chosen by channel without touching state_mic1 or
        // state_mic2, so resumeMic can restore the previous choice.
        if (channel == 2) {
            if (mAliRtcEngine2 != null) {
                mAliRtcEngine2.publishLocalAudioStream(false);
                mAliRtcEngine2.setClientRole(AliRtcEngine.AliRTCSdkClientRole.AliRTCSdkLive);
                ivMike.setImageResource(R.mipmap.ic_voice_close);
                cftv_mike.setText("麦克风已关闭");
            }
        } else {
            if (mAliRtcEngine != null) {
                mAliRtcEngine.publishLocalAudioStream(false);
                mAliRtcEngine.setClientRole(AliRtcEngine.AliRTCSdkClientRole.AliRTCSdkLive);
                ivMike.setImageResource(R.mipmap.ic_voice_close);
                cftv_mike.setText("麦克风已关闭");
            }
        }
    }

    /**
     * 按之前的开关状态恢复当前频道的麦克风
     */
    private void resumeMic() {
        // Reopens the microphone only if the page's last request for that channel was "open". No
        // permission is requested here.
        if (channel == 2) {
            if (mAliRtcEngine2 != null && state_mic2) {
                mAliRtcEngine2.publishLocalAudioStream(true);
                mAliRtcEngine2.setClientRole(AliRtcEngine.AliRTCSdkClientRole.AliRTCSdkInteractive);
                mAliRtcEngine2.enableSpeakerphone(true);
                ivMike.setImageResource(R.mipmap.ic_voice_open);
                cftv_mike.setText("麦克风已开启");
            }
        } else {
            if (mAliRtcEngine != null && state_mic1) {
                mAliRtcEngine.publishLocalAudioStream(true);
                mAliRtcEngine.setClientRole(AliRtcEngine.AliRTCSdkClientRole.AliRTCSdkInteractive);
                mAliRtcEngine.enableSpeakerphone(true);
                ivMike.setImageResource(R.mipmap.ic_voice_open);
                cftv_mike.setText("麦克风已开启");
            }
        }
    }

    /**
     * Takes a percentage from 0 to 100 and sizes the bar against the background's current width.
     * For example, 40 on a 500 px background gives a right margin of 500 × 0.6 = 300 and a bar
     * width of 200. Before layout the width is 0, and so is the bar.
     */
    public void updatePercent(double percent) {
        percent = percent / 100;
        int parentWidth = ivProgressBg.getWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivProgress.getLayoutParams();
        int margin = (int) (parentWidth * (1 - percent));
        layoutParams.width = parentWidth - margin;
        layoutParams.setMargins(0, layoutParams.topMargin, margin, 0);
        ivProgress.setLayoutParams(layoutParams);
        ivProgress.postInvalidate();
        // Shows the percentage only while downloading. It is formatted by FormatUtils from percent
        // × 100.
        tvProgress.setText(existGamePackage ? "资源加载中" : "资源加载中：" + FormatUtils.formatInteger(percent * 100) + "%");
    }

    @Override
    public void onNoSupportBreakPoint(DownloadTask task) {
    }

    @Override
    public void onPre(DownloadTask task) {
        // Events for tasks other than the current package download are ignored.
        if (task.getKey().equals(DOWNLOAD_URL)) {
            updatePercent(task.getPercent());
        }
    }

    @Override
    public void onTaskCancel(DownloadTask task) {
        if (task.getKey().equals(DOWNLOAD_URL)) {
            LogUtils.debugWithTag(TAG, "cancel");
            updatePercent(task.getPercent());
        }
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        // Completion forces the bar to 100 and starts unzipping the recorded zip.
        if (task.getKey().equals(DOWNLOAD_URL)) {
            updatePercent(100);
            upZipFile();
        }
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        // The toast is shown for any failed task. The retry count only changes for the current
        // package.
        LogUtils.debugWithTag(TAG, "下载失败");
        AppUtils.showTextToast("下载失败");
        if (task != null && task.getKey().equals(DOWNLOAD_URL)) {
            updatePercent(task.getPercent());
            retryTimes--;
            // Each retry asks for permissions again and creates a new task. With three attempts in
            // all, the third failure stops retrying.
            if (retryTimes > 0) {
                downloadGamePackage(retryTimes);
            }
        }
    }

    @Override
    public void onTaskPre(DownloadTask task) {
    }

    @Override
    public void onTaskResume(DownloadTask task) {
        if (task.getKey().equals(DOWNLOAD_URL)) {
            LogUtils.debugWithTag(TAG, "resume");
            updatePercent(task.getPercent());
        }
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        if (task.getKey().equals(DOWNLOAD_URL)) {
            updatePercent(task.getPercent());
        }
    }

    @Override
    public void onTaskStart(DownloadTask task) {
        if (task.getKey().equals(DOWNLOAD_URL)) {
            updatePercent(task.getPercent());
            LogUtils.debugWithTag(TAG, "isComplete = " + task.isComplete() + ", state = " + task.getState());
        }
    }

    @Override
    public void onTaskStop(DownloadTask task) {
        if (task.getKey().equals(DOWNLOAD_URL)) {
            LogUtils.debugWithTag(TAG, "stop");
            updatePercent(task.getPercent());
        }
    }

    @Override
    public void onWait(DownloadTask task) {
        if (task.getKey().equals(DOWNLOAD_URL)) {
            LogUtils.debugWithTag(TAG, "wait ==> " + task.getDownloadEntity().getFileName());
            updatePercent(task.getPercent());
        }
    }

    /**
     * Unzips on a new thread so the UI thread is not blocked, into game_<type>_<code> under
     * unZipPathDir.
     */
    private void upZipFile() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File zipDir = new File(unZipPathDir + "game_" + gameType + "_" + newGameVersionBean.version.gameVersionCode + File.separator);
                    if (!zipDir.exists()) {
                        zipDir.mkdirs();
                    }
                    ZipUtils.unzip(new File(downLoadFilePath).getAbsolutePath(), zipDir.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showTextToast("资源解压失败");
                }
                // Loading is attempted even after an unzip error; loadGamePackage then finds no
                // index.html and shows a toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadGamePackage(newGameVersionBean);
                    }
                });
            }
        }).start();
    }

    /**
     * Loads the package's index.html as a file URL.
     */
    private void loadGamePackage(GameVersionBean bean) {
        String dir = unZipPathDir + "game_" + gameType + "_" + bean.version.gameVersionCode + File.separator + "web-mobile" + File.separator + "index.html";
        File file = new File(dir);
        String loadUrl = "file:///" + dir;
        if (file.exists()) {
            // Records this version in the cache only once index.html exists, so the next initData
            // reports it as the installed version.
            AllGameVersionBean allGameVersionBean = ParentConfigCache.getInstance().getAllGameVersionBean2();
            allGameVersionBean.gameVersionBeanMap.put(this.gameType, bean);
            ParentConfigCache.getInstance().setAllGameVersionBean2(allGameVersionBean);
            webView.loadUrl(loadUrl);
        } else {
            AppUtils.showTextToast("资源解压失败");
        }
    }

    private void downloadGamePackage(int attempt, final GameVersionBean bean, String urlPath, final String filePath) {
        // Records the target path for upZipFile before the task starts.
        downLoadFilePath = filePath;
        HttpOption httpOption = new HttpOption();
        // Saves to the given path rather than the server's file name, and takes the file length
        // from ContentLengthAdapter.
        httpOption.useServerFileName(false).setFileLenAdapter(new ContentLengthAdapter());
        httpOption.setRequestType(RequestEnum.GET);
        // Permissions were already requested by the caller, so Aria's own check is skipped.
        // Progress arrives through the listener registered in initView.
        Aria.download(mBaseActivity).load(urlPath).setFilePath(filePath, true).option(httpOption).ignoreCheckPermissions().create();
    }

    /**
     * Also called for action 17, so the page can hide the overlay itself.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        cl_loading.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        //加载进度改变回调
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        //web页面的标题
    }

    /**
     * Called by the WebView bridge, possibly off the UI thread. The work is posted to the UI
     * thread, and null is returned at once, before any action is handled.
     */
    @Override
    public String onReceiveAction(final int action, final HashMap map) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (action == 17) {
                    // 页面加载完成
                    onPageFinished(webView, "");
                } else if (action == 100) {

                } else if (action == 1) {// 返回信息
                    // Sends the session and student data the page needs.
                    getUniqueId();
                } else if (action == 3) {
                    //返回首页
                    webView.setIWebActionListener(null);
                    closeLive();
                    goToMainActivity();
                    setPortraitQuestion();
                } else if (action == 25 || action == 26) {

                } else if (action == 39) {
                    //跳转到主流机型权限开启步骤
                    goBaseWebActivity(mBaseActivity);
                } else if (action == 40) {
                    //跳转到权限开启引导
                    PermissionGuide.openPermissionSetting(mBaseActivity);
                } else if (action == 42) {
                    //恢复视频展示
                    if (isLive) {
                        // Restores the video state that was in place before the page hid or
                        // enlarged it.
                        resumeLiveScreen();
                    }
                } else if (action == 37) {
                    //小图标形式显示直播
                    if (isLive) {
                        // If the icon is already showing, only the remembered state is updated, so
                        // a later action 42 restores the icon.
                        if (videoScreenState != VIDEO_ICON_STATE) {
                            changeLiveView(VIDEO_ICON_STATE);
                        } else {
                            lastVideoScreenState = VIDEO_ICON_STATE;
                        }
                    }
                } else if (action == 41) {
                    //全屏展示直播
                    if (videoScreenState != VIDEO_FULL_SCREEN_STATE && isLive) {
                        changeLiveView(VIDEO_FULL_SCREEN_STATE);
                    }
                } else if (action == 43) {//网络检测
                    goNetCheckActivity();
                }else if (action == 12) {
                    //返回上一页
                    InClassSelfStudyRoomActivity2.this.webView.goBack();
                }else if (action == 30) {
                    goBuyStudyBeansActivity();
                }else if (action == 31) {
                    EventBus.getDefault().post(new HomePopupEvent());
                }else if (action == 23) {//分享
                    showShareDialog();
                }else if (action == 27) {//上传图片前拍照或者相册
                    if (map!=null && map.size()>0){
                        // Splits the comma-separated addresses into image beans. For example,
                        // "a.jpg,b.jpg" gives two beans. An empty string gives an empty list,
                        // because "".split(",") yields one empty element and the length check
                        // skips it.
                        String json = (String) map.get("json");//格式为：逗号分隔的图片地址
                        List<Imagebean>list=new ArrayList<>();
                        String[] split = json.split(",");
                        if (json.length()>0){
                            for (String s : split) {
                                Imagebean imagebean=new Imagebean();
                                imagebean.src=s;
                                list.add(imagebean);
                            }

                        }
                        startActivityForResult(new Intent(mBaseActivity, InClassUploadNoteActivity.class).putExtra("dataList", (Serializable) list), REQUEST_UPLOAD_PIC);
                    }
                    // Turns portrait whether or not the map held any data.
                    setPortraitQuestion();
                }else if (action == 28) {
                    //下载图片保存
                    if (map!=null && map.size()>0){
                        String url = (String) map.get("url");
                        if (!TextUtils.isEmpty(url)){
                            // Saves the image through the presenter; the downloadImage observer
                            // writes it to the gallery.
                            downLoad(url);
                        }
                    }
                }else if (action == 29) {
                    //下载图片分享
                    if (map!=null && map.size()>0){
                        String url = (String) map.get("url");
                        if (!TextUtils.isEmpty(url)){
                            // Asks the presenter for the image as a bitmap so it can be shared.
                            shareImg(url);
                        }
                    }
                } else if (action == 32) {
                    if (map!=null && map.size()>0){
                        String json = (String) map.get("json");
                        // Parses the live credentials sent by the page. If parsing yields null,
                        // openLive returns without changing anything.
                        InClassLiveBean inClassLiveBean = (InClassLiveBean) AppUtils.jsonToObject(json, InClassLiveBean.class);
                        LogUtils.error("打开直播:openLive()");
                        openLive(inClassLiveBean);
                    }
                } else if (action == 33) {
                    // Closes both channels and hides the video.
                    closeLive();
                } else if (action == 35) {
                    if (map!=null && map.size()>0){
                        String json = (String) map.get("json");
                        InClassLiveBean inClassLiveBean = (InClassLiveBean) AppUtils.jsonToObject(json, InClassLiveBean.class);
                        LogUtils.error("打开小组频道直播:openLive2()");
                        openLive2(inClassLiveBean);
                    }
                } else if (action == 36) {
                    // Closes only the group channel; the main channel and the video window stay as
                    // they are.
                    closeLive2();
                } else if (action == 34) {
                    if (map!=null && map.size()>0){
                        // Picks the channel from the answer mode and class roles. For example,
                        // answerType 2 with categoryType 1 and differing head-teacher and teacher
                        // ids selects channel 2 and openMike2. answerType 1, or categoryType 2, or
                        // equal ids, select channel 1.
                        boolean isOpen = (boolean) map.get("isOpen");
                        LogUtils.error("isOpen-"+isOpen);
                        //1:直播答疑； 2:图文答疑
                        if (answerType==1) {
                            //直播答疑模式
                            channel=1;
                            openMike(isOpen);
                        }else {
                            //图文答疑模式
                            if (inClassStudyBean.categoryType == 2) {
                                //正课一对一班级，只能老师权限，不能助教
                                channel=1;
                                openMike(isOpen);
                            }else {
                                //正课班级，区分班主任、助教（件主频道直播、小组频道直播）
                                if (inClassStudyBean.classHeadTeacherId==inClassStudyBean.classTeacherId){
                                    channel=1;
                                    openMike(isOpen);//班主任权限（主频道）
                                }else {
                                    channel=2;
                                    openMike2(isOpen);//助教权限（小组频道）
                                }
                            }
                        }
                    }
                } else if (action == 24) {//复制
                    if (map!=null && map.size()>0){
                        String content = (String) map.get("content");
                        if (!TextUtils.isEmpty(content)){
                            // Copies the text and confirms to the page with copySuccess.
                            AppUtils.copyToClipboard(InClassSelfStudyRoomActivity2.this.mBaseActivity,content);
                            InClassSelfStudyRoomActivity2.this.webView.callJsFunction("copySuccess", "");
                        }
                    }
                }else if (action == 49) {
                    //base64图片上传
                    if (map!=null && map.size()>0){
                        String base64 = (String) map.get("base64");
                        // Uploads the page's base64 image and returns the resulting URLs to the
                        // page.
                        uploadBase64Image(base64);
                    }
                }
            }
        });
        return null;
    }
    /**
     * Shows the loading state, uploads, and then returns the URLs to setUploadPictures joined by
     * commas, skipping empty ones. For example, ["u1", "", "u3"] gives "u1,u3".
     */
    private void uploadBase64Image(String base64){
        showLoading();
        UploadUtils.uploadBase64(base64, "picture", new UploadUtils.UploadCallback() {
            @Override
            public void onFail(String str, Exception e) {
                finishLoad();
                AppUtils.showTextToast("上传图片失败，请重试！");
            }

            @Override
            public void onSuccess(List<UploadImageBean> list) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    UploadImageBean uploadImageBean = list.get(i);
                    if (!TextUtils.isEmpty(uploadImageBean.url)) {
                        if (i > 0) {
                            sb.append(",");
                        }
                        sb.append(uploadImageBean.url);
                    }
                }
                webView.callJsFunction("setUploadPictures",sb.toString());
                finishLoad();
            }
        });
    }

    private void goBuyStudyBeansActivity(){
        startActivity(new Intent(this, BuyStudyBeansActivity.class));
        // Turns portrait before the purchase screen takes over.
        setPortraitQuestion();
    }
    //跳转到主流机型权限开启步骤页面
    private static void goBaseWebActivity(Context context) {
        // Opens the shared web screen with a guide URL and title passed as extras.
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtra("key_load_url", ServerUrl.of("https://guide.example/common/operationGuide"));
        intent.putExtra("key_load_title", "主流机型权限开启步骤");
        context.startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView's timers while the activity is hidden; onResume resumes them.
        webView.pauseTimers();

    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.resumeTimers();
        //恢复横屏
        setLandscapeQuestion();
    }

    private void setLandscapeQuestion() {
        // The requested orientation is set only on API 27 and above; older versions keep whatever
        // orientation is current.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    private void setPortraitQuestion() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Recomputes AutoSize density for landscape, based on getSizeInDp and isBaseOnWidth.
            AutoSize.autoConvertDensityOfGlobal(this);//我们在这里根据横屏的时候设计图的宽度做参考进行适配
        }
    }

    private void getUniqueId() {
        StudentBean currentStudent = ParentConfigCache.getInstance().getCurrentStudent();
        User user = AppDataManager.getInstance().getCurrentUser();
        // Sends nothing unless the study bean, the current student and the logged-in user are all
        // present.
        if (inClassStudyBean != null && currentStudent != null && user != null) {
            InClassStudyDataBean javaUserInfo = new InClassStudyDataBean();
            javaUserInfo.socketUrl = inClassStudyBean.socketUrl;
            javaUserInfo.objectId = currentStudent.stuId;
            javaUserInfo.token = user.getToken();
            javaUserInfo.name = currentStudent.stuName;
            javaUserInfo.gradeId = currentStudent.gradeId;
            javaUserInfo.classId = inClassStudyBean.classId;
            javaUserInfo.schoolId = currentStudent.schoolId;
            javaUserInfo.schoolName = currentStudent.schoolName;
            javaUserInfo.phone = currentStudent.phone;
            javaUserInfo.sex = currentStudent.sex;
            javaUserInfo.timeTableTaskId = inClassStudyBean.timetableTaskId;
            javaUserInfo.classRoomName = inClassStudyBean.classNameDesc;
            javaUserInfo.teacherId = inClassStudyBean.classTeacherId;
            javaUserInfo.classStudentCount = inClassStudyBean.classTimeNum;
            javaUserInfo.classDuration = inClassStudyBean.classDuration;
            javaUserInfo.classBeginTime = inClassStudyBean.classBeginTime;
            javaUserInfo.classEndTime = inClassStudyBean.classEndTime;
            javaUserInfo.classTaskType = inClassStudyBean.classTaskType;
            javaUserInfo.status = inClassStudyBean.status;
            javaUserInfo.onlineClassCourseId = inClassStudyBean.onlineClassCourseId;
            javaUserInfo.identityType = inClassStudyBean.identityType;
            // Only a "push" launch is passed to the page; any other source leaves the field unset.
            if ("push".equalsIgnoreCase(from)) {
                javaUserInfo.from = from;
            }
            javaUserInfo.isBigEnterprise=true;
            javaUserInfo.classApiUrl=ServerUrl.of("https://api.example/onlineClassBig/");//直播课
            String strJson = AppUtils.toJson(javaUserInfo);
            // Sends the data to the page as JSON through setUniqueId.
            webView.callJsFunction("setUniqueId", strJson);
        }
    }

    /**
     * Any restore of saved state restarts the app at SplashActivity in a cleared task, with the
     * launch status set to -1.
     */
    @Override
    protected void onRestoreInstanceState(Bundle outState) {
        super.onRestoreInstanceState(outState);
        LaunchStatus.getInstance().setStatus(-1);
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    private long exitTime = 0;

    /**
     * 两秒内再次按返回键时
     * 退出到主页面
     */
    @Override
    public void onBackPressed() {
        // The first press only stores the time. A second press within 2000 ms leaves; for example,
        // presses at 10000 and 11500 ms exit, while presses at 10000 and 13000 ms only restart the
        // window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            exitTime = System.currentTimeMillis();
        } else {
            // Finishes this screen and brings the main screen forward, then turns portrait.
            super.onBackPressed();
            goToMainActivity();
            setPortraitQuestion();
        }
    }

    private void goToMainActivity() {
        // Posts HomeBannerEvent, then reopens MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which
        // removes screens stacked above an existing instance.
        EventBus.getDefault().post(new HomeBannerEvent());
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    private void goNetCheckActivity() {
        startActivity(new Intent(mBaseActivity, NetCheckActivity.class));
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Joins the non-empty URLs from the upload screen with commas and hands them to the page.
        // A missing intent or an empty list sends nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_UPLOAD_PIC) {
            if (data == null) {
                return;
            }
            List<UploadImageBean> imgList = (List<UploadImageBean>) data.getSerializableExtra("imgList");
            if (imgList != null && imgList.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < imgList.size(); i++) {
                    UploadImageBean uploadImageBean = imgList.get(i);
                    if (!TextUtils.isEmpty(uploadImageBean.url)) {
                        if (i > 0) {
                            sb.append(",");
                        }
                        sb.append(uploadImageBean.url);
                    }
                }
                webView.callJsFunction("setUploadPictures", sb.toString());
            }
        }else if(requestCode == REQUEST_CODE_VIP){//充值返回
            webView.callJsFunction("rechargeBack", "");
        }

    }

    /**
     * Captures the window's decor view. The bitmap is cut from the drawing cache at the measured
     * size before the cache is turned off and destroyed.
     */
    public Bitmap shotActivity() {
        View view = getWindow().getDecorView();

        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap b1 = view.getDrawingCache();

        /**
         * 获取屏幕长和高
         */
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();

        Bitmap bitmap = Bitmap.createBitmap(b1, 0, 0, width, height);
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        return bitmap;
    }

    /**
     * 截取整个网页内容
     */
    private Bitmap captureWebView(WebView view) {
        // Sizes the bitmap to the full scrollable page and scales the canvas from content units to
        // pixels. For example, a scroll range of 2000 px over a content width of 1000 gives a
        // scale of 2.
        int width = view.computeHorizontalScrollRange();
        int height = view.computeVerticalScrollRange();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale((float) width / view.getContentWidth(), (float) height / view.getContentHeight());
        // Without the X5 extension there is no whole-page snapshot, and null is returned.
        if (view.getX5WebViewExtension() == null) {
            return null;
        }
        try {
            //该机型截图前先等待
            if (Build.BRAND.equalsIgnoreCase("SMARTISAN") && Build.MODEL.equalsIgnoreCase("oe106")) {
                Thread.sleep(2000L);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        view.getX5WebViewExtension().snapshotWholePage(canvas, false, false);
        return bitmap;
    }

    PopupWindow sharePopup;
    View popupView;
    UMShareListener umShareListener;
    /**
     * Set by the bitmap observer. While it is null, every share button only closes the popup.
     */
    UMImage shareImage;
    String shareText;

    /**
     * Builds the full-screen share popup once. It takes focus and closes on outside touches, and
     * each platform button dismisses it before sharing.
     */
    private void initShareDialog() {
        popupView = View.inflate(this, R.layout.dialog_img_in_class_share, null);
        sharePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupView.findViewById(R.id.in_class_self_study_room_activity2_id);
        //设置外部可点击
        sharePopup.setFocusable(true);
        sharePopup.setOutsideTouchable(true);
        //微信分享
        popupView.findViewById(R.id.in_class_self_study_room_activity2_id_6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopup.dismiss();
                // Shares only when storage permission is available and a share image has been
                // prepared.
                if (AppUtils.requestStoragePermission(mBaseActivity)) {
                    if (shareImage != null) {
                        new ShareAction(mBaseActivity).setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(shareImage)
                                .setCallback(umShareListener).share();
                    }
                }
            }
        });
        //微信朋友圈
        popupView.findViewById(R.id.in_class_self_study_room_activity2_id_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopup.dismiss();
                if (AppUtils.requestStoragePermission(mBaseActivity)) {
                    if (shareImage != null) {
                        // Timeline sharing also adds shareText to the image.
                        new ShareAction(mBaseActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withText(shareText)
                                .withMedia(shareImage)
                                .setCallback(umShareListener).share();
                    }
                }
            }
        });
        //QQ空间
        popupView.findViewById(R.id.in_class_self_study_room_activity2_id_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopup.dismiss();
                if (AppUtils.requestStoragePermission(mBaseActivity)) {
                    if (shareImage != null) {
                        new ShareAction(mBaseActivity).setPlatform(SHARE_MEDIA.QZONE)
                                .withMedia(shareImage)
                                .setCallback(umShareListener).share();
                    }
                }
            }
        });
        //QQ
        popupView.findViewById(R.id.in_class_self_study_room_activity2_id_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopup.dismiss();
                if (AppUtils.requestStoragePermission(mBaseActivity)) {
                    if (shareImage != null) {
                        new ShareAction(mBaseActivity).setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(shareImage)
                                .setCallback(umShareListener).share();
                    }
                }
            }
        });
        //取消
        popupView.findViewById(R.id.in_class_self_study_room_activity2_id_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopup.dismiss();
            }
        });
    }

    private void initObserver() {
        // A downloaded bitmap becomes the share image, with the same bitmap as its thumbnail and
        // scale compression, and then the share popup opens.
        mPresenter.downloadImageToBitmap.observeState(this, new StateDataObserver<Bitmap>() {
            @Override
            public boolean handleError(Throwable e) {
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(Bitmap data) {
                UMImage img = new UMImage(mBaseActivity, data);
                img.setThumb(new UMImage(mBaseActivity, data));
                img.compressStyle = UMImage.CompressStyle.SCALE;
                shareImage = img;
                showShareDialog();
            }
        });

        mPresenter.downloadImage.observeState(this, new StateDataObserver<Bitmap>() {
            @Override
            public boolean handleError(Throwable e) {
                // Shows a failure toast, then lets the base observer apply its own error handling.
                AppUtils.showTextToast("下载失败");
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(Bitmap data) {
                if (data != null) {
                    // Saves the bitmap to the gallery as img_ followed by the current epoch
                    // seconds and .jpg, and reports success only if the file exists.
                    File imgFile = BitmapUtils.saveBitmapToGallery(mBaseActivity, data, "img_" + System.currentTimeMillis() / 1000 + ".jpg");
                    if (imgFile != null && imgFile.exists()) {
                        AppUtils.showTextToast("下载成功");
                    } else {
                        AppUtils.showTextToast("下载失败");
                    }
                    finishLoad();
                } else {
                    AppUtils.showTextToast("下载失败");
                }
            }
        });
    }

    /**
     * Fetches the image only when storage permission is available.
     */
    public void shareImg(String src) {
        if (AppUtils.requestStoragePermission(mBaseActivity)) {
            mPresenter.downloadImageAsBitmap(src);
        }
    }

    private void downLoad(String src) {
        mPresenter.downloadImageForView(src);
    }

    /**
     * Shows the popup centred and dims the window behind it.
     */
    private void showShareDialog() {
        RequestOptions options = new RequestOptions().fitCenter();
        options = options.transform(new GranularRoundedCorners(DensityUtils.dp2px(12), DensityUtils.dp2px(12), DensityUtils.dp2px(12), DensityUtils.dp2px(12)));
        sharePopup.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.5f);
    }

    //背景透明度
    private void backgroundAlpha(Float bgAlpha) {
        // Sets the window alpha to 0.5 and enables dimming. The dismiss listener, replaced on each
        // call, sets the alpha back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onDestroy() {
        try {
            // Closes both channels and stops receiving download callbacks before tearing down the
            // page.
            closeLive();

            Aria.download(this).unRegister();
            if (webView != null) {
                // Tells the page to close the game before the WebView is detached from its parent
                // and destroyed.
                webView.callJsFunction("closeGame", null);
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webView);
                }

                webView.stopLoading();
                webView.getSettings().setJavaScriptEnabled(false);
                webView.clearHistory();
                webView.clearView();
                webView.removeAllViews();

                webView.clearCache(true);
                webView.clearFormData();
                webView.clearMatches();
                webView.removeAllViewsInLayout();
                webView.setWebViewClient(null);
                CookieSyncManager.getInstance().stopSync();
                webView.destroy();
                webView = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // super.onDestroy runs in the finally block, so the base class is always destroyed
            // even if any cleanup step throws.
            super.onDestroy();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

    }

    @Override
    public float getSizeInDp() {
        // AutoSize design height in dp, because isBaseOnWidth is false: 800 on tablets and 440
        // otherwise. For example, a phone 1080 px tall in landscape gets a density of 1080 / 440 ≈
        // 2.45.
        if (AppUtils.isPad(this)) {
            return 800;
        }
        return 440;
    }
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * 选择图片后回调
     */
    public void selectImageResult(int requestCode, int resultCode, Intent data) {
        // Handles only request code 789 with RESULT_OK.
        if (requestCode == 789 && resultCode == RESULT_OK) {
            List<Uri> mResults = Matisse.obtainResult(data);
            List<String> imgList = Matisse.obtainPathResult(data);
            if (mResults.size() == 0) {
                AppUtils.showTextToast("没有图片被选择");
                return;
            }
            List<String> resultImgPathList = new ArrayList<>();
            for (int i = 0; i < mResults.size(); i++) {
                String path = imgList.get(i);
                // Every path must end in .png, .jpg or .jpeg. The check is case-sensitive, and one
                // other path aborts the whole batch before anything is uploaded.
                if (path != null && (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg"))) {
                    resultImgPathList.add(path);
                } else {
                    AppUtils.showTextToast("仅支持png,jpg格式图片");
                    return;
                }
            }
            uploadImages(resultImgPathList);
        }
    }

    private void uploadImages(List<String> resultImgPathList) {
        // Enables the loading indicator and shows it, uploads the paths as "pictures", and then
        // sends the non-empty URLs to setUploadPictures joined by commas.
        setShowLoading(true);
        showLoading();
        UploadUtils.uploadImages(resultImgPathList, "pictures", new UploadUtils.UploadCallback() {
            @Override
            public void onFail(String str, Exception e) {
                finishLoad();
                AppUtils.showTextToast("上传图片失败，请重试");
            }

            @Override
            public void onSuccess(List<UploadImageBean> list) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    UploadImageBean uploadImageBean = list.get(i);
                    if (!TextUtils.isEmpty(uploadImageBean.url)) {
                        if (i > 0) {
                            sb.append(",");
                        }
                        sb.append(uploadImageBean.url);
                    }
                }
                webView.callJsFunction("setUploadPictures", sb.toString());
                finishLoad();
            }
        });
    }

    /**
     * Gives Aria the file length from the response headers, for example 2048 from
     * {"content-length": ["2048"]}.
     */
    static class ContentLengthAdapter implements IHttpFileLenAdapter {
        @Override
        public long handleFileLen(Map<String, List<String>> map) {
            // header names are case-insensitive (a server may send Content-length)
            for (Map.Entry<String, List<String>> header : map.entrySet()) {
                List<String> clArr = header.getValue();
                // Uses the first value of the first matching header. A missing or empty header
                // leads to -1, and a non-numeric value makes parseLong throw
                // NumberFormatException.
                if ("Content-Length".equalsIgnoreCase(header.getKey()) && clArr != null && !clArr.isEmpty()) {
                    return Long.parseLong(clArr.get(0));
                }
            }
            return -1;
        }
    }
}
