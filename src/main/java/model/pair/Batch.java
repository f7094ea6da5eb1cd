/*
 * Holds a copied list of items with a starting position. Batches compare by their items and closed
 * flag.
 */
package model.pair;

import java.util.ArrayList;
import java.util.List;

public final class Batch {
  public final int position;
  public final ArrayList items;
  
  public final boolean closed;
  
  public Batch(List items, int startStep) {
    // Copies the list, so later changes to the caller's list do not reach the batch.
    this.items = new ArrayList(items);
    // The start step is kept as position.
    this.position = startStep;
    this.closed = false;
  }
  
  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof Batch)) return false;
    Batch casted = (Batch) other;
    // position is left out of both equals and hashCode. Batches with equal items at different
    // positions count as equal.
    return items.equals(casted.items) && closed == casted.closed;
  }
  
  @Override
  public final int hashCode() {
    return items.hashCode() ^ Boolean.valueOf(closed).hashCode();
  }
  
  @Override
  public final String toString() {
    return "{ " + items + " }";
  }
}
