package app.ixlavia

import android.os.Bundle
import androidx.navigation.NavArgs

/** The race finish dialog's arguments: [preferences] is the finished participant's id (participantId). */
data class IxlaViaDialogFragmentProvider(val preferences: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IxlaViaDialogFragmentProvider {
            require(bundle.containsKey("participantId")) { "Required argument \"participantId\" is missing and does not have an android:defaultValue" }
            return IxlaViaDialogFragmentProvider(bundle.getLong("participantId"))
        }
    }
}
