/*
 * Leaves the rain-delay confirm screen by navigating up one destination when the attached view is
 * clicked.
 */
package lannoria.ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.sytevel.traceteams.modules.lannoria.RainDelayConfirmFragment;

public final class RainDelayBackClickListener implements View.OnClickListener {
    public final RainDelayConfirmFragment fragment;

    public RainDelayBackClickListener(RainDelayConfirmFragment rainDelayConfirmFragment) {
        this.fragment = rainDelayConfirmFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RainDelayConfirmFragment rainDelayConfirmFragment = this.fragment;
        int index = RainDelayConfirmFragment.DEFAULT_INDEX;
        // No state is changed before leaving; findNavController throws if the fragment is not in a
        // navigation host.
        NavHostFragment.findNavController(rainDelayConfirmFragment).navigateUp();
    }
}
