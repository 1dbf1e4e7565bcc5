/*
 * Holds the payment parameters and signature needed to start a payment.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.google.gson.annotations.SerializedName;
import com.norbelix.app.library.bean.BaseBean;

public class PayBean extends BaseBean {


    public int code;
    public String partnerid;
    public String noncestr;
    public String appid;
    public String timeStamp;
    public String prepayid;
    /**
     * The JSON key package is a Java keyword, so the field is named packageX and mapped with
     * Gson's SerializedName.
     */
    @SerializedName("package")
    public String packageX;
    public String orderInfo;
    public String paySign;
    public String timestamp;
}
