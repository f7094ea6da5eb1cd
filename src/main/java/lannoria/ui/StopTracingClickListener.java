/*
 * Opens the stop-tracing wizard when LannoRiaFragment's stopDoneView is clicked.
 */
package lannoria.ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.sytevel.traceteams.R;

public final class StopTracingClickListener implements View.OnClickListener {
    public final LannoRiaFragment fragment;

    public StopTracingClickListener(LannoRiaFragment lannoRiaFragment) {
        this.fragment = lannoRiaFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LannoRiaFragment lannoRiaFragment = this.fragment;
        int flags = LannoRiaFragment.DEFAULT_FLAGS;
        // Sets wizardFlags to 8 on the activity-scoped LannoRiaViewModel before navigating,
        // replacing any earlier value such as the 65 written by the start listener.
        lannoRiaFragment.getLannoRiaViewModel().wizardFlags = 8;
        NavHostFragment.findNavController(lannoRiaFragment).navigate(R.id.action_global_stopTracingWizardFragment, null);
    }
}
