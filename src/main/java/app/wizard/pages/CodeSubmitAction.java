/*
 * Handles the string returned by the manual code entry dialog for one case type. An accepted
 * non-null code becomes a ScanResult passed to the scanner fragment's onCodeScanned. A null or
 * rejected code instead launches cameraRestart on the scanner's lifecycle scope, which runs once
 * that scope is resumed.
 */
package app.wizard.pages;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ble.PiCaseType;
import app.ui.QrScannerFragment;
import app.ui.ScanResult;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CodeSubmitAction extends Lambda implements Function1 {
    public final PiCaseType code;
    public final CodeEntryPage page;

    @Override
    public final Object invoke(Object o) {
        String it = (String) o;
        if (it != null) {
            ScanResult result = new ScanResult(it, this.code);
            QrScannerFragment tKScannerFragment = this.page.getScannerFragment();
            // Accepted only for a supported type whose code is not already used by another type
            boolean accepted = false;
            // A code is accepted only if its type is in supportedTypes and no stored result has
            // the same displayCode under a different type. Example: if type A already holds code
            // X, entering X for type B is rejected, while entering X again for A is accepted.
            if (tKScannerFragment.supportedTypes.contains(result.deviceType)) {
                Iterator iterator = tKScannerFragment.scannedResults.values().iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        accepted = true;
                        break;
                    }
                    ScanResult scanResult = (ScanResult) iterator.next();
                    if (Intrinsics.areEqual(scanResult.displayCode, result.displayCode) && scanResult.deviceType != result.deviceType) {
                        accepted = false;
                        break;
                    }
                }
            }

            if (accepted) {
                this.page.getScannerFragment().onCodeScanned(result);
            } else {
                // A rejected code records nothing and launches cameraRestart on the
                // scanner's scope.
                LifecycleOwnerKt.getLifecycleScope(this.page.scanner).launchWhenResumed((scope, continuation) -> CameraRestartCoroutineKt.cameraRestart(this.page, continuation));
            }
        } else {
            // Null means the dialog returned no code, so the same restart as a rejection runs.
            LifecycleOwnerKt.getLifecycleScope(this.page.scanner).launchWhenResumed((scope, continuation) -> CameraRestartCoroutineKt.cameraRestart(this.page, continuation));
        }

        return Unit.INSTANCE;
    }

    public CodeSubmitAction(PiCaseType code, CodeEntryPage page) {
        super(1);
        this.code = code;
        this.page = page;
    }
}
