package app.wizard.pages

import kotlinx.coroutines.delay

suspend fun cameraRestart(page: QRCodeScanPage) {
    var barcodeView = page.scannerFragment.barcodeView()
    barcodeView?.a()
    delay(300)
    // The view is fetched again after the 300 ms pause, so b() acts on whatever view the fragment
    // holds at that point.
    barcodeView = page.scannerFragment.barcodeView()
    barcodeView?.b()
}
