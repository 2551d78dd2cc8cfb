// Stand-in for MPAndroidChart's BarDataSet (com.github.mikephil.charting.data): a bar series,
// painted with its colour or, when set, with gradient fills (one per bar, repeating).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.Fill;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    private List<Fill> fills = new ArrayList<>();

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setFills(List<Fill> fills) {
        this.fills = fills == null ? new ArrayList<Fill>() : fills;
    }

    public List<Fill> getFills() {
        return fills;
    }
}
