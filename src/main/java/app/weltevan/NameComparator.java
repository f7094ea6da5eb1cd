/*
 * Orders case list items by the name of their picase using String.compareTo, which is
 * case-sensitive, so uppercase names sort before lowercase ones.
 */
package app.weltevan;

import java.util.Comparator;

import app.ble.CaseListItem;

public final class NameComparator implements Comparator<CaseListItem> {
    public static final NameComparator INSTANCE = new NameComparator();

    @Override // java.util.Comparator
    public final int compare(CaseListItem caseModel, CaseListItem caseModel2) {
        return caseModel.picase.getName().compareTo(caseModel2.picase.getName());
    }
}
