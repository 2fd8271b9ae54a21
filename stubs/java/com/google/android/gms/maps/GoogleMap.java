// Stand-in for com.google.android.gms.maps.GoogleMap (Google Play services maps), which no registry
// serves. No map tiles are rendered: it keeps the markers, lines and camera bounds, and its MapView
// draws them on a plain background.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map of one MapView.
 */
public final class GoogleMap {

    public interface OnMapLoadedCallback {

        void onMapLoaded();
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraUpdate camera;
    private OnMapLoadedCallback mapLoadedCallback;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    /**
     * Shows the update's bounds at once (no animation).
     *
     * @throws IllegalStateException while the map view has no size yet, as the real map does for
     *                               bounds; wait for onMapLoaded then
     */
    public void animateCamera(CameraUpdate update) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new IllegalStateException("Map size can't be 0: the map view has not been laid out yet");
        }
        camera = update;
        view.invalidate();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * The callback runs once on the main thread as soon as the map view has been laid out with a
     * size. A later call replaces a callback that has not run yet.
     */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
        view.runAfterLayout(new Runnable() {
            @Override
            public void run() {
                OnMapLoadedCallback pending = mapLoadedCallback;
                mapLoadedCallback = null;
                if (pending != null) {
                    pending.onMapLoaded();
                }
            }
        });
    }

    /** Stand-in only: the markers added so far, for tests. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** Stand-in only: the lines added so far, for tests. */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    CameraUpdate getCamera() {
        return camera;
    }
}
