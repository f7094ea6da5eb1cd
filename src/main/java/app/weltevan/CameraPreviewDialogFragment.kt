package app.weltevan

import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ble.CameraWifiManager
import app.ble.ConnectionState
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.sytevel.traceteams.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The camera's live stream, shown once the phone is on the camera's Wi-Fi, with the camera's
 * recording time ticking. Closing it (Done) tells the Wi-Fi link the preview is DONE, which moves
 * the wizard on.
 */
class CameraPreviewDialogFragment : DialogFragment() {
    private val wifiModel: CameraWifiManager by activityViewModels()
    var player: ExoPlayer? = null
    private var recordTimeLbl: TextView? = null

    /** When the shown camera state came (elapsed realtime, ms). */
    private var stateTime = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_camera_preview, container, false)
        recordTimeLbl = view.findViewById(R.id.recordTimeLbl)
        view.findViewById<View>(R.id.doneBut).setOnClickListener(DialogClickListener(this, 0))
        val exoPlayer = ExoPlayer.Builder(requireContext()).build()
        view.findViewById<StyledPlayerView>(R.id.playerView).player = exoPlayer
        exoPlayer.setMediaItem(MediaItem.fromUri("${wifiModel.cameraUrl}/stream/live.m3u8"))
        exoPlayer.prepare()
        exoPlayer.play()
        player = exoPlayer
        wifiModel.cameraState.observe(viewLifecycleOwner) {
            stateTime = SystemClock.elapsedRealtime()
            showRecordTime()
        }
        viewLifecycleOwner.lifecycleScope.launch { startTicks() }
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** Advances the shown recording time every second while the dialog is up. */
    private suspend fun startTicks() {
        while (true) {
            delay(1000)
            showRecordTime()
        }
    }

    private fun showRecordTime() {
        val state = wifiModel.cameraState.value ?: return
        val elapsed = state.recordTimeSec + ((SystemClock.elapsedRealtime() - stateTime) / 1000).toInt()
        recordTimeLbl?.text = getString(R.string.camera_recording_time, elapsed / 3600, elapsed / 60 % 60, elapsed % 60)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        player?.release()
        player = null
        wifiModel.connectionState.value = ConnectionState.DONE
    }
}
