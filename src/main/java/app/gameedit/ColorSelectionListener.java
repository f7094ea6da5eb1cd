package app.gameedit;

import com.thebluealliance.spectrum.SpectrumDialog;

import app.weltevan.GameFormState;

/**
 * The jersey colour picked in the Spectrum dialog: stored as "#rrggbb" for the home or the away
 * team, then the score board is redrawn. A cancelled dialog changes nothing.
 */
public final class ColorSelectionListener implements SpectrumDialog.OnColorSelectedListener {
    public final BaseGameEditFragment fragment;
    public final GameFormState gameData;
    public final boolean isHome;

    public ColorSelectionListener(BaseGameEditFragment fragment, GameFormState gameData, boolean isHome) {
        this.fragment = fragment;
        this.gameData = gameData;
        this.isHome = isHome;
    }

    @Override
    public final void onColorSelected(boolean positiveResult, int color) {
        if (!positiveResult) {
            return;
        }
        String hex = String.format("#%06x", color & 0xFFFFFF);
        if (isHome) {
            gameData.setHomeJerseyColor(hex);
        } else {
            gameData.setAwayJerseyColor(hex);
        }
        if (fragment.isViewCreated) {
            fragment.bindGameData(gameData);
        }
    }
}
