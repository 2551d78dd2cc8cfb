/*
 * Renders the body downloaded from a link that RetryLinkCallback read out of its cache. The body
 * goes onto the note, StrContentUtil.getFirstString3 picks a string from it, and the row shows
 * that string as HTML text or as a bitmap. Row and note both come from
 * retryLinkCallback.storageCallback.
 */
package app.learning.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.StrContentUtil;

public class RetryContentCallback implements ObsHttp.CallBack<String> {
    private final RetryLinkCallback retryLinkCallback;

    public RetryContentCallback(RetryLinkCallback retryLinkCallback) {
        this.retryLinkCallback = retryLinkCallback;
    }

    @Override
    public void onSuccess(String data) {
        // setContent runs before the row check, so the note keeps the body even if the row has
        // moved on to another note.
        retryLinkCallback.storageCallback.videoNoteBean.setContent(data);
        String content = retryLinkCallback.storageCallback.videoNoteBean.getContent();
        String firstString = StrContentUtil.getFirstString3(content);
        Log.e("firstString",retryLinkCallback.storageCallback.videoNoteBean.getContent());
        Log.e("datahhs111", "jinlaile");
        // A reused row carries another note as its tv_content tag; writing then would show this
        // note's content in a row that now belongs to a different note.
        if (retryLinkCallback.storageCallback.holder.itemView.getTag(R.id.tv_content) != retryLinkCallback.storageCallback.videoNoteBean) {
            return;
        }
        // An empty string shows an empty, visible text line and hides the image.
        if (TextUtils.isEmpty(firstString)) {
            retryLinkCallback.storageCallback.holder.setGone(R.id.tv_content, false);
            retryLinkCallback.storageCallback.holder.setGone(R.id.iv_content, true);
            retryLinkCallback.storageCallback.holder.setText(R.id.tv_content, "");
        }
        else {
            // Only a leading <p> or <span counts as HTML; any other text is decoded as an image
            // string.
            if (firstString.startsWith("<p>")||firstString.startsWith("<span"))
            {
                retryLinkCallback.storageCallback.holder.setGone(R.id.tv_content, false);
                retryLinkCallback.storageCallback.holder.setGone(R.id.iv_content, true);
                retryLinkCallback.storageCallback.holder.setText(R.id.tv_content, Html.fromHtml(firstString));
            }
            else {
                retryLinkCallback.storageCallback.holder.setGone(R.id.tv_content, true);
                retryLinkCallback.storageCallback.holder.setGone(R.id.iv_content, false);
                retryLinkCallback.storageCallback.holder.setImageBitmap(R.id.iv_content, BitmapUtil.stringToBitmap(firstString));
            }

        }

    }

    @Override
    public void onError(int code) {

    }
}
