/*
 * Implements ReportPresenter by starting one network request per call and handing its result to
 * the given view. Some methods delegate to static helpers in UserRequests, HomeworkRequests or
 * StudentRequests. The rest build a Flowable from an API obtained through the shared
 * RetrofitClient instance and pass it, with the view, to RxScheduler. The class keeps no fields,
 * so each call is independent.
 */
package com.pelnoren.topstudent.presenter.common;

import com.norbelix.app.library.common.AppConstants;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.ChatApi;
import com.pelnoren.topstudent.api.IndexHomeApi;
import com.pelnoren.topstudent.api.MinClassApi;
import com.pelnoren.topstudent.api.UserApi;
import com.pelnoren.topstudent.api2.HomeworkRequests;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.api2.UserRequests;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.presenter.report.ReportPresenter;
import com.pelnoren.topstudent.presenter.report.ReportView;

import java.util.Map;

public class HomePresenter implements ReportPresenter {

    @Override
    public void loadReport(ReportView view) {
        UserRequests.getAllHeadPortraits(view);
    }

    @Override
    public void refreshReport(ReportView view) {
        // Takes no arguments beyond the view. The unread-message count comes entirely from the
        // ChatApi endpoint.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ChatApi.class).unReadMessageCounts(), view);
    }

    @Override
    public void showReportError(BaseView view, int hwId) {
        HomeworkRequests.markAllSystemMessagesRead(view, hwId);
    }

    @Override
    public void selectReportPeriod(ReportView view, int studentId, int unitId) {
        // studentId and unitId are passed positionally to getChatList. Swapping them would
        // silently query the wrong chat list.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ChatApi.class).getChatList(studentId, unitId), view);
    }

    @Override
    public void exportReport(ReportView view, int teacherId, String className, int grade, int page) {
        // Paging and filtering go to the server as given. An empty className or page value is not
        // checked here.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(MinClassApi.class).getAllMinClass(teacherId, className, grade, page), view);
    }

    @Override
    public void loadReportSummary(ReportView view) {
        // The balance path is flagged true in the client's shared repeat map before the request is
        // built. That way the flag is already present when getBalance runs, and it stays set for
        // later calls through the same client.
        RetrofitClient.getInstance().getRepeatMap().put("rechargeAccount/getBalance", true);
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(UserApi.class).getBalance(), view);
    }

    @Override
    public void loadReportFilters(ReportView view, Map<String, String> params) {
        // The params map is forwarded unchanged, so the caller decides which keys reach
        // getIndexHome.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(IndexHomeApi.class).getIndexHome(params), view);
    }

    @Override
    public void shareReport(ReportView view, String refresh, String data) {
        // Both the refresh value and the data string go to UserApi.refreshToken, and the result
        // reaches the view through the usual scheduler path.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(UserApi.class).refreshToken(refresh, data), view);
    }

    @Override
    public void loadReportChart(ReportView view) {
        StudentBean bean = ParentConfigCache.getInstance().getCurrentStudent();
        // With no cached current student, the request falls back to the default student and class
        // ids from AppConstants.
        if (bean == null) {
            RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(MinClassApi.class).recommendMinClass(AppConstants.DEFAULT_STU_ID, AppConstants.DEFAULT_CLASS_ID), view);
        } else {
            // With a cached student, that student's own stuId and classId drive the
            // recommendation.
            RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(MinClassApi.class).recommendMinClass(bean.stuId, bean.classId), view);
        }
    }

    @Override
    public void showReportDialog(BaseView view, String account, String phone) {
        // This is the only method here using doFlowableRequest2, and it accepts any BaseView
        // rather than a ReportView.
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(UserApi.class).logout(account, phone), view);
    }

    @Override
    public void searchReport(ReportView view, String fileUrl) {
        UserRequests.updateHeadImage(view, fileUrl);
    }

    @Override
    public void changeReportTab(ReportView view, int mPage) {
        // mPage is handed to getMyAbilityList unchanged. The page numbering is set by
        // StudentRequests.
        StudentRequests.getMyAbilityList(view, mPage);
    }

    @Override
    public void deleteReport(ReportView view, int teacherId) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(UserApi.class).getTeacherList(teacherId), view);
    }
}
