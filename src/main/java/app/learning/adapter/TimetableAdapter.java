/*
 * Binds timetable entries to data-bound rows: it sets the entity on the binding and writes the
 * time and activity name into its text views.
 */
package app.learning.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.databinding2.TimetableBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TmsTimetableEntity;

/**
 * @description 课表列表
 */
public class TimetableAdapter extends BaseQuickAdapter<TmsTimetableEntity, BaseDataBindingHolder> {

    public TimetableAdapter() {
        super(R.layout.item_hisclas);
    }

    @Override
    protected void convert(BaseDataBindingHolder holder, TmsTimetableEntity item) {
        // Null entries, and rows whose layout has no binding, are left as they were.
        if (item == null) {
            return;
        }
        TimetableBinding binding = (TimetableBinding) holder.getDataBinding();
        if (binding != null) {
            binding.setTimetable(item);
            // The date is the text before the first space of startTime, so "<date> 08:00" becomes
            // "<date>" with the time period on the next line; a startTime without a space is used
            // whole.
            String temp = item.getStartTime().split(" ")[0] + "\n" + item.getTimePeriod();
            binding.textTime.setText(temp);
            binding.textContent.setText(item.getActivityName());
            binding.textContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
}
