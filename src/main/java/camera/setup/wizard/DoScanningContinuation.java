/*
 * Holds the resumable state of the suspending scanForDevice call on WaitConnectCameraPage: on
 * resumption, invokeSuspend stores the delivered result, marks the label and calls scanForDevice
 * again with this same object so it can carry on from that point.
 */
package camera.setup.wizard;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import app.ui.ScanResult;

@DebugMetadata(c = "com.sytevel.traceteams.modules.cases.pages.WaitConnectCameraPage", f = "WaitConnectCameraPage.kt", l = 89, m = "doScanning")
public final class DoScanningContinuation extends ContinuationImpl {
    /**
     * These public mutable fields are open for scanForDevice to keep values across a suspension;
     * the code here writes only result and label.
     */
    public WaitConnectCameraPage scanPage;
    public ScanResult scanState;
    public int index;
    public Object result;
    public int label;
    public final WaitConnectCameraPage page;

    public DoScanningContinuation(WaitConnectCameraPage waitConnectCameraPage, Continuation<? super DoScanningContinuation> continuation) {
        super((Continuation) continuation);
        this.page = waitConnectCameraPage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption after suspension.
        this.label |= Integer.MIN_VALUE;
        return WaitConnectCameraPage.scanForDevice(page, this);
    }
}
