// Stand-in for the Mapbox maps SDK (its native renderer does not load here): keeps the camera, markers and polygons.
package com.mapbox.mapboxsdk.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.Polygon;
import com.mapbox.mapboxsdk.annotations.PolygonOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import java.util.ArrayList;
import java.util.List;

public final class MapboxMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        boolean onInfoWindowClick(Marker marker);
    }

    public interface OnCameraMoveStartedListener {
        int REASON_API_ANIMATION = 2;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveCanceledListener {
        void onCameraMoveCanceled();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        boolean onMapClick(LatLng point);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<OnCameraMoveStartedListener> moveStarted = new ArrayList<>();
    private final List<OnCameraMoveCanceledListener> moveCanceled = new ArrayList<>();
    private final List<OnCameraIdleListener> idle = new ArrayList<>();
    private final List<OnMapClickListener> clicks = new ArrayList<>();
    private CameraPosition camera = new CameraPosition.Builder().target(new LatLng(0, 0)).zoom(0).tilt(0).bearing(0).build();
    private Style style;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;
    private View infoWindow;

    MapboxMap() {}

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setStyle(String uri, Style.OnStyleLoaded loaded) {
        style = new Style(uri);
        loaded.onStyleLoaded(style);
    }

    public Style getStyle() {
        return style;
    }

    // ---- camera: moves at once, telling the listeners that a move started and ended ----

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 300);
    }

    public void animateCamera(CameraUpdate update, int durationMs) {
        CameraPosition to = update.getCameraPosition(this);
        for (OnCameraMoveStartedListener l : new ArrayList<>(moveStarted)) l.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_API_ANIMATION);
        camera = to;
        // The move ends after the call returns, as an animation does.
        new Handler(Looper.getMainLooper()).post(() -> { for (OnCameraIdleListener l : new ArrayList<>(idle)) l.onCameraIdle(); });
    }

    public void addOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        moveStarted.add(listener);
    }

    public void addOnCameraMoveCancelListener(OnCameraMoveCanceledListener listener) {
        moveCanceled.add(listener);
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        idle.add(listener);
    }

    // ---- markers and their info windows ----

    public Marker addMarker(MarkerOptions options) {
        Marker marker = options.getMarker();
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void removeMarker(Marker marker) {
        marker.hideInfoWindow();
        markers.remove(marker);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    /** Opens the marker's info window (the adapter's view; null without an adapter). */
    public void selectMarker(Marker marker) {
        for (Marker m : markers) m.hideInfoWindow();
        infoWindow = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        marker.showInfoWindow();
        // a tap on the window: the listener, which may consume it; else the window closes
        if (infoWindow != null) infoWindow.setOnClickListener(v -> {
            if (infoWindowClickListener == null || !infoWindowClickListener.onInfoWindowClick(marker)) marker.hideInfoWindow();
        });
    }

    /** The view of the info window last opened. */
    public View getInfoWindow() {
        return infoWindow;
    }

    // ---- polygons ----

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = options.getPolygon();
        polygons.add(polygon);
        return polygon;
    }

    /** The polygon keeps its own points and colours; one not on the map is left alone (the SDK logs it). */
    public void updatePolygon(Polygon polygon) {
    }

    public List<Polygon> getPolygons() {
        return new ArrayList<>(polygons);
    }

    // ---- taps ----

    public void addOnMapClickListener(OnMapClickListener listener) {
        clicks.add(listener);
    }

    /** A tap at this point: the click listeners first (the annotation plugin's among them), then a marker there is selected. */
    void tap(LatLng point) {
        for (OnMapClickListener l : new ArrayList<>(clicks)) if (l.onMapClick(point)) return;
        for (Marker m : markers) {
            if (m.getPosition().equals(point)) {
                selectMarker(m);
                return;
            }
        }
    }
}
