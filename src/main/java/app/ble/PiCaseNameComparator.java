/*
 * Orders CaseListItems by case name. compareValues puts a null name before any non-null name.
 */
package app.ble;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PiCaseNameComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ComparisonsKt.compareValues(((CaseListItem)first).picase.getName(), ((CaseListItem)second).picase.getName());
   }
}
