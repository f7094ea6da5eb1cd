/*
 * Click listener with two modes chosen by kind. Kind 0 pops the BLE cases list back through the
 * scan screen. Any other kind opens a time picker over a NewGameFragment. The fragment is cast on
 * each click, so a wrong type throws ClassCastException only when the view is tapped.
 */
package app.cyronex;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import ui.TimePickerFragment;
import continuations.TimeSelectedCallback;
import com.sytevel.traceteams.R;
import com.sytevel.traceteams.modules.cases.BLECasesListFragment;
import com.sytevel.traceteams.modules.newgame.NewGameFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TimePickerClickListener implements View.OnClickListener {
    public TimePickerClickListener(Fragment fragment, int kind) {
      this.fragment = fragment;
      this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
    switch (kind) {
        case 0: {
      BLECasesListFragment blecasesListFragment
          = (BLECasesListFragment)this.fragment;
      int defaultIndex = BLECasesListFragment.defaultIndex;
      Intrinsics.checkNotNullParameter(blecasesListFragment, "this$0");
      // The pop is inclusive, so BLEScanCasesFragment is removed along with the screens above it.
      NavHostFragment.findNavController(blecasesListFragment).popBackStack(R.id.BLEScanCasesFragment,
          true);
      return;
        }
        default: {
      TimePickerFragment timePickerFragment = new TimePickerFragment();
      NewGameFragment newGameFragment = (NewGameFragment)this.fragment;
      int defaultFlag = NewGameFragment.defaultFlag;
      Intrinsics.checkNotNullParameter(newGameFragment, "this$0");
      FragmentManager fragmentManager
          = newGameFragment.getParentFragmentManager();
      Intrinsics.checkNotNullExpressionValue(fragmentManager,
          "parentFragmentManager");
      // The picker starts from the game's current start time, and TimeSelectedCallback receives
      // the time the user picks.
      timePickerFragment.calendar = newGameFragment.game.startTime;
      timePickerFragment.timeSetCallback
          = new TimeSelectedCallback(newGameFragment);
      // Each click creates and shows a new picker on the parent fragment manager, under the tag
      // "time_picker".
      timePickerFragment.show(fragmentManager, "time_picker");
      return;
        }
        }
    }

    public final Fragment fragment;

    public final int kind;
}
