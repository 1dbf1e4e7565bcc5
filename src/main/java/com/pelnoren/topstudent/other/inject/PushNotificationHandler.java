/*
 * Turns a tapped push notification into navigation or EventBus events, and also holds shared UI
 * helpers for category and rank resources and for RecyclerView empty states. handlePushMessage
 * parses the notification extras with Gson. msgType 17 goes to notifyInClassPush, which after 600
 * ms shows a popup over the top activity; the popup can open the study room through
 * openInClassRoom or startInClassStudyByTaskId. Other types are opened directly by
 * routeByPushType, or, when the push is for another student or class, MainActivity is started and
 * postPushEvent hands the message to subscribers. The static commonPopupView keeps at most one
 * in-class popup alive, and the empty-view helpers all end in setEmptyView.
 */
package com.pelnoren.topstudent.other.inject;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jpush.android.api.NotificationMessage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.norbelix.app.library.base.ActivityStack;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.dialog.CommonPopupView;
import com.norbelix.app.library.monitor.DaemonHandler;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api.ClassroomRequests;
import com.pelnoren.topstudent.base.AppDataManager;
import com.pelnoren.topstudent.base.LoginFlowHelper;
import com.pelnoren.topstudent.base.MyApplication;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.inclass.ClassUrlBean;
import com.pelnoren.topstudent.bean.inclass.InClassPushEnum;
import com.pelnoren.topstudent.bean.inclass.InClassStudyBean;
import com.pelnoren.topstudent.bean.main.ClickToUpdateStatusBean;
import com.pelnoren.topstudent.bean.main.JGPushBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.bean.message.MessageBeanNew2;
import com.pelnoren.topstudent.bean.push.InClassPushBean;
import com.pelnoren.topstudent.view.activity.ability_level.MyCertificateActivity;
import com.pelnoren.topstudent.view.activity.ability_level.MyOrdersActivity;
import com.pelnoren.topstudent.view.activity.inclass.InClassSelfStudyRoomActivity2;
import com.pelnoren.topstudent.view.activity.login.PerfectStudentInfoActivity;
import com.pelnoren.topstudent.view.activity.main.HomeAfterClassTrainActivity;
import com.pelnoren.topstudent.view.activity.message.MessageActivityNew1;
import com.pelnoren.topstudent.view.activity.message.MessageDetailActivity;
import com.pelnoren.topstudent.view.activity.preview.ClassBeforePreviewActivity;
import com.pelnoren.topstudent.view.activity.recharge.BeansHistoryListActivity;
import com.pelnoren.topstudent.view.activity.vip.VipActivity2;
import com.pelnoren.topstudent.view.activity.wrong_subject.WrongSubjectActivity;
import com.pelnoren.topstudent.view.activity.wrong_topic_book.WrongTopicBookAnalysisActivity;
import com.pelnoren.topstudent.view.activity.wrong_topic_book.WrongTopicBookHomeActivity;
import com.pelnoren.topstudent.view.activity.wrong_topic_book.WrongTopicBookRankActivity;
import com.pelnoren.topstudent.view.adapter.ObjectAdapter;
import com.pelnoren.topstudent.view.custom.XEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * All members are static; apart from the shared popup field the class keeps no state between
 * calls.
 */
public class PushNotificationHandler {
    /**
     * Most recent in-class popup. notifyInClassPush dismisses it before building a new one, and
     * the popup's buttons dismiss whatever this field holds at the moment they are clicked.
     */
    static CommonPopupView commonPopupView;

    /**
     * Cancels the app's notification with the given id only while it is still active. Below API 23
     * (M) getActiveNotifications is not available, so on those devices the method does nothing.
     */
    public static void cancelNotificationById(int id) {
        NotificationManager manager = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarNotification[] notifications = manager.getActiveNotifications();
            // With no active notifications there is nothing to match, so it returns early.
            if (notifications.length == 0) return;
            for (StatusBarNotification notification : notifications) {
                if (notification.getId() == id) {
                    // Cancels by the matched id through the same manager, so only notifications
                    // posted under that id are removed.
                    manager.cancel(notification.getId());
                }
            }
        }
    }

    /**
     * 处理点击的推送通知：msgType 17 为课堂推送，其余按 msgType 跳转对应页面并发送事件
     */
    public static void handlePushMessage(Context context, NotificationMessage message,int pushType) {
        //处理extra
        String notificationExtras = message.notificationExtras;
        // A fresh Gson is used per call. If notificationExtras is null or empty, Gson's fromJson
        // returns null, and the check below then ends handling with nothing opened and no event
        // posted.
        Gson gson = new Gson();
        JGPushBean mJGPushBean = gson.fromJson(notificationExtras, JGPushBean.class);
        if (mJGPushBean == null) {
            return;
        }
        // Type 17 carries an in-class payload in msgObj, parsed as InClassPushBean. isClick is
        // passed as true, so notifyInClassPush may start MainActivity before showing its popup.
        if (mJGPushBean.msgType == 17) {
            InClassPushBean data = gson.fromJson(mJGPushBean.msgObj, InClassPushBean.class);
            notifyInClassPush(context, message, data, true);
        } else {
            // Every other msgType carries a PushMessageBean in msgObj. When msgObj yields nothing,
            // the page for msgType is opened directly with a null bean, and no status event is
            // posted.
            JGPushBean.PushMessageBean mPushMessageBean = gson.fromJson(mJGPushBean.msgObj, JGPushBean.PushMessageBean.class);
            if (mPushMessageBean == null) {
                routeByPushType(mJGPushBean.msgType, context, null);
            } else {
                // The current student decides between opening the page in place and going through
                // MainActivity with an event.
                StudentBean studentBean2 = ParentConfigCache.getInstance().getCurrentStudent();
                // The caller's pushType is stored on the bean so that event subscribers receive it
                // along with the message.
                mPushMessageBean.pushType = pushType;
                if (studentBean2 != null) {
                    // 推送的是非当前学生的消息
                    if (mPushMessageBean.stuId != null && mPushMessageBean.stuId != studentBean2.stuId) {
                        mPushMessageBean.type = 0;
                        PushNotificationHandler.openMainActivity(context);
                        mPushMessageBean.content = message.notificationContent;
                        mPushMessageBean.msgId = message.msgId;
                        postPushEvent(mJGPushBean.msgType, context, mPushMessageBean);
                    } else {
                        // 收到的是当前班级的消息
                        if (mPushMessageBean.classId != null && mPushMessageBean.classId == studentBean2.classId) {
                            MessageBeanNew2 messageBeanNew2 = new MessageBeanNew2();
                            messageBeanNew2.content = message.notificationContent;
                            messageBeanNew2.type = 4;
                            routeByPushType(mJGPushBean.msgType, context, messageBeanNew2);
                        } else {
                            // Same student but no classId, or a different one: type 1 is set, then
                            // the same MainActivity-plus-event path as for another student is
                            // taken.
                            mPushMessageBean.type = 1;
                            PushNotificationHandler.openMainActivity(context);
                            mPushMessageBean.content = message.notificationContent;
                            mPushMessageBean.msgId = message.msgId;
                            postPushEvent(mJGPushBean.msgType, context, mPushMessageBean);
                        }
                    }
                } else {
                    // With no current student there is nothing to compare against, so this routes
                    // directly, as in the same-class case.
                    MessageBeanNew2 messageBeanNew2 = new MessageBeanNew2();
                    messageBeanNew2.content = message.notificationContent;
                    messageBeanNew2.type = 4;
                    routeByPushType(mJGPushBean.msgType, context, messageBeanNew2);
                }
                // Posted after every branch. stuId is taken from the push first and from the
                // current student otherwise, and the event is skipped when neither is known.
                // Example: push stuId null and a current student with stuId 5 gives stuId 5; push
                // stuId null and no current student posts nothing.
                ClickToUpdateStatusBean bean = new ClickToUpdateStatusBean();
                bean.msgId = message.msgId;
                if (mPushMessageBean.stuId != null) {
                    bean.stuId = mPushMessageBean.stuId;
                } else if (studentBean2 != null) {
                    bean.stuId = studentBean2.stuId;
                }
                if (bean.stuId != null) {
                    EventBus.getDefault().post(bean);
                }
            }
        }
    }

    //分类字体背景
    public static int getCategoryColor(String category) {
        // Keywords are tested by substring in a fixed order, so a category that contains two
        // keywords gets the first one tested. A null or empty category, or one with no match,
        // keeps the default background color.
        int backColorResId = R.color.color_ability_app_bg;
        if (!TextUtils.isEmpty(category)) {
            if (category.contains("运算求解")) {
                backColorResId = R.color.color_ability_solve_bg;
            } else if (category.contains("空间想象")) {
                backColorResId = R.color.color_ability_spatial_bg;
            } else if (category.contains("数据处理")) {
                backColorResId = R.color.color_ability_data_bg;
            } else if (category.contains("推理论证")) {
                backColorResId = R.color.color_ability_reason_bg;
            } else if (category.contains("创新思维")) {
                backColorResId = R.color.color_ability_innovative_bg;
            }
        }
        return backColorResId;
    }

    //分类图标
    public static int getCategoryDrawable(String category) {
        // Uses the same keyword order and default rule as getCategoryColor but returns an icon.
        // The four category helpers share this order so that the color, icon, background and text
        // color of one category stay consistent.
        int categoryResId = R.mipmap.ic_application_mentality;
        if (!TextUtils.isEmpty(category)) {
            if (category.contains("运算求解")) {
                categoryResId = R.mipmap.ic_operand_solution;
            } else if (category.contains("空间想象")) {
                categoryResId = R.mipmap.ic_spatial_imagine;
            } else if (category.contains("数据处理")) {
                categoryResId = R.mipmap.ic_data_dispose;
            } else if (category.contains("推理论证")) {
                categoryResId = R.mipmap.ic_reasoning;
            } else if (category.contains("创新思维")) {
                categoryResId = R.mipmap.ic_innovative_thinking;
            }
        }
        return categoryResId;
    }

    //分类背景
    public static int getCategoryBackground(String category) {
        // Grey background variant of the same keyword lookup. No match, null or empty input gives
        // the grey application-mentality background.
        int backResId = R.mipmap.ic_application_mentality_grey;
        if (!TextUtils.isEmpty(category)) {
            if (category.contains("运算求解")) {
                backResId = R.mipmap.ic_operand_solution_grey;
            } else if (category.contains("空间想象")) {
                backResId = R.mipmap.ic_spatial_imagine_grey;

            } else if (category.contains("数据处理")) {
                backResId = R.mipmap.ic_data_dispose_grey;

            } else if (category.contains("推理论证")) {
                backResId = R.mipmap.ic_reasoning_grey;

            } else if (category.contains("创新思维")) {
                backResId = R.mipmap.ic_innovative_thinking_grey;

            }
        }
        return backResId;
    }

    //分类字体颜色
    public static int getCategoryTextColor(String category) {
        // Text color variant of the same lookup. Unmatched, null or empty categories get the
        // default application text color.
        int textColor = R.color.color_ability_app_text;
        if (!TextUtils.isEmpty(category)) {
            if (category.contains("运算求解")) {
                textColor = R.color.color_ability_solve_text;
            } else if (category.contains("空间想象")) {
                textColor = R.color.color_ability_spatial_text;
            } else if (category.contains("数据处理")) {
                textColor = R.color.color_ability_data_text;
            } else if (category.contains("推理论证")) {
                textColor = R.color.color_ability_reason_text;
            } else if (category.contains("创新思维")) {
                textColor = R.color.color_ability_innovative_text;
            }
        }
        return textColor;
    }


    //分类背景
    public static int getLevelBackground(int level) {
        // Maps levels 0 to 4 onto the grey category backgrounds, and any other level, including
        // negatives, keeps the default grey. Example: level 3 gives ic_data_dispose_grey, and
        // level 5 gives ic_application_mentality_grey.
        int backResId = R.mipmap.ic_application_mentality_grey;
        switch (level) {
            case 0:
                backResId = R.mipmap.ic_spatial_imagine_grey;
                break;
            case 1:
                backResId = R.mipmap.ic_innovative_thinking_grey;
                break;
            case 2:
                backResId = R.mipmap.ic_reasoning_grey;
                break;
            case 3:
                backResId = R.mipmap.ic_data_dispose_grey;
                break;
            case 4:
                backResId = R.mipmap.ic_operand_solution_grey;
                break;
            default:
                break;
        }
        return backResId;
    }

    public static int getLevelIcon(int level) {
        // Levels 2 to 6 map to silver through king. Levels 0 and 1 and anything outside 2 to 6
        // fall back to bronze. Example: level 7 gives img_rank_bronze.
        int resId = R.mipmap.img_rank_bronze;
        switch (level) {
            case 2:
                resId = R.mipmap.img_rank_silver;
                break;
            case 3:
                resId = R.mipmap.img_rank_gold;
                break;
            case 4:
                resId = R.mipmap.img_rank_diamond;
                break;
            case 5:
                resId = R.mipmap.img_rank_master;
                break;
            case 6:
                resId = R.mipmap.img_rank_king;
                break;
            default:
                break;
        }
        return resId;
    }

    /**
     * 学科图标
     */
    public static int getSubjectIcon(int subjectType) {
        // Only subject types 1, 3, 4, 5, 6, 8 and 10 have their own background. Types 2, 7 and 9,
        // and any other value, use bg_ability_challenge.
        int resId = R.mipmap.bg_ability_challenge;
        switch (subjectType) {
            case 1:
                resId = R.mipmap.bg_practice_after_class;
                break;
            case 3:
                resId = R.mipmap.bg_preview_before_class;
                break;
            case 4:
                resId = R.mipmap.bg_people_teach_mathematics;
                break;
            case 5:
                resId = R.mipmap.bg_wrong_question_reinforcement;
                break;
            case 6:
                resId = R.mipmap.bg_true_topic_training;
                break;
            case 8:
                resId = R.mipmap.bg_special_training;
                break;
            case 10:
                resId = R.mipmap.bg_error_correction_weekly_list;
                break;
            default:
                break;
        }
        return resId;
    }

    /**
     * rank
     排名： 2:白银 3:黄金 4:钻石 5:大师 6:王者
     */
    public static int getRankIcon(int rank) {
        // Ranks 2 to 6 each pick their own icon from the message icon set. Any other rank,
        // including 0 and 1, keeps icon_of_msg_homework.
        int resId = R.mipmap.icon_of_msg_homework;
        switch (rank) {
            case 2:
                resId = R.mipmap.icon_of_msg_order;
                break;
            case 3:
                resId = R.mipmap.icon_of_msg_activity;
                break;
            case 4:
                resId = R.mipmap.icon_of_msg_system;
                break;
            case 5:
                resId = R.mipmap.icon_of_msg_security;
                break;
            case 6:
                resId = R.mipmap.ic_honor_reminder;
                break;
            default:
                break;
        }
        return resId;
    }
    /**
     * rank
     排名： 2:白银 3:黄金 4:钻石 5:大师 6:王者
     */
    public static String getRankSvgaName(int rank) {
        // Returns an SVGA asset file name rather than a resource id. Ranks 2 to 6 choose silver
        // through king, the same ranking as getLevelIcon, and any other rank gets the bronze
        // animation.
        String resId = "rank_bronze_1.svga";
        switch (rank) {
            case 2:
                resId = "rank_silver_1.svga";
                break;
            case 3:
                resId = "rank_gold_1.svga";
                break;
            case 4:
                resId = "rank_diamond_1.svga";
                break;
            case 5:
                resId = "rank_master_1.svga";
                break;
            case 6:
                resId = "rank_king_1.svga";
                break;
            default:
                break;
        }
        return resId;
    }



    //直接开启直播间
    private static void startInClassStudyByTaskId(final Activity context, long timetableTaskId) {
        // Sends the timetable task id as the request body to load course info. On success, the
        // returned InClassStudyBean becomes the timetable of a new InClassPushBean, so
        // openInClassRoom applies its usual classMode, status and isPay checks. On error only the
        // listener's default handling runs and nothing opens.
        Map<String, Object> body = new HashMap<>();
        body.put("timetableTaskId", timetableTaskId);
        ClassroomRequests.loadStudentCourseInfo(new ApiListener() {
                                                    @Override
                                                    public void onError(Object o) {
                                                        super.onError(o);
                                                    }

                                                    @Override
                                                    public void onSuccess(Object o) {
                                                        // The cast relies on this request delivering an
                                                        // InClassStudyBean. A null result opens nothing.
                                                        InClassStudyBean data = (InClassStudyBean) o;
                                                        if (data != null) {
                                                            InClassPushBean inClassPushBean = new InClassPushBean();
                                                            inClassPushBean.timetable = data;
                                                            openInClassRoom(context, inClassPushBean);
                                                        }
                                                    }
                                                }
                , body);
    }

    private static void openInClassRoom(final Activity context, final InClassPushBean inClassPushBean) {
        // Requests the online class URL first. The returned ClassUrlBean is only checked for null
        // before opening, so a null response stops navigation.
        ClassroomRequests.loadOnlineClassUrl(new ApiListener() {
            @Override
            public void onError(Object o) {
                super.onError(o);
            }

            @Override
            public void onSuccess(Object o) {
                ClassUrlBean classUrlBean = (ClassUrlBean) o;
                if (classUrlBean != null) {
                    // Requires inClassPushBean.timetable to be non-null. classMode 3 opens the
                    // room with answerType 0 only when status is 2 and isPay is true. Any other
                    // classMode opens it with answerType 1 and no further checks.
                    if (inClassPushBean.timetable.classMode == 3) {
                        if (inClassPushBean.timetable.status == 2) {
                            if (inClassPushBean.timetable.isPay) {
                                context.startActivity(new Intent(context, InClassSelfStudyRoomActivity2.class).putExtra("from", "push")
                                        .putExtra("answerType", 0).putExtra("dataBean", inClassPushBean.timetable));
                            }
                        }
                    } else {
                        context.startActivity(new Intent(context, InClassSelfStudyRoomActivity2.class)
                                .putExtra("dataBean", inClassPushBean.timetable).putExtra("from", "push")
                                .putExtra("answerType", 1));
                    }
                }
            }
        });
    }


    /**
     * Returns true only if the click is not throttled, a context is given, a user is logged in
     * and, when needPerfect is set, the current student is not lacking perfectDataFlag. Example:
     * current student with perfectDataFlag false gives false with needPerfect true and true with
     * needPerfect false; with no current student the last check passes.
     */
    public static Boolean checkLoginState(final FragmentActivity context, boolean needPerfect, boolean needLogin, boolean isFastClick) {
        // Throttling only blocks when the caller passes isFastClick as true.
        if (ClickThrottle.isFastClick() && isFastClick) {
            return false;
        }
        if (context == null) return false;
        if (AppDataManager.getInstance().getCurrentUser() == null) {
            if (needLogin) {
                // With no user and needLogin set, calls MyApplication.initJVerify, and whatever
                // result code comes back, runs fetchBigParamConfig on a new LoginFlowHelper. That
                // work is asynchronous, and this method still returns false immediately.
                MyApplication.initJVerify(context, new RequestCallback() {
                    @Override
                    public void onResult(int code, Object content) {
                        new LoginFlowHelper(context, "").fetchBigParamConfig();
                    }
                });

            }
            return false;
        }
        if (ParentConfigCache.getInstance().getCurrentStudent() != null && !ParentConfigCache.getInstance().getCurrentStudent().perfectDataFlag && needPerfect) {
            return false;
        }
        return true;
    }

    /**
     * 设置空数据布局
     */
    public static void showNoDataEmptyView(Context context, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        // A fixed no-data state: blue image, white text, no callback, and no button text or
        // message.
        XEmptyView xEmptyView = new XEmptyView(context);
        xEmptyView.setCallBack(null);
        xEmptyView.setState(XEmptyView.EmptyStateEnum.NO_DATA, XEmptyView.ImageEnum.NO_DATA_BLUE, XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE, null, null);
        // Without an adapter, this builds an empty ObjectAdapter, gives the RecyclerView a
        // vertical LinearLayoutManager and attaches the adapter so the empty view can show. The
        // caller's adapter reference stays null, because the method returns nothing.
        if (adapter == null) {
            adapter = new ObjectAdapter((List<Object>) new ArrayList<>());
            adapter.setEmptyView(xEmptyView);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            ((ObjectAdapter) adapter).setEmptyView(xEmptyView);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setEmptyView(xEmptyView);
        }
    }

    /**
     * 给RecycleView添加空数据View
     */
    public static XEmptyView setEmptyView(Context context, RecyclerView recyclerView, BaseQuickAdapter adapter, XEmptyView.EmptyStateEnum stateEnum, XEmptyView.ImageEnum imageEnum, XEmptyView.FontColorEnum fontColorEnum, String btnText, String text, Callback callback) {
        // A null state falls back to NETWORK_ERROR, and image, font color, button text and text
        // are passed through as given. The view is returned so callers can later change it with
        // updateEmptyView instead of building another.
        XEmptyView xEmptyView = new XEmptyView(context);
        xEmptyView.setCallBack(callback);
        xEmptyView.setState(stateEnum == null ? XEmptyView.EmptyStateEnum.NETWORK_ERROR : stateEnum, imageEnum, fontColorEnum, btnText, text);
        if (adapter == null) {
            // Same adapter setup as in showNoDataEmptyView. A supplied adapter only has its empty
            // view replaced, and its layout manager is left untouched.
            adapter = new ObjectAdapter((List<Object>) new ArrayList<>());
            adapter.setEmptyView(xEmptyView);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            ((ObjectAdapter) adapter).setEmptyView(xEmptyView);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setEmptyView(xEmptyView);
        }
        return xEmptyView;
    }

    public static void showNetworkErrorView(Context context, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        // Network-error preset with a blue image and white text, no text and no callback.
        showEmptyStateWithText(context, recyclerView, adapter, XEmptyView.EmptyStateEnum.NETWORK_ERROR, XEmptyView.ImageEnum.NETWORK_ERROR_BLUE, XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE, null, null);
    }

    public static void showEmptyState(Context context, RecyclerView recyclerView, BaseQuickAdapter adapter, XEmptyView.EmptyStateEnum state, XEmptyView.ImageEnum image, XEmptyView.FontColorEnum fontColor, Callback callback) {
        // Delegates with the text left null.
        showEmptyStateWithText(context, recyclerView, adapter, state, image, fontColor, null, callback);
    }

    public static void showEmptyStateWithText(Context context, RecyclerView recyclerView, BaseQuickAdapter adapter, XEmptyView.EmptyStateEnum state, XEmptyView.ImageEnum image, XEmptyView.FontColorEnum fontColor, String text, Callback callback) {
        // Ends in setEmptyView, so a null state also becomes NETWORK_ERROR here.
        setEmptyView(context, recyclerView, adapter, state, image, fontColor, text, null, callback);
    }

    /**
     * 更新空页面提示数据
     */
    public static void updateEmptyView(Context context, XEmptyView xEmptyView, XEmptyView.EmptyStateEnum stateEnum, XEmptyView.ImageEnum imageEnum, XEmptyView.FontColorEnum fontColorEnum, Callback callback) {
        // Reuses an existing view rather than creating one. It makes the view visible again,
        // replaces its callback and resets its state with no button text or message; a null state
        // falls back to NETWORK_ERROR.
        xEmptyView.setVisibility(View.VISIBLE);
        xEmptyView.setCallBack(callback);
        xEmptyView.setState(stateEnum == null ? XEmptyView.EmptyStateEnum.NETWORK_ERROR : stateEnum, imageEnum, fontColorEnum, null, null);
    }

    public static void openMainActivity(Context context) {
        // The application flag is set before the start call, so it is already true when
        // MainActivity starts. FLAG_ACTIVITY_NEW_TASK is needed because the context here may not
        // be an Activity.
        MyApplication.isNeedShowJGPushChangeStu = true;
        context.startActivity(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

    }

    /**
     * On a click, returns early if the study room is on top, and otherwise starts MainActivity
     * when no activity is tracked or the app is in the background. Then, after 600 ms, it shows a
     * popup over the top activity, and it cancels the notification right away.
     */
    public static void notifyInClassPush(final Context context, final NotificationMessage message, final InClassPushBean pushBean, boolean isClick) {
        if (isClick) {
            LogUtils.error("启动应用");
            Activity activity= ActivityStack.getInstance().findBaseActivity();
            // Already in the study room: nothing is shown, and because of this return the
            // notification is not cancelled here either.
            if (activity instanceof InClassSelfStudyRoomActivity2) return;
            if(activity==null|| !MyApplication.getInstance().isAppInForeground()){
                openMainActivity(context);
            }
        }
        // The runnable looks up the top activity again instead of reusing the earlier one, so a
        // MainActivity started just above can be the one the popup attaches to.
        DaemonHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity activity = ActivityStack.getInstance().findBaseActivity();
                // If no activity is tracked by then, it only logs. The popup is also skipped when
                // the study room is on top.
                if (activity != null && !(activity instanceof InClassSelfStudyRoomActivity2)) {
                    String title = "";
                    // The title uses HTML-style font tags for an orange highlight. A type that
                    // matches none of the three codes leaves the title empty, but the popup still
                    // shows. SINGING reads the timetable's begin and end times, so the timetable
                    // must be set for that type.
                    if (pushBean.type == InClassPushEnum.ANSWERING.getCode().intValue()) {
                        title = "你还有<font color='#FF8413'>进行中答题未完成</font>，请立即前往我的" + WordReplaceUtils.getStudyRoomLabel() + "完成";
                    } else if (pushBean.type == InClassPushEnum.ROLL_CALLING.getCode().intValue()) {
                        title = "你还<font color='#FF8413'>未完成签到</font>，请立即前往我的" + WordReplaceUtils.getStudyRoomLabel() + "完成";
                    } else if (pushBean.type == InClassPushEnum.SINGING.getCode().intValue()) {
                        title = "<font color='#FF8413'>" + pushBean.timetable.beginTime + "-" + pushBean.timetable.endTime + "的" + WordReplaceUtils.getSelfStudyLabel() + "即将开始</font>，请尽快进入" + WordReplaceUtils.getStudyRoomLabel() + "进行签到";
                    }

                    StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
                    // The popup appears only for the current student. With no current student, or
                    // a push for another stuId, the runnable ends without a popup.
                    if (studentBean == null || studentBean.stuId != pushBean.stuId) return;
                    // Dismisses the previous popup so that two do not stack, and the field then
                    // takes the new one.
                    if (commonPopupView != null) {
                        commonPopupView.dismiss();
                    }
                    commonPopupView = new CommonPopupView.Builder(activity)
                            .setFirstText(title)
                            .setLeftBtnText("忽略")
                            .setRightBtnText("立即前往")
                            .setActionListener(new CommonPopupView.PopupActionAdapter() {
                                @Override
                                public void onLeftClick() {
                                    // Ignore and close only dismiss, leaving the notification
                                    // state to the cancel done outside the runnable.
                                    commonPopupView.dismiss();
                                }

                                @Override
                                public void onRightClick() {
                                    // Go: dismisses the popup and cancels the notification, then
                                    // does nothing if there is no timetable. classMode 3 reloads
                                    // the course by timetableTaskId before opening. Other modes
                                    // open the room with the pushed timetable directly.
                                    commonPopupView.dismiss();
                                    cancelNotificationById(message.notificationId);
                                    if (pushBean.timetable == null) return;
                                    if (pushBean.timetable.classMode == 3) {
                                        startInClassStudyByTaskId(activity, pushBean.timetable.timetableTaskId);
                                    } else {
                                        openInClassRoom(activity, pushBean);
                                    }
                                }

                                @Override
                                public void onCloseClick() {
                                    commonPopupView.dismiss();
                                }
                            })
                            .show()
                            .build();

                } else {
                    LogUtils.error("应用被杀死");
                }
            }
        }, 600);
        // Runs immediately, before the delayed popup, so the notification is cleared even if the
        // popup is later skipped.
        cancelNotificationById(message.notificationId);
    }

    /**
     * Each known type opens one screen with FLAG_ACTIVITY_NEW_TASK, so it can be called from a
     * non-activity context. Types 9 and 12 share the orders screen, and only 13 receives the bean,
     * which may be null when msgObj was missing. Unknown types such as 15 open nothing.
     */
    public static void routeByPushType(int type, Context context, MessageBeanNew2 bean) {
        switch (type) {
            case 0:
                context.startActivity(new Intent(context, MessageActivityNew1.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 1:
                //班前预习
                context.startActivity(new Intent(context, ClassBeforePreviewActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 2:
                //课后练习
                context.startActivity(new Intent(context, HomeAfterClassTrainActivity.class)
                        .putExtra("isChangeToSpecialFragment", true)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 3:
                //当日练习
                context.startActivity(new Intent(context, HomeAfterClassTrainActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 4:
                //错题本-错题记录
                context.startActivity(new Intent(context, WrongTopicBookHomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 5:
                //错题本-排行榜
                context.startActivity(new Intent(context, WrongTopicBookRankActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 6:
                //错题本-错题本
                context.startActivity(new Intent(context, WrongSubjectActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 7:
                //错题本-错题分析
                context.startActivity(new Intent(context, WrongTopicBookAnalysisActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 8:
                //充值记录
                context.startActivity(new Intent(context, BeansHistoryListActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 10:
                //开通vip
                context.startActivity(new Intent(context, VipActivity2.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 11:
                //完善信息
                context.startActivity(new Intent(context, PerfectStudentInfoActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 9:
            case 12:
                //我的订单
                context.startActivity(new Intent(context, MyOrdersActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 13:
                //消息详情
                context.startActivity(new Intent(context, MessageDetailActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("messageBean", bean));
                break;
            case 14:
                //我的证书
                context.startActivity(new Intent(context, MyCertificateActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            default:
                break;
        }
    }

    /**
     * Posts the bean to EventBus only for types 1 to 7, 13 and 14. For type 0 and types 8 to 12, a
     * push for another student or class only opens MainActivity, and no event carries the message.
     */
    public static void postPushEvent(int type, Context context, JGPushBean.PushMessageBean bean) {
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 13:
            case 14:

                EventBus.getDefault().post(bean);

                break;
        }
    }


}
