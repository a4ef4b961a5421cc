// Stand-in for the Mapbox annotation plugin (the maps SDK's renderer does not load here): keeps the symbols and tells taps on them.
package com.mapbox.mapboxsdk.plugins.annotation;

import androidx.collection.LongSparseArray;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import java.util.ArrayList;
import java.util.List;

public class SymbolManager {
    private final LongSparseArray<Symbol> annotations = new LongSparseArray<>();
    private final List<OnSymbolClickListener> clickListeners = new ArrayList<>();
    private final Style style;
    private Boolean iconAllowOverlap;
    private long nextId;

    public SymbolManager(MapView mapView, MapboxMap mapboxMap, Style style) {
        this.style = style;
        mapboxMap.addOnMapClickListener(point -> {
            Symbol top = null;   // the symbol drawn on top at the point: the highest sort key
            for (int i = 0; i < annotations.size(); i++) {
                Symbol s = annotations.valueAt(i);
                if (s.getLatLng().equals(point) && (top == null || key(s) > key(top))) top = s;
            }
            if (top == null) return false;
            for (OnSymbolClickListener l : new ArrayList<>(clickListeners)) if (l.onAnnotationClick(top)) return true;
            return false;
        });
    }

    private static float key(Symbol s) {
        return s.getSymbolSortKey() == null ? 0 : s.getSymbolSortKey();
    }

    public Boolean getIconAllowOverlap() {
        return iconAllowOverlap;
    }

    public void setIconAllowOverlap(Boolean value) {
        iconAllowOverlap = value;
    }

    public Symbol create(SymbolOptions options) {
        if (options.iconImage != null && style.getImage(options.iconImage) == null) {
            throw new IllegalArgumentException("no image in the style: " + options.iconImage);
        }
        Symbol symbol = new Symbol(nextId++, options.latLng, options.iconImage, options.symbolSortKey);
        annotations.put(symbol.getId(), symbol);
        return symbol;
    }

    /** The symbol keeps its own icon and sort key; one not on the map is left alone (the plugin logs it). */
    public void update(Symbol symbol) {
    }

    public void delete(List<Symbol> symbols) {
        for (Symbol s : symbols) annotations.remove(s.getId());
    }

    public LongSparseArray<Symbol> getAnnotations() {
        return annotations;
    }

    public void addClickListener(OnSymbolClickListener listener) {
        clickListeners.add(listener);
    }
}
