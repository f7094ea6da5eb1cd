package app.disposables;

/**
 * Releasable resource. isDisposed reports whether release has happened.
 */
public interface Disposable {

    void dispose();

    boolean isDisposed();

}
