package com.norbelix.app.library.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 文本与数字格式化：空串判断、小数位、“万”单位、金额、手机号打码。
 * 小数一律四舍五入（HALF_UP）。
 */
public class FormatUtils {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    private static String format(String pattern, double value) {
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * null、空串或只有空白时为 true
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static <T> boolean isListEmpty(List<T> list) {
        return CollectionUtils.isEmpty(list);
    }

    public static <T> boolean isEmpty(List<T> list) {
        return CollectionUtils.isEmpty(list);
    }

    /**
     * 保留一位小数：3.14 → "3.1"，2 → "2.0"
     */
    public static String formatOneDecimal(double value) {
        return format("0.0", value);
    }

    public static String roundToOneDecimal(double value) {
        return formatOneDecimal(value);
    }

    /**
     * 保留两位小数：3.1 → "3.10"
     */
    public static String formatTwoDecimals(double value) {
        return format("0.00", value);
    }

    public static String formatCents(double value) {
        return formatTwoDecimals(value);
    }

    public static String formatPrice(double value) {
        return formatTwoDecimals(value);
    }

    /**
     * 最多两位小数并去掉末尾的 0：95.50 → "95.5"，100.0 → "100"
     */
    public static String formatDecimal(double value) {
        return format("0.##", value);
    }

    public static String formatAmount(float value) {
        return formatDecimal(value);
    }

    /**
     * 四舍五入为整数：45.6 → "46"
     */
    public static String formatInteger(double value) {
        return format("0", value);
    }

    /**
     * 不足一万原样显示，一万及以上以“万”为单位保留一位小数：12345 → "1.2万"
     */
    public static String formatWan(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return format("0.0", count / 10000.0) + "万";
    }

    public static String formatCount(int count) {
        return AppUtils.formatCount(count);
    }

    /**
     * 手机号中间四位打码：13812345678 → "138****5678"；不足 7 位原样返回
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 1 开头的 11 位数字
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /**
     * 超过 maxLength 个字符时截断并加“...”
     */
    public static String ellipsize(String text, int maxLength) {
        if (text == null) {
            return "";
        }
        return text.length() > maxLength ? text.substring(0, maxLength) + "..." : text;
    }

    /**
     * 解析失败（含 null）时为 0
     */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
