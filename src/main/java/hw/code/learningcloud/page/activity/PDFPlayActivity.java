/*
 * Shows a PDF course file from a local path passed in the intent. If that file is absent, a worker
 * thread starts a FileDownloader task that saves it to the same path, shows a progress dialog, and
 * loads the file once the download completes. Each page change updates the page labels and posts a
 * page-turn behaviour record as JSON built from the Behave* beans. The screen orientation limits
 * pageMode: portrait forces continuous scrolling (0), and landscape also allows page fling (1).
 * The current page and pageMode go back to the caller in the result intent when the user leaves.
 */
package hw.code.learningcloud.page.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import app.databinding2.ActivityPdfPlayBinding;
import app.learning.core.widget.LoadingDialog;
import app.ui.util.ViewStore;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.pojo.videoplay.BehaveActivity;
import hw.code.learningcloud.pojo.videoplay.BehaveBean;
import hw.code.learningcloud.pojo.videoplay.BehaveContext;
import hw.code.learningcloud.pojo.videoplay.BehaveExtension;
import hw.code.learningcloud.pojo.videoplay.BehaveObj;
import hw.code.learningcloud.pojo.videoplay.BehaveResult;
import hw.code.learningcloud.pojo.videoplay.BehaveVerb;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class PDFPlayActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener,
    OnPageErrorListener {

    /**
     * Binding returned by the base class. It is valid only after super.onCreate, so every listener
     * below runs after it is assigned.
     */
    public ActivityPdfPlayBinding binding;

    /**
     * Kept current by onCreate and onConfigurationChanged. The rotate button reads it to request
     * the opposite orientation, and the popup reads it to allow or refuse page-fling mode.
     */
    public boolean isLandscape; // 是否横屏

    public PlaceholderViewModel viewModel;

    public String pdfUrl = "";

    public String downloadUrl;

    /**
     * 0 gives continuous scrolling without page fling and 1 gives page fling (see
     * pageFling(pageMode != 0)). It is sent back to the caller under the same key it was read
     * from.
     */
    public int pageMode;

    /**
     * Zero-based index of the displayed page. It is updated only in onPageChanged, and the labels
     * and the behaviour record show it plus one.
     */
    public int currentPage = 0;

    public PopupWindow popupWindow;

    public LoadingDialog loadingDialog;

    public int pageCount = 0;
    public String nowId;
    public String courseId;

    /**
     * Both the target path of the download and the file handed to PDFView. The file is deleted
     * once loading completes.
     */
    public File pdfFile;

    /**
     * Written on the download thread and read and cleared on the main thread in onDestroy, so it
     * is volatile so that each thread sees the other's write.
     */
    private volatile BaseDownloadTask downloadTask;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_pdf_play, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(PlaceholderViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityPdfPlayBinding) getBinding();
        pdfUrl = getIntent().getStringExtra("pdfUrl");
        downloadUrl = getIntent().getStringExtra("downloadUrl");
        currentPage = getIntent().getIntExtra("currentPage", 0);
        pageMode = getIntent().getIntExtra("isChangYeOrDanYe", 0);
        nowId = getIntent().getStringExtra("nowId");
        courseId = getIntent().getStringExtra("courseId");
        // pdfUrl is treated as a local filesystem path, not a network address; the network address
        // is downloadUrl.
        pdfFile = new File(pdfUrl);
        // The orientation overrides the pageMode passed in the intent, so a portrait start always
        // uses mode 0 whatever the caller sent.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏
            isLandscape = false;
            pageMode = 0;

        } else {
            // 横屏

            isLandscape = true;
            pageMode = 1;
        }
        // An existing file is rendered at once. Otherwise it is downloaded first, and the same
        // configuration is applied in completed().
        if (pdfFile.exists()) {
            PDFView.Configurator configurator = binding.pdfView.fromFile(pdfFile);
            configurator.defaultPage(currentPage);
            configurator.onPageChange(PDFPlayActivity.this);
            configurator.enableAnnotationRendering(true);
            configurator.onLoad((OnLoadCompleteListener) PDFPlayActivity.this);
            configurator.spacing(10);
            configurator.onPageError(PDFPlayActivity.this);
            // Page fling is enabled only for mode 1, which matches the orientation chosen above.
            configurator.pageFling(pageMode != 0);
            configurator.load();
        } else {
            // Creating and starting the download happens on a separate thread. The task is stored
            // in downloadTask so onDestroy can pause it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    BaseDownloadTask request = FileDownloader.getImpl().create(downloadUrl);
                    request.setPath(pdfFile.getAbsolutePath());
                    request.addHeader("Referer", "https://cn.lms.example/");
                    request.setListener(new FileDownloadListener() {
                        @Override
                        public void pending(BaseDownloadTask request, int downloadSize, int rangeSize) {
                            // The dialog is created when the download reaches pending, and
                            // progress() relies on it. It is shown only while the activity is
                            // alive and the dialog is not already visible.
                            loadingDialog = new LoadingDialog(PDFPlayActivity.this,
                                PDFPlayActivity.this.getString(R.string.pdf_loading), true, null);
                            if (!PDFPlayActivity.this.isDestroyed() && loadingDialog != null && !loadingDialog
                                .isShowing()) {
                                loadingDialog.show();
                            }
                        }

                        @Override
                        public void blockComplete(BaseDownloadTask request) {
                        }

                        @Override
                        public void paused(BaseDownloadTask request, int downloadSize, int rangeSize) {
                        }

                        @Override
                        public void progress(BaseDownloadTask request, int downloadSize, int rangeSize) {
                            // Both the bar and the label show downloaded bytes as a percentage of
                            // the total. For example, 512 of 2048 bytes gives 25.0 on the bar and
                            // "25%" as text, because the label value is cast to int.
                            loadingDialog.getProgressView().setProgressState(1.0f * downloadSize / rangeSize * 100.0f,
                                100.0f);
                            loadingDialog.getMessageView()
                                .setText((int) (downloadSize * 1.0 / rangeSize * 100.0) + "%");
                        }

                        @Override
                        public void connected(BaseDownloadTask request, String failMessage, boolean isAcceptRange,
                                      int downloadedSize, int rangeSize) {
                        }

                        @Override
                        public void error(BaseDownloadTask request, Throwable failMessage) {
                            // On failure only the dialog is dismissed; nothing is loaded and the
                            // view stays empty.
                            Log.e("hhsprogress", "出错了");
                            if (!PDFPlayActivity.this.isDestroyed() && loadingDialog != null && loadingDialog
                                .isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void retry(BaseDownloadTask request, Throwable failMessage, int downloadSize,
                                      int rangeSize) {
                        }

                        @Override
                        public void warn(BaseDownloadTask request) {
                        }

                        @Override
                        public void completed(BaseDownloadTask request) {
                            // Stops here if the activity has already been destroyed, so neither
                            // the dialog nor the binding is touched afterwards.
                            if (PDFPlayActivity.this.isDestroyed()) {
                                return;
                            }
                            if (!PDFPlayActivity.this.isDestroyed() && loadingDialog != null && loadingDialog
                                .isShowing()) {
                                loadingDialog.dismiss();
                            }
                            // Same configuration as the direct-load branch, so a downloaded file
                            // opens at the requested page and in the same mode.
                            PDFView.Configurator configurator = binding.pdfView.fromFile(pdfFile);
                            configurator.defaultPage(currentPage);
                            configurator.onPageChange(PDFPlayActivity.this);
                            configurator.enableAnnotationRendering(true);
                            configurator.onLoad((OnLoadCompleteListener) PDFPlayActivity.this);
                            configurator.spacing(10);
                            configurator.onPageError(PDFPlayActivity.this);
                            configurator.pageFling(pageMode != 0);
                            configurator.load();
                        }
                    });
                    // The task is stored before the destroyed check so that onDestroy can still
                    // find it, and a finished activity never starts a download.
                    downloadTask = request;
                    if (PDFPlayActivity.this.isDestroyed()) {
                        return;
                    }
                    request.start();

                }
            }).start();

        }

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same result as onBackPressed, so the caller gets the last page and mode
                // whichever way the screen is closed.
                Intent intent = new Intent();
                intent.putExtra("pdfPage", currentPage);
                intent.putExtra("isChangYeOrDanYe", pageMode);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        binding.rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests the opposite orientation. isLandscape is updated by
                // onConfigurationChanged, not here.
                setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });

        binding.flingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFlingPopup(view);
            }
        });

        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The jump changes currentPage through onPageChanged, while the label here is
                // computed from the value before the jump. Numbers below 10 get a leading zero:
                // index 8 shows "09" and index 9 shows "10".
                binding.pdfView.jumpTo(currentPage + 1);
                if ((currentPage + 1) < 10) {
                    binding.pageNumberText.setText("0" + (currentPage + 1));
                } else {
                    binding.pageNumberText.setText((currentPage + 1) + "");
                }

            }
        });

        binding.prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same label formatting as the next button.
                binding.pdfView.jumpTo(currentPage - 1);
                if ((currentPage + 1) < 10) {
                    binding.pageNumberText.setText("0" + (currentPage + 1));
                } else {
                    binding.pageNumberText.setText((currentPage + 1) + "");
                }
            }
        });
    }

    @Override
    public void loadComplete(int nbPages) {
        // 删除本地PDF文件
        if (pdfFile != null && pdfFile.exists()) {
            // The local copy is removed as soon as the document has loaded, so opening the same
            // path again takes the download branch.
            pdfFile.delete();
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // page is zero-based. pageCount is also cached in the field for later use.
        currentPage = page;
        this.pageCount = pageCount;
        // Builds a page-turn record: the course as context activity, the PDF item as object, and a
        // result extension holding the one-based position and the total page count.
        BehaveBean behaveBean = new BehaveBean();
        BehaveActivity behaveActivity = new BehaveActivity();
        behaveActivity.setId(courseId);
        behaveActivity.setObjectType("course");
        BehaveContext behaveContext = new BehaveContext();
        behaveContext.setContextActivities(behaveActivity);
        behaveContext.setPlatform("Android");
        behaveBean.setContext(behaveContext);
        BehaveObj behaveObj = new BehaveObj();
        behaveObj.setId(nowId);
        behaveObj.setObjectType("pdf");
        behaveBean.setObject(behaveObj);
        BehaveVerb behaveVerb = new BehaveVerb();
        behaveVerb.setDisplay("pdf翻页");
        behaveVerb.setId("CW_TURNING_PAGE_COURSEWARE");
        behaveBean.setVerb(behaveVerb);
        BehaveResult behaveResult = new BehaveResult();
        BehaveExtension behaveExtension = new BehaveExtension();
        behaveExtension.setMultipleValue(1);
        // For example, index 4 of a 12-page file is reported as position 5 with max 12, and the
        // labels read "05" and "of 12".
        behaveExtension.setCurrentPosition(currentPage + 1);
        behaveExtension.setMaxPosition(pageCount);
        behaveResult.setExtensions(behaveExtension);
        behaveBean.setResult(behaveResult);
        Gson gson = new Gson();
        sendBehaviorRecord(gson.toJson(behaveBean));
        if ((currentPage + 1) < 10) {
            binding.pageNumberText.setText("0" + (currentPage + 1));
        } else {
            binding.pageNumberText.setText((currentPage + 1) + "");
        }

        // The total gets the same leading zero below 10, for example "of 07".
        if (pageCount < 10) {
            binding.pageCountText.setText("of 0" + pageCount);
        } else {
            binding.pageCountText.setText("of " + pageCount);
        }

    }

    @Override
    public void onPageError(int page, Throwable t) {
    }

    @Override
    public void onBackPressed() {
        // Puts the page and mode into the result before super.onBackPressed finishes the activity.
        Intent intent = new Intent();
        intent.putExtra("pdfPage", currentPage);
        intent.putExtra("isChangYeOrDanYe", pageMode);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The field is copied to a local before use, since the download thread may assign it at
        // the same time. Pausing stops a transfer still in progress after the screen is gone.
        BaseDownloadTask task = downloadTask;
        if (task != null) {
            task.pause();
            downloadTask = null;
        }
        // The dialog is dismissed here too, so it does not stay attached to a destroyed window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // 检测屏幕的方向：纵向或横向
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
            // The popup's position was computed for the old layout, so it is closed on either
            // change.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        } else {
            isLandscape = false;
            pageMode = 0;
            binding.pdfView.setPageFling(false);
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Opens the mode picker above and to the left of the anchor, at x = left - width and y = top -
     * 4 × height. For example, an 80×60 button at (900, 1600) gives (820, 1360).
     */
    public final void showFlingPopup(View v) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_fling_pdf, null);
        ImageView iv_dan = contentView.findViewById(R.id.iv_dan);
        ImageView iv_changdan = contentView.findViewById(R.id.iv_changdan);
        popupWindow = new PopupWindow(contentView,// 内容视图
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // 允许点击窗体外部
        popupWindow.setOutsideTouchable(true);
        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        int[] arr = new int[2];
        v.getLocationOnScreen(arr);
        int width = v.getWidth();
        int height = v.getHeight();
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, arr[0] - width, arr[1] - height * 4);

        // The check icon marks the active mode: iv_changdan for mode 0 and iv_dan for mode 1.
        if (pageMode == 0) {
            iv_dan.setVisibility(View.INVISIBLE);
            iv_changdan.setVisibility(View.VISIBLE);
        } else {
            iv_dan.setVisibility(View.VISIBLE);
            iv_changdan.setVisibility(View.INVISIBLE);
        }

        View ll_danye = contentView.findViewById(R.id.ll_danye);
        ll_danye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Page-fling mode is applied only in landscape; in portrait a toast is shown and
                // the mode does not change.
                if (isLandscape) {
                    binding.pdfView.setPageFling(true);
                    pageMode = 1;
                    iv_dan.setVisibility(View.VISIBLE);
                    iv_changdan.setVisibility(View.INVISIBLE);
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                } else {
                    showToast(getString(R.string.only_portail));
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }

            }
        });

        View ll_changye = contentView.findViewById(R.id.ll_changye);
        ll_changye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Continuous mode is allowed in either orientation.
                binding.pdfView.setPageFling(false);
                iv_dan.setVisibility(View.INVISIBLE);
                iv_changdan.setVisibility(View.VISIBLE);
                pageMode = 0;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Posts the JSON record to the behaviour endpoint. The reply's status field is only logged: 1
     * counts as success, any other value as failure. A body that is not JSON has its stack trace
     * printed.
     */
    public final void sendBehaviorRecord(String json) {
        Log.e("behave", "执行了" + json);

        OkGo.<String>post("https://api.lms.example/api_gateway/lms_msa/v0.1/behaviors")
            .upJson(json)
            .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        int status = jsonObject.optInt("status");
                        if (status == 1) {
                            Log.e("behavior", "success");
                        } else {
                            Log.e("behavior", "failed");

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
    }

}
