/*
 * Builds itself in code: a prompt, a line of dots and a three-column pad of twelve keys. Each
 * press edits the input buffer, redraws the dots and reports the input. At four digits the buffer
 * is cleared and done decides by mode: mode 0 keeps the first entry and compares the second with
 * it, and mode 1 compares with password. A listener must be set before the first key is pressed.
 */
package mima.privacy.album.view.pwd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A number pad for a 4-digit password. Mode 0 creates one (entered twice), mode 1 (after
 * setPassword) checks the input against the stored one.
 */
public class PasswordNumberView extends LinearLayout {
    private static final int LENGTH = 4;
    private final TextView prompt;
    private final TextView dots;
    private final StringBuilder input = new StringBuilder();
    private int mode;
    private String password;
    /**
     * Holds the first entry in mode 0, and is null while waiting for it. setMode and a mismatch
     * reset it.
     */
    private String first;
    private PasswordInputListener listener;

    public PasswordNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        prompt = new TextView(context);
        prompt.setTextSize(18);
        addView(prompt);
        dots = new TextView(context);
        dots.setTextSize(30);
        addView(dots);
        // Twelve keys fill four rows of three. The empty key stays in the layout but is invisible,
        // so 0 sits in the middle column.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            // A new row starts at keys 0, 3, 6 and 9, so row is set before the first key is added.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row);
            }
            Button key = new Button(context);
            key.setText(keys[i]);
            key.setVisibility(keys[i].isEmpty() ? INVISIBLE : VISIBLE);
            // The key's own label is what press receives.
            key.setOnClickListener(v -> press(((Button) v).getText().toString()));
            row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Starts in create mode, and setPassword later switches to check mode.
        setMode(0);
    }

    public void setPasswordListener(PasswordInputListener listener) {
        this.listener = listener;
    }

    /**
     * Switches to checking the input against this password.
     */
    public void setPassword(String password) {
        this.password = password;
        setMode(1);
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Clearing first means a mode switch restarts any creation in progress.
        first = null;
        show(mode == 0 ? "请设置4位数字密码" : "请输入密码");
    }

    private void show(String text) {
        // show always empties the typed input and resets all four dots to hollow.
        input.setLength(0);
        prompt.setText(text);
        dots.setText("○○○○");
    }

    private void press(String key) {
        if (key.equals("删除")) {
            // Delete on empty input changes nothing, but the dots are redrawn and the listener
            // still hears the empty input.
            if (input.length() > 0) {
                input.deleteCharAt(input.length() - 1);
            }
        } else if (input.length() < LENGTH) {
            input.append(key);
        }
        // Filled dots for each typed digit, hollow for the rest: 2 typed gives ●●○○.
        dots.setText("●●●●".substring(0, input.length()) + "○○○○".substring(input.length()));
        listener.onPasswordChanged(input.toString());
        if (input.length() == LENGTH) {
            String entered = input.toString();
            // The buffer is cleared before done. On the success paths show is not called, so the
            // dots stay full.
            input.setLength(0);
            done(entered);
        }
    }

    private void done(String entered) {
        if (mode == 1) {
            if (entered.equals(password)) {
                listener.onSuccess(entered);
            } else {
                show("密码错误，请重新输入");
            }
        } else if (first == null) {
            first = entered;
            show("请再次输入密码");
        } else if (first.equals(entered)) {
            // Both callbacks get the same value, in this order. first is kept after success.
            listener.onPasswordCreated(entered);
            listener.onSuccess(entered);
        } else {
            first = null;
            show("两次密码不一致，请重新设置");
        }
    }
}
