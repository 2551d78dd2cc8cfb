/*
 * Shows one picture in a zoomable view. When the intent type is "url", picUrl is loaded by Glide
 * with a default placeholder; for any other type, picUrl is handed to BitmapUtil.stringToBitmap
 * and the result is set directly.
 */
package hw.code.learningcloud.page.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.bumptech.glide.Glide;

import app.databinding2.TouchImageBinding;
import app.ui.util.ViewStore;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.pojo.TitleData;

public class PICShowActivity extends BaseActivity {

    public TouchImageBinding binding;

    public String picUrl = "";

    public String picType = "";

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_pic_show, null);
    }

    @Override
    public void initViewModel() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (TouchImageBinding) getBinding();
        TitleData titleData = new TitleData(getString(R.string.picture_preview), view -> finish());
        binding.setTitleData(titleData);
        picUrl = getIntent().getStringExtra("picUrl");
        picType = getIntent().getStringExtra("type");
        // Comparing with the literal first means a missing "type" extra selects the
        // string-to-bitmap branch, not a crash.
        if ("url".equals(picType)) {
            Glide.with(this).load(picUrl).placeholder(R.mipmap.icon_default_course_pic).into(binding.touchImageView);
        } else {
            Bitmap bitmap = BitmapUtil.stringToBitmap(picUrl);
            binding.touchImageView.setImageBitmap(bitmap);
        }

    }

}
