package app.rx2;

import io.reactivex.internal.util.Pow2;

/**
 * Open-addressing set with linear probing. mask = length - 1 picks a slot, which needs a
 * power-of-two length. Null keys throw on hashCode.
 */
public final class ObjectHashSet<T> {

    // Object[] rather than T[]: the array is an Object[], which callers reading it as T[] could not cast.
    public Object[] keys;
    public int mask;

    public int size;

    public int threshold;

    public ObjectHashSet() {
        // For a table of 16, mask is 15 and threshold is (int)(16 * 0.75) = 12.
        int c = Pow2.roundToPowerOfTwo(16);
        this.mask = c - 1;
        this.threshold = (int)(c * 0.75f);
        keys = (T[])new Object[c];
    }

    /**
     * Add an object to the set if not present yet.
     *
     * @param key the object to add, not null
     * @return true if the object was not present before
     */
    public final boolean add(T key) {
        T[] k = (T[]) keys;
        int m = mask;
        int offset = hash(key.hashCode()) & m;
        T o = k[offset];
        // Probing stops at an equal key or an empty slot; the table never fills because it grows
        // at the threshold.
        if (o != null) {
            if (o.equals(key)) {
                return false;
            }
            for (; ; ) {
                offset = (offset + 1) & m;
                o = k[offset];
                if (o == null) {
                    break;
                }
                if (o.equals(key)) {
                    return false;
                }
            }
        }
        k[offset] = key;
        int s = size + 1;
        size = s;

        // Once size reaches threshold the table doubles and every key is reinserted. With 16 slots
        // the 12th add grows it to 32 slots with threshold 24.
        if (s >= threshold) {
            k = (T[]) keys;
            int c = k.length;
            int nc = c << 1;
            int nm = nc - 1;
            T[] nk = (T[])new Object[nc];
            // Walks the old table from the end, skipping empty slots, until s keys are moved; this
            // relies on size matching the stored key count.
            while (s-- != 0) {
                do {
                    c -= 1;
                } while (k[c] == null);

                int j = hash(k[c].hashCode()) & nm;

                if (nk[j] != null) {
                    j = (j + 1) & nm;
                    while (nk[j] != null) {
                        j = (j + 1) & nm;
                    }
                }
                nk[j] = k[c];
            }
            mask = nm;
            threshold = (int)(nc * 0.75f);
            keys = nk;
        }
        return true;
    }


    public static int hash(int value) {
        // After the multiply, the high 16 bits are XORed into the low 16, so the low bits kept by
        // the mask depend on the whole hash.
        int h = value * 0x9E3779B9;
        return h ^ (h >>> 16);
    }

    /**
     * Removes by shifting later keys of the same cluster back into the gap, so lookups that stop
     * at the first null still find them. Lowers size by one.
     */
    public final void shiftKeys(int delSlot, Object[] keys, int mask) {
        int size = this.size - 1;
        int slot;
        for (int currSlot = delSlot + 1; ; currSlot++) {
            // Masking wraps the scan to slot 0 after the last slot.
            currSlot &= mask;
            Object currMember = keys[currSlot];
            if (currMember == null) {   // slot is empty, done shifting
                break;
            }
            // natural slot of the current element
            slot = hash(currMember.hashCode()) & mask;

            // check if possible to shift current element earlier in the probe
            // sequence (i.e. fill current deletion slot)
            if (delSlot <= currSlot ?
                    (delSlot >= slot) || (slot > currSlot) :
                    (delSlot >= slot) && (slot > currSlot)) {
                // Moves only when the key's natural slot lies outside the cyclic range (delSlot,
                // currSlot]; otherwise it would sit before its natural slot and lookups would miss
                // it.
                keys[delSlot] = currMember;
                delSlot = currSlot;
            }

        }

        // mark former delSlot as free
        keys[delSlot] = null;
        // size was computed at entry and drops by exactly one per call.
        this.size = size;
    }
}
