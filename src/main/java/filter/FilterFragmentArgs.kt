package filter

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of the ranking filter screen: the ranking ([raceId]) whose filter it edits. */
data class FilterFragmentArgs(val raceId: Long) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putLong("raceId", raceId) }

    companion object {
        /** Reads the arguments; throws when the ranking id is missing. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterFragmentArgs {
            bundle.classLoader = FilterFragmentArgs::class.java.classLoader
            require(bundle.containsKey("raceId")) { "Required argument \"raceId\" is missing and does not have an android:defaultValue" }
            return FilterFragmentArgs(bundle.getLong("raceId"))
        }
    }
}
