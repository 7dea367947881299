/*
 * Robolectric test of the generator tab found among the main screen's fragments. make writes a
 * length into num, clicks 生成 and returns the text in tv5, and tap clicks one checkbox. The
 * assertions check the clamped length written back into num, which characters appear for each
 * checkbox state, and that 复制 puts tv5's text on the clipboard.
 */
package mima.privacy.album;

import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import mima.privacy.album.fragment.Tab2Frament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wifi.universal.password.viewer.R;

@RunWith(RobolectricTestRunner.class)
public class GeneratorTest {
    private View tab;

    /**
     * Takes the length as text, so an empty string can be tested.
     */
    private String make(String length) throws Exception {
        ((TextView) tab.findViewById(R.id.num)).setText(length);
        Support.click(tab, "生成");
        return ((TextView) tab.findViewById(R.id.tv5)).getText().toString();
    }

    private void tap(int id) throws Exception {
        tab.findViewById(id).performClick();
        Support.until(() -> true);
    }

    /** The length is clamped to 4..30 (empty gives 8), the boxes pick the characters, 复制 copies. */
    @Test
    public void generate() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Keeps the view of the Tab2Frament that the main screen added.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof Tab2Frament) tab = f.getView();
        TextView num = tab.findViewById(R.id.num);
        // 45 is above 30, so 30 characters come out, all digits in the starting checkbox state.
        assertTrue(make("45").matches("[0-9]{30}"));
        assertEquals("30", num.getText().toString());
        assertTrue(make("2").matches("[0-9]{4}"));
        assertEquals("4", num.getText().toString());
        assertTrue(make("").matches("[0-9]{8}"));
        assertEquals("8", num.getText().toString());
        // After cb2 is clicked, only letters are expected.
        tap(R.id.cb2);
        assertTrue(make("12").matches("[a-zA-Z]{12}"));
        tap(R.id.cb3);
        // Three 30-character outputs are joined, so the lookaheads need a digit and a letter
        // somewhere in the 90 characters, not in each output.
        assertTrue((make("30") + make("30") + make("30")).matches("(?=.*[0-9])(?=.*[a-zA-Z])[a-zA-Z0-9]{90}"));
        tap(R.id.cb1);
        // After cb1 is clicked, only digits are expected again.
        assertTrue(make("6").matches("[0-9]{6}"));
        Support.click(tab, "复制");
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the last generated text.
        assertEquals(((TextView) tab.findViewById(R.id.tv5)).getText().toString(), cm.getText().toString());
    }
}
