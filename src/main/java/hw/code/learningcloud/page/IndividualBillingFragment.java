/*
 * Reads the name and e-mail fields on submit, stops at the first failing check with a toast, and
 * otherwise builds an invoice record and hands it to the confirmation dialog. The checks run in a
 * fixed order: empty name, then empty e-mail, then e-mail format. So each tap shows at most one
 * message.
 */
package hw.code.learningcloud.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.ToolUtils;
import hw.code.learningcloud.dialog.InvoiceSureDialogFragment;
import hw.code.learningcloud.page.activity.ApplyInvoiceActivity;
import hw.code.learningcloud.pojo.InvoiceBean;

/**
 * Collects a personal invoice's name and e-mail, checks them and opens the confirmation dialog.
 * It works inside ApplyInvoiceActivity, whose amount and order id it reads.
 */
public class IndividualBillingFragment extends Fragment {

    public EditText nameEdit;
    public EditText emailEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_individual_billing, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nameEdit = view.findViewById(R.id.et_name);
        emailEdit = view.findViewById(R.id.et_email);
        view.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            String name = nameEdit.getText().toString();
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(getActivity(), R.string.name_not_null, Toast.LENGTH_SHORT).show();
                return;
            }
            String email = emailEdit.getText().toString();
            if (TextUtils.isEmpty(email)) {
                Toast.makeText(getActivity(), R.string.email_not_null, Toast.LENGTH_SHORT).show();
                return;
            }
            // Format is checked only after emptiness, so a blank field gets the "not null"
            // message, never the format one.
            if (!ToolUtils.isEmail(email)) {
                Toast.makeText(getActivity(), R.string.email_format_not_right, Toast.LENGTH_SHORT).show();
                return;
            }
            // Type 3 and object 1 are fixed for this form. The amount and order id are read from
            // the host activity at tap time, so the cast throws ClassCastException if this
            // fragment sits in any other activity.
            InvoiceBean invoice = new InvoiceBean();
            invoice.setInvoiceType(3);
            invoice.setInvoiceObject(1);// 个人
            invoice.setEmail(email);
            invoice.setCustomeName(name);
            invoice.setInvoiceContent("培训服务费");
            invoice.setPayPrice(((ApplyInvoiceActivity) getActivity()).invoiceAmount);
            invoice.setOrderId(((ApplyInvoiceActivity) getActivity()).orderId);
            // Shown on the activity's fragment manager rather than a child manager of this
            // fragment.
            new InvoiceSureDialogFragment(getActivity(), invoice)
                    .show(getActivity().getSupportFragmentManager(), "invoiceSureDialogFragment");
        });
    }
}
