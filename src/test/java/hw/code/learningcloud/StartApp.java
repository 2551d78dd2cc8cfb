package hw.code.learningcloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.dialog.MyNewYinSi3DialogFragment;
import hw.code.learningcloud.page.activity.ProtocolActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): launches the manifest's launcher activity against the stand-in
 * backend, follows the start sequence (agreeing to the first-run terms), prints the activity it
 * settled on and its texts, and saves a screenshot to target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        while (!(current instanceof MainActivity)) {
            Activity shown = current;
            if (shown instanceof ProtocolActivity) {
                // first run: agree to the terms the backend serves
                shownFragment((FragmentActivity) shown, MyNewYinSi3DialogFragment.class).getView()
                        .findViewById(R.id.ll_agree_btn).performClick();
            }
            waitFor(shown::isFinishing);
            Intent next = shadowOf(shown).getNextStartedActivity();
            current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        long settle = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > settle);
        View root = current.getWindow().getDecorView();
        System.out.println("Settled on: " + current.getClass().getName());
        System.out.print(allTexts(root).replaceAll("(?m)^", "  text: "));
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}
