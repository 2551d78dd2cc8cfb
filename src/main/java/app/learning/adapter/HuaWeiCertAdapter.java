/*
 * Shows each HuaWeiRenZhengBean as a row with a name, a description and a cover image loaded by
 * Glide. Each view holder gets a data binding attached as soon as it is created. convert then
 * fills the row from its item and hands the cover URL to loadImage. loadImage skips loading once
 * the hosting Activity is destroyed; otherwise it requests the picture with a Referer header, a
 * default placeholder and rounded corners.
 */
package app.learning.adapter;

import android.app.Activity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.HuaWeiRenZhengBean;
import androidx.databinding.DataBindingUtil;

public class HuaWeiCertAdapter extends BaseQuickAdapter<HuaWeiRenZhengBean, BaseDataBindingHolder> {

    public HuaWeiCertAdapter() {
        super(R.layout.item_home_huawei_renzheng);
    }

    @Override
    public void onItemViewHolderCreated(BaseDataBindingHolder viewHolder, int position) {
        // Attaches a data binding to the row's root view once per holder, before any convert call
        // fills or reuses it.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(BaseDataBindingHolder helper, HuaWeiRenZhengBean item) {

        // A null item returns early, so a recycled row keeps whatever it last showed.
        if (item == null) { return; }

        ImageView mCourseCoverIv = (ImageView)helper.findView(R.id.home_hot_cover_iv);
        TextView mCourseNameTv = (TextView)helper.findView(R.id.home_hot_name_tv);
        TextView mCourseDesTv = (TextView)helper.findView(R.id.home_hot_desc_tv);
        TextView tvCourseType = (TextView) helper.findView(R.id.tv_course_type);

        mCourseDesTv.setText(item.getDescription());
        mCourseNameTv.setText(item.getName());

        String fileUrl = item.getPictureUrl();
        String imgUrl = "https://images.example/" + fileUrl;

        loadImage(mCourseCoverIv, imgUrl);

    }


    public final void loadImage(ImageView imgView, String url) {

        // The cast requires an Activity context and sits outside the try, so a non-Activity
        // context throws instead of being logged.
        if ( !((Activity) getContext()).isDestroyed()) {
            try {
                LazyHeaders headers = new LazyHeaders.Builder()
                        .addHeader("Referer", "https://portal.example/")
                        .build();
                GlideUrl glideUrl = new GlideUrl(url, headers);

                // Transformations apply in order: the picture is centre-cropped to the view's
                // bounds, then its corners are rounded with a 10-pixel radius.
                Glide.with(getContext())
                        .load(glideUrl)
                        .placeholder(R.mipmap.icon_default_course_pic)
                        .apply(new RequestOptions()
                                .transform(new CenterCrop(), new RoundedCorners(10)))
                        .into(imgView);

            } catch (Exception exception) {
                Log.e("exception", exception.toString());
            }
        }
    }
}
