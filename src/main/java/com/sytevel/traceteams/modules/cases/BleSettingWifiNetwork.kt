/*
 * Shows a BLE case joining the Wi-Fi network chosen earlier, then animates success or failure. On
 * view creation it reads the connected device and selected network from the activity-scoped
 * WifiScanViewModel, starts the circles animation and observes status: "ok" shows the connected
 * state, "password" shows the failed state under a dialog, "inprogress" changes nothing, and any
 * other value counts a retry and requests the Wi-Fi count again. Three seconds after resuming it
 * asks for the next Wi-Fi info. Both outcome screens reuse againBut with new text and a new click
 * handler.
 */
package com.sytevel.traceteams.modules.cases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.transition.AutoTransition
import app.ble.BleDeviceHolder
import app.ble.WifiInfo
import app.ble.WifiScanViewModel
import app.trace.SlackLogger
import app.ui.ConfirmDialogFragment
import com.sytevel.traceteams.R
import databinding.FragmentBleSettingWifiNetworkBinding
import kotlinx.coroutines.delay

class BleSettingWifiNetwork : Fragment() {

    private var _binding: FragmentBleSettingWifiNetworkBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Incremented once for each status value that reaches the fallback branch of the status
     * observer.
     */
    private var retryCount: Int = 0
    /**
     * Both lateinit fields are assigned in onViewCreated, and the outcome methods read
     * wifiNfo.name, so calling them before then throws UninitializedPropertyAccessException.
     */
    lateinit var bleCase: BleDeviceHolder
    lateinit var wifiNfo: WifiInfo

    /**
     * Scoped to the activity, so the device and network selected on earlier screens are visible
     * here.
     */
    private val viewModel: WifiScanViewModel by activityViewModels()

    /**
     * Flies the hooray image out of the case component, shifts the case and router left, swaps in
     * the OK router image and turns againBut into a Continue button.
     */
    private fun showConnectedState() {
        val binding = binding


        // Starts the image at the case's top-left: with case left 40 and image left 200,
        // translationX is -160, which the animation below brings back to 0.
        binding.hoorayImageView.translationX = (binding.bleCaseComponent.left - binding.hoorayImageView.left).toFloat()
        binding.hoorayImageView.translationY = (binding.bleCaseComponent.top - binding.hoorayImageView.top).toFloat()
        binding.hoorayImageView.scaleX = 0.5f
        binding.hoorayImageView.scaleY = 0.5f
        binding.hoorayImageView.alpha = 0.1f
        binding.hoorayImageView.visibility = View.VISIBLE
        binding.hoorayImageView
            .animate()
            .alpha(1.0f)
            .translationX(0.0f)
            .translationY(0.0f)
            .scaleX(1.0f)
            .scaleY(1.0f)

        // Moves the case left by half its own left offset, so a left of 100 gives -50.
        binding.bleCaseComponent.animate().translationX(-binding.bleCaseComponent.left/2f)
        binding.routerImageView.animate()
            .translationX(-binding.bleCaseComponent.left/1.6f)
            .translationY(binding.routerImageView.height / 2.5f)
        binding.routerImageView.setImageResource(R.drawable.wifi_router_ok)

        binding.subTitleLbl.setTextColor(resources.getColor(R.color.colorBlack))
        binding.subTitleLbl.text = resources.getString(R.string.connected_to_n).format(wifiNfo.name)
        binding.subTitleLbl.alpha = 0.0f
        binding.subTitleLbl.animate().alpha(1.0f)

        binding.againBut.visibility = View.VISIBLE
        binding.againBut.alpha = 0.0f
        binding.againBut.animate().alpha(1.0f)
        binding.againBut.setText(R.string.continue_lbl)
            binding.againBut.setOnClickListener {
            SlackLogger.INSTANCE.enqueue("User choose to continue to BLE case", false)
            // Disconnects before leaving for the case control screen.
            viewModel.disconnect()
            binding.centricCirclesView.pauseAnimation()
            NavHostFragment.findNavController(this).navigate(R.id.BLECaseControlFragment)
        }

        binding.cancelBut.animate().alpha(0.0f)
        binding.centricCirclesView.pauseAnimation()
        binding.centricCirclesView.visibility = View.INVISIBLE
        SlackLogger.INSTANCE.enqueue("Connected to Wifi ${wifiNfo.name}!", false)
    }

    /**
     * Mirrors showConnectedState with the sad image: the case slides right, the router shrinks and
     * fades out, the subtitle turns alert-coloured and againBut becomes Try again, which goes back
     * to scanning.
     */
    private fun showConnectionFailed() {
        binding.sadImageView.translationX = (binding.bleCaseComponent.left - binding.sadImageView.left).toFloat()
        binding.sadImageView.translationY = (binding.bleCaseComponent.top - binding.sadImageView.top).toFloat()
        binding.sadImageView.scaleX = 0.5f
        binding.sadImageView.scaleY = 0.5f
        binding.sadImageView.alpha = 0.1f
        binding.sadImageView.visibility = View.VISIBLE
        binding.sadImageView
            .animate()
            .alpha(1.0f)
            .translationX(0.0f)
            .translationY(0.0f)
            .scaleX(1.0f)
            .scaleY(1.0f)

        // Moves right by left/2.5, so a left of 100 gives +40.
        binding.bleCaseComponent.animate().translationX(binding.bleCaseComponent.left/2.5f)
        binding.routerImageView.animate().alpha(0.0f).scaleY(0.1f).scaleX(0.1f)

        binding.subTitleLbl.setTextColor(resources.getColor(R.color.colorAlert))
        binding.subTitleLbl.text = resources.getString(R.string.could_not_connect_n).format(wifiNfo.name)
        binding.subTitleLbl.alpha = 0.0f
        binding.subTitleLbl.animate().alpha(1.0f)

        binding.againBut.visibility = View.VISIBLE
        binding.againBut.alpha = 0.0f
        binding.againBut.animate().alpha(1.0f)
        binding.againBut.setText(R.string.try_again)
        binding.againBut.setOnClickListener {
            SlackLogger.INSTANCE.enqueue("User wants to try connecting again wifi ${wifiNfo.name}!", false)
            navigateToScan()
        }

        binding.centricCirclesView.pauseAnimation()
        binding.centricCirclesView.visibility = View.INVISIBLE
        SlackLogger.INSTANCE.enqueue("Could not connect to Wifi, giving up", false)
    }

    /**
     * Shared exit for Try again and the password dialog: disconnects, stops the circles and pops
     * the back stack up to and including BLEScanCasesFragment.
     */
    private fun navigateToScan() {
        viewModel.disconnect()
        binding.centricCirclesView.pauseAnimation()
        NavHostFragment.findNavController(this).popBackStack(R.id.BLEScanCasesFragment, true)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shared-element transitions into and out of this fragment use AutoTransition.
        sharedElementEnterTransition = AutoTransition()
        sharedElementReturnTransition = AutoTransition()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBleSettingWifiNetworkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cancel is wired before the early returns below, so it works even when no device or
        // network is available.
        binding.cancelBut.setOnClickListener { NavHostFragment.findNavController(this).popBackStack(R.id.BLEScanCasesFragment, true) }

        // If either value is missing the method returns here: no observers or delayed request are
        // started and the lateinit fields stay unset.
        bleCase = viewModel.connectedDevice.value?: return
        wifiNfo = viewModel.selectedWifi.value?: return

        val label = resources.getString(R.string.trace_case_n).format(bleCase.displayName)
        binding.titleLbl.text = label
        binding.subTitleLbl.text = resources.getString(R.string.looking_for_n).format(wifiNfo.name)

        binding.bleCaseComponent.setData(bleCase)

        binding.centricCirclesView.startAnimation()

        // Tied to viewLifecycleOwner so the observer goes away with the view; LiveData hands a new
        // observer its latest value, so a status set earlier is handled at once.
        viewModel.status.observe(
            viewLifecycleOwner,
            fun (status: String) {
                when(status) {
                    "ok" -> {
                        showConnectedState()
                    }
                    "password" -> {
                        SlackLogger.INSTANCE.enqueue("Showing Incorrect Password pop-up to the user", false)
                        val dialog = ConfirmDialogFragment()
                        dialog.setup(
                            resources.getString(R.string.incorrect_password),
                            resources.getString(R.string.please_try_again_with_correct),
                            resources.getString(R.string.i_understand_lbl),
                            ""
                        )
                        dialog.onConfirm = {
                            navigateToScan()
                        }
                        // The failed state is drawn first so it is already behind the dialog when
                        // it appears.
                        showConnectionFailed()
                        dialog.show(parentFragmentManager, "wrong_pass")
                    }
                    "inprogress" -> {
                        // no change while the connection is in progress
                    }
                    else -> {
                        viewModel.wifiList.observe(
                            viewLifecycleOwner,
                            { list: List<WifiInfo>? ->
                            }
                        )
                        // Any status not matched above counts as another attempt and asks the
                        // device for the Wi-Fi count again.
                        retryCount++
                        viewModel.requestWifiCount()
                    }
                }
            }
        )

        // The block waits until the fragment is resumed, then asks for the next Wi-Fi info once,
        // 3000 ms later.
        lifecycleScope.launchWhenResumed {
            delay(3000)
            viewModel.requestNextWifiInfo()
        }

        // Null messages are ignored; a non-null one shows a generic BLE error dialog whose confirm
        // does nothing, so the user stays on this screen.
        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            { message: String? ->
                if (message != null) {
                    val dialog = ConfirmDialogFragment()
                    dialog.setup(
                        resources.getString(R.string.ble_error),
                        resources.getString(R.string.there_was_error_communicating),
                        resources.getString(R.string.i_understand_lbl),
                        ""
                    )
                    dialog.onConfirm = {
                    }
                    dialog.show(parentFragmentManager, "error")
                }
            }
        )
    }
}
