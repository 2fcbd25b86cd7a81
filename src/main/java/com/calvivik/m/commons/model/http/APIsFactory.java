/*
 * Builds Retrofit service proxies for a given host. createService goes through a freshly built
 * OkHttpClient that carries the shared disk cache, cache, authorization and base-URL interceptors,
 * plus body logging in debug builds, and uses a Gson with a custom type adapter factory.
 * createOldApi and createApiWithoutAuth skip all of that and use Retrofit's default client and a
 * plain Gson converter. The factory is a lazily created singleton.
 */
package com.calvivik.m.commons.model.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import common.lib.base.core.AppConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIsFactory {
    /**
     * One logging interceptor is shared by every client; the static block sets it to log full
     * bodies.
     */
    private static HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    /**
     * Both timeouts are in seconds; TIMEOUT_READ also serves as the write timeout.
     */
    private static final int TIMEOUT_CONNECTION = 10;
    private static final int TIMEOUT_READ = 20;
    private CacheInterceptor cacheInterceptor = new CacheInterceptor();
    private AuthorizationInterceptor authorizationInterceptor = new AuthorizationInterceptor();
    private Gson gson;
    /** The one Cache over the cache directory, made on the first client and shared by the rest. */
    private Cache cache;
    /**
     * Only SingletonHolder calls this, so the Gson with the custom adapter factory is built once.
     */
    private APIsFactory() {
        gson = new GsonBuilder().registerTypeAdapterFactory(new CustomTypeApdaterFactory()).create();
    }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and JVM class
     * initialization makes that happen exactly once.
     */
    public static class SingletonHolder {
        private static final APIsFactory INSTANCE = new APIsFactory();

        private SingletonHolder() {}
    }

    static {
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    /**
     * Every call builds a new client over the one Cache.
     */
    private synchronized OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addNetworkInterceptor(cacheInterceptor);
        // The method is synchronized so two first calls cannot open two Cache objects over the
        // same directory.
        if (cache == null) {
            cache = HttpCache.getCache();
        }
        builder.cache(cache);
        // The cache interceptor is also a network interceptor, so it sees both the outgoing
        // request and the raw network response. Application interceptors run in the order added,
        // so the logger sees the request after the others have changed it.
        builder.addInterceptor(cacheInterceptor);
        builder.addInterceptor(authorizationInterceptor);
        builder.addInterceptor(new BaseUrlInterceptor());

        builder.connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS);
        builder.readTimeout(TIMEOUT_READ, TimeUnit.SECONDS);
        builder.writeTimeout(TIMEOUT_READ, TimeUnit.SECONDS);

        builder.retryOnConnectionFailure(true);
        if (AppConfig.debug) {
            builder.addInterceptor(interceptor);
        }
        return builder.build();
    }

    public static APIsFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 适用于新api的创建
     */
    public <T> T createService(Class<T> service, String host) {
        // Each call builds a new Retrofit and client; host must be a valid base URL, and Retrofit
        // rejects one whose path does not end in a slash.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(host);
        builder.client(getOkHttpClient());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        Retrofit retrofit = builder.build();
        return retrofit.create(service);
    }

    /**
     * 适用于旧api的创建
     */
    public static <T> T createOldApi(Class<T> service, String host) {
        // Old APIs share the no-auth path: no cache, authorization, custom timeouts or logging.
        return createApiWithoutAuth(service, host);
    }

    /**
     * 创建无Auth接口
     */
    public static <T> T createApiWithoutAuth(Class<T> service, String host) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(host);
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // The default Gson here lacks the custom type adapter factory, so parsing can differ from
        // createService.
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        return retrofit.create(service);
    }
}
