/*
 * Passes each accepted value to every observer subscribed at that moment, with no replay for
 * observers that subscribe later. Observers live in a copy-on-write array swapped by
 * compare-and-set, and each subscription is an AtomicBoolean that is set to true once disposed.
 */
package reactive.subject;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.disposables.Disposable;
import io.reactivex.Observer;

public final class PublishSubject<T> extends Subject<T> {
    public static final PublishSubscription[] EMPTY_SUBSCRIPTIONS = new PublishSubscription[0];
    public final AtomicReference<PublishSubscription<T>[]> subscribers = new AtomicReference(EMPTY_SUBSCRIPTIONS);

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        PublishSubscription subscription = new PublishSubscription(observer, this);
        // Called before the add, so a dispose made inside onSubscribe is caught by the check below
        // and undone by remove.
        observer.onSubscribe(subscription);
        PublishSubscription<T>[] array2;
        PublishSubscription[] array;
        do {
            array2 = this.subscribers.get();
            int length = array2.length;
            array = new PublishSubscription[length + 1];
            System.arraycopy(array2, 0, array, 0, length);
            array[length] = subscription;
        } while (!this.subscribers.compareAndSet(array2, array));
        if (subscription.get()) {
            remove(subscription);
        }
    }

    @Override
    public final boolean hasSubscribers() {
        return this.subscribers.get().length != 0;
    }

    /**
     * Copies around the matched slot: with [a, b, c] and b removed, the new array is [a, c]; a
     * missing subscription ends the loop, while a lost compare-and-set retries it.
     */
    public final void remove(PublishSubscription<T> subscription) {
        PublishSubscription[] array;
        while (true) {
            PublishSubscription[] prev = this.subscribers.get();
            // An empty array is always the shared EMPTY_SUBSCRIPTIONS instance, since it is the
            // initial value and removing the last entry installs it, so an identity check is
            // enough.
            if (prev == EMPTY_SUBSCRIPTIONS) {
                break;
            }
            int length = prev.length;
            int k = -1;
            int i = 0;
            while (true) {
                if (i < length) {
                    if (prev[i] == subscription) {
                        k = i;
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            if (k < 0) {
                break;
            }
            if (length == 1) {
                array = EMPTY_SUBSCRIPTIONS;
            } else {
                array = new PublishSubscription[length - 1];
                System.arraycopy(prev, 0, array, 0, k);
                System.arraycopy(prev, k + 1, array, k, (length - k) - 1);
            }
            if (this.subscribers.compareAndSet(prev, array)) {
                return;
            }
        }
    }

    @Override
    public final void accept(T item) {
        Objects.requireNonNull(item, "value == null");
        // Walks one snapshot: observers added meanwhile miss this value, and ones disposed after
        // the snapshot are skipped by the flag check.
        for (PublishSubscription<T> subscription : this.subscribers.get()) {
            if (!subscription.get()) {
                // onNext runs on the calling thread, and this method does not order concurrent
                // accept calls.
                subscription.downstream.onNext(item);
            }
        }
    }

    public static final class PublishSubscription<T> extends AtomicBoolean implements Disposable {
        public final Observer<? super T> downstream;
        public final PublishSubject<T> parent;

        public PublishSubscription(Observer<? super T> observer, PublishSubject<T> subject) {
            this.downstream = observer;
            this.parent = subject;
        }

        @Override // app.disposables.Disposable
        public final void dispose() {
            // compareAndSet lets only the first dispose call reach remove.
            if (compareAndSet(false, true)) {
                this.parent.remove(this);
            }
        }

        @Override // app.disposables.Disposable
        public final boolean isDisposed() {
            return get();
        }
    }
}
