/*
 * Shows a pending order's details and takes payment for it through one of several channels chosen
 * from a server-provided list. onCreate reads the order id from the intent, wires the buttons and
 * calls loadOrderDetails, which fills the order views and then fetches the channel list,
 * preselecting the first channel. The pay button first binds the chosen channel to the order with
 * a PUT, then requests payment data with a POST, and hands the returned body to the Alipay SDK on
 * a worker thread, to WeChatHelper, or to WebActivity, depending on payChannel. Results come back
 * through payHandler, EventBus events in onEventMainThread, or the order-status poll in onResume,
 * each of which can open PayResultActivity or close this screen.
 */
package hw.code.learningcloud.page.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import app.wechat.WeChatHelper;
import app.storage.ExtraKeys;
import app.ui.util.ViewStore;
import app.viewmodel.PlaceholderViewModel;
import app.databinding2.ActivitySafePayBinding;
import app.net.callback.JsonCallback;
import app.learning.adapter.OrderGoodsAdapter;
import app.learning.adapter.PayChannelAdapter;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.dialog.ActiveCodeDialogFragment;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.OrderData;
import hw.code.learningcloud.pojo.OrderGoodsBean;
import hw.code.learningcloud.pojo.PayChannelBean;
import hw.code.learningcloud.pojo.PayChannelData;
import hw.code.learningcloud.pojo.PayMentResultBean;
import hw.code.learningcloud.pojo.PayResult;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.WebData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SafePayActivity extends BaseActivity {

    public PlaceholderViewModel viewModel;
    public ActivitySafePayBinding binding;
    /**
     * orderId comes from the launching intent, while orderNo is set only after the pay button's
     * PUT succeeds, so orderNo stays null until a payment has been attempted.
     */
    public String orderNo, orderId;
    public String userId;
    /**
     * Read from the "isfromvideoplay" extra with default 0; values 1 to 4 choose which EventBus
     * key onResume posts after a confirmed payment.
     */
    public int fromVideoPlay;
    /**
     * Channel tag of the selected channel: 1 runs the Alipay SDK, 2 runs WeChatHelper.pay, and any
     * other value opens the returned body as a web page.
     */
    public int payChannel;

    public OrderGoodsAdapter goodsAdapter;
    /**
     * Payment body from the POST response; payRunnable reads it on a worker thread after onSuccess
     * has stored it.
     */
    public String orderInfo;
    public String channelId;
    /**
     * Replaced by the server list once channels load; the item click listener flips the select
     * flags of these same objects, which the adapter renders.
     */
    public List<PayChannelBean> payChannels = new ArrayList<>();

    /**
     * True while the full course list is shown instead of the single first course.
     */
    public boolean expanded = false;

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Built during activity construction on the main thread, so handleMessage runs on the main
     * thread and can start activities with the map that payRunnable sends.
     */
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only the status string "9000" takes the success path; any other status,
                    // including an empty one, opens the result screen with paystate 2.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent;
                        intent = new Intent(SafePayActivity.this, PayResultActivity.class);
                        intent.putExtra("paystate", 1);
                        intent.putExtra("order_no", orderNo);
                        intent.putExtra("pay_reason", payResult.getMemo());
                        startActivity(intent);

                        // Unlike onResume, this path posts an event only for fromVideoPlay 1, and
                        // it finishes the activity after starting the result screen.
                        if (fromVideoPlay == 1)
                            EventBus.getDefault().post(new EventBusData("isfromvideoplay",""));
                        finish();
                    } else {
                        // On failure the activity is not finished, so backing out of the result
                        // screen returns here and the user can pay again.
                        showToast(getString(R.string.pay_failed));
                        Intent intent = new Intent(SafePayActivity.this, PayResultActivity.class);
                        intent.putExtra("paystate", 2);
                        intent.putExtra("order_no", orderNo);
                        intent.putExtra("pay_reason", payResult.getMemo());
                        startActivity(intent);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivitySafePayBinding) getBinding();
        // Registered before any request starts so that payment events reach onEventMainThread;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // userId filters the order query in onResume; it is an empty string when no id is stored.
        userId = PreferenceUtil.getString("user_id", "");
        orderId = getIntent().getStringExtra("order_id");
        fromVideoPlay = getIntent().getIntExtra("isfromvideoplay",0);
        TitleData titleData = new TitleData(getString(R.string.safe_pay), view -> finish());
        binding.setTitleData(titleData);

        binding.expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when PubilcUitls.isFastClick reports a repeated tap, so a double
                // tap does not toggle twice.
                if (PubilcUitls.isFastClick())
                    return;
                // Swaps between the single-course view and the full list, updating the label and
                // arrow icon to match the new state.
                if (expanded) {
                    expanded = false;
                    binding.singleCourseLayout.setVisibility(View.VISIBLE);
                    binding.allCoursesLayout.setVisibility(View.GONE);
                    binding.expandText.setText(getString(R.string.view_all_courses));
                    binding.expandArrow.setImageResource(R.mipmap.icon_xiala_state);
                } else {
                    expanded = true;
                    binding.singleCourseLayout.setVisibility(View.GONE);
                    binding.allCoursesLayout.setVisibility(View.VISIBLE);
                    binding.expandText.setText(getString(R.string.fold_up));
                    binding.expandArrow.setImageResource(R.mipmap.icon_shangla_state);
                }
            }
        });

        binding.activeCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PubilcUitls.isFastClick())
                    return;
                ActiveCodeDialogFragment codeDialogFragment = new ActiveCodeDialogFragment(SafePayActivity.this);
                codeDialogFragment.show(getSupportFragmentManager(), "activeCodeDialogFragment");
            }
        });

        // Payment runs as a chain: the PUT binds channelId to the order, its response gives
        // orderNo and status, and only then is the payment POST built and sent.
        binding.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PubilcUitls.isFastClick())
                    return;
                OkGo.<OrderGoodsBean>put("https://api.courses.example/api_gateway/mscms_msa/v1.0/orders/" + orderId + "/paymentchannel?channelId=" + channelId)
                        .execute(new JsonCallback<OrderGoodsBean>(OrderGoodsBean.class) {
                            @Override
                            public void onError(Response<OrderGoodsBean> response) {
                                super.onError(response);
                                showToast(response.getException().getMessage());
                            }

                            @Override
                            public void onSuccess(Response<OrderGoodsBean> response) {
                                if (response == null || response.body() == null) return;
                                OrderGoodsBean orderItem = response.body();
                                // The only place orderNo is assigned; the result screens and the
                                // onResume status poll both match on it.
                                orderNo = orderItem.getOrderNo();
                                String courseId = "";
                                String channelCode = "";
                                // courseId and channelCode come from the first goods item only and
                                // stay empty strings when the order has no goods.
                                if (orderItem.getOrderGoodsVos() != null && orderItem.getOrderGoodsVos().size() > 0) {
                                    courseId = orderItem.getOrderGoodsVos().get(0).getSourceId();
                                    channelCode = orderItem.getOrderGoodsVos().get(0).getSource() + "";
                                }
                                // Only orders whose status is 1 or 5 go on to the payment request;
                                // any other status shows an error toast and sends nothing.
                                if (orderItem.getStatus() == 1 || orderItem.getStatus() == 5) {
                                    HashMap<String, Object> params = new HashMap<>();

                                    // The t parameter carries the current time in milliseconds, so
                                    // each generated return URL differs even for the same order.
                                    String failUrl = "https://www.courses.example/#/tenant/PayResult?result=failure&orderId=" + orderId + "&from=app&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis();
                                    params.put("failureReturnUrl", failUrl);
                                    params.put("orderMoney", orderItem.getPayPrice() + "");
                                    params.put("orderId", orderId);
                                    params.put("orderTitle", getString(R.string.app_name));
                                    params.put("orderBody", getString(R.string.huawei_pay_money));

                                    String returnUrl = "https://www.courses.example/#/tenant/PayResult?orderNo=" + orderNo + "&courseId=" + courseId + "&result=success&from=app&source=" + channelCode + "&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis();
                                    params.put("successReturnUrl", returnUrl);
                                    String backUrl = "https://api.courses.example/api_gateway/aggregate/aggregate_msa/v0.1/payment/feedback";
                                    params.put("userFromUrl", backUrl);
                                    // Gson turns the map into the JSON body sent by upJson; the
                                    // price was turned into a string by appending it to "".
                                    String json = new Gson().toJson(params);

                                    // payChannel is followed by a literal "2" in the query, so tag
                                    // 1 gives "channel=12" and tag 3 gives "channel=32".
                                    PostRequest<PayMentResultBean> request = OkGo.post("https://api.courses.example/api_gateway/aggregate/aggregate_msa/v1.0/payment?channel=" + payChannel + "2");
                                    request.upJson(json).execute(new JsonCallback<PayMentResultBean>(PayMentResultBean.class) {
                                        @Override
                                        public void onError(Response<PayMentResultBean> response) {
                                            super.onError(response);
                                            showToast(response.getException().getMessage());
                                        }

                                        @Override
                                        public void onSuccess(Response<PayMentResultBean> response) {
                                            if (response == null || response.body() == null) return;
                                            PayMentResultBean result = response.body();
                                            // The meaning of the body depends on the channel: an
                                            // order string for the Alipay SDK, a JSON object for
                                            // WeChat, or a page URL for any other tag.
                                            orderInfo = result.getBody();
                                            // An empty body stops here with a toast, so no payment
                                            // UI is launched.
                                            if (TextUtils.isEmpty(orderInfo)) {
                                                showToast(getString(R.string.orderInfo_isnull));
                                                return;
                                            }
                                            if (payChannel == 1) {
                                                // payV2 blocks until the payment UI returns, so it
                                                // runs on its own thread and reports back through
                                                // payHandler.
                                                Thread payThread = new Thread(payRunnable);
                                                payThread.start();
                                            } else if (payChannel == 2) {
                                                try {
                                                    // getString throws JSONException when any of the six
                                                    // keys is missing; the catch only prints the trace,
                                                    // so the user sees no message in that case.
                                                    JSONObject orderObj = new JSONObject(orderInfo);
                                                    String appId = orderObj.getString("appid");
                                                    String nonceStr = orderObj.getString("noncestr");
                                                    String pkg = orderObj.getString("package");
                                                    String partnerId = orderObj.getString("partnerid");
                                                    String sign = orderObj.getString("sign");
                                                    String timeStamp = orderObj.getString("timestamp");
                                                    WeChatHelper.pay(SafePayActivity.this, appId, nonceStr, pkg, partnerId, sign, timeStamp);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                // Any tag other than 1 or 2 loads the body as a URL
                                                // in WebActivity with request code 101; the paid
                                                // state is then picked up by the onResume poll when
                                                // this screen returns.
                                                WebData webData = new WebData();
                                                webData.setUrl(orderInfo);
                                                webData.setTitle(getString(R.string.pay));

                                                Intent intent = new Intent(SafePayActivity.this, WebActivity.class);
                                                intent.putExtra(ExtraKeys.IntentKeys.webDataKey(), webData);
                                                intent.putExtra(ExtraKeys.IntentKeys.pageTypeKey(), 0);
                                                intent.putExtra(ExtraKeys.IntentKeys.resultRequiredKey(),1);
                                                startActivityForResult(intent, 101);
                                            }
                                        }
                                    });
                                } else {
                                    showToast(getString(R.string.order_state_error));
                                }
                            }
                        });
            }
        });

        loadOrderDetails();
    }

    /**
     * Fetches the order by orderId and fills the views; the payment channel request is started
     * only inside this request's onSuccess, so a failed order fetch also leaves the channel list
     * empty.
     */
    public final void loadOrderDetails() {
        GetRequest<OrderGoodsBean> request = OkGo.get("https://api.courses.example/api_gateway/mscms_msa/v0.1/orders/" + orderId);
        request.execute(new JsonCallback<OrderGoodsBean>(OrderGoodsBean.class) {
            @Override
            public void onError(Response<OrderGoodsBean> response) {
                super.onError(response);
                Log.e("hhstest", "noteList1");
            }

            @Override
            public void onSuccess(Response<OrderGoodsBean> response) {
                if (response == null || response.body() == null) return;
                OrderGoodsBean orderItem = response.body();
                binding.orderNoText.setText(getString(R.string.order_no) + orderItem.getOrderNo());
                binding.totalPayText.setText(getString(R.string.total_pay) + orderItem.getPayPrice());
                // The validity line always shows the fixed masked text rather than a date from the
                // order.
                binding.validityText.setText(getString(R.string.youxiaoqi) + "****-**-**");
                StringBuilder stringBuilder = new StringBuilder();
                // Wraps every goods name in 《》 and joins them, so goods A and B give "《A》《B》".
                for (int i = 0; i < orderItem.getOrderGoodsVos().size(); i++) {
                    stringBuilder.append("《");
                    stringBuilder.append(orderItem.getOrderGoodsVos().get(i).getGoodsName());
                    stringBuilder.append("》");
                }
                binding.payInfoText.setText(getString(R.string.pay_info1) + stringBuilder.toString());
                if (orderItem.getOrderGoodsVos().size() > 0) {
                    // The expand toggle is hidden when there is exactly one item, since the single
                    // and full views would show the same thing.
                    if (orderItem.getOrderGoodsVos().size() == 1)
                        binding.expandLayout.setVisibility(View.GONE);
                    else
                        binding.expandLayout.setVisibility(View.VISIBLE);

                    // An empty image field gets the default picture, a value starting with "http"
                    // is loaded as is with rounded corners of 20, and anything else is treated as
                    // a relative path on the static host.
                    if (TextUtils.isEmpty(orderItem.getOrderGoodsVos().get(0).getGoodsUrl())) {
                        loadPlaceholder(binding.courseImage);
                    } else {
                        if (orderItem.getOrderGoodsVos().get(0).getGoodsUrl().startsWith("http")) {
                            if (!isDestroyed()) {
                                Glide.with(SafePayActivity.this)
                                        .load(orderItem.getOrderGoodsVos().get(0).getGoodsUrl())
                                        .placeholder(R.mipmap.icon_default_course_pic)
                                        .apply(new RequestOptions()
                                                .transform(new CenterCrop(), new RoundedCorners(20)))
                                        .into(binding.courseImage);
                            }
                        } else {
                            // The regex "[|]" matches a literal pipe, since a bare "|" would be
                            // alternation; "a.png|b.png" yields "a.png" as the first element,
                            // which is the one loaded.
                            String[] cartPics = orderItem.getOrderGoodsVos().get(0).getGoodsUrl().split("[|]");
                            if (cartPics != null && cartPics.length > 0) {
                                loadImage(binding.courseImage, "https://static.courses.example/" + cartPics[0]);
                            }
                        }
                    }
                    binding.courseNameText.setText(orderItem.getOrderGoodsVos().get(0).getGoodsName());
                    binding.coursePriceText.setText("" + orderItem.getOrderGoodsVos().get(0).getShowPrice());

                    // The adapter gets the full goods list for the expanded view, while the views
                    // above show only the first item.
                    goodsAdapter = new OrderGoodsAdapter(SafePayActivity.this, orderItem.getOrderGoodsVos());
                    binding.courseList.setAdapter(goodsAdapter);
                }

                // Asks for the first page of up to 10 channels, filtered by delFlag 0 and type 2.
                GetRequest<PayChannelData> channelRequest = OkGo.get("https://api.courses.example/api_gateway/mscms_msa/v0.1/paymentchannels");
                HttpParams params = new HttpParams();
                params.put("curPage", 1);
                params.put("pageSize", 10);
                params.put("delFlag", 0);
                params.put("type", 2);
                channelRequest.params(params).execute(new JsonCallback<PayChannelData>(PayChannelData.class) {
                    @Override
                    public void onError(Response<PayChannelData> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<PayChannelData> response) {
                        if (response == null || response.body() == null) return;
                        PayChannelData result = response.body();
                        if (result.getList() != null && result.getList().size() > 0) {
                            // The first channel is preselected and becomes the default channelId
                            // and payChannel; with an empty list neither field is set and the pay
                            // button has no channel to send.
                            result.getList().get(0).setSelect(true);
                            channelId = result.getList().get(0).getId();
                            payChannel = result.getList().get(0).getChannelTag();
                            payChannels = result.getList();

                            PayChannelAdapter adapter = new PayChannelAdapter(SafePayActivity.this, payChannels);
                            binding.payChannelList.setDivider(null);
                            binding.payChannelList.setAdapter(adapter);
                            // A tap makes the tapped channel current and marks only the entry with
                            // the same id as selected, then redraws the list.
                            binding.payChannelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    PayChannelBean bean = payChannels.get(position);
                                    channelId = bean.getId();
                                    payChannel = bean.getChannelTag();
                                    for (PayChannelBean channel : payChannels) {
                                        if (channel.getId().equals(bean.getId()))
                                            channel.setSelect(true);
                                        else
                                            channel.setSelect(false);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the bus does not keep delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; because the subscription is sticky, the latest sticky
     * EventBusData posted before onCreate registers is delivered at registration time.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData busData) {
        // wechatPaySuccess mirrors the handler's success path and finishes this screen,
        // wechatPayFailed opens the failure result but keeps this screen, and both payToIndex keys
        // only finish it.
        if (busData.getKey().equals("wechatPaySuccess")) {
            Intent intent = new Intent(SafePayActivity.this, PayResultActivity.class);
            intent.putExtra("paystate", 1);
            intent.putExtra("order_no", orderNo);
            // The event data is passed on as the pay_reason text through toString.
            intent.putExtra("pay_reason", busData.getData().toString());
            startActivity(intent);

            if (fromVideoPlay == 1)
                EventBus.getDefault().post(new EventBusData("isfromvideoplay",""));
            finish();
        }
        else if (busData.getKey().equals("wechatPayFailed")) {
            showToast(getString(R.string.pay_failed));
            Intent intent = new Intent(SafePayActivity.this, PayResultActivity.class);
            intent.putExtra("paystate", 2);
            intent.putExtra("order_no", orderNo);
            intent.putExtra("pay_reason", busData.getData().toString());
            startActivity(intent);
        }
        else if (busData.getKey().equals("payToIndex")) {
            finish();
        }
        else if (busData.getKey().equals("payToIndex1")) {
            finish();
        }
    }

    /**
     * Runs on the worker thread started from the pay flow; it wraps the SDK's result map in a
     * message tagged SDK_PAY_FLAG so that payHandler handles it on the main thread.
     */
    public Runnable payRunnable = new Runnable() {

        @Override
        public void run() {
            PayTask alipay = new PayTask(SafePayActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Log.i("msp", result.toString());

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            payHandler.sendMessage(msg);
        }
    };

    /**
     * Runs on every return to the foreground, including after WebActivity or the WeChat app, and
     * lists up to 1000 of the user's orders to see whether the current order has been paid.
     */
    @Override
    public void onResume() {
        super.onResume();
        GetRequest<OrderData> request2 = OkGo.get("https://api.courses.example/api_gateway/mscms_msa/v0.1/orders/myorder");
        HttpParams params1 = new HttpParams();
        params1.put("curPage", 1);
        params1.put("pageSize", 1000);
        params1.put("userId", userId);
        request2.params(params1).execute(new JsonCallback<OrderData>(OrderData.class) {
            @Override
            public void onError(Response<OrderData> response) {
                showToast(response.getException().getMessage());
            }

            @Override
            public void onSuccess(Response<OrderData> response) {
                if (response == null || response.body() == null)
                    return;
                OrderData orderData = response.body();
                List<OrderGoodsBean> orderList = orderData.getList();
                if (orderList == null || orderList.size() <= 0) {
                    return;
                }
                for (OrderGoodsBean item : orderList) {
                    // Until the pay button's PUT succeeds, orderNo is null or empty, so no order
                    // matches and the first resume does nothing.
                    if (!TextUtils.isEmpty(orderNo) && orderNo.equals(item.getOrderNo())) {
                        // Status 2 is treated as paid: the screen posts the event chosen by
                        // fromVideoPlay, shows the success toast and closes; fromVideoPlay 0 or
                        // any value above 4 posts nothing.
                        if (item.getStatus() == 2) {
                            if (fromVideoPlay == 1)
                                EventBus.getDefault().post(new EventBusData("isfromvideoplay",""));
                            else if (fromVideoPlay == 2)
                                EventBus.getDefault().post(new EventBusData("isfromMemberCenter",""));
                            else if (fromVideoPlay == 3)
                                EventBus.getDefault().post(new EventBusData("isfromvideoplaybuyMoney",""));
                            else if (fromVideoPlay == 4)
                                EventBus.getDefault().post(new EventBusData("isfromvideoplayvip",""));

                            showToast(getString(R.string.pay_success));
                            finish();
                        }
                    }
                }

            }
        });
    }

    @Override
    public ViewStore getDataBindingConfig() {
        // Pairs the activity_safe_pay layout with the viewModel field that initViewModel fills.
        return new ViewStore(R.layout.activity_safe_pay, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(PlaceholderViewModel.class);
    }

    /**
     * Shows the default course picture with corners rounded by 10; the isDestroyed check is needed
     * because Glide refuses to start a load for a destroyed activity, which can happen when a
     * network callback arrives late.
     */
    public final void loadPlaceholder(ImageView view) {
        if (!isDestroyed()) {
            Glide.with(this)
                    .load(R.mipmap.icon_default_course_pic)
                    .placeholder(R.mipmap.icon_default_course_pic)
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(10)))
                    .into(view);
        }
    }

    /**
     * Loads the image through a GlideUrl that sends a Referer header pointing to the site, with a
     * center crop and no rounding; any exception thrown while building the request is logged and
     * leaves the view unchanged.
     */
    public final void loadImage(ImageView view, String url) {
        if (!isDestroyed()) {
            try {
                LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
                headersBuilder.addHeader("Referer", "https://www.courses.example/");
                LazyHeaders headers = headersBuilder.build();
                GlideUrl glideUrl = new GlideUrl(url, headers);
                Glide.with(this)
                        .load(glideUrl)
                        .placeholder(R.mipmap.icon_default_course_pic)
                        .apply(new RequestOptions().transform(new CenterCrop()))
                        .into(view);
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
        }
    }
}
