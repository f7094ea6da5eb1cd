package app.ble

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.trace.RequestQueueHolder
import app.trace.SlackLogger
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.sytevel.traceteams.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The phone's link to a camera's own Wi-Fi network ("trace" + the camera's code): finds it among
 * the scan results, joins it (WifiNetworkSpecifier), binds the app's traffic to it and, while
 * connected, reads the camera's state over HTTP every few seconds. The camera answers at the
 * address of the setting R.string.camera_url.
 */
class CameraWifiManager(application: Application) : AndroidViewModel(application) {
    @JvmField
    val connectionState = MutableLiveData(ConnectionState.DISCONNECTED)

    @JvmField
    val cameraState = MutableLiveData(CamState())

    /** The network the phone is on while connected, empty otherwise. */
    @JvmField
    var ssid: String = ""

    /** The camera network to join. */
    var target: String = ""

    /** When the last Wi-Fi scan results came (ms); results under 2 minutes old are not asked again. */
    var lastScanTime: Long = 0

    /** True while the camera network is sought: a failed request is tried again. */
    var scanning: Boolean = false

    lateinit var connectivityManager: ConnectivityManager

    private var networkCallback: WifiNetworkCallback? = null
    private val handler = Handler(Looper.getMainLooper())

    /** The camera's web address (scheme, host, port). */
    val cameraUrl: String
        get() = getApplication<Application>().getString(R.string.camera_url)

    /** Takes the results of the scan the connect page asked for, once. */
    val scanReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                context.unregisterReceiver(this)
            } catch (e: IllegalArgumentException) {
                // registered through another context
                getApplication<Application>().unregisterReceiver(this)
            }
            lastScanTime = System.currentTimeMillis()
            if (connectionState.value == ConnectionState.CONNECTING) {
                connectToTarget(context)
            }
        }
    }

    /** Joins the target if the last scan saw it; else the camera network is unavailable. */
    fun connectToTarget(context: Context) {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (wifiManager.scanResults.any { it.SSID == target }) {
            handler.post(ConnectWifiTask(this, context))
        } else {
            SlackLogger.INSTANCE.enqueue(":signal_strength: WIFI: $target not among the scanned networks", false)
            connectionState.value = ConnectionState.UNAVAILABLE
        }
    }

    /** Asks the system for the target network; attempt counts the tries of this connect. */
    fun connect(attempt: Int, context: Context) {
        scanning = true
        connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        @Suppress("DEPRECATION")
        if (wifiManager.connectionInfo?.ssid == "\"$target\"") {
            ssid = target
            handler.post(ConnectedNotifier(this))
            return
        }
        SlackLogger.INSTANCE.enqueue(":signal_strength: WIFI: joining $target, attempt ${attempt + 1}", false)
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .setNetworkSpecifier(WifiNetworkSpecifier.Builder().setSsid(target).build())
            .build()
        val callback = WifiNetworkCallback(attempt, context)
        networkCallback = callback
        connectivityManager.requestNetwork(request, callback, CONNECT_TIMEOUT_MS)
    }

    /** Leaves the camera network and sets the state (DISCONNECTED to start over). */
    fun disconnect(context: Context, state: ConnectionState) {
        scanning = false
        networkCallback?.let {
            networkCallback = null
            try {
                connectivityManager.unregisterNetworkCallback(it)
            } catch (e: IllegalArgumentException) {
                // already unregistered by the lost/unavailable task
            }
            connectivityManager.bindProcessToNetwork(null)
        }
        try {
            context.unregisterReceiver(scanReceiver)
        } catch (e: IllegalArgumentException) {
            // no scan pending
        }
        ssid = ""
        connectionState.value = state
    }

    /** Reads the camera's state once; CameraStateListener stores it and, unless initial, asks again. */
    suspend fun refreshState(initial: Boolean) {
        if (!initial) delay(REFRESH_MS)
        if (connectionState.value != ConnectionState.CONNECTED) return
        @Suppress("UNCHECKED_CAST")
        val listener = CameraStateListener(this, initial) as Response.Listener<JSONObject>
        RequestQueueHolder.INSTANCE.addToQueue(JsonObjectRequest(Request.Method.GET, "$cameraUrl/state", null, listener) {
            SlackLogger.INSTANCE.enqueue("Camera comm: no camera state: ${it.message}", false)
            if (!initial) viewModelScope.launch { refreshState(false) }
        })
    }

    override fun onCleared() {
        disconnect(getApplication(), ConnectionState.DISCONNECTED)
    }

    inner class WifiNetworkCallback(private val attempt: Int, private val context: Context) :
        ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            handler.post {
                if (networkCallback !== this) return@post
                connectivityManager.bindProcessToNetwork(network)
                ssid = target
                SlackLogger.INSTANCE.enqueue(":signal_strength: WIFI: connected to $target", false)
                connectionState.value = ConnectionState.CONNECTED
                @Suppress("UNCHECKED_CAST")
                viewModelScope.launch(block = RefreshCoroutine(this@CameraWifiManager, false, null)
                    as suspend CoroutineScope.() -> Unit)
            }
        }

        override fun onLost(network: Network) {
            handler.post(LostConnectionTask(this@CameraWifiManager, this))
        }

        override fun onUnavailable() {
            handler.post {
                if (networkCallback !== this) return@post
                if (scanning && attempt + 1 < MAX_ATTEMPTS) {
                    connectivityManager.unregisterNetworkCallback(this)
                    connect(attempt + 1, context)
                } else {
                    networkCallback = null
                    UnavailableTask(this@CameraWifiManager, this).run()
                }
            }
        }
    }

    /** The state refresh as a coroutine body (launched again by CameraStateListener). */
    class RefreshCoroutine(
        private val model: CameraWifiManager,
        private val initial: Boolean,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) : (CoroutineScope, Continuation<in Unit>) -> Any? {
        override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
            val body: suspend () -> Unit = { model.refreshState(initial) }
            @Suppress("UNCHECKED_CAST")
            return (body as (Continuation<in Unit>) -> Any?)(continuation)
        }
    }

    companion object {
        const val CONNECT_TIMEOUT_MS = 30000
        const val REFRESH_MS = 5000L
        const val MAX_ATTEMPTS = 2
    }
}
