package com.tortenex.freevideo.http;

import com.tortenex.freevideo.httpcore.Header;

/**
 * Callbacks of HttpClient.request, all run on the main thread: onSuccess for a 2xx answer,
 * onFailure for any other status or an I/O error, then onFinish.
 */
public abstract class ResponseHandler {
    public abstract void onSuccess(int statusCode, Header[] headers, byte[] responseBody);

    public abstract void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e);

    public void onFinish() {
    }
}
