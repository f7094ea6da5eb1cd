/*
 * Builds the stop-tracing wizard's pages from the edited game before handing the view to
 * WizardManagerFragment, and saves the game's form when the screen pauses. The game comes from
 * GameEditViewModel.editState, and its division and render type choose one of three page lists.
 * Both view models are taken from the activity's store, so they are shared with the activity's
 * other screens rather than owned by this fragment.
 */
package com.sytevel.traceteams.modules.lannoria;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.traceteams.shared.ui.WizardManagerFragment;

import app.gameedit.EditState;
import app.lannoria.LannoRiaViewModel;
import app.wizard.pages.CollectTracersPage;
import app.wizard.pages.TeamScorePage;
import app.wizard.pages.TurnCameraOffPage;
import app.wizard.pages.TurnTracersOffPage;
import app.ui.WizardPageView;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import viewmodels.GameEditViewModel;
import viewmodels.SearchTeamViewModel;

/**
 * Stop-tracing wizard: the final score, then camera off, tracers collected and tracers off (the
 * camera and tracer pages mark StopTracingBit in the session's sync stage). Flex games have no
 * tracers, practice recordings no score. The score is saved when the wizard is left.
 */
public final class StopTracingWizardFragment extends WizardManagerFragment {

    /**
     * wizardName is set in the constructor so it is in place before any lifecycle call reaches the
     * base class.
     */
    public StopTracingWizardFragment() {
        this.wizardName = "StopTracingNew2L";
    }

    /**
     * Each call makes a new ViewModelProvider, but the activity's store returns the same
     * GameEditViewModel instance every time.
     */
    public final GameEditViewModel getGameViewModel() {
        return new ViewModelProvider(requireActivity()).get(GameEditViewModel.class);
    }

    public final LannoRiaViewModel getLannoRiaViewModel() {
        return new ViewModelProvider(requireActivity()).get(LannoRiaViewModel.class);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = requireContext();
        EditState state = getGameViewModel().editState.getValue();
        LiteGameRecord game = state != null ? state.game : null;
        String division = game != null ? game.getDivisionType() : null;
        // Flex means a division type beginning with "flex", matched case-sensitively (ignoreCase
        // false); with no edit state, no game or no division the game counts as not flex.
        boolean flex = division != null && StringsKt.startsWith(division, "flex", false);
        // Practice needs both flex and the full-frame render type. For example, division "flex5"
        // with full frame gives only the camera-off page, "flex5" with another render type gives
        // score and camera off, and any other division gives all four pages.
        boolean practice = flex && game != null && LiteGameRecord.RENDER_TYPE_FULL_FRAME.equals(game.getRenderType());

        TeamScorePage score = new TeamScorePage(context);
        score.setGamesListModel(getGameViewModel());
        TurnCameraOffPage cameraOff = new TurnCameraOffPage(context);
        cameraOff.setLannoRiaModel(getLannoRiaViewModel());
        CollectTracersPage collect = new CollectTracersPage(context);
        TurnTracersOffPage tracersOff = new TurnTracersOffPage(context);
        tracersOff.setLannoRiaModel(getLannoRiaViewModel());
        if (practice) {
            this.pages = CollectionsKt.listOf(cameraOff);
        } else if (flex) {
            this.pages = CollectionsKt.listOf(new WizardPageView[]{score, cameraOff});
        } else {
            this.pages = CollectionsKt.listOf(new WizardPageView[]{score, cameraOff, collect, tracersOff});
        }

        // getCurrentTeam() is used directly, so a current team must be set before this screen
        // opens.
        long teamId = new ViewModelProvider(requireActivity()).get(SearchTeamViewModel.class).getCurrentTeam().getTeamId();
        // With no game loaded the session starts with game id 0.
        getLannoRiaViewModel().startSession(teamId, game != null ? game.getGameId() : 0L);
        // The page list is filled before the base class's onViewCreated runs, so it is already set
        // when that method runs.
        super.onViewCreated(view, savedInstanceState);
    }

    /** Stores the final score the score page put into the game's form. */
    @Override
    public final void onPause() {
        super.onPause();
        EditState state = getGameViewModel().editState.getValue();
        // Runs on every pause, not only when the wizard is finished, so the form is saved each
        // time the screen goes to the background; with no edit state null is passed.
        getGameViewModel().saveGameData(state != null ? state.form : null);
    }
}
