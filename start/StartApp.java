// The start: runs the app in Robolectric (its host here) as the system would, and prints each screen.
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

import mima.privacy.album.ad.AdConfig;
import mima.privacy.album.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        com.sun.net.httpserver.HttpServer configServer = server.ConfigServer.start(0);
        // These properties are JVM-wide and cover plain http only, not https, so the app's http
        // requests go to the local config server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        // Read from the server's bound address, so the proxy points at whatever port the server
        // actually got.
        System.setProperty("http.proxyPort", String.valueOf(configServer.getAddress().getPort()));
        try {
            System.out.println("== first launch");
            // Both launches share one test run, so the second starts from the static fields and
            // stored data the first left.
            launch();
            System.out.println("== second launch");
            launch();
        } finally {
            configServer.stop(0);
        }
    }

    /** Launches StartActivity by the launcher intent and follows each started screen until MainActivity. */
    private static void launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("wifi.universal.password.viewer", StartActivity.class.getName());
        // setup() runs create, start, postCreate, resume and visible, so the screen is laid out
        // before it is printed.
        Activity activity = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        print(activity);
        // getLatestDialog may give null or a dialog closed earlier; only a dialog still showing
        // gets its positive button clicked.
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog dialog && dialog.isShowing()) {
            System.out.println("dialog: " + texts(dialog.getWindow().getDecorView()));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        while (true) {
            Intent next = null;
            // Up to 60 real seconds: each pass runs main-looper work due within 100 ms of
            // Robolectric's clock, then checks for a started activity; the 50 ms sleep gives
            // background threads time.
            for (long end = System.currentTimeMillis() + 60_000; next == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                next = shadowOf(activity).getNextStartedActivity();
                if (next == null) Thread.sleep(50);
            }
            if (next == null) throw new IllegalStateException(activity.getClass().getSimpleName() + " started nothing");
            // asSubclass throws if the started class is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            print(activity);
            // Matched by simple name, so a MainActivity in any package ends the walk.
            if (activity.getClass().getSimpleName().equals("MainActivity")) break;
        }
        // Printed after MainActivity is reached, so these fields show what the startup screens
        // set.
        System.out.println("config applied: adMode=" + AdConfig.adMode + " adInterval(ms)=" + mima.privacy.album.ad.AdActivity.adInterval
                + " adClosed=" + AdConfig.adClosed + " showSplash=" + AdConfig.showSplash);
        List<String> tabs = new ArrayList<>();
        QMUITabSegment segment = activity.findViewById(wifi.universal.password.viewer.R.id.tabs);
        for (int i = 0; i < segment.getTabCount(); i++) tabs.add(String.valueOf(segment.getTab(i).getText()));
        System.out.println("tabs: " + tabs);
    }

    private static void print(Activity activity) {
        System.out.println("screen: " + activity.getClass().getSimpleName() + " " + texts(activity.getWindow().getDecorView()));
    }

    /**
     * Depth-first in child order: a view that is not VISIBLE drops itself and all it holds; a
     * TextView, buttons included, adds only non-empty text. A GONE layout holding an OK button
     * adds nothing.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView text && text.getText().length() > 0) out.add(text.getText().toString());
        if (view instanceof ViewGroup group) for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        return out;
    }
}
