/*
 * A row of color swatches that works as a single-choice picker. The constructor inflates the
 * picker layout, binds one ColorDisplayView per palette color and gives each swatch a click
 * listener that carries its index. The selection lives in selectedIdx, where -1 means none.
 * setSelectedIdx moves the highlight from the old swatch to the new one and then reports the new
 * index through onChange. setSelectedColor and getSelectedColor convert between colors and indices
 * over the same pickers array.
 */
package com.sytevel.traceteams.shared.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sytevel.traceteams.R;

import app.trace.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.ColorPickerClickListener;

public final class ColorPickerView extends FrameLayout {
    public final LayoutInflater inflater;
    public final ColorDisplayView[] pickers;
    public Function1<? super Integer, Unit> onChange;
    public int selectedIdx;
    public static final int DEFAULT_INDEX = 0;

    public final int getSelectedIdx() {
        return this.selectedIdx;
    }

    /**
     * Clears the selection first, so onChange fires with -1 and then, on a match, again with the
     * found index. If no swatch has the color, the selection stays at -1. With duplicate palette
     * colors, the first matching index wins.
     */
    public final void setSelectedColor(int color) {
        this.setSelectedIdx(-1);
        int l = this.pickers.length;

        for (int i = 0; i < l; ++i) {
            if (this.pickers[i].getColor() == color) {
                this.setSelectedIdx(i);
                break;
            }
        }

    }

    /**
     * An out-of-range value such as -1 only removes the old highlight. onChange is invoked on
     * every call, even when the index has not changed.
     */
    public final void setSelectedIdx(int value) {
        if (this.selectedIdx >= 0 && this.selectedIdx < this.pickers.length) {
            this.pickers[this.selectedIdx].setSelected(false);
        }

        this.selectedIdx = value;
        if (value >= 0 && value < this.pickers.length) {
            this.pickers[value].setSelected(true);
        }

        Function1<? super Integer, Unit> callback = this.onChange;
        if (callback != null) {
            callback.invoke(value);
        }

    }

    /**
     * Returns 0 when no swatch is selected.
     */
    public final int getSelectedColor() {
        return this.selectedIdx >= 0 && this.selectedIdx < this.pickers.length ? this.pickers[this.selectedIdx].getColor() : 0;
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        this.inflater = inflater;
        this.selectedIdx = -1;
        this.inflater.inflate(R.layout.component_color_picker, this, true);
        int[] pickIds;
        pickIds = new int[]{R.id.colorDisplayView1, R.id.colorDisplayView2, R.id.colorDisplayView3, R.id.colorDisplayView4, R.id.colorDisplayView5, R.id.colorDisplayView6, R.id.colorDisplayView7, R.id.colorDisplayView8, R.id.colorDisplayView9, R.id.colorDisplayView10, R.id.colorDisplayView11, R.id.colorDisplayView12};
        // The palette length sets the picker count, and index i reads the i-th id, so the palette
        // may hold at most twelve colors.
        int l = AppUtils.colorValues.length;
        ColorDisplayView[] ret = new ColorDisplayView[l];

        // one picker per palette color
        for (int i = 0; i < l; ++i) {
            View view = this.findViewById(pickIds[i]);
            ColorDisplayView pickView = (ColorDisplayView) view;
            pickView.setColor(AppUtils.colorValues[i]);
            pickView.setOnClickListener(new ColorPickerClickListener(this, i));
            ret[i] = pickView;
        }

        this.pickers = ret;
    }

    public final LayoutInflater getInflater() {
        return this.inflater;
    }

    public final ColorDisplayView[] getPickers() {
        return this.pickers;
    }

    public final Function1<Integer, Unit> getOnChange() {
        return (Function1<Integer, Unit>) this.onChange;
    }

    public final void setOnChange(Function1<? super Integer, Unit> onChange) {
        this.onChange = onChange;
    }
}
