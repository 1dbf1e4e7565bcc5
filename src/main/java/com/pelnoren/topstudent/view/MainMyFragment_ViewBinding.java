/*
 * Wires a MainMyFragment to its layout: the constructor looks up every view by id, stores most of
 * them in the fragment's fields and attaches a debouncing click listener to each clickable one,
 * and unbind undoes both steps. Several views share onClickView or onViewClicked, which receive
 * the clicked view and must branch on its id. Each remaining handler takes no argument and belongs
 * to exactly one view. The binder keeps a private reference to every clickable view, because some
 * of them have no fragment field and unbind needs all of them to remove the listeners.
 */
package com.pelnoren.topstudent.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class MainMyFragment_ViewBinding implements Unbinder {
    /**
     * The listeners capture the final constructor parameter, not this field, so nulling this field
     * alone would not free the fragment; the listeners must also be removed.
     */
    private MainMyFragment target;

    /**
     * Each of these fields holds one clickable view and exists only so unbind can detach its
     * listener. The names do not always follow the ids: firstActionView holds tv_problem_diagnose,
     * secondActionView holds tv_vip and moreView holds llPrivacyAndSafe.
     */
    private View stuNameView;
    private View classView;
    private View certificateView;
    private View orderView;
    private View abilityView;
    private View headView;
    private View changeUserInfoView;
    private View integralObtainView;
    private View studyBeansObtainView;
    private View deviceManagerView;
    private View myIntegralView;
    private View studyBeansView;
    private View logoutView;
    private View msgNotificationView;
    private View modifyPasswordView;
    private View invitationCodeView;
    private View firstActionView;
    private View secondActionView;
    private View moreView;
    private View rewardView;
    private View teacherPhoneView;
    private View recommendAppView;
    private View feedbackView;
    private View versionView;

    /**
     * Each view keeps the fragment reachable through its listener until unbind removes that
     * listener. Every lookup is required, and castView also checks the view's class, so a missing
     * id or a changed widget type fails here, before the fragment uses any field.
     */
    public MainMyFragment_ViewBinding(final MainMyFragment target, View source) {
        this.target = target;

        View view;
        // This is bound as InterceptSmartRefreshLayout, so the view with this id must be that
        // class or a subclass, not a plain SmartRefreshLayout.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
        // onClickView is shared with mClass, tvDeviceManager, llMsgNotifaction and llPrivacyAndSafe, so it
        // also branches on the id. The quoted description is the exception text when the lookup
        // fails, so keep it matching the field and the method.
        view = Utils.findRequiredView(source, R.id.mStuName, "field 'mStuName' and method 'onClickView'");
        target.mStuName = Utils.castView(view, R.id.mStuName, "field 'mStuName'", TextView.class);
        stuNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mClass, "field 'mClass' and method 'onClickView'");
        target.mClass = Utils.castView(view, R.id.mClass, "field 'mClass'", TextView.class);
        classView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // mVersion is for display only: it gets a field but no listener, while clicks on the
        // version row go to ll_version further down.
        target.mVersion = Utils.findRequiredViewAsType(source, R.id.mVersion, "field 'mVersion'", TextView.class);
        // tv_certificate, tv_order and tv_ability each have their own no-argument handler, so the
        // clicked view is not passed on and those handlers need no id check.
        view = Utils.findRequiredView(source, R.id.tv_certificate, "field 'tv_certificate' and method 'onClickCertificate'");
        target.tv_certificate = Utils.castView(view, R.id.tv_certificate, "field 'tv_certificate'", TextView.class);
        certificateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCertificate();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order, "field 'tv_order' and method 'onClickOrder'");
        target.tv_order = Utils.castView(view, R.id.tv_order, "field 'tv_order'", TextView.class);
        orderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ability, "field 'tv_ability' and method 'onClickAbility'");
        target.tv_ability = Utils.castView(view, R.id.tv_ability, "field 'tv_ability'", TextView.class);
        abilityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAbility();
            }
        });
        // tvMessageNotifaction is only a text field; the clickable notification row is
        // llMsgNotifaction, which is bound below to onClickView.
        target.tvMessageNotifaction = Utils.findRequiredViewAsType(source, R.id.tvMessageNotifaction, "field 'tvMessageNotifaction'", TextView.class);
        // mHead is the first of nine views that call onViewClicked with the clicked view: mHead,
        // mChangeUserInfo, actv_my_integral_obtain, actv_study_beans_obtain, cl_my_integral,
        // cl_study_beans, mInvitationCode, tv_problem_diagnose and tv_vip. That method picks the
        // action from the view's id, so any new view sent there needs a matching branch.
        view = Utils.findRequiredView(source, R.id.mHead, "field 'mHead' and method 'onViewClicked'");
        target.mHead = Utils.castView(view, R.id.mHead, "field 'mHead'", ImageView.class);
        headView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mChangeUserInfo, "field 'mChangeUserInfo' and method 'onViewClicked'");
        target.mChangeUserInfo = Utils.castView(view, R.id.mChangeUserInfo, "field 'mChangeUserInfo'", ImageView.class);
        changeUserInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is typed AppCompatTextView, so the layout must use that class or a subclass at this
        // id.
        view = Utils.findRequiredView(source, R.id.actv_my_integral_obtain, "field 'actv_my_integral_obtain' and method 'onViewClicked'");
        target.actv_my_integral_obtain = Utils.castView(view, R.id.actv_my_integral_obtain, "field 'actv_my_integral_obtain'", AppCompatTextView.class);
        integralObtainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // gp_my_2 and gp_my_1 are ConstraintLayout Group widgets, so setting a Group's visibility
        // changes every view it references at once. Neither group takes clicks.
        target.gp_my_2 = Utils.findRequiredViewAsType(source, R.id.gp_my_2, "field 'gp_my_2'", Group.class);
        target.cftv_my_integral_value = Utils.findRequiredViewAsType(source, R.id.cftv_my_integral_value, "field 'cftv_my_integral_value'", CustomFontTextView.class);
        view = Utils.findRequiredView(source, R.id.actv_study_beans_obtain, "field 'actv_study_beans_obtain' and method 'onViewClicked'");
        target.actv_study_beans_obtain = Utils.castView(view, R.id.actv_study_beans_obtain, "field 'actv_study_beans_obtain'", AppCompatTextView.class);
        studyBeansObtainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.gp_my_1 = Utils.findRequiredViewAsType(source, R.id.gp_my_1, "field 'gp_my_1'", Group.class);
        target.cftv_study_beans_value = Utils.findRequiredViewAsType(source, R.id.cftv_study_beans_value, "field 'cftv_study_beans_value'", CustomFontTextView.class);
        // llMyBox, and cl_my_info below it, are held as fields with no listener.
        target.llMyBox = Utils.findRequiredViewAsType(source, R.id.llMyBox, "field 'llMyBox'", LinearLayout.class);
        // tvDeviceManager must be a MyTextView. It joins the onClickView group, not onViewClicked,
        // even though the views around it go to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tvDeviceManager, "field 'tvDeviceManager' and method 'onClickView'");
        target.tvDeviceManager = Utils.castView(view, R.id.tvDeviceManager, "field 'tvDeviceManager'", MyTextView.class);
        deviceManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.cl_my_info = Utils.findRequiredViewAsType(source, R.id.cl_my_info, "field 'cl_my_info'", ConstraintLayout.class);
        // cl_my_integral and cl_study_beans are clickable ConstraintLayouts that are also kept as
        // fields. They make the same onViewClicked call as actv_my_integral_obtain and
        // actv_study_beans_obtain, so onViewClicked sees four distinct ids here.
        view = Utils.findRequiredView(source, R.id.cl_my_integral, "field 'cl_my_integral' and method 'onViewClicked'");
        target.cl_my_integral = Utils.castView(view, R.id.cl_my_integral, "field 'cl_my_integral'", ConstraintLayout.class);
        myIntegralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_study_beans, "field 'cl_study_beans' and method 'onViewClicked'");
        target.cl_study_beans = Utils.castView(view, R.id.cl_study_beans, "field 'cl_study_beans'", ConstraintLayout.class);
        studyBeansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_logout goes to its own onClickedLogout, which takes no view, so logout never depends
        // on the id checks in the shared handlers.
        view = Utils.findRequiredView(source, R.id.ll_logout, "field 'll_logout' and method 'onClickedLogout'");
        target.ll_logout = Utils.castView(view, R.id.ll_logout, "field 'll_logout'", LinearLayout.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedLogout();
            }
        });
        // llMsgNotifaction is kept in msgNotificationView, a name spelled differently from the id,
        // so trace it by id rather than by field name.
        view = Utils.findRequiredView(source, R.id.llMsgNotifaction, "field 'llMsgNotifaction' and method 'onClickView'");
        target.llMsgNotifaction = Utils.castView(view, R.id.llMsgNotifaction, "field 'llMsgNotifaction'", LinearLayout.class);
        msgNotificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // tv_teacher_phone is only a text field; clicks on the teacher phone row reach
        // onClickedTeacherPhone through ll_teacher_phone.
        target.tv_teacher_phone = Utils.findRequiredViewAsType(source, R.id.tv_teacher_phone, "field 'tv_teacher_phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_modify_password, "field 'll_modify_password' and method 'onClickedModifyPassword'");
        target.ll_modify_password = Utils.castView(view, R.id.ll_modify_password, "field 'll_modify_password'", LinearLayout.class);
        modifyPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedModifyPassword();
            }
        });
        // mInvitationCode is bound as a LinearLayout and goes to onViewClicked, like the header
        // views.
        view = Utils.findRequiredView(source, R.id.mInvitationCode, "field 'mInvitationCode' and method 'onViewClicked'");
        target.mInvitationCode = Utils.castView(view, R.id.mInvitationCode, "field 'mInvitationCode'", LinearLayout.class);
        invitationCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on, views are bound for clicks only. The fragment gets no field for them, so
        // the binder's own reference is the only way unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.tv_problem_diagnose, "method 'onViewClicked'");
        firstActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_vip is held in secondActionView and, like tv_problem_diagnose, passes the view to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_vip, "method 'onViewClicked'");
        secondActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llPrivacyAndSafe goes to onClickView, not onViewClicked, and is held in moreView.
        view = Utils.findRequiredView(source, R.id.llPrivacyAndSafe, "method 'onClickView'");
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // Each remaining binding calls its own no-argument handler: tv_reward, ll_teacher_phone,
        // ll_recommend_app, ll_feedback and ll_version each map to exactly one method.
        view = Utils.findRequiredView(source, R.id.tv_reward, "method 'onClickReward'");
        rewardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickReward();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_teacher_phone, "method 'onClickedTeacherPhone'");
        teacherPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedTeacherPhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_recommend_app, "method 'onClickedRecommendApp'");
        recommendAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedRecommendApp();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClickedFeedback'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedFeedback();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_version, "method 'onClickedVersion'");
        versionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedVersion();
            }
        });

    }

    /**
     * First clears the fragment's fields, then detaches and drops every listener view, so neither
     * the fragment nor its listeners stay reachable through this binder or the views.
     */
    @Override
    public void unbind() {
        MainMyFragment target = this.target;
        // target is nulled before any clearing, so a second call finds null and throws before
        // touching anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list must name every field the constructor assigns, 26 in all. A field added above
        // but left out here keeps its view alive after unbind.
        target.smartRefreshLayout = null;
        target.mStuName = null;
        target.mClass = null;
        target.mVersion = null;
        target.tv_certificate = null;
        target.tv_order = null;
        target.tv_ability = null;
        target.tvMessageNotifaction = null;
        target.mHead = null;
        target.mChangeUserInfo = null;
        target.actv_my_integral_obtain = null;
        target.gp_my_2 = null;
        target.cftv_my_integral_value = null;
        target.actv_study_beans_obtain = null;
        target.gp_my_1 = null;
        target.cftv_study_beans_value = null;
        target.llMyBox = null;
        target.tvDeviceManager = null;
        target.cl_my_info = null;
        target.cl_my_integral = null;
        target.cl_study_beans = null;
        target.ll_logout = null;
        target.llMsgNotifaction = null;
        target.tv_teacher_phone = null;
        target.ll_modify_password = null;
        target.mInvitationCode = null;

        // Each listener is removed before its reference is dropped, because once the field is null
        // the binder can no longer reach that view. Each pair must match a listener set in the
        // constructor.
        stuNameView.setOnClickListener(null);
        stuNameView = null;
        classView.setOnClickListener(null);
        classView = null;
        certificateView.setOnClickListener(null);
        certificateView = null;
        orderView.setOnClickListener(null);
        orderView = null;
        abilityView.setOnClickListener(null);
        abilityView = null;
        headView.setOnClickListener(null);
        headView = null;
        changeUserInfoView.setOnClickListener(null);
        changeUserInfoView = null;
        integralObtainView.setOnClickListener(null);
        integralObtainView = null;
        studyBeansObtainView.setOnClickListener(null);
        studyBeansObtainView = null;
        deviceManagerView.setOnClickListener(null);
        deviceManagerView = null;
        myIntegralView.setOnClickListener(null);
        myIntegralView = null;
        studyBeansView.setOnClickListener(null);
        studyBeansView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        msgNotificationView.setOnClickListener(null);
        msgNotificationView = null;
        modifyPasswordView.setOnClickListener(null);
        modifyPasswordView = null;
        invitationCodeView.setOnClickListener(null);
        invitationCodeView = null;
        firstActionView.setOnClickListener(null);
        firstActionView = null;
        secondActionView.setOnClickListener(null);
        secondActionView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        rewardView.setOnClickListener(null);
        rewardView = null;
        teacherPhoneView.setOnClickListener(null);
        teacherPhoneView = null;
        recommendAppView.setOnClickListener(null);
        recommendAppView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        // versionView is the last of the 24 listener views; after this line the binder holds no
        // view and no fragment.
        versionView.setOnClickListener(null);
        versionView = null;

    }
}
