package reactive;

public interface MaybeSource<T> {

    /**
     * Marker declares no callbacks, so the source decides how to signal.
     */
    void subscribe(Marker<T> observer);
}
