/*
 * Source that delivers to a SingleObserver given to subscribe.
 */
package reactive;

public interface SingleSource<T> {

    void subscribe(SingleObserver<? super T> observer);
}
