/*
 * Dagger module for the HTTP stack: it builds a disk cache in the app cache directory and one
 * OkHttpClient on top of that cache with a network interceptor, and both are singletons.
 */
package de.raldetec.data.rest;

import android.content.Context;

import dagger.Provides;

import java.io.File;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@dagger.Module
public class RestModule {
	/**
	 * 10 * 1024 * 1024 = 10,485,760 bytes of disk cache.
	 */
	private static final int CACHE_SIZE = 10 * 1024 * 1024;
	private static final String CACHE_DIRECTORY_NAME = "okhttpcache";

	@Provides
	@Singleton
	Cache provideOkHttpCache(Context context) {
		File cacheDir = new File(context.getCacheDir().getAbsolutePath(), "okhttpcache");
		return new Cache(cacheDir, CACHE_SIZE);
	}

	@Provides
	@Singleton
	OkHttpClient provideOkHttpClient(Cache cache) {
		// Runs only for requests that reach the network, not for cache hits, and sends each
		// request on with its URL re-parsed from its java.net.URI form.
		Interceptor onlyPathInterceptor = chain -> {
			Request request = chain.request();

			request = request.newBuilder()
					.url(request.url().uri().toString())
					.build();

			Response response = chain.proceed(request);
			return response;
		};

		return new OkHttpClient.Builder()
				.cache(cache)
				.addNetworkInterceptor(onlyPathInterceptor)
				.build();
	}
}
