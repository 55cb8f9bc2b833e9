package com.talteto.common.util;

import com.talteto.common.App;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Pattern;

public class CommonUtils {
    private static final Pattern NUMERIC = Pattern.compile("[0-9]+");

    /**
     * 是否全是数字
     */
    public static boolean isNumeric(String str) {
        return str != null && NUMERIC.matcher(str).matches();
    }

    /**
     * 手机号中间四位显示为 *
     */
    public static String changeTel(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 友盟统计事件
     */
    public static void setUMNoLog(String eventId, String value) {
        MobclickAgent.onEvent(App.getInstance(), eventId, value == null ? "" : value);
    }
}
