/*
 * Converts between the app's time forms: "yyyy-MM-dd HH:mm:ss" strings parsed through the shared
 * SDF, epoch-millisecond values given as strings or longs, and display strings in several
 * patterns. Parsing helpers swallow failures and return 0 or an empty string, and the epoch
 * helpers return an empty string for null or empty input. Other methods split a millisecond or
 * second count into clock or day parts, and getTime turns a timestamp into a relative Chinese
 * label. Formatter fields are static and shared by all callers, while some methods build their own
 * formatter per call.
 */
package com.talteto.common.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Description:时间处理工具
 */

public class TimeUtils {
    /**
     * Parser and formatter for the full date-time pattern, shared by stringToLong, stringToS8,
     * stringToS7, getNowTime, longToDate2 and getTime.
     */
    public static final SimpleDateFormat SDF = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    public static String getSingTime(Date date) {
        SimpleDateFormat fileNamePartFormat = new SimpleDateFormat(
                "yyyyMMddHHmmss");
        return fileNamePartFormat.format(date);

    }

    /**
     * Returns the epoch milliseconds of a full date-time string, or 0 when parsing throws for any
     * reason, so callers cannot tell a bad input from the epoch itself.
     */
    public static Long stringToLong(String time) {
        long  ts=0l;
        Date d;
        try {
            d = SDF.parse(time);
            ts = d.getTime();
        }
        catch (Exception e) {
            ts=0;
        }
        return ts;
    }
    /**
     * Reparses a full date-time string and keeps only its year and month, returning an empty
     * string if parsing fails.
     */
    public static String stringToS8(String time) {
        Date d;
        long ts;
        String  tss="";
        d = null;
        try {
            d = SDF.parse(time);
            ts = d.getTime();
            d = new Date(ts);

            final SimpleDateFormat sdf8 = new SimpleDateFormat("yyyy-MM");
            tss = sdf8.format(d);


        }
        catch (Exception e) {
        }
        return tss;
    }
    /**
     * Same as stringToS8 but keeps month and day joined by a dot.
     */
    public static String stringToS7(String time) {
        Date d;
        long ts;
        String  tss="";
        d = null;
        try {
            d = SDF.parse(time);
            ts = d.getTime();
            d = new Date(ts);

            final SimpleDateFormat sdf8 = new SimpleDateFormat("MM.dd");
            tss = sdf8.format(d);


        }
        catch (Exception e) {
        }
        return tss;
    }

    public static String getTime2(Date date) {
        SimpleDateFormat fileNamePartFormat = new SimpleDateFormat(
                "yyyy-MM-dd");
        return fileNamePartFormat.format(date);

    }

    public static final SimpleDateFormat SDF2 = new SimpleDateFormat(
            "yyyy.MM.dd");

    /**
     * Input is an epoch-millisecond count as text; null or empty gives an empty string, while
     * non-numeric text makes Long.valueOf throw NumberFormatException.
     */
    public static String longToDate(String str) {
        String tss = "";
        if (!TextUtils.isEmpty(str)) {
            long ts = Long.valueOf(str);

            Date d = new Date(ts);

            final SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");

            tss = sdf2.format(d);
        }

        return tss;
    }

    public static String longToDate1(String str) {
        String tss = "";
        if (!TextUtils.isEmpty(str)) {
            long ts = Long.valueOf(str);

            Date d = new Date(ts);

            final SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy.MM.dd");

            tss = sdf2.format(d);
        }

        return tss;
    }
    public static String getNowTime() {//获取当前系统时间
        long ts = System.currentTimeMillis();
        Date d = new Date(ts);


        return SDF.format(d);
    }
    public static String getNowTime1() {//获取当前系统时间
        long ts = System.currentTimeMillis();
        Date d = new Date(ts);


        // SDF1 is declared further down, but static initialisation finishes before any static
        // method runs, so it is set by the time this is called.
        return SDF1.format(d);
    }
    public static String longToDate2(String str) {
        String tss = "";
        if (!TextUtils.isEmpty(str)) {
            long ts = Long.valueOf(str);

            Date d = new Date(ts);


            tss = SDF.format(d);
        }

        return tss;
    }

    public static String longToDate3(String str) {
        String tss = "";
        if (!TextUtils.isEmpty(str)) {
            long ts = Long.valueOf(str);

            Date d = new Date(ts);

            tss = SDF2.format(d);
        }

        return tss;
    }

    public static final SimpleDateFormat SDF3 = new SimpleDateFormat(
            "yyyy-MM-dd");

    public static String longToDate4(String str) {
        String tss = "";
        if (!TextUtils.isEmpty(str)) {
            long ts = Long.valueOf(str);

            Date d = new Date(ts);

            tss = SDF3.format(d);
        }

        return tss;
    }

    public static String addDayToDate1(long ts, int day) {
        // The cast to long must come before the multiplication: for day = 30 the product is
        // 2,592,000,000 ms, past the int limit of 2,147,483,647. A negative day moves the date
        // backwards.
        long te = ts + (long) day * 24 * 60 * 60 * 1000;

        Date d = new Date(te);

        return SDF2.format(d);
    }
    public static final SimpleDateFormat SDF1 = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat SDF4 = new SimpleDateFormat("yyyyMMddHHmmss");
    public static final SimpleDateFormat SDF5 = new SimpleDateFormat("MM-dd");
    public static final SimpleDateFormat SDF6 = new SimpleDateFormat("HH:mm");
    public static final SimpleDateFormat SDF7 = new SimpleDateFormat("MM.dd");
    public static final SimpleDateFormat SDF8 = new SimpleDateFormat("yyyy-MM");

    public static String longToDate5(String str) {
        String tss = "";
        if (!TextUtils.isEmpty(str)) {
            long ts = Long.valueOf(str);

            Date d = new Date(ts);

            tss = SDF5.format(d);
        }

        return tss;
    }

    public static String longToDate6(String str) {
        String tss = "";
        if (!TextUtils.isEmpty(str)) {
            long ts = Long.valueOf(str);

            Date d = new Date(ts);

            tss = SDF6.format(d);
        }

        return tss;
    }

    /**
     * Formats a millisecond duration as HH:mm:ss; hours are not capped at 24. For 3,725,000 ms:
     * 3725 s gives hour 1, leaving 125, then minute 2 and second 5, so "01:02:05".
     */
    public static String getCountTimeByLong(long finishTime) {
        int totalTime = (int) (finishTime / 1000);//秒
        int hour = 0, minute = 0, second = 0;
        if (3600 <= totalTime) {
            hour = totalTime / 3600;
            totalTime = totalTime - 3600 * hour;
        }
        if (60 <= totalTime) {
            minute = totalTime / 60;
            totalTime = totalTime - 60 * minute;
        }
        // A negative duration fails every check, so all parts stay 0 and the result is "00:00:00".
        if (0 <= totalTime) {
            second = totalTime;
        }
        StringBuilder sb = new StringBuilder();
        if (hour < 10) {
            sb.append("0").append(hour).append(":");
        } else {
            sb.append(hour).append(":");
        }
        if (minute < 10) {
            sb.append("0").append(minute).append(":");
        } else {
            sb.append(minute).append(":");
        }
        if (second < 10) {
            sb.append("0").append(second);
        } else {
            sb.append(second);
        }
        return sb.toString();
    }
    /**
     * Same split as getCountTimeByLong, but returns the zero-padded hour, minute and second as
     * three separate strings.
     */
    public static String[] getCountTimeByLong1(long finishTime) {
        int totalTime = (int) (finishTime / 1000);//秒
        int hour = 0, minute = 0, second = 0;
        if (3600 <= totalTime) {
            hour = totalTime / 3600;
            totalTime = totalTime - 3600 * hour;
        }
        if (60 <= totalTime) {
            minute = totalTime / 60;
            totalTime = totalTime - 60 * minute;
        }
        if (0 <= totalTime) {
            second = totalTime;
        }
        String[] strings =new String[3];
        if(hour<10){
            strings[0]="0"+hour;
        }
        else{
            strings[0]=""+hour;
        }
        if(minute<10){
            strings[1]="0"+minute;
        }
        else{
            strings[1]=""+minute;
        }

        if(second<10){
            strings[2]="0"+second;
        }
        else{
            strings[2]=""+second;
        }

        return strings;
    }



    /**
     * Both arguments are epoch milliseconds as text. For a difference of 90,061 s: day 1, hour 25
     * - 24 = 1, min 1501 - 60 - 1440 = 1, sc 90061 - 90060 = 1, giving "1,1,1,1". Integer division
     * truncates toward zero, so a negative difference yields negative or zero parts.
     */
    public static String dateDiff(final String startTime, final String endTime) {
        final long firstTime = Long.valueOf(startTime);
        final long lastTime = Long.valueOf(endTime);
        final long diff = (lastTime - firstTime) / 1000;// 差值，单位为秒
        final int day = (int) diff / (60 * 60 * 24);
        final int hour = ((int) diff / 3600 - day * 24);
        final int min = ((int) diff / 60 - hour * 60 - day * 60 * 24);
        final int sc = ((int) diff - (min * 60 + hour * 60 * 60 + day * 24 * 3600));
        return day + "," + hour + "," + min + "," + sc;
    }

    /**
     * Returns only whole days between the two millisecond values, truncated toward zero.
     */
    public static int dateDiff2(final String startTime, final String endTime) {
        final long firstTime = Long.valueOf(startTime);
        final long lastTime = Long.valueOf(endTime);
        final long diff = (lastTime - firstTime) / 1000;// 差值，单位为秒
        final int day = (int) diff / (60 * 60 * 24);
        return day;
    }

    /**
     * Unlike dateDiff, the input is already a count of seconds, not milliseconds, and is split the
     * same way.
     */
    public static String dateDiff1(final String startTime) {
        final long diff = Long.valueOf(startTime);
        final int day = (int) diff / (60 * 60 * 24);
        final int hour = ((int) diff / 3600 - day * 24);
        final int min = ((int) diff / 60 - hour * 60 - day * 60 * 24);
        final int sc = ((int) diff - (min * 60 + hour * 60 * 60 + day * 24 * 3600));
        return day + "," + hour + "," + min + "," + sc;
    }

    public static String getTime(final String time,boolean isYear) {
        if (time == null) {
            return "";
        }
        // Turning the ISO "T" separator into a space lets SDF parse it; DateFormat.parse(String)
        // also accepts trailing text such as fractional seconds, and unparseable input is returned
        // unchanged.
        final String newTime = time.replace("T", " ");
        Date critical = null;
        try {
            critical = SDF.parse(newTime);
        } catch (final ParseException e) {
            return newTime;
        }
        final long diff = System.currentTimeMillis() - critical.getTime();
        // A time in the future gives a negative diff and also counts as "just now".
        if (diff < 60 * 5 * 1000) { // 5分钟之内
            return "刚刚";
        } else if (diff < 24 * 60 * 60 * 1000) { // 24小时内
            // Between 5 and 60 minutes the hour count is 0, so the label falls back to whole
            // minutes.
            final int minus = (int) (diff / (60 * 60 * 1000));
            return minus > 0 ? minus + "小时前" : (int) (diff / (60 * 1000))
                    + "分钟前";
        }else if(isYear){
            Calendar c = Calendar.getInstance();
            c.setTime(critical);
            int year=c.get(Calendar.YEAR);
            c = Calendar.getInstance();
            c.setTime(new Date());
            if(year==c.get(Calendar.YEAR)){
                isYear=false;
            }else{
                isYear=true;
            }
        }
        return isYear ? SDF.format(critical) : SDF1.format(critical);
    }


}
