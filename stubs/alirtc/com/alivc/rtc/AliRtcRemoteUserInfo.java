/*
 * Stand-in for AliRTC (AliRtcRemoteUserInfo), written for this app from its calls.
 * Describes a remote user in the room; none ever joins here, so the engine hands out none.
 */
package com.alivc.rtc;

public class AliRtcRemoteUserInfo {

    private String userId;
    private String displayName;
    private AliRtcEngine.AliRtcVideoCanvas cameraCanvas;
    private AliRtcEngine.AliRtcVideoCanvas screenCanvas;

    public String getUserID() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public AliRtcEngine.AliRtcVideoCanvas getCameraCanvas() {
        return cameraCanvas;
    }

    public AliRtcEngine.AliRtcVideoCanvas getScreenCanvas() {
        return screenCanvas;
    }
}
