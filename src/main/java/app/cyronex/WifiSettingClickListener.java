/*
 * Cancel-button handler for the parent-edit screen that hands leaving to the fragment's
 * navigateUp, doing the same as the close button's handler.
 */
package app.cyronex;

import android.view.View;

import com.sytevel.traceteams.modules.roster.ParentEditFragment;

/**
 * The parent-edit screen's cancel button: leaves the screen without saving.
 */
public final class WifiSettingClickListener implements View.OnClickListener {
    public final ParentEditFragment fragment;
    /**
     * Kept from the constructor; the click ignores it, so every kind behaves alike.
     */
    public final int kind;

    public WifiSettingClickListener(ParentEditFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.navigateUp();
    }
}
