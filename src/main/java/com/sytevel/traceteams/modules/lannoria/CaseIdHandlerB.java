/*
 * Wraps the fragment's setCaseId as a one-argument Kotlin function. The non-soccer list gives it
 * to its Case code-entry page as the scan-results callback.
 */
package com.sytevel.traceteams.modules.lannoria;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.Map;

public final class CaseIdHandlerB extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a Map fails here with ClassCastException.
        Map map = (Map) obj;
        ((StartTracingWizardFragment) this.receiver).setCaseId(map);
        return Unit.INSTANCE;
    }

    public CaseIdHandlerB(Object obj) {
        super(1, obj, StartTracingWizardFragment.class, "setCaseId", "setCaseId(Ljava/util/Map;)V", 0);
    }
}
