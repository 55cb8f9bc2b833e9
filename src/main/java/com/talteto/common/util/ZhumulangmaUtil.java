/*
 * Stateless helpers that turn seconds into clock strings and back, show large counts in 万 and 亿
 * units, and map a scroll offset to an alpha between 0 and 1.
 */
package com.talteto.common.util;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 时长、播放数的显示和滑动渐变的计算
 */
public class ZhumulangmaUtil {

    /**
     * 秒数转为 "mm:ss"，满一小时为 "hh:mm:ss"
     */
    public static String secondToTimeE(long second) {
        // Negative input counts as 0 and gives "00:00".
        if (second < 0) {
            second = 0;
        }
        long hours = second / 3600;
        long minutes = (second % 3600) / 60;
        long seconds = second % 60;
        // For example, 3725 s gives 1 h, 2 min and 5 s, shown as "01:02:05"; 125 s gives "02:05".
        if (hours > 0) {
            return twoDigits(hours) + ":" + twoDigits(minutes) + ":" + twoDigits(seconds);
        }
        return twoDigits(minutes) + ":" + twoDigits(seconds);
    }

    /**
     * "mm:ss" 或 "hh:mm:ss" 转为秒数
     */
    public static int timeToSecond(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        String[] parts = time.trim().split(":");
        int total = 0;
        try {
            for (String part : parts) {
                // Each part multiplies the running total by 60, so "1:02:05" gives (1*60+2)*60+5 =
                // 3725; any part that isn't a number makes the result 0.
                total = total * 60 + Integer.parseInt(part.trim());
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return total;
    }

    /**
     * 数量显示：不足一万原样，过万为 "1.2万"，过亿为 "1.2亿"
     */
    public static String toWanYi(long num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        if (num < 100000000L) {
            // For example, 15600 gives "1.5万" and 10000 gives "1万".
            return oneDecimal(num, 10000) + "万";
        }
        return oneDecimal(num, 100000000L) + "亿";
    }

    /**
     * 滑动距离从 start 到 end 时透明度从 0 变到 1
     */
    public static float visibleByScroll(float scroll, float start, float end) {
        if (scroll <= start) {
            return 0f;
        }
        if (scroll >= end) {
            return 1f;
        }
        // Both checks above mean this line runs only when start < scroll < end, so the divisor is
        // positive; scroll 150, start 100, end 300 gives 0.25.
        return (scroll - start) / (end - start);
    }

    /**
     * 滑动距离从 start 到 end 时透明度从 1 变到 0
     */
    public static float unvisibleByScroll(float scroll, float start, float end) {
        return 1f - visibleByScroll(scroll, start, end);
    }

    private static String twoDigits(long n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    private static String oneDecimal(long num, long unit) {
        // Divides to one decimal place, rounding down, then drops a trailing zero: 19999 over
        // 10000 gives "1.9", and 20000 gives "2" rather than "2.0".
        BigDecimal value = new BigDecimal(num).divide(new BigDecimal(unit), 1, BigDecimal.ROUND_DOWN).stripTrailingZeros();
        return value.toPlainString();
    }
}
