/*
 * Base publisher whose subscribe sends every subscriber to subclass code in subscribeActual.
 * Subscribers that are not from this package are first wrapped in RxJava's StrictSubscriber.
 */
package reactive;

import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.subscribers.StrictSubscriber;
import io.reactivex.plugins.RxJavaPlugins;

public abstract class Flowable<T> implements org.reactivestreams.Publisher<T> {
    /**
     * Read from the rx2.buffer-size system property, default 128, and floored at 1, so a property
     * of 0 gives 1.
     */
    public static final int BUFFER_SIZE = Math.max(1, Integer.getInteger("rx2.buffer-size", 128));

    @Override
    public final void subscribe(final org.reactivestreams.Subscriber<? super T> s) {
        if (s instanceof Subscriber) {
            subscribeSafely((Subscriber) s);
        } else {
            subscribeSafely(new StrictSubscriber<>(s));
        }
    }

    public final void subscribeSafely(final FlowableSubscriber<? super T> s) {
        try {
            subscribeActual(s);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
            // Reactive Streams lets subscribe throw only NullPointerException, so any other
            // non-fatal failure is reported to RxJavaPlugins and then rethrown wrapped in one.
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(ex);
            throw npe;
        }
    }

    public abstract void subscribeActual(org.reactivestreams.Subscriber<? super T> s);
}
