/*
 * Binds each exam plan bean to an item_ceping row: a background icon picked by ext0, a scene
 * label, the name, an audience line with keywords, and a cover image. convert runs for each bound
 * row and attaches a click that opens WebActivity on a self-assessment page built from the plan
 * id, the same type value and the current language, passing the bean and its scene as extras.
 * Cover images go through loadPictureUrl or loadDefaultPicture, which both need the adapter
 * context to be an Activity and do nothing once it is destroyed.
 */
package app.learning.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.storage.ExtraKeys.IntentKeys;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.pojo.ExamPlan4BaseVOBean;
import hw.code.learningcloud.pojo.WebData;

public class ExamPlanAdapter extends BaseQuickAdapter<ExamPlan4BaseVOBean, BaseDataBindingHolder> {

    public ExamPlanAdapter() {
        super(R.layout.item_ceping);
    }

    @Override
    public void convert(BaseDataBindingHolder baseDataBindingHolder, ExamPlan4BaseVOBean bean) {
        String type = bean.getExt0();
        // Only the exact string "0" picks the first icon. Null, empty or any other ext0 gets the
        // second, and a null ext0 cannot throw because equals is called on the literal.
        if ("0".equals(type)) {
            baseDataBindingHolder.setImageResource(R.id.iv_type_bg, R.mipmap.icon_biaozhun);
        } else {
            baseDataBindingHolder.setImageResource(R.id.iv_type_bg, R.mipmap.icon_qiye);
        }
        // Only scenes 2 and 5 set a label here; other scenes clear the text.
        int scene = bean.getScene();
        if (scene == 2) {
            baseDataBindingHolder.setText(R.id.tv_exam_type, getContext().getString(R.string.ability_evaluation));
        } else if (scene == 5) {
            baseDataBindingHolder.setText(R.id.tv_exam_type, getContext().getString(R.string.questionnaire1));
        } else {
            // Clearing is needed because holders are recycled: without it, a row for another scene
            // would keep the label of the plan that used the holder before.
            baseDataBindingHolder.setText(R.id.tv_exam_type, "");
        }

        baseDataBindingHolder.setText(R.id.tv_cp_title, bean.getName());
        String keywords = bean.getExt4();
        // Null or empty keywords show the prefix alone. Otherwise Html.fromHtml strips markup, so
        // "<b>Managers</b>" is appended as plain "Managers".
        if (TextUtils.isEmpty(keywords)) {
            baseDataBindingHolder.setText(R.id.tv_cp_content, getContext().getString(R.string.shiyong_duixiang));
        } else {
            baseDataBindingHolder.setText(R.id.tv_cp_content, getContext().getString(R.string.shiyong_duixiang) + Html.fromHtml(keywords).toString());
        }

        // The listener is replaced on every bind and captures this call's bean and type, so a
        // recycled row opens the plan it now shows.
        baseDataBindingHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebData webData = new WebData();
                // The address is assembled when the row is tapped, so the language and the
                // millisecond timestamp come from the tap, not from binding.
                webData.setUrl("https://learning.example/#/tenant/CompanySelfAssessment?examPlanId=" + bean.getId()
                        + "&type=" + type + "&from=app" + "&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis());
                webData.setTitle(getContext().getString(R.string.ziwopinggu));

                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra(IntentKeys.Companion.webDataKey(), webData);
                intent.putExtra(IntentKeys.Companion.sceneKey(), bean.getScene());
                intent.putExtra(IntentKeys.Companion.planKey(),bean);

                intent.putExtra(IntentKeys.Companion.urlKey(),"https://learning.example/#/tenant/CompanySelfAssessment?examPlanId=" + bean.getId()
                        + "&type=" + type + "&from=app" + "&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis());
                intent.putExtra(IntentKeys.Companion.typeKey(),3);
                intent.putExtra(IntentKeys.Companion.sourceKey(),2);

                getContext().startActivity(intent);
            }
        });

        ImageView imageView = (ImageView) baseDataBindingHolder.findView(R.id.iv_cp_bg);
        String picDesc = bean.getPicture();
        // A null or empty picture shows the default image, and a value starting with "http" loads
        // as is. Anything else is split on "|" and its first entry is appended to the static host,
        // so "a.png|b.png" loads the host plus "a.png".
        if (TextUtils.isEmpty(picDesc)) {
            loadDefaultPicture(imageView);
        } else {
            if (picDesc.startsWith("http")) {
                loadPictureUrl(imageView, picDesc);
            } else {
                String[] arr = picDesc.split("[|]");
                // split drops trailing empty strings, so "|" or "||" yields a zero-length array,
                // while "|x" yields an empty first entry; both fall back to the default image.
                if (arr.length == 0 || TextUtils.isEmpty(arr[0])) {
                    loadDefaultPicture(imageView);
                } else {
                    if (arr[0].startsWith("picture")) {
                        loadPictureUrl(imageView, "https://static.learning.example/" + arr[0]);
                    } else if (arr[0].startsWith("examinationPlan")) {
                        loadPictureUrl(imageView, "https://static.learning.example/" + arr[0]);
                    } else {
                        loadPictureUrl(imageView, "https://static.learning.example/" + arr[0]);
                    }
                }
            }
        }
    }

    /**
     * Loads a remote image with a placeholder, a center crop and corners rounded by 10 pixels. The
     * Activity cast sits outside the try, so a non-Activity context throws instead of being
     * logged. Glide refuses loads for a destroyed Activity, so the request is skipped in that
     * case. Exceptions thrown while building the request are only logged.
     */
    public final void loadPictureUrl(ImageView imageView, String url) {
        if (!((Activity) getContext()).isDestroyed()) {
            try {
                // the image request carries a Referer header
                LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
                headersBuilder.addHeader("Referer", "https://learning.example/");
                LazyHeaders glideHeaders = headersBuilder.build();
                GlideUrl glideUrl = new GlideUrl(url, glideHeaders);

                Glide.with(getContext())
                        .load(glideUrl)
                        .placeholder(R.mipmap.icon_default_course_pic)
                        .apply(
                                new RequestOptions()
                                        .transform(
                                                new CenterCrop(),
                                                new RoundedCorners(10)))
                        .into(imageView);
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
        }
    }

    /**
     * Uses the same crop and rounding but loads the bundled default resource, with no headers and
     * no exception handling.
     */
    public final void loadDefaultPicture(ImageView imageView) {
        if (!((Activity) getContext()).isDestroyed()) {
            Glide.with(getContext())
                    .load(R.mipmap.icon_default_course_pic)
                    .placeholder(R.mipmap.icon_default_course_pic)
                    .apply(
                            new RequestOptions()
                                    .transform(
                                            new CenterCrop(),
                                            new RoundedCorners(10)))
                    .into(imageView);
        }
    }
}
