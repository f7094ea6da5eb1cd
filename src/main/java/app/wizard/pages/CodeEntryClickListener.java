/*
 * Opens a manual code entry dialog for the first case type on the page that has no scanned result
 * yet. The loop walks page.caseTypes in order and stops at the first type whose scannedResults
 * entry is null. The dialog's text and image come from that type's ordinal, and a CodeSubmitAction
 * bound to the type handles what the dialog returns. The camera preview is paused just before the
 * dialog is shown.
 */
package app.wizard.pages;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.ble.PiCaseType;
import app.ui.CodeInputDialog;
import app.ui.WizardHost;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.sytevel.traceteams.R;

import java.util.Iterator;

public final class CodeEntryClickListener implements android.view.View.OnClickListener {
    public final CodeEntryPage page;

    @Override
    public final void onClick(View it) {
        CodeEntryPage page = this.page;

        Iterator iterator = page.caseTypes.iterator();

        // Pick the first case type that has not been scanned yet
        Object candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }

            candidate = iterator.next();
        } while (page.scanner.scannedResults.get((PiCaseType)candidate) != null);

        // Null here means every case type already has a result, or the list is empty, so the click
        // does nothing.
        PiCaseType type = (PiCaseType)candidate;
        if (type != null) {
            CodeInputDialog ephemeralDialog = new CodeInputDialog();
            // Ordinals 0 and 2 get their own text and image; every other ordinal, including 1,
            // falls back to the page's defaults.
            switch(type.ordinal()) {
                case 0:
                    ephemeralDialog.messageResId = R.string.type_in_case_code;
                    ephemeralDialog.imageResId = R.drawable.code_case;
                    break;
                default:
                    ephemeralDialog.messageResId = page.defaultMessageResId;
                    ephemeralDialog.imageResId = page.defaultImageResId;
                    break;
                case 2:
                    ephemeralDialog.messageResId = R.string.type_in_camera_code;
                    ephemeralDialog.imageResId = R.drawable.code_cam2l;
            }

            ephemeralDialog.dismissListener = new CodeSubmitAction(type, page);
            WizardHost wizardManager = page.getWizardManager();
            // With no host or no fragment manager, the dialog is never shown and the preview is
            // not paused.
            if (wizardManager != null) {
                FragmentManager fm = wizardManager.getHostFragmentManager();
                if (fm != null) {
                    DecoratedBarcodeView view = page.scanner.getPreviewView();
                    if (view != null) {
                        view.pause();
                    }
                    ephemeralDialog.show(fm, "code_enter");
                }
            }
        }
    }

    public CodeEntryClickListener(CodeEntryPage page) {
        this.page = page;
    }
}
