// Stand-in for the Mapbox annotation plugin (the maps SDK's renderer does not load here): what a new symbol is made of.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class SymbolOptions {
    LatLng latLng;
    String iconImage;
    Float symbolSortKey;

    public SymbolOptions withLatLng(LatLng latLng) {
        this.latLng = latLng;
        return this;
    }

    public SymbolOptions withIconImage(String iconImage) {
        this.iconImage = iconImage;
        return this;
    }

    public SymbolOptions withSymbolSortKey(Float symbolSortKey) {
        this.symbolSortKey = symbolSortKey;
        return this;
    }
}
