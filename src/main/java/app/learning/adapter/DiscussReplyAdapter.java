/*
 * Lists the replies under a discussion comment. Text replies show "@" plus the addressed user in a
 * highlight color before the content. Replies written by the current user get delete controls,
 * which open a confirm dialog. Its OK button starts DeleteReplyConfirm, which sends the DELETE and
 * hands the result to DeleteReplyCallback to remove the row. Tapping any row records its author's
 * nickname, notifies the reply listener and writes a reply prompt into the shared reply TextView.
 */
package app.learning.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.learning.core.dialog.Dialogs;
import app.learning.core.dialog.DialogCancelListener;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.pojo.discuss.ReplyItemBean;

/**
 * 描述:   评论的回复的adapter
 */


public class DiscussReplyAdapter extends BaseQuickAdapter<ReplyItemBean, BaseDataBindingHolder> {

    /**
     * Label outside the list that each row tap rewrites with the chosen author's name.
     */
    private TextView replyTextView;
    /**
     * Id of the article these replies belong to, used to build the delete URL.
     */
    private String articleId;
    private String selectedNickname;
    /**
     * Context from the constructor, used to build the delete dialog.
     */
    private Context context;

    public DiscussReplyAdapter(Context context, TextView replyTextView, String articleId) {
        super(R.layout.item_discuss_reply);
        this.context = context;
        this.replyTextView = replyTextView;
        this.articleId = articleId;
    }

    // used by the delete-reply confirm and callback classes
    static Context getAdapterContext(DiscussReplyAdapter adapter) {
        return adapter.getContext();
    }

    static String getArticleId(DiscussReplyAdapter adapter) {
        return adapter.articleId;
    }


    @Override
    protected void convert(final BaseDataBindingHolder holder, final ReplyItemBean reply) {
        // isFirstImg 0 means a text reply. Any other value shows a placeholder image instead of
        // text and sets only the name and time.
        if (reply.getIsFirstImg() == 0) {
            TextView tv = holder.itemView.findViewById(R.id.tv_content);
            ImageView iv = holder.itemView.findViewById(R.id.iv_content);
            tv.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);

            String content = "@" + reply.getReplyUser() + " " + reply.getContent();
            SpannableString spanText = new SpannableString(content);
            // The span covers just "@" and the addressed user. With user "ab" it spans indices 0
            // to 3, leaving the space and the content in the default color.
            spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4a4a")), 0, ("@" + reply.getReplyUser()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.setText(R.id.tv_content, spanText);
            holder.setText(R.id.tv_nick_name, reply.getAuthorNickname());

            holder.setText(R.id.tv_time_before, TimeUtils.getTimeFormatText(reply.getCreationDate()));

            // Delete controls appear only when the reply's creator matches the stored user id.
            if (reply.getCreatedBy().equals(PreferenceUtil.getString("user_id", ""))) {
                holder.itemView.findViewById(R.id.iv_huifu_del).setVisibility(View.VISIBLE);
                holder.itemView.findViewById(R.id.tv_huifu_del).setVisibility(View.VISIBLE);
            } else {
                holder.itemView.findViewById(R.id.iv_huifu_del).setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.tv_huifu_del).setVisibility(View.GONE);
            }

            // Both the icon and its label open the same confirmation.
            holder.itemView.findViewById(R.id.iv_huifu_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog(reply);
                }
            });
            holder.itemView.findViewById(R.id.tv_huifu_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog(reply);
                }
            });

        } else {
            TextView tv = holder.itemView.findViewById(R.id.tv_content);
            ImageView iv = holder.itemView.findViewById(R.id.iv_content);

            tv.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.mipmap.icon_nouser);

            holder.setText(R.id.tv_nick_name, reply.getAuthorNickname());
            holder.setText(R.id.tv_time_before, TimeUtils.getTimeFormatText(reply.getCreationDate()));


        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener is called without a null check, so setReplyListener must run before
                // any row can be tapped.
                selectedNickname = reply.getAuthorNickname();
                listener.onReplySelected(selectedNickname);
                replyTextView.setText(getContext().getString(R.string.reply) + "@" + reply.getAuthorNickname());
            }
        });


    }

    public void setReplyListener(OnReplySelectedListener listener) {
        this.listener = listener;
    }

    OnReplySelectedListener listener;

    public interface OnReplySelectedListener {
        public void onReplySelected(String nickName);
    }


    /**
     * Builds the shared confirmation dialog. OK hands the adapter and the reply to
     * DeleteReplyConfirm, and Cancel just dismisses.
     */
    private void showDeleteDialog(ReplyItemBean reply) {

        Dialogs.CommonDialogBuilder b = new Dialogs.CommonDialogBuilder(context);
        b.setTitle(context.getString(R.string.Tips));
        b.setMessage(context.getString(R.string.to_delete_reply));
        b.setPositiveButton(context.getString(R.string.OK), new DeleteReplyConfirm(this, reply));
        // The cast gives the method reference Dialog::dismiss its listener type.
        b.setNegativeButton(context.getString(R.string.Cancel), (DialogCancelListener) Dialog::dismiss);
        b.create().show();
    }


}
