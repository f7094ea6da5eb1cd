package app.gameedit;

import android.widget.RadioGroup;

/**
 * The half-length radio group of the metadata editor: the checked button's place in halfTimeIds
 * gives the half length, 25 + 5 * place minutes (25 to 45).
 */
public final class CaseCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final GameMetaEditorFragment fragment;

    public CaseCheckListener(GameMetaEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int index = fragment.halfTimeIds.indexOf(checkedId);
        EditState state = fragment.getGameEditViewModel().editState.getValue();
        if (index >= 0 && state != null) {
            state.gameData.setHalfDuration(25 + 5 * index);
        }
    }
}
