package app.ble;

import app.utils.NameComparison;

import java.util.Comparator;

public final class PiCaseNameComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return NameComparison.compare(((CaseListItem)first).picase.getName(), ((CaseListItem)second).picase.getName());
   }
}
