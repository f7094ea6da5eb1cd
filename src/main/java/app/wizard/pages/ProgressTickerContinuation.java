/*
 * Holds the suspended state of WifiConnectPage's progress routine between suspension points. When
 * resumed, invokeSuspend records the value it was resumed with and calls
 * WifiConnectPage.advanceProgress, passing itself as the continuation.
 */
package app.wizard.pages;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.sytevel.traceteams.modules.lannoria.pages.WifiConnectPage", f = "WifiConnectPage.kt", l = {96}, m = "progressTicker")
public final class ProgressTickerContinuation extends ContinuationImpl {
    public WifiConnectPage pageCopy;
    public final WifiConnectPage page;
    public Object result;
    public int stateInt;
    public int signBits;

    public ProgressTickerContinuation(WifiConnectPage wifiConnectPage, Continuation<? super ProgressTickerContinuation> completion) {
        super((Continuation) completion);
        this.page = wifiConnectPage;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Only the sign bit is set; the lower bits of signBits keep whatever they held before.
        this.signBits |= Integer.MIN_VALUE;
        return WifiConnectPage.advanceProgress(this.page, this);
    }
}
