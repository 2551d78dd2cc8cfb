// Stand-in for MPAndroidChart's ChartData (com.github.mikephil.charting.data): the series of one
// chart and the x / y extent of their entries.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData {

    /** Every (entry, axis) pair of the data, for computing extents. */
    protected abstract void collect(List<Entry> entries, List<YAxis.AxisDependency> axes);

    private float extent(boolean x, boolean max, YAxis.AxisDependency axis) {
        List<Entry> entries = new ArrayList<>();
        List<YAxis.AxisDependency> axes = new ArrayList<>();
        collect(entries, axes);
        Float result = null;
        for (int i = 0; i < entries.size(); i++) {
            if (axis != null && axes.get(i) != axis) {
                continue;
            }
            float v = x ? entries.get(i).getX() : entries.get(i).getY();
            if (result == null || (max ? v > result : v < result)) {
                result = v;
            }
        }
        return result == null ? 0f : result;
    }

    /** Largest x of all entries (0 without entries). */
    public float getXMax() {
        return extent(true, true, null);
    }

    public float getXMin() {
        return extent(true, false, null);
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return extent(false, true, axis);
    }

    public float getYMin(YAxis.AxisDependency axis) {
        return extent(false, false, axis);
    }
}
