/*
 * Concrete binding for the company invoice form (fragment_enterprise_invoice): a ScrollView root with
 * the company name, tax number, address, phone, deposit bank, bank account and email inputs and the
 * submit button. No variables are bound, so executeBindings only clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;

/**
 * Extends ViewDataBinding directly, so it owns its view fields and fills each once in the
 * constructor.
 */
public class FragmentEnterpriseInvoiceBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 8 follow field order; with the root in slot 0 the array needs 9 entries, the
        // size given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_company_name, 1);
        sViewsWithIds.put(R.id.et_tax_number, 2);
        sViewsWithIds.put(R.id.et_address, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.et_deposit_bank, 5);
        sViewsWithIds.put(R.id.et_bank_account, 6);
        sViewsWithIds.put(R.id.et_email, 7);
        sViewsWithIds.put(R.id.btn_submit, 8);
    }

    // views
    @NonNull
    public final ScrollView rootLayout;
    @NonNull
    public final EditText etCompanyName;
    @NonNull
    public final EditText etTaxNumber;
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etDepositBank;
    @NonNull
    public final EditText etBankAccount;
    @NonNull
    public final EditText etEmail;
    /**
     * Declared as TextView, so the cast accepts a Button or any other TextView subclass at
     * btn_submit.
     */
    @NonNull
    public final TextView btnSubmit;
    // dirty bits: 0x1 full rebind
    public long mDirtyFlags = -1L;

    public FragmentEnterpriseInvoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public FragmentEnterpriseInvoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; with none, onFieldChange never gets a
        // field to watch.
        super(bindingComponent, root, 0);
        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        // Each index must equal the value put for that id above; a mismatch between two EditTexts
        // compiles and runs but wires the wrong input to the field.
        this.etCompanyName = (EditText) bindings[1];
        this.etTaxNumber = (EditText) bindings[2];
        this.etAddress = (EditText) bindings[3];
        this.etPhone = (EditText) bindings[4];
        this.etDepositBank = (EditText) bindings[5];
        this.etBankAccount = (EditText) bindings[6];
        this.etEmail = (EditText) bindings[7];
        this.btnSubmit = (TextView) bindings[8];
        // Runs after the fields are set and before invalidateAll, so the binding is stored on the
        // root before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only keeps hasPendingBindings true until the scheduled pass clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, so a caller setting any variable on this binding learns it is
     * not used.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
