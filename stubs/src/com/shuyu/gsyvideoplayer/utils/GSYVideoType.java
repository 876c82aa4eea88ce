// Stands in for GSYVideoPlayer's GSYVideoType: the render type, kept for a renderer this stand-in does not have.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    private static int renderType;

    public static void setRenderType(int type) { renderType = type; }
}
