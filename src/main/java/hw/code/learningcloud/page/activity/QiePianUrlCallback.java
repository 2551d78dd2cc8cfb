/*
 * Takes the body fetched from the m3u8 address built by ZiMuCallback and derives a key from it
 * with ToolUtils.getQiePianUrl. It then asks the download-link endpoint for that key and passes
 * the key and body on to QiePianLinkCallback.
 */
package hw.code.learningcloud.page.activity;

import android.net.Uri;

import com.lzy.okgo.OkGo;

import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.ToolUtils;

public class QiePianUrlCallback implements ObsHttp.CallBack<String> {
    final ZiMuCallback zimuCallback;
    /**
     * Name of the m3u8 file with its extension removed, passed through to playback.
     */
    final String baseName;

    QiePianUrlCallback(ZiMuCallback zimuCallback, String baseName) {
        this.zimuCallback = zimuCallback;
        this.baseName = baseName;
    }

    @Override
    public void onSuccess(String result) {
        if (result != null) {
            String qiePianUrl = ToolUtils.getQiePianUrl(result);
            // The key is URL-encoded into the objectKey query parameter.
            String fullUrl = "https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/download/getlinkbykey?bucketName=gtsls-lcms-bjprod&objectKey=" + Uri.encode(qiePianUrl);
            OkGo.get(fullUrl).execute(new QiePianLinkCallback(this, qiePianUrl, result));
        }
    }

    @Override
    public void onError(int result) {
    }
}
