/*
 * Keeps one videographer session interactor per game, feeds it GPS fixes from the Android location
 * service, and exposes what it reports through LiveData. startSession creates and restores the
 * interactor. Every later use of input needs that call first: getSyncStage, setSyncStage,
 * saveCameraLocation and the location listener's onLocationChanged. Location updates flow from
 * locationListener into the interactor and lastLocation. Interactor events come back through
 * InteractorCallbacks, which bumps remoteDataCount.
 */
package app.lannoria

import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.sytevel.trace.lib.GpsLocation
import com.sytevel.trace.lib.SoccerApi
import com.sytevel.trace.lib.LannoRiaData
import com.sytevel.trace.lib.VideographerSessionInteractor
import com.sytevel.trace.lib.VideographerSessionInteractorListener
import app.trace.TraceClient
import app.barcode.LoggerHub

class LannoRiaViewModel(application: Application) : AndroidViewModel(application) {
    private val soccerApi: SoccerApi
    /**
     * Assigned only in startSession, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var input: VideographerSessionInteractor
    private var stage: Int = 0
    private var started: Boolean = false
    /**
     * -1 marks that no game is active yet, so the first startSession call with any other id
     * creates an interactor. A first call with -1 itself creates nothing.
     */
    private var currentGameId: Long = -1
    @JvmField val locationManager: LocationManager
    private val listener: InteractorCallbacks
    @JvmField val locationListener: LocationListener
    /** True while locationListener is registered for GPS updates. */
    @JvmField var isLocating: Boolean = false
    /** The sync-stage bits the running wizard marks done: 65 for start tracing, 8 for stop. */
    @JvmField var wizardFlags: Int = 0

    /**
     * Counts onRemoteDataLoaded callbacks since creation, whether or not they carried changes.
     */
    @JvmField val remoteDataCount: MutableLiveData<Int> = MutableLiveData(0)
    @JvmField val syncState: MutableLiveData<SyncState> = MutableLiveData(SyncState.IDLE)
    /**
     * Holds an all-zero fix until the first GPS update replaces it.
     */
    val lastLocation: MutableLiveData<GpsLocation> = MutableLiveData(GpsLocation(0.0, 0.0, 0.0, 0.0, 0))

    init {
        soccerApi = TraceClient.companion.getApi()
        listener = InteractorCallbacks()
        locationManager = getApplication<Application>().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                // The accuracy is halved before it is handed on, e.g. a 10 m fix is passed as 5.0.
                val gpsLoc = GpsLocation(location.latitude, location.longitude, location.altitude, location.accuracy / 2.0, location.time)
                LoggerHub.logger.info("Got GPS position: ${location.latitude}, ${location.longitude}" + ""+location.accuracy)
                // Throws if no session has been started, because input is still uninitialized.
                input.addRawCameraLocation(gpsLoc)
                // LiveData.setValue must run on the main thread, so this relies on updates being
                // delivered there.
                lastLocation.value = gpsLoc
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            }

            override fun onProviderEnabled(provider: String) {
            }

            override fun onProviderDisabled(provider: String) {

            }
        }
    }

    fun startSession(teamId: Long, gameId: Long) {
        // Calling again with the same game id keeps the existing interactor and its state. A
        // different id replaces it.
        if (currentGameId != gameId) {
            currentGameId = gameId
            input = soccerApi.createVideographerSessionInteractor(teamId, gameId, listener)
            // The interactor is asked to restore with the value 14400 (4*60*60).
            input.restore(4 * 60 * 60)
            // setValue notifies observers even for an equal value, so the check skips a redundant
            // dispatch.
            if (syncState.value != SyncState.IDLE) {
                syncState.value = SyncState.IDLE
            }

            LoggerHub.logger.info("sound sync info restored")
        }
    }

    /**
     * The interactor stores the stage as a Long; toInt keeps only the low 32 bits.
     */
    fun getSyncStage(): Int {
        return input.syncStage.toInt()
    }

    fun setSyncStage(s: Int) {
        input.syncStage = s.toLong()
    }

    fun saveCameraLocation() {
        input.saveCameraLocation()
    }


    inner class InteractorCallbacks : VideographerSessionInteractorListener() {

        override fun onRemoteDataLoaded(hasChanges: Boolean) {
            // A missing value counts as 0, so the first load yields 1.
            remoteDataCount.value = (remoteDataCount.value ?: 0) + 1
        }

        override fun onCameraLocationChanged(loc: GpsLocation?, hasChanges: Boolean) {}

        override fun onLannoRiaDataAdded(sd: LannoRiaData?) {
        }
    }
}
