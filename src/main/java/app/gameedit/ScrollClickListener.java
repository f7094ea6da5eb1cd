package app.gameedit;

import android.view.View;

import app.ui.DatePickerFragment;
import app.weltevan.GameFormState;

/**
 * The metadata editor's date row: a date picker on the game's start time; the pick goes through
 * DateSetHandler. Nothing opens while no game is being edited.
 */
public final class ScrollClickListener implements View.OnClickListener {
    public final GameMetaEditorFragment fragment;

    public ScrollClickListener(GameMetaEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EditState state = fragment.getGameEditViewModel().editState.getValue();
        if (state == null) {
            return;
        }
        GameFormState gameData = state.gameData;
        DatePickerFragment picker = new DatePickerFragment();
        picker.calendar = gameData.startTime;
        picker.dateSetCallback = new DateSetHandler(gameData, fragment);
        picker.show(fragment.getParentFragmentManager(), "date_picker");
    }
}
