/*
 * Cleans typed money amounts: the String overload filters characters and reshapes the integer and
 * decimal parts, and the EditText overload writes the result back only when it differs.
 */
package com.talteto.common.util;

import android.widget.EditText;

/**
 * 金额输入框的限制
 */
public class EditTextUtil {

    /**
     * 金额输入：最多两位小数，整数部分最多 maxIntLength 位，开头的 "." 补成 "0."，去掉多余的前导 0
     * （在 TextWatcher 里调用，只有内容需要修改时才 setText，不会反复触发）
     */
    public static void keepTwoDecimals(EditText editText, int maxIntLength) {
        if (editText == null) {
            return;
        }
        String text = editText.getText().toString();
        String result = keepTwoDecimals(text, maxIntLength);
        if (!result.equals(text)) {
            editText.setText(result);
            // Puts the cursor at the end of the replacement text so typing continues after it.
            editText.setSelection(result.length());
        }
    }

    static String keepTwoDecimals(String text, int maxIntLength) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        boolean hasDot = false;
        // Only digits and the first dot survive, and later dots, signs and letters are dropped, so
        // "1.2.3a" becomes "1.23"; null or empty input gives "".
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                sb.append(c);
            } else if (c == '.' && !hasDot) {
                hasDot = true;
                sb.append(c);
            }
        }
        String s = sb.toString();
        if (s.startsWith(".")) {
            s = "0" + s;
        }
        int dot = s.indexOf('.');
        String intPart = dot >= 0 ? s.substring(0, dot) : s;
        String decPart = dot >= 0 ? s.substring(dot + 1) : null;
        // 去掉多余的前导 0："007" -> "7"
        while (intPart.length() > 1 && intPart.charAt(0) == '0') {
            intPart = intPart.substring(1);
        }
        // A maxIntLength of zero or less means no limit; otherwise extra integer digits are cut
        // from the right, so "12345.6" with 3 gives "123.6".
        if (maxIntLength > 0 && intPart.length() > maxIntLength) {
            intPart = intPart.substring(0, maxIntLength);
        }
        // With no dot the integer part is returned alone; a trailing dot leaves an empty decPart,
        // so "12." stays "12." while the user is still typing.
        if (decPart == null) {
            return intPart;
        }
        // Extra decimals are cut off, not rounded, so "0.129" becomes "0.12".
        if (decPart.length() > 2) {
            decPart = decPart.substring(0, 2);
        }
        return intPart + "." + decPart;
    }
}
