/*
 * Display step created by ContentUrlCallback.c, with the same rules as ContentDisplayCallback. It
 * stores the downloaded body on the list item and shows the first fragment as HTML text or as a
 * bitmap. Because onError is empty, the row stays unchanged when the download fails.
 */
package app.learning.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.StrContentUtil;

public class ContentDisplayRetryCallback implements ObsHttp.CallBack<String> {
    /**
     * Leads back to the chain's NoteStorageCallback, which holds the row holder and item.
     */
    public final ContentUrlCallback urlCallback;

    public ContentDisplayRetryCallback(ContentUrlCallback urlCallback) {
        this.urlCallback = urlCallback;
    }

    @Override
    public void onSuccess(String data) {
        // Written onto the shared list item before display, so the bean keeps the body afterwards.
        urlCallback.noteCallback.item.setContent(data);


        String firstString = StrContentUtil.getFirstString3(urlCallback.noteCallback.item.getContent());

        Log.e("datahhs111", "jinlaile");
        if (urlCallback.noteCallback.holder.itemView.getTag(R.id.tv_content) != urlCallback.noteCallback.item) {
            return;
        }
        // No fragment means the text is blanked and the image hidden, which clears any preview
        // left from an earlier bind.
        if (TextUtils.isEmpty(firstString)) {
            urlCallback.noteCallback.holder.setGone(R.id.tv_content, false);
            urlCallback.noteCallback.holder.setGone(R.id.iv_content, true);
            urlCallback.noteCallback.holder.setText(R.id.tv_content, "");
        } else {
            // Only these two prefixes count as text. For example, "<div>..." would be treated as
            // an image string.
            if (firstString.startsWith("<p>") || firstString.startsWith("<span")) {
                urlCallback.noteCallback.holder.setGone(R.id.tv_content, false);
                urlCallback.noteCallback.holder.setGone(R.id.iv_content, true);
                urlCallback.noteCallback.holder.setText(R.id.tv_content, Html.fromHtml(firstString));
            } else {
                // The image path hides the text view and shows the decoded bitmap.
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
