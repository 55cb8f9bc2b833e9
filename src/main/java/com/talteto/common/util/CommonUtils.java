package com.talteto.common.util;

import java.util.regex.Pattern;

public class CommonUtils {
    private static final Pattern NUMERIC = Pattern.compile("[0-9]+");

    /**
     * 是否全是数字
     */
    public static boolean isNumeric(String str) {
        return str != null && NUMERIC.matcher(str).matches();
    }
}
