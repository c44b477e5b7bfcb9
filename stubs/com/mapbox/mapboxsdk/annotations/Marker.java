/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class Marker extends Annotation {
    private LatLng position;
    private Icon icon;
    private String title;
    private String snippet;

    Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
        title = options.title;
        snippet = options.snippet;
    }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) { this.position = position; }

    public Icon getIcon() { return icon; }

    public void setIcon(Icon icon) { this.icon = icon; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getSnippet() { return snippet; }

    public void setSnippet(String snippet) { this.snippet = snippet; }
}
