/*
 * Help callback given to each case row. It forwards the help data, together with the row's case,
 * to the adapter's onActionCallback.
 */
package app.cyronex;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.ble.CaseHelpData;
import app.ble.CaseListItem;
import kotlin.Unit;

public final class CaseHelpCallback extends Lambda implements Function1 {
    public CaseHelpCallback(CaseEntryAdapter owner, CaseListItem netCase) {
      super(1);
      this.owner = owner;
      this.netCase = netCase;
    }

    @Override
    public final Object invoke(Object obj) {
      CaseHelpData caseHelpData = (CaseHelpData)obj;
      Intrinsics.checkNotNullParameter(caseHelpData, "it");
      // The adapter field is read on each call, so a callback set after binding is still used.
      // When none is set, the help request is dropped.
      Function2 onActionCallback = this.owner.onActionCallback;
      if(onActionCallback != null) {
        onActionCallback.invoke(this.netCase, caseHelpData);
      }
      return Unit.INSTANCE;
    }

    public final CaseEntryAdapter owner;

    public final CaseListItem netCase;
}
