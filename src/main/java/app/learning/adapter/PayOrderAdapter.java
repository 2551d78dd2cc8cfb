/*
 * Binds each OrderGoodsBean to an item_order_type row in an order list. convert first localises
 * the status label from a JSON category list kept in preferences. It then uses the numeric status
 * to colour that label and to switch between the ll_buying action group and the ll_kaipiao invoice
 * group. For status 2 it asks the server for the order's invoice records and sets up the invoice
 * button from the first record. Next it fills ll_container with one inflated row per goods entry
 * and wires the pay, cancel and delete buttons. Cancel and delete post a "dealWithPayOrder"
 * EventBus event on success. Clicking an issued invoice is handed to the listener set through
 * setOnClickInvoiceListener.
 */
package app.learning.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import app.net.callback.JsonCallback;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.dialog.InvoiceOkDialogFragment;
import hw.code.learningcloud.page.activity.ApplyInvoiceActivity;
import hw.code.learningcloud.page.activity.MyPayOrderActivity;
import hw.code.learningcloud.page.activity.SafePayActivity;
import hw.code.learningcloud.pojo.CourseCategoryDetailBean;
import hw.code.learningcloud.pojo.CourseCategoryTypeBean;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.InvoiceBean;
import hw.code.learningcloud.pojo.InvoiceBeanList;
import hw.code.learningcloud.pojo.OrderGoodsBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseDataBindingHolder> {
    public PayOrderAdapter() {
        super(R.layout.item_order_type);
    }


    @Override
    public void convert(BaseDataBindingHolder helper, OrderGoodsBean history) {
        // The status label text comes from a JSON category list stored under "payOrderType". When
        // that preference is empty, the label is left blank.
        helper.setText(R.id.tv_buy_state, "");
        // The preference is read and parsed again on every bind, so a changed category list takes
        // effect the next time a row is bound.
        String json = PreferenceUtil.getString("payOrderType", "");

        if (!TextUtils.isEmpty(json)) {
            try {
                Gson gson = new Gson();
                // If the stored JSON cannot be parsed, or yields a null bean, the exception is
                // caught below and only logged, leaving the label blank.
                CourseCategoryDetailBean detailBean = gson.fromJson(json, CourseCategoryDetailBean.class);
                List<CourseCategoryTypeBean> courseTypeList = detailBean.getItemList();

                if (courseTypeList != null && courseTypeList.size() > 0) {
                    for (CourseCategoryTypeBean courseTypeBean : courseTypeList) {
                        // The numeric status is turned into a string before comparing. For
                        // example, status 2 matches an item whose itemCode is "2". The break keeps
                        // the first matching item.
                        if (("" + history.getStatus()).equals(courseTypeBean.getItemCode())) {
                            String lang = PubilcUitls.getLang();
                            // Any language other than "zh" falls back to the en_US text.
                            if (lang.equals("zh")) {
                                helper.setText(R.id.tv_buy_state, courseTypeBean.getItem().getZh_CN());
                            } else {
                                helper.setText(R.id.tv_buy_state, courseTypeBean.getItem().getEn_US());
                            }
                            break;
                        }
                    }
                }

            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
        }

        helper.setText(R.id.tv_order_number, getContext().getString(R.string.order_no) + history.getOrderNo());
        // The bound order is stored as a tag on the invoice button. The asynchronous invoice reply
        // compares against this tag, so a reply that arrives after the holder was rebound to
        // another order is ignored.
        helper.findView(R.id.tv_invoice).setTag(R.id.tv_invoice, history);


        // Statuses 1 and 5 show ll_buying and hide ll_kaipiao. Status 2 shows ll_kaipiao with a
        // live invoice button. Status 3 and any other value show ll_kaipiao with the invoice
        // button gone. Only the label colour differs between these last cases and the others.
        if (history.getStatus() == 1) {
            helper.setTextColor(R.id.tv_buy_state, Color.parseColor("#ff4c4c"));
            helper.setVisible(R.id.ll_buying, true);
            helper.setGone(R.id.ll_kaipiao, true);
        } else if (history.getStatus() == 2) {
            helper.setTextColor(R.id.tv_buy_state, Color.parseColor("#72c13e"));
            helper.setGone(R.id.ll_buying, true);
            helper.setVisible(R.id.ll_kaipiao, true);

            // The button is made visible and reset here because a recycled holder may still carry
            // the gone state, text or click action from a row with another status.
            helper.setVisible(R.id.tv_invoice, true);
            helper.setText(R.id.tv_invoice, "");
            helper.findView(R.id.tv_invoice).setOnClickListener(null);
            // Invoice state is read from the server on every bind. The button's text, colour and
            // click action are cleared here and set when the reply arrives.
            GetRequest<InvoiceBeanList> httpRequest = OkGo
                    .get("https://api.learning.example/api_gateway/mscms_msa/v0.1/invoicerevords?orderNo=" + history.getOrderNo() + "&pageNum=1&pageSize=500");
            // Only onSuccess is overridden on this bind-time request, so the button gets text,
            // colour and a click action only when a parsed reply arrives.
            httpRequest.execute(new JsonCallback<InvoiceBeanList>(InvoiceBeanList.class) {
                @Override
                public void onSuccess(Response<InvoiceBeanList> response) {
                    // This is a reference comparison with the tag set during bind. If this holder
                    // now shows a different order, the stale reply is dropped rather than
                    // overwriting that row's button.
                    if (helper.findView(R.id.tv_invoice).getTag(R.id.tv_invoice) != history) {
                        return;
                    }
                    // A reply without a body or without a list leaves the button blank, with no
                    // click action.
                    if (response != null && response.body() != null && response.body().getList() != null) {
                        InvoiceBeanList invoiceBeanList = response.body();
                        if (invoiceBeanList.getList().size() == 0) {//未申请
                            helper.setText(R.id.tv_invoice, getContext().getString(R.string.apply_invoice));
                            helper.setTextColor(R.id.tv_invoice, Color.parseColor("#666666"));
                            helper.setBackgroundResource(R.id.tv_invoice, R.drawable.shape_border_corn67_gray);
                            // With no invoice record yet, the click opens ApplyInvoiceActivity
                            // with the order's pay price, id and order number as extras.
                            helper.findView(R.id.tv_invoice).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getContext(), ApplyInvoiceActivity.class);
                                    intent.putExtra("invoiceAmount", history.getPayPrice());
                                    intent.putExtra("order_id", history.getId());
                                    intent.putExtra("order_no", history.getOrderNo());
                                    getContext().startActivity(intent);
                                }
                            });
                        } else if (invoiceBeanList.getList().size() > 0) {//已经申请
                            // Only the first record decides the state. Its status 1 means in
                            // progress, 2 means issued, and any other value is treated as failed.
                            InvoiceBean invoiceBean = invoiceBeanList.getList().get(0);
                            int status = invoiceBean.getStatus();
                            if (status == 1) {//开票中
                                helper.setText(R.id.tv_invoice, getContext().getString(R.string.billing_in_progress));
                                helper.setTextColor(R.id.tv_invoice, Color.parseColor("#ff4c4c"));
                                helper.setBackgroundResource(R.id.tv_invoice, R.drawable.shape_border_corn67_red);
                                helper.findView(R.id.tv_invoice).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //《开票中》【弹窗】获取api接口
                                        GetRequest<InvoiceBeanList> httpRequest = OkGo.get("https://api.learning.example/api_gateway/mscms_msa/v0.1/invoicerevords?orderNo=" + history.getOrderNo() + "&pageNum=1&pageSize=500");
                                        httpRequest.execute(new JsonCallback<InvoiceBeanList>(InvoiceBeanList.class) {
                                            @Override
                                            public void onSuccess(Response<InvoiceBeanList> response) {
                                                if (response != null && response.body() != null) {
                                                    List<InvoiceBean> invoiceList = response.body().getList();
                                                    if (invoiceList != null && invoiceList.size() > 0) {
                                                        InvoiceBean invoiceBean = invoiceList.get(0);

                                                        InvoiceOkDialogFragment invoiceOkDialog = new InvoiceOkDialogFragment(getContext(), invoiceBean, 0);
                                                        // getContext() is cast to MyPayOrderActivity to
                                                        // reach its fragment manager. This branch therefore
                                                        // works only when the adapter is hosted by that
                                                        // activity.
                                                        invoiceOkDialog.show(((MyPayOrderActivity) getContext()).getSupportFragmentManager(), "invoiceOkDialogFragment");
                                                    } else {
                                                        // A reply whose record list is null or empty shows a
                                                        // no-data toast instead of the dialog.
                                                        Toast.makeText(getContext(), getContext().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError(Response<InvoiceBeanList> response) {
                                                // The request exception's own text is what the user
                                                // sees in the toast.
                                                Toast.makeText(getContext(), response.getException().toString(), Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                });
                            } else if (status == 2) {//已经开票
                                //tv_invoice   查看发票
                                helper.setText(R.id.tv_invoice, getContext().getString(R.string.view_invoice));
                                helper.setTextColor(R.id.tv_invoice, Color.parseColor("#666666"));
                                helper.setBackgroundResource(R.id.tv_invoice, R.drawable.shape_border_corn67_gray);
                                helper.findView(R.id.tv_invoice).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // invoiceBeanList is the reply captured at bind time, so
                                        // the URL passed on is the one known when the row was
                                        // bound.
                                        String invoiceUrl = invoiceBeanList.getList().get(0).getInvoiceUrl();
                                        String orderGoodsName = "";
                                        // The goods name comes from the first goods entry, or
                                        // stays "" when the order has none.
                                        if (history != null && history.getOrderGoodsVos() != null && history.getOrderGoodsVos().size() > 0) {
                                            orderGoodsName = "" + history.getOrderGoodsVos().get(0).getGoodsName();
                                        }
                                        // invoiceListener is assigned only through
                                        // setOnClickInvoiceListener, so it has to be set before an
                                        // issued invoice's button can be clicked.
                                        invoiceListener.onInvoiceClick(invoiceUrl, orderGoodsName);
                                    }
                                });
                            } else {  //开票失败
                                //tv_invoice   开票失败，从新申请
                                helper.setText(R.id.tv_invoice, getContext().getString(R.string.invoice_failed));
                                helper.setTextColor(R.id.tv_invoice, Color.parseColor("#ff4c4c"));
                                helper.setBackgroundResource(R.id.tv_invoice, R.drawable.shape_border_corn67_red);
                                helper.findView(R.id.tv_invoice).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A failed invoice lets the user apply again with the same
                                        // extras as an order that has no invoice record.
                                        Intent intent = new Intent(getContext(), ApplyInvoiceActivity.class);
                                        intent.putExtra("invoiceAmount", history.getPayPrice());
                                        intent.putExtra("order_id", history.getId());
                                        intent.putExtra("order_no", history.getOrderNo());
                                        getContext().startActivity(intent);
                                    }
                                });
                            }
                        }
                    }
                }
            });
        } else if (history.getStatus() == 5) {
            // Status 5 gets the same colour and layout as status 1.
            helper.setTextColor(R.id.tv_buy_state, Color.parseColor("#ff4c4c"));
            helper.setVisible(R.id.ll_buying, true);
            helper.setGone(R.id.ll_kaipiao, true);
        } else if (history.getStatus() == 3) {
            helper.setTextColor(R.id.tv_buy_state, Color.parseColor("#999999"));
            helper.setGone(R.id.ll_buying, true);
            helper.setVisible(R.id.ll_kaipiao, true);

            // Status 3 and every unlisted status hide the invoice button entirely, so no invoice
            // request is made for them.
            helper.setGone(R.id.tv_invoice, true);
        } else {
            helper.setTextColor(R.id.tv_buy_state, Color.parseColor("#999999"));
            helper.setGone(R.id.ll_buying, true);
            helper.setVisible(R.id.ll_kaipiao, true);

            helper.setGone(R.id.tv_invoice, true);
        }
        // The total line uses the same getPayPrice value that is passed as invoiceAmount when
        // applying for an invoice.
        helper.setText(R.id.tv_total_pay, getContext().getString(R.string.total_pay) + history.getPayPrice());

        LinearLayout ll_container = (LinearLayout) helper.getView(R.id.ll_container);

        // Goods rows added by an earlier bind of this recycled holder are removed before this
        // order's rows are added.
        ll_container.removeAllViews();

        if (history != null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            if (history.getOrderGoodsVos() != null && history.getOrderGoodsVos().size() > 0) {
                for (int i = 0; i < history.getOrderGoodsVos().size(); i++) {

                    // Each goods row is inflated without a parent, so the layout attributes on its
                    // root are not applied and it takes the LinearLayout defaults when added.
                    View item_view = inflater.inflate(R.layout.item_payorder_item_item, null, false);
                    ImageView iv_order_pic = item_view.findViewById(R.id.iv_order_pic);
                    TextView tv_order_name = item_view.findViewById(R.id.tv_order_name);
                    TextView tv_order_price = item_view.findViewById(R.id.tv_order_price);

                    tv_order_name.setText(history.getOrderGoodsVos().get(i).getGoodsName());
                    tv_order_price.setText(history.getOrderGoodsVos().get(i).getShowPrice() + "");

                    if (TextUtils.isEmpty(history.getOrderGoodsVos().get(i).getGoodsUrl())) {
                        loadDefaultImage(iv_order_pic);
                    } else {
                        // Absolute http or https goods URLs load directly with the default course
                        // placeholder and 20-pixel corners; anything else is treated as a relative
                        // path.
                        if (history.getOrderGoodsVos().get(i).getGoodsUrl().startsWith("http")) {
                            if (!((Activity) getContext()).isDestroyed()) {
                                Glide.with(getContext()).load(history.getOrderGoodsVos().get(i).getGoodsUrl()).placeholder(R.mipmap.icon_default_course_pic)
                                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20)))
                                        .into(iv_order_pic);
                            }
                        } else {
                            // a relative goods url may list several paths separated by '|'; the first is shown
                            String[] splits = history.getOrderGoodsVos().get(i).getGoodsUrl().split("[|]");
                            // For example, "x.png|y.png" loads the public host followed by
                            // "x.png", sent through loadImageWithReferer.
                            if (splits != null && splits.length > 0) {
                                String goodsUrl = "https://public-cn.learning.example/" + splits[0];
                                loadImageWithReferer(iv_order_pic, goodsUrl);
                            }
                        }
                    }
                    ll_container.addView(item_view);
                }
            }
        }

        // All three button listeners are reassigned on every bind, so each click uses the order
        // currently in this row. Pay passes only the order id to SafePayActivity.
        helper.findView(R.id.tv_pay_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SafePayActivity.class);
                intent.putExtra("order_id", history.getId());
                getContext().startActivity(intent);
            }
        });

        helper.findView(R.id.tv_cancel_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel posts the order's cancel command with disableFlag=1. Success means the
                // JSON body has status 1. optInt returns 0 when status is absent, which gives no
                // feedback at all.
                PostRequest<String> httpRequest = OkGo.post("https://api.learning.example/api_gateway/mscms_msa/v1.0/orders/" + history.getId() + "/commands/cancel?disableFlag=1");
                httpRequest.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                int status = jsonObject.optInt("status");
                                if (status == 1) {
                                    Toast.makeText(getContext(), R.string.cancel_order_success, Toast.LENGTH_SHORT).show();
                                    EventBusData eventBusData = new EventBusData("dealWithPayOrder", "");
                                    // The adapter's data is not changed here. The result is only
                                    // announced by posting "dealWithPayOrder" on the default
                                    // EventBus.
                                    EventBus.getDefault().post(eventBusData);
                                }
                            } catch (JSONException e) {
                                // A body that is not valid JSON only prints a stack trace, and the
                                // user sees no message.
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
        helper.findView(R.id.tv_delete_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete sends the order id both in the path and as the id query parameter,
                // together with delFlag=1. The reply is checked the same way as cancel.
                DeleteRequest<String> httpRequest = OkGo.delete("https://api.learning.example/api_gateway/mscms_msa/v0.1/orders/" + history.getId() + "?id=" + history.getId() + "&delFlag=1");
                httpRequest.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                int status = jsonObject.optInt("status");
                                if (status == 1) {
                                    // On status 1 a delete toast is shown and the same
                                    // "dealWithPayOrder" event is posted as for cancel.
                                    Toast.makeText(getContext(), getContext().getString(R.string.delete_order_success), Toast.LENGTH_SHORT).show();
                                    EventBusData eventBusData = new EventBusData("dealWithPayOrder", "");
                                    EventBus.getDefault().post(eventBusData);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Used for goods entries without a URL. It shows the bundled default course picture with
     * 10-pixel rounding, behind the same destroyed-Activity guard as the network loads.
     */
    public final void loadDefaultImage(ImageView iv_order_pic) {
        if (!((Activity) getContext()).isDestroyed()) {
            Glide.with(getContext()).load(R.mipmap.icon_default_course_pic).placeholder(R.mipmap.icon_default_course_pic)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10))).into(iv_order_pic);
        }
    }

    /**
     * Attaches a Referer header to the request for a relative-path goods image. Unlike the direct
     * http load, only CenterCrop is applied, with no rounded corners.
     */
    public final void loadImageWithReferer(ImageView iv_order_pic, String goodsUrl) {
        if (!((Activity) getContext()).isDestroyed()) {
            try {
                LazyHeaders.Builder builder = new LazyHeaders.Builder();
                builder.addHeader("Referer", "https://cn.learning.example/");
                LazyHeaders headers = builder.build();
                GlideUrl iconUrl = new GlideUrl(goodsUrl, headers);
                Glide.with(getContext()).load(iconUrl).placeholder(R.mipmap.icon_default_course_pic)
                        .apply(new RequestOptions().transform(new CenterCrop()))
                        .into(iv_order_pic);
            } catch (Exception e) {
                // Failures are only logged, so the view keeps the placeholder or its earlier
                // image.
                Log.e("exception", e.toString());
            }
        }
    }

    /**
     * Replaces any earlier listener; a single listener serves every row of the adapter.
     */
    public void setOnClickInvoiceListener(InvoiceClickListener invoiceListener) {
        this.invoiceListener = invoiceListener;
    }

    /**
     * Stays null until setOnClickInvoiceListener is called, and is read only when an issued
     * invoice's button is clicked.
     */
    public InvoiceClickListener invoiceListener;
    /**
     * Receives the first invoice record's URL and the first goods entry's name, or "" when the
     * order has no goods entries.
     */
    public interface InvoiceClickListener {
        void onInvoiceClick(String invoiceURL, String orderName);
    }
}
