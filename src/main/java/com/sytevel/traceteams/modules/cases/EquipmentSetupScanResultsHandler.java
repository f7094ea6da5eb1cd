/*
 * Adapts a scan-result callback to EquipmentSetupWizardFragment. The receiver is held as a plain
 * Object and cast on every call, so it must be that fragment or invoke throws ClassCastException.
 */
package com.sytevel.traceteams.modules.cases;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class EquipmentSetupScanResultsHandler implements Function1 {
    public final Object receiver;

    public EquipmentSetupScanResultsHandler(Object obj) {
        this.receiver = obj;
    }

    // Stores the scanned devices and moves the wizard to the next page
    @Override
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        EquipmentSetupWizardFragment equipmentSetupWizardFragment = (EquipmentSetupWizardFragment) this.receiver;
        // Clearing and refilling keeps the same map instance that was handed to the
        // wait-for-camera page. A repeat scan replaces the old entries rather than merging with
        // them.
        equipmentSetupWizardFragment.scanResults.clear();
        equipmentSetupWizardFragment.scanResults.putAll(map);
        equipmentSetupWizardFragment.goNext();
        return Unit.INSTANCE;
    }
}
