/*
 * Reads the sheet's two navigation arguments from a Bundle and rejects an incomplete one: imageUrl
 * must be present and non-null, and selfieId must be present.
 */
package selfie.action

import android.os.Bundle
import navargs.ProfileSetupNavArgs
import navutil.HashUtils

data class SelfieActionBottomSheetFragmentArgs(
    val imageUrl: String,
    val selfieId: Long,
) : ProfileSetupNavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SelfieActionBottomSheetFragmentArgs {
            // imageUrl's presence is checked through HashUtils, and selfieId's presence through
            // containsKey.
            if (!HashUtils.containsArgument(bundle, "bundle", SelfieActionBottomSheetFragmentArgs::class.java, "imageUrl")) {
                throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
            } else {
                // A key that is present but holds null still fails, with its own message.
                val string = bundle.getString("imageUrl") ?: throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
                // This check is needed because getLong returns 0 for a missing key, which could
                // not be told apart from a real id of 0.
                if (!bundle.containsKey("selfieId")) {
                    throw IllegalArgumentException("Required argument \"selfieId\" is missing and does not have an android:defaultValue")
                } else {
                    val id = bundle.getLong("selfieId")
                    return SelfieActionBottomSheetFragmentArgs(string, id)
                }
            }
        }
    }
}
