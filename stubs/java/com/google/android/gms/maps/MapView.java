// Stand-in for com.google.android.gms.maps.MapView (Google Play services maps), which no registry
// serves. No map renderer: it paints a plain background and, once the camera has been set, the
// lines and markers (as dots) of its GoogleMap, fitted to the camera bounds.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

/**
 * A view showing a GoogleMap. The lifecycle calls are accepted; the stand-in holds nothing that
 * needs them.
 */
public class MapView extends FrameLayout {

    private static final int BACKGROUND = Color.rgb(0xE5, 0xE3, 0xDF);
    private static final int MARKER = Color.rgb(0xD3, 0x2F, 0x2F);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GoogleMap map;

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The options are ignored in this stub; the real MapView applies them to its map.
     */
    public MapView(Context context, GoogleMapOptions options) {
        super(context);
        init();
    }

    private void init() {
        setWillNotDraw(false);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Hands the view's map to the callback on the main thread. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        if (map == null) {
            map = new GoogleMap(this);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    /** Runs the action on the main thread once this view has been laid out with a size. */
    void runAfterLayout(final Runnable action) {
        if (ViewCompat.isLaidOut(this) && getWidth() > 0 && getHeight() > 0) {
            post(action);
            return;
        }
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (right - left > 0 && bottom - top > 0) {
                    removeOnLayoutChangeListener(this);
                    post(action);
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(BACKGROUND);
        CameraUpdate camera = map == null ? null : map.getCamera();
        if (camera == null) {
            return;
        }
        // Equirectangular fit of the bounds into the view minus the padding, centred.
        LatLngBounds bounds = camera.bounds;
        double latSpan = bounds.northeast.latitude - bounds.southwest.latitude;
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        double width = Math.max(1, getWidth() - 2 * camera.padding);
        double height = Math.max(1, getHeight() - 2 * camera.padding);
        // One scale serves both axes, unlike the Mercator projection of the real map: bounds 0.02°
        // wide and 0.01° tall in a 400 by 200 px area give min(400 / 0.02, 200 / 0.01) = 20000 px
        // per degree.
        double scale = Math.min(width / Math.max(lngSpan, 1e-9), height / Math.max(latSpan, 1e-9));
        double centerLat = bounds.southwest.latitude + latSpan / 2;
        double centerLng = bounds.southwest.longitude + lngSpan / 2;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline polyline : map.getPolylines()) {
            List<LatLng> points = polyline.getPoints();
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                float x = x(points.get(i), centerLng, scale);
                float y = y(points.get(i), centerLat, scale);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            canvas.drawPath(path, paint);
        }

        // Each marker becomes a 6 dp red dot with a white rim whatever its icon, where the real
        // map draws the marker's image.
        float radius = 6 * getResources().getDisplayMetrics().density;
        for (Marker marker : map.getMarkers()) {
            float x = x(marker.getPosition(), centerLng, scale);
            float y = y(marker.getPosition(), centerLat, scale);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(MARKER);
            canvas.drawCircle(x, y, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius / 3);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, radius, paint);
        }
    }

    private float x(LatLng point, double centerLng, double scale) {
        return (float) (getWidth() / 2.0 + (point.longitude - centerLng) * scale);
    }

    private float y(LatLng point, double centerLat, double scale) {
        return (float) (getHeight() / 2.0 - (point.latitude - centerLat) * scale);
    }
}
