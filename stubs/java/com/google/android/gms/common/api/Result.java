// Stand-in for com.google.android.gms.common.api.Result (Google Play services base), which no
// registry serves.
package com.google.android.gms.common.api;

/**
 * The answer of an API call, delivered through a PendingResult.
 */
public interface Result {

    Status getStatus();
}
