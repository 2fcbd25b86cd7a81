package com.calvivik.m.commons.model.data;

/**
 * The envelope of the newer APIs: code 0 on success, else a message; the payload in data.
 */
public class BaseDataResult<T> {
    public int code;
    public String message;
    public T data;

    public T getData() {
        return data;
    }

}
