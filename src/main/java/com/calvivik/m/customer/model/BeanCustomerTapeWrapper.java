/*
 * Pairs a BeanCustomerTape with a State of ORIGINAL, DELETE or ADD. The tape is fixed after
 * construction, while setState can change the mark.
 */
package com.calvivik.m.customer.model;

import com.calvivik.m.data.bean.BeanCustomerTape;

public class BeanCustomerTapeWrapper {

    public enum State {
        ORIGINAL, DELETE, ADD
    }

    private BeanCustomerTape mTape;
    /**
     * This default is always overwritten by the constructor argument.
     */
    private State mState = State.ORIGINAL;

    public BeanCustomerTapeWrapper(BeanCustomerTape tape, State op){
        mTape  = tape;
        mState = op;
    }


    public State getState() {
        return mState;
    }

    public BeanCustomerTape getTape() {
        return mTape;
    }

    public void setState(State state) {
        mState = state;
    }

    @Override
    public String toString() {
        return "[BeanCustomerTapeWrapper: "+mTape+" State:"+mState.toString()+" ]";
    }
}
