package app.lannoria;

/**
 * The state of the tracing session shown on the tracing panel; the panel's buttons are enabled
 * only while it is IDLE.
 */
public enum SyncState {
    IDLE
}
