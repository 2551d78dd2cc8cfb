/*
 * Runs the app from its splash activity and follows each started activity until a MainActivity
 * exists. When the protocol screen appears on the way, it agrees to the terms dialog. After a
 * two-second settle it prints the final activity's class and texts. It then composites every
 * visible window belonging to that activity into one bitmap, dimming where a window asks for it,
 * and writes the bitmap as PNG to target/start-screen.png. The window lists are read by reflection
 * from WindowManagerGlobal, whose views and params lists match by index.
 */
package hw.code.learningcloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import androidx.fragment.app.FragmentActivity;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.dialog.MyNewYinSi3DialogFragment;
import hw.code.learningcloud.page.activity.ProtocolActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command (README): launches the manifest's launcher activity against the stand-in
 * backend, follows the start sequence (agreeing to the first-run terms), prints the activity it
 * settled on and its texts, and saves a screenshot of the windows showing (the activity and any
 * dialog over it) to target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp")
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        // Each step builds the next activity from the intent the previous one started, since
        // Robolectric records starts instead of performing them.
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        while (!(current instanceof MainActivity)) {
            Activity shown = current;
            if (shown instanceof ProtocolActivity) {
                // first run: agree to the terms the backend serves
                shownFragment((FragmentActivity) shown, MyNewYinSi3DialogFragment.class).getView()
                        .findViewById(R.id.ll_agree_btn).performClick();
            }
            // Once the screen is finishing it has issued its next start, so the recorded intent
            // can be read.
            waitFor(shown::isFinishing);
            Intent next = shadowOf(shown).getNextStartedActivity();
            current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        // A wall-clock deadline keeps waitFor going for two seconds of real time before the
        // capture.
        long settle = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > settle);
        View root = current.getWindow().getDecorView();
        System.out.println("Settled on: " + current.getClass().getName());
        // The multiline regex prefixes every line of the joined texts.
        System.out.print(allTexts(root).replaceAll("(?m)^", "  text: "));
        // every window showing for this activity, bottom up: its own, then the dialogs over it
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        List<WindowManager.LayoutParams> params = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mParams");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < windows.size(); i++) {
            View window = windows.get(i);
            WindowManager.LayoutParams lp = params.get(i);
            // A window is skipped when its token matches neither the root's window token nor the
            // activity window's token, or when it is not visible. Because && binds tighter than
            // ||, visibility is checked on its own.
            if (lp.token != root.getWindowToken() && lp.token != current.getWindow().getAttributes().token
                    || window.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (window != root) {
                System.out.print(allTexts(window).replaceAll("(?m)^", "  dialog text: "));
            }
            // A dim-behind window darkens everything drawn so far with black at dimAmount, so 0.5
            // gives alpha (int)(0.5 * 255) = 127.
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            Rect at = new Rect();
            // Gravity.apply places the window inside the root's bounds, shifted by lp.x and lp.y.
            // A gravity of 0 is treated as centered.
            Gravity.apply(lp.gravity == 0 ? Gravity.CENTER : lp.gravity, window.getWidth(), window.getHeight(),
                    new Rect(0, 0, root.getWidth(), root.getHeight()), lp.x, lp.y, at);
            canvas.save();
            // The root is drawn at the origin, and every other window is drawn at its computed
            // position.
            canvas.translate(window == root ? 0 : at.left, window == root ? 0 : at.top);
            window.draw(canvas);
            canvas.restore();
        }
        // The relative path resolves against the test run's working directory.
        File out = new File("target/start-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}
