package app.gameedit;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.sytevel.traceteams.R;

/**
 * The scan-case button (the team has no case yet): opens the equipment setup, where a case is
 * scanned and added to the team; back in the editor the case panel follows the team's cases.
 * kind is the variant the editor passes and is not read.
 */
public final class ScanCaseClickListener implements View.OnClickListener {
    public final GameMetaEditorFragment fragment;
    public final int kind;

    public ScanCaseClickListener(GameMetaEditorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        NavHostFragment.findNavController(fragment).navigate(R.id.action_global_equipmentSetupWizardFragment);
    }
}
