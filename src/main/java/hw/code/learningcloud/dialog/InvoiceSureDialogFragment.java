/*
 * Shows a read-only summary of an InvoiceBean and, when the user taps send, submits it as JSON and
 * then reads the saved invoice records back for the order. onCreateView fills the labels from
 * invoiceBean and wires the close and send buttons. The send handler chains two requests: a POST
 * of the invoice, then, only when its status is 1, a GET of the records by order number. A
 * non-empty GET result opens InvoiceOkDialogFragment, posts an EventBus event and dismisses this
 * dialog. The host must be an ApplyInvoiceActivity, because orderId and orderNo are read from it
 * by casting.
 */
package hw.code.learningcloud.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.net.callback.JsonCallback;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import com.lzy.okgo.model.Response;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.ApplyInvoiceActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.InvoiceBean;
import hw.code.learningcloud.pojo.InvoiceBeanList;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

/**
 * Read-only confirmation of an InvoiceBean; on send it submits the invoice and then reads the
 * stored records back for the order. Both context and the object from getActivity() are cast to
 * ApplyInvoiceActivity, so any other class throws ClassCastException.
 */
public class InvoiceSureDialogFragment extends DialogFragment {

    /**
     * Source of every value shown and sent, read in onCreateView and in the send handler, so it
     * must be supplied through the two-argument constructor before the dialog is shown.
     */
    public InvoiceBean invoiceBean = null;

    /**
     * Cast to ApplyInvoiceActivity after a successful POST to read orderNo for the follow-up
     * query.
     */
    public Context context = null;

    public InvoiceSureDialogFragment() {
        super();
    }

    public InvoiceSureDialogFragment(Context context, InvoiceBean invoiceBean) {
        this.context = context;
        this.invoiceBean = invoiceBean;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog re-created by the system has lost its listener, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the window to 80% of the screen width, so a 1080 px wide display gives an 864 px
        // dialog whose height wraps its content.
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // The transparent window background lets only the inflated layout's own background show
        // around the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout((int) (width * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
        // Tapping outside cannot close it; iv_close or a successful submit are the ways out.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_invoice_apply, container);

        ImageView iv_close = view.findViewById(R.id.iv_close);
        LinearLayout ll_qiye_name = view.findViewById(R.id.ll_qiye_name);
        LinearLayout ll_duty_paragraph = view.findViewById(R.id.ll_duty_paragraph);
        LinearLayout ll_kaihu_bank = view.findViewById(R.id.ll_kaihu_bank);
        LinearLayout ll_bank_account = view.findViewById(R.id.ll_bank_account);
        LinearLayout ll_enterprize_address = view.findViewById(R.id.ll_enterprize_address);
        LinearLayout ll_enterprize_phone = view.findViewById(R.id.ll_enterprize_phone);


        TextView tv_invoice_type = view.findViewById(R.id.tv_invoice_type);
        TextView tv_head_up_type = view.findViewById(R.id.tv_head_up_type);
        TextView tv_qiye_name = view.findViewById(R.id.tv_qiye_name);
        TextView tv_duty_paragraph = view.findViewById(R.id.tv_duty_paragraph);
        TextView tv_kaihu_bank = view.findViewById(R.id.tv_kaihu_bank);
        TextView tv_bank_account = view.findViewById(R.id.tv_bank_account);
        TextView tv_enterprize_address = view.findViewById(R.id.tv_enterprize_address);
        TextView tv_enterprize_phone = view.findViewById(R.id.tv_enterprize_phone);
        TextView tv_email = view.findViewById(R.id.tv_email);
        TextView tv_invoice_content = view.findViewById(R.id.tv_invoice_content);
        TextView tv_invoice_amount = view.findViewById(R.id.tv_invoice_amount);
        TextView tv_send = view.findViewById(R.id.tv_send);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Types 1 to 3 map to their own strings, and any other value, including 0, falls through
        // to invoice_type4.
        if (invoiceBean.getInvoiceType() == 1) {
            tv_invoice_type.setText(R.string.invoice_type1);
        } else if (invoiceBean.getInvoiceType() == 2) {
            tv_invoice_type.setText(R.string.invoice_type2);
        } else if (invoiceBean.getInvoiceType() == 3) {
            tv_invoice_type.setText(R.string.invoice_type3);
        } else {
            tv_invoice_type.setText(R.string.invoice_type4);
        }

        // invoiceObject 1 is shown as personal and every other value as enterprise; the same test
        // below decides the visible rows and the request body.
        if (invoiceBean.getInvoiceObject() == 1) {
            tv_head_up_type.setText(getContext().getString(R.string.personal));
        } else {
            tv_head_up_type.setText(getContext().getString(R.string.enterprise));
        }
        tv_email.setText(invoiceBean.getEmail());
        tv_invoice_content.setText(invoiceBean.getInvoiceContent());
        // The amount text is payPrice converted to a string with the yuan string appended
        // directly, with no separator.
        tv_invoice_amount.setText(invoiceBean.getPayPrice()+getString(R.string.yuan));

        // A personal invoice has no company details, so all six enterprise rows are hidden rather
        // than left blank.
        if (invoiceBean.getInvoiceObject()==1){
            ll_qiye_name.setVisibility(View.GONE);
            ll_duty_paragraph.setVisibility(View.GONE);
            ll_kaihu_bank.setVisibility(View.GONE);
            ll_bank_account.setVisibility(View.GONE);
            ll_enterprize_address.setVisibility(View.GONE);
            ll_enterprize_phone.setVisibility(View.GONE);
        }else{
            tv_qiye_name.setText(invoiceBean.getCustomeName());
            tv_duty_paragraph.setText(invoiceBean.getTaxRegistrationNo());
            tv_kaihu_bank.setText(invoiceBean.getDepositBank());
            tv_bank_account.setText(invoiceBean.getBankAcount());
            tv_enterprize_address.setText(invoiceBean.getAddress());
            tv_enterprize_phone.setText(invoiceBean.getPhone());
        }

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String json;
                // The personal body carries five keys and the enterprise body ten; customeName is
                // sent in both, even though it is not displayed for a personal invoice.
                if (invoiceBean.getInvoiceObject()==1){
                    Map<String,Object> map = new HashMap<>();
                    map.put("customeName",invoiceBean.getCustomeName());
                    map.put("email",invoiceBean.getEmail());
                    map.put("invoiceObject",invoiceBean.getInvoiceObject());
                    map.put("invoiceType",invoiceBean.getInvoiceType());
                    // orderId comes from the host activity, not from invoiceBean.
                    map.put("orderId",((ApplyInvoiceActivity)getActivity()).orderId);
                    json = new Gson().toJson(map);
                }else{
                    Map<String,Object> map = new HashMap<>();
                    map.put("address",invoiceBean.getAddress());
                    map.put("bankAcount",invoiceBean.getBankAcount());
                    map.put("customeName",invoiceBean.getCustomeName());
                    map.put("depositBank",invoiceBean.getDepositBank());
                    map.put("email",invoiceBean.getEmail());
                    map.put("invoiceObject",invoiceBean.getInvoiceObject());
                    map.put("invoiceType",invoiceBean.getInvoiceType());
                    map.put("orderId",((ApplyInvoiceActivity)getActivity()).orderId);
                    map.put("phone",invoiceBean.getPhone());
                    map.put("taxRegistrationNo",invoiceBean.getTaxRegistrationNo());
                    json = new Gson().toJson(map);
                }

                // The JSON string is posted as the request body; only the response's status and
                // msg are read.
                PostRequest postRequest = OkGo.post("https://api.training.example/api_gateway/mscms_msa/v1.0/invoicerevords");
                postRequest.upJson(json).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject result = new JSONObject(response.body());
                            // optInt yields 0 when status is absent, so a reply without it is
                            // handled like a failure and shows msg.
                            int status = result.optInt("status");
                            String msg = result.optString("msg");

                            if (status == 1) {
                                String orderNo = ((ApplyInvoiceActivity) context).orderNo;
                                // The saved record is fetched by orderNo, asking for page 1 with
                                // up to 500 entries.
                                String url = "https://api.training.example/api_gateway/mscms_msa/v0.1/invoicerevords" + "?orderNo=" + orderNo + "&pageNum=1&pageSize=500";
                                GetRequest request = OkGo.get(url);
                                request.execute(new JsonCallback<InvoiceBeanList>(InvoiceBeanList.class) {
                                    @Override
                                    public void onError(Response<InvoiceBeanList> response) {
                                        Toast.makeText(getContext(), response.getException().toString(), Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onSuccess(Response<InvoiceBeanList> response) {
                                        // A null response or body returns silently and leaves this
                                        // dialog open.
                                        if (response == null || response.body() == null) {
                                            return;
                                        }
                                        List<InvoiceBean> beanList = response.body().getList();
                                        if (beanList != null && beanList.size() > 0) {
                                            Toast.makeText(getActivity(), R.string.invoice_submitted_successfully, Toast.LENGTH_SHORT).show();
                                            // The first returned record is taken as the invoice to
                                            // show in the confirmation dialog.
                                            InvoiceBean invoiceBean = beanList.get(0);
                                            new InvoiceOkDialogFragment(getContext(), invoiceBean, 1).show(((ApplyInvoiceActivity) getContext()).getSupportFragmentManager(), "invoiceOkDialogFragment");
                                            // Subscribers listening for the dealWithPayOrder key
                                            // are told to refresh the order after the invoice has
                                            // been filed.
                                            EventBusData<String> eventBusData = new EventBusData<>("dealWithPayOrder", "");
                                            EventBus.getDefault().post(eventBusData);
                                            // Dismissed only after the next dialog has been shown,
                                            // so the user moves straight from this summary to the
                                            // result.
                                            dismiss();
                                        } else {
                                            // An empty or null list means the submit got status 1
                                            // but nothing was read back; the user sees no_data and
                                            // can send again.
                                            Toast.makeText(getContext(), getContext().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                });
                            } else {
                                // On a non-1 status the server's msg is shown and the dialog stays
                                // open for another try.
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON is only logged, so the user gets no
                            // message.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        return view;
    }
}
