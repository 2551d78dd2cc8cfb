/*
 * Renders a downloaded note body into its list row. The body is stored on the note,
 * StrContentUtil.getFirstString3 picks a string from it, and that string is shown either as HTML
 * text or as a decoded bitmap. The row and the note are both reached through
 * linkCallback.storageCallback. The row is written only if it still shows the same note, because
 * rows are reused while requests are still running.
 */
package app.learning.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.StrContentUtil;

public class ImageContentCallback implements ObsHttp.CallBack<String> {
    private final NoteLinkCallback linkCallback;

    public ImageContentCallback(NoteLinkCallback linkCallback) {
        this.linkCallback = linkCallback;
    }

    @Override
    public void onSuccess(String data) {
        // The note gets the body before the row check below, so a late response still updates the
        // note object.
        linkCallback.storageCallback.videoNoteBean.setContent(data);
        String content = linkCallback.storageCallback.videoNoteBean.getContent();
        String firstString = StrContentUtil.getFirstString3(content);
        Log.e("firstString",linkCallback.storageCallback.videoNoteBean.getContent());
        Log.e("datahhs111", "jinlaile");
        // convert tags itemView with the note it last bound; a different note means the row was
        // reused, so this result is dropped.
        if (linkCallback.storageCallback.holder.itemView.getTag(R.id.tv_content) != linkCallback.storageCallback.videoNoteBean) {
            return;
        }
        if (TextUtils.isEmpty(firstString)) {
            linkCallback.storageCallback.holder.setGone(R.id.tv_content, false);
            linkCallback.storageCallback.holder.setGone(R.id.iv_content, true);
            linkCallback.storageCallback.holder.setText(R.id.tv_content, "");
        }
        else {
            // Strings starting with <p> or <span are rendered as HTML text; anything else is taken
            // as an encoded image for BitmapUtil.stringToBitmap.
            if (firstString.startsWith("<p>")||firstString.startsWith("<span"))
            {
                linkCallback.storageCallback.holder.setGone(R.id.tv_content, false);
                linkCallback.storageCallback.holder.setGone(R.id.iv_content, true);
                linkCallback.storageCallback.holder.setText(R.id.tv_content, Html.fromHtml(firstString));
            }
            else {
                linkCallback.storageCallback.holder.setGone(R.id.tv_content, true);
                linkCallback.storageCallback.holder.setGone(R.id.iv_content, false);
                linkCallback.storageCallback.holder.setImageBitmap(R.id.iv_content, BitmapUtil.stringToBitmap(firstString));
            }

        }

    }

    @Override
    public void onError(int code) {

    }
}
