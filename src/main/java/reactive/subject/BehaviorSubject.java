/*
 * Keeps the most recent value and sends it to each new observer before any later value, then
 * passes every accepted value to all current observers. Observers sit in a copy-on-write array
 * that is replaced by compare-and-set, so accept walks a snapshot without locking. A version
 * counter, bumped together with the value under the write lock, lets a subscriber that read its
 * first value under the read lock skip the accept call that produced that value. While a new
 * subscriber is still replaying, values that arrive concurrently wait in its pending buffer and
 * the subscribing thread drains them.
 */
package reactive.subject;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.disposables.Disposable;
import app.rx2.LinkedArrayList;
import io.reactivex.Observer;
import io.reactivex.functions.Predicate;

public final class BehaviorSubject<T> extends Subject<T> {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final BehaviorSubscription[] EMPTY_SUBSCRIPTIONS = new BehaviorSubscription[0];
    public final Lock readLock;
    public final AtomicReference<BehaviorSubscription<T>[]> subscribers = new AtomicReference(EMPTY_SUBSCRIPTIONS);
    public final AtomicReference<T> value = new AtomicReference<>();
    /**
     * Incremented once per accepted value under writeLock; each subscriber copies it into index to
     * recognise a value it has already received.
     */
    public long version;
    public final Lock writeLock;

    public BehaviorSubject() {
        ReadWriteLock rwLock = new ReentrantReadWriteLock();
        this.readLock = rwLock.readLock();
        this.writeLock = rwLock.writeLock();
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        BehaviorSubscription subscription = new BehaviorSubscription<>(observer, this);
        // onSubscribe runs before the observer is added, so an observer that disposes inside it is
        // taken out again right after the add and receives nothing.
        observer.onSubscribe(subscription);
        BehaviorSubscription<T>[] array2;
        BehaviorSubscription[] array;
        do {
            array2 = this.subscribers.get();
            int length = array2.length;
            array = new BehaviorSubscription[length + 1];
            System.arraycopy(array2, 0, array, 0, length);
            array[length] = subscription;
        } while (!this.subscribers.compareAndSet(array2, array));
        if (subscription.cancelled) {
            remove(subscription);
        } else if (!subscription.cancelled) {
            T lastValue;
            synchronized (subscription) {
                if (!subscription.cancelled && !subscription.emitting) {
                    BehaviorSubject<T> parent = subscription.parent;
                    // Reading version and value together under the read lock keeps them a matching
                    // pair against a concurrent accept.
                    parent.readLock.lock();
                    subscription.index = parent.version;
                    lastValue = (T) parent.value.get();
                    parent.readLock.unlock();
                    // hasValue marks the replay as in progress, so accept buffers values into
                    // pending instead of delivering them ahead of the replayed one.
                    subscription.hasValue = lastValue != null;
                    subscription.emitting = true;
                } else {
                    return;
                }
            }
            // If no value has been accepted yet there is nothing to replay; hasValue stays false
            // and later values go to the observer directly.
            if (lastValue == null) {
                return;
            }
            subscription.test(lastValue);
            // Drains values that accept parked during the replay, setting pending to null under
            // the lock so new arrivals start a fresh buffer; the loop ends when no buffer is left
            // and hasValue is cleared.
            while (!subscription.cancelled) {
                LinkedArrayList<T> buffer;
                synchronized (subscription) {
                    buffer = subscription.pending;
                    if (buffer == null) {
                        subscription.hasValue = false;
                        return;
                    }
                    subscription.pending = null;
                }
                // Each buffer node holds up to four values; slot 4 links to the next node.
                Object[] currentHead = buffer.head;
                while (currentHead != null) {
                    for (int i = 0; i < 4; i++) {
                        Object obj = currentHead[i];
                        if (obj == null) {
                            break;
                        }
                        subscription.test(obj);
                    }
                    currentHead = (Object[]) currentHead[4];
                }
            }
        }
    }

    @Override
    public final boolean hasSubscribers() {
        return this.subscribers.get().length != 0 ? true : false;
    }

    /**
     * Removes by identity: with three entries and the target at index 1, entries 0 and 2 are
     * copied into a new two-element array. A target that is absent, or an empty array, leaves the
     * array unchanged, so removing twice does no harm.
     */
    public final void remove(BehaviorSubscription<T> subscription) {
        BehaviorSubscription[] array;
        while (true) {
            BehaviorSubscription[] prev = this.subscribers.get();
            int length = prev.length;
            if (length == 0) {
                break;
            }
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
                array = new BehaviorSubscription[length - 1];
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
        this.writeLock.lock();
        this.version++;
        this.value.lazySet(item);
        this.writeLock.unlock();
        for (BehaviorSubscription<T> subscription : this.subscribers.get()) {
            long version = this.version;
            if (!subscription.cancelled) {
                if (!subscription.draining) {
                    synchronized (subscription) {
                        if (subscription.cancelled) {
                            continue;
                        }
                        // An equal index means this subscriber's replay snapshot already read this
                        // value, so it is not sent twice.
                        if (subscription.index == version) {
                            continue;
                        }
                        // The replay is still running, so the value is appended to pending for the
                        // subscribing thread to drain.
                        if (subscription.hasValue) {
                            LinkedArrayList<T> buffer = subscription.pending;
                            if (buffer == null) {
                                buffer = new LinkedArrayList<>();
                                subscription.pending = buffer;
                            }
                            buffer.add(item);
                            continue;
                        }
                        subscription.emitting = true;
                    }
                    // After the first direct delivery, draining lets later calls skip the monitor
                    // and go straight to test.
                    subscription.draining = true;
                }
                subscription.test(item);
            }
        }
    }

    /**
     * Link for one observer; emitting, hasValue, index and pending are handled under this object's
     * monitor, while cancelled is volatile so it can be read outside it.
     */
    public static final class BehaviorSubscription<T> implements Disposable, Predicate<Object> {
        public volatile boolean cancelled;
        public boolean draining;
        public boolean emitting;
        public boolean hasValue;
        public final Observer<? super T> downstream;
        public long index;
        public final BehaviorSubject<T> parent;
        public LinkedArrayList<T> pending;

        public BehaviorSubscription(Observer<? super T> observer, BehaviorSubject<T> subject) {
            this.downstream = observer;
            this.parent = subject;
        }

        @Override // app.disposables.Disposable
        public final void dispose() {
            if (!this.cancelled) {
                this.cancelled = true;
                this.parent.remove(this);
            }
        }

        @Override // app.disposables.Disposable
        public final boolean isDisposed() {
            return this.cancelled;
        }

        @Override // reactive.functions.Predicate
        public final boolean test(Object obj) {
            if (!this.cancelled) {
                this.downstream.onNext((T) obj);
            }
            return false;
        }
    }
}
