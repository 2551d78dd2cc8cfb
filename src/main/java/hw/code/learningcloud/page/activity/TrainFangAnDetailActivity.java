/*
 * Shows one solution passed in the intent: its name and description as text and its picture loaded
 * from a public host. The back button is wired before the null check, so a missing extra still
 * leaves a page that can be closed, with the views as the layout defines them.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.HighSolutionBean;

/**
 * Detail of an excellent solution chosen on the home page: its picture, name and description, as
 * passed in the "highSolutionBean" extra.
 */
public class TrainFangAnDetailActivity extends AppCompatActivity {

    public HighSolutionBean highSolutionBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_fangan_detail);
        highSolutionBean = (HighSolutionBean) getIntent().getSerializableExtra("highSolutionBean");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        if (highSolutionBean == null) {
            return;
        }
        ((TextView) findViewById(R.id.fangan_name)).setText(highSolutionBean.getName());
        ((TextView) findViewById(R.id.tv_qyjz)).setText(highSolutionBean.getDescription());
        ImageView pictureView = findViewById(R.id.iv_pic);
        // The picture request sends a Referer header. The address is the public host followed by
        // the bean's relative path, e.g. "a/b.png" is appended straight after the host's trailing
        // slash.
        LazyHeaders headers = new LazyHeaders.Builder()
                .addHeader("Referer", "https://cn.learning.example/")
                .build();
        Glide.with(this)
                .load(new GlideUrl("https://public-cn.learning.example/" + highSolutionBean.getPictureUrl(), headers))
                .into(pictureView);
    }
}
