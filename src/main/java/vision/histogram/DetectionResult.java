/*
 * Holds a decoded code, its values, and two result points marking the start and end columns on one
 * scan row.
 */
package vision.histogram;

import com.google.zxing.ResultPoint;

public final class DetectionResult {

    public final int code;
    public final int[] values;
    public final ResultPoint[] resultPoints;

    public DetectionResult(int code, int[] values, int start, int end, int row) {
        this.code = code;
        this.values = values;
        resultPoints = new ResultPoint[]{
                new ResultPoint(start, row),
                new ResultPoint(end, row),
        };
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof DetectionResult)) {
            return false;
        }
        DetectionResult that = (DetectionResult) other;
        // Only code is compared, so results with equal codes but different values or positions are
        // equal; hashCode agrees by returning code.
        return code == that.code;
    }

    @Override
    public final int hashCode() {
        return code;
    }

}
