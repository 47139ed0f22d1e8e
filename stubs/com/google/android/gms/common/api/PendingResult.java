/** Stand-in for Google Play services' PendingResult: the Google Sign-In stand-in's results are already finished. */
package com.google.android.gms.common.api;

public abstract class PendingResult<R extends Result> {

    /** The callback runs on the main looper. */
    public abstract void setResultCallback(ResultCallback<? super R> callback);
}
