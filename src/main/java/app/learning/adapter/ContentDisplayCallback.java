/*
 * Final display step reached through ContentUrlCallback.b. It stores the downloaded note body on
 * the list item and shows the body's first fragment in the row, either as HTML text or as a
 * decoded bitmap. onError is empty, so a failed download leaves the row as it was.
 */
package app.learning.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.StrContentUtil;

public class ContentDisplayCallback implements ObsHttp.CallBack<String> {
    /**
     * Gives access to the holder and item kept by the NoteStorageCallback that started the chain.
     */
    public final ContentUrlCallback urlCallback;

    public ContentDisplayCallback(ContentUrlCallback urlCallback) {
        this.urlCallback = urlCallback;
    }

    @Override
    public void onSuccess(String data) {
        // Stored on the adapter's own list item, so the body stays on that bean after this
        // callback.
        urlCallback.noteCallback.item.setContent(data);


        String firstString = StrContentUtil.getFirstString3(urlCallback.noteCallback.item.getContent());

        Log.e("datahhs111", "jinlaile");
        if (urlCallback.noteCallback.holder.itemView.getTag(R.id.tv_content) != urlCallback.noteCallback.item) {
            return;
        }
        // An empty fragment clears and shows tv_content and hides iv_content, so a recycled row
        // shows no stale preview.
        if (TextUtils.isEmpty(firstString)) {
            urlCallback.noteCallback.holder.setGone(R.id.tv_content, false);
            urlCallback.noteCallback.holder.setGone(R.id.iv_content, true);
            urlCallback.noteCallback.holder.setText(R.id.tv_content, "");
        } else {
            // HTML text is shown as text, anything else is decoded as an image
            if (firstString.startsWith("<p>") || firstString.startsWith("<span")) {
                urlCallback.noteCallback.holder.setGone(R.id.tv_content, false);
                urlCallback.noteCallback.holder.setGone(R.id.iv_content, true);
                urlCallback.noteCallback.holder.setText(R.id.tv_content, Html.fromHtml(firstString));
            } else {
                // Any fragment that starts with neither "<p>" nor "<span" goes through
                // BitmapUtil.stringToBitmap. iv_content is shown and tv_content is hidden.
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
