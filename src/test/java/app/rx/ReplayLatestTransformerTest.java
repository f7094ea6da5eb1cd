/*
 * Checks that ReplayLatestTransformer shares a single upstream subscription and replays the latest
 * item. Two observers subscribe at different times and both must see every value, counted against
 * one upstream subscription. After both dispose, a new subscriber must receive only the cached
 * last value.
 */
package app.rx;

import static org.junit.Assert.assertEquals;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class ReplayLatestTransformerTest {

    /** One upstream subscription is shared; a late observer gets the cached value first. */
    @Test
    public void sharesUpstreamAndReplaysLatest() {
        // A PublishSubject emits only to current subscribers, so the "a" a late observer sees can
        // only come from the transformer's cache.
        PublishSubject<Object> upstream = PublishSubject.create();
        AtomicInteger subscriptions = new AtomicInteger();
        Observable<Object> shared = Observable.wrap(ReplayLatestTransformer.INSTANCE.apply(
                upstream.doOnSubscribe(d -> subscriptions.incrementAndGet())));
        TestObserver<Object> first = shared.test();
        upstream.onNext("a");
        TestObserver<Object> late = shared.test();
        upstream.onNext("b");
        first.assertValues("a", "b");
        late.assertValues("a", "b");
        // doOnSubscribe counts upstream subscriptions, so 1 proves both observers share one.
        assertEquals(1, subscriptions.get());
        first.dispose();
        late.dispose();
        // "c" is sent while nobody is subscribed. The new subscriber gets only "b", so the cached
        // value outlives disposal and "c" never reaches the cache.
        upstream.onNext("c");
        shared.test().assertValues("b");
    }
}
