/*
 * Binds each DiscussItemBean to an `item_video_discuss` row in one of two modes chosen by
 * `getIsFirstImg`. Text mode shows the HTML content. Image mode hides the text and shows a fixed
 * mipmap image. Both modes fill in the title and the formatted creation time. Tapping any row
 * shows the `discuss_system` toast.
 */
package app.learning.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.page.DiscussFragment;
import hw.code.learningcloud.pojo.discuss.DiscussItemBean;

public class DiscussAdapter extends BaseQuickAdapter<DiscussItemBean, BaseDataBindingHolder> {
    public DiscussFragment fragment;
    /**
     * The fragment's observeViewModel() runs once as BaseFragment's hook in onActivityCreated; a
     * second run here would register every observer twice.
     */
    public DiscussAdapter(DiscussFragment fragment) {
        super(R.layout.item_video_discuss);
        this.fragment = fragment;
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder baseDataBindingHolder, DiscussItemBean discussItemBean) {
        // Only the value 0 selects text mode; any other value, such as 1, takes the image branch.
        if (discussItemBean.getIsFirstImg() == 0) {
            TextView viewById = baseDataBindingHolder.itemView.findViewById(R.id.tv_content);
            ImageView imageView = baseDataBindingHolder.itemView.findViewById(R.id.iv_content);
            // Both views are set every time because rows are recycled: a holder last used for an
            // image row would otherwise keep its image visible.
            viewById.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            baseDataBindingHolder.setText(R.id.tv_content, Html.fromHtml(discussItemBean.getContent()));//富文本字符串转字符串要用(转化为spanned对象)Html.Html.fromHtml
            baseDataBindingHolder.setText(R.id.tv_discuss_title, Html.fromHtml(discussItemBean.getTitle()));
            // The creation date is turned into display text by `TimeUtils.getTimeFormatText`
            // before it is set.
            baseDataBindingHolder.setText(R.id.tv_time_before, TimeUtils.getTimeFormatText(discussItemBean.getCreationDate()));
        } else {
            TextView viewById = baseDataBindingHolder.itemView.findViewById(R.id.tv_content);
            ImageView imageView = baseDataBindingHolder.itemView.findViewById(R.id.iv_content);
            viewById.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            // The same mipmap is shown for every image row, whatever the item holds. `tv_content`
            // is not reset here, but it stays hidden.
            imageView.setImageResource(R.mipmap.icon_nouser);

            baseDataBindingHolder.setText(R.id.tv_discuss_title, Html.fromHtml(discussItemBean.getTitle()));
            baseDataBindingHolder.setText(R.id.tv_time_before, TimeUtils.getTimeFormatText(discussItemBean.getCreationDate()));
        }
        // A new listener replaces the old one on every bind, so a recycled row never has more than
        // one.
        baseDataBindingHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `getContext` is the context BaseQuickAdapter keeps for the list, so the toast
                // needs no stored Context.
                Toast.makeText(getContext(), R.string.discuss_system, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
