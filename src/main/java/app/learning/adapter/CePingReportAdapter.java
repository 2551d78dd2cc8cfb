/*
 * Shows evaluation cards built from each report's name and an embedded target-detail JSON: a scene
 * label, an edition badge, an audience line and a cover image. Tapping a card first asks the
 * learn_reports endpoint whether the current user has any report for that relation. It opens
 * CePingRecordListActivity only when at least one report comes back. Image loading goes through
 * Glide and is skipped once the host Activity is destroyed, so the adapter's context must be an
 * Activity.
 */
package app.learning.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.lzy.okgo.model.HttpParams;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import app.net.callback.JsonCallback;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.activity.CePingRecordListActivity;
import hw.code.learningcloud.pojo.CePingReportBean;
import hw.code.learningcloud.pojo.CePingReportData;
import hw.code.learningcloud.pojo.ReportDataBeanCePing;
import hw.code.learningcloud.pojo.TargetDetailBean;

import java.util.ArrayList;
import com.lzy.okgo.model.Response;

public class CePingReportAdapter extends BaseQuickAdapter<CePingReportBean, BaseDataBindingHolder> {


    public CePingReportAdapter() {
        super(R.layout.item_ceping2);
    }

    @Override
    protected void convert(final BaseDataBindingHolder holder, final CePingReportBean report) {
        holder.setText(R.id.tv_cp_title, report.getReportName());

        try {
            // learnReportData holds JSON whose targetDetail is another JSON string, so it is
            // decoded twice. Any null along the way throws into the fallback below.
            ReportDataBeanCePing reportDataBeanCePing = new Gson().fromJson(report.getLearnReportData(), ReportDataBeanCePing.class);
            TargetDetailBean targetDetailBean = new Gson().fromJson(reportDataBeanCePing.getTargetDetail(), TargetDetailBean.class);

            // Scene 2 and scene 5 get their own labels. Any other scene clears the text, so a
            // recycled row shows no stale label.
            if (targetDetailBean.getScene() == 2) {
                holder.setText(R.id.tv_exam_type, getContext().getString(R.string.ability_evaluation));
            } else if (targetDetailBean.getScene() == 5) {
                holder.setText(R.id.tv_exam_type, getContext().getString(R.string.questionnaire1));
            } else {
                holder.setText(R.id.tv_exam_type, "");
            }

            String type = targetDetailBean.getExt0();    //  0 标准版 1 企业版

            // Only "0" and "1" show a badge, each with its own icon. Any other value, including
            // null, hides the image view.
            if ("0".equals(type)) {

                holder.setVisible(R.id.iv_type_bg, true);
                holder.setImageResource(R.id.iv_type_bg, R.mipmap.icon_biaozhun);

            } else if ("1".equals(type)) {

                holder.setVisible(R.id.iv_type_bg, true);
                holder.setImageResource(R.id.iv_type_bg, R.mipmap.icon_qiye);

            } else {
                holder.setGone(R.id.iv_type_bg, true);

            }

            String ext4 = targetDetailBean.getExt4();
            // ext4 holds HTML. Html.fromHtml strips the markup and its plain text follows the
            // label, while an empty or null ext4 shows the label alone.
            if (TextUtils.isEmpty(ext4)) {
                holder.setText(R.id.tv_cp_content, getContext().getString(R.string.shiyong_duixiang));
            } else {
                holder.setText(R.id.tv_cp_content, getContext().getString(R.string.shiyong_duixiang) + Html.fromHtml(ext4).toString());

            }

            // picture is a relative path appended to the public host. Without one, the default
            // course picture is drawn so no earlier cover remains.
            if (!TextUtils.isEmpty(targetDetailBean.getPicture())) {

                ImageView imageView = holder.findView(R.id.iv_cp_bg);
                loadReportImage(imageView, "https://public-cn.learning-portal.example/" + targetDetailBean.getPicture());
            } else {
                ImageView imageView = holder.findView(R.id.iv_cp_bg);
                loadDefaultImage(imageView);
            }
        } catch (Exception e) {
            // The row falls back to blank defaults so a recycled view shows nothing from its
            // previous item.
            Log.e("exception", e.toString());
            holder.setText(R.id.tv_exam_type, "");
            holder.setGone(R.id.iv_type_bg, true);
            holder.setText(R.id.tv_cp_content, getContext().getString(R.string.shiyong_duixiang));
            ImageView imageView = holder.findView(R.id.iv_cp_bg);
            loadDefaultImage(imageView);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A page size and page number of 1 fetch at most one record, which is enough to
                // tell whether any exist. targetId is the stored user id, or an empty string when
                // none is stored.
                HttpParams params = new HttpParams();
                params.put("contextType", "course", new boolean[0]);
                params.put("reportType", "abilityEvaluation", new boolean[0]);
                params.put("relationId", report.getRelationId(), new boolean[0]);
                params.put("targetId", PreferenceUtil.getString("user_id", ""), new boolean[0]);
                params.put("targetType", "user", new boolean[0]);
                params.put("pageSize", 1, new boolean[0]);
                params.put("pageNum", 1, new boolean[0]);

                // The request runs asynchronously: the click returns at once, and navigation
                // happens only in onSuccess.
                OkGo.<CePingReportData>get("https://api.learning-portal.example/api_gateway/lms_msa/v0.1/learn_reports")
                        .params(params)
                        .execute(new JsonCallback<CePingReportData>(CePingReportData.class) {
                            @Override
                            public void onSuccess(Response<CePingReportData> response) {
                                if (response != null && response.body() != null) {
                                    ArrayList<CePingReportBean> list = (ArrayList<CePingReportBean>) response.body().getList();
                                    // An empty or missing list leaves the user on this screen with
                                    // no message.
                                    if (list != null && list.size() > 0) {
                                        Intent intent = new Intent(getContext(), CePingRecordListActivity.class);

                                        // Only the relation id is passed on; the record fetched
                                        // here is discarded.
                                        intent.putExtra("cepingrelationId", report.getRelationId());
                                        getContext().startActivity(intent);
                                    }
                                }
                            }

                            @Override
                            public void onError(Response<CePingReportData> response) {
                                Toast.makeText(getContext(), response.getException().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
    }

    /**
     * Loads a cover with a Referer header attached, center-cropped with rounded corners of 10 px,
     * showing the default course picture while it loads. Glide.with throws for a destroyed
     * Activity, so the check skips loading then.
     */
    private void loadReportImage(ImageView imageView, String path) {
        if (!((Activity) getContext()).isDestroyed()) {
            try {
                LazyHeaders.Builder builder = new LazyHeaders.Builder();
                builder.addHeader("Referer", "https://cn.learning-portal.example/");
                LazyHeaders headers = builder.build();
                GlideUrl glideUrl = new GlideUrl(path, headers);

                Glide.with(getContext())
                        .load(glideUrl)

                        .placeholder(R.mipmap.icon_default_course_pic)
                        .apply(new RequestOptions()
                                .transform(new CenterCrop(), new RoundedCorners(10)))
                        .into(imageView);

            } catch (Exception e) {
                Log.e("exception", e.toString());
            }


        }
    }

    /**
     * Draws the bundled default course picture with the same crop and corner transform, so covers
     * with and without a picture match in shape.
     */
    private void loadDefaultImage(ImageView imageView) {
        if (!((Activity) getContext()).isDestroyed()) {
            Glide.with(getContext())
                    .load(R.mipmap.icon_default_course_pic)
                    .placeholder(R.mipmap.icon_default_course_pic)
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(10)))
                    .into(imageView);
        }
    }
}
