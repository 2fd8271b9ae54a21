// Stand-in for com.google.android.gms.common.ConnectionResult (Google Play services base), which no
// registry serves. The stand-in client never fails to connect, so this only types the callback.
package com.google.android.gms.common;

/**
 * Outcome of a failed connection attempt, handed to OnConnectionFailedListener.
 */
public final class ConnectionResult {
}
