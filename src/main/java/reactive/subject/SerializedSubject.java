/*
 * Wraps another subject so that accepted values reach it one at a time: the first caller delivers,
 * while callers that arrive meanwhile, from other threads or re-entrantly from downstream, only
 * append to a queue that the delivering thread drains before it clears the flag. Subscribing and
 * hasSubscribers go straight to the wrapped subject.
 */
package reactive.subject;

import app.rx2.LinkedArrayList;
import io.reactivex.Observer;

public final class SerializedSubject<T> extends Subject<T> {
    public boolean emitting;
    public final Subject<T> downstream;
    public LinkedArrayList<T> queue;

    public SerializedSubject(Subject<T> subject) {
        this.downstream = subject;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        this.downstream.subscribe(observer);
    }

    @Override
    public final boolean hasSubscribers() {
        return this.downstream.hasSubscribers();
    }

    @Override
    public final void accept(T item) {
        synchronized (this) {
            // A delivery is already under way, possibly a nested call on this thread since the
            // monitor is reentrant, so the item waits in arrival order.
            if (this.emitting) {
                LinkedArrayList<T> buffer = this.queue;
                if (buffer == null) {
                    buffer = new LinkedArrayList<>();
                    this.queue = buffer;
                }
                buffer.add(item);
                return;
            }
            this.emitting = true;
        }
        this.downstream.accept(item);
        while (true) {
            LinkedArrayList<T> buffer2;
            synchronized (this) {
                buffer2 = this.queue;
                // Clearing emitting under the same lock that queueing uses means no item can be
                // queued after the last empty check and then left undelivered.
                if (buffer2 == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            Subject<T> subject2 = this.downstream;
            // Each buffer node holds up to four values; slot 4 links to the next node.
            Object[] currentHead2 = buffer2.head;
            while (currentHead2 != null) {
                for (int i = 0; i < 4; i++) {
                    Object obj = currentHead2[i];
                    if (obj == null) {
                        break;
                    }
                    subject2.accept((T) obj);
                }
                currentHead2 = (Object[]) currentHead2[4];
            }
        }
    }
}
