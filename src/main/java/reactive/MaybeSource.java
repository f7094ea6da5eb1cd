/*
 * Source that delivers its result to an RxJava MaybeObserver on subscribe.
 */
package reactive;

public interface MaybeSource<T> {

    void subscribe(io.reactivex.MaybeObserver<? super T> observer);
}
