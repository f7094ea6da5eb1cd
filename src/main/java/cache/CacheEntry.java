/*
 * Read-only map entry, built by WeakValueMap.entrySet, that pairs a key with a WeakValueRef and
 * reads the value through that reference on each getValue, so it yields null once the value is
 * collected. setValue always throws UnsupportedOperationException.
 */
package cache;

import java.util.Map;

import caching.Cacheable;

/**
 * Map entry whose value is held through a WeakValueRef.
 */
public final class CacheEntry implements Map.Entry<String,Cacheable> {
    public final String key;
    public final WeakValueRef value;

    public CacheEntry(final String key, final WeakValueRef value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public Cacheable getValue() {
        return value.get();
    }

    @Override
    public Cacheable setValue(Cacheable cacheable) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof CacheEntry)) return false;

        final CacheEntry entry = (CacheEntry) obj;
        // Entries match when keys are equal and both references hold values with equal getId(). A
        // separate entry whose value was collected matches nothing.
        return key.equals(entry.key) && value.equals(entry.value);
    }

    @Override
    public int hashCode() {
        final int hash = 31;
        int result = key.hashCode();
        // 31 times the key hash plus the reference hash. The reference hash is the value's own
        // hash, or 0 once collected.
        result = hash * result + value.hashCode();
        return result;
    }
}
