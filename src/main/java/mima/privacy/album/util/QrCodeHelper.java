package mima.privacy.album.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import d.b.c.a;
import d.b.c.f_2;
import d.b.c.s;
import d.b.c.u.b;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared static state. Set qrContent and the colours, call generate, then read qrBitmap. reset
 * restores the defaults.
 */
public class QrCodeHelper {

    public static String qrContent;
    public static Bitmap qrBitmap;
    public static int qrBackColor = Color.WHITE;
    public static int qrForeColor = Color.BLACK;

    /**
     * size is both width and height in pixels. For example, size 300 fills a 90,000-entry array.
     * If encoding throws, qrBitmap keeps its previous value.
     */
    public static void generate(int size) {
        Map<f_2, Object> hints = new HashMap<f_2, Object>();
        //指定字符编码为“utf-8”
        hints.put(f_2.CHARACTER_SET, "utf-8");
        //指定二维码的纠错等级为高级
        hints.put(f_2.ERROR_CORRECTION, d.b.c.z.c.f_2.H);
        //设置图片的边距
        hints.put(f_2.MARGIN, 1);
        try {
            b bitMatrix = new d.b.c.z.b().a(qrContent, a.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (bitMatrix.d(x, y)) {
                        // Row-major index: at size 300, pixel x=3, y=2 lands at 2*300+3 = 603.
                        pixels[y * size + x] = qrForeColor;
                    } else {
                        pixels[y * size + x] = qrBackColor;
                    }
                }
            }
            qrBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            qrBitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        } catch (s e) {
            e.printStackTrace();
        }
    }

    public static void reset(){
        qrContent = "";
        qrBackColor = Color.WHITE;
        qrForeColor = Color.BLACK;
        // Recycling frees the pixel memory, so no caller may keep using an old reference to this
        // bitmap.
        if(qrBitmap != null && !qrBitmap.isRecycled()){
            qrBitmap.recycle();
            qrBitmap = null;
        }
    }
}
