package nu.veldezo.event_core.feature.share_result

import android.os.Bundle
import androidx.navigation.NavArgs

/** The share result screen's navigation arguments: the id of the participant whose result is shared. */
data class ShareResultFragmentArgs(val query: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareResultFragmentArgs {
            bundle.classLoader = ShareResultFragmentArgs::class.java.classLoader
            require(bundle.containsKey("query")) { "Required argument \"query\" is missing and does not have an android:defaultValue" }
            return ShareResultFragmentArgs(bundle.getLong("query"))
        }
    }
}
