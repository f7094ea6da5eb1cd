/*
 * Finds the four corners of a blob of set pixels in a BitMatrix, starting from a square window
 * around a given centre. The constructor fixes that window and rejects one that leaves the image.
 * findCorners grows the window's edges with scanLine until no edge touches a set pixel. It then
 * probes each corner of the resulting box with short diagonals through findPointOnSegment, and
 * returns the first set pixel near each one, nudged by a pixel. Every failure surfaces as
 * NotFoundException.
 */
package app.scan.detect;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.MathUtils;

public final class SearchRegion {
   public final BitMatrix image;
   public final int top;
   public final int bottom;
   public final int left;
   public final int right;
   public final int width;
   public final int height;

   public SearchRegion(BitMatrix arg, int size, int centerX, int centerY) throws NotFoundException {
      this.image = arg;
      this.width = arg.getWidth();
      this.height = arg.getHeight();
      // halfSize truncates: size 10 at centre (50,40) gives left 45, right 55, top 35, bottom 45,
      // and size 11 gives the same box.
      int halfSize = size / 2;
      this.left = centerX - halfSize;
      this.right = centerX + halfSize;
      this.top = centerY - halfSize;
      this.bottom = centerY + halfSize;
      // All four edges must be valid pixel indices; centreX 3 with size 10 puts left at -2, which
      // throws.
      if (this.top >= 0 && this.left >= 0 && this.bottom < this.height && this.right < this.width) {
      } else {
         throw NotFoundException.getNotFoundInstance();
      }
   }

   /**
    * Checks the inclusive range from..to along one line. Horizontal walks x along row point,
    * otherwise it walks y down column point, and it stops at the first set pixel.
    */
   public final boolean scanLine(int from, int to, int point, boolean horizontal) {
      boolean condition = false;

      for(int i = from; i <= to; ++i) {
         if (horizontal && this.image.get(i, point)) {
            condition = true;
            break;
         }

         if (!horizontal && this.image.get(point, i)) {
            condition = true;
            break;
         }
      }

      return condition;
   }

   public final ResultPoint[] findCorners() throws NotFoundException {
      int left = this.left;
      int right = this.right;
      int top = this.top;
      int bottom = this.bottom;
      boolean foundRight = false;
      boolean foundBottom = false;
      boolean foundLeft = false;
      boolean foundTop = false;
      boolean sizeExceeded = false;
      boolean foundOnBorder = true;

      // Push each border outward while it still touches a set pixel.
      while (foundOnBorder) {
         // This flag is cleared each pass and set only by a hit, so the outer loop ends after a
         // pass in which no edge met a set pixel.
         foundOnBorder = false;

         // Before its first hit, the edge also slides over empty columns, so an edge starting in
         // blank space moves until it meets the blob. After that it stops at the first clear
         // column: if columns 55 and 56 are set, right ends at 57.
         boolean rightHit = true;
         while ((rightHit || !foundRight) && right < this.width) {
            rightHit = this.scanLine(top, bottom, right, false);
            if (rightHit) {
               ++right;
               foundRight = true;
               foundOnBorder = true;
            } else if (!foundRight) {
               ++right;
            }
         }

         // Reaching the image edge means the blob is not enclosed, so the search stops and throws
         // after the loop.
         if (right >= this.width) {
            sizeExceeded = true;
            break;
         }

         boolean bottomHit = true;
         while ((bottomHit || !foundBottom) && bottom < this.height) {
            // Rows are scanned between the current left and right, so this pass already includes
            // the right edge's growth.
            bottomHit = this.scanLine(left, right, bottom, true);
            if (bottomHit) {
               ++bottom;
               foundBottom = true;
               foundOnBorder = true;
            } else if (!foundBottom) {
               ++bottom;
            }
         }

         if (bottom >= this.height) {
            sizeExceeded = true;
            break;
         }

         boolean leftHit = true;
         while ((leftHit || !foundLeft) && left >= 0) {
            leftHit = this.scanLine(top, bottom, left, false);
            if (leftHit) {
               --left;
               foundLeft = true;
               foundOnBorder = true;
            } else if (!foundLeft) {
               --left;
            }
         }

         if (left < 0) {
            sizeExceeded = true;
            break;
         }

         boolean topHit = true;
         while ((topHit || !foundTop) && top >= 0) {
            topHit = this.scanLine(left, right, top, true);
            if (topHit) {
               --top;
               foundOnBorder = true;
               foundTop = true;
            } else if (!foundTop) {
               --top;
            }
         }

         if (top < 0) {
            sizeExceeded = true;
            break;
         }
      }

      if (sizeExceeded) {
         throw NotFoundException.getNotFoundInstance();
      }

      // Width of the final box, used as the step limit for every corner probe.
      int leftRowSize = right - left;
      ResultPoint bottomLeft = null;
      int i = 1;

      // Probes 45-degree segments across the bottom-left corner, each one pixel further inward;
      // i=1 checks only (left, bottom-1). The other three corners mirror this.
      while(bottomLeft == null && i < leftRowSize) {
         bottomLeft = this.findPointOnSegment((float)left, (float)(bottom - i), (float)(left + i), (float)bottom);
         ++i;
      }

      if (bottomLeft == null) {
         throw NotFoundException.getNotFoundInstance();
      }

      ResultPoint topLeft = null;
      i = 1;

      while(topLeft == null && i < leftRowSize) {
         topLeft = this.findPointOnSegment((float)left, (float)(top + i), (float)(left + i), (float)top);
         ++i;
      }

      if (topLeft == null) {
         throw NotFoundException.getNotFoundInstance();
      }

      ResultPoint topRight = null;
      i = 1;

      while(topRight == null && i < leftRowSize) {
         topRight = this.findPointOnSegment((float)right, (float)(top + i), (float)(right - i), (float)top);
         ++i;
      }

      if (topRight == null) {
         throw NotFoundException.getNotFoundInstance();
      }

      ResultPoint bottomRight = null;
      i = 1;

      while(bottomRight == null && i < leftRowSize) {
         bottomRight = this.findPointOnSegment((float)right, (float)(bottom - i), (float)(right - i), (float)bottom);
         ++i;
      }

      if (bottomRight == null) {
         throw NotFoundException.getNotFoundInstance();
      }

      ResultPoint[] corners;
      // Which one-pixel nudge is applied depends on whether bottomRight lies left of half the
      // width.
      if (bottomRight.getX() < (float)this.width / 2.0F) {
         // The array order is topLeft, bottomLeft, topRight, bottomRight; with width 100, this
         // branch runs when bottomRight.x is below 50.
         corners = new ResultPoint[]{new ResultPoint(topLeft.getX() - 1.0F, topLeft.getY() + 1.0F), new ResultPoint(bottomLeft.getX() + 1.0F, bottomLeft.getY() + 1.0F), new ResultPoint(topRight.getX() - 1.0F, topRight.getY() - 1.0F), new ResultPoint(bottomRight.getX() + 1.0F, bottomRight.getY() - 1.0F)};
      } else {
         // Here every point moves one pixel toward the inside of the box.
         corners = new ResultPoint[]{new ResultPoint(topLeft.getX() + 1.0F, topLeft.getY() + 1.0F), new ResultPoint(bottomLeft.getX() + 1.0F, bottomLeft.getY() - 1.0F), new ResultPoint(topRight.getX() - 1.0F, topRight.getY() + 1.0F), new ResultPoint(bottomRight.getX() - 1.0F, bottomRight.getY() - 1.0F)};
      }

      return corners;
   }

   public final ResultPoint findPointOnSegment(float fromX, float fromY, float toX, float toY) {
      // Steps are spaced by the rounded length, and the end point is never checked: (0,3) to (3,0)
      // has length 4 and visits (0,3), (1,2), (2,2) and (2,1).
      int length = MathUtils.round(MathUtils.distance(fromX, fromY, toX, toY));
      float vX = (toX - fromX) / (float)length;
      float vY = (toY - fromY) / (float)length;

      for(int i = 0; i < length; ++i) {
         int x = MathUtils.round(fromX + (float)i * vX);
         int y = MathUtils.round(fromY + (float)i * vY);
         if (this.image.get(x, y)) {
            return new ResultPoint((float)x, (float)y);
         }
      }

      // Null tells findCorners to try the next, longer diagonal.
      return null;
   }
}
