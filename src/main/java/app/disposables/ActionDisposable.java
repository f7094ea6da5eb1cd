package app.disposables;

import app.rx2.ExceptionHelper;
import app.rxfunctions.Action;

/**
 * Runs the stored Action once, on the first dispose.
 */
public final class ActionDisposable extends AtomicReferenceDisposable<Action> {

    @Override
    public final void consume(Action action) {
        try {
            action.run();
        }
        catch (Throwable ex) {
            // Action.run may throw checked exceptions, which are rethrown through wrapOrThrow.
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    public ActionDisposable(Action action) {
        super(action);
    }

}
