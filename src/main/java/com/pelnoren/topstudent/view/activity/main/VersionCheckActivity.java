/*
 * Shows the installed version name and two agreement links, and on tapping view_34 asks the server
 * whether a newer version exists. The check sends the current version name through
 * VersionRequests; the ApiListener's onSuccess either toasts the server's title when the install
 * is current, or opens an upgrade dialog whose text and flags depend on version.upgrade. For a
 * non-zero upgrade value, the bean is cached in ParentConfigCache with a reminder timestamp.
 * Tapping the launcher icon copies the device token to the clipboard.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseWebActivity;
import com.norbelix.app.library.bean.NewVersionBean;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DeviceUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.pelnoren.topstudent.api2.VersionRequests;
import com.pelnoren.topstudent.base.AppConstants;
import com.pelnoren.topstudent.base.MyApplication;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.login.CaptchaBean;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.report.ReportView;
import com.pelnoren.topstudent.data.student.HomePresenter;

/**
 * describe: 版本更新
 */
public class VersionCheckActivity extends BaseMvpActivity<HomePresenter> implements ReportView {
    /**
     * Assigned by VersionCheckActivity_ViewBinding and set back to null by its unbind, so these
     * fields are only usable while the views are bound.
     */
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_privacy_agreement)
    TextView tv_privacy_agreement;
    @BindView(R.id.tv_privacy_agreement2)
    TextView tv_privacy_agreement2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_version_check;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        tvTitle.setText("当前版本");
        // DeviceUtils supplies the version name, which is the same string later sent to the server
        // in onClickedVersionCheck.
        tvVersion.setText("当前版本号：" + DeviceUtils.getVersionName(VersionCheckActivity.this));
        // The channel short name is wrapped in book-title marks, so a short name X gives 《X用户服务协议》
        // here and 《X用户隐私政策》 on the next line.
        tv_privacy_agreement.setText("《"+WordReplaceUtils.getChannelShortName()+"用户服务协议》");
        tv_privacy_agreement2.setText("《"+WordReplaceUtils.getChannelShortName()+"用户隐私政策》");
    }

    @OnClick(R.id.iv_back)
    public void onClickedBack() {
        finish();
    }

    /**
     * The first label (service agreement) routes to goPrivacyActivity2, which loads URL2, and the
     * second label routes to goPrivacyActivity, which loads URL1; keep these pairs together when
     * editing.
     */
    @OnClick(R.id.tv_privacy_agreement)
    public void onClickedPrivacy() {
        goPrivacyActivity2();
    }

    @OnClick(R.id.tv_privacy_agreement2)
    public void onClickedPrivacy2() {
        goPrivacyActivity();
    }

    private void goPrivacyActivity() {
        // The page address and title travel to BaseWebActivity as the string extras key_load_url
        // and key_load_title.
        Intent webIntent = new Intent(VersionCheckActivity.this, BaseWebActivity.class);
        webIntent.putExtra("key_load_url", AppConstants.AgreementConstants.URL1);
        webIntent.putExtra("key_load_title", "学尖生用户隐私政策");
        startActivity(webIntent);
    }

    private void goPrivacyActivity2() {
        Intent webIntent = new Intent(VersionCheckActivity.this, BaseWebActivity.class);
        webIntent.putExtra("key_load_url", AppConstants.AgreementConstants.URL2);
        webIntent.putExtra("key_load_title", "学尖生用户服务协议");
        startActivity(webIntent);
    }

    @OnClick(R.id.view_34)
    public void onClickedVersionCheck() {
        // The loading state is ended inside the listener's onSuccess branches, not here.
        showLoading();
        ApiListener apiListener = new ApiListener(this) {
            @Override
            public void onSuccess(Object o) {
                if (o instanceof NewVersionBean) {
                    NewVersionBean newVersionBean = (NewVersionBean) o;
                    // A true isNewOrOldTag means the installed version is current: only a toast
                    // with the server's title is shown.
                    if (newVersionBean.isNewOrOldTag) {
                        AppUtils.showTextToast(newVersionBean.title);
                        VersionCheckActivity.this.finishLoad();
                    } else {
                        VersionCheckActivity.this.finishLoad();
                        //非最新版本
                        if (newVersionBean.version.upgrade == 0) {
                            //强制更新
                            String des = "新功能需要升级到新版(" + newVersionBean.version.versionCode + ")才可使用，请升级！\n" + newVersionBean.version.remark;
                            // Upgrade value 0 builds a message containing the new versionCode and
                            // remark, and passes false for both dialog flags, whereas the other
                            // branch passes true for both.
                            AppUtils.showUpgradeDialog(VersionCheckActivity.this, newVersionBean.version, false, false, des);
                        } else {
                            // If a bean was cached earlier, its hintIntervalTime is copied over,
                            // so repeating the check keeps the earlier reminder time instead of
                            // pushing it forward.
                            NewVersionBean versionBean = ParentConfigCache.getInstance().getVersionBean();
                            if (versionBean != null) {
                                newVersionBean.version.hintIntervalTime = versionBean.version.hintIntervalTime;
                            } else {
                                // one week from now
                                newVersionBean.version.hintIntervalTime = System.currentTimeMillis() + 604800000L;
                            }
                            // The cached bean now carries an absolute timestamp in milliseconds:
                            // either the copied value, or the current time plus 604800000 (7 × 24
                            // × 3600 × 1000).
                            ParentConfigCache.getInstance().setVersionBean(newVersionBean);
                            String des = "发现新版本，建议您升级到最新版(" + newVersionBean.version.versionCode + ")！\n" + newVersionBean.version.remark;
                            AppUtils.showUpgradeDialog(VersionCheckActivity.this, newVersionBean.version, true, true, des);
                        }
                    }
                }
            }
        };
        // The two integer arguments are passed as they stand; the version name lets the server
        // compare against the installed build.
        VersionRequests.getNewVersion(apiListener, 2, 0, DeviceUtils.getVersionName(this));
    }

    @Override
    public void onSuccess(Object obj) {
        // This is the presenter-side callback; only a CaptchaBean is handled, and its url opens in
        // BaseWebActivity without a title extra.
        if (obj instanceof CaptchaBean) {
            CaptchaBean captchaBean = (CaptchaBean) obj;
            goWebBaseActivity(captchaBean.url);
            finishLoad();
        }
    }

    private void goWebBaseActivity(String url) {
        Intent intent = new Intent(VersionCheckActivity.this, BaseWebActivity.class);
        intent.putExtra("key_load_url", url);
        startActivity(intent);
    }

    /**
     * This screen has no list to refresh or page, so getSmartRefreshLayout returns null.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @OnClick(R.id.ivLauncher)
    public void onClickLauncher() {
        // Click handlers already run on the main thread, so runOnUiThread executes the runnable
        // immediately rather than queueing it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.copyToClipboard(VersionCheckActivity.this, MyApplication.getInstance().getDeviceToken());
            }
        });
    }
}
