/*
 * A ClickableSpan that passes clicks on its stretch of text to a View.OnClickListener and always
 * draws that text black. The text is underlined only when the two-argument constructor was given
 * true. The listener must not be null, because onClick calls it directly.
 */
package com.evvinex.android.common.utils;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class ClickableString extends ClickableSpan {

    public View.OnClickListener listener;
    public boolean underlined = false;

    public ClickableString(View.OnClickListener listener) {
        this.listener = listener;
    }

    public ClickableString(boolean underlined, View.OnClickListener listener) {
        this.listener = listener;
        this.underlined = underlined;
    }

    @Override
    public void onClick(@NonNull View view) {
        listener.onClick(view);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(Color.BLACK);
        ds.setUnderlineText(underlined);
    }
}
