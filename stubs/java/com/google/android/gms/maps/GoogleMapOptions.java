// Stand-in for com.google.android.gms.maps.GoogleMapOptions (Google Play services maps), which no
// registry serves. Only passed through a MapView constructor; it holds no options.
package com.google.android.gms.maps;

/**
 * Options for a MapView made in code.
 */
public final class GoogleMapOptions {
}
