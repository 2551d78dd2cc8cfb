/*
 * Base binding for the drawing screen (activity_paint_pic): the eraser, back, pen, undo and save
 * icons and the PaintView. The views are kept in final fields; there are no variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.view.PaintView;

public abstract class PaintBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView eraserButton;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView penButton;
    @NonNull
    public final ImageView undoButton;
    @NonNull
    public final ImageView saveButton;
    @NonNull
    public final PaintView paintView;

    public PaintBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView eraserButton, ImageView backButton, ImageView penButton, ImageView undoButton, ImageView saveButton, PaintView paintView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eraserButton = eraserButton;
        this.backButton = backButton;
        this.penButton = penButton;
        this.undoButton = undoButton;
        this.saveButton = saveButton;
        this.paintView = paintView;
    }
}
