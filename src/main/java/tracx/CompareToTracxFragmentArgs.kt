package tracx

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The navigation argument of the Tracx comparison: the participant whose own track is compared.
 */
data class CompareToTracxFragmentArgs(val participantId: Long) : NavArgs {

    companion object {
        /** Reads the arguments the navigation put; a missing participant id throws. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompareToTracxFragmentArgs {
            bundle.classLoader = CompareToTracxFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("participantId")) {
                throw IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue")
            }
            return CompareToTracxFragmentArgs(bundle.getLong("participantId"))
        }
    }
}
