/*
 * Static helpers that each get a Retrofit service from RetrofitClient, build the arguments, and
 * pass the resulting Flowable to RxScheduler.doFlowableRequest together with the BaseView that
 * receives the outcome. Most of them read the current student from ParentConfigCache and
 * dereference it, so a current student must be set before they are called. loadUserBalance,
 * getDateList, getRecordList and getRechargeTemplate do not need one. The two purchase helpers
 * build the same buyGoods parameter set from different beans.
 */
package com.pelnoren.topstudent.api2;

import android.text.TextUtils;

import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.RechargeApi;
import com.pelnoren.topstudent.api.UserApi;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.ability_level.PackageDetailBean;
import com.pelnoren.topstudent.bean.ability_level.TestPaperBean;
import com.pelnoren.topstudent.bean.main.StudentBean;

import java.util.HashMap;
import java.util.Map;

public class AbilityRequest {

    /**
     * Builds a buyGoods order for one test paper. The paper supplies the names, ids, product type
     * and video count, and the current student supplies stuId and stuName.
     */
    public static void getTestPaperBean(final BaseView view, TestPaperBean paper, int sightlyForm) {
        view.showLoading();
        // Both purchase helpers make this call with the same two strings before they fetch
        // RechargeApi and build the request.
        RetrofitClient.getInstance().putExtDataByUrl("buyGoods", "BuyGoods");
        RechargeApi rechargeApi = RetrofitClient.getInstance().getApi(RechargeApi.class);
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("abilityName", paper.abilityName);
        paramsMap.put("difficultyName", paper.difficulty);
        paramsMap.put("levelName", paper.level);

        // levelId is always sent, even when it is 0. abilityId is added only when it is positive,
        // so an abilityId of 0 leaves the key out entirely.
        paramsMap.put("levelId", "" + paper.levelId);
        if (paper.abilityId > 0) {
            paramsMap.put("abilityId", "" + paper.abilityId);
        }
        // sightlyForm picks the payType: 1 gives "4", and any other value, such as 0 or 2, gives
        // "3".
        if (sightlyForm == 1) {
            paramsMap.put("payType", String.valueOf(4));
        } else {
            paramsMap.put("payType", String.valueOf(3));
        }
        paramsMap.put("productId", String.valueOf(paper.examId));
        // productType here comes straight from paper.questionBank. getChallengeTestPaperBean
        // instead derives it from examType.
        paramsMap.put("productType", String.valueOf(paper.questionBank));
        paramsMap.put("quantity", String.valueOf(1));//购买数量
        paramsMap.put("stuId", String.valueOf(studentBean.stuId));
        // String.valueOf turns a null stuName into the text "null", which is then sent.
        paramsMap.put("studentName", String.valueOf(studentBean.stuName));
        paramsMap.put("videoNum", String.valueOf(paper.videoNum));
        paramsMap.put("subjectName", paper.subject);
        paramsMap.put("subjectId", String.valueOf(paper.subjectId));
        RxScheduler.doFlowableRequest(rechargeApi.buyGoods(paramsMap), view);
    }

    /**
     * 构建挑战任务 购买的参数
     *
     * @param view      view
     * @param testPaper 试卷
     */
    public static void getChallengeTestPaperBean(final BaseView view, PackageDetailBean testPaper) {

        view.showLoading(false);
        RetrofitClient.getInstance().putExtDataByUrl("buyGoods", "BuyGoods");
        RechargeApi fightingTaskApi = RetrofitClient.getInstance().getApi(RechargeApi.class);
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("abilityName", testPaper.abilityName);
        paramsMap.put("difficultyName", testPaper.difficultyName);
        paramsMap.put("levelName", testPaper.levelName);
        paramsMap.put("levelId", testPaper.levelId + "");
        paramsMap.put("payType", String.valueOf(3));
        paramsMap.put("productId", String.valueOf(testPaper.id));
        // examType 1 maps to productType "3", and every other examType maps to "4". For example,
        // examType 2 sends "4".
        paramsMap.put("productType", String.valueOf(testPaper.examType == 1 ?
                3 : 4));
        //购买数量默认传1
        paramsMap.put("quantity", String.valueOf(1));
        paramsMap.put("stuId", String.valueOf(studentBean.stuId));
        paramsMap.put("studentName", String.valueOf(studentBean.stuName));
        // The challenge purchase always sends videoNum 0 and payType 3, so it has no sightlyForm
        // choice.
        paramsMap.put("videoNum", String.valueOf(0));
        paramsMap.put("subjectName", testPaper.subjectName);
        paramsMap.put("subjectId", String.valueOf(testPaper.subjectId));
        // TextUtils.isEmpty is true for both null and "", so productName is sent only when it has
        // text.
        if (!TextUtils.isEmpty(testPaper.productName)) {
            paramsMap.put("productName", testPaper.productName);
        }

        RxScheduler.doFlowableRequest(fightingTaskApi.buyGoods(paramsMap), view);
    }

    /**
     * 加载挑战任务的详情
     *
     * @param view        view
     * @param examBasicId id
     */
    public static void loadChallengeTestDetail(final BaseView view, int examBasicId) {
        view.showLoading();
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        UserApi liveHomeApi = RetrofitClient.getInstance().getApi(UserApi.class);
        // UserApi.getChallengeTaskDetail sends both values as query parameters: examBasicId and
        // the current student's stuId.
        RxScheduler.doFlowableRequest(liveHomeApi.getChallengeTaskDetail(examBasicId, studentBean.stuId), view);
    }

    /**
     * 加载账户余额
     *
     * @param view view
     */
    public static void loadUserBalance(final BaseView view) {
        view.showLoading(false);
        UserApi homeApi = RetrofitClient.getInstance().getApi(UserApi.class);
        // getBalance takes no arguments, so this helper does not read the current student.
        RxScheduler.doFlowableRequest(homeApi.getBalance(), view);
    }

    /**
     * 加载能力类型
     * @param view
     */
    public static void getDateList(final BaseView view) {
        view.showLoading();
        RechargeApi api = RetrofitClient.getInstance().getApi(RechargeApi.class);
        RxScheduler.doFlowableRequest(api.getDateList(), view);
    }

    /**
     * 搜索
     * @param view
     * @param date
     */
    public static void getRecordList(final BaseView view, String date,int page) {
        view.showLoading();
        RechargeApi api = RetrofitClient.getInstance().getApi(RechargeApi.class);
        // The date and page come from the caller, and the third argument is fixed at 20.
        RxScheduler.doFlowableRequest(api.getRecordList(date,page,20), view);
    }
    /**
     * No loading indicator is shown before this request or getOrderConfirmInfo.
     */
    public static void getRechargeTemplate(final BaseView view) {
        RechargeApi api = RetrofitClient.getInstance().getApi(RechargeApi.class);
        RxScheduler.doFlowableRequest(api.getRechargeTemplate(), view);
    }

    public static void getOrderConfirmInfo(final BaseView view, int studentBeanId) {
        RechargeApi api = RetrofitClient.getInstance().getApi(RechargeApi.class);
        StudentBean currentStudent = ParentConfigCache.getInstance().getCurrentStudent();
        // The first argument is the current student's stuId. The caller's studentBeanId goes
        // third, between two fixed 1s.
        RxScheduler.doFlowableRequest(api.getOrderConfirmInfo(currentStudent.stuId,1,studentBeanId,1), view);
    }

    public static void createPayOrder(final BaseView view, int abilityId, final int payType, String couponCode) {
        view.showLoading();
        RechargeApi api = RetrofitClient.getInstance().getApi(RechargeApi.class);
        StudentBean bean = ParentConfigCache.getInstance().getCurrentStudent();
        Map<String,String> paramsMap = new HashMap<>();
        paramsMap.put("stuId", String.valueOf(bean.stuId));
        paramsMap.put("channelType", String.valueOf(1));
        // The caller's abilityId is sent under the key "id". channelType is fixed at 1 and
        // payChanel at "APP".
        paramsMap.put("id", String.valueOf(abilityId));
        paramsMap.put("payChanel", "APP");
        paramsMap.put("payType", String.valueOf(payType));
        // couponCode is sent as it is under the key "phone".
        paramsMap.put("phone", couponCode);
        RxScheduler.doFlowableRequest(
                api.rechargeAppPay(paramsMap), view);
    }


    public static void sendVerificationCode(final BaseView iView, final String phone,int type) {
        StudentBean bean = ParentConfigCache.getInstance().getCurrentStudent();
        // The request type is set before the service is fetched and the call is built, and is
        // tagged "sendMsg".
        RetrofitClient.getInstance().setRequestType("sendMsg");
        RechargeApi api = RetrofitClient.getInstance().getApi(RechargeApi.class);

        // The arguments are stuId, phone, a fixed 1, the caller's type and a fixed 2.
        RxScheduler.doFlowableRequest(
                api.sendMsg( bean.stuId, phone,1,type,2), iView);
    }

}
