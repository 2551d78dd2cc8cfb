package hw.code.learningcloud.base.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks a picture from the gallery and crops it. The request codes are the ones the caller's
 * onActivityResult expects: 117 for the gallery pick, 118 for the crop. Picked and cropped images
 * are kept as files in the app's cache directory and shared with the cropper through the app's
 * FileProvider ("hw.code.HiTrainingAcademy.fileprovider").
 */
public class ImageChooseTools {
    public static final int REQUEST_CODE_GALLERY = 117;
    public static final int REQUEST_CODE_CROP = 118;
    public static final String AUTHORITY = "hw.code.HiTrainingAcademy.fileprovider";

    /**
     * The file the last crop writes to; photoPickedWithCrop returns it.
     */
    public static String cropImagePath;

    public final Activity activity;

    public ImageChooseTools(Activity activity) {
        this.activity = activity;
    }

    /**
     * Opens the gallery; the pick comes back with request code 117.
     */
    public void doGalleryPhoto(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    /**
     * Returns a file path for the picked picture. A file uri gives its own path; a content uri is
     * copied into the cache directory first. Null when the result has no uri or it can't be read.
     */
    public static String getGalleryUrl(Context context, Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(context.getCacheDir(), "gallery_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            Log.e("exception", e.toString());
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Starts the system cropper on the picture at imagePath; the result comes back with request
     * code 118. With square set the crop is fixed at 1:1 and scaled to 300 x 300. The cropper
     * writes to cropImagePath and also returns the picture in the result ("return-data").
     */
    public static void doCropPhoto(Activity activity, String imagePath, boolean square) {
        if (imagePath == null) {
            return;
        }
        File output = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        cropImagePath = output.getAbsolutePath();
        Uri source = FileProvider.getUriForFile(activity, AUTHORITY, new File(imagePath));
        Uri target = FileProvider.getUriForFile(activity, AUTHORITY, output);

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        if (square) {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 300);
            intent.putExtra("outputY", 300);
        }
        intent.putExtra("scale", true);
        intent.putExtra("return-data", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, target);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, target));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    /**
     * Returns the path of the cropped picture. When the cropper handed the picture back in the
     * result, it is saved to cropImagePath first.
     */
    public static String photoPickedWithCrop(Intent data) {
        Bitmap photo = data.getParcelableExtra("data");
        if (photo != null && cropImagePath != null) {
            try (OutputStream out = new FileOutputStream(cropImagePath)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                Log.e("exception", e.toString());
            }
        }
        return cropImagePath;
    }
}
