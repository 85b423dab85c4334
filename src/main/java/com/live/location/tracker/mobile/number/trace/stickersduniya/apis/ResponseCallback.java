package com.live.location.tracker.mobile.number.trace.stickersduniya.apis;

/**
 * Outcome of an ApiRequestests call. Success gets the parsed answer; failure gets the parsed
 * answer when the server refused, or the Throwable when the request itself failed.
 */
public interface ResponseCallback {

    void ResponseSuccessCallBack(Object obj);

    void ResponseFailCallBack(Object obj);
}
