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
 * saved page from parent.markJson before jumping to it.
 */
public class DownloadSlicePdfCallback implements ObsHttp.CallBack<String> {
    final DownloadPdfLinkCallback downloadLinkCallback;

    DownloadSlicePdfCallback(DownloadPdfLinkCallback downloadLinkCallback) {
        this.downloadLinkCallback = downloadLinkCallback;
    }

    @Override
    public void onSuccess(String result) {
        try {
            // A null dialog throws here and the catch block runs.
            VideoPlayActivity.getPdfConfig(downloadLinkCallback.subtitleCallback.parent.activity).getProgressView().setProgressState(100.0f, 100);
            VideoPlayActivity.getPdfConfig(downloadLinkCallback.subtitleCallback.parent.activity).getProgressText().setText("100%");
            // Both lists are emptied before refilling, so the indicator list ends with one entry
            // per page.
            VideoPlayActivity.getSlicePdfList(downloadLinkCallback.subtitleCallback.parent.activity).clear();
            VideoPlayActivity.getIndicatorImages(downloadLinkCallback.subtitleCallback.parent.activity).clear();
            SlicePdfBean slicePdfBean = new Gson().fromJson(result, SlicePdfBean.class);
            VideoPlayActivity.setSlicePdfList(downloadLinkCallback.subtitleCallback.parent.activity, slicePdfBean.getFileKeys());
            // Counts below 10 get a leading zero: 4 pages show "of 04", 15 pages show "of 15".
            if (VideoPlayActivity.getSlicePdfList(downloadLinkCallback.subtitleCallback.parent.activity).size() < 10) {
                VideoPlayActivity.getBinding(downloadLinkCallback.subtitleCallback.parent.activity).pageCountText.setText("of 0" + VideoPlayActivity.getSlicePdfList((downloadLinkCallback.subtitleCallback.parent.activity)).size());
            } else {
                VideoPlayActivity.getBinding(downloadLinkCallback.subtitleCallback.parent.activity).pageCountText.setText("of " + VideoPlayActivity.getSlicePdfList((downloadLinkCallback.subtitleCallback.parent.activity)).size());
            }
            // Adds one indicator ImageView per page key, so both lists match in length for the
            // adapter.
            for (String img : VideoPlayActivity.getSlicePdfList((downloadLinkCallback.subtitleCallback.parent.activity))) {
                ImageView imageView = new ImageView(downloadLinkCallback.subtitleCallback.parent.activity);
                VideoPlayActivity.getIndicatorImages(downloadLinkCallback.subtitleCallback.parent.activity).add(imageView);
            }

            ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(downloadLinkCallback.subtitleCallback.parent.activity);
            VideoPlayActivity.getBinding(downloadLinkCallback.subtitleCallback.parent.activity).pdfViewPager.setAdapter(pagerAdapter);

            pagerAdapter.setData(VideoPlayActivity.getSlicePdfList((downloadLinkCallback.subtitleCallback.parent.activity)), VideoPlayActivity.getIndicatorImages(downloadLinkCallback.subtitleCallback.parent.activity));

            // Switches to PDF mode and shows the PDF views before the saved position is read.
            VideoPlayActivity.setVideoReady(downloadLinkCallback.subtitleCallback.parent.activity, false);
            VideoPlayActivity.setSwitching(downloadLinkCallback.subtitleCallback.parent.activity, true);
            downloadLinkCallback.subtitleCallback.parent.activity.resetContentViews();
            downloadLinkCallback.subtitleCallback.parent.activity.initPdfViews();
            downloadLinkCallback.subtitleCallback.parent.activity.showPdfOrVideoLayout();

            // markJson must be valid JSON. If it is null or malformed, this throws after the views
            // are already shown, setCurrentItem is skipped, and the catch block closes the dialog.
            JSONObject jsonObject1 = new JSONObject(downloadLinkCallback.subtitleCallback.parent.markJson);
            if (jsonObject1.has("markPosition")) {
                String markPosition = jsonObject1.getString("markPosition");//1/4
                // A value without "/" throws at index 1, and a non-number throws in parseInt. Both
                // end in the catch block.
                String hasReadCount = markPosition.split("/")[0];
                String totalCount = markPosition.split("/")[1];
                // Page numbers are 1-based: "3/10" gives currentPageIndex 2 and totalPageCount 10.
                downloadLinkCallback.subtitleCallback.parent.activity.currentPageIndex = Integer.parseInt(hasReadCount) - 1;
                downloadLinkCallback.subtitleCallback.parent.activity.totalPageCount = Integer.parseInt(totalCount);
            }

            // Without markPosition, the pager uses the index the activity already holds.
            VideoPlayActivity.getBinding(downloadLinkCallback.subtitleCallback.parent.activity).pdfViewPager.setCurrentItem(downloadLinkCallback.subtitleCallback.parent.activity.currentPageIndex);

            // The dialog is dismissed only while the activity is alive and the dialog is showing.
            if (!downloadLinkCallback.subtitleCallback.parent.activity.isDestroyed()) {
                if (VideoPlayActivity.getPdfConfig(downloadLinkCallback.subtitleCallback.parent.activity) != null) {
                    if (VideoPlayActivity.getPdfConfig(downloadLinkCallback.subtitleCallback.parent.activity).isShowing()) {
                        VideoPlayActivity.getPdfConfig(downloadLinkCallback.subtitleCallback.parent.activity).dismiss();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including bad mark data, still closes the dialog.
            Log.e("exception", e.toString());
            if (!downloadLinkCallback.subtitleCallback.parent.activity.isDestroyed()) {
                if (VideoPlayActivity.getPdfConfig(downloadLinkCallback.subtitleCallback.parent.activity) != null) {
                    if (VideoPlayActivity.getPdfConfig(downloadLinkCallback.subtitleCallback.parent.activity).isShowing()) {
                        VideoPlayActivity.getPdfConfig(downloadLinkCallback.subtitleCallback.parent.activity).dismiss();
                    }
                }
            }
        }
    }

    /**
     * A network error only closes the dialog. No message is shown.
     */
    @Override
    public void onError(int result) {
        if (!downloadLinkCallback.subtitleCallback.parent.activity.isDestroyed()) {
            if (VideoPlayActivity.getPdfConfig(downloadLinkCallback.subtitleCallback.parent.activity) != null) {
                if (VideoPlayActivity.getPdfConfig(downloadLinkCallback.subtitleCallback.parent.activity).isShowing()) {
                    VideoPlayActivity.getPdfConfig(downloadLinkCallback.subtitleCallback.parent.activity).dismiss();
                }
            }
        }
    }
}
