/*
 * Runs when the user confirms deleting a reply: it closes the dialog and sends a DELETE request
 * whose result goes to DeleteReplyCallback.
 */
package app.learning.adapter;

import android.app.Dialog;

import com.lzy.okgo.OkGo;

import app.learning.core.dialog.DialogConfirmListener;

import hw.code.learningcloud.pojo.discuss.ReplyItemBean;

public class DeleteReplyConfirm implements DialogConfirmListener {


    /**
     * These are package-visible so DeleteReplyCallback can toast through the adapter and remove
     * this reply from it.
     */
    final DiscussReplyAdapter adapter;
    final ReplyItemBean bean;

    public DeleteReplyConfirm(DiscussReplyAdapter adapter, ReplyItemBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }


    @Override
    public void onConfirm(Dialog dialog) {
        dialog.dismiss();
        OkGo.delete("https://api.learning-portal.example/api_gateway/lms_msa/v0.1/articles/" + DiscussReplyAdapter.getArticleId(adapter) + "/replys/" + bean.getId())
                .execute(new DeleteReplyCallback(this));
    }
}
