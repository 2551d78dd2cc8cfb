/*
 * Lists the goods of an order in a ListView-style widget, with name, shown price and a cover image
 * per row. Rows are recycled through a tag holder whose coverUrl field records which goods URL the
 * row was last bound to. The cover is chosen by the shape of the goods URL. An empty URL gives the
 * default image, an http URL is loaded directly, a static path gets a load with a Referer header,
 * and anything else is resolved to a link through a cached OkGo request whose callbacks check
 * coverUrl before drawing.
 */
package app.learning.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.cache.CacheMode;

import app.net.callback.JsonCallback;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.OrderGoods;

import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class OrderGoodsAdapter extends BaseAdapter {

    /**
     * Held by reference; getCount and getView read it on every call.
     */
    public List<OrderGoods> goodsList;
    public Context context;

    public OrderGoodsAdapter(Context context, List<OrderGoods> goodsList) {
        this.goodsList = goodsList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderGoods goods = goodsList.get(position);
        View view;
        GoodsViewHolder holder;
        if (convertView == null) {
            holder = new GoodsViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_mutli_goods, null);
            holder.name = view.findViewById(R.id.tv_course_name);
            holder.price = view.findViewById(R.id.tv_course_price);
            holder.cover = view.findViewById(R.id.iv_course_cover);
            view.setTag(holder);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
            view = convertView;
        }
        holder.name.setText(goods.getGoodsName());
        holder.price.setText(String.valueOf(goods.getShowPrice()));
        // Recorded before any load starts, so an asynchronous callback can tell whether this row
        // has since been rebound to other goods.
        holder.coverUrl = goods.getGoodsUrl();
        if (TextUtils.isEmpty(goods.getGoodsUrl())) {
            loadDefaultPicture(holder.cover);
        } else if (goods.getGoodsUrl().startsWith("http")) {
            // The context must be an Activity; loads into a destroyed one are skipped.
            if (!((Activity) context).isDestroyed()) {
                Glide.with(context).load(goods.getGoodsUrl())
                        .placeholder(R.mipmap.icon_default_course_pic)
                        .apply(new RequestOptions().transform(new CenterCrop(),
                                new RoundedCorners(20)))
                        .into(holder.cover);
            }
        } else {
            // Only the first '|'-separated segment is used. Input such as "|" splits to an empty
            // array, so no load starts and a recycled row keeps its previous image.
            String[] goodsUrls = goods.getGoodsUrl().split("[|]");
            if (goodsUrls != null && goodsUrls.length > 0) {
                if (goodsUrls[0].startsWith("picture")) {
                    loadNetworkPicture(holder.cover,
                            "https://static.portal.example/" + goodsUrls[0]);
                } else {
                    // A copy of the holder reference for the anonymous callback, which needs an
                    // effectively final variable.
                    GoodsViewHolder finalHolder = holder;
                    // Responses are cached under the full goods URL plus "V001" for 600000 ms (ten
                    // minutes). With IF_NONE_CACHE_REQUEST, a cached answer arrives in
                    // onCacheSuccess and the network is used only when there is none.
                    OkGo.<String>get(
                            "https://api.portal.example/api_gateway/aggregate/aggregate_msa" +
                                    "/v0.1/fileservice/" + goodsUrls[0] + "/command" +
                                    "/getLink")
                            .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                            .cacheKey(goods.getGoodsUrl() + "V001")
                            .cacheTime(10 * 60 * 1000)
                            .execute(new JsonCallback<String>(String.class) {

                                @Override
                                public void onSuccess(Response<String> response) {
                                    // The response body is used as the image URL. The equals test
                                    // drops results for a row that was recycled to other goods
                                    // while the request ran, though rows with the same goods URL
                                    // still accept it.
                                    if (!((Activity) context).isDestroyed()
                                            && goods.getGoodsUrl().equals(finalHolder.coverUrl)) {
                                        Glide.with(context).load(response.body())
                                                .placeholder(R.mipmap.icon_default_course_pic)
                                                .apply(new RequestOptions().transform(new CenterCrop(),
                                                        new RoundedCorners(20)))
                                                .into(finalHolder.cover);
                                    }
                                }

                                @Override
                                public void onCacheSuccess(Response<String> response) {
                                    // Same checks and load as onSuccess, applied to a cached
                                    // answer.
                                    if (!((Activity) context).isDestroyed()
                                            && goods.getGoodsUrl().equals(finalHolder.coverUrl)) {
                                        Glide.with(context).load(response.body())
                                                .placeholder(R.mipmap.icon_default_course_pic)
                                                .apply(new RequestOptions().transform(new CenterCrop(),
                                                        new RoundedCorners(20)))
                                                .into(finalHolder.cover);
                                    }
                                }
                            });
                }
            }
        }
        return view;
    }

    public class GoodsViewHolder {
        public TextView name;
        public TextView price;
        public ImageView cover;
        /**
         * The last goods URL bound to this row, read by the link callbacks.
         */
        public String coverUrl;
    }

    /**
     * The default course image is both image and placeholder, with 10-pixel corners rather than
     * the 20 used for direct URLs.
     */
    public final void loadDefaultPicture(ImageView cover) {
        if (!((Activity) context).isDestroyed()) {
            Glide.with(context).load(R.mipmap.icon_default_course_pic)
                    .placeholder(R.mipmap.icon_default_course_pic)
                    .apply(new RequestOptions().transform(new CenterCrop(),
                            new RoundedCorners(10)))
                    .into(cover);
        }
    }

    /**
     * Adds the Referer header through GlideUrl and applies center crop only, without rounded
     * corners; exceptions while building the request are logged.
     */
    public final void loadNetworkPicture(ImageView cover, String url) {
        if (!((Activity) context).isDestroyed()) {
            try {
                LazyHeaders.Builder builder = new LazyHeaders.Builder();
                builder.addHeader("Referer", "https://www.portal.example/");
                LazyHeaders headers = builder.build();
                GlideUrl glideUrl = new GlideUrl(url, headers);
                Glide.with(context).load(glideUrl)
                        .placeholder(R.mipmap.icon_default_course_pic)
                        .apply(new RequestOptions().transform(new CenterCrop()))
                        .into(cover);
            } catch (Exception exception) {
                Log.e("exception", exception.toString());
            }
        }
    }

}
