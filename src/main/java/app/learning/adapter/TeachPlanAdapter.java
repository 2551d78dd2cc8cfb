/*
 * Binds teaching-plan rows. Each row shows course name, time range, trainee names, location, quota
 * and a state label, and tapping it opens TeachPlanDetailActivity with the plan id. The status
 * passed to the constructor applies to every row. It decides the state label, its colour and, for
 * completed plans, a five-star rating row built from the item's average. convert rebuilds all of
 * this on each bind, so recycled rows carry nothing over.
 */
package app.learning.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.TeachPlanDetailActivity;
import hw.code.learningcloud.pojo.TeachPlanBean;

import java.util.List;

public class TeachPlanAdapter extends BaseQuickAdapter<TeachPlanBean, BaseDataBindingHolder> {

    /**
     * Status 0 and 1 each pick a label; any other value is treated as completed.
     */
    public int status;

    public TeachPlanAdapter(int status) {
        super(R.layout.item_index_task);
        this.status = status;
    }

    @Override
    public void convert(BaseDataBindingHolder helper, TeachPlanBean itemData) {
        helper.setText(R.id.tv_sk_name, itemData.getCourseName());
        String period = itemData.getTimePeriod();
        if (TextUtils.isEmpty(period)) {
            // With no period text, begin and end are joined directly, e.g. "2024-01-01-2024-01-02"
            // if those are the stored values.
            helper.setText(R.id.tv_course_time, itemData.getBeginTime() + "-" + itemData.getEndTime());
        } else {
            String time1 = "";
            String time2 = "";
            try {
                // Values like "AM 09:00-12:00" drop the prefix: split(" ")[1] is "09:00-12:00",
                // giving time1 "09:00" and time2 "12:00". Without a prefix, "09:00-12:00" is split
                // on the dash directly.
                if (period.startsWith("AM") || period.startsWith("PM")) {
                    time1 = period.split(" ")[1].split("-")[0];
                    time2 = period.split(" ")[1].split("-")[1];
                } else {
                    time1 = period.split("-")[0];
                    time2 = period.split("-")[1];
                }
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
            // With begin "B", end "E" and the times above, the row reads "B 09:00 - E 12:00".
            // Empty times leave double spaces.
            helper.setText(R.id.tv_course_time, itemData.getBeginTime() + " " + time1 + " - " + itemData.getEndTime() + " " + time2);
        }
        List<String> customerNames = itemData.getCustomerNames();
        // A null or empty list clears the field, so a recycled row does not keep old names.
        if (customerNames == null || customerNames.size() == 0) {
            helper.setText(R.id.tv_course_student, "");
        } else if (customerNames != null && customerNames.size() == 1) {
            helper.setText(R.id.tv_course_student, customerNames.get(0));
        } else {
            // Names are joined with commas and no spaces: ["A","B","C"] becomes "A,B,C".
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < customerNames.size(); i++) {
                if (i == 0) {
                    buffer.append(customerNames.get(i));
                } else {
                    buffer.append(",");
                    buffer.append(customerNames.get(i));
                }
            }
            helper.setText(R.id.tv_course_student, buffer.toString());
        }
        if (TextUtils.isEmpty(itemData.getLocationNameCn())) {
            // "--" stands in for an empty location name.
            helper.setText(R.id.tv_course_address, "--");
        } else {
            helper.setText(R.id.tv_course_address, itemData.getLocationNameCn());
        }
        helper.setText(R.id.tv_people_count, "" + itemData.getTraineeQuota());

        if (status == 0) {
            helper.setText(R.id.tv_sk_state, getContext().getString(R.string.tobe_develop));
            helper.setTextColor(R.id.tv_sk_state, Color.parseColor("#FFAB2D"));
            // Status 0 and 1 hide ll_myd, and the completed branch shows it. Because status is
            // fixed per adapter, every row gets the same choice.
            helper.setGone(R.id.ll_myd, true);
        } else if (status == 1) {
            helper.setText(R.id.tv_sk_state, getContext().getString(R.string.ongoing));
            helper.setTextColor(R.id.tv_sk_state, Color.parseColor("#FF4C4C"));
            helper.setGone(R.id.ll_myd, true);
        } else {
            helper.setText(R.id.tv_sk_state, getContext().getString(R.string.Completed));
            helper.setTextColor(R.id.tv_sk_state, Color.parseColor("#999999"));
            helper.setVisible(R.id.ll_myd, true);
            helper.setText(R.id.tv_star_count, "" + itemData.getAverage());
            // The lit-star count is the average rounded half up. The first n stars get
            // icon_liang_star and the rest icon_an_star. For example, 2.6 is not below 2.5 but is
            // below 3.5, so three stars are lit. Anything below 0.5 lights none, and 4.5 or more
            // lights all five.
            if (itemData.getAverage() < 0.5) {
                helper.setImageResource(R.id.iv_star_1, R.mipmap.icon_an_star);
                helper.setImageResource(R.id.iv_star_2, R.mipmap.icon_an_star);
                helper.setImageResource(R.id.iv_star_3, R.mipmap.icon_an_star);
                helper.setImageResource(R.id.iv_star_4, R.mipmap.icon_an_star);
                helper.setImageResource(R.id.iv_star_5, R.mipmap.icon_an_star);
            } else if (itemData.getAverage() < 1.5) {
                helper.setImageResource(R.id.iv_star_1, R.mipmap.icon_liang_star);
                helper.setImageResource(R.id.iv_star_2, R.mipmap.icon_an_star);
                helper.setImageResource(R.id.iv_star_3, R.mipmap.icon_an_star);
                helper.setImageResource(R.id.iv_star_4, R.mipmap.icon_an_star);
                helper.setImageResource(R.id.iv_star_5, R.mipmap.icon_an_star);
            } else if (itemData.getAverage() < 2.5) {
                helper.setImageResource(R.id.iv_star_1, R.mipmap.icon_liang_star);
                helper.setImageResource(R.id.iv_star_2, R.mipmap.icon_liang_star);
                helper.setImageResource(R.id.iv_star_3, R.mipmap.icon_an_star);
                helper.setImageResource(R.id.iv_star_4, R.mipmap.icon_an_star);
                helper.setImageResource(R.id.iv_star_5, R.mipmap.icon_an_star);
            } else if (itemData.getAverage() < 3.5) {
                helper.setImageResource(R.id.iv_star_1, R.mipmap.icon_liang_star);
                helper.setImageResource(R.id.iv_star_2, R.mipmap.icon_liang_star);
                helper.setImageResource(R.id.iv_star_3, R.mipmap.icon_liang_star);
                helper.setImageResource(R.id.iv_star_4, R.mipmap.icon_an_star);
                helper.setImageResource(R.id.iv_star_5, R.mipmap.icon_an_star);
            } else if (itemData.getAverage() < 4.5) {
                helper.setImageResource(R.id.iv_star_1, R.mipmap.icon_liang_star);
                helper.setImageResource(R.id.iv_star_2, R.mipmap.icon_liang_star);
                helper.setImageResource(R.id.iv_star_3, R.mipmap.icon_liang_star);
                helper.setImageResource(R.id.iv_star_4, R.mipmap.icon_liang_star);
                helper.setImageResource(R.id.iv_star_5, R.mipmap.icon_an_star);
            } else {
                helper.setImageResource(R.id.iv_star_1, R.mipmap.icon_liang_star);
                helper.setImageResource(R.id.iv_star_2, R.mipmap.icon_liang_star);
                helper.setImageResource(R.id.iv_star_3, R.mipmap.icon_liang_star);
                helper.setImageResource(R.id.iv_star_4, R.mipmap.icon_liang_star);
                helper.setImageResource(R.id.iv_star_5, R.mipmap.icon_liang_star);
            }
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getAdapterContext(TeachPlanAdapter.this), TeachPlanDetailActivity.class);
                // The detail screen receives only the plan id under the "teachPlanId" key, not the
                // whole bean.
                intent.putExtra("teachPlanId", itemData.getTeachingPlanId());
                getAdapterContextForStart(TeachPlanAdapter.this).startActivity(intent);
            }
        });
    }

    /**
     * Static accessors let the anonymous click listener reach the adapter's context.
     */
    public static Context getAdapterContext(TeachPlanAdapter adapter) {
        return adapter.getContext();
    }

    public static Context getAdapterContextForStart(TeachPlanAdapter adapter) {
        return adapter.getContext();
    }
}
