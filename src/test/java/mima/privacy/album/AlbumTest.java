/*
 * Robolectric tests that drive the album screens through the real UI, using the Support helpers
 * click, follow, type, find and open. The first test follows the 私人空间 tab into a new album, picks
 * two files and removes one through the details result. The second stores an album with a known
 * password and checks the entry, pick and cover rules. idle drains the main looper so posted work
 * has run before each assertion.
 */
package mima.privacy.album;

import static mima.privacy.album.Support.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.io.File;
import java.nio.file.Files;

import mima.privacy.album.activity.AlbumActivity;
import mima.privacy.album.activity.PictureDetailsActivity;
import mima.privacy.album.activity.PwdActivity;
import mima.privacy.album.entity.SmxcModel;
import mima.privacy.album.entity.XcModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import wifi.universal.password.viewer.R;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    @Before
    public void storage() {
        // Adds an external storage directory before each test.
        ShadowEnvironment.addExternalDir("ext");
    }

    /** 私人空间 -> new album password -> AlbumActivity; empty, pick two, open one, delete it by the details result. */
    @Test
    public void album() throws Exception {
        // setup takes the screen through create, start and resume before the tab is selected.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(2);
        idle();
        click(main.getWindow().getDecorView(), "常用相册");
        PwdActivity pwd = follow(main);
        // Eight digits: 1234 as the first entry and 1234 again as the confirmation.
        type(pwd.findViewById(R.id.password_number), "12341234");
        AlbumActivity a = follow(pwd);
        // The first album view passes type 1 to the album screen.
        assertEquals(1, a.getIntent().getIntExtra("type", 0));
        assertEquals("常用相册", ((QMUITopBarLayout) a.findViewById(R.id.topBar)).getTitleView().getText().toString());
        assertTrue(empty(a));
        // Both files come in one picker result, so two XcModel rows of type 1 are expected.
        pick(a, file(a, "a"), file(a, "b"));
        assertEquals(2, LitePal.where("type = ?", "1").count(XcModel.class));
        assertEquals(2, grid(a).getChildCount());
        grid(a).getChildAt(0).performClick();
        // The details screen is started for a result with the file path and DetailsType 1001.
        Intent d = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(PictureDetailsActivity.class.getName(), d.getComponent().getClassName());
        assertEquals(file(a, "a").getPath(), d.getStringExtra("MediaModel"));
        assertEquals(1001, d.getIntExtra("DetailsType", 0));
        // Returning RESULT_OK from details removes picture a, leaving only b in the grid and the
        // table.
        shadowOf(a).receiveResult(d, Activity.RESULT_OK, null);
        idle();
        assertEquals(1, grid(a).getChildCount());
        assertEquals(file(a, "b").getPath(), LitePal.findAll(XcModel.class).get(0).getPath());
    }

    /** Album rules: the password is asked again (wrong refused), no duplicate pick, first picture is the cover, a gone file's row is dropped. */
    @Test
    public void rules() throws Exception {
        SmxcModel m = new SmxcModel();
        m.setName("相册");
        m.setPass("1234");
        m.save();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PwdActivity.class).putExtra("title", "相册").putExtra("type", 1);
        PwdActivity pwd = open(i);
        View pad = pwd.findViewById(R.id.password_number);
        // A wrong code shows the error prompt and starts no screen.
        type(pad, "0000");
        assertNotNull(find(pad, "密码错误，请重新输入"));
        assertNull(shadowOf(pwd).getNextStartedActivity());
        type(pad, "1234");
        AlbumActivity a = follow(pwd);
        File x = file(a, "x"), y = file(a, "y");
        pick(a, x, y);
        // Picking y again adds no row, so the count stays 2.
        pick(a, y);
        assertEquals(2, LitePal.count(XcModel.class));
        // The album's cover path becomes the first file picked.
        assertEquals(x.getPath(), LitePal.find(SmxcModel.class, m.getId()).getPath());
        // x is removed from disk while its row remains, so clicking its cell shows the toast and
        // drops the row.
        x.delete();
        grid(a).getChildAt(0).performClick();
        assertEquals("图片好像删除了！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, LitePal.count(XcModel.class));
        idle();
        assertEquals(1, grid(a).getChildCount());
    }

    /**
     * Writes a one-byte file in the cache dir only once, so the same name always gives the same
     * path.
     */
    private static File file(Activity a, String name) throws Exception {
        File f = new File(a.getCacheDir(), name + ".png");
        if (!f.exists()) Files.write(f.toPath(), new byte[]{1});
        return f;
    }

    private static void pick(AlbumActivity a, File... files) {
        a.findViewById(R.id.qib_add).performClick();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        // The first uri starts the ClipData with an empty label, and each other file is added as
        // an item, as in a multi-select result.
        ClipData c = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int k = 1; k < files.length; k++) c.addItem(new ClipData.Item(Uri.fromFile(files[k])));
        Intent data = new Intent();
        data.setClipData(c);
        // The result goes to the picker intent that the add button started for result.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, data);
        idle();
    }

    private static RecyclerView grid(Activity a) {
        return a.findViewById(R.id.recycler_picture);
    }

    private static boolean empty(Activity a) {
        return find(a.getWindow().getDecorView(), "暂无数据") != null;
    }

    private static void idle() {
        // Runs every task already due on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
