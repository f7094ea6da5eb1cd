/*
 * A wizard page that joins the device to the Wi-Fi network "trace" plus camera and shows the
 * progress. Entering the page attaches an observer to wifiModel.connectionState and starts either
 * a scan or a direct connect. Each CONNECTING value counts an attempt, hides the error views and
 * launches a coroutine that moves the bar forward until the state changes. UNAVAILABLE shows the
 * error views and a retry button, and leaving the page disconnects. wifiModel and camera are
 * lateinit and must be set before the page is entered.
 */
package app.wizard.pages

import android.content.Context
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.ble.CameraWifiManager
import app.ble.ConnectionState
import app.binding.ProgressBinding
import app.trace.SlackLogger
import app.ui.Direction
import app.ui.WizardPageView
import app.ui.WizardStep
import com.sytevel.traceteams.R
import kotlin.math.min
import kotlinx.coroutines.delay

class WifiConnectPage(context: Context) : WizardPageView(context) {
    val binding: ProgressBinding
    lateinit var wifiModel: CameraWifiManager
    lateinit var camera: String
    /**
     * Counts the CONNECTING states seen since the page was last entered.
     */
    var attempts = 0

    init {
        // Inflate the layout
        val pageView = inflater.inflate(R.layout.wizpage_wifi_connect, null, false)

        // Extract the binding
        val progressBar = pageView.findViewById<ProgressBar>(R.id.connectProgressBar)
            ?: throw NullPointerException("Missing required view with ID: ${pageView.resources.getResourceName(R.id.connectProgressBar)}")
        val errorLbl = pageView.findViewById<TextView>(R.id.errorLbl)
            ?: throw NullPointerException("Missing required view with ID: ${pageView.resources.getResourceName(R.id.errorLbl)}")
        val numTriesLbl = pageView.findViewById<TextView>(R.id.numTriesLbl)
            ?: throw NullPointerException("Missing required view with ID: ${pageView.resources.getResourceName(R.id.numTriesLbl)}")
        val reconnectButton = pageView.findViewById<Button>(R.id.reconnectBut)
            ?: throw NullPointerException("Missing required view with ID: ${pageView.resources.getResourceName(R.id.reconnectBut)}")

        binding = ProgressBinding(
            pageView as ConstraintLayout,
            progressBar,
            errorLbl,
            numTriesLbl,
            reconnectButton,
        )

        addBaseLayout()
        needFullHeight = true
        pageContentLayout.addView(pageView)

        wizAnim.let {
            it.lottie = R.raw.start_tracers_2l
            it.lottieMarkers = arrayOf("10 end", "10 end")
        }

        wizContext.let {
            it.title = "Cam2 wifi connect"
            it.state = 2
        }
        setSubtitle(R.string.connecting_for_live)
    }

    /**
     * Runs on each state change while the wizard's lifecycle owner is active. CONNECTED and
     * DISCONNECTED only fill the bar.
     */
    private val stateObserver = Observer<ConnectionState> { state ->
        when (state) {
            ConnectionState.CONNECTED -> binding.progressBar.progress = 100
            ConnectionState.DISCONNECTED -> binding.progressBar.progress = 100
            ConnectionState.UNAVAILABLE -> showError()
            ConnectionState.CONNECTING -> {
                // This also counts the CONNECTING value that startScan2 sets itself, so the first
                // try already counts as 1.
                attempts++
                binding.firstTextView.visibility = View.GONE
                binding.button.visibility = View.GONE
                binding.secondTextView.visibility = View.GONE
                binding.progressBar.progress = 5
                // Each CONNECTING value starts its own advanceProgress coroutine. The coroutine
                // runs only while the lifecycle owner is at least started.
                wizardManager?.lifecycleOwner?.lifecycleScope?.launchWhenStarted { advanceProgress() }
            }
            else -> {}
        }
    }

    override fun transitionTo(direction: Direction, step: WizardStep?) {
        super.transitionTo(direction, step)

        // With no wizard manager the observer is not attached, but the scan below still starts.
        wizardManager?.let { wm ->
            // One observer per page: entering again does not add a second one.
            wifiModel.connectionState.observe(wm.lifecycleOwner, stateObserver)
        }

        // The retry button repeats the same scan-or-connect path as entering the page.
        binding.button.setOnClickListener { startScan2() }
        attempts = 0
        startScan2()
    }

    /**
     * Worked example: the bar shows 7 after 500 ms, then gains 1 every 500 ms while the state
     * stays CONNECTING, so it reaches 100 after 47 seconds. Any other state ends the loop and
     * fills the bar.
     */
    private suspend fun advanceProgress() {
        var prg = 6
        delay(500)
        while (true) {
            prg++
            binding.progressBar.progress = min(prg, 100)
            when (wifiModel.connectionState.value) {
                ConnectionState.CONNECTING -> { delay(500) }
                else -> break
            }
        }
        binding.progressBar.progress = 100
    }
    override fun transitionFrom(direction: Direction, step: WizardStep?) {
        super.transitionFrom(direction, step)
        // Leaving the page in either direction drops the connection and passes DISCONNECTED.
        wifiModel.disconnect(context, ConnectionState.DISCONNECTED)
    }

    fun startScan2() {
        // Sets CONNECTING first, so active observers reset the views and start the progress
        // coroutine before any scanning or connecting begins.
        wifiModel.connectionState.setValue(ConnectionState.CONNECTING)
        wifiModel.target = "trace$camera"
        // A scan within two minutes of the last one is skipped, and the page connects to the known
        // target directly.
        if (System.currentTimeMillis() - wifiModel.lastScanTime < 120000) { // 2 minutes
            SlackLogger.INSTANCE.enqueue(":signal_strength: WIFI: Ignore wifi scan, too early from the previous one", false)
            wifiModel.connectToTarget(context)
        } else {
            SlackLogger.INSTANCE.enqueue(":signal_strength: Scanning wifi nets for ${wifiModel.target}...", false)
            // The receiver is registered before startScan so that no result is missed. If the scan
            // request is refused, connect(0, context) runs without waiting for results.
            context.registerReceiver(wifiModel.scanReceiver, IntentFilter().apply { addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION) })
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            if (!wifiManager.startScan()) { wifiModel.connect(0, context) }
        }
    }

    fun showError() {
        binding.progressBar.progress = 100
        binding.firstTextView.setText(R.string.could_not_load_live_preview)
        binding.firstTextView.visibility = View.VISIBLE
        binding.button.visibility = View.VISIBLE
        binding.secondTextView.visibility = View.VISIBLE
        // Sets state 1 on wizContext and hands it to setStep, so the wizard step is updated along
        // with the error views.
        wizContext.state = 1
        wizardManager?.setStep(wizContext)
    }
}
