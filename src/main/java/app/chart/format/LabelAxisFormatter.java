/*
 * Turns a numeric x-axis position into the label of the matching data point for an MPAndroidChart
 * axis.
 */
package app.chart.format;

import com.github.mikephil.charting.formatter.ValueFormatter;

import hw.code.learningcloud.page.CourseLearnDataFragment;

import java.util.ArrayList;
import com.github.mikephil.charting.components.AxisBase;

public class LabelAxisFormatter extends ValueFormatter {

    public ArrayList<CourseLearnDataFragment.DataPoint> labels;

    public LabelAxisFormatter(
        ArrayList<CourseLearnDataFragment.DataPoint> labels) {

        this.labels = labels;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // Truncates toward zero and clamps to the list bounds: with 4 labels, 2.7 gives index 2,
        // -0.5 gives 0 and 9 gives 3. The list must not be empty, since an empty list leaves index
        // at -1 for get.
        int index = (int) value;
        index = Math.max(index, 0);
        index = Math.min(index, labels.size() - 1);
        return labels.get(index).label;
    }
}
