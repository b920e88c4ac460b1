package com.bralerix.model.app;

/**
 * The server's answer: every API call wraps its payload in "data".
 */
public final class ResultData<T> {
    public T data;
}
