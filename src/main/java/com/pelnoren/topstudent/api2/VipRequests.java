/*
 * Static helpers wrap VipApi calls, plus two InClassApi calls. Each reads the current student from
 * ParentConfigCache where one is needed, optionally shows the view's loading state, and hands the
 * Flowable with a view or listener to doFlowableRequest or doFlowableRequest2. Many invoice and
 * order calls first put their endpoint path, mapped to true, into RetrofitClient's shared repeat
 * map, so the flag is set before the request starts. Every method that reads the student checks it
 * for null and then sends nothing, so any listener stays uncalled. The mutable static source is
 * shared by every call that sends it.
 */
package com.pelnoren.topstudent.api2;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.VipApi;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.StudentBean;

import java.util.HashMap;
import java.util.Map;

public class VipRequests {
    /**
     * Public and non-final, so reassigning it changes the source sent by loadInvoiceHistory and
     * receiveFreeVip for every later call in the process.
     */
    public static String source = "parent";

    /**
     * Sends openVip with position as its only argument, after showing loading.
     */
    public static void loadOrderStatus(BaseView baseView, int position) {
        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(VipApi.class).openVip(position), baseView);
    }

    public static void getLastedInvoiceInfo(ApiListener listener) {
        // The flag goes into the shared map before the request is built, so it is already present
        // when RxScheduler starts the call.
        RetrofitClient.getInstance().getRepeatMap().put("superVipOrder/getLastedInvoiceInfo", true);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VipApi.class).getLastedInvoiceInfo(), listener);
    }

    public static void loadSuperVipInfo(ApiListener listener) {
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        if (student == null) {
            return;
        }
        // The flag is set only after a student is found, so a missing student leaves the map
        // untouched as well as sending nothing.
        RetrofitClient.getInstance().getRepeatMap().put("superVipOrder/getSuperVipInfoByStuId", true);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VipApi.class).getSuperVipInfoByStuId(student.stuId), listener);
    }

    public static void getTicketUseInfo(ApiListener listener, int state) {
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        if (student == null) {
            return;
        }
        RetrofitClient.getInstance().getRepeatMap().put("superVipOrder/getTicketUseInfo", true);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VipApi.class).getTicketUseInfo(student.stuId, state), listener);
    }

    public static void getVipPrivilegeList(ApiListener listener) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VipApi.class).getVipPrivilegeList(), listener);
    }

    /**
     * Unlike reCallInvoiceByParam below, this parent variant sets no repeat-map flag.
     */
    public static void reCallParentInvoiceByParam(ApiListener listener, long invoiceId) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VipApi.class).reCallParentInvoiceByParam(invoiceId), listener);
    }

    public static void reCallInvoiceByParam(ApiListener listener, long id) {
        RetrofitClient.getInstance().getRepeatMap().put("superVipOrder/reCallInvoiceByParam", true);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VipApi.class).reCallInvoiceByParam(id), listener);
    }

    public static void loadInvoiceInfo(ApiListener listener) {
        RetrofitClient.getInstance().getRepeatMap().put("superVipOrder/showOrderInvoiceInfo", true);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VipApi.class).getShowOrderInvoiceInfo(), listener);
    }

    /**
     * Builds the pay form: channelType is always "1" and payChanel is always "APP", while position
     * becomes productId and id becomes payType. For example, id 2 and position 5 give payType "2"
     * and productId "5".
     */
    public static void createPayOrder(BaseView baseView, int id, long position) {
        baseView.showLoading();
        Map<String, String> args = new HashMap<>();
        args.put("channelType", String.valueOf(1));
        args.put("productId", String.valueOf(position));
        args.put("payChanel", "APP");
        args.put("payType", String.valueOf(id));
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(VipApi.class).appPay(args), baseView);
    }

    public static void checkInvoiceSign(ApiListener listener) {
        RetrofitClient.getInstance().getRepeatMap().put("superVipOrder/checkInvoiceSign", true);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VipApi.class).checkInvoiceSign(), listener);
    }

    public static void checkRefundSign(ApiListener listener) {
        RetrofitClient.getInstance().getRepeatMap().put("superVipOrder/checkRefundSign", true);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VipApi.class).checkRefundSign(), listener);
    }

    public static void loadVipRecords(ApiListener listener) {
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        if (student != null) {
            // The request is sent only inside the null check; with no cached student the listener
            // is never called.
            RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VipApi.class).checkStuVipStatus(student.stuId), listener);
        }
    }

    /**
     * Shows loading but delivers through doFlowableRequest2, like getVipTypeList and
     * getTicketInfo. sort is boxed, so null can be passed through.
     */
    public static void getOrderLog(BaseView baseView, int pageNum, int pageSize, Integer sort) {
        baseView.showLoading();
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VipApi.class).getOrderLog(pageNum, pageSize, sort), baseView);
    }

    public static void getVipTypeList(BaseView baseView, long gradeId) {
        baseView.showLoading();
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VipApi.class).getVipTypeList(gradeId), baseView);
    }

    public static void getInvoiceByOrder(ApiListener listener, String code) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VipApi.class).getInvoiceByOrder(code), listener);
    }

    public static void getParentLastedInvoiceInfo(ApiListener listener) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VipApi.class).getParentLastedInvoiceInfo(), listener);
    }

    /**
     * Sends the code without showing any loading state, unlike most BaseView methods here.
     */
    public static void getMenuConfigInfo(BaseView baseView, String code) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VipApi.class).getMenuConfigInfo(code), baseView);
    }

    /**
     * The repeat-map flag is set for every call, whatever orderIds holds.
     */
    public static void loadRefundPrice(ApiListener listener, String orderIds) {
        RetrofitClient.getInstance().getRepeatMap().put("superVipOrder/getRefundPrice", true);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VipApi.class).getRefundPrice(orderIds), listener);
    }

    public static void getTicketInfo(BaseView baseView) {
        baseView.showLoading();
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VipApi.class).getTicketInfo(), baseView);
    }

    public static void getGradeList(ApiListener listener) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VipApi.class).getGradeList(), listener);
    }

    public static void loadInvoiceHistory(ApiListener listener, String application) {
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        if (student == null) {
            return;
        }
        RetrofitClient.getInstance().getRepeatMap().put("superVipOrder/invoiceHistoryList", true);
        // The request carries the shared static source, the cached stuId and the caller's
        // application string.
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VipApi.class).getInvoiceHistoryList(source, student.stuId, application), listener);
    }

    public static void listVipRecord(BaseView baseView, int page) {
        baseView.showLoading();
        // The page size is fixed at 20, so the caller chooses only which page to fetch.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(VipApi.class).listVipRecord(page, 20), baseView);
    }

    public static void listVipRight(BaseView baseView) {
        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(VipApi.class).listVipRight(), baseView);
    }

    public static void listVipType(BaseView baseView) {
        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(VipApi.class).listVipType(), baseView);
    }

    public static void listParentOrderInvoiceHistory(ApiListener listener, int pageNum) {
        // Uses the same fixed page size of 20 as listVipRecord.
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VipApi.class).listParentOrderInvoiceHistory(pageNum, 20), listener);
    }

    public static void receiveFreeVip(ApiListener listener) {
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        if (student == null) {
            return;
        }
        // The flag key uses the course/ prefix, and the request goes to InClassApi rather than
        // VipApi.
        RetrofitClient.getInstance().getRepeatMap().put("course/receiveFreeVip", true);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(InClassApi.class).receiveFreeVip(source, student.stuId), listener);
    }

    public static void applyInvoice(ApiListener listener, Map<String, Object> args) {
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        if (student == null) {
            return;
        }
        // Writes stuId into the caller's own map, replacing any stuId already there, so the map
        // stays changed after the call. No repeat-map flag is set, unlike saveInvoice.
        args.put("stuId", student.stuId);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VipApi.class).saveParentInvoice(args), listener);
    }

    public static void saveInvoice(ApiListener listener, Map<String, Object> args) {
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        if (student == null) {
            return;
        }
        // Adds stuId to the caller's map the same way applyInvoice does. The flag is then set only
        // after the student check passes.
        args.put("stuId", student.stuId);
        RetrofitClient.getInstance().getRepeatMap().put("superVipOrder/saveInvoice", true);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VipApi.class).saveInvoice(args), listener);
    }

    public static void loadStudentFreeVip(ApiListener listener) {
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        if (student == null) {
            return;
        }
        RetrofitClient.getInstance().getRepeatMap().put("superVipOrder/studentFreeVipInfo", true);
        // Free-VIP info comes from InClassApi, although its flag key uses the superVipOrder/
        // prefix.
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(InClassApi.class).getFreeVipInfo(student.stuId), listener);
    }

    public static void updateParentInvoiceInfo(ApiListener listener, Map<String, Object> args) {
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        if (student == null) {
            return;
        }
        // Changes args with the cached stuId as applyInvoice does and sends it without a flag;
        // updateInvoice below is the flagged variant.
        args.put("stuId", student.stuId);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VipApi.class).updateParentInvoiceInfo(args), listener);
    }

    public static void updateInvoice(ApiListener listener, Map<String, Object> args) {
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        if (student == null) {
            return;
        }
        args.put("stuId", student.stuId);
        RetrofitClient.getInstance().getRepeatMap().put("superVipOrder/updateInvoiceInfo", true);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VipApi.class).updateInvoiceInfo(args), listener);
    }

    /**
     * Sends checkFreeVip with no loading state and no student data.
     */
    public static void loadSuperVipPrice(BaseView baseView) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VipApi.class).checkFreeVip(), baseView);
    }

    public static void loadVipConfig(BaseView baseView) {
        // Sends claimFreeVip with no loading state and no student data.
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VipApi.class).claimFreeVip(), baseView);
    }

    public static void loadVipInfo(BaseView baseView) {
        // Unlike the other guarded methods, the vip/info flag is put before the student check. It
        // is therefore set even when no student is cached and no request goes out.
        RetrofitClient.getInstance().getRepeatMap().put("vip/info", true);
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        if (student != null) {
            RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(VipApi.class).getVipInfo(student.stuId), baseView);
        }
    }
}
