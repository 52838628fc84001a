/*
 * Navigation arguments for the start-number sheet, rebuilt from a Bundle by fromBundle. Both keys
 * are optional, so an empty bundle yields a null startNumber and a false shouldConnect.
 */
package profile.startnumber

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileStartNumberBottomSheetFragmentArgs(
    val startNumber: String?,
    /** Whether the sheet was opened to make the user link a start number; false when absent. */
    val shouldConnect: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileStartNumberBottomSheetFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = ProfileStartNumberBottomSheetFragmentArgs::class.java.classLoader
            return ProfileStartNumberBottomSheetFragmentArgs(
                startNumber = when {
                    bundle.containsKey("startNumber") -> bundle.getString("startNumber")
                    else -> null
                },
                shouldConnect = bundle.getBoolean("shouldConnect", false),
            )
        }
    }
}
