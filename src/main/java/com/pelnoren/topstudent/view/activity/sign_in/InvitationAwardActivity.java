/*
 * Hosts an invitation web page in MyWebView and carries out the actions the page asks for.
 * initView picks the URL, adds a page listener that hides the loading indicator when a page
 * finishes, adds an action listener, then shows loading and loads the page. Action 53 is answered
 * at once with the current student's id. Other actions run on the UI thread: closing, sharing a
 * link to WeChat or QQ, making a QR code to save or share, copying text, and showing a message.
 * Back steps through web history before it leaves.
 */
package com.pelnoren.topstudent.view.activity.sign_in;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.listener.MyWebView;
import com.norbelix.app.library.listener.WebViewListener;
import com.norbelix.app.library.util.BitmapUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.net.ServerUrl;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.view.dialog.SharePopupView;

import java.util.HashMap;

/**
 * 功能描述：邀请有礼
 */
public class InvitationAwardActivity extends BaseMvpActivity {

    @BindView(R.id.myWebWiew)
    MyWebView myWebWiew;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation_award;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The intent's key_load_url extra takes priority; a missing or empty value falls back to
        // the default invitation page built by ServerUrl.of.
        String loadUrl = getIntent().getStringExtra("key_load_url");
        if (TextUtils.isEmpty(loadUrl)) {
            loadUrl = ServerUrl.of("https://invite.example/common/invitation");
        }

        // Only onPageFinished changes the UI: it hides the loading indicator shown at the end of
        // initView. The other callbacks only log.
        myWebWiew.setWebViewListener(new WebViewListener() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                LogUtils.error("onProgressChanged :" + i);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                LogUtils.error("onReceivedTitle :" + s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                LogUtils.error("onPageStarted :" + s);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                hideLoading();
            }
        });
        myWebWiew.setIWebActionListener(new MyWebView.IWebActionListener() {

            @Override
            public String onReceiveAction(final int action, final HashMap data) {
                // Returns the current student's id as text, or an empty string when no student is
                // set.
                if (action == 53) {
                    //获取当前学生ID
                    StudentBean currentStudent = ParentConfigCache.getInstance().getCurrentStudent();
                    if (currentStudent != null) {
                        return String.valueOf(currentStudent.stuId);
                    }
                    return "";
                } else {
                    // These actions touch views, toasts or sharing, so they are posted with
                    // runOnUiThread, which runs them at once if this is already the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //关闭
                            if (action == 3) {
                                // Detaches the action listener before finishing, so later page
                                // actions are no longer handled by this closing activity.
                                myWebWiew.setIWebActionListener(null);
                                finish();
                            }
                            //分享
                            else if (action == 50) {
                                // All share fields come from the page's map; a missing key gives
                                // null.
                                String shareUrl = (String) data.get("url");
                                String source = (String) data.get("source");
                                String title = (String) data.get("title");
                                String describe = (String) data.get("describe");

                                // Type 0 shares to WeChat and 1 to QQ. Source "QQ" matches
                                // case-insensitively and sets 1; "wx" and any other source leave
                                // 0.
                                int type = 0;
                                if ("wx".equalsIgnoreCase(source)) {
                                    // This return leaves only the posted run, so the share is
                                    // skipped after the toast.
                                    if (!AppUtils.isWeChatInstalled(mBaseActivity)) {
                                        AppUtils.showTextToast("您还未安装微信哦~");
                                        return;
                                    }
                                } else if ("qq".equalsIgnoreCase(source)) {
                                    if (!AppUtils.isQqInstalled(mBaseActivity)) {
                                        AppUtils.showTextToast("您还未安装QQ哦~");
                                        return;
                                    }
                                    type = 1;
                                }

                                // The thumbnail is always the bundled share logo, whatever page
                                // asked for the share.
                                final Bitmap bitmap = BitmapUtils.decodeResource(mBaseActivity, R.mipmap.img_share_logo);
                                final UMImage image = new UMImage(mBaseActivity, bitmap);
                                UMWeb web = new UMWeb(shareUrl);
                                web.setThumb(image);  //缩略图
                                web.setTitle(title);//标题
                                web.setDescription(describe);//描述
                                // Progress comes back through umShareListener, which shows loading
                                // on start and hides it on every outcome.
                                new ShareAction(mBaseActivity)
                                        .setPlatform(0 != type ? SHARE_MEDIA.QQ : SHARE_MEDIA.WEIXIN)
                                        .withMedia(web)
                                        .setCallback(umShareListener)
                                        .share();
                            }
                            //二维码：保存到相册或分享
                            else if (action == 51 || action == 52) {
                                String shareUrl = (String) data.get("url");
                                // The same pixel size is used for width and height, so the QR
                                // bitmap is square.
                                int dimension = DensityUtils.dp2px(200.0F);
                                int color1 = AppUtils.getColorRes(R.color.color_16);
                                int color2 = AppUtils.getColorRes(R.color.color_167);
                                // Actions 51 and 52 build the same bitmap from the page's url and
                                // differ only in what happens next.
                                final Bitmap bitmap = AppUtils.createQrCode(shareUrl, dimension, dimension, "UTF-8", "L", String.valueOf(2), color1, color2);

                                if (action == 51) {
                                    //保存二维码到相册
                                    AppUtils.saveBitmap(mBaseActivity, bitmap, System.currentTimeMillis() + ".png");
                                    AppUtils.showTextToast("已保存二维码到相册");
                                }
                                if (action == 52) {
                                    // The shared image and its thumbnail both come from the QR
                                    // bitmap.
                                    UMImage image = new UMImage(mBaseActivity, bitmap);//bitmap文件
                                    image.setThumb(new UMImage(mBaseActivity, bitmap));  //缩略图
                                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                                    // Opens a popup where the user picks the target platform.
                                    showShareDialog(image);
                                }
                            }
                            //复制
                            else if (action == 24) {
                                String content = (String) data.get("content");
                                AppUtils.copyToClipboard(InvitationAwardActivity.this, content);
                                AppUtils.showTextToast("已复制");
                            }
                            //提示消息
                            else if (action == 46) {
                                String message = (String) data.get("message");
                                AppUtils.showTextToast(message);
                            }
                        }
                    });
                }
                return null;
            }
        });

        setShowLoading(true);
        showLoading();
        myWebWiew.loadUrl(loadUrl);
    }

    @Override
    public void onBackPressed() {
        // Goes back in the web page's history while it has any; only then does the activity close.
        if (myWebWiew.canGoBack()) {
            myWebWiew.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @OnClick({R.id.ivClose})
    public void onClickView(View v) {
        // The close icon acts like back, so it first steps back through web history.
        if (R.id.ivClose == v.getId()) {
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The web view is released before the base class finishes destroying the activity.
        myWebWiew.release();
        super.onDestroy();
    }

    /**
     * The builder is made once and reused. shareImage is overwritten on each call, so the
     * callbacks the builder captured always share the latest QR image.
     */
    private SharePopupView.Builder builder;
    private UMImage shareImage;

    private void showShareDialog(final UMImage umImage) {
        shareImage = umImage;
        if (null == builder) {
            builder = new SharePopupView.Builder(InvitationAwardActivity.this)
                    .setHideImg(true)
                    .setTitleVisible(true) //标题是否显示
                    .setCallback(new SharePopupView.OnShareActionListener() {
                        @Override
                        public void onShareOptionA(View v) {
                            // Options A to D share to WeChat, Qzone, QQ and WeChat moments. None
                            // of them passes a callback, so umShareListener's loading and toasts
                            // play no part here.
                            new ShareAction(mBaseActivity)
                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(shareImage)
                                    .setCallback(null)
                                    .share();

                        }

                        @Override
                        public void onShareOptionB(View v) {
                            new ShareAction(mBaseActivity)
                                    .setPlatform(SHARE_MEDIA.QZONE)
                                    .withMedia(shareImage)
                                    .setCallback(null)
                                    .share();
                        }

                        @Override
                        public void onShareOptionC(View v) {
                            new ShareAction(mBaseActivity)
                                    .setPlatform(SHARE_MEDIA.QQ)
                                    .withMedia(shareImage)
                                    .setCallback(null)
                                    .share();
                        }

                        @Override
                        public void onShareOptionD(View v) {
                            new ShareAction(mBaseActivity)
                                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .withMedia(shareImage)
                                    .setCallback(null)
                                    .share();
                        }
                    });
        }
        builder.show()
                .build();
    }


    /**
     * Used only by the link share. onStart shows loading, and the other three outcomes hide it. A
     * result shows a success toast, an error a failure toast, and a cancel shows nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            showLoading();
            LogUtils.error("onStart:" + platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtils.error("onStart:" + platform);
            hideLoading();
            AppUtils.showTextToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtils.error("onStart:" + platform);
            hideLoading();
            AppUtils.showTextToast("分享操作失败，请重试");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtils.error("onStart:" + platform);
            hideLoading();
        }
    };

    @Override
    public void onSuccess(Object data) {

    }
}
