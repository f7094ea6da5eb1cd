package app.weltevan;

import java.util.Comparator;

import app.ble.CaseModel;

/**
 * Orders cases by picase name using case-sensitive String.compareTo. A null name throws.
 */
public final class NameComparator implements Comparator<CaseModel> {
    public static final NameComparator INSTANCE = new NameComparator();

    @Override // java.util.Comparator
    public final int compare(CaseModel caseModel, CaseModel caseModel2) {
        return caseModel.picase.getName().compareTo(caseModel2.picase.getName());
    }
}
