// Stand-in for MPAndroidChart's BarLineChartBase (com.github.mikephil.charting.charts): a plain
// view that keeps its chart data, an x axis and left / right y axes, and draws them simply: axis
// lines, grid lines and labels, then the data (subclasses draw bars and lines). No touch, drag or
// zoom handling; the drag / scale switches are only kept.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Fill;

import java.util.List;

/**
 * Lays out a content rectangle, draws the x axis and both y axes with their grid lines and labels,
 * and then calls the subclass's drawData, which draws through drawBars or drawLines. All of these
 * steps share one Paint, and toPixelX and toPixelY map values linearly from the xMin, xMax, yMin
 * and yMax ranges onto that rectangle.
 */
public abstract class BarLineChartBase<T extends ChartData> extends View {
    private static final int MAX_LABELS = 50;

    /**
     * Kept only so that getDescription works; onDraw never draws it, while MPAndroidChart draws
     * the text of an enabled description in the chart's corner.
     */
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private T data;
    private boolean drawGridBackground;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF content = new RectF();
    private final float density;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /** Draws the data at once; the stand-in does not animate. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    protected float dp(float value) {
        return value * density;
    }

    // ---- ranges and mapping ----

    private float xMin() {
        if (xAxis.getAxisMinimum() != null) {
            return xAxis.getAxisMinimum();
        }
        return data == null ? 0f : data.getXMin();
    }

    private float xMax() {
        if (xAxis.getAxisMaximum() != null) {
            return xAxis.getAxisMaximum();
        }
        return data == null ? 1f : data.getXMax();
    }

    private YAxis axis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
    }

    private float yMin(YAxis.AxisDependency dependency) {
        YAxis axis = axis(dependency);
        if (axis.getAxisMinimum() != null) {
            return axis.getAxisMinimum();
        }
        // The automatic range here leaves no extra room and pulls the minimum down to zero, unlike
        // MPAndroidChart, whose y axes add 10% space above and below the data by default.
        return data == null ? 0f : Math.min(0f, data.getYMin(dependency));
    }

    private float yMax(YAxis.AxisDependency dependency) {
        YAxis axis = axis(dependency);
        if (axis.getAxisMaximum() != null) {
            return axis.getAxisMaximum();
        }
        float max = data == null ? 0f : data.getYMax(dependency);
        float min = yMin(dependency);
        return max > min ? max : min + 1f;
    }

    protected float toPixelX(float x) {
        float min = xMin();
        float range = xMax() - min;
        return range <= 0 ? content.left : content.left + (x - min) / range * content.width();
    }

    protected float toPixelY(float y, YAxis.AxisDependency dependency) {
        float min = yMin(dependency);
        float range = yMax(dependency) - min;
        return range <= 0 ? content.bottom : content.bottom - (y - min) / range * content.height();
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textSize = dp(10f);
        // These are fixed dp margins, whereas MPAndroidChart measures the label texts to size the
        // offsets.
        content.set(getPaddingLeft() + (axisLeft.isEnabled() ? dp(36f) : dp(8f)),
                getPaddingTop() + dp(12f),
                getWidth() - getPaddingRight() - (axisRight.isEnabled() ? dp(36f) : dp(8f)),
                getHeight() - getPaddingBottom() - (xAxis.isEnabled() ? dp(20f) : dp(8f)));
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        paint.setTextSize(textSize);
        drawXAxis(canvas);
        drawYAxis(canvas, axisLeft);
        drawYAxis(canvas, axisRight);
        if (data != null) {
            drawData(canvas);
        }
    }

    /** Draws the chart's series inside the content area. */
    protected abstract void drawData(Canvas canvas);

    private float[] labelValues(AxisBase axis, float min, float max) {
        if (!(max > min) || Float.isInfinite(max - min)) {
            return new float[0];
        }
        int count = Math.max(2, Math.min(axis.getLabelCount(), MAX_LABELS));
        // Labels are spaced evenly from the minimum, whereas MPAndroidChart rounds the step to a
        // round number, so the label values can differ.
        float step = (max - min) / (count - 1);
        if (!axis.isForceLabelsEnabled() && axis.getGranularity() > 0 && step < axis.getGranularity()) {
            step = axis.getGranularity();
        }
        float first = min;
        if (!axis.isForceLabelsEnabled() && axis.getGranularity() > 0) {
            first = (float) Math.ceil(min / axis.getGranularity()) * axis.getGranularity();
        }
        int n = (int) Math.min(MAX_LABELS, Math.floor((max - first) / step + 1e-4) + 1);
        float[] values = new float[Math.max(0, n)];
        for (int i = 0; i < values.length; i++) {
            values[i] = first + i * step;
        }
        return values;
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        paint.setStrokeWidth(dp(1f));
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float axisY = bottom ? content.bottom : content.top;
        for (float value : labelValues(xAxis, xMin(), xMax())) {
            float px = toPixelX(value);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(px, content.top, px, content.bottom, paint);
            }
            paint.setColor(Color.DKGRAY);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            String label = xAxis.getFormattedLabel(value);
            canvas.drawText(label == null ? "" : label, px, bottom ? axisY + dp(14f) : axisY - dp(4f), paint);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(content.left, axisY, content.right, axisY, paint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float axisX = left ? content.left : content.right;
        paint.setStrokeWidth(dp(1f));
        for (float value : labelValues(axis, yMin(axis.getAxisDependency()), yMax(axis.getAxisDependency()))) {
            float py = toPixelY(value, axis.getAxisDependency());
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, py, content.right, py, paint);
            }
            paint.setColor(Color.DKGRAY);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            String label = axis.getFormattedLabel(value);
            canvas.drawText(label == null ? "" : label, left ? axisX - dp(4f) : axisX + dp(4f), py + dp(3f), paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(axisX, content.top, axisX, content.bottom, paint);
        }
    }

    protected void drawBars(Canvas canvas, BarData barData) {
        float half = barData.getBarWidth() / 2f;
        for (BarDataSet set : barData.getDataSets()) {
            List<Fill> fills = set.getFills();
            List<BarEntry> values = set.getValues();
            for (int i = 0; i < values.size(); i++) {
                BarEntry e = values.get(i);
                RectF bar = new RectF(toPixelX(e.getX() - half), toPixelY(e.getY(), set.getAxisDependency()),
                        toPixelX(e.getX() + half), toPixelY(0f, set.getAxisDependency()));
                bar.sort();
                paint.setStyle(Paint.Style.FILL);
                if (fills.isEmpty()) {
                    paint.setShader(null);
                    paint.setColor(set.getColor());
                } else {
                    Fill fill = fills.get(i % fills.size());
                    paint.setShader(new LinearGradient(0, bar.bottom, 0, bar.top,
                            fill.getStartColor(), fill.getEndColor(), Shader.TileMode.CLAMP));
                }
                canvas.drawRect(bar, paint);
                paint.setShader(null);
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, e.getY(), (bar.left + bar.right) / 2f, bar.top - dp(3f),
                            set.getValueTextColor(), set.getValueTextSize());
                }
            }
        }
    }

    protected void drawLines(Canvas canvas, LineData lineData) {
        for (ILineDataSet set : lineData.getDataSets()) {
            List<Entry> values = set.getValues();
            if (values.isEmpty()) {
                continue;
            }
            Path line = new Path();
            for (int i = 0; i < values.size(); i++) {
                float px = toPixelX(values.get(i).getX());
                float py = toPixelY(values.get(i).getY(), set.getAxisDependency());
                if (i == 0) {
                    line.moveTo(px, py);
                } else {
                    line.lineTo(px, py);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path area = new Path(line);
                area.lineTo(toPixelX(values.get(values.size() - 1).getX()), content.bottom);
                // The filled area always closes at the bottom edge of the content area, whereas
                // MPAndroidChart's default fill formatter stops at zero when the data has both
                // signs.
                area.lineTo(toPixelX(values.get(0).getX()), content.bottom);
                area.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(area, paint);
                paint.setAlpha(255);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : values) {
                float px = toPixelX(e.getX());
                float py = toPixelY(e.getY(), set.getAxisDependency());
                paint.setColor(set.getCircleColor());
                // These are solid dots, whereas MPAndroidChart draws the circles with a hole by
                // default.
                canvas.drawCircle(px, py, dp(set.getCircleRadius()), paint);
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, e.getY(), px, py - dp(set.getCircleRadius() + 3f),
                            set.getValueTextColor(), set.getValueTextSize());
                }
            }
        }
    }

    private void drawValue(Canvas canvas, float value, float x, float y, int color, float sizeDp) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setTextSize(dp(sizeDp));
        paint.setTextAlign(Paint.Align.CENTER);
        // The value is printed with plain String.valueOf, whereas MPAndroidChart formats values
        // through the data set's value formatter.
        canvas.drawText(String.valueOf(value), x, y, paint);
        paint.setTextSize(dp(10f));
    }
}
