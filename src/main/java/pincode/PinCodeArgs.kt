package pincode

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The navigation arguments of the follow pin code screen: the participant to follow and the pin
 * code to start with (empty when the user types it, the scanned code when it came from a QR code).
 */
data class PinCodeArgs(val participantId: Long, val pinCode: String = "") : NavArgs {

    companion object {
        /** Reads the arguments; a missing participant id throws, a missing pin code is empty. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PinCodeArgs {
            bundle.classLoader = PinCodeArgs::class.java.classLoader
            if (!bundle.containsKey("participantId")) {
                throw IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue")
            }
            return PinCodeArgs(bundle.getLong("participantId"), bundle.getString("pinCode") ?: "")
        }
    }
}
