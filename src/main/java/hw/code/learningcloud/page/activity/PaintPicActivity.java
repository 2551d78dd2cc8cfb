/*
 * Lets the user draw on an image given by path in the intent. The paint view gets red strokes and
 * pen and eraser widths of 10, plus the image as background when a path is given. Buttons switch
 * between pen mode (0) and eraser mode (1), undo the last action, or save. Saving captures the
 * paint view as a bitmap, posts it on the default EventBus inside an EventBusBean, and finishes
 * the activity.
 */
package hw.code.learningcloud.page.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.databinding2.PaintBaseBinding;
import app.storage.ExtraKeys;
import app.ui.util.ViewStore;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.ScreenUtils;
import hw.code.learningcloud.pojo.home.EventBusBean;

import org.greenrobot.eventbus.EventBus;

public class PaintPicActivity extends BaseActivity {

    public PaintBaseBinding binding;

    public PlaceholderViewModel viewModel;

    public String imagePath;


    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_paint_pic, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(PlaceholderViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (PaintBaseBinding) getBinding();
        imagePath = getIntent().getStringExtra(ExtraKeys.IntentKeys.getImagePathKey());
        // The image is decoded before the empty-path check, but it is used as the background only
        // in the else branch.
        Bitmap bitmap=BitmapUtil.getimage(imagePath);
        BitmapDrawable drawable= new BitmapDrawable(bitmap);
        // With no path the canvas has no image background; only the brush settings are applied.
        if (TextUtils.isEmpty(imagePath)) {
            binding.paintView.setEraserWidth(10f).setPaintColor(Color.RED).setPaintWidth(10f);
        } else {
            binding.paintView.setEraserWidth(10f).setPaintColor(Color.RED)
                    .setPaintWidth(10f).setBackground(drawable);
        }

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.paintView.undo();
            }
        });

        binding.penButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 画笔模式
                binding.paintView.setMode(0);
                binding.penButton.setImageResource(R.mipmap.icon_pen_selected);
                binding.eraserButton.setImageResource(R.mipmap.icon_eraser_unselected);
            }
        });

        binding.eraserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 橡皮擦模式
                binding.paintView.setMode(1);
                binding.penButton.setImageResource(R.mipmap.icon_pen_unselected);
                binding.eraserButton.setImageResource(R.mipmap.icon_eraser_selected);
            }
        });

        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveEditedBitmap();
            }
        });
    }

    public void saveEditedBitmap(){
        // The bitmap is the paint view's rendering as returned by
        // ScreenUtils.createBitmapFromView. It is sent with type LOGIN_SUCCESS and the user-info
        // key, so any subscriber must match on those values to receive it.
        Bitmap bitmap=ScreenUtils.createBitmapFromView(binding.paintView);
        EventBus.getDefault().post(new EventBusBean(EventBusBean.Type.LOGIN_SUCCESS, ExtraKeys.IntentKeys.getUserInfo(),bitmap));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
