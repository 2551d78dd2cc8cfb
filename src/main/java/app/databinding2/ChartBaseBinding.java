/*
 * Abstract binding for a chart screen that holds an MPAndroidChart line chart and combined chart,
 * a scroll view, three row layouts, a container and title, subtitle and value text views. The
 * constructor hands the binding component, root and field count to ViewDataBinding before storing
 * each view, so subclasses receive every reference already cast.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;

public abstract class ChartBaseBinding extends ViewDataBinding{
	

public final LinearLayout llFirst;
public final LinearLayout llSecond;
public final LinearLayout llThird;
public final RelativeLayout rlContainer;
public final ScrollView svContent;
public final TextView tvSubtitle;
public final TextView tvTitle;
public final TextView tvValue;
public final CombinedChart combinedChart;
public final LineChart lineChart;
/**
 * Parameter order differs from field order, so a subclass must pass views positionally in this
 * parameter order rather than the declaration order above.
 */
public ChartBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LineChart lineChart, CombinedChart combinedChart, android.widget.ImageView ivIcon, LinearLayout llFirst, LinearLayout llSecond, LinearLayout llThird, RelativeLayout rlContainer, android.widget.ScrollView svContent, android.widget.TextView tvExtra1, android.widget.TextView tvExtra2, TextView tvSubtitle, TextView tvTitle, TextView tvValue, android.widget.TextView tvExtra3, android.widget.TextView tvExtra4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineChart = lineChart;
    this.combinedChart = combinedChart;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.rlContainer = rlContainer;
    this.svContent = svContent;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
}
}
