package app.chart.format;

import d.h.b.a.e.e_2;

import hw.code.learningcloud.page.CourseLearnDataFragment;

import java.util.ArrayList;

public class LabelAxisFormatter extends e_2 {

    public ArrayList<CourseLearnDataFragment.ChartItem> labels;

    public LabelAxisFormatter(
        ArrayList<CourseLearnDataFragment.ChartItem> labels) {

        this.labels = labels;
    }

    @Override
    public String a(float value, d.h.b.a.c.a_2 axis) {
        // Truncates toward zero, then clamps into 0..size-1, so 2.7 picks label 2 and -1.5 picks
        // label 0. An empty list leaves -1.
        int index = (int) value;
        index = Math.max(index, 0);
        index = Math.min(index, labels.size() - 1);
        return labels.get(index).label;
    }
}
