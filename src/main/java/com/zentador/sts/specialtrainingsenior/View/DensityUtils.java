package com.zentador.sts.specialtrainingsenior.View;

import android.content.Context;

public class DensityUtils {

    /**
     * dp to whole pixels, rounded: 10 dp at density 2.625 gives 26.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
