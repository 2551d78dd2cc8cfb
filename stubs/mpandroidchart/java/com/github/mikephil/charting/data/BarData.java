// Stand-in for MPAndroidChart's BarData (com.github.mikephil.charting.data): the bar series of a
// chart and the bar width in x units.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.Arrays;
import java.util.List;

/**
 * Holds the bar series and the bar width, and feeds each bar entry, tagged with its set's axis, to
 * ChartData.
 */
public class BarData extends ChartData {
    private final List<BarDataSet> dataSets;
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }

    @Override
    protected void collect(List<Entry> entries, List<YAxis.AxisDependency> axes) {
        for (BarDataSet set : dataSets) {
            for (BarEntry e : set.getValues()) {
                entries.add(e);
                axes.add(set.getAxisDependency());
            }
        }
    }
}
