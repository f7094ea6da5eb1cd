/*
 * WeakReference to a Cacheable, used as the stored value in WeakValueMap and CacheEntry, where
 * isCleared reports that the referent is gone. Equality compares the referents' getId() values and
 * is false once this referent has been collected. hashCode uses the referent's own hashCode, or 0.
 */
package cache;

import java.lang.ref.WeakReference;

import caching.Cacheable;

/**
 * Add some simple Cacheable functions to a WeakReference.
 */
public final class WeakValueRef extends WeakReference <Cacheable> {

    public boolean isCleared() {
        return get() == null;
    } // isCleared

    @Override
    public boolean equals(final Object o) {
        // Any WeakReference whose referent is a Cacheable can match, not only a WeakValueRef.
        if (!(o instanceof WeakReference)) return false;

        final WeakReference<?> other = (WeakReference<?>) o;
        final Cacheable thisCacheable = get();
        final Object otherCacheable = other.get();
        return thisCacheable != null && otherCacheable instanceof Cacheable &&
                thisCacheable.getId().equals(((Cacheable) otherCacheable).getId());
    } // equals

    @Override
    public int hashCode() {
        return get() != null ? get().hashCode() : 0;
    }

    /* **************************************************
     * Inner Classes                                    *
     ****************************************************/

    /**
     * Empty factory type held by WeakValueMap.
     */
    public interface ReferenceFactory {

    } // ReferenceFactory

    public WeakValueRef(final Cacheable value) {
        // No ReferenceQueue is given, so clearing is noticed only by calling get or isCleared.
        super(value);
    }

} // WeakValueRef
