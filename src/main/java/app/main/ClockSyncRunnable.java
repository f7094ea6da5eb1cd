package app.main;

import app.time.ClockOffset;

/** Repeats the clock sync that MainActivity schedules 30 s after the start. */
public final class ClockSyncRunnable implements Runnable {
    public static final ClockSyncRunnable INSTANCE = new ClockSyncRunnable();

    @Override
    public final void run() {
        ClockOffset.sync();
    }
}
