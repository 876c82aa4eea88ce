// Stands in for GSYVideoPlayer's GSYVideoManager: nothing plays here; it closes a full-window player on back.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    public static GSYVideoManager instance() { return INSTANCE; }

    // Settings of a media engine this stand-in does not have.
    public void setTimeOut(int timeout, boolean needTimeOut) {}
    public void setVideoType(Context context, int type) {}

    /** Closes the activity's full-window player, if one is open; true if it did. */
    public static boolean backFromWindowFull(Context context) {
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++)
            if (content.getChildAt(i) instanceof GSYVideoPlayer && ((GSYVideoPlayer) content.getChildAt(i)).isIfCurrentIsFullscreen()) {
                ((GSYVideoPlayer) content.getChildAt(i)).exitFullscreen();
                return true;
            }
        return false;
    }
}
