/*
 * Last step of the sliced-PDF path in the courseware chain. It parses the ObsHttp body as a
 * SlicePdfBean, replaces the activity's page list with its file keys, builds one indicator view
 * per page and attaches a new ImagePagerAdapter to the pager. It then swaps the video for the PDF
 * layout, sets the pager to currentPage and closes the loading dialog. An exception or an ObsHttp
 * error also ends by closing the dialog while the activity is alive.
 */
package hw.code.learningcloud.page.activity;

import android.util.Log;
import android.widget.ImageView;

import app.learning.adapter.ImagePagerAdapter;

import com.google.gson.Gson;

import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.pojo.SlicePdfBean;

public class SlicePdfCallback implements ObsHttp.CallBack<String> {
    /**
     * Back-link through which the activity is reached as
     * pdfLinkCallback.zimuCallback.coursewareCallback.activity.
     */
    final PdfLinkCallback pdfLinkCallback;

    SlicePdfCallback(PdfLinkCallback pdfLinkCallback) {
        this.pdfLinkCallback = pdfLinkCallback;
    }

    @Override
    public void onSuccess(String result) {
        try {
            // This is set to 100% before parsing; PdfLinkCallback left it at 50%.
            VideoPlayActivity.getPdfConfig(pdfLinkCallback.zimuCallback.coursewareCallback.activity).getProgressView().setProgressState(100.0f, 100);
            VideoPlayActivity.getPdfConfig(pdfLinkCallback.zimuCallback.coursewareCallback.activity).getMessageView().setText("100%");
            pdfLinkCallback.zimuCallback.coursewareCallback.activity.slicePdfList.clear();
            pdfLinkCallback.zimuCallback.coursewareCallback.activity.indicatorViews.clear();
            // Gson returns null for a null body, so getFileKeys then throws and the catch block
            // closes the dialog.
            SlicePdfBean slicePdfBean = new Gson().fromJson(result, SlicePdfBean.class);
            pdfLinkCallback.zimuCallback.coursewareCallback.activity.slicePdfList = slicePdfBean.getFileKeys();
            // A page count under 10 is zero-padded: 4 pages give "of 04" and 15 give "of 15".
            if (pdfLinkCallback.zimuCallback.coursewareCallback.activity.slicePdfList.size() < 10) {
                VideoPlayActivity.getBinding(pdfLinkCallback.zimuCallback.coursewareCallback.activity).tvTotalPage.setText("of 0" + pdfLinkCallback.zimuCallback.coursewareCallback.activity.slicePdfList.size());
            } else {
                VideoPlayActivity.getBinding(pdfLinkCallback.zimuCallback.coursewareCallback.activity).tvTotalPage.setText("of " + pdfLinkCallback.zimuCallback.coursewareCallback.activity.slicePdfList.size());
            }
            // Since the list was cleared above, indicatorViews ends with exactly as many entries
            // as slicePdfList. setData receives the two lists together.
            for (String img : pdfLinkCallback.zimuCallback.coursewareCallback.activity.slicePdfList) {
                ImageView imageView = new ImageView(pdfLinkCallback.zimuCallback.coursewareCallback.activity);
                pdfLinkCallback.zimuCallback.coursewareCallback.activity.indicatorViews.add(imageView);
            }

            ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(pdfLinkCallback.zimuCallback.coursewareCallback.activity);
            // The adapter is set on the pager before setData fills it.
            VideoPlayActivity.getBinding(pdfLinkCallback.zimuCallback.coursewareCallback.activity).slicePager.setAdapter(pagerAdapter);

            pagerAdapter.setData(pdfLinkCallback.zimuCallback.coursewareCallback.activity.slicePdfList, pdfLinkCallback.zimuCallback.coursewareCallback.activity.indicatorViews);

            // The flags are set first, then the cover and video are hidden and the PDF layout
            // shown, matching the other PDF paths.
            pdfLinkCallback.zimuCallback.coursewareCallback.activity.isPlayingVideo = false;
            pdfLinkCallback.zimuCallback.coursewareCallback.activity.keepPdfLayout = true;
            pdfLinkCallback.zimuCallback.coursewareCallback.activity.hideCover();
            pdfLinkCallback.zimuCallback.coursewareCallback.activity.hideVideoView();
            pdfLinkCallback.zimuCallback.coursewareCallback.activity.showPdfLayout();
            // This path never sets currentPage, so the pager opens at whatever index the
            // activity already holds.
            VideoPlayActivity.getBinding(pdfLinkCallback.zimuCallback.coursewareCallback.activity).slicePager.setCurrentItem(pdfLinkCallback.zimuCallback.coursewareCallback.activity.currentPage);
            // The checks run in order: activity alive, dialog not null, dialog showing. dismiss is
            // reached only for a live, visible dialog.
            if (!pdfLinkCallback.zimuCallback.coursewareCallback.activity.isDestroyed()) {
                if (VideoPlayActivity.getPdfConfig(pdfLinkCallback.zimuCallback.coursewareCallback.activity) != null) {
                    if (VideoPlayActivity.getPdfConfig(pdfLinkCallback.zimuCallback.coursewareCallback.activity).isShowing()) {
                        VideoPlayActivity.getPdfConfig(pdfLinkCallback.zimuCallback.coursewareCallback.activity).dismiss();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("exception", e.toString());
            if (!pdfLinkCallback.zimuCallback.coursewareCallback.activity.isDestroyed()) {
                if (VideoPlayActivity.getPdfConfig(pdfLinkCallback.zimuCallback.coursewareCallback.activity) != null) {
                    if (VideoPlayActivity.getPdfConfig(pdfLinkCallback.zimuCallback.coursewareCallback.activity).isShowing()) {
                        VideoPlayActivity.getPdfConfig(pdfLinkCallback.zimuCallback.coursewareCallback.activity).dismiss();
                    }
                }
            }
        }
    }

    @Override
    public void onError(int result) {
        if (!pdfLinkCallback.zimuCallback.coursewareCallback.activity.isDestroyed()) {
            if (VideoPlayActivity.getPdfConfig(pdfLinkCallback.zimuCallback.coursewareCallback.activity) != null) {
                if (VideoPlayActivity.getPdfConfig(pdfLinkCallback.zimuCallback.coursewareCallback.activity).isShowing()) {
                    VideoPlayActivity.getPdfConfig(pdfLinkCallback.zimuCallback.coursewareCallback.activity).dismiss();
                }
            }
        }
    }
}
