/*
 * Runs the rain delay tracing wizard using three view models from the hosting activity's store:
 * GameEditViewModel for the current game, LannoRiaViewModel for the wizard, and
 * SearchTeamViewModel for the selected team. onViewCreated chooses the pages from the game's
 * division type, then starts a LannoRia session with the current team id and game id before
 * handing off to the base wizard. A division starting with flex gets a single camera-off page.
 * Every other case, including a missing edit state or game record, gets camera-off,
 * collect-tracers and tracers-off pages.
 */
package com.sytevel.traceteams.modules.lannoria;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.traceteams.shared.ui.WizardManagerFragment;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

import app.gameedit.EditState;

import app.lannoria.LannoRiaViewModel;
import app.lannoria.SyncBitFlag;

import app.ui.WizardPageView;

import viewmodels.GameEditViewModel;
import viewmodels.SearchTeamViewModel;

import app.wizard.pages.CollectTracersPage;
import app.wizard.pages.TurnCameraOffPage;
import app.wizard.pages.TurnTracersOffPage;

/**
 * A {@link RainDelayTracingWizardFragment} is an extension of the Wizard Manager Fragment.
 */

public final class RainDelayTracingWizardFragment extends WizardManagerFragment {
    /**
     * This is the same GameEditViewModel instance that other fragments read from this activity's
     * store.
     */
    public final ViewModelLazy gameViewModel;
    public final ViewModelLazy wizardViewModel;
    /**
     * Supplies the selected team, whose id is passed to startSession.
     */
    public final ViewModelLazy teamViewModel;

    public RainDelayTracingWizardFragment() {
        this.wizardName = "RainDelayTracingNew2L";

        this.gameViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(GameEditViewModel.class),
                new RainDelayGameViewModelStoreProvider(this),
                new RainDelayGameViewModelFactoryProvider(this));
        this.wizardViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(LannoRiaViewModel.class),
                new RainDelayWizardViewModelStoreProvider(this),
                new RainDelayWizardViewModelFactoryProvider(this));
        this.teamViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SearchTeamViewModel.class),
                new RainDelayTeamViewModelStoreProvider(this),
                new RainDelayTeamViewModelFactoryProvider(this));
    }

    /**
     * Builds the wizard pages (only the camera-off page for flex divisions) and starts the
     * session for the selected team and current game.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        Context ctx = this.getContext();
        // Without a context no pages are assigned, but the session below still starts.
        if (ctx != null ) {

            EditState gameState = (EditState) ((GameEditViewModel) this.gameViewModel.getValue()).editState.getValue();
            // Example: a division string "flexA" sets this to true. "Flex" or a null division
            // leaves it false, because the match is case-sensitive.
            boolean fullCameraOffTracing = false;
            if (gameState != null) {
                LiteGameRecord gameRecord = gameState.gameRecord;
                if (gameRecord != null) {
                    String division = gameRecord.getDivisionType();
                    // When startsWith reports a match for "flex", only the camera-off page is built.
                    if (division != null && StringsKt.startsWith(division, "flex", false)) {
                        fullCameraOffTracing = true;
                    }
                }
            }
            if (fullCameraOffTracing) {
                TurnCameraOffPage cameraOff = new TurnCameraOffPage(ctx);
                cameraOff.setLannoRiaModel(this.getWizardModel());
                this.pages = CollectionsKt.listOf(cameraOff);
            } else {
                WizardPageView[] pages = new WizardPageView[3];
                TurnCameraOffPage cameraOff = new TurnCameraOffPage(ctx);
                cameraOff.setLannoRiaModel(this.getWizardModel());
                pages[0] = cameraOff;

                // The collect page is the only page that is not given the LannoRia model.
                CollectTracersPage collect = new CollectTracersPage(ctx);
                pages[1] = collect;

                TurnTracersOffPage tracersOff = new TurnTracersOffPage(ctx);
                tracersOff.setLannoRiaModel(this.getWizardModel());
                // Only the last page is given a complete bit, RainDelayStartedBit.
                tracersOff.setCompleteBit(SyncBitFlag.RainDelayStartedBit);
                pages[2] = tracersOff;

                // listOf keeps the array order: camera-off, then collect, then tracers-off.
                this.pages = CollectionsKt.listOf(pages);
            }
        }
        // The session starts after page building, whatever the division, and even when there is no
        // context.
        LannoRiaViewModel wizardModel = this.getWizardModel();
        // getCurrentTeam() is dereferenced with no null check.
        long teamId = ((SearchTeamViewModel) this.teamViewModel.getValue()).getCurrentTeam().getTeamId();
        EditState gameState = (EditState) ((GameEditViewModel) this.gameViewModel.getValue()).editState.getValue();
        // gameId stays 0 when there is no edit state or game record, and startSession then
        // receives that 0.
        long gameId = 0;
        if (gameState != null) {
            LiteGameRecord gameRecord = gameState.gameRecord;
            if (gameRecord != null) {
                gameId = gameRecord.getGameId();
            }
        }
        // teamId is passed first, then gameId; the base onViewCreated runs only after the session
        // has started.
        wizardModel.startSession(teamId, gameId);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The first call resolves LannoRiaViewModel through the RainDelayWizard providers in the
     * activity store; each later call in onViewCreated returns that same cached instance.
     */
    public final LannoRiaViewModel getWizardModel() {
        return (LannoRiaViewModel) this.wizardViewModel.getValue();
    }
}
