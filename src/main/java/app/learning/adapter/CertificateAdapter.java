/*
 * Binds each CerList into a certificate row, filling one text view with the training content and
 * another with the sign time. The list library inflates the row from the layout given to the
 * constructor, calls onItemViewHolderCreated once per new holder, then calls convert each time an
 * item is shown in that holder.
 */
package app.learning.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.CerList;

public class CertificateAdapter extends BaseQuickAdapter<CerList, BaseDataBindingHolder> {


    public CertificateAdapter() {
        super(R.layout.item_cer_item);
    }

    @Override
    public void onItemViewHolderCreated(BaseDataBindingHolder holder, int viewType) {
        // Attaches a data-binding object to the freshly inflated row; convert below still finds
        // its views by id rather than through that binding.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(BaseDataBindingHolder baseDataBindingHolder, CerList cerList) {
        ImageView iconImg = (ImageView) baseDataBindingHolder.findView(R.id.iv_cer_model);
        TextView textview1 = (TextView) baseDataBindingHolder.findView(R.id.tv_cer_text1);
        TextView textview = (TextView) baseDataBindingHolder.findView(R.id.tv_cer_text2);

        textview1.setText(cerList.getTrainingContent());
        // The sign time is shown exactly as the item returns it, followed by a fixed suffix, with
        // no date formatting here.
        textview.setText(cerList.getSignTime() + "获得");
    }
}
