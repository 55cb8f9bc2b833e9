// Stand-in for com.blankj:utilcode's SizeUtils (1.30.7 is AndroidX-only and does not load beside the support library): the called members only.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class SizeUtils {
    private SizeUtils() {
    }

    /** Pixels to density-independent pixels, rounded. */
    public static int px2dp(float pxValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
