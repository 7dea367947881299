/*
 * Checks CodeEditActivity, the QR screen. A game row's zewm button opens it, and its ImageView
 * must hold a bitmap that ZXing decodes to "游戏名称：LoL，游戏账号：me，游戏密码：pw". 保存 writes one non-empty PNG
 * under App's save path and starts a share chooser. A second test empties the static
 * QrCodeHelper.qrContent and expects an error toast and a finished screen.
 */
package mima.privacy.album;

import static mima.privacy.album.Support.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;

import mima.privacy.album.activity.CodeEditActivity;
import mima.privacy.album.activity.PassActivity;
import mima.privacy.album.entity.PassMododel;
import mima.privacy.album.util.QrCodeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import wifi.universal.password.viewer.R;

@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {
    /** A game entry's 二维码 shows its code; 保存 writes a PNG and shares it. */
    @Test
    public void codeSaveShare() throws Exception {
        // Clears FileProvider's cached roots and sets up external and public storage so the save
        // and share steps work in Robolectric folders.
        freshFileProvider();
        ShadowEnvironment.addExternalDir("ext");
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        PassMododel game = new PassMododel();
        game.title = "LoL";
        game.zh = "me";
        game.pass = "pw";
        game.type = "游戏账号";
        // The row is saved directly rather than through the add form, so this test depends only on
        // the list and the code screen.
        game.save();
        Intent intent = new Intent(App.getInstance(), PassActivity.class).putExtra("title", "游戏账号");
        PassActivity pass = Robolectric.buildActivity(PassActivity.class, intent).setup().get();
        RecyclerView list = pass.findViewById(R.id.recyclerView);
        // The list fills after the main looper runs, so the test waits for a first child before
        // tapping it.
        until(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.zewm).performClick();
        CodeEditActivity code = follow(pass);
        Bitmap b = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.ivCode)).getDrawable()).getBitmap();
        // RGBLuminanceSource needs the pixels as one int array, row by row, of length width times
        // height.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // decode throws if no code is found, which fails the test before the text is compared.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        assertEquals("游戏名称：LoL，游戏账号：me，游戏密码：pw", text);
        code.findViewById(R.id.btnSave).performClick();
        Intent share = next(code);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Exactly one file is expected, which relies on the save directory starting empty in this
        // test's folders.
        File[] saved = new File(App.getInstance().getSavePath()).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png") && saved[0].length() > 0);
    }

    /** With no content the code screen says 二维码错误！ and closes. */
    @Test
    public void noContent() throws Exception {
        // Empties the static content before the screen is built, which makes it show 二维码错误！ and
        // finish.
        QrCodeHelper.qrContent = "";
        CodeEditActivity code = Robolectric.buildActivity(CodeEditActivity.class).setup().get();
        assertEquals("二维码错误！", ShadowToast.getTextOfLatestToast());
        assertTrue(code.isFinishing());
    }
}
