package k5;

import app.trace.SlackLogger;

/**
 * SlackLogger's delayed flush: sends what is queued at once.
 */
public final class Flusher implements Runnable {
    public final SlackLogger owner;

    public Flusher(SlackLogger owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.flush(true);
    }
}
