/*
 * Stand-in for AliRTC (AliRtcEngine), written for this app from its calls.
 * No RTC server can be reached here, so the engine joins nothing: it keeps the settings it is
 * given, and joinChannel answers the event listener's onJoinChannelResult with a failure code
 * (the app logs it and the room goes on without voice). No remote user ever comes online, so
 * getUserInfo finds none.
 */
package com.alivc.rtc;

import android.content.Context;
import android.view.SurfaceView;

public class AliRtcEngine {

    /** The join result: not 0, since no channel was joined. */
    static final int ERR_JOIN_UNAVAILABLE = -1;

    public enum AliRTCSdkChannelProfile { AliRTCSdkInteractiveLive }

    public enum AliRTCSdkClientRole { AliRTCSdkInteractive, AliRTCSdkLive }

    public enum AliRtcAudioTrack { }

    public enum AliRtcVideoTrack { AliRtcVideoTrackNo, AliRtcVideoTrackCamera, AliRtcVideoTrackScreen, AliRtcVideoTrackBoth }

    public enum AliRtcRenderMode { AliRtcRenderModeFill }

    public enum AliRtcRenderMirrorMode { AliRtcRenderMirrorModeAllEnabled }

    public enum AliRtcUserOfflineReason { }

    public static class AliRtcStats {
    }

    public static class AliRtcVideoCanvas {
        public SurfaceView view;
        public AliRtcRenderMode renderMode;
        public AliRtcRenderMirrorMode mirrorMode;
    }

    private static int h5CompatibleMode;

    private final String channelName;
    private AliRtcEngineEventListener eventListener;
    private AliRtcEngineNotify engineNotify;
    private AliRTCSdkChannelProfile channelProfile;
    private AliRTCSdkClientRole clientRole;
    private boolean speakerphone;
    private boolean publishAudio;
    private boolean publishVideo;

    private AliRtcEngine(String channelName) {
        this.channelName = channelName;
    }

    public static void setH5CompatibleMode(int mode) {
        h5CompatibleMode = mode;
    }

    public static AliRtcEngine getInstance(Context context, String channelName) {
        return new AliRtcEngine(channelName);
    }

    /** A second channel of this engine; it joins nothing either. */
    public AliRtcEngine createChannel(String channelName) {
        return new AliRtcEngine(channelName);
    }

    public void setRtcEngineEventListener(AliRtcEngineEventListener listener) {
        this.eventListener = listener;
    }

    public void setRtcEngineNotify(AliRtcEngineNotify notify) {
        this.engineNotify = notify;
    }

    public void setChannelProfile(AliRTCSdkChannelProfile profile) {
        this.channelProfile = profile;
    }

    public void setClientRole(AliRTCSdkClientRole role) {
        this.clientRole = role;
    }

    public void enableSpeakerphone(boolean enable) {
        this.speakerphone = enable;
    }

    public void publishLocalAudioStream(boolean publish) {
        this.publishAudio = publish;
    }

    public void publishLocalVideoStream(boolean publish) {
        this.publishVideo = publish;
    }

    /** No remote user is in the room, so there is no volume to set. */
    public void setRemoteAudioVolume(String uid, int volume) {
    }

    /** No remote stream exists, so nothing is drawn into the canvas. */
    public void setRemoteViewConfig(AliRtcVideoCanvas canvas, String uid, AliRtcVideoTrack track) {
    }

    public AliRtcRemoteUserInfo getUserInfo(String uid) {
        return null;
    }

    public void joinChannel(AliRtcAuthInfo authInfo, String userName) {
        if (eventListener != null) {
            eventListener.onJoinChannelResult(ERR_JOIN_UNAVAILABLE, authInfo.getChannelId(), 0);
        }
    }

    /** Nothing was joined, so there is nothing to leave. */
    public void leaveChannel() {
    }

    public void destroyChannel() {
        eventListener = null;
        engineNotify = null;
    }

    public void destroy() {
        eventListener = null;
        engineNotify = null;
    }
}
