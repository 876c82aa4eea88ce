/*
 * Returns the display height in pixels from the resources' display metrics.
 */
package com.zentador.sts.specialtrainingsenior.Util;

import android.content.Context;

public class Utils {

    /**
     * Screen height in pixels.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
