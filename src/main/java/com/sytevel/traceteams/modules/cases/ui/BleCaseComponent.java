/*
 * Builds a custom layout that inflates R.layout.component_ble_case into itself and shows one BLE
 * device as an image plus a name label. The constructor resolves both child views into an
 * ImageTextBinding or throws, and setData then fills them from a BleDeviceHolder.
 */
package com.sytevel.traceteams.modules.cases.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ble.BleDeviceHolder;
import app.binding.ImageTextBinding;

import com.sytevel.traceteams.R;

import kotlin.jvm.internal.Intrinsics;

public final class BleCaseComponent extends ConstraintLayout {

    public final ImageTextBinding binding;

    public BleCaseComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.component_ble_case, this);
        // id always holds the resource being looked up, so when a lookup returns null the thrown
        // message names that view; e.g. a missing caseNameLbl is reported as caseNameLbl.
        int id = R.id.caseBackImg;
        ImageView caseBackImg = (ImageView) ViewBindings.findChildViewById(this, R.id.caseBackImg);
        if (caseBackImg != null) {
            id = R.id.caseNameLbl;
            TextView caseNameLbl = (TextView) ViewBindings.findChildViewById(this, R.id.caseNameLbl);
            if (caseNameLbl != null) {
                this.binding = new ImageTextBinding(caseBackImg, caseNameLbl);
                return;
            }
        }
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setData(BleDeviceHolder device) {
        Intrinsics.checkNotNullParameter(device, "device");

        // Enabled devices get the ble_case drawable, and disabled ones get the ble_case_disabled
        // variant.
        this.binding.imageView.setImageResource(device.enabled ? R.drawable.ble_case : R.drawable.ble_case_disabled);
        this.binding.textView.setText(device.displayName);
    }

    public final ImageTextBinding getBinding() {
        return this.binding;
    }
}
