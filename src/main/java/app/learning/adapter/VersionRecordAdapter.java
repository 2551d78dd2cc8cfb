/*
 * Shows one row per app version: its version number, its last update date cut down to the day, and
 * its update log behind a Chinese or English label chosen by the current language.
 */
package app.learning.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.AppInfoBean;
import androidx.databinding.DataBindingUtil;

public class VersionRecordAdapter extends BaseQuickAdapter<AppInfoBean, BaseDataBindingHolder> {

    public VersionRecordAdapter() {
        super(R.layout.item_version_record);
    }
    @Override
    public void onItemViewHolderCreated(BaseDataBindingHolder holder, int position) {
        DataBindingUtil.bind(holder.itemView);
    }
    @Override
    public void convert(BaseDataBindingHolder holder, AppInfoBean appInfoBean) {
        if(appInfoBean == null){
            return;
        }
        holder.setText(R.id.tv_version,appInfoBean.getVersionNumber());
        try {
            // Only the date before the first space is kept and "/" becomes ".", so "yyyy/MM/dd
            // HH:mm" becomes "yyyy.MM.dd". A null date is logged and the date text is cleared.
            String updateDate = appInfoBean.getLastUpdateDate();
            updateDate = updateDate.split(" ")[0] ;
            updateDate = updateDate.replace("/",".");
            holder.setText(R.id.tv_date,updateDate);
        }catch (Exception e){
            Log.e("exception", e.toString());
            // Clears the date so that a reused row does not show a previous version's date.
            holder.setText(R.id.tv_date,"");
        }
        // Putting the constant first keeps a null language from throwing, and a null language then
        // takes the English branch. Chinese shows updateLog and every other language shows
        // updateLogEn, each after a fixed prefix.
        if("zh".equals(PubilcUitls.getLang())){
            holder.setText(R.id.tv_update_log,"优化新增:"+appInfoBean.getUpdateLog());
        }else{
            holder.setText(R.id.tv_update_log,"Optimize and add:"+appInfoBean.getUpdateLogEn());
        }

    }
}
