package listeners;

import android.view.View;

import app.gameedit.EditState;
import app.gameedit.GameMetaEditorFragment;

/**
 * The metadata editor's Advanced/Simple button: from the advanced case panel (caseMode 1) back to
 * the mode the team's cases give, from any other mode to the advanced panel; the panels are then
 * redrawn for the edited game. kind is the variant the editor passes and is not read.
 */
public final class SharedClickListener implements View.OnClickListener {
    public final GameMetaEditorFragment fragment;
    public final int kind;

    public SharedClickListener(GameMetaEditorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.caseMode = fragment.caseMode == 1 ? fragment.getCaseMode() : 1;
        EditState state = fragment.getGameEditViewModel().editState.getValue();
        if (state != null) {
            fragment.updateCaseVisibility(state.gameData);
        }
    }
}
