// Stand-in for GSYVideoPlayer, written for this app from its calls.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
