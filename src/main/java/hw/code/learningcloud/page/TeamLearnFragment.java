/*
 * Shows a team learning report as three lists inside a scroll view, all filled from the shared
 * reportList. The view model is scoped to the activity and is asked for an organization-level
 * course report when the view is created. Tapping the date row opens a time-range dialog. Tapping
 * the top or middle row opens a day/week/month popup, and the selected scale goes into firstScale
 * or secondScale together with the matching label, depending on selectMode.
 */
package hw.code.learningcloud.page;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import app.learning.adapter.LearnReportAdapter;
import app.learning.adapter.TeamLearnAdapter;
import app.ui.util.ViewStore;
import app.databinding2.ScrollListBinding;
import app.viewmodel.TeamLearnViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.dialog.SelectTimeDialogFragment;
import hw.code.learningcloud.pojo.LearnReportData;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe : 团队学习界面
 */
public class TeamLearnFragment extends BaseFragment {

    public TeamLearnViewModel viewModel;
    public ScrollListBinding binding;

    //进度统计数据
    public List<LearnReportData> reportList = new ArrayList<>();
    /**
     * 0 before any tap, 1 after tapping the top row, 2 after tapping the middle row; the popup
     * handlers treat any value other than 1 as the second panel.
     */
    public int selectMode = 0;
    //进度统计面板
    public LearnReportAdapter progressAdapter;
    public TeamLearnAdapter reportAdapter;
    public TeamLearnAdapter secondReportAdapter;
    //按日周月选择面板
    public PopupWindow dayWeekPopup;
    /**
     * "1", "2" or "3" for day, week or month, set by the popup; it stays null until a choice is
     * made.
     */
    public String firstScale;
    public String secondScale;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_team_learn, viewModel);
    }

    @Override
    public void initViewModel() {
        // Activity-scoped, so the host activity and its other fragments share this instance and
        // its reportData.
        viewModel = getActivityViewModel(TeamLearnViewModel.class);
    }

    /**
     * Only valid after onActivityCreated, since binding is null before then.
     */
    public ScrollView getScrollView() {
        return binding.scrollView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding = ((ScrollListBinding) getBinding());

        binding.layoutRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择培训开始结束时间
                SelectTimeDialogFragment dialog = new SelectTimeDialogFragment(getActivity(),"2020-07-01","2020-07-07",binding.textFirst);
                dialog.show(getActivity().getSupportFragmentManager(), "selectTimeDialogFragment");
            }
        });
        //加载数据
        viewModel.reportData.observe(getViewLifecycleOwner(), item -> {
            progressAdapter.setList(reportList);
            progressAdapter.notifyDataSetChanged();
            reportAdapter.setList(reportList);
            reportAdapter.notifyDataSetChanged();
            secondReportAdapter.setList(reportList);
            secondReportAdapter.notifyDataSetChanged();
            return null;
        },s->{
            return null;
        });
        // Every request parameter is fixed, including the organization id.
        HttpParams params = new HttpParams();
        params.put("contextType","course");
        params.put("reportType","organization");
        params.put("targetId","7fbca9d3817f4ce8b5ab3b65f3ed4ded");
        params.put("targetType","organization");
        viewModel.requestLearnReport(params);

        //模拟数据
        reportList.add(new LearnReportData("10",5,1000,490,8,2,0.5,4,"人人学5G基础","80"));
        reportList.add(new LearnReportData("10",5,1000,200,8,2,0.5,4,"人人学5G进阶","80"));

        binding.layoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(binding.layoutTop);
                // selectMode is set after the popup opens; that is enough, because it is read only
                // when a popup item is clicked.
                selectMode=1;
            }
        });
        binding.layoutMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(binding.layoutMiddle);
                selectMode=2;
            }
        });
        initRecyclerViews();
    }
    //展示按日、周、月统计选择面板
    public final void showPopup(View anchor){
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View popupView = inflater.inflate(R.layout.popup_day_week_month,null);
        // The window is not focusable. Outside touches are enabled and a background drawable is
        // set, so a tap outside closes it.
        dayWeekPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,false);
        dayWeekPopup.setOutsideTouchable(true);
        dayWeekPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Drops below the anchor, shifted 10 pixels to the right.
        dayWeekPopup.showAsDropDown(anchor,10,0);

        //按日
        popupView.findViewById(R.id.tv_by_day).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectMode==1){
                    //第一次学习进度展示
                    firstScale = "1";
                    binding.textSecond.setText("按日");
                }else {
                    //第二次学习进度展示
                    secondScale = "1";
                    binding.textThird.setText("按日");
                }
                dayWeekPopup.dismiss();
            }
        });
        //按周
        popupView.findViewById(R.id.tv_by_week).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectMode==1){
                    //第一次学习进度展示
                    firstScale = "2";
                    binding.textSecond.setText("按周");
                }else {
                    //第二次学习进度展示
                    secondScale = "2";
                    binding.textThird.setText("按周");
                }
                dayWeekPopup.dismiss();
            }
        });
        //按月
        popupView.findViewById(R.id.tv_by_month).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectMode==1){
                    //第一次学习进度展示
                    firstScale = "3";
                    binding.textSecond.setText("按月");
                }else {
                    //第二次学习进度展示
                    secondScale = "3";
                    binding.textThird.setText("按月");
                }
                dayWeekPopup.dismiss();
            }
        });
    }


    //初始化recyclerView
    public final void initRecyclerViews() {
        binding.recyclerFirst.setLayoutManager(new LinearLayoutManager(getContext()));
        progressAdapter = new LearnReportAdapter();
        binding.recyclerFirst.setAdapter(progressAdapter);
        binding.recyclerSecond.setLayoutManager(new LinearLayoutManager(getContext()));
        reportAdapter = new TeamLearnAdapter(1);
        binding.recyclerSecond.setAdapter(reportAdapter);
        binding.recyclerThird.setLayoutManager(new LinearLayoutManager(getContext()));
        secondReportAdapter = new TeamLearnAdapter(2);
        binding.recyclerThird.setAdapter(secondReportAdapter);
    }
}
