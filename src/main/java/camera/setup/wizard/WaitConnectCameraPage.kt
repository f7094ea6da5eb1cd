/*
 * Wizard page that waits for a chosen device to come online and shows the result. Entering the
 * page, or validating it while the device is still offline, calls startScanning, which resets the
 * views and launches scanForDevice on the wizard manager's lifecycle scope. That loop asks the
 * cases interactor to find the device, waits, then reads casesModel.caseOutcome. On success it
 * assigns the case to the current team, updates labels and the wizard step, and plays an entry
 * animation; after the last failed check, showScanFailed offers a retry. casesModel and devices
 * are lateinit and must be assigned before the page is entered or validated.
 */
package camera.setup.wizard

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.sytevel.traceteams.R
import com.sytevel.traceteams.shared.ui.CameraComponent
import com.sytevel.traceteams.shared.ui.CentricCirclesView
import app.trace.AppUtils
import app.trace.SlackLogger
import app.trace.TraceClient
import app.ui.Direction
import app.ui.ScanResult
import app.ui.WizardPageView
import app.ui.WizardStep
import app.ble.CaseViewModel
import app.ble.PiCaseType
import app.binding.JustTextBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class WaitConnectCameraPage(context : Context) : WizardPageView(context) {

    val binding = JustTextBinding.inflate(inflater)
    private val centerView : View

    val cameraComponent : CameraComponent
    val centricCirclesView : CentricCirclesView
    val warningView : LinearLayout
    val connectedLabel : TextView
    val tracebotImage : ImageView
    /**
     * Read by the polling loop before every check, so clearing it through stopScanning ends the
     * loop after its current wait.
     */
    var scanning = false
    /**
     * Set only by a successful check and cleared by each new scan; isValid depends on it.
     */
    var deviceOnline = false
    lateinit var casesModel: CaseViewModel
    lateinit var devices: Map<PiCaseType, ScanResult>
    var scanFor = PiCaseType.Cam2L
    /**
     * Holds the running poll so a new scan can cancel the previous one instead of running two
     * loops.
     */
    private var scanJob: Job? = null

    /**
     * Returning false while offline keeps the page from being accepted and starts a new scan.
     */
    override fun isValid(): Boolean {
        if (!deviceOnline){
            startScanning()
            return false //still waiting
        }
        return true
    }

    override fun transitionTo(direction: Direction, step: WizardStep?) {
        super.transitionTo(direction, step)
        // Shows a placeholder code when devices has no entry for scanFor.
        cameraComponent.data = devices[scanFor]?.rawCode ?: "????"
        startScanning()
    }

    override fun transitionFrom(direction: Direction, step: WizardStep?) {
        super.transitionFrom(direction, step)
        stopScanning()
    }

    /**
     * Polls until the device reports online, the check limit is reached or scanning is turned off,
     * which at 2 s per check is roughly 42 s at most.
     */
    private suspend fun scanForDevice() {
        val scanForDevice = devices[scanFor]
        // With no scan result for the requested type there is nothing to look up, so the page goes
        // straight to the failure state.
        if (scanForDevice == null){
            showScanFailed()
            return
        }

        SlackLogger.INSTANCE.enqueue("Scanning for device ${scanForDevice.rawCode} online...", false)
        //up to 21 checks, 2 sec apart, while scanning is on

        var count = 0
        while (count < 21 && scanning) {
            lookUpCase(scanForDevice.displayCode)
            delay(2000)
            // The outcome was cleared by lookUpCase before the wait, so this reads only the answer
            // to this check; both a true flag and an online case are needed.
            if (casesModel.caseOutcome.value?.first == true &&
                casesModel.caseOutcome.value?.second?.isOnline == true){
                deviceOnline = true
                casesModel.caseOutcome.value?.second?.let {
                    //assign case to current team
                    val tm = TraceClient.companion.getApi().currentTeam().teamId
                    casesModel.casesInteractor.assignCaseToTeam(it, tm)
                    SlackLogger.INSTANCE.enqueue(":tada: Discovered device ${it.name} online", false)
                }
                stopScanning()
                cameraComponent.isON = true
                cameraComponent.data = scanForDevice.rawCode
                connectedLabel.visibility = View.VISIBLE
                setSubtitle( if (scanFor == PiCaseType.Cam2L) R.string.camera_set_up else R.string.case_set_up)
                with(wizContext) {
                    state = 1
                    nextLabel = resources.getString(R.string.next_lbl)
                }
                // The step gets state 1 and a Next label on success.
                wizardManager?.setStep(wizContext)

                tracebotImage.alpha = 0F
                tracebotImage.visibility = View.VISIBLE
                val set = AnimatorSet().apply {
                    play(ObjectAnimator.ofFloat(tracebotImage, "alpha", 0F, 1F).setDuration(200))
                        .with(ObjectAnimator.ofFloat(tracebotImage, "translationX", AppUtils.helpers.dpToPixels(-150F, context), 0F))
                        .with(ObjectAnimator.ofFloat(tracebotImage, "translationY", AppUtils.helpers.dpToPixels(150F, context), 0F))
                }
                set.start()
                break
            }
            count++
            if (!scanning) break

        }

        // a scan that was stopped early is not reported as failed
        if (!deviceOnline && count >= 21){
            // Reached only when all checks ran, because breaking out after scanning is cleared
            // leaves count below 21.
            showScanFailed()
        }
    }

    private fun lookUpCase(deviceId: String) {
        // Clearing the old outcome first stops a stale online result from being taken for this
        // lookup.
        casesModel.caseOutcome.value = null
        casesModel.casesInteractor.findCase(deviceId)
    }

    /**
     * Stops the scan and sets the step to state 1 with a Try again label.
     */
    private fun showScanFailed() {
        stopScanning()
        warningView.visibility = View.VISIBLE
        with(wizContext) {
            state = 1
            nextLabel = resources.getString(R.string.try_again)
        }
        wizardManager?.setStep(wizContext)
        val scanForDevice = devices[scanFor]
        if (scanForDevice != null) {
            SlackLogger.INSTANCE.enqueue(":x: Device ${scanForDevice.rawCode} not found during 40 sec scan", false)
        }
    }

    fun startScanning(){
        cameraComponent.isON = false
        centricCirclesView.startAnimation()
        warningView.visibility = View.GONE
        connectedLabel.visibility = View.GONE
        centricCirclesView.visibility = View.VISIBLE
        tracebotImage.visibility = View.GONE
        setSubtitle(R.string.connecting_tracecam)
        scanning = true
        deviceOnline = false
        // State 2 is held while scanning; success and failure both set state 1.
        wizContext.state = 2

        wizardManager?.setStep(wizContext)
        val lf = wizardManager?.lifecycleOwner?.lifecycleScope
        scanJob?.cancel()
        // No scan runs if wizardManager or its lifecycle owner is null; launchWhenResumed pauses
        // the loop while the owner is not resumed.
        scanJob = lf?.launchWhenResumed {
            scanForDevice()
        }
    }

    /**
     * Leaves scanJob alive; the loop notices the cleared flag at its next check.
     */
    fun stopScanning(){
        scanning = false
        centricCirclesView.pauseAnimation()
        centricCirclesView.visibility = View.GONE
    }

    override fun getCenterView(): View? {
        return centerView
    }

    /**
     * Builds the center view and looks up its child views before any scan can touch them.
     */
    init {
        addBaseLayout()
        pageContentLayout.addView(binding.root)
        centerView = inflater.inflate(R.layout.wizpage_center_wait_for_camera, null)

        cameraComponent = centerView.findViewById(R.id.cameraComp)
        centricCirclesView = centerView.findViewById(R.id.centricCirclesView2)
        warningView = centerView.findViewById(R.id.warningView)
        connectedLabel = centerView.findViewById(R.id.connectedLbl)
        tracebotImage = centerView.findViewById(R.id.tracebotImg)

        wizAnim.lottie = R.raw.camera_case_equip_setup
        wizAnim.lottieMarkers = arrayOf("end loop 03", "end loop 03")

        wizContext.title = "Wait for 2L camera"
        wizContext.state = 2
        setSubtitle (R.string.connecting_tracecam)
        binding.textView.setText(R.string.this_may_take_minute)
    }
}
