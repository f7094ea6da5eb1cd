package app.cyronex;

import android.widget.CompoundButton;

import com.sytevel.traceteams.modules.cases.DeviceDeleteConfirmFragment;

/**
 * The confirm box of the remove-device screen: Delete is enabled only while it is ticked.
 */
public final class DeleteConfirmCheckListener implements CompoundButton.OnCheckedChangeListener {
    public DeleteConfirmCheckListener(DeviceDeleteConfirmFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
      fragment.binding.secondButton.setEnabled(checked);
    }

    public final DeviceDeleteConfirmFragment fragment;
}
