/*
 * Base for subjects: Observables that also take values through accept and report whether any
 * observer is attached.
 */
package reactive.subject;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public abstract class Subject<T> extends Observable<T> implements Consumer<T> {
    public abstract boolean hasSubscribers();

    @Override
    public abstract void accept(T item);
}
