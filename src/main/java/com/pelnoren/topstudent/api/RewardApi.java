/*
 * Retrofit declarations for reward features: practice rewards under parent/practice/reward, daily
 * and make-up sign-in under parent/sign, lottery activities under parent/lotteryDrawActivity,
 * invitations under parent/invite and tasks under parent/task, plus one rule-image call. Every
 * method is a GET carrying the same Cache-Control header and returns a Flowable of the library's
 * Response wrapper. Calls that receive rewards, sign in or draw a lottery are GETs too, with their
 * inputs in the query string. The two noReceiveRewardInfo methods hit the same path. The map
 * variant appends each entry as a query parameter, so with an empty map it sends the same request
 * as the plain one.
 */
package com.pelnoren.topstudent.api;

import com.norbelix.app.library.net.response.Response;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.sign_in.GiftIntroBean;
import com.pelnoren.topstudent.bean.sign_in.InviteBean;
import com.pelnoren.topstudent.bean.sign_in.LotteryBean;
import com.pelnoren.topstudent.bean.sign_in.LotteryInventoryBean;
import com.pelnoren.topstudent.bean.sign_in.LotteryListBean;
import com.pelnoren.topstudent.bean.sign_in.NoReceiveRewardDataBean;
import com.pelnoren.topstudent.bean.sign_in.RewardBean;
import com.pelnoren.topstudent.bean.sign_in.RewardGetBean;
import com.pelnoren.topstudent.bean.sign_in.RewardGroupBean;
import com.pelnoren.topstudent.bean.sign_in.RewardListBean;
import com.pelnoren.topstudent.bean.sign_in.RewardModuleBean;
import com.pelnoren.topstudent.bean.sign_in.RewardRecordBean;
import com.pelnoren.topstudent.bean.sign_in.SignInConfigBean;
import com.pelnoren.topstudent.bean.sign_in.SignInDataBean;
import com.pelnoren.topstudent.bean.sign_in.TaskBean;
import com.pelnoren.topstudent.bean.sign_in.TaskRewardBean;
import com.pelnoren.topstudent.bean.sign_in.UserShareCountBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The header "Cache-Control: public, max-age=0" asks any HTTP cache for a response at most zero
 * seconds old, so a stored reply must be revalidated with the server before reuse.
 */
public interface RewardApi {
    /**
     * Paging is explicit: page and limit are sent as given, so page 2 with limit 10 sends
     * page=2&limit=10. Unlike getAllRewardList, this call also filters by practiceType.
     */
    @GET("parent/practice/reward/list")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<PaginationBean<RewardListBean>>> getRewardList(@Query("status") int status, @Query("practiceType") int practiceType, @Query("page") int page, @Query("limit") int limit);

    /**
     * The Java parameter id is sent under the query name activityId, the same name drawLottery
     * uses for its id.
     */
    @GET("parent/lotteryDrawActivity/lotteryShowReward")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<RewardBean>>> getLotteryRewards(@Query("activityId") int id);

    /**
     * Takes no arguments, so the request carries no parameter that identifies which invite reward
     * is meant.
     */
    @GET("parent/invite/receiveReward")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Object>> receiveInviteReward();

    @GET("parent/sign/reissueSignInfo")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<SignInConfigBean>> getReissueSignInfo();

    /**
     * Returns the same List of RewardRecordBean type as getLotteryRewardRecord but from the
     * userRewardRecord path.
     */
    @GET("parent/lotteryDrawActivity/userRewardRecord")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<RewardRecordBean>>> getUserRewardRecords();

    @GET("parent/lotteryDrawActivity/lotteryInventory")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<LotteryInventoryBean>> getLotteryInventory();

    /**
     * reissueType and day are both sent as query values. The day name and the RewardGroupBean
     * result match sign, so both calls can share one result handler.
     */
    @GET("parent/sign/reissueSign")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<RewardGroupBean>> reissueSign(@Query("reissueType") int reissueType, @Query("day") int day);

    /**
     * This call takes no activity id, so the records it returns are not scoped by any parameter in
     * the request.
     */
    @GET("parent/lotteryDrawActivity/rewardRecord")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<RewardRecordBean>>> getLotteryRewardRecord();


    /**
     * 领取练习奖励
     */
    @GET("parent/practice/reward/receive")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<RewardGetBean>>> receivePracticeReward(@Query("practiceId") int practiceId, @Query("type") int type, @Query("rankType") int rankType);

    /**
     * 礼品说明图片
     */
    @GET("gameVersion/findInviteRuleImageUrl")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<GiftIntroBean>>> getGiftIntro();


    /**
     * A single int day goes in the query string. Since this is a GET with a zero max-age header, a
     * repeated call is sent again rather than served from a cache.
     */
    @GET("parent/sign/sign")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<RewardGroupBean>> sign(@Query("day") int day);

    /**
     * Takes no parameters and returns SignInDataBean, a different type from the RewardGroupBean
     * that sign and reissueSign return.
     */
    @GET("parent/sign/signPeriodsData")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<SignInDataBean>> getSignPeriodsData();

    /**
     * 获取奖励列表
     */
    @GET("parent/practice/reward/listAll")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<PaginationBean<RewardListBean>>> getAllRewardList(@Query("status") int status, @Query("page") int page, @Query("limit") int limit);

    /**
     * The payload is a Boolean inside the Response wrapper, so a caller reads the wrapper first
     * and then the flag.
     */
    @GET("parent/practice/reward/checkStudyReward")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Boolean>> checkStudyReward();


    /**
     * 完成任务
     */
    @GET("parent/task/completeTask")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<TaskRewardBean>> completeTask(@QueryMap Map<String, String> info);


    /**
     * 任务列表
     */
    @GET("parent/task/list")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<TaskBean>>> getTaskList(@Query("taskPeriodType") int taskPeriodType);


    /**
     * 领取全部奖励
     */
    @GET("parent/practice/reward/receiveAll")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<RewardGetBean>>> receiveAllRewards(@Query("type") int type);


    /**
     * 未领取奖励的记录
     */
    @GET("parent/invite/noReceiveRewardInfo")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<NoReceiveRewardDataBean>> getNoReceiveRewardInfo();


    /**
     * 领取记录
     */
    @GET("parent/practice/reward/receiveRecord")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<RewardGetBean>>> getReceiveRecord(@Query("practiceId") int practiceId, @Query("type") int type, @Query("rankType") int rankType);

    /**
     * 好友邀请页面
     */
    @GET("parent/invite/indexData")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<InviteBean>> getInviteIndexData();

    /**
     * 活动列表
     */
    @GET("parent/lotteryDrawActivity/list")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<LotteryListBean>> getLotteryList();

    /**
     * 奖励模块列表
     */
    @GET("parent/practice/reward/listModule")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<RewardModuleBean>>> getRewardModules(@Query("status") int status);

    /**
     * 抽奖
     */
    @GET("parent/lotteryDrawActivity/lottery")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<LotteryBean>> drawLottery(@Query("activityId") int id, @Query("drawWay") int type);

    /**
     * 分享领奖页面
     */
    @GET("parent/task/userShareCount")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<UserShareCountBean>> getUserShareCount();

    /**
     * 全部领取记录
     */
    @GET("parent/practice/reward/receiveTotal")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<RewardGetBean>>> getReceiveTotal();

    /**
     * 未领取奖励的记录
     */
    @GET("parent/invite/noReceiveRewardInfo")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<NoReceiveRewardDataBean>> getNoReceiveRewardInfoByParams(@QueryMap Map<String, String> params);


}
