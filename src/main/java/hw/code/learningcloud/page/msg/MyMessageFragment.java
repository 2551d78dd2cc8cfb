/*
 * Shows one category of the user's messages as a paged list and lets the user mark all loaded
 * unread messages as read. loadMessages sends page and category parameters through
 * MessageViewModel. The messageResult observer registered in bindEvents then either replaces the
 * adapter's list or appends to it, depending on refreshType, which the refresh and load-more
 * callbacks set before each request. pageNum, total and refreshType are shared between those
 * callbacks and the observer. The read-all button sends one PUT per unread message directly with
 * OkGo, outside the view model.
 */
package hw.code.learningcloud.page.msg;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.learning.adapter.MessageAdapter;
import app.databinding2.FragmentMyMsgBinding;
import app.ui.util.ViewStore;
import app.viewmodel.MessageViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.MessageBean;
import hw.code.learningcloud.pojo.MessageReadbean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class MyMessageFragment extends BaseFragment {

    private FragmentMyMsgBinding binding;
    private MessageViewModel viewModel;

    /**
     * Chooses the classification sent with each request: 1, 2 and 3 map to 4, 3 and 1. Any other
     * value, including the default 0, sends no classification at all.
     */
    private int messageType = 0;

    @SuppressLint("ValidFragment")
    public MyMessageFragment(int messageType) {
        this.messageType = messageType;

    }

    /**
     * After a first-page result this field points at the result's own list, which is also the list
     * handed to the adapter.
     */
    List<MessageBean> messages = new ArrayList<MessageBean>();
    MessageAdapter messageAdapter;
    View emptyView;
    private int pageSize = 10;
    /**
     * Requested page, starting at 1; the load-more check compares pageNum * pageSize with total.
     */
    private int pageNum = 1;
    /**
     * Total count reported by the latest result, in either replace or append mode; 0 until the
     * first result arrives.
     */
    private int total = 0;
    /**
     * 1 is the initial load, 2 a pull refresh and 3 a load more. 1 and 2 make the observer replace
     * the list, and 3 makes it append.
     */
    private int refreshType = 1;
    /**
     * Assigned at the end of onViewCreated and read by the read-all URL when the button is
     * clicked.
     */
    private String userId;


    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_my_msg, viewModel);
    }


    @Override
    public void initViewModel() {
        viewModel = getViewModel(MessageViewModel.class);

    }

    /**
     * Sends the request without waiting for it; the page arrives later in the messageResult
     * observer. For example, messageType 2 with pageNum 1 sends pageNum=1, pageSize=10 and
     * classification=3.
     */
    private void loadMessages() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", pageSize);

        if (messageType == 1) {
            httpParams.put("classification", 4);
        } else if (messageType == 2) {
            httpParams.put("classification", 3);
        } else if (messageType == 3) {
            httpParams.put("classification", 1);
        }

        // A local read from preferences, separate from the userId field; it defaults to an empty
        // string when nothing is stored.
        String userId = PreferenceUtil.getString("user_id", "");

        viewModel.loadMessages(userId, httpParams);
    }

    private void bindEvents() {
        binding.readAllButton.setOnClickListener(v -> {
            List<MessageBean> messageBeans = messageAdapter.getData();
            // An empty list only shows the no-message toast and sends no requests.
            if (messageBeans != null && messageBeans.size() == 0) {
                showToast(getString(R.string.no_message_now));
            } else {
                // Only messages with isreaded 1 are changed. Each is set to 2 locally before its
                // PUT is sent, and set back to 1 if the request fails. The list and toast update
                // without waiting for the response.
                for (MessageBean b : messageBeans) {
                    if (b.getIsreaded() == 1) {
                        b.setIsreaded(2);
                        MessageReadbean messageReadbean = new MessageReadbean();
                        // The request body is the Gson form of a fresh MessageReadbean; nothing
                        // from the message goes into it.
                        String params = new Gson().toJson(messageReadbean);
                        // The URL carries the message id and the userId field, so it depends on
                        // onViewCreated having run to its end.
                        String url = "https://api.learning.example/api_gateway/aggregate/aggregate_msa/v1.0/notices/" + b.getId() + "/user/" + userId + "/commands/readed";
                        OkGo.put(url).upJson(params).execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // A reply whose status is not 1 sets the message back to unread.
                                // A malformed body is only printed.
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    int status = jsonObject.optInt("status");
                                    jsonObject.optBoolean("data");
                                    if (status != 1) {
                                        b.setIsreaded(1);
                                        messageAdapter.notifyDataSetChanged();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                b.setIsreaded(1);
                                messageAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
                messageAdapter.notifyDataSetChanged();
                showToast(getString(R.string.all_read));
            }
        });
        // A result replaces the list for refreshType 1 or 2 and is appended for 3. For example,
        // after a refresh and then one load more, the list holds pages 1 and 2.
        viewModel.messageResult.observe(this, messageResult -> {
            if (refreshType == 1 || refreshType == 2) {
                messages.clear();
                messages = messageResult.getResult();
                total = messageResult.getTotal();
                if (messages.size() > 0) {
                    messageAdapter.setNewInstance(messages);
                    messageAdapter.notifyDataSetChanged();
                } else {
                    messageAdapter.notifyDataSetChanged();
                    // An empty first page shows the emptyView inflated in initRecyclerView.
                    messageAdapter.setEmptyView(emptyView);
                }
            } else {
                List<MessageBean> messagesMore = messageResult.getResult();
                messageAdapter.addData(messagesMore);
                messageAdapter.notifyDataSetChanged();
                total = messageResult.getTotal();
            }
            return null;
        }, error -> {
            // A failed load more steps pageNum back, so if page 3 fails pageNum returns to 2 and
            // the next load more asks for page 3 again.
            if (refreshType == 3 && pageNum > 1) {
                pageNum--;
            }
            return null;
        });
    }

    private void initRecyclerView() {
        // Inflated once here and reused every time a first-page result is empty.
        emptyView = View.inflate(getContext(), R.layout.item_nodata_view, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        messageAdapter = new MessageAdapter();
        binding.recyclerView.setAdapter(messageAdapter);
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting pageNum to 1 with refreshType 2 makes the next result replace the
                // whole list.
                refreshType = 2;
                pageNum = 1;
                loadMessages();
                // The refresh indicator is closed at once, before the request returns.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With pageSize 10 and total 25 the last page is 25 / 10 rounded up = 3, so
                // requests stop after page 3. Load more is finished at once, even while a request
                // is still running.
                refreshType = 3;
                // only request another page while the last one is not reached
                if (pageNum * pageSize < total) {
                    pageNum++;
                    loadMessages();
                }

                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding is cast from the base class only after super.onViewCreated has run.
        binding = (FragmentMyMsgBinding) getBinding();

        // The observer and button are wired before the first load is sent; the userId field is
        // assigned last, after the listeners and the first request.
        bindEvents();


        initRecyclerView();
        loadMessages();

        initRefreshLayout();

        userId = PreferenceUtil.getString("user_id", "");

    }

}
