package app.rx2;

import reactive.Observer;
import app.disposables.Disposable;
import java.io.Serializable;

/**
 * Static utility functions to deal with the lite objects.
 */
public enum NotificationLite {
    /**
     * The single constant serves as the completion marker among stored values.
     */
    COMPLETE;

    NotificationLite() {
    }


    /**
     * Delivers the value, completion or error held by the lite object to the Observer.
     *
     * @param <T>      the value type of the notification
     * @param o        the object to inspect
     * @param observer the target Observer
     * @return true if the object represented a terminal event.
     */
    public static <T> boolean accept(Object o, Observer<? super T> observer) {
        // COMPLETE and ErrorNotification are tested before anything else is treated as a value, so
        // an ErrorNotification never reaches onNext.
        if (o == COMPLETE) {
            observer.onComplete();
            return true;
        }
        if (o instanceof ErrorNotification) {
            observer.onError(((ErrorNotification)o).error);
            return true;
        }
        // Unchecked cast; with erased generics a value of the wrong type fails inside the
        // observer, not here.
        observer.onNext((T)o);
        return false;
    }

    /**
     * Delivers the value, completion or error held by the lite object to the Observer, and
     * passes the Disposable of a DisposableNotification to the Observer's onSubscribe.
     *
     * @param <T>      the value type of the notification
     * @param o        the object to inspect
     * @param observer the target Observer
     * @return true if the object represented a terminal event.
     */
    public static <T> boolean acceptWithSubscription(Object o, Observer<? super T> observer) {
        if (o == COMPLETE) {
            observer.onComplete();
            return true;
        }
        if (o instanceof ErrorNotification) {
            observer.onError(((ErrorNotification)o).error);
            return true;
        }
        // Not terminal: the Disposable goes to onSubscribe and false is returned so delivery
        // continues.
        if (o instanceof DisposableNotification) {
            observer.onSubscribe(((DisposableNotification)o).disposable);
            return false;
        }
        observer.onNext((T)o);
        return false;
    }

    @Override
    public String toString() {
        return "NotificationLite.Complete";
    }

    public static final class ErrorNotification implements Serializable {

        public final Throwable error;

        public ErrorNotification(Throwable error) {
            this.error = error;
        }

        @Override
        public boolean equals(Object another) {
            if (another instanceof ErrorNotification) {
                ErrorNotification that = (ErrorNotification)another;
                // Equal when both errors are the same reference, including both null, or equal by
                // equals.
                return this.error == that.error || (this.error != null && this.error.equals(that.error));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Throws NullPointerException when error is null, although equals accepts a null
            // error.
            return error.hashCode();
        }

        @Override
        public String toString() {
            return "NotificationLite.Error[" + error + "]";
        }
    }

    /**
     * equals is not overridden, so two instances are equal only if they are the same object.
     */
    public static final class DisposableNotification implements Serializable {

        public final Disposable disposable;

        public DisposableNotification(Disposable disposable) {
            this.disposable = disposable;
        }

        @Override
        public String toString() {
            return "NotificationLite.Disposable[" + disposable + "]";
        }
    }


}
