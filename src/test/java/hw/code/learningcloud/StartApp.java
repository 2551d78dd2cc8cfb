package hw.code.learningcloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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
        for (int step = 0; step < 5; step++) {
            Activity shown = current;
            waitFor(() -> shown.isFinishing() || hasAgreeDialog(shown));
            if (!shown.isFinishing()) {
                for (Fragment f : ((FragmentActivity) shown).getSupportFragmentManager().getFragments()) {
                    if (f instanceof DialogFragment) {
                        View agree = findText(((DialogFragment) f).getDialog().getWindow().getDecorView(), "Agree");
                        agree.performClick();
                    }
                }
            }
            Intent next = shadowOf(shown).getNextStartedActivity();
            if (next == null) {
                break;
            }
            current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            if (current instanceof MainActivity) {
                waitFor(() -> true);
                break;
            }
        }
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

    private static boolean hasAgreeDialog(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return false;
        }
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return true;
            }
        }
        return false;
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the visible text views under view, one per line. */
    static String allTexts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText().toString().trim()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(allTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
