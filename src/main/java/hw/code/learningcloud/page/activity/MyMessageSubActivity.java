/*
 * Shows one category of the user's messages in a paged list with pull-to-refresh and load-more,
 * and can mark every unread one as read. onCreate reads the category from the intent, registers
 * the observers, builds the list and calls loadData, which sends pageNum, pageSize and
 * classification to the view model. The view model's result or error arrives in the observer set
 * up in setListeners. pageType tells that observer how to merge a page: 1 for the first load and 2
 * for a refresh, both of which replace the list, and 3 for load-more, which appends. The read-all
 * button sends one request per unread message and updates the list locally first.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PutRequest;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.learning.adapter.MessageAdapter;
import app.databinding2.MessageBindingBase;
import app.viewmodel.MessageViewModel;
import app.learning.core.widget.LoadingDialog;
import app.ui.util.ViewStore;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.MessageBean;
import hw.code.learningcloud.pojo.MessageReadbean;
import hw.code.learningcloud.pojo.TitleData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MyMessageSubActivity extends BaseActivity {
    public MessageBindingBase binding;


    public MessageViewModel viewModel;
    /**
     * Holds the latest first-page or refresh result; load-more pages go only into the adapter.
     */
    public List<MessageBean> messages = new ArrayList<>();
    public MessageAdapter adapter;
    public int pageSize = 10;
    public int pageNum = 1;
    /**
     * Total message count reported with the last reply; onLoadMore uses it to find the last page
     * number. It stays 0 until a reply arrives, so a load-more before then gives (0 + 9) / 10 = 0
     * and loads nothing.
     */
    public int total = 0;
    /**
     * Read only by the read-all requests; it is assigned at the end of onCreate, after the first
     * loadData, which reads the stored id itself.
     */
    public String userId;
    public LoadingDialog loadingDialog;
    public int pageType = 1;
    /**
     * Message category from the intent extra messageType, default 0, sent with every page request.
     */
    public int classification;
    /**
     * Inflated once in initRecyclerView and handed to the adapter when a first load or refresh
     * returns no messages.
     */
    public View emptyView;


    //调用后台借口获取未读消息和已读消息
    public final void loadData() {
        //加载的dialog
        loadingDialog = new LoadingDialog(this, "加载中", true, null);
        // Each call makes a new dialog and stores it in the field, so the observer dismisses the
        // one from the latest call; the isDestroyed check keeps it from being shown on a finished
        // activity.
        if (!isDestroyed() && loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
        HttpParams params = new HttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("classification", classification);
        // The id is read from preferences on every call instead of from the userId field, because
        // that field is not yet set during the first call from onCreate.
        String currentUserId = PreferenceUtil.getString("user_id", "");
        // The request runs asynchronously; its result or failure reaches the two callbacks
        // registered in setListeners, which onCreate calls before the first loadData.
        viewModel.fetchMessages(currentUserId, params);
    }


    public final void setListeners() {
        //设置全部已读
        binding.readAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<MessageBean> messageData = adapter.getData();
                // An empty list only shows a toast and sends nothing.
                if (messageData != null && messageData.size() == 0) {
                    MyMessageSubActivity.this.showToast(getString(R.string.no_message_now));
                    return;
                }
                for (MessageBean i : messageData) {
                    // Only messages with isreaded 1 are sent. Each one is set to 2 locally before
                    // its request runs, and set back to 1 if the request fails.
                    if (i.getIsreaded() == 1) {
                        i.setIsreaded(2);
                        // Each request body is a fresh MessageReadbean serialized with Gson; the
                        // notice id and userId go in the path.
                        MessageReadbean readbean = new MessageReadbean();
                        String json = new Gson().toJson(readbean);
                        PutRequest request = OkGo
                                .put("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v1.0/notices/"
                                        + i.getId() + "/user/" + userId + "/commands/readed")
                                .upJson(json);
                        // The callbacks capture the loop's message i, so each reply changes only
                        // its own row.
                        request.execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // A reply whose status is not 1 sets the message back to unread.
                                // A malformed body is only printed.
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(response.body());
                                    int status = jsonObject.optInt("status");
                                    boolean isSuc = jsonObject.optBoolean("data");
                                    if (status != 1) {
                                        i.setIsreaded(1);
                                        adapter.notifyDataSetChanged();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // A network or HTTP failure also restores unread, and the whole
                                // list is redrawn.
                                i.setIsreaded(1);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
                // Redraws right after the requests start, so every row shows read and the toast
                // appears before any reply; later failures revert single rows.
                adapter.notifyDataSetChanged();
                MyMessageSubActivity.this.showToast(getString(R.string.all_read));
            }
        });
        //标志订阅
        viewModel.messageLiveData.observe(this, messageListBean -> {
            //根据标志
            if (pageType == 1 || pageType == 2) {
                // On a first load or refresh the adapter is emptied and the page goes to it through
                // addData. An empty result shows the no-data view instead.
                messages.clear();
                // messages.clear() has already emptied the previous result list; the adapter's
                // list is cleared too, and then the field is pointed at the new result.
                adapter.getData().clear();
                messages = messageListBean.getResult();
                // total is refreshed on every reply, load-more included, so the last-page check in
                // onLoadMore follows the latest count.
                total = messageListBean.getTotal();
                if (messages.size() > 0) {
                    adapter.addData(messages);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(emptyView);
                }
            } else {
                // pageType 3: the page is appended after the rows already shown; an empty page
                // adds nothing and does not show the empty view.
                List<MessageBean> result = messageListBean.getResult();
                adapter.addData(result);
                adapter.notifyDataSetChanged();
                total = messageListBean.getTotal();
            }

            // The dialog is closed after every successful reply, whatever the pageType.
            if (!isDestroyed() && loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            return null;
        }, exception -> {
            // A failed load-more undoes the pageNum++ from onLoadMore, so the next pull asks for
            // the same page again; a failed first load or refresh leaves pageNum at 1.
            if (pageType == 3 && pageNum > 1) {
                pageNum--;
            }
            if (!isDestroyed() && loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // The error toast shows only while the activity is alive and a dialog exists.
                MyMessageSubActivity.this.showToast(getString(R.string.get_data_error));
            }
            return null;
        });
    }

    public final void initRecyclerView() {
        // Inflated without a parent; it is used only when the observer passes it to setEmptyView.
        emptyView = View.inflate(this, R.layout.item_nodata_view, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    public final void initRefresh() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Set before the last-page check, so even a pull that loads nothing leaves
                // pageType at 3.
                pageType = 3;
                // The last page is total / pageSize rounded up. For total 25 and pageSize 10 that
                // is 3, so a pull on page 3 loads nothing more.
                if (pageNum >= (total + pageSize - 1) / pageSize) {

                } else {
                    //还有下一页时加载
                    pageNum++;
                    loadData();
                }
                // This runs right after the request starts, so the spinner stops before the page
                // arrives; the loading dialog covers the wait.
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts from page 1, and the observer then replaces the whole
                // list.
                pageType = 2;
                pageNum = 1;
                loadData();
                refreshlayout.finishRefresh();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (MessageBindingBase) getBinding();
        // Registered here and unregistered in onDestroy, so getEventMessage receives events only
        // while the activity exists.
        EventBus.getDefault().register(this);
        TitleData titleData = new TitleData(getString(R.string.MyMessage), (View.OnClickListener) v -> this.finish());
        binding.setTitleData(titleData);
        classification = getIntent().getIntExtra("messageType", 0);
        // setListeners only registers callbacks that use adapter later, so it can run before
        // initRecyclerView creates it; loadData comes after both because its reply is written into
        // the adapter.
        setListeners();
        initRecyclerView();
        loadData();
        initRefresh();
        userId = PreferenceUtil.getString("user_id", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_my_msg, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MessageViewModel.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(EventBusData event) {
        Log.e("hhstestNew", "jinlaile111");
        // Only the key turnToClass closes the screen; any other key is ignored.
        if (event.getKey().equals("turnToClass")) {
            this.finish();
        }
    }
}
