package app.learning.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.databinding2.ItemUserCenterBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.UserCenterData;

/**
 * Binds UserCenterData rows into item_user_center. Plain holders, as the header view row is no
 * binding layout; rows get their binding in convert.
 */
public class UserCenterAdapter
        extends BaseQuickAdapter<UserCenterData, BaseViewHolder> {

    public UserCenterAdapter() {
        super(R.layout.item_user_center);
    }

    @Override
    public void convert(BaseViewHolder holder, UserCenterData item) {
        if (item == null) {
            return;
        }
        ItemUserCenterBinding binding = DataBindingUtil.bind(holder.itemView);
        if (binding == null) {
            return;
        }
        binding.setUserCenterData(item);
        // getImgId must be a valid drawable resource id, because it is applied directly as the row
        // background.
        binding.backgroundView.setBackgroundResource(item.getImgId());
    }
}
