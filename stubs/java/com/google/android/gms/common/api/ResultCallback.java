// Stand-in for com.google.android.gms.common.api.ResultCallback (Google Play services base), which no
// registry serves.
package com.google.android.gms.common.api;

/**
 * Receives the result of a PendingResult on the main thread.
 */
public interface ResultCallback<R extends Result> {

    void onResult(R result);
}
