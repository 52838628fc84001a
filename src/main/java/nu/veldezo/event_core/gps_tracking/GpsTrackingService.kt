package nu.veldezo.event_core.gps_tracking

import android.app.Service
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.IBinder
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import api.GpsApi
import app.tracking.GpsLocationCallback
import app.util2.DateTimeUtils
import com.google.android.gms.location.LocationResult
import di.SingletonComponentImpl
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.EventApplication
import request.safeApiCall

/**
 * Tracks a participant by GPS in the background. It is started, not bound: it loads this device's
 * session from the GPS server, then hands each location fix to [GpsLocationCallback], which adds
 * up the distance and sends the passings of the race's timing loops.
 */
class GpsTrackingService : Service(), LifecycleOwner {

    private val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = registry

    /** The GPS server's API, through the app's GPS REST client. */
    val gpsApi: GpsApi by lazy {
        ((application as EventApplication).b() as SingletonComponentImpl).appComponent.gpsApiProvider.get() as GpsApi
    }

    lateinit var gpsTrackingSession: GpsTrackingSession

    /** The last fix accepted; the distance adds up from it. */
    var lastLocation: Location? = null

    /** The metres covered since tracking started. */
    var distance = 0.0

    val timelineValidator: TimelineValidator
        get() = TimelineValidator(gpsTrackingSession.race)

    private val locationCallback = GpsLocationCallback(1, this)

    private val locationListener = LocationListener { location ->
        locationCallback.onLocationResult(LocationResult.create(listOf(location)))
    }

    override fun onCreate() {
        super.onCreate()
        registry.currentState = Lifecycle.State.STARTED
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Started with startForegroundService: it shows its notification on the "gps_tracking" channel.
        startForeground(1, android.app.Notification.Builder(this, "gps_tracking").setSmallIcon(R.drawable.img_gps)
            .setContentTitle(getString(R.string.notification_channel_gps_tracking_name)).build())
        lifecycleScope.launch {
            val session = safeApiCall { gpsApi.getCurrentSession() }.data
            if (session == null) {
                stopSelf()
                return@launch
            }
            gpsTrackingSession = session
            // Fixes every 5 s, on the main looper.
            getSystemService(LocationManager::class.java)
                .requestLocationUpdates(LocationManager.GPS_PROVIDER, 5_000L, 0f, locationListener, Looper.getMainLooper())
        }
        return START_STICKY
    }

    /** A loop that needs no passing sent (the start) becomes the session's last passing here. */
    fun handleTimingLoop(loop: TimingLoop) {
        val time = DateTimeUtils.now()
        gpsTrackingSession.lastGpsPassing = LastGpsPassing(loop, time, gpsTrackingSession.lastGpsPassing.countFor(loop, time))
    }

    override fun onDestroy() {
        getSystemService(LocationManager::class.java).removeUpdates(locationListener)
        registry.currentState = Lifecycle.State.DESTROYED
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * What the tracking follows: the distance covered, or the passings of the race's timelines.
     * Stored by constant name.
     */
    enum class Type {
        DISTANCE,
        TIMELINE,
    }
}
