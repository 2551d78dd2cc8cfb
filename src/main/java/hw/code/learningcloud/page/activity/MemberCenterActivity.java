/*
 * Shows the membership center screen: the plan price, the user's VIP status, and five content
 * sections (privileges, expert Q&A, questions with a QR code, live sessions and recommended
 * courses). Goods and member data come from MemberViewModel through two observers, which are
 * registered before the loads that feed them start. Each content section fetches a JSON file from
 * public storage, strips escape sequences, parses it with Gson and picks the Chinese or English
 * variant. The course sections fall back to the training plan API when the file is empty or fails.
 * The activate button creates an order and opens the payment screen, and EventBus messages can
 * finish or relaunch the screen.
 */
package hw.code.learningcloud.page.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import com.google.gson.Gson;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import app.learning.adapter.CommonQuestionAdapter;
import app.learning.adapter.ExpertAnswerAdapter;
import app.learning.adapter.MemberCourseAdapter;
import app.learning.adapter.MemberPrivilegeAdapter;
import app.ui.util.ViewStore;
import app.net.callback.JsonCallback;
import app.databinding2.ActivityMemberCenterBinding;
import app.learning.core.widget.GridSpacingItemDecoration;
import app.storage.ExtraKeys;
import app.viewmodel.MemberViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.StatusBarUtil;
import hw.code.learningcloud.page.ExcCourseActivity;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.ExpertAnswerBean;
import hw.code.learningcloud.pojo.ExpertAnswerBigBean;
import hw.code.learningcloud.pojo.GoodLessonBean;
import hw.code.learningcloud.pojo.Goods;
import hw.code.learningcloud.pojo.GoodsVO;
import hw.code.learningcloud.pojo.MemberCourseBean;
import hw.code.learningcloud.pojo.MemberLiveBigBean;
import hw.code.learningcloud.pojo.MemberPrivileBean;
import hw.code.learningcloud.pojo.MemberPrivileBigBean;
import hw.code.learningcloud.pojo.MemberQuestionBigBean;
import hw.code.learningcloud.pojo.MemberQuestionMiddleBean;
import hw.code.learningcloud.pojo.MemberStrategyBean;
import hw.code.learningcloud.pojo.OrderGoodsBean;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.home.ClassAndTrainBeanData;
import hw.code.learningcloud.pojo.home.SaleStrategy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MemberCenterActivity extends BaseActivity {
    /**
     * Source of the goods and member observables. It is assigned in initViewModel and must be set
     * before onCreate reaches the observers and loadGoods.
     */
    public MemberViewModel viewModel;
    /**
     * Obtained from the base class in onCreate; every view access below goes through it, so
     * nothing may touch it before that assignment.
     */
    public ActivityMemberCenterBinding binding;
    /**
     * Read from preferences at creation and switched to true by the LoginSuccess event. This class
     * never sets it back to false. It gates ordering, MembersEntry, the member refresh in onResume
     * and the active-record entry's visibility.
     */
    public boolean isLoggedIn;
    /**
     * Taken from the launch intent with default 0. It is forwarded to MembersActivity, and it also
     * picks the extra sent to the payment screen (1 gives 4, anything else gives 2).
     */
    public int fromType;
    /**
     * The last element of the sorted goods list, replaced on each goods emission. While it is
     * null, the activate button does nothing for a logged-in user.
     */
    public GoodsVO selectedGoods;
    /**
     * Created in setupLessonList and then reused by loadGoodLessons and loadRandomTrainingPlans,
     * so those two only work after setupLessonList has run.
     */
    public MemberCourseAdapter lessonAdapter;

    /**
     * Click handler object handed to the layout through the data-binding config under variable id
     * 6, so the layout can call openMembers.
     */
    public class MembersEntry {
        public void openMembers() {
            // A logged-in user gets MembersActivity with the current fromType and an empty source
            // extra; anyone else is sent to login instead.
            if (isLoggedIn) {
                Intent intent = new Intent(MemberCenterActivity.this, MembersActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.getFromTypeKey(), fromType);
                intent.putExtra(ExtraKeys.IntentKeys.getSourceKey(), "");
                startActivity(intent);
                return;
            }
            LoginActivity.start((Context) MemberCenterActivity.this);
        }
    }

    /**
     * Runs on the main thread because it touches views and starts activities. It is delivered only
     * while registered, that is between onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(EventBusData eventBusData) {
        // The keys are tested in separate ifs rather than else-ifs. Four of them just finish this
        // screen; the other two relaunch it or refresh it after login.
        if (eventBusData.getKey().equals("close_member_center")) {
            Log.e("close","memberCenterClose");
            // Finishes only while the activity is not yet destroyed, so a late event after
            // teardown does nothing.
            if (!isDestroyed()) {
                finish();
            }
        }
        if (eventBusData.getKey().equals("isfromMemberCenter")) {
            // Relaunches the screen by starting a fresh instance and finishing this one, so every
            // section reloads. The new intent carries no fromType, so that value becomes 0 there.
            Intent intent = new Intent(MemberCenterActivity.this, MemberCenterActivity.class);
            startActivity(intent);
            finish();
        }
        if(eventBusData.getKey().equals("payToIndex")){
            this.finish();
        }
        if(eventBusData.getKey().equals("jihuo_videopalyactivity_vip")){
            this.finish();
        }
        if (eventBusData.getKey().equals("isfromvideoplayvip")) {
            this.finish();
        }
        if (eventBusData.getKey().equals("LoginSuccess")) {
            // Shows the record entry and reloads member data, so the memberList observer can
            // switch the layout to VIP mode without reopening the screen.
            isLoggedIn = true;
            binding.activeRecordEntry.setVisibility(View.VISIBLE);
            // 刷新用户信息
            viewModel.loadMemberList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any binding use below; the cast relies on the base class having
        // inflated activity_member_center from getDataBindingConfig.
        binding = (ActivityMemberCenterBinding) getBinding();
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        StatusBarUtil.darkMode(this, ContextCompat.getColor(this, R.color.black), 1.0F);
        StatusBarUtil.darkMode(this, false);

        // Login state comes from the "is_login" preference, read once here and afterwards changed
        // only by the LoginSuccess event.
        isLoggedIn = PreferenceUtil.getBoolean("is_login", false);
        fromType = getIntent().getIntExtra(ExtraKeys.IntentKeys.getFromTypeKey(), 0);
        // For a logged-out user the record entry is hidden and the button reads "activate". For a
        // logged-in user the label is set later by the memberList observer.
        if (!isLoggedIn) {
            binding.activeRecordEntry.setVisibility(View.GONE);
            binding.tvActivate.setText(R.string.activate_now);
        }
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-out users are sent to login first. A logged-in user with no goods loaded
                // yet gets no feedback, because the click simply returns.
                if (!isLoggedIn) {
                    LoginActivity.start((Context) MemberCenterActivity.this);
                    return;
                }
                if (selectedGoods == null) {
                    return;
                }
                // 创建订单
                String userId = PreferenceUtil.getString("user_id", "");

                // The order always holds exactly one goods line: the selected goods with quantity
                // 1.
                List<Goods> goodsList = new ArrayList<>();
                Goods goods = new Goods();
                goods.setGoodsId(selectedGoods.getId());
                goods.setGoodsNum(1);
                goodsList.add(goods);

                // Request body keys are goodsInfor, payPrice and userId. The price sent is the
                // same show price the screen displays, and Gson serialises the Goods list from its
                // fields.
                Map<String, Object> createOrderParam = new HashMap<>();
                createOrderParam.put("goodsInfor", goodsList);
                createOrderParam.put("payPrice", selectedGoods.getShowPrice());
                createOrderParam.put("userId", userId);
                String json = new Gson().toJson(createOrderParam);
                // POSTs the JSON body to the orders endpoint; JsonCallback turns the reply into an
                // OrderGoodsBean before onSuccess runs.
                PostRequest<OrderGoodsBean> orderGoodsBeanPostRequest = OkGo.<OrderGoodsBean>post("https://api.learningsite.example/api_gateway/mscms_msa/v1.0/orders").upJson(json);
                orderGoodsBeanPostRequest.execute(new JsonCallback<OrderGoodsBean>(OrderGoodsBean.class) {
                    @Override
                    public void onError(Response<OrderGoodsBean> response) {
                        super.onError(response);
                        Log.e("hhstest","noteList1");
                    }

                    @Override
                    public void onSuccess(Response<OrderGoodsBean> response) {
                        // A missing body stops the flow, so no payment screen opens without an
                        // order id.
                        if (response == null || response.body() == null) {
                            return;
                        }
                        String orderId = response.body().getId();
                        // 跳转到支付页
                        Intent intent = new Intent(MemberCenterActivity.this, SafePayActivity.class);
                        // For example, a screen launched with fromType 1 sends 4 under
                        // "isfromvideoplay"; a launch with 0 or any other value sends 2. The order
                        // id always goes under "order_id".
                        if(fromType == 1){
                            intent.putExtra("isfromvideoplay",4);
                        }else{
                            intent.putExtra("isfromvideoplay",2);
                        }
                        intent.putExtra("order_id", orderId);
                        startActivity(intent);
                    }
                });
            }
        });
        binding.activeRecordEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MemberCenterActivity.this, MemberActiveRecordActivity.class);
                startActivity(intent);
            }
        });

        // 加载价格
        viewModel.goodsList.observe(this, goodsList -> {
            // Runs on every goods emission; a null or empty list leaves the previous selection and
            // price untouched. The second lambda is the error handler, and it ignores errors.
            if (goodsList != null && goodsList.getList() != null && goodsList.getList().size() > 0) {
                List<GoodsVO> goodsVOList = goodsList.getList();
                // Sorts the returned list in place using GoodsVO's own ordering, which GoodsVO
                // must supply by being Comparable.
                Collections.sort(goodsVOList);
                // Picks the last element after sorting. For example, with three goods sorted as a,
                // b, c, goods c becomes the selection and its price is shown.
                selectedGoods = goodsVOList.get(goodsVOList.size() - 1);
                // Concatenating with an empty string turns the price into a String, so setText
                // takes it as text rather than as a resource id.
                binding.tvPrice.setText("" + selectedGoods.getShowPrice());
            }
            return null;
        }, err -> null);


        viewModel.memberList.observe(this, memIdAndNickData -> {
            // A VIP user gets the member data bound, the renew label and the info layout; a null
            // result or a non-VIP user gets the activate label and a hidden info layout.
            if (memIdAndNickData != null && memIdAndNickData.isVip()) {
                binding.setMemberData(memIdAndNickData);
                binding.tvActivate.setText(getString(R.string.RenewVip));
                binding.vipInfoLayout.setVisibility(View.VISIBLE);
            } else {
                binding.tvActivate.setText(R.string.activate_now);
                binding.vipInfoLayout.setVisibility(View.GONE);
            }
            return null;
        }, err -> null);

        // Asks for page 1 with up to 500 goods and source 2. The result reaches the goodsList
        // observer above, which is why the observer is registered first.
        HttpParams params = new HttpParams();
        params.put("pageNum", 1);
        params.put("pageSize", 500);
        params.put("source", 2);
        viewModel.loadGoods(params);

        //加载会员特权
        loadPrivileges();

        //加载专家答疑
        loadExpertQa();

        //加载我要提问
        loadAskQuestions();

        //加载大咖直播
        loadBiggieLive();

        //加载热门课程
        setupLessonList();

        // The fast-click guard drops rapid repeat taps. Each accepted tap re-fetches the lesson
        // file, and when that file yields nothing the fallback picks four plans at random, so
        // repeated taps can show different courses.
        binding.changeLessonsEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                loadGoodLessons();
            }
        });
        // Opens the course list with course type "1", guarded against fast double taps.
        binding.moreCoursesEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(MemberCenterActivity.this, ExcCourseActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.getCourseTypeKey(),"1");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery so a destroyed instance no longer finishes, relaunches or touches
        // its binding.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Member data is reloaded each time the screen comes back to the foreground, for example
        // after the payment screen closes, but only for logged-in users.
        if(isLoggedIn) {
            viewModel.loadMemberList();
        }
    }

    @Override
    public ViewStore getDataBindingConfig() {
        // Binds the layout to the view model and adds MembersEntry under variable id 6 only if
        // that id is not already present.
        ViewStore viewStore = new ViewStore(R.layout.activity_member_center, viewModel);
        viewStore.putIfAbsent(6, new MembersEntry());
        return viewStore;
    }

    @Override
    public void initViewModel() {
        // Obtains the view model through the base class; this must happen before onCreate reads
        // viewModel.
        viewModel = getViewModel(MemberViewModel.class);
    }

    /**
     * Fallback that fills a course grid from the training plan API using the given adapter. A
     * trainType of 1 queries plan type 3 for the recommended lessons section; any other value
     * queries type 4 for the live section. The first four plans are shown in server order, with no
     * shuffling. For example, seven plans show items 0 to 3, and three plans show all three.
     */
    public final void loadTrainingPlans(int trainType , MemberCourseAdapter courseAdapter ) {
        HttpParams params = new HttpParams();
        params.put("pageSize", 1000);
        params.put("curPage", 1);
        if(trainType == 1) {
            params.put("trainType", 3);
        }else{
            params.put("trainType", 4);
        }
        params.put("deliveryMode", 2);
        params.put("saleType", 1);
        GetRequest<ClassAndTrainBeanData> trainBeanDataGetRequest = OkGo.<ClassAndTrainBeanData>get("https://api.learningsite.example/api_gateway/tms/tms_msa/v0.2/classtrainingplan").params(params);
        trainBeanDataGetRequest.execute(new JsonCallback<ClassAndTrainBeanData>(ClassAndTrainBeanData.class){
            @Override
            public void onError(Response<ClassAndTrainBeanData> response) {
                super.onError(response);
                // The toast uses the failure's exception message, and the failure hides that
                // section's list, header and footer.
                showToast(response.getException().getMessage());
                if(trainType == 1) {
                    binding.rvGoodLessons.setVisibility(View.GONE);
                    binding.goodLessonsHeader.setVisibility(View.GONE);
                    binding.goodLessonsFooter.setVisibility(View.GONE);
                }else{
                    binding.rvBiggieLive.setVisibility(View.GONE);
                    binding.biggieLiveHeader.setVisibility(View.GONE);
                    binding.biggieLiveFooter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(Response<ClassAndTrainBeanData> response) {
                // The list is used only when the response, its body and a non-empty list all
                // exist; otherwise the else branch at the end hides the section.
                boolean boolresponse = response!=null && response.body()!=null && response.body().getList()!=null && response.body().getList().size()>0;
                if(boolresponse){
                    List<ClassAndTrainBean> list = response.body().getList();
                    List<MemberCourseBean> mBeanList = new ArrayList<>();
                    // More than four plans are capped to indices 0 to 3; four or fewer are all
                    // mapped by the second loop.
                    if(list.size() > 4) {
                        for (int i = 0; i < 4; i++) {
                            ClassAndTrainBean bean = list.get(i);
                            MemberCourseBean bean1 = new MemberCourseBean();
                            // Each plan's config supplies the name, type, picture address (used as
                            // the image key), price and id.
                            bean1.setPlanName(bean.getTrainingPlanConfig().getPlanName());
                            bean1.setTrainType(bean.getTrainingPlanConfig().getTrainType());
                            bean1.setImgKey(bean.getTrainingPlanConfig().getPictureUrl());
                            // A description containing "desc", "flag" and "{" is parsed as JSON
                            // and its "desc" field is used, or an empty string if that field is
                            // absent. For example, {"desc":"Intro","flag":1} gives "Intro". If
                            // parsing fails, the error is logged and the description is left
                            // unset. Any other non-empty text is used as is, and null or empty
                            // text becomes "".
                            String desCon = bean.getTrainingPlanConfig().getDescription();
                            if(!TextUtils.isEmpty(desCon)){
                                if(desCon.contains("desc") && desCon.contains("flag") && desCon.contains("{")) {
                                    try{
                                        JSONObject jsonObject = new JSONObject(desCon);
                                        if(jsonObject.has("desc")){
                                            bean1.setDescription(jsonObject.getString("desc"));
                                        }else{
                                            bean1.setDescription("");
                                        }
                                    }catch (Exception e){
                                        Log.e("exception",e.toString());
                                    }
                                }
                                else{
                                    bean1.setDescription(desCon);
                                }
                            }
                            else{
                                bean1.setDescription("");
                            }
                            bean1.setShowPrice(bean.getTrainingPlanConfig().getShowPrice());
                            bean1.setId(bean.getTrainingPlanConfig().getId());
                            // Only the first sale strategy's type is copied. With no strategies, a
                            // single strategy of type 0 is added instead, so every mapped course
                            // carries exactly one strategy.
                            List<SaleStrategy> strategyList = bean.getTrainingPlanConfig().getSaleStrategyList();
                            if(strategyList!=null && strategyList.size()>0) {
                                List<MemberStrategyBean> strategyList1 = new ArrayList<>();
                                MemberStrategyBean strategy = new MemberStrategyBean();
                                strategy.setStrategyType(strategyList.get(0).getStrategyType());
                                strategyList1.add(strategy);
                                bean1.setSaleStrategyList(strategyList1);
                            }else{
                                List<MemberStrategyBean> strategyList1 = new ArrayList<>();
                                MemberStrategyBean strategy = new MemberStrategyBean();
                                strategy.setStrategyType(0);
                                strategyList1.add(strategy);
                                bean1.setSaleStrategyList(strategyList1);
                            }
                            mBeanList.add(bean1);
                            // Each pass hands the growing list to the adapter and shows the
                            // section, so after the last pass the adapter holds every mapped plan.
                            courseAdapter.setList(mBeanList);
                            if(trainType == 1) {
                                binding.rvGoodLessons.setVisibility(View.VISIBLE);
                                binding.goodLessonsHeader.setVisibility(View.VISIBLE);
                                binding.goodLessonsFooter.setVisibility(View.VISIBLE);
                            }else{
                                binding.rvBiggieLive.setVisibility(View.VISIBLE);
                                binding.biggieLiveHeader.setVisibility(View.VISIBLE);
                                binding.biggieLiveFooter.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    else{
                        // Same mapping as the capped loop above, applied to all of the four or
                        // fewer plans.
                        for (int i = 0; i < list.size(); i++) {
                            ClassAndTrainBean bean = list.get(i);
                            MemberCourseBean bean1 = new MemberCourseBean();
                            bean1.setPlanName(bean.getTrainingPlanConfig().getPlanName());
                            bean1.setTrainType(bean.getTrainingPlanConfig().getTrainType());
                            bean1.setImgKey(bean.getTrainingPlanConfig().getPictureUrl());
                            String desCon = bean.getTrainingPlanConfig().getDescription();
                            if(!TextUtils.isEmpty(desCon)){
                                if(desCon.contains("desc") && desCon.contains("flag") && desCon.contains("{")) {
                                    try{
                                        JSONObject jsonObject = new JSONObject(desCon);
                                        if(jsonObject.has("desc")){
                                            bean1.setDescription(jsonObject.getString("desc"));
                                        }else{
                                            bean1.setDescription("");
                                        }
                                    }catch (Exception e){
                                        Log.e("exception",e.toString());
                                    }
                                }
                                else{
                                    bean1.setDescription(desCon);
                                }
                            }
                            else{
                                bean1.setDescription("");
                            }
                            bean1.setShowPrice(bean.getTrainingPlanConfig().getShowPrice());
                            bean1.setId(bean.getTrainingPlanConfig().getId());
                            List<SaleStrategy> strategyList = bean.getTrainingPlanConfig().getSaleStrategyList();
                            if(strategyList!=null && strategyList.size()>0) {
                                List<MemberStrategyBean> strategyList1 = new ArrayList<>();
                                MemberStrategyBean strategy = new MemberStrategyBean();
                                strategy.setStrategyType(strategyList.get(0).getStrategyType());
                                strategyList1.add(strategy);
                                bean1.setSaleStrategyList(strategyList1);
                            }else{
                                List<MemberStrategyBean> strategyList1 = new ArrayList<>();
                                MemberStrategyBean strategy = new MemberStrategyBean();
                                strategy.setStrategyType(0);
                                strategyList1.add(strategy);
                                bean1.setSaleStrategyList(strategyList1);
                            }
                            mBeanList.add(bean1);
                            courseAdapter.setList(mBeanList);
                            if(trainType == 1) {
                                binding.rvGoodLessons.setVisibility(View.VISIBLE);
                                binding.goodLessonsHeader.setVisibility(View.VISIBLE);
                                binding.goodLessonsFooter.setVisibility(View.VISIBLE);
                            }else{
                                binding.rvBiggieLive.setVisibility(View.VISIBLE);
                                binding.biggieLiveHeader.setVisibility(View.VISIBLE);
                                binding.biggieLiveFooter.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                else{
                    // An empty or missing list hides the list, header and footer of the section
                    // chosen by trainType.
                    if(trainType == 1) {
                        binding.rvGoodLessons.setVisibility(View.GONE);
                        binding.goodLessonsHeader.setVisibility(View.GONE);
                        binding.goodLessonsFooter.setVisibility(View.GONE);
                    }else{
                        binding.rvBiggieLive.setVisibility(View.GONE);
                        binding.biggieLiveHeader.setVisibility(View.GONE);
                        binding.biggieLiveFooter.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /*
     * 随机选取四个直播课作为优质课
     * */
    public final void loadRandomTrainingPlans() {
        // Uses the same query as loadTrainingPlans with trainType 1, but fills lessonAdapter. When
        // there are more than four plans, it picks four at random instead of the first four.
        HttpParams params = new HttpParams();
        params.put("pageSize", 1000);
        params.put("curPage", 1);
        params.put("trainType", 3);
        params.put("deliveryMode", 2);
        params.put("saleType", 1);
        GetRequest<ClassAndTrainBeanData> trainBeanDataGetRequest = OkGo.<ClassAndTrainBeanData>get("https://api.learningsite.example/api_gateway/tms/tms_msa/v0.2/classtrainingplan").params(params);
        trainBeanDataGetRequest.execute(new JsonCallback<ClassAndTrainBeanData>(ClassAndTrainBeanData.class){
            @Override
            public void onError(Response<ClassAndTrainBeanData> response) {
                super.onError(response);
                // Hides the lessons list, header and footer after the toast, so no stale or empty
                // grid stays on screen.
                showToast(response.getException().getMessage());
                binding.rvGoodLessons.setVisibility(View.GONE);
                binding.goodLessonsHeader.setVisibility(View.GONE);
                binding.goodLessonsFooter.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Response<ClassAndTrainBeanData> response) {
                boolean boolresponse = response!=null && response.body()!=null && response.body().getList()!=null && response.body().getList().size()>0;
                if(boolresponse){
                    List<ClassAndTrainBean> list = response.body().getList();
                    List<MemberCourseBean> mBeanList = new ArrayList<>();
                    if(list.size() > 4) {
                        // Draws indices until four distinct ones are collected. The loop ends
                        // because this branch guarantees at least five plans. For example, with
                        // ten plans the draws 7, 2, 7, 9, 0 give the set 7, 2, 9, 0.
                        SecureRandom random = new SecureRandom();
                        List<Integer> randomNumbers = new ArrayList<>(); // 用于存储随机数
                        while (randomNumbers.size() < 4) {
                            int randomNum = random.nextInt(list.size()); // 生成0到list.size()-1之间的随机数
                            // 如果随机数尚未添加到列表中，则添加它
                            if (!randomNumbers.contains(randomNum)) {
                                randomNumbers.add(randomNum);
                            }
                        }
                        // Sorting the drawn indices keeps the chosen plans in server order; the
                        // example above becomes 0, 2, 7, 9.
                        Collections.sort(randomNumbers);
                        List<ClassAndTrainBean> newlist = new ArrayList<>();
                        for(Integer value:randomNumbers){
                            newlist.add(list.get(value));
                        }
                        // Replaces the response list in place with the four picks, so the mapping
                        // loop below can read indices 0 to 3.
                        list.clear();
                        list.addAll(newlist);
                        for (int i = 0; i < 4; i++) {
                            ClassAndTrainBean bean = list.get(i);
                            MemberCourseBean bean1 = new MemberCourseBean();
                            bean1.setPlanName(bean.getTrainingPlanConfig().getPlanName());
                            bean1.setTrainType(bean.getTrainingPlanConfig().getTrainType());
                            bean1.setImgKey(bean.getTrainingPlanConfig().getPictureUrl());
                            String desCon = bean.getTrainingPlanConfig().getDescription();
                            if(!TextUtils.isEmpty(desCon)){
                                if(desCon.contains("desc") && desCon.contains("flag") && desCon.contains("{")) {
                                    try{
                                        JSONObject jsonObject = new JSONObject(desCon);
                                        if(jsonObject.has("desc")){
                                            bean1.setDescription(jsonObject.getString("desc"));
                                        }else{
                                            bean1.setDescription("");
                                        }
                                    }catch (Exception e){
                                        Log.e("exception",e.toString());
                                    }
                                }
                                else{
                                    bean1.setDescription(desCon);
                                }
                            }
                            else{
                                bean1.setDescription("");
                            }
                            bean1.setShowPrice(bean.getTrainingPlanConfig().getShowPrice());
                            bean1.setId(bean.getTrainingPlanConfig().getId());
                            List<SaleStrategy> strategyList = bean.getTrainingPlanConfig().getSaleStrategyList();
                            if(strategyList!=null && strategyList.size()>0) {
                                List<MemberStrategyBean> strategyList1 = new ArrayList<>();
                                MemberStrategyBean strategy = new MemberStrategyBean();
                                strategy.setStrategyType(strategyList.get(0).getStrategyType());
                                strategyList1.add(strategy);
                                bean1.setSaleStrategyList(strategyList1);
                            }else{
                                List<MemberStrategyBean> strategyList1 = new ArrayList<>();
                                MemberStrategyBean strategy = new MemberStrategyBean();
                                strategy.setStrategyType(0);
                                strategyList1.add(strategy);
                                bean1.setSaleStrategyList(strategyList1);
                            }
                            mBeanList.add(bean1);
                            // Writes into the shared lessonAdapter, so setupLessonList must
                            // already have created it.
                            lessonAdapter.setList(mBeanList);
                            binding.rvGoodLessons.setVisibility(View.VISIBLE);
                            binding.goodLessonsHeader.setVisibility(View.VISIBLE);
                            binding.goodLessonsFooter.setVisibility(View.VISIBLE);
                        }
                    }
                    else{
                        // With four or fewer plans there is nothing to choose from, so all of them
                        // are mapped in order.
                        for (int i = 0; i < list.size(); i++) {
                            ClassAndTrainBean bean = list.get(i);
                            MemberCourseBean bean1 = new MemberCourseBean();
                            bean1.setPlanName(bean.getTrainingPlanConfig().getPlanName());
                            bean1.setTrainType(bean.getTrainingPlanConfig().getTrainType());
                            bean1.setImgKey(bean.getTrainingPlanConfig().getPictureUrl());
                            String desCon = bean.getTrainingPlanConfig().getDescription();
                            if(!TextUtils.isEmpty(desCon)){
                                if(desCon.contains("desc") && desCon.contains("flag") && desCon.contains("{")) {
                                    try{
                                        JSONObject jsonObject = new JSONObject(desCon);
                                        if(jsonObject.has("desc")){
                                            bean1.setDescription(jsonObject.getString("desc"));
                                        }else{
                                            bean1.setDescription("");
                                        }
                                    }catch (Exception e){
                                        Log.e("exception",e.toString());
                                    }
                                }
                                else{
                                    bean1.setDescription(desCon);
                                }
                            }
                            else{
                                bean1.setDescription("");
                            }
                            bean1.setShowPrice(bean.getTrainingPlanConfig().getShowPrice());
                            bean1.setId(bean.getTrainingPlanConfig().getId());
                            List<SaleStrategy> strategyList = bean.getTrainingPlanConfig().getSaleStrategyList();
                            if(strategyList!=null && strategyList.size()>0) {
                                List<MemberStrategyBean> strategyList1 = new ArrayList<>();
                                MemberStrategyBean strategy = new MemberStrategyBean();
                                strategy.setStrategyType(strategyList.get(0).getStrategyType());
                                strategyList1.add(strategy);
                                bean1.setSaleStrategyList(strategyList1);
                            }else{
                                List<MemberStrategyBean> strategyList1 = new ArrayList<>();
                                MemberStrategyBean strategy = new MemberStrategyBean();
                                strategy.setStrategyType(0);
                                strategyList1.add(strategy);
                                bean1.setSaleStrategyList(strategyList1);
                            }
                            mBeanList.add(bean1);
                            lessonAdapter.setList(mBeanList);
                            binding.rvGoodLessons.setVisibility(View.VISIBLE);
                            binding.goodLessonsHeader.setVisibility(View.VISIBLE);
                            binding.goodLessonsFooter.setVisibility(View.VISIBLE);
                        }
                    }
                }
                else{
                    // An empty or missing list hides the whole lessons section.
                    binding.rvGoodLessons.setVisibility(View.GONE);
                    binding.goodLessonsHeader.setVisibility(View.GONE);
                    binding.goodLessonsFooter.setVisibility(View.GONE);
                }
            }
        });
    }

    /*
     * 查询优质课
     * */
    public final void loadGoodLessons() {
        // Re-fetches the recommended lessons file and shows up to its first four entries. An empty
        // list, a parse failure or a request error falls back to four random plans, while a null
        // body leaves the grid unchanged.
        String resource = "huaweiTenant_member_learn_good_lesson.json";
        // The current time goes in as a query parameter, so each request URL is different and an
        // HTTP cache keyed on the URL cannot return an earlier copy.
        String objectKey = "https://public-cn.learningsite.example/" + resource + "?" + "t" + "=" + System.currentTimeMillis();
        ObsHttp.getInstance().url(objectKey).method("GET").connect(new ObsHttp.CallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (s!=null){
                    try {
                        // This removes the two-character sequences backslash-t and backslash-n as
                        // they appear in the raw text. Spaces inside JSON string values stay.
                        String replaceJson = s.replace("\\t", "").replace("\\n", "");
                        Gson gson = new Gson();
                        GoodLessonBean goodLessonBean = gson.fromJson(replaceJson, GoodLessonBean.class);
                        if (goodLessonBean != null && goodLessonBean.getLearnGoodLessonLists()!=null && goodLessonBean.getLearnGoodLessonLists().size()>0) {
                            // A raw List, so the compiler does not check the element type against
                            // what MemberCourseAdapter expects.
                            List goodLessons = goodLessonBean.getLearnGoodLessonLists();
                            // For example, six entries are cut to a new list holding the first
                            // four; four or fewer go to the adapter unchanged.
                            if(goodLessons.size() <= 4) {
                                lessonAdapter.setList(goodLessons);
                            }else{
                                List goodLessons1 = new ArrayList<>();
                                for(int i=0;i<4;i++) {
                                    goodLessons1.add(goodLessons.get(i));
                                }
                                lessonAdapter.setList(goodLessons1);
                            }
                            binding.rvGoodLessons.setVisibility(View.VISIBLE);
                            binding.goodLessonsHeader.setVisibility(View.VISIBLE);
                            binding.goodLessonsFooter.setVisibility(View.VISIBLE);
                        }
                        else{
                            // A missing or empty lesson list falls back to random plans; the same
                            // fallback runs on parse errors and request errors below.
                            loadRandomTrainingPlans();
                        }
                    }catch (Exception e) {
                        Log.e("exception",e.toString());
                        loadRandomTrainingPlans();
                    }
                }
            }

            @Override
            public void onError(int code) {
                loadRandomTrainingPlans();
            }
        });
    }

    /**
     * Loads a picture through Glide with a Referer header attached. It is skipped once the
     * activity is destroyed, where Glide.with would refuse the request. A placeholder shows while
     * loading, and any exception is logged instead of thrown.
     */
    public final void loadImage(ImageView imageView, String url) {
        if (!isDestroyed()) {
            try {
                LazyHeaders.Builder headers = new LazyHeaders.Builder();
                headers.addHeader("Referer", "https://cn.learningsite.example/");
                LazyHeaders gh = headers.build();
                GlideUrl gurl = new GlideUrl(url, gh);
                Glide.with(this).load(gurl).placeholder(R.mipmap.icon_default_course_pic).into(imageView);
            }catch (Exception e){
                Log.e("exception",e.toString());
            }
        }
    }

    /**
     * Fills the questions list and the QR code block from the ask-question file. A language code
     * of "zh" picks the Chinese object; any other code picks the English one. A request error
     * changes nothing, so those views keep their layout defaults.
     */
    public final void loadAskQuestions(){
        CommonQuestionAdapter adapter = new CommonQuestionAdapter();
        binding.rvQuestions.setLayoutManager(new LinearLayoutManager(this));
        binding.rvQuestions.setAdapter(adapter);

        String resource = "huaweiTenant_member_ask_question.json";
        String objectKey = "https://public-cn.learningsite.example/" + resource + "?" + "t" + "=" + System.currentTimeMillis();
        ObsHttp.getInstance().url(objectKey).method("GET").connect(new ObsHttp.CallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (s!=null){
                    try {
                        // Same two-character escape stripping as the lesson file before Gson
                        // parses it.
                        String replaceJson = s.replace("\\t", "").replace("\\n", "");
                        Gson gson = new Gson();
                        MemberQuestionBigBean listBean = gson.fromJson(replaceJson, MemberQuestionBigBean.class);
                        if(PubilcUitls.getLang().equals("zh")){
                            MemberQuestionMiddleBean zh = listBean.getAskQuestionObject_zh();
                            // The question list and header are shown only for a non-empty list and
                            // hidden otherwise.
                            if(zh!=null && zh.getQuestionList()!=null && zh.getQuestionList().size()>0){
                                adapter.setList(zh.getQuestionList());
                                binding.rvQuestions.setVisibility(View.VISIBLE);
                                binding.questionsHeader.setVisibility(View.VISIBLE);
                            }
                            else{
                                binding.rvQuestions.setVisibility(View.GONE);
                                binding.questionsHeader.setVisibility(View.GONE);
                            }
                            // The QR block depends only on the language object existing, not on
                            // the question list, so it can show while the questions are hidden.
                            if(zh!=null){
                                binding.qrCodeLayout.setVisibility(View.VISIBLE);
                                binding.tvQrCodeDesc.setText(zh.getQRcodeKeyDes());
                                // The Chinese QR key is joined to the storage base address, while
                                // the English key at the matching step below is passed to
                                // loadImage as given.
                                loadImage(binding.ivQrCode, "https://public-cn.learningsite.example/" + zh.getQRcodeKey());
                            }
                            else{
                                binding.qrCodeLayout.setVisibility(View.GONE);
                            }
                        }
                        else{
                            MemberQuestionMiddleBean en = listBean.getAskQuestionObject_en();
                            if(en!=null && en.getQuestionList()!=null &&en.getQuestionList().size()>0){
                                adapter.setList(en.getQuestionList());
                                binding.rvQuestions.setVisibility(View.VISIBLE);
                                binding.questionsHeader.setVisibility(View.VISIBLE);
                            }
                            else{
                                binding.rvQuestions.setVisibility(View.GONE);
                                binding.questionsHeader.setVisibility(View.GONE);
                            }
                            if(en!=null){
                                binding.qrCodeLayout.setVisibility(View.VISIBLE);
                                binding.tvQrCodeDesc.setText(en.getQRcodeKeyDes());
                                loadImage(binding.ivQrCode, en.getQRcodeKey());
                            }
                            else{
                                binding.qrCodeLayout.setVisibility(View.GONE);
                            }
                        }
                    }catch (Exception e){
                        // A null parse result or a null language object in a failed call lands
                        // here and is only logged, with no fallback.
                        Log.e("exception",e.toString());
                    }
                }
            }

            @Override
            public void onError(int code) {
                // 请求失败
            }
        });
    }

    /**
     * Creates the shared lessonAdapter in a two-column grid, sets its click handling, then loads
     * the lesson file. Its fallback is loadTrainingPlans with type 1, which takes the first four
     * plans in order; the change button's fallback picks random plans instead.
     */
    public final void setupLessonList() {
        lessonAdapter = new MemberCourseAdapter();
        // The local alias is captured by the click lambda and the fetch callback.
        MemberCourseAdapter adapter1 = lessonAdapter;
        binding.rvGoodLessons.setLayoutManager(new GridLayoutManager(this, 2));
        // Spacing is 10dp converted to pixels across two columns. This runs once from onCreate,
        // and each call adds another decoration to the same list.
        binding.rvGoodLessons.addItemDecoration(new GridSpacingItemDecoration(2, PubilcUitls.dip2px(this, 10),true));
        binding.rvGoodLessons.setAdapter(adapter1);
        adapter1.setOnItemClickListener(((adapter, view, pos) -> {
            // Ignores rapid repeat taps so the video screen is not opened twice.
            if (PubilcUitls.isFastClick()) {
                return;
            }
            MemberCourseBean bean = adapter1.getItem(pos);
            // An item with an empty or null id shows a toast instead of opening the player.
            if (TextUtils.isEmpty(bean.getId())) {
                showToast(getString(R.string.targetId_not_exist));
                return;
            }
            Intent intent = new Intent(MemberCenterActivity.this, VideoPlayActivity.class);
            intent.putExtra(ExtraKeys.IntentKeys.getCourseIdKey(), bean.getId());
            startActivity(intent);
        }));

        String resource = "huaweiTenant_member_learn_good_lesson.json";
        String objectKey = "https://public-cn.learningsite.example/" + resource + "?" + "t" + "=" + System.currentTimeMillis();
        ObsHttp.getInstance().url(objectKey).method("GET").connect(new ObsHttp.CallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (s!=null){
                    try {
                        String replaceJson = s.replace("\\t", "").replace("\\n", "");
                        Gson gson = new Gson();
                        GoodLessonBean goodLessonBean = gson.fromJson(replaceJson, GoodLessonBean.class);
                        // A non-empty file list wins; at most four entries are shown, the same cap
                        // used in loadGoodLessons.
                        if (goodLessonBean != null && goodLessonBean.getLearnGoodLessonLists()!=null && goodLessonBean.getLearnGoodLessonLists().size()>0) {
                            List goodLessons = goodLessonBean.getLearnGoodLessonLists();
                            if(goodLessons.size() <= 4) {
                                adapter1.setList(goodLessons);
                            }else{
                                List goodLessons1 = new ArrayList<>();
                                for(int i=0;i<4;i++) {
                                    goodLessons1.add(goodLessons.get(i));
                                }
                                adapter1.setList(goodLessons1);
                            }
                            binding.rvGoodLessons.setVisibility(View.VISIBLE);
                            binding.goodLessonsHeader.setVisibility(View.VISIBLE);
                            binding.goodLessonsFooter.setVisibility(View.VISIBLE);
                        }
                        else{
                            // An empty file list falls back to the API's first four plans in
                            // order; parse errors and request errors take the same path.
                            loadTrainingPlans(1, adapter1 );
                        }
                    }catch (Exception e) {
                        Log.e("exception",e.toString());
                        loadTrainingPlans(1, adapter1 );
                    }
                }
            }

            @Override
            public void onError(int code) {
                loadTrainingPlans(1, adapter1 );
            }
        });
    }

    /**
     * Fills a horizontal experts list from the expert Q&A file, choosing the Chinese or English
     * list by language. An empty list hides the list and header. Parse failures are logged and
     * request errors ignored, with no API fallback.
     */
    public final void loadExpertQa() {
        ExpertAnswerAdapter adapter = new ExpertAnswerAdapter();
        binding.rvExperts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvExperts.setAdapter(adapter);

        String resource = "huaweiTenant_member_expert_qa.json";
        String objectKey = "https://public-cn.learningsite.example/" + resource + "?" + "t" + "=" + System.currentTimeMillis();
        ObsHttp.getInstance().url(objectKey).method("GET").connect(new ObsHttp.CallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (s!=null){
                    try {
                        String replaceJson = s.replace("\\t", "").replace("\\n", "");
                        Gson gson = new Gson();
                        ExpertAnswerBigBean listBean = gson.fromJson(replaceJson, ExpertAnswerBigBean.class);
                        // Only a language code of exactly "zh" selects the Chinese list; any other
                        // code uses the English one.
                        if(PubilcUitls.getLang().equals("zh")){
                            List<ExpertAnswerBean> zh = listBean.getExpertList_zh();
                            if(zh!=null && zh.size()>0){
                                adapter.setList(zh);
                                binding.rvExperts.setVisibility(View.VISIBLE);
                                binding.expertsHeader.setVisibility(View.VISIBLE);
                            }
                            else{
                                binding.rvExperts.setVisibility(View.GONE);
                                binding.expertsHeader.setVisibility(View.GONE);
                            }
                        }
                        else{
                            List<ExpertAnswerBean> en = listBean.getExpertList_en();
                            if(en!=null && en.size()>0){
                                adapter.setList(en);
                                binding.rvExperts.setVisibility(View.VISIBLE);
                                binding.expertsHeader.setVisibility(View.VISIBLE);
                            }
                            else{
                                binding.rvExperts.setVisibility(View.GONE);
                                binding.expertsHeader.setVisibility(View.GONE);
                            }
                        }
                    }catch (Exception e) {
                        Log.e("exception",e.toString());
                    }
                }
            }

            @Override
            public void onError(int code) {
                // 请求失败
            }
        });
    }

    /**
     * Fills the vertical privileges list from the privileges file. The Chinese list is read
     * through the _ch getter and the English one through _en. Missing or empty data hides the list
     * and header, and failures have no fallback.
     */
    public final void loadPrivileges() {
        MemberPrivilegeAdapter privilegeAdapter = new MemberPrivilegeAdapter();
        binding.rvPrivileges.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPrivileges.setAdapter(privilegeAdapter);

        String resource = "huaweiTenant_membership_privileges.json";
        String objectKey = "https://public-cn.learningsite.example/" + resource + "?" + "t" + "=" + System.currentTimeMillis();
        ObsHttp.getInstance().url(objectKey).method("GET").connect(new ObsHttp.CallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (s!=null){
                    try {
                        String replaceJson = s.replace("\\t", "").replace("\\n", "");
                        Gson gson = new Gson();
                        MemberPrivileBigBean listBean = gson.fromJson(replaceJson, MemberPrivileBigBean.class);
                        if(PubilcUitls.getLang().equals("zh")){
                            List<MemberPrivileBean> zh = listBean.getMembershipPrivilegesList_ch();
                            if(zh!=null && zh.size()>0){
                                privilegeAdapter.setList(zh);
                                binding.rvPrivileges.setVisibility(View.VISIBLE);
                                binding.privilegesHeader.setVisibility(View.VISIBLE);
                            }
                            else{
                                binding.rvPrivileges.setVisibility(View.GONE);
                                binding.privilegesHeader.setVisibility(View.GONE);
                            }
                        }
                        else{
                            List<MemberPrivileBean> en = listBean.getMembershipPrivilegesList_en();
                            if(en!=null && en.size()>0){
                                privilegeAdapter.setList(en);
                                binding.rvPrivileges.setVisibility(View.VISIBLE);
                                binding.privilegesHeader.setVisibility(View.VISIBLE);
                            }
                            else{
                                binding.rvPrivileges.setVisibility(View.GONE);
                                binding.privilegesHeader.setVisibility(View.GONE);
                            }
                        }
                    }catch (Exception e) {
                        Log.e("exception",e.toString());
                    }
                }
            }

            @Override
            public void onError(int code) {
                // 请求失败
            }
        });
    }

    /**
     * Fills the two-column live grid, with item clicks handled like the lessons grid. Up to four
     * file entries are shown. An empty list or a request error falls back to loadTrainingPlans
     * with type 2, but a parse exception is only logged.
     */
    public final void loadBiggieLive() {
        MemberCourseAdapter adapter = new MemberCourseAdapter();
        binding.rvBiggieLive.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvBiggieLive.addItemDecoration(new GridSpacingItemDecoration(2, PubilcUitls.dip2px(this, 10),true));
        binding.rvBiggieLive.setAdapter(adapter);
        // Clicks are guarded against fast repeats and empty ids, then open the player with the
        // item's course id.
        adapter.setOnItemClickListener(((adapter1, view, pos) -> {
            if (PubilcUitls.isFastClick()) {
                return;
            }
            MemberCourseBean bean = adapter.getItem(pos);
            if (TextUtils.isEmpty(bean.getId())) {
                showToast(getString(R.string.targetId_not_exist));
                return;
            }
            Intent intent = new Intent(MemberCenterActivity.this, VideoPlayActivity.class);
            intent.putExtra(ExtraKeys.IntentKeys.getCourseIdKey(), bean.getId());
            startActivity(intent);
        }));

        String resource = "huaweiTenant_member_biggie_live.json";
        String objectKey = "https://public-cn.learningsite.example/" + resource + "?" + "t" + "=" + System.currentTimeMillis();
        ObsHttp.getInstance().url(objectKey).method("GET").connect(new ObsHttp.CallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (s!=null){
                    try {
                        String replaceJson = s.replace("\\t", "").replace("\\n", "");
                        Gson gson = new Gson();
                        MemberLiveBigBean liveBigBean = gson.fromJson(replaceJson, MemberLiveBigBean.class);
                        if (liveBigBean != null && liveBigBean.getBiggieLiveLists()!=null && liveBigBean.getBiggieLiveLists().size()>0) {
                            List biggieLives = liveBigBean.getBiggieLiveLists();
                            // The file entries are capped at four in file order, just like the
                            // lessons list.
                            if(biggieLives.size() <= 4){
                                adapter.setList(liveBigBean.getBiggieLiveLists());
                            }else{
                                List biggieLives1 = new ArrayList<>();
                                for(int i=0;i<4;i++) {
                                    biggieLives1.add(biggieLives.get(i));
                                }
                                adapter.setList(biggieLives1);
                            }

                            // Only the list and header are shown here; the footer is made visible
                            // only by the loadTrainingPlans fallback.
                            binding.rvBiggieLive.setVisibility(View.VISIBLE);
                            binding.biggieLiveHeader.setVisibility(View.VISIBLE);
                        }
                        else{
                            // An empty file list switches to API plans of type 4 through this
                            // section's own adapter.
                            loadTrainingPlans(2, adapter );
                        }
                    }catch (Exception e) {
                        Log.e("exception",e.toString());
                    }
                }
            }

            @Override
            public void onError(int code) {
                // A failed file request also falls back to the API, so the section can still fill
                // when the file is unreachable.
                loadTrainingPlans(2, adapter );
            }
        });
    }
}
