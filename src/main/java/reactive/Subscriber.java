/*
 * Marks FlowableSubscribers that Flowable.subscribe passes on without wrapping.
 */
package reactive;

public interface Subscriber<T> extends io.reactivex.FlowableSubscriber<T> {
}
