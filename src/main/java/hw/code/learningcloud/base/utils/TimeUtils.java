/*
 * Converts between date strings, Date objects and epoch milliseconds for display, using many fixed
 * SimpleDateFormat patterns. Most parsing methods catch the error, log it and return a fallback
 * chosen per method: null, 0, "", "No Time" or false. Callers must check for that fallback;
 * getMillis instead throws. Unless a method sets a zone, patterns parse and format in the device's
 * default time zone. utc2Local and local2UTC move between UTC and that zone, and the utc2Local
 * overload names a GMT zone through getTimeZoneStr. Each call builds its own formatter, so no
 * state is shared.
 */
package hw.code.learningcloud.base.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class TimeUtils {
    /**
     * 判断day2 - day1 的天数
     */
    public static int differentDays(Date day1, Date day2) {
        // Counts calendar days and ignores the time of day. Across years it adds the length of
        // each year between year1 and year2 (subtracting when year2 is earlier), then the
        // day-of-year difference. For example, Dec
        // 31, 2023 (day 365) to Jan 1, 2024 (day 1) gives 365 + (1 - 365) = 1.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(day1);

        // Calendar.getInstance uses the default time zone, so the calendar day a Date falls on
        // depends on the device's zone.
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(day2);

        int day1D = cal1.get(Calendar.DAY_OF_YEAR);
        int day2D = cal2.get(Calendar.DAY_OF_YEAR);

        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);

        if (year1 != year2) {   //不同年
            int timeDistance = 0;
            int sign = year1 < year2 ? 1 : -1;
            for (int i = Math.min(year1, year2); i < Math.max(year1, year2); i++) {
                // This is the Gregorian leap rule: divisible by 4 but not by 100, or divisible by
                // 400. So 1900 counts 365 days and 2000 counts 366.
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {   //闰年
                    timeDistance += sign * 366;
                } else {
                    //不是闰年
                    timeDistance += sign * 365;
                }
            }

            return timeDistance + (day2D - day1D);
        } else {
            //同一年
            System.out.println("判断day2 - day1 : " + (day2D - day1D));
            return day2D - day1D ;
        }
    }

    public static String formatDate(Long time,String format) {
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(time);
    }

    /**
     * Returns the current time as "yyyy/MM/dd HH:mm:ss" in the default zone; getCurrierDate2
     * differs only in using dashes.
     */
    public static String getCurrierDate() {//获取当前日期
        SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String date = sf.format(new Date(System.currentTimeMillis()));
        return date;
    }

    public static String getCurrierDate2() {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sf.format(new Date(System.currentTimeMillis()));
        return date;
    }

    /**
     * Reads the "T"-separated form as local time with no UTC conversion, unlike utc2Local; returns
     * null when parsing fails.
     */
    public static Date getDateNotToLoc(String dateStr) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date date = null;
        try {
            date = formatter.parse(dateStr);
        } catch (Exception e) {
            Log.e("exception",e.toString());
        }
        return date;
    }

    /**
     * Returns null when the string does not match "yyyy-MM-dd HH:mm".
     */
    public static Date getLiveDate(String dateStr) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = formatter.parse(dateStr);
        } catch (Exception e) {
            Log.e("exception",e.toString());
        }
        return date;
    }

    /**
     * Keeps only the clock part, zero-padded, so 9:05 gives "09:05"; input that fails to parse
     * gives "".
     */
    public static String getLiveTime(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = sdf.parse(dateStr);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            String minuteStr = minute<10?"0"+minute:""+minute;
            String hourStr = hour<10?"0"+hour:""+hour;

            return hourStr + ":" + minuteStr;
        } catch (ParseException e) {
            Log.e("exception",e.toString());
            return "";
        }
    }
    /**
     * Unlike the other parsers, this one lets ParseException reach the caller.
     */
    public static long getMillis(String da,String format) throws ParseException {

        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date date = formatter.parse(da);
        return date.getTime();
    }

    /**
     * timeStamp is in seconds and is scaled by 1000 to milliseconds; month and day are not padded
     * in the output. A non-numeric string makes Long.valueOf throw NumberFormatException.
     */
    public static String getStrTime(String timeStamp){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d HH:mm");
        long  lcc = Long.valueOf(timeStamp);
        String times = sdf.format(new Date(lcc * 1000L));
        return times;
    }
    /**
     * Parses the Chinese year-month-day pattern and returns the epoch milliseconds as a decimal
     * string, or null when parsing fails.
     */
    public static String getTime(String data) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        String dateStr = null;
        try {
            Date date= formatter.parse(data);
            long time = date.getTime();
            dateStr= String.valueOf(time);
        } catch (ParseException e) {
            Log.e("exception",e.toString());
        }
        return dateStr;
    }

    /**
     * The boxed result lets failure be signalled with null; getTime22 below parses the slash
     * pattern and returns 0 instead.
     */
    public static Long getTime1(String data) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date date= formatter.parse(data);
            long time = date.getTime();
            return time;
        } catch (ParseException e) {
            Log.e("exception",e.toString());
        }
        return null;
    }

    public static Long getTime2(String data) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

        try {
            Date date= formatter.parse(data);
            long time = date.getTime();
            return time;
        } catch (ParseException e) {
            Log.e("exception",e.toString());
            return null;
        }
    }

    public static long getTime22(String data) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

        try {
            Date date= formatter.parse(data);
            long time = date.getTime();
            return time;
        } catch (ParseException e) {
            Log.e("exception",e.toString());
            return 0;
        }
    }

    /**
     * The pattern holds only a date, so the result is local midnight of that day.
     */
    public static Long getTime3(String data) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date date= formatter.parse(data);
            long time = date.getTime();
            return time;
        } catch (ParseException e) {
            Log.e("exception",e.toString());
            return null;
        }
    }


    /**
     * Converts "H:M:S" to milliseconds; for example, "01:02:03" gives 3600000 + 120000 + 3000 =
     * 3723000. Fewer than three colon-separated parts give 0, and parts after the third are
     * ignored. Non-numeric parts make parseInt throw.
     */
    public static Long getTime4(String data) {
        String hour,min,sec;
        String[] split = data.split(":");
        if (!(split.length>2)){
            return 0L;
        }
        hour = split[0];
        min = split[1];
        sec = split[2];
        long mtime = (Integer.parseInt(hour)*1000*60*60  +
                Integer.parseInt(min)*60*1000+
                Integer.parseInt(sec)*1000) * 1L;
        return mtime;
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static Long getTime5(String data) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        try {
            Date date= formatter.parse(data);
            long time = date.getTime();
            return time;
        } catch (ParseException e) {
            Log.e("exception",e.toString());
            return null;
        }
    }

    /**
     * Builds a relative label from a "yyyy-MM-dd HH:mm:ss" string, parsed through getTime1. The
     * bands use strict comparisons, so exactly one hour still falls in the minutes band. Counts
     * use integer division, so 150 minutes gives "2小时前".
     */
    public static String getTimeFormatText(String time) {

        final long day = 24 * 60 * 60 * 1000;
        final long hour = 60 * 60 * 1000;
        final long minute = 60 * 1000;

        long now = new Date().getTime();
        long start = getTime1(time);
        long diff = now - start;
        // Older than a day: show the date part with dots, so "yyyy-MM-dd HH:mm:ss" becomes
        // "yyyy.MM.dd".
        if (diff > day) {//超过一天
            String[] strList = time.split(" ");
            return strList[0].replace("-",".");
        } else if (diff > hour) {//时差超过1小时
            long num = diff / hour;
            return num + "小时前";
        } else if (diff > minute) {//时差超过一分钟
            long num = diff / minute;

            return num + "分钟前";
        } else if (diff > 1000){
            long num = diff / 1000;

            return num + "秒前";
        }else {
            return "刚刚";
        }

    }



    /**
     * Treats the input as UTC, shifts it to the device zone through utc2Local, then drops the
     * seconds. On bad input utc2Local returns "", which this parse then rejects, so the caller
     * sees "No Time".
     */
    public static String getTimeString(String dateStr) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            String localStr =utc2Local(dateStr);
            date = formatter.parse(localStr);
            String str = formatter2.format(date);
            return str;
        } catch (Exception e) {
            Log.e("exception",e.toString());
            return "No Time";
        }
    }

    /**
     * Reformats without any change of zone, only dropping the seconds.
     */
    public static String getTimeStringLiveStartTime(String dateStr) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = formatter.parse(dateStr);
            String str = formatter2.format(date);
            return str;
        } catch (Exception e) {
            Log.e("exception",e.toString());
            return "No Time";
        }
    }


    /**
     * Uses the same patterns as getTimeString but reads the input as local time, and returns ""
     * rather than "No Time" on failure.
     */
    public static String getTimeStringNotToLoc(String dateStr) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = formatter.parse(dateStr);
            String str = formatter2.format(date);
            return str;
        } catch (Exception e) {
            Log.e("exception",e.toString());
            return "";
        }
    }


    /**
     * Keeps only the month and day, as "MM-dd".
     */
    public static String getTimeStringNotToLoc2(String dateStr) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        SimpleDateFormat formatter2 = new SimpleDateFormat("MM-dd");
        Date date = null;
        try {
            date = formatter.parse(dateStr);
            String str = formatter2.format(date);
            return str;
        } catch (Exception e) {
            Log.e("exception",e.toString());
            return "No Time";
        }
    }

    /**
     * A slash date with a time is 18 characters once the space is removed, and it is converted to
     * "yyyy-MM-dd". A string that fails to parse gives "". getTimeStringNotToLoc4 does the same.
     */
    public static String getTimeStringNotToLoc3(String dateStr) {
        // 已是 10 位日期或为空时原样返回
        if (dateStr.replace(" ","").length() != 10 && !TextUtils.isEmpty(dateStr)) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = formatter.parse(dateStr);
                return formatter2.format(date);
            } catch (Exception e) {
                Log.e("exception",e.toString());
                return "";
            }
        }
        return dateStr;
    }

    public static String getTimeStringNotToLoc4(String dateStr) {
        // 已是 10 位日期或为空时原样返回
        if (dateStr.replace(" ","").length() != 10 && !TextUtils.isEmpty(dateStr)) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = formatter.parse(dateStr);
                return formatter2.format(date);
            } catch (Exception e) {
                Log.e("exception",e.toString());
                return "";
            }
        }
        return dateStr;
    }

    /**
     * Formats an hour offset for GMT zone IDs. 8.0 becomes "+08.0" and then "+08:00". -5.5 becomes
     * "-5.5", is padded to "-05.5", and ends as "-05:30". 5.75 ends as "+05:45", and zero gives
     * "". The replacements work on the double's string form, so only the fractions .0, .5 and .75
     * are turned into minutes.
     */
    public static String getTimeZoneStr(double timeZome){
        String timeZomeStr = "";
        if (timeZome > 0){
            if (timeZome < 10){
                timeZomeStr = "+0"+timeZome;
            }
            else {
                timeZomeStr = "+"+timeZome;
            }
        }
        else if (timeZome < 0){
            timeZomeStr = ""+timeZome;
            if (timeZome > -10){
                timeZomeStr = timeZomeStr.replace("-","-0");
            }
        }

        timeZomeStr = timeZomeStr.replace(".0",":00").replace(".5",":30").replace(".75",":45");

        return timeZomeStr;
    }

    /**
     * Returns 365 day starts beginning at the parsed curDay, each exactly 86,400,000 ms after the
     * last. Across a daylight-saving change, the local clock time therefore shifts by the DST
     * amount. A parse failure is logged and the list starts at epoch 0.
     */
    public static List<Long> getWeekDayList(String curDay,String format){
        List<Long> dayList = new ArrayList<>();
        long startTime = 0;
        try {
            startTime = getMillis(curDay,format);
        } catch (ParseException e) {
            Log.e("exception",e.toString());
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(startTime);
        // 遍历365天
        for (int i = 0; i < 365; i++) {
            //每次加一天
            dayList.add(startTime + i*24*3600*1000L);
        }
        return dayList;
    }
    // 是否超过当前时间
    public static boolean isAfterDate(String curDay){
        if (curDay == null){
            return false;
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long checkDay = 0;
        long curTime = 0;
        try {

            Date date = format.parse(curDay);
           curTime = System.currentTimeMillis();
            checkDay = date.getTime();

        } catch (ParseException e) {
            Log.e("exception",e.toString());
            return false;
        }

        if(curTime > checkDay){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Checks whether the input falls on the same calendar day as now in the default zone, by
     * comparing "yyyy-MM-dd" strings. The input uses the "T"-separated pattern, and a parse
     * failure gives false.
     */
    public static boolean isToday(String today){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = formatter.parse(today);
            Date nowDate = new Date();
            if (date != null){
                String nT = formatter2.format(nowDate);
                String dT = formatter2.format(date);
                if (nT.equals(dT)){
                    return true;
                }else {
                    return false;
                }
            }else {
                return false;
            }
        } catch (Exception e) {
            Log.e("exception",e.toString());
            return false;
        }
    }

    /**
     * Reads the string as device-zone time and writes the same instant in UTC. On a UTC+8 device,
     * 08:00:00 becomes 00:00:00 of the same day. Input that fails to parse gives "".
     */
    public static String local2UTC(String data) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getDefault());
        Date d = null;
        try {
            d = format.parse(data);
        } catch (ParseException e) {
            Log.e("exception",e.toString());
        }
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format1.setTimeZone(TimeZone.getTimeZone("UTC"));
        if (d != null) {
            return format1.format(d.getTime());
        } else {
            return "";
        }
    }
    /**
     * Works in the other direction for the "T"-separated pattern: the input is read as UTC and
     * written in the device zone with the same pattern. Empty input, the literal text "null" and
     * input that fails to parse all give "".
     */
    public static String utc2Local(String data) {
        if (!TextUtils.isEmpty(data) && !data.equals("null")) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date d = null;
            try {
                d = format.parse(data);
            } catch (ParseException e) {
                Log.e("exception",e.toString());
            }

            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            format1.setTimeZone(TimeZone.getDefault());
            if (d != null) {
                return format1.format(d.getTime());
            } else {
                return "";
            }
        } else {
            return "";
        }
    }


    /**
     * Takes caller-chosen patterns and a numeric offset. timeZone 8 builds "GMT+08:00", while 0
     * gets "" from getTimeZoneStr and so becomes plain "GMT". TimeZone.getTimeZone falls back to
     * GMT for an ID it cannot read.
     */
    public static String utc2Local(String data,double timeZone,String utcFormat, String fmt) {
        if (!TextUtils.isEmpty(data) && !data.equals("null")) {
            String timeZomeStr = getTimeZoneStr(timeZone);
            SimpleDateFormat format = new SimpleDateFormat(utcFormat);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date d = null;
            try {
                d = format.parse(data);
            } catch (ParseException e) {
                Log.e("exception",e.toString());
                return "";
            }

            SimpleDateFormat format1 = new SimpleDateFormat(fmt);
            format1.setTimeZone(TimeZone.getTimeZone("GMT"+timeZomeStr));
            return format1.format(d.getTime());
        } else {
            return "";
        }
    }


    /**
     * 秒转时分秒
     * 时间格式化
     */
    public static String secToTime(long time) {
        String timeStr = null;
        long hour = 0;
        long minute = 0;
        long second = 0;
        // Zero or a negative input shows as all zeros.
        if (time <= 0)
            return "00:00:00";
        else {
            // The input is in seconds. Under an hour, 125 gives minute 2 and second 5, so
            // "00:02:05". Otherwise 3725 gives hour 1, minute 2 and second 3725 - 3600 - 120 = 5,
            // so "01:02:05".
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = "00:" + unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                // Above 99 hours the display is capped at "99:59:59", which keeps the hour field
                // to two digits.
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * Pads 0 to 9 with a leading zero; negatives and values of 10 or more are printed as they are.
     */
    public static String unitFormat(long i) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + Long.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }
}
