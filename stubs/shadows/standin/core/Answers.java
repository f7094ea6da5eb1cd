package standin.core;

/**
 * An interactor's answers to its listener, posted on the app's event loop; stop() drops the ones
 * not yet delivered (forceStop).
 */
final class Answers {
    private volatile int generation;

    void post(Runnable answer) {
        int posted = generation;
        StandInCore.post(() -> {
            if (posted == generation) answer.run();
        });
    }

    void stop() {
        generation++;
    }
}
