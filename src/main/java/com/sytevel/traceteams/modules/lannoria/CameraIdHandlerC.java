/*
 * Wraps the fragment's setCameraId as a one-argument Kotlin function. The twelve-page standard
 * soccer list gives it to its Cam2L code-entry page.
 */
package com.sytevel.traceteams.modules.lannoria;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.Map;

public final class CameraIdHandlerC extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a Map fails here with ClassCastException.
        Map map = (Map) obj;
        ((StartTracingWizardFragment) this.receiver).setCameraId(map);
        return Unit.INSTANCE;
    }

    public CameraIdHandlerC(Object obj) {
        super(1, obj, StartTracingWizardFragment.class, "setCameraId", "setCameraId(Ljava/util/Map;)V", 0);
    }
}
