/*
 * Downloads, unpacks and shows a versioned HTML game inside an X5 web view, and links the page's
 * JavaScript to native navigation, screenshot sharing and the clipboard. onCreate prepares the
 * unzip and package folders, starts the version request and calls initData. initData asks the
 * server for the newest version of the chosen game. If that version's index.html is already
 * unpacked it is loaded at once; otherwise both folders are wiped and an Aria download starts,
 * whose callbacks drive the progress bar, retry on failure and, on completion, unzip on a worker
 * thread before loadGamePackage runs on the UI thread. The download and unpack steps share
 * newGameVersionBean, DOWNLOAD_URL, downLoadFilePath, existGamePackage and retryTimes, so
 * initData's callback must run before any download callback. The page sends numbered actions to
 * onReceiveAction, and the activity answers through callJsFunction.
 */
package com.pelnoren.topstudent.view.activity.game;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.HttpOption;
import com.arialyy.aria.core.common.RequestEnum;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.processor.IHttpFileLenAdapter;
import com.arialyy.aria.core.task.DownloadTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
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
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.bean.question.VideoDetailVosBean;
import com.norbelix.app.library.event.ActivityNameEvent;
import com.norbelix.app.library.listener.MyWebView;
import com.norbelix.app.library.listener.WebViewListener;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FileUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.LaunchStatus;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.PermissionUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.util.ZipUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.progress.RoundCornerImageView;
import com.norbelix.app.library.view.question.QuestionView3;
import com.pelnoren.topstudent.api2.MainRequests;
import com.pelnoren.topstudent.api2.VersionRequests;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.game.AllGameVersionBean;
import com.pelnoren.topstudent.bean.game.ConnectionInfoBean;
import com.pelnoren.topstudent.bean.game.GameVersionBean;
import com.pelnoren.topstudent.bean.login.CaptchaBean;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.pelnoren.topstudent.view.activity.login.SplashActivity;
import com.pelnoren.topstudent.view.activity.my.ChangeUserActivity;
import com.pelnoren.topstudent.view.activity.sign_in.InvitationDetailActivity;
import com.pelnoren.topstudent.view.dialog.AnswerQuestionDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;

/**
 * This activity loads a local web game package
 */
public class GameWebActivity<T extends BasePresenter> extends BaseMvpActivity implements WebViewListener, View.OnClickListener, MyWebView.IWebActionListener, CustomAdapt, DownloadTaskListener {

    /**
     * Log tag used by the download callbacks.
     */
    private static final String TAG = GameWebActivity.class.getName();

    @BindView(R.id.webView)
    MyWebView webView;
    /**
     * Holds the CaptchaBean received in onSuccess; its url is the text encoded into the share QR
     * code.
     */
    private CaptchaBean getVersionBean;
    private AnswerCardBean answerCardBean;
    private AnswerQuestionDialog answerQuestionDialog;
    private String unZipPathDir;//解压路径
    private String gamePackageDir;//下载包存放文件夹
    /**
     * Read from the "gameType" intent extra in onCreate, defaulting to GAME_TYPE_PETS_HOME; it
     * keys the cached version map and is part of every package and folder name.
     */
    private int gameType;

    public static final int GAME_TYPE_PETS_HOME = 1;
    /**
     * Starting value for retryTimes and the count passed to the first download attempt.
     */
    private static final int DOWNLOAD_RETRY_TIMES = 3;
    private String url = "";
    /**
     * Set from the server response in initData before any download starts; Aria keys download
     * tasks by their URL, so each callback compares task.getKey() with this to ignore other tasks.
     */
    private String DOWNLOAD_URL;

    /**
     * Newest version returned by the server; the download, unzip and load steps all read its
     * version code and URL, so it must be set before they run.
     */
    GameVersionBean newGameVersionBean;

    /**
     * Decremented on each failed download in onTaskFail and never reset, so an activity instance
     * retries at most three times.
     */
    private int retryTimes = DOWNLOAD_RETRY_TIMES;

    public String getUrl() {
        return url;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }


    public void clearHistory() {
        webView.clearHistory();
    }

    /**
     * Starts true, so a share requested before the X5 callback arrives still tries captureWebView;
     * the callback then overwrites it with the real result.
     */
    private boolean isInitX5 = true;


    /**
     * Called from onCreate; X5 initialises asynchronously and only onViewInitFinished updates
     * isInitX5, which showShareDialog uses to choose between a live snapshot and the fallback
     * icon.
     */
    public void checkX5() {
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                LogUtils.verboseWithTag("TAG1", "onCoreInitFinished");
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功
                isInitX5 = isX5;
                LogUtils.verboseWithTag("TAG1", "onViewInitFinished " + isX5);
            }
        });
    }


    /**
     * Renders the whole page rather than only the visible part: the bitmap is sized to the scroll
     * ranges and the canvas is scaled by scroll range over content size, for example a 1080 px
     * scroll width over 540 content units gives a scale of 2. Bitmap.createBitmap rejects a zero
     * width or height, so the view must be laid out first. Returns null when the X5 extension is
     * not available, which sends the caller to the fallback image.
     */
    private Bitmap captureWebView(WebView webView) {
        int scrollWidth = webView.computeHorizontalScrollRange();
        int scrollHeight = webView.computeVerticalScrollRange();
        Bitmap bitmap = Bitmap.createBitmap(scrollWidth, scrollHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float scale1 = (float) scrollWidth / webView.getContentWidth();
        float scale2 = (float) scrollHeight / webView.getContentHeight();
        canvas.scale(scale1, scale2);
        if (webView.getX5WebViewExtension() == null) {
            return null;
        }
        try {
            // 该机型截图前先等待
            if (Build.BRAND.equalsIgnoreCase("SMARTISAN") && Build.MODEL.equalsIgnoreCase("oe106")) {
                Thread.sleep(2000);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Draws the full page into the scaled canvas, so the bitmap created above holds the
        // snapshot when it is returned.
        webView.getX5WebViewExtension().snapshotWholePage(canvas, false, false);
        return bitmap;
    }

    @Override
    public float getSizeInDp() {
        // AutoSize design size in dp; since isBaseOnWidth returns false this is the screen height
        // the layout is designed for, 800 dp on tablets and 440 dp otherwise.
        return AppUtils.isPad(this) ? 800 : 440;
    }


    @BindView(R.id.ivProgressBg)
    ImageView ivProgressBg;
    @BindView(R.id.tvProgress)
    CustomFontTextView tvProgress;
    @BindView(R.id.ivProgress)
    RoundCornerImageView ivProgress;
    /**
     * A 2 dp inset in pixels, set in onCreate, that updatePercent keeps between the red bar and
     * both ends of its background.
     */
    int progressMargin;

    @BindView(R.id.ccLoading)
    ConstraintLayout ccLoading;

    /**
     * Assigned near the end of onCreate; the share buttons read this field only when clicked, so
     * the handlers built earlier still get the listener.
     */
    UMShareListener umShareListener;
    //生成分享二维码
    private Bitmap bitmapQrcode;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registers this activity for page events such as onPageFinished and for JavaScript
        // actions delivered to onReceiveAction.
        webView.setWebViewListener(this);
        webView.setIWebActionListener(this);

        ivProgressBg.setBackgroundResource(R.drawable.bg_progress);
        ivProgress.setImageResource(R.drawable.bg_progress_red);
        ivProgress.setRadiusDp(18);

        ccLoading.setBackgroundResource(R.drawable.bg_pb);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_game;
    }


    /**
     * Looks up the cached version for this gameType, falling back to a fresh GameVersionBean when
     * none is cached, and sends its version code with the request for the newest version. The
     * response decides between loading the unpacked package and downloading a new one.
     */
    protected void initData() {
        AllGameVersionBean allGameVersionBean = ParentConfigCache.getInstance().getAllGameVersionBean();
        GameVersionBean gameVersionBean = new GameVersionBean();
        if (allGameVersionBean.gameVersionBeanMap.containsKey(gameType)) {
            gameVersionBean = allGameVersionBean.gameVersionBeanMap.get(gameType);
        }
        int gameVersionCode = gameVersionBean.version.gameVersionCode;
        MainRequests.getNewGameVersion(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                // DOWNLOAD_URL has to be set here, before downloadGamePackage, or the download
                // callbacks would not match their task.
                newGameVersionBean = (GameVersionBean) data;
                DOWNLOAD_URL = newGameVersionBean.version.downloadUrl;
                // An index.html already on disk for this exact version code means the package was
                // unpacked earlier, so no download happens.
                if (existsGamePackage(newGameVersionBean)) {
                    existGamePackage = true;
                    loadGamePackage(newGameVersionBean);
                } else {
                    existGamePackage = false;
                    // Deleting both folders removes every older version and any partial zip before
                    // the new download; mkdirs recreates the empty folders the download and unzip
                    // steps write into.
                    FileUtils.delete(new File(unZipPathDir));
                    FileUtils.delete(new File(gamePackageDir));
                    new File(unZipPathDir).mkdirs();
                    new File(gamePackageDir).mkdirs();
                    downloadGamePackage(DOWNLOAD_RETRY_TIMES);
                }
                // Resets the bar to empty; when the package already exists the label shows only
                // the loading text, because existGamePackage was set just above.
                updatePercent(0);
            }
        }, gameType, gameVersionCode);
    }

    PopupWindow sharePopup;
    View popupView;
    ImageView mQRImg, mImg;

    /**
     * Dims the window to the given alpha while the share popup is open. The dismiss listener,
     * replaced on each call, puts the alpha back to 1 when the popup closes.
     */
    private void backgroundAlpha(Float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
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

    /**
     * Builds the share popup once, from onCreate. Each of the four platform buttons dismisses the
     * popup, checks storage permission, renders share_view into a UMImage and shares it through
     * umShareListener.
     */
    private void initShareDialog() {
        popupView = View.inflate(this, R.layout.dialog_share_popup_invitation, null);
        sharePopup = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        mQRImg = popupView.findViewById(R.id.iv_qrcode);
        mImg = popupView.findViewById(R.id.iv_share_bg);
        View shareView = popupView.findViewById(R.id.share_view);

        sharePopup.setFocusable(true);//点击空白处时，隐藏掉dialog
        sharePopup.setOutsideTouchable(true);//点击空白处时，隐藏掉dialog

        //点击取消
        popupView.findViewById(R.id.tv_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });

        //微信分享
        popupView.findViewById(R.id.tv_share_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                // Sharing goes ahead only when requestStoragePermission returns true; otherwise
                // the click just closes the popup.
                if (AppUtils.requestStoragePermission(GameWebActivity.this)) {
                    // A null image ends the click without sharing and without any message.
                    UMImage shareImg = AppUtils.createShareImage(shareView, GameWebActivity.this);
                    if (shareImg != null) {
                        new ShareAction(GameWebActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(shareImg)
                                .setCallback(umShareListener).share();
                    }
                }
            }
        });
        //微信朋友圈
        popupView.findViewById(R.id.tv_share_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                if (AppUtils.requestStoragePermission(GameWebActivity.this)) {
                    UMImage shareImg = AppUtils.createShareImage(shareView, GameWebActivity.this);
                    if (shareImg != null) {
                        new ShareAction(GameWebActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withText(WordReplaceUtils.getChannelShortName() + "APP每日签到游戏领大奖，还不快来~已有66.66万名" + WordReplaceUtils.getMentorLabel() + "获得超值大奖")
                                .withMedia(shareImg)
                                .setCallback(umShareListener).share();
                    }
                }
            }
        });
        //QQ空间
        popupView.findViewById(R.id.tv_share_qq_zone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                if (AppUtils.requestStoragePermission(GameWebActivity.this)) {
                    UMImage shareImg = AppUtils.createShareImage(shareView, GameWebActivity.this);
                    if (shareImg != null) {
                        new ShareAction(GameWebActivity.this)
                                .setPlatform(SHARE_MEDIA.QZONE)
                                .withMedia(shareImg)
                                .setCallback(umShareListener).share();
                    }
                }
            }
        });
        //qq
        popupView.findViewById(R.id.tv_share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                if (AppUtils.requestStoragePermission(GameWebActivity.this)) {
                    UMImage share = AppUtils.createShareImage(shareView, GameWebActivity.this);
                    if (share != null) {
                        new ShareAction(GameWebActivity.this)
                                .setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(share)
                                .setCallback(umShareListener).share();
                    }
                }
            }
        });

    }

    /**
     * Loads a screenshot of the page into mImg with 12 dp rounded corners, falling back to
     * ic_share_icon when X5 did not load or captureWebView returns null. The popup is shown and
     * the window dimmed only once a QR bitmap exists.
     */
    private void showShareDialog() {
        //截图图片
        RequestOptions headOptions = new RequestOptions();
        headOptions.fitCenter().transform(
                new GranularRoundedCorners(DensityUtils.dpToPx(12)
                        , DensityUtils.dpToPx(12)
                        , DensityUtils.dpToPx(12)
                        , DensityUtils.dpToPx(12)));
        if (isInitX5) {
            Bitmap webBitmap = captureWebView(webView);
            if (webBitmap != null) {
                Glide.with(this).load(webBitmap).apply(headOptions).into(mImg);
            } else {
                Glide.with(this).load(R.mipmap.ic_share_icon).apply(headOptions).into(mImg);
            }
        } else {
            Glide.with(this).load(R.mipmap.ic_share_icon).apply(headOptions).into(mImg);

        }
        //截图二维码
        if (bitmapQrcode != null) {
            mQRImg.setImageBitmap(bitmapQrcode);
            sharePopup.showAtLocation(popupView, Gravity.CENTER, 0, 0);
            backgroundAlpha(0.5f);
        }
    }

    /**
     * Button whose click opens the share dialog directly, the same as JavaScript action 23.
     */
    @BindView(R.id.test)
    Button test;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Aria.download(this).register();
        checkX5();

        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        gameType = getIntent().getIntExtra("gameType", GAME_TYPE_PETS_HOME);

        unZipPathDir = FileUtils.getAppFilesDir("web" + File.separator);//解压文件路径
        gamePackageDir = FileUtils.getAppFilesDir("gamePackage" + File.separator);//压缩包文件路径

        File unZipPathDirFile = new File(unZipPathDir);
        if (!unZipPathDirFile.exists()) {
            unZipPathDirFile.mkdirs();
        }
        File gamePackageDirFile = new File(gamePackageDir);
        if (!gamePackageDirFile.exists()) {
            gamePackageDirFile.mkdirs();
        }
        // Requests version information with this activity as receiver; the CaptchaBean branch of
        // onSuccess is what turns a result into the share QR code.
        VersionRequests.loadVersionInfo(this, 0, 0);
        initView(savedInstanceState);
        initData();

        initShareDialog();
        test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
        progressMargin = DensityUtils.dpToPx(2);

        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // QQ and Qzone shares report shareSuccess to the page when they start as well as
                // when onResult fires; other platforms report it only on result.
                if (share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE) {
                    webView.callJsFunction("shareSuccess", "");
                }

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                webView.callJsFunction("shareSuccess", "");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        };
    }

    /**
     * Asks for storage permission and, once it is granted, downloads into gamePackageDir under the
     * name game_<type>_<code>.zip; for example, type 1 and code 5 give game_1_5.zip. A denial does
     * nothing, so the loading screen stays up.
     */
    private void downloadGamePackage(int retryTimes) {
        PermissionUtils.requestPermissionsWithRationale(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                downloadGamePackage(retryTimes, newGameVersionBean,
                        newGameVersionBean.version.downloadUrl, gamePackageDir + "game_" + gameType + "_" + newGameVersionBean.version.gameVersionCode + ".zip");
            }

            @Override
            public void onDenied() {

            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

    }

    /**
     * 检查本地是否已有游戏包
     */
    private boolean existsGamePackage(GameVersionBean gameVersionBean) {
        // The package counts as present only if web-mobile/index.html exists under
        // game_<type>_<code>; for example, type 1 and code 5 check
        // <unZipPathDir>game_1_5/web-mobile/index.html.
        File indexFile = new File(unZipPathDir + "game_" + gameType
                + "_" + gameVersionBean.version.gameVersionCode + File.separator + "web-mobile" + File.separator + "index.html");
        if (indexFile.exists()) {
            return true;
        }
        return false;
    }

    /**
     * 获取游戏web uniqueId
     */
    private void getUniqueid() {
        // Without this the joinGame request could be answered from RetrofitClient's request map
        // instead of the server.
        RetrofitClient.getInstance().clearRequestMap();//清除接口缓存
        MainRequests.joinGame(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                LogUtils.info("bean:" + data);
                // The response is enriched with the cached location and current student, then sent
                // to the page as JSON through setUniqueId.
                ConnectionInfoBean connectionInfoBean = (ConnectionInfoBean) data;
                connectionInfoBean.locationBean = ParentConfigCache.getInstance().getLocation();
                connectionInfoBean.studentBean = ParentConfigCache.getInstance().getCurrentStudent();
                webView.callJsFunction("setUniqueId", AppUtils.toJson(connectionInfoBean));
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The back and home buttons behave the same, both going through onBackPressed.
        if (R.id.iv_back == view.getId()) {
            onBackPressed();
        } else if (R.id.tv_home == view.getId()) {
            onBackPressed();
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        // AutoSize adapts by screen height, so getSizeInDp gives the design height.
        return false;
    }

    @Override
    public void onBackPressed() {
        if (webView != null) {
            webView.callJsFunction("closeGame", null);
            try {
                Thread.sleep(400);
            } catch (InterruptedException e) {
            }
        }
        finish();
        setLandscapeQuestion();

    }

    /**
     * Posts the activity name on EventBus for a subscriber to open, then closes this screen and
     * asks for portrait like onBackPressed.
     */
    private void goActivity(String activityName) {
        EventBus.getDefault().post(new ActivityNameEvent(activityName));
        finish();
        setLandscapeQuestion();
    }

    /**
     * 切换账号
     */
    private void goChangeUserActivity() {
        Intent intent = new Intent(this, ChangeUserActivity.class);
        startActivity(intent);
    }

    /**
     * 邀请页
     */
    private void goInvitationDetailActivity() {
        Intent intent = new Intent(this, InvitationDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only a switch to landscape reapplies AutoSize's global density; portrait changes keep
        // the current density.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSize.autoConvertDensityOfGlobal(this);
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String s) {

    }

    @Override
    public void onProgressChanged(WebView webView, int i) {

    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

    }

    /**
     * Builds an AnswerQuestionDialog from the AnswerCardBean cached in ParentConfigCache, starting
     * at question index 0, with a question listener whose callbacks do nothing. XPopup shows it
     * with no shadow; a touch outside does not close it but the back key does, and it is destroyed
     * on dismiss.
     */
    public void showAnswerQuestionDialog() {
        answerCardBean = (AnswerCardBean) AppUtils.jsonToObject("", AnswerCardBean.class);
        answerCardBean = ParentConfigCache.getInstance().getParentObject(AnswerCardBean.class);
        answerQuestionDialog = new AnswerQuestionDialog(this, answerCardBean, 0, new QuestionView3.QuestionListener() {
            @Override
            public void saveAnswer(QuestionBankBean bean, int index, String answer, String answerRecognition, long timestamp) {

            }

            @Override
            public void uploadLocalImages(List<String> localUriList) {

            }

            @Override
            public void goToQuestion(QuestionView3 questionView, int index) {

            }

            @Override
            public void onLastQuestionShown() {

            }

            @Override
            public void onAnswerSubmitted(QuestionView3 questionView, int questionIndex, int childrenIndex) {

            }

            @Override
            public void finishPractice() {

            }

            @Override
            public void updateProgress(int result, int status) {

            }

            @Override
            public void showVideoList(RecyclerView rvVideoList, List<VideoDetailVosBean> videoDetailVosBeans, int currentPostion) {

            }

            @Override
            public void onAnalysisLockedClick() {

            }

            @Override
            public void goBack() {

            }

            @Override
            public void submitAll() {

            }
        });
        new XPopup.Builder(this)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.TRUE)
                .hasShadowBg(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .asCustom(answerQuestionDialog)
                .show();

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Web view timers are paused and resumed along with the activity, so game scripts do not
        // run in the background.
        webView.pauseTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.resumeTimers();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LaunchStatus.getInstance().setStatus(-1);
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    /**
     * True when initData found the version already unpacked; updatePercent then shows the label
     * without a percentage.
     */
    private boolean existGamePackage;

    @Override
    public void onPageFinished(WebView webView, String s) {
        AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
        aa.setDuration(2000);
        aa.setFillAfter(true);
        ccLoading.setVisibility(View.GONE);
    }

    private void setLandscapeQuestion() {
        // The portrait request is made only on API 27 and above; older versions keep their
        // orientation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof CaptchaBean) {
            getVersionBean = (CaptchaBean) object;
            int qrCodeSize = DensityUtils.dpToPx(this, 200);
            int colorDark = AppUtils.getColorRes(R.color.colorBlack);
            int colorLight = AppUtils.getColorRes(R.color.white_100);
            bitmapQrcode = AppUtils.createQrCode(getVersionBean.url, qrCodeSize, qrCodeSize,
                    "UTF-8", "L", String.valueOf(2),
                    colorDark, colorLight);
            finishLoad();
        }
    }

    /**
     * Captures the decor view through its drawing cache, crops it to the measured size and turns
     * the cache off again so it is not kept between calls.
     */
    public Bitmap shotActivity() {
        View view = getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap1 = view.getDrawingCache();
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        Bitmap bitmap = Bitmap.createBitmap(bitmap1, 0, 0, width, height);
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        return bitmap;
    }

    @Override
    public String onReceiveAction(int action, HashMap value2map) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (action == 1) {//获取游戏必要信息
                    getUniqueid();
                } else if (action == 100) {
                    goActivity("AnswerQuestionChallengeActivity");
                } else if (action == 3) {//home
                    finish();
                } else if (action == 25) {
                    goInvitationDetailActivity();
                } else if (action == 26) {
                    goChangeUserActivity();
                } else if (action == 12) {//返回

                    webView.goBack();
                } else if (action == 17) {//loadingover
                    onPageFinished(webView, "");
                } else if (action == 23) {//截屏分享
                    showShareDialog();
                } else if (action == 24) {//复制到剪切板
                    // Copying needs a non-empty map whose "content" entry is a non-empty string;
                    // only then is copySuccess sent back to the page.
                    if (value2map != null && value2map.size() > 0) {
                        String console = (String) value2map.get("content");
                        if (!TextUtils.isEmpty(console)) {
                            AppUtils.copyToClipboard(GameWebActivity.this, console);
                            webView.callJsFunction("copySuccess", "");
                        }
                    }
                }
            }
        });
        return null;
    }

    /**
     * 下载游戏包
     */
    private void downloadGamePackage(int DOWNLOAD_RETRY_TIMES, GameVersionBean gameVersionBean, String downLoadUrl, String downLoadFilePath) {
        this.downLoadFilePath = downLoadFilePath;

        HttpOption option = new HttpOption();
        option.useServerFileName(false).setFileLenAdapter(new ContentLengthAdapter());
        option.setRequestType(RequestEnum.GET);
        mTaskId = Aria.download(this)
                .load(downLoadUrl)
                .setFilePath(downLoadFilePath, true)
                .option(option)
                .ignoreCheckPermissions()
                .create();

    }

    /**
     * Finds the file size from the response headers without regard to case. The first value of a
     * Content-Length header is parsed, for example "1048576" gives 1048576; -1 is returned when no
     * such header exists, and a non-numeric value throws NumberFormatException.
     */
    static class ContentLengthAdapter implements IHttpFileLenAdapter {
        @Override
        public long handleFileLen(Map<String, List<String>> headers) {
            // header names are case-insensitive (a server may send Content-length)
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                List<String> values = header.getValue();
                if ("Content-Length".equalsIgnoreCase(header.getKey()) && values != null && !values.isEmpty()) {
                    return Long.parseLong(values.get(0));
                }
            }
            return -1;
        }
    }

    /**
     * Written before the download task is created and read by upZipFile when the task completes.
     */
    private String downLoadFilePath;

    /**
     * Loads index.html as a file URL when it exists. Before loading, it stores this version in the
     * cached version map, so the next initData sends this version code. A missing file only shows
     * the unzip-failure toast.
     */
    private void loadGamePackage(GameVersionBean gameVersionBean) {
        String indexPath = unZipPathDir + "game_" + gameType + "_" + gameVersionBean.version.gameVersionCode + File.separator + "web-mobile" + File.separator + "index.html";
        File filexists = new File(indexPath);
        String url = "file:///" + indexPath;
        if (filexists.exists()) {
            AllGameVersionBean allGameVersionBean = ParentConfigCache.getInstance().getAllGameVersionBean();
            allGameVersionBean.gameVersionBeanMap.put(gameType, gameVersionBean);
            ParentConfigCache.getInstance().setAllGameVersionBean(allGameVersionBean);

            webView.loadUrl(url);
        } else {
            AppUtils.showTextToast("资源解压失败");
        }
    }

    /**
     * Unzips on a new thread into game_<type>_<code>/, creating the folder if needed, then always
     * posts loadGamePackage to the UI thread. After a failed unzip, loadGamePackage finds no
     * index.html and shows its own toast.
     */
    private void upZipFile() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File outPutfile = new File(unZipPathDir + "game_" + gameType
                            + "_" + newGameVersionBean.version.gameVersionCode + File.separator);
                    if (!outPutfile.exists()) {
                        outPutfile.mkdirs();
                    }
                    ZipUtils.unzip(new File(downLoadFilePath).getAbsolutePath(), outPutfile.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showTextToast("资源解压失败");
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadGamePackage(newGameVersionBean);
                    }
                });
            }
        }).start();

    }

    @Override
    public void onDestroy() {
        try {
            Aria.download(this).unRegister();
            if (webView != null) {
                webView.callJsFunction("closeGame", null);
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);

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
            try {
                e.printStackTrace();
            } catch (Throwable throwable) {
                super.onDestroy();
                throw throwable;
            }
        }
        super.onDestroy();
    }


    /**
     * Takes percent from 0 to 100 and shrinks the red bar from the right. For a 300 px background,
     * 4 px margin and 25 percent: p is 0.25, w2 is (int)(292 × 0.75) = 219, so the width becomes
     * 81 and the right margin 223; at 100 percent w2 is 0 and both margins are 4. Before layout
     * getWidth returns 0.
     */
    public void updatePercent(double percent) {
        double p = percent / 100;
        int w = ivProgressBg.getWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivProgress.getLayoutParams();
        int margin = progressMargin;
        int w2 = (int) ((w - margin * 2) * (1 - p));
        layoutParams.width = w - w2;
        layoutParams.setMargins(margin, 0, w2 + margin, 0);
        ivProgress.setLayoutParams(layoutParams);
        ivProgress.postInvalidate();
        tvProgress.setText(existGamePackage ? "资源加载中" : "资源加载中：" + FormatUtils.formatInteger(p * 100) + "%");
    }


    /**
     * Task id from Aria's create call; onTaskCancel sets it back to -1.
     */
    private long mTaskId = -1;

    /**
     * Each download callback below ignores tasks whose key is not DOWNLOAD_URL and passes the
     * task's percentage to updatePercent.
     */
    @Override
    public void onPre(DownloadTask task) {
        if (task.getKey().equals(DOWNLOAD_URL)) {
            updatePercent(task.getPercent());
        }
    }

    @Override
    public void onTaskPre(DownloadTask task) {
    }

    @Override
    public void onTaskStart(DownloadTask task) {
        if (task.getKey().equals(DOWNLOAD_URL)) {
            updatePercent(task.getPercent());
            LogUtils.debugWithTag(TAG, "isComplete = " + task.isComplete() + ", state = " + task.getState());
        }
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        if (task.getKey().equals(DOWNLOAD_URL)) {
            updatePercent(task.getPercent());

        }
    }

    @Override
    public void onTaskResume(DownloadTask task) {
        if (task.getKey().equals(DOWNLOAD_URL)) {
            LogUtils.debugWithTag(TAG, "resume");
            updatePercent(task.getPercent());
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
    public void onTaskCancel(DownloadTask task) {
        if (task.getKey().equals(DOWNLOAD_URL)) {
            mTaskId = -1;
            LogUtils.debugWithTag(TAG, "cancel");
            updatePercent(task.getPercent());
        }
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        LogUtils.debugWithTag(TAG, "下载失败");
        AppUtils.showTextToast("下载失败");
        if (task != null && task.getKey().equals(DOWNLOAD_URL)) {
            updatePercent(task.getPercent());
            // 最多重试 DOWNLOAD_RETRY_TIMES 次
            if (retryTimes > 0) {
                downloadGamePackage(--retryTimes);
            }
        }
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        if (task.getKey().equals(DOWNLOAD_URL)) {
            updatePercent(100);
            upZipFile();
        }
    }

    @Override
    public void onNoSupportBreakPoint(DownloadTask task) {
    }

    @Override
    public void onWait(DownloadTask task) {
        if (task.getKey().equals(DOWNLOAD_URL)) {
            LogUtils.debugWithTag(TAG, "wait ==> " + task.getDownloadEntity().getFileName());
            updatePercent(task.getPercent());
        }
    }
}
