/*
 * Drives the new-camera setup wizard's code page through the UI. openSetup seeds a user and a
 * team, builds the activity, opens the cases tab and taps the first row's new-game button, and
 * codePage takes the first child of the content layout. One test pushes a decode result into the
 * barcode view's private callback, as the camera decoder would. The other types digits on the
 * keypad sheet. Both finish by reading the code stored under Cam2L in the scanner's results.
 */
package app.wizard.pages;

import static com.sytevel.traceteams.GameScreens.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.core.StandInCore;

@RunWith(RobolectricTestRunner.class)
public class CodeEntryPageTest {

    /** The new camera setup, opened from the equipment tab; its first page is the code page. */
    private static MainActivity openSetup() {
        // Seeded before the activity is built, so the cases tab has a team row.
        StandInCore.logIn("coach@example.com", "Pat", "Coach");
        StandInCore.addTeam("Hawks");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Flushes queued main-thread work so the tab button exists before it is clicked.
        idleFor(0);
        activity.findViewById(R.id.navigation_cases).performClick();
        idleFor(0);
        ((RecyclerView) activity.findViewById(R.id.casesListView)).getChildAt(0).findViewById(R.id.newGameBut).performClick();
        // A longer idle gives the wizard time to open before its page is read.
        idleFor(1000);
        return activity;
    }

    private static CodeEntryPage codePage(MainActivity activity) {
        // The cast expects the code page to be the content layout's first child; any other page
        // there throws ClassCastException.
        return (CodeEntryPage) ((ViewGroup) activity.findViewById(R.id.contentLayout)).getChildAt(0);
    }

    @Test
    public void scannedCameraCodeMovesTheSetupOn() throws Exception {
        MainActivity activity = openSetup();
        CodeEntryPage page = codePage(activity);

        // what the decoder thread hands the barcode view when the camera reads a QR code
        BarcodeView barcodeView = page.scanner.getPreviewView().getBarcodeView();
        // The field is private, so it is reached by reflection with setAccessible. If the library
        // renamed it, getDeclaredField would throw NoSuchFieldException.
        Field resultCallback = BarcodeView.class.getDeclaredField("resultCallback");
        resultCallback.setAccessible(true);
        ((Handler.Callback) resultCallback.get(barcodeView)).handleMessage(Message.obtain(null,
                com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result("TRACEX4242", null, null, BarcodeFormat.QR_CODE), null)));
        // Lets the scan handling and the page change run before the checks.
        idleFor(2000);

        // The scanned text TRACEX4242 is expected to be stored as X4242.
        assertEquals("X4242", page.scanner.scannedResults.get(app.ble.PiCaseType.Cam2L).displayCode);
        // The content layout now holds the next page, titled with the plug-cam-into-power string,
        // while navigation stays on the setup wizard destination.
        assertEquals(activity.getString(R.string.plug_cam_into_power),
                ((TextView) ((ViewGroup) activity.findViewById(R.id.contentLayout)).getChildAt(0).findViewById(R.id.titleLbl)).getText().toString());
        assertEquals(R.id.equipmentSetupWizardFragment,
                Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    @Test
    public void codeSheetTakesTheCodeFromFourDigits() {
        MainActivity activity = openSetup();
        CodeEntryPage page = codePage(activity);
        // The tap opens the keypad sheet, which ShadowDialog then returns as the latest dialog.
        activity.findViewById(R.id.typeCodeBut).performClick();
        idleFor(0);
        Dialog sheet = ShadowDialog.getLatestDialog();

        // Three digits, 7, 0 and 1.
        for (int key : new int[]{R.id.buttonNum7, R.id.buttonNum0, R.id.buttonNum1}) {
            sheet.findViewById(key).performClick();
        }
        // OK stays disabled at three digits. It becomes enabled when 9 makes four, is disabled
        // again when back removes the 9, and 5 then completes 7015.
        assertFalse(sheet.findViewById(R.id.okButton).isEnabled());
        sheet.findViewById(R.id.buttonNum9).performClick();
        assertTrue(sheet.findViewById(R.id.okButton).isEnabled());
        sheet.findViewById(R.id.buttonNumBack).performClick();
        assertFalse(sheet.findViewById(R.id.okButton).isEnabled());
        sheet.findViewById(R.id.buttonNum5).performClick();
        // The first digit label is expected to show the whole four-digit entry.
        assertEquals("7015", ((TextView) sheet.findViewById(R.id.digit1lbl)).getText().toString());
        sheet.findViewById(R.id.okButton).performClick();
        idleFor(2000);

        // The typed 7015 is stored as X7015, the same form as the scanned X4242.
        assertEquals("X7015", page.scanner.scannedResults.get(app.ble.PiCaseType.Cam2L).displayCode);
    }
}
