/*
 * Click listener with two modes chosen by kind. Kind 0 navigates up from the BLE cases list. Any
 * other kind opens a date picker over a NewGameFragment. The fragment is cast on each click, so a
 * fragment of the wrong type throws ClassCastException only when tapped.
 */
package app.cyronex;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.DatePickerFragment;
import continuations.DateSelectedCallback;
import com.sytevel.traceteams.modules.cases.BLECasesListFragment;
import com.sytevel.traceteams.modules.newgame.NewGameFragment;
import kotlin.jvm.internal.Intrinsics;

public final class CaseListClickListener implements View.OnClickListener {
    public CaseListClickListener(Fragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
    switch (kind) {
        case 0: {
      BLECasesListFragment blecasesListFragment
          = (BLECasesListFragment)this.fragment;
      int defaultIndex = BLECasesListFragment.defaultIndex;
      Intrinsics.checkNotNullParameter(blecasesListFragment, "this$0");
      NavHostFragment.findNavController(blecasesListFragment).navigateUp();
      return;
        }
        default: {
      DatePickerFragment datePickerFragment = new DatePickerFragment();
      NewGameFragment newGameFragment = (NewGameFragment)this.fragment;
      int defaultFlag = NewGameFragment.defaultFlag;
      Intrinsics.checkNotNullParameter(newGameFragment, "this$0");
      FragmentManager fragmentManager
          = newGameFragment.getParentFragmentManager();
      Intrinsics.checkNotNullExpressionValue(fragmentManager,
          "parentFragmentManager");
      // The picker starts from the game's current start time, and DateSelectedCallback receives
      // the date the user picks.
      datePickerFragment.calendar = newGameFragment.game.startTime;
      datePickerFragment.dateSetCallback
          = new DateSelectedCallback(newGameFragment);
      // Each click creates and shows a new picker on the parent fragment manager, under the tag
      // "date_picker".
      datePickerFragment.show(fragmentManager, "date_picker");
      return;
        }
        }
    }

    public final int kind;

    public final Fragment fragment;
}
