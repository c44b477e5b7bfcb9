/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.maps;

public final class UiSettings {
    private boolean attributionEnabled = true, logoEnabled = true, compassEnabled = true;

    public void setAttributionEnabled(boolean enabled) { attributionEnabled = enabled; }

    public boolean isAttributionEnabled() { return attributionEnabled; }

    public void setLogoEnabled(boolean enabled) { logoEnabled = enabled; }

    public boolean isLogoEnabled() { return logoEnabled; }

    public void setCompassEnabled(boolean enabled) { compassEnabled = enabled; }

    public boolean isCompassEnabled() { return compassEnabled; }
}
