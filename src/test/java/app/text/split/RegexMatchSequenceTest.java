/*
 * Checks that RegexMatchSequence yields the ranges of text between matches. The test uses a finder
 * that returns the next comma's index with length 1, or null when none remains, and the limit caps
 * how many pieces are produced.
 */
package app.text.split;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.ranges.IntRange;
import org.junit.Test;

public class RegexMatchSequenceTest {

    static List<String> split(String input, int limit) {
        RegexMatchSequence ranges = new RegexMatchSequence(input, 0, limit, (text, from) -> {
            int at = text.toString().indexOf(',', from);
            return at < 0 ? null : new Pair<>(at, 1);
        });
        List<String> parts = new ArrayList<>();
        for (Iterator<IntRange> it = ranges.iterator(); it.hasNext(); ) {
            IntRange range = it.next();
            // IntRange is inclusive, so last + 1 is the exclusive end that substring expects.
            parts.add(input.substring(range.getFirst(), range.getLast() + 1));
        }
        return parts;
    }

    @Test
    public void splitsBetweenMatches() {
        // With limit 0 every comma splits, giving an empty piece between the adjacent commas and
        // another after the trailing one. With limit 2 the sequence stops after one split and
        // keeps the rest whole.
        assertEquals(List.of("a", "b", "", "c", ""), split("a,b,,c,", 0));
        assertEquals(List.of("a", "b,,c,"), split("a,b,,c,", 2));
    }
}
