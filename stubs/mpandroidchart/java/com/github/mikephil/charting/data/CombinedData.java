// Stand-in for MPAndroidChart's CombinedData (com.github.mikephil.charting.data): one line data and
// one bar data drawn in the same chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

public class CombinedData extends ChartData {
    private LineData lineData;
    private BarData barData;

    public void setData(LineData data) {
        lineData = data;
    }

    public void setData(BarData data) {
        barData = data;
    }

    public LineData getLineData() {
        return lineData;
    }

    public BarData getBarData() {
        return barData;
    }

    @Override
    protected void collect(List<Entry> entries, List<YAxis.AxisDependency> axes) {
        if (lineData != null) {
            lineData.collect(entries, axes);
        }
        if (barData != null) {
            barData.collect(entries, axes);
        }
    }
}
