/*
 * Previews one attachment whose file name comes in the intent. The file is looked up in the HWPDF
 * folder on external storage. An empty name shows the empty view. A name ending in one of the
 * listed image extensions is shown with Glide. Any other name is opened in the PDF view from page
 * 0. The title comes from pdfTitle when given, otherwise from a default string, and its action
 * finishes the activity. The PDF listener callbacks do nothing.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import app.databinding2.ActivityPdfShowBinding;
import app.ui.util.ViewStore;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.pojo.TitleData;

import java.io.File;

public class PDFShowActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener,
    OnPageErrorListener {

    public ActivityPdfShowBinding binding;

    public PlaceholderViewModel viewModel;

    /**
     * A file name relative to the HWPDF folder, not a full path or URL.
     */
    public String pdfUrl = "";

    public String pdfTitle;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_pdf_show, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(PlaceholderViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityPdfShowBinding) getBinding();
        pdfUrl = getIntent().getStringExtra("pdfUrl");
        pdfTitle = getIntent().getStringExtra("pdfTitle");
        if (TextUtils.isEmpty(pdfUrl)) {
            if (TextUtils.isEmpty(pdfTitle)) {
                TitleData titleData = new TitleData(getString(R.string.file_preview), view -> finish());
                binding.setTitleData(titleData);
            } else {
                TitleData titleData = new TitleData(pdfTitle, view -> finish());
                binding.setTitleData(titleData);
            }
            binding.emptyView.setVisibility(View.VISIBLE);
        } else if (pdfUrl.endsWith(".png") || pdfUrl.endsWith(".PNG") || pdfUrl.endsWith(".jpg") || pdfUrl.endsWith(
            ".JPG") || pdfUrl.endsWith(".jpeg") || pdfUrl.endsWith(".JPEG") || pdfUrl.endsWith(".bmp")
            || pdfUrl.endsWith(".BMP")) {
            if (TextUtils.isEmpty(pdfTitle)) {
                TitleData titleData = new TitleData(getString(R.string.picture_preview), view -> finish());
                binding.setTitleData(titleData);
            } else {
                TitleData titleData = new TitleData(pdfTitle, view -> finish());
                binding.setTitleData(titleData);
            }
            binding.imageView.setVisibility(View.VISIBLE);
            String path = Environment.getExternalStorageDirectory() + "/HWPDF/";
            File imageFile = new File(path, pdfUrl);
            // If the file is missing, the image view is shown but left blank; nothing reports the
            // problem.
            if (imageFile.exists()) {
                Glide.with(this).load(imageFile).into(binding.imageView);
            }
        } else {
            if (TextUtils.isEmpty(pdfTitle)) {
                TitleData titleData = new TitleData(getString(R.string.file_preview), view -> finish());
                binding.setTitleData(titleData);
            } else {
                TitleData titleData = new TitleData(pdfTitle, view -> finish());
                binding.setTitleData(titleData);
            }
            binding.pdfView.setVisibility(View.VISIBLE);
            String path = Environment.getExternalStorageDirectory() + "/HWPDF/";
            File pdfFile = new File(path, pdfUrl);
            // A missing PDF likewise leaves the visible PDF view empty.
            if (pdfFile.exists()) {
                PDFView.Configurator configurator = binding.pdfView.fromFile(pdfFile);
                configurator.defaultPage(0);
                configurator.onPageChange(PDFShowActivity.this);
                configurator.enableAnnotationRendering(true);
                configurator.onLoad((OnLoadCompleteListener) PDFShowActivity.this);
                configurator.spacing(10);
                configurator.onPageError(PDFShowActivity.this);
                configurator.load();
            }

        }

    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void onPageError(int page, Throwable t) {

    }

}
