package com.evvinex.android.common.helper.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The frame drawn over the map that marks the area to download; its position and size give the
 * area's corners.
 */
public class FocusView extends View {

    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.rgb(25, 118, 210));
        framePaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = framePaint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, framePaint);
    }
}
