/* Stand-in for Google Play services' PendingResult (not served): the stand-in APIs answer at once,
 * so the result is ready when made and setResultCallback hands it over on the spot. */
package com.google.android.gms.common.api;

public class PendingResult<R> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<R> callback) {
        callback.onResult(result);
    }
}
