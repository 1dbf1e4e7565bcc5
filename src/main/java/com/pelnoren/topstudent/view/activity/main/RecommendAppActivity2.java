/*
 * Shows the invite screen as a web page: when a CaptchaBean arrives in onSuccess, it builds a QR
 * bitmap from the result's url and loads a share page carrying the result's code into the WebView.
 * The page calls back through a JavaScript bridge, whose copyText puts the stored invite code on
 * the clipboard and whose dataReturn hides the loading indicator shown in initView. Sharing sends
 * a web link to that same page, with a thumbnail and texts from WordReplaceUtils, to one of four
 * platforms, and all of them report to one UMShareListener. Clicks arrive at a single onClick
 * wired in RecommendAppActivity2_ViewBinding.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.common.AppConstants;
import com.norbelix.app.library.event.TypeSourceEvent;
import com.norbelix.app.library.listener.MyWebView;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.BitmapUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.PermissionUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.net.ServerUrl;
import com.pelnoren.topstudent.api2.VersionRequests;
import com.pelnoren.topstudent.bean.login.CaptchaBean;
import com.pelnoren.topstudent.bean.sign_in.UserShareCountBean;
import com.pelnoren.topstudent.presenter.report.ReportView;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.sign_in.SignInPresenter;
import com.pelnoren.topstudent.view.dialog.SharePopupView;

import java.io.File;

import me.jessyan.autosize.AutoSize;

import org.greenrobot.eventbus.EventBus;

public class RecommendAppActivity2 extends BaseMvpActivity<HomePresenter> implements ReportView {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.mWebView)
    MyWebView mWebView;
    private Bitmap bitmapQrcode;

    UMShareListener umShareListener;
    private SharePopupView.Builder builder;
    SignInPresenter signInPresenter;
    String shareCountStr;

    /**
     * Null until onSuccess; copyCode shows a wait toast while it is null.
     */
    private CaptchaBean getVersionBean;

    /**
     * The share page address; only initUrl sets it, and showShareDialog does nothing while it is
     * empty.
     */
    private String url;

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_app2;
    }

    /**
     * When true, the popup opens once after the first CaptchaBean, and the flag is then cleared.
     */
    boolean isShowShare = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Only successful share count results are kept, in shareCountStr, by the observer set up
        // in initListener.
        StatusBarKt.setStatusBarColor(this, R.color.color_FD604d, false, true);
        isShowShare = this.getIntent().getBooleanExtra("isShowShare", false);
        VersionRequests.loadVersionInfo(this, 0, 0);

        signInPresenter = new SignInPresenter();
        signInPresenter.getUserShareCount();

        tv_title.setText("推荐" + WordReplaceUtils.getChannelShortName());
        initListener();
        // The loading indicator shown here is hidden only when the page calls dataReturn through
        // the bridge.
        showLoading();
        initWebListener();
    }

    private void initUrl(String code) {
        // The code is appended as is, without URL encoding, to the base address from ServerUrl.
        url = ServerUrl.of("https://share.example/common/recommen?code=") + code;

        LogUtils.error("url:" + url);
        mWebView.loadUrl(url);
    }

    // Bridge exposed to the loaded page under the name "android"
    private void initWebListener() {
        // Page script can reach only the two methods annotated with JavascriptInterface.
        mWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void copyText(String text) {
                // The page's text is passed along, and copyCode puts getVersionBean.code on the
                // clipboard.
                copyCode(text);
            }

            @JavascriptInterface
            public void dataReturn() {
                hideLoading();
            }
        }, "android");
    }

    private void initListener() {
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                //分享开始的回调
                EventBus.getDefault().post(new TypeSourceEvent(3, 1));
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {

            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        };

        signInPresenter.userShareCountData.observe(this, new StateDataObserver<UserShareCountBean>() {
            @Override
            protected void onSuccess(UserShareCountBean result) {
                shareCountStr = result.shareCountStr;
            }
        });
    }

    /**
     * Public so the bridge object can call it; on tablets it reapplies AutoSize density, and it
     * copies nothing until a CaptchaBean has arrived.
     */
    public void copyCode(String text) {
        if (AppUtils.isPad(this)) {
            AutoSize.autoConvertDensity(this, AppConstants.mPadWidthSize, true);
        }

        if (getVersionBean == null) {
            AppUtils.showTextToast("请稍后");
            return;
        }

        if (AppUtils.copyToClipboard(this, getVersionBean.code)) {
            AppUtils.showTextToast("已复制邀请码");
        } else {
            AppUtils.showTextToast("复制邀请码失败！");
        }
    }

    /**
     * Reached through onClick; with no bitmap it shows a wait toast, otherwise it saves only after
     * storage permission is granted.
     */
    public void onClickedSaveQrcode() {
        if (AppUtils.isPad(this)) {
            AutoSize.autoConvertDensity(this, AppConstants.mPadWidthSize, true);
        }

        if (bitmapQrcode == null) {
            AppUtils.showTextToast("请稍后");
            return;
        }

        //检查是否授予了权限
        PermissionUtils.requestPermissionsWithRationale(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                File file = BitmapUtils.saveBitmapToGallery(RecommendAppActivity2.this, bitmapQrcode, System.currentTimeMillis() + ".jpg");
                if (file != null && file.exists()) {
                    AppUtils.showTextToast("已保存二维码到相册中！");
                } else {
                    AppUtils.showTextToast("保存二维码失败，请授权存储权限后再次尝试！");
                }
            }

            @Override
            public void onDenied() {
                AppUtils.showTextToast("保存二维码失败，请授权存储权限后再次尝试！");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void goMyRecommendActivity() {
        startActivity(new Intent(this, MyRecommendActivity.class));
    }

    private void showShareDialog() {
        // url exists only after onSuccess has called initUrl, so an early call returns without
        // showing anything.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // The thumbnail comes from the share_img_bg drawable; the description and title come from
        // WordReplaceUtils.
        Bitmap bitmap = BitmapUtils.drawableToBitmap(getResources().getDrawable(R.drawable.share_img_bg));
        UMImage umImage = new UMImage(this, bitmap);
        UMWeb umWeb = new UMWeb(url);
        umWeb.setDescription(WordReplaceUtils.getParentNoticeText());
        umWeb.setThumb(umImage);
        umWeb.setTitle(WordReplaceUtils.getTeacherArrivalText());
        // Built once; its option callbacks keep the umWeb from the call that built them, and it
        // keeps the bitmapQrcode and shareCountStr values it was given then.
        if (builder == null) {
            builder = new SharePopupView.Builder(this)
                    .setShareBitmap(bitmapQrcode)
                    .setHideImg(true)
                    .setTitleVisible(true)
                    .setShareCount(shareCountStr)
                    .setCallback(new SharePopupView.OnShareActionListener() {
                        @Override
                        public void onShareOptionA(View view) {
                            // umShareListener is passed, so its start event is posted from this
                            // screen.
                            new ShareAction(RecommendAppActivity2.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(umWeb)
                                    .setCallback(umShareListener).share();
                        }

                        // B, C and D match A except for platform (QZone, QQ, WeChat Moments); no
                        // storage permission is requested before sharing the link.
                        @Override
                        public void onShareOptionB(View view) {
                            new ShareAction(RecommendAppActivity2.this).setPlatform(SHARE_MEDIA.QZONE)
                                    .withMedia(umWeb)
                                    .setCallback(umShareListener).share();
                        }

                        @Override
                        public void onShareOptionC(View view) {
                            new ShareAction(RecommendAppActivity2.this).setPlatform(SHARE_MEDIA.QQ)
                                    .withMedia(umWeb)
                                    .setCallback(umShareListener).share();
                        }

                        @Override
                        public void onShareOptionD(View view) {
                            new ShareAction(RecommendAppActivity2.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .withMedia(umWeb)
                                    .setCallback(umShareListener).share();
                        }
                    });
        }
        builder
                .show();
    }

    @OnClick({R.id.m_iv_back, R.id.btn_go_my_recommend, R.id.view_19, R.id.mtv_save_qrcode})
    public void onClick(View view) {
        // One handler serves four ids; view_19 opens the popup only once the QR bitmap exists.
        switch (view.getId()) {
            case R.id.m_iv_back:
                finish();
                break;
            case R.id.btn_go_my_recommend:
                goMyRecommendActivity();
                break;
            case R.id.mtv_save_qrcode:
                onClickedSaveQrcode();
                break;
            case R.id.view_19:
                if (bitmapQrcode != null)
                    showShareDialog();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof CaptchaBean) {
            getVersionBean = (CaptchaBean) result;
            // A square QR of 200 dp on each side is drawn from the url, with black passed as the
            // background colour and white as the code colour.
            int mQrcodeSize = DensityUtils.dp2px(this, 200.0F);
            int mQrcodeBackgroundColor = AppUtils.getColorRes(R.color.black);
            int mQrcodeColor = AppUtils.getColorRes(R.color.white);

            bitmapQrcode = AppUtils.createQrCode(getVersionBean.url, mQrcodeSize, mQrcodeSize, "UTF-8", "L", String.valueOf(2), mQrcodeBackgroundColor, mQrcodeColor);
            // The QR bitmap is not put on screen here; the save action and the popup use it.
            finishLoad();

            // This sets url, so the showShareDialog call below finds it non-empty.
            initUrl(getVersionBean.code);

            //第一次才执行
            if (isShowShare) {
                showShareDialog();
                isShowShare = false;
            }
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
