/*
 * Drives the password book. PassActivity lists the PassMododel rows of the category named by its
 * "title" extra, and its add button opens AddActivity or AddyxActivity depending on that category.
 * A form saves through its 保存 button. Tests check validation toasts, the stored rows, the list
 * after a reload, editing by id and the clipboard buttons. fill types into the three fields and
 * presses save, and rows reads every row.
 */
package mima.privacy.album;

import static mima.privacy.album.Support.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import mima.privacy.album.activity.AddActivity;
import mima.privacy.album.activity.AddyxActivity;
import mima.privacy.album.activity.PassActivity;
import mima.privacy.album.entity.PassMododel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import wifi.universal.password.viewer.R;

@RunWith(RobolectricTestRunner.class)
public class PassBookTest {
    /**
     * Returns the controller rather than the activity so tests can pause and resume it to make the
     * list reload.
     */
    private static ActivityController<PassActivity> book(String title) {
        Intent intent = new Intent(App.getInstance(), PassActivity.class).putExtra("title", title);
        return Robolectric.buildActivity(PassActivity.class, intent).setup();
    }

    private static void fill(Activity form, String name, String account, String password) {
        ((EditText) form.findViewById(R.id.etName)).setText(name);
        ((EditText) form.findViewById(R.id.etAccount)).setText(account);
        ((EditText) form.findViewById(R.id.etPassword)).setText(password);
        // click also idles the main looper, so toasts and finishes from the save are visible right
        // after fill returns.
        click(form.getWindow().getDecorView(), "保存");
    }

    private static List<PassMododel> rows() {
        return LitePal.findAll(PassMododel.class);
    }

    /** Add, list, edit and copy general passwords; empty fields are refused; empty view when none. */
    @Test
    public void general() throws Exception {
        ActivityController<PassActivity> c = book("通用密码");
        PassActivity pass = c.get();
        View root = pass.getWindow().getDecorView();
        // With no rows, the empty-state text is shown.
        assertNotNull(find(root, "暂无数据"));
        pass.findViewById(R.id.qib_add).performClick();
        Activity add = follow(pass);
        assertTrue(add instanceof AddActivity);
        // Checks run in the order the toasts show: an empty account is refused here, an empty name
        // on the next fill, and no row is written either time.
        fill(add, "QQ", "", "pw");
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        fill(add, "", "me", "pw");
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows().size());
        fill(add, "QQ", "me", "pw");
        // A valid save closes the form and stores the category from the title extra as the row's
        // type.
        assertTrue(add.isFinishing());
        assertEquals("通用密码", rows().get(0).type);
        // Pausing and resuming reloads the list; until waits because the row appears only after
        // the main looper runs.
        c.pause().resume();
        until(() -> find(root, "QQ") != null);
        RecyclerView list = pass.findViewById(R.id.recyclerView);
        list.getChildAt(0).performClick();
        Intent edit = next(pass);
        // Tapping a row passes its id as a long extra named "id".
        assertEquals((long) rows().get(0).id, edit.getLongExtra("id", 0));
        // Saving under an existing id replaces the row, so there is still one row and it holds the
        // new password.
        fill(open(edit), "QQ", "me", "new");
        assertEquals(1, rows().size());
        assertEquals("new", rows().get(0).pass);
        c.pause().resume();
        until(() -> find(root, "密码：new") != null);
        ClipboardManager cm = (ClipboardManager) pass.getSystemService(Context.CLIPBOARD_SERVICE);
        // qibcopy puts the account on the clipboard and qibcopy2 puts the password.
        list.getChildAt(0).findViewById(R.id.qibcopy).performClick();
        assertEquals("me", cm.getText().toString());
        list.getChildAt(0).findViewById(R.id.qibcopy2).performClick();
        assertEquals("new", cm.getText().toString());
        // After the row is deleted, the old edit intent still saves, and a row with pass "pw"
        // exists again.
        LitePal.delete(PassMododel.class, rows().get(0).id);
        fill(open(edit), "QQ", "me", "pw");
        assertEquals("pw", rows().get(0).pass);
    }

    /** A game account needs a picked image, then saves with it; an edit keeps it. */
    @Test
    public void game() throws Exception {
        // Gives the Robolectric environment an external storage directory before the game form
        // opens.
        ShadowEnvironment.addExternalDir("ext");
        ActivityController<PassActivity> c = book("游戏账号");
        PassActivity pass = c.get();
        pass.findViewById(R.id.qib_add).performClick();
        Activity add = follow(pass);
        assertTrue(add instanceof AddyxActivity);
        fill(add, "LoL", "me", "pw");
        // A game form that has no picked image is refused even with all three fields filled.
        assertEquals("图片不能为空", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.btnImage).performClick();
        Intent pick = next(add);
        File img = new File(add.getCacheDir(), "a.png");
        img.createNewFile();
        // Answers the picker intent with a file URI, and the saved row keeps that file's path as
        // img.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        fill(add, "LoL", "me", "pw");
        assertTrue(add.isFinishing());
        assertEquals(img.getPath(), rows().get(0).img);
        assertEquals("游戏账号", rows().get(0).type);
        c.pause().resume();
        until(() -> find(pass.getWindow().getDecorView(), "LoL") != null);
        ((RecyclerView) pass.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // Editing the row with a new password leaves img unchanged.
        fill(follow(pass), "LoL", "me", "new");
        assertEquals("new", rows().get(0).pass);
        assertEquals(img.getPath(), rows().get(0).img);
    }
}
