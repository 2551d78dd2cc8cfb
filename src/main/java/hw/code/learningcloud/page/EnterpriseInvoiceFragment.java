/*
 * Validates the enterprise invoice form when the submit button is tapped, then builds an
 * InvoiceBean and passes it to a confirmation dialog. Fields are checked one at a time in screen
 * order, and the first failure shows a toast and ends the tap, so only one message appears per
 * attempt. The amount and order id are read from the host activity, so this fragment must be
 * attached to an ApplyInvoiceActivity when submit is pressed.
 */
package hw.code.learningcloud.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.ui.util.ViewStore;
import app.databinding2.FragmentEnterpriseInvoiceBinding;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.ToolUtils;
import hw.code.learningcloud.dialog.InvoiceSureDialogFragment;
import hw.code.learningcloud.page.activity.ApplyInvoiceActivity;
import hw.code.learningcloud.pojo.InvoiceBean;

public class EnterpriseInvoiceFragment extends BaseFragment {
    public FragmentEnterpriseInvoiceBinding binding;
    public PlaceholderViewModel viewModel;

    @Override
    public void initViewModel() {
        // getDataBindingConfig passes this field into the ViewStore, so the field is null there
        // unless this method has already run.
        viewModel = getViewModel(PlaceholderViewModel.class);
    }

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_enterprise_invoice, viewModel);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The binding is read from the base class here, after super has set up the view. The click
        // listener below reads the field text again on every tap instead of keeping copies.
        binding = (FragmentEnterpriseInvoiceBinding) getBinding();

        // 点击申请
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //  企业名称
                String qiye_name = binding.etCompanyName.getText().toString();
                // TextUtils.isEmpty checks only for null or zero length, so a name made only of
                // spaces passes this check.
                if (TextUtils.isEmpty(qiye_name)) {
                    showToast(getString(R.string.qiye_name_can_not_be_null));
                    return;
                }
                //税务登记号
                String number = binding.etTaxNumber.getText().toString();
                if (TextUtils.isEmpty(number)) {
                    showToast(getString(R.string.taxpayer_identification_number_cannot_be_empty));
                    return;
                }
                // 格式校验
                if (!ToolUtils.isTaxNumber(number)) {
                    showToast(getString(R.string.incorrect_format_of_tax_number));
                    return;
                }
                // 开户银行
                String bank = binding.etDepositBank.getText().toString();
                if (TextUtils.isEmpty(bank)) {
                    showToast(getString(R.string.bank_of_deposit_cannot_be_blank));
                    return;
                }
                // 格式校验
                if (!ToolUtils.isDepositBank(bank)) {
                    showToast(getString(R.string.incorrect_format_of_account_opening_bank));
                    return;
                }
                // 银行帐户
                String bankAccount = binding.etBankAccount.getText().toString();
                if (TextUtils.isEmpty(bankAccount)) {
                    showToast(getString(R.string.bank_account_cannot_be_null));
                    return;
                }
                // 格式校验
                if (!ToolUtils.isBankCard(bankAccount)) {
                    showToast(getString(R.string.incorrect_bank_account_format));
                    return;
                }
                // 企业地址
                String address = binding.etAddress.getText().toString();
                // The address is checked only for emptiness, so any non-empty text is accepted.
                if (TextUtils.isEmpty(address)) {
                    showToast(getString(R.string.enterprise_address_cannot_be_empty));
                    return;
                }
                // 企业电话
                String phone = binding.etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast(getString(R.string.enterprise_phone_cannot_be_empty));
                    return;
                }
                // 格式校验
                if (!PubilcUitls.phoneValidation2(phone) && !ToolUtils.isQiYeTel(phone)) {
                    showToast(getString(R.string.phone_format_not_right));
                    return;
                }
                //邮箱
                String email = binding.etEmail.getText().toString();

                if (TextUtils.isEmpty(email)) {
                    showToast(getString(R.string.enterprise_email_can_not_be_empty));
                    return;
                }
                // An address that is empty gets the earlier message, so this branch handles only
                // non-empty text that isEmail rejects.
                if (!ToolUtils.isEmail(email)) {
                    showToast(getString(R.string.email_format_not_right));
                    return;
                }
                InvoiceBean invoice = new InvoiceBean();
                // These type and object codes are fixed for every request sent from this form.
                invoice.setInvoiceType(3);
                invoice.setInvoiceObject(2);// 企业
                invoice.setEmail(email);// 邮箱
                invoice.setCustomeName(qiye_name);// 企业名称
                invoice.setInvoiceContent("培训服务费");// 发票内容
                invoice.setTaxRegistrationNo(number);// 税号
                invoice.setDepositBank(bank);// 开户银行
                invoice.setBankAcount(bankAccount);// 银行账号
                invoice.setAddress(address);// 地址
                invoice.setPhone(phone);// 电话
                // Both casts throw ClassCastException if the fragment is hosted by any activity
                // other than ApplyInvoiceActivity. The values are read at tap time, so they
                // reflect whatever the activity holds at that moment.
                invoice.setPayPrice(((ApplyInvoiceActivity)getActivity()).invoiceAmount);
                invoice.setOrderId(((ApplyInvoiceActivity)getActivity()).orderId);
                // 弹出发票确认对话框
                new InvoiceSureDialogFragment(getActivity(), invoice).show(getActivity().getSupportFragmentManager(), "invoiceSureDialogFragment");
            }
        });
    }
}
