// Stand-in for the Mapbox annotation plugin (the maps SDK's renderer does not load here): told of a tapped symbol.
package com.mapbox.mapboxsdk.plugins.annotation;

public interface OnSymbolClickListener {
    /** True if the tap was consumed. */
    boolean onAnnotationClick(Symbol symbol);
}
