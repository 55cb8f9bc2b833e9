/*
 * Static helpers for display formatting, analytics events, click throttling, option lettering and
 * opening the app-store page. They share no state except the last-click time that isFastClick
 * uses.
 */
package com.talteto.common.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.talteto.common.App;
import com.talteto.common.R;
import com.talteto.common.aop.LoginHelper;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class CommonUtils {
    /**
     * matches() needs the whole string to be ASCII digits, so "" and "12a" are false and "123" is
     * true.
     */
    private static final Pattern NUMERIC = Pattern.compile("[0-9]+");
    /**
     * 两次点击之间的最短间隔
     */
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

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
        // Null or shorter input is returned unchanged. "13812345678" becomes "138****5678", and
        // anything past 11 characters is kept after the mask.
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

    /**
     * 友盟统计事件，登录时带上用户id
     */
    public static void setUM(String eventId, String value) {
        Map<String, String> map = new HashMap<>();
        map.put("value", value == null ? "" : value);
        // A failure while reading the login state is only logged, so the event is still sent, just
        // without userId.
        try {
            if (LoginHelper.getInstance().isLogin()) {
                map.put("userId", LoginHelper.getInstance().getUserId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("**********UM**********" + eventId + ":" + map);
        MobclickAgent.onEvent(App.getInstance(), eventId, map);
    }

    /**
     * 金额显示：最多两位小数，去掉末尾的 0（199.0 -> 199，19.90 -> 19.9）
     */
    public static String changeMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            return "0";
        }
        try {
            // Rounds half-up to two places, then strips zeros: "19.905" gives "19.91" and "199.00"
            // gives "199". toPlainString keeps "100" from printing as "1E+2" after the zeros are
            // stripped.
            BigDecimal decimal = new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
            // Zero is answered directly as "0", whatever scale stripTrailingZeros leaves on it.
            if (decimal.signum() == 0) {
                return "0";
            }
            return decimal.toPlainString();
        } catch (NumberFormatException e) {
            return money;
        }
    }

    /**
     * 防止重复点击：距上次点击超过 1 秒时返回 true
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // The first call sees lastClickTime 0 and returns true. The time is stored on every call,
        // even rejected ones, so taps 500 ms apart keep returning false. The field is static, so
        // all callers share one window.
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    /**
     * 选项序号 0,1,2... 转为 A,B,C...
     */
    public static String chnagePostionA(int position) {
        if (position < 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int p = position;
        // Bijective base 26: 0 gives "A" and 25 gives "Z". 26 gives "AA" (26%26=0 gives A, then
        // p=26/26-1=0 gives A), and 27 gives "AB".
        do {
            sb.insert(0, (char) ('A' + p % 26));
            p = p / 26 - 1;
        } while (p >= 0);
        return sb.toString();
    }

    /**
     * 在文字前面加一个彩色标签，如 "(多选题)题目内容"
     */
    public static void addTagToTextView(Context context, TextView textView, String content, String tag) {
        if (textView == null) {
            return;
        }
        String text = content == null ? "" : content;
        // With no tag the text is set plainly. Otherwise the tag is coloured and the content
        // follows it uncoloured.
        if (TextUtils.isEmpty(tag)) {
            textView.setText(text);
            return;
        }
        int color;
        try {
            color = context.getResources().getColor(R.color.colorPrimary);
        } catch (Exception e) {
            // A fixed fallback colour is used if the resource lookup throws.
            color = Color.parseColor("#C8A063");
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(tag);
        builder.setSpan(new ForegroundColorSpan(color), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(text);
        textView.setText(builder);
    }

    /**
     * 打开应用市场的本应用页面
     */
    public static void goToMarket(Context context) {
        if (context == null) {
            return;
        }
        try {
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK is needed when context is not an Activity, such as the Application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showToast("未找到应用市场");
        }
    }
}
