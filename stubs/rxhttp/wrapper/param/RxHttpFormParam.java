// Replacement for RxHttp's form request (not served here): POSTs the form with OkHttp and parses the JSON answer with gson.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;

public class RxHttpFormParam extends RxHttp {
    RxHttpFormParam(String url) {
        super(url);
    }

    /** Emits the body parsed into type on an io thread; failures go to onError. */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(execute(), type)).subscribeOn(Schedulers.io());
    }

    private String execute() throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        StringBuilder key = new StringBuilder(url);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            String value = e.getValue() == null ? "" : e.getValue().toString();
            form.add(e.getKey(), value);
            if (!RxHttpPlugins.getExcludeCacheKeys().contains(e.getKey())) key.append('&').append(e.getKey()).append('=').append(value);
        }
        boolean cache = RxHttpPlugins.getCacheMode() == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE;
        log("POST " + url + " " + params);
        Response response;
        try {
            response = client.newCall(new Request.Builder().url(url).post(form.build()).build()).execute();
        } catch (IOException e) {
            String cached = cache ? RxHttpPlugins.readCache(key.toString()) : null;
            if (cached == null) throw e;
            log(url + " failed (" + e + "), from cache: " + cached);
            return cached;
        }
        try (Response r = response) {
            String body = r.body().string();
            log(url + " " + r.code() + ": " + body);
            // A non-2xx status fails here as a plain IOException and is never answered from the
            // cache, while RxHttp raises its own HttpStatusCodeException.
            if (!r.isSuccessful()) throw new IOException("HTTP " + r.code() + " " + url);
            if (cache) RxHttpPlugins.writeCache(key.toString(), body);
            return body;
        }
    }
}
