/*
 * Renders a diploma as a web page in a WebView that it sizes by hand, snapshots it to a bitmap,
 * and lets the user view, restyle, save, share or print it. initView reads the item from the
 * launching Intent and requests version info. When onSuccess gets a CaptchaBean, it stores the
 * returned code on the item and calls init1, which loads the page with the item as JSON and wires
 * the buttons. It also builds a QR bitmap from the returned url. After each page finish the code
 * waits one second, draws the WebView into a bitmap, rebuilds the share popup around it and shows
 * a copy rotated 90 degrees in mIv. Picking a style in the template popup changes diplomaType and
 * reloads the page, which runs that snapshot cycle again.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.pelnoren.topstudent.api2.VersionRequests;
import com.pelnoren.topstudent.bean.login.CaptchaBean;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.util.BitmapUtils;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.DiplomaWebView;
import com.norbelix.app.library.view.FixedWebView;
import com.norbelix.app.library.net.ServerUrl;
import com.pelnoren.topstudent.bean.ability_level.DiplomaListBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

/**
 * 奖状详情
 */
public class DiplomaDetailActivity extends BaseMvpActivity {
    /**
     * The view fields below are filled by DiplomaDetailActivity_ViewBinding from the layout ids
     * named in each annotation.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    AppCompatImageView iv_back;
    @BindView(R.id.dipoma_save)
    ImageView mDisplomaSave;
    @BindView(R.id.diploma_share)
    ImageView mDisplomaShare;
    @BindView(R.id.diploma_print)
    ImageView mDisplomaPrite;
    @BindView(R.id.iv_template)
    ImageView mTemplate;
    @BindView(R.id.iv)
    ImageView mIv;
    /**
     * Item from the launching Intent; its diplomaType and code are changed here, and it is
     * serialized into the page URL on every load.
     */
    private DiplomaListBean.DiplomaListItem itemBean;
    private WebView webview;
    /**
     * Holds the timer of the most recent page finish only; each new finish overwrites it, so
     * onDestroy disposes just the latest one.
     */
    private Disposable dis;
    /**
     * Set only in initShareDialog, so it stays null until the first snapshot has been taken;
     * showShareDialog checks it.
     */
    private ImageView qrImg;
    /**
     * QR code built in onSuccess from the returned url; showShareDialog shows nothing while it is
     * null.
     */
    private Bitmap bitmapQrcode;
    private String TAG = "TAG";
    private String jsonData;
    /**
     * Fixed snapshot size used by layoutView, getBitmap and its AT_MOST specs; width is the larger
     * side, so the capture is landscape and mIv shows it rotated.
     */
    private int width = DensityUtils.dp2px(1754);
    private int height = DensityUtils.dp2px(1240);
    /**
     * popupView and sharePopup are replaced by initShareDialog on every snapshot; backgroundAlpha
     * attaches its dismiss listener to whichever sharePopup is current.
     */
    View popupView;
    PopupWindow sharePopup; //分享弹窗
    private CaptchaBean getVersionBean; //二维码
    private int diplomaType = 1; //奖状样式
    /**
     * Built once in initTemplate; its radio group drives the style changes and reloads.
     */
    private PopupWindow templateP; //样式弹窗
    private View templatePopupView;
    private String invitationCode = ""; // 邀请码
    // 分享
    private  UMShareListener umShareListener = new UMShareListener() {
        //分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtils.log("onStart:" + platform);
        }
        //分享成功的回调
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Success and failure each show a toast; start and cancel only log.
            LogUtils.log("onStart:" + platform);
            AppUtils.showTextToast("分享成功");
        }
        //分享失败的回调
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtils.log("onStart:" + platform);
            AppUtils.showTextToast("分享操作失败，请重试");
        }
        //分享取消的回调
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtils.log("onStart:" + platform);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_diploma_detail;
    }

    /**
     * Returns null, and onRefresh and onLoadMore below are empty, so this screen has no refresh or
     * paging.
     */
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The launching Intent must put a DiplomaListItem under "diplomaDetail", because the next
        // step writes to it at once.
        itemBean = (DiplomaListBean.DiplomaListItem) getIntent().getSerializableExtra("diplomaDetail");
        // Every visit starts with style 1, whatever type the Intent's item carried.
        itemBean.diplomaType = 1;
        // Serialized before the code is known; init1 serializes again after onSuccess has set
        // code, and that later JSON is what the page receives.
        jsonData = new Gson().toJson(itemBean);
        //获取邀请码
        VersionRequests.loadVersionInfo(this, 0, 0);
        // No web view or button listeners are set up here: init1 runs only from onSuccess, so
        // save, share, style and print stay inert until a CaptchaBean arrives.
        initTitle();
        initTemplate();

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Builds the style picker once; selecting rdo_one through rdo_six maps to diplomaType 1
     * through 6 and reloads the page.
     */
    private void initTemplate() {
        templatePopupView = View.inflate(this, R.layout.item_diploma_temlate_picker, null);
        templateP = new PopupWindow(templatePopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //选择奖状样式
        RadioGroup rg = templatePopupView.findViewById(R.id.rabtn_template);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id outside the six cases leaves diplomaType unchanged but still shows the
                // placeholder and reloads.
                switch (checkedId) {
                    case R.id.rdo_one:
                        itemBean.diplomaType = 1;
                        break;
                    case R.id.rdo_two:
                        itemBean.diplomaType = 2;
                        break;
                    case R.id.rdo_three:
                        itemBean.diplomaType = 3;
                        break;
                    case R.id.rdo_four:
                        itemBean.diplomaType = 4;
                        break;
                    case R.id.rdo_five:
                        itemBean.diplomaType = 5;
                        break;
                    case R.id.rdo_six:
                        itemBean.diplomaType = 6;
                        break;
                }
                // Shows the short1 placeholder until the reloaded page's snapshot replaces it in
                // onPageFinished.
                mIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.short1));
                templateP.dismiss();
                // Serializes the current itemBean, so the JSON carries both the new type and the
                // code from onSuccess; webview is already set because this popup opens only from
                // the listener init1 installs.
                loadUrl(ServerUrl.of("https://app.example/common/testimonials/index?") + "dataJson=" + new Gson().toJson(itemBean));
            }
        });
        //点击屏幕, PopupWindow消失
        templateP.setFocusable(true);
        // Focusable plus outside-touchable lets an outside tap dismiss the popup, which also fires
        // the dismiss listener set in backgroundAlpha2.
        templateP.setOutsideTouchable(true);
    }

    /**
     * Loads the diploma page into a fixed-size WebView and installs the button listeners; it is
     * called from onSuccess after itemBean.code is set.
     */
    private void init1() {
        jsonData = new Gson().toJson(itemBean);
        // On API 23 (M) and above the DiplomaWebView instance loads through
        // WebViewCacheInterceptorInst; below that a new FixedWebView loads directly and its client
        // only logs and snapshots.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            webview = DiplomaWebView.getInstance(this);
            WebViewCacheInterceptorInst.getInstance().loadUrl(DiplomaWebView.getInstance(this), ServerUrl.of("https://app.example/common/testimonials/index?") + "dataJson=" + jsonData);
            // Lays the view out at width x height by hand before anything is drawn from it.
            layoutView(webview, width, height);
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                    Log.e(TAG,"开始加载资源" + url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    Log.e(TAG,"开始加载");
                }

                //加载完毕
                @Override
                public void onPageFinished(WebView webView, String s) {
                    super.onPageFinished(webView, s);
                    Log.e(TAG,"加载完毕");
                    // Waits one second after the page finishes before capturing; the timer runs on
                    // io and delivers on the main thread, where views may be drawn and shown.
                    dis = Observable.timer(1000, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    // Snapshot first, then a share popup rebuilt around it; later
                                    // saves take their own fresh snapshot.
                                    Bitmap bitmap = getBitmap(webview);
                                    initShareDialog(bitmap);
                                    // Rotating 90 degrees swaps the sides: a width x height
                                    // capture becomes height x width, e.g. 1754 x 1240 px turns
                                    // into 1240 x 1754 px.
                                    Matrix matrix = new Matrix();
                                    matrix.setRotate(90);
                                    Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                    Glide.with(DiplomaDetailActivity.this).load(bitmap1).into(mIv);
                                }
                            });
                }

                @Override
                @TargetApi(21)
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Keeps navigation in this same webview through the cache interceptor;
                    // returning true stops WebView from handling the URL itself.
                    WebViewCacheInterceptorInst.getInstance().loadUrl(DiplomaDetailActivity.this.webview, request.getUrl().toString());
                    return true;
                }

                @Override
                @TargetApi(21)
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    // Lets the cache library answer the request; a null response leaves WebView to
                    // fetch it normally.
                    WebResourceResponse response = WebViewCacheInterceptorInst.getInstance().interceptRequest(request);
                    return response;
                }

                // The String-based overloads route the same way as the request-based ones above.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    WebViewCacheInterceptorInst.getInstance().loadUrl(DiplomaDetailActivity.this.webview, url);
                    return true;
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    WebResourceResponse resourceResponse = WebViewCacheInterceptorInst.getInstance().interceptRequest(url);

                    return resourceResponse;
                }
            });
        }else{
            // Below M a new view is made on each call and loaded without the cache interceptor.
            webview = new FixedWebView(this);
            webview.loadUrl(ServerUrl.of("https://app.example/common/testimonials/index?") + "dataJson=" + jsonData);
            layoutView(webview, width, height);
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                    Log.e(TAG,"开始加载资源" + url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    Log.e(TAG,"开始加载");
                }

                //加载完毕
                @Override
                public void onPageFinished(WebView webView, String s) {
                    super.onPageFinished(webView, s);
                    Log.e(TAG,"加载完毕");
                    // Same delayed capture, share-popup rebuild and rotated preview as the M
                    // branch.
                    dis = Observable.timer(1000, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    Bitmap bitmap = getBitmap(webview);
                                    initShareDialog(bitmap);
                                    Matrix matrix = new Matrix();
                                    matrix.setRotate(90);
                                    Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                    Glide.with(DiplomaDetailActivity.this).load(bitmap1).into(mIv);
                                }
                            });
                }
            });
        }

        //保存
        mDisplomaSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures at click time, so the saved image reflects the latest style load.
                Bitmap bitmap = getBitmap(webview);
                File saved = null;
                try {
                    // The file name is the current time in milliseconds, so repeat saves get
                    // distinct names unless made within the same millisecond.
                    saved = BitmapUtils.saveImageToGallery(DiplomaDetailActivity.this,bitmap,System.currentTimeMillis()+".jpg");
                } catch (Exception ignored) {
                    Log.e("TAG",ignored.getMessage());
                } finally {
                    // Recycled whatever the outcome, so this bitmap must not be used after this
                    // point.
                    bitmap.recycle();
                }
                // No file when the save threw or wrote nothing.
                Toast.makeText(DiplomaDetailActivity.this, saved != null ? "已保存到相册" : "保存失败", Toast.LENGTH_LONG).show();
            }
        });
        // 分享
        mDisplomaShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();

            }
        });
        //模板
        mTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTemplatePp();
            }
        });
        //打印
        mDisplomaPrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens only the printer connection guide; no bitmap or item is passed along.
                startActivity(new Intent(DiplomaDetailActivity.this,PrintConnectGuideActivity.class));
            }
        });
    }


    /**
     * 生成bitmap
     */
    public Bitmap getBitmap(View v) {
        // Measures with AT_MOST so the view may come out smaller, lays it out at that measured
        // size, and draws it into a bitmap that is always width x height; any area the view leaves
        // uncovered stays transparent.
        v.measure(View.MeasureSpec.makeMeasureSpec(
                width,
                View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(
                        height,
                        View.MeasureSpec.AT_MOST));
        v.layout(0, 0,
                v.getMeasuredWidth(),
                v.getMeasuredHeight());
        // ARGB_8888 takes 4 bytes per pixel: if dp2px left 1754 and 1240 unchanged, that is 1754 x
        // 1240 x 4 = 8,699,840 bytes for each capture, and each snapshot, save and rotation
        // allocates one.
        Bitmap bitmap = Bitmap.createBitmap(width,
                height,
                Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(bitmap);
        v.draw(c);
        return bitmap;
    }

    /**
     * Plain pixel counts are passed as measure specs, so their mode bits are zero and measure sees
     * UNSPECIFIED with these sizes; the layout after measuring sets the final bounds to width x
     * height.
     */
    private void layoutView(View v, int width, int height) {
        v.layout(0, 0, width, height);
        v.measure(width, height);
        v.layout(0, 0, width, height);
    }

    /**
     * Calls webview.loadUrl directly; on the M branch, resource requests still pass through the
     * client's shouldInterceptRequest.
     */
    private void loadUrl(String url) {
        webview.loadUrl(url);
    }

    /**
     * Sets the title text and makes the back icon finish this Activity.
     */
    private void initTitle() {
        tv_title.setText("打印");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Inflates a fresh share card on each call, showing the unrotated snapshot plus the channel
     * name and labels from WordReplaceUtils; showShareDialog fills in the QR image later.
     */
    private void initShareDialog(Bitmap bitmap) {
        popupView = View.inflate(this, R.layout.item_share_pickerview, null);
        sharePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View shareCard = popupView.findViewById(R.id.share_view);
        qrImg = popupView.findViewById(R.id.iv_qr_code_logo);
        CustomFontTextView tvAppName = popupView.findViewById(R.id.first_content);
        tvAppName.setText(WordReplaceUtils.getChannelShortName() + "APP");
        CustomFontTextView tvUserName = popupView.findViewById(R.id.tv_user_name);
        tvUserName.setText("名" + WordReplaceUtils.getClassmateLabel() + "获得了");
        // A local view inside the popup, separate from the mIv field that shows the rotated
        // preview.
        ImageView mIv = popupView.findViewById(R.id.iv);
        Glide.with(this).load(bitmap).into(mIv);
        // On tablets the card becomes 500dp tall and either 380dp wide (when
        // BaseApplication.isHighPad is set) or 350dp wide, and the QR row sits 400dp from the top.
        if (AppUtils.isPad(this)) {
            // PAD
            ConstraintLayout reCard = popupView.findViewById(R.id.share_view);
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) reCard.getLayoutParams();
            if (BaseApplication.isHighPad) {
                layoutParams.height = DensityUtils.dp2px(500);
                layoutParams.width = DensityUtils.dp2px(380);
            } else {
                layoutParams.height = DensityUtils.dp2px(500);
                layoutParams.width = DensityUtils.dp2px(350);
            }
            reCard.setLayoutParams(layoutParams);

            LinearLayout mOpenFrame = popupView.findViewById(R.id.share_code_layout);
            ViewGroup.MarginLayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) mOpenFrame.getLayoutParams();
            layoutParams2.topMargin = DensityUtils.dp2px(400);
            mOpenFrame.setLayoutParams(layoutParams2);
        }
        sharePopup.setFocusable(true);
        sharePopup.setOutsideTouchable(true);
        // Each share target dismisses the popup first, then shares only if
        // requestStoragePermission returns true and createShareImage returns a non-null image of
        // shareCard; otherwise nothing is sent.
        popupView.findViewById(R.id.tv_WECHAT).setOnClickListener(new View.OnClickListener() { //微信好友
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                if (AppUtils.requestStoragePermission(DiplomaDetailActivity.this)) {
                    UMImage imag = AppUtils.createShareImage(shareCard, DiplomaDetailActivity.this);
                    if (imag != null) {
                        new ShareAction(DiplomaDetailActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(imag)
                                .setCallback(umShareListener).share();
                    }
                }

            }
        });
        // The only target that adds text alongside the image.
        popupView.findViewById(R.id.tv_WECHAT_MOMENTS).setOnClickListener(new View.OnClickListener() {  //朋友圈
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                if (AppUtils.requestStoragePermission(DiplomaDetailActivity.this)) {
                    UMImage imag = AppUtils.createShareImage(shareCard, DiplomaDetailActivity.this);
                    if (imag != null) {
                        new ShareAction(DiplomaDetailActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withText(WordReplaceUtils.getChannelShortName() + "APP每日签到游戏领大奖，还不快来~已有66.66万名" + WordReplaceUtils.getMentorLabel() + "获得超值大奖")
                                .withMedia(imag)
                                .setCallback(umShareListener).share();
                    }
                }
            }
        });
        popupView.findViewById(R.id.tv_QQ_QQ_ZONE).setOnClickListener(new View.OnClickListener() { //QQ空间
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                if (AppUtils.requestStoragePermission(DiplomaDetailActivity.this)) {
                    UMImage imag = AppUtils.createShareImage(shareCard, DiplomaDetailActivity.this);
                    if (imag != null) {
                        new ShareAction(DiplomaDetailActivity.this)
                                .setPlatform(SHARE_MEDIA.QZONE)
                                .withMedia(imag)
                                .setCallback(umShareListener).share();
                    }
                }
            }
        });
        popupView.findViewById(R.id.tv_QQ).setOnClickListener(new View.OnClickListener() { //QQ
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                if (AppUtils.requestStoragePermission(DiplomaDetailActivity.this)) {
                    UMImage imag = AppUtils.createShareImage(shareCard, DiplomaDetailActivity.this);
                    if (imag != null) {
                        new ShareAction(DiplomaDetailActivity.this)
                                .setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(imag)
                                .setCallback(umShareListener).share();
                    }
                }
            }
        });
        popupView.findViewById(R.id.tv_CANCEL).setOnClickListener(new View.OnClickListener() {  //取消
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });
    }

    /**
     * Dims the window to bgAlpha while the share popup is up; the dismiss listener restores alpha
     * 1, and it is set again on each show because a new sharePopup is made per snapshot.
     */
    private void backgroundAlpha(Float bgAlpha) { //让背景变暗，弹popupWindow
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = bgAlpha;
        getWindow().setAttributes(params);
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * The same dimming as backgroundAlpha, but restored when the template popup is dismissed.
     */
    private void backgroundAlpha2(Float bgAlpha) { //让背景变暗，弹popupWindow
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = bgAlpha;
        getWindow().setAttributes(params);
        templateP.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    //回调
    @Override
    public void onSuccess(Object object) {
        // Ignores any result other than a CaptchaBean; a CaptchaBean supplies the code for the
        // page JSON and the url encoded in the QR code.
        if (object instanceof CaptchaBean) {
            getVersionBean = (CaptchaBean) object;
            invitationCode = getVersionBean.code;
            itemBean.code=getVersionBean.code;
            // init1 must come after the code is assigned, so that the first page load already
            // carries it.
            init1();
            // The QR bitmap is 200dp square in pixels, drawn with colours running from black to
            // colorAccent.
            int mQRLength = DensityUtils.dip2px(this, 200);
            int startColor = AppUtils.getColorRes(R.color.black);
            int endColor = AppUtils.getColorRes(R.color.colorAccent);
            bitmapQrcode = AppUtils.createQrCode(getVersionBean.url, mQRLength, mQRLength, "UTF-8", "L", String.valueOf(2), startColor, endColor);
            finishLoad();
        }
    }

    private void showTemplatePp() {
        if (templateP != null) {
            int h = mTemplate.getMeasuredHeight(); //获取ImageView的高度
            int w = mTemplate.getMeasuredWidth();//获取ImageView的宽度
            int[] location = new int[2];
            mTemplate.getLocationOnScreen(location); //获取ImageView在整个屏幕的位置
            // These locals shadow the snapshot width and height fields.
            int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // Measures with UNSPECIFIED specs first, because the popup has not been shown yet and
            // its height is needed for the position below.
            templatePopupView.measure(width, height);//算出PopupWindow的尺寸
            // x is the icon's left edge, since w equals its measured width; y = top - popupHeight
            // + h puts the popup's bottom at the icon's bottom, e.g. top 1000, h 60 and popup 300
            // give y 760 and bottom 1060.
            templateP.showAtLocation(mTemplate, Gravity.NO_GRAVITY, location[0] + mTemplate.getMeasuredWidth() / 2 - w / 2, location[1] - templatePopupView.getMeasuredHeight() + h);
            backgroundAlpha2(0.5f);
        }
    }

    private void showShareDialog() {
        // Needs both the popup's QR view and the QR bitmap; until a snapshot and onSuccess have
        // produced them, tapping share shows nothing.
        if (qrImg != null && bitmapQrcode != null) {
            qrImg.setImageBitmap(bitmapQrcode);
            sharePopup.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);//底部弹窗
            backgroundAlpha(0.5f);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the pending timer keeps a delayed capture from touching views after the
        // Activity is gone; it covers only the subscription held in dis.
        if (dis != null) {
            dis.dispose();
        }
    }
}
