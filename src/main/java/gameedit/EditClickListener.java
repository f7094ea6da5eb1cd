package gameedit;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.sytevel.traceteams.modules.gameedit.LiteEditFragment;

/**
 * The lite editor's close button: back to the game list (a pending save is flushed by the
 * editor's onPause). kind is the variant the editor passes and is not read.
 */
public final class EditClickListener implements View.OnClickListener {
    public final LiteEditFragment fragment;
    public final int kind;

    public EditClickListener(LiteEditFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
