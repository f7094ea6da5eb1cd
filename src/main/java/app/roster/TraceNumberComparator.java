/*
 * Orders player records by ascending trace number through one shared stateless INSTANCE.
 */
package app.roster;

import com.sytevel.trace.lib.LitePlayerRecord;

import java.util.Comparator;

public final class TraceNumberComparator implements Comparator<LitePlayerRecord> {

    @Override
    public final int compare(LitePlayerRecord a, LitePlayerRecord b) {
        // The result is negative when a has the lower trace number; for example, 3 versus 7 gives
        // -4, which places a first.
        int compare = a.getTraceNumber() - b.getTraceNumber();
        return compare;
    }

    public static final TraceNumberComparator INSTANCE = new TraceNumberComparator();
}
