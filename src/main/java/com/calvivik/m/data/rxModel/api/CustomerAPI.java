package com.calvivik.m.data.rxModel.api;

import com.calvivik.m.commons.model.data.BaseDataResult;
import com.calvivik.m.customer.entity.CustomerDetail;
import com.calvivik.m.customer.entity.PolicyBean;
import com.calvivik.m.customer.net.json.CustomerDynamicJson;
import com.calvivik.m.customer.net.json.CustomerListJson;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The signed-in agent's customers: the list, one customer, saving one, policies and dynamics. */
public interface CustomerAPI {
    @GET("/customer/list")
    Observable<CustomerListJson> getCustomerList();

    @GET("/customer/detail/{customerId}")
    Observable<BaseDataResult<CustomerDetail>> getCustomerDetail(@Path("customerId") String customerId);

    /** Adds the customer when it has no customerId, else replaces it; answers the saved customer. */
    @POST("/customer/save")
    Observable<BaseDataResult<CustomerDetail>> saveCustomer(@Body CustomerDetail customer);

    /** The policies of one customer, or of all the agent's customers when customerId is null. */
    @GET("/customer/policy/list")
    Observable<BaseDataResult<List<PolicyBean>>> getPolicies(@Query("customerId") String customerId);

    /** What the customers did in the last days (proposals sent and read), newest first. */
    @GET("/customer/dynamic/list")
    Observable<BaseDataResult<List<CustomerDynamicJson>>> getDynamics(@Query("days") int days);
}
