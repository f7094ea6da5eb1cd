/*
 * A LinearLayout that stacks a camera picture above a code label; both are built in the
 * constructor rather than inflated. setData updates the stored code and the label together, and
 * setON swaps the picture between the online and offline icons. A new component starts offline
 * with an empty code.
 */
package com.sytevel.traceteams.shared.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytevel.traceteams.R;

/**
 * A 2L camera with its code under it; the picture shows whether the camera is online (isON).
 */
public final class CameraComponent extends LinearLayout {
    private final ImageView image;
    private final TextView codeLbl;
    /**
     * Starts as an empty string, so getData returns null only after setData has been given null.
     */
    private String data = "";
    private boolean on;

    public CameraComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        image = new ImageView(context);
        image.setImageResource(R.drawable.icon_offline_2l);
        addView(image);
        codeLbl = new TextView(context);
        codeLbl.setTextColor(getResources().getColor(R.color.colorBlack));
        addView(codeLbl);
    }

    public String getData() {
        return data;
    }

    /** The camera's code, shown under it. */
    public void setData(String data) {
        this.data = data;
        codeLbl.setText(data);
    }

    public boolean isON() {
        return on;
    }

    /**
     * Only the icon reflects the state; the code label is left unchanged.
     */
    public void setON(boolean on) {
        this.on = on;
        image.setImageResource(on ? R.drawable.icon_online_2l : R.drawable.icon_offline_2l);
    }
}
