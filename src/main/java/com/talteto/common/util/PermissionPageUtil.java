/*
 * Opens this app's permission screen. jumpPermissionPage builds an intent for the device's vendor.
 * When there is no vendor match, or the vendor screen won't open, it falls back to the system
 * app-details page, and from there to the main Settings screen. Every launch goes through start,
 * which returns false instead of throwing, and that result drives the fallback chain.
 */
package com.talteto.common.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 跳到本应用的权限设置页（各厂商的权限管理页，打不开时用系统的应用详情页）
 */
public class PermissionPageUtil {
    private final Context mContext;
    /**
     * Read once from the context and passed to every intent as the app whose permissions are
     * shown.
     */
    private final String packageName;

    public PermissionPageUtil(Context context) {
        this.mContext = context;
        this.packageName = context.getPackageName();
    }

    public void jumpPermissionPage() {
        // Lower-casing and substring matching let "Xiaomi" or "HUAWEI" match; a null manufacturer
        // becomes "" and matches no branch.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        Intent intent = null;
        if (manufacturer.contains("xiaomi")) {
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setComponent(new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"));
            intent.putExtra("extra_pkgname", packageName);
        } else if (manufacturer.contains("meizu")) {
            intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("packageName", packageName);
        } else if (manufacturer.contains("huawei")) {
            intent = new Intent();
            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity"));
            intent.putExtra("packageName", packageName);
        }
        // An unmatched manufacturer leaves intent null and goes straight to the app-details page.
        if (intent == null || !start(intent)) {
            goAppDetailSetting();
        }
    }

    /**
     * 系统的应用详情页
     */
    private void goAppDetailSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", packageName, null));
        if (!start(intent)) {
            // The result is ignored, so if even general Settings can't open, nothing more is
            // tried.
            start(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    private boolean start(Intent intent) {
        try {
            // NEW_TASK lets the launch work when mContext is not an Activity, such as an
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            e.printStackTrace();
            return false;
        }
    }
}
