package app.gameedit;

import com.sytevel.trace.lib.LiteGameRecord;

import app.weltevan.GameFormState;

/**
 * The game open in the editors: its record and the form state built from it. The screens read the
 * same two objects under several names (record/game/gameRecord, gameData/form/gameForm/formState).
 */
public final class EditState {
    public final LiteGameRecord record;
    public final GameFormState gameData;
    public final LiteGameRecord game;
    public final LiteGameRecord gameRecord;
    public final GameFormState form;
    public final GameFormState gameForm;
    public final GameFormState formState;

    public EditState(LiteGameRecord record) {
        this.record = record;
        this.gameData = new GameFormState(record);
        this.game = record;
        this.gameRecord = record;
        this.form = gameData;
        this.gameForm = gameData;
        this.formState = gameData;
    }
}
