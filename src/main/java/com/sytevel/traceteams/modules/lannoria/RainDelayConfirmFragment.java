/*
 * Shows a rain delay confirmation screen whose cancel text and stop-tracing button are found by
 * hand in onCreateView and kept in a LabelButtonBinding. onViewCreated then gives the text a
 * RainDelayBackClickListener and the button a RainDelayNextClickListener, both bound to this
 * fragment, so binding must already have been set by onCreateView.
 */
package com.sytevel.traceteams.modules.lannoria;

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

import com.sytevel.traceteams.R;

import app.binding.LabelButtonBinding;

import kotlin.jvm.internal.Intrinsics;

import lannoria.ui.RainDelayBackClickListener;
import lannoria.ui.RainDelayNextClickListener;

public final class RainDelayConfirmFragment extends Fragment {
    public static final int DEFAULT_INDEX;
    /**
     * Null until onCreateView succeeds. textView is the cancelBut view and button is
     * stopTracingBut.
     */
    public LabelButtonBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final View view = inflater.inflate(R.layout.fragment_rain_delay_confirm, group, false);
        // missingId tracks the lookup in progress. Example: if textView36 is absent, the chain
        // stops at that check with missingId equal to R.id.textView36, and the exception names
        // that id.
        int missingId = R.id.cancelBut;

        // cancelBut is looked up as a TextView in this layout, not as a Button.
        TextView cancelText = (TextView) ViewBindings.findChildViewById(view, R.id.cancelBut);
        if (cancelText != null) {
            missingId = R.id.imageView17;
            // imageView17 and textView33, 34, 36 and 37 are checked only for presence and are not
            // kept in the binding.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView17) != null) {
                missingId = R.id.stopTracingBut;
                Button stopTracingButton = (Button) ViewBindings.findChildViewById(view, R.id.stopTracingBut);
                if (stopTracingButton != null) {
                    missingId = R.id.textView33;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.textView33) != null) {
                        missingId = R.id.textView34;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.textView34) != null) {
                            missingId = R.id.textView36;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.textView36) != null) {
                                missingId = R.id.textView37;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.textView37) != null) {
                                    // The layout root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    this.binding = new LabelButtonBinding(layout, cancelText, stopTracingButton);
                                    return layout;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        LabelButtonBinding current = this.binding;
        TextView target;

        target = current.textView;
        // The cancel text gets the back listener; the stop-tracing button below gets the next
        // listener.
        target.setOnClickListener(new RainDelayBackClickListener(this));

        current = this.binding;
        target = current.button;
        target.setOnClickListener(new RainDelayNextClickListener(this));
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
