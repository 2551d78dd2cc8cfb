/*
 * Drives the home tab: it wires header shortcuts, fills a banner, four recommendation grids and a
 * user-voice strip from static JSON files, and for a logged-in user shows either a task card or a
 * class card. The class flow starts in refreshData, continues in the classItems observer, which
 * keeps recent classes and sorts them, and then in loadToDoTasks, which weighs the newest to-do
 * task against the newest class start time. The task branch goes through the implementPlan and
 * examPlan observers, and the class branch goes through showClassInfo, the trip observer and the
 * invitation requests. Fields such as invitationStatus, invitationId, currentClassInfo and
 * tripType are shared between these asynchronous callbacks and the click handlers, and refreshData
 * resets most of them. EventBus keys for login, logout and refreshMianShou restart or clear the
 * flow, and needRefresh makes the first load after a login also open a task dialog, an exam screen
 * or the invitation page.
 */
package hw.code.learningcloud.page;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.youth.banner.indicator.CircleIndicator;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import app.learning.adapter.HighSolutionAdapter;
import app.learning.adapter.HotCourseAdapter;
import app.learning.adapter.HuaWeiCertAdapter;
import app.learning.adapter.ImageBannerAdapter2;
import app.learning.adapter.OnlineEvaluationAdapter;
import app.learning.adapter.UserVoiceAdapter;
import app.net.callback.JsonCallback;
import app.ui.util.ViewStore;
import app.storage.ExtraKeys;
import app.databinding2.HomeFragmentBinding;
import learning.actions.EvaluationCallback;
import learning.actions.ExamPlanClickListener;
import app.viewmodel.HomeViewModel;
import app.viewmodel.MemberViewModel;
import app.viewmodel.TripViewModel2;
import app.viewmodel.DataViewModel;
import app.viewmodel.NoticeViewModel;
import app.learning.core.widget.GridSpacingItemDecoration;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.page.activity.FeedBackActivity;
import hw.code.learningcloud.page.activity.IndexCePingActivity;
import hw.code.learningcloud.page.activity.LiveWebActivity;
import hw.code.learningcloud.page.activity.MakeAppointmentNewActivity;
import hw.code.learningcloud.page.activity.MemberCenterActivity;
import hw.code.learningcloud.page.activity.MyLearningActivity;
import hw.code.learningcloud.page.activity.ParkActivity;
import hw.code.learningcloud.page.activity.TrainFangAnDetailActivity;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.page.mylearning.FaceTeachFragment;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.ExamPlan4BaseVOBean;
import hw.code.learningcloud.pojo.HighSolutionBean;
import hw.code.learningcloud.pojo.HuaWeiRenZhengBean;
import hw.code.learningcloud.pojo.ImplementPlanDetail;
import hw.code.learningcloud.pojo.IndexOnlineEvalutionBean;
import hw.code.learningcloud.pojo.MessageBean;
import hw.code.learningcloud.pojo.MessageListBean;
import hw.code.learningcloud.pojo.MessageReadbean;
import hw.code.learningcloud.pojo.TaskPlanBean;
import hw.code.learningcloud.pojo.TaskPlanData;
import hw.code.learningcloud.pojo.ToDoBean;
import hw.code.learningcloud.pojo.TripBean;
import hw.code.learningcloud.pojo.UserVoiceBean;
import hw.code.learningcloud.pojo.WebData;
import hw.code.learningcloud.pojo.WenJuanDataBean;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.home.ClassInfoVO;
import hw.code.learningcloud.pojo.home.ClassItemBean;
import hw.code.learningcloud.pojo.home.NewBannerBean;
import hw.code.learningcloud.pojo.home.StaticBanner;
import hw.code.learningcloud.pojo.home.StaticBannerRoot;
import hw.code.learningcloud.pojo.sso.UserData;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import org.greenrobot.eventbus.Subscribe;

/**
 * Builds on BaseFragment, which supplies getViewModel, getActivityViewModel, getBinding and
 * showToast. Almost every field below is public and mutable, and it is written by the asynchronous
 * callbacks further down rather than by one owner.
 */
public class HomeFragment extends BaseFragment {

    /**
     * Assigned in initViews from getBinding(). Every loader and observer writes to it, so none of
     * them may run before initViews.
     */
    public HomeFragmentBinding binding;
    public HomeViewModel viewModel;
    /**
     * A MemberViewModel despite the field name. It is used only for loadMemberList when the user
     * is logged in at setup.
     */
    public MemberViewModel homePresenter;

    public ImageBannerAdapter2 bannerAdapter;
    /**
     * Obtained with getActivityViewModel, unlike the other view models, which come from
     * getViewModel. Its trips LiveData feeds the trip observer in observeViewModels.
     */
    public TripViewModel2 tripViewModel;

    /**
     * Encodes which trips exist for the current class: 0 none, 1 pickup only, 2 drop-off only, 3
     * both. The trips observer sets it, openAppointment reads it, and refreshData resets it to 0.
     */
    public int tripType=0;
    /**
     * Only the trips observer sets these two flags, and it only ever sets them to true.
     * refreshData is the only place that clears them, so they carry over between trip responses
     * within one refresh.
     */
    public boolean hasPickupTrip;
    public boolean hasDropOffTrip;
    /**
     * Seeded from the is_login preference in initViews, then changed only by the LoginSuccess and
     * LogoutSuccess events. It gates the onResume refresh, the member list load and
     * openMemberCenter.
     */
    public boolean loggedIn;
    /**
     * Class info of the class last shown by showClassInfo. It supplies the classId for invitation
     * requests and appointment screens, and refreshData does not clear it.
     */
    public ClassInfoVO currentClassInfo;
    /**
     * Newest remaining class. The classItems observer sets it, showClassInfo sets it again, and
     * refreshData sets it back to null.
     */
    public ClassItemBean currentClassItem;
    /**
     * The taskDefinitionKey from the invitation task query. It selects both the class card text in
     * refreshInvitationText and the action of the class card click.
     */
    public String invitationStatus="";
    /**
     * Newest notice chosen by loadNotices. Its title is what the class card's second text shows.
     */
    public MessageBean pendingMessage;
    /**
     * Start time of the newest class, copied by the classItems observer. loadToDoTasks rewrites it
     * in place with dashes for slashes before comparing it.
     */
    public String trainStartTime="";
    /**
     * Invitation id from the outer class info. Notices are matched to it through their sourceId.
     */
    public String invitationId="";
    /**
     * Static, so the value is shared by every instance of this fragment. loadQuestionnaire fills
     * it, and the evaluation_course click places it in the feedback page URL.
     */
    public static String questionnaireId="";
    /**
     * Set by LoginSuccess. It is consumed by whichever check runs first, either the task branch in
     * loadToDoTasks or the outer class info observer, and is reset before the follow-up runs, so
     * each login opens at most one follow-up.
     */
    public boolean needRefresh;
    /**
     * True from LoginSuccess until classItems emits. While it is true, onResume skips its own
     * refreshData, so a login does not start two class loads.
     */
    public boolean classLoading;

    /**
     * Reused across requests. It is cleared on each successful to-do response and on logout, then
     * filtered in place down to one task type.
     */
    public List<ToDoBean> toDoList=new ArrayList<>();

    /**
     * Names the layout the base class binds. initViews casts getBinding() to HomeFragmentBinding,
     * so this layout must generate that binding class.
     */
    @Override
    public ViewStore getDataBindingConfig() {
        ViewStore config = new ViewStore(R.layout.fragment_home, null);
        return config;
    }

    /**
     * Fetches the view models. homePresenter, viewModel and tripViewModel must be set before
     * initViews calls the loaders and observeViewModels, which dereference them.
     */
    @Override
    public void initViewModel() {
        DataViewModel dataViewModel=getViewModel(DataViewModel.class);
        NoticeViewModel noticeViewModel=getViewModel(NoticeViewModel.class);
        homePresenter = getViewModel(MemberViewModel.class);
        viewModel = getViewModel(HomeViewModel.class);
        tripViewModel=getActivityViewModel(TripViewModel2.class);
    }

    @Override
    public void initData() {

    }

    /**
     * Setup waits until the view exists, because initViews needs the binding and
     * getViewLifecycleOwner() for the observers.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initViews();
    }

    public final void initViews() {
        // Read once here. After this point only EventBus events change loggedIn.
        loggedIn= PreferenceUtil.getBoolean("is_login",false);
        // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber is
        // registered twice, so a second initViews without onDestroyView in between would fail
        // here.
        EventBus.getDefault().register(this);
        binding = (HomeFragmentBinding) getBinding();
        // HomeActions becomes the layout's presenter, so the layout calls its methods directly.
        binding.setPresenter(new HomeActions());
        //查看会员详情
        binding.memberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When PubilcUitls.isFastClick() is true the handler returns without acting. The
                // same guard opens almost every click handler in this class.
                if(PubilcUitls.isFastClick()){
                    return;
                }
                // Does not navigate itself. It posts the turnHuiYuan key and leaves the switch to
                // whatever subscriber handles that key.
                EventBus.getDefault().post(new EventBusData("turnHuiYuan",""));
            }
        });
        //管理学堂
        binding.frameFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PubilcUitls.isFastClick()){
                    return;
                }
                WebData webData = new WebData();
                // The t parameter carries the current time in milliseconds, so each opening builds
                // a different URL, and lang comes from getLang2().
                webData.setUrl("https://cn.learning.example/#/huaweiTenant/LeadershipDevelopment?from=app&lang="
                        + PubilcUitls.getLang2()+ "&t="+System.currentTimeMillis());
                webData.setTitle(getString(R.string.guanli_collage));
                Intent it = new Intent(getActivity(), WebActivity.class);
                it.putExtra(ExtraKeys.IntentKeys.webData(), webData);
                it.putExtra(ExtraKeys.IntentKeys.resultRequired(), 1);
                startActivity(it);
            }
        });
        //技术学堂
        binding.frameSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PubilcUitls.isFastClick()){
                    return;
                }
                WebData webData = new WebData();
                webData.setUrl("");
                webData.setTitle(getString(R.string.jishu_collage));
                // Unlike the WebActivity paths, which pack URL and title into a WebData extra,
                // LiveWebActivity receives the title, pageType 1 and the URL as separate extras.
                Intent it = new Intent(getActivity(), LiveWebActivity.class);
                it.putExtra(ExtraKeys.IntentKeys.title(), getString(R.string.jishu_collage));
                it.putExtra(ExtraKeys.IntentKeys.pageType(), 1);
                it.putExtra(ExtraKeys.IntentKeys.url(), "https://cn.learning.example/#/huaweiTenant/TechnicalTraining?from=app&lang="
                        + PubilcUitls.getLang2()+ "&t="+System.currentTimeMillis());
                startActivity(it);
            }
        });
        binding.layoutSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PubilcUitls.isFastClick()){
                    return;
                }
                Intent intent=new Intent(getActivity(), FeedBackActivity.class);
                startActivity(intent);
            }
        });
        //显示banner
        List<NewBannerBean> bannerBeans = new ArrayList<>();
        // The adapter starts with an empty list so setupBanner can start the banner at once. The
        // banner JSON callback later swaps the data in with setDatas.
        bannerAdapter = new ImageBannerAdapter2(bannerBeans, true);
        //banner加载
        if (binding != null) {
            setupBanner();
            loadRecommendedPlans();
            loadOnlineAssessments();
            loadHighSolutions();
            loadIdentifications();
            loadUserVoices();
            // Observers are attached here, but nothing in initViews starts the class flow. That
            // comes from onResume or the LoginSuccess event calling refreshData.
            observeViewModels();
            //加载会员权益
            if(loggedIn){
                homePresenter.loadMemberList();
            }
        }

    }

    //判断是否是老师
    public final boolean isTeacher(){
        // Returns true when any role name from the cached UserInfo, lower-cased, exactly equals
        // the fixed bilingual teacher literal. For example, a role whose English part reads
        // Teacher lower-cases to the literal and matches, while one with extra spaces does not. A
        // missing user, a null or empty role list, or null entries all give false.
        boolean isTeacher=false;
        UserData user = (UserData) ACache.get(getContext()).getAsObject("UserInfo");
        if (user != null) {
            List<String> roleNames= user.getRoleNames();
            if(roleNames!=null && roleNames.size()>0){
                for (String role: roleNames) {
                    if(role == null){
                        continue;
                    }
                    if("{\"zh\":\"教师\",\"en\":\"teacher\"}".equals(role.toLowerCase())){
                        isTeacher=true;
                        break;
                    }
                }
            }
        }

        return isTeacher;
    }

    //刷新界面
    public final void refreshData(){
        // Clears the per-class state so that trip flags, invitation status, ids and the chosen
        // notice from an earlier class cannot leak into the new result. currentClassInfo and
        // trainStartTime are left as they are.
        tripType=0;
        hasPickupTrip=false;
        hasDropOffTrip=false;
        currentClassItem=null;
        questionnaireId="";
        invitationStatus="";
        invitationId="";
        pendingMessage=null;
        Log.e("掉了0","12");
        HttpParams params = new HttpParams();
        // One page of up to 500 classes is requested. The classItems observer receives the result
        // and continues the chain.
        params.put("pageSize", 500);
        params.put("curPage", 1);
        params.put("source", 1);
        params.put("classClassification", 1);
        params.put("userId", PreferenceUtil.getString("user_id", ""));
        viewModel.loadClassItems(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(loggedIn && !classLoading){
            Log.e("进来了1","22");
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData event) {
        if(event.getKey().equals("LoginSuccess")){
            // needRefresh and classLoading are set before refreshData, so both are already true
            // when the classItems response arrives and when onResume runs in between.
            needRefresh=true;
            classLoading=true;
            loggedIn=true;
            Log.e("进来了1","11");
            refreshData();
        }
        if (event.getKey().equals("LogoutSuccess")) {
            // Logout hides both cards and drops the to-dos. The other class fields keep their
            // values until the next refreshData.
            loggedIn=false;
            toDoList.clear();
            binding.cardSecond.setVisibility(View.GONE);
            binding.cardFirst.setVisibility(View.GONE);
        }
        if(event.getKey().equals("refreshMianShou")){
            Log.e("进来了1","33");
            refreshData();
        }
    }

    //筛选代办任务
    public final void loadToDoTasks(List<ClassItemBean> boundClassList) {
        OkGo.<String>get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/users/"
                + PreferenceUtil.getString("user_id", "") +"/todolist/commands/getcurrent")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String bodyStr;
                        if (response != null && response.body() != null) {
                            bodyStr = response.body();
                            // Cleared before parsing, so a body that fails to parse leaves an
                            // empty list and falls through to the class card.
                            toDoList.clear();
                            try {
                                JSONObject jsonObject=new JSONObject(bodyStr);
                                if(jsonObject.has("data")){
                                    String data=jsonObject.getString("data");
                                    // The server may send no data key, an empty value, or JSON
                                    // null, which org.json returns from getString as the text
                                    // null. All three skip parsing and leave the list empty.
                                    if(!TextUtils.isEmpty(data) && !"null".equals(data)){
                                        JsonArray ja=JsonParser.parseString(data).getAsJsonArray();
                                        Gson gson=new Gson();
                                        toDoList.clear();
                                        for (JsonElement je : ja) {
                                            ToDoBean toDoBean = gson.fromJson(je, ToDoBean.class);
                                            toDoList.add(toDoBean);
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                Log.e("exception",e.toString());
                            }

                            if(toDoList.size()>0){
                                // Removal goes through the Iterator, because removing from the
                                // list inside a for-each loop would throw
                                // ConcurrentModificationException.
                                Iterator<ToDoBean> it=toDoList.iterator();
                                while(it.hasNext()){
                                    ToDoBean temp= it.next();
                                    if(!"eams_to_do_tasks_v1.0".equals(temp.getTaskType())){
                                        it.remove();
                                    }
                                }
                                if(toDoList.size()>0){
                                    //最新一条代办任务
                                    Collections.sort(toDoList);
                                    ToDoBean lastToDo=toDoList.get(toDoList.size()-1);
                                    //有班级，比较班级开课时间与任务创建时间
                                    if(boundClassList!=null && boundClassList.size()!=0){
                                        // A task with no lastUpdateDate cannot be compared, so the
                                        // else branch below lets the class win by default.
                                        if(!TextUtils.isEmpty(lastToDo.getLastUpdateDate())){
                                            if(trainStartTime!=null){
                                                // Replacing slashes with dashes lets a
                                                // slash-separated start time compare character by
                                                // character against a dash-separated update date.
                                                // The field itself is overwritten.
                                                trainStartTime=trainStartTime.replace("/", "-");
                                            }
                                            //班级开课时间大于任务创建时间,显示最近一条班级
                                            if(trainStartTime!=null && trainStartTime.compareTo(lastToDo.getLastUpdateDate())>0){
                                                binding.cardFirst.setVisibility(View.GONE);
                                                //显示类信息
                                                showClassInfo(boundClassList);
                                            }else{
                                                binding.cardSecond.setVisibility(View.GONE);
                                                //任务创建时间大于开课时间,显示任务
                                                viewModel.loadImplementPlan(lastToDo.getBoundId());
                                                // Right after a login, this also opens the task's
                                                // follow-up screen once through checkToDoTask, and
                                                // clears the flag first so a later refresh does not
                                                // repeat it.
                                                if(needRefresh){
                                                    needRefresh=false;
                                                    checkToDoTask(lastToDo);
                                                }
                                            }
                                        }else{
                                            binding.cardFirst.setVisibility(View.GONE);
                                            //显示类信息
                                            showClassInfo(boundClassList);
                                        }
                                    }else{
                                        // With no current class, the newest task is the only
                                        // candidate, so the task branch runs without a time
                                        // comparison.
                                        binding.cardSecond.setVisibility(View.GONE);
                                        viewModel.loadImplementPlan(lastToDo.getBoundId());
                                        if(needRefresh){
                                            needRefresh=false;
                                            checkToDoTask(lastToDo);
                                        }
                                    }
                                }else{
                                    // Every task had another type and was removed, so only the
                                    // class card can show.
                                    binding.cardFirst.setVisibility(View.GONE);
                                    if(boundClassList!=null && boundClassList.size()>0){
                                        //显示类信息
                                        showClassInfo(boundClassList);
                                    }
                                }
                            }else{
                                binding.cardFirst.setVisibility(View.GONE);
                                if(boundClassList!=null && boundClassList.size()>0){
                                    //显示类信息
                                    showClassInfo(boundClassList);
                                }
                            }
                        }else{
                            binding.cardFirst.setVisibility(View.GONE);
                            if(boundClassList!=null && boundClassList.size()>0){
                                //显示类信息
                                showClassInfo(boundClassList);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        binding.cardFirst.setVisibility(View.GONE);
                        if(boundClassList!=null && boundClassList.size()>0){
                            //显示类信息
                            showClassInfo(boundClassList);
                        }
                    }
                });
    }

    //学习任务任务状态
    public final void loadInvitationTasks(String classId){
        HttpParams params=new HttpParams();
        params.put("classId",classId);
        params.put("userId",PreferenceUtil.getString("user_id",""));
        OkGo.<String>get("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/invitations/commands/queryInvitationToDoTasks")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        // Shows the request exception's toString in a toast.
                        showToast(response.getException().toString());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        String bodyStr;
                        if (response != null && response.body() != null) {
                            bodyStr = response.body();
                            try {
                                JSONObject jsonObject=new JSONObject(bodyStr);
                                if(jsonObject.has("data")){
                                    String taskData=jsonObject.getString("data");
                                    // An inner try means a data value that is not a JSON array is
                                    // only logged, and refreshInvitationText still runs with the
                                    // status from the previous call or from refreshData.
                                    try{
                                        JSONArray jsonArray=new JSONArray(taskData);
                                        for(int i=0;i<jsonArray.length();i++){
                                            JSONObject obj=jsonArray.getJSONObject(i);
                                            if(obj.has("taskDefinitionKey")){
                                                invitationStatus=obj.getString("taskDefinitionKey");
                                                if("invitation_unread".equals(invitationStatus)){
                                                    HttpParams params=new HttpParams();
                                                    params.put("pageNum", 1);
                                                    // pageSize 10000 on page 1 asks for the whole notice
                                                    // list in one response so the matching notice can be
                                                    // searched locally.
                                                    params.put("pageSize", 10000);
                                                    params.put("classification", 4);
                                                    OkGo.<MessageListBean>get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/notices/users/"
                                                            + PreferenceUtil.getString("user_id", ""))
                                                            .params(params)
                                                            .execute(new JsonCallback<MessageListBean>(MessageListBean.class) {

                                                                @Override
                                                                public void onSuccess(Response<MessageListBean> response) {
                                                                    Log.e("apitestNew","noteList");
                                                                    if(response!=null){
                                                                        try{
                                                                            if(response.body()!=null
                                                                                    && response.body().getResult()!=null && response.body().getResult().size()>0){
                                                                                List<MessageBean> beans=response.body().getResult();
                                                                                MessageBean temp=null;
                                                                                // There is no break, so the last matching notice
                                                                                // wins. openInvitationNotice stops at the first
                                                                                // match instead.
                                                                                for(MessageBean bean:beans){
                                                                                    if(!TextUtils.isEmpty(bean.getSourceId()) &&
                                                                                            bean.getSourceId().equals(invitationId)){
                                                                                        temp=bean;
                                                                                    }
                                                                                }
                                                                                if(temp!=null){
                                                                                    binding.textSecond.setText(temp.getTitle());
                                                                                }
                                                                            }
                                                                        }catch (Exception e){
                                                                            Log.e("exception",e.toString());
                                                                        }
                                                                    }
                                                                }

                                                                @Override
                                                                public void onError(Response<MessageListBean> response) {
                                                                    super.onError(response);
                                                                    HomeFragment.this.showToast(response.getException().getMessage());
                                                                }
                                                            });
                                                }
                                            }
                                        }
                                    }catch (Exception e){
                                        Log.e("exception",e.toString());
                                    }
                                    // For invitation_unread, refreshInvitationText changes
                                    // nothing, so the nested notice request is what sets the text.
                                    refreshInvitationText();
                                }
                            } catch (Exception e) {
                                Log.e("exception",e.toString());
                            }
                        }
                    }
                });
    }

    /**
     * Maps invitationStatus to the class card's second text. An empty status clears it. The
     * arranged and reserved states use fixed strings. class_started and evaluation_course show the
     * newest classification 6 notice. invitation_unread is left for loadInvitationTasks. Any other
     * status shows the newest classification 3 notice.
     */
    public final void refreshInvitationText(){
        if(TextUtils.isEmpty(invitationStatus)){
            binding.textSecond.setText("");
        }else{
            if("pickup_arranged".equals(invitationStatus)){
                binding.textSecond.setText(R.string.jie_ji_notice);
            }else if("drop_off_arranged".equals(invitationStatus)){
                binding.textSecond.setText(R.string.song_ji_notice);
            }else if("reserved_pickup".equals(invitationStatus)){
                binding.textSecond.setText(R.string.appointment_info6);
                binding.textSecond.requestFocus();
            }else if("reserved_drop_off".equals(invitationStatus)){
                binding.textSecond.setText(R.string.appointment_info6);
                binding.textSecond.requestFocus();
            }else if("class_started".equals(invitationStatus) || "evaluation_course".equals(invitationStatus)){
                loadNotices(6);
            }else if(!"invitation_unread".equals(invitationStatus)){
                loadNotices(3);
            }
        }
    }

    /**
     * Loads every notice of the given classification, sorts the response list in place by
     * MessageBean's natural order, and keeps the last one as newest in pendingMessage. An empty or
     * null result leaves both the text and pendingMessage unchanged.
     */
    public final void loadNotices(int type){
        HttpParams params=new HttpParams();
        params.put("pageNum", 1);
        params.put("pageSize", 10000);
        params.put("classification", type);
        OkGo.<MessageListBean>get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/notices/users/"
                + PreferenceUtil.getString("user_id", ""))
                .params(params)
                .execute(new JsonCallback<MessageListBean>(MessageListBean.class) {
                    @Override
                    public void onSuccess(Response<MessageListBean> response) {
                        Log.e("apitestNew","noteList");
                        if(response!=null && response.body()!=null
                                && response.body().getResult()!=null && response.body().getResult().size()>0){
                            List<MessageBean> beans=response.body().getResult();
                            Collections.sort(beans);
                            pendingMessage=beans.get(beans.size()-1);
                            if(pendingMessage!=null){
                                binding.textSecond.setText(pendingMessage.getTitle());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<MessageListBean> response) {
                        super.onError(response);
                        HomeFragment.this.showToast(response.getException().getMessage());
                    }
                });
    }

    /**
     * Finds the classification 4 notice whose sourceId equals invitationId. With type 0 its
     * invitation page always opens. With type 1 it opens only when getIsreaded() is 1. Whenever
     * getIsreaded() is 1, the notice is also marked read and the invitation approved. For example,
     * type 1 with getIsreaded() 0 does nothing, and type 0 with getIsreaded() 0 only opens the
     * page. No matching notice means nothing happens.
     */
    public final void openInvitationNotice(int type){
        HttpParams params=new HttpParams();
        params.put("pageNum", 1);
        params.put("pageSize", 10000);
        params.put("classification", 4);
        OkGo.<MessageListBean>get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/notices/users/"
                + PreferenceUtil.getString("user_id", ""))
                .params(params)
                .execute(new JsonCallback<MessageListBean>(MessageListBean.class) {


                    @Override
                    public void onSuccess(Response<MessageListBean> response) {
                        Log.e("apitestNew","noteList");
                        if(response!=null && response.body()!=null
                                && response.body().getResult()!=null && response.body().getResult().size()>0){
                            List<MessageBean> beans=response.body().getResult();
                            MessageBean temp=null;
                            for(MessageBean bean:beans){
                                if(!TextUtils.isEmpty(bean.getSourceId()) &&
                                        bean.getSourceId().equals(invitationId)){
                                    temp=bean;
                                    break;
                                }
                            }
                            if(temp!=null){
                                if((type==1 && temp.getIsreaded()==1) || type==0){
                                    String url="https://cn.learning.example/#/huaweiTenant/Invitation?sourceId="
                                            +temp.getSourceId()+"&from=app&lang="
                                            + PubilcUitls.getLang2()+ "&t="+System.currentTimeMillis();

                                    WebData webData = new WebData();
                                    webData.setUrl(url);
                                    webData.setTitle(temp.getTitle());
                                    // The intent carries isfromYqh 1 and the current class id next
                                    // to the WebData, so currentClassInfo must already be set by
                                    // showClassInfo.
                                    Intent it=new Intent(HomeFragment.this.getContext(),WebActivity.class);
                                    it.putExtra("isfromYqh",1);
                                    it.putExtra(ExtraKeys.IntentKeys.classId(), currentClassInfo.getClassId());
                                    it.putExtra(ExtraKeys.IntentKeys.webData(), webData);
                                    HomeFragment.this.getContext().startActivity(it);
                                }
                                if(temp.getIsreaded()==1){
                                    String uid=PreferenceUtil.getString("user_id","");
                                    //点击消息把消息更新为已读
                                    MessageReadbean messageReadBean=new MessageReadbean();
                                    // The read command's body is a default MessageReadbean
                                    // serialized by Gson.
                                    String mes=new Gson().toJson(messageReadBean);
                                    OkGo.<String>put("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v1.0/notices/"
                                            + temp.getId() + "/user/"+ uid +"/commands/readed")
                                            .upJson(mes)
                                            .execute(new StringCallback() {

                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    try {
                                                        JSONObject jsonObject = new JSONObject(response.body());
                                                        int ret = jsonObject.optInt("status");
                                                        boolean isCybu = jsonObject.optBoolean("data");
                                                        // The read toast appears only when status is 1 and
                                                        // data is true. Any other reply, including a body
                                                        // that does not parse, is silent apart from the
                                                        // stack trace.
                                                        if (ret == 1 && isCybu) {
                                                            Toast.makeText(HomeFragment.this.getContext(),R.string.message_has_read,Toast.LENGTH_SHORT).show();
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });

                                    //批准邀请函
                                    JSONArray array=new JSONArray();
                                    JSONObject obj=new JSONObject();
                                    try {
                                        obj.put("userId",PreferenceUtil.getString("user_id",""));
                                        obj.put("classId",currentClassInfo.getClassId());
                                        obj.put("taskStatus",2);
                                    } catch (Exception e) {
                                        Log.e("exception",e.toString());
                                    }
                                    array.put(obj);
                                    OkGo.<String>put("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/invitations/commands/approveInvitation")
                                            .upJson(array.toString())
                                            .execute(new StringCallback() {

                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    try {
                                                        JSONObject jsonObject = new JSONObject(response.body());
                                                        int ret = jsonObject.optInt("status");
                                                        boolean isCybu = jsonObject.optBoolean("data");
                                                        // Only status 1 counts as approved, and the result
                                                        // is only logged.
                                                        if (ret == 1) {
                                                            Log.e("approve","success");
                                                        }else{
                                                            Log.e("approve","failed");
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<MessageListBean> response) {
                        super.onError(response);
                        HomeFragment.this.showToast(response.getException().getMessage());
                    }
                });
    }

    /**
     * For a teacher, fetches the teaching plan to-do tasks and compares the first plan in sorted
     * order with the given to-do task. A plan whose begin time sorts after the task's
     * lastUpdateDate opens DaiBanTaskDialogFragment. An equal or earlier plan, an empty list, a
     * null body and a request error all fall back to loadImplementPlan. Non-teachers go straight
     * to loadImplementPlan.
     */
    public final void checkToDoTask(ToDoBean taskBean){
        if(isTeacher()){
            // A one-element array holds the list so the anonymous callback can assign it, because
            // captured locals must be effectively final.
            final List<TaskPlanBean>[] taskPlans= new List[]{new ArrayList<>()};
            HttpParams params=new HttpParams();
            params.put("pageSize",1000);
            params.put("curPage",1);
            OkGo.<TaskPlanData>get("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/trainers/teachingPlanToDoTasks")
                    .params(params)
                    .execute(new JsonCallback<TaskPlanData>(TaskPlanData.class) {
                        @Override
                        public void onSuccess(Response<TaskPlanData> response) {
                            if(response!=null && response.body()!=null){
                                try{
                                    TaskPlanData obj=response.body();
                                    if(obj!=null && obj.getList()!=null){
                                        taskPlans[0] =obj.getList();
                                        if(taskPlans[0].size()>0){
                                            try{
                                                Collections.sort(taskPlans[0]);
                                                // get(0) takes the first plan in TaskPlanBean's
                                                // natural order, whereas the to-do and class lists
                                                // use their last element.
                                                TaskPlanBean taskPlanBean=taskPlans[0].get(0);
                                                // Slashes in the begin time become dashes so it
                                                // compares as a string against the dash-form task
                                                // date. For example, a plan that begins later the
                                                // same day than the task's update shows the dialog.
                                                String planCreateTime=taskPlanBean.getBeginTime().replace("/","-");
                                                String taskCreateTime=taskBean.getLastUpdateDate();
                                                //教学计划开课时间大于任务创建时间,显示教学计划任务
                                                if(planCreateTime.compareTo(taskCreateTime)>0){
                                                    DaiBanTaskDialogFragment daiBanTaskDialogFragment=new DaiBanTaskDialogFragment(taskPlanBean);
                                                    // The dialog is shown through the host activity's
                                                    // support FragmentManager under a fixed tag, so
                                                    // getActivity() must not be null when the response
                                                    // arrives.
                                                    daiBanTaskDialogFragment.show(HomeFragment.this.getActivity().getSupportFragmentManager(),"daiBanTaskDialogFragment" );
                                                }else{
                                                    //显示代办任务
                                                    loadImplementPlan(taskBean);
                                                }
                                            }catch (Exception e){
                                                Log.e("exception",e.toString());
                                            }
                                        }else{
                                            //显示代办任务
                                            loadImplementPlan(taskBean);
                                        }
                                    }else{
                                        //显示代办任务
                                        loadImplementPlan(taskBean);
                                    }
                                }catch (Exception e){
                                    Log.e("exception",e.toString());
                                    //显示代办任务
                                    loadImplementPlan(taskBean);
                                }
                            }else{
                                //显示代办任务
                                loadImplementPlan(taskBean);
                            }
                        }

                        @Override
                        public void onError(Response<TaskPlanData> response) {
                            super.onError(response);
                            //显示代办任务
                            loadImplementPlan(taskBean);
                        }
                    });
        }else{
            //显示代办任务
            loadImplementPlan(taskBean);
        }
    }

    /**
     * Same teacher check as checkToDoTask, except the first sorted plan is compared with the
     * class's trainStartTime, without replacing slashes. When the plan is not later, and on any
     * empty or failed response or for a non-teacher, the invitation page is opened through
     * openInvitationNotice(1), which only opens an invitation already flagged read.
     */
    public final void checkTeacherTasksForClass(ClassItemBean classItem){
        if(isTeacher()){
            final List<TaskPlanBean>[] taskPlans= new List[]{new ArrayList<>()};
            HttpParams params=new HttpParams();
            params.put("pageSize",1000);
            params.put("curPage",1);
            OkGo.<TaskPlanData>get("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/trainers/teachingPlanToDoTasks")
                    .params(params)
                    .execute(new JsonCallback<TaskPlanData>(TaskPlanData.class) {
                        @Override
                        public void onSuccess(Response<TaskPlanData> response) {
                            if(response!=null && response.body()!=null){
                                try{
                                    TaskPlanData obj=response.body();
                                    if(obj!=null && obj.getList()!=null){
                                        taskPlans[0] =obj.getList();
                                        if(taskPlans[0].size()>0){
                                            try{
                                                Collections.sort(taskPlans[0]);
                                                TaskPlanBean taskPlanBean=taskPlans[0].get(0);
                                                String planCreateTime=taskPlanBean.getBeginTime();
                                                String classTime=classItem.getClassInfoVO().getTrainStartTime();
                                                //教学计划开课时间大于班级开课时间,显示教学计划任务
                                                if(planCreateTime.compareTo(classTime)>0){
                                                    DaiBanTaskDialogFragment daiBanTaskDialogFragment=new DaiBanTaskDialogFragment(taskPlanBean);
                                                    daiBanTaskDialogFragment.show(HomeFragment.this.getActivity().getSupportFragmentManager(),"daiBanTaskDialogFragment" );
                                                }else{
                                                    //查询班级邀请
                                                    openInvitationNotice(1);
                                                }
                                            }catch (Exception e){
                                                Log.e("exception",e.toString());
                                            }
                                        }else{
                                            //查询班级邀请
                                            openInvitationNotice(1);
                                        }
                                    }else{
                                        //查询班级邀请
                                        openInvitationNotice(1);
                                    }
                                }catch (Exception e){
                                    Log.e("exception",e.toString());
                                    //查询班级邀请
                                    openInvitationNotice(1);
                                }
                            }else{
                                //查询班级邀请
                                openInvitationNotice(1);
                            }
                        }

                        @Override
                        public void onError(Response<TaskPlanData> response) {
                            super.onError(response);
                            //查询班级邀请
                            openInvitationNotice(1);
                        }
                    });
        }else{
            Log.e("jinlai","3");
            //查询班级邀请
            openInvitationNotice(1);
        }
    }


    /**
     * Fetches the implement plan by the task's boundId and opens IndexCePingActivity with its
     * examPlanId only while the end time, parsed by TimeUtils.getTime1, is still in the future. An
     * ended plan or an end time that fails to parse opens nothing, and request errors are ignored.
     * This is the screen-opening path; viewModel.loadImplementPlan only fills the task card.
     */
    public final void loadImplementPlan(ToDoBean  toDoBean){
        OkGo.<ImplementPlanDetail>get("https://api.learning.example/api_gateway/eams_msa/v0.2/implements_plans/"
                + toDoBean.getBoundId())
                .execute(new JsonCallback<ImplementPlanDetail>(ImplementPlanDetail.class) {
                    @Override
                    public void onError(Response<ImplementPlanDetail> response) {

                    }

                    @Override
                    public void onSuccess(Response<ImplementPlanDetail> response) {
                        if (response != null && response.body() != null) {
                            ImplementPlanDetail implementPlanDetail = response.body();
                            String endTime = implementPlanDetail.getEndTime();
                            try {
                                Long endTimeLong = TimeUtils.getTime1(endTime);
                                Long currentTime=System.currentTimeMillis();
                                if (currentTime < endTimeLong) {
                                    Intent intent = new Intent(HomeFragment.this.getActivity(), IndexCePingActivity.class);
                                    intent.putExtra("examPlanId", implementPlanDetail.getExamPlanId());
                                    HomeFragment.this.startActivity(intent);
                                }
                            } catch (Exception e) {
                                Log.e("exception",e.toString());
                            }
                        }
                    }
                });
    }



    /**
     * Requests up to 50 trips of this user for one class. The result arrives through
     * tripViewModel.trips and sets tripType.
     */
    public final void loadTripsForClass(String classId){
        HttpParams params=new HttpParams();
        params.put("pageSize",50);
        params.put("curPage",1);
        params.put("userId",PreferenceUtil.getString("user_id",""));
        params.put("classId",classId);
        tripViewModel.loadTrips(params);
    }

    /**
     * Attaches every observer with getViewLifecycleOwner(), so they detach when the view is
     * destroyed and reattach on the next initViews. Each observe call passes a value lambda and an
     * error lambda, and every error lambda here does nothing.
     */
    public final void observeViewModels() {
        viewModel.getOuterClassInfo().observe(getViewLifecycleOwner(), (newValue) -> {
            if (newValue != null) {
                // invitationId must be stored before loadInvitationTasks, because the unread
                // branch matches notices against it. With no invitation info, the class card text
                // is cleared.
                if(newValue.getInvitationInfor()!=null){
                    invitationId=newValue.getInvitationInfor().getInvitationId();
                    //加载学习邀请函任务
                    loadInvitationTasks(currentClassInfo.getClassId());
                }else{
                    binding.textSecond.setText("");
                }
                // This is where a login follow-up is consumed when the class card won.
                // checkTeacherTasksForClass then shows a teaching plan dialog or the invitation
                // page.
                if(needRefresh){
                    needRefresh=false;
                    Log.e("jinlai","1");
                    checkTeacherTasksForClass(currentClassItem);
                }
            }
            return null;
        }, (errorMessage) -> {
            return null;
        });

        viewModel.examPlan.observe(getViewLifecycleOwner(), (newValue) -> {
            if (newValue != null) {
                // An exam plan arriving reveals the task card with a fixed title. The click
                // behaviour comes from ExamPlanClickListener with this plan.
                binding.cardFirst.setVisibility(View.VISIBLE);
                binding.textFirst.setText(R.string.you_have_one_task);
                if (!TextUtils.isEmpty(newValue.getPicture())) {
                    // split("[|]") uses a character class, so the pipe is literal rather than
                    // regex alternation. For example, a picture value of a|b loads only a from the
                    // public host, with a Referer header.
                    String[] arrays = newValue.getPicture().split("[|]");
                    if (arrays.length > 0) {
                        String coverUrl = "https://public-cn.learning.example/" + arrays[0];
                        loadCoverImageWithReferer(binding.imageIcon, coverUrl);
                    }
                }
                binding.cardFirst.setOnClickListener(new ExamPlanClickListener(HomeFragment.this, newValue));
            }
            return null;
        }, (errorMessage) -> {
            return null;
        });

        viewModel.implementPlan.observe(getViewLifecycleOwner(), (newValue) -> {
            if (newValue != null) {
                ImplementPlanDetail implementPlanDetail = newValue;
                String endTime = implementPlanDetail.getEndTime();
                try {
                    Long endTimeLong = TimeUtils.getTime1(endTime);
                    Long currentTime=System.currentTimeMillis();
                    // Only a plan whose end time is still ahead fills the card. It then loads the
                    // exam plan, which in turn reveals the card, and shows the plan name and time
                    // range.
                    if (currentTime < endTimeLong) {
                        //查询考试细节
                        viewModel.loadExamPlan(newValue.getExamPlanId());
                        binding.textEighth.setText(newValue.getName());
                        String start = implementPlanDetail.getStartTime();
                        // The start and end strings must have the form date, space, then hours and
                        // minutes separated by colons. For example, a date followed by 09:05:30
                        // becomes that date followed by 09:05. Any other shape throws, and the
                        // catch shows the raw strings instead.
                        String dateStart = start.split(" ")[0];
                        String hourStart = start.split(" ")[1].split(":")[0];
                        String minStart = start.split(" ")[1].split(":")[1];
                        String end = implementPlanDetail.getEndTime();
                        String dateEnd = end.split(" ")[0];
                        String hourEnd = end.split(" ")[1].split(":")[0];
                        String minEnd = end.split(" ")[1].split(":")[1];

                        // The range is start, a dash, a line break, then end, each cut to minutes.
                        binding.textSixth.setText(dateStart + " " + hourStart + ":" + minStart + "-\n" + dateEnd + " " + hourEnd + ":" + minEnd);
                    }
                } catch (Exception e) {
                    // Runs when parsing or splitting fails. It shows the raw start and end joined
                    // the same way as the formatted range.
                    binding.textSixth.setText(implementPlanDetail.getStartTime() + "-\n" + implementPlanDetail.getEndTime());
                    Log.e("exception",e.toString());
                }
            }
            return null;
        }, (errorMessage) -> {
            return null;
        });

        viewModel.classItems.observe(getViewLifecycleOwner(), (classItemList) -> {
            //回掉成功
            if(classLoading){
                classLoading=false;
            }
            if (classItemList != null) {
                if (classItemList.getList() != null && classItemList.getList().size() > 0) {
                    long curTime=System.currentTimeMillis();
                    List<ClassItemBean> boundClassList=classItemList.getList();
                    Iterator<ClassItemBean> iterator = boundClassList.iterator();
                    //排除结训两天后的班级
                    while(iterator.hasNext()){
                        ClassItemBean temp= iterator.next();
                        // Classes without ClassInfoVO or without an end time are never removed by
                        // this filter.
                        String time=temp.getClassInfoVO()!=null?temp.getClassInfoVO().getTrainEndTime():null;
                        if(!TextUtils.isEmpty(time)){
                            // The end time is cut to its date and set to midnight, then
                            // 2*24*60*60*1000 = 172,800,000 ms is added. A class ending at any
                            // hour of day D stays until midnight at the start of day D+2 and is
                            // removed after that.
                            long lastTime=TimeUtils.getTime22(time.split(" ")[0]+ " 00:00:00")+2*24*60*60*1000;
                            if(lastTime<curTime){
                                iterator.remove();
                            }
                        }
                    }
                    if(boundClassList.size()>0){
                        // Sorts by ClassItemBean's natural order and treats the last element as
                        // the newest class. That element becomes currentClassItem, and its start
                        // time is what loadToDoTasks compares against tasks.
                        Collections.sort(boundClassList);
                        //查询最新班级的任务
                        currentClassItem=boundClassList.get(boundClassList.size()-1);
                        if(boundClassList.get(boundClassList.size()-1).getClassInfoVO()!=null){
                            trainStartTime=boundClassList.get(boundClassList.size()-1).getClassInfoVO().getTrainStartTime();
                        }
                        //加载代办任务
                        loadToDoTasks(boundClassList);
                    }else{
                        //加载代办任务
                        loadToDoTasks(null);
                        binding.cardSecond.setVisibility(View.GONE);
                    }
                } else {
                    //加载代办任务
                    loadToDoTasks(null);
                    binding.cardSecond.setVisibility(View.GONE);
                }
            }else{
                //加载代办任务
                loadToDoTasks(null);
                binding.cardSecond.setVisibility(View.GONE);
            }
            return null;
        }, (errorMessage) -> {
            return null;
        });

        // Like the other observers, this one is tied to the view lifecycle.
        tripViewModel.trips.observe(getViewLifecycleOwner(), (data) -> {
            Log.e("test1111","11");
            // A null or empty trip list leaves tripType and both flags as refreshData set them,
            // and only re-enables the button.
            if (data != null) {
                if(data.getList()!=null && data.getList().size()>0){
                    Log.e("test1111","22");
                    List<TripBean> trips=data.getList();
                    for(TripBean bean:trips){
                        // A trip counts only when it has a pickup name. Type 2 sets the drop-off
                        // flag and type 1 sets the pickup flag.
                        if(bean.getTripType()==2 && !TextUtils.isEmpty(bean.getPickupName())){
                            hasDropOffTrip=true;
                        }
                        if(bean.getTripType()==1 && !TextUtils.isEmpty(bean.getPickupName())){
                            hasPickupTrip=true;
                        }
                    }
                    // Maps the flags to tripType. Neither flag gives 0, pickup only gives 1,
                    // drop-off only gives 2, and both give 3. Every branch enables textFourth and
                    // colours it black; only tripType differs.
                    if((!hasPickupTrip) && (!hasDropOffTrip)){
                        Log.e("test1111","33");
                        tripType=0;
                        binding.textFourth.setEnabled(true);
                        binding.textFourth.setTextColor(Color.parseColor("#000000"));
                    }else if(hasPickupTrip && (!hasDropOffTrip)){
                        tripType=1;
                        binding.textFourth.setEnabled(true);
                        binding.textFourth.setTextColor(Color.parseColor("#000000"));
                    }else if((!hasPickupTrip) && hasDropOffTrip){
                        tripType=2;
                        binding.textFourth.setEnabled(true);
                        binding.textFourth.setTextColor(Color.parseColor("#000000"));
                    }else{
                        tripType=3;
                        binding.textFourth.setEnabled(true);
                        binding.textFourth.setTextColor(Color.parseColor("#000000"));
                    }
                }else{
                    binding.textFourth.setEnabled(true);
                    binding.textFourth.setTextColor(Color.parseColor("#000000"));
                }
            }else{
                binding.textFourth.setEnabled(true);
                binding.textFourth.setTextColor(Color.parseColor("#000000"));
            }
            return null;
        }, (b) -> {
            return null;
        });
    }

    /**
     * Starts the banner on the empty adapter, installs the click handler, then fetches a
     * language-specific JSON file and swaps its entries into the adapter. A failed fetch leaves
     * the banner empty.
     */
    public final void setupBanner() {
        //中英文banner资源
        boolean isChinese=PubilcUitls.getLang().equals("zh");
        // The file suffix is cn when getLang() equals zh and en for every other language.
        String curLang=isChinese?"cn":"en";
        // Pages advance every 5000 ms, with a circle indicator.
        binding.banner.setLoopTime(5000).setIndicator(new CircleIndicator(getContext()));
        binding.banner.setAdapter(bannerAdapter).start();

        binding.banner.setOnBannerListener((data, position) -> {
            if (PubilcUitls.isFastClick()) {
                return;
            }
            // Items without an image URL or a click URL ignore the tap. URLs with the scheme
            // prefix checked below go to the system ACTION_VIEW handler, and all other URLs open
            // in LiveWebActivity.
            if (data != null) {
                NewBannerBean banner = (NewBannerBean) data;
                if (!TextUtils.isEmpty(banner.getImgUrl())) {
                    HashMap posName = new HashMap<>();
                    posName.put("BannerName", banner.getName());
                    if (!TextUtils.isEmpty(banner.getClickUrl())) {
                        String url = banner.getClickUrl();
                        if (url.startsWith("https://welink") || url.startsWith("http://welink")) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), LiveWebActivity.class);
                                intent.putExtra(ExtraKeys.IntentKeys.url(), url);
                                startActivity(intent);
                        }
                    }
                }
            }
        });


        //拉取banner图片资源
        String fileName = "huaweiTenant_hiclc_home_banner_"
                + curLang + ".json";
        ObsHttp.getInstance()
                .url("https://public-cn.learning.example/" + fileName)
                .method("GET")
                .connect(new ObsHttp.CallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (response != null) {
                            try {
                                // Removes every space and real tab character before parsing, which
                                // also removes spaces inside string values such as names.
                                response=response.replace(" ","").replace("\t","");
                                StaticBannerRoot staticBannerRoot = new Gson().fromJson(response, StaticBannerRoot.class);
                                List<NewBannerBean> newBanner = new ArrayList<>();
                                if (staticBannerRoot.getData() != null && staticBannerRoot.getData().size() > 0) {
                                    for (StaticBanner banner : staticBannerRoot.getData()) {
                                        // Image entries use their link with &from=app appended,
                                        // plus a cover built from url. Any other type uses its
                                        // url, plus a cover built from poster. Both covers are
                                        // paths on the public host.
                                        if ("image".equals(banner.getType())) {
                                            String coverUrl = "https://public-cn.learning.example/" + banner.getUrl();
                                            newBanner.add(new NewBannerBean(banner.getLink()+"&from=app", coverUrl, banner.getName(), banner.getType()));
                                        } else {
                                            String coverUrl = "https://public-cn.learning.example/" + banner.getPoster();
                                            newBanner.add(new NewBannerBean(banner.getUrl(), coverUrl, banner.getName(), banner.getType()));
                                        }
                                    }
                                }
                                // setDatas replaces the list and notifyDataSetChanged redraws it.
                                // An exception while parsing leaves the old banner data in place.
                                bannerAdapter.setDatas(newBanner);
                                bannerAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                Log.e("exception", e.toString());
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {

                    }
                });
    }

    /**
     * Sets up a two-column grid with 10 dp spacing, sends item clicks to VideoPlayActivity by
     * training plan config id, then loads the static plan file and shows at most four entries.
     */
    public final void loadRecommendedPlans() {
        //加载班级培训规划--起
        HotCourseAdapter adapter = new HotCourseAdapter();
        binding.recyclerFirst.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // dip2px converts 10 dp to pixels for this screen's density. The decoration's third
        // argument is passed as true.
        binding.recyclerFirst.addItemDecoration(new GridSpacingItemDecoration(2, PubilcUitls.dip2px(getContext(), 10), true));
        binding.recyclerFirst.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (PubilcUitls.isFastClick()) {
                return;
            }
            ClassAndTrainBean classAndTrainBean = adapter.getItem(position);
            // An item whose config id is empty only shows a toast.
            if (TextUtils.isEmpty(classAndTrainBean.getTrainingPlanConfig().getId())) {
                Toast.makeText(getContext(), getString(R.string.CourseIDcannotbeempty), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(getContext(), VideoPlayActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.trainPlanConfigId(), classAndTrainBean.getTrainingPlanConfig().getId());
                startActivity(intent);
            }
        });

        String fileName = "huaweiTenant_recommand_training_plan.json";
        ObsHttp.getInstance()
                .url("https://public-cn.learning.example/" + fileName)
                .method("GET")
                .connect(new ObsHttp.CallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (response != null) {
                            try {
                                // Removes spaces and the two-character sequences backslash-t and
                                // backslash-n, not real tabs or newlines, which Gson skips anyway.
                                // The file must be a top-level JSON array.
                                response = response.replace(" ", "").replace("\\t", "").replace("\\n", "");
                                JsonArray jsonArray = JsonParser.parseString(response).getAsJsonArray();
                                Gson gson = new Gson();
                                List<ClassAndTrainBean> planInfoVOList = new ArrayList<>();
                                for (JsonElement jo : jsonArray) {
                                    ClassAndTrainBean classAndTrainBean = gson.fromJson(jo, ClassAndTrainBean.class);
                                    planInfoVOList.add(classAndTrainBean);
                                }
                                // The section is made visible only when at least one entry parsed.
                                // This code never hides it again.
                                if(planInfoVOList.size()>0){
                                    binding.layoutThird.setVisibility(View.VISIBLE);
                                    binding.recyclerFirst.setVisibility(View.VISIBLE);
                                }

                                adapter.setNewData(takeFirstFourPlans(planInfoVOList));

                            } catch (Exception e) {
                                Log.e("exception",e.toString());
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {

                    }
                });
        //加载班级培训规划--终
    }

    /**
     * Returns a new list holding at most the first four entries in their original order. For
     * example, six plans give indexes 0 to 3, two plans give both, and an empty list gives an
     * empty list.
     */
    public final List<ClassAndTrainBean> takeFirstFourPlans(List<ClassAndTrainBean> all) {
        List<ClassAndTrainBean> output = new ArrayList<>();
        for (int i = 0; i < all.size() && i < 4; i++) {
            output.add(all.get(i));
        }
        return output;
    }

    //华为认证加载
    public final void loadIdentifications() {
        //华为认证
        HuaWeiCertAdapter adapter = new HuaWeiCertAdapter();
        binding.recyclerSecond.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerSecond.addItemDecoration(new GridSpacingItemDecoration(2, PubilcUitls.dip2px(getContext(), 10), true));
        binding.recyclerSecond.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (PubilcUitls.isFastClick()) {
                return;
            }
            HuaWeiRenZhengBean huaWeiRenZhengBean = adapter.getItem(position);
            if (TextUtils.isEmpty(huaWeiRenZhengBean.getTargetUrl())) {
                showToast(getString(R.string.targetId_not_exist));
                return;
            }
            WebData webData = new WebData();
            if (!TextUtils.isEmpty(huaWeiRenZhengBean.getTargetUrl())) {
                // Joins with an ampersand when targetUrl already has a query and with a question
                // mark otherwise. For example, a targetUrl ending in ?a=1 becomes
                // ?a=1&from=app&language=zh-cn&t= followed by the time, while a URL without a
                // query gets ?from=app. Any language other than zh uses us-en.
                if (huaWeiRenZhengBean.getTargetUrl().contains("?")) {
                    if (PubilcUitls.getLang().equals("zh")) {
                        webData.setUrl(huaWeiRenZhengBean.getTargetUrl() + "&from=app&language=zh-cn&t=" + System.currentTimeMillis());
                    } else {
                        webData.setUrl(huaWeiRenZhengBean.getTargetUrl() + "&from=app&language=us-en&t=" + System.currentTimeMillis());
                    }
                } else {
                    if (PubilcUitls.getLang().equals("zh")) {
                        webData.setUrl(huaWeiRenZhengBean.getTargetUrl() + "?from=app&language=zh-cn&t=" + System.currentTimeMillis());
                    } else {
                        webData.setUrl(huaWeiRenZhengBean.getTargetUrl() + "?from=app&language=us-en&t=" + System.currentTimeMillis());
                    }
                }

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(webData.getUrl()));
                // Opens with ACTION_VIEW, so the system's handler for the URL shows it instead of
                // an in-app web screen.
                startActivity(intent);
            }
        });

        String fileName = "huaweiTenant_huawei_identification.json";
        ObsHttp.getInstance()
                .url("https://public-cn.learning.example/" + fileName)
                .method("GET")
                .connect(new ObsHttp.CallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (response != null) {
                            try {
                                response = response.replace(" ", "").replace("\\t", "").replace("\\n", "");
                                JsonArray jsonArray = JsonParser.parseString(response).getAsJsonArray();
                                Gson gson = new Gson();
                                List<HuaWeiRenZhengBean> planInfoVOList = new ArrayList<>();
                                for (JsonElement jo : jsonArray) {
                                    HuaWeiRenZhengBean huaWeiRenZhengBean = gson.fromJson(jo, HuaWeiRenZhengBean.class);
                                    planInfoVOList.add(huaWeiRenZhengBean);
                                }
                                if(planInfoVOList.size()>0){
                                    binding.layoutFifth.setVisibility(View.VISIBLE);
                                    binding.recyclerSecond.setVisibility(View.VISIBLE);
                                }

                                adapter.setNewData(takeFirstFourIdentifications(planInfoVOList));

                            } catch (Exception e) {
                                Log.e("exception",e.toString());
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {

                    }
                });


    }

    /**
     * Same four-item cap as takeFirstFourPlans: a new list of at most the first four entries.
     */
    public final List<HuaWeiRenZhengBean> takeFirstFourIdentifications(List<HuaWeiRenZhengBean> all) {
        List<HuaWeiRenZhengBean> output = new ArrayList<>();
        for (int i = 0; i < all.size() && i < 4; i++) {
            output.add(all.get(i));
        }
        return output;
    }


    /**
     * A two-column grid of online assessments from a static file, capped at four. A click first
     * fetches the exam plan detail by the item's id.
     */
    public final void loadOnlineAssessments() {
        //在线测评
        OnlineEvaluationAdapter adapter = new OnlineEvaluationAdapter();
        binding.recyclerThird.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerThird.addItemDecoration(new GridSpacingItemDecoration(2, PubilcUitls.dip2px(getContext(), 10), true));
        binding.recyclerThird.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (PubilcUitls.isFastClick()) {
                return;
            }
            IndexOnlineEvalutionBean indexOnlineEvalutionBean = adapter.getItem(position);
            if (TextUtils.isEmpty(indexOnlineEvalutionBean.getId())) {
                showToast(getString(R.string.targetId_not_exist));
                return;
            }
            //查询测评详情
            OkGo.<ExamPlan4BaseVOBean>get("https://api.learning.example/api_gateway/eams_msa/v0.1/exam_plans/" + indexOnlineEvalutionBean.getId() + "/commands/detail")
                    .execute(new EvaluationCallback(HomeFragment.this, ExamPlan4BaseVOBean.class, indexOnlineEvalutionBean));

        });

        String fileName = "huaweiTenant_online_assessment.json";
        ObsHttp.getInstance()
                .url("https://public-cn.learning.example/" + fileName)
                .method("GET")
                .connect(new ObsHttp.CallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (response != null) {
                            try {
                                response = response.replace(" ", "").replace("\\t", "").replace("\\n", "");
                                JsonArray jsonArray = JsonParser.parseString(response).getAsJsonArray();
                                Gson gson = new Gson();
                                List<IndexOnlineEvalutionBean> planInfoVOList = new ArrayList<>();
                                for (JsonElement jo : jsonArray) {
                                    IndexOnlineEvalutionBean indexOnlineEvalutionBean = gson.fromJson(jo, IndexOnlineEvalutionBean.class);
                                    planInfoVOList.add(indexOnlineEvalutionBean);
                                }
                                if(planInfoVOList.size()>0){
                                    binding.textTenth.setVisibility(View.VISIBLE);
                                    binding.recyclerThird.setVisibility(View.VISIBLE);
                                }


                                adapter.setNewData(takeFirstFourAssessments(planInfoVOList));

                            } catch (Exception e) {
                                Log.e("exception",e.toString());
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {

                    }
                });


    }

    /**
     * Same four-item cap as takeFirstFourPlans: a new list of at most the first four entries.
     */
    public final List<IndexOnlineEvalutionBean> takeFirstFourAssessments(List<IndexOnlineEvalutionBean> all) {
        List<IndexOnlineEvalutionBean> output = new ArrayList<>();
        for (int i = 0; i < all.size() && i < 4; i++) {
            output.add(all.get(i));
        }
        return output;
    }

    //优秀解决方案加载
    public final void loadHighSolutions() {
        //优秀解决方案
        HighSolutionAdapter adapter = new HighSolutionAdapter();
        binding.recyclerFourth.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerFourth.addItemDecoration(new GridSpacingItemDecoration(2, PubilcUitls.dip2px(getContext(), 10), true));
        binding.recyclerFourth.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (PubilcUitls.isFastClick()) {
                return;
            }
            HighSolutionBean highSolutionBean = adapter.getItem(position);
            if (highSolutionBean == null) {
                return;
            }
            // An item with neither an id nor a targetUrl only shows a toast.
            if ((TextUtils.isEmpty(highSolutionBean.getId())) && TextUtils.isEmpty(highSolutionBean.getTargetUrl())) {
                showToast(getString(R.string.targetId_not_exist));
                return;
            }
            WebData webData = new WebData();
            if (TextUtils.isEmpty(highSolutionBean.getId())) {
                String targetUrl=highSolutionBean.getTargetUrl();
                // A targetUrl with the scheme prefix checked here is handed to the system viewer
                // as it is, with no extra parameters.
                if (targetUrl.startsWith("https://welink") || targetUrl.startsWith("http://welink")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(targetUrl));
                    startActivity(intent);
                }
                else{
                    // Other URLs get lang, from=app and t appended with & or ? depending on
                    // whether a query exists. They open in WebActivity with share mode 2, a result
                    // flag, and the item's name and description.
                    if (highSolutionBean.getTargetUrl().contains("?")) {
                        webData.setUrl(highSolutionBean.getTargetUrl() + "&lang=" + PubilcUitls.getLang2() + "&from=app&t=" + System.currentTimeMillis());
                    } else {
                        webData.setUrl(highSolutionBean.getTargetUrl() + "?lang=" + PubilcUitls.getLang2() + "&from=app&t=" + System.currentTimeMillis());
                    }

                    webData.setTitle(getString(R.string.excellent_scheme));
                    Intent it = new Intent(getContext(), WebActivity.class);
                    it.putExtra(ExtraKeys.IntentKeys.webData(), webData);
                    it.putExtra(ExtraKeys.IntentKeys.shareMode(), 2);
                    it.putExtra(ExtraKeys.IntentKeys.resultRequired(), 1);
                    it.putExtra(ExtraKeys.IntentKeys.name(), highSolutionBean.getName());
                    it.putExtra(ExtraKeys.IntentKeys.description(), highSolutionBean.getDescription());
                    getContext().startActivity(it);
                }

            } else {
                // An id takes priority over targetUrl. The detail screen receives the id and the
                // whole bean, so HighSolutionBean must be parcelable or serializable as an intent
                // extra.
                Intent intent = new Intent(getActivity(), TrainFangAnDetailActivity.class);
                intent.putExtra("fanganId", highSolutionBean.getId());
                intent.putExtra("highSolutionBean", highSolutionBean);
                startActivity(intent);
            }
        });

        String fileName = "huaweiTenant_high_quality_solution.json";
        ObsHttp.getInstance()
                .url("https://public-cn.learning.example/" + fileName)
                .method("GET")
                .connect(new ObsHttp.CallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (response != null) {
                            try {
                                response = response.replace(" ", "").replace("\\t", "").replace("\\n", "");
                                JsonArray jsonArray = JsonParser.parseString(response).getAsJsonArray();
                                Gson gson = new Gson();
                                List<HighSolutionBean> planInfoVOList = new ArrayList<>();
                                for (JsonElement jo : jsonArray) {
                                    HighSolutionBean indexOnlineEvalutionBean = gson.fromJson(jo, HighSolutionBean.class);
                                    planInfoVOList.add(indexOnlineEvalutionBean);
                                }
                                if(planInfoVOList.size()>0){
                                    binding.layoutSixth.setVisibility(View.VISIBLE);
                                    binding.recyclerFourth.setVisibility(View.VISIBLE);
                                }

                                adapter.setNewData(takeFirstFourSolutions(planInfoVOList));

                            } catch (Exception e) {
                                Log.e("exception",e.toString());
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {

                    }
                });


    }

    /**
     * Same four-item cap as takeFirstFourPlans: a new list of at most the first four entries.
     */
    public final List<HighSolutionBean> takeFirstFourSolutions(List<HighSolutionBean> all) {
        List<HighSolutionBean> output = new ArrayList<>();
        for (int i = 0; i < all.size() && i < 4; i++) {
            output.add(all.get(i));
        }
        return output;
    }

    /**
     * A horizontal list of user voices from a static file. Unlike the grids above it has no click
     * handler and no four-item cap.
     */
    public final void loadUserVoices() {
        //用户之声
        UserVoiceAdapter adapter = new UserVoiceAdapter();
        binding.recyclerFifth.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerFifth.setAdapter(adapter);

        String fileName = "huaweiTenant_user_voice.json";
        ObsHttp.getInstance()
                .url("https://public-cn.learning.example/" + fileName)
                .method("GET")
                .connect(new ObsHttp.CallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (response != null) {
                            try {
                                response = response.replace(" ", "").replace("\\t", "").replace("\\n", "");
                                JsonArray jsonArray = JsonParser.parseString(response).getAsJsonArray();
                                Gson gson = new Gson();
                                List<UserVoiceBean> planInfoVOList = new ArrayList<>();
                                // An index loop instead of for-each, because each bean needs its
                                // position j as its image type.
                                for (int j = 0; j < jsonArray.size(); j++) {
                                    UserVoiceBean userVoiceBean = gson.fromJson(jsonArray.get(j), UserVoiceBean.class);
                                    //按位置给图片编号
                                    userVoiceBean.setImgType(j);
                                    planInfoVOList.add(userVoiceBean);
                                }
                                if(planInfoVOList.size()>0){
                                    binding.textEleventh.setVisibility(View.VISIBLE);
                                    binding.recyclerFifth.setVisibility(View.VISIBLE);
                                }

                                adapter.setNewData(planInfoVOList);

                            } catch (Exception e) {
                                Log.e("exception",e.toString());
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {

                    }
                });


    }

    /**
     * Click targets that the layout reaches through setPresenter. They read the outer fragment's
     * state, such as loggedIn, tripType and currentClassInfo, at the time of the click.
     */
    public class HomeActions {
        /**
         * Opens the enterprise service page in WebActivity with lang and a fresh t parameter.
         */
        public void openEnterprise() {
            if (PubilcUitls.isFastClick()) {
                return;
            }
            WebData webData = new WebData();
            webData.setUrl("https://cn.learning.example/#/huaweiTenant/EnterpriseService?from=app&lang="
                    + PubilcUitls.getLang2()+ "&t="+System.currentTimeMillis());
            webData.setTitle(getString(R.string.Enterprise));
            Intent it = new Intent(getActivity(), WebActivity.class);
            it.putExtra(ExtraKeys.IntentKeys.webData(), webData);
            HomeFragment.this.startActivity(it);
        }

        /**
         * Navigation is left to the subscriber of the turnHWRZ key.
         */
        public void openCertification() {
            if (PubilcUitls.isFastClick()) {
                return;
            }
            EventBus.getDefault().post(new EventBusData("turnHWRZ", ""));
        }

        /**
         * Logged-in users get the member center. Everyone else is sent to LoginActivity, and a
         * later LoginSuccess event updates loggedIn.
         */
        public void openMemberCenter() {
            if (PubilcUitls.isFastClick()) {
                return;
            }
            if(loggedIn){
                Intent intent=new Intent(getContext(),MemberCenterActivity.class);
                HomeFragment.this.startActivity(intent);
            }else{
                LoginActivity.start(getContext());
            }
        }

        /**
         * Opens a fixed solution list page through ACTION_VIEW with lang and a fresh t parameter.
         */
        public void openSolutionList() {
            if (PubilcUitls.isFastClick()) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://cn.learning.example/#/huaweiTenant/SolutionList?id=99b923bc49d24bf99ee62eb41d15a20b&from=app&lang="
                    + PubilcUitls.getLang2() + "&t="+System.currentTimeMillis()));
            HomeFragment.this.startActivity(intent);
        }

        public void openProductCenter() {
            // Posts turnZXCP and leaves the switch to its subscriber.
            EventBus.getDefault().post(new EventBusData("turnZXCP",""));
        }

        public void openExcCourse() {
            if (PubilcUitls.isFastClick()) {
                return;
            }
            Intent intent = new Intent(getContext(), ExcCourseActivity.class);
            HomeFragment.this.startActivity(intent);
        }

        /**
         * Chooses the appointment mode from tripType. With 0 or 2 no pickup is booked, so mode 0
         * is used. With 1 or 3 a pickup exists, so mode 1 is used. For example, a class with only
         * a booked pickup (tripType 1) opens mode 1. currentClassInfo is wrapped in a new
         * ClassItemBean only to read its classId back.
         */
        public void openAppointment(){
            if (PubilcUitls.isFastClick()) {
                return;
            }
            if(tripType==0 || tripType==2){
                //未预约接送
                ClassItemBean classItemBean= new ClassItemBean();
                classItemBean.setClassInfoVO(currentClassInfo);
                Intent intent=new Intent(getActivity(), MakeAppointmentNewActivity.class);
                intent.putExtra("isFromWebActivity",2);
                intent.putExtra("jiejiandsongji",0);
                intent.putExtra(ExtraKeys.IntentKeys.classId(), classItemBean.getClassInfoVO().getClassId());
                startActivity(intent);
            }else if(tripType==1 || tripType==3){
                //转到改签送机界面
                ClassItemBean classItemBean= new ClassItemBean();
                classItemBean.setClassInfoVO(currentClassInfo);
                Intent intent=new Intent(getActivity(), MakeAppointmentNewActivity.class);
                intent.putExtra("isFromWebActivity",2);
                intent.putExtra("jiejiandsongji",1);
                intent.putExtra(ExtraKeys.IntentKeys.classId(), classItemBean.getClassInfoVO().getClassId());
                startActivity(intent);
            }
        }

        /**
         * Passes the current class's training location id as the park id, so showClassInfo must
         * have set currentClassInfo first.
         */
        public void openPark(){
            if (PubilcUitls.isFastClick()) {
                return;
            }
            //转到停车界面
            ClassItemBean classItemBean= new ClassItemBean();
            classItemBean.setClassInfoVO(currentClassInfo);
            Intent intent=new Intent(getActivity(),ParkActivity.class);
            intent.putExtra(ExtraKeys.IntentKeys.parkId(),classItemBean.getClassInfoVO().getTrainLocationId());
            startActivity(intent);
        }
    }

    /**
     * Skips the load when the host Activity is destroyed, because Glide.with on a destroyed
     * Activity throws. getContext() must be an Activity for the cast. CenterCrop runs before
     * RoundedCorners, whose radius of 10 is in pixels.
     */
    public final void loadCoverImage(ImageView view, String coverUrl) {
        if (!((Activity) getContext()).isDestroyed()) {
            Glide.with(getContext()).load(coverUrl)
                    .placeholder(R.mipmap.icon_default_course_pic)
                    .apply(new RequestOptions().transform(new Transformation[]{new CenterCrop(), new RoundedCorners(10)}))
                    .into(view);

        }
    }

    /**
     * Same checks and transforms as loadCoverImage. The request also carries a Referer header
     * through GlideUrl and LazyHeaders, and any exception while building or starting the request
     * is logged.
     */
    public final void loadCoverImageWithReferer(ImageView view, String coverUrl) {
        if (!((Activity) getContext()).isDestroyed()) {
            try{
                LazyHeaders.Builder urlBuilder=new LazyHeaders.Builder();
                urlBuilder.addHeader("Referer","https://cn.learning.example/");
                LazyHeaders myUrls=urlBuilder.build();
                GlideUrl glideUrl=new GlideUrl(coverUrl,myUrls);
                Glide.with(getContext()).load(glideUrl)
                        .placeholder(R.mipmap.icon_default_course_pic)
                        .apply(new RequestOptions().transform(new Transformation[]{new CenterCrop(), new RoundedCorners(10)}))
                        .into(view);

            }catch (Exception e){
                Log.e("exception",e.toString());
            }

        }
    }

    /**
     * Loads the default course picture with the same crop and corner radius, so an empty cover
     * looks like the loaded ones.
     */
    public final void loadPlaceholder(ImageView view) {
        try {
            if (!((Activity) getContext()).isDestroyed()) {
                Glide.with(getContext())
                        .load(R.mipmap.icon_default_course_pic)
                        .placeholder(R.mipmap.icon_default_course_pic)
                        .apply(new RequestOptions().transform(new Transformation[]{new CenterCrop(), new RoundedCorners(10)}))
                        .into(view);
            }
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
    }






    /**
     * Shows the class card for the last class in the list, stores it as current, and starts the
     * trip, outer class info and questionnaire loads. It then fills dates and location, resolves
     * the cover image and installs the card's click handlers. Callers pass only non-empty lists.
     * An exception is printed, and the card stays visible with whatever was filled before it.
     */
    public final void showClassInfo(List<ClassItemBean> boundClassList) {
        try{
            binding.cardSecond.setVisibility(View.VISIBLE);
            ClassInfoVO classInfo;
            // The last element is the newest class after the classItems observer's sort.
            classInfo = boundClassList.get(boundClassList.size() - 1).getClassInfoVO();
            currentClassInfo = classInfo;
            currentClassItem=boundClassList.get(boundClassList.size()-1);
            loadTripsForClass(classInfo.getClassId());

            viewModel.loadOuterClassInfo(currentClassInfo.getClassId());
            // Must come after currentClassItem is assigned just above, because the questionnaire
            // keyword uses that class's code.
            loadQuestionnaire();
            binding.setClassInfo(classInfo);
            //入学时间
            StringBuilder time = new StringBuilder();
            if(classInfo.getTrainStartTime()!=null){
                time.append(classInfo.getTrainStartTime().split(" ")[0]);
            }
            time.append("-");
            if(classInfo.getTrainEndTime()!=null){
                time.append(classInfo.getTrainEndTime().split(" ")[0]);
            }

            binding.textTenth.setText(String.format(getString(R.string.TrainingData), time.toString()));
            binding.textSeventh.setText(String.format(getString(R.string.TrainingLocation), getString(R.string.huawei_global_traincenter)));
            String url=boundClassList.get(boundClassList.size() - 1).getClassInfoVO().getCoverMap();
            // Cover resolution: an empty value shows the placeholder; an http URL loads with a
            // Referer; otherwise the first pipe-separated segment decides. An empty segment shows
            // the placeholder, a segment starting with picture loads from the public host, and any
            // other segment is treated as a file id whose link is requested from the file service.
            if(TextUtils.isEmpty(url)){
                loadPlaceholder(binding.imageSecond);
            }else{
                if(url.startsWith("http")){
                    String coverUrl =url;
                    loadCoverImageWithReferer(binding.imageSecond, coverUrl);
                }else{
                    final String[] imgArray = url.split("[|]");
                    if(TextUtils.isEmpty(imgArray[0])){
                        loadPlaceholder(binding.imageSecond);
                    }else{
                        if(imgArray[0].startsWith("picture")){
                            String coverUrl = "https://public-cn.learning.example/" + imgArray[0];
                            loadCoverImageWithReferer(binding.imageSecond, coverUrl);
                        }else{
                            OkGo.<String>get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/"
                                    + imgArray[0] + "/command/getLink")
                                    .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                                    .cacheKey(url+"V001")
                                    .cacheTime(10*60*1000)
                                    .execute(new JsonCallback<String>(String.class) {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            String coverUrl=response.body();
                                            //替换图片
                                            loadCoverImage(binding.imageSecond, coverUrl);
                                        }

                                        // onCacheSuccess receives the same link handling as
                                        // onSuccess, and a failure shows the placeholder.
                                        @Override
                                        public void onCacheSuccess(Response<String> response) {
                                            String coverUrl=response.body();
                                            //替换图片
                                            loadCoverImage(binding.imageSecond, coverUrl);
                                        }

                                        @Override
                                        public void onError(Response<String> response) {
                                            super.onError(response);
                                            // A failed link lookup shows the placeholder instead
                                            // of leaving an old cover in place.
                                            loadPlaceholder(binding.imageSecond);
                                        }
                                    });
                        }
                    }
                }

            }
            // The card click acts on invitationStatus at the moment of the tap. A status not
            // listed below does nothing.
            binding.layoutFourth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(PubilcUitls.isFastClick()){
                        return;
                    }
                    // Type 0 opens the invitation page whatever its read flag. When the flag is 1,
                    // it also marks the notice read and approves the invitation.
                    if("invitation_unread".equals(invitationStatus)){
                        //浏览学习邀请函
                        openInvitationNotice(0);
                    }else if("invitation_read".equals(invitationStatus) || "reserved_pickup".equals(invitationStatus)){
                        Intent intent=new Intent(getActivity(), MakeAppointmentNewActivity.class);
                        intent.putExtra("jiejiandsongji",0);
                        intent.putExtra("isFromWebActivity",2);
                        intent.putExtra(ExtraKeys.IntentKeys.classId(), currentClassInfo.getClassId());
                        startActivity(intent);
                    }else if("pickup_arranged".equals(invitationStatus)){
                        //接机安排
                        if(currentClassInfo==null){
                            return;
                        }
                        // selectedClassId is a static field on FaceTeachFragment, set here so
                        // MyLearningActivity opens on this class.
                        FaceTeachFragment.selectedClassId=currentClassInfo.getClassId();
                        Intent intent = new Intent(getActivity(), MyLearningActivity.class);
                        startActivity(intent);
                    } else if ("class_started".equals(invitationStatus)) {
                        //进入课程
                        if(currentClassItem.getTrainPlanConfigIdList()==null || currentClassItem.getTrainPlanConfigIdList().size()==0){
                            showToast(getString(R.string.no_trainconfig_plan));
                        }else{
                            if(currentClassItem.getTrainPlanConfigIdList()!=null && currentClassItem.getTrainPlanConfigIdList().size()==1){
                                Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                                intent.putExtra(ExtraKeys.IntentKeys.trainPlanConfigId(), currentClassItem.getTrainPlanConfigIdList().get(0));
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(getActivity(), TrainConfigSelectActivity.class);
                                intent.putExtra(ExtraKeys.IntentKeys.classId(), currentClassItem.getClassInfoVO().getClassId());
                                intent.putExtra(ExtraKeys.IntentKeys.sourceType(), 0);
                                startActivity(intent);
                            }
                        }
                    } else if ("reserve_drop_off".equals(invitationStatus) || "reserved_drop_off".equals(invitationStatus)) {
                        //预约送机
                        //转到改签送机界面
                        Intent intent = new Intent(getActivity(), MakeAppointmentNewActivity.class);
                        intent.putExtra("jiejiandsongji", 1);
                        intent.putExtra("isFromWebActivity",2);
                        intent.putExtra(ExtraKeys.IntentKeys.classId(), currentClassInfo.getClassId());
                        startActivity(intent);

                    } else if ("drop_off_arranged".equals(invitationStatus)) {
                        //送机安排
                        if(currentClassInfo==null){
                            return;
                        }
                        FaceTeachFragment.selectedClassId=currentClassInfo.getClassId();
                        Intent intent = new Intent(getActivity(), MyLearningActivity.class);
                        // Same as the pickup case, plus fromType 1 for the drop-off view.
                        intent.putExtra(ExtraKeys.IntentKeys.fromType(),1);
                        startActivity(intent);
                    }  else if ("evaluation_course".equals(invitationStatus)) {
                        //课程反馈
                        WebData webData = new WebData();
                        // questionnaireId is empty until loadQuestionnaire returns a result, and
                        // in that case the page URL carries an empty id.
                        webData.setUrl("https://cn.learning.example/#/huaweiTenant/TrainingFeedback?id="+ questionnaireId +"&from=app&lang="
                                + PubilcUitls.getLang2()+ "&t="+System.currentTimeMillis());
                        webData.setTitle(getString(R.string.message_detail));
                        Intent it = new Intent(getActivity(), WebActivity.class);
                        it.putExtra(ExtraKeys.IntentKeys.webData(), webData);
                        startActivity(it);
                    }

                }
            });
            binding.textThird.setOnClickListener(v->{
                if(PubilcUitls.isFastClick()){
                    return;
                }
                // Opens MyLearningActivity for the current class. It does nothing when no class or
                // class info is set.
                if(currentClassItem!=null && currentClassItem.getClassInfoVO()!=null){
                    //进入我的学习
                    FaceTeachFragment.selectedClassId=currentClassItem.getClassInfoVO().getClassId();
                    Intent intent = new Intent(getActivity(), MyLearningActivity.class);
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches questionnaires whose keyword is classEvaluation_ followed by the current class
     * code, asking for page 1 with 10 results, and stores the first result's id in the static
     * questionnaireId. No result leaves the empty value refreshData set, and errors show the
     * exception message in a toast.
     */
    public final void loadQuestionnaire() {
        HashMap<String, String> map = new HashMap<>();
        map.put("keyWord", "classEvaluation_" + currentClassItem.getClassInfoVO().getClassCode());
        String json = new Gson().toJson(map);
        OkGo.<WenJuanDataBean>post("https://api.learning.example/api_gateway/eams_msa/v0.1/questionnaire/commands/menu_search?pageNum=1&pageSize=10")
                .upJson(json)
                .execute(new JsonCallback<WenJuanDataBean>(WenJuanDataBean.class) {
                    @Override
                    public void onError(Response<WenJuanDataBean> response) {
                        super.onError(response);
                        HomeFragment.this.showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<WenJuanDataBean> response) {
                        Log.e("apitest","报名成功");
                        if(response!=null && response.body()!=null){
                            WenJuanDataBean bean=response.body();
                            if(bean.getList()!=null && bean.getList().size()>0){
                                questionnaireId=bean.getList().get(0).getId();
                            }
                        }
                    }
                });
    }

}
