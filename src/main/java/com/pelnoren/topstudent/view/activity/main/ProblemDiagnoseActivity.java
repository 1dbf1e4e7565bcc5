/*
 * Builds a diagnosis page listing the current student's details and the device ID, model, OS, app
 * version and network state. The user can copy this as text or share a picture of it. initView
 * creates and attaches its own GenericApiViewModel and calls setData once, which writes each line
 * into its TextView as HTML. getDiagnoseInfo later reads those same TextViews back, so the copied
 * text matches what setData rendered. Sharing turns ll_diagnose_info into a bitmap and sends it
 * through the share SDK to QQ or WeChat, after checking that app is installed.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.util.DeviceUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.NetworkUtil;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.presenter.GenericApiViewModel;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.view.activity.my.NetCheckActivity;

/**
 * @description 问题诊断
 */
public class ProblemDiagnoseActivity extends BaseMvpActivity<GenericApiViewModel> implements BaseView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_problem_des)
    TextView tv_problem_des;
    @BindView(R.id.ll_diagnose_info)
    LinearLayout ll_diagnose_info;
    @BindView(R.id.tv_diagnose_name)
    TextView tv_diagnose_name;
    @BindView(R.id.tv_diagnose_grade)
    TextView tv_diagnose_grade;
    @BindView(R.id.tv_diagnose_class)
    TextView tv_diagnose_class;
    @BindView(R.id.tv_diagnose_account)
    TextView tv_diagnose_account;
    @BindView(R.id.tv_diagnose_deviceId)
    TextView tv_diagnose_deviceId;
    @BindView(R.id.tv_diagnose_deviceType)
    TextView tv_diagnose_deviceType;
    @BindView(R.id.tv_diagnose_systemVersion)
    TextView tv_diagnose_systemVersion;
    @BindView(R.id.tv_diagnose_appVersion)
    TextView tv_diagnose_appVersion;
    @BindView(R.id.tv_diagnose_netType)
    TextView tv_diagnose_netType;
    @BindView(R.id.tv_diagnose_netStatus)
    TextView tv_diagnose_netStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_problem_diagnose;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // This page binds no refresh layout, so null is returned.
        return null;
    }
    
    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        // The presenter is created and attached here by hand, before setData runs.
        mPresenter = new GenericApiViewModel();
        mPresenter.attachView(this);

        tvTitle.setText(R.string.title_problem_diagnose);
        tv_problem_des.setText("如果您在使用APP的过程中发现问题需要反馈，请将此信息或页面发给" + WordReplaceUtils.getTeacherLabel() + "！");

        // Runs once, so the network lines show the state at page open and are not updated while
        // the page stays open.
        setData();
    }


    @OnClick({R.id.back, R.id.tv_diagnose_copy , R.id.tv_diagnose_QQShare,R.id.tv_diagnose_wxShare,R.id.tv_diagnose_netCheck})
    public void onViewClicked(View view) {
        // Each of the five bound ids has its own case. The two install checks return early after a
        // toast, so no share is attempted without the target app.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_diagnose_copy:
                // Copies the text currently displayed in the ten info views, not freshly read
                // device values.
                String diagnoseInfo = getDiagnoseInfo();
                AppUtils.copyToClipboard(mBaseActivity,diagnoseInfo);
                AppUtils.showTextToast("信息复制成功");
                break;
            case R.id.tv_diagnose_QQShare:
                if (!AppUtils.isQqInstalled(mBaseActivity)) {
                    AppUtils.showTextToast("您还未安装QQ哦~");
                    return;
                }
                shareImgToQQ();
                break;
            case R.id.tv_diagnose_wxShare:
                if (!AppUtils.isWeChatInstalled(mBaseActivity)) {
                    AppUtils.showTextToast("您还未安装微信哦~");
                    return;
                }
                shareImgToWX();
                break;
            case R.id.tv_diagnose_netCheck:
                startActivity(new Intent(mBaseActivity, NetCheckActivity.class));
                break;
        }
    }

    /**
     * With no current student, the name, grade, class and account views keep their layout text,
     * and getDiagnoseInfo copies that text as is. Every value is wrapped in a font tag with a
     * fixed colour before the string goes to AppUtils.setHtmlText.
     */
    private void setData() {
        StudentBean currentStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (currentStudent != null) {
            String name = WordReplaceUtils.getStudentLabel() + "姓名：<font color='#A9B2C8'>" + currentStudent.stuName + "</font>";
            AppUtils.setHtmlText(tv_diagnose_name,name);
            String grade = WordReplaceUtils.getGradeLabel() + "：<font color='#A9B2C8'>" + currentStudent.gradeName + "</font>";
            AppUtils.setHtmlText(tv_diagnose_grade,grade);
            String className = WordReplaceUtils.getClassLabel() + "名称：<font color='#A9B2C8'>" + currentStudent.className + "</font>";
            AppUtils.setHtmlText(tv_diagnose_class,className);
            String account = "账号：<font color='#A9B2C8'>" + currentStudent.phone + "</font>";
            AppUtils.setHtmlText(tv_diagnose_account,account);
        }
        String deviceId = "设备ID：<font color='#A9B2C8'>" + DeviceUtils.getDeviceId(this) + "</font>";
        AppUtils.setHtmlText(tv_diagnose_deviceId,deviceId);
        String deviceType = "设备型号：<font color='#A9B2C8'>" + Build.BRAND + " " + Build.MODEL + "</font>";
        AppUtils.setHtmlText(tv_diagnose_deviceType,deviceType);
        String systemVersion = "版本型号：<font color='#A9B2C8'>" + DeviceUtils.getOsName() + " " + DeviceUtils.getOsVersion() + "</font>";
        AppUtils.setHtmlText(tv_diagnose_systemVersion,systemVersion);
        String appVersion = "APP版本：<font color='#A9B2C8'>" + DeviceUtils.getVersionName(this) + "</font>";
        AppUtils.setHtmlText(tv_diagnose_appVersion,appVersion);
        // An empty network type is replaced by the no-network text.
        String netType = "网络类型：<font color='#A9B2C8'>" + (TextUtils.isEmpty(NetworkUtil.getNetworkType(this)) ?  "无网络" : NetworkUtil.getNetworkType(this)) + "</font>";
        AppUtils.setHtmlText(tv_diagnose_netType,netType);
        // Status depends only on isNetworkAvailable: true shows the normal text and false shows
        // the abnormal one.
        String netStatus = "网络状态：<font color='#A9B2C8'>" + (NetworkUtil.isNetworkAvailable(this) ? "正常" :  "不正常") + "</font>";
        AppUtils.setHtmlText(tv_diagnose_netStatus,netStatus);
    }

    /**
     * 生产问题信息
     */
    private String getDiagnoseInfo(){
        // Builds ten lines in screen order, from name to network status. Each line is trimmed and
        // ends with a newline, including the last.
        StringBuilder diagnoseInfo = new StringBuilder();
        String name = tv_diagnose_name.getText().toString().trim() + "\n";
        diagnoseInfo.append(name);
        String grade = tv_diagnose_grade.getText().toString().trim() + "\n";
        diagnoseInfo.append(grade);
        String className = tv_diagnose_class.getText().toString().trim() + "\n";
        diagnoseInfo.append(className);
        String account = tv_diagnose_account.getText().toString().trim() + "\n";
        diagnoseInfo.append(account);
        String deviceId = tv_diagnose_deviceId.getText().toString().trim() + "\n";
        diagnoseInfo.append(deviceId);
        String deviceType = tv_diagnose_deviceType.getText().toString().trim() + "\n";
        diagnoseInfo.append(deviceType);
        String systemVersion = tv_diagnose_systemVersion.getText().toString().trim() + "\n";
        diagnoseInfo.append(systemVersion);
        String appVersion = tv_diagnose_appVersion.getText().toString().trim() + "\n";
        diagnoseInfo.append(appVersion);
        String netType = tv_diagnose_netType.getText().toString().trim() + "\n";
        diagnoseInfo.append(netType);
        String netStatus = tv_diagnose_netStatus.getText().toString().trim() + "\n";
        diagnoseInfo.append(netStatus);
        return diagnoseInfo.toString();
    }

    /**
     * Returns null and shows a failure toast when the view cannot be turned into a bitmap; both
     * share methods skip sharing on null. The same bitmap serves as the image and its thumbnail,
     * and SCALE compression is set on the image.
     */
    private UMImage childImageShare(View view,FragmentActivity activity){
        UMImage image = null;
        Bitmap viewBitmap = AppUtils.viewToBitmap(view);
        if (viewBitmap != null) {
            image = new UMImage(activity, viewBitmap);
            UMImage thumb = new UMImage(activity, viewBitmap);
            image.setThumb(thumb);
            image.compressStyle = UMImage.CompressStyle.SCALE;
        }else {
            AppUtils.showTextToast("分享操作失败，请重试");
        }
        return image;
    }
    /**
     * 分享截屏到微信
     */
    private void shareImgToWX() {
        // Shares a picture of the info panel only, not the whole screen.
        UMImage image = childImageShare(ll_diagnose_info,this);
        if(image != null){
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).share();
        }
    }

    /**
     * 分享截屏QQ
     */
    private void shareImgToQQ() {
        UMImage image = childImageShare(ll_diagnose_info,this);
        if(image != null){
            new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).withMedia(image).share();
        }
    }

    /**
     * Empty: the page reads only cached student data and device state, and has no list to reload.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Empty: the page uses no presenter results.
     */
    @Override
    public void onSuccess(Object object) {

    }
}
