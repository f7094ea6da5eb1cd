/*
 * Stores the name of a picked case as the edited game's trace case id, then redraws the editor's
 * case panels. The game is read from the edit view model on every call, and while no game is
 * loaded the pick is ignored.
 */
package app.gameedit;

import app.ble.CaseListItem;
import app.weltevan.GameFormState;
import app.gameedit.EditState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CaseSelectedHandler extends Lambda implements Function1 {
    public final GameMetaEditorFragment editor;

    public CaseSelectedHandler(GameMetaEditorFragment editor1)
    {
        super(1);
        editor = editor1;
    }

    @Override
    public final Object invoke(Object obj) {
        CaseListItem caseItem = (CaseListItem) obj;
        final EditState state = editor.getGameEditViewModel().editState.getValue();
        GameFormState gameData = state == null ? null : state.gameData;
        if(gameData != null)
        {
            String id = caseItem.picase.getName();
            gameData.setTraceCaseId(id);
            editor.updateCaseVisibility(gameData);
        }
        // Callers of a Kotlin Function1 expect Unit as the result.
        return Unit.INSTANCE;
    }
}
