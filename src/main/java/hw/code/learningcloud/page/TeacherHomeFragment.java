/*
 * Drives a teacher's home screen: a swipeable row of pending teaching-task cards, each with a live
 * countdown, plus a lower three-tab pager whose headers show waiting, rejected and accepted
 * counts. loadTasks is the hub: it fetches the task list, rebuilds the cards and their indicator
 * dots, restarts the one-second countdown handler, and with flag 0 also fetches the counts, picks
 * a tab and rebuilds the tab pager. EventBus login, logout and refresh events, the accept/reject
 * result from TaskViewModel and the countdown reaching zero all call back into loadTasks. The
 * fields pageViews, pageIndicators and tempIndex are shared by the handler, the card click
 * listeners and the pager listeners.
 */
package hw.code.learningcloud.page;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lzy.okgo.model.HttpParams;

import app.learning.adapter.FragmentTabAdapter;
import app.learning.adapter.ViewPagerAdapter;
import app.net.callback.JsonCallback;
import app.ui.util.ViewStore;
import app.databinding2.FragmentHomeTeacherBinding;
import app.viewmodel.TaskViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.page.activity.TeachPlanDetailActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.TaskPlanBean;
import hw.code.learningcloud.pojo.TaskPlanData;
import hw.code.learningcloud.pojo.sso.UserData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * The layout is fragment_home_teacher, bound to TaskViewModel; the cards pager is vpTodo with dots
 * in llPoints, and the tab pager is vpTasks with underline views lineWaiting, lineRejected and
 * lineAccepted.
 */
public class TeacherHomeFragment extends BaseFragment {

    /**
     * Set in initViewModel; bindListeners observes its operateResult and the accept button calls
     * its updateTaskStatus.
     */
    private TaskViewModel viewModel;
    private FragmentHomeTeacherBinding binding;
    /**
     * One inflated card view per task, in sorted list order; the countdown handler walks this list
     * every tick, so loadTasks swaps in a new list instead of clearing it.
     */
    private List<View> pageViews = new ArrayList<>();
    /**
     * Dot views in the same order as pageViews, so index i of both refers to the same task.
     */
    private List<ImageView> pageIndicators = new ArrayList<>();
    /**
     * Points at the same list that gets sorted, so it holds the tasks in card order after each
     * successful load.
     */
    private List<TaskPlanBean> taskPlans;
    /**
     * The three counts keep the last values parsed from the count response and decide which tab is
     * picked after a flag 0 load.
     */
    private int waitingCount = 0; // 默认0
    private int rejectedCount = 0; // 默认0
    private int acceptedCount = 0; // 默认0
    private boolean isLoggedIn;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Position in the sorted task list of the card last tapped (details, reject or accept); copied
     * into pendingPageIndex once an operation succeeds.
     */
    private int tempIndex = 0;
    /**
     * Static, so one value is shared by every instance and is visible to other classes; when
     * non-zero, the next task load uses it to choose which card to show, then sets it back to 0.
     */
    public static int pendingPageIndex = 0;
    /**
     * Static flag: when 1, the next count response forces the first tab and sets it back to 0.
     */
    public static int resetToFirstPage = 0;

    /**
     * Set to true by the login event and set back to false by a flag 0 load that returns at least
     * one task.
     */
    private boolean shouldResetPage;

    /**
     * Countdown ticker driven by message what 100: each tick moves every card's displayed time
     * back one second and then posts the next tick, so the loop keeps running until
     * removeMessages(100) is called.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 100 is handled; removeMessages(100) in loadTasks, onDestroy and on
            // logout is what stops the loop.
            if (msg.what == 100) {
                long startTime = System.currentTimeMillis();
                // The remaining time is read back from each card's text instead of being stored,
                // so the text itself is the countdown state.
                for (int i = 0; i < pageViews.size(); i++) {
                    View pageView = pageViews.get(i);
                    TextView mTvCount = pageView.findViewById(R.id.tv_djs);
                    String countStr = mTvCount.getText().toString();
                    Log.e("hhs","进来1");
                    // Cards showing the zero time, the text set when the create time is empty, or
                    // the text set once the deadline has passed are not decremented.
                    if (!"00:00:00".equals(countStr)
                            && !"时间错误".equals(countStr)
                            && !"已过期".equals(countStr)) {
                        // The shown text is parsed into a value treated as milliseconds, 1000 is
                        // taken off, and it is turned back into seconds for formatting.
                        long countNum = TimeUtils.getTime4(countStr);
                        countNum = countNum - 1000;
                        String timeCount = TimeUtils.secToTime(countNum / 1000);
                        mTvCount.setText(timeCount);
                        Log.e("hhs","进来2");

                    } else if ("00:00:00".equals(countStr)) {
                        Log.e("hhs","进来3");

                        // Flag 1 rebuilds the cards only, so the counts and the tab pager are left
                        // untouched.
                        loadTasks(1);
                    }
                }
                // The time spent updating is subtracted from the delay so ticks stay about one
                // second apart; for example, 120 ms of work gives a next delay of 880 ms, and 1000
                // ms or more sends the next tick at once.
                long endTime = System.currentTimeMillis();
                long intervalTime = endTime - startTime;
                if (intervalTime < 1000) {
                    refreshHandler.sendEmptyMessageDelayed(100, 1000 - intervalTime);
                } else {
                    refreshHandler.sendEmptyMessage(100);
                }
            }
        }
    };

    /**
     * Pairs the fragment layout with the viewModel field, so that field must already be set when
     * this is used.
     */
    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_home_teacher, viewModel);
    }

    /**
     * 绑定ViewModel
     */
    @Override
    public void initViewModel() {
        // Must run before bindListeners, which dereferences viewModel to observe operateResult.
        viewModel = getViewModel(TaskViewModel.class);
    }

    @Override
    public void onDestroy() {
        // The handler would keep posting ticks after the fragment is gone, so pending messages are
        // removed here; the EventBus unregister matches the register in onActivityCreated.
        super.onDestroy();
        // 移除倒计时消息并注销事件订阅
        refreshHandler.removeMessages(100);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 监听事件、绑定数据等操作
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        // The binding cast relies on the layout returned by getDataBindingConfig being
        // fragment_home_teacher.
        super.onActivityCreated(bundle);
        binding = (FragmentHomeTeacherBinding) getBinding();
        // The subscriber method is sticky, so an already posted sticky EventBusData is delivered
        // to onEventMainThread as soon as this registers, which needs binding to be assigned
        // first.
        EventBus.getDefault().register(this);
        // The stored login flag defaults to false when the preference has never been written.
        isLoggedIn = PreferenceUtil.getBoolean("is_login",false);
        bindListeners();
        // When logged in the counts start at "0" and the tab pager is only built by loadTasks,
        // after a successful task response with flag 0; when logged out it is built right away.
        if (isLoggedIn) {
            binding.tvWaitingCount.setText("0");
            binding.tvRejectedCount.setText("0");
            binding.tvAcceptedCount.setText("0");
            loadTasks(0);
        }else{
            // A logged-out user gets the empty tab pager without fetching any tasks.
            setupPager();
        }
    }

    /**
     * 接收订阅的事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData messageEvent) {
        // Login resets the tab underline to the first tab and zeroes the counts before a full flag
        // 0 reload fills them in.
        if (messageEvent.getKey().equals("LoginSuccess")) {
            isLoggedIn = true;
            shouldResetPage = true;
            binding.lineWaiting.setVisibility(View.VISIBLE);
            binding.lineRejected.setVisibility(View.INVISIBLE);
            binding.lineAccepted.setVisibility(View.INVISIBLE);
            binding.tvWaitingCount.setText("0");
            binding.tvRejectedCount.setText("0");
            binding.tvAcceptedCount.setText("0");
            loadTasks(0);
        }
        // Logout hides the cards and dots, shows "--" for every count, stops the ticker and
        // rebuilds the tab pager so the three tabs start fresh.
        if (messageEvent.getKey().equals("LogoutSuccess")) {
            isLoggedIn = false;
            binding.vpTodo.setVisibility(View.GONE);
            binding.llPoints.setVisibility(View.GONE);
            binding.lineWaiting.setVisibility(View.INVISIBLE);
            binding.lineRejected.setVisibility(View.INVISIBLE);
            binding.lineAccepted.setVisibility(View.INVISIBLE);
            binding.tvWaitingCount.setText("--");
            binding.tvRejectedCount.setText("--");
            binding.tvAcceptedCount.setText("--");
            if (refreshHandler!=null){
                refreshHandler.removeMessages(100);
            }
            setupPager();

        }
        // A refresh request reloads cards, counts and the tab pager through flag 0.
        if (messageEvent.getKey().equals("refreshTask")) {
            loadTasks(0);
        }
        // Reloads the cards and then fetches the counts separately; unlike the flag 0 path, this
        // updates the numbers and count fields but never changes the selected tab or rebuilds the
        // tab pager.
        if (messageEvent.getKey().equals("view_pager_refresh")) {
            loadTasks(1);

            String url = "https://api.training.example/api_gateway/tms/tms_msa/v0.1/trainers/app/workplans/count";
            // The response body is parsed by hand with org.json, not through JsonCallback as the
            // task list is.
            OkGo.get(url).execute(new StringCallback() {
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
                @Override
                public void onSuccess(Response<String> response) {
                    // A null response or body leaves the counts as they were.
                    if (response == null || response.body() == null) {
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String dataString = null;
                        // Without a "data" key nothing is changed; a "data" value that is not a
                        // JSON array throws, which is logged by the catch below.
                        if(jsonObject.has("data")){
                            dataString = jsonObject.getString("data");
                            JSONArray jsonArray = new JSONArray(dataString);
                            int waiting = 0;
                            int rejected = 0;
                            int accepted = 0;
                            // Each array entry needs both "status" and "number"; entries lacking
                            // either are skipped, statuses that never appear leave their count at
                            // 0, and a later entry with the same status overwrites an earlier one.
                            for(int i=0;i<jsonArray.length();i++){
                                JSONObject childObject = jsonArray.getJSONObject(i);
                                if(childObject.has("status") && childObject.has("number")){
                                    int status = childObject.getInt("status");
                                    int number = childObject.getInt("number");

                                    // Status 2 feeds the waiting count, 3 the rejected count and 5
                                    // the accepted count; any other status is ignored.
                                    if(status == 2){
                                        waiting = number;
                                    }
                                    if(status == 3){
                                        rejected = number;
                                    }
                                    if(status == 5){
                                        accepted = number;
                                    }
                                }
                            }
                            // Both the header text and the matching field are updated, so later
                            // tab selection in loadTasks sees the same numbers.
                            binding.tvWaitingCount.setText(waiting+"");
                            waitingCount = waiting;
                            binding.tvRejectedCount.setText(rejected+"");
                            rejectedCount = rejected;
                            binding.tvAcceptedCount.setText(accepted+"");
                            acceptedCount = accepted;
                        }


                    }catch (Exception e){
                        Log.e("exception",e.toString());
                    }
                }
            });
        }
    }

    private void bindListeners() {
        // The three header areas select tab pages 0, 1 and 2, matching the underline order used in
        // setupPager.
        binding.layoutWaiting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.vpTasks.setCurrentItem(0);
            }
        });
        binding.layoutRejected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.vpTasks.setCurrentItem(1);
            }
        });
        binding.layoutAccepted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.vpTasks.setCurrentItem(2);
            }
        });

        // 监听教学组织任务拒绝、接受的结果
        viewModel.operateResult.observe(this,
                baseBean -> {
                    // Runs after an accept or reject succeeds: the tapped card index is kept for
                    // the reload, the tab pager is flagged to go back to its first tab, and a full
                    // flag 0 reload follows.
                    showToast("操作成功");
                    // tempIndex is cleared once copied so a later operation cannot reuse a stale
                    // position.
                    pendingPageIndex = tempIndex;
                    tempIndex = 0;
                    // Read and cleared in the count response handler of the flag 0 load started
                    // just below.
                    resetToFirstPage = 1;
                    // 刷新首页
                    loadTasks(0);
                    // Returning null satisfies the observer's callback signature; errors are
                    // ignored by the second lambda.
                    return null;
                },
                errorResponse -> null);
    }

    /**
     * flag 0 reloads cards, counts, tab choice and the tab pager; flag 1 reloads only the cards.
     * Nothing is requested unless the cached user has the teacher role.
     */
    private void loadTasks(int flag){
        // 必须是教师才能调用
        UserData userData = (UserData) ACache.get(getContext()).getAsObject("UserInfo");
        // The cached user object decides the role; a missing cache entry or an empty role list
        // leaves isTeacher false and the method returns without a request.
        boolean isTeacher = false;
        if(userData !=null ){
            List<String> roleNames = userData.getRoleNames();
            if(roleNames != null && roleNames.size()>0){
                for(String roleName:roleNames){
                    // Each role name is lowercased and compared to one fixed JSON-style role
                    // string; the first match ends the loop.
                    if(roleName !=null && "{\"zh\":\"教师\",\"en\":\"teacher\"}".equals(roleName.toLowerCase())){
                        isTeacher = true;
                        break;
                    }
                }
            }
        }
        if(!isTeacher)
            return;

        // A single page of up to 1000 tasks is requested, so the list is treated as complete.
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageSize",1000, new boolean[0]);
        httpParams.put("curPage",1, new boolean[0]);
        // JsonCallback parses the response body into TaskPlanData before onSuccess runs.
        OkGo.get("https://api.training.example/api_gateway/tms/tms_msa/v0.1/trainers/teachingPlanToDoTasks")
                .params(httpParams)
                .execute(new JsonCallback<TaskPlanData>(TaskPlanData.class) {
                    @Override
                    public void onError(Response<TaskPlanData> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<TaskPlanData> response) {
                        // Null response, body or list returns before the ticker is stopped and
                        // before any count request, so the screen stays as it was.
                        if (response == null || response.body() == null) {
                            return;
                        }
                        try {

                            TaskPlanData dataList = response.body();

                            // From here on the old countdown is stopped, so an empty list leaves
                            // no ticker running.
                            if (dataList == null || dataList.getList() == null) {
                                return;
                            }
                            List<TaskPlanBean> list = dataList.getList();
                            // 停止当前的倒计时
                            refreshHandler.removeMessages(100);
                            // An empty list hides the cards and dots, but with flag 0 the counts
                            // are still fetched and the tab pager rebuilt below.
                            if (list.size() <= 0) {
                                binding.vpTodo.setVisibility(View.GONE);
                                binding.llPoints.setVisibility(View.GONE);
                            } else {
                                // A new list object is used because the handler reads the
                                // pageViews field on each tick; the dot list and dot container are
                                // cleared in place instead.
                                pageViews = new ArrayList<>();
                                pageIndicators.clear();
                                binding.llPoints.removeAllViews();
                                // taskPlans holds this same list object, so it reflects the sort
                                // done just below.
                                taskPlans = list;
                                // One LayoutParams object is shared by every dot: 20 by 20 pixels
                                // with a 10-pixel left margin.
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);
                                lp.width = 20;
                                lp.height = 20;
                                lp.leftMargin = 10;
                                // Cards follow the order given by TaskPlanBean's own comparison,
                                // and every index used below (dots, tempIndex, pendingPageIndex)
                                // refers to this sorted order.
                                Collections.sort(list);
                                for (int i = 0; i < list.size(); i++) {
                                    TaskPlanBean taskPlan = list.get(i);
                                    // 下圆点
                                    ImageView iv = new ImageView(TeacherHomeFragment.this.getActivity());
                                    iv.setLayoutParams(lp);
                                    if (i == 0) {
                                        iv.setBackgroundResource(R.drawable.shape_red_point);
                                    } else {
                                        iv.setBackgroundResource(R.drawable.shape_gray_point);
                                    }
                                    pageIndicators.add(iv);
                                    binding.llPoints.addView(iv);

                                    // 待办view
                                    View pageView = View.inflate(TeacherHomeFragment.this.getContext(), R.layout.viewpager_daiban, null);
                                    TextView mTvCourseName = pageView.findViewById(R.id.tv_task_name);
                                    TextView mTvCourseTime = pageView.findViewById(R.id.tv_course_time);
                                    TextView mTvCourseStudent = pageView.findViewById(R.id.tv_course_student);
                                    TextView mTvCourseAddress = pageView.findViewById(R.id.tv_course_address);
                                    TextView mTvCount = pageView.findViewById(R.id.tv_djs);
                                    View mTvRejectBtn = pageView.findViewById(R.id.tv_reject);
                                    View mTvAcceptBtn = pageView.findViewById(R.id.tv_accept);
                                    LinearLayout mLayoutAll = pageView.findViewById(R.id.ll_all);
                                    TextView mTvPeopleCount = pageView.findViewById(R.id.tv_people_count);
                                    // Final copies let the anonymous click listeners capture this
                                    // card's plan and the full sorted list.
                                    final TaskPlanBean plan = taskPlan;
                                    final List<TaskPlanBean> plans = list;
                                    mLayoutAll.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The card's position is found again by matching
                                            // taskId across the list; if two tasks share an id,
                                            // the last match wins.
                                            for (int t = 0; t < plans.size(); t++) {
                                                TaskPlanBean tpb = plans.get(t);
                                                if (plan.getTaskId().equals(tpb.getTaskId())) {
                                                    tempIndex = t;
                                                }
                                            }
                                            // The detail screen receives the teaching plan id, the
                                            // task id and the card position under "temp_index".
                                            Intent intent = new Intent(TeacherHomeFragment.this.getContext(), TeachPlanDetailActivity.class);
                                            intent.putExtra("teachPlanId", plan.getTeachingPlanId());
                                            intent.putExtra("teachTaskId", plan.getTaskId());
                                            intent.putExtra("temp_index", tempIndex);
                                            TeacherHomeFragment.this.startActivity(intent);
                                        }
                                    });

                                    mTvRejectBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            for (int t = 0; t < plans.size(); t++) {
                                                TaskPlanBean tpb = plans.get(t);
                                                if (plan.getTaskId().equals(tpb.getTaskId())) {
                                                    tempIndex = t;
                                                }
                                            }
                                            // Reject goes through a dialog that is given the task
                                            // id, reject type 0 and this card's position; the view
                                            // model's operateResult observer then handles the
                                            // outcome.
                                            RejectDialogFragment rejectDialogFragment = new RejectDialogFragment();
                                            rejectDialogFragment.setTaskId(plan.getTaskId());
                                            rejectDialogFragment.setRejectType(0);
                                            rejectDialogFragment.setTempIndex(tempIndex);
                                            rejectDialogFragment.show(TeacherHomeFragment.this.getActivity().getSupportFragmentManager(), "rejectDialogFragment");
                                        }
                                    });

                                    mTvAcceptBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            for (int t = 0; t < plans.size(); t++) {
                                                TaskPlanBean tpb = plans.get(t);
                                                if (plan.getTaskId().equals(tpb.getTaskId())) {
                                                    tempIndex = t;
                                                }
                                            }
                                            // Accept sends a JSON body such as
                                            // {"taskId":"<id>","teachingPlanStatus":"2"} through
                                            // the view model, whose operateResult observer reloads
                                            // the screen on success.
                                            Map<String, String> params = new HashMap<>();
                                            params.put("taskId", plan.getTaskId());
                                            params.put("teachingPlanStatus", "2");
                                            Gson gson = new Gson();
                                            String paramsJson = gson.toJson(params);
                                            viewModel.updateTaskStatus(paramsJson);
                                        }
                                    });
                                    // 课程名称
                                    mTvCourseName.setText(plan.getCourseName());
                                    // 上课时间
                                    String beginDate = plan.getBeginTime();
                                    // Only the part before the first space is kept, so a date-time
                                    // value shows just its date; split never throws here, as a
                                    // string without spaces comes back whole.
                                    if (TextUtils.isEmpty(beginDate)) {
                                        beginDate = "";
                                    } else {
                                        try {
                                            beginDate = beginDate.split(" ")[0];
                                        } catch (Exception e) {
                                            Log.e("exception", e.toString());
                                        }
                                    }
                                    // 下课时间
                                    String endDate = plan.getEndTime();
                                    if (TextUtils.isEmpty(endDate)) {
                                        endDate = "";
                                    } else {
                                        try {
                                            endDate = endDate.split(" ")[0];
                                        } catch (Exception e) {
                                            Log.e("exception", e.toString());
                                        }
                                    }
                                    // Without a time period the card shows just the dates, as
                                    // "begin - end".
                                    String timePeriod = plan.getTimePeriod();
                                    if (TextUtils.isEmpty(timePeriod)) {
                                        mTvCourseTime.setText(beginDate + " - " + endDate);
                                    } else {
                                        String beginTime = "";
                                        String endTime = "";
                                        try {
                                            // A period starting with AM or PM drops its first
                                            // space-separated word, so "AM 09:00-12:00" gives
                                            // 09:00 and 12:00; otherwise "09:00-12:00" is split on
                                            // the dash directly.
                                            if (timePeriod.startsWith("AM") || timePeriod.startsWith("PM")) {
                                                beginTime = timePeriod.split(" ")[1].split("-")[0];
                                                endTime = timePeriod.split(" ")[1].split("-")[1];
                                            } else {
                                                beginTime = timePeriod.split("-")[0];
                                                endTime = timePeriod.split("-")[1];
                                            }
                                        } catch (Exception e) {
                                            Log.e("exception", e.toString());
                                        }
                                        // If parsing failed, the begin or end time stays empty,
                                        // and the card still shows the dates with blank times.
                                        mTvCourseTime.setText(beginDate + " " + beginTime + " - " + endDate + " " + endTime);
                                    }
                                    // 地点
                                    if (TextUtils.isEmpty(plan.getLocationNameCn())) {
                                        // A missing location name shows "--".
                                        mTvCourseAddress.setText("--");
                                    } else {
                                        mTvCourseAddress.setText(plan.getLocationNameCn());
                                    }
                                    // Concatenation turns the quota into text, so a null quota
                                    // shows the word null.
                                    mTvPeopleCount.setText(plan.getTraineeQuota() + "");
                                    List<String> customers = plan.getCustomerNames();
                                    // Several customer names are joined with commas and no spaces,
                                    // so ["A","B"] becomes "A,B"; a null or empty list shows an
                                    // empty string.
                                    if (customers != null && customers.size() != 0) {
                                        if (customers.size() == 1) {
                                            mTvCourseStudent.setText(customers.get(0));
                                        } else {
                                            StringBuilder sb = new StringBuilder();
                                            for (int x = 0; x < customers.size(); x++) {
                                                if (x == 0) {
                                                    sb.append(customers.get(x));
                                                } else {
                                                    sb.append(",");
                                                    sb.append(customers.get(x));
                                                }
                                            }
                                            mTvCourseStudent.setText(sb.toString());
                                        }
                                    } else {
                                        mTvCourseStudent.setText("");
                                    }
                                    // 教学任务发布时间
                                    long currentTime = System.currentTimeMillis();
                                    String mTimeDate = plan.getCreateTime();
                                    // The countdown starts from the task's create time; an empty
                                    // create time puts fixed error text on the card, which the
                                    // ticker then skips.
                                    if (TextUtils.isEmpty(mTimeDate)) {
                                        mTvCount.setText("时间错误");
                                    } else {
                                        long postTime = TimeUtils.getTime2(mTimeDate);
                                        // The deadline is the create time plus 24 hours plus one
                                        // minute, 86,460,000 ms; for a task created two hours ago
                                        // the remaining 79,260,000 ms shows as 79,260 seconds.
                                        long timeCount = postTime + 24 * 60 * 60 * 1000 + 60 * 1000;
                                        long timeCount2 = timeCount - currentTime;
                                        // At or after the deadline the card shows fixed expiry
                                        // text, which the ticker also skips.
                                        if (timeCount <= currentTime) {
                                            mTvCount.setText("已过期");
                                        } else {
                                            mTvCount.setText(TimeUtils.secToTime(timeCount2 / 1000));
                                        }
                                    }
                                    pageViews.add(pageView);
                                }
                                // The old adapter is notified and then replaced outright by a new
                                // adapter over the new page list.
                                if (pagerAdapter != null) {
                                    pagerAdapter.notifyDataSetChanged();
                                }
                                pagerAdapter = new ViewPagerAdapter(pageViews);
                                binding.vpTodo.setAdapter(pagerAdapter);
                                // When an operation set a card position, the pager is moved near
                                // it: a position at or beyond the new list end becomes the last
                                // index, otherwise one is subtracted, so 3 with 3 cards gives 2,
                                // and 2 with 5 cards gives 1.
                                if(pendingPageIndex!=0){
                                    if(pendingPageIndex>=list.size()){
                                        pendingPageIndex = list.size()-1;
                                    }else{
                                        --pendingPageIndex;
                                    }
                                    binding.vpTodo.setCurrentItem(pendingPageIndex);
                                    pendingPageIndex = 0;
                                }
                                // With one card or fewer the dots are hidden; the cards pager
                                // itself is shown whenever the list is non-empty.
                                binding.vpTodo.setVisibility(View.VISIBLE);
                                if (list.size() <= 1) {
                                    binding.llPoints.setVisibility(View.GONE);
                                } else {
                                    binding.llPoints.setVisibility(View.VISIBLE);
                                }
                                // 开启定时任务
                                refreshHandler.sendEmptyMessageDelayed(100, 1000);
                                // A new listener replaces the previous one on each load; it reads
                                // the pageIndicators field, which always holds the current dots.
                                binding.vpTodo.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int i, float v, int i1) {

                                    }
                                    @Override
                                    public void onPageSelected(int position) {
                                        // Exactly one dot is red, the one at the selected
                                        // position; all others turn gray.
                                        for (int i = 0; i < pageIndicators.size(); i++) {
                                            if (i == position) {
                                                pageIndicators.get(i).setBackgroundResource(R.drawable.shape_red_point);
                                            } else {
                                                pageIndicators.get(i).setBackgroundResource(R.drawable.shape_gray_point);
                                            }
                                        }
                                    }
                                    @Override
                                    public void onPageScrollStateChanged(int i) {

                                    }
                                });

                                // Only a flag 0 load with at least one task clears the flag set by
                                // the login event.
                                if(flag == 0 && shouldResetPage){
                                    shouldResetPage = false;
                                }
                            }

                            // With flag 0, counts are fetched and the tab pager is rebuilt; flag 1
                            // callers such as the ticker skip both.
                            if(flag == 0){
                                // 请求我要做的任务页面统计数量
                                String url = "https://api.training.example/api_gateway/tms/tms_msa/v0.1/trainers/app/workplans/count";
                                OkGo.get(url).execute(new StringCallback() {
                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                    }
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        // A null response or body keeps the old counts and tab
                                        // choice.
                                        if (response == null || response.body() == null) {
                                            return;
                                        }
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body());
                                            String dataString = null;
                                            // Same parsing as the view_pager_refresh handler:
                                            // statuses 2, 3 and 5 fill waiting, rejected and
                                            // accepted, and missing ones stay 0.
                                            if(jsonObject.has("data")){
                                                dataString = jsonObject.getString("data");
                                                JSONArray jsonArray = new JSONArray(dataString);
                                                int waiting = 0;
                                                int rejected = 0;
                                                int accepted = 0;
                                                // When several entries share a status, the last one
                                                // read sets that count.
                                                for(int i=0;i<jsonArray.length();i++){
                                                    JSONObject childObject = jsonArray.getJSONObject(i);
                                                    if(childObject.has("status") && childObject.has("number")){
                                                        int status = childObject.getInt("status");
                                                        int number = childObject.getInt("number");

                                                        if(status == 2){
                                                            waiting = number;
                                                        }
                                                        if(status == 3){
                                                            rejected = number;
                                                        }
                                                        if(status == 5){
                                                            accepted = number;
                                                        }
                                                    }
                                                }
                                                binding.tvWaitingCount.setText(waiting+"");
                                                waitingCount = waiting;
                                                binding.tvRejectedCount.setText(rejected+"");
                                                rejectedCount = rejected;
                                                binding.tvAcceptedCount.setText(accepted+"");
                                                acceptedCount = accepted;
                                                // Tab priority: a pending reset after an operation
                                                // wins and shows tab 0; otherwise any rejected tasks
                                                // show tab 1, then any waiting tasks show tab 0,
                                                // then any accepted tasks show tab 2; all zero
                                                // leaves the tab unchanged. For example, waiting 4
                                                // and rejected 0 selects tab 0.
                                                if(resetToFirstPage == 1){
                                                    resetToFirstPage = 0;
                                                    Log.e("进来了","进了");
                                                    binding.vpTasks.setCurrentItem(0);
                                                    binding.lineWaiting.setVisibility(View.VISIBLE);
                                                    binding.lineRejected.setVisibility(View.INVISIBLE);
                                                    binding.lineAccepted.setVisibility(View.INVISIBLE);
                                                }else if(rejectedCount > 0){
                                                    binding.vpTasks.setCurrentItem(1);
                                                }else if(rejectedCount == 0 && waitingCount != 0){
                                                    binding.vpTasks.setCurrentItem(0);
                                                    binding.lineWaiting.setVisibility(View.VISIBLE);
                                                    binding.lineRejected.setVisibility(View.INVISIBLE);
                                                    binding.lineAccepted.setVisibility(View.INVISIBLE);
                                                }else if(rejectedCount == 0 && waitingCount == 0 && acceptedCount != 0){
                                                    binding.vpTasks.setCurrentItem(2);
                                                }
                                            }
                                        }catch (Exception e){
                                            Log.e("exception",e.toString());
                                        }
                                    }
                                });
                                // This is called on the HTTP callback thread before the count
                                // response arrives, so the tab chosen by the count handler is
                                // applied to the freshly built pager.
                                setupPager();
                            }
                        } catch (Exception e) {
                            Log.e("exception", e.toString());
                        }
                    }
                });
    }

    /**
     * Builds a new set of three TaskFragment pages (0, 1, 2) on each call and ties their selection
     * to the three underline views.
     */
    private void setupPager() {
        // 首先加载viewpager
        List<Fragment> fragments = new ArrayList<Fragment>();
        // The constructor argument is the page position, 0 to 2, matching the header click targets
        // in bindListeners.
        TaskFragment fragment1 = new TaskFragment(0);
        TaskFragment fragment2 = new TaskFragment(1);
        TaskFragment fragment3 = new TaskFragment(2);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        // Uses the child fragment manager so the pages belong to this fragment; the title list is
        // empty, and the argument 1 is passed through as is.
        FragmentTabAdapter viewPagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), 1
                , fragments, new ArrayList<String>());
        binding.vpTasks.setAdapter(viewPagerAdapter);

        // The limit of 4 exceeds the two neighbours any page can have, so all three tab pages stay
        // created while swiping.
        binding.vpTasks.setOffscreenPageLimit(fragments.size() + 1);

        // Replaces any listener set by an earlier call, so only the newest pager build updates the
        // underlines.
        binding.vpTasks.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Exactly one underline is visible, matching the selected tab; positions outside 0
                // to 2 change nothing.
                if (i == 0) {
                    binding.lineWaiting.setVisibility(View.VISIBLE);
                    binding.lineRejected.setVisibility(View.INVISIBLE);
                    binding.lineAccepted.setVisibility(View.INVISIBLE);
                } else if (i == 1) {
                    binding.lineWaiting.setVisibility(View.INVISIBLE);
                    binding.lineRejected.setVisibility(View.VISIBLE);
                    binding.lineAccepted.setVisibility(View.INVISIBLE);
                } else if (i == 2) {
                    binding.lineWaiting.setVisibility(View.INVISIBLE);
                    binding.lineRejected.setVisibility(View.INVISIBLE);
                    binding.lineAccepted.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

}
