/*
 * Binds each OrderGoodsBean to an item_order_member_type row. The row shows the order number, the
 * creation date with slashes turned into dashes, and the name, price and picture of the first
 * goods entry only. convert chooses one of three image paths. loadDefaultImage is used when there
 * is no goods entry or no URL. Absolute http URLs are loaded directly by Glide. Relative paths are
 * joined to the public host and sent through loadImageWithReferer. Each path checks that the
 * hosting Activity is not destroyed before calling Glide.
 */
package app.learning.adapter;

import android.app.Activity;
import android.text.TextUtils;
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
import hw.code.learningcloud.pojo.OrderGoodsBean;

public class MemberOrderAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseDataBindingHolder> {

    public MemberOrderAdapter() {
        super(R.layout.item_order_member_type);
    }

    @Override
    public void convert(BaseDataBindingHolder helper, OrderGoodsBean item) {
        helper.setText(R.id.tv_order_number, getContext().getString(R.string.order_no) + item.getOrderNo());

        ImageView iv_order_pic = (ImageView) helper.findView(R.id.iv_order_pic);
        TextView tv_order_name = (TextView) helper.findView(R.id.tv_order_name);
        TextView tv_order_price = (TextView) helper.findView(R.id.tv_order_price);
        TextView tv_date = (TextView) helper.findView(R.id.tv_date);

        // Every '/' in the creation date is replaced by '-', so "a/b/c" is shown as "a-b-c" after
        // the label prefix.
        tv_date.setText("开通时间: " + item.getCreationDate().replace("/", "-"));

        // Only entry 0 of getOrderGoodsVos is displayed. A null or empty list takes the else
        // branch, which shows the default card and clears name and price, so a recycled row shows
        // nothing stale.
        if (item.getOrderGoodsVos() != null && item.getOrderGoodsVos().size() > 0) {
            tv_order_name.setText(item.getOrderGoodsVos().get(0).getGoodsName());
            tv_order_price.setText("¥ " + item.getOrderGoodsVos().get(0).getShowPrice());

            // An empty or null goods URL falls back to the bundled member-card image instead of a
            // network load.
            if (TextUtils.isEmpty(item.getOrderGoodsVos().get(0).getGoodsUrl())) {
                loadDefaultImage(iv_order_pic);
            } else {
                // startsWith("http") also matches "https", so both schemes load directly, with no
                // Referer header and with 20-pixel rounded corners.
                if (item.getOrderGoodsVos().get(0).getGoodsUrl().startsWith("http")) {
                    if (!((Activity) getContext()).isDestroyed()) {
                        Glide.with(getContext()).load(item.getOrderGoodsVos().get(0).getGoodsUrl()).placeholder(R.mipmap.icon_member_card)
                                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20)))
                                .into(iv_order_pic);
                    }
                } else {
                    // a relative goods url may list several paths separated by '|'; the first is shown
                    String[] splits = item.getOrderGoodsVos().get(0).getGoodsUrl().split("[|]");
                    // split always returns at least one element for a non-empty string, so
                    // splits[0] is present; for example "p1.png|p2.png" loads only the host prefix
                    // plus "p1.png".
                    if (splits != null && splits.length > 0) {
                        String goodsUrl = "https://public-cn.learning.example/" + splits[0];
                        loadImageWithReferer(iv_order_pic, goodsUrl);
                    }
                }
            }
        } else {
            loadDefaultImage(iv_order_pic);
            tv_order_name.setText("");
            tv_order_price.setText("");
        }
    }

    /**
     * Loads the bundled member-card drawable through Glide with the same 10-pixel rounding, and
     * the same destroyed-Activity guard, as the network loads.
     */
    public final void loadDefaultImage(ImageView iv_order_pic) {
        if (!((Activity) getContext()).isDestroyed()) {
            Glide.with(getContext()).load(R.mipmap.icon_member_card).placeholder(R.mipmap.icon_member_card)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10))).into(iv_order_pic);
        }
    }

    public final void loadImageWithReferer(ImageView iv_order_pic, String goodsUrl) {
        if (!((Activity) getContext()).isDestroyed()) {
            try {
                LazyHeaders.Builder builder = new LazyHeaders.Builder();
                builder.addHeader("Referer", "https://cn.learning.example/");
                LazyHeaders headers = builder.build();
                GlideUrl iconUrl = new GlideUrl(goodsUrl, headers);
                // This request only applies CenterCrop and adds no rounded corners. Relative-path
                // images therefore come out square, while absolute-URL images are rounded.
                Glide.with(getContext()).load(iconUrl).placeholder(R.mipmap.icon_member_card)
                        .apply(new RequestOptions().transform(new CenterCrop()))
                        .into(iv_order_pic);
            } catch (Exception e) {
                // Failures are only logged; the view keeps the member-card placeholder or its
                // previous image.
                Log.e("exception", e.toString());
            }
        }
    }
}
