/*
 * Base single-value source whose subscribe runs subclass code in subscribeActual.
 * NullPointerException and fatal errors propagate unchanged. Any other failure is rethrown as a
 * NullPointerException with the original as its cause, without the plugin error report that
 * Flowable makes.
 */
package reactive;

import io.reactivex.exceptions.Exceptions;

public abstract class Single<T>  implements SingleSource<T> {

    @Override
    public final void subscribe(final SingleObserver<? super T> observer) {
        try {
            subscribeActual(observer);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);

            final NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
            nullPointerException.initCause(e);

            throw nullPointerException;
        }
    }

    public abstract void subscribeActual(SingleObserver<? super T> observer);
}
