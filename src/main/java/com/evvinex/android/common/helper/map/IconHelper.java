/*
 * Recolours the drawable already on an image button with a colour resource, and leaves a button
 * without a drawable unchanged.
 */
package com.evvinex.android.common.helper.map;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tints icons of buttons.
 */
public class IconHelper {

    public static void tintMenuIcon(Context context, ImageButton button, int colorRes) {
        Drawable icon = button.getDrawable();
        if (icon != null) {
            // The drawable is mutated first so that the tint changes only this button's drawable
            // and not state it shares with other drawables from the same resource.
            Drawable wrapped = DrawableCompat.wrap(icon.mutate());
            DrawableCompat.setTint(wrapped, ContextCompat.getColor(context, colorRes));
            button.setImageDrawable(wrapped);
        }
    }
}
