/*
 * Keeps one API proxy per interface class in a static map and builds each on first request with
 * the base address current at that moment. init() empties the map, so later requests build new
 * proxies. The static getters are shortcuts over get, and getCustomerList forwards straight to the
 * customer API.
 */
package app.core.base;

import com.calvivik.m.commons.model.http.APIsFactory;
import com.calvivik.m.data.rxModel.api.BrandAPI;
import com.calvivik.m.customer.net.json.CustomerListJson;
import com.calvivik.m.data.rxModel.api.CustomerAPI;
import com.calvivik.m.data.rxModel.api.GetUrlApi;
import com.calvivik.m.data.rxModel.api.MsgAPI;
import com.calvivik.m.data.rxModel.api.PolicyAPI;
import com.calvivik.m.data.rxModel.api.UserAPI;

import common.lib.base.core.AppConfig;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * The request centre: hands out one Retrofit proxy per API interface, all on the base address
 * setting (AppConfig.getBaseUrl).
 */
public class ApiManager {
    private static final ApiManager INSTANCE = new ApiManager();
    /**
     * Keyed by interface class; every read, write and clear happens under this map's lock.
     */
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    public static ApiManager getInstance() {
        return INSTANCE;
    }

    /** Drops the proxies made so far, so that the next calls use the current base address. */
    public void init() {
        // The lock keeps a clear from interleaving with a get that is still building a proxy.
        synchronized (SERVICES) {
            SERVICES.clear();
        }
    }

    public static <T> T get(Class<T> api) {
        synchronized (SERVICES) {
            Object service = SERVICES.get(api);
            if (service == null) {
                // The proxy is built inside the lock, so two threads asking for the same class at
                // once share one instance.
                service = APIsFactory.getInstance().createService(api, AppConfig.getBaseUrl());
                SERVICES.put(api, service);
            }
            // cast checks the stored object against the requested class before it is returned.
            return api.cast(service);
        }
    }

    public static GetUrlApi getApiService() {
        return get(GetUrlApi.class);
    }

    public static MsgAPI getApi() {
        return get(MsgAPI.class);
    }

    public static PolicyAPI getPolicyApi() {
        return get(PolicyAPI.class);
    }

    public static UserAPI getUserApi() {
        return get(UserAPI.class);
    }

    public static BrandAPI getBrandApi() {
        return get(BrandAPI.class);
    }

    public static CustomerAPI getCustomerApi() {
        return get(CustomerAPI.class);
    }

    public Observable<CustomerListJson> getCustomerList() {
        return getCustomerApi().getCustomerList();
    }
}
