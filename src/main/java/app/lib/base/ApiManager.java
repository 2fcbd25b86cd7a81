package app.lib.base;

import com.calvivik.m.data.rxModel.api.UserAPI;

/**
 * The account calls' side of the request centre (app.core.base.ApiManager), whose getApi() hands
 * out the message API instead.
 */
public class ApiManager {
    public static UserAPI getApi() {
        return app.core.base.ApiManager.getUserApi();
    }
}
