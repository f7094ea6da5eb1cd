/*
 * Forwards every click to its WifiConnectPage by calling startScan2; a null page fails the check
 * first.
 */
package app.wizard.pages;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class WifiConnectClickListener implements View.OnClickListener {
    public final WifiConnectPage page;

    public WifiConnectClickListener(WifiConnectPage p) {
        this.page = p;
    }

    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(this.page, "this$0");
        this.page.startScan2();
    }
}
