/*
 * Checks the package's subjects, which are used as relays that accept values. The behavior subject
 * replays its latest value to a new observer, and the publish subject sends only values that
 * arrive later. The serialized wrapper queues a value accepted during a delivery rather than
 * nesting it.
 */
package reactive.subject;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.observers.TestObserver;
import org.junit.Test;

public class RelaysTest {

    @Test
    public void behaviorReplaysLatestThenLaterOnes() {
        BehaviorSubject<String> relay = new BehaviorSubject<>();
        relay.accept("a");
        relay.accept("b");
        // Subscribing after a and b replays only b, and then c arrives live.
        TestObserver<String> observer = relay.test();
        relay.accept("c");
        observer.assertValues("b", "c");
        observer.dispose();
        // Disposing the only observer must leave the relay with no subscribers.
        assertFalse(relay.hasSubscribers());
    }

    @Test
    public void publishDeliversOnlyLaterValues() {
        PublishSubject<String> relay = new PublishSubject<>();
        relay.accept("a");
        TestObserver<String> observer = relay.test();
        assertTrue(relay.hasSubscribers());
        relay.accept("b");
        observer.assertValues("b");
    }

    /** A value accepted while another is being delivered is queued and delivered after it. */
    @Test
    public void serializedDeliversOneAtATime() {
        final SerializedSubject<String> relay = new SerializedSubject<>(new PublishSubject<String>());
        TestObserver<String> observer = new TestObserver<String>() {
            @Override
            public void onNext(String value) {
                super.onNext(value);
                if (value.equals("a")) {
                    // This accept happens while a is being delivered. The size check right after
                    // it shows that b waits until a's onNext returns.
                    relay.accept("b");
                    assertTrue(values().size() == 1);
                }
            }
        };
        relay.subscribe(observer);
        relay.accept("a");
        observer.assertValues("a", "b");
    }
}
