/*
 * Hands out ApiManager's cached EBTAPI proxy.
 */
package app.common.core;

import com.calvivik.m.data.rxModel.api.EBTAPI;

import app.core.base.ApiManager;

public class ApiProvider {
    public static EBTAPI getApi() {
        return ApiManager.get(EBTAPI.class);
    }
}
