package app.cyronex;

import android.view.View;

import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;

import com.sytevel.traceteams.R;

import app.ble.CaseListItem;
import kotlin.jvm.functions.Function2;

/**
 * The setup row's button: a tap hands the row's item, with no help data, to the adapter's action
 * callback (the case list opens the new camera setup from there); a long press looks for cases
 * over Bluetooth, the button flying into the scan screen's Bluetooth image ("bleCenterImage").
 */
public final class NewGameClickListener implements View.OnClickListener, View.OnLongClickListener {
    public NewGameClickListener(CaseEntryAdapter adapter, CaseListItem item) {
      this.adapter = adapter;
      this.item = item;
    }

    @Override
    public final void onClick(View view) {
      Function2 onActionCallback = adapter.onActionCallback;
      if (onActionCallback != null) {
        onActionCallback.invoke(item, null);
      }
    }

    @Override
    public final boolean onLongClick(View view) {
      Navigation.findNavController(view).navigate(R.id.BLEScanCasesFragment, null, null,
              new FragmentNavigator.Extras.Builder().addSharedElement(view, view.getTransitionName()).build());
      return true;
    }

    public final CaseEntryAdapter adapter;

    public final CaseListItem item;
}
