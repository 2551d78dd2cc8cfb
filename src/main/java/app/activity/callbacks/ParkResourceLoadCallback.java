/*
 * Loads a resource record, fetches its HTML from a public storage host by the record's content
 * path, and rebuilds that HTML in the activity's content editor as a run of text and image views.
 * The OkGo response supplies the path, and ObsHttp makes the second GET asynchronously. The nested
 * callback fills activity.items and appends each part in order.
 */
package app.activity.callbacks;

import com.lzy.okgo.model.Response;

import app.net.callback.JsonCallback;

import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.StrContentUtil;
import hw.code.learningcloud.page.activity.ParkActivity;
import hw.code.learningcloud.pojo.YuYueResourceBean;

public class ParkResourceLoadCallback extends JsonCallback<YuYueResourceBean> {

    public final ParkActivity activity;

    public ParkResourceLoadCallback(ParkActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<YuYueResourceBean> response) {
        String content = response.body().getContent();
        String backgroundUrl = response.body().getUrl();
        ObsHttp.getInstance().url("https://public-cn.storage.example/" + content).method("GET").connect(new ObsHttp.CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // The second request can finish after the screen has closed, so a missing or
                // destroyed activity returns here before any view is touched.
                if (activity == null || activity.isDestroyed()){
                    return;
                }
                // Split the HTML into text and <img> parts and append each one to the editor
                activity.items = StrContentUtil.cutStringByImgTag2(result.replace("\\n",""));
                for (String itemTemp:activity.items) {
                    // A part counts as an image only if it holds both an <img tag and a src
                    // attribute; every other part is added as text.
                    if(itemTemp.contains("<img") && itemTemp.contains("src=")){
                        String imgUrl = StrContentUtil.getImgBase64Data(itemTemp);
                        // Sources that start with http are loaded by URL; any other source goes to
                        // the Base64 loader.
                        if(imgUrl.startsWith("http")){
                            // getLastIndex() is read again for each part, so parts are added at
                            // the end in the order cutStringByImgTag2 returned them.
                            activity.binding.contentEditor.addImageViewAtIndexUrl(activity.binding.contentEditor.getLastIndex(), imgUrl,activity);
                        }else{
                            activity.binding.contentEditor.addImageViewAtIndexBase64(activity.binding.contentEditor.getLastIndex(), imgUrl,activity);
                        }
                    }else {
                        activity.binding.contentEditor.addTextViewAtIndex(activity.binding.contentEditor.getLastIndex(), itemTemp);
                    }
                }
            }

            @Override
            public void onError(int code) {

            }
        });
    }

    @Override
    public void onError(Response<YuYueResourceBean> response) {
    }
}
