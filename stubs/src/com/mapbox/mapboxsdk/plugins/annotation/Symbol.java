// Stand-in for the Mapbox annotation plugin (the maps SDK's renderer does not load here): a symbol on the map.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class Symbol {
    private final long id;
    private final LatLng latLng;
    private String iconImage;
    private Float symbolSortKey;

    Symbol(long id, LatLng latLng, String iconImage, Float symbolSortKey) {
        this.id = id;
        this.latLng = latLng;
        this.iconImage = iconImage;
        this.symbolSortKey = symbolSortKey;
    }

    public long getId() {
        return id;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getIconImage() {
        return iconImage;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public Float getSymbolSortKey() {
        return symbolSortKey;
    }

    public void setSymbolSortKey(Float symbolSortKey) {
        this.symbolSortKey = symbolSortKey;
    }
}
