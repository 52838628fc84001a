package pincode

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The navigation arguments of the follow pin code screen: the participant to follow (-1 when the
 * opener names none, as find participants' PIN button) and the pin code to start with (empty when
 * the user types it, the scanned code when it came from a QR code).
 */
data class PinCodeArgs(val participantId: Long = -1L, val pinCode: String = "") : NavArgs {

    companion object {
        /** Reads the arguments; a missing participant id is -1, a missing pin code is empty. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PinCodeArgs {
            bundle.classLoader = PinCodeArgs::class.java.classLoader
            return PinCodeArgs(bundle.getLong("participantId", -1L), bundle.getString("pinCode") ?: "")
        }
    }
}
