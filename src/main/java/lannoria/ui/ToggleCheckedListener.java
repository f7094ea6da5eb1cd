/*
 * Calls the delete confirm fragment's updateDeleteEnabled on every checked-state change of the
 * compound button it is attached to, just as RefreshCheckedListener does.
 */
package lannoria.ui;

import android.widget.CompoundButton;

import com.sytevel.traceteams.modules.lannoria.GameDeleteConfirmFragment;

public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final GameDeleteConfirmFragment fragment;

    public ToggleCheckedListener(GameDeleteConfirmFragment gameDeleteConfirmFragment) {
        this.fragment = gameDeleteConfirmFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        GameDeleteConfirmFragment gameDeleteConfirmFragment = this.fragment;
        int index = GameDeleteConfirmFragment.DEFAULT_INDEX;
        // The new isChecked value is not passed on; updateDeleteEnabled is called without
        // arguments.
        gameDeleteConfirmFragment.updateDeleteEnabled();
    }
}
