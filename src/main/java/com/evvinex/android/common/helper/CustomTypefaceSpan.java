/*
 * Applies a given Typeface to span text while drawing and while measuring, so the measured width
 * matches what is drawn. Both overrides go through applyCustomTypeFace.
 */
package com.evvinex.android.common.helper;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {

    public final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        typeface = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyCustomTypeFace(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyCustomTypeFace(paint, typeface);
    }

    /**
     * Styles that the paint's current typeface has but tf lacks are faked. For example, an old
     * BOLD_ITALIC (3) with a NORMAL tf (0) gives fakeStyle 3, so both fake bold and a -0.25 skew
     * are applied. A paint without a typeface counts as style 0.
     */
    public static void applyCustomTypeFace(Paint paint, Typeface tf) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        int fakeStyle = oldStyle & ~tf.getStyle();
        if ((fakeStyle & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fakeStyle & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }
}
