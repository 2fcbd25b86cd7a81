package com.calvivik.m.customer.model;

import com.calvivik.m.customer.net.json.CustomerTapeJson;

/**
 * Same shape as BeanCustomerTapeWrapper, for CustomerTapeJson. The constructor replaces the
 * ORIGINAL default, and a null op makes toString throw.
 */
public class CustomerTapeJsonWrapper {

    public enum State {
        ORIGINAL, DELETE, ADD
    }

    private CustomerTapeJson mTape;
    private State mState = State.ORIGINAL;

    public CustomerTapeJsonWrapper(CustomerTapeJson tape, State op){
        mTape  = tape;
        mState = op;
    }


    public State getState() {
        return mState;
    }

    public CustomerTapeJson getTape() {
        return mTape;
    }

    public void setState(State state) {
        mState = state;
    }

    @Override
    public String toString() {
        return "[CustomerTapeJsonWrapper: "+mTape+" State:"+mState.toString()+" ]";
    }
}
