package com.okhttputils;

/**
 * Receives the outcome of a request sent with a request code.
 */
public interface ARequestCallback {

    /** The request succeeded; result is the parsed answer. */
    void onSuccess(int requestCode, Object result);

    /** The server answered that the request failed; err is its message. */
    void onFail(int requestCode, String err);

    /** The request could not be made or its answer could not be read. */
    void onError(int requestCode, String error);
}
