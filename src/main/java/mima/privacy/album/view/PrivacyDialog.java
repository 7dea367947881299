/*
 * Checks a private preferences file for the agreed flag. If it is unset, it shows a dialog whose
 * message holds two clickable links to PrivacyActivity, with types 0 and 1, and reports the button
 * pressed to the listener. Only the agree button stores the flag, so after a disagree the dialog
 * is shown again on the next call.
 */
package mima.privacy.album.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import mima.privacy.album.activity.PrivacyActivity;

/**
 * The consent dialog shown on first launch, until the user agrees.
 */
public class PrivacyDialog {

    /**
     * Receives the button choice. For agree, the flag is already stored when onAgree runs.
     */
    public interface DecisionListener {
        void onAgree();

        void onDisagree();
    }

    /**
     * Shows the dialog and returns true if the user has not agreed yet; otherwise returns false.
     */
    public static boolean showIfFirstLaunch(Activity activity, DecisionListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        // Once agreement is stored, no dialog is shown and no callback is made.
        if (prefs.getBoolean("agreed", false)) {
            return false;
        }
        // append with a span applies it only to the appended text, so each link covers just its
        // bracketed title.
        SpannableStringBuilder message = new SpannableStringBuilder("感谢您使用本应用！请您在使用前仔细阅读")
                .append("《隐私政策》", link(activity, 0), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                .append("和")
                .append("《用户协议》", link(activity, 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                .append("。点击“同意”即表示您已阅读并同意上述内容。");
        // setCancelable(false) stops the back key and outside taps from closing it, so only a
        // button can end it.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("隐私政策和用户协议")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> {
                    // Stored before onAgree runs, so later calls return false even if onAgree
                    // starts another screen.
                    prefs.edit().putBoolean("agreed", true).apply();
                    listener.onAgree();
                })
                .setNegativeButton("不同意", (d, which) -> listener.onDisagree())
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        // True means a dialog is showing, and the caller gets its answer through the listener.
        return true;
    }

    private static ClickableSpan link(Activity activity, int type) {
        // Tapping the policy link starts PrivacyActivity with type 0, and tapping the agreement
        // link starts it with type 1.
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(activity, type);
            }
        };
    }
}
