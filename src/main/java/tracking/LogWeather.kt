package tracking

import com.google.android.gms.maps.model.LatLng
import java.time.ZonedDateTime

/** The place and time whose weather the tracking map shows for a selected log. */
data class LogWeather(val position: LatLng, val time: ZonedDateTime)
