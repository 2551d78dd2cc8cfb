/*
 * Renders text as a QR code bitmap with ZXing and either saves it as a JPEG file (createQRImage)
 * or returns it (createQRImage2). Both encode with UTF-8 and the highest error-correction level,
 * H, so the code can still be read with part of it covered. Both paint the bit matrix into a pixel
 * array, build an ARGB bitmap from it, and pass that bitmap to addLogo when a logo is given.
 */
package hw.code.learningcloud.base.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import com.google.zxing.common.BitMatrix;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import com.google.zxing.qrcode.QRCodeWriter;

public class QrCodeUtil {
    /**
     * 创建二维码
     *
     * @param content   二维码的内容
     * @param widthPix  二维码的宽
     * @param heightPix 二维码的高
     * @param logoBm    二维码中心的Logo图标（可以为null）
     * @param filePath  用于存储二维码图片的文件路径
     * @return 生成二维码是否成功
     */
    public static boolean createQRImage(String content, int widthPix, int heightPix,
                                        Bitmap logoBm, String filePath) {
        try {
            if (content == null || "".equals(content)) {
                return false;
            }
            //配置参数
            Map<EncodeHintType, Object> hashMap = new HashMap<>();
            hashMap.put(EncodeHintType.CHARACTER_SET, "utf-8");

            //设置二维码的纠错级别
            hashMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            //生成二维码位矩阵
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE,
                    widthPix, heightPix, hashMap);

            //创建像素数组
            int[] pixels = new int[widthPix * heightPix];
            // Pixels are stored row by row, so (x, y) lands at y * widthPix + x; with widthPix
            // 200, pixel (3, 2) is index 403. Set bits become black and clear bits white.
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * widthPix + x] = Color.BLACK;
                    } else {
                        pixels[y * widthPix + x] = Color.WHITE;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            if (logoBm != null) {
                bitmap = addLogo(bitmap, logoBm);
            }
            //将bitmap保存到文件中
            if (bitmap == null) {
                // addLogo returns null for a zero-sized code bitmap or when drawing throws, and
                // then no file is written.
                return false;
            }
            try (FileOutputStream out = new FileOutputStream(filePath)) {
                // JPEG at quality 100 is still lossy and has no transparency; the result is
                // compress's own return value, and try-with-resources closes the stream either
                // way.
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (WriterException | IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static Bitmap createQRImage2(String content, int widthPix, int heightPix,
                                        Bitmap logoBm) {
        try {
            // Reports empty content, and below an encoding failure, as null instead of false.
            if (content == null || "".equals(content)) {
                return null;
            }
            //配置参数
            Map<EncodeHintType, Object> hashMap = new HashMap<>();
            hashMap.put(EncodeHintType.CHARACTER_SET, "utf-8");

            //设置二维码的纠错级别
            hashMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            //生成二维码位矩阵
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE,
                    widthPix, heightPix, hashMap);

            //创建像素数组
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * widthPix + x] = Color.BLACK;
                    } else {
                        pixels[y * widthPix + x] = Color.WHITE;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            if (logoBm != null) {
                bitmap = addLogo(bitmap, logoBm);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 在二维码中间添加Logo图案
     */
    public static Bitmap addLogo(Bitmap bitmap, Bitmap logoBm) {
        // A zero-sized code bitmap gives null, while a missing or zero-sized logo returns the code
        // unchanged.
        if (bitmap == null) {
            return null;
        }
        if (logoBm == null) {
            return bitmap;
        }
        int bitWidth = bitmap.getWidth();
        int bitHeight = bitmap.getHeight();
        int width = logoBm.getWidth();
        int height = logoBm.getHeight();

        if (bitWidth == 0 || bitHeight == 0) {
            return null;
        }
        if (width == 0 || height == 0) {
            return bitmap;
        }

        //logo大小为二维码0.25整体大小
        float ratio = (1.0f * bitWidth / 4) / width;
        Bitmap bitmapRe = Bitmap.createBitmap(bitWidth, bitHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmapRe);
            canvas.drawBitmap(bitmap, 0, 0, null);
            // ratio makes the logo width a quarter of the code width, e.g. a 400 px code and a 50
            // px logo give 2.0, and height uses the same ratio. Scaling about the centre (200,
            // 200) maps the corner (175, 175) to 200 + 2 × (175 − 200) = 150, so the logo spans
            // 150 to 250. The pivot uses integer division.
            canvas.scale(ratio, ratio, bitWidth / 2, bitHeight / 2);
            canvas.drawBitmap(logoBm, (bitWidth - width) / 2, (bitHeight - height) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // A drawing failure returns null rather than a partly drawn bitmap.
            bitmapRe = null;
            e.getStackTrace();
        }
        return bitmapRe;
    }

}
