/*
 * Describes a navigation action to the start-number bottom sheet destination, carrying an optional
 * start number in a Bundle that is built fresh on each read.
 */
package app.participant

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

class ProfileToStartNumberAction(val startNumber: String?) : NavDirections {
    override val actionId: Int
        get() = R.id.action_profile_to_profile_start_number__bottom_sheet_fragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // A null startNumber is still written, so the key is present with a null value.
            bundle.putString("startNumber", this.startNumber)
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProfileToStartNumberAction) {
            return false
        }
        // Equality depends only on startNumber, so two actions with the same value compare equal.
        return startNumber == other.startNumber
    }

    override fun hashCode(): Int {
        val str = startNumber
        // A null startNumber hashes to 0, matching the equality rule above.
        return str?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionProfileToProfileStartNumberBottomSheetFragment(startNumber=" + this.startNumber + ")"
    }
}
