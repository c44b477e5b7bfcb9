/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Geometry;

/** Keeps its data as a feature collection. */
public class GeoJsonSource extends Source {
    private FeatureCollection data;

    public GeoJsonSource(String id, Feature feature) {
        super(id);
        setGeoJson(feature);
    }

    public GeoJsonSource(String id, FeatureCollection features) {
        super(id);
        setGeoJson(features);
    }

    public void setGeoJson(Feature feature) { data = FeatureCollection.fromFeature(feature); }

    public void setGeoJson(Geometry geometry) { setGeoJson(Feature.fromGeometry(geometry)); }

    public void setGeoJson(FeatureCollection features) { data = features; }

    public FeatureCollection getFeatureCollection() { return data; }
}
