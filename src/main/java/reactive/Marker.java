package reactive;

/** Marker interface without any methods. */
public interface Marker<T> {

} // Marker
