/*
 * Lists the courses of a learning path as rows showing a name, a teaching method and a duration
 * label. getView reuses rows through a ViewHolder stored in the view's tag and hides the arrow on
 * the first row only. On every call it parses categoryJson with Gson into a dictionary and matches
 * the dictionary's item codes against the course's duration unit. A match picks a Chinese or
 * English unit label. The course list, context and JSON string are public fields read on each
 * call.
 */
package app.learning.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.CourseCategoryDetailBean;
import hw.code.learningcloud.pojo.CourseCategoryTypeBean;
import hw.code.learningcloud.pojo.ProjectCourseBean;

import java.util.List;

public class LearningPathAdapter extends BaseAdapter {


    /**
     * Read directly by getCount, getItem and getView, so it must be non-null.
     */
    public List<ProjectCourseBean> courses;
    public Context context;
    /**
     * JSON dictionary of duration units; it is parsed anew for every row rather than cached.
     */
    public String categoryJson;

    public LearningPathAdapter(Context context, List<ProjectCourseBean> courses, String categoryJson) {
        this.courses = courses;
        this.context = context;
        this.categoryJson = categoryJson;
    }

    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public Object getItem(int position) {
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row IDs are simply positions, so an ID belongs to a slot in the list, not to a course.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        ProjectCourseBean pathBean = courses.get(position);
        // A new row inflates the layout and caches its four child views in a ViewHolder kept in
        // the tag; a recycled row just reads that holder back.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_train_lujing, null);

            holder.arrowView = convertView.findViewById(R.id.iv_xiajiantou);
            holder.nameView = convertView.findViewById(R.id.tv_name);
            holder.methodView = convertView.findViewById(R.id.tv_fangshi);
            holder.durationView = convertView.findViewById(R.id.tv_shijian);


            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set visibility because a recycled row keeps whatever state it had at its
        // old position.
        if (position == 0) {
            holder.arrowView.setVisibility(View.GONE);
        } else {
            holder.arrowView.setVisibility(View.VISIBLE);
        }

        holder.nameView.setText(pathBean.getTitle());
        holder.methodView.setText(pathBean.getTeachingMethods());
        // Cleared first so a recycled row never shows the previous course's duration when no unit
        // matches or parsing fails.
        holder.durationView.setText("");

        try {

            CourseCategoryDetailBean courseCategoryDetailBean =
                    new Gson().fromJson(categoryJson, CourseCategoryDetailBean.class);

            if (courseCategoryDetailBean == null || courseCategoryDetailBean.getItemList() == null ||
               courseCategoryDetailBean.getItemList().size() <= 0) {
                // With no dictionary entries the row is returned with the duration text left
                // empty.
                return convertView;
            }

            List<CourseCategoryTypeBean> itemList = courseCategoryDetailBean.getItemList();

            // There is no break, so if several entries share the unit code, the last one wins.
            // Example: duration 3 with a matching entry whose English label is "hours" shows
            // "3hours", since the two are joined without a space.
            for (CourseCategoryTypeBean childDict : itemList) {
                if (pathBean.getDurationUnit().equals(childDict.getItemCode())) {

                    if (PubilcUitls.getLang().equals("zh")) {
                        holder.durationView.setText(pathBean.getDuration() + childDict.getItem().getZh_CN());
                    }else {
                        holder.durationView.setText(pathBean.getDuration() + childDict.getItem().getEn_US());
                    }
                }
            }
        } catch (Exception e) {
            // A null duration unit or malformed JSON ends up here; the row keeps whatever text was
            // set before the failure.
            Log.e("exception", e.toString());
        }

        return convertView;
    }

    /**
     * Non-static inner holder for the four views of one row.
     */
    public class ViewHolder {
        public ImageView arrowView;
        public TextView nameView;
        public TextView methodView;
        public TextView durationView;
    }
}
