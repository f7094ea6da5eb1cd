package app.gameedit;

import androidx.lifecycle.Observer;

import app.weltevan.GameFormState;

/** Hands each change of the edited game's form to the editor (which saves it after a pause). */
public final class GameDataChangeListener implements Observer<GameFormState> {
    public final BaseGameEditFragment fragment;

    public GameDataChangeListener(BaseGameEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(GameFormState gameData) {
        fragment.onGameDataUpdated(gameData);
    }
}
