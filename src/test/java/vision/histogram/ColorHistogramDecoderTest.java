/*
 * Checks ColorHistogramDecoder's static helpers: classify, which matches four run counts to one of
 * several reference finder patterns, and isBalanced, which accepts or rejects a set of counts.
 */
package vision.histogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.zxing.NotFoundException;
import org.junit.Test;

public class ColorHistogramDecoderTest {

    /**
     * Each reference row sums to 14, for example 3+5+5+1.
     */
    static final int[][] FINDER_PATTERNS = {{3, 8, 2, 1}, {3, 5, 5, 1}, {3, 3, 7, 1}, {3, 1, 9, 1}};

    @Test
    public void classifiesFinderPatterns() throws Exception {
        // {6, 10, 10, 2} is exactly twice row 1 {3, 5, 5, 1}, so index 1 is expected.
        assertEquals(1, ColorHistogramDecoder.classify(new int[]{6, 10, 10, 2}, FINDER_PATTERNS));
        try {
            // {1, 1, 1, 9} fits no row, so the test passes only through the catch. Falling through
            // reaches the AssertionError.
            ColorHistogramDecoder.classify(new int[]{1, 1, 1, 9}, FINDER_PATTERNS);
        } catch (NotFoundException expected) {
            return;
        }
        throw new AssertionError("no NotFoundException");
    }

    @Test
    public void checksFinderBalance() {
        assertTrue(ColorHistogramDecoder.isBalanced(new int[]{6, 6, 2, 1}));
        // the ratio fits, but one count is ten times another
        assertFalse(ColorHistogramDecoder.isBalanced(new int[]{20, 2, 2, 1}));
        // the first two counts are too small a share
        assertFalse(ColorHistogramDecoder.isBalanced(new int[]{3, 3, 3, 3}));
    }
}
