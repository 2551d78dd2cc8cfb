/*
 * Lists payment channels in a classic ListView adapter, each row showing a name, a selected or
 * unselected state icon, and a channel icon. Rows are recycled through convertView with a
 * ViewHolder kept in the view tag, so every bind resets all three views. The icon source depends
 * on the URL: empty gives the bundled pay icon, a value starting with "http" is loaded directly,
 * and anything else has its first '|'-separated segment appended to the file host. Image loads
 * cast the context to Activity and are skipped once it is destroyed.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.PayChannelBean;

import java.util.List;

public class PayChannelAdapter extends BaseAdapter {

    /**
     * The caller's list is kept by reference, so changes to it show on the next getView after
     * notifyDataSetChanged.
     */
    public List<PayChannelBean> channels;
    public Context context;

    public PayChannelAdapter(final Context context, final List<PayChannelBean> channels) {
        this.channels = channels;
        this.context = context;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(final int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The id is just the position, so ids change whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final PayChannelBean channel = channels.get(position);
        ViewHolder viewHolder;
        View customview;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent means the layout_* attributes on the item's root are
            // not applied against the list.
            viewHolder.icon = (ImageView) (customview = LayoutInflater.from(this.context).inflate(R.layout.item_pay_channel, null))
                    .findViewById(R.id.iv_channel_pay);
            viewHolder.name = customview.findViewById(R.id.tv_channel_name);
            viewHolder.stateIcon = customview.findViewById(R.id.iv_channel_pay_state);
            // The holder is kept in the tag so that recycled rows skip the findViewById lookups.
            customview.setTag(viewHolder);
        } else {
            customview = convertView;
            viewHolder = (ViewHolder) customview.getTag();
        }
        viewHolder.name.setText(channel.getChannelName());
        // Both branches set the state icon, so a recycled row never keeps the previous channel's
        // state.
        if (channel.isSelect()) {
            viewHolder.stateIcon.setImageResource(R.mipmap.icon_pay_selected);
        } else {
            viewHolder.stateIcon.setImageResource(R.mipmap.icon_pay_unselected);
        }
        if (TextUtils.isEmpty(channel.getUrl())) {
            loadPlaceholder(viewHolder.icon);
        } else if (channel.getUrl().startsWith("http")) {
            if (!((Activity) context).isDestroyed()) {
                Glide.with(this.context).load(channel.getUrl()).placeholder(R.mipmap.pay_icon).apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(20))).into(viewHolder.icon);
            }
        } else {
            // relative '|'-separated paths; only the first one is shown
            String[] urls = channel.getUrl().split("[|]");
            if (urls != null && urls.length > 0) {
                // For "pay/a.png|pay/b.png" the file host plus "pay/a.png" is loaded.
                loadImage(viewHolder.icon, "https://files.academy.example/" + urls[0]);
            }
        }

        return customview;
    }

    /**
     * Relative paths get the Referer header and only the CenterCrop transform. The other two branches
     * also apply x.
     */
    public final void loadImage(ImageView imageView, String url) {
        // Loading is skipped once the hosting activity is destroyed; exceptions thrown while
        // building the request are logged, not rethrown.
        if (!((Activity) context).isDestroyed()) {
            try {
                LazyHeaders headers = new LazyHeaders.Builder().addHeader("Referer", "https://www.academy.example/").build();
                GlideUrl glideUrl = new GlideUrl(url, headers);
                Glide.with(this.context).load(glideUrl).placeholder(R.mipmap.pay_icon).apply(new RequestOptions()
                        .transform(new CenterCrop())).into(imageView);
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
        }
    }

    /**
     * Loads the bundled pay icon itself, with a center crop and 10-pixel corners.
     */
    public final void loadPlaceholder(ImageView imageView) {
        if (!((Activity) context).isDestroyed()) {
            Glide.with(this.context).load(R.mipmap.pay_icon).placeholder(R.mipmap.pay_icon).apply(new RequestOptions()
                    .transform(new CenterCrop(), new RoundedCorners(10))).into(imageView);
        }
    }

    /**
     * Caches one row's three views; stored in the row's tag when the row is inflated.
     */
    public class ViewHolder {

        public TextView name;
        public ImageView stateIcon;
        public ImageView icon;
    }
}
