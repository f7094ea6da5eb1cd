package app.cyronex;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.sytevel.traceteams.R;
import com.sytevel.traceteams.modules.cases.BleNotAvailableFragment;
import com.sytevel.traceteams.modules.newgame.NewGameFragment;

/**
 * kind 0 is the cancel of a BleNotAvailableFragment (back to the previous screen); any other kind
 * is the go button of a NewGameFragment (submit the form). A mismatch throws ClassCastException on
 * click.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public FragmentClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // from the Bluetooth scan, back past it (it would come straight back here)
                if (!NavHostFragment.findNavController((BleNotAvailableFragment) fragment).popBackStack(R.id.BLEScanCasesFragment, true)) {
                    NavHostFragment.findNavController(fragment).popBackStack();
                }
                return;
            default:
                ((NewGameFragment) fragment).submit();
        }
    }
}
