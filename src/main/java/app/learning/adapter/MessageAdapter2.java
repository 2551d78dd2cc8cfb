/*
 * Binds message-category summaries to rows that show the last received time, an unread badge, a
 * category title and an icon. Tapping a row opens MyMessageSubActivity with the category number
 * under the "messageType" extra. The list for that category is left to that screen.
 */
package app.learning.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.page.activity.MyMessageSubActivity;
import hw.code.learningcloud.pojo.MessageBean;

/**
 * @description 消息页面列表
 */
public class MessageAdapter2 extends BaseQuickAdapter<MessageBean, BaseDataBindingHolder> {

    public MessageAdapter2() {
        super(R.layout.item_my_message_new);
    }

    @Override
    protected void convert(BaseDataBindingHolder holder, MessageBean item) {
        // An empty received time clears the text so a recycled row does not keep an old time; any
        // other value is formatted by TimeUtils.
        if (TextUtils.isEmpty(item.getReceivedTime())) {
            holder.setText(R.id.tv_time, "");
        } else {
            holder.setText(R.id.tv_time, TimeUtils.getTimeFormatText(item.getReceivedTime()));
        }
        // The badge is capped at "99": 150 unread shows "99", while 7 shows "7".
        if (item.getUnreadCount() > 99) {
            holder.setText(R.id.tv_unread_count, "99");
        } else {
            holder.setText(R.id.tv_unread_count, item.getUnreadCount() + "");
        }
        // Zero unread hides the badge with GONE, which also frees its space. Any other count makes
        // it visible again, which a recycled row needs after it was hidden.
        if (item.getUnreadCount() == 0) {
            holder.setGone(R.id.tv_unread_count,true);
        }else {
            holder.setVisible(R.id.tv_unread_count,true);
        }
        // Categories 1 to 10 each map to a title string. Any other number leaves the title text
        // from the row's previous binding unchanged.
        if (item.getClassification() == 1) {
            holder.setText(R.id.tv_title, getContext().getString(R.string.message_type1));
        } else if (item.getClassification() == 2) {
            holder.setText(R.id.tv_title, getContext().getString(R.string.message_type2));
        } else if (item.getClassification() == 3) {
            holder.setText(R.id.tv_title, getContext().getString(R.string.message_type3));
        } else if (item.getClassification() == 4) {
            holder.setText(R.id.tv_title, getContext().getString(R.string.message_type4));
        } else if (item.getClassification() == 5) {
            holder.setText(R.id.tv_title, getContext().getString(R.string.message_type5));
        } else if (item.getClassification() == 6) {
            holder.setText(R.id.tv_title, getContext().getString(R.string.message_type6));
        } else if (item.getClassification() == 7) {
            holder.setText(R.id.tv_title, getContext().getString(R.string.ability_evaluation));
        } else if (item.getClassification() == 8) {
            holder.setText(R.id.tv_title, getContext().getString(R.string.message_type8));
        } else if (item.getClassification() == 9) {
            holder.setText(R.id.tv_title, getContext().getString(R.string.message_type9));
        } else if (item.getClassification() == 10) {
            holder.setText(R.id.tv_title, getContext().getString(R.string.jiaoshirenwu));
        }
        // Only category 1 gets the icon_xitong_shezhi image; every other category, including
        // unknown numbers, gets icon_yewuyu.
        if (item.getClassification() == 1) {
            holder.setImageResource(R.id.iv_head,R.mipmap.icon_xitong_shezhi);
        }else {
            holder.setImageResource(R.id.iv_head,R.mipmap.icon_yewuyu);
        }

        holder.findView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("jin","new");
                Intent intent = new Intent(getContext(), MyMessageSubActivity.class);
                // The category is put as an int extra, so the receiving screen must read it as an
                // int under the same key.
                intent.putExtra("messageType", item.getClassification());
                getContext().startActivity(intent);
            }
        });
    }
}
