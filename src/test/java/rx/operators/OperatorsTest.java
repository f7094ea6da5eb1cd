/*
 * Exercises two reactive operators with RxJava test observers. CompletableAndThenObservable is
 * expected to emit the Observable's items once the Completable completes, and to pass on the
 * Completable's error otherwise. SingleFlatMapObserver is expected to map a Single's value to an
 * Observable and relay that Observable's items to its downstream observer.
 */
package rx.operators;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import org.junit.Test;

public class OperatorsTest {

    @Test
    public void andThenRelaysNextAfterCompletion() {
        new CompletableAndThenObservable<>(Completable.complete(), Observable.just(1, 2)).test()
                .assertResult(1, 2);
        new CompletableAndThenObservable<>(Completable.error(new IllegalStateException()), Observable.just(1)).test()
                .assertFailure(IllegalStateException.class);
    }

    @Test
    public void flatMapObserverRelaysMappedSource() {
        TestObserver<Integer> observer = new TestObserver<>();
        SingleFlatMapObserver<Integer, Integer> parent = new SingleFlatMapObserver<>(observer, n -> Observable.range(1, n));
        // The downstream TestObserver must receive onSubscribe before any item, or it records a
        // protocol error. The test therefore hands it the parent here, before the Single is
        // subscribed.
        observer.onSubscribe(parent);
        Single.just(3).subscribe(parent);
        // The Single emits 3, so the mapper gives Observable.range(1, 3), which is 1, 2, 3 and
        // then completion.
        observer.assertResult(1, 2, 3);

        TestObserver<Integer> failing = new TestObserver<>();
        // A mapper that returns null is expected to end the downstream with a NullPointerException
        // rather than emit anything.
        SingleFlatMapObserver<Integer, Integer> nullMapper = new SingleFlatMapObserver<>(failing, n -> null);
        failing.onSubscribe(nullMapper);
        Single.just(3).subscribe(nullMapper);
        failing.assertFailure(NullPointerException.class);
    }
}
