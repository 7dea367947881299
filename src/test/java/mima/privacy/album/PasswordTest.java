/*
 * Checks the number-password gate in front of each category button on the home fragment. press
 * taps a button, checks the "type" extra it passes, opens the password screen, types digits on its
 * pad, and returns whatever that screen starts. Each category keeps its password in its own
 * SmxcModel row, read by pass in findAll order: row 2 for 通用密码 and row 4 for 游戏账号.
 */
package mima.privacy.album;

import static mima.privacy.album.Support.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import mima.privacy.album.activity.PassActivity;
import mima.privacy.album.entity.SmxcModel;
import mima.privacy.album.fragment.HomeFrament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wifi.universal.password.viewer.R;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private MainActivity main;
    private View home;

    /** Presses a home button and types on the password screen it opens; what that screen starts, if anything. */
    private Intent press(int button, int type, String digits) throws Exception {
        home.findViewById(button).performClick();
        Intent intent = next(main);
        assertEquals(type, intent.getIntExtra("type", 0));
        Activity pwd = open(intent);
        type(pwd.findViewById(R.id.password_number), digits);
        intent = shadowOf(pwd).getNextStartedActivity();
        // The screen finishes exactly when it starts something, so a wrong or mismatched entry
        // leaves it open.
        assertEquals(intent != null, pwd.isFinishing());
        return intent;
    }

    private static String pass(int row) {
        return LitePal.findAll(SmxcModel.class).get(row).getPass();
    }

    /** A category's first use creates a number password (a mismatch starts over), kept in its album row; later it is checked. */
    @Test
    public void createThenCheck() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeFrament) home = f.getView();
        // 1234 then 5678 do not match, so creation starts over: nothing opens and the stored
        // password stays "".
        assertNull(press(R.id.qib1, 3, "12345678"));
        assertEquals("", pass(2));
        // 1234/5678 mismatch and start over, then 2468 entered twice matches; the password is
        // stored and PassActivity opens for 通用密码.
        Intent intent = press(R.id.qib1, 3, "1234567824682468");
        assertEquals(PassActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("通用密码", intent.getStringExtra("title"));
        assertEquals("2468", pass(2));
        // Once a password is set, one four-digit wrong entry opens nothing.
        assertNull(press(R.id.qib1, 3, "1234"));
        assertEquals("通用密码", press(R.id.qib1, 3, "2468").getStringExtra("title"));
        assertEquals("游戏账号", press(R.id.qib3, 5, "13571357").getStringExtra("title"));
        assertEquals("1357", pass(4));
        // Passwords are per category, so the general password 2468 does not open the game
        // category.
        assertNull(press(R.id.qib3, 5, "2468"));
        assertEquals("游戏账号", press(R.id.qib3, 5, "1357").getStringExtra("title"));
    }
}
