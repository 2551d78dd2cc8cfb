/*
 * Binds DiscussItemBean rows into the same `item_video_discuss` layout as the fuller discussion
 * adapter, but sets only the content area. Title and time are left as the layout or a recycled row
 * has them. The Context argument is not kept.
 */
package app.learning.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.discuss.DiscussItemBean;

public class DiscussSimpleAdapter extends BaseQuickAdapter<DiscussItemBean, BaseDataBindingHolder> {
    public DiscussSimpleAdapter(Context context) {
        super(R.layout.item_video_discuss);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder baseDataBindingHolder, DiscussItemBean discussItemBean) {
        // A value of 0 shows the HTML content text; any other value hides it and shows the fixed
        // mipmap image.
        if (discussItemBean.getIsFirstImg() == 0) {
            TextView viewById = baseDataBindingHolder.itemView.findViewById(R.id.tv_content);
            ImageView imageView = baseDataBindingHolder.itemView.findViewById(R.id.iv_content);
            // Visibility is set both ways on each bind so that a recycled row does not keep the
            // other mode's view showing.
            viewById.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            baseDataBindingHolder.setText(R.id.tv_content, Html.fromHtml(discussItemBean.getContent()));//富文本字符串转字符串要用(转化为spanned对象)Html.Html.fromHtml

        } else {
            TextView viewById = baseDataBindingHolder.itemView.findViewById(R.id.tv_content);
            ImageView imageView = baseDataBindingHolder.itemView.findViewById(R.id.iv_content);
            viewById.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.icon_nouser);
        }

        // An empty listener still makes the row clickable, but a tap does nothing.
        baseDataBindingHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
}
