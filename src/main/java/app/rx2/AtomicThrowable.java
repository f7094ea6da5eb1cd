package app.rx2;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

/**
 * An atomic throwable container that can be terminated by swapping in
 * a static terminal exception.
 */
public final class AtomicThrowable extends AtomicReference<Throwable> {

    /**
     * Atomically adds the throwable, combining it with any current throwable.
     *
     * @param ex the new throwable
     * @return true if successful, false if the TERMINATED exception was swapped in
     */
    public final boolean addThrowable(Throwable ex) {
        // Retries until the compare-and-set wins; after a lost race the loop rereads and combines
        // with whatever another thread stored.
        for (;;) {
            Throwable current = get();
            if (current == ExceptionHelper.TERMINATED) {
                return false;
            }
            Throwable update;
            if (current == null) {
                update = ex;
            } else {
                // combine the existing and the new throwable
                update = new CompositeException(current, ex);
            }
            if (compareAndSet(current, update)) {
                return true;
            }
        }
    }

    /**
     * Atomically swaps in the TERMINATED exception and returns
     * the previous Throwable, or the TERMINATED exception if it
     * has been swapped in before.
     *
     * @return the previous Throwable, possibly null
     */
    public final Throwable terminate() {
        // Reading first avoids a write when already terminated. Once terminated, addThrowable
        // returns false and a second terminate returns TERMINATED itself, not the earlier error.
        Throwable current = get();
        Throwable term = ExceptionHelper.TERMINATED;
        if (current != term) {
            return getAndSet(term);
        }
        return current;
    }
}
