/*
 * Draws a filled disc in its colour and, while selected, a ring around it. setColor and
 * setSelected both call invalidate, so either change is redrawn.
 */
package com.sytevel.traceteams.shared.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One colour swatch of ColorPickerView: a disc of its colour, ringed while selected.
 */
public final class ColorDisplayView extends View {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color;

    public ColorDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        ring.setColor(Color.DKGRAY);
    }

    public final int getColor() {
        return color;
    }

    public final void setColor(int color) {
        this.color = color;
        fill.setColor(color);
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = ring.getStrokeWidth();
        // The ring's radius leaves one stroke width of margin inside the smaller side. For
        // example, a 48 px view at density 1 has a stroke of 3, so the radius is 24 − 3 = 21.
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        // The disc is one more stroke smaller, radius 18 in that example. The ring's line is
        // centred on 21 and spans 19.5 to 22.5, which leaves a gap between disc and ring.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - stroke, fill);
        if (isSelected()) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, ring);
        }
    }
}
