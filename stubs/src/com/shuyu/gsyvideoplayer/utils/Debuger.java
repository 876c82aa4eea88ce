// Stands in for GSYVideoPlayer's Debuger: log lines.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    public static void printfLog(String s) { Log.i("GSYVideo", s); }
    public static void printfError(String s) { Log.e("GSYVideo", s); }
}
