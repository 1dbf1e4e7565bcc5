/*
 * Voice-channel join data for a class: app id, channel, token, nonce, timestamp, the user and
 * teacher ids, and an address list.
 */
package com.pelnoren.topstudent.bean.inclass;

import java.io.Serializable;
import java.util.List;

//进班后，语音数据
public class InClassLiveBean implements Serializable {

    public String appId;//声网appId
    public String channel;
    public String token;
    public String nonce;
    public long timestamp;//时间戳
    public String userId;
    public String instructor;//老师的userId
    public List<String> gslb;//声网地址列表
}
