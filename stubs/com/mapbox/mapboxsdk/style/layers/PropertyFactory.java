/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.mapboxsdk.style.expressions.Expression;

public final class PropertyFactory {
    private PropertyFactory() {
    }

    public static PropertyValue<String> visibility(String value) { return new PropertyValue<>("visibility", value); }

    public static PropertyValue<String> iconImage(String value) { return new PropertyValue<>("icon-image", value); }

    public static PropertyValue<Expression> iconImage(Expression value) { return new PropertyValue<>("icon-image", value); }

    public static PropertyValue<Float> iconSize(Float value) { return new PropertyValue<>("icon-size", value); }

    public static PropertyValue<Expression> iconSize(Expression value) { return new PropertyValue<>("icon-size", value); }

    public static PropertyValue<Boolean> iconAllowOverlap(Boolean value) { return new PropertyValue<>("icon-allow-overlap", value); }

    public static PropertyValue<Boolean> iconIgnorePlacement(Boolean value) { return new PropertyValue<>("icon-ignore-placement", value); }

    public static PropertyValue<Float> iconRotate(Float value) { return new PropertyValue<>("icon-rotate", value); }

    public static PropertyValue<Expression> textField(Expression value) { return new PropertyValue<>("text-field", value); }

    public static PropertyValue<Float> textSize(Float value) { return new PropertyValue<>("text-size", value); }

    /**
     * The colour int is kept as an #AARRGGBB hex string, alpha first, whereas the Mapbox SDK turns
     * it into an rgba(...) string.
     */
    public static PropertyValue<String> textColor(int color) { return new PropertyValue<>("text-color", String.format("#%08X", color)); }

    public static PropertyValue<String> lineCap(String value) { return new PropertyValue<>("line-cap", value); }

    public static PropertyValue<String> lineJoin(String value) { return new PropertyValue<>("line-join", value); }

    public static PropertyValue<Float> lineWidth(Float value) { return new PropertyValue<>("line-width", value); }

    public static PropertyValue<String> lineColor(int color) { return new PropertyValue<>("line-color", String.format("#%08X", color)); }
}
