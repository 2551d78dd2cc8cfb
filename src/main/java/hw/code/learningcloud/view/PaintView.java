/*
 * Records touch gestures as strokes, each a Path with the Paint chosen when it began, and on every
 * draw replays them all onto an off-screen bitmap cleared to transparent before laying that bitmap
 * over the background. Because each stroke keeps its own Paint, later colour, width or mode
 * changes affect only new strokes. Undo just drops the last stroke from the list, since the next
 * draw rebuilds the bitmap from what remains.
 */
package hw.code.learningcloud.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A drawing surface over the view's background: mode 0 draws with the pen, mode 1 erases strokes
 * (never the background). undo removes the last stroke.
 */
public class PaintView extends View {

    /**
     * newStrokePaint treats any mode other than this one as the eraser.
     */
    private static final int MODE_PEN = 0;

    private static class Stroke {
        final Path path;
        final Paint paint;

        Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    /**
     * Kept in drawing order, which matters because an eraser stroke clears only the strokes drawn
     * before it.
     */
    private final List<Stroke> strokes = new ArrayList<>();
    /**
     * The stroke of the gesture in progress, null between gestures; while set it is also the last
     * element of strokes.
     */
    private Stroke current;
    private int mode = MODE_PEN;
    private int paintColor = Color.RED;
    private float paintWidth = 10f;
    private float eraserWidth = 10f;
    /**
     * Created in onSizeChanged at the view's size; it stays null until the view has a non-zero
     * size.
     */
    private Bitmap layer;
    private Canvas layerCanvas;

    public PaintView(Context context) {
        super(context);
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The setters return this so they can be chained, and they only affect strokes started
     * afterwards.
     */
    public PaintView setPaintColor(int color) {
        this.paintColor = color;
        return this;
    }

    public PaintView setPaintWidth(float width) {
        this.paintWidth = width;
        return this;
    }

    public PaintView setEraserWidth(float width) {
        this.eraserWidth = width;
        return this;
    }

    /**
     * 0 pen, 1 eraser.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Removing an eraser stroke brings back what it had cleared, because the layer is redrawn from
     * the remaining strokes.
     */
    public void undo() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            invalidate();
        }
    }

    private Paint newStrokePaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (mode == MODE_PEN) {
            paint.setColor(paintColor);
            paint.setStrokeWidth(paintWidth);
        } else {
            // CLEAR sets the pixels the stroke covers on the layer to transparent, letting the
            // background show through there.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paint.setStrokeWidth(eraserWidth);
        }
        return paint;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Path path = new Path();
                path.moveTo(x, y);
                // The stroke is stored on DOWN, so even a tap without movement becomes one stroke
                // that undo must remove.
                current = new Stroke(path, newStrokePaint());
                strokes.add(current);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.lineTo(x, y);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing current ends the stroke, so MOVE events arriving before the next DOWN
                // are ignored.
                current = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // A new size replaces the layer; strokes live on as paths and are redrawn onto it, so
            // no drawing is lost.
            layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            layerCanvas = new Canvas(layer);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before the view has a non-zero size there is no layer, so only the background is drawn.
        if (layer == null) {
            return;
        }
        // Strokes go on their own transparent layer, so the eraser clears strokes only.
        layer.eraseColor(Color.TRANSPARENT);
        for (Stroke stroke : strokes) {
            layerCanvas.drawPath(stroke.path, stroke.paint);
        }
        canvas.drawBitmap(layer, 0, 0, null);
    }
}
