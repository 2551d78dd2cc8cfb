/*
 * Shows the details of an invoice from an InvoiceBean: a type label chosen from a numeric code,
 * the header name, email, content, amount with a currency suffix, the application time trimmed to
 * minutes, and the tax number. The close icon dismisses the dialog, and when source is 1 it also
 * finishes the activity passed in as context. Outside taps do not cancel it, so the icon is the
 * only visible way to close it.
 */
package hw.code.learningcloud.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.ApplyInvoiceActivity;
import hw.code.learningcloud.pojo.InvoiceBean;

public class InvoiceOkDialogFragment extends DialogFragment {

    public Context context;
    public InvoiceBean invoice;
    /**
     * Value 1 makes the close icon also finish the caller; any other value only dismisses.
     */
    public int source;

    public InvoiceOkDialogFragment() {
        super();
    }

    /**
     * When source is 1, context must be an ApplyInvoiceActivity, because the close handler casts
     * it to one.
     */
    public InvoiceOkDialogFragment(Context context, InvoiceBean invoice,int source) {
        this.context = context;
        this.invoice = invoice;
        this.source = source;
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
        WindowManager wm = this.getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getDialog().getWindow().setLayout((int) (width*0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_invoice_complete,container);

        LinearLayout ll_email = view.findViewById(R.id.ll_email);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_invoice_type = view.findViewById(R.id.tv_invoice_type); //发票类型
        TextView tv_head_up_type = view.findViewById(R.id.tv_head_up_type); //抬头类型
        TextView tv_email = view.findViewById(R.id.tv_email); //邮箱
        TextView tv_duty_paragraph = view.findViewById(R.id.tv_duty_paragraph); //纳税人识别号
        TextView tv_invoice_content = view.findViewById(R.id.tv_invoice_content); //发票内容
        TextView tv_invoice_amount = view.findViewById(R.id.tv_invoice_amount); //发票金额
        TextView tv_date_application = view.findViewById(R.id.tv_date_application); //申请日期

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (source==1){
                    ((ApplyInvoiceActivity)context).finish();
                }
            }
        });
        // Codes 1, 2 and 3 map to their own labels; every other value, including 0 or a negative
        // number, falls through to invoice_type4.
        if (invoice.getInvoiceType()==1){
            tv_invoice_type.setText(R.string.invoice_type1);
        }else if (invoice.getInvoiceType()==2){
            tv_invoice_type.setText(R.string.invoice_type2);
        }else if (invoice.getInvoiceType()==3){
            tv_invoice_type.setText(R.string.invoice_type3);
        }else{
            tv_invoice_type.setText(R.string.invoice_type4);
        }

        tv_head_up_type.setText(invoice.getCustomeName());
        tv_email.setText(invoice.getEmail());
        tv_invoice_content.setText(invoice.getInvoiceContent());
        // The price is joined to the currency string exactly as getPayPrice renders it, with no
        // rounding or formatting.
        tv_invoice_amount.setText(invoice.getPayPrice()+getString(R.string.yuan));
        try {
            String date = invoice.getCreationDate();
            // Takes the part before the first space, then the hour and minute of the time part, so
            // "D 14:05:33" becomes "D 14:05". A value without a space or colon, or a null date,
            // throws, and the catch leaves the date view as the layout defines it.
            tv_date_application.setText(date.split(" ")[0]+" "+ date.split(" ")[1].split(":")[0]+":"+
                    date.split(" ")[1].split(":")[1]); //申请日期
        }catch (Exception e){
            Log.e("exception", e.toString());
        }

        // Object type 1 shows "--" for the tax number and keeps the email row. Any other value
        // shows the tax registration number and hides the email row.
        if (invoice.getInvoiceObject()==1){
            tv_duty_paragraph.setText("--");
        }else {
            tv_duty_paragraph.setText(invoice.getTaxRegistrationNo());
            ll_email.setVisibility(View.GONE);
        }
        return view;
    }
}
