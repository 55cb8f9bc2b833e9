// Stand-in for CommonTitleBar's StatusBarUtils (com.wuhenzhizao:titlebar, not served): the called member only.
package com.wuhenzhizao.titlebar.statusbar;

import android.os.Build;

public class StatusBarUtils {
    /**
     * A transparent status bar can be set from Android 4.4 on.
     */
    public static boolean supportTransparentStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
