/*
 * Checks the HTTP layer against a local test backend whose /echo/auth route returns the request's
 * authorization header as the body. One test rebuilds the signed REST header by hand and compares
 * digests. The others send requests through CacheInterceptor or through ApiManager services, cut
 * connectivity with the shadow ConnectivityManager, and count GETs in the backend log to tell
 * cache hits from network calls.
 */
package com.calvivik.m.commons.model.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.calvivik.m.AppContext;
import com.calvivik.m.TestBackend;
import com.calvivik.m.data.rxModel.RxDataRequest;

import backend.Backend;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import app.core.base.ApiManager;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The HTTP plumbing: signed header, cache rules, base address and token. */
@RunWith(RobolectricTestRunner.class)
public class HttpTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        // Echoing the header lets a test read the token the client actually sent from the response
        // body.
        backend.on("GET", "/echo/auth", call -> call.headers.get("authorization"));
    }

    @Test
    public void restHeaderSignsTheFilledPathWithSortedKeys() throws Exception {
        // The placeholders param1 and param2 are filled in order with the trailing arguments, so
        // the signed url is /dat/products/additional/12/7.
        JSONObject header = new JSONObject(RxDataRequest.getRestHeader("/dat/products/additional/param1/param2", "12", "7"));
        String time = header.getString("ebtTime");
        // The time is fourteen digits taken from the header itself, so the test reuses it instead
        // of predicting the clock.
        assertTrue(time.matches("\\d{14}"));
        assertEquals(RxDataRequest.EBT_USER, header.getString("ebtUser"));
        // The keys are joined in sorted order as key=value pairs with &, then EBT_KEY is appended
        // with no separator; the sign is the lowercase hex MD5 of that string, left-padded to 32
        // digits by %032x.
        String signed = "ebtTime=" + time + "&ebtUser=" + RxDataRequest.EBT_USER + "&url=/dat/products/additional/12/7" + RxDataRequest.EBT_KEY;
        byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%032x", new BigInteger(1, md5)), header.getString("ebtSign"));
        assertNull(RxDataRequest.getRestHeader("/dat/product/json/param1", 7));
    }

    @Test
    public void cacheHeadersFollowConnectivity() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new CacheInterceptor()).build();
        Request request = new Request.Builder().url(backend.baseUrl() + "echo/auth").build();
        try (Response online = client.newCall(request).execute()) {
            assertEquals("public, max-age=0", online.header("Cache-Control"));
            assertNull(online.header("Pragma"));
        }
        ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the app is made to see no connection; the interceptor then
        // asks for cached answers only, accepting stale ones up to max-stale seconds.
        shadowOf(cm).setActiveNetworkInfo(null);
        try (Response offline = client.newCall(request).execute()) {
            assertEquals("public, only-if-cached, max-stale=2592000", offline.header("Cache-Control"));
        }
    }

    @Test
    public void offlineCallsAreAnsweredFromTheCacheEveryServiceShares() throws Exception {
        TestBackend.signIn();
        String url = backend.baseUrl() + "echo/auth";
        EchoApi echo = ApiManager.get(EchoApi.class);
        OtherEchoApi other = ApiManager.get(OtherEchoApi.class);
        // The first call uses a different query, so it is a separate cache entry; the two online
        // calls are the two GETs counted at the end.
        assertEquals("token-1001", other.auth(url + "?first").blockingFirst().string());
        assertEquals("token-1001", echo.auth(url).blockingFirst().string());
        ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // Offline, OtherEchoApi is answered from the entry stored by EchoApi's call, so both
        // services must share one cache, and the log still shows two GETs.
        assertEquals("token-1001", other.auth(url).blockingFirst().string());
        assertEquals(2, java.util.Collections.frequency(backend.log, "GET /echo/auth"));
    }

    @Test
    public void anAbsoluteUrlReachesTheBaseAddressWithTheUsersToken() throws Exception {
        TestBackend.signIn();
        EchoApi api = ApiManager.get(EchoApi.class);
        // The absolute URL's host is replaced by the backend's base address, and the signed-in
        // user's token arrives as the authorization header.
        assertEquals("token-1001", api.auth("https://api.sample-agency.example/echo/auth").blockingFirst().string());
        assertTrue(backend.log.contains("GET /echo/auth"));
    }

    /**
     * Two identical interfaces give two distinct services, so sharing the cache between them can
     * be observed.
     */
    interface EchoApi {
        @retrofit2.http.GET
        io.reactivex.Observable<okhttp3.ResponseBody> auth(@retrofit2.http.Url String url);
    }

    interface OtherEchoApi {
        @retrofit2.http.GET
        io.reactivex.Observable<okhttp3.ResponseBody> auth(@retrofit2.http.Url String url);
    }
}
