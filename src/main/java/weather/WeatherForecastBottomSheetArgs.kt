package weather

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The navigation argument of the weather forecast sheet: the ISO-8601 timestamp of the forecast's
 * day, as WeatherForecastDestination puts it.
 */
data class WeatherForecastBottomSheetArgs(val date: String) : NavArgs {

    companion object {
        /** Reads the arguments that WeatherForecastDestination put; a missing date throws. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): WeatherForecastBottomSheetArgs {
            bundle.classLoader = WeatherForecastBottomSheetArgs::class.java.classLoader
            if (!bundle.containsKey("date")) {
                throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
            }
            val date = bundle.getString("date")
                ?: throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.")
            return WeatherForecastBottomSheetArgs(date)
        }
    }
}
