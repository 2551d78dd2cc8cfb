/*
 * Lists one summary row per message category for the current user, reloading from the server every
 * time the activity resumes. loadMessages shows a loading dialog, requests all notices in a single
 * page, groups them by classification, keeps the first message of each group with a count
 * attached, sorts the rows and installs a fresh adapter, or an empty view when no messages come
 * back. The activity is registered on the default EventBus between onCreate and onDestroy and
 * closes itself on the turnToClass event.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import app.learning.adapter.MessageAdapter2;
import app.net.callback.JsonCallback;
import app.ui.util.ViewStore;
import app.databinding2.TitleListBinding;
import app.learning.core.widget.LoadingDialog;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.MessageBean;
import hw.code.learningcloud.pojo.MessageListBean;
import hw.code.learningcloud.pojo.TitleData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MyMessageNewActivity extends BaseActivity {

    /**
     * Replaced with a new instance on every successful load, so it only holds the rows of the
     * latest response.
     */
    public MessageAdapter2 adapter;
    public TitleListBinding binding;
    /**
     * Reset to false at the start of each load and set to true when classification 1 appears in
     * the response.
     */
    public boolean hasSystemNotice;
    /**
     * Shared between loadMessages and its callbacks; each load replaces it after dismissing the
     * previous one.
     */
    public LoadingDialog loadingDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (TitleListBinding) getBinding();
        EventBus.getDefault().register(this);

        TitleData titleData = new TitleData(
                getString(R.string.MyMessage), view -> finish());
        binding.setTitleData(titleData);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loading here rather than in onCreate refreshes the list whenever the user returns from
        // another screen.
        loadMessages();

    }

    @Override
    public void initViewModel() {

    }

    public final void loadMessages(){
        // A dialog left from a previous load is dismissed first, so quick repeated resumes do not
        // stack dialogs.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingDialog(this, "\u52a0\u8f7d\u4e2d", true, null);
        // Showing a dialog for a destroyed activity fails, so it is shown only while the activity
        // is alive; the callbacks check the same condition before dismissing.
        if (!isDestroyed()) {
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }

        hasSystemNotice = false;
        HttpParams params = new HttpParams();
        // Page 1 with a page size of 10000 asks for the whole list in one response, since the
        // grouping below needs every message at once.
        params.put("pageNum", 1);
        params.put("pageSize", 10000);

        OkGo.get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/notices/users/"
                + PreferenceUtil.getString("user_id", ""))
                .params(params)
                .execute(new JsonCallback<MessageListBean>(MessageListBean.class) {
                    @Override
                    public void onError(Response<MessageListBean> response) {
                        super.onError(response);
                        // The exception message is shown to the user before the dialog is
                        // dismissed.
                        showToast(response.getException().getMessage());
                        if (!isDestroyed()) {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    }


                    @Override
                    public void onSuccess(Response<MessageListBean> response) {
                        Log.e("hhstestNew", "noteList" );
                        if (response == null || response.body() == null) {
                            return;
                        }
                        MessageListBean result = response.body();

                        if (result.getResult() != null && result.getResult().size() > 0) {
                            //得到消息中出现的类别
                            HashSet<Integer> set = new HashSet<>();
                            List<MessageBean> data = result.getResult();
                            for (MessageBean messageBean : data) {
                                set.add(messageBean.getClassification());
                            }
                            // A HashSet keeps one entry per classification but gives no defined
                            // order, so the list starts in whatever order the set iterates.
                            List<Integer> classifications = new ArrayList<>(set);
                            // i is an Integer, so remove(i) resolves to remove(Object) and deletes
                            // the value 1, not the element at index 1; the break is needed because
                            // changing the list while iterating it would throw
                            // ConcurrentModificationException on the next step.
                            for (Integer i : classifications) {
                                if (i == 1) { //遍历classifications列表 如果有系统通知
                                    hasSystemNotice = true;
                                    classifications.remove(i);
                                    break;
                                }
                            }

                            //系统通知类别放到最后
                            if (hasSystemNotice) {
                                // Re-adding 1 moves the system-notice category to the end: if the
                                // set yields [1, 2, 3], the list becomes [2, 3, 1].
                                classifications.add(1);
                            }

                            //每个类别取一条消息，并记录该类别中 isreaded 为 1 的数量
                            List<MessageBean> beans = new ArrayList<>();

                            // For each category, count its messages whose isreaded equals 1, then
                            // store that count on the first message of the category and keep only
                            // that message. Example: classification 2 with messages whose isreaded
                            // values are 1, 0, 1 gives count 2, and the first class-2 message in
                            // data becomes the row, with setUnreadCount(2).
                            for (int i = 0; i < classifications.size(); i++) {
                                int count = 0;
                                int classification = classifications.get(i);
                                for (MessageBean b : data) {
                                    if (b != null && b.getClassification() == classification && b.getIsreaded() == 1) {
                                        count++;
                                    }
                                }

                                for (MessageBean b : data) {
                                    if (classification == b.getClassification()) {
                                        b.setUnreadCount(count);
                                        beans.add(b);
                                        break;
                                    }
                                }

                            }


                            // Sorting uses MessageBean's own compareTo and the reverse flips it to
                            // descending, so the final row order is decided here, not by the
                            // category order built above.
                            Collections.sort(beans);
                            Collections.reverse(beans);

                            View emptyView = View.inflate(MyMessageNewActivity.this,R.layout.item_nodata_view3,null);
                            // The layout manager and adapter are set again on every load; the
                            // empty view is attached only when no rows were produced.
                            binding.recyclerView.setLayoutManager(new LinearLayoutManager(MyMessageNewActivity.this));
                            adapter = new MessageAdapter2();
                            binding.recyclerView.setAdapter(adapter);
                            if (beans.size() > 0) {
                                adapter.setNewData(beans);
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.setEmptyView(emptyView);
                                adapter.notifyDataSetChanged();
                            }


                        }else{
                            //如果没有消息通知  显示无消息内容
                            View emptyView = View.inflate(MyMessageNewActivity.this,R.layout.item_nodata_view3,null);
                            // A missing or empty result list takes this branch and shows only the
                            // empty view.
                            binding.recyclerView.setLayoutManager(new LinearLayoutManager(MyMessageNewActivity.this));
                            adapter = new MessageAdapter2();
                            binding.recyclerView.setAdapter(adapter);
                            adapter.setEmptyView(emptyView);
                            adapter.notifyDataSetChanged();
                        }

                        // Dismissal is skipped once the activity is destroyed, because the
                        // response can arrive after the user has left the screen.
                        if (!isDestroyed()) {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    }


                });



    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(EventBusData eventBusData) {
        Log.e("hhstestNew", "jinlaile111" );
        // Closes this screen when another component posts turnToClass; all other keys are ignored.
        if (eventBusData.getKey().equals("turnToClass")) {
            finish();
        }
    }

    @Override
    public ViewStore getDataBindingConfig() {
        // No view model is supplied, matching the empty initViewModel.
        return new ViewStore(R.layout.activity_my_message_new, null);
    }
}
