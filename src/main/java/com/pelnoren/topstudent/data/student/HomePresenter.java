/*
 * Runs the home screen's network requests and publishes their results. Most methods build a
 * parameter map or an ApiListener and hand it to a static request helper or to the ReportPresenter
 * model. Results go either into one of the public StateLiveData fields, which observers read, or
 * straight to the attached view. Student identity is shared across the process:
 * applyStudentHeaders writes schoolId, classId, stuId and gradeId into both the saved base setting
 * and the RetrofitClient headers, and ensureClassHeader repeats this from the cached current
 * student whenever no "classId" header exists. onStudentsLoaded picks the current student from a
 * fresh list and calls switchStudent, which applies the headers before loading headlines and the
 * login log.
 */
package com.pelnoren.topstudent.data.student;

import android.text.TextUtils;

import com.norbelix.app.library.common.AppConstants;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseFragment;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.AbilityLevelTreeBean;
import com.norbelix.app.library.bean.BaseSettingBean;
import com.norbelix.app.library.common.BaseSettingConfig;
import com.norbelix.app.library.livedata.StateLiveData;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.util.DeviceUtils;
import com.pelnoren.topstudent.api.ApiRequests;
import com.pelnoren.topstudent.api2.ChapterRequests;
import com.pelnoren.topstudent.api2.LessonRequests;
import com.pelnoren.topstudent.api2.MainRequests;
import com.pelnoren.topstudent.api2.ParamRequests;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.api2.UserRequests;
import com.pelnoren.topstudent.api2.VipRequests;
import com.pelnoren.topstudent.api.ClassroomRequests;
import com.pelnoren.topstudent.base.AppDataManager;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.ability_level.AbilityIndexHomeBean;
import com.pelnoren.topstudent.bean.enum_obj.MenuConfigInfoEnum;
import com.pelnoren.topstudent.bean.learning_situation.LearningSituationBean;
import com.pelnoren.topstudent.bean.main.ClassBean;
import com.pelnoren.topstudent.bean.main.HomeAfterSubjectBean;
import com.pelnoren.topstudent.bean.main.PracticeListBean;
import com.pelnoren.topstudent.bean.main.RefreshTokenBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.bean.main.TimeRangeBean;
import com.pelnoren.topstudent.bean.vip.MenuConfigInfoBean;
import com.pelnoren.topstudent.bean.vip.VipInfoBean;
import com.pelnoren.topstudent.entity.User;
import com.pelnoren.topstudent.other.inject.PromoHelper;
import com.pelnoren.topstudent.presenter.report.ReportPresenter;
import com.pelnoren.topstudent.presenter.report.ReportView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The view is typed as ReportView through the generic, yet many calls still cast it explicitly;
 * every call that hands the view to the model checks it for null first.
 */
public class HomePresenter extends BasePresenter<ReportView> {

    /**
     * Written only by loadVipInfo's success callback; failures post nothing, so observers keep the
     * previous value.
     */
    public StateLiveData<VipInfoBean> vipInfoData = new StateLiveData<>();
    /**
     * Written only when markMessageRead succeeds; its error path posts nothing here.
     */
    public StateLiveData<Object> msgReadAll = new StateLiveData<>();
    /**
     * Shared by every requestMenuConfig call; each posted bean carries the enum and extra object
     * that triggered it, so one observer can tell the answers apart.
     */
    public StateLiveData<MenuConfigInfoBean> menuConfigInfo = new StateLiveData<>();
    /**
     * Fed by loadSubjects, which posts both the list and any error.
     */
    public StateLiveData<List<HomeAfterSubjectBean>> subjectBean = new StateLiveData<>();
    /**
     * Two fields hold results from the same practice-list endpoint so two lists can load and fail
     * independently: this one is fed by loadHomeAfterData, the next by loadHomeAfterDataSecond.
     */
    public StateLiveData<PracticeListBean> mHomeAfterDataBean = new StateLiveData<>();
    public StateLiveData<PracticeListBean> mHomeAfterDataBean2 = new StateLiveData<>();
    /**
     * The history counterparts, fed by loadHistoryPage and loadHistoryPageSecond respectively,
     * each receiving errors as well as data.
     */
    public StateLiveData<PracticeListBean> mHomeAfterHisToryDataBean = new StateLiveData<>();
    public StateLiveData<PracticeListBean> mHomeAfterHisToryDataBean2 = new StateLiveData<>();
    /**
     * Fed by loadSearchData with either the list or the error.
     */
    public StateLiveData<List<TimeRangeBean>> searchData = new StateLiveData<>();
    /**
     * Fed by loadRecommendations with the raw, uncast response or the error.
     */
    public StateLiveData<Object> recommenderData = new StateLiveData<>();
    /**
     * Fed by checkGameEnabled; only successes are posted.
     */
    public StateLiveData<Boolean> apiIsEnableOrDisableInGameData = new StateLiveData<>();
    public StateLiveData<Boolean> apiWeekLearningAnalysisData = new StateLiveData<>();
    public StateLiveData<Boolean> apiMonthLearningAnalysisData = new StateLiveData<>();
    /**
     * Fed by loadLearningSituation, which posts both outcomes.
     */
    public StateLiveData<LearningSituationBean> apiStudySituationListData = new StateLiveData<>();
    /**
     * Fed by loadAbilityIndex on success only.
     */
    public StateLiveData<AbilityIndexHomeBean> apiAbilityIndexHomeBeanData = new StateLiveData<>();
    /**
     * Fed by loadExamTree on success only.
     */
    public StateLiveData<List<AbilityLevelTreeBean>> apiExamTreeListData = new StateLiveData<>();
    /**
     * Fed by checkActive, which casts the response to Boolean.
     */
    public StateLiveData<Boolean> apiCheckIsActive = new StateLiveData<>();
    /**
     * Fed by logout on success only, with the raw response object.
     */
    public StateLiveData<Object> apiLogoutData = new StateLiveData<>();

    //model层实例
    ReportPresenter model = new com.pelnoren.topstudent.presenter.common.HomePresenter();


    /**
     * Used before loadPageData, loadExamList, loadTodaySummary and loadStudentDetail, so their
     * requests carry class context. Headers are reapplied only when "classId" is absent; an
     * existing header, even one for another student, is left as is.
     */
    private void ensureClassHeader() {
        StudentBean current = ParentConfigCache.getInstance().getCurrentStudent();
        // Without a cached current student nothing is applied, and later requests go out without
        // these headers.
        if (current == null) return;
        RetrofitClient client = RetrofitClient.getInstance();
        boolean containHeader = client.containtHeader("classId");
        if (!containHeader) applyStudentHeaders(current);
    }

    /**
     * Static, so it can be called without a presenter. Precondition: student is non-null; when
     * classId is 0, classes must be non-empty, or get(0) throws IndexOutOfBoundsException.
     */
    public static void applyStudentHeaders(StudentBean student) {
        // A classId of 0 makes the first class the selected one; the map and settings below read
        // classId only after this call.
        if(student.classId == 0){
            student.setSelectClass(student.classes.get(0));
        }
        // Ids are sent as plain decimal strings, so schoolId 12 becomes "12" and zero stays "0",
        // unlike loadHeadlinesFor, which substitutes defaults.
        Map<String, String> classHeaders = new HashMap<>();
        classHeaders.put("schoolId", String.valueOf(student.schoolId));
        classHeaders.put("classId", String.valueOf(student.classId));
        classHeaders.put("stuId", String.valueOf(student.stuId));
        classHeaders.put("gradeId", String.valueOf(student.gradeId));

        // The same four ids go into the base setting as well as the client headers, keeping both
        // stores in agreement.
        BaseSettingBean settings = BaseSettingConfig.getInstance().getBaseSetting();
        settings.schoolId = student.schoolId;
        settings.gradeId = student.gradeId;
        settings.stuId = student.stuId;
        settings.classId = student.classId;
        BaseSettingConfig.getInstance().saveBaseSetting(settings);
        RetrofitClient.getInstance().updateHeaders(classHeaders);
    }

    /**
     * 会员信息
     */
    public void loadVipInfo() {
        // Only onSuccess is overridden, so errors go to the base ApiListener handling.
        ApiListener subscriberOnNextListener = new ApiListener() {
            @Override
            public void onSuccess(Object o) {
                vipInfoData.postData((VipInfoBean) o);
            }
        };
        VipRequests.loadVipInfo(subscriberOnNextListener);
    }


    /**
     * The request runs without tracking: success is ignored and no LiveData is touched; subjectId
     * and times are passed through unchanged.
     */
    public void submitTextPair(String subjectId, String times) {
        StudentRequests.updateMessageStatus(new ApiListener() {
            @Override
            public void onSuccess(Object o) {
            }
        }, subjectId, times);
    }


    /**
     * The new token goes to three places: the client header used by later requests, the current
     * user in AppDataManager, and the saved base setting. A current user must exist, or setToken
     * throws NullPointerException.
     */
    public void updateToken(RefreshTokenBean refreshTokenBean) {
        RetrofitClient.getInstance().updateHeader("token", refreshTokenBean.token);
        User currentUser = AppDataManager.getInstance().getCurrentUser();
        currentUser.setToken(refreshTokenBean.token);
        AppDataManager.getInstance().setCurrentUser(currentUser);
        BaseSettingBean settingBean = BaseSettingConfig.getInstance().getBaseSetting();
        settingBean.token = refreshTokenBean.token;
        BaseSettingConfig.getInstance().saveBaseSetting(settingBean);
    }

    /**
     * Precondition: students is non-empty, since both fallback paths read index 0. The list is
     * cached first, so the matching below and any later getCurrentStudent see the fresh objects
     * rather than stale ones.
     */
    public void onStudentsLoaded(List<StudentBean> students) {

        ParentConfigCache.getInstance().setAllStudents(students);
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        if (studentBean != null) {
            boolean isSchoolIdChanged = false;
            // The first student/class pair for which isCurStudent holds wins. For example, with
            // A(classes c1, c2) and B(class c3) and a current student matching B with c3, B gets
            // c3 selected and becomes current, and both loops stop.
            for (int i = 0; i < students.size(); i++) {
                StudentBean bean = students.get(i);
                for (ClassBean classesBean : bean.classes) {
                    if (studentBean.isCurStudent(bean, classesBean)) {
                        bean.setSelectClass(classesBean);
                        isSchoolIdChanged = true;
                         ParentConfigCache.getInstance().setCurrentStudent(bean);
                        studentBean=bean;
                        break;
                    }
                }
                // The inner break leaves only the class loop; this flag ends the student loop too.
                if (isSchoolIdChanged){
                    break;
                }
            }
            // When no pair matches, the first student in the list becomes current, with whatever
            // class it already has selected.
            if (!isSchoolIdChanged) {
                studentBean = students.get(0);
                ParentConfigCache.getInstance().setCurrentStudent(studentBean);
            }
        } else {
            // Without a previous current student the first one is used; it is stored as current
            // only after switchStudent runs.
            studentBean = students.get(0);
        }
        // switchStudent returns at once when no view is attached, yet the current student is still
        // stored on the next line.
        switchStudent(studentBean);
        ParentConfigCache.getInstance().setCurrentStudent(studentBean);
        // Student data is sent only when the view is a fragment, because that is where the context
        // comes from.
        if (view instanceof BaseFragment) PromoHelper.sendStudentData(((BaseFragment) view).getContext());
    }

    /**
     * The currentPage argument is sent as "subjectId". Empty or null start and end times are left
     * out, and the server receives no time filter for them; the result or error goes to
     * mHomeAfterHisToryDataBean.
     */
    public void loadHistoryPage(String type, int page, int pageSize, int currentPage, String startTime, String endTime) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(pageSize));
        params.put("subjectId", String.valueOf(currentPage));
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endTime", endTime);
        }
        if (!TextUtils.isEmpty(startTime)) {
            params.put("startTime", startTime);
        }
        ApiListener subscriberOnNextListener = new ApiListener() {
            @Override
            public void onError(Object error) {
                super.onError(error);
                mHomeAfterHisToryDataBean.postError((Throwable) error);
            }

            @Override
            public void onSuccess(Object o) {
                mHomeAfterHisToryDataBean.postData((PracticeListBean) o);
            }
        };
        ParamRequests.getHistoryPracticeList(subscriberOnNextListener, params);
    }


    /**
     * Same request as loadHistoryPage, but results and errors go to mHomeAfterHisToryDataBean2, so
     * two history lists can load side by side.
     */
    public void loadHistoryPageSecond(String type, int page, int pageSize, int currentPage, String startTime, String endTime) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(pageSize));
        params.put("subjectId", String.valueOf(currentPage));
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endTime", endTime);
        }
        if (!TextUtils.isEmpty(startTime)) {
            params.put("startTime", startTime);
        }
        ApiListener subscriberOnNextListener = new ApiListener() {
            @Override
            public void onError(Object error) {
                super.onError(error);
                mHomeAfterHisToryDataBean2.postError((Throwable) error);
            }

            @Override
            public void onSuccess(Object o) {
                mHomeAfterHisToryDataBean2.postData((PracticeListBean) o);
            }
        };
        ParamRequests.getHistoryPracticeList(subscriberOnNextListener, params);
    }


    /**
     * Pure forwarder: the caller's listener receives the getBalance result, and nothing is stored
     * here.
     */
    public void fetchProfile(ApiListener apiListener) {
        ApiRequests.getBalance(apiListener);
    }

    /**
     * Pure forwarder to getOnlineClassGuideFlag with the caller's listener.
     */
    public void fetchNotices(ApiListener apiListener) {
        MainRequests.getOnlineClassGuideFlag(apiListener);
    }

    /**
     * Like loadHistoryPage without time filters and against getPracticeList; currentPage is again
     * sent as "subjectId".
     */
    public void loadHomeAfterData(String type, int page, int pageSize, int currentPage) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(pageSize));
        params.put("subjectId", String.valueOf(currentPage));
        ApiListener subscriberOnNextListener = new ApiListener() {
            @Override
            public void onError(Object error) {
                super.onError(error);
                mHomeAfterDataBean.postError((Throwable) error);
            }

            @Override
            public void onSuccess(Object o) {
                mHomeAfterDataBean.postData((PracticeListBean) o);
            }
        };
        ParamRequests.getPracticeList(subscriberOnNextListener, params);
    }


    /**
     * Identical to loadHomeAfterData except that it posts to mHomeAfterDataBean2.
     */
    public void loadHomeAfterDataSecond(String type, int page, int pageSize, int currentPage) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(pageSize));
        params.put("subjectId", String.valueOf(currentPage));
        ApiListener subscriberOnNextListener = new ApiListener() {
            @Override
            public void onError(Object error) {
                super.onError(error);
                mHomeAfterDataBean2.postError((Throwable) error);
            }

            @Override
            public void onSuccess(Object o) {
                mHomeAfterDataBean2.postData((PracticeListBean) o);
            }
        };
        ParamRequests.getPracticeList(subscriberOnNextListener, params);
    }

    /**
     * 首页底部科目列表
     */
    public void loadSubjects(String endTime, String processType, String name, String startTime) {
        // Parameter names do not match the keys: endTime is sent as "type", processType as
        // "status", startTime as "endTime" and name as "startTime". For example, ("2", "1", "",
        // "x") sends type=2, status=1, endTime=x, and omits startTime because name is empty.
        Map<String, String> params = new HashMap<>();
        params.put("type", endTime);
        params.put("status", processType);
        if (!TextUtils.isEmpty(startTime)) {
            params.put("endTime", startTime);
        }
        if (!TextUtils.isEmpty(name)) {
            params.put("startTime", name);
        }
        ApiListener subscriberOnNextListener = new ApiListener() {
            @Override
            public void onError(Object error) {
                super.onError(error);
                subjectBean.postError((Throwable) error);
            }

            @Override
            public void onSuccess(Object o) {
                subjectBean.postData((List<HomeAfterSubjectBean>) o);
            }
        };
        ParamRequests.getSubjectList(subscriberOnNextListener, params);
    }

    /**
     * 切换学生
     */
    public void switchStudent(StudentBean data) {
        // With no attached view nothing happens, not even the header update.
        if (view == null) return;
        ((ReportView) view).showLoading();
        // Headers are applied before the two loads, so any request they make carries the new
        // student's ids.
        applyStudentHeaders(data);
        loadHeadlinesFor(data);
        loadStudentStatus(data.stuId, data.classId, 2);
    }


    /**
     * 加载推荐
     */
    public void loadRecommendations(String departmentId) {
        // Unlike most listeners here, onError skips super.onError and only posts the error;
        // departmentId is passed to fillRecommendCode.
        ApiListener subscriberOnNextListener = new ApiListener() {
            @Override
            public void onError(Object error) {
                recommenderData.postError((Throwable) error);
            }

            @Override
            public void onSuccess(Object mClassroomSimpleBeans) {
                recommenderData.postData(mClassroomSimpleBeans);
            }
        };
        ParamRequests.fillRecommendCode(subscriberOnNextListener, departmentId);
    }

    /**
     * Both of these config fetches only forward the caller's listener; nothing is cached or posted
     * here.
     */
    public void fetchSchoolConfig(ApiListener apiListener) {
        ClassroomRequests.getTimetableSearchCondition(apiListener);
    }

    public void fetchClassConfig(ApiListener apiListener) {
        ClassroomRequests.getStudentCourseSearchCondition(apiListener);
    }

    /**
     * 搜索词
     */
    public void loadSearchData() {
        // The response is cast unchecked to a List of TimeRangeBean before posting.
        ParamRequests.getAfterClassSearchList(new ApiListener() {
            @Override
            public void onError(Object error) {
                super.onError(error);
                searchData.postError((Throwable) error);
            }

            @Override
            public void onSuccess(Object o) {
                searchData.postData((List<TimeRangeBean>) o);
            }
        });
    }

    /**
     * 全部消息已读
     */
    public void markMessageRead(int userId) {
        // Errors reach only super.onError, so msgReadAll is updated on success alone.
        ApiListener subscriberOnNextListener = new ApiListener() {
            @Override
            public void onError(Object error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(Object o) {
                msgReadAll.postData(o);
            }
        };
        // The listener and userId are handed to the model's showReportError, which drives the
        // request.
        model.showReportError(subscriberOnNextListener, userId);
    }

    /**
     * Only success is handled; the response is cast to AbilityIndexHomeBean.
     */
    public void loadAbilityIndex() {
        ApiListener subscriberOnNextListener = new ApiListener() {
            @Override
            public void onSuccess(Object o) {
                apiAbilityIndexHomeBeanData.postData((AbilityIndexHomeBean) o);
            }
        };
        StudentRequests.getIndexPage(subscriberOnNextListener);
    }

    /**
     * 查询是否已开通
     */
    public void checkActive() {
        // The result of getLearningSituation is cast to Boolean and posted to apiCheckIsActive.
        ApiListener subscriberOnNextListener = new ApiListener() {
            @Override
            public void onSuccess(Object o) {
                apiCheckIsActive.postData((Boolean) o);
            }
        };
        LessonRequests.getLearningSituation(subscriberOnNextListener);
    }

    /**
     * Only success is handled; the response is cast unchecked to a list of AbilityLevelTreeBean.
     */
    public void loadExamTree() {
        ApiListener subscriberOnNextListener = new ApiListener() {
            @Override
            public void onSuccess(Object o) {
                apiExamTreeListData.postData((List<AbilityLevelTreeBean>) o);
            }
        };
        StudentRequests.getExamTreeList(subscriberOnNextListener);
    }


    /**
     * The result goes through the model straight to the view, not through a LiveData field.
     */
    public void loadHomeData() {
        if (view == null) return;
        model.loadReportSummary((ReportView) view);
    }

    /**
     * Headers are ensured before the model request so the class context is present.
     */
    public void loadPageData(int periodValue, int userId) {
        if (view == null) return;
        ensureClassHeader();
        model.selectReportPeriod(view, periodValue, userId);
    }

    /**
     * The no-extra-object form; the posted bean's obj will be null.
     */
    public void loadMenuConfig(MenuConfigInfoEnum menuConfigInfoEnum) {
        requestMenuConfig(menuConfigInfoEnum, null);
    }

    /**
     * The enum's code selects the config; on success the bean is tagged with the enum and obj so
     * observers of the shared menuConfigInfo know which request answered. Errors post nothing.
     */
    public void requestMenuConfig(MenuConfigInfoEnum menuConfigInfoEnum, Object obj) {
        ApiListener subscriberOnNextListener = new ApiListener() {
            @Override
            public void onError(Object error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(Object o) {
                MenuConfigInfoBean menuConfigInfoBean = (MenuConfigInfoBean) o;
                menuConfigInfoBean.infoEnum = menuConfigInfoEnum;
                menuConfigInfoBean.obj = obj;
                menuConfigInfo.postData(menuConfigInfoBean);
            }
        };
        VipRequests.getMenuConfigInfo(subscriberOnNextListener, menuConfigInfoEnum.code);
    }

    /**
     * 搜索
     */
    public void loadTopicList(String searchKey) {
        // The search key is passed to the model unchanged, and results are delivered to the view.
        if (view == null) return;
        model.searchReport((ReportView) view, searchKey);
    }

    /**
     * 自动滚动公告
     */
    public void loadHeadlinesFor(StudentBean student) {
        // Zero ids are replaced before sending: class and student fall back to the AppConstants
        // defaults and school to -1. For example, schoolId 0 is sent as "-1", while schoolId 12 is
        // sent as "12".
        if (student == null) return;
        // Apart from the three ids and the version name, every filter is a fixed literal.
        Map<String, String> headlineFilters = new HashMap<>();
        int classId = student.classId;
        headlineFilters.put("classId", String.valueOf(classId == 0 ? AppConstants.DEFAULT_CLASS_ID : classId));//班级ID
        headlineFilters.put("bannerType", String.valueOf(0));
        // The version name string from DeviceUtils is sent, not a numeric version code.
        headlineFilters.put("versionCode", DeviceUtils.getVersionName(BaseApplication.getAppContext()));   //app版本号
        int studentId = student.stuId;
        headlineFilters.put("stuId", String.valueOf(studentId == 0 ? AppConstants.DEFAULT_STU_ID : studentId));  //学生id
        int schoolStudentId = student.schoolId;
        headlineFilters.put("schoolId", String.valueOf(schoolStudentId == 0 ? -1 : schoolStudentId));  //学校id
        headlineFilters.put("type", String.valueOf(0));
        headlineFilters.put("types", String.valueOf(0));
        headlineFilters.put("systemHeadlinesNum", String.valueOf(10));
        headlineFilters.put("appType", String.valueOf(2));
        headlineFilters.put("showFlag", String.valueOf(1));//是否展示
        // loadHeadlines drops the request when no view is attached.
        loadHeadlines(headlineFilters);
    }

    /**
     * 自动滚动公告
     */

    public void loadHeadlines(Map<String, String> headlineFilters) {
        // Public, so callers can send their own filter map; the model reports to the view.
        if (view == null) return;
        model.loadReportFilters((ReportView) view, headlineFilters);
    }

    /**
     * 判断游戏开关关闭还是开启
     */
    public void checkGameEnabled() {
        // The response is cast to Boolean; only success is posted.
        ApiListener subscriberOnNextListener = new ApiListener() {
            @Override
            public void onSuccess(Object o) {
                apiIsEnableOrDisableInGameData.postData((Boolean) o);
            }
        };
        MainRequests.isGameEnabled(subscriberOnNextListener);
    }

    /**
     * 退出登录
     */
    public void logout(String deviceId, String loginBg) {
        // deviceId and loginBg are forwarded to the model's showReportDialog together with the
        // listener; only success reaches apiLogoutData.
        ApiListener subscriberOnNextListener = new ApiListener() {
            @Override
            public void onSuccess(Object o) {
                apiLogoutData.postData(o);
            }
        };
        model.showReportDialog(subscriberOnNextListener, deviceId, loginBg);
    }

    /**
     * Headers are ensured first; status, type, pager and sort pass through unchanged.
     */
    public void loadExamList(int status, String type, int pager, int sort) {
        if (view == null) return;
        ensureClassHeader();
        model.exportReport(view, status, type, pager, sort);
    }

    /**
     * Unlike the neighbouring loads, this one does not call ensureClassHeader.
     */
    public void loadStudyRecord(int dateFilter) {
        if (view == null) return;
        model.changeReportTab((ReportView) view, dateFilter);
    }


    /**
     * Pure forwarder to receiveFreeVip with the caller's listener.
     */
    public void fetchMenuList(ApiListener apiListener) {
        VipRequests.receiveFreeVip(apiListener);
    }


    /**
     * Headers are ensured before the model request.
     */
    public void loadTodaySummary() {
        if (view == null) return;
        ensureClassHeader();
        model.loadReportChart(view);
    }


    /**
     * The loading indicator is shown before the model is asked to handle result and preview.
     */
    public void loadStudyReport(String result, String preview) {
        if (view == null) return;
        ((ReportView) view).showLoading();
        model.shareReport(view, result, preview);
    }

    /**
     * Passes the view to the model's loadReport; there are no parameters.
     */
    public void reloadHome() {
        if (view == null) return;
        model.loadReport((ReportView) view);
    }

    /**
     * Does not attach the view; it only passes the given view to getStudentInfo, which reports to
     * it.
     */
    public void bindView(BaseView view) {
        UserRequests.getStudentInfo(view);
    }

    /**
     * Unlike the model-backed loads, there is no null check here; the attached view, possibly
     * null, is passed on with the ids and the third argument.
     */
    public void loadStudentStatus(int stuId, int classId, int i) {
        ChapterRequests.getStudentLoginLog(view, stuId, classId, i);

    }

    /**
     * Both outcomes are posted to apiStudySituationListData; onError skips super.onError.
     */
    public void loadLearningSituation(int pageIndex, int pageSize) {
        ApiListener subscriberOnNextListener = new ApiListener() {
            @Override
            public void onError(Object error) {
                apiStudySituationListData.postError((Throwable) error);
            }

            @Override
            public void onSuccess(Object o) {
                apiStudySituationListData.postData((LearningSituationBean) o);
            }
        };
        LessonRequests.getRecommendList(subscriberOnNextListener, pageIndex, pageSize);
    }

    /**
     * Needs both an attached view and a cached current student; after ensuring headers, that
     * student's stuId is sent to the model's deleteReport.
     */
    public void loadStudentDetail() {
        if (view == null) return;
        StudentBean rawStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (rawStudent == null) return;
        ensureClassHeader();
        model.deleteReport(view, rawStudent.stuId);
    }

    /**
     * Passes the view to the model's refreshReport; results go to the view.
     */
    public void loadBaseData() {
        if (view == null) return;
        model.refreshReport((ReportView) view);
    }

    public void handleList(List list) {}
}
