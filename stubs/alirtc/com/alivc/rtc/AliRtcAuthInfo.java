/*
 * Stand-in for AliRTC (AliRtcAuthInfo), written for this app from its calls: the join ticket the
 * app fills in. Nothing sends it anywhere here.
 */
package com.alivc.rtc;

import java.util.Arrays;

public class AliRtcAuthInfo {

    private String appId;
    private String nonce;
    private String[] gslb;
    private long timestamp;
    private String token;
    private String channelId;
    private String userId;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setGslb(String[] gslb) {
        this.gslb = gslb;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "AliRtcAuthInfo{appId=" + appId + ", channelId=" + channelId + ", userId=" + userId
                + ", nonce=" + nonce + ", timestamp=" + timestamp + ", gslb=" + Arrays.toString(gslb) + "}";
    }
}
