/*
 * Configures RxHttp once at startup. It uses an OkHttp client that stores cookies in the external
 * cache directory, with 10-second connect, read and write timeouts and debug logging. It also sets
 * a response cache that falls back to stored data when a network request fails.
 */
package mima.privacy.album.util;

import android.app.Application;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetworkInitializer {
	
	static OkHttpClient mOkClient = new OkHttpClient.Builder()
		  .build();
	
	public static void initNetwork(Application application) {
		
		File cookieCache = new File(application.getExternalCacheDir(), "RxHttpCookie");
		
		OkHttpClient.Builder okClientBuilder = new OkHttpClient.Builder()
				.cookieJar(new CookieStore(cookieCache))
				.connectTimeout(10, TimeUnit.SECONDS)
				.readTimeout(10, TimeUnit.SECONDS)
				.writeTimeout(10, TimeUnit.SECONDS);
		
		
		RxHttp.init(okClientBuilder.build());
		
		RxHttp.setDebug(true, true);
		
		File local = new File(application.getExternalCacheDir(), "RxHttpCache");
		// The second argument caps the cache at 100000 bytes, roughly 98 KB.
		RxHttpPlugins.setCache(local, 100000, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
		// Leaves the "time" parameter out of cache keys, so requests that differ only in that
		// value share one cache entry.
		RxHttpPlugins.setExcludeCacheKeys("time");
		
	}
}
