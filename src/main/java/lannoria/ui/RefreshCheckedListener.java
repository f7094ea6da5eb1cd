/*
 * Re-runs the delete confirm fragment's updateDeleteEnabled whenever the compound button it is
 * attached to changes its checked state; ToggleCheckedListener behaves the same way.
 */
package lannoria.ui;

import android.widget.CompoundButton;

import com.sytevel.traceteams.modules.lannoria.GameDeleteConfirmFragment;

public final class RefreshCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final GameDeleteConfirmFragment fragment;

    public RefreshCheckedListener(GameDeleteConfirmFragment gameDeleteConfirmFragment) {
        this.fragment = gameDeleteConfirmFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        GameDeleteConfirmFragment gameDeleteConfirmFragment = this.fragment;
        int index = GameDeleteConfirmFragment.DEFAULT_INDEX;
        // Neither the button nor isChecked is passed on, because updateDeleteEnabled takes no
        // arguments.
        gameDeleteConfirmFragment.updateDeleteEnabled();
    }
}
