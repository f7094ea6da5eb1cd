package app.gameedit;

import android.view.View;

import app.weltevan.GameFormState;
import ui.TimePickerFragment;

/**
 * The metadata editor's time row: a time picker on the game's start time; the pick goes through
 * TimeSetHandler. Nothing opens while no game is being edited. kind is the variant the editor
 * passes and is not read.
 */
public final class ColorButtonClickListener implements View.OnClickListener {
    public final GameMetaEditorFragment fragment;
    public final int kind;

    public ColorButtonClickListener(GameMetaEditorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        EditState state = fragment.getGameEditViewModel().editState.getValue();
        if (state == null) {
            return;
        }
        GameFormState gameData = state.gameData;
        TimePickerFragment picker = new TimePickerFragment();
        picker.calendar = gameData.startTime;
        picker.timeSetCallback = new TimeSetHandler(gameData, fragment);
        picker.show(fragment.getParentFragmentManager(), "time_picker");
    }
}
