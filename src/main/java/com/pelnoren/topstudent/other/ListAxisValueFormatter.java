package com.pelnoren.topstudent.other;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.norbelix.app.library.util.FormatUtils;

import java.util.List;

/**
 * X 轴标签取自列表：第 i 个刻度显示 values[i]（最多两位小数）；越界的刻度不显示
 */
public class ListAxisValueFormatter extends ValueFormatter {

    private final List<Double> values;

    public ListAxisValueFormatter(List<Double> values) {
        this.values = values;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (values == null || index < 0 || index >= values.size() || values.get(index) == null) {
            return "";
        }
        return FormatUtils.formatDecimal(values.get(index));
    }
}
