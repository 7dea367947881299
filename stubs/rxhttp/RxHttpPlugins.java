// Replacement for RxHttp's RxHttpPlugins (not served here): the response cache settings, with the cache files.
package rxhttp;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;
import rxhttp.wrapper.cahce.CacheMode;

public class RxHttpPlugins {
    private static File cacheDir;
    private static long maxSize;
    private static CacheMode cacheMode = CacheMode.ONLY_NETWORK;
    private static List<String> excludeKeys = Arrays.asList();

    public static void setCache(File dir, long maxSize, CacheMode mode) {
        cacheDir = dir;
        RxHttpPlugins.maxSize = maxSize;
        cacheMode = mode;
    }

    /** Form keys left out of the cache key (values that change on every call). */
    public static void setExcludeCacheKeys(String... keys) {
        excludeKeys = Arrays.asList(keys);
    }

    public static CacheMode getCacheMode() {
        return cacheMode;
    }

    public static List<String> getExcludeCacheKeys() {
        return excludeKeys;
    }

    /** The cached body for this key, or null. */
    public static String readCache(String key) {
        File f = cacheFile(key);
        if (!f.exists()) return null;
        try (BufferedSource in = Okio.buffer(Okio.source(f))) {
            return in.readUtf8();
        } catch (IOException e) {
            return null;
        }
    }

    private static File cacheFile(String key) {
        return new File(cacheDir, ByteString.encodeUtf8(key).md5().hex());
    }

    /** Stores the body, then drops the oldest files while the cache is over its size. */
    public static void writeCache(String key, String body) throws IOException {
        cacheDir.mkdirs();
        try (BufferedSink out = Okio.buffer(Okio.sink(cacheFile(key)))) {
            out.writeUtf8(body);
        }
        File[] files = cacheDir.listFiles();
        long total = 0;
        for (File f : files) total += f.length();
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (int i = 0; total > maxSize && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
