/*
 * Holds the suspended state of the startTicks routine of CameraPreviewDialogFragment; when
 * resumed, invokeSuspend stores the delivered result, sets the sign bit of state and calls
 * recordTimerLoop again with this same object, so that loop receives the result and state through
 * it.
 */
package app.weltevan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.sytevel.traceteams.modules.helpers.CameraPreviewDialogFragment", f = "CameraPreviewDialogFragment.kt", l = 113, m = "startTicks")
public final class StartTicksContinuation extends ContinuationImpl {
    public CameraPreviewDialogFragment fragment;
    public Integer elapsed;
    public int savedInt;
    public Object result;
    public int state;
    public final CameraPreviewDialogFragment owner;

    public StartTicksContinuation(CameraPreviewDialogFragment cameraPreviewDialogFragment, Continuation<? super StartTicksContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = cameraPreviewDialogFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return CameraPreviewDialogFragment.recordTimerLoop(this.owner, this);
    }
}
