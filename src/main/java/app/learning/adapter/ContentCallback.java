/*
 * Receives a message body downloaded from a resolved link and writes a short preview into the
 * tv_content view of the row held by the LinkCallback it was built with. Its three cases match the
 * inline preview rules in MessageAdapter.convert.
 */
package app.learning.adapter;

import android.text.Html;
import android.util.Log;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.StrContentUtil;

public class ContentCallback implements ObsHttp.CallBack<String>{

    private final LinkCallback linkCallback;

    public ContentCallback(LinkCallback linkCallback) {
        this.linkCallback = linkCallback;
    }

    @Override
    public void onSuccess(String data) {
        // A body starting with a figure tag is shown as a fixed image placeholder instead of its
        // markup.
        if (data.startsWith("<figure")){
            linkCallback.holder.setText(R.id.tv_content,"[图片]");
        }else if (data.startsWith("<p>") || data.startsWith("<span")||data.startsWith("<p")){
            // Paragraph or span markup is cut down by StrContentUtil.getFirstString4, then
            // rendered as styled text through Html.fromHtml.
            String newString = StrContentUtil.getFirstString4(data);
            Log.e("first",newString);
            linkCallback.holder.setText(R.id.tv_content,Html.fromHtml(newString));
        }else {
            // Other text is shown with each <br/> turned into a comma, so a<br/>b becomes a,b on
            // one preview line.
            String newString = data.replace("<br/>",",");
            linkCallback.holder.setText(R.id.tv_content,newString);
        }
    }

    @Override
    public void onError(int code) {

    }
}
