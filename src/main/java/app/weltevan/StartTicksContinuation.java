package app.weltevan;

import app.async.ResumeHandle;
import app.coroutines.SuspendContinuation;
import app.coroutines.SuspendMetadata;

/**
 * Holds the state of a suspended recordTimerLoop call between resumptions. The other fields keep
 * values that must survive a suspension.
 */
@SuspendMetadata(c = "com.sytevel.traceteams.modules.helpers.CameraPreviewDialogFragment", f = "CameraPreviewDialogFragment.kt", l = 113, m = "startTicks")
public final class StartTicksContinuation extends SuspendContinuation {
    public CameraPreviewDialogFragment fragment;
    public Integer elapsed;
    public int savedInt;
    public Object result;
    public int state;
    public final CameraPreviewDialogFragment owner;

    public StartTicksContinuation(CameraPreviewDialogFragment cameraPreviewDialogFragment, ResumeHandle<? super StartTicksContinuation> continuation) {
        super((ResumeHandle) continuation);
        this.owner = cameraPreviewDialogFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of state and keeps the lower bits. result keeps the value passed in on
        // resume.
        this.state |= Integer.MIN_VALUE;
        return CameraPreviewDialogFragment.recordTimerLoop(this.owner, this);
    }
}
