/*
 * Opens the start-tracing wizard from LannoRiaFragment's first sync button.
 */
package lannoria.ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.sytevel.traceteams.R;

public final class StartTracingClickListener implements View.OnClickListener {
    public final LannoRiaFragment fragment;

    public StartTracingClickListener(LannoRiaFragment lannoRiaFragment) {
        this.fragment = lannoRiaFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LannoRiaFragment lannoRiaFragment = this.fragment;
        int flags = LannoRiaFragment.DEFAULT_FLAGS;
        // wizardFlags is written on the activity-scoped LannoRiaViewModel before navigating, so it
        // already holds 65 when the wizard opens; the stop listener writes 8 instead.
        lannoRiaFragment.getLannoRiaViewModel().wizardFlags = 65;
        NavHostFragment.findNavController(lannoRiaFragment).navigate(R.id.action_global_startTracingWizardFragment, null);
    }
}
