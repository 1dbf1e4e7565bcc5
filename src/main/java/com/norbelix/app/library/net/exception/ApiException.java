/*
 * Carries a failed request as a checked exception: an error code, a message for the user, a short
 * result label, and the request type and URL it came from. The code is either a server code or one
 * of the client-side codes below, which the handlers in this package choose when a request fails
 * locally. The static isShowNetworkError uses one timestamp shared by every caller, so network
 * error prompts are allowed at most once per SHOW_NETWORK_ERROR_TIME milliseconds.
 */
package com.norbelix.app.library.net.exception;

import java.io.Serializable;

/**
 * API异常
 */
public class ApiException extends Exception implements Serializable {

    private int errorCode;
    private String errorMsg;
    private String result;
    private String requestType;
    private String requestUrl;
    /**
     * In milliseconds and compared with differences of System.currentTimeMillis; it is not final,
     * so changing it changes the throttle for every caller.
     */
    public static int SHOW_NETWORK_ERROR_TIME = 10000;//网络错误提示的最小时间间隔
    /**
     * Starts at 0, so the first call to isShowNetworkError after start-up returns true.
     */
    public static long showNetworkErrorTime;//上次网络错误提示时间
    public static final int SPECIAL_PRACTICE_OVER_STATUS = 5;

    public static final int NO_QUESTION = 5013;

    public static final int HAVE_CHALLENGE_IN_PROGRESS = 5006;
    public static final int CHALLENGE_END = 5007;
    public static final int WRONG_TOPIC_RANK_REFRESH = 90000011;
    public static final int PRODUCT_NOT_EXIST = 90000010;
    public static final int NOT_FIND_REWARD = 4004;
    public static final int LOGIN_INVALID = 1004;

    public static final int SPECIAL_PRACTICE_OVER = 2005;
    public static final int PREVIEW_DELETED_1 = 3000;
    public static final int PREVIEW_DELETED_2 = 3001;
    public static final int PREVIEW_TIME_END = 3003;
    public static final int OPEN_VIP_ERROR = 90000014;
    public static final int ONE_CLICK_PRACTICE_CANCEL = 90000015;
    public static final int USER_INFO_CHANGED = 900001;

    public static final int LIMIT_TIME_END = 2003;
    /**
     * Alias of SPECIAL_PRACTICE_OVER, so both names equal 2005 and one switch cannot list both.
     */
    public static final int SPECIAL_TIME_END = SPECIAL_PRACTICE_OVER;

    public static final int COOD_ERROR = 1999;
    public static final int NOT_LOGIN = 1003;
    public static final int ERROR_APP_VERSION = 90000013;
    public static final int CHANGE_USER_INFO = 20201223;

    //客户端自定义错误码
    public static final int REPEAT = -1111; //重复请求
    /**
     * CustomException.handleException assigns these negative codes, together with REPEAT, when a
     * request fails locally before any server reply is parsed.
     */
    public static final int SOCKET_TIMEOUT = -1003; //网络超时
    public static final int CONNECT_EXCEPTION = -1004; //连接异常
    public static final int NETWORK_ERROR = -1002; //网络问题
    public static final int HTTP_ERROR = -1103; //http请求错误
    public static final int UNKNOWN = -1000; //未知错误
    public static final int PARSE_ERROR = -1001; //解析错误
    /**
     * ResponseTransformerFlowable raises HTTP_NULL_OBJECT and HTTP_NULL_LIST for a 200 reply whose
     * object is null or an empty list.
     */
    public static final int HTTP_NULL_OBJECT = 9999; //http返回对象为null
    public static final int HTTP_NULL_LIST = 9998; //http返回list为null或size为0
    public static final int UPLOAD_IMAGE_FAILED = 9997;
    public static final int NOT_TODAY_TABLE_TASK = -9997;
    public static final int TABLE_TASK_NOT_EXIT = -9996;
    public static final int NOT_SHOW_ERROR_MESSAGE = -2000;
    public static final int SHOW_ERROR_MESSAGE = -109999;

    public static final int MORE_THAN_THREE_MOBILE = 20201215;
    public static final int LOGIN_USER_NUM_LIMIT = 20201219;
    public static final int ACTIVE_USER_OFFLINE = 202012171;
    public static final int DEVICE_GOES_OFFLINE = 202012172;
    public static final int CHANGE_SECRET_OFFLINE = 202012173;


    /**
     * Handlers in this package pass empty strings for result, type and URL when no response
     * envelope is available.
     */
    public ApiException(int errorCode, String errorMsg, String result, String requestType, String requestUrl) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.result = result;
        this.requestType = requestType;
        this.requestUrl = requestUrl;
    }

    /**
     * Returns true and stores the current time only when more than SHOW_NETWORK_ERROR_TIME ms have
     * passed since the last true result. For example, if one call returns true at time t, a call
     * at t+4s returns false and a call at t+11s returns true. A false result leaves the timestamp
     * as it was, so repeated calls do not extend the quiet period.
     */
    public static boolean isShowNetworkError() {
        long newTime = System.currentTimeMillis();
        long elapsed = newTime - showNetworkErrorTime;
        if (elapsed > SHOW_NETWORK_ERROR_TIME) {
            showNetworkErrorTime = newTime;
            return true;
        } else {
            return false;
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getResult() {
        return result;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
