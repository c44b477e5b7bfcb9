/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;

import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Keeps the style's URI, images, sources and ordered layers. */
public class Style {
    private final String uri;
    private final Map<String, Bitmap> images = new HashMap<>();
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final List<Layer> layers = new ArrayList<>();

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    Style(String uri) {
        this.uri = uri;
    }

    public String getUri() { return uri; }

    public String getUrl() { return uri; }

    public void addImage(String name, Bitmap image) { images.put(name, image); }

    public void addSource(Source source) {
        if (sources.containsKey(source.getId())) {
            // A duplicate source id throws IllegalStateException here, where the Mapbox SDK throws
            // its CannotAddSourceException.
            throw new IllegalStateException("Source " + source.getId() + " already exists");
        }
        sources.put(source.getId(), source);
    }

    public Source getSource(String id) { return sources.get(id); }

    public boolean removeSource(String id) { return sources.remove(id) != null; }

    public void addLayer(Layer layer) {
        // A layer whose id is already in the style is silently replaced here, whereas the Mapbox
        // SDK throws CannotAddLayerException for a duplicate layer id.
        removeLayer(layer.getId());
        layers.add(layer);
    }

    public void addLayerBelow(Layer layer, String below) {
        removeLayer(layer.getId());
        int index = layers.indexOf(getLayer(below));
        layers.add(index < 0 ? layers.size() : index, layer);
    }

    public Layer getLayer(String id) {
        for (Layer layer : layers) {
            if (layer.getId().equals(id)) {
                return layer;
            }
        }
        return null;
    }

    public boolean removeLayer(String id) { return layers.remove(getLayer(id)); }
}
