/*
 * Feeds a ListView with TrainProjectBean rows, each showing a title, a teaching method and a
 * duration. Rows are recycled through a ViewHolder kept in the view's tag. The duration label is
 * found by matching the project's duration unit against item codes in the category JSON given to
 * the constructor. The label is then chosen by app language, Chinese when the language is "zh" and
 * English otherwise.
 */
package app.learning.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.CourseCategoryDetailBean;
import hw.code.learningcloud.pojo.CourseCategoryTypeBean;
import hw.code.learningcloud.pojo.TrainProjectBean;

import java.util.List;

public class TrainProjectAdapter extends BaseAdapter {
    /**
     * The list is used as given, and no copy is made. The caller must call notifyDataSetChanged
     * after changing it.
     */
    public List<TrainProjectBean> projects;
    public Context context;
    public String categoryJson;

    public TrainProjectAdapter(Context context, List<TrainProjectBean> projects, String categoryJson) {
        this.projects = projects;
        this.categoryJson = categoryJson;
        this.context = context;
    }

    @Override
    public int getCount() {
        return projects.size();
    }

    @Override
    public Object getItem(int position) {
        return projects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        TrainProjectBean trainProjectBean = projects.get(position);
        // A new row is inflated only when there is no view to recycle. Its three TextViews are
        // cached in the tag so later binds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the root's layout params from the XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_train_fangan, null);
            holder.titleView = convertView.findViewById(R.id.tv_pxxm);
            holder.methodView = convertView.findViewById(R.id.tv_pxxs);
            holder.durationView = convertView.findViewById(R.id.tv_xxsc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        // Appending "" shows a null title or method as the text "null" rather than throwing.
        holder.titleView.setText(trainProjectBean.getTitle() + "");
        holder.methodView.setText(trainProjectBean.getTeachingMethods() + "");
        // The duration is cleared first, so a recycled row never shows the previous project's
        // duration when no unit matches.
        holder.durationView.setText("");
        try {

            // categoryJson is parsed for every row. There is no break, so the last matching unit
            // wins, and the duration and label are joined with no space: 3 and "Days" give
            // "3Days". With no match, durationView is left empty. A null durationUnit
            // throws, and the exception is logged.
            CourseCategoryDetailBean courseCategoryDetailBean = new Gson().fromJson(categoryJson, CourseCategoryDetailBean.class);
            if (courseCategoryDetailBean != null && courseCategoryDetailBean.getItemList() != null && courseCategoryDetailBean.getItemList().size() > 0) {
                List<CourseCategoryTypeBean> itemList = courseCategoryDetailBean.getItemList();
                for (CourseCategoryTypeBean itemCategory : itemList) {
                    if (trainProjectBean.getDurationUnit().equals(itemCategory.getItemCode())) {
                        if (PubilcUitls.getLang().equals("zh")) {
                            holder.durationView.setText(trainProjectBean.getDuration() + itemCategory.getItem().getZh_CN());
                        } else {
                            holder.durationView.setText(trainProjectBean.getDuration() + itemCategory.getItem().getEn_US());
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }


        return convertView;
    }

    /**
     * Holds the three TextViews of one row; one instance lives in each inflated view's tag.
     */
    public class ViewHolder {
        public TextView titleView;
        public TextView methodView;
        public TextView durationView;
    }
}
