/*
 * Display step created by ContentUrlLoggingCallback.b, the branch that NoteStorageCallback.c uses.
 * It stores the downloaded body on the list item, logs the whole body, and shows the first
 * fragment as HTML text or as a bitmap. Its display rules match ContentDisplayCallback, and an
 * error leaves the row unchanged.
 */
package app.learning.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.StrContentUtil;

public class ContentLoggingCallback implements ObsHttp.CallBack<String> {
    /**
     * Gives access to the holder and item of the NoteStorageCallback that began this chain.
     */
    public final ContentUrlLoggingCallback urlCallback;

    public ContentLoggingCallback(ContentUrlLoggingCallback urlCallback) {
        this.urlCallback = urlCallback;
    }

    @Override
    public void onSuccess(String data) {
        // Stored on the list item, so later code reading getContent sees the downloaded body.
        urlCallback.noteCallback.item.setContent(data);


        String firstString = StrContentUtil.getFirstString3(urlCallback.noteCallback.item.getContent());

        // Logs the full body at error level before deciding how to display it.
        Log.e("firstString", urlCallback.noteCallback.item.getContent());
        Log.e("datahhs111", "jinlaile");
        if (urlCallback.noteCallback.holder.itemView.getTag(R.id.tv_content) != urlCallback.noteCallback.item) {
            return;
        }
        // An empty fragment leaves a blank, visible text view and a hidden image view.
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
                // Non-HTML fragments become a bitmap, and only the image view stays visible.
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
