package app.wizard.pages

import kotlinx.coroutines.delay

suspend fun cameraRestart(page: CodeEntryPage) {
    var barcodeView = page.scannerFragment.getPreviewView()
    barcodeView?.pause()
    delay(300)
    // The view is fetched again after the 300 ms pause, so resume() acts on whatever view the fragment
    // holds at that point.
    barcodeView = page.scannerFragment.getPreviewView()
    barcodeView?.resume()
}
