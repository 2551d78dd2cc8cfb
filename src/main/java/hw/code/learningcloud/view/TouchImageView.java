/*
 * Shows a picture through a matrix built from two parts: a base matrix that fits and centres the
 * drawable, and a user matrix that collects pinch zoom and drags. fitImage recomputes the base
 * part when the drawable or size changes, and applyMatrix joins the two and hands the result to
 * the ImageView. A ScaleGestureDetector handles pinches, while one-finger moves pan only once
 * zoomed past 1x.
 */
package hw.code.learningcloud.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that fits its picture and lets the user pinch to zoom (1x to 4x) and drag it.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;
    private final Matrix baseMatrix = new Matrix();
    /**
     * Holds the user's zoom and pan in view coordinates and is applied after baseMatrix.
     */
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Total zoom held in userMatrix, kept within 1..4 so each pinch step can be clamped against
     * it.
     */
    private float userScale = 1f;
    private float lastX;
    private float lastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes the ImageView draw through setImageMatrix instead of fitting
        // the picture itself.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The requested zoom is clamped and the step recomputed from it; e.g. at 3.5x a
                // factor of 1.5 asks for 5.25x, is clamped to 4x, and the matrix scales by 4/3.5,
                // about 1.14.
                float target = Math.max(1f, Math.min(userScale * factor, MAX_SCALE));
                factor = target / userScale;
                userScale = target;
                // Scaling about the pinch focus keeps the point between the fingers fixed on
                // screen.
                userMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // An XML src calls this from the super constructor, before the fields are set.
        if (userMatrix == null) {
            return;
        }
        // A new picture starts unzoomed and unpanned.
        userMatrix.reset();
        userScale = 1f;
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * Scales the picture to fit the view and centres it.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        // Until the view is laid out, or while the drawable has no intrinsic size, there is
        // nothing to fit and the previous matrix stays.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        // CENTER scales uniformly to fit inside the view and centres it; e.g. a 2000x1000 picture
        // in a 500x500 view is scaled by 0.25 to 500x250 and moved down 125.
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // postConcat applies the user transform after the fit, so pinch focus points and drag
        // distances are in view pixels.
        drawMatrix.postConcat(userMatrix);
        setImageMatrix(drawMatrix);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first so it can track pinches; the switch below handles
        // panning.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // No panning while pinching, with more than one finger, or at 1x, so an unzoomed
                // picture cannot be dragged off centre.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1 && userScale > 1f) {
                    userMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // With two fingers down, the one that stays is index 1 if index 0 lifted,
                // otherwise index 0; its position becomes the drag origin so the next move does
                // not jump.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_UP:
                // Zoom never goes below 1x, so this means fully zoomed out; any pan left over is
                // cleared and the picture is centred again.
                if (userScale <= 1f) {
                    userMatrix.reset();
                    applyMatrix();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
