package app.chart.format;

import com.github.mikephil.charting.components.XAxis;

import d.h.b.a.e.e_2;

public class SuffixAxisFormatter extends e_2 {
    public String suffix;

    public SuffixAxisFormatter(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public String a(float value) {
        // Float concatenation keeps the decimal, so 5 with suffix "h" gives "5.0h".
        return value + suffix;
    }

    /**
     * Every branch builds the same text, so axis type and sign never change the label.
     */
    @Override
    public String a(float value, d.h.b.a.c.a_2 axis) {
        if (axis instanceof XAxis) {
            return value + suffix;
        } else if (value > 0) {
            return value + suffix;
        } else {
            return value + suffix;
        }
    }
}
