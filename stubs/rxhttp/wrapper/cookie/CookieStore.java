// Replacement for RxHttp's CookieStore (not served here): cookies kept in memory and in one file per host in dir.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class CookieStore implements CookieJar {
    private final File dir;
    private final Map<String, List<Cookie>> hosts = new HashMap<>();

    public CookieStore(File dir) {
        this.dir = dir;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> list = load(url);
        for (Cookie c : cookies) {
            list.removeIf(o -> o.name().equals(c.name()) && o.domain().equals(c.domain()) && o.path().equals(c.path()));
            list.add(c);
        }
        dir.mkdirs();
        try (BufferedSink out = Okio.buffer(Okio.sink(new File(dir, url.host())))) {
            for (Cookie c : list) out.writeUtf8(c.toString()).writeUtf8("\n");
        } catch (IOException ignored) {
            // the cookies stay in memory
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> list = new ArrayList<>();
        for (Cookie c : load(url)) if (c.expiresAt() > System.currentTimeMillis() && c.matches(url)) list.add(c);
        return list;
    }

    private List<Cookie> load(HttpUrl url) {
        List<Cookie> list = hosts.get(url.host());
        if (list != null) return list;
        list = new ArrayList<>();
        File f = new File(dir, url.host());
        if (f.exists()) {
            try (BufferedSource in = Okio.buffer(Okio.source(f))) {
                for (String line; (line = in.readUtf8Line()) != null; ) {
                    Cookie c = Cookie.parse(url, line);
                    if (c != null) list.add(c);
                }
            } catch (IOException ignored) {
                // an unreadable file counts as no cookies
            }
        }
        hosts.put(url.host(), list);
        return list;
    }
}
