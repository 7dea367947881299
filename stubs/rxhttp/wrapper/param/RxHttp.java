// Replacement for RxHttp (not served here): the members this app calls, over OkHttp.
package rxhttp.wrapper.param;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import mima.privacy.album.entity.ApiConfig;
import okhttp3.OkHttpClient;

public class RxHttp {
    static OkHttpClient client = new OkHttpClient();
    private static boolean debug, segmentPrint;
    final String url;
    final Map<String, Object> params = new LinkedHashMap<>();

    RxHttp(String url) {
        this.url = url;
    }

    /** A form POST; a relative url is resolved against the app's default domain. */
    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url.startsWith("http") ? url : ApiConfig.baseUrl + url);
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Logs requests and responses; segmentPrint splits long ones into logcat-sized parts. */
    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
        RxHttp.segmentPrint = segmentPrint;
    }

    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    static void log(String msg) {
        if (!debug) return;
        if (!segmentPrint) Log.d("RxHttp", msg);
        else for (int i = 0; i < msg.length(); i += 3000) Log.d("RxHttp", msg.substring(i, Math.min(msg.length(), i + 3000)));
    }
}
