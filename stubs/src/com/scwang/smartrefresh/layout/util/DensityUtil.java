// Stand-in for SmartRefreshLayout 1.x's DensityUtil (not served by any registry): only the members the app calls.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {
    /** dp to whole pixels on this device's screen, rounded. */
    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
