/*
 * Shows read-only rich content as a vertical LinearLayout inside a ScrollView, into which callers
 * insert text blocks and pictures at child positions. getLastIndex gives the position just past
 * the last block. Each add method inserts one full-width, wrap-height child at the given index, so
 * passing getLastIndex() each time builds the content in call order. Pictures come either from a
 * URL loaded by Glide or from base64 data decoded on the calling thread.
 */
package hw.code.learningcloud.view.richtextview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Read-only rich content: a scrolling column of text blocks and pictures, added in order.
 */
public class RichTextView extends ScrollView {

    /**
     * The ScrollView's only child, holding every block; the index given to each add method is a
     * child position in this layout.
     */
    private final LinearLayout allLayout;

    public RichTextView(Context context) {
        this(context, null);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        // Wrap-content height lets the column grow taller than the screen, which is what gives the
        // ScrollView something to scroll.
        addView(allLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The index after the last block, where the next block is appended.
     */
    public int getLastIndex() {
        // With three blocks this returns 3; an index above the child count makes addView throw.
        return allLayout.getChildCount();
    }

    public void addTextViewAtIndex(int index, CharSequence text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextIsSelectable(true);
        allLayout.addView(textView, index, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Adds a picture loaded from the web address url.
     */
    public void addImageViewAtIndexUrl(int index, String url, Context context) {
        ImageView imageView = newImageView(index);
        // The ImageView is inserted at once and stays empty until Glide finishes the load, which
        // it binds to the given context's lifecycle.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Adds a picture from base64 data, with or without a "data:image/...;base64," prefix.
     */
    public void addImageViewAtIndexBase64(int index, String base64, Context context) {
        ImageView imageView = newImageView(index);
        // Keeps only the text after the first comma, so "data:image/png;base64,QUJD" becomes
        // "QUJD"; input without a comma is decoded whole.
        String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        // Base64.decode throws IllegalArgumentException on malformed input, after the empty
        // ImageView has already been inserted.
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not an image, which leaves the view
        // without a picture.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        imageView.setImageBitmap(bitmap);
    }

    private ImageView newImageView(int index) {
        ImageView imageView = new ImageView(getContext());
        // Together with the full width and wrap-content height, this makes the view's height
        // follow the picture's aspect ratio.
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        allLayout.addView(imageView, index, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return imageView;
    }
}
