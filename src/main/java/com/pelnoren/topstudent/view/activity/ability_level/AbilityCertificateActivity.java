/*
 * Shows an ability certificate built from a SubmitAllBean passed in the launching Intent. It fills
 * either the combined certificate block or the single certificate block and picks colours and
 * images from the difficulty name. The buttons save or share the scroll view as an image, open the
 * score report, or start the wish flow. In that flow a wish-type request opens WishPoolsDialog,
 * and its submit sends a wish. Both replies come back through onSuccess, which tells them apart by
 * payload type; submitAllBean.studentFruitNumber is the shared balance that the checks read and a
 * successful wish reduces.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.dialog.CommonHeadDialog;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.ShareUtils;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.PermissionUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.bean.ability_level.AbilityIconDtoBean;
import com.pelnoren.topstudent.bean.ability_level.ExamStudentSynthesizeCertificateBean;
import com.pelnoren.topstudent.bean.ability_level.SubmitAllBean;
import com.pelnoren.topstudent.bean.ability_level.WishTypeBean;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.view.dialog.WishPoolsDialog;

import java.io.File;
import java.util.List;

/**
 * 能力证书
 */
public class AbilityCertificateActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {


    @BindView(R.id.iv_ability_icon_2)
    ImageView iv_ability_icon_2;
    @BindView(R.id.iv_ability_icon_1)
    ImageView iv_ability_icon_1;
    @BindView(R.id.iv_ability_icon_4)
    ImageView iv_ability_icon_4;
    @BindView(R.id.iv_ability_icon_3)
    ImageView iv_ability_icon_3;
    @BindView(R.id.iv_ability_icon_6)
    ImageView iv_ability_icon_6;
    @BindView(R.id.iv_ability_icon_5)
    ImageView iv_ability_icon_5;
    @BindView(R.id.tv_ability_name_2)
    TextView tv_ability_name_2;
    @BindView(R.id.tv_ability_name_1)
    TextView tv_ability_name_1;
    @BindView(R.id.tv_ability_name_4)
    TextView tv_ability_name_4;
    @BindView(R.id.tv_ability_name_3)
    TextView tv_ability_name_3;
    @BindView(R.id.tv_ability_name_6)
    TextView tv_ability_name_6;
    @BindView(R.id.tv_ability_name_5)
    TextView tv_ability_name_5;


    @BindView(R.id.ll_comprehensive_certificate)
    LinearLayout ll_comprehensive_certificate;
    @BindView(R.id.rlContainerBg)
    RelativeLayout rlContainerBg;
    @BindView(R.id.rlRootView)
    ConstraintLayout rlRootView;
    @BindView(R.id.cl_root_view)
    ConstraintLayout cl_root_view;
    @BindView(R.id.clSingleCertificate)
    ConstraintLayout clSingleCertificate;
    @BindView(R.id.svCertificate)
    ScrollView svCertificate;
    @BindView(R.id.ivTitle)
    AppCompatImageView ivTitle;
    @BindView(R.id.flTitleBg)
    FrameLayout flTitleBg;
    @BindView(R.id.ivLevel)
    AppCompatImageView ivLevel;
    @BindView(R.id.ivAbility)
    AppCompatImageView ivAbility;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_level_name)
    TextView tv_level_name;
    @BindView(R.id.tv_percent)
    TextView tv_percent;
    @BindView(R.id.tv_ability_name)
    TextView tv_ability_name;
    @BindView(R.id.tv_difficulty_name)
    TextView tv_difficulty_name;
    @BindView(R.id.tv_challenge_time)
    TextView tv_challenge_time;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_certificate)
    TextView tv_certificate;
    @BindView(R.id.tv_difficulty_name2)
    TextView tv_difficulty_name2;

    /**
     * Holds all data for the screen and is read by every click handler; its studentFruitNumber is
     * also changed locally after a wish is sent.
     */
    private SubmitAllBean submitAllBean;
    private int studentAnswerId;    //答题记录id

    @Override
    public int getLayoutId() {
        return R.layout.activity_ability_certificate;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The extra must be present, since the check below reads its fields straight away.
        submitAllBean = (SubmitAllBean) intent.getSerializableExtra("SubmitAllBean");
        studentAnswerId = intent.getIntExtra("studentAnswerId", 0);

        // The combined certificate wins when both are present; when neither is present, neither
        // block is set up and the layout keeps its XML state.
        if (submitAllBean.examStudentSynthesizeCertificate != null) {
            initSynthesizeCertificate();
        } else if (submitAllBean.examStudentSingleCertificate != null) {
            initSingleCertificate();
        }
    }

    /**
     * 初始化单一证书
     */
    private void initSingleCertificate() {
        clSingleCertificate.setVisibility(View.VISIBLE);
        ll_comprehensive_certificate.setVisibility(View.GONE);

        ivTitle.setImageResource(R.mipmap.single_certificate_title);
        // Difficulty is matched by substring and the first matching branch wins, so a name holding
        // both the easy and normal strings gets the easy theme. Any name matching none of the
        // three strings falls to the last branch. difficultyName must not be null.
        if (submitAllBean.examStudentSingleCertificate.difficultyName.contains(getResources().getString(R.string.special_easy))) {
            rlRootView.setBackgroundColor(getResources().getColor(R.color.easyBgColor));
            rlContainerBg.setBackgroundDrawable(getResources().getDrawable(R.mipmap.sole_summit));
            flTitleBg.setBackground(getResources().getDrawable(R.mipmap.easy_bg));
            ivLevel.setImageResource(R.mipmap.master);
        } else if (submitAllBean.examStudentSingleCertificate.difficultyName.contains(getResources().getString(R.string.special_normal))) {
            rlRootView.setBackgroundColor(getResources().getColor(R.color.normalBgColor));
            rlContainerBg.setBackgroundDrawable(getResources().getDrawable(R.mipmap.summit_snow));
            ivLevel.setImageResource(R.mipmap.expert);
            flTitleBg.setBackground(getResources().getDrawable(R.mipmap.normal_bg));
        } else if (submitAllBean.examStudentSingleCertificate.difficultyName.contains(getResources().getString(R.string.special_master))) {
            rlRootView.setBackgroundColor(getResources().getColor(R.color.hardBgColor));
            rlContainerBg.setBackgroundDrawable(getResources().getDrawable(R.mipmap.summit_mountain));
            ivLevel.setImageResource(R.mipmap.ranks);
            flTitleBg.setBackground(getResources().getDrawable(R.mipmap.hard_bg));
        } else {
            rlRootView.setBackgroundColor(getResources().getColor(R.color.expertBgColor));
            rlContainerBg.setBackgroundDrawable(getResources().getDrawable(R.mipmap.summit_sea));
            ivLevel.setImageResource(R.mipmap.king);
            flTitleBg.setBackground(getResources().getDrawable(R.mipmap.expert_bg));
        }
        // The ability icon comes from the top-level bean, not from the single certificate bean.
        GlideUtil.loadCenterCrop(submitAllBean.abilityIcon, ivAbility);


        tv_subject_name.setText(submitAllBean.examStudentSingleCertificate.subjectName);
        tv_level_name.setText(submitAllBean.examStudentSingleCertificate.levelName);
        // The rate is shown as sent with a percent sign added; for example 85 becomes "85%".
        tv_percent.setText(submitAllBean.examStudentSingleCertificate.accuracyRate + "%");
        tv_ability_name.setText(submitAllBean.examStudentSingleCertificate.abilityName);
        tv_difficulty_name.setText(submitAllBean.examStudentSingleCertificate.difficultyName);
        // The raw timeConsuming value is passed through TimeUtils.formatDuration before display.
        tv_challenge_time.setText(TimeUtils.formatDuration(submitAllBean.examStudentSingleCertificate.timeConsuming));
        tv_name.setText("获得人：" + submitAllBean.student.name);
        tv_date.setText("发证日期：" + submitAllBean.examStudentSingleCertificate.creatorTime);
        tv_number.setText("证书编号：" + submitAllBean.examStudentSingleCertificate.certificateNo);
    }

    /**
     * 初始化综合证书
     */
    private void initSynthesizeCertificate() {
        // The combined certificate reuses the same subject, level, name, date and number views as
        // the single one, so only the visibility of the two blocks separates the layouts.
        tv_certificate.setText("综合能力证书");
        clSingleCertificate.setVisibility(View.GONE);
        ll_comprehensive_certificate.setVisibility(View.VISIBLE);
        ivTitle.setImageResource(R.mipmap.certificate_title);

        /**综合证书*/
        ExamStudentSynthesizeCertificateBean examStudentSynthesizeCertificate = submitAllBean.examStudentSynthesizeCertificate.examStudentSynthesizeCertificate;
        // Same substring order as the single certificate (easy, normal, master, fallback), but
        // with its own colour and drawable set.
        if (examStudentSynthesizeCertificate.difficultyName.contains(getResources().getString(R.string.special_easy))) {
            rlRootView.setBackgroundColor(getResources().getColor(R.color.colorFFF6DC));
            rlContainerBg.setBackgroundDrawable(getResources().getDrawable(R.mipmap.fast_bg_2));
            flTitleBg.setBackground(getResources().getDrawable(R.mipmap.fast_bg));
            ivLevel.setImageResource(R.mipmap.master);
        } else if (examStudentSynthesizeCertificate.difficultyName.contains(getResources().getString(R.string.special_normal))) {
            rlRootView.setBackgroundColor(getResources().getColor(R.color.colorBDE5EB));
            rlContainerBg.setBackgroundDrawable(getResources().getDrawable(R.mipmap.smile_bg_2));
            ivLevel.setImageResource(R.mipmap.expert);
            flTitleBg.setBackground(getResources().getDrawable(R.mipmap.smile_bg));
        } else if (examStudentSynthesizeCertificate.difficultyName.contains(getResources().getString(R.string.special_master))) {
            rlRootView.setBackgroundColor(getResources().getColor(R.color.colorBCE2FC));
            rlContainerBg.setBackgroundDrawable(getResources().getDrawable(R.mipmap.run_bg_2));
            ivLevel.setImageResource(R.mipmap.ranks);
            flTitleBg.setBackground(getResources().getDrawable(R.mipmap.run_bg));
        } else {
            rlRootView.setBackgroundColor(getResources().getColor(R.color.colorE8E7FF));
            rlContainerBg.setBackgroundDrawable(getResources().getDrawable(R.mipmap.fly_bg_2));
            ivLevel.setImageResource(R.mipmap.king);
            flTitleBg.setBackground(getResources().getDrawable(R.mipmap.fly_bg));
        }
        tv_subject_name.setText(examStudentSynthesizeCertificate.subjectName);
        tv_level_name.setText(examStudentSynthesizeCertificate.levelName);
        // The combined layout shows difficulty in tv_difficulty_name2 rather than
        // tv_difficulty_name.
        tv_difficulty_name2.setText(examStudentSynthesizeCertificate.difficultyName);
        tv_name.setText("获得人：" + submitAllBean.student.name);
        tv_date.setText("发证日期：" + examStudentSynthesizeCertificate.creatorTime);
        tv_number.setText("证书编号：" + examStudentSynthesizeCertificate.certificateNo);

        /**综合能力图标的显示，最多展示6个*/
        ImageView[] imageViews = {iv_ability_icon_1, iv_ability_icon_2, iv_ability_icon_3, iv_ability_icon_4, iv_ability_icon_5, iv_ability_icon_6};
        TextView[] textViews = {tv_ability_name_1, tv_ability_name_2, tv_ability_name_3, tv_ability_name_4, tv_ability_name_5, tv_ability_name_6};
        // Every slot is hidden first, so slots beyond the number of icons stay hidden.
        for (int i = 0; i < 6; i++) {
            imageViews[i].setVisibility(View.GONE);
            textViews[i].setVisibility(View.GONE);
        }
        int i = 0;
        // Slots fill in the order the map's values() returns. The counter keeps rising past six,
        // but only the first six entries are shown. For example, 8 entries fill slots 1–6 and drop
        // the last two; 3 entries leave slots 4–6 hidden.
        for (AbilityIconDtoBean iconBean : submitAllBean.examStudentSynthesizeCertificate.examAbilityIconListMap.values()) {
            if (i < 6) {
                GlideUtil.loadCenterCrop(iconBean.abilityIcon, imageViews[i]);
                textViews[i].setText(iconBean.abilityName);
                imageViews[i].setVisibility(View.VISIBLE);
                textViews[i].setVisibility(View.VISIBLE);
            }
            i++;
        }
    }

    @OnClick(R.id.tv_score_report)
    public void clickScoreReport() {
        goScoreReportActivity();
    }

    /**
     * 成绩报告
     */
    private void goScoreReportActivity() {
        Intent intent = new Intent(this, ScoreReportActivity.class);
        // Passes identifiers from examStudentAnswer so the report screen can load this attempt.
        intent.putExtra("studentAnswerId", submitAllBean.examStudentAnswer.id);
        intent.putExtra("studentId", submitAllBean.examStudentAnswer.stuId);
        intent.putExtra("examType", submitAllBean.examStudentAnswer.examType);
        // abilityId is added only when an ability tree exists, so the report screen sees no such
        // extra otherwise; difficultTree is read without a check.
        if (submitAllBean.abilityTree != null) {
            intent.putExtra("abilityId", submitAllBean.abilityTree.id);
        }
        intent.putExtra("challengeCount", submitAllBean.challengeCount);
        intent.putExtra("difficultyId", submitAllBean.difficultTree.id);
        intent.putExtra("passFlag", submitAllBean.examStudentAnswer.passFlag);
        intent.putExtra("studentFruitNumber", submitAllBean.studentFruitNumber);   //摘取知识果数量
        startActivity(intent);
        // Closing this screen means going back from the report skips the certificate.
        finish();
    }

    /**
     * Pull-to-refresh is not used on this screen, so the refresh hooks are empty and no refresh
     * layout is returned.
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

    @OnClick(R.id.ivBack)
    public void onClickBack() {
        finish();
    }


    @OnClick(R.id.ivShare)
    public void onClickSave() {
        // The loading indicator is shown before the permission request; both callbacks call
        // finishLoad so it is dismissed either way.
        showLoading();
        PermissionUtils.requestPermissionsWithRationale(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                // Captures svCertificate, the scroll view holding the certificate; a null file is
                // treated as a failed save.
                File file = AppUtils.saveViewAsImage(AbilityCertificateActivity.this, svCertificate);
                finishLoad();
                if (file != null) {
                    AppUtils.showTextToast("已保存到相册");
                } else {
                    AppUtils.showTextToast("保存失败，请授权存储权限后再次尝试");
                }
            }

            @Override
            public void onDenied() {
                finishLoad();
                AppUtils.showTextToast("保存失败，请授权存储权限后再次尝试");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @OnClick(R.id.ivShare2)
    public void onClickShare() {
        // Sharing captures the same svCertificate view as saving.
        ShareUtils.shareWithPermission(this, svCertificate);
    }

    /**主动申请心愿*/
    @OnClick(R.id.ivWishPool)
    public void onClickWishPool() {
        // Ten fruits is the price of one wish. The same number is checked again in onSubmit and
        // taken off in onSuccess.
        if (submitAllBean.studentFruitNumber >= 10) {
            makeAWish();
        } else {
            CommonHeadDialog dialog = new CommonHeadDialog(this);
            dialog.setContentHtml("你的知识果数量不足，还无法兑换心愿，要多多参加挑战摘取知识果哦~");
            dialog.setSubtitleVisibility(View.GONE);
            dialog.hideCancel();
            dialog.setOkText("知道啦");
            // Both buttons have empty handlers, so the dialog only tells the user why no wish can
            // be made.
            dialog.setButtonListener(new CommonHeadDialog.OnHeadButtonListener() {
                @Override
                public void onOkClick() {

                }

                @Override
                public void onCancelClick() {

                }
            });
            dialog.show();
        }
    }

    /**申请心愿*/
    private void makeAWish() {
        // The reply comes back later through onSuccess as a list of WishTypeBean, which then opens
        // the wish pool.
        StudentRequests.getWishTypeList(this);
    }

    /**展示心愿池*/
    private WishPoolsDialog wishPoolsDialog;

    private void showWishPools(List<WishTypeBean> types) {
        // Stops a second dialog from stacking while one is open; a dismissed earlier dialog is
        // simply replaced.
        if (wishPoolsDialog != null) {
            if (wishPoolsDialog.isShowing()) return;
        }
        wishPoolsDialog = new WishPoolsDialog(this);
        wishPoolsDialog.setTypes(types);
        // The dialog gets the balance as it stands when the dialog opens.
        wishPoolsDialog.setCount(submitAllBean.studentFruitNumber);
        wishPoolsDialog.setCallback(new WishPoolsDialog.WishPoolsCallback() {
            @Override
            public void onSubmit() {
                // Checked again because the local balance may have dropped below ten after an
                // earlier wish sent in this session.
                if (submitAllBean.studentFruitNumber < 10) {
                    AppUtils.showTextToast("您的知识果数量不足10，还不能兑换心愿哦");
                    return;
                }
                studentWishAdd();
            }

            @Override
            public void onCancel() {

            }
        });
        wishPoolsDialog.show();
    }

    /**新增心愿*/
    private void studentWishAdd() {
        String content = wishPoolsDialog.getContent();
        WishTypeBean selectedType = wishPoolsDialog.getSelectedType();
        // Either typed content or a chosen type is enough; the request is blocked only when both
        // are missing.
        if (selectedType == null && TextUtils.isEmpty(content)) {
            AppUtils.showTextToast("请输入或选择您的心愿哦！");
            return;
        }
        // When no type is chosen, the type id and name are sent as null and only the content is
        // used.
        StudentRequests.addStudentWish(this, content,
                selectedType != null ? selectedType.id : null,
                selectedType != null ? selectedType.wishName : null);
    }

    @Override
    public void onSuccess(Object object) {
        // Dismisses the loading state for every successful reply, whatever its type.
        finishLoad();
        if (object instanceof List) {
            List<?> list = (List<?>) object;
            // A list opens the wish pool only if its first element is a WishTypeBean; an empty
            // list opens nothing.
            if (!list.isEmpty() && list.get(0) instanceof WishTypeBean) {
                showWishPools((List<WishTypeBean>) object);
            }
        } else if (object instanceof NullObject) {
            NullObject nullObject = (NullObject) object;
            // The wish-add reply is found by requestType, compared ignoring case; other NullObject
            // replies are ignored.
            if ("apiStudentWishAdd".equalsIgnoreCase(nullObject.requestType)) {
                AppUtils.showTextToast("心愿发送成功！");
                // Keeps the local balance in step with the server. For example, 25 fruits become
                // 15 after one wish and 5 after a second, and the next tap on the wish pool then
                // shows the not-enough-fruit dialog.
                submitAllBean.studentFruitNumber -= 10;
            }
        }
    }
}
