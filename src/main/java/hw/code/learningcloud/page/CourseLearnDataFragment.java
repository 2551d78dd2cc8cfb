/*
 * Builds a course learning-data screen with a study-duration line chart, a combined head-count and
 * ratio chart, and two day/week/month period selectors. onActivityCreated stores the binding and fills seven
 * x-axis labels. It then wires the time-range dialog and the two tab clicks, and finally builds
 * both charts. A tab click opens the period popup and records the tab in selectedTab. A later tap
 * on a popup option reads selectedTab to choose which period field and which text view to update.
 * Every chart and popup method reads binding, so none of them may run before onActivityCreated assigns it.
 */
package hw.code.learningcloud.page;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Fill;

import app.ui.util.ViewStore;
import app.databinding2.ChartBaseBinding;
import app.chart.format.LabelAxisFormatter;
import app.chart.format.SuffixAxisFormatter;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.dialog.SelectTimeDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程分析学习数据
 */
public class CourseLearnDataFragment extends BaseFragment {
   
    /**
     * Assigned in onActivityCreated and never reset here; all setup and popup code dereferences it without a
     * null check.
     */
    public ChartBaseBinding binding;
    // 第一个标签选中的周期：日 1、周 2、月 3
    public String firstPeriod;
    // 第二个标签选中的周期：日 1、周 2、月 3
    public String secondPeriod;
    // 周期的一个 pop 悬浮框
    public PopupWindow periodPopup;
    // 组合图 X 轴的日期标签
    public ArrayList<String> dayLabels = new ArrayList<>();

    // 当前选中的标签索引（第一个标签或第二个）
    public int selectedTab = 0; // 0: 无选择, 1: 第一个标签, 2: 第二个标签
    
    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_course_learn_data,null);
    }

    @Override
    public void initViewModel() {
        getViewModel(PlaceholderViewModel.class);
    }
    
    /**
     * Builds the head-count bar series tied to the left axis, so its bar heights are measured
     * against the 0 to 500 range that setupCombinedChart sets on that axis.
     */
    public final BarData createPeopleBarData() {
        ArrayList<BarEntry> peopleEntries = new ArrayList<>();
        for (int i = 0; i < dayLabels.size(); i++) {
        }
        BarDataSet set2 = new BarDataSet(peopleEntries, "人数");
        set2.setValueTextColor(Color.rgb(102, 102, 102));
        set2.setValueTextSize(10f);
        set2.setColor(Color.rgb(255, 169, 169));
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);

        // Both colors come from resources and go into a single Fill, so every bar in the set gets
        // the same start-to-end color fill.
        int startColor = ContextCompat.getColor(getActivity(), R.color.hi_red);
        int endColor = ContextCompat.getColor(getActivity(), R.color.hi_red_t2);
        List<Fill> gradientFills = new ArrayList<>();
        gradientFills.add(new Fill(startColor, endColor));
        set2.setFills(gradientFills);
        BarData barData = new BarData(set2);
        barData.setBarWidth(0.45f);
        return barData;
    }

    /**
     * Builds the study-to-enrollment ratio line, read against the right axis that
     * setupCombinedChart fixes at 0 to 100 with a percent suffix.
     */
    public final LineData createEnrollLineData() {
        ArrayList<Entry> enrollmentEntries = new ArrayList<>();
        for (int i = 0; i < dayLabels.size(); i++) {
        }
        LineDataSet set1 = new LineDataSet(enrollmentEntries, "学习注册比");
        set1.setLineWidth(2.5f);
        set1.setCircleRadius(4.5f);
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setColor(Color.rgb(255, 76, 76));
        set1.setCircleColor(Color.rgb(255, 76, 76));
        set1.setFillColor(Color.parseColor("#ffbbbb"));
        set1.setDrawFilled(true);
        set1.setDrawValues(false);
        // Binding this set to RIGHT keeps it on the percent scale; on LEFT it would be scaled
        // against the 0 to 500 head-count range instead.
        set1.setAxisDependency(YAxis.AxisDependency.RIGHT);

        ArrayList<ILineDataSet> dataSets1 = new ArrayList<>();
        dataSets1.add(set1);
        return new LineData(dataSets1);
    }
   
    public ScrollView getScrollView() {
        return binding.svContent;
    }
    /**
     * Needs binding assigned and dayLabels non-empty by the time labels are drawn, because the x
     * formatter takes the index modulo dayLabels.size().
     */
    public final void setupCombinedChart() {
        binding.combinedChart.getDescription().setEnabled(false);
        binding.combinedChart.setBackgroundColor(Color.WHITE);
        binding.combinedChart.setDrawGridBackground(false);
        binding.combinedChart.setDrawBarShadow(false);
        binding.combinedChart.setHighlightFullBarEnabled(false);

        // 设置绘制顺序：先画柱状图，再画折线
        CombinedChart.DrawOrder[] drawOrder = {
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        };
        // The line series is drawn after the bars, so the ratio line stays visible on top of the
        // columns.
        binding.combinedChart.setDrawOrder(drawOrder);

        // 创建数据集
        CombinedData data = new CombinedData();
        // CombinedData keeps one line set and one bar set, so the order of these two setData calls
        // does not change what is drawn; drawOrder decides that.
        data.setData(createEnrollLineData());
        data.setData(createPeopleBarData());

        // 设置右侧轴（学习注册比的百分比）
        AxisBase rightAxis = binding.combinedChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        // Asks for ten labels without forcing them, so the chart may adjust the count to fit the 0
        // to 100 range.
        rightAxis.setLabelCount(10, false);
        rightAxis.setAxisMaximum(100f); // 百分比最大值
        rightAxis.setAxisMinimum(0f); // 百分比最小值
        rightAxis.setValueFormatter(new SuffixAxisFormatter("%")); // 显示百分比格式

        // 设置左侧轴（人数）
        AxisBase leftAxis = binding.combinedChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMaximum(500f); // 人数最大值
        leftAxis.setAxisMinimum(0f); // 人数最小值

        // 设置X轴
        XAxis xAxis = binding.combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(data.getXMax() + 0.5f);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);

        // 设置X轴标签格式化
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The float x value is cut to an int and wrapped over the label list. With seven
                // labels, 3.9 becomes 3 and shows the fourth label, and 8.0 becomes 8 % 7 = 1 and
                // shows the second label.
                return dayLabels.get((int) value % dayLabels.size());
            }
        });

        // 设置组合图表数据
        binding.combinedChart.setData(data);

        // 刷新图表
        binding.combinedChart.invalidate();
      }
    
    /**
     * Builds the drag-and-zoom line chart from one hard-coded list of points. The same list feeds
     * both the x-axis formatter and the entries, so labels and values come from one source.
     */
    public final void setupLineChart() {
        binding.lineChart.getDescription().setEnabled(false);
        binding.lineChart.setDrawGridBackground(false);

        // 允许用户拖动和缩放图表
        binding.lineChart.setDragEnabled(true);
        binding.lineChart.setScaleEnabled(true);

        // 设置 X 轴
        XAxis xAxis = binding.lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // X轴显示在底部
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);

        // 每天的索引、学习时长和日期标签
        ArrayList<DataPoint> dataPoints = new ArrayList<>();
        // X positions run from 0 to 6 in list order, one point per day, each with its own label
        // string.
        dataPoints.add(new DataPoint(0, 224.1f, "07/01"));
        dataPoints.add(new DataPoint(1, 238.5f, "07/02"));
        dataPoints.add(new DataPoint(2, 1280.1f, "07/03"));
        dataPoints.add(new DataPoint(3, 442.3f, "07/04"));
        dataPoints.add(new DataPoint(4, 2280.1f, "07/05"));
        dataPoints.add(new DataPoint(5, 2280.1f, "07/06"));
        dataPoints.add(new DataPoint(6, 2280.1f, "07/07"));
        // Uses one label slot per point (seven here), without forcing it, so the chart can still
        // drop labels when space is short.
        xAxis.setLabelCount(dataPoints.size(), false); // X 轴按数据点个数显示标签
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new LabelAxisFormatter(dataPoints));
        // 设置 Y 轴
        AxisBase leftAxis = binding.lineChart.getAxisLeft();
        // Six suggested labels on the left axis, which starts at zero; the top end is left to the
        // chart.
        leftAxis.setLabelCount(6, false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f); // Y轴起始值

        // 禁用右侧轴
        YAxis rightAxis = binding.lineChart.getAxisRight();
        // The single series stays on the default left axis, so a right axis would only repeat it.
        rightAxis.setEnabled(false);

        // 设置数据
        binding.lineChart.setData(createStudyDurationData(dataPoints));

        // 添加动画
        binding.lineChart.animateX(750);
    }
    
    
    /**
     * Maps each DataPoint to one Entry, using xPosition as x and value as y; the first point above
     * becomes Entry(0, 224.1). An empty list yields a line set with no entries.
     */
    public final LineData createStudyDurationData(List<DataPoint> dataPoints) {
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataPoints.size(); i++) {
            entries.add(new Entry(dataPoints.get(i).xPosition, dataPoints.get(i).value));
        }

        LineDataSet dataSet = new LineDataSet(entries, "学习时长");
        dataSet.setLineWidth(2.5f);
        dataSet.setCircleRadius(4.5f);
        dataSet.setHighLightColor(Color.rgb(244, 117, 117));
        dataSet.setColor(Color.rgb(255, 76, 76));
        dataSet.setCircleColor(Color.rgb(255, 76, 76));
        dataSet.setFillColor(Color.parseColor("#ffbbbb"));
        dataSet.setDrawFilled(true);
        dataSet.setDrawValues(false);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        return new LineData(dataSets);
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The base setup runs first, and only then is getBinding() read and cast to
        // ChartBaseBinding.
        super.onActivityCreated(savedInstanceState);
        binding = (ChartBaseBinding) getBinding();
        binding.rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns at once when isFastClick() reports true, so rapid repeat taps do not
                // stack several dialogs.
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                // The dialog gets fixed range bounds and the tvTitle view from this binding.
                SelectTimeDialogFragment dialog = new SelectTimeDialogFragment(getActivity(), "2020-07-01", "2020-07-07", binding.tvTitle);
                dialog.show(getActivity().getSupportFragmentManager(), "selectTimeDialogFragment");
            }
        });
        
        // Seven labels, one per combined-chart slot; they must be added before setupCombinedChart
        // runs below.
        dayLabels.add("7/1");
        dayLabels.add("7/2");
        dayLabels.add("7/3");
        dayLabels.add("7/4");
        dayLabels.add("7/5");
        dayLabels.add("7/6");
        dayLabels.add("7/7");
        binding.llFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPeriodPopup(binding.llFirst);
                // Setting the tab after the popup opens still works, because the popup's options
                // read selectedTab only when tapped later.
                selectedTab = 1;
            }
        });
        binding.llSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPeriodPopup(binding.llSecond);
                // Marks the second tab; the popup options treat any value other than 1 as this
                // tab.
                selectedTab = 2;
            }
        });
        setupLineChart();
        // Runs last so dayLabels is already filled when the combined chart first formats its x
        // labels.
        setupCombinedChart();
    }
    
    /**
     * A non-static inner class, so each point also holds a reference to the fragment; all three
     * fields are set once in the constructor.
     */
    public class DataPoint {
        public final float xPosition; // 在图表中的位置
        public final float value; // 学习时长
        public final String label; // x轴的标签

        public DataPoint(float xPosition, float value, String label) {
            this.label = label;
            this.value = value;
            this.xPosition = xPosition;
        }
    }

    
    /**
     * Each call inflates a fresh popup and replaces periodPopup, so the option listeners below
     * always dismiss the most recently created window. The -2 sizes are WRAP_CONTENT, so the
     * window takes the size of its content.
     */
    public final void showPeriodPopup(View anchorView) {
        // 创建弹出窗口的内容视图
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_day_week_month, null);

        // 初始化 PopupWindow
        periodPopup = new PopupWindow(popupView, -2, -2, false); // 设置为不可获得焦点
        // Together with the background drawable below, this lets a tap outside the window close
        // it, even though the window cannot take focus.
        periodPopup.setOutsideTouchable(true);
        periodPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white))); // 设置白色背景

        // 获取锚点视图的位置
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);

        // 显示弹出窗口在锚点视图下方
        periodPopup.showAsDropDown(anchorView, 10, 0); // 10为水平偏移量，0为垂直偏移量

        // 添加点击事件监听器
        popupView.findViewById(R.id.tv_by_day).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              
                // Tab 1 writes firstPeriod and tvSubtitle. Every other value, 2 and also the
                // initial 0, writes secondPeriod and tvValue. The day option stores code "1".
                if (selectedTab == 1) {
                    firstPeriod = "1";
                    binding.tvSubtitle.setText("按日");
                } else {
                    secondPeriod = "1";
                    binding.tvValue.setText("按日");
                }
                periodPopup.dismiss(); // 关闭弹出窗口
            }
        });

        popupView.findViewById(R.id.tv_by_week).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same branching as the day option, storing code "2" for week.
                if (selectedTab == 1) {
                    firstPeriod = "2";
                    binding.tvSubtitle.setText("按周");
                } else {
                    secondPeriod = "2";
                    binding.tvValue.setText("按周");
                }
                periodPopup.dismiss(); // 关闭弹出窗口
            }
        });

        popupView.findViewById(R.id.tv_by_month).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same branching again, storing code "3" for month; the text views always show the
                // matching Chinese label.
                if (selectedTab == 1) {
                    firstPeriod = "3";
                    binding.tvSubtitle.setText("按月");
                } else {
                    secondPeriod = "3";
                    binding.tvValue.setText("按月");
                }
                periodPopup.dismiss(); // 关闭弹出窗口
            }
        });
    }
    
    
    
}
