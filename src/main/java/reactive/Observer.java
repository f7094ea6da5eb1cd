/*
 * Receiver of a Disposable at subscription, then of items, completion or errors.
 */
package reactive;

public interface Observer<T> {

    void onSubscribe(app.disposables.Disposable e);
    
    void onNext(T t);

    void onComplete();
    
    void onError(Throwable e);
    
} // Observer
