// Stands in for ibooker's DensityUtil: the screen width in pixels.
package cc.ibooker.richtext;

import android.content.Context;

public class DensityUtil {
    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
