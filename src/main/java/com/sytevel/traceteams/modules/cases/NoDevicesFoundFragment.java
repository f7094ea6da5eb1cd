/*
 * Displays the no-devices-found layout with a scan-again button and a cancel text. onCreateView
 * inflates the layout and confirms five child views in order, keeping only the two clickable ones
 * in a TextButtonBinding. onViewCreated then gives each of those a click listener that holds this
 * fragment.
 */
package com.sytevel.traceteams.modules.cases;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.binding.TextButtonBinding;
import app.cyronex.CameraPreviewClickListener;
import app.cyronex.NoDevicesClickListener;

import com.sytevel.traceteams.R;

public final class NoDevicesFoundFragment extends Fragment {
    public TextButtonBinding binding;
    public static final int NO_ID = 0;

    /**
     * Views are checked in the order image, cancel text, scan-again button, then two text views. i
     * tracks the view being checked, so the exception names the first absent one. cancelBut is
     * read as a TextView, so any TextView subclass in the layout satisfies it.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_no_devices_found, viewGroup, false);
        int i = R.id.bleImage;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.bleImage) != null) {
            i = R.id.cancelBut;
            TextView cancelBut = (TextView) ViewBindings.findChildViewById(view, R.id.cancelBut);
            if (cancelBut != null) {
                i = R.id.scanAgainBut;
                Button scanAgainBut = (Button) ViewBindings.findChildViewById(view, R.id.scanAgainBut);
                if (scanAgainBut != null) {
                    i = R.id.textView32;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.textView32) != null) {
                        i = R.id.textView38;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.textView38) != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            this.binding = new TextButtonBinding(root, cancelBut, scanAgainBut);
                            return root;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Needs the binding created in onCreateView. Both listeners are attached again each time the
     * view is created.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        TextButtonBinding textButtonBinding = this.binding;
        textButtonBinding.button.setOnClickListener(new NoDevicesClickListener(this, 0));
        TextButtonBinding textButtonBinding2 = this.binding;
        textButtonBinding2.textView.setOnClickListener(new CameraPreviewClickListener(this, 0));
    }
}
