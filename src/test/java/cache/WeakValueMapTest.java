/*
 * Checks WeakValueMap, whose values here are Cacheable lambdas returning an id. A value that is no
 * longer strongly reachable must drop out of get, size, containsKey and values once collected.
 * containsValue must match values by equal ids rather than by the same id object.
 */
package cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import caching.Cacheable;
import org.junit.Test;

public class WeakValueMapTest {

    static Cacheable item(String id) {
        // Each call makes a new object, so nothing else holds it unless the caller keeps it.
        return () -> id;
    }

    @Test
    public void holdsValuesUntilCollected() throws Exception {
        WeakValueMap map = new WeakValueMap();
        // This local reference keeps the "kept" value reachable through every gc call.
        Cacheable kept = item("k");
        map.put("kept", kept);
        map.put("lost", item("l"));
        // System.gc is only a request, so the loop tries up to 50 times with 10 ms sleeps. If the
        // value is never collected, the assertions below fail.
        for (int i = 0; i < 50 && map.get("lost") != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(map.get("lost"));
        assertEquals(1, map.size());
        assertTrue(map.containsKey("kept"));
        assertFalse(map.containsKey("lost"));
        assertTrue(map.values().contains(kept));
    }

    /** Values match by equal ids, not only by the same id object. */
    @Test
    public void containsValueComparesIdsByEquals() {
        WeakValueMap map = new WeakValueMap();
        // new String makes this id a distinct object from the probe's, so only equals can match
        // them.
        Cacheable kept = item(new String("id"));
        map.put("k", kept);
        assertTrue(map.containsValue(item(new String("id"))));
        assertFalse(map.containsValue(item("other")));
    }
}
