/*
 * Shows one image passed in the launching Intent: the string extra is turned into a Bitmap by
 * BitmapUtil.stringToBitmap and set on iv_pic.
 */
package hw.code.learningcloud.page.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.BitmapUtil;

import app.storage.ExtraKeys;

public class ShowPicActivity extends AppCompatActivity {

    public ImageView imageView;
    public String imagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pic);
        imageView = findViewById(R.id.iv_pic);
        // Read under ExtraKeys.IntentKeys.getKey(), so callers must put the image under that same
        // key.
        imagePath = getIntent().getStringExtra(ExtraKeys.IntentKeys.getKey());
        Bitmap bitmap = BitmapUtil.stringToBitmap(imagePath);
        imageView.setImageBitmap(bitmap);
    }
}
