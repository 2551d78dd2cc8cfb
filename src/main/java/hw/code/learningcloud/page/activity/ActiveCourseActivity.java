/*
 * Lets a user type a course activation code, previews which training plans the code would enrol
 * them in, and then posts the activation. onCreate reads the code and source type from the intent
 * and adds a text watcher that re-queries each time the input becomes a well-formed code. It then
 * calls checkActivateCode and registers the observers in loadActiveCourses. Data flows from
 * viewModel.checkActivation to the activeCourses observer, then viewModel.loadClassAndTrains, then
 * the classAndTrains observer. That last observer fills classAndTrainList, hasActiveCourses and
 * the count text, which the activate button reads before it posts the code and the plan ids.
 */
package hw.code.learningcloud.page.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.learning.adapter.ActiveCourseAdapter;
import app.ui.util.ViewStore;
import app.storage.ExtraKeys.IntentKeys;
import app.databinding2.ActiveCourseBinding;
import app.viewmodel.ActiveCourseViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.dialog.ActiveCourseDialogFragment;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.ActiveCourseParamBean;
import hw.code.learningcloud.pojo.HasActiveCourseBean;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.videoplay.BehaveActivity;
import hw.code.learningcloud.pojo.videoplay.BehaveBean;
import hw.code.learningcloud.pojo.videoplay.BehaveContext;
import hw.code.learningcloud.pojo.videoplay.BehaveExtension;
import hw.code.learningcloud.pojo.videoplay.BehaveObj;
import hw.code.learningcloud.pojo.videoplay.BehaveResult;
import hw.code.learningcloud.pojo.videoplay.BehaveVerb;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激活页
 */
public class ActiveCourseActivity extends BaseActivity {

    /**
     * Cast from getBinding(); it backs the code input, the count text, the list, the refresh
     * layout and the activate button.
     */
    public ActiveCourseBinding binding;
    /**
     * Assigned in initViewModel; checkActivateCode and loadActiveCourses dereference it, so it
     * must be set before onCreate reaches them.
     */
    public ActiveCourseViewModel viewModel;
    public ActiveCourseAdapter adapter;
    /**
     * Inflated once in initRecyclerView and handed to the adapter whenever a class-and-train
     * result leaves no plans to show.
     */
    public View emptyView;
    /**
     * Plans the current code would activate. The classAndTrains observer replaces it wholesale,
     * and the activate button reads it to build the plan id list and the joined plan names.
     */
    public List<ClassAndTrainBean> classAndTrainList = new ArrayList<>();
    /**
     * Sent with each class-and-train query together with curPage, which a newly typed valid code
     * resets to 1; total holds the server's count from the last result.
     */
    public int pageSize = 100;
    public int curPage = 1;
    public int total = 0;
    /**
     * Starts as the intent extra and may be null. It is overwritten with the upper-cased, trimmed
     * input only when that input matches the code pattern.
     */
    public String activateCode;
    public int activeState;
    /**
     * Intent extra that defaults to 0. After a successful activation, 0 shows the result dialog;
     * any other value returns RESULT_OK to the caller and finishes.
     */
    public int sourceType;
    /**
     * Activation records the user already holds for this code. Only the first record's planId
     * string is used to filter out plans that are already activated.
     */
    public List<HasActiveCourseBean> activeCourseList = new ArrayList<>();
    /**
     * Becomes true only when the latest class-and-train result leaves at least one plan. The
     * activate button refuses to proceed while it is false, including before any result has
     * arrived.
     */
    public boolean hasActiveCourses = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActiveCourseBinding) getBinding();
        TitleData titleData = new TitleData(getString(R.string.active_course), view -> {
            finish();
        });
        activateCode = getIntent().getStringExtra(IntentKeys.Companion.activateCodeKey());
        sourceType = getIntent().getIntExtra(IntentKeys.Companion.sourceTypeKey(), 0);
        binding.codeInput.setText(activateCode);
        // The guard keeps a missing code extra from throwing, and a prefilled code leaves the
        // cursor at its end.
        binding.codeInput.setSelection(activateCode == null ? 0 : activateCode.length());
        binding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Requires exactly six characters: a C followed by five digits or capital letters.
                // The input is trimmed and upper-cased before matching, so " c1a2b3 " matches as
                // C1A2B3.
                Pattern pattern = Pattern.compile("^C[0-9A-Z]{5}$");
                Matcher matcher = pattern.matcher(s.toString().trim().toUpperCase());
                if (matcher.matches()) {
                    // Any partial or non-matching input leaves the previous code, list and count
                    // untouched; only a full match triggers a new lookup.
                    activateCode = s.toString().toUpperCase().trim();
                    activeState = 2;
                    curPage = 1;
                    checkActivateCode();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.setTitleData(titleData);
        initRecyclerView();
        // Initial lookup with the intent's code. A null or blank code only sets the count text to
        // 0 and sends nothing.
        checkActivateCode();
        initRefreshLayout();
        loadActiveCourses();
        binding.activeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //激活
                boolean isLogin = PreferenceUtil.getBoolean("is_login", false);
                if (!isLogin) { //未登录拉起登录页
                    LoginActivity.start((Context) ActiveCourseActivity.this);
                    return;
                }
                if (!hasActiveCourses) {
                    showToast(getString(R.string.invalid_activation_code));
                    return;
                }
                if (classAndTrainList == null) {
                    showToast(getString(R.string.no_active_courses_at_present));
                    return;
                }
                if (classAndTrainList.size() == 0) {
                    showToast(getString(R.string.no_active_courses_at_present));
                    return;
                }
                // Falls back to an empty user id when none is stored; the request is still sent.
                String userId = PreferenceUtil.getString("user_id", "");
                ActiveCourseParamBean bean = new ActiveCourseParamBean();
                bean.setActivateCode(activateCode);
                bean.setRemark("");
                bean.setUserId(userId);
                ArrayList<String> planId = new ArrayList<>();
                // Despite its name, this collects plan names joined with "、" for the success
                // dialog, while planId collects the ids for the request. For plans A, B and C the
                // text is "A、B、C".
                StringBuilder planIds = new StringBuilder();
                for (int i=0; i<classAndTrainList.size(); i++) {
                    if (i == classAndTrainList.size()-1) {
                        planIds.append(classAndTrainList.get(i).getTrainingPlanConfig().getPlanName());
                    } else {
                        planIds.append(classAndTrainList.get(i).getTrainingPlanConfig().getPlanName());
                        planIds.append("、");
                    }
                    planId.add(classAndTrainList.get(i).getTrainingPlanConfig().getId());
                }
                bean.setPlanId(planId);
                Gson gson = new Gson();
                String json = gson.toJson(bean);
                // The serialized code, user id and plan ids are posted as a JSON body.
                PostRequest<String> postRequest = OkGo.<String>post("https://api.learning.example/api_gateway/mscms_msa/v1.0/activationrecords").upJson(json);
                postRequest.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Status 1 means the activation succeeded; any other status shows the
                            // server's msg as a toast and nothing else happens.
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.optInt("status");
                            String msg = jsonObject.optString("msg");
                            if (status == 1) {
                                showToast(getString(R.string.active_success));
                                // Builds a behaviour record for the activation. The platform is
                                // Android, the object is the code with type activateCode, the verb
                                // id is CR_ACTIVATE_COURSE and the result extension has
                                // multipleValue 1.
                                BehaveBean behaveBean = new BehaveBean();
                                BehaveActivity behaveActivity = new BehaveActivity();
                                behaveActivity.setId("");
                                behaveActivity.setObjectType("");
                                BehaveContext behaveContext = new BehaveContext();
                                behaveContext.setContextActivities(behaveActivity);
                                behaveContext.setPlatform("Android");
                                behaveBean.setContext(behaveContext);
                                BehaveObj obj = new BehaveObj();
                                obj.setId(activateCode);
                                obj.setObjectType("activateCode");
                                behaveBean.setObject(obj);
                                BehaveVerb verb = new BehaveVerb();
                                verb.setDisplay("激活行为");
                                verb.setId("CR_ACTIVATE_COURSE");
                                behaveBean.setVerb(verb);
                                BehaveResult result = new BehaveResult();
                                BehaveExtension behaveExtension = new BehaveExtension();
                                behaveExtension.setMultipleValue(1);
                                result.setExtensions(behaveExtension);
                                behaveBean.setResult(result);
                                Gson gson = new Gson();
                                String behaveJson = gson.toJson(behaveBean);
                                // This post is not awaited; a non-1 status is only logged and
                                // never changes the UI.
                                PostRequest<String> behaveRequest = OkGo.<String>post("https://api.learning.example/api_gateway/lms_msa/v0.1/behaviors").upJson(behaveJson);
                                behaveRequest.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        try {
                                            JSONObject object = new JSONObject(response.body());
                                            int status = object.optInt("status");
                                            if (status != 1) {
                                                Log.e("behavior", "failed");
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                // Runs straight after the behaviour post is dispatched, without
                                // waiting for its reply.
                                if (sourceType == 0) {
                                    ActiveCourseDialogFragment dialogFragment = new ActiveCourseDialogFragment(ActiveCourseActivity.this, planIds.toString());
                                    dialogFragment.show(getSupportFragmentManager(), "activeCourseDialogFragment");
                                } else {
                                    setResult(RESULT_OK);
                                    finish();
                                }

                            } else {
                                showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Looks up the user's existing activations for the code, using page 1 and a page size of 300.
     * The result arrives through the activeCourses observer. A null, empty or whitespace-only code
     * skips the request and shows a count of 0 but keeps the current list.
     */
    public final void checkActivateCode() {
        if (TextUtils.isEmpty(activateCode)) {
            binding.activeCountText.setText(String.format(getString(R.string.you_will_active), "0"));
            return;
        } else {
            if (activateCode.trim().length() == 0) {
                binding.activeCountText.setText(String.format(getString(R.string.you_will_active), "0"));
                return;
            }
        }
        String userId = PreferenceUtil.getString("user_id", "");
        HttpParams params = new HttpParams();
        params.put("pageNum", 1);
        params.put("pageSize", 300);
        params.put("activateCode", activateCode);
        params.put("userId", userId);
        viewModel.checkActivation(params);
    }

    public final void loadActiveCourses() {
        // Each non-null result with a non-null list replaces activeCourseList and sends the
        // class-and-train query for the same code as enrollCode. A null result or null list
        // changes nothing, and errors are ignored.
        viewModel.activeCourses.observe(this, hasActiveCourseBeans -> {
            if (hasActiveCourseBeans != null) {
                if (hasActiveCourseBeans.getList() != null) {
                    activeCourseList = hasActiveCourseBeans.getList();
                    HttpParams params = new HttpParams();
                    params.put("curPage", curPage);
                    params.put("pageSize", pageSize);
                    params.put("enrollCode", activateCode);
                    viewModel.loadClassAndTrains(params);
                }
            }
            return null;
        }, errorResponse -> null);
        // With existing activation records, plans already named in the first record are removed
        // and the count shows what remains. Without records, the full server list is kept and the
        // count shows the server total.
        viewModel.classAndTrains.observe(this, classAndTrainBean -> {
            if (activeCourseList.size() > 0) {
                if (classAndTrainList != null) {
                    // Empties the old list, which the adapter may still hold from setNewInstance,
                    // before the reference is replaced.
                    classAndTrainList.clear();
                }
                classAndTrainList = classAndTrainBean.getList();
                total = classAndTrainBean.getTotal();
                try {
                    // Turns an array-like string into ids by stripping brackets and quotes and
                    // then splitting on commas. For example, ["p1","p2"] becomes p1 and p2.
                    String string = activeCourseList.get(0).getPlanId().replace("[","");
                    String string1 = string.replace("]","");
                    String string2 = string1.replace("\"","");
                    String[] s = string2.split(",");
                    ArrayList<String> list = new ArrayList<>();
                    for (int i=0; i<s.length; i++) {
                        list.add(s[i]);
                    }
                    // Removes plans through the iterator so the list can be changed while it is
                    // walked; each plan is dropped at most once thanks to the break.
                    Iterator<ClassAndTrainBean> it = classAndTrainList.iterator();
                    while (it.hasNext()) {
                        String trainPlanId = it.next().getTrainingPlanConfig().getId();
                        for (String planId : list) {
                            if (planId.equals(trainPlanId)) {
                                it.remove();
                                break;
                            }
                        }
                    }
                    if (classAndTrainList != null) {
                        if (classAndTrainList.size() > 0) {
                            hasActiveCourses = true;
                            // The count here is the number of plans left after filtering, not the
                            // server total.
                            binding.activeCountText.setText(String.format(getString(R.string.you_will_active), ""+classAndTrainList.size()));
                            adapter.setNewInstance(classAndTrainList);
                            adapter.notifyDataSetChanged();
                        } else {
                            hasActiveCourses = false;
                            binding.activeCountText.setText(String.format(getString(R.string.you_will_active), "0"));
                            adapter.notifyDataSetChanged();
                            adapter.setEmptyView(emptyView);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (classAndTrainList != null) {
                    classAndTrainList.clear();
                }
                classAndTrainList = classAndTrainBean.getList();
                total = classAndTrainBean.getTotal();
                if (classAndTrainList != null && classAndTrainList.size() > 0) {
                    hasActiveCourses = true;
                    adapter.setNewInstance(classAndTrainList);
                    adapter.notifyDataSetChanged();
                } else {
                    hasActiveCourses = false;
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(emptyView);
                }
                // Shows the server total rather than the list size. For example, a total of 120
                // with a page of 100 items still shows 120.
                binding.activeCountText.setText(String.format(getString(R.string.you_will_active), ""+total));
            }
            return null;
        }, errorResponse -> null);

    }

    public final void initRecyclerView() {
        // Inflated without a parent; it appears only when setEmptyView is called.
        emptyView = View.inflate(this, R.layout.item_no_active_view, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The recycler view starts empty. Data only comes in through adapter.setNewInstance from the
        // class-and-train observer.
        adapter = new ActiveCourseAdapter(1);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Both gestures end at once without reloading, so pulling only plays the animation.
     */
    public final void initRefreshLayout() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Pairs the layout with the view model; onCreate casts getBinding() to this layout's binding
     * class.
     */
    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_active_course, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(ActiveCourseViewModel.class);
    }
}
