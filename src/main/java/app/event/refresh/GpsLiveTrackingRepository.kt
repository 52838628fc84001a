package app.event.refresh

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.db2.GpsSessionDao

/**
 * The live GPS tracking of the user's participant: the participant id being tracked, or null while
 * no tracking runs. Sessions are kept in [gpsSessionDao].
 */
class GpsLiveTrackingRepository(val gpsSessionDao: GpsSessionDao) {
    private val trackedParticipant = MutableLiveData<Long?>(null)

    /** The tracked participant id; null while tracking is off. */
    fun observe(): LiveData<Long?> = trackedParticipant
}
