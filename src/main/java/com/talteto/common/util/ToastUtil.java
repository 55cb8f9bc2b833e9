/*
 * Shows short toasts on the application context and skips null or empty messages; the two-argument
 * overload ignores type and shows the message the same way.
 */
package com.talteto.common.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.talteto.common.App;

public class ToastUtil {
    public static void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * type：提示的种类（2 为成功）
     */
    public static void showToast(int type, String message) {
        showToast(message);
    }
}
