/*
 * Formats chart values by appending a fixed suffix to the float's text.
 */
package app.chart.format;

import com.github.mikephil.charting.components.XAxis;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.components.AxisBase;

public class SuffixAxisFormatter extends ValueFormatter {
    public String suffix;

    public SuffixAxisFormatter(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public String getFormattedValue(float value) {
        // Float concatenation keeps the decimal; for example, 5f with suffix "%" gives "5.0%".
        return value + suffix;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // Every branch yields the same text as getFormattedValue, whatever the axis type or the
        // sign of the value.
        if (axis instanceof XAxis) {
            return value + suffix;
        } else if (value > 0) {
            return value + suffix;
        } else {
            return value + suffix;
        }
    }
}
