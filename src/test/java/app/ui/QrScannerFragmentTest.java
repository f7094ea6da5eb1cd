/*
 * Checks that QrScannerFragment, once attached to the activity, reports completion only after both
 * a case code and a camera code are scanned. Codes are fed straight into onCodeScanned, and the
 * Kotlin listener stores the results map. After the camera code alone nothing is reported; after
 * the case code the map holds both entries, keyed by PiCaseType.
 */
package app.ui;

import static com.sytevel.traceteams.GameScreens.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import com.sytevel.traceteams.MainActivity;

import app.ble.PiCaseType;

import java.util.Map;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrScannerFragmentTest {

    @Test
    public void byDefaultTheScanIsCompleteWithACaseAndACameraCode() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        QrScannerFragment scanner = new QrScannerFragment();
        // An array holder lets the lambda store the map; as a Kotlin function type, the listener
        // has to return Unit.
        Object[] completed = new Object[1];
        scanner.onScanCompleteListener = results -> {
            completed[0] = results;
            return Unit.INSTANCE;
        };
        // commitNow attaches the fragment synchronously, so it is ready before the first scan.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, scanner).commitNow();

        scanner.onCodeScanned(new ScanResult("TRACEX4242"));
        idleFor(2000);
        // A single camera code does not complete the scan.
        assertNull(completed[0]);
        scanner.onCodeScanned(new ScanResult("TRACECASE-77"));
        idleFor(2000);

        Map<?, ?> results = (Map<?, ?>) completed[0];
        // The expected display codes are "77" for the scanned text TRACECASE-77 and "X4242" for
        // TRACEX4242.
        assertEquals("77", ((ScanResult) results.get(PiCaseType.Case)).displayCode);
        assertEquals("X4242", ((ScanResult) results.get(PiCaseType.Cam2L)).displayCode);
    }
}
