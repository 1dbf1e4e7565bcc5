/*
 * Stand-in for AliRTC's video view (SophonSurfaceView), written for this app from its calls.
 * A plain SurfaceView: no remote video reaches it here.
 */
package org.webrtc.sdk;

import android.content.Context;
import android.view.SurfaceView;

public class SophonSurfaceView extends SurfaceView {

    public SophonSurfaceView(Context context) {
        super(context);
    }
}
