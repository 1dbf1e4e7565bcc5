/*
 * Shows an invite screen whose invite code and QR code come from a CaptchaBean received in
 * onSuccess, which draws a QR bitmap from the result's url, shows the code on the copy button and
 * enables that button. The copy, save and share handlers read getVersionBean or bitmapQrcode, so
 * each one refuses or does nothing until that result has arrived. Sharing goes through a
 * SharePopupView whose four options render the given view to an image and send it to WeChat,
 * QZone, QQ or WeChat Moments, all reporting to one UMShareListener. Clicks reach these handlers
 * through RecommendAppActivity_ViewBinding.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.common.AppConstants;
import com.norbelix.app.library.event.TypeSourceEvent;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.BitmapUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.PermissionUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.MyTextView;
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

public class RecommendAppActivity extends BaseMvpActivity<HomePresenter> implements ReportView {
    @BindView(R.id.btn_recommend_code)
    Button btnRecommendCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mtv_save_qrcode)
    MyTextView mtvSaveQrcode;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.m_root_view)
    LinearLayout mRootView;

    /**
     * Read from the launching intent; when true, the share popup opens on its own the first time a
     * CaptchaBean arrives, and the flag is then cleared so later results do not reopen it.
     */
    boolean isShowShare = false;

    /**
     * Null until onSuccess builds it; the save and share handlers check it for null before doing
     * anything else.
     */
    private Bitmap bitmapQrcode;

    UMShareListener umShareListener;
    private SharePopupView.Builder builder;
    SignInPresenter signInPresenter;
    /**
     * Latest share count text from SignInPresenter; it is still null if the popup gets built
     * before that result comes in.
     */
    String shareCountStr;

    /**
     * Holds the invite code and url; null until onSuccess, which is why the copy handler shows a
     * wait toast instead of copying.
     */
    private CaptchaBean getVersionBean;

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_app;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        isShowShare = this.getIntent().getBooleanExtra("isShowShare", false);
        tvTitle.setText("推荐" + WordReplaceUtils.getChannelShortName());
        // Starts the version request; until onSuccess receives a CaptchaBean the screen has no
        // code or QR, and copy, save and share stay inert.
        VersionRequests.loadVersionInfo(this, 0, 0);
        // The presenter must exist before initListener runs, because initListener observes its
        // userShareCountData.
        signInPresenter = new SignInPresenter();
        signInPresenter.getUserShareCount();
        initListener();
    }

    private void initListener() {
        // Only onStart acts, posting a TypeSourceEvent to the default EventBus; result, error and
        // cancel are ignored.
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

        // Only successful results are handled, and each one overwrites shareCountStr.
        signInPresenter.userShareCountData.observe(this, new StateDataObserver<UserShareCountBean>() {
            @Override
            protected void onSuccess(UserShareCountBean result) {
                shareCountStr = result.shareCountStr;
            }
        });
    }

    @OnClick(R.id.btn_recommend_code)
    public void onClickedCopyCode() {
        // On tablets, AutoSize density is reapplied with the pad design width before any toast is
        // shown.
        if (AppUtils.isPad(this)) {
            AutoSize.autoConvertDensity(this, AppConstants.mPadWidthSize, true);
        }

        if (getVersionBean == null) {
            AppUtils.showTextToast("请稍后");
            return;
        }

        // Copies the invite code, not the url; the toast reports whether the clipboard call
        // returned true.
        if (AppUtils.copyToClipboard(this, getVersionBean.code)) {
            AppUtils.showTextToast("已复制邀请码");
        } else {
            AppUtils.showTextToast("复制邀请码失败！");
        }
    }

    @OnClick(R.id.mtv_save_qrcode)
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
                // The file is named with the current time in milliseconds plus .jpg; success needs
                // a non-null file that also exists on disk.
                File file = BitmapUtils.saveBitmapToGallery(RecommendAppActivity.this, bitmapQrcode, System.currentTimeMillis() + ".jpg");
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

    //点击我的推荐
    @OnClick(R.id.btn_go_my_recommend)
    public void onClickedMyRecommend() {
        goMyRecommendActivity();
    }

    private void goMyRecommendActivity() {
        startActivity(new Intent(this, MyRecommendActivity.class));
    }

    @OnClick({R.id.iv_share, R.id.iv_share_moments})
    public void onClickShare() {
        if (bitmapQrcode != null)
            showShareDialog();
    }

    private void showShareDialog() {
        // The builder is created only on the first call and reused afterwards, so it keeps the
        // bitmap and share count passed then; a count that arrives later is not handed to it.
        if (builder == null) {
            builder = new SharePopupView.Builder(this)
                    .setShareBitmap(bitmapQrcode)
                    .setShareCount(shareCountStr)
                    .setCallback(new SharePopupView.OnShareActionListener() {
                        @Override
                        public void onShareOptionA(View view) {
                            // Options A to D differ only in platform (WeChat, QZone, QQ, WeChat
                            // Moments); each needs storage permission and a non-null image
                            // rendered from the given view, and if either is missing nothing is
                            // shared and no message appears.
                            if (AppUtils.requestStoragePermission(RecommendAppActivity.this)) {
                                UMImage image = AppUtils.createShareImage(view, RecommendAppActivity.this);
                                if (image != null) {
                                    new ShareAction(RecommendAppActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                            .withMedia(image)
                                            .setCallback(umShareListener).share();
                                }
                            }
                        }

                        @Override
                        public void onShareOptionB(View view) {
                            if (AppUtils.requestStoragePermission(RecommendAppActivity.this)) {
                                UMImage image = AppUtils.createShareImage(view, RecommendAppActivity.this);
                                if (image != null) {
                                    new ShareAction(RecommendAppActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                                            .withMedia(image)
                                            .setCallback(umShareListener).share();
                                }
                            }
                        }

                        @Override
                        public void onShareOptionC(View view) {
                            if (AppUtils.requestStoragePermission(RecommendAppActivity.this)) {
                                UMImage image = AppUtils.createShareImage(view, RecommendAppActivity.this);
                                if (image != null) {
                                    new ShareAction(RecommendAppActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                            .withMedia(image)
                                            .setCallback(umShareListener).share();
                                }
                            }
                        }

                        @Override
                        public void onShareOptionD(View view) {
                            if (AppUtils.requestStoragePermission(RecommendAppActivity.this)) {
                                UMImage image = AppUtils.createShareImage(view, RecommendAppActivity.this);
                                if (image != null) {
                                    new ShareAction(RecommendAppActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                            .withMedia(image)
                                            .setCallback(umShareListener).share();
                                }
                            }
                        }
                    });
        }
        builder
                .show();
    }

    @OnClick(R.id.m_iv_back)
    public void onClickedBack() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(Object result) {
        // Any result that is not a CaptchaBean is ignored.
        if (result instanceof CaptchaBean) {
            getVersionBean = (CaptchaBean) result;
            // A square QR of 200 dp on each side is drawn from the url, with black passed as the
            // background colour and white as the code colour.
            int mQrcodeSize = DensityUtils.dp2px(this, 200.0F);
            int mQrcodeBackgroundColor = AppUtils.getColorRes(R.color.black);
            int mQrcodeColor = AppUtils.getColorRes(R.color.white);

            bitmapQrcode = AppUtils.createQrCode(getVersionBean.url, mQrcodeSize, mQrcodeSize, "UTF-8", "L", String.valueOf(2), mQrcodeBackgroundColor, mQrcodeColor);
            ivQrcode.setImageBitmap(bitmapQrcode);
            // The code button becomes usable and shows the code only at this point.
            btnRecommendCode.setEnabled(true);
            btnRecommendCode.setText(getVersionBean.code);
            finishLoad();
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
