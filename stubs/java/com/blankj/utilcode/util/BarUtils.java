// Stand-in for com.blankj:utilcode's BarUtils: utilcode 1.30.7 is built on AndroidX and does not load beside
// the support library (its lifecycle hook needs androidx.lifecycle). The called member only.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class BarUtils {
    private BarUtils() {
    }

    /** The height of the status bar, in pixels. */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId == 0 ? 0 : resources.getDimensionPixelSize(resourceId);
    }
}
