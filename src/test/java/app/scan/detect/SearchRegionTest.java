package app.scan.detect;

import static org.junit.Assert.assertArrayEquals;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.WhiteRectangleDetector;
import org.junit.Test;

public class SearchRegionTest {

    /** On a wide image the corners are those ZXing's detector finds (bounds and nudges use the width). */
    @Test
    public void findsCornersOnNonSquareImage() throws Exception {
        BitMatrix image = new BitMatrix(120, 40);
        image.setRegion(25, 12, 16, 14);
        ResultPoint[] expected = new WhiteRectangleDetector(image, 10, 32, 20).detect();
        assertArrayEquals(expected, new SearchRegion(image, 10, 32, 20).findCorners());
    }
}
