package caching;

/**
 * A value that WeakValueMap can hold; values are matched by their id.
 */
public interface Cacheable {
    Object getId();
}
