/*
 * Finishes loading a sliced PDF in the subtitle chain. It parses the list of page image keys from
 * the body, fills the activity's slicePdfList and indicatorViews, and attaches a fresh
 * ImagePagerAdapter to the pager. It then switches the screen from video to the PDF pager and
 * moves the pager to currentPage. The saved position used for that comes from the progressJson
 * kept on videoInfoCallback. Success, parse failure and network error all try to close the
 * activity's loading dialog.
 */
package hw.code.learningcloud.page.activity;

import android.util.Log;
import android.widget.ImageView;

import com.google.gson.Gson;

import app.learning.adapter.ImagePagerAdapter;

import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.pojo.SlicePdfBean;

import org.json.JSONObject;

/**
 * Multi-page PDF loader for the subtitle chain. It works like SlicePdfCallback, but restores the
 * saved page from videoInfoCallback.progressJson before jumping to it.
 */
public class DownloadSlicePdfCallback implements ObsHttp.CallBack<String> {
    /**
     * Link back through the chain; the activity and progressJson are reached as
     * downloadLinkCallback.subtitleCallback.videoInfoCallback.
     */
    final DownloadPdfLinkCallback downloadLinkCallback;

    DownloadSlicePdfCallback(DownloadPdfLinkCallback downloadLinkCallback) {
        this.downloadLinkCallback = downloadLinkCallback;
    }

    @Override
    public void onSuccess(String result) {
        try {
            // The progress view and text are set to full before parsing, so they read 100% even if
            // parsing fails just after.
            VideoPlayActivity.getPdfConfig(downloadLinkCallback.subtitleCallback.videoInfoCallback.activity).getProgressView().setProgressState(100.0f, 100);
            VideoPlayActivity.getPdfConfig(downloadLinkCallback.subtitleCallback.videoInfoCallback.activity).getMessageView().setText("100%");
            // Both lists are cleared before slicePdfList is replaced. indicatorViews is refilled
            // below with one view per page.
            downloadLinkCallback.subtitleCallback.videoInfoCallback.activity.slicePdfList.clear();
            downloadLinkCallback.subtitleCallback.videoInfoCallback.activity.indicatorViews.clear();
            // Gson returns null for a null body, so getFileKeys then throws and the catch block
            // only closes the dialog.
            SlicePdfBean slicePdfBean = new Gson().fromJson(result, SlicePdfBean.class);
            downloadLinkCallback.subtitleCallback.videoInfoCallback.activity.slicePdfList = slicePdfBean.getFileKeys();
            // Counts under 10 get a leading zero: 7 pages show "of 07" and 12 pages show "of 12".
            if (downloadLinkCallback.subtitleCallback.videoInfoCallback.activity.slicePdfList.size() < 10) {
                VideoPlayActivity.getBinding(downloadLinkCallback.subtitleCallback.videoInfoCallback.activity).tvTotalPage.setText("of 0" + downloadLinkCallback.subtitleCallback.videoInfoCallback.activity.slicePdfList.size());
            } else {
                VideoPlayActivity.getBinding(downloadLinkCallback.subtitleCallback.videoInfoCallback.activity).tvTotalPage.setText("of " + downloadLinkCallback.subtitleCallback.videoInfoCallback.activity.slicePdfList.size());
            }
            // Adds one placeholder ImageView per page key. The keys are only counted here, not
            // read.
            for (String img : downloadLinkCallback.subtitleCallback.videoInfoCallback.activity.slicePdfList) {
                ImageView imageView = new ImageView(downloadLinkCallback.subtitleCallback.videoInfoCallback.activity);
                downloadLinkCallback.subtitleCallback.videoInfoCallback.activity.indicatorViews.add(imageView);
            }

            // A new adapter is created on each load and set on the pager before setData hands it
            // the page keys and indicators.
            ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(downloadLinkCallback.subtitleCallback.videoInfoCallback.activity);
            VideoPlayActivity.getBinding(downloadLinkCallback.subtitleCallback.videoInfoCallback.activity).slicePager.setAdapter(pagerAdapter);

            pagerAdapter.setData(downloadLinkCallback.subtitleCallback.videoInfoCallback.activity.slicePdfList, downloadLinkCallback.subtitleCallback.videoInfoCallback.activity.indicatorViews);

            // This uses the same flag pair as the other PDF paths, then hides the cover and video
            // and shows the pager layout.
            downloadLinkCallback.subtitleCallback.videoInfoCallback.activity.isPlayingVideo = false;
            downloadLinkCallback.subtitleCallback.videoInfoCallback.activity.keepPdfLayout = true;
            downloadLinkCallback.subtitleCallback.videoInfoCallback.activity.hideCover();
            downloadLinkCallback.subtitleCallback.videoInfoCallback.activity.hideVideoView();
            downloadLinkCallback.subtitleCallback.videoInfoCallback.activity.showPdfLayout();

            // progressJson must be valid JSON. If it is null or malformed, this throws after the views
            // are already shown, setCurrentItem is skipped, and the catch block closes the dialog.
            JSONObject jsonObject1 = new JSONObject(downloadLinkCallback.subtitleCallback.videoInfoCallback.progressJson);
            if (jsonObject1.has("markPosition")) {
                String markPosition = jsonObject1.getString("markPosition");//1/4
                // markPosition must contain a slash. Without one, index 1 throws, setCurrentItem
                // is skipped and the catch block closes the dialog.
                String hasReadCount = markPosition.split("/")[0];
                String totalCount = markPosition.split("/")[1];
                // Page numbers are 1-based: "3/10" gives currentPage 2 and pageCount 10.
                downloadLinkCallback.subtitleCallback.videoInfoCallback.activity.currentPage = Integer.parseInt(hasReadCount) - 1;
                // pageCount comes from the saved position, not from slicePdfList.size(), so the
                // two can differ.
                downloadLinkCallback.subtitleCallback.videoInfoCallback.activity.pageCount = Integer.parseInt(totalCount);
            }

            // Without markPosition, currentPage keeps whatever value the activity already held.
            VideoPlayActivity.getBinding(downloadLinkCallback.subtitleCallback.videoInfoCallback.activity).slicePager.setCurrentItem(downloadLinkCallback.subtitleCallback.videoInfoCallback.activity.currentPage);

            // The dialog is closed only while the activity is alive, and only if the dialog exists
            // and is visible. The same three-step guard is repeated in the catch block and in
            // onError.
            if (!downloadLinkCallback.subtitleCallback.videoInfoCallback.activity.isDestroyed()) {
                if (VideoPlayActivity.getPdfConfig(downloadLinkCallback.subtitleCallback.videoInfoCallback.activity) != null) {
                    if (VideoPlayActivity.getPdfConfig(downloadLinkCallback.subtitleCallback.videoInfoCallback.activity).isShowing()) {
                        VideoPlayActivity.getPdfConfig(downloadLinkCallback.subtitleCallback.videoInfoCallback.activity).dismiss();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("exception", e.toString());
            if (!downloadLinkCallback.subtitleCallback.videoInfoCallback.activity.isDestroyed()) {
                if (VideoPlayActivity.getPdfConfig(downloadLinkCallback.subtitleCallback.videoInfoCallback.activity) != null) {
                    if (VideoPlayActivity.getPdfConfig(downloadLinkCallback.subtitleCallback.videoInfoCallback.activity).isShowing()) {
                        VideoPlayActivity.getPdfConfig(downloadLinkCallback.subtitleCallback.videoInfoCallback.activity).dismiss();
                    }
                }
            }
        }
    }

    @Override
    public void onError(int result) {
        if (!downloadLinkCallback.subtitleCallback.videoInfoCallback.activity.isDestroyed()) {
            if (VideoPlayActivity.getPdfConfig(downloadLinkCallback.subtitleCallback.videoInfoCallback.activity) != null) {
                if (VideoPlayActivity.getPdfConfig(downloadLinkCallback.subtitleCallback.videoInfoCallback.activity).isShowing()) {
                    VideoPlayActivity.getPdfConfig(downloadLinkCallback.subtitleCallback.videoInfoCallback.activity).dismiss();
                }
            }
        }
    }
}
