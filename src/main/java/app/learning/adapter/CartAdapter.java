/*
 * Binds shopping-cart entries to rows of item_shopping_car. Each row shows the name, the price
 * after a yuan sign, a selected or unselected check icon and a cover image. The cover value
 * decides how the image loads: an empty value loads the bundled default picture, and a value
 * starting with "http" is loaded directly with rounded corners. Any other value is read as a
 * pipe-separated list, and its first entry is appended to a fixed host and fetched with a Referer
 * header. Row taps go to the CartListener given to setListener.
 */
package app.learning.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.videoplay.CartsGoodsBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * @description 购物车商品列表
 */
public class CartAdapter extends BaseQuickAdapter<CartsGoodsBean, BaseDataBindingHolder> {

    /**
     * Both click handlers call this without a null check, so setListener must run before the user
     * can tap a row.
     */
    private CartListener listener;

    public CartAdapter() {
        super(R.layout.item_shopping_car);
    }

    public void setListener(CartListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseDataBindingHolder holder, CartsGoodsBean item) {
        holder.setText(R.id.tv_course_name, item.getCartGoodsVO().getName());
        holder.setText(R.id.tv_course_price, "¥" + item.getCartGoodsVO().getShowPrice());

        if (item.isSelect()) {
            holder.setImageResource(R.id.iv_select, R.mipmap.icon_car_select);
        } else {
            holder.setImageResource(R.id.iv_select, R.mipmap.icon_car_unselect);
        }

        if (TextUtils.isEmpty(item.getCartGoodsVO().getGoodsUrl())) {
            loadDefaultCover((ImageView) holder.getView(R.id.iv_course_cover));
        } else {
            if (item.getCartGoodsVO().getGoodsUrl().startsWith("http")) {
                // getContext() is cast to Activity, so the adapter must live inside an Activity.
                // Loading is skipped once that Activity is destroyed, because Glide rejects
                // requests for a destroyed activity.
                if (!((Activity) getContext()).isDestroyed()) {
                    Glide.with(getContext()).load(item.getCartGoodsVO().getGoodsUrl())
                            .placeholder(R.drawable.pic_holder)
                            .apply(new RequestOptions()
                                    .transform(new CenterCrop(),
                                            new RoundedCorners(20)))
                            .into((ImageView) holder.getView(R.id.iv_course_cover));
                }
            } else {
                // The regex "[|]" matches a literal pipe, so "a.png|b.png" yields "a.png" as
                // strings[0].
                String[] strings = item.getCartGoodsVO().getGoodsUrl().split("[|]");
                // split drops trailing empty strings, so a value of just "|" gives a zero-length
                // array and no image is requested.
                if (strings != null && strings.length > 0) {
                    loadCover((ImageView) holder.getView(R.id.iv_course_cover), "https://public-cn.training.example/" + strings[0]);
                }
            }
        }
        // The listener is set again on every bind, so the captured item always matches the row's
        // current data.
        holder.findView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCartItemClick(item);
            }
        });
    }

    private void loadDefaultCover(ImageView imageView) {
        if (!((Activity) getContext()).isDestroyed()) {
            Glide.with(getContext()).load(R.mipmap.icon_default_course_pic)
                    .placeholder(R.mipmap.icon_default_course_pic)
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(10)))
                    .into(imageView);
        }
    }

    /**
     * Wraps the URL in a GlideUrl so the request carries a Referer header. Only centre-crop is
     * applied, with no rounded corners. Any exception while building or starting the request is
     * logged, and the view keeps its current image.
     */
    private void loadCover(ImageView imageView, String url) {
        if (!((Activity) getContext()).isDestroyed()) {
            try {
                LazyHeaders.Builder builder = new LazyHeaders.Builder();
                builder.addHeader("Referer", "https://cn.training.example/");
                LazyHeaders headers = builder.build();
                GlideUrl glideUrl = new GlideUrl(url, headers);
                Glide.with(getContext()).load(glideUrl)
                        .placeholder(R.mipmap.icon_default_course_pic)
                        .apply(new RequestOptions().transform(new CenterCrop()))
                        .into(imageView);
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
        }
    }

    /**
     * Implemented by the hosting screen to react to a tap on a cart row; it receives that row's
     * bean.
     */
    public interface CartListener {
        void onCartItemClick(CartsGoodsBean item);
    }
}
