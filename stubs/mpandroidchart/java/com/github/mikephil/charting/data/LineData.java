// Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting.data): the line series of a
// chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the line series and feeds each entry, tagged with its set's axis, to ChartData's extent
 * scan.
 */
public class LineData extends ChartData {
    private final List<ILineDataSet> dataSets;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<ILineDataSet>() : dataSets;
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    @Override
    protected void collect(List<Entry> entries, List<YAxis.AxisDependency> axes) {
        for (ILineDataSet set : dataSets) {
            for (Entry e : set.getValues()) {
                entries.add(e);
                axes.add(set.getAxisDependency());
            }
        }
    }
}
