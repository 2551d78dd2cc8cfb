/*
 * Binds each category into a data-bound row and checks only the row whose adapter position equals
 * selectedPosition; callers move the check through setSelectedPosition and then rebind.
 */
package app.learning.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.databinding2.CheckedCateBase;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.CateList;

public class CateListAdapter extends BaseQuickAdapter<CateList, BaseDataBindingHolder> {

    /**
     * Starts at 0, so the first row is checked until another position is set.
     */
    public int selectedPosition = 0;

    public CateListAdapter() {
        super(R.layout.item_course_category);
    }

    /**
     * Only stores the index; rows already bound keep their check state until they are rebound.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public void convert(BaseDataBindingHolder helper, CateList item) {
        if (item == null) return;
        CheckedCateBase base = (CheckedCateBase) helper.getDataBinding();
        if (base != null) {
            base.setCateList(item);
            base.checkBox.setChecked(selectedPosition == helper.getAdapterPosition());
            base.executePendingBindings();
        }
    }

}
