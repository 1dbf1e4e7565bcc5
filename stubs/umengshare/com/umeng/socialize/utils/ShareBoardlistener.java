/*
 * Stand-in for Umeng Share (ShareBoardlistener), written for this app from its calls.
 * No share board is shown here, so nothing calls it.
 */
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA shareMedia);
}
