// Stands in for GSYVideoPlayer's GSYSampleCallBack: the player's events, each with the url and (title, player); override what you need.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    public void onPrepared(String url, Object... objects) {}
    public void onClickStartIcon(String url, Object... objects) {}
    public void onClickStartError(String url, Object... objects) {}
    public void onClickStop(String url, Object... objects) {}
    public void onClickStopFullscreen(String url, Object... objects) {}
    public void onClickResume(String url, Object... objects) {}
    public void onClickResumeFullscreen(String url, Object... objects) {}
    public void onAutoComplete(String url, Object... objects) {}
    public void onEnterFullscreen(String url, Object... objects) {}
    public void onQuitFullscreen(String url, Object... objects) {}
}
