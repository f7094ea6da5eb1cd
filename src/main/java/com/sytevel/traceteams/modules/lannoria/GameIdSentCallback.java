package com.sytevel.traceteams.modules.lannoria;

import app.trace.SlackLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs once the camera has taken the game id (characteristic a215): the camera records for that
 * game from now on, so the wizard logs it and lets the camera's Bluetooth link go.
 */
public final class GameIdSentCallback implements Function0<Unit> {
    public final Long startTime;
    public final StartTracingWizardFragment fragment;

    public GameIdSentCallback(Long startTime, StartTracingWizardFragment fragment) {
        this.startTime = startTime;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        String camera = fragment.selectedCamera != null ? fragment.selectedCamera.displayCode : null;
        SlackLogger.INSTANCE.enqueue("BLECAM: camera " + camera + " has the game (start time " + startTime + ")", false);
        fragment.disconnectCamera();
        return Unit.INSTANCE;
    }
}
