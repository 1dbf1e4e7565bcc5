package com.norbelix.app.library.common;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入长度限制：总字数不超过 maxLength，其中汉字不超过 maxChineseLength。
 * 超出时只保留输入内容中仍能放下的前一部分。
 */
public class LengthLimitInputFilter implements InputFilter {

    private final int maxLength;
    private final int maxChineseLength;

    public LengthLimitInputFilter(int maxLength, int maxChineseLength) {
        this.maxLength = maxLength;
        this.maxChineseLength = maxChineseLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int length = dest.length() - (dend - dstart);
        int chinese = countChinese(dest, 0, dstart) + countChinese(dest, dend, dest.length());
        int keep = start;
        while (keep < end) {
            boolean isChinese = isChinese(source.charAt(keep));
            if (length + 1 > maxLength || (isChinese && chinese + 1 > maxChineseLength)) {
                break;
            }
            length++;
            if (isChinese) {
                chinese++;
            }
            keep++;
        }
        if (keep == end) {
            return null;
        }
        return source.subSequence(start, keep);
    }

    private static int countChinese(CharSequence text, int from, int to) {
        int count = 0;
        for (int i = from; i < to; i++) {
            if (isChinese(text.charAt(i))) {
                count++;
            }
        }
        return count;
    }

    private static boolean isChinese(char c) {
        return c >= '\u4e00' && c <= '\u9fa5';
    }
}
