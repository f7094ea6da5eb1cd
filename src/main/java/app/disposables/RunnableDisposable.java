/*
 * Runs a stored Runnable on the first dispose only. toString reports the disposed flag and the
 * runnable still held, which is null once disposed.
 */
package app.disposables;

public final class RunnableDisposable extends AtomicReferenceDisposable<Runnable> {

    @Override
    public final void consume(Runnable runnable) {
        runnable.run();
    }

    public RunnableDisposable(Runnable runnable) {
        super(runnable);
    }

    @Override
    public final String toString() {
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }

}
