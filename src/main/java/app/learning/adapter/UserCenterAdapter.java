package app.learning.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.databinding2.ItemUserCenterBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.UserCenterData;

/**
 * Binds UserCenterData rows into item_user_center.
 */
public class UserCenterAdapter
        extends BaseQuickAdapter<UserCenterData, BaseDataBindingHolder> {

    public UserCenterAdapter() {
        super(R.layout.item_user_center);
    }

    @Override
    public void convert(BaseDataBindingHolder holder, UserCenterData item) {
        if (item == null) {
            return;
        }
        ItemUserCenterBinding binding = (ItemUserCenterBinding) holder.getDataBinding();
        if (binding == null) {
            return;
        }
        binding.setUserCenterData(item);
        // getImgId must be a valid drawable resource id, because it is applied directly as the row
        // background.
        binding.backgroundView.setBackgroundResource(item.getImgId());
    }
}
