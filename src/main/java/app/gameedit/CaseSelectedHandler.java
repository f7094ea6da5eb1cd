package app.gameedit;

import app.ble.CaseListItem;
import app.weltevan.GameFormState;
import ui.EditState;

public final class CaseSelectedHandler extends fg.j_2 implements eg.l_2 {
    public final GameMetaEditorFragment editor;

    public CaseSelectedHandler(GameMetaEditorFragment editor1)
    {
        super(1);
        editor = editor1;
    }

    /**
     * Stores the picked case's name as the trace case id and redraws the case panels. caseMode is
     * left as it is, and with no game data the pick is dropped.
     */
    @Override
    public final Object a(Object obj) {
        CaseListItem caseItem = (CaseListItem) obj;
        final EditState state = editor.getGameEditViewModel().editState.d();
        GameFormState gameData = state == null ? null : state.gameData;
        if(gameData != null)
        {
            String id = caseItem.picase.getName();
            gameData.setTraceCaseId(id);
            editor.updateCaseVisibility(gameData);
        }
        return vf.j_2.a;
    }
}
