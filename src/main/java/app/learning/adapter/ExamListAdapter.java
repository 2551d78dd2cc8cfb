/*
 * A ListView adapter that renders exam rows from a list of ExamDetailBean and caches each row's
 * views in a holder kept in the view's tag. getView fills in attempt counts, pass score, duration
 * and a trimmed start–end window. It then starts an asynchronous request that turns a location id
 * into a localized place name. Next it compares the current time with the window to label the exam
 * as not started, ended or in progress, and enables or greys out the enter button. Tapping enter
 * opens ExamActivity with the constructor's name, category and type plus the row's id, plan id and
 * end time.
 */
package app.learning.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;

import app.net.callback.JsonCallback;
import app.storage.ExtraKeys;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.activity.ExamActivity;
import hw.code.learningcloud.pojo.ParkBean;
import hw.code.learningcloud.pojo.exam.ExamDetailBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import com.lzy.okgo.OkGo;

public class ExamListAdapter extends BaseAdapter {
    /**
     * Backing list read by getCount, getItem and getView. Binding also rewrites each bean's start
     * and end time strings in place.
     */
    private List<ExamDetailBean> exams;
    private Context context;
    /**
     * Constructor values shared by every row and passed unchanged to ExamActivity; examType only
     * matters in whether it equals "9".
     */
    private String examName;
    private String examCategory;
    private String examType;

    public ExamListAdapter(Context context, List<ExamDetailBean> exams, String examName, String examCategory, String examType) {
        this.exams = exams;
        this.context = context;
        this.examName = examName;
        this.examCategory = examCategory;
        this.examType = examType;
    }

    @Override
    public int getCount() {
        return exams.size();
    }

    @Override
    public Object getItem(int position) {
        return exams.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Order matters here: the time strings are trimmed before they are shown and before the status
     * comparison below uses them.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExamViewHolder holder;
        final ExamDetailBean bean = exams.get(position);
        // The first use of a row inflates the layout and stores an ExamViewHolder as the view's
        // tag; later calls take it back from the tag. Inflating with a null parent drops the
        // root's layout parameters from the XML.
        if (convertView == null) {
            holder = new ExamViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_multi_exam, null);
            holder.examCount = convertView.findViewById(R.id.tv_exam_count);
            holder.examScore = convertView.findViewById(R.id.tv_exam_score);
            holder.examTime = convertView.findViewById(R.id.tv_exam_time);
            holder.examTimeSpan = convertView.findViewById(R.id.tv_exam_shijian);
            holder.examName = convertView.findViewById(R.id.tv_exam_name);
            holder.examState = convertView.findViewById(R.id.tv_exam_state);
            holder.examAddress = convertView.findViewById(R.id.tv_exam_address);
            holder.enterButton = convertView.findViewById(R.id.tv_enter);
            LinearLayout layoutLl = convertView.findViewById(R.id.ll_exam);
            convertView.setTag(holder);
        } else {
            holder = (ExamViewHolder) convertView.getTag();
        }
        // Attempts show as "used/allowed", for example "2/3". A missing rule or an empty allowed
        // count shows the unlimited string instead.
        if (bean.getExamRule4BaseVO() != null) {
            if (TextUtils.isEmpty(bean.getExamRule4BaseVO().getStudentExamTimes())) {
                holder.examCount.setText(R.string.unlimited);
            } else {
                holder.examCount.setText(bean.getUsedExamTimes() + "/" + bean.getExamRule4BaseVO().getStudentExamTimes());
            }
        } else {
            holder.examCount.setText(R.string.unlimited);
        }
        holder.examName.setText(bean.getName() + "");
        try {
            // passLine is read as a percentage of the full score: passLine 60 and score 100 give
            // 0.6 × 100 = 60, formatted by getDoubleNum2 and shown before "/100". Any exception is
            // logged.
            double scop = 1.0 * bean.getPassLine() / 100.0;
            holder.examScore.setText(PubilcUitls.getDoubleNum2(scop * bean.getScore()) + "/" + bean.getScore());
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }

        holder.examTime.setText(bean.getDurationTime() + "min");
        try {
            // Start and end are cut down to "date HH:mm". A value like "<date> 09:30:45" becomes
            // "<date> 09:30", and a value without a colon gets " 00:00" added. The bean itself is
            // changed, so later binds and ExamActivity see the trimmed value; trimming it again
            // gives the same result. A null start, or a value with a colon but no space, throws;
            // the error is logged and the times not yet processed stay as they were.
            if (bean.getStartTime().contains(":")) {
                String startTime = bean.getStartTime();
                bean.setStartTime(startTime.split(" ")[0] + " " + startTime.split(" ")[1].split(":")[0] + ":" + startTime.split(" ")[1].split(":")[1]);
            } else {
                bean.setStartTime(bean.getStartTime() + " 00:00");
            }

            if (bean.getEndTime().contains(":")) {
                String endTime = bean.getEndTime();
                bean.setEndTime(endTime.split(" ")[0] + " " + endTime.split(" ")[1].split(":")[0] + ":" + endTime.split(" ")[1].split(":")[1]);
            } else {
                bean.setEndTime(bean.getEndTime() + " 00:00");
            }
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
        holder.examTimeSpan.setText(bean.getStartTime() + "--" + "\n" + bean.getEndTime());

        //获取考试地点网络请求
        holder.examAddress.setTag(bean);
        // A location is requested only for a non-empty address other than the literal ["null"] or
        // []. Otherwise the row shows the no-place-or-online text.
        if (!TextUtils.isEmpty(bean.getStrExamAddress()) && !"[\"null\"]".equals(bean.getStrExamAddress()) && !"[]".equals(bean.getStrExamAddress())) {
            final ExamViewHolder finalHolder = holder;
            final ExamDetailBean rowBean = bean;
            // Clearing the text first keeps a recycled row from showing the previous exam's place
            // while the request is pending.
            finalHolder.examAddress.setText("");
            // The address is a one-element JSON-style array. Stripping the leading [" and trailing
            // "] turns ["L1"] into L1, which is appended to the locations path.
            OkGo.get("https://api.training.example/api_gateway/tms/tms_msa/v0.1/TrainLocations/" + bean.getStrExamAddress().replace("[\"", "").replace("\"]", ""))
                    .execute(new JsonCallback<ParkBean>(ParkBean.class) {
                @Override
                public void onError(Response<ParkBean> response) {

                }

                @Override
                public void onSuccess(Response<ParkBean> response) {
                    // A null response or body, or a row now showing another exam, leaves the
                    // address text as it was.
                    if (response == null || response.body() == null || finalHolder.examAddress.getTag() != rowBean) {
                        return;
                    }
                    ParkBean bean = response.body();
                    // The Chinese location name is used when the app language is "zh", and the
                    // English name for any other language.
                    if ("zh".equals(PubilcUitls.getLang())) {
                        finalHolder.examAddress.setText(bean.getLocationNameCn());
                    } else {
                        finalHolder.examAddress.setText(bean.getLocationNameEn());
                    }
                }
            });
        } else {
            holder.examAddress.setText(R.string.no_place_or_online);
        }

        // A missing start or end counts as in progress. Otherwise the times are compared as
        // "yyyy-MM-dd HH:mm" strings, which sort in time order because every field is zero-padded
        // and fixed-width. The current time uses the same format, so "<date> 09:29" sorts before
        // "<date> 09:30" and the exam shows as not started.
        final String startTime = bean.getStartTime();
        final String endTime = bean.getEndTime();
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String currentTime = sdf.format(date);
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            holder.examState.setText("（进行中）");
            holder.examState.setTextColor(Color.parseColor("#F99C4B"));
            if (bean.getExamRule4BaseVO() != null) {
                String studentExamTimes = bean.getExamRule4BaseVO().getStudentExamTimes();
                String usedExamTimes = bean.getUsedExamTimes();
                // If the allowed count or the used count is empty, entry stays open. Otherwise
                // used >= allowed closes it: 3 of 3 greys out the button, while 2 of 3 leaves it
                // enabled. A non-numeric count is logged and leaves the button as it was.
                if (TextUtils.isEmpty(studentExamTimes) || TextUtils.isEmpty(usedExamTimes)) {
                    holder.enterButton.setEnabled(true);
                    holder.enterButton.setTextColor(Color.parseColor("#4C8EFF"));
                } else {
                    try {
                        if (Integer.parseInt(usedExamTimes) >= Integer.parseInt(studentExamTimes)) {
                            holder.enterButton.setEnabled(false);
                            holder.enterButton.setTextColor(Color.parseColor("#999999"));
                        } else {
                            holder.enterButton.setEnabled(true);
                            holder.enterButton.setTextColor(Color.parseColor("#4C8EFF"));
                        }
                    } catch (Exception e) {
                        Log.e("exception", e.toString());
                    }
                }
            } else {
                holder.enterButton.setEnabled(true);
                holder.enterButton.setTextColor(Color.parseColor("#4C8EFF"));
            }
        } else if (currentTime.compareTo(startTime) < 0) {
            holder.examState.setText("（未开始）");
            holder.examState.setTextColor(Color.parseColor("#FF4C4C"));
            holder.enterButton.setEnabled(false);
            holder.enterButton.setTextColor(Color.parseColor("#999999"));
        } else if (currentTime.compareTo(endTime) > 0) {
            holder.examState.setText("（已结束）");
            holder.examState.setTextColor(Color.parseColor("#999999"));
            holder.enterButton.setEnabled(false);
            holder.enterButton.setTextColor(Color.parseColor("#999999"));
        } else {
            // Equal minute strings are neither before the start nor after the end, so the exam
            // counts as in progress from its start minute through its end minute inclusive.
            holder.examState.setText("（进行中）");
            holder.examState.setTextColor(Color.parseColor("#F99C4B"));
            // The same attempt check as in the branch for missing times.
            if (bean.getExamRule4BaseVO() != null) {
                String studentExamTimes = bean.getExamRule4BaseVO().getStudentExamTimes();
                String usedExamTimes = bean.getUsedExamTimes();
                if (TextUtils.isEmpty(studentExamTimes) || TextUtils.isEmpty(usedExamTimes)) {
                    holder.enterButton.setEnabled(true);
                    holder.enterButton.setTextColor(Color.parseColor("#4C8EFF"));
                } else {
                    try {
                        if (Integer.parseInt(usedExamTimes) >= Integer.parseInt(studentExamTimes)) {
                            holder.enterButton.setEnabled(false);
                            holder.enterButton.setTextColor(Color.parseColor("#999999"));
                        } else {
                            holder.enterButton.setEnabled(true);
                            holder.enterButton.setTextColor(Color.parseColor("#4C8EFF"));
                        }
                    } catch (Exception e) {
                        Log.e("exception", e.toString());
                    }
                }
            } else {
                holder.enterButton.setEnabled(true);
                holder.enterButton.setTextColor(Color.parseColor("#4C8EFF"));
            }
        }
        // A new listener is set on every bind so the click uses this row's bean, not the exam the
        // recycled view showed before.
        holder.enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExamActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.getExamNameKey(), examName);
                intent.putExtra(ExtraKeys.IntentKeys.getExamCategoryKey(), examCategory);
                intent.putExtra(ExtraKeys.IntentKeys.getEndTimeKey(), bean.getEndTime());
                // examType "9" is passed as flag 1, and any other value, including null, as 0.
                if ("9".equals(examType)) {
                    intent.putExtra(ExtraKeys.IntentKeys.getExamTypeFlagKey(), 1);
                } else {
                    intent.putExtra(ExtraKeys.IntentKeys.getExamTypeFlagKey(), 0);
                }
                intent.putExtra(ExtraKeys.IntentKeys.getExamIdKey(), bean.getId());
                intent.putExtra(ExtraKeys.IntentKeys.getExamPlanIdKey(), bean.getExamPlanId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Per-row cache of the views that getView fills in, kept in the row's tag.
     */
    private class ExamViewHolder {
        TextView examCount;
        TextView examScore;
        TextView examTime;
        TextView examName;
        TextView examTimeSpan;
        TextView examState;
        TextView examAddress;
        TextView enterButton;
    }
}
