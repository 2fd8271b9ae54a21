// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Play services maps), which
// no registry serves. The stand-in map draws markers as dots, so no art is held.
package com.google.android.gms.maps.model;

/**
 * Art for a marker.
 */
public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
