/*
 * Draws a TextView's usual content rotated 45 degrees clockwise about its centre, for diagonal
 * corner labels; measuring and layout still use the unrotated text.
 */
package hw.code.learningcloud.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A corner label: the text is drawn tilted by 45 degrees about the view's centre.
 */
public class LeanTextView extends AppCompatTextView {

    public LeanTextView(Context context) {
        super(context);
    }

    public LeanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Save and restore keep the rotation limited to this view's own text, so later drawing on
        // the same canvas is not tilted.
        canvas.save();
        canvas.rotate(45, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
