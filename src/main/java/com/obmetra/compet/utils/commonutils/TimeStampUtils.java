package com.obmetra.compet.utils.commonutils;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.obmetra.compet.ui.college.entity.CalendarChildBean;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimeStampUtils {

    public static long toLong13(String x) {
        try {
            return Long.parseLong(x) * 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    public static long toLong13(String x, long time) {
        try {
            return (Long.parseLong(x) + time) * 1000;
        } catch (Exception e) {
            return 0;
        }
    }


    public static String encode(String source) {
        try {
            return URLEncoder.encode(source, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Error encoding url", e);
        }
    }

    public static String decode(String source) {
        try {
            return URLDecoder.decode(source, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Error decoding url", e);
        }
    }

    public static String formatKMGByBytes(long size) {
        StringBuffer stringBuffer = new StringBuffer();
        DecimalFormat decimalFormat = new DecimalFormat("###.00");
        if (size >= 1073741824) {
            stringBuffer.append(decimalFormat.format((double) size / 1073741824)).append("GB");
        } else if (size >= 1048576) {
            stringBuffer.append(decimalFormat.format((double) size / 1048576)).append("MB");
        } else if (size >= 1024) {
            stringBuffer.append(decimalFormat.format((double) size / 1024)).append("KB");
        } else if (size < 1024) {
            if (size <= 0) {
                stringBuffer.append("0B");
            } else {
                stringBuffer.append((int) size).append("B");
            }
        }
        return stringBuffer.toString();
    }

    public static String getWeeks(String time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            d = f.parse(time);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        int wek = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (wek < 0) {
            wek = 0;
        }
        final String[] weeks = new String[]{"星期天", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        return weeks[wek];
    }

    public static String getMonthDayByDate(String date) {
        int mouth = 0;
        int day = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDate localDate = LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            mouth = localDate.getMonthValue();
            day = localDate.getDayOfMonth();
        }
        return new StringBuilder()
                .append(mouth).append("/").append(day).toString();
    }

    public static int getYearByDate(String date) {
        int yearValue = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDate localDate = LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            yearValue = localDate.getYear();
        }
        return yearValue;
    }

    public static int getMonthByDate(String date) {
        int mouthValue = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mouthValue = LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd")).getMonthValue();
        }
        return mouthValue;
    }

    public static Integer getDayByDate(String date) {
        int daysValue = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            daysValue = LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd")).getDayOfMonth();
        }
        return daysValue;
    }

    public static int getTotalDaysByDate(String date) {
        Calendar calendar = Calendar.getInstance();
        int yearValue = 0;
        int mouthValue = 0;
        int daysValue = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDate localDate = LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            yearValue = localDate.getYear();
            mouthValue = localDate.getMonthValue();
            daysValue = localDate.getDayOfMonth();
        }
        calendar.set(yearValue, mouthValue, 0);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getTodayDate() {
        int daysValue = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDate localDate = LocalDate.now();
            int yearValue = localDate.getYear();
            int mouthValue = localDate.getMonthValue();
            daysValue = localDate.getDayOfMonth();
        }
        return daysValue;
    }

    public static long toLong(String x) {
        try {
            return Long.parseLong(x);
        } catch (Exception e) {
            return 0;
        }
    }

    public static long getLongTime() {
        return System.currentTimeMillis() / 1000;
    }

    public static String getStringTime() {
        return String.format("%010d", (System.currentTimeMillis() / 1000));
    }

    public static String getWeekAM(String longtime) {
        long time = Long.parseLong(longtime);
        String week = getWeekDay(time);
        int hour = Integer.parseInt(getHour(longtime));
        if (hour >= 0 && hour < 12) {
            week += "AM";
        } else if (hour >= 12 && hour <= 23) {
            week += "PM";
        }
        return week;
    }

    public static String getMonDay() {
        Calendar a = Calendar.getInstance();
        int monthday;
        String mon;
        String day;
        mon = (a.get(Calendar.MONTH) + 1) + "月";
        monthday = a.get(Calendar.DAY_OF_MONTH);
        day = monthday + "日";
        return mon + day;
    }

    public static String getLastMonDay() {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        calendar.add(Calendar.DAY_OF_MONTH, -1);//-1代表前一天
        return sdf.format(calendar.getTime());
    }

    public static String getYear(String longtime) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy");
        long time = Long.valueOf(longtime);
        int time0 = Integer.parseInt(longtime);
        return sf.format(new Date(time0 * 1000L));
    }

    // 月日
    public static String getMonDay(String longtime) {
        SimpleDateFormat sf = new SimpleDateFormat("MM/dd");
        long time = Long.valueOf(longtime);
        int time0 = Integer.parseInt(longtime);
        return sf.format(new Date(time0 * 1000L));
    }

    public static String getMonDay2(String longtime) {
        SimpleDateFormat sf = new SimpleDateFormat("MM-dd");
        long time = Long.valueOf(longtime);
        int time0 = Integer.parseInt(longtime);
        return sf.format(new Date(time0 * 1000L));
    }

    public static String YearMon(String longtime) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = Long.valueOf(longtime);
        int time0 = Integer.parseInt(longtime);
        return sf.format(new Date(time0 * 1000L));
    }

    // 年月日时分
    public static String YearMonDayHourMin(String longtime) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        long time = Long.valueOf(longtime);
        int time0 = Integer.parseInt(longtime);
        return sf.format(new Date(time0 * 1000L));
    }

    // 年月日时分秒
    public static String YearMonDayHourMinSecond(String longtime) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        long time = Long.valueOf(longtime);
        int time0 = Integer.parseInt(longtime);
        return sf.format(new Date(time0 * 1000L));
    }

    // 年月日时分
    public static String YearMonDayHourMin2(String longtime) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long time = Long.valueOf(longtime);
        int time0 = Integer.parseInt(longtime);
        return sf.format(new Date(time0 * 1000L));
    }

    public static String YearMonDayHourMinSec(String longtime) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        long time = Long.valueOf(longtime);
        int time0 = Integer.parseInt(longtime);
        return sf.format(new Date(time0 * 1000L));
    }

    public static String YearMonDays(String longtime) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.dd");
        long time = Long.valueOf(longtime);
        int time0 = Integer.parseInt(longtime);
        return sf.format(new Date(time0 * 1000L));
    }

    public static String YearMonDay(String longtime) {
        SimpleDateFormat sf = new SimpleDateFormat("MM-dd HH:mm");
        long time = Long.valueOf(longtime);
        int time0 = Integer.parseInt(longtime);
        return sf.format(new Date(time0 * 1000L));
    }

    public static String TimeMinute(String longtime) {
        SimpleDateFormat sf = new SimpleDateFormat("HH:mm");
        long time = Long.valueOf(longtime);
        int time0 = Integer.parseInt(longtime);
        return sf.format(new Date(time0 * 1000L));
    }

    public static String getHour(String longtime) {
        SimpleDateFormat sf = new SimpleDateFormat("HH");
        long time = Long.valueOf(longtime);
        int time0 = Integer.parseInt(longtime);
        return sf.format(new Date(time0 * 1000L));
    }

    public static String timeMinuteSecond(String longtime) {
        SimpleDateFormat sf = new SimpleDateFormat("HH:mm:ss");
        long time = Long.valueOf(longtime);
        int time0 = Integer.parseInt(longtime);
        return sf.format(new Date(time0 * 1000L));
    }


    public static String YearMonDayWord(String longtime) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日");
        long time = Long.valueOf(longtime);
        int time0 = Integer.parseInt(longtime);
        return sf.format(new Date(time0 * 1000L));
    }

    public static String MonDayWord(String longtime) {
        SimpleDateFormat sf = new SimpleDateFormat("MM月dd日");
        long time = Long.valueOf(longtime);
        int time0 = Integer.parseInt(longtime);
        return sf.format(new Date(time0 * 1000L));
    }


    public static String Minute(String longtime) {
        SimpleDateFormat sf = new SimpleDateFormat("mm分");
        long time = Long.valueOf(longtime);
        int time0 = Integer.parseInt(longtime);
        return sf.format(new Date(time0 * 1000L));
    }

    public static String Minute(long longTime) {
        SimpleDateFormat sf = new SimpleDateFormat("mm分");
        return sf.format(new Date(longTime * 1000L));
    }

    public static String MinuteSecond(long longTime) {
        SimpleDateFormat sf = new SimpleDateFormat("mm分ss秒");
        return sf.format(new Date(longTime * 1000L));
    }

    private static String getWeek(String date) {
        long time = Long.parseLong(date);
        Calendar c = Calendar.getInstance();
        Date date2 = new Date(time * 1000L);
        c.setTime(date2);
        int i = c.get(Calendar.DAY_OF_WEEK);
        if (i == 1) {
            return "周日";
        } else if (i == 2) {
            return "周一";
        } else if (i == 3) {
            return "周二";
        } else if (i == 4) {
            return "周三";
        } else if (i == 5) {
            return "周四";
        } else if (i == 6) {
            return "周五";
        } else if (i == 7) {
            return "周六";
        }
        return null;

    }

    public static String YearMonDayWeekHM(String starlongtime, String endlongtime) {
        return YearMonDayWord(starlongtime) + "(" + getWeek(starlongtime) + ")" + " " + TimeMinute(starlongtime) +
                "-" + TimeMinute(endlongtime);
    }


    // 计算字符的真实长度
    public static int getStringCharLength(String keyword) {
        String newKey = null;

        try {
            newKey = new String(keyword.getBytes("GBK"), "iso-8859-1");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return newKey.length();
    }

    /**
     * 格式化时间
     *
     * @param LongTime 时间(单位:ms)
     * @return 返回：倒计时，如 01:00:20
     */
    public static String formatTime(long LongTime) {
        String time;


        //总共ms数
        long totalMs = LongTime;
        //总共多少秒
        long totalMinute = totalMs / 1000;

        long temp = 0;

        //秒
        temp = totalMinute % 60;
        String second = temp + "";
        //分
        totalMinute /= 60;
        temp = totalMinute % 60;
        String minute = temp + "";
        //时
        totalMinute /= 60;
        temp = totalMinute % 24;
        String hour = temp + "";
        //天
        totalMinute /= 24;
        temp = totalMinute % 365;
        String day = temp + "";


        Log.i("倒计时", "day:" + day);
        Log.i("倒计时", "hour:" + hour);
        Log.i("倒计时", "minute:" + minute);
        Log.i("倒计时", "second:" + second);


        if (day.length() == 1) {
            day = "0" + day;
        }
        if (hour.length() == 1) {
            hour = "0" + hour;
        }
        if (minute.length() == 1) {
            minute = "0" + minute;
        }
        if (second.length() == 1) {
            second = "0" + second;
        }
        if (day.equals("00")) {

            day = "";
        } else {
            day = day + ":";
        }
        if (hour.equals("00")) {
            hour = "";
        } else {
            hour = hour + ":";
        }

        minute = minute + ":";


        time = day + hour + minute + second;


        return time;
    }


    /**
     * 格式化时间
     *
     * @param time 时间(单位:s):200
     * @return RETRUN   1天17:46:42
     */
    public static String formatDayHourMinSecond(long time) {
        String HourMinSecond;


        //总共多少秒
        long totalMinute = time;

        long temp = 0;

        //秒
        temp = totalMinute % 60;
        String second = temp + "";
        //分
        totalMinute /= 60;
        temp = totalMinute % 60;
        String minute = temp + "";
        //时
        totalMinute /= 60;
        temp = totalMinute % 24;
        String hour = temp + "";
        //天
        totalMinute /= 24;
        temp = totalMinute % 365;
        String day = temp + "";


        Log.i("倒计时", "day:" + day);
        Log.i("倒计时", "hour:" + hour);
        Log.i("倒计时", "minute:" + minute);
        Log.i("倒计时", "second:" + second);


        if (hour.length() == 1) {
            hour = "0" + hour;
        }
        if (minute.length() == 1) {
            minute = "0" + minute;
        }
        if (second.length() == 1) {
            second = "0" + second;
        }


        day = day + "天";
        hour = hour + ":";

        minute = minute + ":";


        HourMinSecond = day + hour + minute + second;


        return HourMinSecond;
    }

    /**
     * 格式化时间
     *
     * @param time 时间(单位:s):200
     */
    public static void formatHourMinSecond(long time, TextView hourMinSecond01, TextView hourMinSecond02, TextView hourMinSecond03) {


        //总共多少秒
        long totalMinute = time;

        long temp = 0;

        //秒
        temp = totalMinute % 60;
        String second = temp + "";
        //分
        totalMinute /= 60;
        temp = totalMinute % 60;
        String minute = temp + "";
        //时
        totalMinute /= 60;
        temp = totalMinute % 24;
        String hour = temp + "";
        //天
        totalMinute /= 24;
        temp = totalMinute % 365;
        String day = temp + "";


        Log.i("倒计时", "day:" + day);
        Log.i("倒计时", "hour:" + hour);
        Log.i("倒计时", "minute:" + minute);
        Log.i("倒计时", "second:" + second);


        if (hour.length() == 1) {
            hour = "0" + hour;
        }
        if (minute.length() == 1) {
            minute = "0" + minute;
        }
        if (second.length() == 1) {
            second = "0" + second;
        }
        hourMinSecond01.setText(hour);
        hourMinSecond02.setText(minute);
        hourMinSecond03.setText(second);
    }

    /**
     * 格式化时间
     *
     * @param time 时间(单位:s):200
     * @return RETRUN   报名截止剩 1 天 17 小时 46 分 42 秒（数字带 &lt;b&gt; 标签）
     */
    public static String formatDayHourMinSecondText(long time) {
        String HourMinSecond;


        //总共多少秒
        long totalMinute = time;

        long temp = 0;

        //秒
        temp = totalMinute % 60;
        String second = temp + "";
        //分
        totalMinute /= 60;
        temp = totalMinute % 60;
        String minute = temp + "";
        //时
        totalMinute /= 60;
        temp = totalMinute % 24;
        String hour = temp + "";
        //天
        totalMinute /= 24;
        temp = totalMinute % 365;
        String day = temp + "";


        Log.i("倒计时", "day:" + day);
        Log.i("倒计时", "hour:" + hour);
        Log.i("倒计时", "minute:" + minute);
        Log.i("倒计时", "second:" + second);


        if (hour.length() == 1) {
            hour = "0" + hour;
        }
        if (minute.length() == 1) {
            minute = "0" + minute;
        }
        if (second.length() == 1) {
            second = "0" + second;
        }


        day = "<b> " + day + " </b>天";
        hour = "<b> " + hour + " </b>小时";

        minute = "<b> " + minute + " </b>分";
        second = "<b> " + second + " </b>秒";


        HourMinSecond = "报名截止剩" + day + hour + minute + second;


        return HourMinSecond;
    }

    /**
     * 格式化时间
     *
     * @param time 时间(单位:s):200
     * @return RETRUN  01小时01分钟
     */
    public static String formatHourMin(long time) {
        String HourMinSecond;
        time = time / 60;

        //分
        long temp = 0;
        long totalMinute = time;
        temp = totalMinute % 60;
        String minute = temp + "";
        //时
        totalMinute /= 60;
        temp = totalMinute % 24;
        String hour = temp + "";


        Log.i("倒计时", "hour:" + hour);
        Log.i("倒计时", "minute:" + minute);


        if (hour.length() == 1) {
            hour = "0" + hour;
        }
        if (minute.length() == 1) {
            minute = "0" + minute;
        }
        hour = hour + "小时";
        minute = minute + "分钟";

        HourMinSecond = hour + minute;

        return HourMinSecond;
    }

    /**
     * 将文本中的部分字符串字体变色
     *
     * @param color   字体变成的颜色
     * @param wholeTv 整个字符串
     * @param context 需要变色的部分字符串
     */
    public static SpannableString matcherSearchText(int color, String wholeTv, String context) {
        String regEx = "[^\\u0000-\\uFFFF]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(context);
        if (m.find()) {
            context = m.replaceAll("");
        }
        SpannableString spannableString = new SpannableString(wholeTv);
        Pattern pattern = Pattern.compile(Pattern.quote(context), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Matcher matcher = pattern.matcher(new SpannableString(wholeTv.toLowerCase()));
        if (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;

    }


    //替换手机号
    public static String forMatTel(String phone) {
        String regex = "(\\d{3})\\d{4}(\\d{4})";
        return phone.replaceAll(regex, "$1****$2");
    }

    /**
     * 替换邮箱
     * username+@+域名
     * email 邮箱
     */
    public static String forMatEmail(String email) {
        String regex = "(\\w{3})(\\w+)(@\\w+\\.[a-z]+(\\.[a-z]+)?)";
        return email.replaceAll(regex, "$1****$3");
    }

    public static String initChangeStr(String countStr) {
        int count = Integer.parseInt(countStr);
        if (count <= 0) {
            return "0";
        } else if (count < 10000) {
            return count + "";
        } else {
            return new BigDecimal(count / 10000.0)
                    .setScale(1, BigDecimal.ROUND_HALF_UP)
                    .doubleValue() + "";
        }
    }

    public static SpannableString getSpannableString(TextView tv, String content) {
        SpannableString ss = new SpannableString(content);
        int m = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        tv.measure(m, m);
        int width = tv.getMeasuredWidth();
        LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(width
                + 13, 0);
        ss.setSpan(span, 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }


    public static String formatNum(String strNum, Boolean bool) {
        StringBuffer dealTerminalFromNum = new StringBuffer();
        String WAN = "w";
        String YI = "亿";
        String PERIOD = "";
        String ResultStr = "";
        String STRINGZERO = "0";

        Boolean hideThreeUp = bool;
        if (hideThreeUp == null) {
            hideThreeUp = false;
        }
        if (!isNumberString(strNum)) {
            return strNum;
        } else {
            BigDecimal WnumberBelow = new BigDecimal("1000");
            BigDecimal Wnumber = new BigDecimal("10000");
            BigDecimal Inumber = new BigDecimal("100000000");
            BigDecimal numberNum = new BigDecimal(strNum);
            if (hideThreeUp) {
                if ((numberNum.compareTo(WnumberBelow) == 0) || (numberNum.compareTo(WnumberBelow) == 1)) {
                    return  "999+";
                } else {
                    return strNum;
                }
            } else {
                if (numberNum.compareTo(Wnumber) == -1) {
                    dealTerminalFromNum.append(numberNum.toString());
                } else if ((numberNum.compareTo(Wnumber) == 0) && (numberNum.compareTo(Wnumber) == 1) || (numberNum.compareTo(Inumber) == -1)) {
                    String WnumberQuotient = ((BigDecimal) numberNum.divide(Wnumber)).toString();
                    BigDecimal WnumberLatQuotient = new BigDecimal(WnumberQuotient);
                    ResultStr = ((BigDecimal) WnumberLatQuotient.setScale(1, BigDecimal.ROUND_HALF_UP)).toString();
                    PERIOD = WAN;
                } else if ((numberNum.compareTo(Inumber) == 0) || (numberNum.compareTo(Inumber) == 1)) {

                    String InumberQuotient = ((BigDecimal) numberNum.divide(Inumber)).toString();
                    BigDecimal InumberLatQuotient = new BigDecimal(InumberQuotient);
                    ResultStr = ((BigDecimal) InumberLatQuotient.setScale(1, BigDecimal.ROUND_HALF_UP)).toString();
                    PERIOD = YI;
                }
                if (!"".equals(ResultStr)) {
                    int number = ResultStr.indexOf(".");
                    if (number == -1) {
                        dealTerminalFromNum.append(ResultStr).append(PERIOD);
                    }else {
                        String str = ResultStr.substring(number+1,number+2);
                        if (str.equals("0")){
                            dealTerminalFromNum.append(ResultStr.substring(0,number)).append(PERIOD);

                        }else {
                            dealTerminalFromNum.append(ResultStr.substring(0, number + 2)).append(PERIOD);
                        }
                    }
                }

            }
        }
        if (dealTerminalFromNum.length()==0) {
            return STRINGZERO;
        }
        return dealTerminalFromNum.toString();
    }

    public static boolean isNumberString(String param) {
        String regEx_number = "-?[0-9]+(\\.[0-9]+)?";
        Matcher m;
        Pattern p;
        p = Pattern.compile(regEx_number);
        m = p.matcher(param);
        return m.matches();
    }


    public static String decodeUnicode(String dataStr) {
        int length = dataStr.length();
        final StringBuffer buffer = new StringBuffer(length);
        int index = 0;
        while (index < length) {
            char letter = dataStr.charAt(index++);
            if (letter == '\\') {
                letter = dataStr.charAt(index++);
                if (letter == 'u') {
                    // 读取 \\u 后面的四位十六进制数
                    int value = 0;
                    for (int i = 0; i < 4; i++) {
                        letter = dataStr.charAt(index++);
                        switch (letter) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (value << 4) + letter - '0';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + letter - 'A';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + letter - 'a';
                                break;
                            default:
                                throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                        }
                    }
                    buffer.append((char) value);
                } else {
                    if (letter == 't') {
                        letter = '\t';
                    } else if (letter == 'r') {
                        letter = '\r';
                    } else if (letter == 'n') {
                        letter = '\n';
                    } else if (letter == 'f') {
                        letter = '\f';
                    }
                    buffer.append(letter);
                }
            } else {
                buffer.append(letter);
            }
        }
        return buffer.toString();
    }


    public static List<CalendarChildBean> initDays(String searchStartDate, String searchEndDate, boolean showNextBtnBoo) {
        List<CalendarChildBean> list = new ArrayList<>();
        String firstWeek = getWeeks(searchStartDate);
        if (firstWeek.equals("星期一")) {
            list.add(new CalendarChildBean(0, 0, 0));
        } else if (firstWeek.equals("星期二")) {
            list.add(new CalendarChildBean(0, 0, 0));
            list.add(new CalendarChildBean(0, 0, 0));

        } else if (firstWeek.equals("星期三")) {
            list.add(new CalendarChildBean(0, 0, 0));
            list.add(new CalendarChildBean(0, 0, 0));
            list.add(new CalendarChildBean(0, 0, 0));

        } else if (firstWeek.equals("星期四")) {
            list.add(new CalendarChildBean(0, 0, 0));
            list.add(new CalendarChildBean(0, 0, 0));
            list.add(new CalendarChildBean(0, 0, 0));
            list.add(new CalendarChildBean(0, 0, 0));
        } else if (firstWeek.equals("星期五")) {
            list.add(new CalendarChildBean(0, 0, 0));
            list.add(new CalendarChildBean(0, 0, 0));
            list.add(new CalendarChildBean(0, 0, 0));
            list.add(new CalendarChildBean(0, 0, 0));
            list.add(new CalendarChildBean(0, 0, 0));

        } else if (firstWeek.equals("星期六")) {
            list.add(new CalendarChildBean(0, 0, 0));
            list.add(new CalendarChildBean(0, 0, 0));
            list.add(new CalendarChildBean(0, 0, 0));
            list.add(new CalendarChildBean(0, 0, 0));
            list.add(new CalendarChildBean(0, 0, 0));
            list.add(new CalendarChildBean(0, 0, 0));

        }
        //加入一些前缀空日期，为了一开始的日历能对准星期
        //searchStartDate 要显示的月份 的开始 日期 的 年
        int startYear = TimeStampUtils.getYearByDate(searchStartDate);

        //searchStartDate 要显示的月份 的开始 日期的 月
        int startMonth = TimeStampUtils.getMonthByDate(searchStartDate);
        //searchStartDate 日期字符
        int todayDate = TimeStampUtils.getDayByDate(searchStartDate);
        //searchStartDate 当月的总天
        int totalDays = TimeStampUtils.getTotalDaysByDate(searchStartDate);
        //searchEndDate 日期字符
        int serchEndDate = TimeStampUtils.getDayByDate(searchEndDate);

        //填入本月日期

        if (showNextBtnBoo) {
            for (int i = 1; i <= serchEndDate; i++) {
                list.add(new CalendarChildBean(startYear, startMonth, i));
            }

        } else {
            for (int i = todayDate; i <= totalDays; i++) {
                list.add(new CalendarChildBean(startYear, startMonth, i));
            }
        }

        return list;

    }


    /**
     * 获取指定毫秒对应的Calendar，
     * 该方法能够自动处理时间戳以秒为精度与以毫秒为精度的问题，会自动将以秒为精度的时间转为以毫秒为精度的时间。
     *
     * @param time 时间戳
     */
    private static Calendar zeroFromHour(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(completMilliseconds(time));
        zeroFromHour(calendar);
        return calendar;
    }

    /**
     * 设置日历当前时间为零时
     */
    private static void zeroFromHour(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }


    /**
     * 如果长度是10位，认为是秒，会自动转为毫秒为单位的时间戳，否则保持不变。
     */
    private static long completMilliseconds(long time) {
        return Long.toString(time).length() == 10 ? time * 1000 : time;
    }

    /**
     * 获取时间对应的星期,获取时间戳对应的星期
     *
     * @param time 时间戳
     */
    public static String getWeekDay(long time) {
        Calendar calendar = zeroFromHour(time);
        String weekday = "";
        weekday = calendar.get(Calendar.DAY_OF_WEEK) == 7 ? "周六" : weekday;
        weekday = calendar.get(Calendar.DAY_OF_WEEK) == 1 ? "周日" : weekday;
        weekday = calendar.get(Calendar.DAY_OF_WEEK) == 2 ? "周一" : weekday;
        weekday = calendar.get(Calendar.DAY_OF_WEEK) == 3 ? "周二" : weekday;
        weekday = calendar.get(Calendar.DAY_OF_WEEK) == 4 ? "周三" : weekday;
        weekday = calendar.get(Calendar.DAY_OF_WEEK) == 5 ? "周四" : weekday;
        weekday = calendar.get(Calendar.DAY_OF_WEEK) == 6 ? "周五" : weekday;
        return weekday;
    }
}
