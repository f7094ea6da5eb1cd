/*
 * Click handler tied to one help fragment, whose navigation controller it looks up anew on each
 * click.
 */
package app.cyronex;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.sytevel.traceteams.modules.cases.CaseHelpInfoFragment;

/**
 * Closes the help screen.
 */
public final class CaseHelpClickListener implements View.OnClickListener {
    public CaseHelpClickListener(CaseHelpInfoFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
      // Pops a single back-stack entry, returning to whatever screen opened the help.
      NavHostFragment.findNavController(fragment).popBackStack();
    }

    public final CaseHelpInfoFragment fragment;
}
