/*
 * Stand-in for AliRTC (AliRtcEngineEventListener), written for this app from its calls.
 * Here only onJoinChannelResult is called, with a failure code, since no channel can be joined.
 */
package com.alivc.rtc;

public abstract class AliRtcEngineEventListener {

    public void onJoinChannelResult(int result, String channel, int elapsed) {
    }

    public void onLeaveChannelResult(int result, AliRtcEngine.AliRtcStats stats) {
    }

    public void onOccurError(int error, String message) {
    }
}
