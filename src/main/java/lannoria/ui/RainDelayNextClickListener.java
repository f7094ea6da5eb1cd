/*
 * Moves from the rain-delay confirm screen to the rain-delay tracing wizard on click, without
 * passing arguments or changing any view-model state.
 */
package lannoria.ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.sytevel.traceteams.R;
import com.sytevel.traceteams.modules.lannoria.RainDelayConfirmFragment;

public final class RainDelayNextClickListener implements View.OnClickListener {
    public final RainDelayConfirmFragment fragment;

    public RainDelayNextClickListener(RainDelayConfirmFragment rainDelayConfirmFragment) {
        this.fragment = rainDelayConfirmFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RainDelayConfirmFragment rainDelayConfirmFragment = this.fragment;
        int index = RainDelayConfirmFragment.DEFAULT_INDEX;
        // The null bundle sends no arguments, and navigate throws if the current destination does
        // not define this action.
        NavHostFragment.findNavController(rainDelayConfirmFragment).navigate(R.id.action_rainDelayConfirmFragment_to_rainDelayTracingWizardFragment, null);
    }
}
