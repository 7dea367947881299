package mima.privacy.album.util;

import android.app.Application;

import h.f.b.b;
import h.f.i.p;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetworkInitializer {
	
	static OkHttpClient mOkClient = new OkHttpClient.Builder()
		  .build();
	
	public static void initNetwork(Application application) {
		
		// Cookies and the response cache both live under the external cache directory.
		File cookieCache = new File(application.getExternalCacheDir(), "RxHttpCookie");
		
		// A separate 10-second limit applies to each of connect, read and write.
		OkHttpClient.Builder okClientBuilder = new OkHttpClient.Builder()
				.cookieJar(new h.f.e.a(cookieCache))
				.connectTimeout(10, TimeUnit.SECONDS)
				.readTimeout(10, TimeUnit.SECONDS)
				.writeTimeout(10, TimeUnit.SECONDS);
		
		
		p.m(okClientBuilder.build());
		
		p.p(true, true);
		
		File local = new File(application.getExternalCacheDir(), "RxHttpCache");
		h.e_2.h(local, 100000, b.REQUEST_NETWORK_FAILED_READ_CACHE);
		h.e_2.j("time");
		
	}
}
