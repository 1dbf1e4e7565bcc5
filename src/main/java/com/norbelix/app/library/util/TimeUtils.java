package com.norbelix.app.library.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化。时长参数一律为毫秒：时钟样式为 "mm:ss"，满一小时为 "HH:mm:ss"；
 * 日期样式为 "yyyy-MM-dd"。
 */
public class TimeUtils {

    /**
     * 时钟样式转为秒："01:05" → 65，"01:02:05" → 3725；无法解析时返回 -1
     */
    public static long parseTimeText(String text) {
        try {
            long seconds = 0;
            for (String part : text.trim().split(":")) {
                seconds = seconds * 60 + Long.parseLong(part.trim());
            }
            return seconds;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * 时钟样式：65000 → "01:05"，3725000 → "01:02:05"；负数按 0
     */
    public static String formatTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    public static String formatMillis(long millis) {
        return formatTime(millis);
    }

    public static String formatMillisToTime(int millis) {
        return formatTime(millis);
    }

    public static String formatSeconds(long millis) {
        return formatTime(millis);
    }

    public static String formatPlayTime(long millis) {
        return formatTime(millis);
    }

    public static String formatPlaybackProgress(int millis) {
        return formatTime(millis);
    }

    public static String formatCountDown(long millis) {
        return formatTime(millis);
    }

    public static String formatCountdown(long millis) {
        return formatTime(millis);
    }

    /**
     * 文字样式的时长，如 "59秒"、"2分"（满一分钟按分四舍五入）；调用处自己接 "钟" 或放在 "耗时" 后
     */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        return seconds < 60 ? seconds + "秒" : Math.round(seconds / 60.0f) + "分";
    }

    public static String formatRemainingTime(long millis) {
        return formatDuration(millis);
    }

    public static String formatDate(long millis) {
        return formatDate(millis, "yyyy-MM-dd");
    }

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 今天的日期 "yyyy-MM-dd"
     */
    public static String getCurrentDate() {
        return formatDate(System.currentTimeMillis());
    }

    /**
     * 明天零点的时间戳（毫秒）
     */
    public static long getNextRefreshTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * 按 pattern 解析为时间戳（毫秒），解析失败为 0
     */
    public static long parseTime(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
