/*
 * Routes taps on the home grid menu to screens. For training items (type 1), it first asks the
 * server for that item's menu config through VipRequests. When the response arrives, the bean
 * either shows a notice toast or starts the matching activity. For analysis items (type 2), it
 * only shows a coming-soon toast. Four destinations also need
 * PushNotificationHandler.checkLoginState to return true before they start. Every screen is
 * launched through the held activity, using an intent built on the application context.
 */
package com.pelnoren.topstudent.listener;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.util.AppUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api2.VipRequests;
import com.pelnoren.topstudent.bean.enum_obj.MenuConfigInfoEnum;
import com.pelnoren.topstudent.bean.vip.MenuConfigInfoBean;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.view.activity.main.HomeAfterClassTrainActivity;
import com.pelnoren.topstudent.view.activity.my_practice.MyPracticeActivity;
import com.pelnoren.topstudent.view.activity.preview.ClassBeforePreviewActivity;
import com.pelnoren.topstudent.view.activity.preview.PreviewPublicHomeActivity;
import com.pelnoren.topstudent.view.activity.special_promote.SpecialPromoteHomeActivity;
import com.pelnoren.topstudent.view.activity.wrong_subject.WrongSubjectActivity;
import com.pelnoren.topstudent.view.activity.wrong_topic_book.WrongTopicBookHomeActivity;
import com.pelnoren.topstudent.view.adapter.HomeItemEntity;
import com.pelnoren.topstudent.view.signin.GridMenuAdapter;

public class MenuActionHandler implements GridMenuAdapter.OnMenuClickListener {

    /**
     * The host activity. It starts every destination, resolves the coming-soon string, and is
     * passed to the login check. It is used again inside the asynchronous success callback.
     */
    private FragmentActivity activity;

    public MenuActionHandler(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts ClassBeforePreviewActivity only when checkLoginState(activity, true, true, true)
     * returns true. When it returns false, nothing is started here.
     */
    private void openClassPreview() {
        if (PushNotificationHandler.checkLoginState(activity, true, true, true)) {
            activity.startActivity(new Intent(BaseApplication.getAppContext(), ClassBeforePreviewActivity.class));
        }
    }

    /**
     * Has the same login gate as openClassPreview, and then opens HomeAfterClassTrainActivity.
     */
    private void openAfterClassTrain() {
        if (PushNotificationHandler.checkLoginState(activity, true, true, true)) {
            activity.startActivity(new Intent(BaseApplication.getAppContext(), HomeAfterClassTrainActivity.class));
        }
    }


    /**
     * Unlike the gated openers, this one starts its screen without a login check. openPreviewHome
     * and openSpecialPromote also skip the check.
     */
    private void openMyPractice() {
        activity.startActivity(new Intent(BaseApplication.getAppContext(), MyPracticeActivity.class));
    }

    private void openPreviewHome() {
        activity.startActivity(new Intent(BaseApplication.getAppContext(), PreviewPublicHomeActivity.class));
    }

    private void openSpecialPromote() {
        activity.startActivity(new Intent(BaseApplication.getAppContext(), SpecialPromoteHomeActivity.class));
    }

    /**
     * Login-gated like openClassPreview. It is reached from the ERROR_SOLIDIFY config.
     */
    private void openWrongSubject() {
        if (PushNotificationHandler.checkLoginState(activity, true, true, true)) {
            activity.startActivity(new Intent(BaseApplication.getAppContext(), WrongSubjectActivity.class));
        }
    }

    /**
     * Login-gated like openClassPreview. It is reached from the ERROR_LIST config.
     */
    private void openWrongTopicBook() {
        if (PushNotificationHandler.checkLoginState(activity, true, true, true)) {
            activity.startActivity(new Intent(BaseApplication.getAppContext(), WrongTopicBookHomeActivity.class));
        }

    }

    /**
     * type selects the menu group, and icon is compared against the HomeItemEntity constants of
     * that group. A type other than 1 or 2, or an unmatched icon, does nothing. For example, type
     * 1 with WRONG_TOPIC_BOOK leads to requestMenuConfig(ERROR_LIST). If neither status is 2 in
     * the response, openWrongTopicBook runs, and after the login check WrongTopicBookHomeActivity
     * starts.
     */
    @Override
    public void onMenuItemClick(int type, int icon, String title) {
        // No training item opens a screen directly. Each one maps to a MenuConfigInfoEnum whose
        // config must be fetched first.
        if (type == 1) {
            if (icon == HomeItemEntity.TrainMenu.SPECIAL_PROMOTE) {
                requestMenuConfig(MenuConfigInfoEnum.SPECIAL_ENTER);
            } else if (icon == HomeItemEntity.TrainMenu.PREVIEW_TRAIN) { //预习训练
                requestMenuConfig(MenuConfigInfoEnum.SYNCHRO_ENTER);
            } else if (icon == HomeItemEntity.TrainMenu.BEFORE_CLASS_TRAIN) { //课前预览
                requestMenuConfig(MenuConfigInfoEnum.PREVIEW_ENTER);
            } else if (icon == HomeItemEntity.TrainMenu.AFTER_CLASS_TRAIN) { //课后训练
                requestMenuConfig(MenuConfigInfoEnum.AFTER_CLASS_EXAMINE);
            } else if (icon == HomeItemEntity.TrainMenu.ERROR_QUESTION_TRAIN) { //易错质练
                requestMenuConfig(MenuConfigInfoEnum.ERROR_SOLIDIFY);
            } else if (icon == HomeItemEntity.TrainMenu.WRONG_TOPIC_BOOK) { //错题本
                requestMenuConfig(MenuConfigInfoEnum.ERROR_LIST);
            } else if (icon == HomeItemEntity.TrainMenu.MY_PRACTICE) {
                requestMenuConfig(MenuConfigInfoEnum.ONEKEY_EXAMINE);
            }
        } else if (type == 2) {
            if (icon == HomeItemEntity.AnalysisMenu.ERROR_QUESTION_SET) { //易错算题集
                AppUtils.showTextToast(activity.getString(R.string.coming_soon));
            } else if (icon == HomeItemEntity.AnalysisMenu.LEARN_ANALYSIS) { //学习分析
                AppUtils.showTextToast(activity.getString(R.string.coming_soon));
            } else if (icon == HomeItemEntity.AnalysisMenu.TEACHER_COMMENT) { //名师点评
                AppUtils.showTextToast(activity.getString(R.string.coming_soon));
            } else if (icon == HomeItemEntity.AnalysisMenu.TEACHER_INFORMATION) { //高分秘籍
                AppUtils.showTextToast(activity.getString(R.string.coming_soon));
            } else if (icon == HomeItemEntity.AnalysisMenu.HERO_LIST) { //学习英雄榜
                AppUtils.showTextToast(activity.getString(R.string.coming_soon));
            }
        }
    }

    /**
     * Sends infoEnum.code to getMenuConfigInfo. The success callback writes infoEnum onto the
     * bean, because handleMenuConfig picks the destination from bean.infoEnum alone. The method is
     * public, so it can be called directly with any enum constant.
     */
    public void requestMenuConfig(MenuConfigInfoEnum infoEnum) {
        VipRequests.getMenuConfigInfo(new ApiListener() {
            @Override
            public void onError(Object data) {
                // On error it only defers to ApiListener's default handling, so no screen opens
                // and no notice is shown here.
                super.onError(data);
            }

            @Override
            public void onSuccess(Object data) {
                // The cast requires the success data to be a MenuConfigInfoBean.
                MenuConfigInfoBean bean = (MenuConfigInfoBean) data;
                // Without this assignment, bean.infoEnum would not name the requested menu, and no
                // destination branch could match it.
                bean.infoEnum = infoEnum;
                handleMenuConfig(bean);
            }
        }, infoEnum.code);
    }

    /**
     * Either status field alone blocks navigation. For example, status 1 with freeStatus 2 still
     * toasts noticeMsg. Otherwise the destination is chosen by comparing bean.infoEnum.value with
     * each constant's value, and the first matching branch wins.
     */
    private void handleMenuConfig(MenuConfigInfoBean bean) {
        // a status of 2 shows the notice message instead of opening the menu
        if (bean.status == 2 || bean.freeStatus == 2) {
            AppUtils.showTextToast(bean.noticeMsg);
        } else {
            // Matching uses the value field rather than the enum constant itself.
            if (bean.infoEnum.value == MenuConfigInfoEnum.SPECIAL_ENTER.value) {
                openSpecialPromote();
            } else if (bean.infoEnum.value == MenuConfigInfoEnum.SYNCHRO_ENTER.value) {
                openPreviewHome();
            } else if (bean.infoEnum.value == MenuConfigInfoEnum.PREVIEW_ENTER.value) {
                openClassPreview();
            } else if (bean.infoEnum.value == MenuConfigInfoEnum.AFTER_CLASS_EXAMINE.value) {
                openAfterClassTrain();
            } else if (bean.infoEnum.value == MenuConfigInfoEnum.ERROR_SOLIDIFY.value) {
                openWrongSubject();
            } else if (bean.infoEnum.value == MenuConfigInfoEnum.ERROR_LIST.value) {
                openWrongTopicBook();
            } else if (bean.infoEnum.value == MenuConfigInfoEnum.ONEKEY_EXAMINE.value) {
                // ONEKEY_EXAMINE comes from the MY_PRACTICE item and opens MyPracticeActivity
                // without the login gate.
                openMyPractice();
            } else if (bean.infoEnum.value == MenuConfigInfoEnum.SUBSCRIBE.value
                            || bean.infoEnum.value == MenuConfigInfoEnum.MORE.value
                            || bean.infoEnum.value == MenuConfigInfoEnum.STUDY_SUMMARY.value
                            || bean.infoEnum.value == MenuConfigInfoEnum.PERSONAL_INFO.value
                            || bean.infoEnum.value == MenuConfigInfoEnum.DEVICE_MANAGE.value
                            || bean.infoEnum.value == MenuConfigInfoEnum.ABILITY_ENTER.value
                            || bean.infoEnum.value == MenuConfigInfoEnum.CERTIFICATE_ENTER.value
                            || bean.infoEnum.value == MenuConfigInfoEnum.ORDER_ENTER.value // 订单
                            || bean.infoEnum.value == MenuConfigInfoEnum.REWARD_ENTER.value //奖励
                            || bean.infoEnum.value == MenuConfigInfoEnum.CURRENCY_ENTER.value //通币
                            || bean.infoEnum.value == MenuConfigInfoEnum.VIP_ENTER.value
                            || bean.infoEnum.value == MenuConfigInfoEnum.MODIFY_PASSWORD.value
                            || bean.infoEnum.value == MenuConfigInfoEnum.VERSION_ENTER.value
                            || bean.infoEnum.value == MenuConfigInfoEnum.FEEDBACK_ENTER.value
                            || bean.infoEnum.value == MenuConfigInfoEnum.PROBLEM_DIAGNOSIS.value
                            || bean.infoEnum.value == MenuConfigInfoEnum.PRIVACY_SECURITY.value
                            || bean.infoEnum.value == MenuConfigInfoEnum.RECOMMEND_APP.value) {
                // these menus need no action here
            } else if (bean.infoEnum.value == MenuConfigInfoEnum.LEARNING_BEAN.value) {
                // learning beans need no action here
            }
        }
    }
}
