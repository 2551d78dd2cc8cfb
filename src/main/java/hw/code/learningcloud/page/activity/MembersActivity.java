/*
 * Builds the membership benefits screen: a code entry that activates membership, a title shown
 * only for VIP members, and five content sections. Activation goes from the ActivateHandler bound
 * in the layout to viewModel.loadMemberInfo, and the result comes back through the memberInfo
 * observer, which caches it, posts events, reloads the member list and opens a dialog. Three
 * sections (privileges, expert answers, questions with a QR image) come from JSON files fetched
 * with ObsHttp and picked by app language. The live and good-lesson grids also start from JSON
 * files, but fall back to the class training plan API when the file yields no courses or the
 * request fails. Every loader writes visibility through the shared binding, and the good-lesson
 * loaders and loadClassPlans share the courseAdapter field.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.HttpParams;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import com.google.gson.Gson;

import app.databinding2.MembersBinding;
import app.learning.core.widget.GridSpacingItemDecoration;
import app.learning.adapter.CommonQuestionAdapter;
import app.learning.adapter.ExpertAnswerAdapter;
import app.learning.adapter.MemberCourseAdapter;
import app.learning.adapter.MemberPrivilegeAdapter;
import app.net.callback.JsonCallback;
import app.storage.ExtraKeys.IntentKeys;
import app.ui.util.ViewStore;
import app.viewmodel.MemberViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.StatusBarUtil;
import hw.code.learningcloud.dialog.ActiveMemberDialogFragment;
import hw.code.learningcloud.page.ExcCourseActivity;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.ExpertAnswerBean;
import hw.code.learningcloud.pojo.ExpertAnswerBigBean;
import hw.code.learningcloud.pojo.GoodLessonBean;
import hw.code.learningcloud.pojo.MemberCourseBean;
import hw.code.learningcloud.pojo.MemberLiveBigBean;
import hw.code.learningcloud.pojo.MemberPrivileBean;
import hw.code.learningcloud.pojo.MemberPrivileBigBean;
import hw.code.learningcloud.pojo.MemberQuestionBigBean;
import hw.code.learningcloud.pojo.MemberQuestionMiddleBean;
import hw.code.learningcloud.pojo.MemberStrategyBean;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.home.ClassAndTrainBeanData;
import hw.code.learningcloud.pojo.home.SaleStrategy;
import hw.code.learningcloud.pojo.sso.UserData;

import org.greenrobot.eventbus.EventBus;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * des:会员权益页面
 */
public class MembersActivity extends BaseActivity {

    /**
     * Code read from the launching intent under the target-id key. It is only used to prefill the
     * activation input and is null when the extra is absent.
     */
    public String targetId;
    /**
     * Launch source read from the intent, defaulting to 0 when absent. The value 1 makes a
     * successful activation post an extra event, and the value is also passed to the activation
     * dialog.
     */
    public int from;
    /**
     * Assigned by casting getBinding in onCreate. Every loader and observer sets views through it,
     * so none of them may run before that assignment.
     */
    public MembersBinding binding;
    /**
     * Assigned in initViewModel through getViewModel. onCreate observes its memberInfo and
     * memberList, and getDataBindingConfig passes it to the ViewStore with the layout.
     */
    public MemberViewModel viewModel;

    /**
     * Wires the back icon, the record and feedback labels and the two course rows, and prefills
     * the code input from the intent. It then registers the two view model observers before
     * starting the first member list load and the five section loaders, so the first member list
     * result always has an observer.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: every listener and loader below goes through binding.
        binding = (MembersBinding) getBinding();
        StatusBarUtil.darkMode(this, ContextCompat.getColor(this, R.color.black), 1.0f);
        StatusBarUtil.darkMode(this, false);
        // The layout calls onActivateClick on this handler. The request it sends gets its answer
        // in the memberInfo observer registered below.
        binding.setListener(new ActivateHandler());
        binding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.labelOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MembersActivity.this,MemberActiveRecordActivity.class));
            }
        });
        // A missing extra gives null, and setText then leaves the input empty, so the user types
        // the code.
        targetId = getIntent().getStringExtra(IntentKeys.Companion.getTargetId());
        from = getIntent().getIntExtra(IntentKeys.Companion.getFrom(),0);
        binding.searchInput.setText(targetId);
        binding.labelThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MembersActivity.this,FeedBackActivity.class);
                startActivity(intent);
            }
        });
        // The success path runs in a fixed order: cache the member under "MemberData", post
        // "member_data_success", reload the member list so the title reflects the new status, post
        // the extra event only when from is 1, and finally show the dialog.
        viewModel.memberInfo.observe(this, (member) -> {
            //保存会员数据
            ACache.get(MembersActivity.this).put("MemberData", member);
            //激活成功
            EventBus.getDefault().post(new EventBusData("member_data_success", member));
            //设置会员数据
            viewModel.loadMemberList();
            // Example: launched with from = 1, a successful activation posts both
            // "member_data_success" and "jihuo_videopalyactivity_vip". With from = 0 only the
            // first event is posted.
            if(from == 1) {
                EventBus.getDefault().post(new EventBusData("jihuo_videopalyactivity_vip", ""));
            }
            // The dialog text is the ExpirationDate2 string resource with the member's VIP expiry
            // date filled into its format slot, and from is passed on unchanged.
            new ActiveMemberDialogFragment(this,
                    String.format(getString(R.string.ExpirationDate2), member.getVipExpireDate()),from).show(getSupportFragmentManager(),
                    "activeMemberDialogFragment");
            return null;
        }, (errorMessage) -> {
            showToast(errorMessage);
            return null;
        });
        // Runs once for the initial load in onCreate and again after each successful activation.
        viewModel.memberList.observe(this,
                (member) -> {
                    // The member is bound to the layout only when it is present and a VIP. A null
                    // or non-VIP result hides the title but leaves any member bound earlier in the
                    // binding.
                    if(member!=null && member.isVip()){
                        binding.setMember(member);
                        binding.titleText.setVisibility(View.VISIBLE);
                    }else{
                        binding.titleText.setVisibility(View.GONE);
                    }

                    return null;
                },
                (errorMessage) -> {
                    // Member list errors are ignored, so the title keeps whatever visibility it
                    // already had.
                    return null;
                }
        );
        // Each loader below builds its own adapter and starts its own request, and fills its
        // section from its own callback. loadGoodLessonSection is the one that creates
        // courseAdapter, which the rowSeven click later relies on.
        viewModel.loadMemberList();
        loadPrivileges();
        loadExpertQa();
        loadAskQuestions();
        loadBiggieLive();
        loadGoodLessonSection();
        // Reloads the good-lesson grid into the existing courseAdapter, with loadClassPlans as its
        // fallback instead of fetchClassPlans.
        binding.rowSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When isFastClick reports a repeated tap, the click is dropped so that a quick
                // double tap does not start two reloads.
                if (PubilcUitls.isFastClick()){
                    return;
                }
               loadGoodLessons();
            }
        });
        binding.rowFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same repeated-tap guard as above, here preventing two course screens from
                // opening.
                if (PubilcUitls.isFastClick()){
                    return;
                }
                Intent intent = new Intent(MembersActivity.this,ExcCourseActivity.class);
                // Passes the string "1" as the course type extra, not an int.
                intent.putExtra(IntentKeys.Companion.getExcCourseType(),"1");
                startActivity(intent);
            }
        });
    }

    /**
     * Pairs the activity_members layout with viewModel so the base class can build the binding
     * that onCreate later casts.
     */
    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_members, viewModel);
    }

    /**
     * Creates the view model that getDataBindingConfig and onCreate read.
     */
    @Override
    public void initViewModel() {
        viewModel = getViewModel(MemberViewModel.class);
    }

    /**
     * 激活按钮绑定事件
     */
    public class ActivateHandler {

        /**
         * Checks run in order, and each failure returns before any request: not logged in opens
         * the login screen, and an empty code shows a toast. Only then is the request body built
         * from the stored user id, the cached user name and the typed code.
         */
        public void onActivateClick() {
            // A missing "is_login" preference counts as logged out, because the default is false.
            if (!PreferenceUtil.getBoolean("is_login", false)) {
                LoginActivity.start(MembersActivity.this);
                return;
            }
            String vipCode = binding.searchInput.getText().toString();
            // TextUtils.isEmpty only rejects null or zero length, so a code made only of spaces
            // passes and is sent as typed.
            if (TextUtils.isEmpty(vipCode)) {
                showToast(getString(R.string.vipcode_can_not_be_null));
                return;
            }
            // The user name comes from the object cached under "UserInfo", while the user id comes
            // from preferences, where the default is an empty string.
            UserData userData = (UserData) ACache.get(MembersActivity.this).getAsObject("UserInfo");
            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", PreferenceUtil.getString("user_id", ""));
            params.put("userName", userData.getUserName());
            params.put("vipCode", vipCode);
            // Gson writes the map as one flat JSON object with the keys userId, userName and
            // vipCode. HashMap does not fix the key order.
            String jsonStr = new Gson().toJson(params);
            // The outcome arrives through the memberInfo or error callbacks registered in
            // onCreate, not as a return value.
            viewModel.loadMemberInfo(MembersActivity.this, jsonStr);
        }
    }

    /**
     * 绑定动态加载图片
     * @param imageView   ImageView
     * @param url imageUrl
     */
    public final void loadImage(ImageView imageView, String url) {
        // Glide refuses to start a load for a destroyed activity, so late network callbacks that
        // arrive after the screen closes skip the load.
        if(!isDestroyed()){
            try {
                LazyHeaders.Builder builder = new LazyHeaders.Builder();
                // Every image request from this screen carries the same Referer header.
                builder.addHeader("Referer","https://cn.learning.example/");
                LazyHeaders headers = builder.build();
                // GlideUrl ties the headers to the URL. A null or empty url makes this constructor
                // throw, and the catch only logs it.
                GlideUrl glideUrl = new GlideUrl(url ,headers);
                ((RequestBuilder) Glide.with(MembersActivity.this).load(glideUrl)
                        .placeholder(R.mipmap.icon_default_course_pic))
                        .into(imageView);
            } catch (Exception e){
                // Any failure is logged and the view keeps whatever it showed before.
                Log.e("exception",e.toString());
            }
        }
    }

    /**
     * 加载尊享特权
     */
    public final void loadPrivileges() {
        MemberPrivilegeAdapter memberPrivilegeAdapter = new MemberPrivilegeAdapter();
        binding.gridList.setLayoutManager(new LinearLayoutManager(this));
        binding.gridList.setAdapter(memberPrivilegeAdapter);
        // The current time in milliseconds goes in as the t query value, so each call asks for a
        // distinct URL and a cache keyed on the full URL cannot return an earlier copy.
        String html_resource = "demoTenant_membership_privileges.json?t="+System.currentTimeMillis();
        String src = "https://public-cn.learning.example/" + html_resource;
        ObsHttp.getInstance()
               .url(src)
               .method("GET")
               .connect(new ObsHttp.CallBack<String>() {
                   @Override
                   public void onSuccess(String ret) {
                       // A null body leaves the section exactly as it is, with no list set and no
                       // visibility changed.
                       if (ret!= null) {
                           try {
                               // The two-character text sequences backslash-t and backslash-n are
                               // stripped before parsing. Spaces stay: "Live Class" is not "LiveClass".
                               String data = ret.replace("\\t", "").replace("\\n", "");
                               Gson gson = new Gson();
                               // A malformed body makes Gson throw, and an empty body makes
                               // fromJson return null so the following getter call throws. Both
                               // end in the catch below.
                               MemberPrivileBigBean memberPrivileBigBean =  gson.fromJson(data, MemberPrivileBigBean.class);
                               // Only the exact language code "zh" picks the Chinese list; any
                               // other language reads the English list.
                               if(PubilcUitls.getLang().equals("zh")){
                                   List<MemberPrivileBean> memberPrivileBeanList = memberPrivileBigBean.getMembershipPrivilegesList_ch();
                                   // Example: a list with three entries fills the adapter and
                                   // shows gridList and rowSix, while a null or empty list hides
                                   // both.
                                   if(memberPrivileBeanList!=null && memberPrivileBeanList.size()>0){
                                       memberPrivilegeAdapter.setList(memberPrivileBeanList);
                                       binding.gridList.setVisibility(View.VISIBLE);
                                       binding.rowSix.setVisibility(View.VISIBLE);
                                   }else{
                                       binding.gridList.setVisibility(View.GONE);
                                       binding.rowSix.setVisibility(View.GONE);
                                   }
                               }else{
                                   List<MemberPrivileBean> memberPrivileBeanList = memberPrivileBigBean.getMembershipPrivilegesList_en();
                                   if(memberPrivileBeanList!=null && memberPrivileBeanList.size()>0){
                                       memberPrivilegeAdapter.setList(memberPrivileBeanList);
                                       binding.gridList.setVisibility(View.VISIBLE);
                                       binding.rowSix.setVisibility(View.VISIBLE);
                                   }else{
                                       binding.gridList.setVisibility(View.GONE);
                                       binding.rowSix.setVisibility(View.GONE);
                                   }
                               }
                           }catch (Exception e){
                               // On a parse or access failure the error is only logged; no
                               // visibility is changed.
                               Log.e("exception",e.toString());
                           }
                       }
                   }

                   // A failed request changes nothing, so the section keeps the visibility it had
                   // in the layout.
                   @Override
                   public void onError(int statusCode) {

                   }
               });
    }

    /**
     * 加载专家问答
     */
    public final void loadExpertQa() {
        ExpertAnswerAdapter expertAnswerAdapter = new ExpertAnswerAdapter();
        binding.memberGrid.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.memberGrid.setAdapter(expertAnswerAdapter);
        String html_resource = "demoTenant_member_expert_qa.json?t="+System.currentTimeMillis();
        String src = "https://public-cn.learning.example/" + html_resource;
        ObsHttp.getInstance()
               .url(src)
               .method("GET")
               .connect(new ObsHttp.CallBack<String>() {
                   @Override
                   public void onSuccess(String ret) {
                       if (ret != null) {
                           try {
                               // The same escape-sequence stripping as in loadPrivileges is
                               // applied before parsing.
                               String data = ret.replace("\\t", "").replace("\\n", "");
                               Gson gson = new Gson();
                               ExpertAnswerBigBean expertAnswerBigBean = gson.fromJson(data, ExpertAnswerBigBean.class);
                               // "zh" reads getExpertList_zh, and every other language reads
                               // getExpertList_en.
                               if(PubilcUitls.getLang().equals("zh")){
                                   List<ExpertAnswerBean> expertAnswerBeanList = expertAnswerBigBean.getExpertList_zh();
                                   if(expertAnswerBeanList!=null && expertAnswerBeanList.size()>0){
                                       expertAnswerAdapter.setList(expertAnswerBeanList);
                                       binding.memberGrid.setVisibility(View.VISIBLE);
                                       binding.rowEight.setVisibility(View.VISIBLE);
                                   }else{
                                       binding.memberGrid.setVisibility(View.GONE);
                                       binding.rowEight.setVisibility(View.GONE);
                                   }
                               }else{
                                   List<ExpertAnswerBean> expertAnswerBeanList = expertAnswerBigBean.getExpertList_en();
                                   if(expertAnswerBeanList!=null && expertAnswerBeanList.size()>0){
                                       expertAnswerAdapter.setList(expertAnswerBeanList);
                                       binding.memberGrid.setVisibility(View.VISIBLE);
                                       binding.rowEight.setVisibility(View.VISIBLE);
                                   }else{
                                       binding.memberGrid.setVisibility(View.GONE);
                                       binding.rowEight.setVisibility(View.GONE);
                                   }
                               }
                           }catch (Exception e){
                               // A failure is only logged; the list and its header keep their
                               // current visibility.
                               Log.e("exception",e.toString());
                           }

                       }
                   }

                   // A failed request leaves the section as it is.
                   @Override
                   public void onError(int statusCode) {

                   }
               });
    }

    /**
     * 加载问问学堂
     */
    public final void loadAskQuestions() {
        CommonQuestionAdapter commonQuestionAdapter = new CommonQuestionAdapter();
        binding.memberList.setLayoutManager(new LinearLayoutManager(this));
        binding.memberList.setAdapter(commonQuestionAdapter);
        String html_resource = "demoTenant_member_ask_question.json?t="+System.currentTimeMillis();
        String src = "https://public-cn.learning.example/" + html_resource;
        ObsHttp.getInstance()
               .url(src)
               .method("GET")
               .connect(new ObsHttp.CallBack<String>() {
                   @Override
                   public void onSuccess(String ret) {
                       if (ret != null) {
                           try {
                               String data = ret.replace("\\t", "").replace("\\n", "");
                               Gson gson = new Gson();
                               // The file holds one question object per language, each with a
                               // question list and the QR fields.
                               MemberQuestionBigBean memberQuestionBigBean = gson.fromJson(data, MemberQuestionBigBean.class);
                               if(PubilcUitls.getLang().equals("zh")){
                                   MemberQuestionMiddleBean memberQuestionMiddleBean = memberQuestionBigBean.getAskQuestionObject_zh();
                                   // All three checks are needed: the object, its list and a
                                   // non-zero size. Any one failing hides memberList and rowOne.
                                   if(memberQuestionMiddleBean!=null && memberQuestionMiddleBean.getQuestionList()!=null
                                           && memberQuestionMiddleBean.getQuestionList().size()>0){
                                       commonQuestionAdapter.setList(memberQuestionMiddleBean.getQuestionList());
                                       binding.memberList.setVisibility(View.VISIBLE);
                                       binding.rowOne.setVisibility(View.VISIBLE);
                                   }else{
                                       binding.memberList.setVisibility(View.GONE);
                                       binding.rowOne.setVisibility(View.GONE);
                                   }
                                   // The QR block depends only on the object existing, even when
                                   // its question list is empty.
                                   if(memberQuestionMiddleBean!=null){
                                       //底部二维码描述
                                       String qrcodedes = memberQuestionMiddleBean.getQRcodeKeyDes();
                                       binding.rowThree.setVisibility(View.VISIBLE);
                                       binding.labelTwo.setText(qrcodedes);
                                       //底部二维码url
                                       String qrcodeurl = memberQuestionMiddleBean.getQRcodeKey();
                                       // Here the QR key is appended to the public base address to
                                       // form the image URL.
                                       loadImage(binding.avatarView,"https://public-cn.learning.example/" + qrcodeurl);
                                   }else{
                                       // With no question object at all, the QR row is hidden.
                                       binding.rowThree.setVisibility(View.GONE);
                                   }
                               }else{
                                   MemberQuestionMiddleBean memberQuestionMiddleBean = memberQuestionBigBean.getAskQuestionObject_en();
                                   // Same visibility rule as in the Chinese branch, applied to the
                                   // English object.
                                   if(memberQuestionMiddleBean!=null && memberQuestionMiddleBean.getQuestionList()!=null
                                           && memberQuestionMiddleBean.getQuestionList().size()>0){
                                       commonQuestionAdapter.setList(memberQuestionMiddleBean.getQuestionList());
                                       binding.memberList.setVisibility(View.VISIBLE);
                                       binding.rowOne.setVisibility(View.VISIBLE);
                                   }else{
                                       binding.memberList.setVisibility(View.GONE);
                                       binding.rowOne.setVisibility(View.GONE);
                                   }
                                   // As in the Chinese branch, the QR block is shown whenever the
                                   // English object exists.
                                   if(memberQuestionMiddleBean!=null){
                                       //底部二维码描述
                                       String qrcodedes = memberQuestionMiddleBean.getQRcodeKeyDes();
                                       binding.rowThree.setVisibility(View.VISIBLE);
                                       binding.labelTwo.setText(qrcodedes);
                                       //底部二维码url
                                       String qrcodeurl = memberQuestionMiddleBean.getQRcodeKey();
                                       loadImage(binding.avatarView,qrcodeurl);
                                   }else{
                                       binding.rowThree.setVisibility(View.GONE);
                                   }
                               }
                           }catch (Exception e){
                               // A failure is only logged, so any part already updated before the
                               // exception stays as it is.
                               Log.e("exception",e.toString());
                           }
                       }
                   }

                   // A failed request leaves the section as it is.
                   @Override
                   public void onError(int statusCode) {

                   }
               });
    }

    /**
     * 加载大咖直播
     */
    public final void loadBiggieLive() {
        MemberCourseAdapter memberLiveAdapter = new MemberCourseAdapter();
        // Two columns; the decoration adds spacing between cells.
        binding.classList.setLayoutManager(new GridLayoutManager(this, 2));
        // dip2px converts 10 dp to pixels for this device. The final true argument is passed
        // through to GridSpacingItemDecoration.
        binding.classList.addItemDecoration(new GridSpacingItemDecoration(2, PubilcUitls.dip2px(this,10f), true));
        binding.classList.setAdapter(memberLiveAdapter);
        // A tap opens VideoPlayActivity with the tapped course's id. A course without an id shows
        // a toast instead, and repeated taps are dropped.
        memberLiveAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (PubilcUitls.isFastClick()){
                return;
            }
            MemberCourseBean courseBean = memberLiveAdapter.getItem(position);
            if(TextUtils.isEmpty(courseBean.getId())){
                showToast(getString(R.string.targetId_not_exist));
            }else{
                Intent intent = new Intent(this, VideoPlayActivity.class);
                intent.putExtra(IntentKeys.Companion.getCourseId(),courseBean.getId());
                startActivity(intent);
            }

        });
        // The same timestamp query as in the other loaders keeps each URL distinct.
        String html_resource = "demoTenant_member_biggie_live.json?t="+System.currentTimeMillis();
        String src = "https://public-cn.learning.example/" + html_resource;
        ObsHttp.getInstance()
               .url(src)
               .method("GET")
               .connect(new ObsHttp.CallBack<String>() {
                   @Override
                   public void onSuccess(String ret) {
                       // A null body triggers neither the grid nor the fallback, so the section
                       // stays as laid out.
                       if (ret != null) {
                           try{
                               String data = ret.replace("\\t", "").replace("\\n", "");
                               Gson gson = new Gson();
                               MemberLiveBigBean memberLiveBigBean = gson.fromJson(data, MemberLiveBigBean.class);
                               // A missing bean or list goes straight to the fallback request.
                               if(memberLiveBigBean!= null && memberLiveBigBean.getBiggieLiveLists()!=null){
                                   List<MemberCourseBean> memberCourseBeans = memberLiveBigBean.getBiggieLiveLists();
                                   if (memberCourseBeans!=null && memberCourseBeans.size()>0){
                                       // The grid shows at most four courses. Example: seven
                                       // entries give a new list of entries 0 to 3, and three
                                       // entries are passed on whole.
                                       if (memberCourseBeans.size() <= 4){
                                           memberLiveAdapter.setList(memberLiveBigBean.getBiggieLiveLists());
                                       } else {
                                           List<MemberCourseBean> list = new ArrayList<>();
                                           for (int i = 0; i < 4; ++i) {
                                               list.add(memberCourseBeans.get(i));
                                           }
                                           memberLiveAdapter.setList(list);
                                       }
                                       // This path shows classList and rowFive but does not touch
                                       // panelOne; only the fetchClassPlans path sets panelOne.
                                       binding.classList.setVisibility(View.VISIBLE);
                                       binding.rowFive.setVisibility(View.VISIBLE);
                                   }else{
                                       // An empty list also falls back to the plan API.
                                       fetchClassPlans(2, memberLiveAdapter);
                                   }
                               }else{
                                   fetchClassPlans(2, memberLiveAdapter);
                               }
                           }catch (Exception e){
                               // A parse failure is only logged and does not trigger the fallback.
                               Log.e("exception",e.toString());
                           }
                       }
                   }

                   @Override
                   public void onError(int statusCode) {
                       // A failed request falls back to training type 4 plans, using the same
                       // adapter.
                       fetchClassPlans(2, memberLiveAdapter);
                   }
               });
    }

    /**
     * 加载优质课程
     */
    public final void loadGoodLessonSection() {
        // Assigning the field here is what makes loadGoodLessons and loadClassPlans work later,
        // since both write into courseAdapter without creating it.
        courseAdapter = new MemberCourseAdapter();
        binding.teacherList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.teacherList.addItemDecoration(new GridSpacingItemDecoration(2, PubilcUitls.dip2px(this,10f), true));
        binding.teacherList.setAdapter(courseAdapter);
        // Same tap handling as the live grid: the course id goes to VideoPlayActivity, a missing
        // id shows a toast, and repeated taps are dropped.
        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (PubilcUitls.isFastClick()){
                return;
            }
            MemberCourseBean memberCourseBean = courseAdapter.getItem(position);
            if(TextUtils.isEmpty(memberCourseBean.getId())){
                showToast(getString(R.string.targetId_not_exist));
            }else{
                Intent intent = new Intent(this, VideoPlayActivity.class);
                intent.putExtra(IntentKeys.Companion.getCourseId(),memberCourseBean.getId());
                startActivity(intent);
            }

        });
        String html_resource = "demoTenant_member_learn_good_lesson.json?t="+System.currentTimeMillis();
        String src = "https://public-cn.learning.example/" + html_resource;
        ObsHttp.getInstance()
               .url(src)
               .method("GET")
               .connect(new ObsHttp.CallBack<String>() {
                   @Override
                   public void onSuccess(String ret) {
                       // A null body leaves the section unchanged and makes no fallback request.
                       if (ret != null) {
                           try{
                               String data = ret.replace("\\t", "").replace("\\n", "");
                               Gson gson = new Gson();
                               GoodLessonBean goodLessonBean = gson.fromJson(data, GoodLessonBean.class);
                               // A missing bean or list falls back to the plan API with flag 1,
                               // that is training type 4 is not used here but type 3.
                               if(goodLessonBean!= null && goodLessonBean.getLearnGoodLessonLists()!=null){
                                   List<MemberCourseBean> memberCourseBeans = goodLessonBean.getLearnGoodLessonLists();
                                   if (memberCourseBeans!=null && memberCourseBeans.size()>0){
                                       // The same four-item cap as the live grid: entries 0 to 3
                                       // are copied when there are more than four.
                                       if (memberCourseBeans.size() <= 4){
                                           courseAdapter.setList(memberCourseBeans);
                                       } else {
                                           List<MemberCourseBean> list = new ArrayList<>();
                                           for (int i = 0; i < 4; ++i) {
                                               list.add(memberCourseBeans.get(i));
                                           }
                                           courseAdapter.setList(list);
                                       }
                                       // Three views make up this section (teacherList, rowTwo,
                                       // panelTwo), and they are always switched together.
                                       binding.teacherList.setVisibility(View.VISIBLE);
                                       binding.rowTwo.setVisibility(View.VISIBLE);
                                       binding.panelTwo.setVisibility(View.VISIBLE);
                                   }else{
                                       fetchClassPlans(1, courseAdapter);
                                   }
                               }else{
                                   fetchClassPlans(1, courseAdapter);
                               }
                           }catch (Exception e){
                               // A parse failure is only logged, with no fallback.
                               Log.e("exception",e.toString());
                           }
                       }
                   }

                   @Override
                   public void onError(int statusCode) {
                       // A failed request falls back to training type 3 plans in courseAdapter.
                       fetchClassPlans(1, courseAdapter);
                   }
               });
    }

    /**
     * 加载优质课程
     */
    public final void loadGoodLessons() {
        // A fresh timestamp means each tap asks for a new copy of the file.
        String html_resource = "demoTenant_member_learn_good_lesson.json?t="+System.currentTimeMillis();
        String src = "https://public-cn.learning.example/" + html_resource;
        ObsHttp.getInstance()
                .url(src)
                .method("GET")
                .connect(new ObsHttp.CallBack<String>() {
                    @Override
                    public void onSuccess(String ret) {
                        // A null body changes nothing and makes no fallback request.
                        if (ret != null) {
                            try{
                                String data = ret.replace("\\t", "").replace("\\n", "");
                                Gson gson = new Gson();
                                GoodLessonBean goodLessonBean = gson.fromJson(data, GoodLessonBean.class);
                                if(goodLessonBean!= null && goodLessonBean.getLearnGoodLessonLists()!=null){
                                    List<MemberCourseBean> memberCourseBeans = goodLessonBean.getLearnGoodLessonLists();
                                    if (memberCourseBeans!=null && memberCourseBeans.size()>0){
                                        // Capped at four entries, as in the section loaders.
                                        if (memberCourseBeans.size() <= 4){
                                            courseAdapter.setList(memberCourseBeans);
                                        } else {
                                            List<MemberCourseBean> list = new ArrayList<>();
                                            for (int i = 0; i < 4; ++i) {
                                                list.add(memberCourseBeans.get(i));
                                            }
                                            courseAdapter.setList(list);
                                        }
                                        binding.teacherList.setVisibility(View.VISIBLE);
                                        binding.rowTwo.setVisibility(View.VISIBLE);
                                        binding.panelTwo.setVisibility(View.VISIBLE);
                                    }else{
                                        // An empty list falls back to the random selection in
                                        // loadClassPlans.
                                        loadClassPlans();
                                    }
                                }else{
                                    loadClassPlans();
                                }
                            }catch (Exception e){
                                // A parse failure is only logged, with no fallback.
                                Log.e("exception",e.toString());
                            }
                        }
                    }

                    @Override
                    public void onError(int statusCode) {
                        // A failed request also falls back to loadClassPlans.
                        loadClassPlans();
                    }
                });
    }

    /**
     * Null until loadGoodLessonSection runs. loadGoodLessons and loadClassPlans both write into
     * it, so they rely on onCreate having built the section first.
     */
    public MemberCourseAdapter courseAdapter;

    /**
     * Asks the plan API for up to 1000 plans of training type 3, using the same filters as
     * fetchClassPlans with flag 1. It shows all of them when there are four or fewer, and
     * otherwise four distinct ones picked at random and kept in server order.
     */
    public final void loadClassPlans() {
        HttpParams params = new HttpParams();
        // The empty boolean array fills OkGo's isReplace varargs with nothing, so each parameter
        // is put with its default replace behaviour.
        params.put("pageSize", 1000, new boolean[0]);
        params.put("curPage", 1, new boolean[0]);
        params.put("trainType", 3, new boolean[0]);
        params.put("deliveryMode", 2, new boolean[0]);
        params.put("saleType", 1, new boolean[0]);
        // JsonCallback parses the response body into ClassAndTrainBeanData before onSuccess is
        // called.
        OkGo.get("https://api.learning.example/api_gateway/tms/tms_msa/v0.2/classtrainingplan").params(params).execute(new JsonCallback<ClassAndTrainBeanData>(ClassAndTrainBeanData.class) {
            @Override
            public void onSuccess(Response<ClassAndTrainBeanData> response) {
                // A null response, a null body, a null list or an empty list all hide the section
                // instead of leaving stale courses.
                if (response!=null && response.body()!=null && response.body().getList()!=null && response.body().getList().size()>0) {
                    List<ClassAndTrainBean> list = response.body().getList();
                    List<MemberCourseBean> memberCourseBeans = new ArrayList<>();
                    // Exactly four entries skip the random pick and go through the in-order branch
                    // below.
                    if(list.size() > 4){
                        // pick 4 distinct random plans, kept in their original order
                        SecureRandom secureRandom = new SecureRandom();
                        List<Integer> index = new ArrayList();
                        // The loop ends only after four distinct indexes are drawn. It cannot run
                        // forever because this branch needs at least five entries, and a duplicate
                        // draw is simply discarded.
                        while (index.size() < 4) {
                            int temp = secureRandom.nextInt(list.size());
                            if (!index.contains(temp)) {
                                index.add(temp);
                            }
                        }
                        // Sorting puts the picks back in server order. Example: with six plans and
                        // draws 5, 1, 5, 3, 0, the second 5 is discarded, index holds 5, 1, 3, 0,
                        // and sorting gives 0, 1, 3, 5.
                        Collections.sort(index);
                        List<ClassAndTrainBean> secureList = new ArrayList();
                        for (Integer indx : index) {
                            secureList.add(list.get(indx));
                        }
                        // The response list is replaced in place by the four picks, so the loop
                        // below reads them as positions 0 to 3.
                        list.clear();
                        list.addAll(secureList);

                        for (int i = 0; i < 4; ++i) {
                            ClassAndTrainBean classAndTrainBean = list.get(i);
                            MemberCourseBean memberCourseBean = new MemberCourseBean();
                            // Every field comes from getTrainingPlanConfig, and the picture URL is
                            // stored as the image key.
                            memberCourseBean.setPlanName(classAndTrainBean.getTrainingPlanConfig().getPlanName());
                            memberCourseBean.setTrainType(classAndTrainBean.getTrainingPlanConfig().getTrainType());
                            memberCourseBean.setImgKey(classAndTrainBean.getTrainingPlanConfig().getPictureUrl());
                            String description = classAndTrainBean.getTrainingPlanConfig().getDescription();
                            if(!TextUtils.isEmpty(description)){
                                // A description is treated as JSON only when it contains "desc",
                                // "flag" and "{". Example: {"desc":"Intro","flag":1} becomes
                                // "Intro", while plain text such as "Intro" is kept as it is.
                                if(description.contains("desc") && description.contains("flag") && description.contains("{")){
                                    //新的描述
                                    try {
                                        JSONObject jsonObject = new JSONObject(description);
                                        if(jsonObject.has("desc")){
                                            description = jsonObject.getString("desc");
                                            memberCourseBean.setDescription(description);
                                        }else{
                                            // Valid JSON without a desc key gives an empty
                                            // description.
                                            memberCourseBean.setDescription("");
                                        }
                                    }catch (Exception e){
                                        // If the JSON does not parse, the error is logged and no
                                        // description is set on this bean.
                                        Log.e("exception",e.toString());
                                    }
                                }else{
                                    memberCourseBean.setDescription(description);
                                }
                            }else{
                                memberCourseBean.setDescription("");
                            }
                            memberCourseBean.setShowPrice(classAndTrainBean.getTrainingPlanConfig().getShowPrice());
                            memberCourseBean.setId(classAndTrainBean.getTrainingPlanConfig().getId());
                            List<SaleStrategy> saleStrategyList = classAndTrainBean.getTrainingPlanConfig().getSaleStrategyList();
                            // Only the first sale strategy's type is kept, wrapped in a one-item
                            // list. A missing or empty list gets a single strategy of type 0, so
                            // every bean carries exactly one strategy.
                            if(saleStrategyList!=null && saleStrategyList.size()>0){
                                MemberStrategyBean memberStrategyBean = new MemberStrategyBean();
                                memberStrategyBean.setStrategyType(saleStrategyList.get(0).getStrategyType());
                                List<MemberStrategyBean> memberStrategyBeans = new ArrayList();
                                memberStrategyBeans.add(memberStrategyBean);
                                memberCourseBean.setSaleStrategyList(memberStrategyBeans);
                            }else{
                                MemberStrategyBean memberStrategyBean = new MemberStrategyBean();
                                memberStrategyBean.setStrategyType(0);
                                List<MemberStrategyBean> memberStrategyBeans = new ArrayList();
                                memberStrategyBeans.add(memberStrategyBean);
                                memberCourseBean.setSaleStrategyList(memberStrategyBeans);
                            }
                            memberCourseBeans.add(memberCourseBean);
                            // The adapter gets the growing list on every pass, so after the fourth
                            // pass it holds all four beans. The three section views are switched
                            // on from the first pass.
                            courseAdapter.setList(memberCourseBeans);
                            binding.teacherList.setVisibility(View.VISIBLE);
                            binding.rowTwo.setVisibility(View.VISIBLE);
                            binding.panelTwo.setVisibility(View.VISIBLE);
                        }

                    }else{
                        // Four or fewer plans are all converted, in server order, with the same
                        // field mapping as above.
                        for (int i = 0; i < list.size(); ++i) {
                            ClassAndTrainBean classAndTrainBean = list.get(i);
                            MemberCourseBean memberCourseBean = new MemberCourseBean();
                            memberCourseBean.setPlanName(classAndTrainBean.getTrainingPlanConfig().getPlanName());
                            memberCourseBean.setTrainType(classAndTrainBean.getTrainingPlanConfig().getTrainType());
                            memberCourseBean.setImgKey(classAndTrainBean.getTrainingPlanConfig().getPictureUrl());
                            String description = classAndTrainBean.getTrainingPlanConfig().getDescription();
                            if(!TextUtils.isEmpty(description)){
                                // The same JSON description test: all three markers must be
                                // present.
                                if(description.contains("desc") && description.contains("flag") && description.contains("{")){
                                    //新的描述
                                    try {
                                        JSONObject jsonObject = new JSONObject(description);
                                        if(jsonObject.has("desc")){
                                            description = jsonObject.getString("desc");
                                            memberCourseBean.setDescription(description);
                                        }else{
                                            memberCourseBean.setDescription("");
                                        }
                                    }catch (Exception e){
                                        Log.e("exception",e.toString());
                                    }
                                }else{
                                    memberCourseBean.setDescription(description);
                                }
                            }else{
                                memberCourseBean.setDescription("");
                            }
                            memberCourseBean.setShowPrice(classAndTrainBean.getTrainingPlanConfig().getShowPrice());
                            memberCourseBean.setId(classAndTrainBean.getTrainingPlanConfig().getId());
                            List<SaleStrategy> saleStrategyList = classAndTrainBean.getTrainingPlanConfig().getSaleStrategyList();
                            // Same rule: the first strategy's type, or type 0 when there is none.
                            if(saleStrategyList!=null && saleStrategyList.size()>0){
                                MemberStrategyBean memberStrategyBean = new MemberStrategyBean();
                                memberStrategyBean.setStrategyType(saleStrategyList.get(0).getStrategyType());
                                List<MemberStrategyBean> memberStrategyBeans = new ArrayList();
                                memberStrategyBeans.add(memberStrategyBean);
                                memberCourseBean.setSaleStrategyList(memberStrategyBeans);
                            }else{
                                MemberStrategyBean memberStrategyBean = new MemberStrategyBean();
                                memberStrategyBean.setStrategyType(0);
                                List<MemberStrategyBean> memberStrategyBeans = new ArrayList();
                                memberStrategyBeans.add(memberStrategyBean);
                                memberCourseBean.setSaleStrategyList(memberStrategyBeans);
                            }
                            memberCourseBeans.add(memberCourseBean);
                            // As above, the adapter receives the list after each bean is added.
                            courseAdapter.setList(memberCourseBeans);
                            binding.teacherList.setVisibility(View.VISIBLE);
                            binding.rowTwo.setVisibility(View.VISIBLE);
                            binding.panelTwo.setVisibility(View.VISIBLE);
                        }
                    }
                }else{
                    // With no plans the whole good-lesson section is hidden.
                    binding.teacherList.setVisibility(View.GONE);
                    binding.rowTwo.setVisibility(View.GONE);
                    binding.panelTwo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<ClassAndTrainBeanData> response) {
                // After the base handler runs, the exception message is shown as a toast and the
                // section is hidden.
                super.onError(response);
                showToast(response.getException().getMessage());
                binding.teacherList.setVisibility(View.GONE);
                binding.rowTwo.setVisibility(View.GONE);
                binding.panelTwo.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取班级或者培训班
     * @param flag 1 for the good lesson section, otherwise the live section
     */
    public final void fetchClassPlans(int flag, MemberCourseAdapter memberLiveAdapter) {
        // flag 1 requests training type 3 plans for the good-lesson grid, and any other value
        // requests type 4 for the live grid. Results go into the given adapter, capped at the
        // first four plans with no random pick. pageSize, curPage, deliveryMode and saleType match
        // loadClassPlans.
        HttpParams params = new HttpParams();
        params.put("pageSize", 1000, new boolean[0]);
        params.put("curPage", 1, new boolean[0]);
        // Example: loadBiggieLive passes 2 and gets trainType 4, and the good-lesson loader passes
        // 1 and gets trainType 3.
        if(flag == 1){
            params.put("trainType", 3, new boolean[0]);
        }else{
            params.put("trainType", 4, new boolean[0]);
        }
        params.put("deliveryMode", 2, new boolean[0]);
        params.put("saleType", 1, new boolean[0]);
        OkGo.get("https://api.learning.example/api_gateway/tms/tms_msa/v0.2/classtrainingplan").params(params).execute(new JsonCallback<ClassAndTrainBeanData>(ClassAndTrainBeanData.class) {
            @Override
            public void onSuccess(Response<ClassAndTrainBeanData> response) {
                // A null response, body or list, or an empty list, hides whichever section flag
                // selects.
                if (response!=null && response.body()!=null && response.body().getList()!=null && response.body().getList().size()>0) {
                    List<ClassAndTrainBean> list = response.body().getList();
                    List<MemberCourseBean> memberCourseBeans = new ArrayList<>();
                    // More than four plans: entries 0 to 3 are taken in server order. Example: ten
                    // plans show the first four.
                    if(list.size() > 4){
                        for (int i = 0; i < 4; ++i) {
                            ClassAndTrainBean classAndTrainBean = list.get(i);
                            MemberCourseBean memberCourseBean = new MemberCourseBean();
                            memberCourseBean.setPlanName(classAndTrainBean.getTrainingPlanConfig().getPlanName());
                            memberCourseBean.setTrainType(classAndTrainBean.getTrainingPlanConfig().getTrainType());
                            memberCourseBean.setImgKey(classAndTrainBean.getTrainingPlanConfig().getPictureUrl());
                            String description = classAndTrainBean.getTrainingPlanConfig().getDescription();
                            if(!TextUtils.isEmpty(description)){
                                // A description that contains "desc", "flag" and "{" is parsed as
                                // JSON and reduced to its desc value; other text is kept
                                // unchanged.
                                if(description.contains("desc") && description.contains("flag") && description.contains("{")){
                                    //新的描述
                                    try {
                                        JSONObject jsonObject = new JSONObject(description);
                                        if(jsonObject.has("desc")){
                                            description = jsonObject.getString("desc");
                                            memberCourseBean.setDescription(description);
                                        }else{
                                            memberCourseBean.setDescription("");
                                        }
                                    }catch (Exception e){
                                        Log.e("exception",e.toString());
                                    }
                                }else{
                                    memberCourseBean.setDescription(description);
                                }
                            }else{
                                memberCourseBean.setDescription("");
                            }
                            memberCourseBean.setShowPrice(classAndTrainBean.getTrainingPlanConfig().getShowPrice());
                            memberCourseBean.setId(classAndTrainBean.getTrainingPlanConfig().getId());
                            List<SaleStrategy> saleStrategyList = classAndTrainBean.getTrainingPlanConfig().getSaleStrategyList();
                            // Keeps only the first sale strategy's type, or type 0 when the plan
                            // has none.
                            if(saleStrategyList!=null && saleStrategyList.size()>0){
                                MemberStrategyBean memberStrategyBean = new MemberStrategyBean();
                                memberStrategyBean.setStrategyType(saleStrategyList.get(0).getStrategyType());
                                List<MemberStrategyBean> memberStrategyBeans = new ArrayList();
                                memberStrategyBeans.add(memberStrategyBean);
                                memberCourseBean.setSaleStrategyList(memberStrategyBeans);
                            }else{
                                MemberStrategyBean memberStrategyBean = new MemberStrategyBean();
                                memberStrategyBean.setStrategyType(0);
                                List<MemberStrategyBean> memberStrategyBeans = new ArrayList();
                                memberStrategyBeans.add(memberStrategyBean);
                                memberCourseBean.setSaleStrategyList(memberStrategyBeans);
                            }
                            memberCourseBeans.add(memberCourseBean);
                            // Each pass hands the growing list to the adapter, so the last pass
                            // leaves all of the converted plans in it.
                            memberLiveAdapter.setList(memberCourseBeans);
                            // flag 1 shows the good-lesson views. Any other flag shows classList,
                            // rowFive and panelOne, the only path that makes panelOne visible.
                            if(flag == 1){
                                binding.teacherList.setVisibility(View.VISIBLE);
                                binding.rowTwo.setVisibility(View.VISIBLE);
                                binding.panelTwo.setVisibility(View.VISIBLE);
                            }else{
                                binding.classList.setVisibility(View.VISIBLE);
                                binding.rowFive.setVisibility(View.VISIBLE);
                                binding.panelOne.setVisibility(View.VISIBLE);
                            }
                        }

                    }else{
                        // Four or fewer plans are all shown in server order.
                        for (int i = 0; i < list.size(); ++i) {
                            ClassAndTrainBean classAndTrainBean = list.get(i);
                            MemberCourseBean memberCourseBean = new MemberCourseBean();
                            memberCourseBean.setPlanName(classAndTrainBean.getTrainingPlanConfig().getPlanName());
                            memberCourseBean.setTrainType(classAndTrainBean.getTrainingPlanConfig().getTrainType());
                            memberCourseBean.setImgKey(classAndTrainBean.getTrainingPlanConfig().getPictureUrl());
                            String description = classAndTrainBean.getTrainingPlanConfig().getDescription();
                            if(!TextUtils.isEmpty(description)){
                                // Same three-marker test for a JSON description as in the branch
                                // above.
                                if(description.contains("desc") && description.contains("flag") && description.contains("{")){
                                    //新的描述
                                    try {
                                        JSONObject jsonObject = new JSONObject(description);
                                        if(jsonObject.has("desc")){
                                            description = jsonObject.getString("desc");
                                            memberCourseBean.setDescription(description);
                                        }else{
                                            memberCourseBean.setDescription("");
                                        }
                                    }catch (Exception e){
                                        Log.e("exception",e.toString());
                                    }
                                }else{
                                    memberCourseBean.setDescription(description);
                                }
                            }else{
                                memberCourseBean.setDescription("");
                            }
                            memberCourseBean.setShowPrice(classAndTrainBean.getTrainingPlanConfig().getShowPrice());
                            memberCourseBean.setId(classAndTrainBean.getTrainingPlanConfig().getId());
                            List<SaleStrategy> saleStrategyList = classAndTrainBean.getTrainingPlanConfig().getSaleStrategyList();
                            // Same first-strategy-or-type-0 rule.
                            if(saleStrategyList!=null && saleStrategyList.size()>0){
                                MemberStrategyBean memberStrategyBean = new MemberStrategyBean();
                                memberStrategyBean.setStrategyType(saleStrategyList.get(0).getStrategyType());
                                List<MemberStrategyBean> memberStrategyBeans = new ArrayList();
                                memberStrategyBeans.add(memberStrategyBean);
                                memberCourseBean.setSaleStrategyList(memberStrategyBeans);
                            }else{
                                MemberStrategyBean memberStrategyBean = new MemberStrategyBean();
                                memberStrategyBean.setStrategyType(0);
                                List<MemberStrategyBean> memberStrategyBeans = new ArrayList();
                                memberStrategyBeans.add(memberStrategyBean);
                                memberCourseBean.setSaleStrategyList(memberStrategyBeans);
                            }
                            memberCourseBeans.add(memberCourseBean);
                            memberLiveAdapter.setList(memberCourseBeans);
                            // Same flag-based choice of views as in the branch above.
                            if(flag == 1){
                                binding.teacherList.setVisibility(View.VISIBLE);
                                binding.rowTwo.setVisibility(View.VISIBLE);
                                binding.panelTwo.setVisibility(View.VISIBLE);
                            }else{
                                binding.classList.setVisibility(View.VISIBLE);
                                binding.rowFive.setVisibility(View.VISIBLE);
                                binding.panelOne.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }else{
                    // No plans hides the section flag selects, which clears the space left by a
                    // failed or empty JSON file.
                    if(flag == 1){
                        binding.teacherList.setVisibility(View.GONE);
                        binding.rowTwo.setVisibility(View.GONE);
                        binding.panelTwo.setVisibility(View.GONE);
                    }else{
                        binding.classList.setVisibility(View.GONE);
                        binding.rowFive.setVisibility(View.GONE);
                        binding.panelOne.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response<ClassAndTrainBeanData> response) {
                // After the base handler, the exception message is shown as a toast and the
                // section for this flag is hidden.
                super.onError(response);
                showToast(response.getException().getMessage());
                if(flag == 1){
                    binding.teacherList.setVisibility(View.GONE);
                    binding.rowTwo.setVisibility(View.GONE);
                    binding.panelTwo.setVisibility(View.GONE);
                }else{
                    binding.classList.setVisibility(View.GONE);
                    binding.rowFive.setVisibility(View.GONE);
                    binding.panelOne.setVisibility(View.GONE);
                }
            }
        });
    }
}
