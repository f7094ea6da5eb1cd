package app.ble;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders entries by name via ComparisonsKt.compareValues. It is applied only when the list has more than one entry.
 */
public final class WifiNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((WifiInfo) obj).name, ((WifiInfo) obj2).name);
    }
}
