// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (Google Play services maps),
// which no registry serves.
package com.google.android.gms.maps.model;

/**
 * Makes marker art. The stand-in map draws markers as dots, so the resource is not loaded.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
