/*
 * Forwards the registration, login and student-binding requests of the student app to a remote
 * source or to static request helpers. Most methods that use the presenter's attached view first
 * return if it is null and show loading, and most of those also tag the shared RetrofitClient with
 * a request-type string before handing the call to the model. Methods that take their own BaseView
 * skip these steps and call ChapterRequests or UserRequests directly. saveStudents stores the
 * bound students in ParentConfigCache and makes sure a current student is chosen.
 */
package com.pelnoren.topstudent.data.user;

import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.util.AppUtils;
import com.pelnoren.topstudent.presenter.login.LoginPresenter;
import com.pelnoren.topstudent.presenter.login.LoginView;
import com.pelnoren.topstudent.bean.login.RegisterRequestBean;
import com.pelnoren.topstudent.bean.login.SmsLoginBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.api2.ChapterRequests;
import com.pelnoren.topstudent.api2.UserRequests;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.model.login.LoginRemoteSource;

import java.util.List;

public class RegisterPresenter extends BasePresenter<LoginView> {
    /**
     * One remote source held under the LoginPresenter type; every model call in this class goes
     * through this instance.
     */
    LoginPresenter model = new LoginRemoteSource();
    /**
     * Request-type tags written to the shared RetrofitClient before a model call.
     */
    public final static String REQUEST_TYPE_CHECK_PHONE = "apiCheckParentPhoneAndStuName";
    public final static String REQUEST_TYPE_SEND_CODE = "apiCaptcha";
    public final static String REQUEST_TYPE_REGISTER = "apiDefaultRegister";
    public final static String REQUEST_TYPE_SAVE = "apiSave";
    public final static String REQUEST_TYPE_INDENTITY = "apiIdentity";
    public final static String REQUEST_TYPE_GET_GRADE = "apiGetGrades";


    /**
     * The fields go to ChapterRequests.login in this order, with the device name from AppUtils
     * added last; no null check, loading state or request tag is applied.
     */
    public void registerStudent(BaseView view, int grade, String name, String studentId, String parentName, String phone, String code, String parentCheckCode){
        ChapterRequests.login(
                view,
                grade,
                name,
                studentId,
                parentName,
                phone,
                code,
                parentCheckCode,
                AppUtils.getDeviceName()
        );
    }

    public void sendCaptcha(String phone){
        if(view == null)
            return;
        view.showLoading();
        // The tag is set on the singleton client before the request starts, so the call below runs
        // with this tag in place; the literal 4 is passed through unchanged.
        RetrofitClient.getInstance().setRequestType(REQUEST_TYPE_SEND_CODE);
        model.sendSmsCode(view,phone,4);
    }
    public void checkParentPhone(String phone,String code){
        if(view == null)
            return;
        view.showLoading();
        RetrofitClient.getInstance().setRequestType(REQUEST_TYPE_CHECK_PHONE);
        model.login(view,phone,code);
    }

    public void register(SmsLoginBean bean){
        if(view == null)
            return;
        RetrofitClient.getInstance().setRequestType(REQUEST_TYPE_REGISTER);
        view.showLoading();
        model.onRegisterSuccess(view,bean);
    }
    public void login(BaseView view,String smsCode,String authString,String name){
        // The device name goes between the SMS code and the auth string, in the argument order
        // ChapterRequests.saveNewSecret takes.
        ChapterRequests.saveNewSecret(view,smsCode,AppUtils.getDeviceName(),authString,name);
    }

    public void verifyIdentity(String idName,String idNumber, String picBack){
        if(view == null)
            return;
        view.showLoading();
        // No request tag is set before this call, so the shared client keeps whichever tag was set
        // last.
        model.register(view,idName,idNumber,picBack);
    }

    public void saveStudentInfo(RegisterRequestBean bean){
        if(view == null)
            return;
        view.showLoading();
        RetrofitClient.getInstance().setRequestType(REQUEST_TYPE_SAVE);
        model.onLoginSuccess(view,bean);
    }

    public void loadIdentity(){
        // No null check or loading indicator here; the attached view is passed to model.logout as
        // it is.
        RetrofitClient.getInstance().setRequestType(REQUEST_TYPE_INDENTITY);
        model.logout(view);
    }

    /**
     * 获取年级
     */
    public void loadGrades(BaseView view){
        // The view parameter shadows the presenter's field, so the passed view, not the attached
        // one, is handed on.
        UserRequests.getStudentInfo(view);
    }

    /**
     * 加载学生班级信息
     */
    public void loadClassInfo(int gradeId, int classId,int userId){
        // Uses the attached view field directly, without the null check the loading methods make.
        ChapterRequests.getStudentLoginLog(view,gradeId,classId,userId);
    }

    /**
     * 绑定账号
     */
    public void bindAccount(BaseView view,String phone,String code,String captcha, String studentName,String studentNo,boolean isUnBind){
        ChapterRequests.verifyDeviceSafety(view,phone,code,captcha,studentName,studentNo,isUnBind);
    }

    /**
     * 班级初始化
     */
    public void selectGrade(BaseView view,String phone,String code,int gradeCode){
        ChapterRequests.checkSecretCode(view,phone,code,gradeCode);
    }

    /**
     * 加载学校列表
     */
    public void loadSchools(BaseView view,String name){
        ChapterRequests.checkSecretPhone(view,name);
    }

    /**
     * 加入班级
     * @param code  口令码
     * @param type  学生加入类型
     */
    public void joinClass(BaseView view,String code,int type){
        ChapterRequests.sendSmsCaptcha(view,code,type);
    }

    /**
     * 缓存账号绑定的学生
     */
    public void saveStudents(List<StudentBean> result) {
        //保存所有学生，若当前没有选中的学生，则将第一位作为当前选中的学生
        ParentConfigCache.getInstance().setAllStudents(result);
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        // Example: a cached current X with result [A, B] keeps X; no current with [A, B] picks A;
        // no current with an empty result leaves none.
        if(studentBean == null){
            // An empty result with no cached current student leaves no current student.
            if(result.isEmpty())
                return;
            studentBean = result.get(0);
        }
        // Also runs when a current student already existed, writing the same object back.
        ParentConfigCache.getInstance().setCurrentStudent(studentBean);
    }
}
