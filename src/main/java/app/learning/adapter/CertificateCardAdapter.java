/*
 * Shows each CerList as a certificate card by handing the whole item to the row's generated
 * binding, so the layout's binding expressions decide what appears on the card.
 */
package app.learning.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.databinding2.CertificateBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.CerList;

public class CertificateCardAdapter extends BaseQuickAdapter<CerList, BaseDataBindingHolder> {


    public CertificateCardAdapter() {
        super(R.layout.item_cernificate);
    }

    @Override
    public void convert(BaseDataBindingHolder baseDataBindingHolder, CerList cerList) {
        // A null item returns early, leaving the recycled card with whatever the previous binding
        // set.
        if (cerList == null) return;
        CertificateBinding binding = (CertificateBinding) baseDataBindingHolder.getDataBinding();
        if (binding != null) {
            binding.setCerList(cerList);
            // Applies the new variable now instead of on the next frame, so the card is laid out
            // with this item's values.
            binding.executePendingBindings();
        }
    }
}
