/*
 * Map from String keys to Cacheable values whose backing HashMap holds each value through a
 * WeakValueRef, so a value kept alive only by this map can be collected. Writes go through
 * cacheValue, which wraps the value and then uses purgeCleared to sweep out entries whose referent
 * is gone. isEmpty, size and remove sweep as well. get, containsKey, containsValue, entrySet and
 * values pass over cleared references without removing them, and reads give null for a collected
 * value just as for a missing key.
 */
package cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import caching.Cacheable;

/**
 * Map from keys to weakly referenced Cacheable values; cleared entries are purged on writes and size checks.
 */
public final class WeakValueMap implements Map<String,Cacheable> {
    /**
     * A key can stay here after its value is collected, until the next purgeCleared call.
     */
    public final HashMap<String,WeakValueRef> map = new HashMap<>();
    public final WeakValueRef.ReferenceFactory referenceFactory = new WeakValueRef.ReferenceFactory() {};

    /**
     * Removal goes through the iterator, the one way to drop entries during iteration without a
     * ConcurrentModificationException.
     */
    public void purgeCleared() {
        final Iterator<Map.Entry<String,WeakValueRef>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            final WeakValueRef valueRef = iterator.next().getValue();
            if (valueRef.isCleared()) {
                iterator.remove();
            }
        }
    }

    /**
     * Stores the value under the key through a weak reference - there must be a backing resource somewhere.
     * @return the value that was stored
     */
    public Cacheable cacheValue(final String key, final Cacheable value) {
        Objects.requireNonNull(referenceFactory);
        // Replaces any earlier reference for the key. A null value gives a reference that is
        // already cleared, so the sweep below removes that key at once.
        map.put(key, new WeakValueRef(value));
        purgeCleared();
        // Returns the value just stored rather than any previous one, and put passes this on.
        return value;
    }

    @Override
    public void clear() {
        map.clear();
    }

    @SuppressWarnings("SuspiciousMethodCalls")
    @Override
    public boolean containsKey(final Object key) {
        if (map.containsKey(key)) {
            final WeakValueRef valueRef = map.get(key);
            // A key whose value was collected counts as absent even before it is purged.
            final Cacheable value = valueRef != null ? valueRef.get() : null;
            if (value != null) return true;
        }
        return false;
    }

    @Override
    public boolean containsValue(final Object value) {
        final Collection<WeakValueRef> values = map.values();
        final Iterator<WeakValueRef> iterator = values.iterator();
        boolean isFound = false;
        // Stops at the first match.
        while (!isFound && iterator.hasNext()) {
            final WeakValueRef valueRef = iterator.next();
            final Cacheable mapValue = valueRef.get();
            // Non-Cacheable arguments and collected values never match; matching is by equal
            // getId() alone.
            isFound = value instanceof Cacheable && mapValue != null &&
                    Objects.equals(((Cacheable) value).getId(), mapValue.getId());
        }
        return isFound;
    }

    @Override
    public Set<Entry<String, Cacheable>> entrySet() {
        // A fresh snapshot on each call, holding new references and entries; changes to it do not
        // reach the map.
        final Set<Entry<String,Cacheable>> result = new HashSet<>();

        for (Entry<String,WeakValueRef> element : map.entrySet()) {
            final WeakValueRef valueRef = element.getValue();
            if (!valueRef.isCleared()) {
                final Cacheable cacheable = valueRef.get();
                Objects.requireNonNull(referenceFactory);
                final WeakValueRef newValueRef = new WeakValueRef(cacheable);
                final Entry<String,Cacheable> entry = new CacheEntry(element.getKey(), newValueRef);
                result.add(entry);
            }
        }

        return result;
    }

    @Override
    public Cacheable get(final Object key) {
        final WeakValueRef valueRef = map.get(key);
        return valueRef != null ? valueRef.get() : null;
    }

    @Override
    public boolean isEmpty() {
        purgeCleared();
        return map.isEmpty();
    }

    @Override
    public Set<String> keySet() {
        // The backing key set itself: it can include keys whose values were collected but not yet
        // purged, and removing from it removes from the map.
        return map.keySet();
    }

    @Override
    public void putAll(final Map<? extends String, ? extends Cacheable> sourceMap) {
        for (final Entry<? extends String, ? extends Cacheable> entry : sourceMap.entrySet()) {
            // Each entry goes through cacheValue, so every write also sweeps.
            cacheValue(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Cacheable put(final String key, final Cacheable cacheable) {
        return cacheValue(key, cacheable);
    }

    @Override
    public Cacheable remove(final Object key) {
        // Removes first, then sweeps. The removed value is returned only if it is still reachable,
        // otherwise null.
        final WeakValueRef reference = map.remove(key);
        purgeCleared();
        return reference != null ? reference.get() : null;
    }

    @Override
    public int size() {
        // Sweeps first, so the count covers only values live at this moment.
        purgeCleared();
        return map.size();
    }

    @Override
    public Collection<Cacheable> values() {
        // A new list on each call, with no link back to the map.
        final List<Cacheable> result = new ArrayList<>();

        for (WeakValueRef element : map.values()) {
            if (!element.isCleared()) {
                final Cacheable cacheable = element.get();
                result.add(cacheable);
            }
        }

        return result;
    }
}
