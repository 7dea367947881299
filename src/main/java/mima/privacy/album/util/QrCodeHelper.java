/*
 * Draws a QR code from static state shared across the app. Callers set qrContent and, if they
 * want, the two colors, then call generate(size) and read qrBitmap. reset puts the content and
 * colors back to their defaults and frees the bitmap.
 */
package mima.privacy.album.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QrCodeHelper {

    public static String qrContent;
    public static Bitmap qrBitmap;
    public static int qrBackColor = Color.WHITE;
    public static int qrForeColor = Color.BLACK;

    public static void generate(int size) {
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        //指定字符编码为“utf-8”
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        //指定二维码的纠错等级为高级
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        //设置图片的边距
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            // Encodes a square of size by size pixels with UTF-8, high error correction and a
            // one-module margin. Empty content makes ZXing throw IllegalArgumentException, and
            // only WriterException is caught here.
            BitMatrix bitMatrix = new QRCodeWriter().encode(qrContent, BarcodeFormat.QR_CODE, size, size, hints);
            // Row-major buffer in which pixel (x, y) sits at y*size+x; with size 200, pixel (3, 2)
            // is index 403.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * size + x] = qrForeColor;
                    } else {
                        pixels[y * size + x] = qrBackColor;
                    }
                }
            }
            // This runs only after a successful encode, so on WriterException qrBitmap keeps its
            // earlier value.
            qrBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            qrBitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    public static void reset(){
        qrContent = "";
        qrBackColor = Color.WHITE;
        qrForeColor = Color.BLACK;
        // The bitmap is set to null after recycling so later readers see no bitmap instead of a
        // recycled one.
        if(qrBitmap != null && !qrBitmap.isRecycled()){
            qrBitmap.recycle();
            qrBitmap = null;
        }
    }
}
