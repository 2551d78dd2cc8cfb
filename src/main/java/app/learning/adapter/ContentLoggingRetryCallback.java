/*
 * Display step created by ContentUrlLoggingCallback.c. It stores the downloaded body on the list
 * item, logs it, and shows its first fragment in the row. Text starting with "<p>" or "<span" is
 * rendered as HTML, and anything else is decoded as a bitmap. onError is empty, so failures change
 * nothing.
 */
package app.learning.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.StrContentUtil;

public class ContentLoggingRetryCallback implements ObsHttp.CallBack<String> {
    /**
     * Leads back to the NoteStorageCallback that owns the row holder and item.
     */
    public final ContentUrlLoggingCallback urlCallback;

    public ContentLoggingRetryCallback(ContentUrlLoggingCallback urlCallback) {
        this.urlCallback = urlCallback;
    }

    @Override
    public void onSuccess(String data) {
        // Saved onto the shared list item, so the bean keeps the body after display.
        urlCallback.noteCallback.item.setContent(data);


        String firstString = StrContentUtil.getFirstString3(urlCallback.noteCallback.item.getContent());

        // Writes the whole body to the log under the firstString tag.
        Log.e("firstString", urlCallback.noteCallback.item.getContent());
        Log.e("datahhs111", "jinlaile");
        if (urlCallback.noteCallback.holder.itemView.getTag(R.id.tv_content) != urlCallback.noteCallback.item) {
            return;
        }
        // When there is nothing to preview, the text is blanked and the image hidden, so recycled
        // rows lose old content.
        if (TextUtils.isEmpty(firstString)) {
            urlCallback.noteCallback.holder.setGone(R.id.tv_content, false);
            urlCallback.noteCallback.holder.setGone(R.id.iv_content, true);
            urlCallback.noteCallback.holder.setText(R.id.tv_content, "");
        } else {
            if (firstString.startsWith("<p>") || firstString.startsWith("<span")) {
                urlCallback.noteCallback.holder.setGone(R.id.tv_content, false);
                urlCallback.noteCallback.holder.setGone(R.id.iv_content, true);
                urlCallback.noteCallback.holder.setText(R.id.tv_content, Html.fromHtml(firstString));
            } else {
                // The bitmap path shows iv_content and hides tv_content.
                urlCallback.noteCallback.holder.setGone(R.id.tv_content, true);
                urlCallback.noteCallback.holder.setGone(R.id.iv_content, false);
                urlCallback.noteCallback.holder.setImageBitmap(R.id.iv_content, BitmapUtil.stringToBitmap(firstString));
            }
        }
    }
    @Override
    public void onError(int error) {

    }
}
