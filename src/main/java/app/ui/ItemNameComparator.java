/*
 * Orders player entries by display name with String.compareTo, which is case-sensitive, so "Zoe"
 * sorts before "adam". INSTANCE is one shared, stateless comparator.
 */
package app.ui;

import app.weltevan.PlayerEntry;

import java.util.Comparator;

public final class ItemNameComparator implements Comparator<PlayerEntry> {
   
   @Override
   public final int compare(PlayerEntry a, PlayerEntry b) {
      return a.getDisplayName().compareTo(b.getDisplayName());
   }
   
   public static final ItemNameComparator INSTANCE = new ItemNameComparator();
}
