/*
 * Takes the downloaded body of a note's file, stores it as the note's content and shows the string
 * StrContentUtil.getFirstString3 takes from it in the note's list row, either as text or as a
 * decoded picture. The holder and the note come through the NoteLinkCallback's storageCallback.
 * The row's tv_content tag tells whether the row still shows this note when the download ends.
 */
package app.learning.adapter;

import android.text.Html;
import android.text.TextUtils;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.StrContentUtil;

/**
 * Same rendering as ImageContentCallback, used when NoteLinkCallback got its link from cache.
 */
public class NoteContentCallback implements ObsHttp.CallBack<String> {
    private final NoteLinkCallback linkCallback;

    public NoteContentCallback(NoteLinkCallback linkCallback) {
        this.linkCallback = linkCallback;
    }

    @Override
    public void onSuccess(String data) {
        linkCallback.storageCallback.videoNoteBean.setContent(data);
        String firstString = StrContentUtil.getFirstString3(linkCallback.storageCallback.videoNoteBean.getContent());
        // Rows are recycled, so if the tag now holds another note the content is still stored on
        // the note but the row is left alone; the check compares references, not equal notes.
        if (linkCallback.storageCallback.holder.itemView.getTag(R.id.tv_content) != linkCallback.storageCallback.videoNoteBean) {
            return;
        }
        // An empty first string clears the text and hides the picture, so no old content stays
        // visible.
        if (TextUtils.isEmpty(firstString)) {
            linkCallback.storageCallback.holder.setGone(R.id.tv_content, false);
            linkCallback.storageCallback.holder.setGone(R.id.iv_content, true);
            linkCallback.storageCallback.holder.setText(R.id.tv_content, "");
        }
        else {
            // Only strings opening with "<p>" or "<span" are treated as HTML; anything else is
            // handed to BitmapUtil.stringToBitmap as picture data.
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
