/*
 * Shows each user voice item as a title, a content text and a picture. The bean's picture path is
 * appended to the static image host and loaded with a Referer header, unless the hosting activity
 * is already destroyed.
 */
package app.learning.adapter;

import android.app.Activity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.UserVoiceBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class UserVoiceAdapter extends BaseQuickAdapter<UserVoiceBean, BaseDataBindingHolder> {


    public UserVoiceAdapter() {
        super(R.layout.item_user_voice);

    }
    @Override
    public void convert(BaseDataBindingHolder holder, UserVoiceBean bean) {
        if(bean == null){
            return;
        }
        ImageView view = (ImageView) holder.findView(R.id.home_hot_cover_iv);
        TextView titleTv = (TextView) holder.findView(R.id.home_hot_name_tv);
        TextView subTitleTv = (TextView) holder.findView(R.id.home_hot_desc_tv);

        titleTv.setText(bean.getTitle());
        subTitleTv.setText(bean.getContent());

        // The picture value is used whole as a path on the static host, with no '|' splitting and
        // no empty check.
        String imgPath = "https://static.courses.example/"+bean.getPictureUrl();
        loadRemoteImage(view,imgPath);
    }
    /**
     * The context must be an Activity for the cast. After the center crop, a 200-pixel corner
     * radius rounds the picture far more than the 10 pixels used for course covers. Any exception
     * is logged.
     */
    public final void loadRemoteImage(ImageView imageView, String path) {
        boolean isDestroyed = ((Activity) getContext()).isDestroyed();
        if (!isDestroyed){
            try {
                LazyHeaders.Builder builder = new LazyHeaders.Builder();
                builder.addHeader("Referer","https://www.courses.example/");
                LazyHeaders headers = builder.build();
                GlideUrl url = new GlideUrl(path,headers);
                Glide.with(getContext())
                        .load(url)
                        .placeholder(R.mipmap.icon_default_course_pic)
                        .apply(new RequestOptions().transform(new CenterCrop(),new RoundedCorners(200)))
                        .into(imageView);
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
        }
    }
}
