package hw.code.learningcloud.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import app.storage.CachePaths;

/**
 * Conversions between bitmaps, Base64 text and image files.
 */
public class BitmapUtil {

    /**
     * Decodes Base64 image data given as a data URI or with any prefix up to the first comma,
     * e.g. "data:image/png;base64,iVBOR..."; text without a comma is decoded whole. Null when the
     * data is not an image.
     */
    public static Bitmap stringToBitmap(String text) {
        if (text == null) {
            return null;
        }
        int comma = text.indexOf(',');
        return stringToBitmap2(comma >= 0 ? text.substring(comma + 1) : text);
    }

    /**
     * Decodes plain Base64 image data (no prefix). Null when the data is not an image.
     */
    public static Bitmap stringToBitmap2(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            Log.e("exception", e.toString());
            return null;
        }
    }

    /**
     * The bitmap as PNG in Base64 without line breaks.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        return Base64.encodeToString(bmpToByteArray(bitmap, false), Base64.NO_WRAP);
    }

    /**
     * The bitmap as PNG bytes; recycles the bitmap afterwards when needRecycle is set.
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /**
     * Saves the bitmap as a PNG named after the current time in the app's cache folder on external
     * storage and returns the file's path (null when it cannot be written).
     */
    public static String saveBitmap(Bitmap bitmap) {
        File dir = new File(CachePaths.TAMP_DIR);
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            Log.e("exception", e.toString());
            return null;
        }
    }

    /**
     * Loads the image at path scaled down by a power of two so that it fits within 480 x 800
     * (either orientation). Null when the file is not an image.
     */
    public static Bitmap getimage(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int shortSide = Math.min(options.outWidth, options.outHeight);
        int sample = 1;
        while (longSide / sample > 800 || shortSide / sample > 480) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
