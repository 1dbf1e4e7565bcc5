/*
 * Holds app-wide static values: time spans in milliseconds and seconds, a download directory path,
 * paging and upload limits, payment channel codes, agreement page URLs and two pieces of mutable
 * shared state. Most fields are non-final statics, so any code can reassign them. The week and
 * month spans are computed once at class load from DAY_MILLISECOND and DAY_SECOND, so reassigning
 * those later does not change the derived values.
 */
package com.pelnoren.topstudent.base;

import android.os.Environment;

import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.net.ServerUrl;
import com.pelnoren.topstudent.bean.ability_level.AbilityIndexHomeBean;

import java.io.File;

public class AppConstants {

    //一天有多少毫秒
    public static int DAY_MILLISECOND = 24 * 60 * 60 * 1000;
    /**
     * 7 * 86,400,000 = 604,800,000 still fits in an int, whose maximum is about 2.147 billion.
     */
    public static int WEEK_MILLISECOND = 7 * DAY_MILLISECOND;
    /**
     * The 30L forces long arithmetic, because 30 * 86,400,000 = 2,592,000,000 is larger than
     * Integer.MAX_VALUE and would overflow as an int.
     */
    public static long MONTH_MILLISECOND = 30L * DAY_MILLISECOND;

    //一天有多少秒
    public static int DAY_SECOND = 24 * 60 * 60;
    public static int WEEK_SECOND = DAY_SECOND * 7;
    /**
     * 30 * 86,400 = 2,592,000 seconds, well inside int range.
     */
    public static int MONTH_SECOND = DAY_SECOND * 30;

    /**
     * Built once when the class loads, from the external storage root. It ends with a separator,
     * so a file name can be appended directly.
     */
    public static String DIR_DOWNLOAD = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "parent_XueJianSheng" + File.separator + "download" + File.separator;

    //分页每次加载的数量
    public static final int LIMIT_PAGE_NUMBER = 20;
    //可以上传的图片数量
    public static final int MAX_PIC_UPLOAD_COUNT = 3;

    //可以上传的图片数量
    public static final int MAX_PIC_UPLOAD_COUNT2 = 9;

    //显示支付宝
    public static final int ALIPAY = 1;
    //显示微信
    public static final int WEIXIN = 2;

    //大会员退款规则
    public static String URL_BIG_VIP_REFUND_RULE = ServerUrl.of("https://app.example/common/refundResult");
    //大会员发票规则
    public static String URL_BIG_VIP_INVOICE_RULE = ServerUrl.of("https://app.example/common/invoiceResult");

    /**
     * volatile makes each write visible to other threads, but a read-modify-write such as ++ is
     * still not atomic.
     */
    public static volatile int currentBeans = 0;

    public static String  ROOT_NAME= "parent";
    public static String  QRCODE_NAME = "/qrcode";

    /**
     * The URL fields are read from WordReplaceUtils once, when this nested class is first
     * initialised, and stay fixed after that.
     */
    public static class AgreementConstants{
        public final static String TITLE = "学尖生用户协议与隐私条款";
        public final static String TITLE1 = "学尖生用户隐私政策";
        public final static String TITLE2 = "学尖生用户服务协议";
        public final static String URL = WordReplaceUtils.getPrivacyAgreementUrl();
        public final static  String URL1 = WordReplaceUtils.getPrivacyPolicyUrl();
        public final static  String URL2 = WordReplaceUtils.getServiceAgreementUrl();
    }

    /**
     * Shared ability home data. It stays null until some code assigns it, so readers need a null
     * check.
     */
    public static AbilityIndexHomeBean abilityIndexHomeBean;

    /**
     * The finished and unfinished codes are non-final, so they can be reassigned at runtime.
     */
    public static  int TYPE_FINISHED=1;
    public static  int TYPE_UNFINISHED=2;
}
