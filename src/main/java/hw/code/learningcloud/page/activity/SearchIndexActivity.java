/*
 * Runs the search screen: a text box over a history list of up to five terms, and a paged list of
 * matching courses. Typed text that fits a course or group code pattern opens that item's detail
 * screen, or login when signed out. Any other text is saved to history, reported to a behavior
 * endpoint and sent as a keyword search through the view model. Results come back through the
 * searchResult observer registered in onCreate, which reads the shared curPage, loadType and total
 * fields set by the caller to decide whether to replace or append rows. An EventBus message can
 * close the screen.
 */
package hw.code.learningcloud.page.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.learning.adapter.ActiveCourseAdapter;
import app.learning.adapter.SearchHistoryAdapter;
import app.ui.util.ViewStore;
import app.storage.ExtraKeys;
import app.databinding2.ActivityIndexSearchBinding;
import app.learning.core.widget.LoadingDialog;
import app.viewmodel.DataViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.home.EventBusBean;
import hw.code.learningcloud.pojo.videoplay.BehaveActivity;
import hw.code.learningcloud.pojo.videoplay.BehaveBean;
import hw.code.learningcloud.pojo.videoplay.BehaveContext;
import hw.code.learningcloud.pojo.videoplay.BehaveObj;
import hw.code.learningcloud.pojo.videoplay.BehaveResult;
import hw.code.learningcloud.pojo.videoplay.BehaveVerb;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class SearchIndexActivity extends BaseActivity implements SearchHistoryAdapter.HistoryListener ,TextView.OnEditorActionListener{

    private DataViewModel viewModel;

    private ActivityIndexSearchBinding binding;

    /**
     * Search history restored from ACache under "SearchList"; holds at most five entries, oldest
     * first, and is written back to the cache whenever an entry is added or deleted.
     */
    ArrayList<String> SearchList=new ArrayList<String>();

    private SearchHistoryAdapter historyAdapter;

    /**
     * No-data placeholder that the result adapter shows when a replacing load returns no rows.
     */
    private View emptypView;

    /**
     * Uppercased term sent by requestSearch; it is kept so that refresh and load-more repeat the
     * same query.
     */
    private String keyword = "";//搜索的名称

    private ActiveCourseAdapter classAdapter;

    /**
     * Rows requested per page; load-more also divides total by it to find the last page.
     */
    private int pageSize = 100;

    /**
     * 1-based page that requestSearch asks for; reset to 1 for new searches and refreshes, raised
     * by load-more and lowered again if that page fails.
     */
    private int curPage = 1;

    /**
     * Total hit count from the last successful response; load-more uses it as the paging bound.
     */
    private int total = 0;

    /**
     * Tells the observer how to apply the next response: 1 (new search) and 2 (pull-to-refresh)
     * replace the list, 3 (load-more) appends to it.
     */
    private int loadType = 1;

    private List<ClassAndTrainBean> classList = new ArrayList<>();

    /**
     * Dialog from the most recent requestSearch call; the result and error callbacks dismiss it.
     */
    private LoadingDialog loadingDialog;


    @Override
    public void initViewModel() {

        viewModel = getViewModel(DataViewModel.class);
    }

    @Override
    public ViewStore getDataBindingConfig() {

        return new ViewStore(R.layout.activity_index_search, viewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityIndexSearchBinding) getBinding();
        // Paired with the unregister in onDestroy; without it, the close message never reaches
        // getEventMessage.
        EventBus.getDefault().register(this);
        //缓存
        SearchList=(ArrayList<String>)ACache.get(this).getAsObject("SearchList");
        // A missing cache entry gives null, so an empty list is used instead before the adapter
        // gets it and the search paths add to it.
        if (null==SearchList){
            SearchList=new ArrayList<String>();
        }

        LinearLayoutManager mLayoutManager=new LinearLayoutManager(this);
        binding.historyRecycler.setLayoutManager(mLayoutManager);
        historyAdapter=new SearchHistoryAdapter();
        historyAdapter.setListener(this);
        binding.historyRecycler.setAdapter(historyAdapter);
        historyAdapter.setNewData(SearchList);
        historyAdapter.notifyDataSetChanged();
        binding.searchEdit.setOnEditorActionListener(this);
        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with length 0, which swaps the screen back
                // to the history view.
                binding.searchEdit.setText("");
            }
        });
        // Must run before the observer and the handlers below, which use classAdapter and
        // emptypView.
        initClassList();
        initRefresh();
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only emptying the box flips the layout; typing alone never shows results, which
                // appear only once a search is submitted.
                if (s.length() == 0) {
                    binding.resultLayout.setVisibility(View.GONE);
                    binding.historyLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Success callback: re-enables the search button, dismisses the loading dialog unless the
        // activity is already destroyed, then applies the rows according to loadType.
        viewModel.searchResult.observe(this, classBodyBean -> {
            binding.searchButton.setEnabled(true);
            if (!isDestroyed()) {
                if (null != loadingDialog && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            // Replace path: the old list is cleared and swapped for the new page; a null or empty
            // page shows the no-data view instead.
            if (loadType == 1 || loadType == 2) {
                if (classList != null) {
                    classList.clear();
                }
                classList = classBodyBean.getList();
                total = classBodyBean.getTotal();
                if (null != classList && classList.size() > 0) {
                    classAdapter.setNewData(classList);
                    classAdapter.notifyDataSetChanged();
                } else {
                    classAdapter.notifyDataSetChanged();
                    classAdapter.setEmptyView(emptypView);
                }
            } else {
                // Append path for load-more: the new rows go after the existing ones and total is
                // refreshed, while a null body or list leaves the screen unchanged.
                if (classBodyBean != null) {
                    List<ClassAndTrainBean> classBeanList = classBodyBean.getList();
                    if (classBeanList != null) {
                        classAdapter.addData(classBeanList);
                        classAdapter.notifyDataSetChanged();
                        total = classBodyBean.getTotal();
                    }
                }


            }
            hideKeyboard();

            return null;
        }, errorData -> {
            // A failed load-more steps curPage back so the next attempt asks for the same page.
            // For example, raising 2 to 3 and failing returns it to 2; page 1 is never lowered.
            if (loadType == 3 && curPage > 1) {
                curPage--;
            }
            binding.searchButton.setEnabled(true);
            if (!isDestroyed()) {
                if (null != loadingDialog && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            return null;
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                finish();
            }
        });
        binding.searchButton.setOnClickListener(v -> {
            // Stays disabled until the result or error callback, or one of the navigation branches
            // below, turns it back on, so repeated taps do not stack requests.
            binding.searchButton.setEnabled(false);
            // Old results are cleared before any branch runs, so a stale list is never left
            // showing.
            if (classAdapter != null && classAdapter.getData() != null) {
                classAdapter.getData().clear();
                classAdapter.notifyDataSetChanged();
            }
            // Codes are C or V followed by exactly five uppercase letters or digits. Because the
            // input is uppercased first, "c1a2b3" matches as "C1A2B3".
            Pattern pattern = Pattern.compile("^C[0-9A-Z]{5}$");
            Pattern patternMember = Pattern.compile("^V[0-9A-Z]{5}$");
            String contentId = binding.searchEdit.getText().toString().trim().toUpperCase();

            if (!contentId.isEmpty()) {
                Matcher matcher = pattern.matcher(contentId);
                Matcher matcherMember = patternMember.matcher(contentId);
                if (matcher.matches()) {//如果是培训课程编号，直接进入课程详情页面
                    // Opening a course requires a signed-in user; otherwise login opens. Both ways
                    // the button is re-enabled here, because no search result will arrive to do
                    // it.
                    if (PreferenceUtil.getBoolean("is_login", false)) {
                        Intent intent = new Intent(SearchIndexActivity.this, ActiveCourseActivity.class);
                        intent.putExtra(ExtraKeys.IntentKeys.idKey(), contentId);
                        startActivity(intent);
                        binding.searchButton.setEnabled(true);
                    }
                    else {
                        LoginActivity.start((Context) SearchIndexActivity.this);
                        binding.searchButton.setEnabled(true);
                    }


                } else if (matcherMember.matches()) {          //如果是团体编号，直接进入团体详情页面
                    if (PreferenceUtil.getBoolean("is_login", false)) {
                        Intent intent = new Intent(SearchIndexActivity.this, MembersActivity.class);
                        intent.putExtra(ExtraKeys.IntentKeys.fromKey(), 2);
                        intent.putExtra(ExtraKeys.IntentKeys.idKey(), contentId);
                        startActivity(intent);
                        binding.searchButton.setEnabled(true);
                    }
                    else {
                        LoginActivity.start((Context) SearchIndexActivity.this);
                        binding.searchButton.setEnabled(true);
                    }

                } else {
                    // History keeps unique entries, at most five. With [a,b,c,d,e], a new "F"
                    // drops a to give [b,c,d,e,F]; a repeated term is neither moved nor saved
                    // again.
                    if (!SearchList.contains(contentId)) {
                        if (SearchList.size() == 5) {
                            SearchList.remove(0);
                            SearchList.add(contentId);
                        } else {
                            SearchList.add(contentId);
                        }
                        ACache.get(this).put("SearchList", SearchList);
                    }
                    historyAdapter.setNewData(SearchList);
                    historyAdapter.notifyDataSetChanged();
                    binding.historyLayout.setVisibility(View.GONE);
                    binding.resultLayout.setVisibility(View.VISIBLE);
                    // keyword, curPage and loadType must be set before requestSearch, which reads
                    // them, and before the response reaches the observer.
                    keyword = contentId;
                    curPage = 1;
                    loadType = 1;
                    // The behavior record gets the trimmed text as typed, not the uppercased form
                    // that is stored in history and searched.
                    String searchKeyword = binding.searchEdit.getText().toString().trim();
                    recordBehavior(searchKeyword);
                    requestSearch();
                }
            } else {
                // Empty input never reaches the server; the button is re-enabled and a toast asks
                // for content.
                binding.searchButton.setEnabled(true);
                showToast(getString(R.string.search_content_can_not_be_null));
            }

        });


    }

    private void initClassList() {

        // Inflated without a parent so the adapter can attach it as its empty view.
        emptypView = View.inflate(this, R.layout.item_nodata_view, null);
        binding.classRecycler.setLayoutManager(new LinearLayoutManager(this));
        classAdapter = new ActiveCourseAdapter(0);
        binding.classRecycler.setAdapter(classAdapter);
    }

    private void initRefresh() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 of the current keyword and replaces the list; the
                // refresh indicator stops at once rather than when the response arrives.
                loadType = 2;
                curPage = 1;
                requestSearch();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadType = 3;
                // The last page is total / pageSize rounded up; with total 250 and pageSize
                // 100 that is 3, so no request goes out past page 3.
                if (curPage < (total + pageSize - 1) / pageSize) {
                    curPage++;
                    requestSearch();
                }
                // The load-more indicator stops right away, whether or not a request went out.
                refreshLayout.finishLoadMore();

            }
        });
    }

    /**
     * Shows a fresh loading dialog and posts one page query built from pageSize, curPage and
     * keyword. The response goes to the searchResult observer in onCreate, not back to the caller.
     */
    private void requestSearch() {

        // Each call creates a new dialog and replaces the field, so the callbacks always dismiss
        // the latest one.
        loadingDialog = new LoadingDialog(SearchIndexActivity.this, getString(R.string.search_now), false, null);
        if (!isDestroyed()) {
            if (null != loadingDialog && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
        HttpParams params = new HttpParams();
        params.put("pageSize", pageSize, new boolean[0]);
        params.put("curPage", curPage, new boolean[0]);
        params.put("keywords", keyword, new boolean[0]);
        params.put("deliveryMode", "2", new boolean[0]);

        viewModel.search(params, 2);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(EventBusBean event) {

        // Runs on the main thread because it finishes the activity; any other tag is ignored.
        if (event.tag.equals("close_search_index")) {
            Log.e("close", "searchIndexClose");
            if (!isDestroyed()) {
                finish();
            }
        }
    }

    /**
     * 搜索历史列表的删除监听
     */
    @Override
    public void onHistoryDelete(String Search) {

        // Removes the term, rewrites the cache and redraws the list; a term that is not in the
        // list leaves it unchanged.
        SearchList.remove(Search);
        ACache.get(this).put("SearchList", SearchList);
        historyAdapter.setNewData(SearchList);
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * 搜索历史列表的点击监听
     */
    @Override
    public void onHistoryClick(String Search) {
        // Runs a history term as a new search that replaces the results; the term is not added
        // again or moved within history.
        if (classAdapter != null && classAdapter.getData() != null) {
            classAdapter.getData().clear();
            classAdapter.notifyDataSetChanged();
        }
        keyword = Search;
        curPage = 1;
        loadType = 1;
        recordBehavior(Search);
        requestSearch();
        binding.historyLayout.setVisibility(View.GONE);
        binding.resultLayout.setVisibility(View.VISIBLE);
        // Puts the term back in the box with the cursor at its end; because the text is not empty,
        // onTextChanged leaves the result layout visible.
        binding.searchEdit.setText(keyword);
        binding.searchEdit.setSelection(keyword.length());
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the search box's window token, so the keyboard opened for that box is the one
        // dismissed.
        imm.hideSoftInputFromWindow(binding.searchEdit.getWindowToken(), 0);
    }

    /**
     * 点击键盘上的搜索
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Same routing as the search button, but this path never disables or re-enables the
        // button.
        if (actionId == EditorInfo.IME_ACTION_SEARCH){
            if (classAdapter != null && classAdapter.getData() != null) {
                classAdapter.getData().clear();
                classAdapter.notifyDataSetChanged();
            }
            Pattern pattern = Pattern.compile("^C[0-9A-Z]{5}$");
            Pattern patternMember = Pattern.compile("^V[0-9A-Z]{5}$");
            String contentId = binding.searchEdit.getText().toString().trim().toUpperCase();
            if (!contentId.isEmpty()) {
                Matcher matcher = pattern.matcher(contentId);
                Matcher matcherMember = patternMember.matcher(contentId);
                if (matcher.matches()) {//如果是培训课程编号，直接进入课程详情页面
                    if (PreferenceUtil.getBoolean("is_login", false)) {
                        Intent intent = new Intent(this, ActiveCourseActivity.class);
                        intent.putExtra(ExtraKeys.IntentKeys.idKey(), contentId);
                        startActivity(intent);
                    } else {
                        LoginActivity.start((Context) this);
                    }

                } else if (matcherMember.matches()) {          //如果是团体编号，直接进入团体详情页面
                    if (PreferenceUtil.getBoolean("is_login", false)) {
                        Intent intent = new Intent(this, MembersActivity.class);
                        intent.putExtra(ExtraKeys.IntentKeys.fromKey(), 2);
                        intent.putExtra(ExtraKeys.IntentKeys.idKey(), contentId);
                        startActivity(intent);
                    } else {
                        LoginActivity.start((Context) this);
                    }
                } else {
                    if (!SearchList.contains(contentId)) {
                        if (SearchList.size() == 5) {
                            SearchList.remove(0);
                            SearchList.add(contentId);
                        } else {
                            SearchList.add(contentId);
                        }
                        ACache.get(this).put("SearchList", SearchList);
                    }
                    historyAdapter.setNewData(SearchList);
                    historyAdapter.notifyDataSetChanged();
                    binding.historyLayout.setVisibility(View.GONE);
                    binding.resultLayout.setVisibility(View.VISIBLE);
                    keyword = contentId;
                    curPage = 1;
                    loadType = 1;
                    String searchKeyword = binding.searchEdit.getText().toString().trim();
                    recordBehavior(searchKeyword);
                    requestSearch();
                }
            } else {
                showToast(getString(R.string.search_content_can_not_be_null));
            }

        }


        // Returns true for every action, so the editor does no default handling of its own.
        return true;
    }

    /**
     * 记录搜素行为
     *
     * @param keywords 搜索关键字
     */
    private void recordBehavior(String keywords) {
        // Posts one search-behavior record as JSON; signed-out users get an empty actor id. The
        // search itself does not depend on this request.
        boolean isLogin = PreferenceUtil.getBoolean("is_login", false);

        BehaveBean behaveBean = new BehaveBean();
        BehaveActivity activity = new BehaveActivity();
        if (isLogin) {
            String userId = PreferenceUtil.getString("user_id", "");
            activity.setId(userId);
        } else {
            activity.setId("");
        }
        activity.setObjectType("searchKeyword");

        BehaveContext behaveContext = new BehaveContext();
        behaveContext.setContextActivities(activity);
        behaveContext.setPlatform("Android");
        behaveBean.setContext(behaveContext);
        BehaveObj obj = new BehaveObj();

        obj.setId(keywords);
        obj.setObjectType("searchKeyword");
        behaveBean.setObject(obj);

        BehaveVerb verb = new BehaveVerb();
        verb.setDisplay("课程搜索记录");
        verb.setId("CR_SEARCH_COURSE");
        behaveBean.setVerb(verb);

        BehaveResult result = new BehaveResult();
        behaveBean.setResult(result);

        Gson gson = new Gson();
        String str = gson.toJson(behaveBean);
        PostRequest<String> request = OkGo.<String>post("https://api.learning.example/api_gateway/lms_msa/v0.1/behaviors")
                .upJson(str);
        // Only onSuccess is overridden: a response whose status is not 1 is logged, and unparsable
        // JSON prints a stack trace.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> data) {
                try {
                    JSONObject jsonObject = new JSONObject(data.body());
                    int state = jsonObject.optInt("status");
                    if (state != 1) {
                        Log.e("behavior", "failed");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so EventBus stops delivering to this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
