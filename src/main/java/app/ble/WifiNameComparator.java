package app.ble;

import java.util.Comparator;

/**
 * Orders entries by name via d0.d_2.h. It is applied only when the list has more than one entry.
 */
public final class WifiNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return d0.d_2.h(((WifiInfo) obj).name, ((WifiInfo) obj2).name);
    }
}
