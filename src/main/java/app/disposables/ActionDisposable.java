/*
 * Runs a stored Action on the first dispose only. A checked exception from the action is rethrown,
 * wrapped as unchecked by ExceptionHelper.wrapOrThrow.
 */
package app.disposables;

import io.reactivex.functions.Action;
import io.reactivex.internal.util.ExceptionHelper;

public final class ActionDisposable extends AtomicReferenceDisposable<Action> {

    @Override
    public final void consume(Action action) {
        try {
            action.run();
        }
        catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    public ActionDisposable(Action action) {
        super(action);
    }

}
