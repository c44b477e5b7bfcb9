/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.maps;

/** The map's on-screen furniture switches. */
public final class UiSettings {
    boolean attributionEnabled = true, logoEnabled = true, compassEnabled = true;

    public void setAttributionEnabled(boolean enabled) { attributionEnabled = enabled; }

    public void setLogoEnabled(boolean enabled) { logoEnabled = enabled; }

    public void setCompassEnabled(boolean enabled) { compassEnabled = enabled; }
}
