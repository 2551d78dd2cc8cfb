/*
 * Derives a key from the fetched body with ToolUtils.getQiePianUrl and URL-encodes it into the
 * objectKey parameter of the link lookup. It then hands the key and the body to
 * SubtitleLinkCallback.
 */
package hw.code.learningcloud.page.activity;

import android.net.Uri;

import com.lzy.okgo.OkGo;

import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.ToolUtils;

public class SubtitleUrlCallback implements ObsHttp.CallBack<String> {
    final SubtitleCallback subtitleCallback;
    /**
     * Extension-free file name, passed through to startPlayWithPermission.
     */
    final String baseName;

    SubtitleUrlCallback(SubtitleCallback subtitleCallback, String baseName) {
        this.subtitleCallback = subtitleCallback;
        this.baseName = baseName;
    }

    @Override
    public void onSuccess(String result) {
        if (result != null) {
            String qiePianUrl = ToolUtils.getQiePianUrl(result);
            String fullUrl = "https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/download/getlinkbykey?bucketName=gtsls-lcms-bjprod&objectKey=" + Uri.encode(qiePianUrl);
            OkGo.get(fullUrl).execute(new SubtitleLinkCallback(this, qiePianUrl, result));
        }
    }

    @Override
    public void onError(int result) {
    }
}
