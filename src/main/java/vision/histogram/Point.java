/*
 * Holds an immutable integer x, y pair that is compared on both coordinates.
 */
package vision.histogram;

public class Point {
    public final int x;
    public final int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Point)) {
            return false;
        }
        Point oPoint = (Point) other;
        return this.x == oPoint.x && this.y == oPoint.y;
    }

    @Override
    public final int hashCode() {
        // XOR makes mirrored points collide: (1,2) and (2,1) both hash to 3.
        return x ^ y;
    }

    @Override
    public final String toString() {
        // Renders the point (3,4) as "3(4)".
        return x + "(" + y + ')';
    }
}
