/*
 * Receiver of a Disposable at subscription, then of one success value or an error.
 */
package reactive;

public interface SingleObserver<T> {

    void onSubscribe(app.disposables.Disposable e);
    
    void onSuccess(T t);
    
    void onError(Throwable e);
    
} // SingleObserver
