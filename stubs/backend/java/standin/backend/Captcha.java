// Stands in for the app's backend (a server that can't be had): plain captcha pictures, drawn
// pixel by pixel into BufferedImages and written as PNG with javax.imageio (no fonts, no display).
package standin.backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;
import java.util.Random;

import javax.imageio.ImageIO;

final class Captcha {
    /** Picture size the slide dialog (MyCaptchaDialogFragment) is laid out for: 203.3 dp of travel = 305 px here. */
    static final int WIDTH = 310, HEIGHT = 155, PIECE = 50;

    /** shadowIm: the background with the hole darkened; cutImage: the piece; x, y: the hole's top-left corner. */
    record Slide(String shadowIm, String cutImage, int x, int y) {}

    private Captcha() {}

    static Slide slide(Random r) {
        BufferedImage bg = background(r);
        int x = 70 + r.nextInt(WIDTH - PIECE - 80);
        int y = 10 + r.nextInt(HEIGHT - PIECE - 20);
        BufferedImage cut = new BufferedImage(PIECE, PIECE, BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < PIECE; i++) {
            for (int j = 0; j < PIECE; j++) {
                boolean edge = i < 2 || j < 2 || i >= PIECE - 2 || j >= PIECE - 2;
                cut.setRGB(i, j, edge ? 0xFFFFFFFF : bg.getRGB(x + i, y + j));
                int c = bg.getRGB(x + i, y + j);
                int dark = ((c >> 16 & 0xFF) / 3) << 16 | ((c >> 8 & 0xFF) / 3) << 8 | (c & 0xFF) / 3;
                bg.setRGB(x + i, y + j, edge ? 0xFFE0E0E0 : 0xFF000000 | dark);
            }
        }
        return new Slide(png(bg), png(cut), x, y);
    }

    private static BufferedImage background(Random r) {
        BufferedImage img = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB);
        int[][] blobs = new int[6][4];
        for (int[] b : blobs) {
            b[0] = r.nextInt(WIDTH);
            b[1] = r.nextInt(HEIGHT);
            b[2] = 15 + r.nextInt(40);
            b[3] = 0xFF000000 | r.nextInt(0xFFFFFF);
        }
        for (int x = 0; x < WIDTH; x++) {
            for (int y = 0; y < HEIGHT; y++) {
                int rgb = 0xFF000000 | (60 + 120 * x / WIDTH) << 16 | (110 + 80 * y / HEIGHT) << 8 | 170;
                for (int[] b : blobs) {
                    int dx = x - b[0], dy = y - b[1];
                    if (dx * dx + dy * dy < b[2] * b[2]) {
                        rgb = b[3];
                    }
                }
                img.setRGB(x, y, rgb);
            }
        }
        return img;
    }

    /** 5x7 glyphs of the digits 0-9, one string of 35 cells each. */
    private static final String[] GLYPHS = {
            ".###." + "#...#" + "#..##" + "#.#.#" + "##..#" + "#...#" + ".###.",
            "..#.." + ".##.." + "..#.." + "..#.." + "..#.." + "..#.." + ".###.",
            ".###." + "#...#" + "....#" + "...#." + "..#.." + ".#..." + "#####",
            "#####" + "...#." + "..#.." + "...#." + "....#" + "#...#" + ".###.",
            "...#." + "..##." + ".#.#." + "#..#." + "#####" + "...#." + "...#.",
            "#####" + "#...." + "####." + "....#" + "....#" + "#...#" + ".###.",
            "..##." + ".#..." + "#...." + "####." + "#...#" + "#...#" + ".###.",
            "#####" + "....#" + "...#." + "..#.." + ".#..." + ".#..." + ".#...",
            ".###." + "#...#" + "#...#" + ".###." + "#...#" + "#...#" + ".###.",
            ".###." + "#...#" + "#...#" + ".####" + "....#" + "...#." + ".##..",
    };

    /** The picture of a digit code (loadingimagecode), with some noise. */
    static String digitsImage(String code, Random r) {
        int scale = 4, w = 12 + code.length() * 6 * scale, h = 44;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                img.setRGB(x, y, r.nextInt(9) == 0 ? 0xB0B0B0 : 0xF4F4F4);
            }
        }
        for (int n = 0; n < code.length(); n++) {
            String glyph = GLYPHS[code.charAt(n) - '0'];
            int left = 6 + n * 6 * scale, top = 8 + r.nextInt(6);
            int color = r.nextInt(0x60) << 16 | r.nextInt(0x60) << 8 | 0x80 + r.nextInt(0x60);
            for (int cell = 0; cell < 35; cell++) {
                if (glyph.charAt(cell) == '#') {
                    for (int i = 0; i < scale; i++) {
                        for (int j = 0; j < scale; j++) {
                            img.setRGB(left + (cell % 5) * scale + i, top + (cell / 5) * scale + j, color);
                        }
                    }
                }
            }
        }
        return png(img);
    }

    /** Plain Base64 of the PNG bytes (no "data:" prefix). */
    static String png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
