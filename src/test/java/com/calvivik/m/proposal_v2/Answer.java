/*
 * Collects the answer to one proposal API request for a test to wait on. `onSuccess` or
 * `onFailure` stores the result and sets `done`, and `await` blocks through `Await.until` until
 * one of them has run. `api()` resets the API singleton before each use, so calls go through the
 * current test's application.
 */
package com.calvivik.m.proposal_v2;

import com.calvivik.m.Await;

import com.calvivik.m.proposal_v2.dao.ProposalApi;
import com.calvivik.m.proposal_v2.retrofit.OnResponseListener;
import com.calvivik.m.proposal_v2.retrofit.ResponseError;
import com.calvivik.m.proposal_v2.retrofit.ResponsePage;

import org.robolectric.RuntimeEnvironment;

import app.common.core.base.view.lifecycle.LifecycleHost;

/** A proposal request's answer, waited for while the main looper runs. */
public class Answer<T> implements OnResponseListener<T> {
    /**
     * A `LifecycleHost` whose one method always returns false, passed along with each request.
     */
    public static final LifecycleHost HOST = () -> false;
    public T data;
    public ResponseError error;
    private boolean done;

    /** The service on this test's application (it keeps the context it was first made with). */
    public static ProposalApi api() throws ReflectiveOperationException {
        // Clears the static "instance" field so that `getInstance` below builds a new service on
        // this application.
        java.lang.reflect.Field instance = ProposalApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return ProposalApi.getInstance(RuntimeEnvironment.getApplication());
    }

    @Override
    public void onSuccess(T data, ResponsePage page) {
        this.data = data;
        // Set last, after `data`, so a waiter that sees `done` also sees the result.
        done = true;
    }

    @Override
    public void onFailure(ResponseError error) {
        this.error = error;
        done = true;
    }

    public Answer<T> await() throws InterruptedException {
        // Returns `this` so a call can be chained as `answer.await().data`.
        Await.until(() -> done);
        return this;
    }
}
