package vision.histogram;

import com.google.zxing.NotFoundException;
import com.google.zxing.oned.OneDReader;

public abstract class ColorHistogramDecoder extends OneDReader {

    public final int[] histogram4 = new int[4];
    public final int[] histogram8 = new int[8];
    public final float[] centroids = new float[4];
    public final float[] distances = new float[4];
    /**
     * Each half holds histogram8.length / 2 = 4 counts, the same size as histogram4.
     */
    public final int[] halfHistogramA = new int[histogram8.length / 2];
    public final int[] halfHistogramB = new int[histogram8.length / 2];

    // Decrements the count whose error value is the smallest.
    public static void decrementSmallest(int[] hist, float[] f) {
        int fIdx = 0;
        float fVal = f[0];
        // f needs at least hist.length entries. The strict comparison means ties keep the lowest
        // index.
        for (int i = 1; i < hist.length; i++) {
            if (f[i] < fVal) {
                fVal = f[i];
                fIdx = i;
            }
        }
        hist[fIdx]--;
    }

    // Increments the count whose error value is the largest.
    public static void incrementLargest(int[] hist, float[] f) {
        int fIdx = 0;
        float fVal = f[0];
        // f needs at least hist.length entries. As above, ties keep the lowest index.
        for (int i = 1; i < hist.length; i++) {
            if (f[i] > fVal) {
                fVal = f[i];
                fIdx = i;
            }
        }
        hist[fIdx]++;
    }

    // Returns the index of the first pattern close enough to the histogram.
    public static int classify(int[] histogram, int[][] patterns) throws NotFoundException {
        // Patterns are tried in array order, so when several match, the earliest wins. If none
        // match, the shared NotFoundException instance is thrown.
        for (int i = 0; i < patterns.length; i++) {
            if (OneDReader.patternMatchVariance(histogram, patterns[i], 0.45f) < 0.2f) {
                return i;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    // The first two counts must make up a fixed share of the total, and no count may be ten times another.
    public static boolean isBalanced(int[] histogram) {
        // At least four counts are needed. Counts past index 3 only enter the min/max check. If
        // the first four are all zero, the ratio is NaN and the result is false.
        int total = histogram[0] + histogram[1];
        float ratio = (float) total / (total + histogram[2] + histogram[3]);
        if (ratio >= 0.7916667f && ratio <= 0.89285713f) {
            int min = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;
            for (int value : histogram) {
                if (value > max) {
                    max = value;
                }
                if (value < min) {
                    min = value;
                }
            }
            // Any zero count fails this test. Example: counts 2 and 20 fail, since 20 is not below
            // 10 * 2, while 2 and 19 pass.
            if (max < 10 * min) {
                return true;
            }
        }
        return false;
    }
}
