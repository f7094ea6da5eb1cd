/*
 * Repeats the RxJava Disposable contract in this package, so its implementations also count as
 * RxJava disposables.
 */
package app.disposables;

public interface Disposable extends io.reactivex.disposables.Disposable {

    void dispose();

    boolean isDisposed();

}
