/*
 * Shows a three-page vertical pager that summarises the signed-in user's learning. Page one gets
 * the number of days since a mapping record was created, and page two holds three course text
 * views. onCreate wires every click handler and two view-model observers, then starts both loads
 * last, keyed by the user id stored in preferences. The report observer uses at most the first
 * three records, reads a course id from each record's JSON, and fetches a training plan per course
 * with a callback class chosen by record count and position, each given this activity. The
 * activity stays registered on the default EventBus from onCreate to onDestroy and finishes itself
 * when the "zhuxiao_close" key arrives.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;

import com.google.gson.Gson;

import app.learning.adapter.ViewPagerAdapter2;
import app.databinding2.VerticalPagerBinding;
import app.viewmodel.MyLearningViewModel;
import app.activity.callbacks.LearnTravelPlanNameOneCallback;
import app.activity.callbacks.LearnTravelPlanNameTwoCallback;
import app.activity.callbacks.LearnTravelPlanNameThreeCallback;
import app.activity.callbacks.LearnTravelPlanNameFourCallback;
import app.activity.callbacks.LearnTravelPlanNameFiveCallback;
import app.activity.callbacks.LearnTravelPlanNameSixCallback;
import app.storage.ExtraKeys;
import app.ui.util.ViewStore;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.MappingData;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.LearnReportData;
import hw.code.learningcloud.pojo.my.MylearningData;
import hw.code.learningcloud.pojo.my.MylearningList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import com.lzy.okgo.OkGo;

public class LearnTravelActivity extends BaseActivity {

    /**
     * Assigned in initViewModel; onCreate observes its myLearning and mappingData values and
     * triggers both of their loads.
     */
    public MyLearningViewModel viewModel;

    public VerticalPagerBinding binding;

    /**
     * The three inflated pages in display order, handed to the pager adapter together with one
     * label per page.
     */
    public List<View> pages = new ArrayList<>();

    /**
     * Lives on page one and receives the day count computed from the mapping's creation date.
     */
    public TextView dayCountView;

    /**
     * Text views of page two, reachable from outside through the static getters at the end of the
     * class.
     */
    public TextView course1View;
    public TextView course2View;
    public TextView course3View;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_learn_travel, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MyLearningViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册广播
        EventBus.getDefault().register(this);
        binding = (VerticalPagerBinding) getBinding();
        // Posts two events in a row: the first reaches this activity's own subscriber and finishes
        // it, and the second is left to any other subscribers.
        binding.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusData("zhuxiao_close", ""));
                EventBusData data = new EventBusData("turn_to_shouye_index", "");
                EventBus.getDefault().post(data);
            }
        });
        // Opens the share screen with share type 3, the same intent the continue buttons on the
        // pages build.
        binding.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LearnTravelActivity.this, ShareInfoActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.shareTypeKey(), 3);
                startActivity(intent);
            }
        });
        // Runs for each records result, while the second function, which receives a String,
        // ignores errors. A zero total, a null list or an empty list starts no request.
        viewModel.myLearning.observe(this, new Function1<MylearningData, Unit>() {
            @Override
            public Unit invoke(MylearningData mylearningData) {
                if (mylearningData != null) {
                    int total = mylearningData.getTotal();
                    if (total != 0) {
                        if (mylearningData != null && mylearningData.getList() != null && mylearningData.getList().size() > 0) {
                            List<MylearningList> list = mylearningData.getList();
                            // The callback class depends on how many records arrived. One record
                            // uses One; two records use Two and Three; three or more use Four,
                            // Five and Six for the first three, and any record past the third is
                            // skipped. For example, a two-item list fires two requests: item 0
                            // with Two and item 1 with Three.
                            if (list.size() == 1) {
                                // Each record carries its report as a JSON string; Gson maps it to
                                // LearnReportData, and only its course id is used, appended to the
                                // training-plan path.
                                String mylearningList = list.get(0).getLearnReportData();
                                Gson gson = new Gson();
                                final LearnReportData entity = gson.fromJson(mylearningList, LearnReportData.class);
                                OkGo.get("https://api.learning.example/api_gateway/tms/tms_msa/v0.2/classtrainingplan/" + entity.getCourseId())
                                        .execute(new LearnTravelPlanNameOneCallback(LearnTravelActivity.this, ClassAndTrainBean.class));
                            } else if (list.size() == 2) {
                                String mylearningList = list.get(0).getLearnReportData();
                                Gson gson = new Gson();
                                final LearnReportData entity = gson.fromJson(mylearningList, LearnReportData.class);
                                OkGo.get("https://api.learning.example/api_gateway/tms/tms_msa/v0.2/classtrainingplan/" + entity.getCourseId())
                                        .execute(new LearnTravelPlanNameTwoCallback(LearnTravelActivity.this, ClassAndTrainBean.class));

                                String mylearningList2 = list.get(1).getLearnReportData();
                                Gson gson2 = new Gson();
                                final LearnReportData entity2 = gson2.fromJson(mylearningList2, LearnReportData.class);
                                OkGo.get("https://api.learning.example/api_gateway/tms/tms_msa/v0.2/classtrainingplan/" + entity2.getCourseId())
                                        .execute(new LearnTravelPlanNameThreeCallback(LearnTravelActivity.this, ClassAndTrainBean.class));
                            } else {
                                String mylearningList = list.get(0).getLearnReportData();
                                Gson gson = new Gson();
                                final LearnReportData entity = gson.fromJson(mylearningList, LearnReportData.class);
                                OkGo.get("https://api.learning.example/api_gateway/tms/tms_msa/v0.2/classtrainingplan/" + entity.getCourseId())
                                        .execute(new LearnTravelPlanNameFourCallback(LearnTravelActivity.this, ClassAndTrainBean.class));

                                String mylearningList2 = list.get(1).getLearnReportData();
                                Gson gson2 = new Gson();
                                final LearnReportData entity2 = gson2.fromJson(mylearningList2, LearnReportData.class);
                                OkGo.get("https://api.learning.example/api_gateway/tms/tms_msa/v0.2/classtrainingplan/" + entity2.getCourseId())
                                        .execute(new LearnTravelPlanNameFiveCallback(LearnTravelActivity.this, ClassAndTrainBean.class));

                                String mylearningList3 = list.get(2).getLearnReportData();
                                Gson gson3 = new Gson();
                                final LearnReportData entity3 = gson3.fromJson(mylearningList3, LearnReportData.class);
                                OkGo.get("https://api.learning.example/api_gateway/tms/tms_msa/v0.2/classtrainingplan/" + entity3.getCourseId())
                                        .execute(new LearnTravelPlanNameSixCallback(LearnTravelActivity.this, ClassAndTrainBean.class));
                            }
                        }
                    }
                }
                return null;
            }
        }, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                return null;
            }
        });

        // Inflated with no parent; the ids below are looked up inside each page rather than in the
        // activity layout.
        View view1 = View.inflate(this, R.layout.view_learn_travel1, null);
        View view2 = View.inflate(this, R.layout.view_learn_travel2, null);
        View view3 = View.inflate(this, R.layout.view_learn_travel3, null);

        // Captured before the loads start at the end of onCreate, so these fields are set before
        // any requested result can arrive.
        course1View = view2.findViewById(R.id.tv_course1);
        course2View = view2.findViewById(R.id.tv_course2);
        course3View = view2.findViewById(R.id.tv_course3);

        dayCountView = view1.findViewById(R.id.tv_day1);


        // A creation date that is null or not in yyyy-MM-dd form makes parse throw. The exception
        // is logged and the counter keeps whatever text the layout gave it.
        viewModel.mappingData.observe(this, new Function1<MappingData, Unit>() {
            @Override
            public Unit invoke(MappingData mappingData) {
                if (mappingData != null) {//计算创建至今的天数 并显示到第一页
                    String creationDate = mappingData.getCreationDate();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date date = simpleDateFormat.parse(creationDate);
                        Date date2 = new Date();
                        int days = TimeUtils.differentDays(date, date2);
                        // Concatenating an empty string turns the int into text; passing the int
                        // alone to setText would be taken as a string resource id.
                        dayCountView.setText(days + "");
                    } catch (Exception e) {
                        Log.e("exception", e.toString());
                    }
                }
                return null;
            }
        }, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                return null;
            }
        });

        // All three continue buttons, like the left header image, open the share screen with type
        // 3; only go_zx on page three goes elsewhere, to AccountCancelActivity.
        TextView textView = view1.findViewById(R.id.tv_goon1);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LearnTravelActivity.this, ShareInfoActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.shareTypeKey(), 3);
                startActivity(intent);
            }
        });
        TextView textView2 = view2.findViewById(R.id.tv_goon2);
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LearnTravelActivity.this, ShareInfoActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.shareTypeKey(), 3);
                startActivity(intent);
            }
        });
        TextView textView3 = view3.findViewById(R.id.go_zx);
        textView3.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              Intent intent = new Intent(LearnTravelActivity.this, AccountCancelActivity.class);
              startActivity(intent);
          }
        });
        TextView textView4 = view3.findViewById(R.id.tv_goon3);
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LearnTravelActivity.this, ShareInfoActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.shareTypeKey(), 3);
                startActivity(intent);
            }
        });

        // The order here decides page order, and the labels 1 to 3 passed alongside line up with
        // the pages by index.
        pages.add(view1);
        pages.add(view2);
        pages.add(view3);
        ViewPagerAdapter2 adapter = new ViewPagerAdapter2(this);
        binding.pager.setAdapter(adapter);
        ArrayList<String> list = new ArrayList<String>();
        list.add("1");
        list.add("2");
        list.add("3");
        adapter.setData(list, pages);
        //获取到编号
        String userId = PreferenceUtil.getString("user_id", "");
        viewModel.loadMapping(userId);
        requestReports();
    }
    /**
     * Asks for the first page of up to three personnel reports with status 0 that target the
     * current user; the page size matches the three records the observer can use.
     */
    public final void requestReports() {
        HttpParams parameter = new HttpParams();
        parameter.put("pageSize", 3);
        parameter.put("pageNum", 1);
        parameter.put("status", 0);
        parameter.put("reportType", "personnel");
        parameter.put("targetType", "user");
        parameter.put("targetId", PreferenceUtil.getString("user_id", ""));
        viewModel.loadLearningRecords(parameter);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so finish runs on the UI thread; any key other than
     * "zhuxiao_close" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData data) {
        if (data.getKey().equals("zhuxiao_close")) {
            finish();
        }
    }

    /**
     * Static access to page two's course views for code holding an activity instance; each getter
     * returns null until onCreate has assigned the field.
     */
    public static TextView getCourse1View(LearnTravelActivity activity) {
        return activity.course1View;
    }

    public static TextView getCourse2View(LearnTravelActivity activity) {
        return activity.course2View;
    }

    public static TextView getCourse3View(LearnTravelActivity activity) {
        return activity.course3View;
    }
}
