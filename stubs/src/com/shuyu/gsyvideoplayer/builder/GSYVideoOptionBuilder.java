// Stands in for GSYVideoPlayer's GSYVideoOptionBuilder: collects a player's url, title, cover and listeners and applies them.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoOptionBuilder {
    private View thumb;
    private String url = "", title = "";
    private boolean touchWidget = true, needLockFull;
    private GSYSampleCallBack callBack;
    private LockClickListener lockClickListener;

    public GSYVideoOptionBuilder setThumbImageView(View v) { thumb = v; return this; }
    public GSYVideoOptionBuilder setUrl(String url) { this.url = url; return this; }
    public GSYVideoOptionBuilder setVideoTitle(String title) { this.title = title; return this; }
    public GSYVideoOptionBuilder setIsTouchWiget(boolean b) { touchWidget = b; return this; }
    public GSYVideoOptionBuilder setNeedLockFull(boolean b) { needLockFull = b; return this; }
    public GSYVideoOptionBuilder setVideoAllCallBack(GSYSampleCallBack cb) { callBack = cb; return this; }
    public GSYVideoOptionBuilder setLockClickListener(LockClickListener l) { lockClickListener = l; return this; }
    /** Nothing plays here, so no progress is reported. */
    public GSYVideoOptionBuilder setGSYVideoProgressListener(GSYVideoProgressListener l) { return this; }
    // Rotation, animation, seeking and caching of a media engine this stand-in does not have.
    public GSYVideoOptionBuilder setRotateViewAuto(boolean b) { return this; }
    public GSYVideoOptionBuilder setLockLand(boolean b) { return this; }
    public GSYVideoOptionBuilder setShowFullAnimation(boolean b) { return this; }
    public GSYVideoOptionBuilder setSeekRatio(float r) { return this; }
    public GSYVideoOptionBuilder setCacheWithPlay(boolean b) { return this; }

    /**
     * Only the thumb, url, title, touch, lock-full, callback and lock-listener settings reach the
     * player in this stub, whereas the library's build also passes rotation, seek-ratio and cache
     * settings on to the player.
     */
    public void build(GSYVideoPlayer p) {
        if (thumb != null) p.setThumbImageView(thumb);
        p.setUp(url, title);
        p.setIsTouchWiget(touchWidget);
        p.setNeedLockFull(needLockFull);
        p.setVideoAllCallBack(callBack);
        p.setLockClickListener(lockClickListener);
    }
}
