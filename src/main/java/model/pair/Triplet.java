/*
 * Holds two points and a detection result that may be null. Equality and hashing cover all three
 * fields.
 */
package model.pair;

import java.util.Objects;

import vision.histogram.DetectionResult;
import vision.histogram.Point;

public final class Triplet {
  public final Point first;
  public final Point second;
  public final DetectionResult third;
  
  public Triplet(Point first, Point second, DetectionResult third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }
  
  @Override
  public final String toString() {
    final StringBuilder sb = new StringBuilder("[ ").append(first).append(" , ").append(second).append(" : ");
    // A null result prints as "null"; otherwise only its code is shown, giving "[ a , b : code ]".
    return sb.append((third != null ? third.code: "null")).append(" ]").toString();
  }
  
  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof Triplet)) return false;
    Triplet casted = (Triplet) other;
    // Objects.equals lets any field be null on both sides and still match.
    return Objects.equals(first, casted.first) && Objects.equals(second, casted.second) && Objects.equals(third, casted.third);
  }
  
  @Override
  public final int hashCode() {
    // Combines the field hashes with XOR, so swapping first and second gives the same hash. equals
    // still tells the two apart.
    return (Objects.hashCode(first) ^ Objects.hashCode(second)) ^ Objects.hashCode(third);
  }
}
