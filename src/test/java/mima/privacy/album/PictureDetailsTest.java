/*
 * Opens PictureDetailsActivity on a real PNG in the cache directory. The file path goes in the
 * "MediaModel" extra and the mode in "DetailsType". The tests check the image display, the panel
 * toggle, the share chooser, and deletion, which finishes with RESULT_OK whether or not the file
 * is removed.
 */
package mima.privacy.album;

import static mima.privacy.album.Support.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import mima.privacy.album.activity.PictureDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import wifi.universal.password.viewer.R;

@RunWith(RobolectricTestRunner.class)
public class PictureDetailsTest {
    /** The picture shows, the panel slides in and out, share starts a chooser, 删除 deletes the file with RESULT_OK. */
    @Test
    public void details() throws Exception {
        // Clears FileProvider's static root cache so the share URI resolves against this test's
        // directories.
        freshFileProvider();
        File f = png();
        PictureDetailsActivity a = open(intent(f.getPath(), 0));
        ImageView photo = a.findViewById(R.id.photo_view);
        // The image loads asynchronously, so the test waits for a drawable.
        assertTrue(until(() -> photo.getDrawable() != null));
        tap(a, R.id.qib_open);
        // The button's selected state tracks whether the panel is open; a second tap closes it.
        assertTrue(a.findViewById(R.id.qib_open).isSelected());
        tap(a, R.id.qib_open);
        assertFalse(a.findViewById(R.id.qib_open).isSelected());
        a.findViewById(R.id.topbar_right_btn).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps a send intent whose EXTRA_STREAM carries the file URI.
        assertNotNull(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM));
        delete(a);
        assertFalse(f.exists());
    }

    /** From the album (DetailsType 1001) the file is kept, RESULT_OK still; with no path the screen closes. */
    @Test
    public void rules() throws Exception {
        File f = png();
        // With DetailsType 1001 the delete flow still ends with RESULT_OK, but the file stays on
        // disk.
        delete(open(intent(f.getPath(), 1001)));
        assertTrue(f.exists());
        // With no path the screen finishes at once.
        assertTrue(open(intent(null, 0)).isFinishing());
    }

    private static void delete(Activity a) {
        tap(a, R.id.qtv_del);
        // Deletion goes through a confirm dialog; only 确定 proceeds.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs work the click posted, so later taps and the panel state take effect before
        // the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File png() throws Exception {
        File f = File.createTempFile("pic", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            // An 8 by 8 bitmap compressed to PNG gives the viewer a decodable file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static Intent intent(String path, int type) {
        return new Intent(RuntimeEnvironment.getApplication(), PictureDetailsActivity.class)
                .putExtra("MediaModel", path).putExtra("DetailsType", type);
    }
}
