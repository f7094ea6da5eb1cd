/*
 * Source that accepts an Observer from this package through subscribe.
 */
package reactive;

public interface ObservableSource<T> {

    void subscribe(Observer<? super T> observer) ;

} // ObservableSource
