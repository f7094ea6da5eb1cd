package callbacks;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import app.ui.QrScannerFragment;
import app.ui.ScanResult;

/**
 * The scanner's decode callback: each code read is handed on once while it is pending (the camera
 * keeps seeing the same code many times a second).
 */
public final class ScanResultCallback implements BarcodeCallback {
    public ScanResultCallback(QrScannerFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void barcodeResult(BarcodeResult result) {
      String text = result.getText();
      if (text != null && fragment.pendingCodes.add(text)) {
        fragment.onCodeScanned(new ScanResult(text));
      }
    }

    public final QrScannerFragment fragment;
}
